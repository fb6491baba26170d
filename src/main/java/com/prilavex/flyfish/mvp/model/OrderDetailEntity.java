/*
 * Groups an order with its product lines, pre-order items and group members, reusing nested types
 * from other entities.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.List;

public class OrderDetailEntity {
    public OrderEntity order;
    public List<OrderEntity.OrderProduct> plist;
    public List<PreOrderEntity.PreItemEntity> json_list;
    public List<GroupDetailEntity.GroupMember> userList;
}
