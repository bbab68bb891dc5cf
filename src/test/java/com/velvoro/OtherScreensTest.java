/*
 * Robolectric tests that drive single screens through the Device helper. Each test starts from a
 * new Device and a Store.reset(), so every test sees the same seeded server data. Five of the
 * eight tests sign in with Device.signIn first; the others launch their screen directly. Screens
 * are reached either by tapping through the home screen or by launching them with an intent from
 * intent(), which carries the extras the screen reads. Checks read view text through text(), and
 * toasts and shown texts through Device.
 */
package com.velvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.AfterCaseRegistrationOnClickActivity;
import com.velvoro.activity.ImportantInfoActivity;
import com.velvoro.activity.InnerCountsActivity;
import com.velvoro.activity.ListOfDailyActivity;
import com.velvoro.activity.SubmitDUTRCaseRegistration;
import com.velvoro.activity.WebViewActivity;
import com.velvoro.remote.ApiEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stub.server.Store;

/** The screens nothing else covers: the counts screen from the home summary, the drawer's Contact and Feedback, and the screens opened by their intents. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * Replaced in start() before every test.
     */
    private Device phone;

    @Before
    public void start() {
        phone = new Device();
        // Runs before any sign-in, so the users, entries and texts the assertions expect are the
        // seeded ones and not changes left by an earlier test.
        Store.reset();
    }

    /** Home summary's "DUTR" row -> InnerCountsActivity with the counts of the chosen range (seed: one entry of each of types 1, 3, 9). */
    @Test
    public void dutrSummaryOpensTheCountsScreen() {
        phone.signIn("PPNG0001", "Test@1234");
        // Opening to_date and pressing OK accepts the date the picker opens on, which sets the
        // range the home counts are loaded for.
        phone.tap("to_date");
        phone.tap("OK");
        // Holds the tap on the summary row until the DUTR counts have loaded and are shown;
        // tapping earlier would open the counts screen without the range's numbers.
        phone.waitUntil(() -> phone.top().findViewById(R.id.bailoppsed_count_dutr).isShown());
        phone.tap("dutr_counts_lyt");
        assertTrue(phone.top() instanceof InnerCountsActivity);
        // The 1, 1 and 0 here come from the seeded entries that fall inside the range picked
        // above.
        assertEquals("1", text("bail_count"));
        assertEquals("1", text("witness_count"));
        assertEquals("0", text("charged_frame_count"));
    }

    @Test
    public void drawerShowsContactAndFeedbackPages() {
        phone.signIn("PPNG0001", "Test@1234");
        phone.tap("nav_Contact");
        assertTrue(phone.texts().contains("Contact Us"));
        phone.tap("nav_FeedBack");
        // The test taps each drawer item in turn from the screen the previous tap left, and checks
        // only that the page's text appears among the shown texts.
        assertTrue(phone.texts().contains("Send your feedback and suggestions to helpdesk@example.org"));
    }

    /** Bail-opposed entries of a date range (the first load asks for a fixed range in 2020), and a row's accused names. */
    @Test
    public void listOfDailyActivityListsEntriesOfARange() {
        phone.signIn("PPNG0001", "Test@1234");
        // The activityType extra is the string "1" and activityName is the title; on this first
        // load the list is empty, so the wait on "No Records Found" marks that loading has
        // finished.
        phone.launch(intent(ListOfDailyActivity.class).putExtra("activityType", "1").putExtra("activityName", "Bail Opposed"));
        phone.waitUntil(() -> phone.texts().contains("No Records Found"));
        // The date-range menu item opens the range form; settle() lets it appear before its fields
        // are looked up.
        shadowOf(phone.top()).clickMenuItem(R.id.menu_item_date_select);
        phone.settle();
        // Both ends are typed in dd-MM-yyyy form, and the range reaches 30 days back from today.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        String from = LocalDate.now().minusDays(30).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        phone.type("from", from);
        ((TextInputLayout) phone.find("to")).getEditText().performClick();
        phone.type("to", today);
        phone.tap("apply");
        ListView list = (ListView) phone.find("list_view");
        // The wait needs both the adapter count and the child count to be 1, so that the row view
        // exists before top_lyt is tapped.
        phone.waitUntil(() -> list.getCount() == 1 && list.getChildCount() == 1);
        phone.tap("top_lyt");
        // The accused names are numbered and end in a space and a newline, and the string must
        // match exactly.
        phone.waitUntil(() -> phone.texts().contains("1. Rahul Shetty \n"));
    }

    /** The range chosen stays when the list is shown again after "New entry" (it went back to the fixed 2020 range). */
    @Test
    public void listOfDailyActivityKeepsTheChosenRangeOnReturn() {
        phone.signIn("PPNG0001", "Test@1234");
        phone.launch(intent(ListOfDailyActivity.class).putExtra("activityType", "1").putExtra("activityName", "Bail Opposed"));
        phone.waitUntil(() -> phone.texts().contains("No Records Found"));
        shadowOf(phone.top()).clickMenuItem(R.id.menu_item_date_select);
        phone.settle();
        phone.type("from", LocalDate.now().minusDays(30).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        ((TextInputLayout) phone.find("to")).getEditText().performClick();
        phone.type("to", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        phone.tap("apply");
        ListView list = (ListView) phone.find("list_view");
        phone.waitUntil(() -> list.getCount() == 1 && list.isShown());
        // new_entry opens another screen, and finishing it returns to the list, which is the path
        // along which the chosen range must survive.
        phone.tap("new_entry");
        phone.top().finish();
        phone.settle();
        assertTrue(phone.top() instanceof ListOfDailyActivity);
        // The pause gives any reload on return time to finish. The check then uses the ListView
        // found before, so it passes only if the same list is still shown with rows.
        phone.waitFor(1500);
        assertTrue(list.isShown());
        assertTrue(!phone.texts().contains("No Records Found"));
    }

    /** Hosts the case step of a DUTR entry; its radio buttons switch the reference field. */
    @Test
    public void activitiesActivityHostsTheCaseStep() {
        phone.signIn("PPNG0001", "Test@1234");
        // activityTypeCode is passed as an int and activityType as the title string.
        phone.launch(intent(ActivitiesActivity.class).putExtra("activityTypeCode", 7).putExtra("activityType", "Legal Opinion"));
        phone.waitFor(500);
        // Choosing rd_fr_n must show the FIR field and remove the CNR field from the layout
        // (GONE), not merely hide it.
        phone.tap("rd_fr_n");
        assertTrue(phone.find("fir_num_lyt").isShown());
        assertEquals(View.GONE, phone.top().findViewById(R.id.cnr_lyt).getVisibility());
    }

    @Test
    public void submitDutrShowsThePanelOfItsTypeAndTakesADate() {
        // Launched without signing in; the screen takes everything it shows from the activityType
        // extra.
        phone.launch(intent(SubmitDUTRCaseRegistration.class).putExtra("activityType", "Witness Examination"));
        assertEquals("Witness Examination", text("selected_act_type"));
        assertTrue(text("activity_info_tv_STAT").startsWith("Witness Examination: record"));
        assertTrue(phone.find("activity_info_lyt_witness_exam").isShown());
        // Tapping the STAT heading collapses the witness-examination panel that was open on
        // launch.
        phone.tap("activity_info_tv_STAT");
        assertTrue(!phone.top().findViewById(R.id.activity_info_lyt_witness_exam).isShown());
        phone.tap("activity_date");
        phone.tap("OK");
        LocalDate d = LocalDate.now();
        // The date is written as d/M/yyyy with no leading zeros, so the fifth day of the third
        // month reads 5/3/ followed by the year.
        assertEquals(d.getDayOfMonth() + "/" + d.getMonthValue() + "/" + d.getYear(), text("activity_date"));
    }

    @Test
    public void afterCaseRegistrationShowsTheCaseItWasGiven() {
        // The cnr and selected_court extras are shown in square brackets, and the next button only
        // shows a toast.
        phone.launch(intent(AfterCaseRegistrationOnClickActivity.class).putExtra("cnr", "GANG010001232025").putExtra("selected_court", "Court of JMFC, Panaji"));
        assertTrue(phone.texts().contains("[GANG010001232025]"));
        assertTrue(phone.texts().contains("[Court of JMFC, Panaji]"));
        phone.tap("next_btn");
        assertEquals("Under Development", phone.toast());
    }

    @Test
    public void importantInfoAndWebViewOpenAndClose() {
        phone.launch(intent(ImportantInfoActivity.class));
        assertTrue(phone.texts().contains("Cases"));
        navigateUp();
        // After the up arrow the screen has either left the stack or is finishing.
        assertTrue(phone.top() == null || phone.top().isFinishing());
        phone.launch(intent(WebViewActivity.class));
        // Launched with no extras, the web screen opens on the password-recovery address from
        // ApiEndpoints.
        assertTrue(phone.texts().contains("Forgot Password"));
        assertTrue(phone.find("web_v").isShown());
        assertEquals(ApiEndpoints.Get_Pass_Recovery, shadowOf((WebView) phone.find("web_v")).getLastLoadedUrl());
    }

    /**
     * Built on the application context, so Device.launch can start it without a running screen.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Clicks every ImageButton child of the toolbar, and the up arrow is one of them; settle()
     * lets the finish that follows take effect.
     */
    private void navigateUp() {
        androidx.appcompat.widget.Toolbar bar = (androidx.appcompat.widget.Toolbar) phone.find("toolbar");
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        phone.settle();
    }

    /**
     * Device.find throws an AssertionError when the view is not on screen (spinnerHas relies on
     * this), so text() fails the test instead of returning null.
     */
    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }
}
