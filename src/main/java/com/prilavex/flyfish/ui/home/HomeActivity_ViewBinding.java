/*
 * Wires a HomeActivity to its layout. The constructor fills five of the activity's view fields and
 * gives seven views a debounced click listener. Each listener forwards the clicked view to the
 * activity's viewClicked. The clickable views are also kept in private fields so that unbind can
 * detach their listeners later. unbind clears the activity's fields, then the listeners, then the
 * stored target; a second unbind call throws because the target is already null.
 */
package com.prilavex.flyfish.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ScrollableViewPager;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * unbind treats a null target as already unbound.
   */
  protected T target;

  /**
   * These seven view references are kept only so unbind can detach the listeners set in the
   * constructor.
   */
  private View btnShopCartView;

  private View ivGuideSignView;

  private View btnIndexView;

  private View btnMallView;

  private View btnAddView;

  private View btnMessagesView;

  private View btnUserView;

  /**
   * Each required lookup throws if its id is absent from source, and castView throws on a view of
   * another type, so a layout that drops or retypes one of these views fails during binding.
   */
  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewPager = finder.findRequiredViewAsType(source, R.id.home_content_viewpager, "field 'viewPager'", ScrollableViewPager.class);
    target.llSections = finder.findRequiredViewAsType(source, R.id.ll_sections, "field 'llSections'", LinearLayout.class);
    target.dotShopCart = finder.findRequiredView(source, R.id.dot_shop_cart, "field 'dotShopCart'");
    // One lookup serves both the ImageView field and the click listener; the description string
    // names both uses for the error message.
    view = finder.findRequiredView(source, R.id.btn_shop_cart, "field 'btnShopCart' and method 'viewClicked'");
    target.btnShopCart = finder.castView(view, R.id.btn_shop_cart, "field 'btnShopCart'", ImageView.class);
    btnShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guide_sign, "field 'ivGuideSign' and method 'viewClicked'");
    target.ivGuideSign = finder.castView(view, R.id.iv_guide_sign, "field 'ivGuideSign'", ImageView.class);
    ivGuideSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    // From here on the views have no field on the activity, so viewClicked must tell them apart by
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.btn_index, "method 'viewClicked'");
    btnIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mall, "method 'viewClicked'");
    btnMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'viewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_messages, "method 'viewClicked'");
    btnMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user, "method 'viewClicked'");
    btnUserView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.llSections = null;
    target.dotShopCart = null;
    target.btnShopCart = null;
    target.ivGuideSign = null;

    // Each listener is removed before its reference is nulled, since the view could no longer be
    // reached afterwards.
    btnShopCartView.setOnClickListener(null);
    btnShopCartView = null;
    ivGuideSignView.setOnClickListener(null);
    ivGuideSignView = null;
    btnIndexView.setOnClickListener(null);
    btnIndexView = null;
    btnMallView.setOnClickListener(null);
    btnMallView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnMessagesView.setOnClickListener(null);
    btnMessagesView = null;
    btnUserView.setOnClickListener(null);
    btnUserView = null;

    this.target = null;
  }
}
