/*
 * Creates an OrderPreCommitActivity_ViewBinding for an OrderPreCommitActivity and returns it as
 * the Unbinder the caller later uses to release the bindings.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPreCommitActivity_ViewBinder implements ViewBinder<OrderPreCommitActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderPreCommitActivity target, Object source) {
    return new OrderPreCommitActivity_ViewBinding<>(target, finder, source);
  }
}
