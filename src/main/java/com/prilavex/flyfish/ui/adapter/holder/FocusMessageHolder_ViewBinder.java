/*
 * Tied to FocusMessageHolder, bind returns a new FocusMessageHolder_ViewBinding for the target,
 * finder and source as the Unbinder.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FocusMessageHolder_ViewBinder implements ViewBinder<FocusMessageHolder> {
  @Override public Unbinder bind(Finder finder, FocusMessageHolder target, Object source) {
    return new FocusMessageHolder_ViewBinding<>(target, finder, source);
  }
}
