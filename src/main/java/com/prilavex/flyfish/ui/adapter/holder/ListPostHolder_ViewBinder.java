/*
 * Gives ButterKnife a ListPostHolder_ViewBinding for a holder, which finds all the holder's views
 * in source at once.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListPostHolder_ViewBinder implements ViewBinder<ListPostHolder> {
  @Override public Unbinder bind(Finder finder, ListPostHolder target, Object source) {
    return new ListPostHolder_ViewBinding<>(target, finder, source);
  }
}
