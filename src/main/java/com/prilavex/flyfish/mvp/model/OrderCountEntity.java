/*
 * Holds six per-status order counts, one int per status field.
 */
package com.prilavex.flyfish.mvp.model;

public class OrderCountEntity {
    public int weifukuan;
    public int yifukuan;
    public int daichengtuan;
    public int daishouhuo;
    public int daipingjia;
    public int yiwancheng;
}
