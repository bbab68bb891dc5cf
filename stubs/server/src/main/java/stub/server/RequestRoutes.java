package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvoro.remote.ApiEndpoints;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * STAND-IN server, legal-opinion and draft-chargesheet requests: the request
 * lists and counts, case tracking with replies, reassignment, completion and attachments, the
 * pickers of the reply forms, and manual case entry with its drafts.
 * <p>
 * Tables: {@code requests} (one row per request: eprocid, mode legal/charge, status
 * draft/pending/completed, place, FIR or diary, case details, createdBy), {@code requestMovements}
 * (its history: rowseq, eprocid, markedBy, markedTo, remarks, enteredOn; the last movement's
 * markedTo holds the request), {@code requestDocs} (attachments: of a movement, or of a draft not
 * yet forwarded); case types come from {@code activityCaseTypes}. Seed rows may give {@code daysAgo} instead of a
 * date; it becomes a date counted back from today when first read, so the seeded requests stay
 * inside the app's default 30-day range.
 * <p>
 * For a user U and a type (legal or charge) the lists are: "Case Received" (COMPLETED_CASES
 * requesttype 1) pending requests held by U that came straight from a police user; "Inbox"
 * (optradio pending) pending requests held by U that came from anyone else; "Outbox" (optradio
 * complete) pending requests U has passed on and no longer holds; "Completed" (requesttype 5)
 * completed requests U took part in. Each list is filtered by the date its row is about (arrival,
 * U's last movement, completion) within from..to (dd-MM-yyyy).
 */
public class RequestRoutes implements Routes {
    static final String REQ = "requests";
    static final String MOV = "requestMovements";
    static final String DOC = "requestDocs";
    static final String CASE_TYPES = "activityCaseTypes";
    /** Rows per page where the app asks for a page ("pagelength" is the page number). */
    static final int PAGE = 10;
    static final long MAX_DOC_BYTES = 5L * 1024 * 1024;

    static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    static final DateTimeFormatter STORE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(Router r) {
        // lists and counts
        r.add(ApiEndpoints.GET_LEGAL_LIST_OF_REQUEST, q -> requestList(q, "legal"));
        r.add(ApiEndpoints.GET_DRAFT_LIST_OF_REQUEST, q -> requestList(q, "charge"));
        r.add(ApiEndpoints.COMPLETED_CASES, this::completedCases);
        r.add(ApiEndpoints.GET_LEGALOPINION_ALL_COUNT, q -> allCount(q, "legal"));
        r.add(ApiEndpoints.GET_DRAFT_ALL_COUNT, q -> allCount(q, "charge"));
        // tracking and replies
        r.add(ApiEndpoints.GET_CASE_TRACKING, this::tracking);
        r.add(ApiEndpoints.GetCaseTracker, this::tracking);
        r.add(ApiEndpoints.DOWNLOAD_FILE_IN_VIEWCASES, this::download);
        r.add(ApiEndpoints.REREPLY, q -> reply(q, "rereply"));
        r.add(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, q -> reply(q, "reassign"));
        r.add(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, q -> reply(q, "complete"));
        r.add(ApiEndpoints.SAVE_DIRECT_REPLY_TO_POLICE_USER, q -> reply(q, "police"));
        r.add(ApiEndpoints.ASSIGN_PP_OFFICER_FORWARDING, this::assign);
        // pickers of the reply forms
        r.add(ApiEndpoints.GET_DEPARTMENTS, q -> departments(q, "N"));
        r.add(ApiEndpoints.GET_External_DEPARTMENTS, q -> departments(q, "Y"));
        r.add(ApiEndpoints.GET_DESIGNATION, this::designations);
        r.add(ApiEndpoints.GET_STATE_ORG, this::stateOrg);
        r.add(ApiEndpoints.GET_DIVISION_BY_STATE, this::divisions);
        r.add(ApiEndpoints.GET_DISTRICT_BY_DIVISION, this::districtsByDivision);
        r.add(ApiEndpoints.GET_DISTRICT_LIST_BY_STATE_CODE, this::districtsByState);
        r.add(ApiEndpoints.GET_ALL_TALUKA_BY_DIST_CODE, this::talukas);
        r.add(ApiEndpoints.GET_OFFICE_LIST, this::offices);
        r.add(ApiEndpoints.GET_OFFICER_LIST, this::officers);
        // manual case entry and drafts
        r.add(ApiEndpoints.GET_CASE_TYPE_MANUAL_CASE, this::caseTypes);
        r.add(ApiEndpoints.GET_ALL_IO_DESIGNATION, this::ioDesignations);
        r.add(ApiEndpoints.GET_ASSIGNED_DISTRICT_MANUAL_CASE, this::assignedDistricts);
        r.add(ApiEndpoints.GET_ASSIGNED_PS_MANUAL_CASE, this::assignedStations);
        r.add(ApiEndpoints.GET_DUPLICATE_FIR, this::duplicateFir);
        r.add(ApiEndpoints.GET_SAVE_MANUAL_CASE, this::saveManualCase);
        r.add(ApiEndpoints.UPLOAD_DOC_FILE, this::uploadDoc);
        r.add(ApiEndpoints.DELETE_DOC_FILE, this::deleteDoc);
        r.add(ApiEndpoints.GET_ALL_MANUAL_DRAFT_CASES, this::drafts);
        r.add(ApiEndpoints.Delete_Draft, this::deleteDraft);
        r.add(ApiEndpoints.SAVE_Forwarding_off, this::forwardDraft);
    }

    // ------------------------------------------------------------------ lists and counts

    /** One row of a list: the request, the movement the row is about and the date it is filtered by. */
    static final class Item {
        final JsonObject req;
        final JsonObject mov;
        final LocalDate date;

        Item(JsonObject req, JsonObject mov) {
            this.req = req;
            this.mov = mov;
            this.date = storeTime(Store.str(mov, "enteredOn")).toLocalDate();
        }
    }

    /**
     * E({userId, optradio: pending|complete, iDisplayStart, from, to}) -> E({iTotalDisplayRecords,
     * aaData: [ReceivedSentModel]}): pending = the Inbox, complete = the Outbox.
     */
    Reply requestList(Req q, String mode) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        String userId = listUser(s, b);
        String radio = Store.str(b, "optradio");
        String box;
        if ("pending".equals(radio)) {
            box = "inbox";
        } else if ("complete".equals(radio)) {
            box = "outbox";
        } else {
            throw Reply.fail(400, "Bad Input!!!");
        }
        return Reply.enc(page(box(userId, mode, box, b), userId, null));
    }

    /**
     * E({userId, casetype: legal|charge, requesttype: 1|5, roleId, iDisplayStart, from, to,
     * pagelength (page number)}) -> E({iTotalDisplayRecords, aaData}): 1 = Case Received, 5 = Completed.
     */
    Reply completedCases(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        String userId = listUser(s, b);
        String mode = Store.str(b, "casetype");
        String type = Store.str(b, "requesttype");
        if (!"legal".equals(mode) && !"charge".equals(mode) || !"1".equals(type) && !"5".equals(type)) {
            throw Reply.fail(400, "Bad Input!!!");
        }
        return Reply.enc(page(box(userId, mode, "1".equals(type) ? "received" : "completed", b), userId, Store.str(b, "pagelength")));
    }

    /**
     * E({userId, type: pending|complete, from, to}) -> E({newcase, fircase, othercase}): pending =
     * Case Received + Inbox, complete = Outbox + Completed; newcase counts those with a single
     * movement (not yet passed on), fircase the others with an FIR, othercase the others (diary).
     */
    Reply allCount(Req q, String mode) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        String userId = listUser(s, b);
        String type = Store.str(b, "type");
        List<Item> items = new ArrayList<>();
        if ("pending".equals(type)) {
            items.addAll(box(userId, mode, "received", b));
            items.addAll(box(userId, mode, "inbox", b));
        } else if ("complete".equals(type)) {
            items.addAll(box(userId, mode, "outbox", b));
            items.addAll(box(userId, mode, "completed", b));
        } else {
            throw Reply.fail(400, "Bad Input!!!");
        }
        int fresh = 0, fir = 0, other = 0;
        for (Item i : items) {
            if (movements(Store.str(i.req, "eprocid")).size() == 1) {
                fresh++;
            } else if (!blank(Store.str(i.req, "firNo"))) {
                fir++;
            } else {
                other++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("newcase", String.valueOf(fresh));
        o.addProperty("fircase", String.valueOf(fir));
        o.addProperty("othercase", String.valueOf(other));
        return Reply.enc(o);
    }

    /** The list's user: the body's userId, which must be the session's (none: an empty list). */
    static String listUser(Sessions.Session s, JsonObject b) {
        String userId = Store.str(b, "userId");
        if (blank(userId)) {
            return null;
        }
        if (!userId.equals(s.userId)) {
            throw Reply.fail(403, "User id does not match the session");
        }
        return userId;
    }

    /** The rows of one box (received, inbox, outbox, completed) of the user for a type, in from..to, newest first. */
    static List<Item> box(String userId, String mode, String box, JsonObject b) {
        normalize();
        List<Item> out = new ArrayList<>();
        if (userId == null) {
            return out;
        }
        LocalDate from = Store.date(Store.str(b, "from"));
        LocalDate to = Store.date(Store.str(b, "to"));
        for (JsonObject req : Store.table(REQ)) {
            if (!mode.equals(Store.str(req, "mode"))) {
                continue;
            }
            String status = Store.str(req, "status");
            List<JsonObject> moves = movements(Store.str(req, "eprocid"));
            if (moves.isEmpty()) {
                continue;
            }
            JsonObject last = moves.get(moves.size() - 1);
            boolean held = userId.equals(Store.str(last, "markedTo"));
            Item item = null;
            switch (box) {
                case "received":
                case "inbox":
                    if ("pending".equals(status) && held
                            && isPolice(Store.str(last, "markedBy")) == box.equals("received")) {
                        item = new Item(req, last);
                    }
                    break;
                case "outbox":
                    if ("pending".equals(status) && !held) {
                        JsonObject mine = null;
                        for (JsonObject m : moves) {
                            if (userId.equals(Store.str(m, "markedBy"))) {
                                mine = m;
                            }
                        }
                        if (mine != null) {
                            item = new Item(req, mine);
                        }
                    }
                    break;
                default:
                    if ("completed".equals(status) && involved(req, moves, userId)) {
                        item = new Item(req, last);
                    }
            }
            if (item != null && (from == null || !item.date.isBefore(from)) && (to == null || !item.date.isAfter(to))) {
                out.add(item);
            }
        }
        out.sort(Comparator.comparing((Item i) -> Store.str(i.mov, "enteredOn")).reversed());
        return out;
    }

    /** {iTotalRecords, iTotalDisplayRecords, aaData} of the items, only the page asked for (if any). */
    static JsonObject page(List<Item> items, String userId, String pageNo) {
        int first = 0, end = items.size();
        if (!blank(pageNo)) {
            int p = Math.max(1, intOr(pageNo, 1));
            first = Math.min(items.size(), (p - 1) * PAGE);
            end = Math.min(items.size(), first + PAGE);
        }
        JsonArray rows = new JsonArray();
        for (Item i : items.subList(first, end)) {
            rows.add(listRow(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("iTotalRecords", items.size());
        o.addProperty("iTotalDisplayRecords", items.size());
        o.add("aaData", rows);
        return o;
    }

    /** One row as the app's ReceivedSentModel reads it. */
    static JsonObject listRow(Item i) {
        JsonObject req = i.req;
        JsonObject mov = i.mov;
        String by = Store.str(mov, "markedBy");
        String to = Store.str(mov, "markedTo");
        JsonObject o = new JsonObject();
        o.addProperty("eprocid", Store.str(req, "eprocid"));
        o.addProperty("rowseq", Integer.parseInt(Store.str(mov, "rowseq")));
        o.addProperty("legal_opin_mode", Store.str(req, "mode"));
        o.addProperty("caseTypeDesc", caseTypeDesc(req));
        o.addProperty("subject", Store.str(req, "subject"));
        o.addProperty("ioName", Store.str(req, "ioName"));
        o.addProperty("complName", Store.str(req, "complainant"));
        o.addProperty("stateDesc", stateDesc(req));
        o.addProperty("districtDesc", distDesc(req));
        o.addProperty("psDesc", psDesc(req));
        o.addProperty("fir_num", Store.str(req, "firNo"));
        o.addProperty("fir_date", Store.dmy(Store.str(req, "firDate")));
        o.addProperty("firnodate", blank(Store.str(req, "firNo")) ? null : Store.str(req, "firNo") + "/" + year(Store.str(req, "firDate")));
        o.addProperty("dairyNo", Store.str(req, "diaryNo"));
        o.addProperty("dairyDate", Store.dmy(Store.str(req, "diaryDate")));
        o.addProperty("fromOfficer", userName(by));
        o.addProperty("markedName", to == null ? Store.str(mov, "markedToName") : userName(to));
        o.addProperty("nameOfDept", deptName(Store.str(req, "createdBy")));
        o.addProperty("nameOfDeptMarkedby", deptName(by));
        o.addProperty("nameOfDeptmaredto", to == null ? Store.str(mov, "markedToName") : deptName(to));
        return o;
    }

    // ------------------------------------------------------------------ tracking

    /**
     * E({eprocid, caseTypeDesc}) -> E({legalopioniomovement: [CaseTrack]}), one entry per movement,
     * oldest first, each with the case's header fields and the movement's docs. Only for users who
     * took part in the request; others get an empty history. A court case received or sent
     * (caseTransfers) has one entry, its transfer, for the two users of the transfer.
     */
    Reply tracking(Req q) {
        Sessions.Session s = q.session();
        normalize();
        JsonObject b = q.json();
        JsonObject req = Store.find(REQ, "eprocid", Store.str(b, "eprocid"));
        JsonArray a = new JsonArray();
        List<JsonObject> moves = req == null ? new ArrayList<>() : movements(Store.str(req, "eprocid"));
        if (req != null && involved(req, moves, s.userId)) {
            for (JsonObject m : moves) {
                a.add(trackEntry(req, m));
            }
        }
        JsonObject t = req == null ? Store.find("caseTransfers", "eprocid", Store.str(b, "eprocid")) : null;
        if (t != null && (s.userId.equals(Store.str(t, "fromUserId")) || s.userId.equals(Store.str(t, "toUserId")))) {
            a.add(transferEntry(t));
        }
        JsonObject o = new JsonObject();
        o.add("legalopioniomovement", a);
        return Reply.enc(o);
    }

    static JsonObject trackEntry(JsonObject req, JsonObject m) {
        String by = Store.str(m, "markedBy");
        String to = Store.str(m, "markedTo");
        JsonObject o = new JsonObject();
        o.addProperty("eprocid", Store.str(req, "eprocid"));
        o.addProperty("rowseq", Store.str(m, "rowseq"));
        o.addProperty("legal_opin_mode", Store.str(req, "mode"));
        o.addProperty("caseTypeDesc", caseTypeDesc(req));
        o.addProperty("state", stateDesc(req));
        o.addProperty("district", distDesc(req));
        o.addProperty("ps", psDesc(req));
        o.addProperty("pscode", Store.str(req, "psCode"));
        o.addProperty("ioName", Store.str(req, "ioName"));
        o.addProperty("complainantName", Store.str(req, "complainant"));
        o.addProperty("subject", Store.str(req, "subject") == null ? "" : Store.str(req, "subject"));
        o.addProperty("actSection", actSection(req));
        boolean fir = !blank(Store.str(req, "firNo"));
        o.addProperty("firNum", fir ? Store.str(req, "firNo") : null);
        o.addProperty("firYear", fir ? year(Store.str(req, "firDate")) : null);
        o.addProperty("diaryno", Store.str(req, "diaryNo"));
        o.addProperty("diaryyear", year(Store.str(req, "diaryDate")));
        marked(o, by, to, Store.str(m, "markedToName"));
        o.addProperty("enteredon", storeTime(Store.str(m, "enteredOn")).format(APP_TIME));
        o.addProperty("offremarks", Store.str(m, "remarks"));
        o.addProperty("remarks", Store.str(m, "remarks"));
        o.addProperty("briefFacts", Store.str(m, "briefFacts"));
        o.addProperty("status", Store.str(m, "status"));
        o.addProperty("statusDesc", Store.str(m, "status"));
        JsonArray docs = new JsonArray();
        for (JsonObject d : Store.where(DOC, "movementRowseq", Store.str(m, "rowseq"))) {
            JsonObject x = new JsonObject();
            x.addProperty("rowseq", Store.str(d, "rowseq"));
            x.addProperty("docOrgName", Store.str(d, "docOrgName"));
            x.addProperty("docType", Store.str(d, "docType"));
            x.addProperty("docSize", String.valueOf(content(d).length));
            x.addProperty("docUrl", "download/" + Store.str(d, "rowseq"));
            docs.add(x);
        }
        o.add("docs", docs);
        return o;
    }

    /** Who a record went from and to, under trackEntry's names; with no officer to, the office's name (toName). */
    static void marked(JsonObject o, String by, String to, String toName) {
        o.addProperty("markedBy", officerLabel(by));
        o.addProperty("markedTo", to == null ? toName : officerLabel(to));
        o.addProperty("markedName", to);
        o.addProperty("nameOfDeptMarkedby", deptName(by));
        o.addProperty("nameOfDeptmaredto", to == null ? toName : deptName(to));
    }

    /** The court case's fields (CaseRoutes.caseFields) and its transfer from -> to on its date, under the names of trackEntry. */
    static JsonObject transferEntry(JsonObject t) {
        JsonObject c = CaseRoutes.caseByCnr(Store.str(t, "cnrNum"));
        JsonObject court = CaseRoutes.courtOfCase(c);
        JsonObject fir = DutrRoutes.fir(Store.str(c, "firNo"), Store.str(c, "firYear"), Store.str(c, "psCode"));
        String by = Store.str(t, "fromUserId");
        String to = Store.str(t, "toUserId");
        JsonObject o = CaseRoutes.caseFields(c, court);
        o.addProperty("eprocid", Store.str(t, "eprocid"));
        o.addProperty("rowseq", Store.str(t, "rowSeq"));
        o.addProperty("caseTypeDesc", Store.str(c, "caseType"));
        o.addProperty("state", stateDesc(court));
        o.addProperty("district", distDesc(court));
        o.addProperty("ps", psDesc(c));
        o.addProperty("pscode", Store.str(c, "psCode"));
        o.addProperty("ioName", Store.str(fir, "ioName"));
        o.addProperty("complainantName", Store.str(fir, "complainant"));
        o.addProperty("subject", Store.str(c, "petitioner") + " Vs " + Store.str(c, "respondent"));
        o.addProperty("actSection", Store.str(c, "actName") + " " + Store.str(c, "sections"));
        o.addProperty("firNum", Store.str(c, "firNo"));
        o.addProperty("firYear", Store.str(c, "firYear"));
        o.addProperty("diaryno", (String) null);
        o.addProperty("diaryyear", (String) null);
        marked(o, by, to, null);
        o.addProperty("enteredon", Store.dmy(Store.str(t, "transferDate")));
        o.add("docs", new JsonArray());
        return o;
    }

    /** Body E(rowseq of a document); the stored bytes, not encrypted. Only for users of the request. */
    Reply download(Req q) {
        Sessions.Session s = q.session();
        normalize();
        JsonObject d = Store.find(DOC, "rowseq", q.plain().trim());
        JsonObject req = d == null ? null : Store.find(REQ, "eprocid", Store.str(d, "eprocid"));
        if (req == null || !involved(req, movements(Store.str(req, "eprocid")), s.userId)) {
            throw Reply.fail(404, "Document not found");
        }
        return Reply.bytes(content(d), mimeType(Store.str(d, "docType")));
    }

    /**
     * RereplyParams {remarks, facts, userName, markedTo (own id), toOfficer (officer id or null for
     * State Police), eprocid, roleId, stateDesc, userId, createdBy, row_seq?, caseDocsList?} ->
     * E({msg}); "success" adds a movement from the user and changes the request's holder/status:
     * rereply and reassign pass it to the officer (pending), complete forwards it to the officer
     * (or back to the requesting police) and completes it, police replies to the requesting police
     * user and completes it.
     */
    Reply reply(Req q, String kind) {
        Sessions.Session s = q.session();
        normalize();
        JsonObject b = q.json();
        if (!s.userId.equals(Store.str(b, "userId"))) {
            return msg("User id does not match the session");
        }
        JsonObject req = Store.find(REQ, "eprocid", Store.str(b, "eprocid"));
        String problem = heldBy(req, s.userId, kind.equals("rereply") ? null : Store.str(b, "row_seq"));
        if (problem != null) {
            return msg(problem);
        }
        if (kind.equals("rereply") && Store.str(b, "markedTo") != null && !s.userId.equals(Store.str(b, "markedTo"))) {
            return msg("User id does not match the session");
        }
        String remarks = Store.str(b, "remarks");
        if (blank(remarks)) {
            return msg("Enter remarks");
        }
        String target = Store.str(b, "toOfficer");
        String targetName = null;
        String status = "pending";
        switch (kind) {
            case "rereply":
            case "reassign":
                problem = officerProblem(target, s.userId, kind.equals("reassign"));
                break;
            case "complete":
                status = "completed";
                if (target == null) {
                    target = requestingPolice(req);
                    targetName = target == null ? "State Police" : null;
                } else {
                    problem = officerProblem(target, s.userId, false);
                }
                break;
            default:
                status = "completed";
                target = requestingPolice(req);
                targetName = target == null ? "State Police" : null;
        }
        if (problem != null) {
            return msg(problem);
        }
        List<JsonObject> docs = new ArrayList<>();
        problem = readDocs(b, req, s.userId, docs);
        if (problem != null) {
            return msg(problem);
        }
        JsonObject m = addMovement(req, s.userId, target, targetName, remarks, Store.str(b, "facts"), status, kind);
        for (JsonObject d : docs) {
            d.addProperty("movementRowseq", Store.str(m, "rowseq"));
            Store.table(DOC).add(d);
        }
        return msg("success");
    }

    /**
     * The forward action of the inbox: E({eprocid, markedTo (officer id), toOfficer (name),
     * designation, remarks, userId, createdBy, roleId, stateCode, client_ip, row_seq}) -> E({msg});
     * "success" passes the request held by the user to the officer (pending).
     */
    Reply assign(Req q) {
        Sessions.Session s = q.session();
        normalize();
        JsonObject b = q.json();
        if (!s.userId.equals(Store.str(b, "userId"))) {
            return msg("User id does not match the session");
        }
        JsonObject req = Store.find(REQ, "eprocid", Store.str(b, "eprocid"));
        String problem = heldBy(req, s.userId, Store.str(b, "row_seq"));
        if (problem == null) {
            problem = officerProblem(Store.str(b, "markedTo"), s.userId, true);
        }
        if (problem == null && blank(Store.str(b, "remarks"))) {
            problem = "Enter remarks";
        }
        if (problem != null) {
            return msg(problem);
        }
        addMovement(req, s.userId, Store.str(b, "markedTo"), null, Store.str(b, "remarks"), null, "pending", "assign");
        return msg("success");
    }

    /** Why the user cannot act on the request now (null: they can): it must be held by them, and row_seq (if sent) must be its last movement. */
    static String heldBy(JsonObject req, String userId, String rowSeq) {
        if (req == null) {
            return "No such case";
        }
        List<JsonObject> moves = movements(Store.str(req, "eprocid"));
        if ("draft".equals(Store.str(req, "status")) || moves.isEmpty()) {
            return "This case has not been forwarded yet";
        }
        JsonObject last = moves.get(moves.size() - 1);
        if (!userId.equals(Store.str(last, "markedTo"))) {
            return "This case is not pending with you";
        }
        if (!blank(rowSeq) && !"0".equals(rowSeq) && !rowSeq.equals(Store.str(last, "rowseq"))) {
            return "This case has already been acted upon";
        }
        return null;
    }

    /** Why the officer cannot receive a case from the user (null: they can); internal = only within the prosecution. */
    static String officerProblem(String officer, String userId, boolean internal) {
        if (blank(officer)) {
            return "Select Officer";
        }
        JsonObject u = Store.user(officer);
        if (u == null || !"Y".equals(Store.str(u, "activeStatus"))) {
            return "Officer not found";
        }
        if (officer.equals(userId)) {
            return "A case cannot be marked to yourself";
        }
        if (internal && isPolice(officer)) {
            return "The officer is not in the prosecution department";
        }
        return null;
    }

    /** Reads caseDocsList [{docContent (Base64), doc_org_name, doc_type, ...}] into new document rows; the problem or null. */
    static String readDocs(JsonObject b, JsonObject req, String userId, List<JsonObject> out) {
        JsonElement list = b.get("caseDocsList");
        if (list == null || !list.isJsonArray()) {
            return null;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                return "Bad document";
            }
            JsonObject d = e.getAsJsonObject();
            String name = blank(Store.str(d, "doc_org_name")) ? "document" : Store.str(d, "doc_org_name");
            String problem = checkContent(Store.str(d, "docContent"), name);
            if (problem != null) {
                return problem;
            }
            out.add(newDoc(req, userId, name, Store.str(d, "doc_type"), Store.str(d, "docContent")));
        }
        return null;
    }

    static JsonObject addMovement(JsonObject req, String by, String to, String toName, String remarks, String facts, String status, String action) {
        JsonObject m = new JsonObject();
        m.addProperty("rowseq", Store.nextId(MOV, "rowseq"));
        m.addProperty("eprocid", Store.str(req, "eprocid"));
        m.addProperty("markedBy", by);
        m.addProperty("markedTo", to);
        if (toName != null) {
            m.addProperty("markedToName", toName);
        }
        m.addProperty("action", action);
        m.addProperty("remarks", remarks);
        m.addProperty("briefFacts", facts);
        m.addProperty("status", status.equals("completed") ? "Completed" : "Pending");
        m.addProperty("enteredOn", LocalDateTime.now().format(STORE_TIME));
        Store.table(MOV).add(m);
        req.addProperty("status", status);
        return m;
    }

    /** The police user who asked for the opinion (the first police user in the history, or the creator), or null. */
    static String requestingPolice(JsonObject req) {
        if (isPolice(Store.str(req, "createdBy"))) {
            return Store.str(req, "createdBy");
        }
        for (JsonObject m : movements(Store.str(req, "eprocid"))) {
            if (isPolice(Store.str(m, "markedBy"))) {
                return Store.str(m, "markedBy");
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ pickers

    /** Body E(userId); the internal (N) or external (Y) departments of the user's state: [{deprtmentId, deprtmentDesc}]. */
    Reply departments(Req q, String external) {
        q.session();
        JsonObject u = Store.user(q.plain().trim());
        if (u == null) {
            throw Reply.fail(400, "Bad Input!!!");
        }
        String state = officeState(Store.str(u, "userId"));
        JsonArray a = new JsonArray();
        for (JsonObject d : Store.where("departments", "stateCd", state)) {
            if (external.equals(Store.str(d, "external"))) {
                JsonObject x = new JsonObject();
                x.addProperty("deprtmentId", Store.str(d, "deprtmentId"));
                x.addProperty("deprtmentDesc", Store.str(d, "deprtmentDesc"));
                a.add(x);
            }
        }
        return Reply.enc(a);
    }

    /** E({deptId, stateCode, roleId}) -> [{designationId, designationDesc, deptid}] of the department (in that state). */
    Reply designations(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonObject dept = dept(Store.str(b, "deptId"), Store.str(b, "stateCode"));
        JsonArray a = new JsonArray();
        if (dept != null) {
            for (JsonObject d : Store.where("designations", "deptId", Store.str(dept, "deprtmentId"))) {
                JsonObject x = new JsonObject();
                x.addProperty("designationId", Integer.parseInt(Store.str(d, "designationId")));
                x.addProperty("designationDesc", Store.str(d, "designationDesc"));
                x.addProperty("deptid", Store.str(d, "deptId"));
                a.add(x);
            }
        }
        return Reply.enc(a);
    }

    /** Body E(stateCode) -> {districtFlag, divisionFlag, talukaFlag} of the state. */
    Reply stateOrg(Req q) {
        q.session();
        JsonObject st = Store.find("states", "stateCd", q.plain().trim());
        if (st == null) {
            throw Reply.fail(400, "Bad Input!!!");
        }
        JsonObject o = new JsonObject();
        for (String f : new String[] {"districtFlag", "divisionFlag", "talukaFlag"}) {
            o.addProperty(f, Store.str(st, f));
        }
        return Reply.enc(o);
    }

    /** Body E(stateCode) -> [{divisionCd, divisionDesc}]. */
    Reply divisions(Req q) {
        q.session();
        JsonArray a = new JsonArray();
        for (JsonObject d : Store.where("divisions", "stateCd", q.plain().trim())) {
            a.add(pick(d, "divisionCd", "divisionDesc"));
        }
        return Reply.enc(a);
    }

    /** E({stateCode, divisionCd}) -> [{distCode, distDesc}] of the division. */
    Reply districtsByDivision(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonArray a = new JsonArray();
        for (JsonObject d : Store.where("districts", "divisionCd", Store.str(b, "divisionCd"))) {
            if (Store.str(d, "stateCd").equals(Store.str(b, "stateCode"))) {
                a.add(pick(d, "distCode", "distDesc"));
            }
        }
        return Reply.enc(a);
    }

    /** Body E(stateCode) -> [{distCode, distDesc}]. */
    Reply districtsByState(Req q) {
        q.session();
        JsonArray a = new JsonArray();
        for (JsonObject d : Store.where("districts", "stateCd", q.plain().trim())) {
            a.add(pick(d, "distCode", "distDesc"));
        }
        return Reply.enc(a);
    }

    /** E({stateCode, distictcd?}) -> [{talukaCd, talukaDesc}] of the state or the district. */
    Reply talukas(Req q) {
        q.session();
        JsonObject b = q.json();
        String dist = Store.str(b, "distictcd");
        JsonArray a = new JsonArray();
        for (JsonObject t : Store.where("talukas", "stateCd", Store.str(b, "stateCode"))) {
            if (blank(dist) || dist.equals(Store.str(t, "distCode"))) {
                a.add(pick(t, "talukaCd", "talukaDesc"));
            }
        }
        return Reply.enc(a);
    }

    /**
     * E({stateCode, division?, taluka?, distictcd?, designation_code?}) -> [{officeId, officeTitle}]:
     * offices of the state in that area with an active officer of that designation.
     */
    Reply offices(Req q) {
        q.session();
        JsonObject b = q.json();
        JsonArray a = new JsonArray();
        for (JsonObject o : Store.where("offices", "stateCd", Store.str(b, "stateCode"))) {
            if (!inArea(o, b)) {
                continue;
            }
            String desig = Store.str(b, "designation_code");
            boolean staffed = blank(desig) || "null".equals(desig);
            for (JsonObject u : Store.where("users", "officeId", Store.str(o, "officeId"))) {
                staffed |= "Y".equals(Store.str(u, "activeStatus")) && Store.str(u, "designationId").equals(desig);
            }
            if (staffed) {
                a.add(pick(o, "officeId", "officeTitle"));
            }
        }
        return Reply.enc(a);
    }

    /**
     * E({stateCode, designation_code, dept_id?, userId, division?, taluka?, distictcd?, officeid?,
     * frdtype?}) -> [{userId, userName}]: active officers of that designation in the state (and
     * department, area, office), the asking user left out.
     */
    Reply officers(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        String state = Store.str(b, "stateCode");
        JsonObject dept = blank(Store.str(b, "dept_id")) ? null : dept(Store.str(b, "dept_id"), state);
        String officeId = Store.str(b, "officeid");
        JsonArray a = new JsonArray();
        for (JsonObject u : Store.where("users", "designationId", Store.str(b, "designation_code"))) {
            JsonObject o = Store.find("offices", "officeId", Store.str(u, "officeId"));
            if (o == null || !"Y".equals(Store.str(u, "activeStatus")) || Store.str(u, "userId").equals(s.userId)
                    || !Store.str(o, "stateCd").equals(state) || !inArea(o, b)
                    || dept != null && !Store.str(o, "deptId").equals(Store.str(dept, "deprtmentId"))
                    || !blank(officeId) && !"0".equals(officeId) && !officeId.equals(Store.str(o, "officeId"))) {
                continue;
            }
            a.add(pick(u, "userId", "userName"));
        }
        return Reply.enc(a);
    }

    /** Whether the office lies in the division / district / taluka the body names (absent, "0" or "null": any). */
    static boolean inArea(JsonObject office, JsonObject b) {
        return matches(Store.str(b, "division"), Store.str(office, "divisionCd"))
                && matches(Store.str(b, "distictcd"), Store.str(office, "distCode"))
                && matches(Store.str(b, "taluka"), Store.str(office, "talukaCd"));
    }

    static boolean matches(String wanted, String value) {
        return blank(wanted) || "0".equals(wanted) || "null".equalsIgnoreCase(wanted) || wanted.equals(value);
    }

    /** The department of that id, or the department of the same name in the given state (the app asks for "1" everywhere). */
    static JsonObject dept(String deptId, String stateCode) {
        JsonObject d = Store.find("departments", "deprtmentId", deptId);
        if (d == null || blank(stateCode) || stateCode.equals(Store.str(d, "stateCd"))) {
            return d;
        }
        for (JsonObject x : Store.where("departments", "stateCd", stateCode)) {
            if (Store.str(x, "deprtmentDesc").equals(Store.str(d, "deprtmentDesc"))) {
                return x;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ manual case entry

    /** E({userId, stateCode}) -> [{caseTypeId, caseTypeDesc}]. */
    Reply caseTypes(Req q) {
        q.session();
        JsonArray a = new JsonArray();
        for (JsonObject t : Store.table(CASE_TYPES)) {
            JsonObject x = new JsonObject();
            x.addProperty("caseTypeId", Integer.parseInt(Store.str(t, "caseTypeId")));
            x.addProperty("caseTypeDesc", Store.str(t, "caseTypeDesc"));
            a.add(x);
        }
        return Reply.enc(a);
    }

    /** E({userId, stateCode}) -> [{designationId, designationDesc}]: police designations of the state. */
    Reply ioDesignations(Req q) {
        q.session();
        String state = Store.str(q.json(), "stateCode");
        JsonArray a = new JsonArray();
        for (JsonObject d : Store.where("designations", "roleId", "7")) {
            if (state == null || state.equals(Store.str(Store.find("departments", "deprtmentId", Store.str(d, "deptId")), "stateCd"))) {
                JsonObject x = new JsonObject();
                x.addProperty("designationId", Integer.parseInt(Store.str(d, "designationId")));
                x.addProperty("designationDesc", Store.str(d, "designationDesc"));
                a.add(x);
            }
        }
        return Reply.enc(a);
    }

    /** Body E(userId) -> [{distCode, distDesc}]: the district of the user's office and of their police stations. */
    Reply assignedDistricts(Req q) {
        Sessions.Session s = q.session();
        if (!s.userId.equals(q.plain().trim())) {
            throw Reply.fail(403, "User id does not match the session");
        }
        JsonArray a = new JsonArray();
        for (String code : assignedDistrictCodes(s.userId)) {
            a.add(pick(Store.find("districts", "distCode", code), "distCode", "distDesc"));
        }
        return Reply.enc(a);
    }

    /** E({userId, distictcd}) -> [{psCode (number), psDesc}] of an assigned district. */
    Reply assignedStations(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        String dist = Store.str(b, "distictcd");
        JsonArray a = new JsonArray();
        if (assignedDistrictCodes(s.userId).contains(dist)) {
            for (JsonObject p : Store.where("policeStations", "distCode", dist)) {
                JsonObject x = new JsonObject();
                x.addProperty("psCode", Integer.parseInt(Store.str(p, "psCode")));
                x.addProperty("psDesc", Store.str(p, "psDesc"));
                a.add(x);
            }
        }
        return Reply.enc(a);
    }

    static Set<String> assignedDistrictCodes(String userId) {
        Set<String> codes = new LinkedHashSet<>();
        JsonObject u = Store.user(userId);
        JsonObject office = Store.find("offices", "officeId", Store.str(u, "officeId"));
        if (Store.str(office, "distCode") != null) {
            codes.add(Store.str(office, "distCode"));
        }
        JsonElement ps = u == null ? null : u.get("policeStations");
        if (ps != null && ps.isJsonArray()) {
            for (JsonElement e : ps.getAsJsonArray()) {
                String d = Store.str(Store.find("policeStations", "psCode", e.getAsString()), "distCode");
                if (d != null) {
                    codes.add(d);
                }
            }
        }
        return codes;
    }

    /**
     * E({userId, districtCd, policeCd, fir_num, firregdate (dd-MM-yyyy), eprocid?}) -> E({msg}):
     * "success" when no other request holds this FIR number and year of that police station.
     */
    Reply duplicateFir(Req q) {
        q.session();
        normalize();
        JsonObject b = q.json();
        String problem = firProblem(Store.str(b, "policeCd"), Store.str(b, "fir_num"), Store.str(b, "firregdate"), Store.str(b, "eprocid"));
        return msg(problem == null ? "success" : problem);
    }

    static String firProblem(String psCode, String firNo, String firDate, String except) {
        LocalDate date = Store.date(firDate);
        if (blank(firNo) || date == null) {
            return "Enter the FIR number and date";
        }
        if (date.isAfter(LocalDate.now())) {
            return "FIR date cannot be in the future";
        }
        for (JsonObject r : Store.where(REQ, "psCode", psCode)) {
            if (!Store.str(r, "eprocid").equals(except) && firKey(firNo).equals(firKey(Store.str(r, "firNo")))
                    && String.valueOf(date.getYear()).equals(year(Store.str(r, "firDate")))) {
                return "FIR " + firNo.trim() + "/" + date.getYear() + " of " + psDesc(r) + " is already entered under "
                        + Store.str(r, "eprocid");
            }
        }
        return null;
    }

    /**
     * The case entry form as a draft: E({eprocid?, legal_opin_mode, districtCd, districtDesc,
     * policeCd, psDesc, caseTypeId, caseTypeDesc, fir_num, firregdate, dairyNo, dairyDate, ioName,
     * designation?, designationDesc?, complainantName, subject, briefFacts, remarks, stateCd,
     * userId, createdBy, client_ip}) -> E({msg, eprocid}). With an eprocid the user's draft is updated.
     */
    Reply saveManualCase(Req q) {
        Sessions.Session s = q.session();
        normalize();
        JsonObject b = q.json();
        if (!s.userId.equals(Store.str(b, "userId"))) {
            return msg("User id does not match the session");
        }
        String mode = Store.str(b, "legal_opin_mode");
        String dist = Store.str(b, "districtCd");
        JsonObject ps = Store.find("policeStations", "psCode", Store.str(b, "policeCd"));
        JsonObject type = Store.find(CASE_TYPES, "caseTypeId", Store.str(b, "caseTypeId"));
        String problem = null;
        if (!"legal".equals(mode) && !"charge".equals(mode)) {
            problem = "Select Entry Type";
        } else if (!assignedDistrictCodes(s.userId).contains(dist)) {
            problem = "Select District";
        } else if (ps == null || !dist.equals(Store.str(ps, "distCode"))) {
            problem = "Select Police Station";
        } else if (type == null) {
            problem = "Select Case Type";
        } else if (blank(Store.str(b, "subject"))) {
            problem = "Enter Subject";
        } else if (!blank(Store.str(b, "dairyDate")) && Store.date(Store.str(b, "dairyDate")) == null) {
            problem = "Bad diary date";
        } else {
            problem = firProblem(Store.str(b, "policeCd"), Store.str(b, "fir_num"), Store.str(b, "firregdate"), Store.str(b, "eprocid"));
        }
        JsonObject req = null;
        if (problem == null && !blank(Store.str(b, "eprocid"))) {
            req = Store.find(REQ, "eprocid", Store.str(b, "eprocid"));
            if (!ownDraft(req, s.userId)) {
                problem = "Only your own draft can be changed";
            } else if (!mode.equals(Store.str(req, "mode"))) {
                problem = "The entry type of a draft cannot be changed";
            }
        }
        if (problem != null) {
            return msg(problem);
        }
        if (req == null) {
            req = new JsonObject();
            req.addProperty("eprocid", newEprocId(mode, officeState(s.userId)));
            req.addProperty("mode", mode);
            req.addProperty("status", "draft");
            req.addProperty("createdBy", s.userId);
            req.addProperty("createdOn", LocalDateTime.now().format(STORE_TIME));
            Store.table(REQ).add(req);
        }
        req.addProperty("stateCd", Store.str(ps, "stateCd"));
        req.addProperty("distCode", dist);
        req.addProperty("psCode", Integer.parseInt(Store.str(ps, "psCode")));
        req.addProperty("caseTypeId", Integer.parseInt(Store.str(type, "caseTypeId")));
        req.addProperty("firNo", Store.str(b, "fir_num").trim());
        req.addProperty("firDate", Store.date(Store.str(b, "firregdate")).toString());
        req.addProperty("diaryNo", blankToNull(Store.str(b, "dairyNo")));
        req.addProperty("diaryDate", blank(Store.str(b, "dairyDate")) ? null : Store.date(Store.str(b, "dairyDate")).toString());
        req.addProperty("ioName", blankToNull(Store.str(b, "ioName")));
        req.addProperty("ioDesignation", Store.str(b, "designation") == null ? null : intOr(Store.str(b, "designation"), 0));
        req.addProperty("complainant", blankToNull(Store.str(b, "complainantName")));
        req.addProperty("subject", Store.str(b, "subject").trim());
        req.addProperty("briefFacts", blankToNull(Store.str(b, "briefFacts")));
        req.addProperty("remarks", blankToNull(Store.str(b, "remarks")));
        JsonObject o = new JsonObject();
        o.addProperty("msg", "success");
        o.addProperty("eprocid", Store.str(req, "eprocid"));
        return Reply.enc(o);
    }

    /** ManualCaseDocuments {docContent, doc_org_name, doc_type, doc_size, createdBy, eprocid, ...} -> E({msg, doc_id}) for the user's draft. */
    Reply uploadDoc(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        JsonObject req = Store.find(REQ, "eprocid", Store.str(b, "eprocid"));
        if (!ownDraft(req, s.userId)) {
            return msg("Documents can be added only to your own draft");
        }
        if (Store.where(DOC, "eprocid", Store.str(req, "eprocid")).size() >= 10) {
            return msg("Only 10 file(s) are allowed");
        }
        String name = blank(Store.str(b, "doc_org_name")) ? "document" : Store.str(b, "doc_org_name");
        String problem = checkContent(Store.str(b, "docContent"), name);
        if (problem != null) {
            return msg(problem);
        }
        JsonObject d = newDoc(req, s.userId, name, Store.str(b, "doc_type"), Store.str(b, "docContent"));
        Store.table(DOC).add(d);
        JsonObject o = new JsonObject();
        o.addProperty("msg", "success");
        o.addProperty("doc_id", Integer.parseInt(Store.str(d, "rowseq")));
        return Reply.enc(o);
    }

    /** E({doc_id, eprocid, userId}) -> E({msg}); removes a document of the user's draft. */
    Reply deleteDoc(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        JsonObject d = Store.find(DOC, "rowseq", Store.str(b, "doc_id"));
        if (d == null || !Store.str(d, "eprocid").equals(Store.str(b, "eprocid"))) {
            return msg("Document not found");
        }
        if (!ownDraft(Store.find(REQ, "eprocid", Store.str(d, "eprocid")), s.userId)) {
            return msg("Documents can be removed only from your own draft");
        }
        Store.table(DOC).remove(d);
        return msg("success");
    }

    /**
     * E({casetype, optradio: "1", distcode?, pscode?, from?, to?, pagelength (page number),
     * userId, eprocid?}) -> E({iTotalDisplayRecords, aaData: [LegalOpinionRequest + docs]}): the
     * user's drafts of that type (or the one asked for by eprocid), newest first, 10 a page.
     */
    Reply drafts(Req q) {
        Sessions.Session s = q.session();
        normalize();
        JsonObject b = q.json();
        String userId = listUser(s, b);
        String mode = Store.str(b, "casetype");
        String one = Store.str(b, "eprocid");
        LocalDate from = Store.date(Store.str(b, "from"));
        LocalDate to = Store.date(Store.str(b, "to"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : Store.table(REQ)) {
            if (userId == null || !ownDraft(r, userId) || !Store.str(r, "mode").equals(mode)) {
                continue;
            }
            if (!blank(one)) {
                if (one.equals(Store.str(r, "eprocid"))) {
                    rows.add(r);
                }
                continue;
            }
            LocalDate created = storeTime(Store.str(r, "createdOn")).toLocalDate();
            if (matches(Store.str(b, "distcode"), Store.str(r, "distCode")) && matches(Store.str(b, "pscode"), Store.str(r, "psCode"))
                    && (from == null || !created.isBefore(from)) && (to == null || !created.isAfter(to))) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createdOn")).reversed());
        int p = Math.max(1, intOr(Store.str(b, "pagelength"), 1));
        int first = Math.min(rows.size(), (p - 1) * PAGE);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows.subList(first, Math.min(rows.size(), first + PAGE))) {
            a.add(draftRow(r));
        }
        JsonObject o = new JsonObject();
        o.addProperty("iTotalRecords", rows.size());
        o.addProperty("iTotalDisplayRecords", rows.size());
        o.add("aaData", a);
        return Reply.enc(o);
    }

    /** A draft as the app's LegalOpinionRequest reads it, with its documents. */
    static JsonObject draftRow(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("eprocid", Store.str(r, "eprocid"));
        o.addProperty("legal_opin_mode", Store.str(r, "mode"));
        o.addProperty("status", Store.str(r, "status"));
        o.addProperty("stateCd", intOr(Store.str(r, "stateCd"), 0));
        o.addProperty("stateDesc", stateDesc(r));
        o.addProperty("districtCd", intOr(Store.str(r, "distCode"), 0));
        o.addProperty("districtDesc", distDesc(r));
        o.addProperty("policeCd", intOr(Store.str(r, "psCode"), 0));
        o.addProperty("psDesc", psDesc(r));
        o.addProperty("caseTypeId", intOr(Store.str(r, "caseTypeId"), 0));
        o.addProperty("caseTypeDesc", caseTypeDesc(r));
        o.addProperty("fir_num", Store.str(r, "firNo"));
        o.addProperty("firregdate", Store.dmy(Store.str(r, "firDate")));
        o.addProperty("dairyNo", Store.str(r, "diaryNo"));
        o.addProperty("dairyDate", Store.dmy(Store.str(r, "diaryDate")));
        o.addProperty("ioName", Store.str(r, "ioName"));
        if (Store.str(r, "ioDesignation") != null) {
            o.addProperty("designation", intOr(Store.str(r, "ioDesignation"), 0));
            o.addProperty("designationDesc", Store.str(Store.find("designations", "designationId", Store.str(r, "ioDesignation")), "designationDesc"));
        }
        o.addProperty("complainantName", Store.str(r, "complainant"));
        o.addProperty("subject", Store.str(r, "subject"));
        o.addProperty("briefFacts", Store.str(r, "briefFacts"));
        o.addProperty("remarks", Store.str(r, "remarks"));
        o.addProperty("createdBy", Store.str(r, "createdBy"));
        o.addProperty("recordCreatedon", storeTime(Store.str(r, "createdOn")).format(APP_TIME));
        JsonArray docs = new JsonArray();
        for (JsonObject d : Store.where(DOC, "eprocid", Store.str(r, "eprocid"))) {
            JsonObject x = new JsonObject();
            x.addProperty("doc_id", Integer.parseInt(Store.str(d, "rowseq")));
            x.addProperty("doc_org_name", Store.str(d, "docOrgName"));
            x.addProperty("doc_type", Store.str(d, "docType"));
            x.addProperty("doc_size", content(d).length);
            x.addProperty("eprocid", Store.str(r, "eprocid"));
            docs.add(x);
        }
        o.add("docs", docs);
        return o;
    }

    /** E({eprocid, userId}) -> E({msg}); removes the user's draft and its documents. */
    Reply deleteDraft(Req q) {
        Sessions.Session s = q.session();
        JsonObject b = q.json();
        JsonObject req = Store.find(REQ, "eprocid", Store.str(b, "eprocid"));
        if (!s.userId.equals(Store.str(b, "userId")) || !ownDraft(req, s.userId)) {
            return msg("Only your own draft can be deleted");
        }
        Store.table(REQ).remove(req);
        Store.table(DOC).removeIf(d -> Store.str(req, "eprocid").equals(Store.str(d, "eprocid")));
        return msg("Draft " + Store.str(req, "eprocid") + " deleted successfully");
    }

    /**
     * A draft forwarded from the draft list: E({eprocid, markedTo (officer id), toOfficer (name),
     * designation, remarks, userId, createdBy, roleId, stateCode, client_ip, legal_opin_mode}) ->
     * E({msg}); "success" makes the draft a pending request held by the officer, with the draft's
     * documents on its first movement.
     */
    Reply forwardDraft(Req q) {
        Sessions.Session s = q.session();
        normalize();
        JsonObject b = q.json();
        JsonObject req = Store.find(REQ, "eprocid", Store.str(b, "eprocid"));
        String problem = null;
        if (!s.userId.equals(Store.str(b, "userId")) || !ownDraft(req, s.userId)) {
            problem = "Only your own draft can be forwarded";
        } else {
            problem = officerProblem(Store.str(b, "markedTo"), s.userId, true);
        }
        if (problem == null && blank(Store.str(b, "remarks"))) {
            problem = "Enter remarks";
        }
        if (problem != null) {
            return msg(problem);
        }
        JsonObject m = addMovement(req, s.userId, Store.str(b, "markedTo"), null, Store.str(b, "remarks"), Store.str(req, "briefFacts"), "pending", "forward");
        for (JsonObject d : Store.where(DOC, "eprocid", Store.str(req, "eprocid"))) {
            if (Store.str(d, "movementRowseq") == null) {
                d.addProperty("movementRowseq", Store.str(m, "rowseq"));
            }
        }
        return msg("success");
    }

    static boolean ownDraft(JsonObject req, String userId) {
        return req != null && "draft".equals(Store.str(req, "status")) && userId.equals(Store.str(req, "createdBy"));
    }

    /** The next eproc id of a type and state: LO-30-2026-0006 (legal) or DC-30-2026-0003 (charge). */
    static String newEprocId(String mode, String stateCd) {
        String prefix = ("legal".equals(mode) ? "LO-" : "DC-") + stateCd + "-" + LocalDate.now().getYear() + "-";
        int max = 0;
        for (JsonObject r : Store.table(REQ)) {
            String id = Store.str(r, "eprocid");
            if (id.startsWith(prefix)) {
                max = Math.max(max, intOr(id.substring(prefix.length()), 0));
            }
        }
        return prefix + String.format("%04d", max + 1);
    }

    // ------------------------------------------------------------------ helpers

    /** Seed rows with daysAgo get real dates (today minus that many days; movements ordered by rowseq within a day), once. */
    static void normalize() {
        for (JsonObject o : Store.table(REQ)) {
            if (o.has("daysAgo")) {
                o.addProperty("createdOn", LocalDate.now().minusDays(o.get("daysAgo").getAsLong()).atTime(9, 0).format(STORE_TIME));
                o.remove("daysAgo");
            }
        }
        for (JsonObject o : Store.table(MOV)) {
            if (o.has("daysAgo")) {
                o.addProperty("enteredOn", LocalDate.now().minusDays(o.get("daysAgo").getAsLong()).atTime(10, 0)
                        .plusMinutes(o.get("rowseq").getAsInt() % 420).format(STORE_TIME));
                o.remove("daysAgo");
            }
        }
    }

    /** The movements of a request, oldest first. */
    static List<JsonObject> movements(String eprocid) {
        List<JsonObject> l = Store.where(MOV, "eprocid", eprocid);
        l.sort(Comparator.comparingInt(m -> Integer.parseInt(Store.str(m, "rowseq"))));
        return l;
    }

    static boolean involved(JsonObject req, List<JsonObject> moves, String userId) {
        if (userId.equals(Store.str(req, "createdBy"))) {
            return true;
        }
        for (JsonObject m : moves) {
            if (userId.equals(Store.str(m, "markedBy")) || userId.equals(Store.str(m, "markedTo"))) {
                return true;
            }
        }
        return false;
    }

    static boolean isPolice(String userId) {
        return "7".equals(Store.str(Store.user(userId), "roleId"));
    }

    static String userName(String userId) {
        return Store.str(Store.user(userId), "userName");
    }

    /** "Anita Kamat (Public Prosecutor)". */
    static String officerLabel(String userId) {
        JsonObject u = Store.user(userId);
        if (u == null) {
            return null;
        }
        String desig = Store.str(Store.find("designations", "designationId", Store.str(u, "designationId")), "designationDesc");
        return Store.str(u, "userName") + (desig == null ? "" : " (" + desig + ")");
    }

    static String deptName(String userId) {
        JsonObject office = Store.find("offices", "officeId", Store.str(Store.user(userId), "officeId"));
        return Store.str(Store.find("departments", "deprtmentId", Store.str(office, "deptId")), "deprtmentDesc");
    }

    static String officeState(String userId) {
        return Store.str(Store.find("offices", "officeId", Store.str(Store.user(userId), "officeId")), "stateCd");
    }

    /** The name of the state of a record that holds a stateCd. */
    static String stateDesc(JsonObject o) {
        return Store.str(Store.find("states", "stateCd", Store.str(o, "stateCd")), "stateDesc");
    }

    /** The name of the district of a record that holds a distCode. */
    static String distDesc(JsonObject o) {
        return Store.str(Store.find("districts", "distCode", Store.str(o, "distCode")), "distDesc");
    }

    static String psDesc(JsonObject req) {
        return Store.str(Store.find("policeStations", "psCode", Store.str(req, "psCode")), "psDesc");
    }

    static String caseTypeDesc(JsonObject req) {
        return Store.str(Store.find(CASE_TYPES, "caseTypeId", Store.str(req, "caseTypeId")), "caseTypeDesc");
    }

    /** The act and sections of the request's FIR (firs table), or null. */
    static String actSection(JsonObject req) {
        if (blank(Store.str(req, "firNo"))) {
            return null;
        }
        for (JsonObject f : Store.where("firs", "psCode", Store.str(req, "psCode"))) {
            if (firKey(Store.str(f, "firNo")).equals(firKey(Store.str(req, "firNo")))
                    && Store.str(f, "firYear").equals(year(Store.str(req, "firDate")))) {
                return Store.str(f, "actSection");
            }
        }
        return null;
    }

    static JsonObject newDoc(JsonObject req, String userId, String name, String type, String base64) {
        JsonObject d = new JsonObject();
        d.addProperty("rowseq", Store.nextId(DOC, "rowseq"));
        d.addProperty("eprocid", Store.str(req, "eprocid"));
        d.addProperty("docOrgName", name);
        d.addProperty("docType", type);
        d.addProperty("content", base64);
        d.addProperty("createdBy", userId);
        return d;
    }

    static String checkContent(String base64, String name) {
        byte[] bytes;
        try {
            bytes = base64 == null ? new byte[0] : Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return name + ": the file could not be read";
        }
        if (bytes.length == 0) {
            return name + ": the file is empty";
        }
        if (bytes.length > MAX_DOC_BYTES) {
            return name + ": the file is larger than 5 MB";
        }
        return null;
    }

    /** The bytes of a document: its Base64 content, or the seed's plain text. */
    static byte[] content(JsonObject d) {
        String b64 = Store.str(d, "content");
        if (b64 != null) {
            return Base64.getMimeDecoder().decode(b64);
        }
        String text = Store.str(d, "text");
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    static String mimeType(String type) {
        if (type == null) {
            return "application/octet-stream";
        }
        if (type.contains("/")) {
            return type;
        }
        switch (type.toLowerCase()) {
            case "pdf": return "application/pdf";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "txt": return "text/plain";
            default: return "application/octet-stream";
        }
    }

    static Reply msg(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", m);
        return Reply.enc(o);
    }

    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.addProperty(f, Store.str(row, f));
        }
        return o;
    }

    /** A FIR number compared without leading zeros ("0045" = "45"). */
    static String firKey(String firNo) {
        return firNo == null ? "" : firNo.trim().replaceFirst("^0+(?=.)", "");
    }

    static LocalDateTime storeTime(String t) {
        return LocalDateTime.parse(t, STORE_TIME);
    }

    static String year(String isoDate) {
        return isoDate == null ? null : isoDate.substring(0, 4);
    }

    static int intOr(String s, int or) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return or;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String blankToNull(String s) {
        return blank(s) ? null : s.trim();
    }
}
