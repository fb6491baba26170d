/*
 * Pairs an order with an integer type, both set by the constructor.
 */
package com.prilavex.flyfish.mvp.model;

public class OrderEvent {
    public OrderEntity order;
    public int type;

    public OrderEvent(int type, OrderEntity order) {
        this.type = type;
        this.order = order;
    }
}
