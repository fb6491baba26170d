/*
 * Binds MyBeansActivity's view fields and click handlers through a ButterKnife Finder, and clears
 * them on unbind. The constructor looks up each required view and assigns the refresh layout, the
 * list, the total label and the remark banner to the activity. Clicks on the banner and on btn_del
 * go to btnClicked through debounced listeners. Both clickable views are kept so that unbind can
 * remove their listeners.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class MyBeansActivity_ViewBinding<T extends MyBeansActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the remark banner view only so unbind can remove its click listener.
   */
  private View view2131558801;

  /**
   * Holds the btn_del view for unbind; the activity has no field for it.
   */
  private View view2131558574;

  public MyBeansActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Looked up once and used both as the rlRemark field and as a click target.
    view = finder.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'btnClicked'");
    target.rlRemark = finder.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    view2131558801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_del, "method 'btnClicked'");
    view2131558574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotal = null;
    target.rlRemark = null;

    // Clearing the listeners stops the views from calling back into the activity.
    view2131558801.setOnClickListener(null);
    view2131558801 = null;
    view2131558574.setOnClickListener(null);
    view2131558574 = null;

    this.target = null;
  }
}
