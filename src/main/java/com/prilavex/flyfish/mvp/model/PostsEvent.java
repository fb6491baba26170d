/*
 * Carries an integer type and an optional post entity.
 */
package com.prilavex.flyfish.mvp.model;

public class PostsEvent {
    public int type;
    public PostEntity entity;
    public PostsEvent(int type) {
        this.type = type;
    }
}
