/*
 * Same favorite counts, but the list holds favorited products instead of posts.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class UserFavoriteProductEntity {

    public int bbs_num; //帖子收藏数量
    public int product_num; //商品收藏数量

    public List<ProductEntity> favorList;
}
