/*
 * Lets ButterKnife bind a HomeDiscoveryFragment by returning a new
 * HomeDiscoveryFragment_ViewBinding for the given target and source.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeDiscoveryFragment_ViewBinder implements ViewBinder<HomeDiscoveryFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeDiscoveryFragment target, Object source) {
    return new HomeDiscoveryFragment_ViewBinding<>(target, finder, source);
  }
}
