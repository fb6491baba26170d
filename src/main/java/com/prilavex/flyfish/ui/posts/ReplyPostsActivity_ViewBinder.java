/*
 * Butter Knife entry point whose bind creates a ReplyPostsActivity_ViewBinding to wire the
 * activity's views and clicks.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReplyPostsActivity_ViewBinder implements ViewBinder<ReplyPostsActivity> {
  @Override
  public Unbinder bind(Finder finder, ReplyPostsActivity target, Object source) {
    return new ReplyPostsActivity_ViewBinding<>(target, finder, source);
  }
}
