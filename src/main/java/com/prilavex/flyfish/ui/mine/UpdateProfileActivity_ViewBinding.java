/*
 * Connects UpdateProfileActivity to its layout views. The constructor looks up five display views
 * and assigns them straight to the activity's fields. It then looks up six clickable rows and
 * routes each one's clicks to the activity's single btnClicked method, so that method must tell
 * the rows apart by the view it receives. The binding keeps its own references to those six rows
 * so that unbind can later detach their listeners. Call unbind exactly once per binding: a second
 * call fails.
 */
package com.prilavex.flyfish.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the bound activity until unbind clears it. A null target marks a binding that has already
 * been released.
 */
public class UpdateProfileActivity_ViewBinding<T extends UpdateProfileActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this row's click listener. The other five row fields below
   * serve the same purpose.
   */
  private View view2131230935;

  private View view2131230936;

  private View view2131230934;

  private View view2131230933;

  private View view2131230931;

  private View view2131230938;

  public UpdateProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from the source or the view has the wrong
    // type, so binding never leaves a field silently null.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // The same local variable is reused for each clickable row. The copy stored in the field is
    // what unbind relies on.
    view = finder.findRequiredView(source, R.id.btn_user_icon, "method 'btnClicked'");
    view2131230935 = view;
    // The debouncing listener drops clicks that arrive too quickly one after another, so a double
    // tap does not call btnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_name, "method 'btnClicked'");
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_gender, "method 'btnClicked'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_fish_life, "method 'btnClicked'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_birthday, "method 'btnClicked'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_sign, "method 'btnClicked'");
    view2131230938 = view;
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
    // Guards against a repeated unbind, which would otherwise dereference the row fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvSign = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // anonymous classes that point back to the activity.
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;

    this.target = null;
  }
}
