package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN server helper: one request, read the ways the app sends them:
 * {@link #plain()} / {@link #json()} for the usual body (the whole body is
 * CryptoUtil.encrypt(text, getEkAPI())), {@link #text()} for a plain body, {@link #form()} for
 * Volley's form parameters (getParams), and {@link #session()} for the bearer token in
 * getHdrKey(): getHdrType() + token.
 */
public final class Req {
    private final HttpExchange ex;
    private final String path;
    private final String tail;
    private String body;

    Req(HttpExchange ex, String path, String tail) {
        this.ex = ex;
        this.path = path;
        this.tail = tail;
    }

    public String method() {
        return ex.getRequestMethod();
    }

    public String path() {
        return path;
    }

    /** What follows a registered "/"-ended path ("" when the path itself was asked for). */
    public String tail() {
        return tail;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A query parameter of the URL, or null. */
    public String query(String name) {
        String q = ex.getRequestURI().getRawQuery();
        return q == null ? null : parseForm(q).get(name);
    }

    /** The body as sent (UTF-8). */
    public String text() {
        if (body == null) {
            try {
                body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return body;
    }

    /** The body decrypted with getEkAPI() (a bare value such as a user id, or JSON text); 400 if it is not. */
    public String plain() {
        String t = text().trim();
        if (t.isEmpty()) {
            throw Reply.fail(400, "Bad Input!!!");
        }
        try {
            return Api.dec(t);
        } catch (IllegalArgumentException e) {
            throw Reply.fail(400, "Bad Input!!!");
        }
    }

    /** The decrypted body as a JSON object; 400 if it is not one. */
    public JsonObject json() {
        JsonElement e = parse(plain());
        if (!e.isJsonObject()) {
            throw Reply.fail(400, "Bad Input!!!");
        }
        return e.getAsJsonObject();
    }

    /** The body as Volley's form parameters (getParams); none unless it is labelled as a form. */
    public Map<String, String> form() {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("application/x-www-form-urlencoded") ? parseForm(text()) : new LinkedHashMap<>();
    }

    /** The session of a verified (OTP done) bearer token; else the error reply (401, 422, 403). */
    public Sessions.Session session() {
        return Sessions.check(bearer(), true);
    }

    /** The session of a bearer token issued at login, OTP verified or not (the OTP calls). */
    public Sessions.Session sessionBeforeOtp() {
        return Sessions.check(bearer(), false);
    }

    /** The raw access token after getHdrType() in getHdrKey(), or null. */
    public String bearer() {
        String h = header(Api.A.getHdrKey());
        String type = Api.A.getHdrType();
        return h != null && h.startsWith(type) ? h.substring(type.length()).trim() : null;
    }

    /**
     * Whether the Basic header carries the app's client credentials for this salt:
     * getBtokkey() + Base64(getUserNameAuth() + ":" + hash(getPasswordAuth() + salt)).
     */
    public boolean clientCredentialsOk(String salt) {
        String h = header(Api.A.getAuthorizationKeyName());
        String type = Api.A.getBtokkey();
        if (h == null || salt == null || !h.startsWith(type)) {
            return false;
        }
        String want = Api.A.getUserNameAuth() + ":" + Api.hash(Api.A.getPasswordAuth() + salt);
        try {
            return want.equals(new String(Base64.getDecoder().decode(h.substring(type.length()).trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static JsonElement parse(String json) {
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw Reply.fail(400, "Bad Input!!!");
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
