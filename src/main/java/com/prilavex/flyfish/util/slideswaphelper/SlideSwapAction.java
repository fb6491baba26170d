package com.prilavex.flyfish.util.slideswaphelper;

import android.view.View;

/**
 * A row that slides sideways to reveal an action area actionWidth pixels wide.
 */
public interface SlideSwapAction {
    float getActionWidth();

    View ItemView();
}
