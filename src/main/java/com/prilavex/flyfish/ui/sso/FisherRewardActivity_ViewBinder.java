/*
 * Gives ButterKnife a way to bind a FisherRewardActivity, returning a new
 * FisherRewardActivity_ViewBinding for the given target, finder and source.
 */
package com.prilavex.flyfish.ui.sso;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FisherRewardActivity_ViewBinder
    implements ViewBinder<FisherRewardActivity> {
  @Override
  public Unbinder bind(Finder finder, FisherRewardActivity target, Object source) {
    return new FisherRewardActivity_ViewBinding<>(target, finder, source);
  }
}
