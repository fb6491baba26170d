/*
 * Binds the four views of a BlockProductHolder by id inside source into its fields and clears them
 * again on unbind. Each lookup is required, so a missing id or a view of the wrong class fails
 * construction.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class BlockProductHolder_ViewBinding<T extends BlockProductHolder> implements Unbinder {
  protected T target;

  public BlockProductHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.llContainer = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPrice = null;

    // Clearing the reference arms that guard and stops the binding from holding the holder.
    this.target = null;
  }
}
