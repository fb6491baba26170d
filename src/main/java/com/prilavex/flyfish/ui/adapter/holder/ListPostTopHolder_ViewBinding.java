/*
 * Assigns the four TextView fields of ListPostTopHolder from source by id and type, and nulls them
 * again on unbind. A missing id or a view of another class makes construction fail. A second
 * unbind throws because target is already null.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ListPostTopHolder_ViewBinding<T extends ListPostTopHolder> implements Unbinder {
  protected T target;

  public ListPostTopHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNickName = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvCommits = finder.findRequiredViewAsType(source, R.id.tv_commits, "field 'tvCommits'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  /**
   * unbind works only once per binding; any field added to the holder must be nulled here too.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvNickName = null;
    target.tvCommits = null;
    target.tvTime = null;

    this.target = null;
  }
}
