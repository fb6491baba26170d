/*
 * Binds a HomeSpotFragment by returning a new HomeSpotFragment_ViewBinding, whose unbind clears
 * what it set.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSpotFragment_ViewBinder implements ViewBinder<HomeSpotFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeSpotFragment target, Object source) {
    return new HomeSpotFragment_ViewBinding<>(target, finder, source);
  }
}
