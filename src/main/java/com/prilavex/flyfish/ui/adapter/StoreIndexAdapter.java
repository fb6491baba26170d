/*
 * Builds a store home list in a two-column staggered grid: a header at position 0, one row per
 * brand block, a notice row, then the products. A closing no-more row is added once loading stops,
 * and every row except products spans the full width. Bound brand rows are kept in holderList, and
 * while countdown is on a handler ticks once a second to refresh their remaining time.
 */
package com.prilavex.flyfish.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ProductBrandEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;
import com.prilavex.flyfish.ui.adapter.holder.HomeMarketHeader;
import com.prilavex.flyfish.ui.adapter.holder.StoreBrandHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.ArrayList;
import java.util.List;

public class StoreIndexAdapter extends RecyclerView.Adapter<BaseHolder> {

    private ListContentEntity entity;
    private List<ProductEntity> datas = new ArrayList<>();
    private List<ProductBrandEntity> brands = new ArrayList<>();

    /**
     * When false, getItemCount adds the no-more row as the last position.
     */
    public boolean isLoadEnable = true;

    /**
     * Bound brand-row holders, each added once, that the countdown ticks update.
     */
    public List<BaseHolder> holderList = new ArrayList<>();

    /**
     * Removing pending messages before sending one keeps a single tick chain, so repeated calls do
     * not speed up the countdown; turning the flag off stops the chain at its next tick.
     */
    public void setCountDown(boolean isCountDown) {
        this.isCountDown = isCountDown;
        handler.removeMessages(10);
        handler.sendEmptyMessage(10);
    }

    private boolean isCountDown = false;

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                if (isCountDown) {
                    // The next tick is queued before updating, and only while countdown stays on.
                    handler.sendEmptyMessageDelayed(10, 1000);
                    for (BaseHolder holder : holderList) {
                        if (holder instanceof StoreBrandHolder) {
                            ((StoreBrandHolder) holder).updateLeftTime();
                        }
                    }
                }
            }
        }
    };

    /**
     * Also stores the entity's total reward in the shared user store. brands becomes the entity's
     * block list itself, with one more entry appended that holds the brand list under a fixed
     * title.
     */
    public void setData(ListContentEntity entity) {
        UserSp.sharedInstance().totalReward = entity.totalReward;
        this.entity = entity;
        brands = entity.blockList;
        ProductBrandEntity brand = new ProductBrandEntity();
        brand.title = "热门品牌";
        brand.categorys = entity.brandList;
        brands.add(brand);
        notifyDataSetChanged();
    }

    public void addAll(List<ProductEntity> list) {
        // First position of the new products, after the header, notice and brand rows: 3 brands
        // and 4 products give 4 + 1 + 1 + 3 = 9.
        int position = datas.size() + 1 + 1 + brands.size();
        datas.addAll(list);
        notifyItemRangeChanged(position, list.size());
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View convertView = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_product_recommend_grid_item);
            return new GridProductRecommendHolder(convertView);
        } else if (viewType == 1) {
            View convertView = LayoutUtil.inflate(parent.getContext(), R.layout.public_home_market_header);
            return new HomeMarketHeader(convertView);
        } else if (viewType == 2) {
            View convertView = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            return new BaseHolder(convertView);
        } else if (viewType == 3) {
            View convertView = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_store_brand_item);
            return new StoreBrandHolder(convertView);
        } else if (viewType == 4) {
            View convertView = LayoutUtil.inflate(parent.getContext(), R.layout.public_store_notice);
            return new BaseHolder(convertView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final BaseHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.setMyType(1);
            // Product index is the position minus the brand rows and the two fixed rows; with 3
            // brands, position 5 maps to index 0.
            holder.setData(datas.get(position - brands.size() - 2));
        }
        if (getItemViewType(position) == 1) {
            holder.setData(entity);
        }
        if (getItemViewType(position) == 3) {
            // Brand rows start at position 1, so position 1 binds brands.get(0).
            holder.setData(brands.get(position - 1));
            if (!holderList.contains(holder)) {
                holderList.add(holder);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Every row type above 0 spans all columns, while each product keeps one column.
        if (lp != null && getItemViewType(holder.getLayoutPosition()) > 0 && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // Header, products, optional no-more row, brands and notice: 2 brands and 5 products with
        // loading on give 1 + 5 + 2 + 1 = 9, with positions 0 header, 1-2 brands, 3 notice and 4-8
        // products.
        return 1 + (isLoadEnable ? datas.size() : datas.size() + 1) + brands.size() + 1;
    }

    /**
     * Column from the product index's parity: with 2 brands, position 4 is index 0 in column 0 and
     * position 5 is index 1 in column 1.
     */
    public int getColumn(int position) {
        return (position - brands.size() - 2) % 2;
    }

    /**
     * True only for product indices 0 and 1.
     */
    public boolean firstRow(int position) {
        return position - brands.size() - 2 < 2;
    }

    public int getDataCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so the last position is the no-more row whenever loading is off.
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 2;
        }
        if (position == 0) {
            return 1;
        } else if (position > 0 && position < brands.size() + 1) {
            return 3;
        } else if (position == brands.size() + 1) {
            return 4;
        }
        return 0;
    }

}
