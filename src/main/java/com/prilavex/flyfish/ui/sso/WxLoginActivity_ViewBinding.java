/*
 * Binds WxLoginActivity to its layout. The constructor finds seven views for the activity's fields
 * and sets click listeners on five buttons: btn_vcode, btn_login, btn_wx_login, btn_phone_login
 * and btn_back. Each listener calls btnClicked with the clicked view, so the activity tells them
 * apart by id. unbind clears the fields and listeners and can run only once.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class WxLoginActivity_ViewBinding<T extends WxLoginActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  protected T target;

  /**
   * References to each clickable view are kept so unbind can detach their listeners, including
   * buttons the activity has no field for.
   */
  private View btnVcodeView;

  private View btnLoginView;

  private View btnWxLoginView;

  private View btnPhoneLoginView;

  private View btnBackView;

  public WxLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is not in the layout or
    // the view is not of the requested class.
    target.llValidate = finder.findRequiredViewAsType(source, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
    target.llWxAuth = finder.findRequiredViewAsType(source, R.id.ll_wx_auth, "field 'llWxAuth'", LinearLayout.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVcode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    // btn_vcode is both the btnGetCode field and a click target, so the view is found once and
    // then cast.
    view = finder.findRequiredView(source, R.id.btn_vcode, "field 'btnGetCode' and method 'btnClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_vcode, "field 'btnGetCode'", TextView.class);
    btnVcodeView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, which
    // keeps a double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvNickName = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // btn_login, btn_wx_login, btn_phone_login and btn_back get listeners only; the activity has
    // no field for them.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'btnClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx_login, "method 'btnClicked'");
    btnWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_phone_login, "method 'btnClicked'");
    btnPhoneLoginView = view;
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

    // Fields are cleared before the listeners, and each saved view must still be non-null for its
    // setOnClickListener(null) call.
    target.llValidate = null;
    target.llWxAuth = null;
    target.etPhone = null;
    target.etVcode = null;
    target.btnGetCode = null;
    target.ivIcon = null;
    target.tvNickName = null;

    btnVcodeView.setOnClickListener(null);
    btnVcodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnWxLoginView.setOnClickListener(null);
    btnWxLoginView = null;
    btnPhoneLoginView.setOnClickListener(null);
    btnPhoneLoginView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // Clearing target last makes the guard above reject any later unbind.
    this.target = null;
  }
}
