/*
 * Fills the title, intro and action-button fields of a TaskDaylyHolder from the source, failing
 * with the field's name if an id is missing or has another type; unbind nulls them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class TaskDaylyHolder_ViewBinding<T extends TaskDaylyHolder> implements Unbinder {
  protected T target;

  public TaskDaylyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These ids must match TaskDaylyHolder's @BindView annotations.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.btnAction = finder.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvIntro = null;
    target.btnAction = null;

    this.target = null;
  }
}
