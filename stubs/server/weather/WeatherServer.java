/*
 * Stands in for the weather server the weather screens call (its real address is not in the code).
 * A loopback HTTP server on a port chosen at start: GET /weather?city=ID answers that city's
 * weather, GET /weather?lng=..&lat=.. the nearest city's, from the data file weather.json shipped
 * beside this class; forecast dates start today and hours start at the current hour. Unknown city:
 * 404. The app reads the base URL from the setting TaskRunner.baseUrl.
 */
package server.weather;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WeatherServer {
    private final HttpServer server;
    private final JsonArray cities;

    private WeatherServer() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                WeatherServer.class.getResourceAsStream("weather.json"), StandardCharsets.UTF_8)) {
            cities = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("cities");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather", this::answer);
        server.start();
    }

    public static WeatherServer start() throws IOException {
        return new WeatherServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        JsonObject city = null;
        try {
            city = query.containsKey("city") ? byId(query.get("city"))
                    : nearest(Double.parseDouble(query.get("lng")), Double.parseDouble(query.get("lat")));
        } catch (RuntimeException badQuery) {
            // no city and no readable point: not found
        }
        byte[] body;
        int status;
        if (city == null) {
            status = 404;
            body = "{}".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            JsonObject answer = new JsonObject();
            answer.add("weather", dated(city.getAsJsonObject("weather").deepCopy()));
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject byId(String id) {
        for (JsonElement e : cities) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject nearest(double lng, double lat) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : cities) {
            JsonObject c = e.getAsJsonObject();
            double dLng = c.get("lng").getAsDouble() - lng;
            double dLat = c.get("lat").getAsDouble() - lat;
            double d = dLng * dLng + dLat * dLat;
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return best;
    }

    /** Forecast entry i is today + i days; hour entry i is the current hour + i. */
    private static JsonObject dated(JsonObject weather) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        for (JsonElement e : weather.getAsJsonArray("forecast")) {
            e.getAsJsonObject().addProperty("date", format.format(day.getTime()));
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (JsonElement e : weather.getAsJsonArray("hour24_wth")) {
            e.getAsJsonObject().addProperty("hour", hour % 24);
            hour++;
        }
        return weather;
    }
}
