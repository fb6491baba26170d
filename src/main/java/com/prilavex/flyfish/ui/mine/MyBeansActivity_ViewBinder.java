/*
 * Supplies ButterKnife with a MyBeansActivity_ViewBinding built for the given activity and view
 * source.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyBeansActivity_ViewBinder implements ViewBinder<MyBeansActivity> {
  @Override
  public Unbinder bind(Finder finder, MyBeansActivity target, Object source) {
    return new MyBeansActivity_ViewBinding<>(target, finder, source);
  }
}
