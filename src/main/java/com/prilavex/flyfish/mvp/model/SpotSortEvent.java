/*
 * Carries one sort value, taken unchanged from the constructor's type argument.
 */
package com.prilavex.flyfish.mvp.model;

public class SpotSortEvent {
    public int sort;

    public SpotSortEvent(int type) {
        this.sort = type;
    }
}
