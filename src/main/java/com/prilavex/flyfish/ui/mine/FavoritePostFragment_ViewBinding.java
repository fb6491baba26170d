/*
 * Assigns the fragment's refresh layout, list and empty-text view by id from the given source,
 * each looked up as required and cast to its type. unbind sets all three back to null.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;

public class FavoritePostFragment_ViewBinding<T extends FavoritePostFragment> implements Unbinder {
  protected T target;

  public FavoritePostFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding works only once: the first call clears target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
