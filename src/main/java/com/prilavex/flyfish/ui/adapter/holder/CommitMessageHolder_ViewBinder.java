/*
 * Tied to CommitMessageHolder, bind wraps the target, finder and source in a new
 * CommitMessageHolder_ViewBinding, which acts as the Unbinder.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommitMessageHolder_ViewBinder implements ViewBinder<CommitMessageHolder> {
  @Override public Unbinder bind(Finder finder, CommitMessageHolder target, Object source) {
    return new CommitMessageHolder_ViewBinding<>(target, finder, source);
  }
}
