/*
 * Connects ListDiscoveryHolder's seven view fields to the row layout by resource id, including the
 * public btnPlay and rlContainer, and clears them again in unbind.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListDiscoveryHolder_ViewBinding<T extends ListDiscoveryHolder> implements Unbinder {
  protected T target;

  public ListDiscoveryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or has another type.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActiveTime = finder.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // The field icon is bound to iv_a_icon, an id that does not match its name; a change on either
    // side has to keep this pairing.
    target.icon = finder.findRequiredViewAsType(source, R.id.iv_a_icon, "field 'icon'", SimpleDraweeView.class);
    target.btnPlay = finder.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvActiveTime = null;
    target.tvTag = null;
    target.icon = null;
    target.btnPlay = null;
    target.ivCover = null;
    target.rlContainer = null;

    this.target = null;
  }
}
