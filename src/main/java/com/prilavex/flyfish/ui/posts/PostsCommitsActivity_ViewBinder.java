/*
 * Creates the binding that wires PostsCommitsActivity's views and click handlers from a finder and
 * source.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsCommitsActivity_ViewBinder implements ViewBinder<PostsCommitsActivity> {
  @Override public Unbinder bind(Finder finder, PostsCommitsActivity target, Object source) {
    return new PostsCommitsActivity_ViewBinding<>(target, finder, source);
  }
}
