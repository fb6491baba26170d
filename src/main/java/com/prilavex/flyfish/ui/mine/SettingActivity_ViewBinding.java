/*
 * Connects SettingActivity's layout to its fields and click handler. The constructor finds each
 * required view, stores six display TextViews into the activity and attaches a debouncing click
 * listener to eight views. Every listener forwards to btnClicked, and the views are kept so unbind
 * can detach them. unbind reverses both steps and clears the target, so it may run only once per
 * binding.
 */
package com.prilavex.flyfish.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewMyRecommonder;
  private View viewLogout;
  private View viewMyAddress;
  private View viewProfile;
  private View viewCopy;
  private View viewAboutUs;
  private View viewClearCache;
  private View viewChangePhone;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // tv_my_recommonder is both a stored field and a click target, so it is found once, cast to
    // TextView and reused for the listener; findRequiredView fails with the description string if
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_my_recommonder, "field 'tvMyRecommonder' and method 'btnClicked'");
    target.tvMyRecommonder = finder.castView(view, R.id.tv_my_recommonder, "field 'tvMyRecommonder'", TextView.class);
    viewMyRecommonder = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run btnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvMyCode = finder.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBindWx = finder.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    target.tvBindAlipay = finder.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tvBindAlipay'", TextView.class);
    target.tvCacheSize = finder.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // The remaining buttons are only click targets and have no field in the activity.
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'btnClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_address, "method 'btnClicked'");
    viewMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_profile, "method 'btnClicked'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_copy, "method 'btnClicked'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about_us, "method 'btnClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear_cache, "method 'btnClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change_phone, "method 'btnClicked'");
    viewChangePhone = view;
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
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from holding views after the binding is released.
    target.tvMyRecommonder = null;
    target.tvMyCode = null;
    target.tvPhone = null;
    target.tvBindWx = null;
    target.tvBindAlipay = null;
    target.tvCacheSize = null;

    // Listeners are removed before the references are dropped, since each one captures target.
    viewMyRecommonder.setOnClickListener(null);
    viewMyRecommonder = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewMyAddress.setOnClickListener(null);
    viewMyAddress = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;

    this.target = null;
  }
}
