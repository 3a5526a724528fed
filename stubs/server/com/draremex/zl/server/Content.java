package com.draremex.zl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** The server stand-in's content endpoints: company, home page, news, search, messages. */
final class Content {

    private Content() {
    }

    static void register(ZlServer s) {
        s.route("/api/company_info/index", req -> s.list("company"));
        s.route("/api/index", req -> homeIndex(s));
    }

    /** 首页: nav tabs from the news columns, lists from the tours, cars, rooms and news. */
    static JsonObject homeIndex(ZlServer s) {
        JsonObject home = s.object("home");
        JsonObject data = new JsonObject();
        JsonArray nav = new JsonArray();
        nav.add(title("首页"));
        for (JsonObject column : s.where("news_columns", c -> c.get("nav").getAsInt() == 1)) {
            nav.add(title(column.get("lanmu_name").getAsString()));
        }
        data.add("nav", nav);
        data.add("car_list", pickAll(s.where("cars", c -> true), "id", "pic_url", "car_name", "intro", "price"));
        for (String position : new String[]{"lbgg", "tsgg", "rmtjgg", "housegg", "cargg"}) {
            data.add(position, ads(s, position));
        }
        data.add("btn", home.get("btn"));
        JsonArray notices = new JsonArray();
        for (JsonObject n : s.where("news", n -> n.get("rmtj").getAsInt() == 1)) {
            JsonObject notice = ZlServer.pick(n, "id", "title", "content");
            notice.add("img", n.get("pic"));
            notices.add(notice);
        }
        data.add("rmtjnews", notices);
        JsonArray news = new JsonArray();
        JsonArray tsxm = new JsonArray();
        for (JsonElement e : s.list("news_columns")) {
            JsonObject column = e.getAsJsonObject();
            boolean isNav = column.get("nav").getAsInt() == 1;
            JsonObject tab = title(column.get("lanmu_name").getAsString());
            List<JsonObject> items = s.where("news", n -> n.get("column_id").equals(column.get("id")));
            tab.add("list", isNav ? pickAll(items, "id", "pic", "title", "intro") : pickAll(items, "id", "pic", "title", "addtime"));
            (isNav ? news : tsxm).add(tab);
        }
        data.add("news", news);
        data.add("tsxm", tsxm);
        data.add("rmtj", pickAll(s.where("tours", t -> t.get("rmtj").getAsInt() == 1), "id", "tour_pic", "tour_name"));
        JsonArray gnlyClass = new JsonArray();
        for (JsonObject tour : s.where("tours", t -> "国内游".equals(t.get("type").getAsString()))) {
            String className = tour.get("class_name").getAsString();
            JsonObject group = null;
            for (JsonElement g : gnlyClass) {
                if (g.getAsJsonObject().get("class_name").getAsString().equals(className)) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("class_name", className);
                group.add("gnly", new JsonArray());
                gnlyClass.add(group);
            }
            JsonObject item = ZlServer.pick(tour, "id", "tour_label", "tour_pic", "tour_name", "yang_price");
            item.add("class_name", tour.get("tour_class_name"));
            group.getAsJsonArray("gnly").add(item);
        }
        data.add("gnly_class", gnlyClass);
        data.add("hotel_list", pickAll(s.where("rooms", r -> "room".equals(r.get("kind").getAsString())),
                "id", "room_name", "pic_url", "room_price"));
        data.add("hotel", home.get("hotel"));
        return data;
    }

    static JsonObject title(String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        return o;
    }

    /** The ads of a position, as {ad_thumb}. */
    static JsonArray ads(ZlServer s, String position) {
        return pickAll(s.where("ads", a -> position.equals(a.get("position").getAsString())), "ad_thumb");
    }

    static JsonArray pickAll(List<JsonObject> items, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            out.add(ZlServer.pick(item, fields));
        }
        return out;
    }
}
