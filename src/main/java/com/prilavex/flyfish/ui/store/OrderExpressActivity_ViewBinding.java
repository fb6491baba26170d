/*
 * Binds the web_view WebView to the activity's wbExpress field, the field name differing from the
 * id; unbind clears it and the target, so it runs once.
 */
package com.prilavex.flyfish.ui.store;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class OrderExpressActivity_ViewBinding<T extends OrderExpressActivity> implements Unbinder {
  protected T target;

  public OrderExpressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookup, so the layout must include web_view.
    target.wbExpress = finder.findRequiredViewAsType(source, R.id.web_view, "field 'wbExpress'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wbExpress = null;

    this.target = null;
  }
}
