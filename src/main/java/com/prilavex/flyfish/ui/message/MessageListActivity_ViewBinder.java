/*
 * Butter Knife binder factory: given a finder and a source, it creates the
 * MessageListActivity_ViewBinding that fills this activity's view fields.
 */
package com.prilavex.flyfish.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageListActivity_ViewBinder implements ViewBinder<MessageListActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageListActivity target, Object source) {
    return new MessageListActivity_ViewBinding<>(target, finder, source);
  }
}
