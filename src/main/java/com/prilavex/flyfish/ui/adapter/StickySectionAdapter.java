/*
 * Lists section labels and keeps the selected one in currentTag. Tapping a label selects its
 * section, rebinds every row so the highlight moves, and reports the entry's index to the listener
 * so another view can jump there.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.ui.adapter.holder.StickySectionHolder;

import java.util.ArrayList;
import java.util.List;

public class StickySectionAdapter extends RecyclerView.Adapter<StickySectionHolder> {

    /**
     * Compared with row positions in onBindViewHolder, so it marks the row whose position equals
     * the stored value.
     */
    public int currentTag = 0;
    private PositionChangedListener listener;
    public List<StickyEntity> dataSources = new ArrayList<>();

    public StickySectionAdapter(PositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public StickySectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), R.layout.public_sticky_section, null);
        return new StickySectionHolder(v);
    }

    @Override
    public void onBindViewHolder(StickySectionHolder holder, int position) {
        final StickyEntity entity = dataSources.get(position);
        // The flag is true for every row except the one whose position equals currentTag.
        holder.bindView(entity,position != currentTag);
        holder.tvSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's section number is stored, so the row marked next is the one whose
                // position equals that number.
                currentTag = entity.tag.section;
                notifyDataSetChanged();
                if(listener != null) {
                    listener.changeTo(entity.tag.index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSources.size();
    }
}
