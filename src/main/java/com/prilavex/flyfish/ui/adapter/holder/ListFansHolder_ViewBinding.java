/*
 * Connects ListFansHolder's four view fields to the row layout by resource id and sets them back
 * to null in unbind.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListFansHolder_ViewBinding<T extends ListFansHolder> implements Unbinder {
  protected T target;

  public ListFansHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The follow toggle is looked up as an ImageView; the lookup fails with an error naming the
    // field if it is missing or has another type.
    target.btnFocus = finder.findRequiredViewAsType(source, R.id.btn_focus, "field 'btnFocus'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.btnFocus = null;

    this.target = null;
  }
}
