/*
 * Creates an OrderExpressActivity_ViewBinding for an OrderExpressActivity and returns it as the
 * Unbinder the caller later uses to release the bindings.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderExpressActivity_ViewBinder implements ViewBinder<OrderExpressActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderExpressActivity target, Object source) {
    return new OrderExpressActivity_ViewBinding<>(target, finder, source);
  }
}
