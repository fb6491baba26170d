/*
 * Creates a HomeMarketFragment_ViewBinding for the given fragment and source, and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMarketFragment_ViewBinder implements ViewBinder<HomeMarketFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMarketFragment target, Object source) {
    return new HomeMarketFragment_ViewBinding<>(target, finder, source);
  }
}
