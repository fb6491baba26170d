/*
 * Hands the binding library a ProductGroupDetailActivity_ViewBinding for the activity. The
 * returned Unbinder later clears it.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductGroupDetailActivity_ViewBinder
    implements ViewBinder<ProductGroupDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductGroupDetailActivity target, Object source) {
    return new ProductGroupDetailActivity_ViewBinding<>(target, finder, source);
  }
}
