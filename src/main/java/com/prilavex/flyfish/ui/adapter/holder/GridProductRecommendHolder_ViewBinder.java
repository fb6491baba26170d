/*
 * Lets Butter Knife bind a GridProductRecommendHolder by returning a
 * GridProductRecommendHolder_ViewBinding that fills its view fields.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GridProductRecommendHolder_ViewBinder implements ViewBinder<GridProductRecommendHolder> {
  @Override
  public Unbinder bind(Finder finder, GridProductRecommendHolder target, Object source) {
    return new GridProductRecommendHolder_ViewBinding<>(target, finder, source);
  }
}
