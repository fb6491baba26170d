/*
 * A post list with an optional "no more" footer, like a plain post list, except that posts whose
 * top field is above zero use their own layout through ListPostTopHolder as view type 1.
 * getItemViewType picks the footer first, then the pinned or normal row. Both post types are bound
 * the same way, by position into datas. addAll and clear redraw the whole list, and clear also
 * turns loading back on.
 */
package com.prilavex.flyfish.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.adapter.holder.ListPostHolder;
import com.prilavex.flyfish.ui.adapter.holder.ListPostTopHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class PostsWithTopAdapter extends RecyclerView.Adapter<BaseHolder> {
    private Context context;
    private List<PostEntity> datas;
    public boolean isLoadEnable = true;

    public PostsWithTopAdapter(Context context){
        this.context = context;
        datas = new ArrayList<>();
    }

    public void addAll(List<PostEntity> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear(){
        this.datas.clear();
        // Resetting to true removes the footer row together with the data.
        isLoadEnable = true;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 2){
            View view = LayoutUtil.inflate(context, R.layout.public_recycler_no_more);
            return new BaseHolder<>(view);
        }
        if(viewType == 1){
            View view = LayoutUtil.inflate(context, R.layout.adapter_post_top_list_item);
            return new ListPostTopHolder(view);
        }else{
            View view = LayoutUtil.inflate(context, R.layout.adapter_post_list_item);
            return new ListPostHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The footer position equals datas.size() and gets no data.
        if(position < datas.size()){
            holder.setData(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if(isLoadEnable){
            return datas.size();
        }
        // One extra row for the footer once loading is disabled.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test must come before datas.get, because position datas.size() has no post
        // and reading it would throw IndexOutOfBoundsException.
        if(!isLoadEnable && position == datas.size()){
            return 2;
        }
        // Any positive top value selects the pinned layout.
        if(datas.get(position).top > 0){
            return 1;
        }
        return 0;
    }
}
