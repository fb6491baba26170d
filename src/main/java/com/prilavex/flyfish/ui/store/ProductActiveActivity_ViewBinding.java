/*
 * Connects ProductActiveActivity's views through ButterKnife. The constructor finds the refresh
 * layout, the list, the empty-state text, the cart dot and the cart button in source. It stores
 * the first four in the target's fields and routes cart-button clicks to btnClicked. unbind nulls
 * those fields, detaches the listener and then refuses a second call.
 */
package com.prilavex.flyfish.ui.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class ProductActiveActivity_ViewBinding<T extends ProductActiveActivity> implements Unbinder {
  protected T target;

  private View viewBtnShopCart;

  public ProductActiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type. The activity's bindView uses these fields, so they must be set before it runs.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The cart dot is looked up without a type, since the activity only shows or hides it through
    // UserSp.
    target.dotShopCart = finder.findRequiredView(source, R.id.dot_shop_cart, "field 'dotShopCart'");
    view = finder.findRequiredView(source, R.id.btn_shop_cart, "method 'btnClicked'");
    viewBtnShopCart = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the cart button
    // starts ShopCartActivity once.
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
    // target is nulled at the end of unbind, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.dotShopCart = null;

    // Detaching the listener drops the button's reference back to the activity.
    viewBtnShopCart.setOnClickListener(null);
    viewBtnShopCart = null;

    this.target = null;
  }
}
