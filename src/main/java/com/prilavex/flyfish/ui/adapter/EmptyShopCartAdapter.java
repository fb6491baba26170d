/*
 * Lists recommended products under one fixed header row, with a footer row after them when loading
 * is disabled. Positions map as follows: 0 is the header (type 1), the next rows are products
 * (type 0) read at position minus one, and the last row is the footer (type 2) only when
 * isLoadEnable is false. In a staggered grid, header and footer are made to span all columns as
 * they attach.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class EmptyShopCartAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * When false, the footer row is counted and shown last.
     */
    public boolean isLoadEnable = true;
    private List<ProductEntity> datas = new ArrayList<>();

    public EmptyShopCartAdapter() {
    }

    /**
     * Unlike addAll, this does not notify the RecyclerView, so the emptied list appears only after
     * a later notify.
     */
    public void clear() {
        datas.clear();
        isLoadEnable = true;
    }

    public void addAll(List<ProductEntity> entities) {
        datas.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseHolder holder = null;
        if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_product_recommend_grid_item);
            holder = new GridProductRecommendHolder(view);
        } else if (viewType == 1) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_empty_shop_cart_header);
            holder = new BaseHolder(view);
        } else if (viewType == 2) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            holder = new BaseHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            holder.setMyType(1);
            // One is subtracted for the header row: position 1 reads datas[0].
            holder.setData(datas.get(position - 1));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Header and footer types are above 0, so only product cells stay one column wide; other
        // layout managers are left alone.
        if (lp != null
                && getItemViewType(holder.getLayoutPosition()) > 0
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // Header and products, plus the footer when loading is disabled.
        if (isLoadEnable)
            return datas.size() + 1;
        else
            return datas.size() + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 products with loading off give 5 rows, where 0 is the header, 1 to 3 are
        // products and 4 is the footer.
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 2;
        }
        if (position == 0) {
            return 1;
        }
        return 0;
    }
}
