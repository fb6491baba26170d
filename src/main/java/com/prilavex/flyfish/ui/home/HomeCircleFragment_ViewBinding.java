/*
 * Binds a HomeCircleFragment's views. Four lookups fill plain fields. The circle, spot and message
 * buttons get debounced click listeners that all forward to btnClicked. The three clickable views
 * are kept here so unbind can detach their listeners after clearing the fragment's six fields;
 * calling unbind a second time throws.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class HomeCircleFragment_ViewBinding<T extends HomeCircleFragment> implements Unbinder {
  protected T target;

  private View btnCircleView;

  private View btnSpotView;

  private View btnMessagesView;

  public HomeCircleFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup here throws if its id is missing from source, so the fragment layout must
    // contain all seven ids.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.posts_content_viewpager, "field 'viewPager'", ViewPager.class);
    target.tvTotalNum = finder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.vTotalNum = finder.findRequiredView(source, R.id.v_total_num, "field 'vTotalNum'");
    target.statusBar = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBar'");
    // btnCircle and btnSpot are stored on the fragment as TextViews and are also clickable;
    // btnMessages is only clickable, so btnClicked identifies it by id.
    view = finder.findRequiredView(source, R.id.btn_circle, "field 'btnCircle' and method 'btnClicked'");
    target.btnCircle = finder.castView(view, R.id.btn_circle, "field 'btnCircle'", TextView.class);
    btnCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_spot, "field 'btnSpot' and method 'btnClicked'");
    target.btnSpot = finder.castView(view, R.id.btn_spot, "field 'btnSpot'", TextView.class);
    btnSpotView = view;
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

  /**
   * Listeners are removed before their references are nulled, since the views cannot be reached
   * afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvTotalNum = null;
    target.vTotalNum = null;
    target.statusBar = null;
    target.btnCircle = null;
    target.btnSpot = null;

    btnCircleView.setOnClickListener(null);
    btnCircleView = null;
    btnSpotView.setOnClickListener(null);
    btnSpotView = null;
    btnMessagesView.setOnClickListener(null);
    btnMessagesView = null;

    this.target = null;
  }
}
