package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

/**
 * Looks up the two lists, the action button and the two texts of a TaskSecondHeader by id in the
 * given source and stores them in its fields. The constructor of TaskSecondHeader relies on list1
 * and list2 being set. unbind nulls all five fields and can run only once.
 */
public class TaskSecondHeader_ViewBinding<T extends TaskSecondHeader> implements Unbinder {
  protected T target;

  public TaskSecondHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.list1 = finder.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = finder.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.btnAction = finder.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
    target.tvReward = finder.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled last in unbind, so this check is what rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list1 = null;
    target.list2 = null;
    target.btnAction = null;
    target.tvReward = null;
    target.tvRemark = null;

    this.target = null;
  }
}
