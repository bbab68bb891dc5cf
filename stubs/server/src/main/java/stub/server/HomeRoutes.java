package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvoro.remote.ApiEndpoints;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * STAND-IN server, home area: the message centre (table "messages": rows for
 * one user or, with userId null, for everyone), the dashboard gallery (the profile photos stored for
 * the users of the caller's state), profile updates (stored in the users table, so GET_USER_DETAILS
 * and the drawer header show them), password change (checks the current password, stores
 * hash(new); the session ends) and the drawer menu allowed to a role (table "roleMenus").
 */
public class HomeRoutes implements Routes {
    /** The app's own rule for a new password (ChangePasswordActivity.isValidPassword, length > 5). */
    static final Pattern PASSWORD = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^_&*-]).{6,}$");
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+$");

    @Override
    public void register(Router r) {
        r.add(ApiEndpoints.GET_MSG, this::messages);
        r.add(ApiEndpoints.GET_GALLERY_Photos, this::gallery);
        r.add(ApiEndpoints.UPDATING_PROFILE, q -> updateProfile(q, false));
        r.add(ApiEndpoints.UPDATE_PROFILE_v2, q -> updateProfile(q, true));
        r.add(ApiEndpoints.CHANGE_PASS, this::changePassword);
        r.add(ApiEndpoints.LIST_OF_Menu_Based_On_Role, this::menus);
    }

    /** POST, no body; E([{sr_no, tittle, date_time, is_new_msg}]) for the token's user, newest first. */
    Reply messages(Req q) {
        Sessions.Session s = q.session();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : Store.table("messages")) {
            String to = Store.str(m, "userId");
            if (to == null || to.equals(s.userId)) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparing((JsonObject m) -> String.valueOf(Store.str(m, "date_time"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("sr_no", m.get("sr_no").getAsInt());
            o.addProperty("tittle", Store.str(m, "tittle"));
            o.addProperty("date_time", Store.str(m, "date_time"));
            o.addProperty("is_new_msg", Store.str(m, "is_new_msg"));
            out.add(o);
        }
        return Reply.enc(out);
    }

    /** GET, no body; E([{userimage}]): the stored profile photos of active users of the caller's state. */
    Reply gallery(Req q) {
        Sessions.Session s = q.session();
        String state = Store.str(Store.userDetails(s.userId), "stateCd");
        JsonArray out = new JsonArray();
        for (JsonObject u : Store.table("users")) {
            String img = Store.str(u, "userimage");
            if (img != null && "Y".equals(Store.str(u, "activeStatus"))
                    && state != null && state.equals(Store.str(Store.userDetails(Store.str(u, "userId")), "stateCd"))) {
                JsonObject o = new JsonObject();
                o.addProperty("userimage", img);
                out.add(o);
            }
        }
        return Reply.enc(out);
    }

    /**
     * UPDATING_PROFILE: plain JSON {email, contactNo, name, userId} each E(value), optional profilePic
     * (Base64 JPEG, not encrypted). UPDATE_PROFILE_v2 (no caller in the app): the same object as a
     * whole E-body with plain values. Stored on the user; E({status, msg}).
     */
    Reply updateProfile(Req q, boolean wholeBodyEncrypted) {
        Sessions.Session s = q.session();
        JsonObject b;
        if (wholeBodyEncrypted) {
            b = q.json();
        } else {
            JsonElement e = Req.parse(q.text());
            if (!e.isJsonObject()) {
                throw Reply.fail(400, "Bad Input!!!");
            }
            b = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                String v = f.getValue().isJsonNull() ? null : f.getValue().getAsString();
                b.addProperty(f.getKey(), v == null || f.getKey().equals("profilePic") ? v : decOrFail(v));
            }
        }
        String name = trim(Store.str(b, "name"));
        String email = trim(Store.str(b, "email"));
        String mobile = trim(Store.str(b, "contactNo"));
        String pic = Store.str(b, "profilePic");
        String problem = null;
        if (!s.userId.equals(Store.str(b, "userId"))) {
            problem = "User id does not match the session";
        } else if (name == null || name.length() < 4) {
            problem = "Please enter a valid name";
        } else if (email == null || !EMAIL.matcher(email).matches()) {
            problem = "Please enter a valid email";
        } else if (mobile == null || !mobile.matches("[0-9+ -]{9,15}")) {
            problem = "Please enter a valid mobile number";
        } else if (pic != null && !isBase64(pic)) {
            problem = "Profile photo is not a valid image";
        }
        if (problem != null) {
            return Reply.enc(status("fail", problem));
        }
        JsonObject u = Store.user(s.userId);
        u.addProperty("userName", name);
        u.addProperty("email", email);
        u.addProperty("mobile", mobile);
        if (pic != null) {
            u.addProperty("userimage", pic);
        }
        return Reply.enc(status("success", "Profile Updated Successfully"));
    }

    /**
     * E({userId, userPwd, newPassword, confirmPassword, randSalt}) with plain passwords; checks the
     * current one against the stored hash and stores hash(newPassword). The session ends (the
     * app sends the user to the login screen). E({status, msg}).
     */
    Reply changePassword(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        JsonObject u = Store.user(s.userId);
        String current = Store.str(b, "userPwd");
        String next = Store.str(b, "newPassword");
        String problem = null;
        if (!s.userId.equals(Store.str(b, "userId"))) {
            problem = "User id does not match the session";
        } else if (current == null || !Api.hash(current).equals(Store.str(u, "passwordHash"))) {
            problem = "Current password is incorrect";
        } else if (next == null || !next.equals(Store.str(b, "confirmPassword"))) {
            problem = "New password and confirm password do not match";
        } else if (!PASSWORD.matcher(next).matches()) {
            problem = "Password must contain a digit, a lower case letter, an upper case letter, a special character";
        } else if (next.equals(current)) {
            problem = "New password must differ from the current password";
        }
        if (problem != null) {
            return Reply.enc(status("fail", problem));
        }
        u.addProperty("passwordHash", Api.hash(next));
        Sessions.revoke(s);
        return Reply.enc(status("success", "Password changed successfully, please login with the new password"));
    }

    /** Body E(roleId) or none (the token's user's role); E([{menuId, menuDesc}]) from roleMenus. */
    Reply menus(Req q) {
        Sessions.Session s = q.session();
        String role = q.text().trim().isEmpty() ? null : q.plain().trim();
        if (role == null || role.isEmpty()) {
            role = Store.str(Store.user(s.userId), "roleId");
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : Store.table("roleMenus")) {
            JsonArray roles = m.getAsJsonArray("roles");
            for (JsonElement e : roles) {
                if (e.getAsString().equals(role)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("menuId", Store.str(m, "menuId"));
                    o.addProperty("menuDesc", Store.str(m, "menuDesc"));
                    out.add(o);
                    break;
                }
            }
        }
        return Reply.enc(out);
    }

    private static Map<String, String> status(String status, String msg) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static String decOrFail(String cipher) {
        try {
            return Api.dec(cipher);
        } catch (IllegalArgumentException e) {
            throw Reply.fail(400, "Bad Input!!!");
        }
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    private static boolean isBase64(String s) {
        try {
            return Base64.getMimeDecoder().decode(s).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
