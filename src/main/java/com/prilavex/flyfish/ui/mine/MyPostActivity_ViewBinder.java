/*
 * Entry point ButterKnife uses to bind MyPostActivity; it only creates the
 * MyPostActivity_ViewBinding that does the work.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPostActivity_ViewBinder implements ViewBinder<MyPostActivity> {
  @Override public Unbinder bind(Finder finder, MyPostActivity target, Object source) {
    return new MyPostActivity_ViewBinding<>(target, finder, source);
  }
}
