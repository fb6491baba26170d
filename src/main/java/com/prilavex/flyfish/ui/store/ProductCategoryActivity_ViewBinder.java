/*
 * Connects ProductCategoryActivity to its views by returning a new
 * ProductCategoryActivity_ViewBinding, which serves as the Unbinder.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ProductCategoryActivity_ViewBinder implements ViewBinder<ProductCategoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductCategoryActivity target, Object source) {
    return new ProductCategoryActivity_ViewBinding<>(target, finder, source);
  }
}
