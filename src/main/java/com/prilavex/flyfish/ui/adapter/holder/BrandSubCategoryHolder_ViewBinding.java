/*
 * Binds the icon and title views of a BrandSubCategoryHolder by id into its fields and nulls them
 * on unbind. Both lookups are required, so a missing id or another view class fails construction.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class BrandSubCategoryHolder_ViewBinding<T extends BrandSubCategoryHolder> implements Unbinder {
  protected T target;

  public BrandSubCategoryHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; after it the target is null and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;

    this.target = null;
  }
}
