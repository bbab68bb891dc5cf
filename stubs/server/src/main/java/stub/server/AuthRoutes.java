package stub.server;

import com.google.gson.JsonObject;
import com.velvoro.remote.ApiEndpoints;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN server, sign-in and session: salt, password login (OAuth password
 * grant with the app's Basic client credentials), OTP send and verify, user details, token
 * refresh and logout.
 */
public class AuthRoutes implements Routes {
    @Override
    public void register(Router r) {
        r.add(ApiEndpoints.GET_SALT_v2, this::salt);
        r.add(ApiEndpoints.before_lo, this::login);
        r.add(ApiEndpoints.GET_SALT_FOR_OTP_V3, this::sendOtp);
        r.add(ApiEndpoints.OTP_VERIFICATIONV2, this::verifyOtp);
        r.add(ApiEndpoints.GET_USER_DETAILS, this::userDetails);
        r.add(ApiEndpoints.REFRESH_TOKEN, this::refresh);
        r.add(ApiEndpoints.LOGOUT, this::logout);
    }

    /** Body E(userId); plain-text reply: a new salt, "user not valid" or "Bad Input!!!". */
    Reply salt(Req q) {
        String userId;
        try {
            userId = q.plain().trim();
        } catch (Reply.Fail f) {
            return Reply.text("Bad Input!!!");
        }
        if (userId.length() != 8) {
            return Reply.text("Bad Input!!!");
        }
        JsonObject u = Store.user(userId);
        if (u == null || !"Y".equals(Store.str(u, "activeStatus"))) {
            return Reply.text("user not valid");
        }
        return Reply.text(Sessions.newSalt(userId));
    }

    /**
     * Form: grant_type=password, username=E(userId), password=hash(hash(password) + salt); header
     * Basic client credentials made with the same salt. Plain JSON reply with both tokens.
     */
    Reply login(Req q) {
        Map<String, String> f = q.form();
        String userId = decOrNull(f.get(Api.A.getUsernameKey()));
        String salt = userId == null ? null : Sessions.pendingSalt(userId);
        if (!q.clientCredentialsOk(salt)) {
            throw Reply.fail(401, "Bad client credentials");
        }
        if (!Api.A.getpasswordKeyName().equals(f.get(Api.A.getgranttypeKeyName()))) {
            throw Reply.fail(400, "Unsupported grant type");
        }
        JsonObject u = Store.user(userId);
        String sent = f.get(Api.A.getpasswordKeyName());
        if (u == null || !"Y".equals(Store.str(u, "activeStatus"))
                || sent == null || !sent.equals(Api.hash(Store.str(u, "passwordHash") + salt))) {
            throw Reply.fail(400, "Bad credentials");
        }
        return Reply.json(tokens(Sessions.login(userId), Api.A.getAccesstokenKeyName(), Api.A.getRefreshtokenKeyName()));
    }

    /** Bearer of the login; body E(userId). Puts a new OTP in the outbox; plain-text reply. */
    Reply sendOtp(Req q) {
        Sessions.Session s = q.sessionBeforeOtp();
        if (!s.userId.equals(q.plain().trim())) {
            throw Reply.fail(403, "User id does not match the session");
        }
        JsonObject u = Store.user(s.userId);
        String mobile = Store.str(u, "mobile");
        String otp = Sessions.newOtp(s);
        Outbox.send(s.userId, mobile, otp, otp + " is your OTP for eProsecution login. Valid for "
                + Sessions.otpTtlMs / 60000 + " minutes.");
        return Reply.text("OTP has been sent to your registered mobile number ******" + mobile.substring(mobile.length() - 4));
    }

    /** Bearer of the login; body E({getUid(): userId, getOTPKeyName(): hash(hash(otp) + salt)}); E({status, msg}). */
    Reply verifyOtp(Req q) {
        Sessions.Session s = q.sessionBeforeOtp();
        JsonObject b = q.json();
        Map<String, String> m = new LinkedHashMap<>();
        String problem = s.userId.equals(Store.str(b, Api.A.getUid()))
                ? Sessions.verifyOtp(s, Store.str(b, Api.A.getOTPKeyName())) : "User id does not match the session";
        m.put("status", problem == null ? "success" : "fail");
        m.put("msg", problem == null ? "OTP verified successfully" : problem);
        return Reply.enc(m);
    }

    /** Body E(userId) of the token's user; plain JSON {status:"Success", data: E(UserDetails JSON), msg}. */
    Reply userDetails(Req q) {
        Sessions.Session s = q.session();
        Map<String, String> m = new LinkedHashMap<>();
        if (!s.userId.equals(q.plain().trim())) {
            m.put("status", "Fail");
            m.put("msg", "User id does not match the session");
            return Reply.json(m);
        }
        m.put("status", "Success");
        m.put("data", Api.enc(Store.userDetails(s.userId).toString()));
        m.put("msg", "User details found");
        return Reply.json(m);
    }

    /**
     * Form: grant_type=refresh_token, username=E(userId), refresh_token; header Basic client
     * credentials with the login's salt. Plain JSON with new access_token and refresh_token; the old ones stop working.
     */
    Reply refresh(Req q) {
        Map<String, String> f = q.form();
        if (!"refresh_token".equals(f.get("grant_type"))) {
            throw Reply.fail(400, "Unsupported grant type");
        }
        Sessions.Session s = Sessions.byRefreshToken(f.get("refresh_token"));
        if (s == null) {
            throw Reply.fail(400, "Invalid refresh token");
        }
        if (!q.clientCredentialsOk(s.salt)) {
            throw Reply.fail(401, "Bad client credentials");
        }
        if (f.containsKey("username") && !s.userId.equals(decOrNull(f.get("username")))) {
            throw Reply.fail(400, "Invalid refresh token");
        }
        Sessions.newTokens(s);
        return Reply.json(tokens(s, "access_token", "refresh_token"));
    }

    /** Bearer; body E({userId, clientIp}); E({status:"success", msg}); the token is not accepted afterwards. */
    Reply logout(Req q) {
        Sessions.Session s = q.session();
        Map<String, String> m = new LinkedHashMap<>();
        if (!s.userId.equals(Store.str(q.json(), "userId"))) {
            m.put("status", "fail");
            m.put("msg", "User id does not match the session");
            return Reply.enc(m);
        }
        Sessions.revoke(s);
        m.put("status", "success");
        m.put("msg", "Logged out successfully");
        return Reply.enc(m);
    }

    private static Map<String, Object> tokens(Sessions.Session s, String accessKey, String refreshKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(accessKey, s.access);
        m.put(refreshKey, s.refresh);
        m.put("token_type", "bearer");
        m.put("expires_in", Sessions.accessTtlMs / 1000);
        return m;
    }

    private static String decOrNull(String cipher) {
        try {
            return cipher == null ? null : Api.dec(cipher);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
