/*
 * Stands in for the app's servers (API, log upload, user tags): a plain HTTP server on loopback.
 * Parts add their paths with addPath; every request is kept in received. The root path takes the
 * posts whose endpoint the app hides: a log batch ("logs") is counted, a user-tag request
 * ("androidId") is answered with tags made from what it sent.
 * Start: StandInServer s = StandInServer.start(0); point the base-URL setting at s.baseUrl().
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every request under the root context is read whole as UTF-8 and added to received before any
 * handler runs. It is then looked up by its exact path, so the "/" handler answers only requests
 * for "/" itself, and any other path not added with addPath gets a 404 JSON answer.
 */
public final class StandInServer {

    /** Answers one request: the status and the JSON text sent back. */
    public interface Handler {
        Answer answer(String method, String path, String query, String body);
    }

    public static final class Answer {
        public final int status;
        public final String body;

        public Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request as received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Received(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    public final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    private final Map<String, Handler> paths = new ConcurrentHashMap<>();
    private final HttpServer http;

    private StandInServer(HttpServer http) {
        this.http = http;
        addPath("/", StandInServer::answerHiddenEndpoints);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                body = out.toString("UTF-8");
            }
            received.add(new Received(exchange.getRequestMethod(), path, query, body));
            Handler handler = paths.get(path);
            Answer answer = handler != null ? handler.answer(exchange.getRequestMethod(), path, query, body)
                    : new Answer(404, "{\"code\":404,\"message\":\"no such path\"}");
            byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one). */
    public static StandInServer start(int port) throws java.io.IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http);
        http.start();
        return server;
    }

    public void addPath(String path, Handler handler) {
        paths.put(path, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private static Answer answerHiddenEndpoints(String method, String path, String query, String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            return new Answer(400, "{\"code\":400,\"message\":\"not json\"}");
        }
        JsonObject answer = new JsonObject();
        if (request.has("logs")) {
            JsonArray logs = request.getAsJsonArray("logs");
            answer.addProperty("code", logs.size() > 0 ? 0 : 1);
            answer.addProperty("count", logs.size());
        } else if (request.has("androidId")) {
            JsonObject tags = new JsonObject();
            for (String key : request.keySet()) {
                tags.addProperty(key, request.get(key).isJsonNull() ? "" : request.get(key).getAsString());
            }
            answer.add("map", tags);
            answer.addProperty("value", String.valueOf(request.get("version")));
            answer.addProperty("code", Math.abs(request.toString().hashCode() % 100000) + 1);
            answer.addProperty("message", "tags for " + request.get("package").getAsString());
        } else {
            return new Answer(400, "{\"code\":400,\"message\":\"unknown request\"}");
        }
        return new Answer(200, answer.toString());
    }
}
