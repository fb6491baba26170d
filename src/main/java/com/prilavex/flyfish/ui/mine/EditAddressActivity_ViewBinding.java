/*
 * Finds the address form's views by id, stores them in the activity's fields, and sends clicks on
 * the area text and the delete button to btnClicked. Each findRequired call fails if its view is
 * missing or has a different type. unbind undoes all of this exactly once: it nulls the fields,
 * detaches the listeners and clears target, and a second call throws IllegalStateException.
 */
package com.prilavex.flyfish.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  private View tvAreaView;

  private View btnDeleteView;

  public EditAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDetail = finder.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.cbDefault = finder.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    // The area text is both a field and a click target, so it is looked up once and then cast.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'btnClicked'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, so btnClicked
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.etDetail = null;
    target.cbDefault = null;
    target.tvArea = null;
    target.btnDelete = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;

    this.target = null;
  }
}
