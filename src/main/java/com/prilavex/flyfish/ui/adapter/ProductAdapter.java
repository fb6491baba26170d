/*
 * A BaseRecyclerAdapter for products that appends pages with a range notification. When attached
 * to a StaggeredGridLayoutManager, any item whose view type is above 0 is stretched across all
 * columns. Binding is left entirely to the base class.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;

import java.util.List;

public class ProductAdapter extends BaseRecyclerAdapter {

    public ProductAdapter(int holderId, Class holderClass) {
        super(holderId, holderClass);
    }

    public void addProducts(List<ProductEntity> datas) {
        // There is no header offset here: with 20 products held, 10 new ones occupy positions 20
        // to 29.
        int positionStart = getDataCount();
        addItems(datas);
        notifyItemRangeChanged(positionStart, datas.size());
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, int position) {
        super.onBindViewHolder(baseHolder, position);
    }


    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null) {
            // Only view types above 0 span the full width; type 0 cells keep a single column.
            if (getItemViewType(holder.getLayoutPosition()) > 0
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }
}
