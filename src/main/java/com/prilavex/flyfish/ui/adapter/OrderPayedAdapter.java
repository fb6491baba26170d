/*
 * Feeds a two-column grid with the paid-order header at position 0, then products at positions 1
 * to n, and a trailing "no more" row when isLoadEnable is false. The data index is always position
 * minus one. onViewAttachedToWindow lets the header and footer span all columns of a
 * StaggeredGridLayoutManager. getColumn and firstRow give callers the column and first-row test
 * for the product cells.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.OrderPayedEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;
import com.prilavex.flyfish.ui.adapter.holder.OrdrePayedHeader;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功之后页面展示推荐列表
 */
public class OrderPayedAdapter extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Bound only to the position 0 header; setPayed redraws the whole list.
     */
    private OrderPayedEntity payed;
    private List<ProductEntity> datas = new ArrayList<>();
    /**
     * When false, getItemCount adds one row and getItemViewType returns 2 for the last position;
     * callers set it directly.
     */
    public boolean isLoadEnable = true;

    public void setPayed(OrderPayedEntity payed) {
        this.payed = payed;
        notifyDataSetChanged();
    }

    public void addAll(List<ProductEntity> datas) {
        // The header takes position 0, so with 4 products already held the new ones begin at
        // adapter position 5.
        int positionStart = this.getDataCount() + 1;
        this.datas.addAll(datas);
        notifyItemRangeChanged(positionStart, this.datas.size());
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_product_recommend_grid_item);
            holder = new GridProductRecommendHolder(view);
        } else if (viewType == 1) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_order_payed_header);
            holder = new OrdrePayedHeader(view);
        } else if (viewType == 2) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            // The footer is a plain BaseHolder, and onBindViewHolder binds no data to it.
            holder = new BaseHolder<>(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        int vt = getItemViewType(position);
        if (vt == 0) {
            // Subtracting one skips the header: position 1 reads datas[0].
            holder.setData(datas.get(position - 1));
        }
        if (vt == 1) {
            holder.setData(payed);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. Example: 6 products with loading disabled give 8 rows,
        // where position 7 is the footer.
        int total = datas.size() + 1;
        if (!isLoadEnable) {
            total += 1;
        }
        return total;
    }

    public int getColumn(int position) {
        // Example: positions 1, 2 and 3 give 0, 1 and 0. Position 0 gives -1 because Java's
        // remainder keeps the sign.
        return (position - 1) % 2;
    }

    public int getDataCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so with no products and loading disabled, position 1 (count
        // 2) is the footer.
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 2;
        }
        if (position == 0) return 1;
        return 0;
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null) {
            // Types 1 and 2 (header and footer) span every column, while product cells stay in
            // one.
            if (getItemViewType(holder.getLayoutPosition()) > 0
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    /**
     * 是否为首行
     */
    public boolean firstRow(int position) {
        // Positions 0 to 2 are the header plus the first two product cells.
        return position < 3;
    }
}
