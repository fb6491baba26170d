/*
 * Holds one notification with its sender, target and the related post's media, and completes
 * relative paths with the CDN prefix. getCover returns a video snapshot URL when is_vedio is
 * positive. Otherwise it returns the first cached picture from bbs_pics, or an empty string when
 * there is none.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageEntity {
    public int id;
    public int type;
    public int uid;
    public int is_read;
    public String pic;
    public String user_pic;
    public String target_id; // 目标id
    public String title;
    public String content;
    public int is_followed;
    public String comment_content;  //评论内容
    public String add_time;
    public int source_id;
    public int fid;

    public int target_type;
    public String target_url;
    public String pre_comment;
    public String vedio;
    public String bbs_pics;
    public int is_vedio;
    public int bbs_id;

    /**
     * The prefixed value is stored back, so the prefix is added only once; null or empty is
     * returned unchanged.
     */
    public String getPic() {
        if (!StringUtil.isNullOrEmpty(pic) && !pic.startsWith("http")){
            pic = "http://cdn-assets.example/" + pic;
        }
        return pic;
    }

    /**
     * Follows the same prefix-and-store rule as getPic, applied to user_pic.
     */
    public String getUserPic() {
        if (!StringUtil.isNullOrEmpty(user_pic) && !user_pic.startsWith("http")){
            user_pic = "http://cdn-assets.example/" + user_pic;
        }
        return user_pic;
    }

    /**
     * This cache is filled by getPicList and stays empty while bbs_pics is empty.
     */
    public List<String> mPics = new ArrayList<>();

    public List<String> getPicList() {
        if (mPics.size()<=0 && !StringUtil.isNullOrEmpty(bbs_pics)){
            String[] newPics = bbs_pics.split(",");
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

    public String getCover() {
        if (is_vedio > 0){
            return getVideoCover();
        }
        // getPicList runs twice here but parses only once, because the first call fills the cache.
        if (getPicList().size() > 0){
            return getPicList().get(0);
        }

        return "";
    }

    /**
     * Prefixes and stores vedio like the picture getters, then appends a fixed snapshot query
     * string. That suffix is not stored, so repeated calls do not stack it. A null vedio gives
     * 'null' followed by the query.
     */
    public String getVideoCover() {
        if (!StringUtil.isNullOrEmpty(vedio) && !vedio.startsWith("http")){
            vedio = "http://cdn-assets.example/" + vedio;
        }

        return vedio + "?x-oss-process=video/snapshot,t_1000,f_jpg,m_fast";
    }

    /**
     * Reformats add_time into month-day hour:minute form through DateUtil.
     */
    public String getShortTime() {
        return DateUtil.toPattern(add_time,"MM-dd HH:mm");
    }
}
