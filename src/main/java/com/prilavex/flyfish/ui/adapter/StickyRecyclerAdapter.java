/*
 * Shows a flat list of sticky entries in a RecyclerView, using a title layout for entries flagged
 * as titles and a content layout for the rest, and passes the view type to the holder when
 * binding.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.StickyEntity;
import com.prilavex.flyfish.ui.adapter.holder.StickyHolder;

import java.util.ArrayList;
import java.util.List;

public class StickyRecyclerAdapter extends RecyclerView.Adapter<StickyHolder> {

    public List<StickyEntity> dataSources = new ArrayList<>();

    public void addAll(List<StickyEntity> list) {
        // A null list is ignored; otherwise only the new range is notified, starting at the old
        // size: 5 existing plus 3 new notifies positions 5 to 7.
        if (list != null) {
            dataSources.addAll(list);
            notifyItemRangeInserted(dataSources.size() - list.size(), list.size());
        }
    }

    @Override
    public StickyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(parent.getContext(), getLayoutId(viewType), null);
        return new StickyHolder(v);
    }

    @Override
    public void onBindViewHolder(StickyHolder holder, int position) {
        holder.bindData(dataSources.get(position),getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return dataSources.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 selects the title layout in getLayoutId, 1 the content layout.
        return dataSources.get(position).isTitle ?0 : 1;
    }

    private int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.public_sticky_title : R.layout.public_sticky_content;
    }
}
