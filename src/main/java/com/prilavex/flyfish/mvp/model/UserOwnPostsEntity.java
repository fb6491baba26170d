/*
 * Counts of the user's own posts by kind, along with the post list itself.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class UserOwnPostsEntity {

    public int image_text_num; //我的图文帖子数据
    public int video_num; //我的视频帖子数量
    public int fish_place_num; //我的渔获帖子数量

    public List<PostEntity> bbsList;
}
