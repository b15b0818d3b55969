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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

        /** A whole-number parameter; 0 when absent. */
        int num(String name) {
            String value = param(name);
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        /** Page pageNo (from 1) of pageSize items of all. */
        <T> List<T> page(List<T> all) {
            int size = num("pageSize");
            int from = Math.max(0, (num("pageNo") - 1) * size);
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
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

        route("GET", "contactus/info", r -> state.contact);
        new AccountRoutes(this, state);
        new HomeRoutes(this, state);
        new ShopRoutes(this, state);
        new SearchRoutes(this, state);
        new PersonRoutes(this, state);
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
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
        if (body.isJsonArray()) {        // a list body comes as the field "list"
            JsonObject list = new JsonObject();
            list.add("list", body);
            return list;
        }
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
