/*
 * Holds a coupon record and formats the time left until overdue_dt as a Chinese countdown text.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;

import java.util.Date;

public class CouponEntity {
    public String name;
    public String overdue_dt;
    public String create_dt;
    public String intro;
    public double value;
    public int enable;
    public int status;
    public double threshold;
    public int id;
    public int disabled;
    public int is_expire;


    /**
     * The minute count from DateUtil.diffMinutes picks the unit. Over 1440 gives whole days plus
     * one, e.g. 3000 gives 3. Over 60 gives hours plus one, e.g. 90 gives 2. Anything else is
     * shown as raw minutes.
     */
    public String getExpireStr() {
        int minuets = DateUtil.diffMinutes(DateUtil.toDateTime(overdue_dt),new Date());
        if (minuets > 60*24){
            return (minuets/60/24+1)+"天后到期";
        }else if (minuets > 60){
            return (minuets/60+1)+"小时后到期";
        }
        return minuets+"分钟后到期";
    }
}
