/*
 * Carries one advertisement's fields and turns relative picture paths into full URLs when they are
 * read through the getters.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.StringUtil;

import java.io.Serializable;

public class AdvertismentEntity implements Serializable {
    public String pic_bg_color;
    public String description;
    public int share_type;
    public String target_url;
    public int target_type;
    public int id;
    public String add_time;
    public int target_id;

    public String title;

    public String pic;
    public String pic_big;

    public AdvertismentEntity() {
    }

    public AdvertismentEntity(String pic) {
        this.pic = pic;
    }

    /**
     * A non-empty pic that does not start with 'http' gets the CDN prefix, and the result is
     * written back, so later calls see the full URL and skip the prefix; null or empty is returned
     * unchanged.
     */
    public String getPic() {
        if (!StringUtil.isNullOrEmpty(pic) && !pic.startsWith("http")){
            pic = "http://cdn-assets.example/" + pic;
        }
        return pic;
    }

    /**
     * Uses the same rule as getPic, applied to pic_big and also written back.
     */
    public String getPicBig() {
        if (!StringUtil.isNullOrEmpty(pic_big) && !pic_big.startsWith("http")){
            pic_big = "http://cdn-assets.example/" + pic_big;
        }
        return pic_big;
    }

}
