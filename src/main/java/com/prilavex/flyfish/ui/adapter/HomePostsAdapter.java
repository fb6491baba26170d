/*
 * Shows a header row followed by post rows, with a footer row when loading is disabled. The
 * header's content comes from setHeader. While autoScroll is true, a Handler asks the bound header
 * to scroll every five seconds. Binding the header restarts that five-second cycle, and
 * setAutoScroll turns it on or off.
 */
package com.prilavex.flyfish.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.adapter.holder.HomePostsHeader;
import com.prilavex.flyfish.ui.adapter.holder.ListPostHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePostsAdapter extends RecyclerView.Adapter<BaseHolder> {
    private List<PostEntity> datas = new ArrayList<>();
    private ListContentEntity entity;
    /**
     * Set when the header binds; until then the handler reschedules without scrolling.
     */
    private HomePostsHeader header;
    public boolean autoScroll = true;
    public boolean isLoadEnable = true;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message that arrives while autoScroll is false is dropped without rescheduling,
            // which ends the chain.
            if (msg.what == 10 && autoScroll) {
                Log.d("tag", "滚动");
                if (header != null)
                    header.doScroll();
                handler.sendEmptyMessageDelayed(10, 5000);
            }
        }
    };

    public void setHeader(ListContentEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    public void addAll(List<PostEntity> entities) {
        this.datas.addAll(entities);
        notifyDataSetChanged();

    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();

    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_post_list_item);
            holder = new ListPostHolder(view);
        } else if (viewType == 1) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_home_posts_header);
            holder = new HomePostsHeader(view);
        } else if (viewType == 2) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            holder = new BaseHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Posts start at position 1, after the header.
            holder.setData(datas.get(position - 1));
        }
        if (getItemViewType(position) == 1) {
            header = (HomePostsHeader) holder;
            holder.setData(entity);
            // Each header bind turns autoScroll back on and restarts the timer, so the first
            // scroll comes five seconds after binding.
            autoScroll = true;
            handler.removeMessages(10);
            handler.sendEmptyMessageDelayed(10, 5000);

        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 posts give 4 rows, or 5 rows with the footer at position 4.
        if (isLoadEnable)
            return datas.size() + 1;
        else
            return datas.size() + 2;
    }

    public int getDataCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 2;
        }
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    /**
     * The message is sent now rather than delayed. With b true the header scrolls at once and the
     * five-second cycle restarts; with b false the message ends the chain.
     */
    public void setAutoScroll(boolean b) {
        autoScroll = b;
        handler.removeMessages(10);
        handler.sendEmptyMessage(10);
    }
}
