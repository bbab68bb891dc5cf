package com.velvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.velvoro.activity.CaseDetailsActivity;
import com.velvoro.activity.FIRAndCaseNumberActivity;
import com.velvoro.activity.TrackCasesActivity;
import com.velvoro.fragment.dutrcountsmodule.activity.CourtAffairsCountsListActivity;
import com.velvoro.fragment.dutrcountsmodule.fragments.DisposedCasesFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.ReceivedCasesFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.RegisteredCasesFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.SentCasesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stub.server.Store;

/** Court affairs lists, finding and registering court cases, and cause lists through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class CaseJobsTest {
    private Device phone;

    @Before
    public void signIn() {
        phone = new Device();
        Store.reset();
        phone.signIn("PPNG0001", "Test@1234");
    }

    /** The court-affairs tabs list the user's registered, disposed, received and sent cases of the chosen range. */
    @Test
    public void courtAffairsTabsListTheUsersCases() {
        phone.tap("court_affairs_lyt");
        // the date row shows once the counts have come
        phone.waitUntil(() -> phone.top() instanceof CourtAffairsCountsListActivity && phone.top().findViewById(R.id.from_date).isShown());
        ((TextInputLayout) phone.find("from_date")).getEditText().performClick();
        pickInDialog(Device.day("01-12-2026"));
        // the picked range's counts rebuild the tabs, which turns the pager back to the first page and takes off
        // the pages beyond its neighbour while their refresh may still be queued: swipe once they came (the date row shows)
        phone.waitUntil(() -> phone.top().findViewById(R.id.from_date).isShown());
        phone.waitUntil(() -> pageTexts(0).contains("GANG020000142025"));
        RecyclerView list = (RecyclerView) phone.find("list_view");
        phone.waitUntil(() -> {
            list.scrollToPosition(1); // again if the reply of the picked range reloaded the list meanwhile
            return pageTexts(0).contains("GANG010001232025");
        });
        assertTrue(list.getAdapter().getItemCount() == 2);
        swipeTo(1);
        phone.waitUntil(() -> pageTexts(1).contains("GANG020000052025"));
        assertFalse(pageTexts(1).contains("GANG010000562024"));
        swipeTo(2);
        phone.waitUntil(() -> pageTexts(2).contains("GANG020000142025"));
        assertFalse(pageTexts(2).contains("GASG010003112025"));
        assertTrue(opensTracking(2, "State of Goa Vs Deepak Volvoikar and another", "Rohan Naik (Assistant Public Prosecutor)", Device.day("09-12-2026")).equals("EP30010000002"));
        swipeTo(3);
        phone.waitUntil(() -> pageTexts(3).contains("GASG010003112025"));
        assertFalse(pageTexts(3).contains("GANG020000142025"));
        assertTrue(opensTracking(3, "State of Goa Vs Anthony Fernandes", "Anita Kamat (Public Prosecutor)", Device.day("02-12-2026")).equals("EP30020000003"));
    }

    /** A sent case's row offers no forward image (the forwarding dialog forwards requests held by the user, not court cases). */
    @Test
    public void sentCaseHasNoForwardImage() {
        phone.tap("court_affairs_lyt");
        phone.waitUntil(() -> phone.top() instanceof CourtAffairsCountsListActivity && phone.top().findViewById(R.id.from_date).isShown());
        swipeTo(3);
        phone.waitUntil(() -> pageTexts(3).contains("GASG010003112025"));
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof SentCasesFragment) {
                assertFalse(f.getView().findViewById(ViewIds.forward_case_img).isShown());
            }
        }
    }

    /** A registered case's CNR details give its case number and year in the "Case Number Year" row and its status, and
     *  a range picked on a later tab keeps that tab once the counts come (the pager does not turn back to the first page). */
    @Test
    public void caseDetailsGiveNumberAndYearAndNewRangeKeepsTheTab() {
        phone.tap("court_affairs_lyt");
        phone.waitUntil(() -> phone.top() instanceof CourtAffairsCountsListActivity && phone.top().findViewById(R.id.from_date).isShown());
        ((TextInputLayout) phone.find("from_date")).getEditText().performClick();
        pickInDialog(Device.day("01-12-2026"));
        phone.waitUntil(() -> phone.top().findViewById(R.id.from_date).isShown() && pageTexts(0).contains("GANG020000142025"));
        phone.tap("GANG020000142025");
        phone.waitUntil(() -> phone.texts().contains("Deepak Volvoikar and another"));
        assertEquals("14/2025", ((TextView) phone.find("case_num_yr")).getText().toString());
        assertEquals("P", ((TextView) phone.find("case_status")).getText().toString());
        phone.tap("close");
        swipeTo(2);
        phone.waitUntil(() -> pageTexts(2).contains("GANG020000142025"));
        ((TextInputLayout) phone.find("from_date")).getEditText().performClick();
        pickInDialog(Device.day("30-11-2026"));
        phone.waitUntil(() -> phone.top().findViewById(R.id.from_date).isShown());
        assertEquals(2, ((ViewPager) phone.find("viewPager")).getCurrentItem());
        phone.waitUntil(() -> pageTexts(2).contains("GANG020000142025"));
    }

    /** Taps the case of the page's first row; waits for the tracking screen to show these texts, returns its eproc id and goes back. */
    private String opensTracking(int position, String... shows) {
        FragmentActivity lists = (FragmentActivity) phone.top();
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            if ((position == 2 ? ReceivedCasesFragment.class : SentCasesFragment.class).isInstance(f)) {
                f.getView().findViewById(ViewIds.view_case).performClick();
            }
        }
        phone.settle();
        phone.waitUntil(() -> phone.top() instanceof TrackCasesActivity && phone.texts().containsAll(Arrays.asList(shows)));
        String eprocid = phone.top().getIntent().getStringExtra("eprocid");
        phone.back();
        phone.waitUntil(() -> phone.top() == lists);
        return eprocid;
    }

    /** The texts shown by the court-affairs page of this position (0 registered, 1 disposed, 2 received, 3 sent). */
    private List<String> pageTexts(int position) {
        Class<?>[] pages = {RegisteredCasesFragment.class,
            DisposedCasesFragment.class,
            ReceivedCasesFragment.class,
            SentCasesFragment.class};
        List<String> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (pages[position].isInstance(f) && f.getView() != null) {
                collect(f.getView(), out);
            }
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Find a case by type, number and year in one's court (its details give that number and year), register it, see it in the registered list. */
    @Test
    public void findsRegistersAndListsACase() {
        phone.tap("case_reg");
        phone.tap("Add Case");
        phone.tap("rd_case_n");
        pick("your_court_spinner", "Court of Judicial Magistrate First Class, Panaji", "spinner_casetype_court_info", "Cr. Case");
        phone.type("case_reg_no", "208");
        phone.type("case_yr", "2025");
        phone.tap("search_by_case_no");
        phone.waitUntil(() -> phone.top() instanceof FIRAndCaseNumberActivity);
        assertTrue(phone.texts().contains("GANG010002082025"));
        assertFalse(phone.texts().contains("GANG010001232025"));
        phone.tap("top_lyt");
        phone.waitUntil(() -> phone.texts().contains("Imran Shaikh"));
        assertEquals("208/2025", ((TextView) phone.find("case_num_yr")).getText().toString());
        phone.tap("register_case");
        phone.waitUntil(() -> phone.texts().contains("Case Registered Successfully"));
        phone.tap("Okay");
        phone.back();
        swipeTo(0);
        phone.waitUntil(() -> phone.texts().contains("GANG010002082025"));
    }

    /** The registered list's date range, closed as its dialog shows it (the last 30 days; closing applies it), lists only the cases registered then. */
    @Test
    public void registeredListRangeAsShown() {
        phone.tap("case_reg");
        RecyclerView list = (RecyclerView) phone.find("list_cases");
        phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        phone.tap("date_range_record_tv");
        phone.tap("close_date");
        phone.waitUntil(() -> !phone.texts().contains("Please wait..."));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** An unknown CNR gives the code's message, a case already registered says so, a FIR search and a date range find only their cases, a range over 30 days is refused. */
    @Test
    public void searchRules() {
        phone.tap("case_reg");
        swipeTo(1);
        pick("your_court_spinner", "Court of Judicial Magistrate First Class, Panaji", "your_court_spinner", "Court of Judicial Magistrate First Class, Panaji");
        cnr("GANG099999992025");
        phone.tap("search_crn_btn");
        phone.waitUntil(() -> "No Data Found Against CNR".equals(phone.toast()));
        cnr("GANG010001232025");
        phone.tap("search_crn_btn");
        phone.waitUntil(() -> phone.texts().contains("Rahul Shetty"));
        phone.tap("register_case");
        phone.waitUntil(() -> phone.texts().contains("Case Already Registered"));
        phone.tap("Okay");

        phone.tap("rd_fr_n");
        pick("your_court_spinner", "Court of Judicial Magistrate First Class, Panaji", "police_stat_spinner", "Panaji Police Station");
        phone.type("fir_num_search", "45");
        phone.type("fir_year_txtinput", "2025");
        phone.tap("search_by_fir_num");
        phone.waitUntil(() -> phone.top() instanceof FIRAndCaseNumberActivity);
        assertTrue(phone.texts().contains("GANG010001232025"));
        assertFalse(phone.texts().contains("GANG010002082025"));
        phone.back();

        phone.tap("rd_other_n");
        pick("your_court_spinner", "Court of Judicial Magistrate First Class, Panaji", "your_court_spinner", "Court of Judicial Magistrate First Class, Panaji");
        phone.type("from_date", Device.day("01-10-2026"));
        phone.type("to_date", Device.day("16-12-2026"));
        phone.tap("search_by_date_range_btn");
        assertTrue(phone.texts().contains("Date must be in range of 30 days"));
        phone.type("from_date", Device.day("01-06-2025"));
        phone.type("to_date", Device.day("30-06-2025"));
        phone.tap("search_by_date_range_btn");
        phone.waitUntil(() -> phone.top() instanceof FIRAndCaseNumberActivity);
        assertTrue(phone.texts().contains("GANG010002082025"));
        assertFalse(phone.texts().contains("GANG010001232025"));
    }

    /** The details of a found case (its Verify CNR row) show that case's CNR, number, FIR, parties, advocates and hearing dates; a tapped section header is highlighted. */
    @Test
    public void detailsOfAFoundCase() {
        phone.tap("case_reg");
        swipeTo(1);
        pick("your_court_spinner", "Court of Judicial Magistrate First Class, Panaji", "your_court_spinner", "Court of Judicial Magistrate First Class, Panaji");
        cnr("GANG010002082025");
        phone.tap("search_crn_btn");
        phone.waitUntil(() -> phone.texts().contains("Imran Shaikh"));
        phone.tap("close");
        phone.tap("Verify CNR");
        phone.waitUntil(() -> phone.top() instanceof CaseDetailsActivity);
        String[] ids = {"cino", "reg_no", "fir_no", "fir_num", "fir_yr", "petinr", "petinr_adv", "respondnt", "respondnt_adv", "first_hrng_date", "nxt_hrng_date"};
        assertEquals("GANG010002082025 208 FIR No. 0081 2025 State of Goa Adv. P. Rodrigues Imran Shaikh  " + Device.day("15-07-2025") + " " + Device.day("17-12-2026"),
                Arrays.stream(ids).map(id -> ((TextView) phone.top().findViewById(phone.top().getResources()
                        .getIdentifier(id, "id", phone.top().getPackageName()))).getText().toString()).collect(Collectors.joining(" ")));
        phone.tap("case_de_tv");
        assertEquals(phone.top().getResources().getColor(ColorResIds.dark_orange), ((ColorDrawable) phone.find("case_de_tv").getBackground()).getColor());
    }

    /** Types a CNR into the CNR field of the pager's current page. */
    private void cnr(String text) {
        ViewPager pager = (ViewPager) phone.find("viewPager");
        Fragment page = ((FragmentActivity) phone.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        ((TextInputLayout) page.getView().findViewById(pager.getResources().getIdentifier("cnr", "id", phone.top().getPackageName())))
                .getEditText().setText(text);
        phone.settle();
    }

    /** A court's cause list for a day, criminal and civil side; a day without cases; registering a listed case. */
    @Test
    public void readsACourtsCauseListAndRegistersACase() {
        phone.tap("cause_list");
        choose("district_spinner", "North Goa");
        choose("court_complex_spinner", "Panaji Court Complex");
        choose("court_estb_spinner", "Court of Judicial Magistrate First Class, Panaji");
        choose("court_name_spinner", "1~Smt. Leena Fernandes~Judicial Magistrate First Class");
        pickDate(Device.day("16-12-2026"));
        phone.tap("criminal_btn");
        phone.waitUntil(() -> phone.texts().contains("Cr. Case/123/2025"));
        assertTrue(phone.texts().contains("State of Goa Vs Rahul Shetty"));
        assertFalse(phone.texts().contains("Misc. Civil Application/441/2026"));
        phone.tap("civil_btn");
        phone.waitUntil(() -> phone.texts().contains("Misc. Civil Application/441/2026"));
        phone.tap("Misc. Civil Application/441/2026");
        phone.waitUntil(() -> phone.texts().contains("Sunita Parsekar"));
        phone.tap("register_case");
        phone.waitUntil(() -> phone.texts().contains("Case Registered Successfully"));
        phone.tap("Okay");
        pickDate(Device.day("20-12-2026"));
        phone.tap("criminal_btn");
        phone.waitUntil(() -> "No Record Found".equals(phone.toast()));
    }

    /** Chooses a spinner item once the spinner holds it and its list has stopped reloading. */
    private void choose(String spinner, String item) {
        phone.waitUntil(() -> spinnerHas(spinner, item));
        for (int i = 0; i < 5; i++) {
            phone.waitFor(1000);
            if (item.equals(String.valueOf(((Spinner) phone.find(spinner)).getSelectedItem()).trim())) {
                return;
            }
            phone.select(spinner, item);
        }
    }

    /** Picks a day (dd-MM-yyyy) in the date field's calendar dialog. */
    private void pickDate(String date) {
        phone.tap("date_ed_txt");
        pickInDialog(date);
    }

    /** Sets the day (dd-MM-yyyy) in the calendar dialog on screen and confirms it. */
    private void pickInDialog(String date) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate x = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        d.updateDate(x.getYear(), x.getMonthValue() - 1, x.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.settle();
    }

    /** Swipes the screen's pager to a page (its tabs do not switch pages when tapped). */
    private void swipeTo(int page) {
        ((ViewPager) phone.find("viewPager")).setCurrentItem(page);
        phone.settle();
    }

    /**
     * Chooses an item in a spinner whose choice loads a second spinner, until that one holds the wanted
     * item (the screen reloads its court list on each mode change, which can undo an earlier choice).
     */
    private void pick(String spinner, String item, String next, String nextItem) {
        for (int i = 0; i < 6; i++) {
            phone.waitFor(1500);
            Spinner s = (Spinner) phone.find(spinner);
            if (item.equals(String.valueOf(s.getSelectedItem()).trim()) && spinnerHas(next, nextItem)) {
                break;
            }
            if (spinnerHas(spinner, item)) {
                s.setSelection(0);
                phone.settle();
                phone.select(spinner, item);
            }
        }
        phone.select(next, nextItem);
    }

    private boolean spinnerHas(String id, String item) {
        AdapterView<?> list = (AdapterView<?>) phone.find(id);
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).trim().equals(item)) {
                return true;
            }
        }
        return false;
    }
}
