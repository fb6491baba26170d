/*
 * Four integer reward totals; ProfileEntity.saveLogin copies totalReward into UserSp.
 */
package com.prilavex.flyfish.mvp.model;

public class RewardEntity {
    public int totalReward;
    public int taskReward;
    public int honorReward;
    public int subHonorReward;
}
