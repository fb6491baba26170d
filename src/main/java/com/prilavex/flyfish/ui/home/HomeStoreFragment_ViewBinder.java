/*
 * Hands the finder and source to a new HomeStoreFragment_ViewBinding and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeStoreFragment_ViewBinder implements ViewBinder<HomeStoreFragment> {
  @Override
  public Unbinder bind(Finder finder, final HomeStoreFragment target, Object source) {
    return new HomeStoreFragment_ViewBinding<>(target, finder, source);
  }
}
