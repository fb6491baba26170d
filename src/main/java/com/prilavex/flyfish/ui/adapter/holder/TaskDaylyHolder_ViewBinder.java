/*
 * Butter Knife binder for TaskDaylyHolder: bind returns a new TaskDaylyHolder_ViewBinding, which
 * fills the views and later clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskDaylyHolder_ViewBinder implements ViewBinder<TaskDaylyHolder> {
  @Override public Unbinder bind(Finder finder, TaskDaylyHolder target, Object source) {
    return new TaskDaylyHolder_ViewBinding<>(target, finder, source);
  }
}
