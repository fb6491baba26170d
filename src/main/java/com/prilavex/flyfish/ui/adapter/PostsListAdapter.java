/*
 * Lists posts one row each through ListPostHolder, with an optional final "no more" row.
 * isLoadEnable, set by callers, controls the footer. While it is true, the count equals the number
 * of posts. When it is false, one extra row of type 2 follows the posts. clear empties the list
 * and turns loading back on, which removes the footer.
 */
package com.prilavex.flyfish.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.adapter.holder.ListPostHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class PostsListAdapter extends RecyclerView.Adapter<BaseHolder> {
    public boolean isLoadEnable = true;
    private Context context;
    private List<PostEntity> datas;

    public PostsListAdapter(Context context){
        this.context = context;
        this.datas = new ArrayList<>();
    }

    public void addAll(List<PostEntity> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear(){
        this.datas.clear();
        isLoadEnable = true;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than 2 gets a post row.
        if (viewType == 2) {
            View view = LayoutUtil.inflate(context, R.layout.public_recycler_no_more);
            return new BaseHolder<>(view);
        } else {
            View view = LayoutUtil.inflate(context, R.layout.adapter_post_list_item);
            return new ListPostHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The footer sits at position datas.size(), so this check leaves it unbound.
        if (position < datas.size()) {
            holder.setData(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if(isLoadEnable){
            return datas.size();
        }
        // Example: 10 posts with loading disabled give 11 rows, and position 10 is the footer.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (!isLoadEnable && position == datas.size()) {
            return 2;
        }
        return 0;
    }
}
