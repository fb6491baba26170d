/*
 * Looks up the web_view WebView in the source and stores it in the activity's webView field;
 * unbind clears it and drops the target, so calling unbind twice throws.
 */
package com.prilavex.flyfish.ui.mine;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class GeniusActivity_ViewBinding<T extends GeniusActivity> implements Unbinder {
  protected T target;

  public GeniusActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without web_view fails here rather than later.
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
