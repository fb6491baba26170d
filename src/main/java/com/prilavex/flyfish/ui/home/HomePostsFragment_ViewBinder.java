/*
 * Binds a HomePostsFragment by constructing its binding, which is returned as the Unbinder used
 * later to release the views.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePostsFragment_ViewBinder implements ViewBinder<HomePostsFragment> {
    @Override
    public Unbinder bind(Finder finder, HomePostsFragment target, Object source) {
        return new HomePostsFragment_ViewBinding<>(target, finder, source);
    }
}
