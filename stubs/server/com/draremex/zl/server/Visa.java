package com.draremex.zl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;

/** The server stand-in's visa endpoints: visa home, list filters, list, detail and the visa order. */
final class Visa {

    /** Visas per class on the visa home; "more" opens the whole class. */
    private static final int HOME_SIZE = 2;
    /** The fields of a visa list item. */
    static final String[] ITEM = {"id", "pic_url", "visa_name", "price"};

    private Visa() {
    }

    static void register(ZlServer s) {
        s.route("/api/visa/index", req -> index(s));
        s.route("/api/visa/list_sku", req -> {
            JsonObject data = new JsonObject();
            data.add("sku_list", s.list("visa_skus"));
            return data;
        });
        s.route("/api/visa/visa_list", req -> visaList(s, req));
        s.route("/api/visa/visa_detail", req -> detail(s, req));
    }

    /** 签证首页: nav and banner from visa_home, every class that has visas with its first ones. */
    static JsonObject index(ZlServer s) {
        JsonObject data = s.object("visa_home").deepCopy();
        JsonArray groups = new JsonArray();
        for (JsonElement e : s.list("visa_classes")) {
            JsonObject visaClass = e.getAsJsonObject();
            List<JsonObject> visas = s.where("visas", v -> v.get("class_id").equals(visaClass.get("id")));
            if (!visas.isEmpty()) {
                JsonObject group = ZlServer.pick(visaClass, "class_name");
                group.add("class_id", visaClass.get("id"));
                group.add("visa", ZlServer.pickAll(ZlServer.head(visas, HOME_SIZE), ITEM));
                groups.add(group);
            }
        }
        data.add("visa_list", groups);
        return data;
    }

    /** 签证列表: the visas of a class, filtered by range_id and type_id ("0": any), a page of them. */
    static JsonObject visaList(ZlServer s, ZlServer.Req req) {
        String classId = req.param("class_id");
        String rangeId = req.param("range_id");
        String typeId = req.param("type_id");
        List<JsonObject> found = s.where("visas", v -> matches(v, "class_id", classId)
                && matches(v, "range_id", rangeId) && matches(v, "type_id", typeId));
        JsonObject visaClass = s.find("visa_classes", classId);
        JsonObject data = new JsonObject();
        data.addProperty("class_name", visaClass == null ? "" : visaClass.get("class_name").getAsString());
        data.add("list", ZlServer.pickAll(req.page(found), ITEM));
        return data;
    }

    /** 签证详情, with the class name and the range's name. */
    static JsonObject detail(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        JsonObject visa = visa(s, req.param("visa_id"));
        JsonObject info = visa.deepCopy();
        info.add("class_name", s.find("visa_classes", visa.get("class_id")).get("class_name"));
        JsonArray ranges = s.list("visa_skus").get(0).getAsJsonObject().getAsJsonArray("skus");
        JsonObject range = ZlServer.byId(ranges, visa.get("range_id"));
        info.addProperty("range", range == null ? "" : range.get("name").getAsString());
        JsonObject data = new JsonObject();
        data.add("info", info);
        return data;
    }

    /**
     * 签证下单 (/api/order/order_add with type "visa"): checks the _token, the visa, the contact, the date and the
     * applicants, checks the amount (every applicant at the price: a visa has no child price),
     * stores the unpaid order with its applicants and answers {order_id}.
     */
    static Object orderAdd(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        req.checkToken();
        int memberId = req.member().get("id").getAsInt();
        JsonObject visa = visa(s, req.param("product_id"));
        String contactName = req.required("contact_name", "请输入联系人！");
        String contactTel = req.required("contact_tel_tou", "请输入联系人手机号");
        if (!contactTel.matches("1\\d{10}")) {
            throw new ZlServer.Refused("请输入正确的手机号");
        }
        String date = req.required("tourist_time", "请选择出发日期");
        try {
            if (LocalDate.parse(date).isBefore(LocalDate.now())) {
                throw new ZlServer.Refused("出发日期不能早于今天");
            }
        } catch (DateTimeParseException e) {
            throw new ZlServer.Refused("请选择出发日期");
        }
        if (req.param("tourist_name").isEmpty()) {
            throw new ZlServer.Refused("请选择申请人！");
        }
        String[] names = req.param("tourist_name").split(",", -1);
        String[] types = req.param("tourist_type").split(",", -1);
        String[] idTypes = req.param("tourist_ztype").split(",", -1);
        String[] passports = req.param("tourist_ztypevalue").split(",", -1);
        if (types.length != names.length || idTypes.length != names.length || passports.length != names.length) {
            throw new ZlServer.Refused("申请人信息不完整");
        }
        JsonArray tourists = new JsonArray();
        int children = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].trim().isEmpty() || passports[i].trim().isEmpty()) {
                throw new ZlServer.Refused("请完善申请人信息");
            }
            if ("2".equals(types[i])) {
                children++;
            }
            JsonObject tourist = new JsonObject();
            tourist.addProperty("tourist_name", names[i].trim());
            tourist.addProperty("tourist_type", types[i]);
            tourist.addProperty("tourist_ztype", idTypes[i]);
            tourist.addProperty("tourist_ztypevalue", passports[i].trim());
            tourists.add(tourist);
        }
        if (children != req.intParam("child_num", -1)) {
            throw new ZlServer.Refused("儿童人数有误");
        }
        double total = visa.get("price").getAsDouble() * names.length;
        if (Math.abs(req.doubleParam("total_money", -1) - total) > 0.005) {
            throw new ZlServer.Refused("订单金额有误，请重新下单");
        }
        JsonObject order = s.newOrder("orders", memberId, "visa");
        order.addProperty("order_type_name", "签证");
        order.add("product_id", visa.get("id"));
        order.add("product_name", visa.get("visa_name"));
        order.addProperty("start_time", date);
        order.addProperty("end_time", "");
        order.addProperty("people_num", names.length);
        order.addProperty("num", String.valueOf(names.length));
        order.addProperty("child_num", children);
        order.add("price", visa.get("price"));
        order.add("child_price", visa.get("price")); // 签证不分成人、儿童价
        order.addProperty("total_money", ZlServer.money(total));
        order.addProperty("contact_name", contactName);
        order.addProperty("contact_tel", contactTel);
        order.add("tourists", tourists);
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        return data;
    }

    private static JsonObject visa(ZlServer s, String id) throws ZlServer.Refused {
        JsonObject visa = s.find("visas", id);
        if (visa == null) {
            throw new ZlServer.Refused("该签证不存在或已下架");
        }
        return visa;
    }

    /** An empty or "0" filter lets every visa through. */
    private static boolean matches(JsonObject visa, String field, String value) {
        return value.isEmpty() || "0".equals(value) || visa.get(field).getAsString().equals(value);
    }
}
