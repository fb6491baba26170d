/*
 * Looks up each view HomeStoreFragment needs from the given source, stores it in the fragment's
 * fields, and routes clicks on the search text, cart button and messages button to btnClicked. The
 * three clickable views are also kept here so unbind can detach their listeners. unbind nulls
 * every field it filled and then its own target, so calling it a second time throws.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class HomeStoreFragment_ViewBinding<T extends HomeStoreFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvSearchView;

  private View btnHomeShopCartView;

  private View btnMessagesView;

  public HomeStoreFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if a view is missing or has the wrong type; the quoted
    // text names the field or method in that error.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.store_content_viewpager, "field 'viewPager'", ViewPager.class);
    target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
    target.statusBar = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBar'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'btnClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClicked(clicked);
      }
    });
    target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.vTotalNum = finder.findRequiredView(source, R.id.v_total_num, "field 'vTotalNum'");
    // The cart button is wired for clicks only and has no field on the fragment.
    view = finder.findRequiredView(source, R.id.btn_home_shop_cart, "method 'btnClicked'");
    btnHomeShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_messages, "method 'btnClicked'");
    btnMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.llSections = null;
    target.statusBar = null;
    target.tvSearch = null;
    target.tvTotalNum = null;
    target.vTotalNum = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnHomeShopCartView.setOnClickListener(null);
    btnHomeShopCartView = null;
    btnMessagesView.setOnClickListener(null);
    btnMessagesView = null;

    this.target = null;
  }
}
