/*
 * Butter Knife entry point that returns the binding which fills this activity's views and wires
 * its city button.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FishLifeActivity_ViewBinder implements ViewBinder<FishLifeActivity> {
  @Override public Unbinder bind(Finder finder, FishLifeActivity target, Object source) {
    return new FishLifeActivity_ViewBinding<>(target, finder, source);
  }
}
