/*
 * Entry point through which Butter Knife binds a BlockProductHolder: bind only creates the binding
 * for the holder's views, and the returned Unbinder later releases them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlockProductHolder_ViewBinder implements ViewBinder<BlockProductHolder> {
  @Override
  public Unbinder bind(Finder finder, BlockProductHolder target, Object source) {
    return new BlockProductHolder_ViewBinding<>(target, finder, source);
  }
}
