/*
 * Gives ButterKnife a ListRaceHolder_ViewBinding that finds the race card's views in source when
 * binding starts.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListRaceHolder_ViewBinder implements ViewBinder<ListRaceHolder> {
  @Override public Unbinder bind(Finder finder, ListRaceHolder target, Object source) {
    return new ListRaceHolder_ViewBinding<>(target, finder, source);
  }
}
