/*
 * Wires AlipayAuthActivity's views: the constructor fills btnBack and plContent from the source
 * and routes clicks on the back and auth buttons to btnClicked. unbind reverses all of this and
 * works only once.
 */
package com.prilavex.flyfish.ui.sso;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ProportionLayout;

public class AlipayAuthActivity_ViewBinding<T extends AlipayAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button view so unbind can detach its click listener.
   */
  private View view2131230794;

  /**
   * Holds the auth button view so unbind can detach its listener; the activity keeps no field for
   * this button.
   */
  private View view2131230945;

  public AlipayAuthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the view, naming the field and
    // method in its error.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'btnClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230794 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before calling
    // btnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.plContent = finder.findRequiredViewAsType(source, R.id.pl_content, "field 'plContent'", ProportionLayout.class);
    view = finder.findRequiredView(source, R.id.btn_wx_auth, "method 'btnClicked'");
    view2131230945 = view;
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

    target.btnBack = null;
    target.plContent = null;

    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;

    this.target = null;
  }
}
