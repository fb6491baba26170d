/*
 * Looks up the refresh layout, list, empty view and add button in the source view tree, stores
 * them into the activity's fields and routes button clicks to btnClicked; unbind reverses all of
 * it.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;

public class MyPostActivity_ViewBinding<T extends MyPostActivity> implements Unbinder {
  protected T target;

  private View view2131230789;

  public MyPostActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_add_posts, "method 'btnClicked'");
    view2131230789 = view;
    // DebouncingOnClickListener drops clicks arriving too soon after an accepted one, so a quick
    // double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.btnClicked(p0);
        }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llEmpty = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // activity reachable.
    view2131230789.setOnClickListener(null);
    view2131230789 = null;

    this.target = null;
  }
}
