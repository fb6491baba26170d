/*
 * Gives Butter Knife a RegisterActivity_ViewBinding for the target; it finds the views, wires the
 * clicks and is returned as the Unbinder.
 */
package com.prilavex.flyfish.ui.sso;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
