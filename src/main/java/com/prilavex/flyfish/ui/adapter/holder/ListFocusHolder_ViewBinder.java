/*
 * Returns an Unbinder for a ListFocusHolder by building a ListFocusHolder_ViewBinding, which finds
 * the holder's views in the source.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListFocusHolder_ViewBinder implements ViewBinder<ListFocusHolder> {
  @Override
  public Unbinder bind(Finder finder, ListFocusHolder target, Object source) {
    return new ListFocusHolder_ViewBinding<>(target, finder, source);
  }
}
