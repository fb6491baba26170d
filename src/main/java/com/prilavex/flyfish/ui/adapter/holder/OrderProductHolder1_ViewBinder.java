/*
 * Creates the binding that fills OrderProductHolder1's view fields from the source and returns the
 * Unbinder that clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderProductHolder1_ViewBinder implements ViewBinder<OrderProductHolder1> {
  @Override public Unbinder bind(Finder finder, OrderProductHolder1 target, Object source) {
    return new OrderProductHolder1_ViewBinding<>(target, finder, source);
  }
}
