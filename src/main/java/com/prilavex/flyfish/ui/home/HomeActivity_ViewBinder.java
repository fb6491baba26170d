/*
 * Hands each HomeActivity bind to a new HomeActivity_ViewBinding, passing the target, the finder
 * and the source along unchanged.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point that ButterKnife calls to bind a HomeActivity; it returns the Unbinder that later
 * clears the bindings.
 */
public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override public Unbinder bind(Finder finder, HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding<>(target, finder, source);
  }
}
