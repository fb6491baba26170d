/*
 * Builds one pull-to-refresh product grid page per category for a view pager, and each page loads
 * its products from the service one page at a time. setCategorys makes a ProductAdapter per
 * category, index-aligned with categoryList. getView wires each page's refresh layout, grid and
 * holder under its position. The refresh callbacks read that position back from the layout's tag
 * to load the matching category. The page field remembers the selected position, so a page made
 * after it was selected still starts its first load.
 */
package com.prilavex.flyfish.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.adapter.holder.CategoryProductDecoration;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;
import com.prilavex.flyfish.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductPageAdapter extends BaseViewPagerAdapter implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * When true, requests filter by the category's own id and pull-down refresh is off; otherwise
     * they send the parent id plus the category name as keywords.
     */
    public boolean isHome = false;
    /**
     * Items requested per call; loadData derives the page number from it.
     */
    private int pageSize = 20;
    public List<ProductCategoryEntity> categoryList = new ArrayList<>();
    private List<ProductAdapter> adapters = new ArrayList<>();
    /**
     * Page holders keyed by pager position, filled in getView and read by setPage, leaveTop and
     * the load callback.
     */
    private SparseArray<ViewHolder> holders = new SparseArray<>();
    /**
     * Last position passed to setPage while adapters exist; -1 until then.
     */
    private int page = -1;

    public ProductPageAdapter(Activity context) {
        super(context);
    }

    /**
     * Appends one grid adapter per category, so the adapter for category i sits at index i when
     * the list started empty.
     */
    public void setCategorys(List<ProductCategoryEntity> categoryList) {
        this.categoryList = categoryList;
        for (int i = 0; i < categoryList.size(); i++) {
            ProductAdapter adapter = new ProductAdapter(R.layout.adapter_product_recommend_grid_item, GridProductRecommendHolder.class);
            adapter.setMyType(3);
            adapters.add(adapter);
        }
    }

    /**
     * Empties every page but keeps the holders, so the next setPage on a page starts a fresh
     * refresh because its list is empty.
     */
    public void clearPages() {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).clear();
            adapters.get(i).notifyDataSetChanged();
        }
    }

    /**
     * Starts a refresh only when the page's list is empty, so returning to a loaded page keeps its
     * data; pos is not checked against the upper bound. A page not made yet starts it in getView.
     */
    public void setPage(int pos) {
        // Stored even when the holder is missing, so getView can call setPage again once that page
        // is made.
        if (adapters.size() > 0) page = pos;
        if (adapters.size() > 0 && pos >= 0) {
            if (holders.get(pos) != null && adapters.size() > 0) {
                if (adapters.get(pos).getDatas().size() <= 0) {
                    holders.get(pos).refreshLayout.beginRefreshing();

                }
            }
        }

    }

    /**
     * Scrolls every page made so far back to its first item.
     */
    public void leaveTop() {
        for (int i = 0; i < holders.size(); i++) {
            holders.valueAt(i).recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Requests the next page for the category at index tag and appends it to that page's adapter;
     * success and failure both end the layout's refresh and load-more states.
     */
    private void loadData(final int tag, final BGARefreshLayout refreshLayout) {
        // Pages start at 1 and a partial last page counts as full: 0 items gives 1, 20 gives 2,
        // and 25 gives 25 / 20 + 1 = 2, then 3 because 5 remain.
        int pn = adapters.get(tag).getDatas().size() / pageSize + 1;
        if (adapters.get(tag).getDatas().size() % pageSize > 0) {
            pn++;
        }
        Map<String, String> map = new HashMap<>();
        if (isHome) {//从首页进入选值对象的id
            map.put("categoryId", String.valueOf(categoryList.get(tag).id));
        } else {//从下级分类进入，显示在二级标签上面的对象id
            map.put("categoryId", String.valueOf(categoryList.get(tag).pid));
            map.put("keywords", categoryList.get(tag).name);//二级分类进入时，传入关键词
        }
        map.put("disable_ppl", String.valueOf(1));
        CommonUtil.getService().getProducts(pn, pageSize, map).enqueue(new MyCallback<ListContentEntity>() {

            @Override
            public void onSuccess(ResponseEntity<ListContentEntity> entity) {
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                List<ProductEntity> list = entity.resultCode.productList;
                // An empty result turns load-more off for this page.
                adapters.get(tag).isLoadEnable = list.size() > 0;
                adapters.get(tag).addProducts(list);
                // The empty text shows only if the page still has no products after the append.
                holders.get(tag).tvEmpty.setVisibility(adapters.get(tag).getDatas().size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        // The ViewHolder constructor stores itself as the new view's tag, which the lines below
        // read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.public_product_page_item, null);
            viewHolder = new ViewHolder(convertView);
        }
        if (adapters.size() > 0) {
            ProductAdapter adapter = adapters.get(position);
            viewHolder = (ViewHolder) convertView.getTag();
            // The holder is kept under its page position, whatever order the pages are made in.
            holders.put(position, viewHolder);
            viewHolder.refreshLayout.setDelegate(this);
            // Home pages load only through setPage and load-more, not by pulling down.
            viewHolder.refreshLayout.setPullDownRefreshEnable(!isHome);
            viewHolder.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
            viewHolder.refreshLayout.setIsShowLoadingMoreView(true);
            // The callbacks parse this tag back into the page index to pick the adapter and
            // category.
            viewHolder.refreshLayout.setTag(position);
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            viewHolder.recyclerView.setLayoutManager(manager);
            viewHolder.recyclerView.setAdapter(adapter);
            // The previous decoration is removed on each call, so a reused view keeps only one
            // decoration.
            if (viewHolder.decoration != null) {
                viewHolder.recyclerView.removeItemDecoration(viewHolder.decoration);
            }
            viewHolder.decoration = new CategoryProductDecoration(2, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), true, adapter);
            viewHolder.recyclerView.addItemDecoration(viewHolder.decoration);
            // A page selected before it existed found no holder in setPage; calling it now starts
            // that page's first refresh.
            if (position == page) {
                setPage(position);
            }

        }
        return convertView;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Clearing first makes loadData compute page 1, so a refresh reloads from the start.
        int tag = Integer.parseInt(bgaRefreshLayout.getTag().toString());
        adapters.get(tag).clear();
        loadData(tag, bgaRefreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Sends a request and returns true only while the last response was non-empty.
        int tag = Integer.parseInt(bgaRefreshLayout.getTag().toString());
        if (adapters.get(tag).isLoadEnable) {
            loadData(tag, bgaRefreshLayout);
            return true;
        }
        return false;
    }

    /**
     * Holds one page's views; decoration keeps the current grid spacing so getView can remove it
     * before adding a new one.
     */
    private class ViewHolder {
        public BGARefreshLayout refreshLayout;
        public RecyclerView recyclerView;
        public TextView tvEmpty;
        public RecyclerView.ItemDecoration decoration;

        public ViewHolder(View convertView) {
            refreshLayout = (BGARefreshLayout) convertView.findViewById(R.id.list_refreshlayout);
            recyclerView = (RecyclerView) convertView.findViewById(R.id.list_recyclerview);
            tvEmpty = (TextView) convertView.findViewById(R.id.tv_empty);
            convertView.setTag(this);
        }
    }

}
