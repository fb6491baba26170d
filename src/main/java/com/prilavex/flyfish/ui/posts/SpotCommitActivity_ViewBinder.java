/*
 * Butter Knife entry point whose bind creates a SpotCommitActivity_ViewBinding to wire this
 * activity's views and clicks.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpotCommitActivity_ViewBinder implements ViewBinder<SpotCommitActivity> {
  @Override
  public Unbinder bind(Finder finder, SpotCommitActivity target, Object source) {
    return new SpotCommitActivity_ViewBinding<>(target, finder, source);
  }
}
