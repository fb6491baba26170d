/*
 * Finds the five views of a TaskListHolder by resource id in the given source and stores them in
 * the holder's fields, then nulls those fields on unbind. Lookups fail if an id is absent or a
 * view has the wrong class.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.MySliderView;

public class TaskListHolder_ViewBinding<T extends TaskListHolder> implements Unbinder {
  protected T target;

  public TaskListHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mySlider = finder.findRequiredViewAsType(source, R.id.my_slider, "field 'mySlider'", MySliderView.class);
    target.btnAction = finder.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared only at the end of unbind, so a second call throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvLevel = null;
    target.tvRemark = null;
    target.mySlider = null;
    target.btnAction = null;

    this.target = null;
  }
}
