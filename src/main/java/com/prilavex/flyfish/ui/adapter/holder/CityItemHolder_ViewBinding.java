/*
 * Looks up the name TextView in the source view and stores it on the holder; unbind clears that
 * field and the target.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class CityItemHolder_ViewBinding<T extends CityItemHolder> implements Unbinder {
  protected T target;

  public CityItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.text_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
