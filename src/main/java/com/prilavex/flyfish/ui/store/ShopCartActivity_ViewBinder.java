/*
 * Creates a ShopCartActivity_ViewBinding for the target and returns it as the Unbinder that later
 * clears those bindings.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCartActivity_ViewBinder implements ViewBinder<ShopCartActivity> {
  @Override public Unbinder bind(Finder finder, ShopCartActivity target, Object source) {
    return new ShopCartActivity_ViewBinding<>(target, finder, source);
  }
}
