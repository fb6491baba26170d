/*
 * Creates a HomeMallFragment_ViewBinding for the fragment, so its views and click handlers are
 * bound from the given source.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMallFragment_ViewBinder implements ViewBinder<HomeMallFragment> {
  @Override public Unbinder bind(Finder finder, HomeMallFragment target, Object source) {
    return new HomeMallFragment_ViewBinding<>(target, finder, source);
  }
}
