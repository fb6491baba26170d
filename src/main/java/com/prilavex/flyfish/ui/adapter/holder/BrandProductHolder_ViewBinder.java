/*
 * Entry point through which Butter Knife binds a BrandProductHolder: bind creates the binding for
 * its views, and the returned Unbinder releases them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandProductHolder_ViewBinder implements ViewBinder<BrandProductHolder> {
  @Override
  public Unbinder bind(Finder finder, BrandProductHolder target, Object source) {
    return new BrandProductHolder_ViewBinding<>(target, finder, source);
  }
}
