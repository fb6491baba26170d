/*
 * Tied to GridProductCategoryHolder, bind returns a new GridProductCategoryHolder_ViewBinding for
 * the target, finder and source as the Unbinder.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GridProductCategoryHolder_ViewBinder implements ViewBinder<GridProductCategoryHolder> {
  @Override public Unbinder bind(Finder finder, GridProductCategoryHolder target, Object source) {
    return new GridProductCategoryHolder_ViewBinding<>(target, finder, source);
  }
}
