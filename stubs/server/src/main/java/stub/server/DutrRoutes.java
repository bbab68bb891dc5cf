/*
 * Serves the DUTR screens from in-memory Store tables: register binds each endpoint to a handler,
 * and every handler except the activity-type list first requires a valid session, with owner also
 * refusing a body that names another user. Lookups only read seeded tables (courts, police
 * stations, districts, court cases, FIRs, registered cases) and reshape rows into the field names
 * the app expects. Saves write rows into the dutrEntries table. On an update, save keeps only
 * srNo, userId and enteredOn and then copies in the new body. Today's lists, history, counts,
 * reloads, name lists and deletes all find rows again through entry or entries, filtered by user,
 * activity type and date, and details reshapes each row before it is returned. A reload, name list
 * or delete therefore finds only rows that an earlier save put in the same table.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velvoro.remote.ApiEndpoints;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN server, DUTR area: the lookups of the
 * three entry steps (activity types, case types, sub-activities, the user's courts and police
 * stations, districts, registered CNRs, CNR court data, FIRs from the state and ICJS, charge-sheet
 * copies, district heads, case stages), the nine DUTR saves (stored per user in the table
 * "dutrEntries", updated in place when the app sends an sr number), today's list, names, reloads
 * by sr number, deletes, and the counts and lists of the history, all computed from what is stored.
 * Registered cases are read from the table "registeredCases" (seeded; REGISTER_CASE adds to it).
 */
public class DutrRoutes implements Routes {
    static final String T = "dutrEntries";
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** Activity type -> key of today's list (TodaysListOfObjects). */
    static final String[] TODAY_KEYS = {null, "bail", "charge", "witness", "argument", "judgement", "adjournment", "legal", "misc", "other"};
    /** ActivityDetails fields the app reads as text although the saves send arrays. */
    static final List<String> TEXT_FIELDS = Arrays.asList("personList", "addPersonList", "personreturnlist", "personreturnlistadd");
    static final List<String> INT_FIELDS = Arrays.asList("subActivityType", "distHead", "caseStage", "defenceWit", "witnessGivenUp", "hostileWitness", "witnessAddedByCourt", "defenceWitExam");

    @Override
    public void register(Router r) {
        // lookups of the entry steps
        r.add(ApiEndpoints.ACTIVITY_TYPE_LIST, this::activityTypes);
        r.add(ApiEndpoints.GET_ACTIVITY_CASE_TYPE, q -> {
            q.session();
            return Reply.enc(Store.array(Store.table("activityCaseTypes")));
        });
        r.add(ApiEndpoints.GET_SUB_ACTIVITY, this::subActivities);
        r.add(ApiEndpoints.lEGALOPINION_DISTRICTHEADLIST, this::districtHeads);
        r.add(ApiEndpoints.lEGALOPINION_CASESTAGELIST, q -> {
            q.session();
            return Reply.enc(Store.array(Store.table("caseStages")));
        });
        r.add(ApiEndpoints.MY_COURTS_AND_POLICE_STATION, this::myCourts);
        r.add(ApiEndpoints.GET_DISTRICT_BY_STATES, this::districts);
        r.add(ApiEndpoints.GET_PS_BY_DISTRICT, this::policeStations);
        r.add(ApiEndpoints.GET_REGISTERED_CNR, this::registeredCnr);
        r.add(ApiEndpoints.GET_DUTR_CNR_DETAILS, this::cnrCourtData);
        r.add(ApiEndpoints.GET_REGISTEREDCASE_FOR_DUTR, this::registeredCaseForDutr);
        r.add(ApiEndpoints.GET_FIR_FROM_STATE, this::firFromState);
        r.add(ApiEndpoints.GET_FIR_FROM_ICJS, this::firFromIcjs);
        r.add(ApiEndpoints.GET_Chargesheet_Copy, this::chargesheetCopy);
        r.add(ApiEndpoints.GET_ACCUSED_NAME_LIST, this::accusedNames);
        // the nine saves
        r.add(ApiEndpoints.SAVE_BAIL_OPPOSED_DUTR, q -> save(q, 1));
        r.add(ApiEndpoints.SAVE_CHARGED_FRAMED_DUTR, q -> save(q, 2));
        r.add(ApiEndpoints.SAVE_WITNESS_EXAMINATION_DUTR, q -> save(q, 3));
        r.add(ApiEndpoints.SAVE_FINAL_ARGUMENT_DUTR, q -> save(q, 4));
        r.add(ApiEndpoints.SAVE_JUDGEMENT_DELIVER_DUTR, q -> save(q, 5));
        r.add(ApiEndpoints.SAVE_ADJOURNMENT_DUTR, q -> save(q, 6));
        r.add(ApiEndpoints.SAVE_lEGALOPINION_DUTR, q -> save(q, 7));
        r.add(ApiEndpoints.SAVE_Miscelleneous_DUTR, q -> save(q, 8));
        r.add(ApiEndpoints.SAVE_Other_DUTR, q -> save(q, 9));
        // today's lists (the per-type ones are older endpoints the app no longer calls)
        r.add(ApiEndpoints.list_Of_Todays_Activities_Performed, this::todays);
        r.add(ApiEndpoints.BAIL_OPPOSING_LIST_DUTR_TODAY, q -> todayOfType(q, 1));
        r.add(ApiEndpoints.CHARGEDFRAMED_LIST_DUTR_TODAY, q -> todayOfType(q, 2));
        r.add(ApiEndpoints.WITNESS_EXAMINATION_LIST_DUTR_TODAY, q -> todayOfType(q, 3));
        r.add(ApiEndpoints.FINAL_ARGUMENT_LIST_DUTR_TODAY, q -> todayOfType(q, 4));
        r.add(ApiEndpoints.Judgement_deliver_LIST_DUTR_TODAY, q -> todayOfType(q, 5));
        r.add(ApiEndpoints.ADJOURNMENT_LIST_DUTR_TODAY, q -> todayOfType(q, 6));
        r.add(ApiEndpoints.lEGALOPINION_LIST_DUTR_TODAY, q -> todayOfType(q, 7));
        r.add(ApiEndpoints.Miscelleneous_LIST_DUTR_TODAY, q -> todayOfType(q, 8));
        r.add(ApiEndpoints.Other_LIST_DUTR_TODAY, q -> todayOfType(q, 9));
        // reloads for edit
        r.add(ApiEndpoints.GET_BAILOPPOSEDBY_SRNUM, q -> record(q, 1));
        r.add(ApiEndpoints.WITNESS_EXAMINATION_by_sr_num, q -> record(q, 3));
        r.add(ApiEndpoints.FINAL_ARGUMENT_by_sr_num, q -> record(q, 4));
        r.add(ApiEndpoints.Judgement_deliver_by_sr_num, q -> record(q, 5));
        // deletes
        r.add(ApiEndpoints.DELETE_BAILOPPOSED, q -> delete(q, 1));
        r.add(ApiEndpoints.DELETE_CHARGED_FRAMED, q -> delete(q, 2));
        r.add(ApiEndpoints.DELETE_WITNESS_EXAMINATION, q -> delete(q, 3));
        r.add(ApiEndpoints.DELETE_FINAL_ARGUMENT, q -> delete(q, 4));
        r.add(ApiEndpoints.DELETE_JUDGEMENT_DELIVER, q -> delete(q, 5));
        r.add(ApiEndpoints.DELETE_COMMON_DUTR, q -> delete(q, 0));
        // names, counts, history
        r.add(ApiEndpoints.LIST_OF_NAMES_DUTR, this::names);
        r.add(ApiEndpoints.MY_ACTIVITY_COUNTS, this::counts);
        r.add(ApiEndpoints.ACTIVITY_LIST, this::activityList);
    }

    // ------------------------------------------------------------------ helpers

    /** The signed-in user; a body naming another user is refused (403). */
    static String owner(Req q, String claimed) {
        String uid = q.session().userId;
        if (claimed != null && !claimed.isEmpty() && !claimed.equals(uid)) {
            throw Reply.fail(403, "Access denied for user " + claimed);
        }
        return uid;
    }

    static String s(JsonObject o, String f) {
        return Store.str(o, f);
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static int num(String v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static JsonObject court(String srno) {
        return Store.find("courts", "srno", srno);
    }

    static JsonObject ps(String psCode) {
        return Store.find("policeStations", "psCode", psCode);
    }

    static JsonObject courtCase(String cnr) {
        return Store.find("courtCases", "cino", cnr);
    }

    static JsonObject fir(String firNo, String year, String psCode) {
        for (JsonObject f : Store.table("firs")) {
            if (pad4(firNo).equals(pad4(s(f, "firNo"))) && nz(year).equals(s(f, "firYear")) && nz(psCode).equals(s(f, "psCode"))) {
                return f;
            }
        }
        return null;
    }

    static String pad4(String n) {
        String t = nz(n).trim();
        while (t.length() < 4) {
            t = "0" + t;
        }
        return t;
    }

    static JsonArray strings(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x != null && !x.isJsonNull()) {
                    out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            }
        } else if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            return strings(Req.parse(e.getAsString()));
        }
        return out;
    }

    /** [{key: name}, ...] of a saved list of names. */
    static JsonArray named(JsonObject row, String field, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement n : strings(row.get(field))) {
            JsonObject o = new JsonObject();
            o.addProperty(key, n.getAsString());
            out.add(o);
        }
        return out;
    }

    /** The stored entry of this user, type (0 = any of 6..9) and sr number, or null. */
    static JsonObject entry(String userId, int type, String srNo) {
        for (JsonObject e : Store.table(T)) {
            int t = num(s(e, "activityType"), 0);
            if (s(e, "srNo").equals(nz(srNo).trim()) && s(e, "userId").equals(userId) && (type == 0 ? t >= 6 : t == type)) {
                return e;
            }
        }
        return null;
    }

    static List<JsonObject> entries(String userId, int type, LocalDate from, LocalDate to, boolean byEntryDate) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Store.table(T)) {
            if (!s(e, "userId").equals(userId) || (type > 0 && num(s(e, "activityType"), 0) != type)) {
                continue;
            }
            LocalDate d = Store.date(s(e, byEntryDate ? "enteredOn" : "activityDate"));
            if ((from != null && (d == null || d.isBefore(from))) || (to != null && (d == null || d.isAfter(to)))) {
                continue;
            }
            out.add(e);
        }
        return out;
    }

    static JsonObject activityType(int id) {
        return Store.find("activityTypes", "activityId", String.valueOf(id));
    }

    // ------------------------------------------------------------------ lookups

    /** Open list (AllRegisteredCasesActivity asks without a token); a token that is sent must be valid. */
    Reply activityTypes(Req q) {
        if (q.bearer() != null) {
            q.session();
        }
        return Reply.enc(Store.array(Store.table("activityTypes")));
    }

    /** E({activityType, stateCd}) -> [{subActivityDesc, subActivityId}] of the type, common or of the state. */
    Reply subActivities(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.where("subActivities", "activityId", s(b, "activityType"))) {
            String st = s(o, "stateCd");
            if (st == null || st.equals(s(b, "stateCd"))) {
                JsonObject x = new JsonObject();
                x.addProperty("subActivityDesc", s(o, "subActivityDesc"));
                x.addProperty("subActivityId", num(s(o, "subActivityId"), 0));
                out.add(x);
            }
        }
        return Reply.enc(out);
    }

    /** E(stateCode) -> [{deprtmentId, deprtmentDesc}] district heads of the state. */
    Reply districtHeads(Req q) {
        q.session();
        String state = q.plain().trim();
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.where("districtHeads", "stateCd", state)) {
            JsonObject x = new JsonObject();
            x.addProperty("deprtmentId", num(s(o, "deprtmentId"), 0));
            x.addProperty("deprtmentDesc", s(o, "deprtmentDesc"));
            out.add(x);
        }
        return Reply.enc(out);
    }

    /** E(userId) -> {status, datacourt:[{courtName, psCode, psDesc, srno}], datapolice:[{psCode, districtCode, psDesc}], msg}. */
    Reply myCourts(Req q) {
        String uid = owner(q, q.plain().trim());
        JsonObject u = Store.user(uid);
        JsonArray courts = new JsonArray();
        JsonArray stations = new JsonArray();
        if (u != null && u.get("courts") != null && u.get("courts").isJsonArray()) {
            for (JsonElement c : u.getAsJsonArray("courts")) {
                JsonObject ct = Store.find("courts", "courtCode", c.getAsString());
                if (ct == null) {
                    continue;
                }
                JsonObject x = new JsonObject();
                x.addProperty("courtName", s(ct, "courtName"));
                JsonArray p = ct.getAsJsonArray("policeStations");
                JsonObject first = p == null || p.size() == 0 ? null : ps(p.get(0).getAsString());
                x.addProperty("psCode", first == null ? null : s(first, "psCode"));
                x.addProperty("psDesc", first == null ? null : s(first, "psDesc"));
                x.addProperty("srno", num(s(ct, "srno"), 0));
                courts.add(x);
            }
        }
        if (u != null && u.get("policeStations") != null && u.get("policeStations").isJsonArray()) {
            for (JsonElement c : u.getAsJsonArray("policeStations")) {
                JsonObject p = ps(c.getAsString());
                if (p != null) {
                    stations.add(station(p));
                }
            }
        }
        JsonObject out = new JsonObject();
        boolean any = courts.size() > 0 || stations.size() > 0;
        out.addProperty("status", any ? "success" : "fail");
        out.add("datacourt", courts);
        out.add("datapolice", stations);
        out.addProperty("msg", any ? "" : "No court or police station is assigned to you");
        return Reply.enc(out);
    }

    static JsonObject station(JsonObject p) {
        JsonObject x = new JsonObject();
        x.addProperty("psCode", num(s(p, "psCode"), 0));
        x.addProperty("districtCode", s(p, "distCode"));
        x.addProperty("psDesc", s(p, "psDesc"));
        return x;
    }

    /** E(stateCode) -> [{distCode, distDesc}]. */
    Reply districts(Req q) {
        q.session();
        JsonArray out = new JsonArray();
        for (JsonObject d : Store.where("districts", "stateCd", q.plain().trim())) {
            JsonObject x = new JsonObject();
            x.addProperty("distCode", num(s(d, "distCode"), 0));
            x.addProperty("distDesc", s(d, "distDesc"));
            out.add(x);
        }
        return Reply.enc(out);
    }

    /** E({distCode, stateCd}) -> [{psCode, districtCode, psDesc}]. */
    Reply policeStations(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.where("policeStations", "distCode", s(b, "distCode"))) {
            if (s(b, "stateCd") == null || s(b, "stateCd").equals(s(p, "stateCd"))) {
                out.add(station(p));
            }
        }
        return Reply.enc(out);
    }

    /**
     * E({courtCode (assigned court srno, "0" = direct CNR), fromDate, toDate, stateCode, userId}) ->
     * the user's registered cases of that court registered in the range.
     */
    Reply registeredCnr(Req q) {
        JsonObject b = q.json();
        String uid = owner(q, s(b, "userId"));
        LocalDate from = Store.date(s(b, "fromDate"));
        LocalDate to = Store.date(s(b, "toDate"));
        JsonArray out = new JsonArray();
        for (JsonObject rc : Store.where("registeredCases", "userId", uid)) {
            if (s(b, "courtCode") != null && !s(b, "courtCode").equals(nz(s(rc, "assignedCourtSrno")))) {
                continue;
            }
            LocalDate d = Store.date(s(rc, "createdDate"));
            if ((from != null && (d == null || d.isBefore(from))) || (to != null && (d == null || d.isAfter(to)))) {
                continue;
            }
            JsonObject cc = courtCase(s(rc, "cnrNum"));
            JsonObject x = new JsonObject();
            x.addProperty("casenumber", s(rc, "cnrNum"));
            x.addProperty("courtcode", s(rc, "assignedCourtSrno"));
            x.addProperty("eprocId", s(rc, "eprocid"));
            x.addProperty("rowseq", s(rc, "rowSeq"));
            x.addProperty("judgename", s(rc, "judge_name"));
            x.addProperty("registrationyear", s(rc, "regYear"));
            x.addProperty("dateofregistration", Store.dmy(s(rc, "createdDate")));
            x.addProperty("regcasetype", s(cc, "caseType"));
            x.addProperty("actname", s(cc, "actName"));
            x.addProperty("stateCd", s(rc, "stateCode"));
            out.add(x);
        }
        return Reply.enc(out);
    }

    /** E(cnr) -> CourtDataViaCNR of the court case (police station, FIR, act-sections, eprocid if registered); {} if unknown. */
    Reply cnrCourtData(Req q) {
        String uid = q.session().userId;
        String cnr = q.plain().trim();
        JsonObject cc = courtCase(cnr);
        JsonObject x = new JsonObject();
        if (cc == null) {
            return Reply.enc(x);
        }
        JsonObject p = ps(s(cc, "psCode"));
        JsonObject ct = Store.find("courts", "courtCode", s(cc, "courtCode"));
        JsonObject rc = registered(uid, cnr);
        x.addProperty("cnrNum", cnr);
        x.addProperty("courtCode", s(ct, "srno"));
        x.addProperty("courtName", s(ct, "courtName"));
        x.addProperty("courtps", p == null ? "null" : s(p, "psDesc"));
        x.addProperty("courtfirno", s(cc, "firNo") == null ? "null" : s(cc, "firNo"));
        x.addProperty("firNo", s(cc, "firNo"));
        x.addProperty("firYear", s(cc, "firYear"));
        x.addProperty("firyear1", s(cc, "firYear") == null ? "null" : s(cc, "firYear"));
        x.addProperty("psCode", s(cc, "psCode"));
        x.addProperty("psName", p == null ? null : s(p, "psDesc"));
        x.addProperty("distCode", p == null ? null : s(p, "distCode"));
        x.addProperty("actSection", s(cc, "actName") + " " + s(cc, "sections"));
        x.addProperty("caseType", s(cc, "caseType"));
        x.addProperty("eprocid", rc == null ? "null" : s(rc, "eprocid"));
        x.addProperty("refNo", "cnr");
        return Reply.enc(x);
    }

    static JsonObject registered(String uid, String cnr) {
        for (JsonObject rc : Store.where("registeredCases", "cnrNum", cnr)) {
            if (uid.equals(s(rc, "userId"))) {
                return rc;
            }
        }
        return null;
    }

    /** E({userId, cnr, rowSeq}) -> RegCaseForDUTREntry of the user's registered case. */
    Reply registeredCaseForDutr(Req q) {
        JsonObject b = q.json();
        String uid = owner(q, s(b, "userId"));
        JsonObject rc = null;
        for (JsonObject o : Store.where("registeredCases", "userId", uid)) {
            if (nz(s(b, "cnr")).equals(s(o, "cnrNum")) || (s(b, "cnr") == null && nz(s(b, "rowSeq")).equals(s(o, "rowSeq")))) {
                rc = o;
            }
        }
        if (rc == null) {
            throw Reply.fail(404, "No registered case " + s(b, "cnr") + " for " + uid);
        }
        JsonObject cc = courtCase(s(rc, "cnrNum"));
        JsonObject ct = court(s(rc, "assignedCourtSrno"));
        JsonObject p = ps(s(cc, "psCode"));
        JsonObject x = new JsonObject();
        x.addProperty("casenumber", s(rc, "cnrNum"));
        x.addProperty("reg_no", s(cc, "regNo"));
        x.addProperty("caseYear", s(cc, "regYear"));
        x.addProperty("courtCode", num(s(ct, "srno"), 0));
        x.addProperty("assignedSrno", s(rc, "assignedCourtSrno"));
        x.addProperty("assignedCourtname", s(ct, "courtName"));
        x.addProperty("judgename", s(rc, "judge_name") != null ? s(rc, "judge_name") : s(ct, "judgeName"));
        x.addProperty("designationname", s(ct, "desgName"));
        x.addProperty("firnumber", s(cc, "firNo"));
        x.addProperty("firYear", s(cc, "firYear"));
        x.addProperty("firyear", s(cc, "firYear"));
        x.addProperty("pscode", s(cc, "psCode"));
        x.addProperty("policestationname", s(p, "psDesc"));
        x.addProperty("act", s(cc, "actName"));
        x.addProperty("actName", s(cc, "actName"));
        x.addProperty("section", s(cc, "sections"));
        x.addProperty("caseType", s(cc, "caseType"));
        x.addProperty("regcasetype", s(cc, "caseType"));
        x.addProperty("eprocid", s(rc, "eprocid"));
        x.addProperty("eprocId", s(rc, "eprocid"));
        x.addProperty("rowSeq", num(s(rc, "rowSeq"), 0));
        x.addProperty("createdDate", Store.dmy(s(rc, "createdDate")));
        return Reply.enc(x);
    }

    static final Pattern MAP_ENTRY = Pattern.compile("(\\w+)=([^,}]*)");

    /** E("{fir=0045, dateYear=2025, pscode=3011}") (a Java map's text) -> FIRRootObject; firRegNum "" when none. */
    Reply firFromState(Req q) {
        q.session();
        Map<String, String> m = new LinkedHashMap<>();
        Matcher mt = MAP_ENTRY.matcher(q.plain());
        while (mt.find()) {
            m.put(mt.group(1), mt.group(2).trim());
        }
        JsonObject f = fir(m.get("fir"), m.get("dateYear"), m.get("pscode"));
        JsonObject x = new JsonObject();
        if (f == null) {
            x.addProperty("firRegNum", "");
            return Reply.enc(x);
        }
        x.addProperty("firRegNum", s(f, "firRegNum"));
        x.addProperty("firDate", Store.dmy(s(f, "firDate")));
        x.addProperty("firContent", s(f, "firContent"));
        x.addProperty("majorHead", s(f, "majorHead"));
        x.addProperty("minorHead", s(f, "minorHead"));
        x.addProperty("placeOfOccurence", s(f, "placeOfOccurrence"));
        x.addProperty("generalDiaryNumber", "GD-" + s(f, "firNo"));
        x.addProperty("generalDairyEntryDate", Store.dmy(s(f, "firDate")));
        JsonArray acts = new JsonArray();
        String as = nz(s(f, "actSection"));
        String act = as.contains(" ") ? as.substring(0, as.indexOf(' ')) : as;
        for (String sec : as.substring(act.length()).split(",")) {
            if (!sec.trim().isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("act", act);
                a.addProperty("actCD", act);
                a.addProperty("sectionCD", sec.trim());
                acts.add(a);
            }
        }
        x.add("actSections", acts);
        JsonArray compl = new JsonArray();
        JsonObject c = new JsonObject();
        c.addProperty("complSrNo", "1");
        c.addProperty("complName", s(f, "complainant"));
        compl.add(c);
        x.add("complainant", compl);
        JsonArray accused = new JsonArray();
        int i = 0;
        for (JsonElement n : strings(f.get("accused"))) {
            JsonObject a = new JsonObject();
            a.addProperty("accusedSrNumber", String.valueOf(++i));
            a.addProperty("accusedName", n.getAsString());
            accused.add(a);
        }
        x.add("accusedList", accused);
        JsonArray wit = new JsonArray();
        i = 0;
        for (JsonElement n : strings(f.get("witnesses"))) {
            JsonObject w = new JsonObject();
            w.addProperty("witnessSrNo", String.valueOf(++i));
            w.addProperty("witnessName", n.getAsString());
            wit.add(w);
        }
        x.add("witnesses", wit);
        x.add("victim", new JsonArray());
        x.add("propertiesOfInterest", new JsonArray());
        x.add("arrestDetail", new JsonArray());
        JsonObject io = new JsonObject();
        io.addProperty("ioName", s(f, "ioName"));
        io.addProperty("assignedIoCd", s(f, "ioRank"));
        x.add("ioDetails", io);
        JsonObject motive = new JsonObject();
        motive.addProperty("crimeMotive", s(f, "minorHead"));
        x.add("motive", motive);
        JsonObject method = new JsonObject();
        method.addProperty("crimeMethodType", s(f, "majorHead"));
        x.add("method", method);
        JsonArray cs = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("chargeSheeted")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject y = new JsonObject();
            y.addProperty("chargeSheetSrNo", s(o, "chargeSheetSrNo"));
            y.addProperty("chargeSheetNum", s(o, "chargeSheetNo"));
            y.addProperty("chargeSheetDate", Store.dmy(s(o, "chargeSheetDate")));
            y.addProperty("isChargeSheeted", "Y");
            y.addProperty("accusedStatus", "Charge-sheeted");
            y.addProperty("caseBriefFacts", s(f, "firContent"));
            cs.add(y);
        }
        x.add("chargeSheeted", cs);
        return Reply.enc(x);
    }

    /** E({firsrno, year, pscode}) -> [FirDataIcjs] or []. */
    Reply firFromIcjs(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonObject f = fir(s(b, "firsrno"), s(b, "year"), s(b, "pscode"));
        JsonArray out = new JsonArray();
        if (f != null) {
            JsonObject p = ps(s(f, "psCode"));
            JsonObject d = p == null ? null : Store.find("districts", "distCode", s(p, "distCode"));
            JsonObject st = d == null ? null : Store.find("states", "stateCd", s(d, "stateCd"));
            JsonObject x = new JsonObject();
            x.addProperty("firregnum", s(f, "firRegNum"));
            x.addProperty("firserialnumber", s(f, "firNo"));
            x.addProperty("registrationyear", s(f, "firYear"));
            x.addProperty("registrationdate", Store.dmy(s(f, "firDate")));
            x.addProperty("policestation", s(p, "psDesc"));
            x.addProperty("district", s(d, "distDesc"));
            x.addProperty("state", s(st, "stateDesc"));
            x.addProperty("fircontent", s(f, "firContent"));
            x.addProperty("majorhead", s(f, "majorHead"));
            x.addProperty("minorhead", s(f, "minorHead"));
            x.addProperty("actsection", s(f, "actSection"));
            x.addProperty("iodetail", s(f, "ioName") + " (" + s(f, "ioRank") + ")");
            x.addProperty("fullname", s(f, "complainant"));
            x.addProperty("crimeoccurrenceplace", s(f, "placeOfOccurrence"));
            x.addProperty("firstatus", f.getAsJsonArray("chargeSheeted").size() > 0 ? "Charge-sheeted" : "Under investigation");
            x.addProperty("chargsheetedornot", f.getAsJsonArray("chargeSheeted").size() > 0 ? "Y" : "N");
            out.add(x);
        }
        return Reply.enc(out);
    }

    /** E(chargeSheetSrNo) -> {status:"true", file (Base64 PDF), fileName, msg}, or status "false". */
    Reply chargesheetCopy(Req q) {
        q.session();
        String no = q.plain().trim();
        for (JsonObject f : Store.table("firs")) {
            for (JsonElement e : f.getAsJsonArray("chargeSheeted")) {
                JsonObject c = e.getAsJsonObject();
                if (no.equals(s(c, "chargeSheetSrNo"))) {
                    String text = "Charge-sheet " + s(c, "chargeSheetNo") + " dated " + Store.dmy(s(c, "chargeSheetDate"))
                            + " in FIR " + s(f, "firNo") + "/" + s(f, "firYear") + " against " + strings(f.get("accused"));
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("status", "true");
                    m.put("file", Base64.getEncoder().encodeToString(pdf(text)));
                    m.put("fileName", "Chargesheet_" + no + ".pdf");
                    m.put("msg", "Charge-sheet copy downloaded");
                    return Reply.enc(m);
                }
            }
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("status", "false");
        m.put("msg", "No charge-sheet copy found");
        return Reply.enc(m);
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String t = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 11 Tf 40 800 Td (" + t + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offs.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offs) {
            b.append(String.format("%010d 00000 n \n", o));
        }
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** E({activityType, srNo}) -> ["name", ...] (the unreachable ListOfDailyActivity). */
    Reply accusedNames(Req q) {
        String uid = q.session().userId;
        JsonObject b = q.json();
        JsonObject e = entry(uid, num(s(b, "activityType"), 0), s(b, "srNo"));
        return Reply.enc(e == null ? new JsonArray() : strings(e.get("personList")));
    }

    // ------------------------------------------------------------------ saves

    /**
     * One DUTR entry of the type, stored for the signed-in user; with srno (srNo for final
     * arguments) the user's entry of that number is updated in place. Reply: a message, with
     * "Error" in it when refused.
     */
    Reply save(Req q, int type) {
        JsonObject b = q.json();
        String uid = owner(q, s(b, "userId"));
        LocalDate d = Store.date(s(b, "activityDate"));
        if (d == null) {
            return Reply.enc("Error : activity date is missing");
        }
        if (d.isAfter(LocalDate.now())) {
            return Reply.enc("Error : activity date cannot be after today");
        }
        if (type != 8 && nz(s(b, "cnrNum")).isEmpty() && nz(s(b, "other")).isEmpty()) {
            return Reply.enc("Error : CNR or reference number is missing");
        }
        String sr = s(b, "srno") != null ? s(b, "srno") : s(b, "srNo");
        JsonObject row;
        boolean update = sr != null && !sr.trim().isEmpty() && !sr.equals("null");
        if (update) {
            row = entry(uid, type, sr);
            if (row == null) {
                return Reply.enc("Error : no DUTR entry " + sr + " to update");
            }
            for (String k : new ArrayList<>(row.keySet())) {
                if (!k.equals("srNo") && !k.equals("userId") && !k.equals("enteredOn")) {
                    row.remove(k);
                }
            }
        } else {
            row = new JsonObject();
            row.addProperty("srNo", Store.nextId(T, "srNo"));
            row.addProperty("userId", uid);
            row.addProperty("enteredOn", LocalDate.now().toString());
            Store.table(T).add(row);
        }
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getKey().equals("srno") && !e.getKey().equals("srNo") && !e.getKey().equals("userId")) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("activityType", String.valueOf(type));
        row.addProperty("activityDate", d.format(DMY));
        row.addProperty("updatedOn", LocalDateTime.now().withNano(0).toString());
        return Reply.enc(update ? "DUTR entry updated successfully" : "DUTR entry saved successfully");
    }

    // ------------------------------------------------------------------ lists

    /** An entry as the app's ActivityDetails reads it (lists) with the names the code shows. */
    static JsonObject details(JsonObject e) {
        JsonObject x = new JsonObject();
        for (Map.Entry<String, JsonElement> f : e.entrySet()) {
            JsonElement v = f.getValue();
            if (TEXT_FIELDS.contains(f.getKey()) && v != null && v.isJsonArray()) {
                v = new JsonPrimitive(v.toString());
            } else if (INT_FIELDS.contains(f.getKey())) {
                String t = v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : null;
                v = t == null || num(t, Integer.MIN_VALUE) == Integer.MIN_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(num(t, 0));
            }
            x.add(f.getKey(), v);
        }
        int type = num(s(e, "activityType"), 0);
        x.addProperty("srNo", s(e, "srNo"));
        if (nz(s(e, "cnrNum")).isEmpty() && s(e, "other") != null) {
            x.addProperty("cnrNum", s(e, "other")); // a CC/GR/STR/Other reference is read back as cnrNum
        }
        x.addProperty("eprocid", s(e, "eprocId"));
        x.addProperty("enteredBy", s(e, "userId"));
        JsonObject at = activityType(type);
        x.addProperty("activityDesc", s(at, "activityDesc"));
        if (s(e, "activityName") == null) {
            x.addProperty("activityName", s(at, "activityDesc"));
        }
        JsonObject sub = Store.find("subActivities", "subActivityId", s(e, "subActivityType"));
        if (sub != null && s(e, "sub_activity_name") == null) {
            x.addProperty("sub_activity_name", s(sub, "subActivityDesc"));
        }
        JsonObject ct = court(s(e, "courtCode"));
        JsonObject cc = courtCase(s(e, "cnrNum"));
        if (ct == null && cc != null) {
            ct = Store.find("courts", "courtCode", s(cc, "courtCode"));
        }
        x.addProperty("courtName", ct == null ? "Other Court" : s(ct, "courtName"));
        JsonObject p = ps(s(e, "psCode"));
        x.addProperty("psName", p == null ? null : s(p, "psDesc"));
        if (p != null) {
            x.addProperty("distCode", s(p, "distCode"));
            JsonObject dist = Store.find("districts", "distCode", s(p, "distCode"));
            x.addProperty("distDesc", s(dist, "distDesc"));
        }
        x.addProperty("courtps", s(e, "court_ps"));
        x.addProperty("courtfirno", s(e, "court_fir"));
        x.addProperty("courtCaseNo", s(e, "court_fir"));
        x.addProperty("accusedAdd", s(e, "nameStatus"));
        x.addProperty("addAccusedAdd", s(e, "nameStatusAdd"));
        if (type == 4) {
            x.addProperty("numberofAccused", s(e, "witnessExamined"));
            x.addProperty("defNameStatus", s(e, "nameStatusAdd"));
        }
        if (type == 5) {
            x.addProperty("accusedNameStatus", s(e, "nameStatus"));
            x.addProperty("judgementFlag", s(e, "acqConFlag"));
            int f = num(s(e, "acqConFlag"), 0);
            x.addProperty("addAccusedAdd", f == 1 ? "Acquitted" : f == 2 ? "Convicted" : f == 3 ? "Other" : "");
        }
        x.addProperty("nameCount", String.valueOf(strings(e.get("personList")).size()));
        return x;
    }

    /** E(userId) -> {bail, charge, witness, argument, judgement, adjournment, legal, misc, other} entered today. */
    Reply todays(Req q) {
        String uid = owner(q, q.plain().trim());
        JsonObject out = new JsonObject();
        for (int t = 1; t <= 9; t++) {
            JsonArray a = new JsonArray();
            for (JsonObject e : entries(uid, t, LocalDate.now(), LocalDate.now(), true)) {
                a.add(details(e));
            }
            out.add(TODAY_KEYS[t], a);
        }
        return Reply.enc(out);
    }

    Reply todayOfType(Req q, int type) {
        String uid = owner(q, q.plain().trim());
        JsonArray a = new JsonArray();
        for (JsonObject e : entries(uid, type, LocalDate.now(), LocalDate.now(), true)) {
            a.add(details(e));
        }
        return Reply.enc(a);
    }

    /** E(srNum) -> the entry as the edit reload of its type reads it. */
    Reply record(Req q, int type) {
        String uid = q.session().userId;
        String sr = q.plain().trim();
        JsonObject e = entry(uid, type, sr);
        if (e == null) {
            throw Reply.fail(404, "No DUTR entry " + sr);
        }
        JsonObject x = details(e);
        for (String k : new String[] {"cnrNum", "firNo", "refNo", "stage", "firyear1", "psType", "actSection", "remarks", "eprocId", "eprocid", "distDesc", "numberofAccused", "accusedNameStatus"}) {
            if (s(x, k) == null) {
                x.addProperty(k, "");
            }
        }
        x.addProperty("srNo", num(s(e, "srNo"), 0));
        x.addProperty("courtCode", num(s(e, "courtCode"), 0));
        x.addProperty("caseTypeId", num(s(e, "caseTypeId"), 0));
        x.addProperty("activityType", type);
        x.addProperty("psCode", num(s(e, "psCode"), 0));
        x.addProperty("distCode", num(s(x, "distCode"), 0));
        x.addProperty("subActivityType", num(s(e, "subActivityType"), 0));
        x.addProperty("personList", strings(e.get("personList")).toString());
        x.add("personreturnlist", named(e, "personList", "accused_name"));
        if (type == 1) {
            x.addProperty("accusedNameStatus", nz(s(e, "accusedNameStatus")));
        } else if (type == 3) {
            JsonArray types = e.get("examinationTypeList") != null && e.get("examinationTypeList").isJsonArray() ? e.getAsJsonArray("examinationTypeList") : new JsonArray();
            x.addProperty("examinationType", types.size() > 0 ? num(types.get(0).getAsString(), 0) : 0);
            for (String k : new String[] {"witnessExamined", "additionalWitnessExamined", "witnessAppearedNotExam", "witnessNotExamined", "defenceWit", "defenceWitExam", "witnessAddedByCourt", "witnessGivenUp", "hostileWitness"}) {
                x.addProperty(k, num(s(e, k), 0));
            }
            x.addProperty("accusedAdd", nz(s(e, "nameStatus")));
            x.addProperty("addAccusedAdd", nz(s(e, "nameStatusAdd")));
            for (String k : new String[] {"appearedNotExamNameStatus", "nameStatusNew", "examinedNameStatus", "witnessAddedByCourtNameStatus", "hostileNameStatus", "givenUpNameStatus"}) {
                x.addProperty(k, nz(s(e, k)));
            }
            x.add("personreturnlistadd", named(e, "addPersonList", "accused_name"));
            x.add("personreturnlistaben", named(e, "addPersonListNotEx", "accused_name"));
            x.add("personreturnlistdef", named(e, "personLists", "accused_name"));
            x.add("personreturnlistdefex", named(e, "personListEx", "accused_name"));
            x.add("personreturnlistcourt", named(e, "byCourtPersonList", "accused_name"));
            x.add("personreturnlistup", named(e, "givenUpPersonList", "accused_name"));
            x.add("personreturnlisthostile", named(e, "hostilePersonList", "accused_name"));
        } else if (type == 4) {
            x.addProperty("numberofAccused", num(s(e, "witnessExamined"), 0));
            x.addProperty("defwitnessExamined", num(s(e, "defwitnessExamined"), 0));
            x.addProperty("accusedAdd", nz(s(e, "nameStatus")));
            x.addProperty("defNameStatus", nz(s(e, "nameStatusAdd")));
            x.add("personreturnlistadd", named(e, "addPersonList", "accused_name"));
        } else if (type == 5) {
            x.addProperty("judgementFlag", num(s(e, "acqConFlag"), 0));
            x.addProperty("accusedNameStatus", nz(s(e, "nameStatus")));
        }
        return Reply.enc(x);
    }

    /**
     * Deletes the user's entry of the type (0: the common delete of types 6-9, whose body names the
     * type). Body E({srnum, nameStatus, ...}) or, for charge framed, E(srnum) alone.
     */
    Reply delete(Req q, int type) {
        String uid = q.session().userId;
        String plain = q.plain().trim();
        String sr;
        int t = type;
        if (plain.startsWith("{")) {
            JsonObject b = q.json();
            sr = s(b, "srnum");
            if (type == 0 && s(b, "activityType") != null) {
                t = num(s(b, "activityType"), 0);
            }
        } else {
            sr = plain;
        }
        JsonObject e = entry(uid, t, sr);
        if (e == null) {
            return Reply.enc("Error : no DUTR entry " + sr + " to delete");
        }
        Store.table(T).remove(e);
        return Reply.enc("DUTR entry deleted successfully");
    }

    /** E({srnum, activityType}) -> the name lists of the entry (AN; wen, wn, wnen, GWN, EWN, CWN, DW, HW; WNE, DWN). */
    Reply names(Req q) {
        String uid = q.session().userId;
        JsonObject b = q.json();
        int type = num(s(b, "activityType"), 0);
        JsonObject e = entry(uid, type, s(b, "srnum"));
        if (e == null) {
            throw Reply.fail(404, "No DUTR entry " + s(b, "srnum"));
        }
        JsonObject out = new JsonObject();
        if (type == 1 || type == 5) {
            out.add("AN", named(e, "personList", "name"));
        } else if (type == 3) {
            out.add("wen", named(e, "personList", "name"));
            out.add("wn", named(e, "addPersonList", "name"));
            out.add("wnen", named(e, "addPersonListNotEx", "name"));
            out.add("GWN", named(e, "givenUpPersonList", "name"));
            out.add("EWN", named(e, "personListEx", "name"));
            out.add("CWN", named(e, "byCourtPersonList", "name"));
            out.add("DW", named(e, "personLists", "name"));
            out.add("HW", named(e, "hostilePersonList", "name"));
        } else if (type == 4) {
            out.add("WNE", named(e, "personList", "name"));
            out.add("DWN", named(e, "addPersonList", "name"));
        }
        return Reply.enc(out);
    }

    /** E({userId, fromDate, toDate}) -> {status, data:[counts], dutrcounter:[counts], msg}, by activity date. */
    Reply counts(Req q) {
        JsonObject b = q.json();
        String uid = owner(q, s(b, "userId"));
        LocalDate from = Store.date(s(b, "fromDate"));
        LocalDate to = Store.date(s(b, "toDate"));
        int[] n = new int[10];
        for (JsonObject e : entries(uid, 0, from, to, false)) {
            int t = num(s(e, "activityType"), 0);
            if (t >= 1 && t <= 9) {
                n[t]++;
            }
        }
        int registered = 0;
        for (JsonObject rc : Store.where("registeredCases", "userId", uid)) {
            LocalDate d = Store.date(s(rc, "createdDate"));
            if (d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                registered++;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("enteredBy", uid);
        c.addProperty("fromDate", s(b, "fromDate"));
        c.addProperty("toDate", s(b, "toDate"));
        c.addProperty("bailoppCount", String.valueOf(n[1]));
        c.addProperty("chframedCount", String.valueOf(n[2]));
        c.addProperty("witexamCount", String.valueOf(n[3]));
        c.addProperty("finalargueCount", String.valueOf(n[4]));
        c.addProperty("judgementCount", String.valueOf(n[5]));
        c.addProperty("adjourCount", String.valueOf(n[6]));
        c.addProperty("legaldutrCount", n[7]);
        c.addProperty("legalOpinionDutrCount", n[7]);
        c.addProperty("miscdutrCount", n[8]);
        c.addProperty("miscellaneousCount", n[8]);
        c.addProperty("otherdutrCount", n[9]);
        c.addProperty("otherActivityCount", n[9]);
        c.addProperty("courtregCount", String.valueOf(registered));
        int total = 0;
        for (int v : n) {
            total += v;
        }
        c.addProperty("count", total);
        JsonArray a = new JsonArray();
        a.add(c);
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("data", a);
        out.add("dutrcounter", a.deepCopy());
        out.addProperty("msg", "");
        return Reply.enc(out);
    }

    /** E({userId, fromDate, toDate, activityType}) -> {status, data:[ActivityDetails], msg}, by activity date. */
    Reply activityList(Req q) {
        JsonObject b = q.json();
        String uid = owner(q, s(b, "userId"));
        int type = num(s(b, "activityType"), 0);
        JsonArray a = new JsonArray();
        for (JsonObject e : entries(uid, type, Store.date(s(b, "fromDate")), Store.date(s(b, "toDate")), false)) {
            a.add(details(e));
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("data", a);
        out.addProperty("msg", a.size() == 0 ? "No Record Found" : "");
        return Reply.enc(out);
    }
}
