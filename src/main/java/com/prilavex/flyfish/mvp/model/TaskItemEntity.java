/*
 * Describes one task with its progress, threshold, action and reward fields, and resolves its
 * picture path to a full URL.
 */
package com.prilavex.flyfish.mvp.model;

public class TaskItemEntity {
    public int id;
    public int reward_id;
    public int sub_type;
    public int sub_sub_type;

    public String title;
    public String nextText;
    public String tips;
    public String remark;
    public String currentValue;
    public String nextThreshold;
    public String icon;

    public int task_type;
    public int task_cycle;
    public int status;

    public int threshold;
    public int action_num;

    public int fished_num;
    public int task_status;
    public int is_fished;

    public int reward_type;
    public String action_text;
    public int action_type;
    public String action_url;
    public int reward_value;
    public int level;
    public int honor_value;

    public int c;
    public String intro;
    public String pic;

    /**
     * The check is for null only, so any other value not starting with "http" gets the CDN base;
     * the result is stored back in pic, so later calls return it unchanged.
     */
    public String getPic() {
        if (pic != null && !pic.startsWith("http"))
            pic = "http://cdn.example/" + pic;
        return pic;
    }
}
