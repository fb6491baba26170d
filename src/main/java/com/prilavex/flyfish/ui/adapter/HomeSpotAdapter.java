/*
 * Shows a header row followed by a grid of spot cards. When loading is disabled, a footer row
 * follows that either shows an empty-state message, with a tap starting SelectCityActivity from
 * MyApplication.topActivity, or marks the end of the list. setDatas swaps in the caller's list.
 * Header and footer span all columns in a staggered grid.
 */
package com.prilavex.flyfish.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.SpotEntity;
import com.prilavex.flyfish.ui.adapter.holder.GridSpotHolder;
import com.prilavex.flyfish.ui.adapter.holder.HomeSpotHeader;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.SelectCityActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSpotAdapter extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Public and replaced by reference in setDatas, so later changes the caller makes to its list
     * appear here after the next notify.
     */
    public List<SpotEntity> datas = new ArrayList<>();
    public HomeSpotHeader header;
    public boolean isLoadEnable=true;

    public HomeSpotAdapter() {
    }

    public void setDatas(List<SpotEntity> datas) {
        // Keeps the caller's list instead of copying it.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_spot_grid_item);
            holder = new GridSpotHolder(view);
        } else if (viewType == 1) {
            // A new header is inflated when none exists or when the kept one's view already has a
            // parent, since a view can sit in only one parent; otherwise the kept header is
            // reused.
            if(header==null||header.itemView.getParent()!=null)
            {
                View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_home_spot_header);
                header=new HomeSpotHeader(view);
            }

            holder=header;
        } else {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            holder = new BaseHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.setData(datas.get(position - 1));
        }
        if(getItemViewType(position)==2){
            TextView tv_empty=(TextView) holder.itemView.findViewById(R.id.tv_empty);
            // Both branches set the drawable and the text, because the footer holder can be
            // rebound after the list changes between empty and non-empty.
            if(datas.size()==0)
            {
                CommonUtil.setDrawableTop(tv_empty,R.mipmap.list_empty_ic);
                tv_empty.setText(R.string.txt_empty_spot);
                tv_empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.topActivity.startActivity(new Intent(MyApplication.topActivity,SelectCityActivity.class));
                    }
                });
            }
            else
            {
                CommonUtil.setDrawableTop(tv_empty,0);

                tv_empty.setText("——我是有底线的——");
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Header and footer types are above 0, so only spot cards stay one column wide.
        if (lp != null
                && getItemViewType(holder.getLayoutPosition()) > 0
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 6 spots give 7 rows, or 8 with the footer at position 7; with no spots and
        // loading off there are 2 rows, the header and the empty-state footer.
        if(isLoadEnable)
        return datas.size() + 1 ;
        else
            return datas.size() + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        // datas.size()+1 is the last position only when the footer is counted, which matches
        // getItemCount.
        if(!isLoadEnable&&position==datas.size()+1){
            return 2;
        }

        return 0;
    }
}
