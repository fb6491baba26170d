/*
 * Finds each view of a TaskFirstHeader by resource id in the given source and stores it in the
 * holder's matching field, then clears those fields again on unbind. Construction and unbind work
 * as a pair. The binding keeps its target until unbind, and a second unbind throws.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.MySliderView;

public class TaskFirstHeader_ViewBinding<T extends TaskFirstHeader> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the bindings as already
   * cleared.
   */
  protected T target;

  public TaskFirstHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class; the quoted field name appears only in that failure's message.
    target.cards = finder.findRequiredViewAsType(source, R.id.cards, "field 'cards'", RecyclerView.class);
    target.tvHonorTitle = finder.findRequiredViewAsType(source, R.id.tv_honor_title, "field 'tvHonorTitle'", TextView.class);
    target.tvHonorTitle1 = finder.findRequiredViewAsType(source, R.id.tv_honor_title1, "field 'tvHonorTitle1'", TextView.class);
    target.tvHonorTitle2 = finder.findRequiredViewAsType(source, R.id.tv_honor_title2, "field 'tvHonorTitle2'", TextView.class);
    target.sliderView = finder.findRequiredViewAsType(source, R.id.my_slider, "field 'sliderView'", MySliderView.class);
    target.btnDaylyTask = finder.findRequiredViewAsType(source, R.id.btn_dayly_task, "field 'btnDaylyTask'", TextView.class);
    target.btnTaskReward = finder.findRequiredViewAsType(source, R.id.btn_task_reward, "field 'btnTaskReward'", TextView.class);
    target.tvDaylyCount = finder.findRequiredViewAsType(source, R.id.tv_dayly_count, "field 'tvDaylyCount'", TextView.class);
    target.tvRewardCount = finder.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    // btnQuetion is typed as ImageView, so the view with id btn_question must be an ImageView, or
    // binding fails.
    target.btnQuetion = finder.findRequiredViewAsType(source, R.id.btn_question, "field 'btnQuetion'", ImageView.class);
  }

  /**
   * Nulls every bound field so the holder no longer refers to its views; target is cleared last,
   * so a repeat call hits the check above and throws IllegalStateException.
   */
  @Override public void unbind() {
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

    this.target = null;
  }
}
