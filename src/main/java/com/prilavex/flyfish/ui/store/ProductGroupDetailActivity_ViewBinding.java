/*
 * Links ProductGroupDetailActivity to its layout. The constructor looks up each view the activity
 * marks with @BindView and stores it in the matching field. It also gives btn_join and
 * rl_group_intro debounced click listeners that both call btnClicked, which tells the two apart by
 * view id. The required lookups throw if an id is missing or a view has the wrong type. unbind
 * undoes all of this and clears target, so a second call throws.
 */
package com.prilavex.flyfish.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductGroupDetailActivity_ViewBinding<T extends ProductGroupDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach their listeners. rl_group_intro has no field on the activity.
   */
  private View btnJoinView;
  private View rlGroupIntroView;

  public ProductGroupDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGroupNum = finder.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFrugal = finder.findRequiredViewAsType(source, R.id.tv_frugal, "field 'tvFrugal'", TextView.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llUsers = finder.findRequiredViewAsType(source, R.id.ll_users, "field 'llUsers'", LinearLayout.class);
    // btn_join is looked up once and serves as both the btnJoin field and a click source.
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'btnClicked'");
    target.btnJoin = finder.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    // DebouncingOnClickListener suppresses clicks repeated in quick succession, so a double tap
    // does not run btnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_group_intro, "method 'btnClicked'");
    rlGroupIntroView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvGroupNum = null;
    target.tvPrice = null;
    target.tvFrugal = null;
    target.tvLeft = null;
    target.llUsers = null;
    target.btnJoin = null;

    // Detaching the listeners stops the views from keeping this binding and the activity
    // reachable.
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    rlGroupIntroView.setOnClickListener(null);
    rlGroupIntroView = null;

    this.target = null;
  }
}
