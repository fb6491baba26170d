/*
 * Butter Knife view binder for ActiveDetailActivity; bind builds an
 * ActiveDetailActivity_ViewBinding from the target, finder and source.
 */
package com.prilavex.flyfish.ui.posts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiveDetailActivity_ViewBinder implements ViewBinder<ActiveDetailActivity> {
    public ActiveDetailActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, ActiveDetailActivity target, Object source) {
        return new ActiveDetailActivity_ViewBinding<>(target, finder, source);
    }
}
