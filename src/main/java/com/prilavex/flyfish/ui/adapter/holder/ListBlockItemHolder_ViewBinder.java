/*
 * Gives ButterKnife a factory for ListBlockItemHolder: bind returns a
 * ListBlockItemHolder_ViewBinding with the looked-up views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListBlockItemHolder_ViewBinder implements ViewBinder<ListBlockItemHolder> {
  @Override
  public Unbinder bind(Finder finder, ListBlockItemHolder target, Object source) {
    return new ListBlockItemHolder_ViewBinding<>(target, finder, source);
  }
}
