/*
 * Holds one comment on a post and turns its stored picture paths and creation time into display
 * values. Relative paths get a fixed base address put in front. getPicList keeps its result in
 * mPics.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostCommitEntity {
    public int fid;
    public int bbs_id;
    public int id;
    public String content;
    public int honor_rank;
    public String nickname;
    public int uid;
    public String pre_content;
    public String pics;
    public String member_pic;
    public String add_time;
    public String mc_name;
    public String strDate;
    public List<String> mPics=new ArrayList<>();


    public List<String> getPicList() {
        // Builds the list only while mPics is empty, so later calls return the same list; a null
        // or empty pics leaves it empty.
        if (mPics.size() <=0 && ! StringUtil.isNullOrEmpty(pics)) {
            String[] array = pics.split(",");
            String pic;
            for (int i = 0; i < array.length; i++) {
                pic = array[i];
                if (!StringUtil.isNullOrEmpty(pic) && !pic.startsWith("http")) {
                    pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
                }
                // Empty entries from consecutive commas are skipped; e.g. "a.jpg,,b.jpg" yields
                // two URLs.
                if(pic.length() >0)
                mPics.add(pic);
            }
        }
        return mPics;
    }

    public String getIcon(){
        // Rewrites member_pic in place, so the prefix is added only once.
        if (!StringUtil.isNullOrEmpty(member_pic)) {
            if (!member_pic.startsWith("http")) {
                member_pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + member_pic;
            }
        }
        return member_pic;
    }

    public String getCreateTime() {
        Date topDate = DateUtil.toDateTime(add_time);
        int diff = DateUtil.diffMinutes(new Date(), topDate);
        // The age in minutes picks the label. Zero or less gives "just now". Under 60 gives
        // minutes, under 24 hours gives whole hours, and under 3 days gives whole days; e.g. 3000
        // minutes gives "2天前". Anything older shows the date as yyyy-MM-dd.
        if (diff <= 0) {
            return "刚刚";
        } else if (diff < 60) {
            return diff + "分钟前";
        } else if (diff < 24 * 60) {
            return diff / 60 + "小时前";
        } else if (diff < 3 * 24 * 60) {
            return diff / 60 / 24 + "天前";
        } else {
            return DateUtil.toPattern(topDate, "yyyy-MM-dd");
        }
    }
}
