/*
 * Pairs a reward id with tip text; the one-argument constructor leaves tips null.
 */
package com.prilavex.flyfish.mvp.model;

public class TaskEvent {
    public int rewardId;
    public String tips;

    public TaskEvent(int id, String tip) {
        rewardId = id;
        tips = tip;
    }

    public TaskEvent(int id) {
        rewardId = id;
    }
}
