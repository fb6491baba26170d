/*
 * Gives ButterKnife a WxLoginActivity_ViewBinding for a WxLoginActivity target; the returned
 * Unbinder undoes the bindings.
 */
package com.prilavex.flyfish.ui.sso;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WxLoginActivity_ViewBinder implements ViewBinder<WxLoginActivity> {
  @Override public Unbinder bind(Finder finder, WxLoginActivity target, Object source) {
    return new WxLoginActivity_ViewBinding<>(target, finder, source);
  }
}
