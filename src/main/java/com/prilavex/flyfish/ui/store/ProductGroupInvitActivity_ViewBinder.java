/*
 * Hands the binding library a ProductGroupInvitActivity_ViewBinding for the activity. The returned
 * Unbinder later clears it.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductGroupInvitActivity_ViewBinder
    implements ViewBinder<ProductGroupInvitActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductGroupInvitActivity target, Object source) {
    return new ProductGroupInvitActivity_ViewBinding<>(target, finder, source);
  }
}
