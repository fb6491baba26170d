/*
 * bind creates a TaskListHeader_ViewBinding for the holder and returns it as the Unbinder that
 * later releases its views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskListHeader_ViewBinder implements ViewBinder<TaskListHeader> {
  @Override public Unbinder bind(Finder finder, TaskListHeader target, Object source) {
    return new TaskListHeader_ViewBinding<>(target, finder, source);
  }
}
