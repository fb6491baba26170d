/*
 * Creates a ProductReturnActivity_ViewBinding for the target and returns it as the Unbinder that
 * later clears those bindings.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductReturnActivity_ViewBinder implements ViewBinder<ProductReturnActivity> {
  @Override public Unbinder bind(Finder finder, ProductReturnActivity target, Object source) {
    return new ProductReturnActivity_ViewBinding<>(target, finder, source);
  }
}
