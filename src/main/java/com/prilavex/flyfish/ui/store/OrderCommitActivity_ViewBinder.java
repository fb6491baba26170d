/*
 * Butter Knife's ViewBinder entry for OrderCommitActivity; bind only constructs
 * OrderCommitActivity_ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCommitActivity_ViewBinder implements ViewBinder<OrderCommitActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderCommitActivity target, Object source) {
    return new OrderCommitActivity_ViewBinding<>(target, finder, source);
  }
}
