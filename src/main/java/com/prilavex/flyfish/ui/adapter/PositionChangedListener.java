/*
 * A single-method callback that passes one integer target position.
 */
package com.prilavex.flyfish.ui.adapter;

public interface PositionChangedListener {
    void changeTo(int to);
}
