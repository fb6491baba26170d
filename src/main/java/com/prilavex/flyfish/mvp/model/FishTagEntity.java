/*
 * Pairs a numeric tag id with its display text.
 */
package com.prilavex.flyfish.mvp.model;

public class FishTagEntity {
    public int id;
    public String txt;

    public FishTagEntity(int id, String txt) {
        this.id = id;
        this.txt = txt;
    }
}
