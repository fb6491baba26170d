/*
 * Holds one bean count change: the changed and current counts, its time, a remark and ids.
 */
package com.prilavex.flyfish.mvp.model;

public class FishBeanEntity {
    public int changed_count;
    public String add_time;
    public String remark;
    public int current_count;
    public int uid;
    public int id;
}
