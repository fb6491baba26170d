/*
 * Looks up the value TextView in the source view and stores it on the holder; unbind clears that
 * field and the target.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class FishTagHolder_ViewBinding<T extends FishTagHolder> implements Unbinder {
  protected T target;

  public FishTagHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvValue = null;

    this.target = null;
  }
}
