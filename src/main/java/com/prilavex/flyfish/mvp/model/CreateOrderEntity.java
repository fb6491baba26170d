/*
 * Collects what is needed to create an order: address and coupon ids, channel, note and the
 * per-shop items. shops starts as an empty list, so callers can add to it without a null check.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderEntity {
    public int address_id;
    public int coupon_id;
    public String channel;
    public String source;
    public String note;
    public String cost_totall_ball;
    public int type;
    public String userName;

    public AddressEntity deliverAddress;

    public List<TradeShopEntity> shops = new ArrayList<>();

}
