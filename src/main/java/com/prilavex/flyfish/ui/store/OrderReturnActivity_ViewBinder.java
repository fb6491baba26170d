/*
 * Binds an OrderReturnActivity by passing the finder and source to
 * OrderReturnActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderReturnActivity_ViewBinder
  implements ViewBinder<OrderReturnActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderReturnActivity target, Object source) {
    return new OrderReturnActivity_ViewBinding<>(target, finder, source);
  }
}
