package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a MyFriendsActivity_ViewBinding for the target and returns it, so the caller can later
 * unbind through it.
 */
public final class MyFriendsActivity_ViewBinder implements ViewBinder<MyFriendsActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFriendsActivity target, Object source) {
    return new MyFriendsActivity_ViewBinding<>(target, finder, source);
  }
}
