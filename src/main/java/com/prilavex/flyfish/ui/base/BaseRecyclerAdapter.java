/*
 * Adapts one list to a RecyclerView. Data rows come from the row layout and the holder class by
 * reflection, and getItemCount adds the footer row, type 100, only when loading is off. add,
 * addAll, setmDatas and clear notify; addItems does not.
 */
package com.prilavex.flyfish.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout and one holder class, whose holders are made through their
 * (View) constructor. Once isLoadEnable is false a footer row follows the data: the no-more line,
 * or the emptyId text when there is no data (no footer then if emptyId is 0).
 */
public class BaseRecyclerAdapter<T> extends android.support.v7.widget.RecyclerView.Adapter<BaseHolder> {

    private static final int TYPE_FOOTER = 100;

    /**
     * This field is public and setting it sends no notify, so the footer changes only at the next
     * notify.
     */
    public boolean isLoadEnable = true;
    /**
     * String resource for the empty text; with 0, an empty list shows no footer at all.
     */
    public int emptyId;
    private int layoutId;
    private Class<? extends BaseHolder<T>> holderClass;
    private int myType;
    private List<T> mDatas = new ArrayList<>();

    public BaseRecyclerAdapter(int layoutId, Class<? extends BaseHolder<T>> holderClass) {
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.public_recycler_no_more, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        try {
            // Needs a public (View) constructor on holderClass; a missing one, an abstract class
            // or a throwing constructor all end up as a RuntimeException.
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (position < mDatas.size()) {
            holder.setMyType(myType);
            holder.setPosition(position);
            // The item is set last, so a holder that overrides setData already has this adapter's
            // type and the row position.
            holder.setData(mDatas.get(position));
        } else {
            TextView tvEmpty = (TextView) holder.itemView.findViewById(R.id.tv_empty);
            // With no data this branch is reached only when emptyId is nonzero, since getItemCount
            // adds no footer otherwise; the top icon is set in both branches because one footer
            // holder can serve both states.
            if (mDatas.size() == 0) {
                CommonUtil.setDrawableTop(tvEmpty, R.mipmap.list_empty_ic);
                tvEmpty.setText(emptyId);
            } else {
                CommonUtil.setDrawableTop(tvEmpty, 0);
                tvEmpty.setText("——我是有底线的——");
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with loading off give 6 rows, the last being the no-more line; 0 items
        // with emptyId 0 give 0 rows; with loading on, the count is always the list size.
        return !isLoadEnable && (mDatas.size() > 0 || emptyId != 0) ? mDatas.size() + 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDatas.size() ? 0 : TYPE_FOOTER;
    }

    public int getDataCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setmDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void add(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Adds without notifying; the caller notifies the changed range.
     */
    public void addItems(List<T> datas) {
        mDatas.addAll(datas);
    }

    /**
     * Also turns loading back on, so the footer goes until a page comes back empty again.
     */
    public void clear() {
        mDatas.clear();
        isLoadEnable = true;
        notifyDataSetChanged();
    }

    public int getMyType() {
        return myType;
    }

    public void setMyType(int myType) {
        this.myType = myType;
    }
}
