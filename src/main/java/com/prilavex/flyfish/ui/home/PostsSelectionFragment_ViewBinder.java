/*
 * Binds a PostsSelectionFragment's views by creating a PostsSelectionFragment_ViewBinding from the
 * target, finder and source; the returned Unbinder releases them.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsSelectionFragment_ViewBinder implements ViewBinder<PostsSelectionFragment> {
    @Override public Unbinder bind(Finder finder, PostsSelectionFragment target, Object source) {
        return new PostsSelectionFragment_ViewBinding<>(target, finder, source);
    }
}
