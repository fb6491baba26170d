/*
 * Gives ButterKnife a WxAuthActivity_ViewBinding for a WxAuthActivity target; the returned
 * Unbinder undoes the bindings.
 */
package com.prilavex.flyfish.ui.sso;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WxAuthActivity_ViewBinder implements ViewBinder<WxAuthActivity> {
  @Override public Unbinder bind(Finder finder, WxAuthActivity target, Object source) {
    return new WxAuthActivity_ViewBinding<>(target, finder, source);
  }
}
