/*
 * Finds each view by id in the given source, stores it in the matching HomeMarketFragment field,
 * and attaches debounced click listeners to search, cart and messages that all forward to
 * btnClicked. unbind reverses this: it nulls the fields, detaches the listeners and clears the
 * target, so a second call throws. The three clickable views are kept in fields only so their
 * listeners can be removed.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class HomeMarketFragment_ViewBinding<T extends HomeMarketFragment> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-unbound check.
   */
  protected T target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View tvSearchView;

  private View ivShopCartView;

  private View btnMessagesView;

  public HomeMarketFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the string names the field in the error
    // message.
    target.statusBar = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBar'");
    target.llNav = finder.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    // This view is both a field and a click source, so it is looked up once and then cast.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'btnClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvSearch1 = finder.findRequiredViewAsType(source, R.id.tv_search1, "field 'tvSearch1'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_home_shop_cart, "field 'ivShopCart' and method 'btnClicked'");
    target.ivShopCart = finder.castView(view, R.id.btn_home_shop_cart, "field 'ivShopCart'", ImageView.class);
    ivShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.ivShopCart1 = finder.findRequiredViewAsType(source, R.id.btn_home_shop_cart1, "field 'ivShopCart1'", ImageView.class);
    target.ivMsg = finder.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivMsg1 = finder.findRequiredViewAsType(source, R.id.iv_msg1, "field 'ivMsg1'", ImageView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.vTotalNum = finder.findRequiredView(source, R.id.v_total_num, "field 'vTotalNum'");
    // btn_messages has no field in the fragment; only its click listener is bound.
    view = finder.findRequiredView(source, R.id.btn_messages, "method 'btnClicked'");
    btnMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.llNav = null;
    target.tvSearch = null;
    target.tvSearch1 = null;
    target.ivShopCart = null;
    target.ivShopCart1 = null;
    target.ivMsg = null;
    target.ivMsg1 = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.vTotalNum = null;

    // Detaching the listeners means the views no longer hold a reference back to the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivShopCartView.setOnClickListener(null);
    ivShopCartView = null;
    btnMessagesView.setOnClickListener(null);
    btnMessagesView = null;

    this.target = null;
  }
}
