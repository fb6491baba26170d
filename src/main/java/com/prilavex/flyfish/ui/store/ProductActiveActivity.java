/*
 * Lists the products of one brand in a two-column staggered grid with pull-to-refresh and
 * load-more. bindView reads the brand id, sets up the refresh layout and grid, and requests brand
 * details as request type 20. When they arrive, the title and intro picture are set and a refresh
 * begins. The refresh clears the adapter and loads the first page as request type 10. Each page is
 * appended, and load-more stays enabled while pages come back non-empty. The shop-cart button
 * opens the cart only for a logged-in user.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.BrandDetailEntity;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ProductBrandEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.ProductActiveAdapter;
import com.prilavex.flyfish.ui.adapter.holder.ProductListDecoration;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductActiveActivity extends NaviActivity implements IBaseView, BGARefreshLayout.BGARefreshLayoutDelegate {
    
    public BGARefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    TextView tvEmpty;
    View dotShopCart;
    
    private ProductActiveAdapter adapter;
    /**
     * Used both as the request size and in loadData's page arithmetic, so changing it changes
     * which page number is asked for.
     */
    private int pageSize = 20;
    private int brandId;
    
    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }
    
    @Override
    public int getContentLayout() {
        return R.layout.activity_product_active;
    }
    
    @Override
    public void bindView(Bundle savedInstanceState) {
        // A missing "BrandId" extra gives 0, and loadData then sends no brand filter.
        brandId = getIntent().getIntExtra("BrandId", 0);
        
        adapter = new ProductActiveAdapter();
        
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The decoration is told there are 2 columns to match the span count of the layout manager
        // above; the two numbers must change together.
        recyclerView.addItemDecoration(new ProductListDecoration(2, CommonUtil.getDimen(R.dimen.productColumnSpace), CommonUtil.getDimen(R.dimen.productRowSpace), true, adapter));
        
        ((ProductPresenter)mPresenter).getBrandDetail(brandId, 20);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart dot on every resume, so it is current after returning from another
        // screen.
        UserSp.sharedInstance().setShopCartDot(dotShopCart);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    private void loadData() {
        // Derives the next page from the items already held. For 0 items the page is 1; for 20 it
        // is 2; for 25 it is 25/20+1 = 2, and the remainder of 5 raises it to 3.
        int page = adapter.getDataCount() / pageSize + 1;
        if (adapter.getDataCount() % pageSize > 0) page++;
        
        Map<String, String> param = new HashMap<>();
        if (brandId > 0) {
            param.put("brands_id", String.valueOf(brandId));
        }
        ((ProductPresenter)mPresenter).getRecommends(page, pageSize, param, 10);
    }
    
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes getDataCount 0, so loadData asks for page 1.
        adapter.clear();
        loadData();
    }
    
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isLoadEnable is set from the last page's size; returning false tells the layout there is
        // nothing more to load.
        boolean retValue = adapter.isLoadEnable;
        if (retValue) {
            loadData();
        }
        return retValue;
    }
    
    @Override
    public void responseFail(int requestType, String error, String errorCode) {
        refreshLayout.endRefreshing();
        // Both indicators are stopped on any failure, since the layout cannot tell which gesture
        // started the request.
        refreshLayout.endLoadingMore();
    }
    
    @Override
    public void responseSuccess(int requestType, ResponseEntity response) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        
        if (requestType == 10) {
            // The payload travels in resultCode and is cast to the type this request returns.
            List<ProductEntity> products = ((ListContentEntity)response.resultCode).productList;
            // An empty page turns load-more off, and a non-empty one keeps it on, so after the
            // last full page one more request is made before it stops.
            adapter.isLoadEnable = products.size() > 0;
            adapter.addAll(products);
            
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        if (requestType == 20) {
            BrandDetailEntity detail = (BrandDetailEntity)response.resultCode;
            ProductBrandEntity brand = detail.brands;
            setTitle(brand.brandName);
            adapter.setIntroPic(brand.getIntroPic());
            // Starting the refresh runs onBGARefreshLayoutBeginRefreshing, so the product list
            // only loads after the brand details have arrived.
            refreshLayout.beginRefreshing();
        }
    }
    
    public void btnClicked(View view) {
        if (view.getId() == R.id.btn_shop_cart) {
            // Stops here when LayoutUtil.checkLogined returns false, so the cart is not opened for
            // a user who is not logged in.
            if (!LayoutUtil.checkLogined(this)) return;
        }
        if (view.getId() == R.id.btn_shop_cart) {
            startActivity(new Intent(this, ShopCartActivity.class));
        }
    }
}
