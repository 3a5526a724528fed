/*
 * Bundles a name, an order id and an order number into one object whose fields stay public and
 * writable.
 */
package com.draremex.zl.event;

public class HotelOrderCancelEvent {
    public String name;
    public String orderId;
    public String orderNo;

    public HotelOrderCancelEvent(String name, String orderId, String orderNo) {
        this.name = name;
        this.orderId = orderId;
        this.orderNo = orderNo;
    }
}
