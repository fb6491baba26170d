/*
 * Lays out a market home screen as one list: a header row, one row per brand block, a notice row,
 * then a two-column product grid, and a footer when loading is disabled. setData fills the brand
 * rows from a ListContentEntity and appends one extra block built from its brand list, and addAll
 * appends products after them. Brand holders are collected in holderList as they bind. While
 * countDown is on, a Handler ticks once a second and asks each of those holders to refresh its
 * remaining time. Every row except products spans the full grid width.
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

public class HomeMarketAdapter extends RecyclerView.Adapter<BaseHolder> {
    private List<ProductEntity> datas = new ArrayList<>();
    private List<ProductBrandEntity> brands = new ArrayList<>();
    private ListContentEntity entity;
    /**
     * Inflated once and kept, so every type-1 request gets this same holder.
     */
    public HomeMarketHeader header;
    public boolean isLoadEnable = true;
    /**
     * Each holder is added once, thanks to the contains check, and nothing in this class removes
     * one, so ticks reach every brand holder bound so far.
     */
    public List<BaseHolder> holderList = new ArrayList<>();

    /**
     * Pending ticks are removed before one is sent, so only one chain of messages runs. When b is
     * false, the message that is sent is handled without updating or rescheduling, which ends the
     * chain.
     */
    public void setCountDown(boolean b) {
        countDown = b;
        handler.removeMessages(10);
        handler.sendEmptyMessage(10);
    }

    private boolean countDown = false;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10 && countDown) {
                // The next tick is queued before the holders update; the chain stops at the first
                // message handled after countDown turns false.
                handler.sendEmptyMessageDelayed(10, 1000);

                for (BaseHolder holder : holderList) {
                    if (holder instanceof StoreBrandHolder) {
                        ((StoreBrandHolder) holder).updateLeftTime();
                    }
                }
            }
        }
    };

    public void setData(ListContentEntity entity) {
        // Loading the screen also copies the total reward into the shared UserSp instance.
        UserSp.sharedInstance().totalReward = entity.totalReward;
        this.entity = entity;
        // brands refers to the entity's own list, so the extra block below is appended to
        // entity.blockList itself.
        brands = entity.blockList;
        ProductBrandEntity hotBrands = new ProductBrandEntity();
        hotBrands.title = "热门品牌";
        hotBrands.categorys = entity.brandList;
        brands.add(hotBrands);
        notifyDataSetChanged();

    }

    public void addAll(List<ProductEntity> entities) {
        // Example: with 4 products and 3 brands, products start at position 5 (header, 3 brands,
        // notice), so the new ones begin at 4 + 2 + 3 = 9.
        int index = datas.size() + 2 + brands.size();
        this.datas.addAll(entities);

        notifyItemRangeChanged(index, entities.size());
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
            if (header == null) {
                View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_home_market_header);
                header = new HomeMarketHeader(view);
            }

            holder = header;
        } else if (viewType == 2) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            holder = new BaseHolder(view);
        } else if (viewType == 3) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_store_brand_item);
            holder = new StoreBrandHolder(view);
        } else if (viewType == 4) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_store_notice);
            holder = new BaseHolder(view);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.setMyType(1);
            // Products come after the header, the brands and the notice: with 3 brands, position 5
            // reads datas[0].
            holder.setData(datas.get(position - brands.size() - 2));
        }

        if (getItemViewType(position) == 3) {
            // Brand rows start at position 1, so position 1 reads brands[0].
            holder.setData(brands.get(position - 1));
            if(!holderList.contains(holder))
                holderList.add(holder);

        }
    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && getItemViewType(holder.getLayoutPosition()) > 0
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoadEnable)
            return datas.size() + 1 + brands.size() + 1;
        else
            return datas.size() + 1 + brands.size() + 1 + 1;
    }

    /**
     * Gives the grid column of a product position: with 3 brands, position 5 gives 0 and position
     * 6 gives 1. The result only makes sense for product positions.
     */
    public int getColumn(int p) {
        return (p - brands.size() - 2) % 2;
    }

    /**
     * True for the first two product positions, which form the first grid row.
     */
    public boolean firstRow(int p) {
        return (p - brands.size() - 2) < 2;
    }

    public int getDataCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 brands, 4 products and loading off: the count is 10, where 0 is the
        // header, 1 to 3 are brands, 4 is the notice, 5 to 8 are products and 9 is the footer.
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 2;
        }
        if (position == 0) {
            return 1;
        }
        if (position > 0 && position < brands.size() + 1)
            return 3;
        if (position == brands.size() + 1) {
            return 4;
        }
        return 0;
    }

}
