/*
 * Connects RegisterActivity to its layout. The constructor finds five views into the activity's
 * fields and wires btn_vcode, btn_confirm and btn_back to target.btnClicked through debouncing
 * listeners, keeping those three views so unbind can detach them. unbind clears the fields,
 * removes the listeners and nulls target, so a repeated call throws IllegalStateException.
 */
package com.prilavex.flyfish.ui.sso;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View btnVcodeView;

  private View btnConfirmView;

  private View btnBackView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description if the layout lacks the id or the view has
    // another type.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etVcode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    target.etRcode = finder.findRequiredViewAsType(source, R.id.et_rcode, "field 'etRcode'", EditText.class);
    // The same view backs both the btnGetCode field and the click listener.
    view = finder.findRequiredView(source, R.id.btn_vcode, "field 'btnGetCode' and method 'btnClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_vcode, "field 'btnGetCode'", TextView.class);
    btnVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // btn_confirm and btn_back have no activity field; only the listener needs them.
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
    target.etRcode = null;
    target.btnGetCode = null;

    // Listeners go before the references, which are the only way back to these views.
    btnVcodeView.setOnClickListener(null);
    btnVcodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    this.target = null;
  }
}
