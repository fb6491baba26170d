/*
 * bind creates a TradeProductHolder_ViewBinding for the holder and returns it as the Unbinder that
 * later releases its views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeProductHolder_ViewBinder implements ViewBinder<TradeProductHolder> {
  @Override public Unbinder bind(Finder finder, TradeProductHolder target, Object source) {
    return new TradeProductHolder_ViewBinding<>(target, finder, source);
  }
}
