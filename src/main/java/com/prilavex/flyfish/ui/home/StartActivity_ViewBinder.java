package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point that ButterKnife calls to bind a StartActivity; it returns the Unbinder that later
 * clears the bindings.
 */
public final class StartActivity_ViewBinder implements ViewBinder<StartActivity> {
  @Override public Unbinder bind(Finder finder, StartActivity target, Object source) {
    return new StartActivity_ViewBinding<>(target, finder, source);
  }
}
