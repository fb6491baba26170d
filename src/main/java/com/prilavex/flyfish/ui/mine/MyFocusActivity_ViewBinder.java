/*
 * Creates a MyFocusActivity_ViewBinding for the target and returns it, so the caller can later
 * unbind through it.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFocusActivity_ViewBinder implements ViewBinder<MyFocusActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFocusActivity target, Object source) {
    return new MyFocusActivity_ViewBinding<>(target, finder, source);
  }
}
