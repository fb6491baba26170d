/*
 * Tells the view-binding library how to bind UpdateProfileActivity: every bind call creates a new
 * UpdateProfileActivity_ViewBinding for the given target and source.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateProfileActivity_ViewBinder implements ViewBinder<UpdateProfileActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateProfileActivity target, Object source) {
    return new UpdateProfileActivity_ViewBinding<>(target, finder, source);
  }
}
