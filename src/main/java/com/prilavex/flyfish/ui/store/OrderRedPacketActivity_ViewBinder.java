/*
 * Binds an OrderRedPacketActivity by passing the finder and source to
 * OrderRedPacketActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRedPacketActivity_ViewBinder
  implements ViewBinder<OrderRedPacketActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderRedPacketActivity target, Object source) {
    return new OrderRedPacketActivity_ViewBinding<>(target, finder, source);
  }
}
