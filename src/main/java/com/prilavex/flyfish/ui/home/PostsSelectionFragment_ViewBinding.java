/*
 * Connects a PostsSelectionFragment to its SwipeToLoadLayout and RecyclerView, found by the list
 * ids in source with their types checked. The binding keeps the fragment until unbind.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class PostsSelectionFragment_ViewBinding<T extends PostsSelectionFragment> implements Unbinder {
  protected T target;

  public PostsSelectionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulls both views and then target; calling again throws because target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
