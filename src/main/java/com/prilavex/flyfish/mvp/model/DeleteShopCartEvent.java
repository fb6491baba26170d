/*
 * Carries the shopping cart entry that a delete event refers to.
 */
package com.prilavex.flyfish.mvp.model;

public class DeleteShopCartEvent {
    public ShopCartEntity entity;

    public DeleteShopCartEvent(ShopCartEntity entity) {
        this.entity = entity;
    }
}
