/*
 * Robolectric tests for the request screens: the four tabs of ListOfReceivedSentActivity, tracking
 * and replying in TrackCasesActivity, and the drafts of ManualCaseEntry. Each result is checked on
 * screen and in the Store tables the server writes: requests, requestMovements and requestDocs.
 * Every test starts from a new Device and a Store.reset(). Screens are reached through home cards
 * with openList or openDrafts, and tab(pos) reads the eproc ids of one ViewPager page from its
 * adapter. choose waits for a spinner to hold an item before selecting it, because spinners fill
 * after their screen opens. Server-side checks read the last row of a table, so they hold only
 * while the test's own action wrote that row.
 */
package com.velvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.velvoro.activity.ManualCaseEntry;
import com.velvoro.activity.TrackCasesActivity;
import com.velvoro.fragment.dutrcountsmodule.activity.ListOfReceivedSentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

/** Request lists, tracking and replies, and manual case drafts against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RequestJobsTest {
    /**
     * Replaced in start() before every test.
     */
    private Device phone;

    @Before
    public void start() {
        phone = new Device();
        // Resets the tables the tests both read and change, such as requests and requestMovements,
        // so row counts and the last rows start from the seed.
        Store.reset();
    }

    /** Each tab of the legal-opinion and draft-chargesheet screens lists what the server holds; a row opens its tracking. */
    @Test
    public void requestTabs() {
        phone.signIn("PPNG0001", "Test@1234");
        openList("legalopinionclick_lyt");
        // Pages 0 to 3 are Case Received, Inbox, Outbox and Completed, and the seed puts one
        // legal-opinion request on each.
        assertEquals(List.of("LO-30-2026-0004"), showTab("Completed", 3, 1));
        assertEquals(List.of("LO-30-2026-0003"), showTab("Outbox", 2, 1));
        assertEquals(List.of("LO-30-2026-0002"), showTab("Inbox", 1, 1));
        assertEquals(List.of("LO-30-2026-0001"), showTab("Case Received", 0, 1));
        // Rows are tapped by their eproc id text.
        phone.tap("LO-30-2026-0001");
        assertTrue(phone.top() instanceof TrackCasesActivity);
        phone.waitUntil(() -> phone.texts().contains("Communication History: 1"));
        assertTrue(phone.texts().contains("Neha Salgaonkar"));
        // The FIR number is followed by the part of Device.day's form of the FIR date that starts
        // at index 6.
        assertTrue(phone.texts().contains("0130 / " + Device.day("02-11-2026").substring(6)));
        phone.back();
        // Two backs leave the tracking screen and then the list, so the next card is tapped on the
        // home screen.
        phone.back();
        openList("draft_chsheet_lyt");
        assertEquals(List.of("DC-30-2026-0001"), showTab("Case Received", 0, 1));
        assertEquals(List.of("DC-30-2026-0002"), showTab("Inbox", 1, 1));
    }

    /** The history shows the server's steps; a reply within the department with a file becomes a step and moves to the Outbox. */
    @Test
    public void reassignWithAttachment() {
        phone.signIn("PPNG0001", "Test@1234");
        openList("legalopinionclick_lyt");
        showTab("Inbox", 1, 1);
        phone.tap("LO-30-2026-0002");
        phone.waitUntil(() -> phone.texts().contains("Communication History: 2"));
        assertTrue(phone.texts().contains("Diary No/Year"));
        // the screen opens on "case completed" with the external departments, as a person sees before choosing
        phone.waitUntil(() -> spinnerHas("department_spin", "Police Department"));
        phone.tap("rd_reply_within_dept");
        choose("design_spin_in_case", "Assistant Public Prosecutor");
        choose("officer_spin_in_case", "Rohan Naik");
        // The file must be attached before sending, so that its requestDocs row exists for the
        // step written by the send.
        attachFile("scan.pdf", "signed opinion");
        phone.type("lo_reply_facts_remakrs_ed", "Please examine the sale deed and reply.");
        phone.tap("send_reply_btn");
        phone.waitUntil(() -> phone.top() instanceof ListOfReceivedSentActivity);
        assertEquals("Case replied Successfully", phone.toast());
        // The replied request moves to page 2, Outbox.
        phone.waitUntil(() -> tab(2).contains("LO-30-2026-0002"));
        JsonObject step = last(Store.table("requestMovements"));
        assertEquals("APPSG002", Store.str(step, "markedTo"));
        assertEquals("Please examine the sale deed and reply.", Store.str(step, "remarks"));
        JsonObject doc = last(Store.table("requestDocs"));
        assertEquals("scan.pdf", Store.str(doc, "docOrgName"));
        // The document is tied to the reply by its movementRowseq, which equals the new step's
        // rowseq.
        assertEquals(Store.str(step, "rowseq"), Store.str(doc, "movementRowseq"));
    }

    /** The reply needs remarks (the code's check); completing a request moves it to Completed. */
    @Test
    public void remarksRequiredAndCompletion() {
        phone.signIn("PPNG0001", "Test@1234");
        openList("legalopinionclick_lyt");
        showTab("Case Received", 0, 1);
        phone.tap("LO-30-2026-0001");
        phone.waitUntil(() -> phone.texts().contains("Communication History: 1"));
        choose("department_spin", "Police Department");
        choose("design_spin_in_case", "Police Inspector");
        choose("officer_spin_in_case", "Santosh Gaonkar");
        // Taken before the first send, so the check below shows that a send without remarks writes
        // no step.
        int steps = Store.table("requestMovements").size();
        phone.tap("send_reply_btn");
        assertEquals("Enter min. 5 characters", String.valueOf(((TextView) phone.find("lo_reply_facts_remakrs_ed")).getError()));
        assertEquals(steps, Store.table("requestMovements").size());
        phone.type("lo_reply_facts_remakrs_ed", "Evidence sufficient, file the charge-sheet.");
        phone.tap("send_reply_btn");
        phone.waitUntil(() -> phone.top() instanceof ListOfReceivedSentActivity);
        // A reply to an external department completes the request, which then shows on page 3,
        // Completed.
        phone.waitUntil(() -> tab(3).contains("LO-30-2026-0001"));
        assertEquals("completed", Store.str(Store.find("requests", "eprocid", "LO-30-2026-0001"), "status"));
        assertEquals("PIPNJ007", Store.str(last(Store.table("requestMovements")), "markedTo"));
    }

    /** An assistant prosecutor replies to the police on a request received from them; the reply needs facts and remarks. */
    @Test
    public void replyToPolice() {
        // Signs in as a different user, whose Case Received page holds the police request.
        phone.signIn("APPSG002", "Test@1234");
        openList("legalopinionclick_lyt");
        assertEquals(List.of("LO-30-2026-0006"), showTab("Case Received", 0, 1));
        phone.tap("LO-30-2026-0006");
        phone.waitUntil(() -> phone.texts().contains("Communication History: 1"));
        phone.type("police_facts", "Rash driving is made out.");
        // The first send has facts but no remarks, so only the remarks field gets the error.
        phone.tap("send_reply_btn_police_cases");
        assertEquals("Enter min. 5 characters", String.valueOf(((TextView) phone.find("police_remarks")).getError()));
        phone.type("police_remarks", "Charge under BNS 281 and 125(a).");
        phone.tap("send_reply_btn_police_cases");
        phone.waitUntil(() -> phone.top() instanceof ListOfReceivedSentActivity);
        assertEquals("Case replied Successfully", phone.toast());
        JsonObject step = last(Store.table("requestMovements"));
        assertEquals("PIPNJ007", Store.str(step, "markedTo"));
        assertEquals("Charge under BNS 281 and 125(a).", Store.str(step, "remarks"));
        assertEquals("completed", Store.str(Store.find("requests", "eprocid", "LO-30-2026-0006"), "status"));
    }

    /** The state FIR of a police request shows its major and minor head each in its field and opens its charge-sheet copy in a
     *  viewer; the reply to the police keeps the facts typed. */
    @Test
    public void policeFirHeadsAndReplyFacts() {
        phone.signIn("APPSG002", "Test@1234");
        openList("legalopinionclick_lyt");
        showTab("Case Received", 0, 1);
        phone.tap("LO-30-2026-0006");
        phone.waitUntil(() -> phone.texts().contains("Communication History: 1"));
        phone.tap("view_from_state");
        // The newest dialog counts only once it holds mjr_hd and is showing; a wait dialog shown
        // first would otherwise be read.
        phone.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mjr_hd) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog fir = ShadowDialog.getLatestDialog();
        assertEquals("Road accident", String.valueOf(((TextView) fir.findViewById(R.id.mjr_hd)).getText()));
        assertEquals("Rash driving", String.valueOf(((TextView) fir.findViewById(R.id.mir_hd)).getText()));
        shadowOf(phone.top().getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The public Documents directory is created so that the downloaded charge-sheet copy has a
        // place to be written.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).mkdirs();
        phone.tap("CS30210001");
        phone.waitUntil(() -> "Charge-sheet copy downloaded".equals(phone.toast()));
        // The viewer intent opens a file: URI and carries the read-permission flag for it.
        Intent viewer = phone.external.get(phone.external.size() - 1);
        assertEquals("file", viewer.getData().getScheme());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        fir.findViewById(R.id.back_btn).performClick(); // the wait dialog came later
        phone.settle();
        // The facts and remarks are typed after the FIR dialog has closed, and the stored step
        // must keep those facts.
        phone.type("police_facts", "Rash driving is made out.");
        phone.type("police_remarks", "Charge under BNS 281 and 125(a).");
        phone.tap("send_reply_btn_police_cases");
        phone.waitUntil(() -> phone.top() instanceof ListOfReceivedSentActivity);
        assertEquals("Rash driving is made out.", Store.str(last(Store.table("requestMovements")), "briefFacts"));
    }

    /** A case entered and saved appears among the drafts with its values; forwarding it sends it to the officer. */
    @Test
    public void enterDraftAndForward() {
        phone.signIn("PPNG0001", "Test@1234");
        phone.tap("manual_case_entry");
        phone.waitUntil(() -> phone.top() instanceof ManualCaseEntry);
        // The FIR date is typed in dd-MM-yyyy form and stored in firDate as yyyy-MM-dd.
        fillCase("46", "22-01-2025");
        phone.tap("save_draft_case");
        phone.waitUntil(() -> phone.texts().contains("Case saved as draft successfully"));
        // The newest requests row is the draft just saved, and its eproc id is shown in the
        // success dialog.
        JsonObject draft = last(Store.table("requests"));
        String id = Store.str(draft, "eprocid");
        assertTrue(phone.texts().contains("eProc Id: " + id));
        assertEquals("Scrutiny of the draft charge-sheet", Store.str(draft, "subject"));
        assertEquals("2025-01-22", Store.str(draft, "firDate"));
        // Dismissing the dialog leads to the draft list, whose heading counts the drafts of the
        // chosen type.
        phone.tap("OK");
        phone.waitUntil(() -> phone.texts().contains("Draft List Of Chargesheeted (1)"));
        assertTrue(phone.texts().contains(id));
        assertTrue(phone.texts().contains("Criminal Case"));
        phone.tap(id);
        phone.waitUntil(() -> spinnerHas("designation_spinner", "Assistant Public Prosecutor"));
        choose("designation_spinner", "Assistant Public Prosecutor");
        choose("officer_name_spinner", "Rohan Naik");
        phone.type("off_remarks", "Please scrutinise the draft.");
        phone.tap("assign_forward_btn");
        phone.waitUntil(() -> "Case forwarded Successfully".equals(phone.toast()));
        // The check reads the draft object taken before forwarding, so it passes only if the
        // server changes that row in place.
        assertEquals("pending", Store.str(draft, "status"));
        assertEquals("APPSG002", Store.str(last(Store.table("requestMovements")), "markedTo"));
        // A forwarded draft leaves the draft list, and the count drops from 1 to 0.
        phone.waitUntil(() -> phone.texts().contains("Draft List Of Chargesheeted (0)"));
        assertFalse(phone.texts().contains(id));
    }

    /** A FIR the server already holds is refused; deleting a draft removes it. */
    @Test
    public void duplicateFirAndDelete() {
        phone.signIn("PPNG0001", "Test@1234");
        phone.tap("manual_case_entry");
        phone.waitUntil(() -> phone.top() instanceof ManualCaseEntry);
        fillCase("0012", Device.day("09-01-2025"));
        // This FIR number, date and police station together match a case the seed already holds,
        // so saving is refused.
        choose("police_stat_spinner", "Calangute Police Station");
        int requests = Store.table("requests").size();
        phone.tap("save_draft_case");
        phone.waitUntil(() -> phone.toast() != null && phone.toast().contains("is already entered under DC-30-2026-0001"));
        // The refused save adds no row to requests.
        assertEquals(requests, Store.table("requests").size());
        phone.tap("Draft Case(s) List");
        phone.waitUntil(() -> phone.texts().contains("LO-30-2026-0005"));
        phone.tap("delete");
        phone.tap("Yes");
        phone.waitUntil(() -> phone.toast() != null && phone.toast().contains("deleted successfully"));
        // Store.find returns null once the row is gone from requests.
        assertEquals(null, Store.find("requests", "eprocid", "LO-30-2026-0005"));
        phone.waitUntil(() -> phone.texts().contains("Draft List Of Legal Opinion (0)"));
    }

    /** With more than ten drafts, "More data" shows the next page of the same list. */
    @Test
    public void draftListNextPage() {
        JsonObject seedDraft = Store.find("requests", "eprocid", "LO-30-2026-0005");
        // Adds 11 copies (i from 2 to 12) to the seeded draft, 12 drafts in all. With ten per
        // page, the second page holds 2 drafts: the copies with daysAgo 11 and 12, ids
        // LO-30-2026-0121 and LO-30-2026-0122. deepCopy keeps the copies from sharing nested
        // objects with the seed.
        for (int i = 2; i <= 12; i++) {
            JsonObject d = seedDraft.deepCopy();
            d.addProperty("eprocid", "LO-30-2026-01" + (10 + i));
            d.addProperty("daysAgo", i);
            Store.table("requests").add(d);
        }
        openDrafts();
        phone.waitUntil(() -> phone.texts().contains("Draft List Of Legal Opinion (10)"));
        phone.tap("view_more_data");
        phone.waitUntil(() -> phone.texts().contains("Draft List Of Legal Opinion (2)"));
        assertTrue(phone.texts().containsAll(List.of("LO-30-2026-0121", "LO-30-2026-0122")));
    }

    /** The draft filter opens on the type it last applied, and a range over 30 days is not applied. */
    @Test
    public void draftFilterTypeAndRange() {
        openDrafts();
        // The draft list opens on the legal-opinion type, and the seed holds one such draft.
        phone.waitUntil(() -> phone.texts().contains("Draft List Of Legal Opinion (1)"));
        phone.tap("filter_btn");
        choose("case_type_spinnr", "Draft Chargesheet");
        phone.tap("done_btn");
        phone.waitUntil(() -> phone.texts().contains("Draft List Of Chargesheeted (0)"));
        phone.tap("filter_btn");
        // The filter is reopened, and the newest dialog is the new filter, whose spinner must
        // still show the type applied last.
        Dialog filter = ShadowDialog.getLatestDialog();
        assertEquals("Draft Chargesheet", String.valueOf(((Spinner) filter.findViewById(R.id.case_type_spinnr)).getSelectedItem()));
        pickDate(filter, R.id.from_date, LocalDate.now().minusDays(40));
        pickDate(filter, R.id.to_date, LocalDate.now());
        filter.findViewById(R.id.done_btn).performClick();
        // After done with a 40-day range the dialog stays open and shows the range error in
        // error_date_top.
        phone.waitFor(500);
        assertTrue(filter.isShowing());
        assertEquals("Date must be in range of 30 days", String.valueOf(((TextView) filter.findViewById(R.id.error_date_top)).getText()));
    }

    /**
     * Signs in and opens the draft list through the draft button of the manual case entry screen.
     */
    private void openDrafts() {
        phone.signIn("PPNG0001", "Test@1234");
        phone.tap("manual_case_entry");
        phone.waitUntil(() -> phone.top() instanceof ManualCaseEntry);
        phone.tap("Draft Case(s) List");
    }

    private void pickDate(Dialog dialog, int field, LocalDate date) {
        ((TextInputLayout) dialog.findViewById(field)).getEditText().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so a date in month 3 is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    private void openList(String card) {
        // The card is waited for because the home screen may still be loading when sign-in
        // returns.
        phone.waitUntil(() -> phone.find(card).isShown());
        phone.tap(card);
        phone.waitUntil(() -> phone.top() instanceof ListOfReceivedSentActivity);
    }

    /** Selects a tab and waits for its list to hold n rows. */
    private List<String> showTab(String title, int pos, int n) {
        // Tapping the tab title selects the page; the wait then requires exactly n rows, so a page
        // still loading, or one with extra rows, keeps waiting.
        phone.tap(title);
        phone.waitUntil(() -> tab(pos).size() == n);
        return tab(pos);
    }

    /** The eproc ids the page at this position lists (empty while it has no list). */
    private List<String> tab(int pos) {
        List<String> ids = new ArrayList<>();
        for (View row : rows(pos)) {
            // Each row's eproc_id text is read as shown, with no trimming.
            ids.add(String.valueOf(((TextView) row.findViewById(R.id.eproc_id)).getText()));
        }
        return ids;
    }

    private List<View> rows(int pos) {
        List<View> rows = new ArrayList<>();
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the ViewPager id and the
        // position, so the page is found without going through the adapter. A page that is not
        // created, has no view or shows no list gives an empty result.
        Fragment f = ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pos);
        ListView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.list_view);
        Adapter a = list == null || !list.isShown() ? null : list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            // getView with no recycled view builds a row for every item, including rows scrolled
            // off screen, so every item in the adapter is counted.
            rows.add(a.getView(i, null, list));
        }
        return rows;
    }

    private void fillCase(String fir, String firDate) {
        // Both spinners must be filled from the server before anything is chosen.
        phone.waitUntil(() -> spinnerHas("district_spnr", "North Goa") && spinnerHas("case_type_spnnr", "Criminal Case"));
        choose("entry_type", "Draft Chargesheet");
        choose("district_spnr", "North Goa");
        // Police stations load only after a district is chosen, so their spinner is waited on
        // separately.
        phone.waitUntil(() -> spinnerHas("police_stat_spinner", "Panaji Police Station"));
        choose("police_stat_spinner", "Panaji Police Station");
        choose("case_type_spnnr", "Criminal Case");
        phone.type("fir_num", fir);
        phone.type("fir_reg_date", firDate);
        phone.type("io_name", "Santosh Gaonkar");
        phone.type("subject", "Scrutiny of the draft charge-sheet");
        phone.type("brief_facts", "The accused was caught with stolen goods.");
    }

    private void choose(String spinner, String item) {
        phone.waitUntil(() -> spinnerHas(spinner, item));
        // choose waits for the item before selecting it, then pauses 300 ms so the selection's
        // listeners can run, for example to load a dependent spinner.
        phone.select(spinner, item);
        phone.waitFor(300);
    }

    private boolean spinnerHas(String id, String item) {
        try {
            Spinner s = (Spinner) phone.find(id);
            for (int i = 0; i < s.getCount(); i++) {
                // Items are compared as trimmed strings, so spaces around an item's text still
                // match.
                if (String.valueOf(s.getItemAtPosition(i)).trim().equals(item)) {
                    return true;
                }
            }
        } catch (AssertionError e) {
            // not on the screen yet
        }
        return false;
    }

    /** Picks a file through the app's file chooser, as a person does on the phone. */
    private void attachFile(String name, String content) {
        // The permission is granted before the chooser opens; after the pick, the wait on the
        // file's name marks that the screen has accepted the file.
        shadowOf(phone.top().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.tap("choose_file_btn_in_case");
        phone.tap("Select a File");
        phone.pick(name, content.getBytes());
        phone.waitUntil(() -> phone.texts().contains(name));
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Throws for an empty table, which fails the test instead of yielding a missing row.
        return rows.get(rows.size() - 1);
    }
}
