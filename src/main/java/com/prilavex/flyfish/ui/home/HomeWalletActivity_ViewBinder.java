/*
 * ButterKnife's entry point for HomeWalletActivity: bind creates a HomeWalletActivity_ViewBinding
 * that finds views in source through finder.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWalletActivity_ViewBinder implements ViewBinder<HomeWalletActivity> {
  @Override public Unbinder bind(Finder finder, HomeWalletActivity target, Object source) {
    return new HomeWalletActivity_ViewBinding<>(target, finder, source);
  }
}
