/*
 * Gives ButterKnife a binder for CreateSpotActivity whose bind call creates the matching view
 * binding and returns it as the Unbinder.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateSpotActivity_ViewBinder implements ViewBinder<CreateSpotActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateSpotActivity target, Object source) {
    return new CreateSpotActivity_ViewBinding<>(target, finder, source);
  }
}
