/*
 * Connects ProductCommitsActivity to its views by returning a new
 * ProductCommitsActivity_ViewBinding, which serves as the Unbinder.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ProductCommitsActivity_ViewBinder implements ViewBinder<ProductCommitsActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductCommitsActivity target, Object source) {
    return new ProductCommitsActivity_ViewBinding<>(target, finder, source);
  }
}
