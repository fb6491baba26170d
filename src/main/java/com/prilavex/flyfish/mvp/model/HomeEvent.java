/*
 * Carries one index value as an event object.
 */
package com.prilavex.flyfish.mvp.model;

public class HomeEvent {
    public int index;

    public HomeEvent(int index) {
        this.index = index;
    }
}
