/*
 * Binds a HomeNewSpotFragment by constructing its binding, which is returned as the Unbinder used
 * later to release the views.
 */
package com.prilavex.flyfish.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeNewSpotFragment_ViewBinder implements ViewBinder<HomeNewSpotFragment> {
    @Override
    public Unbinder bind(Finder finder, HomeNewSpotFragment target, Object source) {
        return new HomeNewSpotFragment_ViewBinding<>(target, finder, source);
    }
}
