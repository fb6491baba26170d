/*
 * Returns an Unbinder for a ListOrderHolder by building a ListOrderHolder_ViewBinding, which
 * assigns all of its order views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListOrderHolder_ViewBinder implements ViewBinder<ListOrderHolder> {
  @Override
  public Unbinder bind(Finder finder, ListOrderHolder target, Object source) {
    return new ListOrderHolder_ViewBinding<>(target, finder, source);
  }
}
