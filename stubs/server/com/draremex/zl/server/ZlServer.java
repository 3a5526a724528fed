package com.draremex.zl.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the zl backend, which can't be had: a small working replacement on the JDK's
 * com.sun.net.httpserver and Gson. It is seeded from seed.json beside it and keeps its state in memory.
 * It routes on the path alone (the app's hosts differ per call; BaseApplication's zl.server setting sends
 * them all here) and answers in the envelope the app reads: errcode 0 on success, message always,
 * payload under data. Log in sets a session cookie; SMS / e-mail codes it "sends" are kept and printed.
 * Each area registers its own endpoints: Account, Content, Travel, Visa, Car, Hotel, Orders.
 * Run alone: java com.draremex.zl.server.ZlServer [port]
 */
public class ZlServer {

    /** An endpoint: answers a request with the data of a successful envelope, or throws Refused. */
    public interface Handler {
        Object handle(Req req) throws Refused;
    }

    /** A refusal: sent as errcode 1 (or the given code) with its message. */
    public static class Refused extends Exception {
        final int errcode;
        final Object data;

        public Refused(String message) {
            this(1, message, null);
        }

        public Refused(int errcode, String message, Object data) {
            super(message);
            this.errcode = errcode;
            this.data = data;
        }
    }

    /** A successful answer with its own message. */
    public static class Ok {
        final String message;
        final Object data;

        public Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** Per-client state, found by the session cookie. */
    public static class Session {
        public final String id;
        public Integer memberId;
        public final List<String> tokens = new ArrayList<>();
        public String sentTo; // phone or e-mail its last code was sent to
        public String verified; // phone or e-mail whose code was checked (forgotten password)

        Session(String id) {
            this.id = id;
        }
    }

    /** One request: its path, merged query and form params, uploaded files and session. */
    public class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Session session;

        Req(String path, Session session) {
            this.path = path;
            this.session = session;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public double doubleParam(String name, double fallback) {
            try {
                return Double.parseDouble(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The page of the items the params nowPage (1-based) and number (20 by default) name. */
        public List<JsonObject> page(List<JsonObject> items) {
            int number = intParam("number", 20);
            int from = Math.min(items.size(), Math.max(0, (intParam("nowPage", 1) - 1) * number));
            return head(items.subList(from, items.size()), number);
        }

        /** The value of a param that must be there. */
        public String required(String name, String message) throws Refused {
            String value = param(name);
            if (value.isEmpty()) {
                throw new Refused(message);
            }
            return value;
        }

        /** Checks the _token the client fetched from /api/getToken in this session (a screen sends it with each write). */
        public void checkToken() throws Refused {
            if (!session.tokens.contains(param("_token"))) {
                throw new Refused("令牌无效，请重试");
            }
        }

        /** The logged-in member of this session. */
        public JsonObject member() throws Refused {
            JsonObject member = session.memberId == null ? null : find("members", session.memberId);
            if (member == null) {
                throw new Refused("请先登录");
            }
            return member;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final JsonObject state;
    private HttpServer http;

    public ZlServer() {
        InputStream in = ZlServer.class.getResourceAsStream("seed.json");
        state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        route("/api/getToken", req -> {
            String token = Long.toHexString(random.nextLong());
            req.session.tokens.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("_token", token);
            return data;
        });
        Account.register(this);
        Content.register(this);
        Travel.register(this);
        Visa.register(this);
        Car.register(this);
        Hotel.register(this);
        Orders.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1 at the port (0: any free one). */
    public ZlServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- state, for the areas and for tests ----

    /** A collection of the seed / state by name (never null). */
    public synchronized JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** A seed / state object by name. */
    public synchronized JsonObject object(String name) {
        return state.getAsJsonObject(name);
    }

    /** The item of a collection whose "id" is the given one. */
    public synchronized JsonObject find(String name, Object id) {
        return byId(list(name), id);
    }

    /** The item of an array whose "id" is the given one. */
    public static JsonObject byId(JsonArray items, Object id) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(String.valueOf(id))) {
                return o;
            }
        }
        return null;
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonElement e : list(name)) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Adds an item with a new id (never one an item had before, even a removed one) and returns that id. */
    public synchronized int insert(String name, JsonObject item) {
        int id = Math.max(maxId(name), lastIds.getOrDefault(name, 0)) + 1;
        lastIds.put(name, id);
        item.addProperty("id", id);
        list(name).add(item);
        return id;
    }

    private int maxId(String name) {
        int id = 0;
        for (JsonElement e : list(name)) {
            if (e.getAsJsonObject().has("id")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
        }
        return id;
    }

    /**
     * Creates an unpaid order of the member (status 1, pay_state 0) in "orders" (order_type tour / visa / car) or
     * "hotel_orders" (order_type hotel / cart), with its order_id and order_no; the area adds its own fields.
     */
    public synchronized JsonObject newOrder(String collection, int memberId, String orderType) {
        JsonObject order = new JsonObject();
        order.addProperty("member_id", memberId);
        order.addProperty("order_type", orderType);
        order.addProperty("order_status", 1);
        order.addProperty("pay_state", 0);
        order.addProperty("pay_type", 0);
        order.addProperty("create_time", (int) (System.currentTimeMillis() / 1000));
        // one numbering for both collections: cancel and pay know an order by its id alone
        int id = Math.max(maxId("orders"), maxId("hotel_orders")) + 1;
        order.addProperty("id", id);
        list(collection).add(order);
        order.addProperty("order_id", id);
        order.addProperty("order_no", String.format("ZL%s%06d", collection.startsWith("hotel") ? "H" : "T", id));
        return order;
    }

    /** The first n items (all of them when there are fewer). */
    public static List<JsonObject> head(List<JsonObject> items, int n) {
        return items.subList(0, Math.min(n, items.size()));
    }

    /** A copy of the object with only the named fields. */
    public static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                out.add(f, from.get(f));
            }
        }
        return out;
    }

    /** Copies of the items with only the named fields. */
    public static JsonArray pickAll(Iterable<? extends JsonElement> items, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            out.add(pick(item.getAsJsonObject(), fields));
        }
        return out;
    }

    /** A field as text ("" when it is missing or null). */
    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** An amount as the app shows it: two decimals. */
    public static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    public static JsonElement json(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** Keeps a 6-digit code for a phone or e-mail and prints it, as if sent. */
    public synchronized String sendCode(String target) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(target, code);
        System.out.println("[zl-server] code for " + target + ": " + code);
        return code;
    }

    /** The code last sent to a phone or e-mail (null if none). */
    public synchronized String codeFor(String target) {
        return codes.get(target);
    }

    /** Checks (and uses up) a code sent to a phone or e-mail. */
    public synchronized boolean checkCode(String target, String code) {
        if (code != null && !code.isEmpty() && code.equals(codes.get(target))) {
            codes.remove(target);
            return true;
        }
        return false;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Session session = session(ex);
        Req req = new Req(ex.getRequestURI().getPath(), session);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        JsonObject envelope = new JsonObject();
        Handler handler = routes.get(req.path);
        try {
            if (handler == null) {
                throw new Refused(404, "not found: " + req.path, null);
            }
            Object result;
            synchronized (this) {
                result = handler.handle(req);
            }
            envelope.addProperty("errcode", 0);
            if (result instanceof Ok) {
                envelope.addProperty("message", ((Ok) result).message);
                result = ((Ok) result).data;
            } else {
                envelope.addProperty("message", "ok");
            }
            envelope.add("data", result == null ? new JsonArray() : json(result));
        } catch (Refused r) {
            envelope.addProperty("errcode", r.errcode);
            envelope.addProperty("message", r.getMessage());
            envelope.add("data", r.data == null ? new JsonArray() : json(r.data));
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Session session(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("zl_session") && sessions.containsKey(kv[1])) {
                    return sessions.get(kv[1]);
                }
            }
        }
        Session session = new Session(Long.toHexString(random.nextLong()));
        sessions.put(session.id, session);
        ex.getResponseHeaders().add("Set-Cookie", "zl_session=" + session.id + "; Path=/");
        return session;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is left out
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(head, "name=\"", "\"");
            if (name == null) {
                continue;
            }
            if (head.contains("filename=\"")) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        if (a < 0) {
            return null;
        }
        a += from.length();
        return s.substring(a, s.indexOf(to, a));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ZlServer server = new ZlServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8321);
        System.out.println("[zl-server] listening on " + server.url());
    }
}
