package com.draremex.zl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The server stand-in's car rental endpoints: rental home, cities with their stores, sku filters, the car list of a
 * pick-up store (price band, skus, sort), car detail, the quote for the chosen days and the rental order.
 */
final class Car {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private Car() {
    }

    static void register(ZlServer s) {
        s.route("/api/car/index", req -> index(s));
        s.route("/api/car/citys", req -> citys(s));
        s.route("/api/car/list_sku", req -> {
            JsonObject data = new JsonObject();
            data.add("sku_list", s.list("car_skus"));
            return data;
        });
        s.route("/api/car/search_list", req -> search(s, req));
        s.route("/api/car/car_info", req -> {
            JsonObject car = car(s, req.param("id"));
            JsonObject info = ZlServer.pick(car, "car_name", "price_sm", "service_info", "service_type");
            info.add("phone", s.find("car_stores", car.get("store_id")).get("store_tel"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        s.route("/api/car/details", req -> details(s, req));
        s.route("/api/car/order_add", req -> orderAdd(s, req));
    }

    /** 租车首页: tabs and banner from car_home, every car with its store's opening hours. */
    static JsonObject index(ZlServer s) {
        JsonObject data = s.object("car_home").deepCopy();
        JsonArray cars = new JsonArray();
        for (JsonObject c : sorted(s.where("cars", c -> true), Comparator.comparingInt(c -> c.get("sort").getAsInt()))) {
            JsonObject item = ZlServer.pick(c, "id", "pic_url", "car_name", "content", "price", "car_type");
            item.add("store_opentime", s.find("car_stores", c.get("store_id")).get("store_opentime"));
            cars.add(item);
        }
        data.add("car_list", cars);
        return data;
    }

    /** 城市: province → city → district (country) with the stores of each district. */
    static JsonObject citys(ZlServer s) {
        JsonArray provinces = new JsonArray();
        for (JsonElement p : s.list("car_cities")) {
            JsonObject province = p.getAsJsonObject().deepCopy();
            for (JsonElement city : province.getAsJsonArray("city")) {
                for (JsonElement d : city.getAsJsonObject().getAsJsonArray("country")) {
                    JsonObject district = d.getAsJsonObject();
                    JsonArray stores = new JsonArray();
                    for (JsonObject store : s.where("car_stores", st -> st.get("district").equals(district.get("cityid")))) {
                        stores.add(ZlServer.pick(store, "id", "store_name"));
                    }
                    district.add("car_store", stores);
                }
            }
            provinces.add(province);
        }
        JsonObject data = new JsonObject();
        data.add("citys", provinces);
        return data;
    }

    /** 车辆列表: the cars of the pick-up store in the price band [min_money, max_money) having every sku chosen. */
    static JsonArray search(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        JsonObject store = store(s, req.param("car_store_q"), "取车门店不存在");
        store(s, req.param("car_store_s"), "还车门店不存在");
        Date start = parse(req.param("time_start"), "yyyy-MM-dd");
        if (parse(req.param("time_end"), "yyyy-MM-dd").before(start)) {
            throw new ZlServer.Refused("还车日期需大于取车日期！");
        }
        double min = req.doubleParam("min_money", 0);
        double max = req.doubleParam("max_money", Double.MAX_VALUE);
        List<String> skus = new ArrayList<>();
        for (String pair : req.param("sku").split(",")) {
            if (!pair.isEmpty()) {
                skus.add(pair.substring(pair.indexOf(':') + 1));
            }
        }
        List<JsonObject> cars = s.where("cars", c -> c.get("store_id").equals(store.get("id"))
                && price(c) >= min && price(c) < max && skus.stream().allMatch(id -> hasSku(c, id)));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(Car::price);
        String zh = req.param("zh_order");
        JsonArray out = new JsonArray();
        for (JsonObject c : sorted(cars, "1".equals(zh) ? byPrice.reversed() : "2".equals(zh) ? byPrice
                : Comparator.comparingInt(o -> o.get("sort").getAsInt()))) {
            JsonObject item = ZlServer.pick(c, "id", "pic_url", "car_name", "car_label", "price", "car_type");
            item.add("store_info", ZlServer.pick(store, "store_name", "store_addr", "store_opentime", "store_tel",
                    "store_jinglatlong", "store_weilatlong"));
            out.add(item);
        }
        return out;
    }

    /** 预订填单: the two stores and the prices of the car and of each option for the whole rental. */
    static JsonObject details(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        JsonObject car = car(s, req.param("id"));
        JsonObject pick = pickStore(s, car, req.param("qstore"));
        JsonObject back = store(s, req.param("hstore"), "还车门店不存在");
        int days = days(parse(req.param("qdata_time") + " " + req.param("qtime"), "yyyy-MM-dd HH:mm"),
                parse(req.param("hdata_time") + " " + req.param("htime"), "yyyy-MM-dd HH:mm"), req.param("daynum"));
        JsonObject info = new JsonObject();
        info.addProperty("price", ZlServer.money(price(car) * days));
        for (String option : s.object("car_insurance").keySet()) {
            info.addProperty(option, ZlServer.money(option(s, option, days)));
        }
        JsonObject data = new JsonObject();
        data.add("qstore", storeOut(pick));
        data.add("hstore", storeOut(back));
        data.add("car_info", info);
        return data;
    }

    /** 提交订单: checks car, stores, days, driver and total (daily price × days + chosen options), keeps the order. */
    static Object orderAdd(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        JsonObject member = req.member();
        JsonObject car = car(s, req.param("car_id"));
        if (!"2".equals(car.get("car_type").getAsString())) {
            throw new ZlServer.Refused("该车辆不支持在线预订");
        }
        JsonObject pick = pickStore(s, car, req.param("pickstore_id"));
        JsonObject back = store(s, req.param("returnstore_id"), "还车门店不存在");
        int days = days(parse(req.param("qdate_time"), "yyyy-MM-dd HH:mm"), parse(req.param("hdate_time"), "yyyy-MM-dd HH:mm"),
                req.param("daynum"));
        String name = req.required("contact_name", "请输入驾驶员姓名!");
        String phone = req.param("contact_tel");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new ZlServer.Refused("请输入正确的手机号");
        }
        String idNumber = req.param("id_number");
        if (!idNumber.matches("\\d{17}[\\dXx]")) {
            throw new ZlServer.Refused("请输入正确的证件号码");
        }
        if (!req.param("pay_type").matches("[12]")) {
            throw new ZlServer.Refused("请选择支付方式");
        }
        double total = price(car) * days;
        for (String option : s.object("car_insurance").keySet()) {
            if ("1".equals(req.param(option))) {
                total += option(s, option, days);
            }
        }
        if (Math.abs(total - req.doubleParam("total_money", -1)) > 0.005) {
            throw new ZlServer.Refused("订单金额有误，请刷新后重试");
        }
        JsonObject order = s.newOrder("orders", member.get("id").getAsInt(), "car");
        order.add("product_id", car.get("id"));
        order.add("product_name", car.get("car_name"));
        order.addProperty("order_type_name", "租车");
        order.addProperty("start_time", req.param("qdate_time"));
        order.addProperty("end_time", req.param("hdate_time"));
        order.addProperty("num", String.valueOf(days));
        order.addProperty("people_num", 1);
        order.addProperty("price", ZlServer.money(total));
        order.addProperty("total_money", ZlServer.money(total));
        order.addProperty("real_money", ZlServer.money(total));
        order.addProperty("contact_name", name);
        order.addProperty("contact_tel", phone);
        order.addProperty("id_number", idNumber);
        order.addProperty("pickstore_id", pick.get("id").getAsString());
        order.add("returnstore_id", back.get("id"));
        order.addProperty("pay_type", Integer.parseInt(req.param("pay_type")));
        order.addProperty("order_src", 2);
        for (String option : s.object("car_insurance").keySet()) {
            order.addProperty(option, "1".equals(req.param(option)) ? "1" : "2");
        }
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        return new ZlServer.Ok("订单提交成功", data);
    }

    static JsonObject car(ZlServer s, String id) throws ZlServer.Refused {
        JsonObject car = s.find("cars", id);
        if (car == null) {
            throw new ZlServer.Refused("车辆不存在");
        }
        return car;
    }

    static JsonObject store(ZlServer s, String id, String missing) throws ZlServer.Refused {
        JsonObject store = s.find("car_stores", id);
        if (store == null) {
            throw new ZlServer.Refused(missing);
        }
        return store;
    }

    /** The pick-up store, which must have the car. */
    static JsonObject pickStore(ZlServer s, JsonObject car, String id) throws ZlServer.Refused {
        JsonObject store = store(s, id, "取车门店不存在");
        if (!store.get("id").equals(car.get("store_id"))) {
            throw new ZlServer.Refused("该门店暂无此车辆");
        }
        return store;
    }

    /** Rental days (every started 24 hours counts), checked against the days the app counted. */
    static int days(Date start, Date end, String daynum) throws ZlServer.Refused {
        if (start.getTime() < System.currentTimeMillis()) {
            throw new ZlServer.Refused("取车时间已过，请重新选择");
        }
        if (!end.after(start)) {
            throw new ZlServer.Refused("还车时间需晚于取车时间");
        }
        int days = (int) ((end.getTime() - start.getTime() + DAY - 1) / DAY);
        if (!String.valueOf(days).equals(daynum)) {
            throw new ZlServer.Refused("租车天数有误");
        }
        return days;
    }

    /** The price of an option (car_insurance) for the rental: per day or once. */
    static double option(ZlServer s, String key, int days) {
        JsonObject option = s.object("car_insurance").getAsJsonObject(key);
        return option.get("price").getAsDouble() * (option.get("per_day").getAsBoolean() ? days : 1);
    }

    static JsonObject storeOut(JsonObject store) {
        JsonObject out = ZlServer.pick(store, "store_name", "store_addr", "store_tel");
        out.addProperty("store_latlong", store.get("store_jinglatlong").getAsString() + ","
                + store.get("store_weilatlong").getAsString());
        return out;
    }

    static Date parse(String text, String pattern) throws ZlServer.Refused {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new ZlServer.Refused("请选择取还车时间");
        }
    }

    static boolean hasSku(JsonObject car, String id) {
        for (JsonElement e : car.getAsJsonArray("sku_ids")) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    static double price(JsonObject car) {
        return car.get("price").getAsDouble();
    }

    static List<JsonObject> sorted(List<JsonObject> items, Comparator<JsonObject> order) {
        items.sort(order);
        return items;
    }
}
