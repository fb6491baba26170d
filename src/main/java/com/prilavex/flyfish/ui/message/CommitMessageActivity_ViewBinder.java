/*
 * Builds the CommitMessageActivity_ViewBinding that binds a CommitMessageActivity's views and
 * hands it back as the Unbinder.
 */
package com.prilavex.flyfish.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommitMessageActivity_ViewBinder implements ViewBinder<CommitMessageActivity> {
  @Override public Unbinder bind(Finder finder, CommitMessageActivity target, Object source) {
    return new CommitMessageActivity_ViewBinding<>(target, finder, source);
  }
}
