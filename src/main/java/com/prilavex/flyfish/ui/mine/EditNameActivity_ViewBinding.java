/*
 * Looks up the et_name EditText for an EditNameActivity and stores it in etName, failing at bind
 * time if it is missing. unbind nulls the field and refuses a repeat call.
 */
package com.prilavex.flyfish.ui.mine;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class EditNameActivity_ViewBinding<T extends EditNameActivity> implements Unbinder {
  protected T target;

  public EditNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;

    this.target = null;
  }
}
