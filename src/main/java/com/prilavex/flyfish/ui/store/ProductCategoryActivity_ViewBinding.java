/*
 * Assigns the activity's two RecyclerView fields from the list_recyclerview1 and
 * list_recyclerview2 ids, and unbind clears them again.
 */
package com.prilavex.flyfish.ui.store;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ProductCategoryActivity_ViewBinding<T extends ProductCategoryActivity> implements Unbinder {
  protected T target;

  public ProductCategoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is absent or of another type, so the layout must
    // contain both lists.
    target.recyclerView1 = finder.findRequiredViewAsType(source, R.id.list_recyclerview1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.list_recyclerview2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView1 = null;
    target.recyclerView2 = null;

    this.target = null;
  }
}
