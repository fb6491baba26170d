/*
 * Returns an Unbinder for a ListFriendHolder by building a ListFriendHolder_ViewBinding, which
 * assigns its three views from the source.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListFriendHolder_ViewBinder implements ViewBinder<ListFriendHolder> {
  @Override
  public Unbinder bind(Finder finder, ListFriendHolder target, Object source) {
    return new ListFriendHolder_ViewBinding<>(target, finder, source);
  }
}
