package com.draremex.zl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The server stand-in's Travel endpoints: travel home, tour list (category, sort, sku and date filters, paging),
 * tour detail with its dated prices, and tour orders. A tour's departure dates are its "price_days" counted from today.
 */
final class Travel {

    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM/dd");
    /** The fields of a tour list item (tour list, search). */
    static final String[] ITEM = {"id", "tour_name", "class_id", "tour_pic", "tour_label", "tour_color", "tour_content",
            "yang_price", "tour_class_name"};

    private Travel() {
    }

    static void register(ZlServer s) {
        s.route("/api/tour/index", req -> index(s));
        s.route("/api/tour/list_sku", req -> {
            JsonArray skuList = new JsonArray();
            for (JsonElement e : s.list("tour_skus")) {
                JsonObject group = ZlServer.pick(e.getAsJsonObject(), "id", "zname");
                group.add("skus", ZlServer.pickAll(e.getAsJsonObject().getAsJsonArray("skus"), "id", "name"));
                skuList.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("sku_list", skuList);
            return data;
        });
        s.route("/api/tour/tour_list", req -> tourList(s, req));
        s.route("/api/tour/tour_detail", req -> {
            JsonObject tour = s.find("tours", req.param("id"));
            if (tour == null) {
                throw new ZlServer.Refused("该旅游产品不存在");
            }
            JsonArray prices = new JsonArray();
            for (LocalDate day : dates(tour)) {
                JsonObject price = ZlServer.pick(tour, "price", "child_price");
                price.addProperty("date", day.format(MONTH_DAY));
                prices.add(price);
            }
            JsonObject data = new JsonObject();
            data.add("price", prices);
            data.add("imgs", tour.get("imgs"));
            data.add("info", ZlServer.pick(tour, "id", "tour_pic", "tour_city", "tour_name", "tour_content", "yang_price",
                    "tour_product", "trip_content", "price_content", "tour_notes"));
            return data;
        });
        s.route("/api/order/order_add", req -> "visa".equals(req.param("type")) ? Visa.orderAdd(s, req) : tourOrder(s, req));
    }

    /** 旅游首页: tabs, visas, ads and the tour sections 特惠 / 特色 (by theme) / 国内 / 境外 (by region). */
    static JsonObject index(ZlServer s) {
        JsonObject data = s.object("travel_home").deepCopy();
        data.add("visa_list", ZlServer.pickAll(s.list("visas"), Visa.ITEM));
        List<JsonObject> tours = s.where("tours", t -> true);
        data.add("thly", items(tours, t -> inList(t, "特惠专区")));
        data.add("tsclass", groups(tours, t -> t.has("theme") ? t.get("theme").getAsString() : null, "tsly"));
        data.add("gnly_class", groups(tours, t -> "国内游".equals(t.get("type").getAsString()) ? t.get("class_name").getAsString() : null, "gnly"));
        data.add("jwly_class", groups(tours, t -> "出境游".equals(t.get("type").getAsString()) ? t.get("class_name").getAsString() : null, "jwly"));
        return data;
    }

    /** The tours with a group name, grouped as [{class_name, <key>: [items]}] in order of first appearance. */
    static JsonArray groups(List<JsonObject> tours, Function<JsonObject, String> groupOf, String key) {
        List<String> names = new ArrayList<>();
        for (JsonObject tour : tours) {
            String name = groupOf.apply(tour);
            if (name != null && !names.contains(name)) {
                names.add(name);
            }
        }
        JsonArray out = new JsonArray();
        for (String name : names) {
            JsonObject group = new JsonObject();
            group.addProperty("class_name", name);
            group.add(key, items(tours, t -> name.equals(groupOf.apply(t))));
            out.add(group);
        }
        return out;
    }

    private static JsonArray items(List<JsonObject> tours, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonObject tour : tours) {
            if (test.test(tour)) {
                JsonObject item = ZlServer.pick(tour, "id", "tour_label", "tour_pic", "tour_name", "yang_price");
                item.add("class_name", tour.get("tour_class_name"));
                out.add(item);
            }
        }
        return out;
    }

    /** Whether the tour is of the category name: its type or one of its lists (特惠专区, 精品推荐, ...). */
    private static boolean inList(JsonObject tour, String name) {
        return name.equals(tour.get("type").getAsString())
                || tour.has("lists") && tour.getAsJsonArray("lists").contains(new JsonPrimitive(name));
    }

    /** 旅游列表: category, days / departure skus, departure date range, sort, page. */
    static JsonObject tourList(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        String name = req.param("name");
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        List<Predicate<LocalDate>> dayTests = new ArrayList<>();
        if (!name.isEmpty()) {
            tests.add(t -> inList(t, name));
        }
        for (String pair : req.param("sku").split(",")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] ids = pair.split(":");
            JsonObject group = s.find("tour_skus", ids[0]);
            JsonObject sku = group == null || ids.length < 2 ? null : ZlServer.byId(group.getAsJsonArray("skus"), ids[1]);
            if (sku == null) {
                throw new ZlServer.Refused("筛选条件不存在");
            }
            int min = sku.get("min").getAsInt();
            int max = sku.get("max").getAsInt();
            if ("days".equals(group.get("field").getAsString())) {
                tests.add(t -> t.get("days").getAsInt() >= min && t.get("days").getAsInt() <= max);
            } else {
                LocalDate today = LocalDate.now();
                dayTests.add(d -> !d.isBefore(today.plusDays(min)) && !d.isAfter(today.plusDays(max)));
            }
        }
        try {
            if (!req.param("start_time").isEmpty()) {
                LocalDate start = LocalDate.parse(req.param("start_time"));
                dayTests.add(d -> !d.isBefore(start));
            }
            if (!req.param("end_time").isEmpty()) {
                LocalDate end = LocalDate.parse(req.param("end_time"));
                dayTests.add(d -> !d.isAfter(end));
            }
        } catch (DateTimeParseException e) {
            throw new ZlServer.Refused("日期格式不正确");
        }
        if (!dayTests.isEmpty()) {
            tests.add(t -> dates(t).stream().anyMatch(d -> dayTests.stream().allMatch(p -> p.test(d))));
        }
        List<JsonObject> found = s.where("tours", t -> tests.stream().allMatch(p -> p.test(t)));
        Comparator<JsonObject> byId = Comparator.comparingInt(t -> t.get("id").getAsInt());
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(t -> t.get("yang_price").getAsDouble());
        String sort = req.param("sort_order");
        found.sort("price_asc".equals(sort) ? byPrice.thenComparing(byId)
                : "price_desc".equals(sort) ? byPrice.reversed().thenComparing(byId) : byId);
        JsonObject data = new JsonObject();
        data.add("list", ZlServer.pickAll(req.page(found), ITEM));
        return data;
    }

    /** The tour's departure dates: its price_days counted from today, in order. */
    static List<LocalDate> dates(JsonObject tour) {
        List<LocalDate> out = new ArrayList<>();
        for (JsonElement e : tour.getAsJsonArray("price_days")) {
            out.add(LocalDate.now().plusDays(e.getAsInt()));
        }
        out.sort(null);
        return out;
    }

    /** 旅游下单: the tour, one of its dates, the travellers (1 adult / 2 child) and the total at its prices. */
    static Object tourOrder(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        JsonObject member = req.member();
        JsonObject tour = s.find("tours", req.param("product_id"));
        if (tour == null) {
            throw new ZlServer.Refused("该旅游产品不存在");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(req.param("tourist_time"));
        } catch (DateTimeParseException e) {
            throw new ZlServer.Refused("请选择出行日期");
        }
        if (!dates(tour).contains(day)) {
            throw new ZlServer.Refused("所选日期没有出团计划");
        }
        String contactName = req.required("contact_name", "请输入联系人姓名");
        String[] names = req.param("tourist_name").split(",", -1);
        String[] types = req.param("tourist_type").split(",", -1);
        String[] ztypes = req.param("tourist_ztype").split(",", -1);
        String[] cards = req.param("tourist_ztypevalue").split(",", -1);
        String[] tels = req.param("tourist_tel").split(",", -1);
        String[] births = req.param("tourist_chutime").split(",", -1);
        JsonArray tourists = new JsonArray();
        int adults = 0;
        int children = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].isEmpty() || i >= types.length || !types[i].matches("[12]")) {
                throw new ZlServer.Refused("请添加出游人");
            }
            JsonObject tourist = new JsonObject();
            tourist.addProperty("name", names[i]);
            tourist.addProperty("type", Integer.parseInt(types[i]));
            tourist.addProperty("ztype", i < ztypes.length ? ztypes[i] : "");
            tourist.addProperty("ztypevalue", i < cards.length ? cards[i] : "");
            tourist.addProperty("tel", i < tels.length ? tels[i] : "");
            tourist.addProperty("chutime", i < births.length ? births[i] : "");
            tourists.add(tourist);
            if ("1".equals(types[i])) {
                adults++;
            } else {
                children++;
            }
        }
        if (adults == 0 || children != req.intParam("child_num", -1)) {
            throw new ZlServer.Refused("出游人数不正确");
        }
        double price = tour.get("price").getAsDouble();
        double childPrice = tour.get("child_price").getAsDouble();
        double total = price * adults + childPrice * children;
        if (Math.abs(req.doubleParam("total_money", -1) - total) > 0.005) {
            throw new ZlServer.Refused("订单金额不正确");
        }
        JsonObject order = s.newOrder("orders", member.get("id").getAsInt(), "tour");
        order.addProperty("order_type_name", "旅游");
        order.addProperty("product_id", tour.get("id").getAsInt());
        order.add("product_name", tour.get("tour_name"));
        order.addProperty("num", String.valueOf(adults));
        order.addProperty("child_num", children);
        order.addProperty("people_num", adults + children);
        order.add("price", tour.get("price"));
        order.add("child_price", tour.get("child_price"));
        order.addProperty("start_time", day.toString());
        order.addProperty("end_time", day.plusDays(tour.get("days").getAsInt() - 1).toString());
        String money = ZlServer.money(total);
        order.addProperty("total_money", money);
        order.addProperty("coupon_money", "0.00");
        order.addProperty("real_money", money);
        order.addProperty("contact_name", contactName);
        order.addProperty("contact_tel", req.param("contact_tel_tou"));
        order.add("tourists", tourists);
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        return data;
    }
}
