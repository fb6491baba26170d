/*
 * Holds one cash change record: the amount changed as a double, its time and a remark.
 */
package com.prilavex.flyfish.mvp.model;

public class CashEntity {
    public double changed_money;
    public String add_time;
    public String remark;

}
