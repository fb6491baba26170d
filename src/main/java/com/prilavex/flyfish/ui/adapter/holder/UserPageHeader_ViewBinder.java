/*
 * Creates a UserPageHeader_ViewBinding for a header holder and returns it as the Unbinder the
 * caller later uses to release the bound views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserPageHeader_ViewBinder implements ViewBinder<UserPageHeader> {
  @Override
  public Unbinder bind(Finder finder, UserPageHeader target, Object source) {
    return new UserPageHeader_ViewBinding<>(target, finder, source);
  }
}
