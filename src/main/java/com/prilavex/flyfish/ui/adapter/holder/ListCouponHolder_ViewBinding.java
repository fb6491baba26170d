/*
 * Connects ListCouponHolder's five TextView fields to the row layout by resource id and sets them
 * back to null in unbind.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ListCouponHolder_ViewBinding<T extends ListCouponHolder> implements Unbinder {
  protected T target;

  public ListCouponHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // btnAction is looked up as a TextView; the lookup fails with an error naming the field if the
    // view is missing or has another type.
    target.btnAction = finder.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvValue = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.btnAction = null;

    this.target = null;
  }
}
