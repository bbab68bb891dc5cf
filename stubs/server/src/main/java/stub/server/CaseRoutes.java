package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvoro.remote.ApiEndpoints;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * STAND-IN server, court cases: finding a court's cases (by CNR, case type and
 * number, FIR, registration dates), registering them to the prosecutor, the registered / disposed /
 * received / sent lists of court affairs, the interop CNR service and the court cause lists.
 *
 * Data: courtCases (the courts' cases: CNR, type, number, year, parties, FIR, police station,
 * filing/hearing dates, status; optional ciCri "2" civil / "3" criminal, default criminal), courts,
 * policeStations, firs, states, districts, causeLists ({date, courtCode, items:[{cino, purpose}]}),
 * registeredCases (shared with DutrRoutes; what REGISTER_CASE stores: {rowSeq, userId, cnrNum,
 * assignedCourtSrno, officeId, stateCode, regYear, judge_name, clientIp, createdDate yyyy-MM-dd,
 * eprocid}) and caseTransfers ({rowSeq, cnrNum, fromUserId, toUserId, transferDate, eprocid}).
 *
 * The app names a court by the srno of MY_COURTS_AND_POLICE_STATION (courts.srno); a court code
 * (courts.courtCode) is accepted too. List paging: pageNo / iDisplayStart n >= 1 is page n of 10,
 * "0" (or absent / not a number) is the whole list. Dates are read as dd-MM-yyyy or yyyy-MM-dd.
 */
public class CaseRoutes implements Routes {
    static final int PAGE = 10;

    @Override
    public void register(Router r) {
        r.add(ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION, this::cnrInCaseRegistration);
        r.add(ApiEndpoints.REGISTER_CASE, this::registerCase);
        r.add(ApiEndpoints.GET_CNR_DETAILS, this::interopCnrDetails);
        r.add(ApiEndpoints.GET_COURT_CASE_TYPE, this::courtCaseTypes);
        r.add(ApiEndpoints.GET_POLICESTATIONS, this::policeStations);
        r.add(ApiEndpoints.GET_CASE_NO_DETAILS, this::caseNoDetails);
        r.add(ApiEndpoints.GET_fir_NO_DETAILS, this::firNoDetails);
        r.add(ApiEndpoints.GET_CASE_DETAILS_BY_DATE_RANGE, this::caseDetailsByDateRange);
        r.add(ApiEndpoints.GET_CASE_DISPOSAL_REGISTERED_CASE_LIST, this::registeredList);
        r.add(ApiEndpoints.GET_CASE_DISPOSAL_REGISTERED_CASE_LIST_V2, this::registeredList);
        r.add(ApiEndpoints.GET_REGISTERED_CASE_LIST_CD, this::registeredList);
        r.add(ApiEndpoints.GET_DISPOSED_CASE_LIST, this::disposedList);
        r.add(ApiEndpoints.GET_RECEIVED_CASE_LIST, q -> transferList(q, true));
        r.add(ApiEndpoints.GET_SENT_CASE_LIST, q -> transferList(q, false));
        r.add(ApiEndpoints.GET_COURT_AFFAIRS_COUNTER, this::courtAffairsCounter);
        r.add(ApiEndpoints.GET_STATE_LIST_BHARAT_API, this::stateList);
        r.add(ApiEndpoints.GET_STATE_For_BHARAT_API, this::statesFor);
        r.add(ApiEndpoints.GET_District_LIST_BHARAT_API, this::districtList);
        r.add(ApiEndpoints.GET_COURT_COMPLEX_LIST_BHARAT_API, this::courtComplexList);
        r.add(ApiEndpoints.GET_COURT_LIST_BHARAT_API, this::courtList);
        r.add(ApiEndpoints.GET_CAUSE_LIST, this::causeList);
    }

    // ---------------------------------------------------------------- CNR and registration

    /** E(cnr) -> E(CNRDetail JSON); an unknown CNR -> E("") (the app: "No Data Found Against CNR"). */
    Reply cnrInCaseRegistration(Req q) {
        q.session();
        JsonObject c = caseByCnr(q.plain());
        return Reply.enc(c == null ? "" : cnrDetail(c).toString());
    }

    /**
     * E({assignedCourtSrno, cnrNum, userId, officeId, stateCode, regYear, clientIp, judge_name}) ->
     * E("1") registered to the session's user, E("0") already registered to them, E(message) when
     * the CNR is unknown (the app's "couldn't be registered").
     */
    Reply registerCase(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        String userId = userOf(s, b);
        JsonObject c = caseByCnr(Store.str(b, "cnrNum"));
        if (c == null) {
            return Reply.enc("No case found for CNR " + Store.str(b, "cnrNum"));
        }
        String cnr = Store.str(c, "cino");
        for (JsonObject reg : Store.where("registeredCases", "cnrNum", cnr)) {
            if (userId.equals(Store.str(reg, "userId"))) {
                return Reply.enc("0");
            }
        }
        JsonObject user = Store.user(userId);
        JsonObject office = Store.find("offices", "officeId", Store.str(user, "officeId"));
        JsonObject court = courtOfCase(c);
        String officeId = or(Store.str(b, "officeId"), Store.str(user, "officeId"));
        int rowSeq = Store.nextId("registeredCases", "rowSeq");
        JsonObject reg = new JsonObject();
        reg.addProperty("rowSeq", rowSeq);
        reg.addProperty("userId", userId);
        reg.addProperty("cnrNum", cnr);
        // "0" = direct CNR (a court not mapped to the user); otherwise the srno of the case's own court
        // (the cause list sends the court number of the CNR record here).
        String srno = Store.str(b, "assignedCourtSrno");
        reg.addProperty("assignedCourtSrno", "0".equals(srno) || court == null ? srno : Store.str(court, "srno"));
        reg.addProperty("officeId", officeId);
        reg.addProperty("stateCode", or(Store.str(b, "stateCode"), Store.str(office, "stateCd")));
        reg.addProperty("regYear", or(Store.str(b, "regYear"), Store.str(c, "regYear")));
        reg.addProperty("judge_name", Store.str(b, "judge_name"));
        reg.addProperty("clientIp", Store.str(b, "clientIp"));
        reg.addProperty("createdDate", LocalDate.now().toString());
        reg.addProperty("eprocid", String.format("EP%s%07d", or(officeId, ""), rowSeq));
        Store.table("registeredCases").add(reg);
        return Reply.enc("1");
    }

    /**
     * The interop CNR service, two forms on one URL: (a) a plain (unencrypted) JSON case-number
     * query {courtEstCode, courtNo, casetype, caseNumber, caseYear, ...} without auth -> E([{casenumber:
     * CNR}]); (b) E(cnr) with the bearer header -> {status:{value}, data} encrypted with the
     * secondary key (CryptoUtil.getKey()): data = SearchDetails, or {message} when not found.
     */
    Reply interopCnrDetails(Req q) {
        String text = q.text().trim();
        if (text.startsWith("{")) {
            JsonObject b = Req.parse(text).getAsJsonObject();
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.table("courtCases")) {
                JsonObject court = Store.find("courts", "courtCode", Store.str(c, "courtCode"));
                if (same(Store.str(court, "estCode"), Store.str(b, "courtEstCode"))
                        && (Store.str(b, "courtNo") == null || same(Store.str(court, "courtNo"), Store.str(b, "courtNo")))
                        && same(Store.str(c, "caseType"), Store.str(b, "casetype"))
                        && sameNo(Store.str(c, "regNo"), Store.str(b, "caseNumber"))
                        && same(Store.str(c, "regYear"), Store.str(b, "caseYear"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("casenumber", Store.str(c, "cino"));
                    out.add(o);
                }
            }
            return Reply.enc(out);
        }
        q.session();
        JsonObject c = caseByCnr(q.plain());
        JsonObject reply = new JsonObject();
        JsonObject status = new JsonObject();
        JsonObject data;
        if (c == null) {
            status.addProperty("value", "failure");
            data = new JsonObject();
            data.addProperty("message", "No record found for this CNR");
        } else {
            status.addProperty("value", "success");
            data = searchDetails(c);
        }
        reply.add("status", status);
        reply.add("data", data);
        return new Reply(200, "text/plain; charset=UTF-8",
                Api.enc(reply.toString(), Api.A.getSecondaryKey()).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- searches in a court

    /** E(court srno) -> E([case type labels of the court's cases]). */
    Reply courtCaseTypes(Req q) {
        q.session();
        JsonObject court = court(q.plain());
        Set<String> types = new LinkedHashSet<>();
        for (JsonObject c : casesOf(court)) {
            types.add(Store.str(c, "caseType"));
        }
        return Reply.enc(Api.GSON.toJson(types));
    }

    /** URL + court srno (no body), or the bare URL with body E(court srno) -> E([police station names]). */
    Reply policeStations(Req q) {
        q.session();
        String code = q.tail().isEmpty() ? q.plain() : q.tail();
        JsonObject court = court(code);
        JsonArray names = new JsonArray();
        if (court != null && court.get("policeStations") != null) {
            for (JsonElement ps : court.getAsJsonArray("policeStations")) {
                JsonObject p = Store.find("policeStations", "psCode", ps.getAsString());
                if (p != null) {
                    names.add(Store.str(p, "psDesc"));
                }
            }
        }
        return Reply.enc(names);
    }

    /** E({caseNumber, caseYear, casetype, courtcode}) -> E([CourtCases]) of that court. */
    Reply caseNoDetails(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonArray out = new JsonArray();
        for (JsonObject c : casesOf(court(Store.str(b, "courtcode")))) {
            if (sameNo(Store.str(c, "regNo"), Store.str(b, "caseNumber")) && same(Store.str(c, "regYear"), Store.str(b, "caseYear"))
                    && same(Store.str(c, "caseType"), Store.str(b, "casetype"))) {
                out.add(courtCase(c));
            }
        }
        return Reply.enc(out);
    }

    /** E({firNumber, psdesc, caseYear (FIR year), casetype "Pending"/"Disposed", courtcode}) -> E([CourtCases]). */
    Reply firNoDetails(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonArray out = new JsonArray();
        for (JsonObject c : casesOf(court(Store.str(b, "courtcode")))) {
            JsonObject ps = Store.find("policeStations", "psCode", Store.str(c, "psCode"));
            if (sameNo(Store.str(c, "firNo"), Store.str(b, "firNumber")) && same(Store.str(c, "firYear"), Store.str(b, "caseYear"))
                    && same(Store.str(ps, "psDesc"), Store.str(b, "psdesc")) && same(Store.str(c, "status"), Store.str(b, "casetype"))) {
                out.add(courtCase(c));
            }
        }
        return Reply.enc(out);
    }

    /** E({fromdate, todate (yyyy-MM-dd), statecode, courtcode}) -> E([CourtCases]) registered in court in the range. */
    Reply caseDetailsByDateRange(Req q) {
        q.session();
        JsonObject b = q.json();
        LocalDate from = Store.date(Store.str(b, "fromdate"));
        LocalDate to = Store.date(Store.str(b, "todate"));
        JsonObject court = court(Store.str(b, "courtcode"));
        JsonArray out = new JsonArray();
        if (from == null || to == null || court == null || !same(Store.str(court, "stateCd"), Store.str(b, "statecode"))) {
            return Reply.enc(out);
        }
        for (JsonObject c : casesOf(court)) {
            if (within(Store.date(Store.str(c, "registrationDate")), from, to)) {
                out.add(courtCase(c));
            }
        }
        return Reply.enc(out);
    }

    // ---------------------------------------------------------------- the user's lists

    /**
     * Registered cases of the session's user, newest first: E({userId, stateCode, pageNo, and the
     * registration date range as fromDate/toDate or from/to, both optional}) -> E({iTotalRecords,
     * iTotalDisplayRecords, aaData:[RegisteredCaseListModel]}).
     */
    Reply registeredList(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        List<JsonObject> rows = registrations(userOf(s, b), b);
        JsonArray data = new JsonArray();
        for (JsonObject reg : page(rows, pageNo(b))) {
            data.add(registeredRow(reg, rows.size()));
        }
        return Reply.enc(listReply(rows.size(), data));
    }

    /** Disposed cases among the user's registered ones, decided in the range: E({userId, stateCode, pageNo, fromDate, toDate}). */
    Reply disposedList(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        List<JsonObject> rows = disposed(userOf(s, b), b);
        JsonArray data = new JsonArray();
        for (JsonObject reg : page(rows, pageNo(b))) {
            JsonObject c = caseByCnr(Store.str(reg, "cnrNum"));
            JsonObject o = new JsonObject();
            o.addProperty("casenumber", Store.str(c, "cino"));
            o.addProperty("registrationnumber", Store.str(c, "regNo"));
            o.addProperty("registrationyear", Store.str(c, "regYear"));
            o.addProperty("dateoffiling", Store.dmy(Store.str(c, "filingDate")));
            o.addProperty("dateofregistration", Store.dmy(Store.str(c, "registrationDate")));
            o.addProperty("disposalTypeDesc", Store.str(c, "disposalNature"));
            o.addProperty("courtdesc", Store.str(courtOfCase(c), "courtName"));
            o.addProperty("eprocId", Store.str(reg, "eprocid"));
            o.addProperty("rowseq", Store.str(reg, "rowSeq"));
            data.add(o);
        }
        return Reply.enc(listReply(rows.size(), data));
    }

    /** Cases transferred to (received) or by (sent) the user in the range: E({userId, pageNo | iDisplayStart, from/to | fromDate/toDate, stateCode}). */
    Reply transferList(Req q, boolean received) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        List<JsonObject> rows = transfers(userOf(s, b), b, received);
        JsonArray data = new JsonArray();
        for (JsonObject t : page(rows, pageNo(b))) {
            JsonObject c = caseByCnr(Store.str(t, "cnrNum"));
            JsonObject other = Store.user(Store.str(t, received ? "fromUserId" : "toUserId"));
            JsonObject office = Store.find("offices", "officeId", Store.str(other, "officeId"));
            JsonObject dept = Store.find("departments", "deprtmentId", Store.str(office, "deptId"));
            JsonObject o = new JsonObject();
            o.addProperty("casenumber", Store.str(c, "cino"));
            o.addProperty("registrationnumber", Store.str(c, "regNo"));
            o.addProperty("registrationyear", Store.str(c, "regYear"));
            o.addProperty("dateoffilling", Store.dmy(Store.str(c, "filingDate")));
            o.addProperty("dateofregistration", Store.dmy(Store.str(c, "registrationDate")));
            o.addProperty("dateofdecision", Store.dmy(Store.str(c, "decisionDate")));
            o.addProperty("disposalTypeDesc", Store.str(c, "disposalNature"));
            o.addProperty("courtdesc", Store.str(courtOfCase(c), "courtName"));
            o.addProperty("deptname", Store.str(dept, "deprtmentDesc"));
            o.addProperty("eprocId", Store.str(t, "eprocid"));
            o.addProperty("rowSeq", Store.str(t, "rowSeq"));
            data.add(o);
        }
        return Reply.enc(listReply(rows.size(), data));
    }

    /** E({userId, pageNo, fromDate, toDate, stateCode}) -> E({aaData:[{registered, disposed, received, sent}]}) for the range. */
    Reply courtAffairsCounter(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        String userId = userOf(s, b);
        JsonObject counts = new JsonObject();
        counts.addProperty("registered", String.valueOf(registrations(userId, b).size()));
        counts.addProperty("disposed", String.valueOf(disposed(userId, b).size()));
        counts.addProperty("received", String.valueOf(transfers(userId, b, true).size()));
        counts.addProperty("sent", String.valueOf(transfers(userId, b, false).size()));
        JsonArray a = new JsonArray();
        a.add(counts);
        JsonObject o = new JsonObject();
        o.add("aaData", a);
        return Reply.enc(o);
    }

    // ---------------------------------------------------------------- cause list (places and courts)

    /** All states: E([{state_code, state_name}]). */
    Reply stateList(Req q) {
        q.session();
        return Reply.enc(states(null));
    }

    /** E(stateCode) -> E([{state_code (number), state_name}]), that state first. */
    Reply statesFor(Req q) {
        q.session();
        return Reply.enc(states(q.plain().trim()));
    }

    /** E(state code) -> E([{dist_code, dist_name, state_code}]). */
    Reply districtList(Req q) {
        q.session();
        String state = q.plain().trim();
        JsonArray out = new JsonArray();
        for (JsonObject d : Store.where("districts", "stateCd", state)) {
            JsonObject o = new JsonObject();
            o.addProperty("dist_code", Store.str(d, "distCode"));
            o.addProperty("dist_name", Store.str(d, "distDesc"));
            o.addProperty("state_code", Store.str(d, "stateCd"));
            out.add(o);
        }
        return Reply.enc(out);
    }

    /** E({state_code, dist_code}) -> E([{court_complex_name, court_est_name, est_code, state_code, dist_code}]), one per establishment. */
    Reply courtComplexList(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject c : Store.table("courts")) {
            if (same(Store.str(c, "stateCd"), Store.str(b, "state_code")) && same(Store.str(c, "distCode"), Store.str(b, "dist_code"))
                    && seen.add(Store.str(c, "estCode"))) {
                JsonObject o = new JsonObject();
                o.addProperty("court_complex_name", Store.str(c, "complexName"));
                o.addProperty("court_est_name", Store.str(c, "courtName"));
                o.addProperty("est_code", Store.str(c, "estCode"));
                o.addProperty("state_code", Store.str(c, "stateCd"));
                o.addProperty("dist_code", Store.str(c, "distCode"));
                out.add(o);
            }
        }
        return Reply.enc(out);
    }

    /** E(est_code) -> E([{court_no, est_code, desgname, judge_name}]). */
    Reply courtList(Req q) {
        q.session();
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.where("courts", "estCode", q.plain().trim())) {
            JsonObject o = new JsonObject();
            o.addProperty("court_no", Store.str(c, "courtNo"));
            o.addProperty("est_code", Store.str(c, "estCode"));
            o.addProperty("desgname", Store.str(c, "desgName"));
            o.addProperty("judge_name", Store.str(c, "judgeName"));
            out.add(o);
        }
        return Reply.enc(out);
    }

    /**
     * E({date, ci_cri ("2" civil, else criminal), est_code, court_no}) -> E({cases:{"1":{case_number,
     * cause_title, main_advocate_names, purpose_name, cino}, ...}}): the court's cases listed that
     * day (causeLists, and cases whose next hearing is that day) on that side. With none, cases is an
     * empty array (the app then says "No Record Found").
     */
    Reply causeList(Req q) {
        q.session();
        JsonObject b = q.json();
        LocalDate day = Store.date(Store.str(b, "date"));
        boolean civil = "2".equals(Store.str(b, "ci_cri"));
        JsonObject court = null;
        for (JsonObject c : Store.where("courts", "estCode", Store.str(b, "est_code"))) {
            if (same(Store.str(c, "courtNo"), Store.str(b, "court_no"))) {
                court = c;
            }
        }
        JsonObject cases = new JsonObject();
        if (court != null && day != null) {
            List<String[]> listed = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject l : Store.where("causeLists", "courtCode", Store.str(court, "courtCode"))) {
                if (day.equals(Store.date(Store.str(l, "date"))) && l.get("items") != null) {
                    for (JsonElement e : l.getAsJsonArray("items")) {
                        JsonObject item = e.getAsJsonObject();
                        if (seen.add(Store.str(item, "cino"))) {
                            listed.add(new String[] {Store.str(item, "cino"), Store.str(item, "purpose")});
                        }
                    }
                }
            }
            for (JsonObject c : casesOf(court)) {
                if (day.equals(Store.date(Store.str(c, "nextHearingDate"))) && seen.add(Store.str(c, "cino"))) {
                    listed.add(new String[] {Store.str(c, "cino"), Store.str(c, "purpose")});
                }
            }
            int n = 0;
            for (String[] l : listed) {
                JsonObject c = caseByCnr(l[0]);
                if (c == null || civil != "2".equals(Store.str(c, "ciCri"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("case_number", Store.str(c, "caseType") + "/" + Store.str(c, "regNo") + "/" + Store.str(c, "regYear"));
                o.addProperty("cause_title", Store.str(c, "petitioner") + " Vs " + Store.str(c, "respondent"));
                o.addProperty("main_advocate_names", or(Store.str(c, "advocate"), ""));
                o.addProperty("purpose_name", or(l[1], or(Store.str(c, "purpose"), "")));
                o.addProperty("cino", Store.str(c, "cino"));
                cases.add(String.valueOf(++n), o);
            }
        }
        JsonObject reply = new JsonObject();
        if (cases.size() == 0) {
            reply.add("cases", new JsonArray());
        } else {
            reply.add("cases", cases);
        }
        return Reply.enc(reply);
    }

    // ---------------------------------------------------------------- rows as the app's models read them

    /** CNRDetail (eCourts case status): case, court, parties, FIR, acts and hearings. */
    static JsonObject cnrDetail(JsonObject c) {
        JsonObject court = courtOfCase(c);
        JsonObject ps = Store.find("policeStations", "psCode", Store.str(c, "psCode"));
        JsonObject state = Store.find("states", "stateCd", Store.str(court, "stateCd"));
        JsonObject dist = Store.find("districts", "distCode", Store.str(court, "distCode"));
        JsonObject o = caseFields(c, court);
        o.addProperty("est_code", Store.str(court, "estCode"));
        o.addProperty("state_name", Store.str(state, "stateDesc"));
        o.addProperty("dist_name", Store.str(dist, "distDesc"));
        o.addProperty("court_est_name", Store.str(court, "courtName"));
        o.addProperty("pend_disp", "Disposed".equalsIgnoreCase(Store.str(c, "status")) ? "D" : "P");
        o.addProperty("disp_name", Store.str(c, "disposalNature"));
        o.addProperty("police_station", Store.str(ps, "psDesc"));
        o.addProperty("police_st_code", Store.str(c, "psCode"));
        JsonObject acts = new JsonObject();
        JsonObject act = new JsonObject();
        act.addProperty("actname", Store.str(c, "actName"));
        act.addProperty("section", Store.str(c, "sections"));
        acts.add("1", act);
        o.add("acts", acts);
        JsonObject hearings = new JsonObject();
        int n = 0;
        for (String k : new String[] {"firstHearingDate", "lastHearingDate"}) {
            String d = Store.str(c, k);
            if (d != null && (n == 0 || !d.equals(Store.str(c, "firstHearingDate")))) {
                JsonObject h = new JsonObject();
                h.addProperty("hearing_date", Store.dmy(d));
                h.addProperty("business_date", Store.dmy(d));
                h.addProperty("desgname", Store.str(court, "desgName"));
                h.addProperty("purpose_of_listing", k.equals("lastHearingDate") ? Store.str(c, "purpose") : null);
                hearings.add(String.valueOf(++n), h);
            }
        }
        o.add("historyofcasehearing", hearings);
        return o;
    }

    /** SearchDetails of the interop CNR service. */
    static JsonObject searchDetails(JsonObject c) {
        JsonObject court = courtOfCase(c);
        JsonObject o = caseFields(c, court);
        o.addProperty("case_no", Store.str(c, "caseNumber"));
        o.addProperty("disp_nature", Store.str(c, "disposalNature"));
        o.addProperty("purpose_next", Store.str(c, "purpose"));
        o.addProperty("act", Store.str(c, "actName"));
        o.addProperty("under_act1", Store.str(c, "actName"));
        o.addProperty("under_sec1", Store.str(c, "sections"));
        String ps = Store.str(c, "psCode");
        o.addProperty("police_st_code", ps == null ? 0 : Integer.parseInt(ps));
        return o;
    }

    /** The fields that CNRDetail and SearchDetails both read, under the same names. */
    static JsonObject caseFields(JsonObject c, JsonObject court) {
        JsonObject o = new JsonObject();
        o.addProperty("cino", Store.str(c, "cino"));
        o.addProperty("type_name", Store.str(c, "caseType"));
        o.addProperty("reg_no", Store.str(c, "regNo"));
        o.addProperty("reg_year", Store.str(c, "regYear"));
        o.addProperty("fil_no", Store.str(c, "filingNo"));
        o.addProperty("fil_year", Store.str(c, "filingYear"));
        o.addProperty("date_of_filing", Store.dmy(Store.str(c, "filingDate")));
        o.addProperty("dt_regis", Store.dmy(Store.str(c, "registrationDate")));
        o.addProperty("date_first_list", Store.dmy(Store.str(c, "firstHearingDate")));
        o.addProperty("date_last_list", Store.dmy(Store.str(c, "lastHearingDate")));
        o.addProperty("date_next_list", Store.dmy(Store.str(c, "nextHearingDate")));
        o.addProperty("date_of_decision", Store.dmy(Store.str(c, "decisionDate")));
        o.addProperty("purpose_name", Store.str(c, "purpose"));
        o.addProperty("court_no", Store.str(court, "courtNo"));
        o.addProperty("desgname", Store.str(court, "desgName"));
        o.addProperty("pet_name", Store.str(c, "petitioner"));
        o.addProperty("pet_adv", Store.str(c, "advocate"));
        o.addProperty("res_name", Store.str(c, "respondent"));
        o.addProperty("res_adv", Store.str(c, "respondentAdvocate"));
        o.addProperty("fir_no", Store.str(c, "firNo"));
        o.addProperty("fir_year", Store.str(c, "firYear"));
        return o;
    }

    /** CourtCases (eCourts NC names; casenumber is the CNR). */
    static JsonObject courtCase(JsonObject c) {
        JsonObject court = courtOfCase(c);
        JsonObject ps = Store.find("policeStations", "psCode", Store.str(c, "psCode"));
        JsonObject state = Store.find("states", "stateCd", Store.str(court, "stateCd"));
        JsonObject dist = Store.find("districts", "distCode", Store.str(court, "distCode"));
        JsonObject o = new JsonObject();
        o.addProperty("casenumber", Store.str(c, "cino"));
        o.addProperty("courtcasenumber", Store.str(c, "caseType") + "/" + Store.str(c, "regNo") + "/" + Store.str(c, "regYear"));
        o.addProperty("registrationnum", Store.str(c, "regNo"));
        o.addProperty("registrationyear", Store.str(c, "regYear"));
        o.addProperty("registrationdate", Store.dmy(Store.str(c, "registrationDate")));
        o.addProperty("registrationcasetypencname", Store.str(c, "caseType"));
        o.addProperty("registrationcasetypenameinest", Store.str(c, "caseType"));
        o.addProperty("casecategory", Store.str(c, "caseType"));
        o.addProperty("filingnum", Store.str(c, "filingNo"));
        o.addProperty("filingyear", Store.str(c, "filingYear"));
        o.addProperty("filingdate", Store.dmy(Store.str(c, "filingDate")));
        o.addProperty("partyname", Store.str(c, "petitioner"));
        o.addProperty("respondantname", Store.str(c, "respondent"));
        o.addProperty("advocate", Store.str(c, "advocate"));
        o.addProperty("actsection", Store.str(c, "actName") + " " + Store.str(c, "sections"));
        o.addProperty("firno", Store.str(c, "firNo"));
        o.addProperty("firyear", Store.str(c, "firYear"));
        o.addProperty("policestcodenc", Store.str(c, "psCode"));
        o.addProperty("policestcodencname", Store.str(ps, "psDesc"));
        o.addProperty("pendingdisposed", Store.str(c, "status"));
        o.addProperty("firstlistiningdate", Store.dmy(Store.str(c, "firstHearingDate")));
        o.addProperty("lastlistiningdate", Store.dmy(Store.str(c, "lastHearingDate")));
        o.addProperty("nextlistiningdate", Store.dmy(Store.str(c, "nextHearingDate")));
        o.addProperty("purposenextncname", Store.str(c, "purpose"));
        o.addProperty("decisiondate", Store.dmy(Store.str(c, "decisionDate")));
        o.addProperty("dispnaturencname", Store.str(c, "disposalNature"));
        o.addProperty("establishmentcode", Store.str(court, "estCode"));
        o.addProperty("establishmentname", Store.str(court, "courtName"));
        o.addProperty("courtnum", Store.str(court, "courtNo"));
        o.addProperty("judgenameinest", Store.str(court, "judgeName"));
        o.addProperty("desigcodencname", Store.str(court, "desgName"));
        o.addProperty("ncstatename", Store.str(state, "stateDesc"));
        o.addProperty("ncdistrictname", Store.str(dist, "distDesc"));
        return o;
    }

    /** RegisteredCaseListModel of one registration. */
    static JsonObject registeredRow(JsonObject reg, int total) {
        JsonObject c = caseByCnr(Store.str(reg, "cnrNum"));
        JsonObject court = courtOfCase(c);
        JsonObject o = new JsonObject();
        o.addProperty("casenumber", Store.str(c, "cino"));
        o.addProperty("registrationnumber", Store.str(c, "regNo"));
        o.addProperty("registrationyear", Store.str(c, "regYear"));
        o.addProperty("dateofregistration", Store.dmy(Store.str(c, "registrationDate")));
        o.addProperty("courtdesc", Store.str(court, "courtName"));
        o.addProperty("judgename", Store.str(court, "judgeName"));
        o.addProperty("petioner", Store.str(c, "petitioner"));
        o.addProperty("respondent", Store.str(c, "respondent"));
        o.addProperty("casetype", Store.str(c, "caseType"));
        o.addProperty("actname", Store.str(c, "actName"));
        o.addProperty("section", Store.str(c, "sections"));
        o.addProperty("eprocId", Store.str(reg, "eprocid"));
        o.addProperty("rowSeq", Store.str(reg, "rowSeq"));
        o.addProperty("created_on", Store.dmy(Store.str(reg, "createdDate")));
        o.addProperty("created_by", Store.str(reg, "userId"));
        o.addProperty("totalalllength", String.valueOf(total));
        return o;
    }

    // ---------------------------------------------------------------- queries

    /** The user's registrations (state and registration-date filtered), newest first. */
    static List<JsonObject> registrations(String userId, JsonObject b) {
        LocalDate[] range = range(b);
        String state = stateOf(b);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reg : Store.where("registeredCases", "userId", userId)) {
            if ((state == null || state.equals(Store.str(reg, "stateCode"))) && within(Store.date(Store.str(reg, "createdDate")), range[0], range[1])
                    && caseByCnr(Store.str(reg, "cnrNum")) != null) {
                out.add(reg);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject r) -> Integer.parseInt(Store.str(r, "rowSeq"))).reversed());
        return out;
    }

    /** The user's registered cases that are disposed, decided in the range, latest decision first. */
    static List<JsonObject> disposed(String userId, JsonObject b) {
        LocalDate[] range = range(b);
        String state = stateOf(b);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reg : Store.where("registeredCases", "userId", userId)) {
            JsonObject c = caseByCnr(Store.str(reg, "cnrNum"));
            if (c != null && "Disposed".equalsIgnoreCase(Store.str(c, "status")) && (state == null || state.equals(Store.str(reg, "stateCode")))
                    && within(Store.date(Store.str(c, "decisionDate")), range[0], range[1])) {
                out.add(reg);
            }
        }
        out.sort(Comparator.comparing((JsonObject r) -> Store.str(caseByCnr(Store.str(r, "cnrNum")), "decisionDate")).reversed());
        return out;
    }

    /** Transfers to (received) or from (sent) the user in the range, latest first. */
    static List<JsonObject> transfers(String userId, JsonObject b, boolean received) {
        LocalDate[] range = range(b);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.where("caseTransfers", received ? "toUserId" : "fromUserId", userId)) {
            if (caseByCnr(Store.str(t, "cnrNum")) != null && within(Store.date(Store.str(t, "transferDate")), range[0], range[1])) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "transferDate")).reversed());
        return out;
    }

    static JsonObject caseByCnr(String cnr) {
        return cnr == null ? null : Store.find("courtCases", "cino", cnr.trim().toUpperCase());
    }

    /** A court named by srno (as MY_COURTS_AND_POLICE_STATION gives it) or by court code. */
    static JsonObject court(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        JsonObject c = Store.find("courts", "srno", code.trim());
        return c != null ? c : Store.find("courts", "courtCode", code.trim());
    }

    static JsonObject courtOfCase(JsonObject c) {
        return Store.find("courts", "courtCode", Store.str(c, "courtCode"));
    }

    static List<JsonObject> casesOf(JsonObject court) {
        return court == null ? new ArrayList<>() : Store.where("courtCases", "courtCode", Store.str(court, "courtCode"));
    }

    // ---------------------------------------------------------------- request helpers

    /** The session's user; a body naming another user is refused. */
    static String userOf(Sessions.Session s, JsonObject b) {
        String u = Store.str(b, "userId");
        if (u != null && !u.equals(s.userId)) {
            throw Reply.fail(403, "User id does not match the session");
        }
        return s.userId;
    }

    static String stateOf(JsonObject b) {
        String s = Store.str(b, "stateCode");
        return s == null || s.isEmpty() || s.equals("null") ? null : s;
    }

    /** The date range of a list request: fromDate/toDate or from/to; a missing end is open. */
    static LocalDate[] range(JsonObject b) {
        LocalDate from = Store.date(or(Store.str(b, "fromDate"), Store.str(b, "from")));
        LocalDate to = Store.date(or(Store.str(b, "toDate"), Store.str(b, "to")));
        return new LocalDate[] {from, to};
    }

    static int pageNo(JsonObject b) {
        try {
            return Integer.parseInt(or(Store.str(b, "pageNo"), Store.str(b, "iDisplayStart")).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static <T> List<T> page(List<T> rows, int pageNo) {
        if (pageNo <= 0) {
            return rows;
        }
        int from = Math.min(rows.size(), (pageNo - 1) * PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    static JsonObject listReply(int total, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("iTotalRecords", String.valueOf(total));
        o.addProperty("iTotalDisplayRecords", String.valueOf(total));
        o.add("aaData", data);
        return o;
    }

    static JsonArray states(String first) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = new ArrayList<>(Store.table("states"));
        rows.sort(Comparator.comparing((JsonObject s) -> !Store.str(s, "stateCd").equals(first)));
        for (JsonObject s : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("state_code", Integer.parseInt(Store.str(s, "stateCd")));
            o.addProperty("state_name", Store.str(s, "stateDesc"));
            out.add(o);
        }
        return out;
    }

    static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        if (from == null && to == null) {
            return true;
        }
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    /** Numbers compared without leading zeros ("0045" = "45"). */
    static boolean sameNo(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String x = a.trim().replaceFirst("^0+(?=.)", "");
        String y = b.trim().replaceFirst("^0+(?=.)", "");
        return x.equalsIgnoreCase(y);
    }

    static String or(String a, String b) {
        return a != null ? a : b;
    }
}
