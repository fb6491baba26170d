/*
 * Pager base that reuses page views: destroyItem detaches a page and keeps it, instantiateItem
 * offers the oldest kept one to getView, and the view itself serves as the page's key object.
 */
package com.prilavex.flyfish.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

/**
 * Pager adapter that builds pages through getView and hands pages that left the pager back as
 * convertView.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    protected Activity context;
    protected LayoutInflater inflater;
    private LinkedList<View> recycled = new LinkedList<>();

    public BaseViewPagerAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // poll gives null when nothing is kept, so getView must inflate then; a reused view may
        // have shown any other position, so getView must rebind all of its content.
        View view = getView(position, recycled.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
