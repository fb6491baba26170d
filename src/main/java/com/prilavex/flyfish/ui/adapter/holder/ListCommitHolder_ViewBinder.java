/*
 * Binds a ListCommitHolder by creating a ListCommitHolder_ViewBinding, which fills the view
 * fields; the returned Unbinder clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListCommitHolder_ViewBinder implements ViewBinder<ListCommitHolder> {
  @Override
  public Unbinder bind(Finder finder, ListCommitHolder target, Object source) {
    return new ListCommitHolder_ViewBinding<>(target, finder, source);
  }
}
