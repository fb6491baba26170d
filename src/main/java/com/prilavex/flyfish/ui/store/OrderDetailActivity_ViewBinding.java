/*
 * Wires an OrderDetailActivity's view fields to views looked up in a source, and sends clicks on
 * nine of those views to the target's btnClicked method. The constructor asks the Finder for each
 * required view, casts it to the field's type and assigns it. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener. unbind reverses all of
 * this: it nulls every bound field on the target, detaches and drops the nine listeners, then
 * clears target. Construction must come first, and unbind may run only once, since the cleared
 * target makes a second call throw.
 */
package com.prilavex.flyfish.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Held so unbind can reach the fields the constructor assigned; it is null after unbind, which
   * is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the eight below each keep one view that got a click listener, so unbind can
   * remove that listener; the target has no field for btn_beans_help or btn_cash_help, so for
   * those two views these are the only references kept here.
   */
  private View view2131230819;

  private View view2131230768;

  private View view2131230769;

  private View view2131230770;

  private View view2131231241;

  private View view2131231156;

  private View view2131230913;

  private View view2131230796;

  private View view2131230804;

  /**
   * Every lookup here is required: the Finder fails when a view is missing or has the wrong type,
   * and the quoted description names the field or method the view was wanted for. That way the
   * failure points at the right member. target is final so the anonymous listeners below can
   * capture it.
   */
  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup serves both the field
    // assignment and the listener.
    View view;
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCreateTime = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvReceiverName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvReceiverMobile'", TextView.class);
    target.tvReceiverAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llResults = finder.findRequiredViewAsType(source, R.id.ll_results, "field 'llResults'", LinearLayout.class);
    target.llProducts = finder.findRequiredViewAsType(source, R.id.ll_products, "field 'llProducts'", LinearLayout.class);
    target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTotalCost = finder.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    // For clickable views the lookup and the cast are split: findRequiredView returns a plain View
    // for the listener, and castView narrows that same view to TextView for the field, using the
    // same id.
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'btnClicked'");
    target.btnDel = finder.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
    view2131230819 = view;
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all such listeners
    // and turns it back on with a post to the main thread, so a fast double tap, or a quick tap on
    // a second button, reaches btnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method and pass the clicked view, so btnClicked has to
        // tell them apart, for example by the view's id.
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn0, "field 'btn0' and method 'btnClicked'");
    target.btn0 = finder.castView(view, R.id.btn0, "field 'btn0'", TextView.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'btnClicked'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'btnClicked'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_returns, "field 'llReturns' and method 'btnClicked'");
    target.llReturns = finder.castView(view, R.id.ll_returns, "field 'llReturns'", LinearLayout.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // tvReturns gets no listener of its own, unlike llReturns just above.
    target.tvReturns = finder.findRequiredViewAsType(source, R.id.tv_returns, "field 'tvReturns'", TextView.class);
    target.llOrderSuccess = finder.findRequiredViewAsType(source, R.id.ll_order_success, "field 'llOrderSuccess'", LinearLayout.class);
    target.llOrderFail = finder.findRequiredViewAsType(source, R.id.ll_order_fail, "field 'llOrderFail'", LinearLayout.class);
    target.llCashReturn = finder.findRequiredViewAsType(source, R.id.ll_cash_return, "field 'llCashReturn'", LinearLayout.class);
    target.llBeansReturn = finder.findRequiredViewAsType(source, R.id.ll_beans_return, "field 'llBeansReturn'", LinearLayout.class);
    target.tvCashReturn = finder.findRequiredViewAsType(source, R.id.tv_cash_return, "field 'tvCashReturn'", TextView.class);
    target.tvBeansReturn = finder.findRequiredViewAsType(source, R.id.tv_beans_return, "field 'tvBeansReturn'", TextView.class);
    target.tvFailReason = finder.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.tvFailAmount = finder.findRequiredViewAsType(source, R.id.tv_fail_amount, "field 'tvFailAmount'", TextView.class);
    target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
    target.llGroup = finder.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llUsers = finder.findRequiredViewAsType(source, R.id.ll_users, "field 'llUsers'", LinearLayout.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvPayLeft = finder.findRequiredViewAsType(source, R.id.tv_pay_left_time, "field 'tvPayLeft'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'ivRedPacket' and method 'btnClicked'");
    target.ivRedPacket = finder.castView(view, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.llSupport = finder.findRequiredViewAsType(source, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    target.tvSupportStatus = finder.findRequiredViewAsType(source, R.id.tv_support_status, "field 'tvSupportStatus'", TextView.class);
    target.llSupportTime = finder.findRequiredViewAsType(source, R.id.ll_support_time, "field 'llSupportTime'", LinearLayout.class);
    target.tvSupportValue = finder.findRequiredViewAsType(source, R.id.tv_support_value, "field 'tvSupportValue'", TextView.class);
    target.tvLeftTimeHour = finder.findRequiredViewAsType(source, R.id.tv_time_left_hour, "field 'tvLeftTimeHour'", TextView.class);
    target.tvLeftTimeMinute = finder.findRequiredViewAsType(source, R.id.tv_time_left_min, "field 'tvLeftTimeMinute'", TextView.class);
    target.tvLeftTimeSecond = finder.findRequiredViewAsType(source, R.id.tv_time_left_sec, "field 'tvLeftTimeSecond'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_support_detail, "field 'btnSupportDetail' and method 'btnClicked'");
    target.btnSupportDetail = finder.castView(view, R.id.btn_support_detail, "field 'btnSupportDetail'", TextView.class);
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // Bound for its click only: no target field receives this view, so the description mentions
    // just the method.
    view = finder.findRequiredView(source, R.id.btn_beans_help, "method 'btnClicked'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cash_help, "method 'btnClicked'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  /**
   * Clears in the reverse direction of the constructor: target fields first, then listeners, then
   * target itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled at the end of the first call and fails here
    // rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    ((T) target).tvOrderId = null;
    ((T) target).tvOrderStatus = null;
    ((T) target).tvCreateTime = null;
    ((T) target).tvReceiverName = null;
    ((T) target).tvReceiverMobile = null;
    ((T) target).tvReceiverAddress = null;
    ((T) target).tvNote = null;
    ((T) target).llResults = null;
    ((T) target).llProducts = null;
    ((T) target).tvTotalNum = null;
    ((T) target).tvTotalAmount = null;
    ((T) target).tvTotalCost = null;
    ((T) target).btnDel = null;
    ((T) target).btn0 = null;
    ((T) target).btn1 = null;
    ((T) target).btn2 = null;
    ((T) target).llReturns = null;
    ((T) target).tvReturns = null;
    ((T) target).llOrderSuccess = null;
    ((T) target).llOrderFail = null;
    ((T) target).llCashReturn = null;
    ((T) target).llBeansReturn = null;
    ((T) target).tvCashReturn = null;
    ((T) target).tvBeansReturn = null;
    ((T) target).tvFailReason = null;
    ((T) target).tvFailAmount = null;
    ((T) target).llSections = null;
    ((T) target).llGroup = null;
    ((T) target).llUsers = null;
    ((T) target).tvLeft = null;
    ((T) target).tvPayLeft = null;
    ((T) target).ivRedPacket = null;
    ((T) target).llSupport = null;
    ((T) target).tvSupportStatus = null;
    ((T) target).llSupportTime = null;
    ((T) target).tvSupportValue = null;
    ((T) target).tvLeftTimeHour = null;
    ((T) target).tvLeftTimeMinute = null;
    ((T) target).tvLeftTimeSecond = null;
    ((T) target).btnSupportDetail = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // no longer keep it reachable; the private reference is then nulled too.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;

    // Setting target to null is what arms the check at the top for any later call.
    this.target = null;
  }
}
