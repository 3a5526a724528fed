/*
 * Has the same shape as the cancel event: a name, an order id and an order number, set together
 * and publicly writable.
 */
package com.draremex.zl.event;

public class HotelOrderRefreshEvent {
    public String name;
    public String orderId;
    public String orderNo;

    public HotelOrderRefreshEvent(String name, String orderId, String orderNo) {
        this.name = name;
        this.orderId = orderId;
        this.orderNo = orderNo;
    }
}
