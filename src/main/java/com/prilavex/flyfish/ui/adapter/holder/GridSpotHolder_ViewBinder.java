/*
 * Lets Butter Knife bind a GridSpotHolder by creating a GridSpotHolder_ViewBinding for the given
 * target and source.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GridSpotHolder_ViewBinder implements ViewBinder<GridSpotHolder> {
  @Override
  public Unbinder bind(Finder finder, GridSpotHolder target, Object source) {
    return new GridSpotHolder_ViewBinding<>(target, finder, source);
  }
}
