/*
 * Looks up the ViewPager and the tv_page TextView in the source view and sets them on the holder;
 * unbind nulls both fields and the target.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class HomePostsHeader_ViewBinding<T extends HomePostsHeader> implements Unbinder {
  protected T target;

  public HomePostsHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.tvPage = finder.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvPage = null;

    this.target = null;
  }
}
