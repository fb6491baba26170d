/*
 * Lets ButterKnife bind a HomeCircleFragment by returning a new HomeCircleFragment_ViewBinding,
 * whose unbind undoes the binding.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeCircleFragment_ViewBinder implements ViewBinder<HomeCircleFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeCircleFragment target, Object source) {
    return new HomeCircleFragment_ViewBinding<>(target, finder, source);
  }
}
