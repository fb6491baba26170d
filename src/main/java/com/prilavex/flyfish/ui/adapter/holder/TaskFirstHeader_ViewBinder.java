/*
 * Gives the binder a factory: bind builds a TaskFirstHeader_ViewBinding, whose unbind later
 * releases the holder's views.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskFirstHeader_ViewBinder implements ViewBinder<TaskFirstHeader> {
  @Override public Unbinder bind(Finder finder, TaskFirstHeader target, Object source) {
    return new TaskFirstHeader_ViewBinding<>(target, finder, source);
  }
}
