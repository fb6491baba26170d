/*
 * Binds a ListFansHolder by creating a ListFansHolder_ViewBinding, which fills the view fields;
 * the returned Unbinder clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListFansHolder_ViewBinder implements ViewBinder<ListFansHolder> {
  @Override
  public Unbinder bind(Finder finder, ListFansHolder target, Object source) {
    return new ListFansHolder_ViewBinding<>(target, finder, source);
  }
}
