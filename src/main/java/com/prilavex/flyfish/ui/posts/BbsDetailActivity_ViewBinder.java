/*
 * Butter Knife binder entry: bind creates a BbsDetailActivity_ViewBinding for the given target,
 * finder and source.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BbsDetailActivity_ViewBinder implements ViewBinder<BbsDetailActivity> {
  @Override public Unbinder bind(Finder finder, BbsDetailActivity target, Object source) {
    return new BbsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
