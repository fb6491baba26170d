/*
 * Creates the binding that fills PostCommitHolder's eight view fields from the source and returns
 * the Unbinder that clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostCommitHolder_ViewBinder implements ViewBinder<PostCommitHolder> {
  @Override public Unbinder bind(Finder finder, PostCommitHolder target, Object source) {
    return new PostCommitHolder_ViewBinding<>(target, finder, source);
  }
}
