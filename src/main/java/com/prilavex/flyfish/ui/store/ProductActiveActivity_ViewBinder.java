/*
 * Binds a ProductActiveActivity by passing the finder and source to
 * ProductActiveActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.prilavex.flyfish.ui.store;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductActiveActivity_ViewBinder
  implements ViewBinder<ProductActiveActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductActiveActivity target, Object source) {
    return new ProductActiveActivity_ViewBinding<>(target, finder, source);
  }
}
