/*
 * Bundles a product with its comment posts, comment count, VIP flag and share data.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class ProductDetailEntity {
    public ProductEntity product_detail;
    public List<PostEntity> product_comments;
    public int is_vip;
    public int comment_num;
    public WebPageEntity shareData;
}
