/*
 * Assigns StoreCategoryFragment's refreshLayout, recyclerView and tvEmpty from the source view and
 * nulls them on unbind. There are no click listeners, so the target reference is the only state
 * kept. A second unbind finds it null and throws IllegalStateException.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class StoreCategoryFragment_ViewBinding<T extends StoreCategoryFragment> implements Unbinder {
  protected T target;

  public StoreCategoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout without any of these ids fails during construction.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
