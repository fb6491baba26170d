/*
 * Shows product items in a RecyclerView with an optional header view at position 0, shifting each
 * data index by one while a header is set. The header has its own view type, gets no binding, and
 * spans a full row under a GridLayoutManager.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCartEmptyAdapter extends RecyclerView.Adapter<GridProductRecommendHolder> {

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;  //说明是不带有header和footer的

    /**
     * When non-null, takes position 0 and adds one to the item count.
     */
    private View mHeaderView;


    private ArrayList<ProductEntity> mDatas = new ArrayList<>();

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置Header
     *
     * @param headerView
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Notifies an insertion at 0 so the products move down below the header.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Appends the products and rebinds the whole list.
     */
    public void addAll(List<ProductEntity> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    interface OnItemClickListener {
        void onItemClick(int postion, String name);
    }

    @Override
    public GridProductRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view is wrapped in the same holder type as products, so the adapter keeps one
        // holder class.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new GridProductRecommendHolder(mHeaderView);
        }

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_cart_item, parent, false);

        return new GridProductRecommendHolder(layout);
    }

    @Override
    public void onBindViewHolder(GridProductRecommendHolder holder, int position) {
        // The header's content comes from the view passed in, so nothing is bound for it.
        if (getItemViewType(position) == TYPE_HEADER) return;

        int realPosition = getRealPosition(holder);
        holder.setData(mDatas.get(realPosition));
    }

    //要让header占据一整行，需要这样处理
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets the lookup: the header spans every
        // column and each product spans one.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 获取真正的position
     * @param holder
     * @return
     */
    public int getRealPosition(RecyclerView.ViewHolder holder){
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // The header adds one, so 5 products with a header give 6 items.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

}
