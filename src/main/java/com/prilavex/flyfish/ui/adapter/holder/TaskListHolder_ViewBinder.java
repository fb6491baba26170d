/*
 * bind creates a TaskListHolder_ViewBinding for the holder and returns it as the Unbinder that
 * later releases its views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskListHolder_ViewBinder implements ViewBinder<TaskListHolder> {
  @Override public Unbinder bind(Finder finder, TaskListHolder target, Object source) {
    return new TaskListHolder_ViewBinding<>(target, finder, source);
  }
}
