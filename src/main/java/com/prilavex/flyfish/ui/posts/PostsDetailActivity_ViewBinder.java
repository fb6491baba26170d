/*
 * Creates a PostsDetailActivity_ViewBinding, which binds the views of the given activity from
 * source.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostsDetailActivity_ViewBinder implements ViewBinder<PostsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PostsDetailActivity target, Object source) {
    return new PostsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
