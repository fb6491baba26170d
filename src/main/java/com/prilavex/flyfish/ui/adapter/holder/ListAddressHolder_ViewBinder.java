/*
 * Gives ButterKnife a factory for ListAddressHolder: bind returns a ListAddressHolder_ViewBinding
 * that does the view lookups.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListAddressHolder_ViewBinder implements ViewBinder<ListAddressHolder> {
  @Override
  public Unbinder bind(Finder finder, ListAddressHolder target, Object source) {
    return new ListAddressHolder_ViewBinding<>(target, finder, source);
  }
}
