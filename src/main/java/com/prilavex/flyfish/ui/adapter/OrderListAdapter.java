/*
 * Keeps every bound holder of view type 0 in a list and, while the countdown is on, runs a
 * once-per-second Handler loop on message 10 that calls updateLeftTime on each tracked
 * ListOrderHolder. setCountDown starts or stops the loop, onBindViewHolder fills the list, and
 * clear empties it before the base list.
 */
package com.prilavex.flyfish.ui.adapter;

import android.os.Handler;
import android.os.Message;

import com.prilavex.flyfish.ui.adapter.holder.ListOrderHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter {
    private List<BaseHolder> holders = new ArrayList<>();
    private boolean countDown = false;

    public OrderListAdapter(int type, Class holderClass) {
        super(type, holderClass);
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
        // Dropping any pending message 10 before sending a new one keeps a single tick chain;
        // without it each call would start another loop.
        handler.removeMessages(10);
        handler.sendEmptyMessage(10);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                if (countDown) {
                    // The next tick is queued before updating, so the loop runs every second until
                    // countDown is false, and the next message then ends it.
                    handler.sendEmptyMessageDelayed(10, 1000);
                    //遍历items
                    for (BaseHolder holder : holders) {
                        if (holder instanceof ListOrderHolder) {
                            ListOrderHolder h = (ListOrderHolder) holder;
                            h.updateLeftTime();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void clear() {
        holders.clear();
        super.clear();
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        int vt = getItemViewType(position);
        if (vt == 0) {
            // Recycled holders are bound many times, so the contains check keeps each holder in
            // the list only once.
            if (!holders.contains(holder)) {
                holders.add(holder);
            }
        }
        super.onBindViewHolder(holder, position);
    }
}
