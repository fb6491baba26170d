/*
 * Binds a HomeRaceFragment by returning a new HomeRaceFragment_ViewBinding, whose unbind clears
 * what it set.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeRaceFragment_ViewBinder implements ViewBinder<HomeRaceFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeRaceFragment target, Object source) {
    return new HomeRaceFragment_ViewBinding<>(target, finder, source);
  }
}
