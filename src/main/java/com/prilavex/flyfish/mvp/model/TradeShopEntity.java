/*
 * Groups one shop's order line items with its shop id, note, freight and order total.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class TradeShopEntity {

    public List<TradeProductEntity> products;
    public int shopId;
    public String note;
    public double freeprice; //单个店铺的运费
    public double order_sumPrice; //单个店铺的总订单金额

    public TradeShopEntity() {

        // The list starts empty, so products is non-null after construction and items can be added
        // at once.
        products = new ArrayList<>();
    }
}
