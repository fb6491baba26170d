/*
 * Lists a category's products in a ViewPager with a tab indicator. bindView reads CategoryId,
 * SubCategoryId and CategoryName, and requests the subcategories under code 10. Indicator taps and
 * page swipes both keep the indicator, the pager and the adapter's page in step. responseSuccess
 * puts a placeholder for the parent category at index 0, and gives the list to the indicator and
 * adapter. It then opens the page matching SubCategoryId, or page 0. onPause sets the adapter page
 * to -1 and onResume restores the current item. The cart button checks login first.
 */
package com.prilavex.flyfish.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.ProductPageAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.widget.ProductToolView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class ProductListActivity extends NaviActivity implements IBaseView {

    /**
     * 分类ID
     */
    private int categoryId;
    /**
     * Defaults to 0 when absent, which selects the first page.
     */
    private int subCategoryId;

    @BindView(R.id.indicator)
    ProductToolView indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.dot_shop_cart)
    View dotShopCart;

    ProductPageAdapter adapter;

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume passes viewPager's current item back, undoing this -1.
        adapter.setPage(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setPage(viewPager.getCurrentItem());
        // Refreshes the cart badge each time the screen returns.
        UserSp.sharedInstance().setShopCartDot(dotShopCart);
    }


    @Override
    public void bindView(Bundle savedInstanceState) {

        categoryId = getIntent().getIntExtra("CategoryId", 0);
        subCategoryId = getIntent().getIntExtra("SubCategoryId", 0);
        setTitle(getIntent().getStringExtra("CategoryName"));

        indicator.setProductToolClickListener(new ProductToolView.ProductToolClickListener() {
            @Override
            public void selectIndex(int type) {
                selectItem(type);
            }
        });


        adapter = new ProductPageAdapter(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Handles swipes. setCurrentItem in selectItem also triggers this when the page
                // changes, so setPage can run twice for one tap.
                indicator.selectItem(position);
                adapter.setPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ((ProductPresenter) mPresenter).getProductCategory(categoryId, 10);
    }

    private void selectItem(int position) {
        viewPager.setCurrentItem(position);
        adapter.setPage(position);
    }

    @Override
    public void responseSuccess(int code, ResponseEntity data) {
        if (code == 10) {
            // The server's list is modified in place below.
            List<ProductCategoryEntity> categorys = ((ListContentEntity) data.resultCode).typelist;
            // A placeholder with an empty name and pid = categoryId becomes page 0. It shifts real
            // subcategories up by one: a reply [A, B] becomes [tmp, A, B], and a SubCategoryId
            // equal to B's id selects index 2.
            ProductCategoryEntity tmp = new ProductCategoryEntity("");
            tmp.pid = categoryId;
            categorys.add(0, tmp);

            indicator.setTags(categorys, 0);
            adapter.setCategorys(categorys);
            // The limit equals the page count, so every page is kept alive once created.
            viewPager.setOffscreenPageLimit(categorys.size());
            viewPager.setAdapter(adapter);

            // If no entry matches, selectItem is not called. The pager stays on its first page,
            // and adapter.setPage is not called here.
            if(subCategoryId > 0){
                for(int i =0; i < categorys.size();i++){
                    if(categorys.get(i).id == subCategoryId){
                        selectItem(i);
                        break;
                    }
                }
            } else
                selectItem(0);
        }
    }

    @OnClick({R.id.btn_shop_cart})
    public void btnClicked(View v) {
        if(v.getId() == R.id.btn_shop_cart){
            // A user who is not logged in never reaches the cart screen.
            if(!LayoutUtil.checkLogined(this))
                return;
        }

        if(v.getId() == R.id.btn_shop_cart){
            Intent intent = new Intent(this, ShopCartActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Failures are ignored, and the pager never receives its adapter.
     */
    @Override
    public void responseFail(int code, String tag, String result) {

    }
}
