/*
 * Creates the PostSelectionHolder_ViewBinding that fills the holder's view fields from source; the
 * returned Unbinder later clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostSelectionHolder_ViewBinder implements ViewBinder<PostSelectionHolder> {
    @Override public Unbinder bind(Finder finder, PostSelectionHolder target, Object source) {
        return new PostSelectionHolder_ViewBinding<>(target, finder, source);
    }
}
