/*
 * Wraps one boolean, scollable, which is set from the constructor argument.
 */
package com.prilavex.flyfish.mvp.model;

public class ScrollEvent {
    public boolean scollable;

    public ScrollEvent(boolean scroll){
        scollable = scroll;
    }
}
