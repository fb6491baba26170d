/*
 * Links ProductListActivity to its layout. The constructor fills indicator, viewPager and
 * dotShopCart from source. It also gives btn_shop_cart a debounced click listener that calls
 * btnClicked. Missing or wrongly typed views make the lookups throw. unbind nulls the fields,
 * detaches the listener and clears target, so a second call throws.
 */
package com.prilavex.flyfish.ui.store;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ProductToolView;

public class ProductListActivity_ViewBinding<T extends ProductListActivity> implements Unbinder {
  protected T target;

  private View btnShopCartView;

  public ProductListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ProductToolView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // dotShopCart is declared as a plain View, so it needs no cast.
    target.dotShopCart = finder.findRequiredView(source, R.id.dot_shop_cart, "field 'dotShopCart'");
    view = finder.findRequiredView(source, R.id.btn_shop_cart, "method 'btnClicked'");
    btnShopCartView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.viewPager = null;
    target.dotShopCart = null;

    // Removing the listener stops the button from keeping the binding and activity reachable.
    btnShopCartView.setOnClickListener(null);
    btnShopCartView = null;

    this.target = null;
  }
}
