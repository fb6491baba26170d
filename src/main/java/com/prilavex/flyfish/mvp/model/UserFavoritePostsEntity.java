/*
 * Favorite counts for posts and products, plus the list of favorited posts.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class UserFavoritePostsEntity {

    public int bbs_num; //帖子收藏数量
    public int product_num; //商品收藏数量

    public List<PostEntity> favorList;

}
