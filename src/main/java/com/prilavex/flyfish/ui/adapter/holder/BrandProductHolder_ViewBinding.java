/*
 * Binds the four views of a BrandProductHolder by id and clears them on unbind; every lookup is
 * required and fails construction on a missing id or wrong view class.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class BrandProductHolder_ViewBinding<T extends BrandProductHolder> implements Unbinder {
  protected T target;

  public BrandProductHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvPrice is read from the tv_disc_price id, so the field name and layout id do not match.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_disc_price, "field 'tvPrice'", TextView.class);
    target.ivSoldOut = finder.findRequiredViewAsType(source, R.id.iv_sold_out, "field 'ivSoldOut'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivSoldOut = null;

    this.target = null;
  }
}
