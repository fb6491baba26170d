/*
 * Lets Butter Knife bind a HomeMarketHeader by creating a HomeMarketHeader_ViewBinding that sets
 * its views and button listeners.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMarketHeader_ViewBinder implements ViewBinder<HomeMarketHeader> {
  @Override
  public Unbinder bind(Finder finder, HomeMarketHeader target, Object source) {
    return new HomeMarketHeader_ViewBinding<>(target, finder, source);
  }
}
