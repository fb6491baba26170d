/*
 * Butter Knife binder that binds a CreateOrderActivity by creating a
 * CreateOrderActivity_ViewBinding for the given target, finder and source.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateOrderActivity_ViewBinder implements ViewBinder<CreateOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateOrderActivity target, Object source) {
    return new CreateOrderActivity_ViewBinding<>(target, finder, source);
  }
}
