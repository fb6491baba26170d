/*
 * Holds one post with its author, linked target and counters, and derives display URLs, picture
 * lists, tags and a relative creation time. Each URL getter puts a fixed base address in front of
 * a relative path and writes the result back into its field, so repeated calls leave it unchanged.
 * The list getters fill mPics, allPics and mTags on first use and return the same lists after
 * that. getAllPics and getCover build on getPicList and getTargetPic. Coordinates are kept as
 * private strings and parsed when read.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PostEntity {
    public int id;
    public int uid;
    public int bbs_id;
    public String title;
    public String content;
    public String pic;
    public String target_pic;
    public String tag;
    public int choiceness;
    public int top;
    public int is_vedio;
    public String vedio;
    public int favor_num;
    public String address;
    public int deleteable;
    public String nickname;
    public int is_self;
    public int prase;
    public int reply;
    public int hits;
    public String member_pic;
    public int is_followed;
    public int is_favor;
    public int is_praise;
    public int honor_rank;
    public String pics;
    public String orderId;
    public boolean isExpand=false;
    public String icon;
    public String add_time;
    public String strDate;
    /**
     * These lists serve as caches for the getters below; a non-empty list is returned as it is.
     */
    public List<String> mPics=new ArrayList<>();
    public List<String> allPics=new ArrayList<>();
    public List<String> mTags=new ArrayList<>();
    public PostCommitEntity myCommit;

    public int target_id;
    public String target_attr;
    public String target_price;
    //1 美食，2 住宿，3 石头美景，4 租车， 5 其他流水
    public int target_type;
    public String place_food;
    public String place_tool;
    public String place_line;
    public String place_intro;
    public int reward_level;
    public double cash_reward;
    public String bbs_pics;

    public String getIcon(){
        if (!StringUtil.isNullOrEmpty(pic)) {
            if (!pic.startsWith("http")) {
                pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
            }
        }
        return pic;
    }

    public String getMemberPic(){
        if (!StringUtil.isNullOrEmpty(member_pic)) {
            if (!member_pic.startsWith("http")) {
                member_pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + member_pic;
            }
        }
        return member_pic;
    }

    public String getTargetPic(){
        // The prefix is added only when target_type is positive; otherwise target_pic is returned
        // unchanged.
        if (target_type > 0 && !StringUtil.isNullOrEmpty(target_pic)) {
            if (!target_pic.startsWith("http")) {
                target_pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + target_pic;
            }
        }
        return target_pic;
    }


    public List<String> getPicList() {
        // Built once: entries from bbs_pics come first, then entries from pics. Each relative path
        // gets the prefix and empty entries are dropped; e.g. bbs_pics "a" with pics "b,c" gives
        // three URLs in that order.
        if (mPics.size() <=0 ) {
            String pic;
            if (!StringUtil.isNullOrEmpty(bbs_pics)) {
                String[] array = bbs_pics.split(",");
                for (int i = 0; i < array.length; i++) {
                    pic = array[i];
                    if (!StringUtil.isNullOrEmpty(pic) && !pic.startsWith("http")) {
                        pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
                    }
                    if(pic.length() >0)
                    mPics.add(pic);
                }
            }
            if (! StringUtil.isNullOrEmpty(pics)) {
                String[] array = pics.split(",");
                for (int i = 0; i < array.length; i++) {
                    pic = array[i];
                    if (!StringUtil.isNullOrEmpty(pic) && !pic.startsWith("http")) {
                        pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
                    }
                    if(pic.length() >0)
                    mPics.add(pic);
                }
            }
        }
        return mPics;
    }

    public String getCover(){
        // Picks the first picture, else the target picture, else the default image from
        // UserSp.sharedInstance().
        if (getPicList().size() > 0) {
            return getPicList().get(0);
        } else if(!StringUtil.isNullOrEmpty(getTargetPic())){
            return getTargetPic();
        } else {
            return UserSp.sharedInstance().default_article_image;
        }
    }

    public String getVideo(){
        if (!StringUtil.isNullOrEmpty(vedio)) {
            if (!vedio.startsWith("http")) {
                vedio = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + vedio;
            }
        }
        return vedio;
    }

    public String getVideoCover(){
        if (!StringUtil.isNullOrEmpty(vedio)) {
            if (!vedio.startsWith("http")) {
                vedio = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + vedio;
            }
        }
        // Adds the prefix the same way getVideo does, then appends a fixed processing query to the
        // URL.
        return vedio + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast";
    }


    public List<String> getTags() {
        // Splits tag on commas into mTags once; unlike the picture lists, empty entries are kept.
        if (!StringUtil.isNullOrEmpty(tag) && mTags.size() <=0) {
            String[] array = tag.split(",");
            for (int i = 0; i < array.length; i++) {
                mTags.add(array[i]);
            }
        }
        return mTags;
    }

    public List<String> getAllPics(){
        // Built once: the target picture comes first when target_type is positive, followed by
        // every entry of getPicList.
        if (allPics.size() == 0) {
            if (target_type > 0 && !StringUtil.isNullOrEmpty(target_pic)) {
                if (!target_pic.startsWith("http")) {
                    target_pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + target_pic;
                }
                allPics.add(target_pic);
            }
            allPics.addAll(getPicList());
        }
        return allPics;
    }

    public String getCreateTime() {
        Date topDate = DateUtil.toDateTime(add_time);
        int diff = DateUtil.diffMinutes(new Date(), topDate);
        // Uses the same buckets as the comment age labels, except that days run up to 7; e.g. 8000
        // minutes gives "5天前", and a week or more shows yyyy-MM-dd.
        if (diff <= 0) {
            return "刚刚";
        } else if (diff < 60) {
            return diff + "分钟前";
        } else if (diff < 24 * 60) {
            return diff / 60 + "小时前";
        } else if (diff < 7 * 24 * 60) {
            return diff / 60 / 24 + "天前";
        } else {
            return DateUtil.toPattern(topDate, "yyyy-MM-dd");
        }
    }

    /**
     * Stored as a string. A null or empty value reads as 0; any other text goes through
     * Double.parseDouble, which throws NumberFormatException when the text is not a number.
     */
    private String latitude;
    public double getLatitude(){
        if (!StringUtil.isNullOrEmpty(latitude))
            return Double.parseDouble(latitude);
        else
            return 0;
    }

    private String longitude;
    /**
     * Follows the same rule as getLatitude.
     */
    public double getLongitude(){
        if (!StringUtil.isNullOrEmpty(longitude))
            return Double.parseDouble(longitude);
        else
            return 0;
    }

}
