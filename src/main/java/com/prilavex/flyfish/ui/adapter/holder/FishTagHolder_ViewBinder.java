/*
 * Tied to FishTagHolder, bind returns a new FishTagHolder_ViewBinding for the target, finder and
 * source as its Unbinder.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FishTagHolder_ViewBinder implements ViewBinder<FishTagHolder> {
  @Override public Unbinder bind(Finder finder, FishTagHolder target, Object source) {
    return new FishTagHolder_ViewBinding<>(target, finder, source);
  }
}
