/*
 * Gives ButterKnife a factory for ListBeanHolder: bind returns a ListBeanHolder_ViewBinding
 * holding the looked-up views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListBeanHolder_ViewBinder implements ViewBinder<ListBeanHolder> {
  @Override
  public Unbinder bind(Finder finder, ListBeanHolder target, Object source) {
    return new ListBeanHolder_ViewBinding<>(target, finder, source);
  }
}
