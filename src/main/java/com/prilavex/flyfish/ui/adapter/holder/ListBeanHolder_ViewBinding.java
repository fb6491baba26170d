/*
 * ButterKnife binding for ListBeanHolder. It assigns the title, time and count TextViews by id,
 * and a missing id fails at bind time. unbind sets those fields back to null.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ListBeanHolder_ViewBinding<T extends ListBeanHolder> implements Unbinder {
  protected T target;

  public ListBeanHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChangedCount = finder.findRequiredViewAsType(source, R.id.tv_changed_count, "field 'tvChangedCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvChangedCount = null;

    this.target = null;
  }
}
