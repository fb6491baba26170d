/*
 * Generic wrapper: resultCode holds the payload of type T, alongside code, message and
 * task_reward.
 */
package com.prilavex.flyfish.mvp.model;

public class ResponseEntity<T> {
    public T resultCode;
    public TaskReward task_reward;
    public String code;
    public String message;

    public ResponseEntity() {
    }

    public ResponseEntity(T t) {
        resultCode = t;
    }
}
