/*
 * Gives ButterKnife a ListPostTopHolder_ViewBinding that finds the compact row's four views in
 * source when binding starts.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListPostTopHolder_ViewBinder implements ViewBinder<ListPostTopHolder> {
  @Override public Unbinder bind(Finder finder, ListPostTopHolder target, Object source) {
    return new ListPostTopHolder_ViewBinding<>(target, finder, source);
  }
}
