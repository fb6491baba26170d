/*
 * Pairs a tag id with its config_value text, both set by the constructor.
 */
package com.prilavex.flyfish.mvp.model;

public class PostsTagEntity {

    public int id;
    public String config_value;

    public PostsTagEntity(int id, String config_value) {
        this.id = id;
        this.config_value = config_value;
    }

}
