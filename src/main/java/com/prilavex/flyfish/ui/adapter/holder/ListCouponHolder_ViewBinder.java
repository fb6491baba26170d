/*
 * Binds a ListCouponHolder by creating a ListCouponHolder_ViewBinding, which fills the view
 * fields; the returned Unbinder clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListCouponHolder_ViewBinder implements ViewBinder<ListCouponHolder> {
  @Override
  public Unbinder bind(Finder finder, ListCouponHolder target, Object source) {
    return new ListCouponHolder_ViewBinding<>(target, finder, source);
  }
}
