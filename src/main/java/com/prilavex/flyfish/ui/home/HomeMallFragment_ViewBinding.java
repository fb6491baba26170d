/*
 * Binds HomeMallFragment's view fields and click handlers from a layout source, and clears them
 * again. The constructor looks up each id through the Finder, which reports a missing view or a
 * wrong type using the quoted field description. It routes the search field, cart button and
 * message button to btnClicked. unbind nulls those fields and detaches the three click listeners;
 * it works once, and a second call throws IllegalStateException.
 */
package com.prilavex.flyfish.ui.home;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.AdvertismentView;
import com.prilavex.flyfish.widget.ProductToolView;

public class HomeMallFragment_ViewBinding<T extends HomeMallFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners from these three views.
   */
  private View tvSearchView;

  private View btnHomeShopCartView;

  private View btnMessagesView;

  public HomeMallFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.appBar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.productPages = finder.findRequiredViewAsType(source, R.id.product_pages, "field 'productPages'", ViewPager.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llNav = finder.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    target.vDivider = finder.findRequiredView(source, R.id.divider, "field 'vDivider'");
    // tv_search is both a bound field and a click source, so it is looked up once and then cast,
    // with a description naming both uses.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'btnClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that follow in quick succession, so a
    // double tap doesn't open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.vTotalNum = finder.findRequiredView(source, R.id.v_total_num, "field 'vTotalNum'");
    target.advContainer = finder.findRequiredViewAsType(source, R.id.adv_container, "field 'advContainer'", LinearLayout.class);
    target.advertismentView = finder.findRequiredViewAsType(source, R.id.advs, "field 'advertismentView'", AdvertismentView.class);
    target.vSpace = finder.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSliderContainer = finder.findRequiredViewAsType(source, R.id.slider_container, "field 'llSliderContainer'", LinearLayout.class);
    target.vSliderLeft = finder.findRequiredView(source, R.id.slider_left, "field 'vSliderLeft'");
    target.unfixBlocks = finder.findRequiredViewAsType(source, R.id.rv_unfix_blocks, "field 'unfixBlocks'", RecyclerView.class);
    target.blockContainer1 = finder.findRequiredViewAsType(source, R.id.ll_block_container1, "field 'blockContainer1'", LinearLayout.class);
    target.blockContainer2 = finder.findRequiredViewAsType(source, R.id.ll_block_container2, "field 'blockContainer2'", LinearLayout.class);
    target.iv1 = finder.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = finder.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = finder.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ProductToolView.class);
    target.fixBlocks = finder.findRequiredViewAsType(source, R.id.ll_fix_blocks, "field 'fixBlocks'", LinearLayout.class);
    // The cart and message buttons get no field, only a click binding.
    view = finder.findRequiredView(source, R.id.btn_home_shop_cart, "method 'btnClicked'");
    btnHomeShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_messages, "method 'btnClicked'");
    btnMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; this.target is set to null at the end to mark the
    // binding cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the layout's views.
    target.refreshLayout = null;
    target.appBar = null;
    target.productPages = null;
    target.toolbar = null;
    target.llNav = null;
    target.vDivider = null;
    target.tvSearch = null;
    target.tvTotalNum = null;
    target.vTotalNum = null;
    target.advContainer = null;
    target.advertismentView = null;
    target.vSpace = null;
    target.recyclerView = null;
    target.llSliderContainer = null;
    target.vSliderLeft = null;
    target.unfixBlocks = null;
    target.blockContainer1 = null;
    target.blockContainer2 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.indicator = null;
    target.fixBlocks = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners that capture target.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnHomeShopCartView.setOnClickListener(null);
    btnHomeShopCartView = null;
    btnMessagesView.setOnClickListener(null);
    btnMessagesView = null;

    this.target = null;
  }
}
