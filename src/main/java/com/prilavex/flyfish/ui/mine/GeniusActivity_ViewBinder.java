/*
 * Gives ButterKnife a binding for GeniusActivity by creating a GeniusActivity_ViewBinding from the
 * target, finder and source.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GeniusActivity_ViewBinder implements ViewBinder<GeniusActivity> {
  @Override
  public Unbinder bind(Finder finder, GeniusActivity target, Object source) {
    return new GeniusActivity_ViewBinding<>(target, finder, source);
  }
}
