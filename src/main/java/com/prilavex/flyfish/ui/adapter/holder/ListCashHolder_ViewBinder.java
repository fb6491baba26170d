/*
 * Gives ButterKnife a factory for ListCashHolder: bind returns a ListCashHolder_ViewBinding
 * holding the looked-up views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListCashHolder_ViewBinder implements ViewBinder<ListCashHolder> {
  @Override
  public Unbinder bind(Finder finder, ListCashHolder target, Object source) {
    return new ListCashHolder_ViewBinding<>(target, finder, source);
  }
}
