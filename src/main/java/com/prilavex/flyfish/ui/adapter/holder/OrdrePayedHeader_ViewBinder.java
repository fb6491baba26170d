/*
 * Creates the binding that fills OrdrePayedHeader's views from the source and wires its two
 * buttons to btnClicked.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrdrePayedHeader_ViewBinder implements ViewBinder<OrdrePayedHeader> {
  @Override public Unbinder bind(Finder finder, OrdrePayedHeader target, Object source) {
    return new OrdrePayedHeader_ViewBinding<>(target, finder, source);
  }
}
