/*
 * Bundles a name, an order id and an order number; it adds a getter for the number, yet the fields
 * remain public.
 */
package com.draremex.zl.event;

public class OrderCancelEvent {
    public String name;
    public String orderId;
    public String orderNo;

    public OrderCancelEvent(String name, String orderId, String orderNo) {
        this.name = name;
        this.orderId = orderId;
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
