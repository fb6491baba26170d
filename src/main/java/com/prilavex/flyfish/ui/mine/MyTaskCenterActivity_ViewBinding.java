/*
 * Stores the list_recyclerview RecyclerView found in the source in the activity's recyclerView
 * field; unbind nulls it and the target, making a second unbind throw.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class MyTaskCenterActivity_ViewBinding<T extends MyTaskCenterActivity> implements Unbinder {
  protected T target;

  public MyTaskCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookup: a layout without list_recyclerview makes construction fail.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
