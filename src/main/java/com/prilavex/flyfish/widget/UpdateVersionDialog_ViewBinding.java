/*
 * Looks up the dialog's views in the given source, assigns tvContent, btnCommit and rellayForce,
 * and routes clicks on the commit, force-commit and cancel buttons to the dialog's click method.
 * Each clicked view is kept in a field so unbind can detach its listener afterwards and clear the
 * target's fields.
 */
package com.prilavex.flyfish.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class UpdateVersionDialog_ViewBinding<T extends UpdateVersionDialog> implements Unbinder {
  protected T target;

  private View view2131230987;

  private View view2131231070;

  private View view2131230952;

  public UpdateVersionDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is absent from the source layout.
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // commit_btn is looked up once and serves both as the btnCommit field and as a click source.
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = finder.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230987 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeats,
    // before reaching click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rellayForce = finder.findRequiredViewAsType(source, R.id.force_rellay, "field 'rellayForce'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.force_commit_btn, "method 'click'");
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.btnCommit = null;
    target.rellayForce = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the dialog.
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;

    this.target = null;
  }
}
