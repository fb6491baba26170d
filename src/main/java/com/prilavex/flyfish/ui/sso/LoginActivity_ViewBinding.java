/*
 * Connects LoginActivity to its inflated layout. The constructor finds each view by id in source
 * through Finder and stores seven of them in the activity's fields. It gives six clickable views a
 * DebouncingOnClickListener that forwards to target.btnClicked, and keeps those six here so unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.prilavex.flyfish.ui.sso;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here because three of these buttons have no field on the activity, yet unbind must still
   * remove their listeners.
   */
  private View btnVcodeView;

  private View btnLoginTypeView;

  private View btnResetPwdView;

  private View btnLoginView;

  private View btnRegisterView;

  private View btnBackView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description when the id is missing or the view
    // has another type, so a layout change shows up at bind time.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llCode = finder.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etVcode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    // Looked up once as a plain View for the listener, then cast for the btnGetCode field; both
    // refer to the same view.
    view = finder.findRequiredView(source, R.id.btn_vcode, "field 'btnGetCode' and method 'btnClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_vcode, "field 'btnGetCode'", TextView.class);
    btnVcodeView = view;
    // Butter Knife's debouncing listener ignores a click that follows another too closely, so a
    // double tap reaches btnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_type, "field 'btnLoginType' and method 'btnClicked'");
    target.btnLoginType = finder.castView(view, R.id.btn_login_type, "field 'btnLoginType'", TextView.class);
    btnLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "field 'btnResetPwd' and method 'btnClicked'");
    target.btnResetPwd = finder.castView(view, R.id.btn_reset_pwd, "field 'btnResetPwd'", TextView.class);
    btnResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // btn_login, btn_register and btn_back only get listeners; btnClicked tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'btnClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'btnClicked'");
    btnRegisterView = view;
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
    target.llCode = null;
    target.etVcode = null;
    target.btnGetCode = null;
    target.btnLoginType = null;
    target.btnResetPwd = null;

    // Listeners are removed before the references are dropped, since afterwards unbind could no
    // longer reach these views.
    btnVcodeView.setOnClickListener(null);
    btnVcodeView = null;
    btnLoginTypeView.setOnClickListener(null);
    btnLoginTypeView = null;
    btnResetPwdView.setOnClickListener(null);
    btnResetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // Clearing target last makes a later unbind call throw IllegalStateException instead of
    // touching the views again.
    this.target = null;
  }
}
