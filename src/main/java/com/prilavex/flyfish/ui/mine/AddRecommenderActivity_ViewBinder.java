/*
 * Butter Knife binder factory that creates an AddRecommenderActivity_ViewBinding to fill this
 * activity's bound fields.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddRecommenderActivity_ViewBinder implements ViewBinder<AddRecommenderActivity> {
  @Override
  public Unbinder bind(Finder finder, AddRecommenderActivity target, Object source) {
    return new AddRecommenderActivity_ViewBinding<>(target, finder, source);
  }
}
