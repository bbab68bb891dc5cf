package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN server helper: one HTTP answer. Build it with the static factories; throw
 * {@link #fail(int, String)} from a handler to answer with the error body the app's
 * AuthSessionHandler reads: {status, statusCode, error_description}.
 */
public final class Reply {
    public final int status;
    public final String type;
    public final byte[] body;

    public Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** Plain text, e.g. the salt or a message the app shows as it stands. */
    public static Reply text(String s) {
        return new Reply(200, "text/plain; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    /** Plain JSON: a String is sent as it is, anything else (map, list, JsonElement, model) through Gson. */
    public static Reply json(Object o) {
        return new Reply(200, "application/json; charset=UTF-8", toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Encrypted with the API key, as the app decrypts most replies: a String is encrypted as it
     * is (a bare message, or JSON text), anything else is first turned into JSON by Gson.
     */
    public static Reply enc(Object o) {
        return new Reply(200, "text/plain; charset=UTF-8", Api.enc(toJson(o)).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String s) {
        return new Reply(200, "text/html; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(byte[] b, String type) {
        return new Reply(200, type, b);
    }

    /** The error body AuthSessionHandler reads: 401 refresh, 400/406 logout, 422 other device, 500. */
    public static Reply error(int code, String description) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("status", reason(code));
        m.put("statusCode", String.valueOf(code));
        m.put("error_description", description);
        return new Reply(code, "application/json; charset=UTF-8", Api.GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    /** Throw this from a handler to answer with {@link #error(int, String)}. */
    public static Fail fail(int code, String description) {
        return new Fail(error(code, description));
    }

    public static final class Fail extends RuntimeException {
        public final Reply reply;

        Fail(Reply reply) {
            super(new String(reply.body, StandardCharsets.UTF_8));
            this.reply = reply;
        }
    }

    static String toJson(Object o) {
        return o instanceof String ? (String) o : Api.GSON.toJson(o);
    }

    static String reason(int code) {
        switch (code) {
            case 400: return "BAD_REQUEST";
            case 401: return "UNAUTHORIZED";
            case 403: return "FORBIDDEN";
            case 404: return "NOT_FOUND";
            case 406: return "NOT_ACCEPTABLE";
            case 422: return "UNPROCESSABLE_ENTITY";
            case 500: return "INTERNAL_SERVER_ERROR";
            default: return "ERROR";
        }
    }

    void send(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
