/*
 * Looks up each of the header's views in the source by resource id and assigns them to
 * UserPageHeader's fields. It attaches debounced click listeners that send btn1, btn2, btn3 and
 * the focus and fans counters to target.btnClicked. The views that carry listeners are also kept
 * in their own fields, so unbind can detach the listeners after nulling the target's view fields.
 * Construction fails if any required view is missing or has the wrong type, and a second unbind
 * throws.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserPageHeader_ViewBinding<T extends UserPageHeader> implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View btn1ClickView;
  private View btn2ClickView;
  private View btn3ClickView;
  private View tvFocusNumClickView;
  private View tvFansNumClickView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public UserPageHeader_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.btnTab0 = finder.findRequiredViewAsType(source, R.id.btn_tab0, "field 'btnTab0'", TextView.class);
    target.btnTab1 = finder.findRequiredViewAsType(source, R.id.btn_tab1, "field 'btnTab1'", TextView.class);
    target.btnTab00 = finder.findRequiredViewAsType(source, R.id.btn_tab0_0, "field 'btnTab00'", TextView.class);
    target.btnTab01 = finder.findRequiredViewAsType(source, R.id.btn_tab0_1, "field 'btnTab01'", TextView.class);
    target.btnTab02 = finder.findRequiredViewAsType(source, R.id.btn_tab0_2, "field 'btnTab02'", TextView.class);
    target.btnTab10 = finder.findRequiredViewAsType(source, R.id.btn_tab1_0, "field 'btnTab10'", TextView.class);
    target.btnTab11 = finder.findRequiredViewAsType(source, R.id.btn_tab1_1, "field 'btnTab11'", TextView.class);
    target.llSubTabs = finder.findRequiredViewAsType(source, R.id.ll_sub_tabs, "field 'llSubTabs'", LinearLayout.class);
    target.llRecommandUser = finder.findRequiredViewAsType(source, R.id.ll_recommand_user, "field 'llRecommandUser'", LinearLayout.class);
    View view;
    // A view that has both a field and a click method is found once as a plain View and then cast
    // for the field, so the field and the listener refer to the same instance.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'btnClicked'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // one, so a quick double tap calls btnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id btnClicked switches on.
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'btnClicked'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'", ImageView.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'btnClicked'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'", ImageView.class);
    btn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.ivHonor = finder.findRequiredViewAsType(source, R.id.iv_honor, "field 'ivHonor'", SimpleDraweeView.class);
    target.tvHonor = finder.findRequiredViewAsType(source, R.id.tv_honor, "field 'tvHonor'", TextView.class);
    target.tvFavNum = finder.findRequiredViewAsType(source, R.id.tv_fav_num, "field 'tvFavNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum' and method 'btnClicked'");
    target.tvFocusNum = finder.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    tvFocusNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum' and method 'btnClicked'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    tvFansNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPersonalRemark = finder.findRequiredViewAsType(source, R.id.tv_personal_remark, "field 'tvPersonalRemark'", TextView.class);
    target.flTags = finder.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.btnTab0 = null;
    target.btnTab1 = null;
    target.btnTab00 = null;
    target.btnTab01 = null;
    target.btnTab02 = null;
    target.btnTab10 = null;
    target.btnTab11 = null;
    target.llSubTabs = null;
    target.llRecommandUser = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.ivHonor = null;
    target.tvHonor = null;
    target.tvFavNum = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.recyclerView = null;
    target.tvPersonalRemark = null;
    target.flTags = null;

    // Clearing the listeners removes the views' references to the target, which the anonymous
    // listener classes hold.
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    btn3ClickView.setOnClickListener(null);
    btn3ClickView = null;
    tvFocusNumClickView.setOnClickListener(null);
    tvFocusNumClickView = null;
    tvFansNumClickView.setOnClickListener(null);
    tvFansNumClickView = null;

    // Clearing target last is what makes a second unbind throw.
    this.target = null;
  }
}
