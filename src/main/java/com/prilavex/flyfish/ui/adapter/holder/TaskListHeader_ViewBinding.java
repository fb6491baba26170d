/*
 * Looks up the icon ImageView in the source view and stores it on the holder; unbind clears that
 * field and the target.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class TaskListHeader_ViewBinding<T extends TaskListHeader> implements Unbinder {
  protected T target;

  public TaskListHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;

    this.target = null;
  }
}
