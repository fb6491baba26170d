/*
 * Butter Knife binder for StoreBrandHolder: bind returns a new StoreBrandHolder_ViewBinding, which
 * fills the holder's views and later clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreBrandHolder_ViewBinder implements ViewBinder<StoreBrandHolder> {
  @Override public Unbinder bind(Finder finder, StoreBrandHolder target, Object source) {
    return new StoreBrandHolder_ViewBinding<>(target, finder, source);
  }
}
