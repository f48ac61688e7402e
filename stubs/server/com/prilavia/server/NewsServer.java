/*
 * Stand-in for the app's news backend, which can't be had here. A small working server on
 * 127.0.0.1: it answers the paths the app posts to, from its own state seeded by seed.json, and
 * what the app adds or deletes changes that state. Every app-level outcome is HTTP 200 with a JSON
 * code, as the app drops any other status. Used by the tests and by the start (AppStart).
 */
package com.prilavia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class NewsServer {

    /** One path's answer, computed from the request and the state. */
    public interface Route {
        JSONObject answer(Request request) throws Exception;
    }

    /** A request: its body's fields (JSON, form or multipart) and the caller's address. */
    public static class Request {
        public final JSONObject params;
        public final Map<String, byte[]> files;
        public final String address;

        Request(JSONObject params, Map<String, byte[]> files, String address) {
            this.params = params;
            this.files = files;
            this.address = address;
        }

        public String get(String key) {
            return params.optString(key, "");
        }
    }

    /** The whole state, seeded from seed.json; routes read and change it under the server's lock. */
    public final JSONObject state;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public NewsServer(int port) throws Exception {
        state = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        IpLookupRoutes.register(this);
        ArticleRoutes.register(this);
        ClassifiedRoutes.register(this);
        AccountRoutes.register(this);
        MyListingsRoutes.register(this);
        FrontPageRoutes.register(this);
        CategoryRoutes.register(this);
        TipRoutes.register(this);
        ViVideoRoutes.register(this);
    }

    public NewsServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The value for the app's api.base setting. */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A reply with the app's lower-case code and message keys. */
    public static JSONObject reply(String code, String message) throws Exception {
        return new JSONObject().put("responseCode", code).put("message", message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                out = "Not Found".getBytes(StandardCharsets.UTF_8);
            } else {
                Request request = Forms.read(exchange);
                JSONObject answer;
                synchronized (this) {
                    answer = route.answer(request);
                }
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("server: " + exchange.getRequestURI().getPath() + " -> " + status);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
