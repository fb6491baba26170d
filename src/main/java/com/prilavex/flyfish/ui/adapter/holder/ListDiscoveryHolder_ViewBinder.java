/*
 * Binds a ListDiscoveryHolder by creating a ListDiscoveryHolder_ViewBinding, which fills the view
 * fields; the returned Unbinder clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListDiscoveryHolder_ViewBinder implements ViewBinder<ListDiscoveryHolder> {
  @Override
  public Unbinder bind(Finder finder, ListDiscoveryHolder target, Object source) {
    return new ListDiscoveryHolder_ViewBinding<>(target, finder, source);
  }
}
