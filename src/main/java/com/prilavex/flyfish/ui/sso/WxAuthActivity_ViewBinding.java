/*
 * Binds WxAuthActivity to its layout. The constructor looks up btn_back, pl_content and
 * btn_wx_auth from source, assigns the two fields and sends both button clicks to btnClicked.
 * unbind reverses all of this exactly once.
 */
package com.prilavex.flyfish.ui.sso;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ProportionLayout;

public class WxAuthActivity_ViewBinding<T extends WxAuthActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  protected T target;

  private View btnBackView;

  private View btnWxAuthView;

  public WxAuthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // btn_back is both a field and a click target, so one lookup serves both; the description
    // string names them in the error raised if the id is absent.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'btnClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap cannot start authorization twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.plContent = finder.findRequiredViewAsType(source, R.id.pl_content, "field 'plContent'", ProportionLayout.class);
    // btn_wx_auth has no field in the activity; only its view reference is kept here, so unbind
    // can remove the listener.
    view = finder.findRequiredView(source, R.id.btn_wx_auth, "method 'btnClicked'");
    btnWxAuthView = view;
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

    // Fields are cleared before the listeners are detached; btnBackView and btnWxAuthView must
    // still be non-null at this point.
    target.btnBack = null;
    target.plContent = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnWxAuthView.setOnClickListener(null);
    btnWxAuthView = null;

    this.target = null;
  }
}
