/*
 * Supplies BbsDetailHeader's view binding by handing target, finder and source to a new
 * BbsDetailHeader_ViewBinding.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BbsDetailHeader_ViewBinder implements ViewBinder<BbsDetailHeader> {
  @Override
  public Unbinder bind(final Finder finder, final BbsDetailHeader target, Object source) {
    return new BbsDetailHeader_ViewBinding<>(target, finder, source);
  }
}
