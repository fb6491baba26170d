/*
 * Links ProductGroupInvitActivity to its layout. The constructor fills the tvTitle, tvLeft and
 * llUsers fields from source. It also gives btn_share, rl_group_intro and rl_product debounced
 * click listeners that all call btnClicked, which switches on the view id. A missing or wrongly
 * typed view makes the lookup throw. unbind nulls the fields, detaches the three listeners and
 * clears target, and calling it a second time throws.
 */
package com.prilavex.flyfish.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ProductGroupInvitActivity_ViewBinding<T extends ProductGroupInvitActivity> implements Unbinder {
  protected T target;

  /**
   * None of these three views is an activity field. They are kept only so unbind can remove their
   * listeners.
   */
  private View btnShareView;
  private View rlGroupIntroView;
  private View rlProductView;

  public ProductGroupInvitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llUsers = finder.findRequiredViewAsType(source, R.id.ll_users, "field 'llUsers'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_share, "method 'btnClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_intro, "method 'btnClicked'");
    rlGroupIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_product, "method 'btnClicked'");
    rlProductView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvLeft = null;
    target.llUsers = null;

    btnShareView.setOnClickListener(null);
    btnShareView = null;
    rlGroupIntroView.setOnClickListener(null);
    rlGroupIntroView = null;
    rlProductView.setOnClickListener(null);
    rlProductView = null;

    this.target = null;
  }
}
