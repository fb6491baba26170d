/*
 * Connects a UserCenterActivity to the views of its layout, and later disconnects it. The
 * constructor looks up each view by resource id in the given source through the Finder. It stores
 * 15 typed views in the activity's fields and gives 22 views a click listener that forwards to the
 * activity's viewClicked. The 22 clicked views are also kept in this object's own fields, because
 * unbind needs them again to remove the listeners. unbind undoes both halves and works only once
 * per binding, with target acting as the flag for that.
 */
package com.prilavex.flyfish.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T lets the same binding serve UserCenterActivity or any subclass of it. Every field it assigns
 * on target must be accessible from this package for the assignments to compile.
 */
public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared at the end of unbind, so
   * null here means the bindings are already gone.
   */
  protected T target;

  /**
   * Each of these View fields holds one view that received a click listener, so unbind can set
   * that listener back to null. Views bound only as activity fields get no such slot.
   */
  private View view2131231139;

  private View view2131231631;

  private View view2131230906;

  private View view2131230794;

  private View view2131230902;

  private View view2131230830;

  private View view2131230859;

  private View view2131231200;

  private View view2131231225;

  private View view2131231227;

  private View view2131230857;

  private View view2131230851;

  private View view2131230905;

  private View view2131231390;

  private View view2131230782;

  private View view2131230835;

  private View view2131230856;

  private View view2131230867;

  private View view2131230869;

  private View view2131230870;

  private View view2131230871;

  private View view2131230872;

  /**
   * Looks up every view in source through finder. A required view that is missing, or of the wrong
   * class, makes the lookup throw, and the quoted description names the field or method it was
   * meant for. Every listener calls the same target method, so viewClicked has to tell the views
   * apart by the View it receives.
   */
  public UserCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ivIcon is both a field and a click target, so it is found once as a plain View and cast for
    // the field. The same reference is then kept for the listener and for unbinding.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'viewClicked'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    view2131231139 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The click then
    // reaches viewClicked along with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    // tvName and the views from tvCash to tvCouponNum are fields only. Each is found and
    // type-checked in one call and gets no listener.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvLevel follows the same field-plus-click pattern as ivIcon, and so does btnSign below.
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'viewClicked'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'viewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'", ImageView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    target.tvCash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvBeans = finder.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    target.tvFriends = finder.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
    target.tvPendingCount = finder.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tvPendingCount'", TextView.class);
    target.tvGroupCount = finder.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.tvPostingCount = finder.findRequiredViewAsType(source, R.id.tv_posting_count, "field 'tvPostingCount'", TextView.class);
    target.tvShippingCount = finder.findRequiredViewAsType(source, R.id.tv_shipping_count, "field 'tvShippingCount'", TextView.class);
    target.tvCommentCount = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.ivHonor = finder.findRequiredViewAsType(source, R.id.iv_honor, "field 'ivHonor'", SimpleDraweeView.class);
    target.ivNotify = finder.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    target.tvCouponNum = finder.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    // From btn_back on, each view is a click target only. No activity field is set, only this
    // class's own slot, so the listener can be detached later.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'viewClicked'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'viewClicked'");
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_favorite, "method 'viewClicked'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_post, "method 'viewClicked'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash, "method 'viewClicked'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_beans, "method 'viewClicked'");
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_friends, "method 'viewClicked'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_order, "method 'viewClicked'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_messages, "method 'viewClicked'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop_cart, "method 'viewClicked'");
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invit, "method 'viewClicked'");
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about_us, "method 'viewClicked'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_genius, "method 'viewClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_coupon, "method 'viewClicked'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_comment, "method 'viewClicked'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_group, "method 'viewClicked'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_pending, "method 'viewClicked'");
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_posting, "method 'viewClicked'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_shipping, "method 'viewClicked'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views and the listeners that capture target. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields keeps the activity from holding on to views after unbinding.
    target.ivIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.btnSign = null;
    target.tvCash = null;
    target.tvBeans = null;
    target.tvFriends = null;
    target.tvPendingCount = null;
    target.tvGroupCount = null;
    target.tvPostingCount = null;
    target.tvShippingCount = null;
    target.tvCommentCount = null;
    target.ivHonor = null;
    target.ivNotify = null;
    target.tvCouponNum = null;

    // Each listener is removed before its slot is nulled, because once the slot is null the view
    // can no longer be reached to detach it.
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;

    // This is done last, so the guard above rejects any later call.
    this.target = null;
  }
}
