/*
 * Connects OrderReturnActivity's views through ButterKnife: the constructor finds the order-number
 * text, the reason field and the submit button in source. It stores them in the target's fields
 * and routes submit clicks to btnClicked. unbind reverses this, and it may run only once.
 */
package com.prilavex.flyfish.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class OrderReturnActivity_ViewBinding<T extends OrderReturnActivity> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  public OrderReturnActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has the wrong type,
    // so a layout change shows up when the screen opens.
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.etReason = finder.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'btnClicked'");
    viewBtnSubmit = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // btnClicked, and thus doSubmit, only once.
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
    // target is cleared at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.etReason = null;

    // Removes the click listener so the button no longer holds a reference back to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
