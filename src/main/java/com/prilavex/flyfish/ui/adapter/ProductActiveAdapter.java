/*
 * Feeds a two-column grid for a product activity page. Position 0 is a header image loaded from
 * introPic, and positions 1 to n are products shown with GridProductRecommendHolder. A "no more"
 * footer follows when isLoadEnable is false. Product rows read datas at position minus one. When
 * attached to a StaggeredGridLayoutManager, the header and footer span all columns. getColumn and
 * firstRow give the column and first-row checks for product cells.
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
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ProductActiveAdapter extends RecyclerView.Adapter<BaseHolder> {
    private List<ProductEntity> datas = new ArrayList<>();
    public boolean isLoadEnable = true;
    /**
     * The URL of the header image; setIntroPic redraws all rows so the header reloads it.
     */
    private String introPic;

    public void setIntroPic(String introPic) {
        this.introPic = introPic;
        notifyDataSetChanged();
    }

    public void addAll(List<ProductEntity> datas) {
        // The header takes position 0, so new products start one past the current data count: with
        // 8 held, at position 9.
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
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_product_list_header);
            // The header holder keeps no view references; its image is found and loaded in
            // onBindViewHolder.
            holder = new BaseHolder<>(view);
        } else if (viewType == 2) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            holder = new BaseHolder<>(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        int vt = getItemViewType(position);
        if (vt == 0) {
            // Holders are reused, so the type is set on every bind, before the product is bound.
            holder.setMyType(2);
            // Subtracting one skips the header: position 1 reads datas[0].
            holder.setData(datas.get(position - 1));
        }
        if (vt == 1) {
            // The image view is looked up on every bind because the plain header holder caches
            // nothing.
            SimpleDraweeView imgActive = (SimpleDraweeView) holder.itemView.findViewById(R.id.iv_active);
            FrescoUtil.loadUrl(this.introPic, imgActive);
        }
    }

    @Override
    public int getItemCount() {
        // One row for the header, plus one for the footer when loading is disabled. Example: 5
        // products give 7 rows.
        int total = datas.size() + 1;
        if (!isLoadEnable) {
            total += 1;
        }
        return total;
    }

    public int getColumn(int position) {
        // Example: positions 1, 2 and 3 give 0, 1 and 0. Position 0 gives -1.
        return (position - 1) % 2;
    }

    public int getDataCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so the last row is type 2 even when there are no products.
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 2;
        }
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null) {
            // Header (1) and footer (2) span every column, while product cells stay in one.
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
