/*
 * Butter Knife entry point that, for this fragment and a view source, returns the binding that
 * fills and later clears its view fields.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoritePostFragment_ViewBinder implements ViewBinder<FavoritePostFragment> {
  @Override public Unbinder bind(Finder finder, FavoritePostFragment target, Object source) {
    return new FavoritePostFragment_ViewBinding<>(target, finder, source);
  }
}
