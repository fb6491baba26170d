/*
 * Fills the four view fields of a ListFocusHolder by finding required views by id in the source,
 * and sets them back to null on unbind. The binding keeps a reference to its target until unbind
 * clears it, so a second unbind throws.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListFocusHolder_ViewBinding<T extends ListFocusHolder> implements Unbinder {
  protected T target;

  public ListFocusHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails right away if the id is missing or the view has another type,
    // and it names the quoted field in that error.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHonorTitle = finder.findRequiredViewAsType(source, R.id.tv_honor_title, "field 'tvHonorTitle'", TextView.class);
    target.btnFocus = finder.findRequiredViewAsType(source, R.id.btn_focus, "field 'btnFocus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvHonorTitle = null;
    target.btnFocus = null;

    this.target = null;
  }
}
