/*
 * Fills the six view fields of GridSpotHolder by id from the source and nulls them on unbind. A
 * missing id or a wrong view type throws during lookup.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class GridSpotHolder_ViewBinding<T extends GridSpotHolder> implements Unbinder {
  protected T target;

  public GridSpotHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPopular = finder.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
    // llTags must be a LinearLayout, because GridSpotHolder adds chips to it with
    // LinearLayout.LayoutParams.
    target.llTags = finder.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once, and a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvArea = null;
    target.tvDistance = null;
    target.tvPopular = null;
    target.llTags = null;

    this.target = null;
  }
}
