/*
 * Implements Butter Knife's ViewBinder for RacePageFragment by returning a new
 * RacePageFragment_ViewBinding, built from target, finder and source, as the Unbinder.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RacePageFragment_ViewBinder implements ViewBinder<RacePageFragment> {
  @Override
  public Unbinder bind(Finder finder, RacePageFragment target, Object source) {
    return new RacePageFragment_ViewBinding<>(target, finder, source);
  }
}
