/*
 * Lets Butter Knife bind a HomePostsHeader by returning a HomePostsHeader_ViewBinding for the
 * target and source.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePostsHeader_ViewBinder implements ViewBinder<HomePostsHeader> {
  @Override
  public Unbinder bind(Finder finder, HomePostsHeader target, Object source) {
    return new HomePostsHeader_ViewBinding<>(target, finder, source);
  }
}
