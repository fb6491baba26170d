/*
 * Butter Knife binder factory that creates a PrasieMessageActivity_ViewBinding, which fills this
 * activity's bound view fields.
 */
package com.prilavex.flyfish.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrasieMessageActivity_ViewBinder implements ViewBinder<PrasieMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, PrasieMessageActivity target, Object source) {
    return new PrasieMessageActivity_ViewBinding<>(target, finder, source);
  }
}
