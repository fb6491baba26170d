/*
 * Fills every @BindView field of a StoreBrandHolder from the source, and sets them all back to
 * null in unbind. Each lookup fails with an error naming the field when the id is missing or the
 * view has another type.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ProportionLayout;

public class StoreBrandHolder_ViewBinding<T extends StoreBrandHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards.
   */
  protected T target;

  public StoreBrandHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These ids must match the @BindView annotations in StoreBrandHolder; a change in one place
    // needs the same change here.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMore = finder.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
    target.plCover = finder.findRequiredViewAsType(source, R.id.rl_cover, "field 'plCover'", ProportionLayout.class);
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llLeftTime = finder.findRequiredViewAsType(source, R.id.ll_left_time, "field 'llLeftTime'", LinearLayout.class);
    target.tvLeftHour = finder.findRequiredViewAsType(source, R.id.tv_time_left_hour, "field 'tvLeftHour'", TextView.class);
    target.tvLeftMin = finder.findRequiredViewAsType(source, R.id.tv_time_left_min, "field 'tvLeftMin'", TextView.class);
    target.tvLeftSec = finder.findRequiredViewAsType(source, R.id.tv_time_left_sec, "field 'tvLeftSec'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btnMore = null;
    target.plCover = null;
    target.ivCover = null;
    target.recyclerView = null;
    target.llLeftTime = null;
    target.tvLeftHour = null;
    target.tvLeftMin = null;
    target.tvLeftSec = null;

    // Clearing target marks these bindings as released.
    this.target = null;
  }
}
