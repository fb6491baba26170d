/*
 * RecyclerView adapter showing one post. Position 0 is a header bound to the post and its
 * comments, and the following positions are recommended posts. When isLoadEnable is false, a final
 * footer row is appended. Nothing is shown until setPost supplies a post.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostCommitEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.adapter.holder.BbsDetailHeader;
import com.prilavex.flyfish.ui.adapter.holder.PostRecommandHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class BbsDetailRecyclerAdapter extends RecyclerView.Adapter<BaseHolder> {
    private List<PostCommitEntity> datas = new ArrayList<>();
    private List<PostEntity> recommands = new ArrayList<>();
    private PostEntity post;
    /**
     * When false, getItemCount adds one footer row and getItemViewType marks the last position as
     * type 2.
     */
    public boolean isLoadEnable = true;

    public BbsDetailRecyclerAdapter(){
    }

    /**
     * Replaces the comment list, unlike addAll, which appends recommended posts.
     */
    public void addCommits(List<PostCommitEntity> items ){
        datas.clear();
        datas.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<PostEntity> items ){
        recommands.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        recommands.clear();
        notifyDataSetChanged();
    }

    public void setPost(PostEntity post ){
        this.post = post;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext() , R.layout.adapter_recommand_post_item);
            return new PostRecommandHolder(view);
        } else if (viewType == 1) {
            View view = LayoutUtil.inflate(parent.getContext() , R.layout.public_bbs_detail_header);
            return new BbsDetailHeader(view);
        } else if (viewType == 2) {
            View view = LayoutUtil.inflate(parent.getContext() , R.layout.public_recycler_no_more);
            return new BaseHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.setPosition(position);
            // Recommended posts start at position 1, so the list index is position - 1. The footer
            // (type 2) gets a bare BaseHolder and is not bound.
            holder.setData(recommands.get(position - 1));
        }
        if (getItemViewType(position) == 1) {
            ((BbsDetailHeader)holder).setData(post , datas);
        }
    }

    @Override
    public int getItemCount() {
        // With 3 recommended posts the count is 4 (header plus posts), or 5 with the footer when
        // isLoadEnable is false.
        if(post == null){
            return 0;
        }
        if (isLoadEnable) {
            return recommands.size()+1;
        }else{
            return recommands.size()+2;
        }
    }

    public int getDataCount() {
        return recommands.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so the last position becomes type 2 instead of a post row.
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 2;
        }
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 for odd positions and 1 for even ones, e.g. position 1 gives 0 and position 2
     * gives 1.
     */
    public int getColumn(int position) {
        return (position + 1) % 2;
    }

    /**
     * True for the header and the first two recommended posts (positions 0 to 2).
     */
    public boolean firstRow(int position) {
        return position < 3;
    }

}
