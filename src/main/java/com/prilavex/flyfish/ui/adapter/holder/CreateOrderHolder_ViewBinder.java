/*
 * Tied to CreateOrderHolder, bind returns a new CreateOrderHolder_ViewBinding for the target,
 * finder and source; that binding is the Unbinder.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateOrderHolder_ViewBinder implements ViewBinder<CreateOrderHolder> {
  @Override public Unbinder bind(Finder finder, CreateOrderHolder target, Object source) {
    return new CreateOrderHolder_ViewBinding<>(target, finder, source);
  }
}
