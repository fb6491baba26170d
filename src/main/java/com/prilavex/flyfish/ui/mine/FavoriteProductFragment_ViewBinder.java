/*
 * Butter Knife entry point that returns the binding which fills and later clears this fragment's
 * view fields.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoriteProductFragment_ViewBinder implements ViewBinder<FavoriteProductFragment> {
  @Override public Unbinder bind(Finder finder, FavoriteProductFragment target, Object source) {
    return new FavoriteProductFragment_ViewBinding<>(target, finder, source);
  }
}
