/*
 * Groups a paid order with a where string and share page data.
 */
package com.prilavex.flyfish.mvp.model;

import java.io.Serializable;

public class OrderPayedEntity implements Serializable {
    public OrderEntity order;
    public String where;
    public WebPageEntity shareData;
}
