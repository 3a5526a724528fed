package com.draremex.zl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

/**
 * The server stand-in's order endpoints: the member's tour / visa / car orders ("orders") and hotel / dining orders
 * ("hotel_orders"), which the booking areas create with ZlServer.newOrder; their lists, detail, cancel and pay.
 * Fields: order_status 1 待处理, 2 处理中, 3 已完成, 4 已取消; pay_state 0 unpaid, 1 paid, 2 refunded; pay_type 0 none,
 * 3 到店支付; total_money the order's amount (String), real_money what is to be paid after the coupon; hotel orders
 * also res_type and dian ("yes" once dishes are ordered at the restaurant). ORDER_CANCEL / ORDER_PAY get only an
 * order_id, so the seeded hotel_orders ids start at 101 to keep the ids of both collections apart. Seeded dates
 * given as numbers are days from today.
 */
final class Orders {

    private static final String[] DATES = {"start_time", "end_time", "res_time", "res_totime"};

    private Orders() {
    }

    static void register(ZlServer s) {
        for (String collection : new String[]{"orders", "hotel_orders"}) {
            for (JsonElement e : s.list(collection)) {
                for (String field : DATES) {
                    JsonElement value = e.getAsJsonObject().get(field);
                    if (value != null && value.getAsJsonPrimitive().isNumber()) {
                        e.getAsJsonObject().addProperty(field, LocalDate.now().plusDays(value.getAsInt()).toString());
                    }
                }
            }
        }
        s.route("/api/memberchat/order_list", req -> list(s, req, "orders"));
        s.route("/api/hotel_orders_list", req -> list(s, req, "hotel_orders"));
        s.route("/api/order/order_detail", req -> order(s, req, "orders"));
        s.route("/api/hotel_orders_content", req -> order(s, req, "hotel_orders"));
        s.route("/api/order/order_qx", req -> cancel(s, req));
        s.route("/api/order/order_pay", req -> pay(s, req));
    }

    /** 我的订单: the member's orders of a tab (status 100 全部, 0 待处理, 1 处理中, 2 已完成), newest first. */
    static JsonArray list(ZlServer s, ZlServer.Req req, String collection) throws ZlServer.Refused {
        int memberId = req.member().get("id").getAsInt();
        int status = req.intParam("status", 100);
        List<JsonObject> orders = s.where(collection, o -> o.get("member_id").getAsInt() == memberId
                && (status == 100 || o.get("order_status").getAsInt() == status + 1));
        JsonArray out = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject row = orders.get(i).deepCopy();
            row.add("price", row.get("total_money")); // the row shows 合计 ¥price
            if (!row.has("dian")) {
                row.addProperty("dian", "no");
            }
            out.add(row);
        }
        return out;
    }

    /** 订单详情: one of the member's orders, by order_id, from the given collections. */
    static JsonObject order(ZlServer s, ZlServer.Req req, String... collections) throws ZlServer.Refused {
        JsonObject member = req.member();
        for (String collection : collections) {
            JsonObject order = s.find(collection, req.param("order_id"));
            if (order != null && order.get("member_id").equals(member.get("id"))) {
                return order;
            }
        }
        throw new ZlServer.Refused("订单不存在");
    }

    /** 取消订单: the member's own order, neither cancelled nor paid or done. */
    static Object cancel(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        JsonObject order = open(s, req);
        if (order.get("order_status").getAsInt() == 3) {
            throw new ZlServer.Refused("订单已完成，不能取消");
        }
        order.addProperty("order_status", 4);
        return new ZlServer.Ok("订单已取消", null);
    }

    /**
     * 支付: with the member's balance (no pay_type), which must cover total_money less the coupon, or 到店支付
     * (pay_type 3), which is recorded and stays unpaid. coupon_money must be the reduce_price of an unused coupon
     * of the member, which is then used up.
     */
    static Object pay(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        JsonObject member = req.member();
        JsonObject order = open(s, req);
        String payType = req.param("pay_type");
        if (!payType.isEmpty() && !payType.equals("3")) {
            throw new ZlServer.Refused("暂不支持该支付方式");
        }
        BigDecimal due = new BigDecimal(order.get("total_money").getAsString());
        JsonObject coupon = null;
        if (!req.param("coupon_money").isEmpty()) {
            BigDecimal money = new BigDecimal(req.param("coupon_money"));
            coupon = s.first("member_coupons", mc -> {
                JsonObject c = s.find("coupons", mc.get("coupon_id"));
                return mc.get("member_id").equals(member.get("id")) && mc.get("used").getAsInt() == 0
                        && c != null && c.get("reduce_price").getAsBigDecimal().compareTo(money) == 0;
            });
            if (coupon == null) {
                throw new ZlServer.Refused("优惠券不可用");
            }
            due = due.subtract(money).max(BigDecimal.ZERO);
        }
        BigDecimal balance = member.get("balance").getAsBigDecimal();
        if (payType.isEmpty() && balance.compareTo(due) < 0) {
            throw new ZlServer.Refused("余额不足，请充值或选择其他支付方式");
        }
        if (coupon != null) {
            coupon.addProperty("used", 1);
            order.add("coupon_id", coupon.get("coupon_id"));
            order.addProperty("coupon_money", req.param("coupon_money"));
        }
        order.addProperty("real_money", due.toPlainString());
        if (!payType.isEmpty()) {
            order.addProperty("pay_type", 3);
            return new ZlServer.Ok("请到店支付", null);
        }
        member.addProperty("balance", balance.subtract(due));
        order.addProperty("pay_state", 1);
        order.addProperty("pay_time", (int) (System.currentTimeMillis() / 1000));
        return new ZlServer.Ok("支付成功", null);
    }

    /** The member's order named by order_id, of either collection, neither cancelled nor paid. */
    static JsonObject open(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        JsonObject order = order(s, req, "orders", "hotel_orders");
        if (order.get("order_status").getAsInt() == 4) {
            throw new ZlServer.Refused("订单已取消");
        }
        if (order.get("pay_state").getAsInt() != 0) {
            throw new ZlServer.Refused("订单已支付");
        }
        return order;
    }
}
