package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * STAND-IN server: the in-memory state, seeded from the one data file (stubs/server/seed.json, or
 * -Dstub.data=FILE). Each top-level array of the file is a table of JSON objects; {@link #table}
 * gives the live rows (add, change or remove rows to store what the app saves; a table the file
 * lacks starts empty). Requests are handled one at a time while holding this class's lock, so
 * handlers need no locking of their own.
 */
public final class Store {
    private static JsonObject seed;
    private static final Map<String, List<JsonObject>> tables = new HashMap<>();
    private static final Map<String, Integer> counters = new HashMap<>();

    private Store() {
    }

    /** The data file: -Dstub.data, else stubs/server/seed.json under the working directory or a directory above it. */
    public static File dataFile() {
        String p = System.getProperty("stub.data");
        if (p != null) {
            return new File(p);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) {
                return f;
            }
        }
        return new File("stubs/server/seed.json");
    }

    /**
     * The data file as read, its tables' dates moved by the days from its "_anchor" (the day they were written
     * for) to today (do not change it; use {@link #table}).
     */
    public static synchronized JsonObject seed() {
        if (seed == null) {
            File f = dataFile();
            try {
                seed = Req.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                if (seed.has("_anchor")) {
                    long days = ChronoUnit.DAYS.between(LocalDate.parse(seed.get("_anchor").getAsString()), LocalDate.now());
                    for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                        if (t.getValue().isJsonArray()) {
                            moved(t.getValue(), days);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("stand-in data file not readable: " + f.getAbsolutePath(), e);
            }
        }
        return seed;
    }

    /** The value with its dates (exactly yyyy-MM-dd or dd-MM-yyyy, with or without HH:mm[:ss]) moved by days; arrays and objects in place. */
    private static JsonElement moved(JsonElement e, long days) {
        if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, moved(e.getAsJsonArray().get(i), days));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(moved(m.getValue(), days));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().matches("(\\d{4}-\\d\\d-\\d\\d|\\d\\d-\\d\\d-\\d{4})( \\d\\d:\\d\\d(:\\d\\d)?)?")) {
            String s = e.getAsString();
            DateTimeFormatter p = DateTimeFormatter.ofPattern(s.charAt(4) == '-' ? "yyyy-MM-dd" : "dd-MM-yyyy");
            return new JsonPrimitive(LocalDate.parse(s.substring(0, 10), p).plusDays(days).format(p) + s.substring(10));
        }
        return e;
    }

    /** The live rows of a table, first filled with copies of the data file's array of that name. */
    public static synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            JsonElement a = seed().get(name);
            if (a != null && a.isJsonArray()) {
                for (JsonElement e : a.getAsJsonArray()) {
                    rows.add(e.getAsJsonObject().deepCopy());
                }
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /** The rows whose field (compared as text) equals value. */
    public static synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (Objects.equals(str(o, field), value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first row whose field (compared as text) equals value, or null. */
    public static synchronized JsonObject find(String table, String field, String value) {
        List<JsonObject> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The next number of a named sequence (1, 2, 3 ... after the largest value of the field in the table). */
    public static synchronized int nextId(String table, String field) {
        String key = table + "." + field;
        if (!counters.containsKey(key)) {
            int max = 0;
            for (JsonObject o : table(table)) {
                try {
                    max = Math.max(max, Integer.parseInt(str(o, field)));
                } catch (NumberFormatException e) {
                    // not a number: not counted
                }
            }
            counters.put(key, max);
        }
        counters.put(key, counters.get(key) + 1);
        return counters.get(key);
    }

    /** A date as the app or the data file writes it (dd-MM-yyyy, yyyy-MM-dd, dd/MM/yyyy, d-M-yyyy); null if none. */
    public static LocalDate date(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        for (String p : new String[] {"dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy", "d-M-yyyy"}) {
            try {
                return LocalDate.parse(v.trim(), DateTimeFormatter.ofPattern(p));
            } catch (RuntimeException e) {
                // next pattern
            }
        }
        return null;
    }

    /** A date as the app shows dates (dd-MM-yyyy); text that is no date stays as it is. */
    public static String dmy(String v) {
        LocalDate d = date(v);
        return d == null ? v : d.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }


    /** A field as text: null when missing or JSON null; arrays and objects as JSON text. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The user row (users table) of this id, or null. */
    public static JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    /**
     * The user as the app's UserDetails model reads it (field names of model.UserDetails), joined
     * from the users, offices, roles, designations, departments and place tables; no password.
     */
    public static synchronized JsonObject userDetails(String userId) {
        JsonObject u = user(userId);
        if (u == null) {
            return null;
        }
        JsonObject office = find("offices", "officeId", str(u, "officeId"));
        JsonObject role = find("roles", "roleId", str(u, "roleId"));
        JsonObject desig = find("designations", "designationId", str(u, "designationId"));
        JsonObject dept = find("departments", "deprtmentId", str(office, "deptId"));
        JsonObject state = find("states", "stateCd", str(office, "stateCd"));
        JsonObject division = find("divisions", "divisionCd", str(office, "divisionCd"));
        JsonObject district = find("districts", "distCode", str(office, "distCode"));
        JsonObject taluka = find("talukas", "talukaCd", str(office, "talukaCd"));
        JsonObject d = new JsonObject();
        d.addProperty("userId", str(u, "userId"));
        d.addProperty("loginId", str(u, "userId"));
        d.addProperty("userName", str(u, "userName"));
        d.addProperty("userMobileNo", str(u, "mobile"));
        d.addProperty("emailID", str(u, "email"));
        d.addProperty("activeStatus", str(u, "activeStatus"));
        d.addProperty("firstLoginFlag", "N");
        d.addProperty("passwordExpire", "N");
        d.addProperty("roleId", str(u, "roleId"));
        d.addProperty("roleDesc", str(role, "roleDesc"));
        d.addProperty("approle", str(role, "approle"));
        d.addProperty("designation", str(u, "designationId"));
        d.addProperty("designationDesc", str(desig, "designationDesc"));
        d.addProperty("officeId", str(u, "officeId"));
        d.addProperty("officeDesc", str(office, "officeTitle"));
        d.addProperty("officeAdd", str(office, "officeAdd"));
        d.addProperty("fullofficeadd", str(office, "officeTitle") + ", " + str(office, "officeAdd"));
        d.addProperty("deptid", str(office, "deptId"));
        d.addProperty("deptDesc", str(dept, "deprtmentDesc"));
        d.addProperty("stateCd", str(office, "stateCd"));
        d.addProperty("stateDesc", str(state, "stateDesc"));
        d.addProperty("divisionCd", str(office, "divisionCd"));
        d.addProperty("divisionDesc", str(division, "divisionDesc"));
        d.addProperty("districtCd", str(office, "distCode"));
        d.addProperty("districtDesc", str(district, "distDesc"));
        d.addProperty("talukaCd", str(office, "talukaCd"));
        d.addProperty("talukaDesc", str(taluka, "talukaDesc"));
        d.addProperty("userType", str(role, "approle"));
        d.addProperty("userimage", str(u, "userimage"));
        d.addProperty("internal_forwarding", str(u, "internal_forwarding"));
        d.addProperty("external_forwarding", str(u, "external_forwarding"));
        return d;
    }

    /** Back to the data file (read again, its dates moved to today): tables, sessions, salts and outbox all cleared. */
    public static synchronized void reset() {
        seed = null;
        tables.clear();
        counters.clear();
        Sessions.reset();
        Outbox.clear();
    }

    /** A JSON array of rows (for replies). */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }
}
