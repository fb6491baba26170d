/*
 * Binds the title, content, time and icon views of a ChargeInMessageHolder by id into its fields
 * and nulls them on unbind. Each lookup is required, so a missing id or a view of the wrong class
 * fails construction.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ChargeInMessageHolder_ViewBinding<T extends ChargeInMessageHolder> implements Unbinder {
  protected T target;

  public ChargeInMessageHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivIcon = null;

    // Clearing the reference arms that guard and stops the binding from holding the holder.
    this.target = null;
  }
}
