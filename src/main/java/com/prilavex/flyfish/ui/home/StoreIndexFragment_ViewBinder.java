/*
 * Butter Knife binder for StoreIndexFragment: bind builds a StoreIndexFragment_ViewBinding for the
 * target and hands it back as the Unbinder.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreIndexFragment_ViewBinder implements ViewBinder<StoreIndexFragment> {
  @Override
  public Unbinder bind(Finder finder, StoreIndexFragment target, Object source) {
    return new StoreIndexFragment_ViewBinding<>(target, finder, source);
  }
}
