/*
 * Part of the stand-in for the app's backend server (for tests and the start command): one
 * parsed HTTP request. Query parameters (Retrofit @Query and the fixed query in a path), form
 * fields (@Field with @FormUrlEncoded) and JSON bodies (@Body JsonObject) are read here.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Request {
    final String method;
    /** Path without leading or trailing slash, e.g. "blade-system/user/detail". */
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    final JsonObject json;
    final Map<String, String> pathVars = new HashMap<>();
    private final HttpExchange exchange;

    private Request(HttpExchange exchange, Map<String, String> query, Map<String, String> form,
                    JsonObject json) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = BackendServer.trim(exchange.getRequestURI().getPath());
        this.query = query;
        this.form = form;
        this.json = json;
    }

    static Request read(HttpExchange exchange) throws IOException {
        Map<String, String> query = parsePairs(exchange.getRequestURI().getRawQuery());
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new HashMap<>();
        JsonObject json = null;
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            form = parsePairs(text);
        } else if (!text.isBlank()) {
            try {
                JsonElement element = Reply.GSON.fromJson(text, JsonElement.class);
                if (element != null && element.isJsonObject()) {
                    json = element.getAsJsonObject();
                }
            } catch (JsonSyntaxException e) {
                throw new ApiError(400, "Malformed JSON body");
            }
        }
        return new Request(exchange, query, form, json);
    }

    /** A query parameter, or null when absent. */
    String query(String name) {
        return query.get(name);
    }

    /** A member of the JSON body or a form field, as a string; null when absent or JSON null. */
    String body(String name) {
        if (json != null && json.has(name)) {
            JsonElement e = json.get(name);
            if (e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return form.get(name);
    }

    boolean hasBody(String name) {
        return body(name) != null;
    }

    String pathVar(String name) {
        return pathVars.get(name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token of a "Blade-Auth: bearer <token>" or "Authorization: Bearer <token>" header. */
    String bearerToken() {
        for (String name : new String[]{"Blade-Auth", "Authorization"}) {
            String value = header(name);
            if (value == null) {
                continue;
            }
            value = value.trim();
            if (value.toLowerCase().startsWith("bearer ")) {
                return value.substring(7).trim();
            }
            if (name.equals("Blade-Auth") && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
