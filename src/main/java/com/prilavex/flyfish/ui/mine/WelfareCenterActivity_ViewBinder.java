/*
 * Creates the WelfareCenterActivity_ViewBinding that binds the activity's views from source, and
 * returns it so they can later be unbound.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WelfareCenterActivity_ViewBinder implements ViewBinder<WelfareCenterActivity> {
  @Override public Unbinder bind(Finder finder, WelfareCenterActivity target, Object source) {
    return new WelfareCenterActivity_ViewBinding<>(target, finder, source);
  }
}
