/*
 * Connects ButterKnife to IntroductionActivity: bind wraps the target, finder and source in an
 * IntroductionActivity_ViewBinding and returns it as the Unbinder.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntroductionActivity_ViewBinder implements ViewBinder<IntroductionActivity> {
  @Override
  public Unbinder bind(Finder finder, IntroductionActivity target, Object source) {
    return new IntroductionActivity_ViewBinding<>(target, finder, source);
  }
}
