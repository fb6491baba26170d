/*
 * Binds HomeMarketHeader by filling six view fields by id and attaching click listeners to three
 * buttons. All three forward to target.btnClicked, which tells them apart by view id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.AdvertismentView;

public class HomeMarketHeader_ViewBinding<T extends HomeMarketHeader> implements Unbinder {
  protected T target;

  /**
   * These are kept only so unbind can detach their listeners, since the holder has no fields for
   * the buttons.
   */
  private View btnBenifitCenterView;
  private View btnCouponCenterView;
  private View btnRewardCenterView;

  public HomeMarketHeader_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.advertismentView = finder.findRequiredViewAsType(source, R.id.advs, "field 'advertismentView'", AdvertismentView.class);
    target.vSpace = finder.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv1 = finder.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = finder.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = finder.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    // If the lookup fails, the quoted "method 'btnClicked'" text names what needed this view.
    view = finder.findRequiredView(source, R.id.btn_benifit_center, "method 'btnClicked'");
    btnBenifitCenterView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs btnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so that this anonymous listener can call it.
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_coupon_center, "method 'btnClicked'");
    btnCouponCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reward_center, "method 'btnClicked'");
    btnRewardCenterView = view;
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
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.advertismentView = null;
    target.vSpace = null;
    target.recyclerView = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;

    // Removing the listeners means the buttons no longer hold references back to the holder.
    btnBenifitCenterView.setOnClickListener(null);
    btnBenifitCenterView = null;
    btnCouponCenterView.setOnClickListener(null);
    btnCouponCenterView = null;
    btnRewardCenterView.setOnClickListener(null);
    btnRewardCenterView = null;

    this.target = null;
  }
}
