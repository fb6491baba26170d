/*
 * Assigns MyAddressActivity's refresh layout and recycler view fields from their ids. Clicks on
 * the add and self-pick buttons go to btnClicked through debouncing listeners. unbind undoes every
 * step.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the add button's listener.
   */
  private View view2131230784;

  private View view2131230898;

  public MyAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view2131230784 = finder.findRequiredView(source, R.id.btn_add, "method 'btnClicked'");
    view2131230784.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClicked(view);
      }
    });
    view2131230898 = finder.findRequiredView(source, R.id.btn_self_pick, "method 'btnClicked'");
    view2131230898.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;

    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;

    // Clearing target marks this binding as used up.
    this.target = null;
  }
}
