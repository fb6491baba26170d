/*
 * Finds the pager and the tab container for FavoriteActivity and sends clicks on the product and
 * posts buttons to viewClicked. unbind nulls the fields, removes both listeners and clears target.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class FavoriteActivity_ViewBinding<T extends FavoriteActivity> implements Unbinder {
  protected T target;

  private View btnProductView;

  private View btnPostsView;

  public FavoriteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewPager = finder.findRequiredViewAsType(source, R.id.favorite_content_viewpager, "field 'viewPager'", ViewPager.class);
    target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
    // These buttons have no field in the activity; the binding keeps them only so unbind can
    // remove their listeners.
    view = finder.findRequiredView(source, R.id.btn_product, "method 'viewClicked'");
    btnProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_posts, "method 'viewClicked'");
    btnPostsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.llSections = null;

    btnProductView.setOnClickListener(null);
    btnProductView = null;
    btnPostsView.setOnClickListener(null);
    btnPostsView = null;

    this.target = null;
  }
}
