package com.draremex.zl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** The server stand-in's content endpoints: company, home page, news, search, messages. */
final class Content {

    /** Newest first, by addtime / add_time ("yyyy-MM-dd[ HH:mm]"). */
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing(
            (JsonObject o) -> o.has("addtime") ? o.get("addtime").getAsString() : o.get("add_time").getAsString()).reversed();

    private Content() {
    }

    static void register(ZlServer s) {
        s.route("/api/company_info/index", req -> s.list("company"));
        s.route("/api/config_aboutUs", req -> s.object("about"));
        s.route("/api/index", req -> homeIndex(s));
        s.route("/api/findone", req -> findIndex(s));
        s.route("/api/newInfo", req -> {
            JsonObject column = s.first("news_columns", c -> c.get("lanmu_name").getAsString().equals(req.param("name")));
            if (column == null) {
                throw new ZlServer.Refused("栏目不存在");
            }
            JsonObject data = new JsonObject();
            data.add("lanmu_array", ZlServer.pickAll(s.where("news_columns", c -> c.get("pid").equals(column.get("id"))),
                    "id", "lanmu_name"));
            data.add("news_list", ZlServer.pickAll(inColumn(s, column.get("id").getAsInt()), "id", "title", "pic"));
            return data;
        });
        s.route("/api/news_list", req -> {
            if (s.find("news_columns", req.param("id")) == null) {
                throw new ZlServer.Refused("栏目不存在");
            }
            return ZlServer.pickAll(inColumn(s, req.intParam("id", 0)), "id", "title", "pic");
        });
        s.route("/api/newsInfo", req -> {
            JsonObject news = s.find("news", req.param("id"));
            if (news == null) {
                throw new ZlServer.Refused("资讯不存在");
            }
            return ZlServer.pick(news, "id", "title", "addtime", "content");
        });
        s.route("/api/active_reports", req -> {
            List<JsonObject> reports = s.where("news", n -> n.has("report") && n.get("report").getAsInt() == 1);
            reports.sort(NEWEST);
            return ZlServer.pickAll(reports, "id", "title", "content", "pic");
        });
        s.route("/api/Search", req -> {
            JsonObject data = new JsonObject();
            data.add("hot", searchWords(s, "tour"));
            data.add("recommend", searchWords(s, "visa"));
            return data;
        });
        s.route("/api/Searchinfo", req -> search(s, req.param("search_name")));
        s.route("/api/memberchat/message_list", req -> {
            int memberId = req.member().get("id").getAsInt();
            List<JsonObject> messages = s.where("messages", m -> m.get("member_id").getAsInt() == memberId);
            messages.sort(NEWEST);
            JsonArray out = new JsonArray();
            for (JsonObject m : messages) {
                JsonObject item = ZlServer.pick(m, "head_img", "f_name", "add_time", "t_msg", "r_state");
                item.add("m_id", m.get("id"));
                out.add(item);
            }
            return out;
        });
        s.route("/api/memberchat/message_detail", req -> {
            JsonObject member = req.member();
            JsonObject message = s.find("messages", req.param("message_id"));
            if (message == null || !message.get("member_id").equals(member.get("id"))) {
                throw new ZlServer.Refused("消息不存在");
            }
            message.addProperty("r_state", 1);
            return ZlServer.pick(message, "f_name", "t_msg", "add_time", "head_img");
        });
    }

    /** 首页: nav tabs from the news columns, lists from the tours, cars, rooms and news. */
    static JsonObject homeIndex(ZlServer s) {
        JsonObject data = s.object("home").deepCopy();
        data.add("nav", nav(s, "首页"));
        data.add("car_list", ZlServer.pickAll(s.list("cars"), "id", "pic_url", "car_name", "intro", "price"));
        data.add("rmtjnews", notices(s.where("news", n -> n.get("rmtj").getAsInt() == 1)));
        JsonArray news = new JsonArray();
        JsonArray tsxm = new JsonArray();
        for (JsonObject column : s.where("news_columns", c -> c.get("pid").getAsInt() == 0)) {
            boolean isNav = column.get("nav").getAsInt() == 1;
            JsonObject tab = title(column.get("lanmu_name").getAsString());
            List<JsonObject> items = inColumn(s, column.get("id").getAsInt());
            tab.add("list", ZlServer.pickAll(items, "id", "pic", "title", isNav ? "intro" : "addtime"));
            (isNav ? news : tsxm).add(tab);
        }
        data.add("news", news);
        data.add("tsxm", tsxm);
        data.add("rmtj", ZlServer.pickAll(s.where("tours", t -> t.get("rmtj").getAsInt() == 1), "id", "tour_pic", "tour_name"));
        data.add("gnly_class", Travel.groups(s.where("tours", t -> "国内游".equals(t.get("type").getAsString())),
                t -> t.get("class_name").getAsString(), "gnly"));
        data.add("hotel_list", ZlServer.pickAll(Hotel.rooms(s, "room"), "id", "room_name", "pic_url", "room_price"));
        return data;
    }

    /** 发现: its own banner, the latest news as 今日要闻, the nav news tabs and the recommended tours by type. */
    static JsonObject findIndex(ZlServer s) {
        JsonObject data = s.object("find_home").deepCopy();
        data.add("nav", nav(s, "发现"));
        List<JsonObject> latest = s.where("news", n -> true);
        latest.sort(NEWEST);
        data.add("rmtjnews", notices(ZlServer.head(latest, 3)));
        data.add("news", homeIndex(s).get("news"));
        data.add("gnly_class", Travel.groups(s.where("tours", t -> t.get("rmtj").getAsInt() == 1),
                t -> t.get("type").getAsString(), "gnly"));
        for (String list : new String[]{"car_list", "btn", "tsxm", "tsgg", "rmtjgg", "housegg", "cargg", "rmtj", "hotel_list"}) {
            data.add(list, new JsonArray());
        }
        return data;
    }

    /** The top tabs: the first one, then the nav news columns. */
    static JsonArray nav(ZlServer s, String first) {
        JsonArray nav = new JsonArray();
        nav.add(title(first));
        for (JsonObject column : s.where("news_columns", c -> c.get("nav").getAsInt() == 1)) {
            nav.add(title(column.get("lanmu_name").getAsString()));
        }
        return nav;
    }

    /** The news of a column and of its sub-columns, newest first. */
    static List<JsonObject> inColumn(ZlServer s, int columnId) {
        List<JsonObject> items = s.where("news", n -> {
            JsonObject column = s.find("news_columns", n.get("column_id").getAsInt());
            return column.get("id").getAsInt() == columnId || column.get("pid").getAsInt() == columnId;
        });
        items.sort(NEWEST);
        return items;
    }

    static JsonArray notices(List<JsonObject> news) {
        JsonArray notices = new JsonArray();
        for (JsonObject n : news) {
            JsonObject notice = ZlServer.pick(n, "id", "title", "content");
            notice.add("img", n.get("pic"));
            notices.add(notice);
        }
        return notices;
    }

    /** 搜索: "tour-" or "visa-" and a keyword; the keyword is counted for the hot / recommended words. */
    static JsonArray search(ZlServer s, String searchName) throws ZlServer.Refused {
        int dash = searchName.indexOf('-');
        String type = dash < 0 ? "" : searchName.substring(0, dash);
        String keyword = searchName.substring(dash + 1).trim();
        if (!type.equals("tour") && !type.equals("visa")) {
            throw new ZlServer.Refused("搜索类型错误");
        }
        if (!keyword.isEmpty()) {
            JsonObject word = s.first("search_words", w -> w.get("type").getAsString().equals(type)
                    && w.get("content").getAsString().equals(keyword));
            if (word == null) {
                word = new JsonObject();
                word.addProperty("type", type);
                word.addProperty("content", keyword);
                word.addProperty("count", 0);
                s.insert("search_words", word);
            }
            word.addProperty("count", word.get("count").getAsInt() + 1);
        }
        if (type.equals("visa")) {
            return ZlServer.pickAll(s.where("visas", v -> v.get("visa_name").getAsString().contains(keyword)), Visa.ITEM);
        }
        return ZlServer.pickAll(s.where("tours", t -> {
            for (String field : new String[]{"tour_name", "tour_city", "tour_class_name", "tour_content"}) {
                if (ZlServer.str(t, field).contains(keyword)) {
                    return true;
                }
            }
            return false;
        }), Travel.ITEM);
    }

    /** The eight most searched words of a type, as {content}. */
    static JsonArray searchWords(ZlServer s, String type) {
        List<JsonObject> words = s.where("search_words", w -> w.get("type").getAsString().equals(type));
        words.sort(Comparator.comparing((JsonObject w) -> w.get("count").getAsInt()).reversed());
        return ZlServer.pickAll(ZlServer.head(words, 8), "content");
    }

    static JsonObject title(String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        return o;
    }
}
