/*
 * Connects MyOrderActivity to its layout. The constructor looks up each required view by id in
 * source, stores it in the activity's fields, and gives each of the seven section buttons a
 * debounced click handler that forwards to btnClicked. unbind reverses this: it clears the fields,
 * detaches the listeners and drops the target, so it may run only once per binding.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * The section buttons are kept here only so unbind can detach their listeners.
   */
  private View viewOrderPending;

  private View viewOrderPosting;

  private View viewOrderShipping;

  private View viewOrderFinished;

  private View viewOrderGroup;

  private View viewOrderComment;

  private View viewAll;

  public MyOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class; the quoted field name goes into that error message.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvPendingCount = finder.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tvPendingCount'", TextView.class);
    target.tvGroupCount = finder.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.tvPostingCount = finder.findRequiredViewAsType(source, R.id.tv_posting_count, "field 'tvPostingCount'", TextView.class);
    target.tvShippingCount = finder.findRequiredViewAsType(source, R.id.tv_shipping_count, "field 'tvShippingCount'", TextView.class);
    target.tvCommentCount = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvFinishedCount = finder.findRequiredViewAsType(source, R.id.tv_finished_count, "field 'tvFinishedCount'", TextView.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.scroller = finder.findRequiredViewAsType(source, R.id.h_scroll, "field 'scroller'", HorizontalScrollView.class);
    target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
    // All seven buttons forward to the same btnClicked, which tells them apart by id and reads the
    // section index from the view's tag.
    viewOrderPending = finder.findRequiredView(source, R.id.btn_order_pending, "method 'btnClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not switch and reload the section twice.
    viewOrderPending.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    viewOrderPosting = finder.findRequiredView(source, R.id.btn_order_posting, "method 'btnClicked'");
    viewOrderPosting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    viewOrderShipping = finder.findRequiredView(source, R.id.btn_order_shipping, "method 'btnClicked'");
    viewOrderShipping.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    viewOrderFinished = finder.findRequiredView(source, R.id.btn_order_finished, "method 'btnClicked'");
    viewOrderFinished.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    viewOrderGroup = finder.findRequiredView(source, R.id.btn_order_group, "method 'btnClicked'");
    viewOrderGroup.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    viewOrderComment = finder.findRequiredView(source, R.id.btn_order_comment, "method 'btnClicked'");
    viewOrderComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    viewAll = finder.findRequiredView(source, R.id.btn_all, "method 'btnClicked'");
    viewAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to the layout's views once the binding
    // ends.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvPendingCount = null;
    target.tvGroupCount = null;
    target.tvPostingCount = null;
    target.tvShippingCount = null;
    target.tvCommentCount = null;
    target.tvFinishedCount = null;
    target.tvEmpty = null;
    target.scroller = null;
    target.llSections = null;

    // Removing the listeners drops the anonymous click classes, each of which holds target.
    viewOrderPending.setOnClickListener(null);
    viewOrderPending = null;
    viewOrderPosting.setOnClickListener(null);
    viewOrderPosting = null;
    viewOrderShipping.setOnClickListener(null);
    viewOrderShipping = null;
    viewOrderFinished.setOnClickListener(null);
    viewOrderFinished = null;
    viewOrderGroup.setOnClickListener(null);
    viewOrderGroup = null;
    viewOrderComment.setOnClickListener(null);
    viewOrderComment = null;
    viewAll.setOnClickListener(null);
    viewAll = null;

    // Marks the binding as cleared, which the check at the top of unbind relies on.
    this.target = null;
  }
}
