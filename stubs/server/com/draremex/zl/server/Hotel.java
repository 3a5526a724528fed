package com.draremex.zl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's Hotel endpoints: the hotel home and its columns (hotel_titles, a tree whose top level is the
 * nav), rooms by kind, articles, room / table bookings (hotel_orders), the dish menu and dish orders, job openings
 * and résumés, reviews, panorama and about page.
 */
final class Hotel {

    /** hotel_introduce's type → the kind of room listed (no type: guest rooms). */
    private static final String[][] KINDS = {{"1", "room"}, {"2", "meeting"}, {"6", "private"}, {"7", "hall"}};

    private Hotel() {
    }

    static void register(ZlServer s) {
        s.route("/api/hotel_index", req -> index(s));
        s.route("/api/hotel_title", req -> ZlServer.pickAll(children(s, req.param("id")), "id", "lanmu_name", "img"));
        s.route("/api/hotel_introduce", req -> introduce(s, req.param("type")));
        s.route("/api/hotel_room_info", req -> roomInfo(s, req.param("id")));
        s.route("/api/hotel_tetle_list", req -> {
            JsonObject data = new JsonObject();
            data.add("title", ZlServer.pickAll(children(s, req.param("id")), "id", "lanmu_name"));
            return data;
        });
        s.route("/api/hotel_tetle_content_infos", req -> sorted(
                s.where("hotel_articles", a -> a.get("lanmu_id").getAsString().equals(req.param("id"))), "addtime", true));
        s.route("/api/hotel_tetle_content_first", req -> {
            JsonObject article = s.find("hotel_articles", req.param("id"));
            if (article == null) {
                throw new ZlServer.Refused("文章不存在");
            }
            JsonObject data = ZlServer.pick(article, "title", "content", "intro");
            data.addProperty("pic", "https://www.hotel.example" + article.get("pic").getAsString());
            return data;
        });
        s.route("/api/hotel_cer_type", req -> s.list("hotel_card_types"));
        s.route("/api/hotel_breakfast", req -> ZlServer.array(s.where("hotel_breakfasts", b -> "1".equals(b.get("bre_show").getAsString()))));
        s.route("/api/house_resever", req -> reserve(s, req));
        s.route("/api/house_is_resever", req -> isReserved(s, req));
        s.route("/api/house_orderr_yd", req -> menu(s));
        s.route("/api/order/order_adds", req -> orderDishes(s, req));
        s.route("/api/hotel_resume_list", req -> jobs(s));
        s.route("/api/hotel_toudi_add", req -> resume(s, req));
        s.route("/api/Member_Comment", req -> comment(s, req));
        s.route("/api/hotel_panorama_info", req -> {
            JsonObject data = new JsonObject();
            data.add("url", s.object("hotel_info").get("panorama_url"));
            return data;
        });
        s.route("/api/hotel_contents_info", req -> ZlServer.pick(s.object("hotel_info"), "about_us_img", "about_us_content"));
    }

    /** 酒店首页: title image, nav (top columns), the first meeting room, recommended rooms, food and recreation. */
    static JsonObject index(ZlServer s) {
        JsonObject info = s.object("hotel_info");
        JsonObject data = new JsonObject();
        JsonObject titleImg = new JsonObject();
        titleImg.add("ad_thumb", info.get("title_img"));
        data.add("title_img", titleImg);
        JsonArray nav = new JsonArray();
        for (JsonObject column : children(s, "0")) {
            JsonObject item = ZlServer.pick(column, "lanmu_name", "app_id", "lanmu_url");
            item.addProperty("id", column.get("id").getAsString());
            nav.add(item);
        }
        data.add("nav", nav);
        List<JsonObject> meetings = rooms(s, "meeting");
        data.add("meeting", meetings.isEmpty() ? null : ZlServer.pick(meetings.get(0), "id", "pic_url", "room_content", "room_name"));
        data.add("meetingtou", ZlServer.pickAll(s.where("rooms", r -> "room".equals(r.get("kind").getAsString())
                && r.get("recommend").getAsInt() == 1), "id", "room_name", "pic_url"));
        data.add("meetingsan", ZlServer.pickAll(rooms(s, "food"), "id", "room_name", "pic_url"));
        data.add("meetingwu", ZlServer.pickAll(rooms(s, "recreation"), "id", "room_name", "pic_url"));
        return data;
    }

    static List<JsonObject> children(ZlServer s, String parentId) {
        return s.where("hotel_titles", t -> t.get("parent_id").getAsString().equals(parentId));
    }

    /** The items in the order of a numeric field. */
    static JsonArray sorted(List<JsonObject> items, String field, boolean descending) {
        Comparator<JsonObject> order = Comparator.comparing(o -> o.get(field).getAsLong());
        items.sort(descending ? order.reversed() : order);
        return ZlServer.array(items);
    }

    static List<JsonObject> rooms(ZlServer s, String kind) {
        return s.where("rooms", r -> kind.equals(r.get("kind").getAsString()));
    }

    /** 房型列表: the rooms of the kind the type names; meeting rooms come with the meeting banner. */
    static JsonObject introduce(ZlServer s, String type) {
        String kind = type.isEmpty() ? "room" : null;
        for (String[] k : KINDS) {
            if (k[0].equals(type)) {
                kind = k[1];
            }
        }
        JsonObject data = new JsonObject();
        data.add("imglogo", "2".equals(type) ? s.object("hotel_info").get("meeting_imgs") : new JsonArray());
        data.add("meetingtou", kind == null ? new JsonArray() : ZlServer.pickAll(rooms(s, kind),
                "id", "room_name", "room_price", "room_stock", "pic_url", "room_content"));
        return data;
    }

    /**
     * 详情: a room by its id, or the page of a column (hall 109, private room 110, ...), which shows its (first)
     * room; the id answered is the one asked, which the app books and asks house_is_resever about.
     */
    static JsonObject roomInfo(ZlServer s, String id) throws ZlServer.Refused {
        JsonObject room = s.find("rooms", id);
        if (room == null) {
            room = s.first("rooms", r -> r.get("lanmu_id").getAsString().equals(id));
        }
        if (room == null) {
            throw new ZlServer.Refused("未找到该信息");
        }
        JsonObject data = ZlServer.pick(room, "room_content", "room_intro", "images");
        data.addProperty("id", id);
        return data;
    }

    static LocalDate date(String text) throws ZlServer.Refused {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new ZlServer.Refused("请选择日期");
        }
    }

    /** Whether the order is a live booking of the room that takes it on that day. */
    static boolean occupies(JsonObject order, int roomId, LocalDate day) {
        if (!order.has("room_id") || order.get("room_id").getAsInt() != roomId || order.get("order_status").getAsInt() > 2) {
            return false;
        }
        LocalDate from = LocalDate.parse(order.get("res_time").getAsString());
        LocalDate to = LocalDate.parse(order.get("res_totime").getAsString());
        return "cart".equals(order.get("order_type").getAsString()) ? day.equals(to) : !day.isBefore(from) && day.isBefore(to);
    }

    /**
     * 预订: a guest room (res_type 1, from res_time to res_totime, res_num rooms) or a table / private room
     * (res_type_room hall_room / private_room, one table on the dining day res_totime); the room's stock must
     * cover every day. Makes an unpaid hotel_orders order of the member ("hotel", or "cart" for dining).
     */
    static Object reserve(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        if (req.session.memberId == null) {
            throw new ZlServer.Refused("请先登录");
        }
        JsonObject room = s.find("rooms", req.param("room_id"));
        if (room == null) {
            throw new ZlServer.Refused("请选择房型");
        }
        if (req.param("res_name").isEmpty()) {
            throw new ZlServer.Refused("请填写姓名");
        }
        if (!req.param("res_tel").matches("1\\d{10}")) {
            throw new ZlServer.Refused("手机号格式不正确");
        }
        int num = req.intParam("res_num", 0);
        if (num < 1) {
            throw new ZlServer.Refused("数量不能为空");
        }
        boolean dining = !req.param("res_type").equals("1") && !req.param("res_type_room").equals("hotel_room");
        LocalDate from = date(req.param("res_time"));
        LocalDate to = date(req.param("res_totime"));
        if (from.isBefore(LocalDate.now())) {
            throw new ZlServer.Refused("预订日期不能早于今天");
        }
        if (dining ? to.isBefore(from) : !to.isAfter(from)) {
            throw new ZlServer.Refused(dining ? "用餐日期不能早于预订日期" : "离店日期需大于入住日期");
        }
        int roomId = room.get("id").getAsInt();
        int units = dining ? 1 : num;
        for (LocalDate day = dining ? to : from; dining ? !day.isAfter(to) : day.isBefore(to); day = day.plusDays(1)) {
            LocalDate d = day;
            int booked = 0;
            for (JsonObject o : s.where("hotel_orders", o -> occupies(o, roomId, d))) {
                booked += "cart".equals(o.get("order_type").getAsString()) ? 1 : o.get("res_num").getAsInt();
            }
            if (booked + units > room.get("room_stock").getAsInt()) {
                throw new ZlServer.Refused(room.get("room_name").getAsString() + " " + day + " 已订满");
            }
        }
        double price = 0;
        if (!dining) {
            JsonObject breakfast = s.first("hotel_breakfasts", b -> b.get("bre_id").getAsString().equals(req.param("res_breakfastnum")));
            double perNight = room.get("room_price").getAsDouble() + (breakfast == null ? 0 : breakfast.get("bre_price").getAsDouble());
            price = perNight * num * (to.toEpochDay() - from.toEpochDay());
        }
        JsonObject order = s.newOrder("hotel_orders", req.session.memberId, dining ? "cart" : "hotel");
        for (String f : new String[]{"res_name", "res_tel", "res_time", "res_totime", "res_content", "res_type", "res_type_room",
                "res_bednum", "res_bednum_num", "res_dtime", "res_card", "res_identity", "res_identity_name", "res_breakfastnum"}) {
            order.addProperty(f, req.param(f));
        }
        order.addProperty("res_num", num);
        order.addProperty("num", String.valueOf(num));
        order.addProperty("room_id", roomId);
        order.addProperty("product_id", roomId);
        order.add("res_id", room.get("lanmu_id"));
        order.add("product_name", room.get("room_name"));
        order.add("room_name", room.get("room_name"));
        order.add("pic_url", room.get("pic_url"));
        order.addProperty("price", ZlServer.money(price));
        order.addProperty("total_money", ZlServer.money(price));
        order.addProperty("real_money", ZlServer.money(price));
        if (dining) {
            order.addProperty("dian", "no");
            order.add("cart", new JsonArray());
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", order.get("order_id").getAsString());
        return new ZlServer.Ok("预订成功", data);
    }

    /**
     * 是否已预订: type 1 with the order when the member has a live table booking of the room (or of a room of the
     * column, for the hall / private room pages) with no dishes yet.
     */
    static JsonObject isReserved(ZlServer s, ZlServer.Req req) {
        JsonObject data = new JsonObject();
        Integer memberId = req.session.memberId;
        if (memberId == null) {
            data.addProperty("type", 3);
            return data;
        }
        List<JsonObject> found = s.where("hotel_orders", o -> o.get("member_id").getAsInt() == memberId && o.has("room_id")
                && "no".equals(ZlServer.str(o, "dian"))
                && o.get("order_status").getAsInt() == 1
                && (o.get("room_id").getAsString().equals(req.param("room_id"))
                || o.has("res_id") && o.get("res_id").getAsString().equals(req.param("room_id")))
                && o.get("res_type").getAsString().equals(req.param("res_type"))
                && !LocalDate.parse(o.get("res_totime").getAsString()).isBefore(LocalDate.now()));
        data.addProperty("type", found.isEmpty() ? 2 : 1);
        if (!found.isEmpty()) {
            data.addProperty("order_id", found.get(found.size() - 1).get("order_id").getAsString());
        }
        return data;
    }

    /** 菜单: the shown dish classes in order, each with its shown sub-classes and their dishes. */
    static JsonObject menu(ZlServer s) {
        JsonArray lanmu = new JsonArray();
        for (JsonElement g : sorted(dishClasses(s, 0), "series", false)) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            JsonArray elem = new JsonArray();
            for (JsonElement c : sorted(dishClasses(s, group.get("class_id").getAsInt()), "series", false)) {
                JsonObject sub = c.getAsJsonObject().deepCopy();
                sub.add("menu", ZlServer.pickAll(s.where("hotel_dishes", d -> d.get("class_id").equals(sub.get("class_id"))),
                        "id", "room_name", "room_price", "pic_url", "room_content"));
                elem.add(sub);
            }
            group.add("elem", elem);
            lanmu.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("lanmuInfo", lanmu);
        return data;
    }

    static List<JsonObject> dishClasses(ZlServer s, int parent) {
        return s.where("hotel_dish_classes", c -> c.get("class_parent").getAsInt() == parent && c.get("is_show").getAsInt() == 1);
    }

    /** 点菜: the dishes of the cart go onto the member's table booking, priced from the menu; the order total follows. */
    static Object orderDishes(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        req.checkToken();
        int memberId = req.member().get("id").getAsInt();
        JsonObject order = s.find("hotel_orders", req.param("order_id"));
        if (order == null || order.get("member_id").getAsInt() != memberId || !"cart".equals(order.get("order_type").getAsString())
                || order.get("order_status").getAsInt() != 1) {
            throw new ZlServer.Refused("订单不存在");
        }
        if ("yes".equals(order.get("dian").getAsString())) {
            throw new ZlServer.Refused("该订单已点菜");
        }
        JsonArray cart = new JsonArray();
        double total = 0;
        try {
            for (JsonElement e : JsonParser.parseString(req.param("cart")).getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                JsonObject dish = s.find("hotel_dishes", line.get("goods_id").getAsInt());
                int number = line.get("goods_number").getAsInt();
                if (dish == null || number < 1) {
                    throw new ZlServer.Refused("菜品不存在");
                }
                double sum = dish.get("room_price").getAsDouble() * number;
                JsonObject item = new JsonObject();
                item.addProperty("id", cart.size() + 1);
                item.addProperty("member_id", memberId);
                item.add("goods_id", dish.get("id"));
                item.addProperty("goods_number", number);
                item.add("price", dish.get("room_price"));
                item.addProperty("total_price", ZlServer.money(sum));
                item.add("cart_name", dish.get("room_name"));
                cart.add(item);
                total += sum;
            }
        } catch (RuntimeException e) {
            throw new ZlServer.Refused("请选择商品");
        }
        if (cart.size() == 0) {
            throw new ZlServer.Refused("请选择商品");
        }
        order.add("cart", cart);
        order.addProperty("dian", "yes");
        for (String f : new String[]{"price", "total_money", "real_money"}) {
            order.addProperty(f, ZlServer.money(total));
        }
        return new ZlServer.Ok("下单成功", null);
    }

    /** 招聘: the open jobs, newest first, with the contact footer and the banner. */
    static JsonObject jobs(ZlServer s) {
        JsonObject info = s.object("hotel_info");
        JsonObject data = new JsonObject();
        data.add("title_img", info.get("recruit_img"));
        JsonArray footer = new JsonArray();
        for (String f : new String[]{"recruit_contact", "recruit_phone", "recruit_email"}) {
            JsonObject value = new JsonObject();
            value.add("value", info.get(f));
            footer.add(value);
        }
        data.add("footer", footer);
        data.add("data", sorted(s.where("hotel_jobs", j -> j.get("rec_show").getAsInt() == 1), "rec_time", true));
        return data;
    }

    /** 投递简历: kept in resumes with the member and the job. */
    static Object resume(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        req.checkToken();
        JsonObject member = req.member();
        if (s.first("hotel_jobs", j -> j.get("rec_id").getAsString().equals(req.param("rec_id")) && j.get("rec_show").getAsInt() == 1) == null) {
            throw new ZlServer.Refused("该岗位已停止招聘");
        }
        req.required("username", "请输入求职者姓名");
        if (!req.param("phone").matches("1\\d{10}")) {
            throw new ZlServer.Refused("请输入正确的手机号");
        }
        if (!req.param("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw new ZlServer.Refused("请输入正确的邮箱");
        }
        JsonObject resume = new JsonObject();
        resume.add("member_id", member.get("id"));
        for (String f : new String[]{"rec_id", "username", "sex", "xli", "gtime", "email", "jcontent", "phone", "btime", "bname", "bzhuanye",
                "onejdan", "onejgwei", "onejcontent", "toujdan", "toujgwei", "toujcontent", "sanjdan", "sanjgwei", "sanjcontent"}) {
            resume.addProperty(f, req.param(f));
        }
        s.insert("resumes", resume);
        return new ZlServer.Ok("投递成功", null);
    }

    /** 点评: checked with the SMS code sent to that phone, kept in hotel_comments. */
    static Object comment(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        String content = req.required("content", "请输入点评");
        if (!s.checkCode(req.param("phone"), req.param("code"))) {
            throw new ZlServer.Refused("验证码错误");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("phone", req.param("phone"));
        comment.addProperty("content", content);
        comment.addProperty("member_id", req.session.memberId);
        comment.addProperty("create_time", (int) (System.currentTimeMillis() / 1000));
        s.insert("hotel_comments", comment);
        return new ZlServer.Ok("点评成功", null);
    }
}
