/*
 * Binds MyCashActivity's view fields and click handlers through a ButterKnife Finder, and clears
 * them on unbind. The constructor assigns the refresh layout, the list, the balance label, the
 * empty label and the remark banner to the activity. Clicks on the banner, btn_exchange and
 * btn_del go to btnClicked through debounced listeners. All three clickable views are kept so that
 * unbind can remove their listeners before it drops the target.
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

public class MyCashActivity_ViewBinding<T extends MyCashActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the remark banner view only so unbind can remove its click listener.
   */
  private View view2131558801;

  /**
   * Holds the btn_exchange view for unbind; the activity has no field for it.
   */
  private View view2131558652;

  /**
   * Holds the btn_del view for unbind; the activity has no field for it.
   */
  private View view2131558574;

  public MyCashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvMyCash = finder.findRequiredViewAsType(source, R.id.tv_my_cash, "field 'tvMyCash'", TextView.class);
    // tvEmpty is required here, and responseSuccess toggles it against the refresh layout.
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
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
    // btn_exchange is bound only for its click, which starts the exchange in btnClicked.
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'btnClicked'");
    view2131558652 = view;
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
    target.tvMyCash = null;
    target.tvEmpty = null;
    target.rlRemark = null;

    // Clearing all three listeners stops the views from calling back into the activity.
    view2131558801.setOnClickListener(null);
    view2131558801 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558574.setOnClickListener(null);
    view2131558574 = null;

    this.target = null;
  }
}
