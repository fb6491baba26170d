/*
 * Creates the binding for OrderProductHolder2, which fills its single image field from the source,
 * and returns the Unbinder that clears it.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderProductHolder2_ViewBinder implements ViewBinder<OrderProductHolder2> {
  @Override public Unbinder bind(Finder finder, OrderProductHolder2 target, Object source) {
    return new OrderProductHolder2_ViewBinding<>(target, finder, source);
  }
}
