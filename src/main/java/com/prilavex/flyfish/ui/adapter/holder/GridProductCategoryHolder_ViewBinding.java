/*
 * Looks up the icon and title views of GridProductCategoryHolder by id on construction. unbind
 * nulls them and the target, so it works once.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GridProductCategoryHolder_ViewBinding<T extends GridProductCategoryHolder> implements Unbinder {
  protected T target;

  public GridProductCategoryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;

    this.target = null;
  }
}
