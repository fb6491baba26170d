/*
 * Butter Knife's ViewBinder entry for OrderDetailActivity; bind only constructs
 * OrderDetailActivity_ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
