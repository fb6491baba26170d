/*
 * Binds the race-list holder's views by id into its fields, and releases them again. The
 * constructor looks up each view in the source through the Finder and stores it in the target's
 * package-visible field. unbind clears the same fields and then forgets the target, so a second
 * unbind call is rejected.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ListRaceHolder_ViewBinding<T extends ListRaceHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. If an id is missing or the view has another type, the Finder throws
   * with the quoted field name, so a layout change must keep every id below.
   */
  public ListRaceHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPlaceName = finder.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.tvRaceName = finder.findRequiredViewAsType(source, R.id.tv_race_name, "field 'tvRaceName'", TextView.class);
    target.tvFishType = finder.findRequiredViewAsType(source, R.id.tv_fish_type, "field 'tvFishType'", TextView.class);
    target.tvSeatAssignment = finder.findRequiredViewAsType(source, R.id.tv_seat_assignment, "field 'tvSeatAssignment'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFishWeight = finder.findRequiredViewAsType(source, R.id.tv_fish_weight, "field 'tvFishWeight'", TextView.class);
    target.tvRaceTime = finder.findRequiredViewAsType(source, R.id.tv_race_time, "field 'tvRaceTime'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvViewNum = finder.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.tvRank = finder.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPlaceName = null;
    target.tvRaceName = null;
    target.tvFishType = null;
    target.tvSeatAssignment = null;
    target.tvAddress = null;
    target.tvFishWeight = null;
    target.tvRaceTime = null;
    target.tvPrice = null;
    target.tvViewNum = null;
    target.tvRank = null;
    target.ivIcon = null;

    // Dropping the target reference is what marks these bindings as cleared for the check above.
    this.target = null;
  }
}
