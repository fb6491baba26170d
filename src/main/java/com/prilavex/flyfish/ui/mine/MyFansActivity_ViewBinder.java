/*
 * Creates a MyFansActivity_ViewBinding for the target and returns it, so the caller can later
 * unbind through it.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFansActivity_ViewBinder implements ViewBinder<MyFansActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFansActivity target, Object source) {
    return new MyFansActivity_ViewBinding<>(target, finder, source);
  }
}
