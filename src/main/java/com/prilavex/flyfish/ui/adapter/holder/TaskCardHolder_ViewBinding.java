/*
 * Fills the card image and action button of a TaskCardHolder from the source, failing with the
 * field's name if an id is missing or has another type; unbind nulls them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaskCardHolder_ViewBinding<T extends TaskCardHolder> implements Unbinder {
  protected T target;

  public TaskCardHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These ids must match TaskCardHolder's @BindView annotations.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_card_img, "field 'ivIcon'", SimpleDraweeView.class);
    target.btnAction = finder.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.btnAction = null;

    this.target = null;
  }
}
