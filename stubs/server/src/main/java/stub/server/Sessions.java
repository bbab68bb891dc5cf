package stub.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN server: salts, tokens and OTPs. A salt is issued per user-id lookup and used once by
 * the login; the login's session keeps it (the app hashes its OTP and its refresh credentials with
 * it). A new login of the same user supersedes the older session (its tokens then get 422, "logged
 * in on other device"); logout revokes it (its tokens are unknown from then on: 401).
 */
public final class Sessions {
    /** Lifetimes; tests may shorten them or use {@link #expireAccessTokens(String)}. */
    public static long accessTtlMs = 30 * 60 * 1000L;
    public static long refreshTtlMs = 24 * 60 * 60 * 1000L;
    public static long otpTtlMs = 5 * 60 * 1000L;
    public static final int OTP_TRIES = 3;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> salts = new HashMap<>();
    private static final Map<String, Session> byAccess = new HashMap<>();
    private static final Map<String, Session> byRefresh = new HashMap<>();

    public static final class Session {
        public final String userId;
        public final String salt;
        public String access;
        public String refresh;
        public long accessExpiry;
        public long refreshExpiry;
        public boolean otpVerified;
        /** "active", "superseded" or "revoked". */
        public String state = "active";
        String otpHash;
        long otpExpiry;
        int otpTries;

        Session(String userId, String salt) {
            this.userId = userId;
            this.salt = salt;
        }
    }

    private Sessions() {
    }

    /** A fresh 20-character salt for this user, replacing any earlier one not yet used. */
    public static synchronized String newSalt(String userId) {
        String s = random("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 20);
        salts.put(userId, s);
        return s;
    }

    /** The salt issued to this user and not used yet, or null. */
    public static synchronized String pendingSalt(String userId) {
        return salts.get(userId);
    }

    /** Starts a session for a login with the user's pending salt (used up here); older sessions are superseded. */
    public static synchronized Session login(String userId) {
        for (Session s : byAccess.values()) {
            if (s.userId.equals(userId) && s.state.equals("active")) {
                s.state = "superseded";
            }
        }
        Session s = new Session(userId, salts.remove(userId));
        newTokens(s);
        return s;
    }

    /** Replaces both tokens of a session (refresh); the old ones are no longer accepted. */
    public static synchronized void newTokens(Session s) {
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
        s.access = random("0123456789abcdef", 32);
        s.refresh = random("0123456789abcdef", 32);
        s.accessExpiry = System.currentTimeMillis() + accessTtlMs;
        s.refreshExpiry = System.currentTimeMillis() + refreshTtlMs;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
    }

    /** Ends a session: its tokens are unknown from now on. */
    public static synchronized void revoke(Session s) {
        s.state = "revoked";
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    /** The session of a bearer token, or the error reply: 401 unknown/expired, 422 superseded, 403 OTP pending. */
    public static synchronized Session check(String token, boolean needOtp) {
        Session s = token == null ? null : byAccess.get(token);
        if (s == null) {
            throw Reply.fail(401, token == null ? "Full authentication is required to access this resource"
                    : "Invalid access token: " + token);
        }
        if (s.state.equals("superseded")) {
            throw Reply.fail(422, "Logged in on another device");
        }
        if (System.currentTimeMillis() > s.accessExpiry) {
            throw Reply.fail(401, "Access token expired: " + token);
        }
        if (needOtp && !s.otpVerified) {
            throw Reply.fail(403, "OTP verification pending");
        }
        return s;
    }

    /** The active session of a refresh token that has not expired, or null. */
    public static synchronized Session byRefreshToken(String token) {
        Session s = token == null ? null : byRefresh.get(token);
        return s != null && s.state.equals("active") && System.currentTimeMillis() <= s.refreshExpiry ? s : null;
    }

    /** For tests: makes the user's current access tokens expired (the next call gets 401, then a refresh). */
    public static synchronized void expireAccessTokens(String userId) {
        for (Session s : byAccess.values()) {
            if (s.userId.equals(userId)) {
                s.accessExpiry = 0;
            }
        }
    }

    /** A new 6-digit OTP for the session; only its salted hash is kept. */
    static synchronized String newOtp(Session s) {
        String otp = random("0123456789", 6);
        s.otpHash = Api.hash(Api.hash(otp) + s.salt);
        s.otpExpiry = System.currentTimeMillis() + otpTtlMs;
        s.otpTries = 0;
        return otp;
    }

    /** Checks hash(hash(otp) + salt) as the app sends it; null when right, else the message for the user. */
    static synchronized String verifyOtp(Session s, String sentHash) {
        if (s.otpHash == null) {
            return "OTP not requested or no longer valid, please resend OTP";
        }
        if (System.currentTimeMillis() > s.otpExpiry) {
            s.otpHash = null;
            return "OTP expired, please resend OTP";
        }
        if (!s.otpHash.equals(sentHash)) {
            if (++s.otpTries >= OTP_TRIES) {
                s.otpHash = null;
                return "Invalid OTP, too many attempts, please resend OTP";
            }
            return "Invalid OTP";
        }
        s.otpHash = null;
        s.otpVerified = true;
        return null;
    }

    static synchronized void reset() {
        salts.clear();
        byAccess.clear();
        byRefresh.clear();
    }

    private static String random(String alphabet, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return b.toString();
    }
}
