/*
 * Holds a reward result message and the silver, gold and coupon amounts received.
 */
package com.prilavex.flyfish.mvp.model;

public class FisherRewardEntity {
    public String result_msg;
    private String result_value;
    public int silver_got;
    public int gold_got;
    public int coupon_got;
}
