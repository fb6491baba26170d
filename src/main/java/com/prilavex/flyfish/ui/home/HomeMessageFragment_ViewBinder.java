/*
 * Creates a HomeMessageFragment_ViewBinding for the given fragment and source, and returns it as
 * the Unbinder used to release those bindings.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMessageFragment_ViewBinder implements ViewBinder<HomeMessageFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMessageFragment target, Object source) {
    return new HomeMessageFragment_ViewBinding<>(target, finder, source);
  }
}
