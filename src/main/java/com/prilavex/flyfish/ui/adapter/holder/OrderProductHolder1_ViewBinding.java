/*
 * Finds each view of OrderProductHolder1 by resource id and stores it on the holder; unbind later
 * sets those fields back to null.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderProductHolder1_ViewBinding<T extends OrderProductHolder1> implements Unbinder {
  protected T target;

  public OrderProductHolder1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view of another class, fails here with
    // the quoted field name in the message.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvATitle = finder.findRequiredViewAsType(source, R.id.tv_a_title, "field 'tvATitle'", TextView.class);
    target.tvDiscPrice = finder.findRequiredViewAsType(source, R.id.tv_disc_price, "field 'tvDiscPrice'", TextView.class);
    target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind can run only once per binding: the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvATitle = null;
    target.tvDiscPrice = null;
    target.tvQuantity = null;

    this.target = null;
  }
}
