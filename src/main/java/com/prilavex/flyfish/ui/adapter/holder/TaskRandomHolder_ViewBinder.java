/*
 * bind creates a TaskRandomHolder_ViewBinding for the holder and returns it as the Unbinder that
 * later releases its views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskRandomHolder_ViewBinder implements ViewBinder<TaskRandomHolder> {
  @Override public Unbinder bind(Finder finder, TaskRandomHolder target, Object source) {
    return new TaskRandomHolder_ViewBinding<>(target, finder, source);
  }
}
