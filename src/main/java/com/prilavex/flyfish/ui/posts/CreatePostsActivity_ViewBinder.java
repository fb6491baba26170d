/*
 * Creates a CreatePostsActivity_ViewBinding for the target; callers keep the returned Unbinder to
 * release the bindings later.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreatePostsActivity_ViewBinder implements ViewBinder<CreatePostsActivity> {
  @Override
  public Unbinder bind(Finder finder, CreatePostsActivity target, Object source) {
    return new CreatePostsActivity_ViewBinding<>(target, finder, source);
  }
}
