/*
 * Connects ResetPasswordActivity to its layout. Four views are looked up by id into the activity's
 * fields, and btn_vcode, btn_confirm and btn_back get debouncing listeners that forward to
 * target.btnClicked. Those three views are kept here so unbind can remove the listeners after
 * nulling the fields. Nulling target last makes a second unbind throw IllegalStateException.
 */
package com.prilavex.flyfish.ui.sso;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  private View btnVcodeView;

  private View btnConfirmView;

  private View btnBackView;

  public ResetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with the quoted description, at bind time rather
    // than on first use.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etVcode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    // One lookup serves both the btnGetCode field and the listener.
    view = finder.findRequiredView(source, R.id.btn_vcode, "field 'btnGetCode' and method 'btnClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_vcode, "field 'btnGetCode'", TextView.class);
    btnVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // No activity field exists for btn_confirm or btn_back; only the listener needs them.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'btnClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'btnClicked'");
    btnBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.etVcode = null;
    target.btnGetCode = null;

    // Detaches before dropping references, since these fields are the only handle left on the
    // views.
    btnVcodeView.setOnClickListener(null);
    btnVcodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
