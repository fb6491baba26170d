/*
 * Event pairing an action type with a user id, both set once in the constructor.
 */
package com.prilavex.flyfish.mvp.model;

public class UserDetailEvent {

    /**
     * 1-添加收藏 2-取消收藏
     */
    public int type;
    public String uid;

    public UserDetailEvent(int type, String uid) {

        this.type = type;
        this.uid = uid;
    }
}
