/*
 * Represents one shopping-cart line and works out which unit price applies. getDistPrice uses
 * group_price when type is positive, otherwise limit_price while getLimitCount is positive, and
 * otherwise buy_price. getPrice and getGroupFrugal format results to two decimals, and the picture
 * getters turn relative paths into CDN URLs.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShopCartEntity implements Serializable {
    public int shopId;
    public int disable;
    public boolean checked;
    public int type;
    public int limit_count;
    public int is_selected;
    public int shopping_cart_id;

    public int is_favored;
    public int product_id;
    public String title;
    public String apic;
    public String pic;
    public double group_price;
    public double buy_price;
    public double price;
    public double lijian;
    public String limit_time;
    public String content;
    public double limit_price;
    public double discount;
    public List<String> tags = new ArrayList<>();
    public int give_fish_ball;
    public int repertory;
    public int p_count;
    public String product_title;
    public int buy_count;
    public int a_id;
    public String a_title;
    public int group_limit_count;
    public double cash_return;
    public double freight;

    /**
     * Returns the first non-empty comma-separated entry as a full URL, so ",a.jpg" gives the CDN
     * URL of a.jpg; returns an empty string when no entry is found. pic itself is not changed.
     */
    public String getPic() {
        if (!StringUtil.isNullOrEmpty(pic)) {
            String[] pics = pic.split(",");
            for (int i = 0; i < pics.length; i++) {
                String val = pics[i];
                if (!StringUtil.isNullOrEmpty(val)) {
                    if (!val.startsWith("http"))
                        val = "http://cdn.example/" + val;
                    return val;
                }
            }
        }
        return "";
    }

    /**
     * Reads and rewrites apic in place, not pic.
     */
    public String getPPic() {
        if (!StringUtil.isNullOrEmpty(apic) && !apic.startsWith("http"))
            apic = "http://cdn.example/" + apic;
        return apic;
    }

    public String getPrice() {
        return StringUtil.getFormattedDouble(getDistPrice(), 2);
    }

    public String getOriginPrice() {
        return StringUtil.getFormattedDouble(price, 2);
    }

    /**
     * Saving of group_price against buy_price, or against limit_price while the limit time is
     * running; e.g. buy 20 and group 15.5 give a difference of 4.5. It does not look at type.
     */
    public String getGroupFrugal() {
        double price = buy_price;
        if (getLimitCount() > 0)
            price = limit_price;
        return StringUtil.getFormattedDouble(price - group_price, 2);
    }

    /**
     * The type check comes last so a positive type overrides a running limit price; buy 20,
     * running limit 18, type 1 and group 15 give 15.
     */
    public double getDistPrice() {
        double price = buy_price;
        if (getLimitCount() > 0)
            price = limit_price;
        if (type > 0)
            price = group_price;
        return price;
    }

    /**
     * Seconds DateUtil.diffSeconds reports between limit_time and now; a missing or zero datetime
     * gives 0, which makes getDistPrice fall back to buy_price.
     */
    public int getLimitCount() {
        int distSeconds = 0;
        if (!StringUtil.isNullOrEmpty(limit_time) && !limit_time.equals("0000-00-00 00:00:00")) {
            Date limitDt = DateUtil.toDateTime(limit_time);
            distSeconds = DateUtil.diffSeconds(limitDt, new Date());
        }
        return distSeconds;
    }

}
