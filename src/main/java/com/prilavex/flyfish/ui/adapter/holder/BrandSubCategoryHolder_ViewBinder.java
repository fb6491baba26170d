/*
 * Entry point through which Butter Knife binds a BrandSubCategoryHolder: bind creates the binding
 * for its views, and the returned Unbinder releases them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandSubCategoryHolder_ViewBinder implements ViewBinder<BrandSubCategoryHolder> {
  @Override
  public Unbinder bind(Finder finder, BrandSubCategoryHolder target, Object source) {
    return new BrandSubCategoryHolder_ViewBinding<>(target, finder, source);
  }
}
