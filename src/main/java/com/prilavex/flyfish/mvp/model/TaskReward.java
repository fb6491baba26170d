/*
 * Plain data holder describing a task and the beans, coupon and honor it rewards.
 */
package com.prilavex.flyfish.mvp.model;

public class TaskReward {

    public String task_name; //任务名称
    public int reward_type;
    public String reward_value;
    public int reward_beans; //奖励鱼籽
    public int coupon_value; //奖励优惠券
    public int honor_value;

}
