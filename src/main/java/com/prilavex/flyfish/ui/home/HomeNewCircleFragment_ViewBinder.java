/*
 * Binds a HomeNewCircleFragment by constructing its binding, which is returned as the Unbinder the
 * caller later invokes to release the views.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNewCircleFragment_ViewBinder implements ViewBinder<HomeNewCircleFragment> {
    @Override
    public Unbinder bind(Finder finder, HomeNewCircleFragment target, Object source) {
        return new HomeNewCircleFragment_ViewBinding<>(target, finder, source);
    }
}
