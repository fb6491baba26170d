/*
 * Shows a payment result for the OrderPayedEntity passed in the intent, with recommended products
 * below it in a two-column staggered grid. The grid refreshes and pages through ProductPresenter.
 * A refresh clears the adapter and loads the first page, and loading more asks for the next page
 * while adapter.isLoadEnable is set. Both answer through responseSuccess or responseFail under
 * request code 10. When the order has a positive recovery_total, a cash-return dialog opens at
 * start, and picking its first option opens a share dialog.
 */
package com.prilavex.flyfish.ui.store;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.OrderPayedEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.ProductPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.OrderPayedAdapter;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.adapter.holder.OrderPayedDecoration;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayedActivity extends NaviActivity implements IBaseView,
    BGARefreshLayout.BGARefreshLayoutDelegate {
  public BGARefreshLayout refreshLayout;
  public RecyclerView recyclerView;
  private OrderPayedAdapter adapter;
  private OrderPayedEntity payed;
  private int pageSize = 20;

  @Override public BasePresenter getPresenter() {
    return new ProductPresenter();
  }

  @Override public int getContentLayout() {
    return R.layout.activity_order_payed;
  }

  @Override public void bindView(Bundle savedInstanceState) {
    setTitle("支付结果");
    adapter = new OrderPayedAdapter();
    refreshLayout.setDelegate(this);
    refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    refreshLayout.setIsShowLoadingMoreView(true);
    StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new OrderPayedDecoration(2,
        CommonUtil.getDimen(R.dimen.productColumnSpace),
        CommonUtil.getDimen(R.dimen.productRowSpace), true, adapter));

    // Without this extra nothing is loaded: no refresh starts, no dialog shows, and the delegate
    // methods below return early.
    payed = (OrderPayedEntity) getIntent().getSerializableExtra("payedOrder");

    if(payed != null){
      adapter.setPayed(payed);
      // Starting the refresh animation calls onBGARefreshLayoutBeginRefreshing, which performs the
      // first load.
      refreshLayout.beginRefreshing();

      if (payed.order.recovery_total > 0) {
        Dialog dailog = LayoutUtil.cashReturnDialog(OrderPayedActivity.this, payed.order.recovery_total, new PositionChangedListener() {
          @Override
          public void changeTo(int position) {
            if (position == 0) {
              Dialog dialog = LayoutUtil.shareDailog(0, OrderPayedActivity.this, new PositionChangedListener() {
                @Override
                public void changeTo(int position) {
                }
              });
              dialog.show();
            }
          }
        });
        dailog.show();
      }
    }
  }

  private void loadData(){
    // Pages are 1-based, and a partly filled last page counts as a whole one. With 0 items this
    // gives page 1, and with 20 items it gives 1+1 = 2. With 25 items it gives 1, bumped to 2 for
    // the 5 leftover, then 3.
    int curPage = (adapter.getDataCount() / pageSize);
    int operateCount = adapter.getDataCount() % pageSize;
    if (operateCount > 0) {
      curPage++;
    }
    curPage++;
    Map<String,String> params = new HashMap<>();
    params.put("where",payed.where);

    ((ProductPresenter) mPresenter).getRecommendProducts(curPage, pageSize, params,10);
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    if (payed == null) {
      refreshLayout.endRefreshing();
      return;
    }
    // Clearing first makes loadData see 0 items and ask for page 1.
    adapter.clear();
    loadData();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    if (adapter.isLoadEnable && payed != null) {
      loadData();
      return true;
    } else {
      // Returning false tells the refresh layout there is nothing more to load, so it shows no
      // loading-more state.
      return false;
    }
  }

  @Override public void responseSuccess(int requestCode, ResponseEntity data) {
    // Both are ended because the same response serves a refresh and a load-more alike.
    refreshLayout.endRefreshing();
    refreshLayout.endLoadingMore();

    if (requestCode == 10){
      ListContentEntity entity = (ListContentEntity) data.resultCode;
      List<ProductEntity> list = entity.productList;
      // An empty page switches off further loading more; a failure leaves the flag and the data as
      // they were.
      adapter.isLoadEnable = list.size() > 0;
      adapter.addAll(list);
    }

  }

  @Override public void responseFail(int requestCode, String errorcode, String error) {
    refreshLayout.endRefreshing();
    refreshLayout.endLoadingMore();
  }



}
