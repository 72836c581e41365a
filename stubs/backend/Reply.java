/*
 * Part of the stand-in for the app's backend server (for tests and the start command): one HTTP
 * reply. API replies are the envelope {code, success, msg, data} the app's BaseBean reads
 * (errorCode <- code, errorMsg <- msg); the bare RegionBean and BatteryPackBean have the same
 * shape. Business errors go out with HTTP 200 and their own code, so the app shows msg.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int status;
    private final String contentType;
    private final byte[] body;

    private Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body.getBytes(StandardCharsets.UTF_8);
    }

    static Reply ok(Object data) {
        return envelope(200, 200, true, "success", data);
    }

    static Reply fail(int code, String msg) {
        return envelope(200, code, false, msg, null);
    }

    static Reply notFound(String what) {
        return envelope(404, 404, false, "No such endpoint: " + what, null);
    }

    static Reply serverError(String msg) {
        return envelope(500, 500, false, msg, null);
    }

    static Reply html(String page) {
        return new Reply(200, "text/html; charset=UTF-8", page);
    }

    static Reply envelope(int status, int code, boolean success, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("success", success);
        map.put("msg", msg);
        map.put("data", data);
        return new Reply(status, "application/json; charset=UTF-8", GSON.toJson(map));
    }

    void send(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A JSON object in key order: obj("a", 1, "b", "x"). */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
