/*
 * Hands Butter Knife a StoreCategoryFragment_ViewBinding for a StoreCategoryFragment target; that
 * constructor looks up the fragment's three views.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreCategoryFragment_ViewBinder implements ViewBinder<StoreCategoryFragment> {
  @Override public Unbinder bind(Finder finder, StoreCategoryFragment target, Object source) {
    return new StoreCategoryFragment_ViewBinding<>(target, finder, source);
  }
}
