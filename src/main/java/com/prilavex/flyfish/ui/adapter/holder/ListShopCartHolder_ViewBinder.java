/*
 * Factory that ButterKnife's ViewBinder interface calls to create the
 * ListShopCartHolder_ViewBinding that holds the row's looked-up views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListShopCartHolder_ViewBinder implements ViewBinder<ListShopCartHolder> {
  @Override public Unbinder bind(Finder finder, ListShopCartHolder target, Object source) {
    return new ListShopCartHolder_ViewBinding<>(target, finder, source);
  }
}
