/*
 * Holds a discovery activity record and completes relative picture, video and share paths with a
 * CDN prefix when read. The comma-separated pics string is parsed into the cached mPics list.
 * getIcon falls back on that list when pic is empty, so the icon depends on getPicList having
 * entries.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryEntity {
    public int id;
    public String title;
    public String intro;
    public String start_time;
    public String end_time;
    public String add_time;
    public String apply_time;
    public int active_type;
    public String pics;
    public String pic;
    public String vedio_url;
    public String tag;
    public String share_url;

    public List<String> mPics = new ArrayList<>();

    /**
     * Parses only while mPics is empty, so later calls return the cached list. Empty pieces are
     * dropped, e.g. 'a,,b' yields two prefixed URLs.
     */
    public List<String> getPicList() {
        if (!StringUtil.isNullOrEmpty(pics) && mPics.size()<=0){
            String[] newPics = pics.split(",");
            for (int i=0;i<newPics.length;i++){
                String newUrl = newPics[i];
                if (!StringUtil.isNullOrEmpty(newUrl) && !newUrl.startsWith("http")){
                    newUrl = "http://cdn-assets.example/" + newUrl;
                }
                if (newUrl.length() > 0)
                    mPics.add(newUrl);
            }
        }
        return mPics;
    }

    /**
     * When active_type is 1, only add_time is shown. Any other value shows a start-end range, and
     * both sides use the yyyy.MM.dd form.
     */
    public String getActiveTime() {
        if (active_type == 1){
            return DateUtil.toPattern(add_time,"yyyy.MM.dd");
        }
        return String.format("%s-%s", DateUtil.toPattern(start_time,"yyyy.MM.dd"),DateUtil.toPattern(end_time,"yyyy.MM.dd"));
    }

    /**
     * Writes the prefixed URL back to vedio_url, so the prefix is added only once.
     */
    public String getVideoUrl() {
        if (!StringUtil.isNullOrEmpty(vedio_url) && !vedio_url.startsWith("http")){
            vedio_url = "http://cdn-assets.example/" + vedio_url;
        }
        return vedio_url;
    }

    /**
     * Replaces a null or empty share_url with an empty string, so callers get no null.
     */
    public String getShareUrl() {
        if (StringUtil.isNullOrEmpty(share_url)){
            share_url = "";
        }
        return share_url;
    }

    public String getIcon() {
        if (!StringUtil.isNullOrEmpty(this.pic)){
            if (pic.startsWith("http"))
                return pic;
            pic = "http://cdn-assets.example/" + pic;
            return pic;
        }
        // With an empty pic, this takes the first parsed picture and caches it in pic. This
        // requires pics to yield at least one entry, otherwise get(0) throws
        // IndexOutOfBoundsException.
        pic = getPicList().get(0);
        return pic;
    }

}
