/*
 * Assigns HomeRaceFragment's header and viewPager from views the Finder looks up in the source,
 * and unbind sets both back to null. No click listeners are set, so unbind only clears fields.
 * Because target is nulled at the end, a second unbind throws.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.RaceHeaderView;

public class HomeRaceFragment_ViewBinding<T extends HomeRaceFragment> implements Unbinder {
  protected T target;

  public HomeRaceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", RaceHeaderView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.viewPager = null;

    this.target = null;
  }
}
