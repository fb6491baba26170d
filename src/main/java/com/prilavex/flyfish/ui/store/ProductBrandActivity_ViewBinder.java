/*
 * Connects ProductBrandActivity to its views by returning a new ProductBrandActivity_ViewBinding,
 * which serves as the Unbinder.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class ProductBrandActivity_ViewBinder implements ViewBinder<ProductBrandActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductBrandActivity target, Object source) {
    return new ProductBrandActivity_ViewBinding<>(target, finder, source);
  }
}
