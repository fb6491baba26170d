/*
 * Binds WelfareCenterActivity's eleven view fields from source and routes clicks on three of them
 * to btnClicked. btnDaylyTask, btnTaskReward and btnQuetion are each found once as a plain view,
 * so the same reference serves both the field and the listener. Each of the three is also kept
 * here for unbind. unbind clears the fields, detaches the three listeners and nulls target, so it
 * works only once.
 */
package com.prilavex.flyfish.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.MySliderView;

public class WelfareCenterActivity_ViewBinding<T extends WelfareCenterActivity> implements Unbinder {
  protected T target;

  /**
   * These slots hold the three clicked views so unbind can reach them again to clear their
   * listeners.
   */
  private View view2131230818;

  private View view2131230921;

  private View view2131230886;

  /**
   * A required view that is absent, or not of the stated class, makes the finder throw with the
   * quoted description.
   */
  public WelfareCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cards = finder.findRequiredViewAsType(source, R.id.cards, "field 'cards'", RecyclerView.class);
    target.tvHonorTitle = finder.findRequiredViewAsType(source, R.id.tv_honor_title, "field 'tvHonorTitle'", TextView.class);
    target.tvHonorTitle1 = finder.findRequiredViewAsType(source, R.id.tv_honor_title1, "field 'tvHonorTitle1'", TextView.class);
    target.tvHonorTitle2 = finder.findRequiredViewAsType(source, R.id.tv_honor_title2, "field 'tvHonorTitle2'", TextView.class);
    target.sliderView = finder.findRequiredViewAsType(source, R.id.my_slider, "field 'sliderView'", MySliderView.class);
    view = finder.findRequiredView(source, R.id.btn_dayly_task, "field 'btnDaylyTask' and method 'btnClicked'");
    target.btnDaylyTask = finder.castView(view, R.id.btn_dayly_task, "field 'btnDaylyTask'", TextView.class);
    view2131230818 = view;
    // Each listener filters repeat clicks and passes the view to btnClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_task_reward, "field 'btnTaskReward' and method 'btnClicked'");
    target.btnTaskReward = finder.castView(view, R.id.btn_task_reward, "field 'btnTaskReward'", TextView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvDaylyCount = finder.findRequiredViewAsType(source, R.id.tv_dayly_count, "field 'tvDaylyCount'", TextView.class);
    target.tvRewardCount = finder.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    // The field keeps the name btnQuetion while the layout id is btn_question.
    view = finder.findRequiredView(source, R.id.btn_question, "field 'btnQuetion' and method 'btnClicked'");
    target.btnQuetion = finder.castView(view, R.id.btn_question, "field 'btnQuetion'", ImageView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cards = null;
    target.tvHonorTitle = null;
    target.tvHonorTitle1 = null;
    target.tvHonorTitle2 = null;
    target.sliderView = null;
    target.btnDaylyTask = null;
    target.btnTaskReward = null;
    target.tvDaylyCount = null;
    target.tvRewardCount = null;
    target.btnQuetion = null;
    target.recyclerView = null;

    // Listeners are removed before their slots are cleared, which releases the anonymous listeners
    // that capture target.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;

    this.target = null;
  }
}
