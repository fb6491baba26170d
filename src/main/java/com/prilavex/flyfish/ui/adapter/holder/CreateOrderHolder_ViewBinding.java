/*
 * Injects the eleven view fields of CreateOrderHolder by id and sends clicks on three views to
 * btnClicked. The clicked views are kept in this binding's own fields so unbind can detach their
 * listeners. tv_coupon_intro gets a listener but has no field on the holder. unbind clears fields,
 * listeners and finally the target, so it may run once.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class CreateOrderHolder_ViewBinding<T extends CreateOrderHolder> implements Unbinder {
  protected T target;

  /**
   * These references to the three clicked views are held only so unbind can remove their
   * listeners.
   */
  private View btnJumpView;
  private View llCouponsView;
  private View tvCouponIntroView;

  public CreateOrderHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once, then cast, so the same
    // instance is stored and gets the listener.
    view = finder.findRequiredView(source, R.id.btn_jump, "field 'btnJump' and method 'btnClicked'");
    target.btnJump = finder.castView(view, R.id.btn_jump, "field 'btnJump'", TextView.class);
    btnJumpView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so a fast
    // double tap on btn_jump posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupons' and method 'btnClicked'");
    target.llCoupons = finder.castView(view, R.id.ll_coupon, "field 'llCoupons'", LinearLayout.class);
    llCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvCouponRemark = finder.findRequiredViewAsType(source, R.id.tv_coupon_remark, "field 'tvCouponRemark'", TextView.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvNums = finder.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_coupon_intro is looked up only for its listener, so the label names the method instead of
    // a field.
    view = finder.findRequiredView(source, R.id.tv_coupon_intro, "method 'btnClicked'");
    tvCouponIntroView = view;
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
    // target is nulled at the end, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;
    target.tvTag = null;
    target.tvTitle = null;
    target.btnJump = null;
    target.tvTips = null;
    target.llCoupons = null;
    target.tvCouponRemark = null;
    target.tvCoupon = null;
    target.tvNums = null;
    target.tvTotal = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the unbound holder.
    btnJumpView.setOnClickListener(null);
    btnJumpView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;
    tvCouponIntroView.setOnClickListener(null);
    tvCouponIntroView = null;

    this.target = null;
  }
}
