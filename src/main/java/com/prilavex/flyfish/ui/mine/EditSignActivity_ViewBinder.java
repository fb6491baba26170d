/*
 * Gives the binding framework an EditSignActivity_ViewBinding, which binds the activity's views
 * and acts as its Unbinder.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditSignActivity_ViewBinder implements ViewBinder<EditSignActivity> {
  @Override public Unbinder bind(Finder finder, EditSignActivity target, Object source) {
    return new EditSignActivity_ViewBinding<>(target, finder, source);
  }
}
