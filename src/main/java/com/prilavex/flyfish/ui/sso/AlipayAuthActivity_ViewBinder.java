/*
 * Gives ButterKnife a way to bind an AlipayAuthActivity, returning a new
 * AlipayAuthActivity_ViewBinding for the given target, finder and source.
 */
package com.prilavex.flyfish.ui.sso;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlipayAuthActivity_ViewBinder
    implements ViewBinder<AlipayAuthActivity> {
  @Override
  public Unbinder bind(Finder finder, AlipayAuthActivity target, Object source) {
    return new AlipayAuthActivity_ViewBinding<>(target, finder, source);
  }
}
