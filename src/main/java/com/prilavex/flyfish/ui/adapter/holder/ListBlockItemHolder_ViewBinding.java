/*
 * ButterKnife binding for ListBlockItemHolder. It assigns the title, cover, cover container,
 * product list, outer container and indicator layout by id, and any missing or wrongly typed view
 * fails at bind time. The holder's constructor uses container and productList right after super(),
 * so these assignments must already have run by then.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.widget.ProportionLayout;

public class ListBlockItemHolder_ViewBinding<T extends ListBlockItemHolder> implements Unbinder {
  protected T target;

  public ListBlockItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.coverContainer = finder.findRequiredViewAsType(source, R.id.cover_container, "field 'coverContainer'", ProportionLayout.class);
    target.productList = finder.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.llIndicator = finder.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the holder from keeping the inflated views alive.
    target.tvTitle = null;
    target.ivCover = null;
    target.coverContainer = null;
    target.productList = null;
    target.container = null;
    target.llIndicator = null;

    this.target = null;
  }
}
