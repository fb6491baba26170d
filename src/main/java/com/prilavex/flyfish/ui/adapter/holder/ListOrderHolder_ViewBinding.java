/*
 * Assigns the nineteen views that ListOrderHolder uses, each by a required id lookup in the
 * source, and sets all of them back to null on unbind. The binding holds its target until unbind,
 * and unbinding twice throws.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ListOrderHolder_ViewBinding<T extends ListOrderHolder> implements Unbinder {
  protected T target;

  /**
   * This has to finish before ListOrderHolder's constructor body runs, since that body uses
   * llProducts straight away. Every lookup is required, so a layout that lacks any of these ids,
   * or holds a view of another type, fails here with the quoted field name instead of failing
   * later on a null field.
   */
  public ListOrderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llProducts = finder.findRequiredViewAsType(source, R.id.ll_products, "field 'llProducts'", RecyclerView.class);
    target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.ivRedPacket = finder.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
    target.btnDel = finder.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", TextView.class);
    target.btn0 = finder.findRequiredViewAsType(source, R.id.btn0, "field 'btn0'", TextView.class);
    target.btn1 = finder.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = finder.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.tvPayLeftTime = finder.findRequiredViewAsType(source, R.id.tv_pay_left_time, "field 'tvPayLeftTime'", TextView.class);
    target.llSupport = finder.findRequiredViewAsType(source, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    target.tvSupportStatus = finder.findRequiredViewAsType(source, R.id.tv_support_status, "field 'tvSupportStatus'", TextView.class);
    target.llSupportTime = finder.findRequiredViewAsType(source, R.id.ll_support_time, "field 'llSupportTime'", LinearLayout.class);
    target.tvSupportValue = finder.findRequiredViewAsType(source, R.id.tv_support_value, "field 'tvSupportValue'", TextView.class);
    // The three countdown fields use ids spelled time_left_hour, time_left_min and time_left_sec,
    // so the field and id names differ in word order and must be kept paired by hand if either is
    // renamed.
    target.tvLeftTimeHour = finder.findRequiredViewAsType(source, R.id.tv_time_left_hour, "field 'tvLeftTimeHour'", TextView.class);
    target.tvLeftTimeMinute = finder.findRequiredViewAsType(source, R.id.tv_time_left_min, "field 'tvLeftTimeMinute'", TextView.class);
    target.tvLeftTimeSecond = finder.findRequiredViewAsType(source, R.id.tv_time_left_sec, "field 'tvLeftTimeSecond'", TextView.class);
    target.btnSupportDetail = finder.findRequiredViewAsType(source, R.id.btn_support_detail, "field 'btnSupportDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The holder drops its view references here; after this, a setData or updateLeftTime call on
    // the holder would hit null fields.
    target.llProducts = null;
    target.tvOrderNo = null;
    target.tvStatus = null;
    target.tvTotalNum = null;
    target.tvTotalAmount = null;
    target.ivRedPacket = null;
    target.btnDel = null;
    target.btn0 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.tvPayLeftTime = null;
    target.llSupport = null;
    target.tvSupportStatus = null;
    target.llSupportTime = null;
    target.tvSupportValue = null;
    target.tvLeftTimeHour = null;
    target.tvLeftTimeMinute = null;
    target.tvLeftTimeSecond = null;
    target.btnSupportDetail = null;

    this.target = null;
  }
}
