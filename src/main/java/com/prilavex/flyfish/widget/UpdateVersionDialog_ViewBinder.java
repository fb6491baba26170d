/*
 * Creates an UpdateVersionDialog_ViewBinding for the dialog, and that binding performs the view
 * lookups and click wiring.
 */
package com.prilavex.flyfish.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateVersionDialog_ViewBinder implements ViewBinder<UpdateVersionDialog> {
  @Override
  public Unbinder bind(Finder finder, UpdateVersionDialog target, Object source) {
    return new UpdateVersionDialog_ViewBinding<>(target, finder, source);
  }
}
