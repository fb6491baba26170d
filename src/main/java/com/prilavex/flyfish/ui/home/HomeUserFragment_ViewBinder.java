/*
 * Butter Knife ViewBinder for HomeUserFragment: each bind call returns a new
 * HomeUserFragment_ViewBinding built from the target, finder and source, serving as its Unbinder.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeUserFragment_ViewBinder implements ViewBinder<HomeUserFragment> {
  @Override public Unbinder bind(Finder finder, HomeUserFragment target, Object source) {
    return new HomeUserFragment_ViewBinding<>(target, finder, source);
  }
}
