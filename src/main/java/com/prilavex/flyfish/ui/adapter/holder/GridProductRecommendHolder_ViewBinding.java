/*
 * Looks up the nine views of a product grid cell by id and stores them in the holder's
 * package-visible fields, then nulls them again on unbind. Any lookup fails if its id is missing
 * or the view has another type, and unbind may run only once.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class GridProductRecommendHolder_ViewBinding<T extends GridProductRecommendHolder> implements Unbinder {
  protected T target;

  public GridProductRecommendHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or not of the given class, and the
    // quoted field name appears in that error.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDiscPrice = finder.findRequiredViewAsType(source, R.id.tv_disc_price, "field 'tvDiscPrice'", TextView.class);
    target.tvOldPrice = finder.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llTags = finder.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    target.tvSaleNum = finder.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.llSaleNum = finder.findRequiredViewAsType(source, R.id.ll_sale_num, "field 'llSaleNum'", LinearLayout.class);
    target.ivSoldOut = finder.findRequiredViewAsType(source, R.id.iv_sold_out, "field 'ivSoldOut'", ImageView.class);
    target.rlTips = finder.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDiscPrice = null;
    target.tvOldPrice = null;
    target.llTags = null;
    target.tvSaleNum = null;
    target.llSaleNum = null;
    target.ivSoldOut = null;
    target.rlTips = null;

    // Dropping the reference marks the binding as cleared and lets the holder be collected.
    this.target = null;
  }
}
