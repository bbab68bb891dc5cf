/*
 * Drives the DUTR screens end to end under Robolectric. Each test signs in on a fresh Device
 * against a reset Store, walks the screens by view id name and spinner text, then checks both the
 * rows Store keeps in its "dutrEntries" table and the counts and texts the screens show. Tests
 * that need existing data add rows to that table directly before opening any screen. Every view
 * lookup goes through shown(), which searches the latest showing dialog before the top activity,
 * and select() and tapShown() add waits so late replies and posted work settle before the next
 * step.
 */
package com.velvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvoro.activity.MainActivity;
import com.velvoro.fragment.dutrcountsmodule.activity.DateWiseDUTREntryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import stub.server.Store;

/** DUTR entries of each type, today's entries, the history by type and range, and a DUTR entry started from a registered case, through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DutrJobsTest {
    /**
     * Day-month-year text, as the screens show it and as entries store activityDate; computed once
     * when the class loads, so a run crossing midnight still compares against the earlier day.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    /**
     * Replaced before every test, so no screen state carries over between tests.
     */
    private Device phone;

    @Before
    public void signIn() {
        phone = new Device();
        // Reset comes before sign-in; after it the table holds three rows, as codeChecks shows by
        // asserting 3 when nothing was saved, and the row indexes below count from there.
        Store.reset();
        phone.signIn("PPNG0001", "Test@1234");
    }

    /** One entry of each type through DutrEntryFragment -> CnrEntryFragment -> WitnessEntryFragment. */
    @Test
    public void recordsAnEntryOfEachType() {
        // Indexed by activity type number t: each step is either "tap id" or "id=value". Slots 0
        // and 8 are empty because index 0 is never used and Miscellaneous (8) fills its own fields
        // below.
        String[][] forms = {
            {},
            {"no_of_accused_bail_opp=1", "tap yes_rd_btn", "accused_name_bail_opp=Rahul Shetty", "remarks_bail_opp=Bail opposed"},
            {"no_of_accused_in_ch_frmd=2", "no_of_accused_ch_frmd=1", "no_of_Accused_in_ch_frmed_discharged=1", "reason_for_discharged_in_chrgd_frmd=No evidence"},
            {"tap rd_btn_chief_examination", "edtxt_no_of_chrgsheet_witnss=1", "tap witness_name_yes_rd_btn", "ed_txt_chargesheetwitness_name=Vinay Naik",
                "edtxt_no_of_chrgsheet_witnss_exmined=0", "edtxt_no_of_witnss_apprd_bt_not_exmined=0", "edtxt_no_of_defence_witnss=0",
                "edtxt_no_of_defence_witnss_examined=0", "edtxt_no_of_witnss_Added_by_court=0", "edtxt_no_of_witnss_givenup=0",
                "edtxt_no_of_witnss_hostile=0", "edtxt_no_of_witnss_not_apprd=0", "remarks_witness_examin=Chief over"},
            {"no_of_witnss_exmind_in_fnl_argmts=2", "edtxt_no_of_defence_witness_final_args=0", "reason_in_finl_args=Argued"},
            {"no_f_accused_judgement_del=1", "tap rdio_btn_convicted_jd", "remarks_judgemtn_delvr=Convicted"},
            {"adjrnmnt_req_dte=" + TODAY, "adjrnmnt_next_hring_dte=" + Device.day("20-01-2027"), "adjrnmnt_remarks=Witness absent"},
            {"brief_facts_ed_txt=Opinion given", "grounds_ed_txt=Evidence", "remarks_legal_opp=Sent"},
            {},
            {"brief_facts_ed_txt=Meeting", "remarks_legal_opp=Attended"},
        };
        // types[t] is the spinner text for type t; index 0 is never read because the loop starts
        // at 1.
        String[] types = {null, "Bail Opposed", "Charge Framed/Discharged", "Witness Examination", "Final Arguments",
            "Judgement Delivered", "Application for Adjournment", "Legal Opinion", "Miscellaneous", "Other"};
        for (int t = 1; t <= 9; t++) {
            openNewTab();
            select("spinner_DailyActivityType", types[t]);
            // Miscellaneous has no case step: it takes only a name and brief facts, and it saves
            // from "proceed" rather than the form's save button.
            if (t == 8) {
                phone.type("activity_name", "Lok Adalat sitting");
                phone.type("brief_facts_ed_txt", "Settled cases");
            } else {
                caseStep("CC No", "CC 12/2026");
                for (String step : forms[t]) {
                    if (step.startsWith("tap ")) {
                        tapShown(step.substring(4));
                    } else {
                        // Splits at the first '=', so "remarks_bail_opp=Bail opposed" types "Bail
                        // opposed" into remarks_bail_opp.
                        phone.type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
                    }
                }
            }
            tapShown(t == 8 ? "proceed" : "entry_save_buttn_bailOpposed");
            phone.waitUntil(() -> phone.texts().contains("DUTR entry saved successfully"));
            phone.tap("Okay");
            // Each pass adds exactly one row after the three from reset: the size is 4 after t=1
            // and 12 after t=9.
            assertEquals(t, Store.table("dutrEntries").size() - 3);
        }
        // Row index is t+2: 3 is Bail Opposed, 5 Witness Examination, 7 Judgement Delivered and 10
        // Miscellaneous.
        JsonObject bail = Store.table("dutrEntries").get(3);
        assertEquals("[\"Rahul Shetty\"]", bail.get("personList").toString());
        // An entry made by a CC number through caseStep stores "cc" as refNo and puts the number
        // itself in "other".
        assertEquals("cc", Store.str(bail, "refNo"));
        assertEquals("CC 12/2026", Store.str(bail, "other"));
        assertEquals(TODAY, Store.str(bail, "activityDate"));
        assertEquals("[\"Vinay Naik\"]", Store.table("dutrEntries").get(5).get("personList").toString());
        // The convicted radio button is stored as acqConFlag "2".
        assertEquals("2", Store.str(Store.table("dutrEntries").get(7), "acqConFlag"));
        assertEquals("Lok Adalat sitting", Store.str(Store.table("dutrEntries").get(10), "activityName"));
        // Counts fill in after a reply, so they are polled rather than read once.
        phone.waitUntil(() -> "1".equals(text("bailopposed__count")) && "1".equals(text("others_count")));
    }

    /** The registered-CNR search refuses a range over 30 days, its button searches a valid one; a bail entry needs remarks. */
    @Test
    public void codeChecks() {
        openNewTab();
        select("spinner_DailyActivityType", "Bail Opposed");
        select("case_type_spnnr", "Criminal Case");
        tapShown("proceed");
        select("your_court_spinner", "Court of Judicial Magistrate First Class, Panaji");
        tapShown("reg_cnr_rd");
        // This first range trips the range check, whose warning view must then be shown.
        pickDate("from_date", Device.day("01-10-2026"));
        pickDate("to_date", TODAY);
        assertTrue(phone.find("date_range_tv_check").isShown());
        pickDate("from_date", Device.day("01-12-2026"));
        pickDate("to_date", TODAY);
        // With the second range accepted, the search fills registered_cnr_spinnr, which is then
        // awaited for the expected CNR.
        tapShown("search_registrd_cnr_view_btn");
        phone.waitUntil(() -> spinnerHas("registered_cnr_spinnr", "GANG010001232025"));
        cnrStep("CC No", "CC 12/2026");
        phone.type("no_of_accused_bail_opp", "1");
        tapShown("entry_save_buttn_bailOpposed");
        // String.valueOf turns a missing error into "null", so the assertion fails cleanly instead
        // of throwing.
        assertEquals("Please Input Remarks", String.valueOf(((TextView) phone.find("remarks_bail_opp")).getError()));
        // Nothing was saved: the table still holds only the three rows from reset.
        assertEquals(3, Store.table("dutrEntries").size());
    }

    /** On the New tab a Miscellaneous entry follows an entry that stored a sub-activity. */
    @Test
    public void miscellaneousAfterSubActivity() {
        // The earlier entry stores a sub-activity; the Miscellaneous entry that follows must still
        // save, and both must show up once each in today's counts.
        saveBailOpposed("Regular Bail", "CC 12/2026");
        openNewTab();
        select("spinner_DailyActivityType", "Miscellaneous");
        phone.type("activity_name", "Lok Adalat sitting");
        phone.type("brief_facts_ed_txt", "Settled cases");
        tapShown("proceed");
        phone.waitUntil(() -> phone.texts().contains("DUTR entry saved successfully"));
        phone.tap("Okay");
        phone.tap("Today's");
        phone.waitUntil(() -> "1".equals(text("bailopposed__count")) && "1".equals(text("misc_count")));
    }

    /** Two entries in a row, by CC number and then on a registered CNR, each keep their own reference. */
    @Test
    public void nextEntryKeepsItsOwnReference() {
        // The first entry goes by CC number with no sub-activity, so the check at the end shows
        // the second entry did not take over its reference.
        saveBailOpposed(null, "CC 77/2026");
        openNewTab();
        select("spinner_DailyActivityType", "Witness Examination");
        select("case_type_spnnr", "Sessions Case");
        tapShown("rd_chrgesheet_type_post");
        tapShown("proceed");
        tapShown("assigned_rd");
        select("assigned_ps_spnr", "Panaji Police Station");
        select("your_court_spinner", "Court of District and Sessions Judge, North Goa");
        tapShown("reg_cnr_rd");
        tapShown("search_registrd_cnr_view_btn");
        select("registered_cnr_spinnr", "GANG020000142025");
        phone.type("fir_num", "12");
        phone.type("fir_yr", "2025");
        tapShown("proceed");
        // The save button appears only once the form step is shown, so its presence marks that the
        // case step was accepted.
        phone.waitUntil(() -> shown("entry_save_buttn_bailOpposed") != null);
        tapShown("rd_btn_chief_examination");
        // All nine witness counts are set to zero so the form passes its checks with only chief
        // examination chosen.
        for (String id : new String[]{"edtxt_no_of_chrgsheet_witnss", "edtxt_no_of_chrgsheet_witnss_exmined", "edtxt_no_of_witnss_apprd_bt_not_exmined",
                "edtxt_no_of_defence_witnss", "edtxt_no_of_defence_witnss_examined", "edtxt_no_of_witnss_Added_by_court",
                "edtxt_no_of_witnss_givenup", "edtxt_no_of_witnss_hostile", "edtxt_no_of_witnss_not_apprd"}) {
            phone.type(id, "0");
        }
        phone.type("remarks_witness_examin", "Chief over");
        tapShown("entry_save_buttn_bailOpposed");
        phone.waitUntil(() -> phone.texts().contains("DUTR entry saved successfully"));
        phone.tap("Okay");
        // The first entry keeps its CC number even though the next one went through a registered
        // CNR.
        assertEquals("CC 77/2026", Store.str(Store.table("dutrEntries").get(3), "other"));
        JsonObject witness = Store.table("dutrEntries").get(4);
        // The second entry is stored by registered CNR: refNo "cnr" with the picked number in
        // cnrNum.
        assertEquals("cnr", Store.str(witness, "refNo"));
        assertEquals("GANG020000142025", Store.str(witness, "cnrNum"));
    }

    /** An entry saved with a GR number opens filled in edit and saves its new remarks; New then saves a new entry. */
    @Test
    public void editsAnEntryByGrNumber() {
        saveAdjournment("GR 310/2026", "Witness absent");
        phone.tap("Today's");
        phone.waitUntil(() -> "1".equals(text("adj_count")));
        // Opens the adjournment list of today's entries, whose row offers edit.
        tapShown("adj_lyt");
        tapShown("edit_case");
        phone.waitUntil(() -> phone.texts().contains("Update DUTR"));
        // The first proceed passes the type step; the reference step then fills itself with the
        // stored GR number before the second proceed moves to the form.
        tapShown("proceed");
        phone.waitUntil(() -> "GR 310/2026".equals(text("other_case_type_reg_num")));
        tapShown("proceed");
        phone.type("adjrnmnt_remarks", "Witness absent again");
        tapShown("entry_save_buttn_bailOpposed");
        phone.waitUntil(() -> phone.texts().contains("DUTR entry updated successfully"));
        phone.tap("Okay");
        // A new entry made from New after an update must not overwrite the edited one: rows 3 and
        // 4 keep their own GR numbers.
        saveAdjournment("GR 311/2026", "Accused absent");
        assertEquals("GR 310/2026", Store.str(Store.table("dutrEntries").get(3), "other"));
        assertEquals("GR 311/2026", Store.str(Store.table("dutrEntries").get(4), "other"));
        phone.tap("Today's");
        phone.waitUntil(() -> "2".equals(text("adj_count")));
        tapShown("adj_lyt");
        // Both remarks listed show that the update kept its new text and the new entry was added
        // beside it.
        phone.waitUntil(() -> phone.texts().containsAll(List.of("Witness absent again", "Accused absent")));
    }

    /** An entry of today by PPNG0001 of this activity type, for the case GANG010001232025 (not yet stored). */
    private static JsonObject todaysEntry(int srNo, String activityType) {
        // Built but not added; callers add their own fields and then put it in the table.
        // enteredOn uses the ISO form (yyyy-MM-dd) while activityDate uses TODAY's day-month-year
        // form.
        JsonObject e = new JsonObject();
        e.addProperty("srNo", srNo);
        e.addProperty("userId", "PPNG0001");
        e.addProperty("enteredOn", LocalDate.now().toString());
        e.addProperty("activityType", activityType);
        e.addProperty("activityDate", TODAY);
        e.addProperty("courtCode", 1);
        e.addProperty("cnrNum", "GANG010001232025");
        e.addProperty("refNo", "cnr");
        e.addProperty("psType", "mps");
        e.addProperty("psCode", "3011");
        return e;
    }

    /** Today's counts, the list, the names, edit in place and delete. */
    @Test
    public void todaysEntries() {
        // srNo 50 lets the row be found again after edit and delete; activity type "1" is counted
        // under Bail Opposed.
        JsonObject e = todaysEntry(50, "1");
        e.addProperty("firNo", "45");
        e.addProperty("firyear1", "2025");
        e.addProperty("caseTypeId", "2");
        e.addProperty("stage", "Post");
        e.addProperty("actSection", "BNS 303(2)");
        e.addProperty("accusedNameStatus", "Y");
        e.addProperty("numberofAccused", "2");
        e.addProperty("remarks", "Opposed");
        JsonArray names = new JsonArray();
        names.add("Rahul Shetty");
        names.add("Imran Shaikh");
        e.add("personList", names);
        // Added before any screen opens, so the screens load it as one of today's entries.
        Store.table("dutrEntries").add(e);
        phone.tap("activities");
        phone.tap("Today's");
        phone.waitUntil(() -> "1".equals(text("bailopposed__count")));
        tapShown("lnr_lyt_bailopp");
        tapShown("top_lyt");
        // Opening the row shows both stored names.
        phone.waitUntil(() -> phone.texts().containsAll(List.of("Rahul Shetty", "Imran Shaikh")));
        tapShown("close_bottom");
        tapShown("edit_case");
        phone.waitUntil(() -> phone.texts().contains("Update DUTR"));
        tapShown("proceed");
        tapShown("proceed");
        phone.waitUntil(() -> "Opposed".equals(text("remarks_bail_opp")));
        // Pause so the form's later loads finish before its fields are read.
        phone.waitFor(500);
        assertEquals("2", text("no_of_accused_bail_opp"));
        assertTrue(((android.widget.RadioButton) shown("yes_rd_btn")).isChecked());
        // Each name must appear once in the form, so prefilling must not add the stored names
        // twice.
        assertEquals(1, java.util.Collections.frequency(phone.texts(), "[Rahul Shetty]"));
        assertEquals(1, java.util.Collections.frequency(phone.texts(), "[Imran Shaikh]"));
        phone.type("remarks_bail_opp", "Opposed again");
        tapShown("entry_save_buttn_bailOpposed");
        phone.waitUntil(() -> phone.texts().contains("DUTR entry updated successfully"));
        phone.tap("Okay");
        // The update changes the row in place: three rows from reset plus this one.
        assertEquals(4, Store.table("dutrEntries").size());
        JsonObject updated = Store.find("dutrEntries", "srNo", "50");
        assertEquals("Opposed again", Store.str(updated, "remarks"));
        assertEquals("2", Store.str(updated, "numberofAccused"));
        assertEquals("[\"Rahul Shetty\",\"Imran Shaikh\"]", updated.get("personList").toString());
        phone.tap("Today's");
        phone.waitUntil(() -> "1".equals(text("bailopposed__count")));
        tapShown("lnr_lyt_bailopp");
        tapShown("top_lyt");
        tapShown("delete_case");
        phone.tap("Yes");
        // After deletion the app returns to MainActivity and shows this toast; both are awaited
        // together.
        phone.waitUntil(() -> "DUTR entry deleted successfully".equals(phone.toast()) && phone.top() instanceof MainActivity);
        assertNull(Store.find("dutrEntries", "srNo", "50"));
        phone.tap("Today's");
        phone.waitUntil(() -> "0".equals(text("bailopposed__count")));
    }

    /** Deleting a Charge Framed entry of today asks once. */
    @Test
    public void deleteChargeFramedAsksOnce() {
        // Activity type "2" is counted under Charge Framed.
        JsonObject e = todaysEntry(51, "2");
        e.addProperty("remarks", "Framed");
        Store.table("dutrEntries").add(e);
        phone.tap("activities");
        phone.tap("Today's");
        phone.waitUntil(() -> "1".equals(text("charged_frame_count")));
        tapShown("charged_frm_lyt");
        tapShown("top_lyt");
        tapShown("delete_case");
        // Exactly one AlertDialog may be showing after the delete tap, so a second confirmation
        // would fail here.
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof android.app.AlertDialog && d.isShowing()).count());
        phone.tap("Yes");
        phone.waitUntil(() -> "DUTR entry deleted successfully".equals(phone.toast()) && phone.top() instanceof MainActivity);
        assertNull(Store.find("dutrEntries", "srNo", "51"));
    }

    /** From a dashboard tile, the history tabs count each type's entries in the range picked (a row's details name its witness, though its later witness lists are empty); over 30 days is refused. */
    @Test
    public void historyByTypeAndRange() {
        // The to-date is set first, then the dashboard panel is opened to show the witness count
        // tile.
        pickDate("to_date", TODAY);
        tapShown("down_lyt_click_icon");
        phone.waitUntil(() -> "1".equals(text("witness_count_dutr")));
        tapShown("witness_count_dutr");
        assertTrue(phone.top() instanceof DateWiseDUTREntryListActivity);
        phone.waitUntil(() -> phone.texts().contains("Witness Examined (1)"));
        phone.tap("Witness Examined (1)");
        phone.waitUntil(() -> phone.texts().contains("Court of District and Sessions Judge, North Goa"));
        phone.tap("Court of District and Sessions Judge, North Goa");
        // The row's details name its witness once they load.
        phone.waitUntil(() -> phone.texts().contains("PC Ravi Gawde"));
        // the reply's later witness lists ("wn", "wnen") are empty: the shared witness panel stays shown
        assertNotNull(shown("parent_list_lyt_witness"));
        // One child in the witness list panel, the witness from the reply.
        assertEquals(1, ((ViewGroup) shown("dynamic_lyt_list_witness")).getChildCount());
        tapShown("close");
        pickDate("from_date", Device.day("01-12-2026"));
        // Picking this from-date leaves the to-date at today, so that range is accepted.
        assertEquals(TODAY, ((TextInputLayout) phone.find("to_date")).getEditText().getText().toString());
        phone.waitUntil(() -> phone.texts().containsAll(List.of("Bail Opposed (1)", "Witness Examined (1)", "Other (0)")));
        pickDate("from_date", Device.day("01-11-2026"));
        // Picking an earlier from-date moves the to-date to the 01-12 day, keeping the range
        // bounded; the counts then follow the new range.
        assertEquals(Device.day("01-12-2026"), ((TextInputLayout) phone.find("to_date")).getEditText().getText().toString());
        phone.waitUntil(() -> phone.texts().containsAll(List.of("Bail Opposed (0)", "Witness Examined (0)", "Other (1)")));
        pickDate("to_date", TODAY);
        // Moving the to-date back to today widens the range past 30 days, which this message
        // refuses.
        assertEquals("Date must be in range of 30 days", text("error_date_top"));
    }

    /** A registered case starts the DUTR steps with the case filled in. */
    @Test
    public void startsFromRegisteredCase() {
        // Extras mark the launch as coming from a registered case; activityType 3 must preselect
        // Witness Examination.
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "singleWindowRegistration")
                .putExtra("cnrNum", "GANG020000142025").putExtra("rowSeq", "2").putExtra("eprocId", "EP30010000002").putExtra("activityType", 3));
        phone.waitUntil(() -> "Witness Examination".equals(selected("spinner_DailyActivityType")));
        select("case_type_spnnr", "Sessions Case");
        tapShown("proceed");
        // Texts are joined with toString because the CNR may sit inside a longer label.
        phone.waitUntil(() -> phone.texts().toString().contains("GANG020000142025"));
        assertTrue(phone.texts().toString().contains("Court of District and Sessions Judge, North Goa"));
    }

    /** A Bail Opposed entry (with this sub-activity, if any) by a CC number, saved from the New tab. */
    private void saveBailOpposed(String subActivity, String ccNumber) {
        openNewTab();
        select("spinner_DailyActivityType", "Bail Opposed");
        if (subActivity != null) {
            select("sub_act_type_spinnr", subActivity);
        }
        // The entry is saved by CC number on the assigned court and police station.
        caseStep("CC No", ccNumber);
        phone.type("no_of_accused_bail_opp", "1");
        phone.type("remarks_bail_opp", "Bail opposed");
        tapShown("entry_save_buttn_bailOpposed");
        phone.waitUntil(() -> phone.texts().contains("DUTR entry saved successfully"));
        phone.tap("Okay");
    }

    /** An Application for Adjournment entry by a GR number, with these remarks, saved from the New tab. */
    private void saveAdjournment(String grNumber, String remarks) {
        openNewTab();
        select("spinner_DailyActivityType", "Application for Adjournment");
        // A GR number takes the same case step as a CC number, only with another reference type
        // chosen.
        caseStep("GR No", grNumber);
        phone.type("adjrnmnt_remarks", remarks);
        tapShown("entry_save_buttn_bailOpposed");
        phone.waitUntil(() -> phone.texts().contains("DUTR entry saved successfully"));
        phone.tap("Okay");
    }

    /** The CNR step by another reference type (e.g. CC number) on the assigned court and police station. */
    private void caseStep(String ref, String number) {
        // Criminal Case with the post charge-sheet option, then proceed to the court step.
        select("case_type_spnnr", "Criminal Case");
        tapShown("rd_chrgesheet_type_post");
        tapShown("proceed");
        cnrStep(ref, number);
    }

    /**
     * Fills the court step with a reference number of another type (case_ref_num_spinner) and the
     * assigned police station with FIR and sections. It is used by caseStep and by codeChecks
     * after a registered search, and it returns once the form's save button is shown.
     */
    private void cnrStep(String ref, String number) {
        select("your_court_spinner", "Court of Judicial Magistrate First Class, Panaji");
        tapShown("rd_other_n");
        select("case_ref_num_spinner", ref);
        phone.type("other_case_type_reg_num", number);
        tapShown("assigned_rd");
        select("assigned_ps_spnr", "Panaji Police Station");
        phone.type("fir_num", "45");
        phone.type("fir_yr", "2025");
        phone.type("act_sections_ed", "BNS 303(2)");
        tapShown("proceed");
        phone.waitUntil(() -> shown("entry_save_buttn_bailOpposed") != null);
    }

    /** Tab "New" (after the DUTR bottom item once); with pauses, as the page posts loads that fail once it is gone (app fault). */
    private void openNewTab() {
        // The tabs are shown only on the DUTR screen; anywhere else the bottom item is tapped
        // first and the screen gets time to load.
        if (shown("tabLayout") == null) {
            phone.tap("activities");
            phone.waitFor(1500);
        }
        phone.tap("New");
        // "Other" is the last type listed, so its presence means the type list has loaded.
        phone.waitUntil(() -> spinnerHas("spinner_DailyActivityType", "Other"));
        phone.waitFor(1500);
    }

    /** Chooses the item; again if a late reply of the screen refilled the spinner meanwhile. */
    private void select(String id, String item) {
        // Stops once the item is selected or after five tries; it never fails by itself, so a
        // missed choice surfaces in a later step.
        for (int tries = 0; tries < 5 && !item.equals(selected(id)); tries++) {
            phone.waitUntil(() -> spinnerHas(id, item));
            android.widget.AdapterView<?> s = (android.widget.AdapterView<?>) shown(id);
            for (int i = 0; i < s.getCount(); i++) {
                if (String.valueOf(s.getItemAtPosition(i)).trim().equals(item)) {
                    // Every matching position is selected in turn, so the last match wins.
                    s.setSelection(i);
                }
            }
            phone.waitFor(700);
        }
    }

    /**
     * False when the view is not shown or is no AdapterView, which lets waitUntil poll before the
     * screen appears.
     */
    private boolean spinnerHas(String id, String item) {
        View v = shown(id);
        if (!(v instanceof android.widget.AdapterView)) {
            return false;
        }
        android.widget.AdapterView<?> s = (android.widget.AdapterView<?>) v;
        for (int i = 0; i < s.getCount(); i++) {
            if (String.valueOf(s.getItemAtPosition(i)).trim().equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null when the view is missing, so comparisons with a literal on the left stay false.
     */
    private String selected(String id) {
        View v = shown(id);
        return v instanceof android.widget.AdapterView ? String.valueOf(((android.widget.AdapterView<?>) v).getSelectedItem()) : null;
    }

    /**
     * Null for a missing or non-text view, so "1".equals(text(...)) simply keeps waiting.
     */
    private String text(String id) {
        View v = shown(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private void pickDate(String id, String date) {
        View v = shown(id);
        (v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : v).performClick();
        // Takes the latest dialog as the picker this click opened.
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        LocalDate x = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // DatePicker months start at 0: "20-01-2027" is set as month 0.
        d.updateDate(x.getYear(), x.getMonthValue() - 1, x.getDayOfMonth());
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        phone.waitFor(500);
    }

    /**
     * Without a shown view by that id, it falls back to phone.tap with the same string.
     */
    private void tapShown(String id) {
        View v = shown(id);
        if (v == null) {
            phone.tap(id);
            return;
        }
        v.performClick();
        // Lets posted work run, then pauses briefly before the next step.
        phone.settle();
        phone.waitFor(300);
    }

    /** The shown view with this id name (the DUTR steps reuse ids such as "proceed"). */
    private View shown(String id) {
        int res = phone.top().getResources().getIdentifier(id, "id", phone.top().getPackageName());
        // A showing dialog is searched first because it can hold views with the same ids as the
        // screen beneath it.
        View dialog = android.app.Dialog.class.isInstance(org.robolectric.shadows.ShadowDialog.getLatestDialog())
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                ? org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView() : null;
        View found = dialog == null ? null : find(dialog, res);
        return found != null ? found : find(phone.top().getWindow().getDecorView(), res);
    }

    /**
     * Depth-first and in order, returning the first match; a hidden view's whole subtree is
     * skipped, since none of its descendants count as shown.
     */
    private static View find(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
