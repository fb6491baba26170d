/*
 * Base for NaviActivity screens without a title bar: once the parent's onCreate has run, the title
 * container is set to GONE, so it takes no space.
 */
package com.prilavex.flyfish.ui.base;

import android.os.Bundle;
import android.view.View;

/**
 * NaviActivity without the title bar: swipe back from the left edge, content drawn under a
 * transparent status bar, presenter attached when the subclass is an IBaseView.
 */
public abstract class BaseSwipeActivity extends NaviActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleContainer.setVisibility(View.GONE);
    }
}
