/*
 * Returns an Unbinder for a ListMessageHolder by building a ListMessageHolder_ViewBinding, which
 * finds its time, title and content views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListMessageHolder_ViewBinder implements ViewBinder<ListMessageHolder> {
  @Override
  public Unbinder bind(Finder finder, ListMessageHolder target, Object source) {
    return new ListMessageHolder_ViewBinding<>(target, finder, source);
  }
}
