/*
 * Lets ButterKnife bind a UserPageActivity by creating a UserPageActivity_ViewBinding for the
 * given target, finder and source.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserPageActivity_ViewBinder
    implements ViewBinder<UserPageActivity> {
  @Override
  public Unbinder bind(Finder finder, UserPageActivity target, Object source) {
    return new UserPageActivity_ViewBinding<>(target, finder, source);
  }
}
