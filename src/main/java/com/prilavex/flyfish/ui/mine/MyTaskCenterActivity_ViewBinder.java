/*
 * Entry point ButterKnife uses to bind MyTaskCenterActivity; it only constructs a
 * MyTaskCenterActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTaskCenterActivity_ViewBinder implements ViewBinder<MyTaskCenterActivity> {
  @Override public Unbinder bind(Finder finder, MyTaskCenterActivity target, Object source) {
    return new MyTaskCenterActivity_ViewBinding<>(target, finder, source);
  }
}
