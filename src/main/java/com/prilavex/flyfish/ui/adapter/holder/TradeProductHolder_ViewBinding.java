/*
 * Wires a TradeProductHolder's view fields to views found by resource id in a source view, and
 * clears them again on unbind. The constructor looks up each required view, checks its type and
 * stores it in the matching field of the target. unbind nulls those same fields and drops the
 * target, so it can succeed only once.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TradeProductHolder_ViewBinding<T extends TradeProductHolder> implements Unbinder {
  protected T target;

  public TradeProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvATitle = finder.findRequiredViewAsType(source, R.id.tv_a_title, "field 'tvATitle'", TextView.class);
    target.tvDiscPrice = finder.findRequiredViewAsType(source, R.id.tv_disc_price, "field 'tvDiscPrice'", TextView.class);
    target.tvOriginPrice = finder.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvQuantity = finder.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.llTags = finder.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvATitle = null;
    target.tvDiscPrice = null;
    target.tvOriginPrice = null;
    target.tvQuantity = null;
    target.llTags = null;

    this.target = null;
  }
}
