/*
 * Carries a bbs_id, which is set once by the constructor.
 */
package com.prilavex.flyfish.mvp.model;

public class PostCommitEvent {
    public int bbs_id;

    public PostCommitEvent(int bbs_id) {
        this.bbs_id = bbs_id;
    }
}
