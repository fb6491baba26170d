/*
 * Holds a pre-order summary as nested blocks: totals, a return item, calculation lines, product
 * groups with and without discount, and red-pack and bean discount lines. It also carries the
 * available coupons.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class PreOrderEntity {

    /**
     * Two discount lines, one from redPackArray and one from beansArray.
     */
    public class PreDiscountEntity{
        public PreItemEntity redPackArray;
        public PreItemEntity beansArray;
    }

    /**
     * A group of cart products with its count, subtotal, header texts and jump settings;
     * is_show_title starts as true.
     */
    public class PreProductEntity{
        public int sub_count;
        public List<ShopCartEntity> pList;
        public double subtotal;
        public String tag;
        public String title;
        public boolean is_show_title = true;
        public String tips;
        public String coupon_text;//优惠券文字
        public int jump_type;
        public String jump_text;
    }

    public class PreTotalEntity{
        public double payTotal;
        public int pNum;
    }

    /**
     * One labelled line carrying a color, a numeric value and extra content text.
     */
    public class PreItemEntity{
        public String title;
        public String text;
        public int color;
        public double value;
        public String content;
    }

    public PreTotalEntity blockTotal;
    public PreItemEntity blockReturn;
    public List<PreItemEntity> blockCalculate;
    public PreProductEntity blockShouldDiscount;
    public PreProductEntity blockNoDiscount;
    public PreDiscountEntity blockDiscount;
    public List<CouponEntity> couponList;
    public int coupon_id;
    public double freeprice;
    public int is_weifahuo;
    public int is_weizhifu;
}
