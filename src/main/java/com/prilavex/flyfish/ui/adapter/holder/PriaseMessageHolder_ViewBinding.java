/*
 * Fills and clears the four view fields of a PriaseMessageHolder. Both image fields are looked up
 * as SimpleDraweeView rather than plain ImageView, so the views at iv_icon and iv_cover must be of
 * that type or the lookup throws.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PriaseMessageHolder_ViewBinding<T extends PriaseMessageHolder> implements Unbinder {
  protected T target;

  public PriaseMessageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once unbind has nulled target, any further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvTime = null;

    this.target = null;
  }
}
