/*
 * Turns one shopping-cart row into an order line item by copying cart fields into the names the
 * trade payload uses.
 */
package com.prilavex.flyfish.mvp.model;

public class TradeProductEntity {

    public int attributeclass_id;
    public String title;
    public String pic;
    public int shopping_cart_id;
    public int quantity;
    public int productId;
    public double freeprice;
    public double price;

    public TradeProductEntity(ShopCartEntity cart) {
        this.attributeclass_id = cart.a_id;
        this.title = cart.a_title;
        this.pic = cart.pic;
        this.shopping_cart_id = cart.shopping_cart_id;
        this.quantity = cart.p_count;
        this.productId = cart.product_id;
        // The cart's freight value is stored under the name freeprice.
        this.freeprice = cart.freight;
        // Price is the result of the cart's getDistPrice(), not a stored cart field.
        this.price = cart.getDistPrice();
    }
}
