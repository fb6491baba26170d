/*
 * Holds a user's homepage profile and counters. It completes the avatar URL and splits fish_tag
 * into a cached tag list.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MainPageEntity {
    public int uid;
    public String pic;
    public String nickname;
    public int sex;
    public int fans_num;
    public int follow_num;
    public String str_sex;
    public String personal_remark;
    public int praise_favor;
    public int image_text_num;
    public int video_num;
    public int bbs_num;
    public int reg_days;
    public int honor_rank;
    public String honor_title;
    public int product_num;
    public int is_followed;
    public int is_self;
    public String fish_tag;
    public int fish_place_num;
    public List<String> mTags = new ArrayList<>();
    public List<UserEntity> recommendUsers;

    public MainPageEntity() {
    }

    /**
     * The prefix is added to any pic not starting with 'http', including null, which gives the
     * prefix followed by 'null'. The result is not stored back, so the prefix is applied fresh on
     * each call.
     */
    public String getImgUrl() {
        if (pic != null && pic.startsWith("http")){
            return pic;
        }
        return "http://cdn-assets.example/" + pic;
    }

    /**
     * Splits only while mTags is empty, so the first call fills the cache. Unlike getPicList
     * elsewhere, empty pieces are kept, e.g. 'a,,b' gives three tags.
     */
    public List<String> getFishTags() {
        if (!StringUtil.isNullOrEmpty(fish_tag) && mTags.size() <= 0){
            String[] arrTags = fish_tag.split(",");
            for (int i=0;i<arrTags.length;i++){
                mTags.add(arrTags[i]);
            }
        }
        return mTags;
    }

}
