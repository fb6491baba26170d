/*
 * Holds one row: the constructor keeps the view and its context and binds the subclass's annotated
 * views, and BaseRecyclerAdapter sets the type, position and item on every bind.
 */
package com.prilavex.flyfish.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder: binds the subclass's views with ButterKnife and keeps the bound item, its position
 * and the adapter's display type.
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected View mView;
    protected T mData;
    protected int myType;
    protected int position;

    public BaseHolder(View itemView) {
        super(itemView);
        mView = itemView;
        mContext = itemView.getContext();
        // This runs inside the super constructor, so a subclass field with its own initializer is
        // overwritten after binding.
        ButterKnife.bind(this, itemView);
    }

    public void setData(T data) {
        mData = data;
    }

    public void setMyType(int myType) {
        this.myType = myType;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
