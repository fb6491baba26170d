/*
 * Holds a home task's finish flag and its honor, money and ball count values.
 */
package com.prilavex.flyfish.mvp.model;

public class HomeTaskEntity {
    public int is_finish;
    public int honor;
    public double money;
    public int ball_count;

}
