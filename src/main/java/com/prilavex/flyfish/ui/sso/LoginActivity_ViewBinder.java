/*
 * Gives Butter Knife a LoginActivity_ViewBinding for the target; it does the view lookups and
 * click wiring and serves as the Unbinder.
 */
package com.prilavex.flyfish.ui.sso;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
