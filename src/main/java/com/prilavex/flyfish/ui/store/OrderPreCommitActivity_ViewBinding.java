/*
 * Binds the ll_products LinearLayout to the activity's llProducts field at construction and nulls
 * it in unbind, which throws if the binding was already cleared.
 */
package com.prilavex.flyfish.ui.store;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class OrderPreCommitActivity_ViewBinding<T extends OrderPreCommitActivity> implements Unbinder {
  protected T target;

  public OrderPreCommitActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required and typed, so ll_products must be a LinearLayout in the source.
    target.llProducts = finder.findRequiredViewAsType(source, R.id.ll_products, "field 'llProducts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llProducts = null;

    this.target = null;
  }
}
