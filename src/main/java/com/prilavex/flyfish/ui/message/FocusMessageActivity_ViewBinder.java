/*
 * Creates the FocusMessageActivity_ViewBinding for a FocusMessageActivity and returns it as the
 * Unbinder that later releases the views.
 */
package com.prilavex.flyfish.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FocusMessageActivity_ViewBinder implements ViewBinder<FocusMessageActivity> {
  @Override public Unbinder bind(Finder finder, FocusMessageActivity target, Object source) {
    return new FocusMessageActivity_ViewBinding<>(target, finder, source);
  }
}
