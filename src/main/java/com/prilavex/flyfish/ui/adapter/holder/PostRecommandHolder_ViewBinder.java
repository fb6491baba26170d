/*
 * Creates the PostRecommandHolder_ViewBinding that fills the holder's view fields from source; the
 * returned Unbinder later clears them.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostRecommandHolder_ViewBinder implements ViewBinder<PostRecommandHolder> {
    @Override public Unbinder bind(Finder finder, PostRecommandHolder target, Object source) {
        return new PostRecommandHolder_ViewBinding<>(target, finder, source);
    }
}
