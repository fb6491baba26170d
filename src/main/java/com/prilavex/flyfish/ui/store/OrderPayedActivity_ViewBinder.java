/*
 * Creates an OrderPayedActivity_ViewBinding for an OrderPayedActivity and returns it as the
 * Unbinder the caller later uses to release the bindings.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPayedActivity_ViewBinder implements ViewBinder<OrderPayedActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderPayedActivity target, Object source) {
    return new OrderPayedActivity_ViewBinding<>(target, finder, source);
  }
}
