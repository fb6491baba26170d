package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductEntity implements Serializable {
    public int id;
    public int pid;
    public String title;
    public String hotRate;
    public String strHotRate;
    public String content;
    private String pic;
    public String brands;
    public double price;
    public String pics;
    public String vedio_url;
    public double lijian;
    public double max_old_Price;
    public double min_disc_Price;
    public int sales_number;
    public double cash_return;
    public String str_freight;
    public double freight;
    public int is_group;
    public int group_date;
    public int group_count;
    public int group_limit_count;
    public int group_num;
    public String limit_time;
    public int limit_count;
    public int is_sell_out;
    public int is_pre;
    public int categoryId;
    public int is_second;
    public String second_start;
    public String second_end;
    public String sheare_title;
    public String sheare_info;
    public OtherLijianEntity otherLijian;
    public int recommend;
    public int is_favored;
    public int no_discount;
    public int display_level;
    public int other_display_level;
    public int setnum;
    public int is_vip;
    public int givefishball;
    public TipEntity tipsDetail;
    public List<ProductClassEntity> product_class;
    /**
     * Filled by getIconList from pic on the first call that finds it empty; while it holds
     * entries, pic is not parsed again.
     */
    public List<String> mIcons = new ArrayList<String>();
    public List<String> mPics = new ArrayList<String>();
    public int viewHeight = 0;
    public List<String> tags = new ArrayList<>();

    /**
     * Keeps the first 20 characters and appends "..." when content is longer than 20, so a
     * 25-character text becomes 23 characters; null and shorter text come back unchanged.
     */
    public String getShortContent() {
        if (content != null && content.length() > 20)
            return content.substring(0, 20) + "...";
        return content;
    }

    /**
     * First parsed icon URL, or an empty string when pic yields no entries.
     */
    public String getPic() {
        if (getIconList().size() > 0)
            return getIconList().get(0);
        return "";
    }

    /**
     * Splits pic on commas, prefixes every entry that does not start with "http" (which also lets
     * "https" through) and skips empty pieces; e.g. "a.jpg,,b.jpg" yields two URLs, both with the
     * CDN base.
     */
    public List<String> getIconList() {
        // Parsing only while the list is empty keeps repeated calls from appending the same URLs
        // again.
        if (!StringUtil.isNullOrEmpty(pic) && mIcons.size() <= 0) {
            String[] picArray = pic.split(",");
            for (int i = 0; i < picArray.length; i++) {
                String val = picArray[i];
                if (!StringUtil.isNullOrEmpty(val) && !val.startsWith("http")) {
                    val = "http://cdn.example/" + val;
                }
                // Empty pieces, such as the one between two adjacent commas, are left out.
                if (val.length() > 0)
                    mIcons.add(val);
            }

        }
        return mIcons;
    }

    /**
     * Writes the prefixed URL back into vedio_url, so later calls see the http prefix and return
     * it unchanged.
     */
    public String getVideoUrl() {
        if (!StringUtil.isNullOrEmpty(vedio_url) && !vedio_url.startsWith("http"))
            vedio_url = "http://cdn.example/" + vedio_url;
        return vedio_url;
    }

    /**
     * Builds a new list on each call, with one AdvertismentEntity per icon URL in the same order.
     */
    public List<AdvertismentEntity> getAdvs() {
        List<AdvertismentEntity> list = new ArrayList<AdvertismentEntity>();
        List<String> picList = getIconList();
        for (String url : picList) {
            list.add(new AdvertismentEntity(url));
        }
        return list;
    }

    /**
     * Works like getIconList but reads pics and fills mPics, so the two lists are cached
     * independently.
     */
    public List<String> getPicList() {
        if (!StringUtil.isNullOrEmpty(pics) && mPics.size() <= 0) {
            String[] picArray = pics.split(",");
            for (int i = 0; i < picArray.length; i++) {
                String val = picArray[i];
                if (!StringUtil.isNullOrEmpty(val) && !val.startsWith("http")) {
                    val = "http://cdn.example/" + val;
                }
                if (val.length() > 0)
                    mPics.add(val);
            }

        }
        return mPics;
    }

    /**
     * Starts with a style rule for full-width images with no padding or margin, then adds one
     * linked image paragraph per detail picture, with the link carrying the picture's zero-based
     * position; two pictures give links ending in index=0 and index=1.
     */
    public String getWebContent() {
        StringBuilder htmlPrefix = new StringBuilder();
        htmlPrefix.append("<style>img {width:100%;}body,p {padding:0;margin:0;}</style>");
        for (int i = 0; i < getPicList().size(); i++) {
            htmlPrefix.append("<p><a href='https://shop.example/server/service/index=" + i + "'><img src='" + getPicList().get(i) + "'/></a></p>");
        }
        return htmlPrefix.toString();
    }

    /**
     * Returns the seconds DateUtil.diffSeconds reports between limit_time and now, not a count;
     * returns 0 when limit_time is null, empty or the zero datetime string.
     */
    public int getLimitCount() {
        int distSeconds = 0;
        if (!StringUtil.isNullOrEmpty(limit_time) && !limit_time.equals("0000-00-00 00:00:00")) {
            Date limitDt = DateUtil.toDateTime(limit_time);
            distSeconds = DateUtil.diffSeconds(limitDt, new Date());
        }
        return distSeconds;
    }

    /**
     * Same computation as getLimitCount, applied to second_start.
     */
    public int getSecondStartCount() {//秒杀
        int distSeconds = 0;
        if (!StringUtil.isNullOrEmpty(second_start) && !second_start.equals("0000-00-00 00:00:00")) {
            Date limitDt = DateUtil.toDateTime(second_start);
            distSeconds = DateUtil.diffSeconds(limitDt, new Date());
        }
        return distSeconds;
    }

    /**
     * Same computation as getLimitCount, applied to second_end.
     */
    public int getSecondEndCount() {//秒杀
        int distSeconds = 0;
        if (!StringUtil.isNullOrEmpty(second_end) && !second_end.equals("0000-00-00 00:00:00")) {
            Date limitDt = DateUtil.toDateTime(second_end);
            distSeconds = DateUtil.diffSeconds(limitDt, new Date());
        }
        return distSeconds;
    }

    public class OtherLijianEntity implements Serializable {
        public String str1;
        public String str2;
        public String str3;
        public String str4;
        public TipItemEntity other_lijian_price;
    }

    public class TipEntity implements Serializable {
        public TipItemEntity silver_bean;
        public TipItemEntity gold_bean;
        public TipItemEntity lijian;
        public TipItemEntity last_price;
        public TipItemEntity normal_price;
        public String coupon_title;
    }

    public class TipItemEntity implements Serializable {
        public String title;
        public String value;
    }

    /**
     * One entry of product_class with its own prices, stock and reduction labels; the price
     * getters format to two decimals through StringUtil.
     */
    public class ProductClassEntity implements Serializable {
        public int id;
        public int product_id;
        public String pic;
        public double price;
        public double buy_price;
        public double group_price;
        public double limit_price;
        public double cash_return;
        public double lijian;
        public double red_package;
        public double discount;
        public int repertory;
        public int num;
        public String a_title;
        public int give_fish_ball;
        public String str_gold;
        public String str_redpackage;
        public String str_vip_cut;

        /**
         * Formats buy_price, not the discount field.
         */
        public String getDiscPrice() {
            return StringUtil.getFormattedDouble(buy_price, 2);
        }

        public String getGroupPrice() {
            return StringUtil.getFormattedDouble(group_price, 2);
        }

        public String getLimitPrice() {
            return StringUtil.getFormattedDouble(limit_price, 2);
        }

        /**
         * Rewrites a relative pic in place with the CDN base, as the outer getters do.
         */
        public String getPic() {
            if (!StringUtil.isNullOrEmpty(pic) && !pic.startsWith("http"))
                pic = "http://cdn.example/" + pic;
            return pic;
        }

        /**
         * Joins whichever of str_gold, str_redpackage and str_vip_cut are non-empty, in that
         * order, adding a comma only once something is already present; empty gold, red "A" and
         * vip "B" give "A,B", and all empty give an empty string.
         */
        public String getCutStr() {
            String cutStr = "";
            if (!StringUtil.isNullOrEmpty(str_gold))
                cutStr += str_gold;
            if (!StringUtil.isNullOrEmpty(str_redpackage))
                cutStr += (StringUtil.isNullOrEmpty(cutStr) ? "" : ",") + str_redpackage;
            if (!StringUtil.isNullOrEmpty(str_vip_cut))
                cutStr += (StringUtil.isNullOrEmpty(cutStr) ? "" : ",") + str_vip_cut;
            return cutStr;
        }
    }
}
