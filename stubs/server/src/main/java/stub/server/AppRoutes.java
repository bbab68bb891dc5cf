package stub.server;

import com.google.gson.JsonObject;
import com.velvoro.remote.ApiEndpoints;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN server, app-level pages: the version check, the password-recovery page,
 * and the stand-in's own helper paths under /stub/ (outbox, reset).
 */
public class AppRoutes implements Routes {
    @Override
    public void register(Router r) {
        r.add(ApiEndpoints.VERSION_FROM_DB, this::version);
        r.add(ApiEndpoints.Get_Pass_Recovery, this::passwordRecovery);
        r.add("/stub/outbox", this::outbox);
        r.add("/stub/reset", q -> {
            Store.reset();
            return Reply.text("reset");
        });
    }

    /** For tests: sets the newest app version the server announces for the OS (e.g. "2.0", "Force"). */
    public static void setVersion(String os, String version, String updateType) {
        synchronized (Store.class) {
            JsonObject v = Store.find("appVersions", "os", os);
            v.addProperty("version", version);
            v.addProperty("update_type", updateType);
        }
    }

    /** No auth; body E(getOsTypeText()); E({version, message, features, update_type}) from appVersions. */
    Reply version(Req q) {
        JsonObject v = Store.find("appVersions", "os", q.plain().trim());
        if (v == null) {
            throw Reply.fail(404, "No version for this OS");
        }
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[] {"version", "message", "features", "update_type"}) {
            m.put(k, Store.str(v, k));
        }
        return Reply.enc(m);
    }

    /** The page the app opens in the browser (Get_Pass_Recovery). */
    Reply passwordRecovery(Req q) {
        return Reply.html("<!DOCTYPE html><html><head><title>Password recovery</title></head><body>"
                + "<h1>Password recovery</h1>"
                + "<p>Passwords are reset by the administrator of your office. Ask them to reset the password"
                + " of your 8-character user id; you will then sign in with the new password and an OTP sent"
                + " to your registered mobile number.</p>"
                + "<p>(Stand-in server page.)</p></body></html>");
    }

    /** Plain-text outbox: all messages, or with ?userId=X only the latest OTP of that user. */
    Reply outbox(Req q) {
        String userId = q.query("userId");
        if (userId != null) {
            String otp = Outbox.latestOtp(userId);
            return otp == null ? Reply.error(404, "No OTP for " + userId) : Reply.text(otp);
        }
        StringBuilder b = new StringBuilder();
        for (Outbox.Message m : Outbox.all()) {
            b.append(m.line()).append('\n');
        }
        return Reply.text(b.toString());
    }
}
