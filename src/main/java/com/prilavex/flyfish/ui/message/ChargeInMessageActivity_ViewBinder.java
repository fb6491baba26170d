/*
 * Creates the ChargeInMessageActivity_ViewBinding that binds a ChargeInMessageActivity's views,
 * returning it as the Unbinder used to release them.
 */
package com.prilavex.flyfish.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargeInMessageActivity_ViewBinder implements ViewBinder<ChargeInMessageActivity> {
  @Override public Unbinder bind(Finder finder, ChargeInMessageActivity target,
      Object source) {
    return new ChargeInMessageActivity_ViewBinding<>(target, finder, source);
  }
}
