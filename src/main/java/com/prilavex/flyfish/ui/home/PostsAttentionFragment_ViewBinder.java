/*
 * Binds a PostsAttentionFragment's views by creating a PostsAttentionFragment_ViewBinding from the
 * target, finder and source; the returned Unbinder releases them.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsAttentionFragment_ViewBinder implements ViewBinder<PostsAttentionFragment> {
    @Override public Unbinder bind(Finder finder, PostsAttentionFragment target, Object source) {
        return new PostsAttentionFragment_ViewBinding<>(target, finder, source);
    }
}
