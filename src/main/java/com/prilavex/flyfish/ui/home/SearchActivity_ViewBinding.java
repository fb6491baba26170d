/*
 * Binds SearchActivity's views and click handlers through Butter Knife and clears them again. The
 * constructor looks up each required view in the source and writes it into the matching field of
 * the target. It also attaches a debouncing listener that sends all seven buttons to the single
 * target.btnClicked, which must tell them apart by view id. Each clickable view is kept in a
 * private field so unbind can detach its listener. unbind nulls the target's fields, the listeners
 * and the target reference, so it can run only once.
 */
package com.prilavex.flyfish.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.FlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the six view fields below follow
   * the same pattern.
   */
  private View view2131230907;

  private View view2131230821;

  private View view2131230880;

  private View view2131230884;

  private View view2131230802;

  private View view2131230939;

  private View view2131230909;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a null field in the target.
   */
  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlHistorySearch = finder.findRequiredViewAsType(source, R.id.rl_history_search, "field 'rlHistorySearch'", RelativeLayout.class);
    target.flHistorySearch = finder.findRequiredViewAsType(source, R.id.fl_history_search, "field 'flHistorySearch'", FlowLayout.class);
    target.flHotSearch = finder.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flHotSearch'", FlowLayout.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // btnSort is both a field and a click target, so it is found once as a plain View. It is then
    // cast to TextView for the field, and the same view gets the listener.
    view = finder.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'btnClicked'");
    target.btnSort = finder.castView(view, R.id.btn_sort, "field 'btnSort'", TextView.class);
    view2131230907 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // reach btnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The remaining buttons have no field in the target; they are looked up only to attach the
    // shared btnClicked handler.
    view = finder.findRequiredView(source, R.id.btn_delete_history, "method 'btnClicked'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_posts, "method 'btnClicked'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_product, "method 'btnClicked'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'btnClicked'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_users, "method 'btnClicked'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_spots, "method 'btnClicked'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException
    // instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlHistorySearch = null;
    target.flHistorySearch = null;
    target.flHotSearch = null;
    target.etSearch = null;
    target.llSections = null;
    target.llSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotal = null;
    target.btnSort = null;
    target.tvEmpty = null;

    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;

    this.target = null;
  }
}
