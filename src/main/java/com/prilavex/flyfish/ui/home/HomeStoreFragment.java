/*
 * Builds the store tab of the home screen. Once the view is bound, it asks the ProductPresenter
 * for product categories. The success callback fills a row of tag views and a ViewPager from that
 * list. Each tag carries an integer index that both showPage and the click handler read back, so
 * the numbering links the row to the pager and to the screens it opens. Visibility changes and the
 * GeniusMessage event refresh the message badge from UserSp, and btnClicked, wired by the view
 * binding, opens search, messages or the cart.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ProductCategoryEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.BaseFragment;
import com.prilavex.flyfish.ui.message.MessageCenterActivity;
import com.prilavex.flyfish.ui.store.ProductCategoryActivity;
import com.prilavex.flyfish.ui.store.ProductListActivity;
import com.prilavex.flyfish.ui.store.ShopCartActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.List;

public class HomeStoreFragment extends BaseFragment implements IBaseView {

    /**
     * Filled by HomeStoreFragment_ViewBinding and set back to null when it unbinds, so these
     * fields must stay package-visible and cannot be used after unbind.
     */
    ViewPager viewPager;
    LinearLayout llSections;
    View statusBar;
    TextView tvSearch;
    TextView tvTotalNum;
    View vTotalNum;

    /**
     * Null until the category response arrives; the tag 0 click handler relies on it being set by
     * then.
     */
    private StoreFragmentAdapter adapter;

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        Log.d("tag","商城："+b);
        if(b){//可见时刷新消息数
            // The badge count and the search hint both come from the UserSp singleton, so they
            // show whatever it holds when the fragment becomes visible.
            UserSp.sharedInstance().setMessageNum(tvTotalNum,vTotalNum);
            tvSearch.setText(UserSp.sharedInstance().input_hint);
        }
    }

    public void onEvent(String action) {
        if(action.equals("GeniusMessage")){//消息数改变
            UserSp.sharedInstance().setMessageNum(tvTotalNum,vTotalNum);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_home_store;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ProductPresenter();
    }

    /**
     * Sizes the placeholder to the status bar height so content starts below it, then requests
     * categories, whose result comes back through responseSuccess. The cast holds only while
     * mPresenter is a ProductPresenter.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        //填充留白
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutUtil.getStatusBarHeight(mContext)));
        //获取产品分类
        ((ProductPresenter) mPresenter).getProductCategory(0,10);
    }

    /**
     * Moves the pager to index and selects only the tag whose integer tag equals it; for example,
     * showPage(0) selects the first tag and deselects tags 1 to 6.
     */
    private void showPage(int index){
        viewPager.setCurrentItem(index);
        for (int i = 0; i < llSections.getChildCount(); i++) {
            View v = llSections.getChildAt(i);
            v.setSelected(Integer.parseInt(v.getTag().toString())==index);
        }
    }

    /** 获取分类展示控件 */
    private TextView getCategoryView(final ProductCategoryEntity entity, int index){
        TextView v = (TextView) LayoutUtil.inflate(mContext,R.layout.public_store_tag_item,llSections,false);
        v.setText(entity.name);
        // This index is what the click handler and showPage parse back out of the tag.
        v.setTag(index);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tag 0 refreshes the recommended page and tags 1 to 5 open that category's
                // product list. Anything else opens the full category screen; responseSuccess only
                // ever creates tag 6 for that.
                int index = Integer.parseInt(view.getTag().toString());
                if(index==0){//推荐
                    adapter.refreshIndexFragment();
                }else if(index>0&&index<6){//只取5个分类
                    Intent intent = new Intent(mContext,ProductListActivity.class);
                    intent.putExtra("CategoryId",entity.id);
                    intent.putExtra("CategoryName",entity.name);
                    startActivity(intent);
                }else{//更多
                    Intent intent = new Intent(mContext,ProductCategoryActivity.class);
                    startActivity(intent);
                }

            }
        });
        return v;
    }

    @Override
    public void responseSuccess(int methodFlag, ResponseEntity rsp) {
        switch (methodFlag){
            case 10://获取产品分类
                // resultCode holds the response body, cast here to ListContentEntity; flag 10 is
                // the only one handled, and any other flag does nothing.
                ListContentEntity sr = (ListContentEntity)rsp.resultCode;
                List<ProductCategoryEntity> list = sr.typelist;
                //标题
                TextView tv0 = getCategoryView(new ProductCategoryEntity("推荐"),0);
                llSections.addView(tv0);
                // With eight categories the row gets tag 0, tags 1 to 5 for the first five, and
                // tag 6, seven in all; with three it gets 0, 1, 2, 3 and 6. Extra categories get
                // no tag but still go to the adapter in full.
                for(int i=0;i<list.size();i++){
                    if(i<=4){//只显示5个标题
                        ProductCategoryEntity entity = list.get(i);
                        TextView tv = getCategoryView(entity,i+1);
                        llSections.addView(tv);
                    }
                }
                TextView tv7 = getCategoryView(new ProductCategoryEntity("更多"),6);
                llSections.addView(tv7);
                //内容
                adapter = new StoreFragmentAdapter(getChildFragmentManager(),list);
                // Keeps one page on each side of the current one alive.
                viewPager.setOffscreenPageLimit(1);
                viewPager.setAdapter(adapter);
                //加载推荐
                showPage(0);
                break;
        }
    }

    /**
     * Failures are ignored, which leaves the tag row empty and the adapter null.
     */
    @Override
    public void responseFail(int methodFlag, String resultMessage, String resultDetailMessage) {

    }

    /**
     * Bound by the view binding to the search text, the messages button and the cart button; any
     * other id does nothing.
     */
    public void btnClicked(View v) {
        int id = v.getId();
        if(id==R.id.tv_search){//搜索
            Intent intent = new Intent(mContext,SearchActivity.class);
            startActivity(intent);
        }else if(id==R.id.btn_messages){//消息中心
            Intent intent = new Intent(mContext, MessageCenterActivity.class);
            startActivity(intent);
        }else if(id==R.id.btn_home_shop_cart){//购物车
            Intent intent = new Intent(mContext, ShopCartActivity.class);
            startActivity(intent);
        }
    }
}
