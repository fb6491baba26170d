/*
 * Creates a PostsListActivity_ViewBinding, which binds the views of the given list activity from
 * source.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsListActivity_ViewBinder implements ViewBinder<PostsListActivity> {
  @Override
  public Unbinder bind(Finder finder, PostsListActivity target, Object source) {
    return new PostsListActivity_ViewBinding<>(target, finder, source);
  }
}
