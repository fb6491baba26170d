/*
 * Tells the view-binding library how to bind UserCenterActivity: every bind call creates a new
 * UserCenterActivity_ViewBinding for the given target and source.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCenterActivity_ViewBinder implements ViewBinder<UserCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, UserCenterActivity target, Object source) {
    return new UserCenterActivity_ViewBinding<>(target, finder, source);
  }
}
