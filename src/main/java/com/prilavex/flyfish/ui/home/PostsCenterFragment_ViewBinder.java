/*
 * Binds a PostsCenterFragment's views through a new PostsCenterFragment_ViewBinding built from the
 * target, finder and source; the returned Unbinder undoes it.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsCenterFragment_ViewBinder implements ViewBinder<PostsCenterFragment> {
    @Override public Unbinder bind(Finder finder, PostsCenterFragment target, Object source) {
        return new PostsCenterFragment_ViewBinding<>(target, finder, source);
    }
}
