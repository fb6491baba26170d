/*
 * Assigns the activeContent WebView found in the source to the matching field of the activity,
 * then unbind sets it back to null and forgets the target.
 */
package com.prilavex.flyfish.ui.mine;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class InvitActivity_ViewBinding<T extends InvitActivity> implements Unbinder {
  protected T target;

  public InvitActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.activeContent = finder.findRequiredViewAsType(source, R.id.activeContent, "field 'activeContent'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so this check makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activeContent = null;

    this.target = null;
  }
}
