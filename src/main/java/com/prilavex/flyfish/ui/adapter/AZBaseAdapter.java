/*
 * Backs a letter-grouped city list: the given cities follow one placeholder entry at index 0, so
 * adapter positions and list indexes match and letter lookups skip the header.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.prilavex.flyfish.mvp.model.PlaceCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * City list sorted by start_letter, with position 0 kept for a header: mDataList holds an empty
 * entry there, so mDataList.get(position) is the city at that adapter position.
 */
public abstract class AZBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<PlaceCityEntity> mDataList;

    public AZBaseAdapter(List<PlaceCityEntity> dataList) {
        setDataList(dataList);
    }

    public void setDataList(List<PlaceCityEntity> dataList) {
        // A new list is built each time, so the caller's list is neither kept nor changed;
        // dataList must be non-null or addAll throws.
        mDataList = new ArrayList<>();
        mDataList.add(new PlaceCityEntity());
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * The cities without the header entry.
     */
    public List<PlaceCityEntity> getDataList() {
        // A subList view: writes through it change mDataList, and after a later setDataList it
        // still refers to the old list.
        return mDataList.subList(1, mDataList.size());
    }

    /**
     * The letter of the row at this position, null for the header.
     */
    public String getSortLetters(int position) {
        return mDataList.get(position).start_letter;
    }

    /**
     * First position whose city starts with this letter, or -1.
     */
    public int getSortLettersFirstPosition(String letters) {
        // Starts at 1 to skip the header; letters must be non-null, and the match is exact and
        // case-sensitive.
        for (int i = 1; i < mDataList.size(); i++) {
            if (letters.equals(mDataList.get(i).start_letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
