/*
 * Supplies ButterKnife with a MyCashActivity_ViewBinding built for the given activity and view
 * source.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCashActivity_ViewBinder implements ViewBinder<MyCashActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCashActivity target, Object source) {
    return new MyCashActivity_ViewBinding<>(target, finder, source);
  }
}
