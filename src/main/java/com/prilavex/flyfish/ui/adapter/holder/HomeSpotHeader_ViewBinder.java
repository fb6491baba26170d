/*
 * Gives ButterKnife a factory for HomeSpotHeader: bind returns a new HomeSpotHeader_ViewBinding
 * that performs the lookups.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSpotHeader_ViewBinder implements ViewBinder<HomeSpotHeader> {
  @Override
  public Unbinder bind(Finder finder, HomeSpotHeader target, Object source) {
    return new HomeSpotHeader_ViewBinding<>(target, finder, source);
  }
}
