/*
 * Connects a coupon screen activity to its layout. The constructor looks up six required views by
 * id and stores them in the target's fields. It also finds five buttons, keeps each one in its own
 * field, and attaches a debouncing click listener that forwards to target.onClicked. unbind undoes
 * all of this in reverse: it clears the target's fields, removes the listeners and drops the
 * target, so a second call throws.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * The button views are held only so unbind can later remove the listeners set on them.
   */
  private View view2131230819;

  private View view2131230929;

  private View view2131230926;

  private View view2131230829;

  private View view2131230837;

  public MyCouponActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is absent from
    // the layout or the view has a different type.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rlRemark = finder.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
    // A single local is reused for each button, and the button is saved to its own field before
    // its listener is attached.
    view = finder.findRequiredView(source, R.id.btn_del, "method 'onClicked'");
    view2131230819 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five buttons call the same onClicked, so the clicked view passed along is the only
        // thing that tells them apart.
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_used, "method 'onClicked'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_unuse, "method 'onClicked'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_expire, "method 'onClicked'");
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_coupon, "method 'onClicked'");
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.tvRemark = null;
    target.rlRemark = null;
    target.llSections = null;

    // Removing each listener stops the button from keeping the target reachable through the
    // anonymous class.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;

    this.target = null;
  }
}
