/*
 * Gives ButterKnife a binding for InvitActivity by creating an InvitActivity_ViewBinding from the
 * target, finder and source.
 */
package com.prilavex.flyfish.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitActivity_ViewBinder implements ViewBinder<InvitActivity> {
  @Override
  public Unbinder bind(Finder finder, InvitActivity target, Object source) {
    return new InvitActivity_ViewBinding<>(target, finder, source);
  }
}
