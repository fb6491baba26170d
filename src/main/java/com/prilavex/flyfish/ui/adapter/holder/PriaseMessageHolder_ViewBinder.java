/*
 * Creates the PriaseMessageHolder_ViewBinding that fills the holder's view fields from source; the
 * returned Unbinder later clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriaseMessageHolder_ViewBinder implements ViewBinder<PriaseMessageHolder> {
    @Override public Unbinder bind(Finder finder, PriaseMessageHolder target, Object source) {
        return new PriaseMessageHolder_ViewBinding<>(target, finder, source);
    }
}
