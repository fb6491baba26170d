/*
 * ButterKnife binding for ListAddressHolder. It looks up the five row views by id and stores them
 * in the holder, and a missing or wrongly typed view fails at bind time. No click listeners are
 * wired here, because the holder sets its own in setData.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ListAddressHolder_ViewBinding<T extends ListAddressHolder> implements Unbinder {
  protected T target;

  public ListAddressHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cbDefault = finder.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    target.btnEdit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.cbDefault = null;
    target.btnEdit = null;

    this.target = null;
  }
}
