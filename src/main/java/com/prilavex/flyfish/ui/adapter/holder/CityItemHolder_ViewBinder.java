/*
 * Entry point through which Butter Knife binds a CityItemHolder; bind creates its binding, whose
 * Unbinder later releases the views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityItemHolder_ViewBinder implements ViewBinder<CityItemHolder> {
  @Override
  public Unbinder bind(Finder finder, CityItemHolder target, Object source) {
    return new CityItemHolder_ViewBinding<>(target, finder, source);
  }
}
