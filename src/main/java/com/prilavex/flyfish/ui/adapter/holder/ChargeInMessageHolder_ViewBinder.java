/*
 * Entry point through which Butter Knife binds a ChargeInMessageHolder: bind creates the binding
 * for its views, and the returned Unbinder releases them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargeInMessageHolder_ViewBinder implements ViewBinder<ChargeInMessageHolder> {
  @Override
  public Unbinder bind(Finder finder, ChargeInMessageHolder target, Object source) {
    return new ChargeInMessageHolder_ViewBinding<>(target, finder, source);
  }
}
