/*
 * Wires FisherRewardActivity's views. The constructor finds the coupon, beans and cash buttons as
 * ImageViews and stores them on the activity. Clicks on these three and on the more button go to
 * btnClicked. unbind clears the three fields and all four listeners, and throws if called again.
 */
package com.prilavex.flyfish.ui.sso;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class FisherRewardActivity_ViewBinding<T extends FisherRewardActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach its listener; the more
   * button is held only here.
   */
  private View view2131230814;

  private View view2131230795;

  private View view2131230803;

  private View view2131230853;

  public FisherRewardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks btn_coupon, and its description
    // names the field and method involved.
    view = finder.findRequiredView(source, R.id.btn_coupon, "field 'btnCoupon' and method 'btnClicked'");
    target.btnCoupon = finder.castView(view, R.id.btn_coupon, "field 'btnCoupon'", ImageView.class);
    view2131230814 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before passing the
    // view to btnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_beans, "field 'btnBeans' and method 'btnClicked'");
    target.btnBeans = finder.castView(view, R.id.btn_beans, "field 'btnBeans'", ImageView.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'btnClicked'");
    target.btnCash = finder.castView(view, R.id.btn_cash, "field 'btnCash'", ImageView.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // The activity has no field for the more button, so only its listener is bound.
    view = finder.findRequiredView(source, R.id.btn_more, "method 'btnClicked'");
    view2131230853 = view;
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
    // target is nulled at the end of the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCoupon = null;
    target.btnBeans = null;
    target.btnCash = null;

    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;

    this.target = null;
  }
}
