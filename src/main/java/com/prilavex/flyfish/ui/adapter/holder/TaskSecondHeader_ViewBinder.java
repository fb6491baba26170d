/*
 * bind creates a TaskSecondHeader_ViewBinding for the holder and returns it as the Unbinder that
 * later releases its views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskSecondHeader_ViewBinder implements ViewBinder<TaskSecondHeader> {
  @Override public Unbinder bind(Finder finder, TaskSecondHeader target, Object source) {
    return new TaskSecondHeader_ViewBinding<>(target, finder, source);
  }
}
