/*
 * Butter Knife binder for TaskCardHolder: bind returns a new TaskCardHolder_ViewBinding, which
 * fills the views and later clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskCardHolder_ViewBinder implements ViewBinder<TaskCardHolder> {
  @Override public Unbinder bind(Finder finder, TaskCardHolder target, Object source) {
    return new TaskCardHolder_ViewBinding<>(target, finder, source);
  }
}
