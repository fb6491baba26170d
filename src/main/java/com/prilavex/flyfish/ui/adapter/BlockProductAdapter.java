/*
 * Recycler adapter that shows its data items through the base adapter and appends one extra
 * trailing item. A tap on that item passes target_url to LayoutUtil.filterUrl.
 */
package com.prilavex.flyfish.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.util.LayoutUtil;

public class BlockProductAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Read when the trailing item is clicked, not when it is bound, so a value set later still
     * takes effect.
     */
    public String target_url;

    public BlockProductAdapter(int layout, Class<? extends BaseHolder<T>> holderClass) {
        super(layout, holderClass);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            return super.onCreateViewHolder(parent , viewType);
        }else{
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_block_product_more);
            return new BaseHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final BaseHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            super.onBindViewHolder(holder , position);
        } else {
            // The trailing item's container gets a rounded background when getMyType() is 0 and a
            // plain rectangular one otherwise.
            if(getMyType() == 0){
                holder.itemView.findViewById(R.id.container).setBackgroundResource(R.drawable.block_round_rect_bg);
            }else{
                holder.itemView.findViewById(R.id.container).setBackgroundResource(R.drawable.block_rect_bg);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutUtil.filterUrl(holder.itemView.getContext() , target_url);
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Positions at or beyond the data count, which means the extra item added by getItemCount,
        // are type 1.
        if (position < getDataCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * One more than the base count, to make room for the trailing item.
     */
    public int getItemCount() {
        return super.getItemCount() + 1;
    }
}
