// Stand-in for the app's backend server (which cannot be reached from here): a small HTTP server that
// answers the app's Retrofit calls under /api/ from in-memory state. Used by tests (start(0)) and by the
// README's start command (main).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendState.AppVersion;
import backend.BackendState.Channel;
import backend.BackendState.Message;
import backend.BackendState.Order;
import backend.BackendState.Product;
import backend.BackendState.ProductType;
import backend.BackendState.SeckillItem;
import backend.BackendState.SeckillSession;
import backend.BackendState.User;

public class BackendStub {

    /** One endpoint: returns the reply's data (null allowed), or throws Refused. */
    interface Handler {
        Object handle(Request request);
    }

    /** What a handler sees of a request. */
    static class Request {
        final Map<String, String> query;
        final JsonObject body;
        final String token;

        Request(Map<String, String> query, JsonObject body, String token) {
            this.query = query;
            this.body = body;
            this.token = token;
        }

        /** A query parameter or body field, trimmed; "" when absent. */
        String param(String name) {
            String value = query.get(name);
            if (value == null && body.has(name) && !body.get(name).isJsonNull()) {
                value = body.get(name).getAsString();
            }
            return value == null ? "" : value.trim();
        }
    }

    /** A refused request: the reply carries this result code (0, or -2 for not logged in) and message. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int result;

        Refused(int result, String msg) {
            super(msg);
            this.result = result;
        }
    }

    static Refused refuse(String msg) {
        return new Refused(0, msg);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();   // "METHOD path" (path after /api/) -> handler
    private final BackendState state;
    private final HttpServer server;

    private BackendStub(BackendState state, HttpServer server) {
        this.state = state;
        this.server = server;

        route("POST", "security/login", this::login);
        route("GET", "msm/modifyPassword", this::sendResetCode);
        route("POST", "security/password/forget", this::checkResetCode);
        route("PUT", "security/forget/edit/password", this::resetPassword);
        route("GET", "contactus/info", r -> state.contact);
        route("GET", "home/app/index", this::homeIndex);
        route("GET", "product/channelList", this::channelList);
        route("GET", "person/systemUpdate/latest", this::latestVersion);
        route("GET", "order/statusCount", this::orderStatusCount);
    }

    private void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    // ---- endpoints ----

    private Object login(Request r) {
        User user = state.userByMobile(r.param("username"));
        if (user == null || !user.password.equals(r.param("password").toLowerCase(Locale.ROOT))) {
            throw refuse("账号或密码错误");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", state.newToken(user));
        data.put("mobile", user.mobile);
        data.put("isBindWechat", user.isBindWechat);
        return data;
    }

    /** SMS code for resetting a forgotten password. */
    private Object sendResetCode(Request r) {
        String mobile = r.param("mobile");
        if (mobile.isEmpty()) {
            throw refuse("请输入手机号");
        }
        if (state.userByMobile(mobile) == null) {
            throw refuse("该手机号未注册");
        }
        state.sendSmsCode(mobile);
        return null;
    }

    private Object checkResetCode(Request r) {
        String mobile = r.param("mobile");
        String sent = state.smsCodes.get(mobile);
        if (sent == null || !sent.equals(r.param("mobileCode"))) {
            throw refuse("验证码错误");
        }
        state.resetVerified.add(mobile);
        return null;
    }

    private Object resetPassword(Request r) {
        String mobile = r.param("username");
        String newPassword = r.param("newPassword").toLowerCase(Locale.ROOT);
        if (!state.resetVerified.contains(mobile)) {
            throw refuse("请先验证手机验证码");
        }
        state.userByMobile(mobile).password = newPassword;
        state.resetVerified.remove(mobile);
        state.smsCodes.remove(mobile);
        return null;
    }

    /**
     * The home page: the seed's banners, themes and adverts, the products of the first three
     * product types as its sections, and the seckill session running now with the time it has left.
     */
    private Object homeIndex(Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banners", state.home.get("banners"));
        data.put("themeList", state.home.get("themes"));
        data.put("advertMap", state.home.get("adverts"));
        String[] sections = {"firstProducts", "secondProducts", "threeProducts"};
        for (int i = 0; i < sections.length; i++) {
            List<Map<String, Object>> list = new ArrayList<>();
            if (i < state.productTypes.size()) {
                ProductType type = state.productTypes.get(i);
                for (Product p : state.products) {
                    if (p.type == type.type) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", p.id);
                        item.put("name", p.name);
                        item.put("coverImage", p.coverImage);
                        item.put("type", p.type);
                        item.put("typeName", type.name);
                        item.put("minPrice", p.minPrice);
                        item.put("minVipPrice", p.minVipPrice);
                        item.put("vipPrice", p.vipPrice);
                        item.put("benefit", p.benefit);
                        list.add(item);
                    }
                }
            }
            data.put(sections[i], list);
        }
        List<Map<String, Object>> seckill = new ArrayList<>();
        long countdown = 0;
        long now = LocalTime.now().toNanoOfDay() / 1000000;
        for (SeckillSession session : state.seckillSessions) {
            long start = dayMillis(session.startTime);
            long end = dayMillis(session.endTime);
            if (start <= now && now < end) {
                countdown = end - now;
                for (SeckillItem s : session.products) {
                    Product p = state.product(s.pid);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", s.id);
                    item.put("pid", s.pid);
                    item.put("image", p.coverImage);
                    item.put("seckillPrice", s.seckillPrice);
                    item.put("price", p.minPrice);
                    item.put("store", s.store);
                    seckill.add(item);
                }
                break;
            }
        }
        data.put("seckillProductDTOS", seckill);
        data.put("countdownTime", countdown);
        return data;
    }

    /** "HH:mm" as milliseconds since midnight. */
    private static long dayMillis(String time) {
        String[] parts = time.split(":");
        return (Integer.parseInt(parts[0]) * 60L + Integer.parseInt(parts[1])) * 60000L;
    }

    /** The top-level categories, each with its banners and sub-categories. */
    private Object channelList(Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Channel c : state.channels) {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (String image : c.banners) {
                banners.add(Collections.<String, Object>singletonMap("image", image));
            }
            List<Map<String, Object>> children = new ArrayList<>();
            for (Channel child : c.children) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", child.id);
                item.put("name", child.name);
                children.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", c.id);
            item.put("name", c.name);
            item.put("channelDTOS", children);
            item.put("bannersOne", banners);
            data.add(item);
        }
        return data;
    }

    /** The newest released version for the platform in "type". */
    private Object latestVersion(Request r) {
        AppVersion latest = null;
        for (AppVersion v : state.appVersions) {
            if (String.valueOf(v.type).equals(r.param("type")) && (latest == null || v.versionNum > latest.versionNum)) {
                latest = v;
            }
        }
        if (latest == null) {
            throw refuse("暂无版本信息");
        }
        return latest;
    }

    /** The logged-in user's orders counted by status, and the unread messages. */
    private Object orderStatusCount(Request r) {
        User user = loggedIn(r);
        int[] counts = new int[5];
        for (Order o : state.orders) {
            if (o.userId == user.id) {
                counts[o.status]++;
            }
        }
        int unread = 0;
        for (Message m : state.messages) {
            if (m.userId == user.id && !m.read) {
                unread++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unPayNum", counts[0]);
        data.put("unSendNum", counts[1]);
        data.put("unTakeNum", counts[2]);
        data.put("unAssessNum", counts[3]);
        data.put("afterSaleNum", counts[4]);
        data.put("messageNum", unread);
        return data;
    }

    /** The user the request's token belongs to; for endpoints that need a login. */
    User loggedIn(Request r) {
        User user = r.token == null ? null : state.tokens.get(r.token);
        if (user == null) {
            throw new Refused(-2, "请先登录");
        }
        return user;
    }

    // ---- public API ----

    /** Binds 127.0.0.1 on the port (0 = a free port), loads the seed file and starts serving. */
    public static BackendStub start(int port) {
        try {
            BackendState state = BackendState.load();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendStub stub = new BackendStub(state, server);
            server.createContext("/", stub::serve);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException("backend stub could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The latest SMS code sent to the mobile, or null: stands in for reading the user's phone. */
    public String sentCode(String mobile) {
        synchronized (state) {
            return state.smsCodes.get(mobile);
        }
    }

    public static void main(String[] args) {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stub serving " + stub.baseUrl());
        // The server's own (non-daemon) thread keeps the process running.
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Handler handler = path.startsWith("/api/") ? routes.get(method + " " + path.substring(5)) : null;
            if (handler == null) {
                System.out.println("[http] " + method + " " + path + " -> 404");
                send(exchange, 404, "text/plain;charset=UTF-8", "no endpoint " + method + " " + path);
                return;
            }
            Request request;
            try {
                request = new Request(parseQuery(exchange.getRequestURI().getRawQuery()),
                        parseBody(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("token"));
            } catch (JsonSyntaxException | IllegalStateException e) {
                send(exchange, 400, "text/plain;charset=UTF-8", "body is not a JSON object: " + e.getMessage());
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                Object data;
                synchronized (state) {
                    data = handler.handle(request);
                }
                reply.addProperty("result", 1);
                reply.addProperty("msg", "操作成功");
                reply.add("data", GSON.toJsonTree(data));
            } catch (Refused refused) {
                reply.addProperty("result", refused.result);
                reply.addProperty("msg", refused.getMessage());
                reply.add("data", null);
            }
            System.out.println("[http] " + method + " " + path + " -> " + reply.get("result"));
            send(exchange, 200, "application/json;charset=UTF-8", GSON.toJson(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=UTF-8", String.valueOf(e));
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement body = JsonParser.parseString(text);
        return body.getAsJsonObject();   // IllegalStateException when not an object
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
