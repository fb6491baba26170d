/*
 * Binds a RacePageFragment's BGARefreshLayout and RecyclerView by the shared list ids. It throws
 * at bind time when a view is missing or of the wrong type, and keeps the fragment for unbind.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class RacePageFragment_ViewBinding<T extends RacePageFragment> implements Unbinder {
  protected T target;

  public RacePageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // One use only: once both fields are cleared target becomes null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
