/*
 * Looks up the four views of FocusMessageHolder by id when constructed and nulls them in unbind.
 * The holder sets its click listeners itself in setData, so no listener is attached or removed
 * here.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FocusMessageHolder_ViewBinding<T extends FocusMessageHolder> implements Unbinder {
  protected T target;

  public FocusMessageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.btnFocus = finder.findRequiredViewAsType(source, R.id.btn_focus, "field 'btnFocus'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.btnFocus = null;
    target.tvTitle = null;
    target.tvTime = null;

    this.target = null;
  }
}
