/*
 * Shows a date range's court-activity entries split by type. It requests per-type counts for the
 * range and labels nine tabs with them, and each of the nine pager pages loads one activity type.
 * The from and to fields hold dd-MM-yyyy text and are the shared state: the counts request, each
 * page's creation arguments and every pager refresh read them directly. Picking a date or applying
 * the bottom-sheet range checks that it spans 0 to 30 days, refetches the counts and calls
 * notifyDataSetChanged; the getItemPosition pass that follows tells each existing page to reload.
 * onNameClick opens a full-screen detail dialog that fills its fields from the record and fetches
 * that record's name lists through a second encrypted POST.
 */
package com.velvoro.fragment.dutrcountsmodule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkResponse;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.AnimationResIds;
import com.velvoro.ColorResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.StyleRes;
import com.velvoro.ViewIds;
import com.velvoro.adaptor.ActivityDetailsAdapter.ActivityClickListener;
import com.velvoro.adaptor.ActivityDetailsAdapter.NameClickListener;
import com.velvoro.adaptor.ActivityDetailsAdapter.RemarksClickListener;
import com.velvoro.fragment.DateSelectFragment.DateSelectListener;
import com.velvoro.fragment.dutrcountsmodule.fragments.DateWiseDutrCountsFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.DateWiseDutrCountsFragment2;
import com.velvoro.fragment.dutrcountsmodule.fragments.DateWiseDutrFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.DateWiseDutrListFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.DutrActivityListFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.DutrCountsDateWiseFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.DutrDateWiseFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.DutrDateWiseFragment2;
import com.velvoro.fragment.dutrcountsmodule.fragments.DutrDateWiseFragment3;
import com.velvoro.model.ActivityDetails;
import com.velvoro.model.DUTRNameList;
import com.velvoro.model.DashboardDetails;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import crypto.CryptoUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself receives connectivity changes, tab selection, the adapter's clicks and
 * date-select callbacks, so all of them land on this one instance and share its fields. The pager
 * adapter is an inner class for the same reason: whenever it builds or refreshes a page, it reads
 * the enclosing activity's date fields and preferences.
 */
public class DateWiseDUTREntryListActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, ActivityClickListener, NameClickListener, RemarksClickListener, DateSelectListener, TabLayout.OnTabSelectedListener {
    /**
     * Loading overlay. fetchActivityCounts sets it to GONE when it sends the request and again in
     * the success path.
     */
    private FrameLayout progress_bar_layout;
    private DutrPagerAdapter myPagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ActivityValueSender sendActivityValue;
    private BottomSheetBehavior sheetBehavior;
    private LinearLayout layoutBottomSheet;
    /**
     * Opened in onCreate. The "userId" entry supplies the user for the counts request, and the
     * entry under getAT() holds the encrypted token that every getHeaders decrypts. Reading either
     * before onCreate fails on a null reference.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Non-null only between onResume registering it and onStop unregistering it. The null check in
     * onResume stops a pause and resume without a stop from registering a second receiver.
     * Clearing it in onStop lets the next onResume register a fresh one.
     */
    private ConnectivityReceiver recvr;
    /**
     * Built on the first lost connection and then reused, so repeated disconnects show the same
     * dialog instead of stacking new ones.
     */
    private AlertDialog noInternetDialog;
    /**
     * The edit texts inside these two layouts hold the current range as dd-MM-yyyy text. Requests,
     * page arguments and page reloads all read them directly, so they are the single source of the
     * range. Text in another format makes getDaysBetween return 0, and the counts request sends
     * the text unchanged.
     */
    private TextInputLayout from_date, to_date;
    private ImageView close;
    /**
     * Written by onDatesSelected. Requests and pages read the date fields, not these two.
     */
    private String customFromDate = null;
    private String customToDate = null;
    /**
     * Set back to null each time a new range is applied from the sheet or picked in either date
     * field.
     */
    private String oneMonthFromDate = null;
    private String oneMonthToDate = null;
    private Button apply, close_date;
    private Animation animShow, animHide;
    private LinearLayout date_lyt, fab, fab_custom, fab_one_month, floating_parentlyt;
    private TextView error_date;
    private FloatingActionButton fab_butn_top;
    private TextView error_date_top;
    private Toolbar toolbar;
    private TextView toolbar_title;
    private TextView no_recrds_fnd;
    /**
     * Latest per-type counts from the counts reply, kept as text for the tab labels. They start
     * null, and a reply with an empty "dutrcounter" array leaves them as they were. Concatenating
     * a null count puts the word null into the label.
     */
    private String bailoppsed_count, app_for_adj_count, final_args_count, judgement_del_count, charged_framed_count, witness_count, miscellens_count, other_count, legal_opp_count;
    /**
     * The detail dialog from showUpdateDialog. It is kept in a field so the close icon and
     * onDestroy can dismiss the one built last.
     */
    private Dialog updateDialog;
    /**
     * Read from the launching intent with 1 as the default. In showUpdateDialog and
     * populateActivityLists, a local or parameter of the same name hides this field, so those
     * methods work with the record's own type.
     */
    private int activityType;
    private List<ActivityDetails> activityDetailsListCommon;
    private ProgressDialog progressDialogWhenDeleting;

    /**
     * Shared by the sheet's close icon and close button. It collapses the sheet and returns the
     * floating controls to rest: the date icon on the main button, both sub-buttons hidden and the
     * container visible on its translucent background. apply_date ends with the same steps after a
     * valid range, so both paths leave the controls in the same state.
     */
    private View.OnClickListener close_bottom_sheet = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            fab_butn_top.setImageDrawable(getResources().getDrawable(DrawableResIds.date_fl));
            fab_custom.setVisibility(View.GONE);
            fab_one_month.setVisibility(View.GONE);
            floating_parentlyt.setVisibility(View.VISIBLE);
            floating_parentlyt.setBackgroundColor(getResources().getColor(ColorResIds.transwhite));
        }
    };

    /**
     * Returns today, in the device's default zone and locale, in the dd-MM-yyyy pattern that every
     * parse and format here uses. That lets its result be compared with the date fields through
     * getDaysBetween.
     */
    private String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Adds 30 calendar days through Calendar, which rolls over month and year ends. For example, a
     * start on day 11 of a 31-day month yields day 10 of the next month. fromDateSelect uses it to
     * cap the range when the chosen from date lies more than 30 days back.
     */
    public static String getDatePlus30Days(Date startDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, 30);
        Date date = calendar.getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return dateFormat.format(date);
    }

    /**
     * Loaded once from onCreate and kept in fields, so the same Animation objects can be reused
     * rather than reloaded.
     */
    private void loadAnimations() {
        animShow = AnimationUtils.loadAnimation(this, AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(this, AnimationResIds.hide_view);
    }

    /**
     * AlertDialog buttons dismiss their dialog when tapped, so Refresh always closes it. If the
     * network is still down, it is shown again.
     */
    private void retryIfConnected() {
        onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
    }

    /**
     * Sends one POST for the per-type counts of the given range and rebuilds the tab strip from
     * the reply. The strip is cleared first, and only the success path adds tabs back, so a
     * failure or a non-success status leaves it empty. Callers pass the two date-field texts and
     * the stored user id, and they run the 30-day check before calling; this method does not check
     * the range.
     */
    private void fetchActivityCounts(String user_id, String fromDate, String toDate) {
        // Clearing the tabs here means the labels never show counts from an earlier range while
        // the new request is in flight.
        tabLayout.removeAllTabs();
        progress_bar_layout.setVisibility(View.GONE);
        // date_lyt stays hidden until a response or an error reaches the listeners below.
        date_lyt.setVisibility(View.GONE);
        // The map is turned into JSON and encrypted with getEkAPI(). That ciphertext string is the
        // whole body that getBody sends.
        Map<String, String> userdetails = new HashMap<String, String>();
        userdetails.put("userId", user_id);
        userdetails.put("fromDate", fromDate);
        userdetails.put("toDate", toDate);
        String request = null;
        // If encryption throws, the exception is dropped and request stays null.
        try {
            request = CryptoUtil.encrypt(CryptoUtil.toJson(userdetails),
                    AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        // Copied into a final local so the anonymous request subclass can read it in getBody.
        final String finalRequestOb = request;
        StringRequest common_request = new StringRequest(StringRequest.Method.POST,
                ApiEndpoints.MY_ACTIVITY_COUNTS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseActivityResponse(response);
            }

            // Decrypts the reply with the same key that encrypted the request, then parses it. On
            // status "success" it refreshes the count fields and re-adds the nine tabs. Each
            // failing stage is swallowed: a decrypt error leaves decrypted null and a JSON error
            // leaves jsonBody null. Either way nothing is added and no toast appears.
            public void parseActivityResponse(String response) {
                progress_bar_layout.setVisibility(View.GONE);
                // The date row is shown before decryption, so it returns whatever the reply holds
                // and the user can change the range again.
                date_lyt.setVisibility(View.VISIBLE);
                JSONObject jsonBody = null;
                String decrypted = null;
                try {
                    decrypted = CryptoUtil.decrypt(response,
                            AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                if (decrypted != null) {
                    try {
                        jsonBody = new JSONObject(decrypted);
                    } catch (JSONException e) {
                    }
                }
                try {
                    // getString throws JSONException when "status" is missing, and the outer catch
                    // swallows it. A non-success body that has a "msg" shows that text in a long
                    // toast.
                    if (jsonBody != null && jsonBody.getString("status").equals("success")) {
                        JSONArray jsonArra = jsonBody.getJSONArray("dutrcounter");
                        // Every element overwrites the same nine fields, so with several elements
                        // the last one wins. With none, the labels reuse the previous values.
                        for (int i = 0; i < jsonArra.length(); i++) {
                            // A new Gson instance maps each element onto DashboardDetails by field
                            // name. A key that is missing from an element leaves that field at its
                            // default.
                            DashboardDetails dd = new GsonBuilder().create().fromJson(
                                    jsonArra.get(i).toString(), DashboardDetails.class);
                            bailoppsed_count = dd.bailoppCount;
                            app_for_adj_count = dd.adjourCount;
                            charged_framed_count = dd.chframedCount;
                            witness_count = dd.witexamCount;
                            final_args_count = dd.finalargueCount;
                            judgement_del_count = dd.judgementCount;
                            // String.valueOf turns whatever these three fields hold into label
                            // text. The first six are assigned as they are.
                            legal_opp_count = String.valueOf(dd.legaldutrCount);
                            other_count = String.valueOf(dd.otherdutrCount);
                            miscellens_count = String.valueOf(dd.miscdutrCount);
                        }
                        // Label order is tied to pager position. The first label sits at position
                        // 0, which carries activityType 1, and so on up to the ninth label at
                        // position 8 with type 9. Reordering labels without reordering getItem() puts
                        // the wrong page under a tab.
                        tabLayout.addTab(tabLayout.newTab().setText("Bail Opposed" + " (" + bailoppsed_count + ")"));
                        // The first tab above went into an empty strip, and TabLayout selects the
                        // first tab added to an empty strip. So onTabSelected has already run
                        // before these lines: the pager is back on page 0 and every existing page
                        // has reloaded with the field dates.
                        tabLayout.addTab(tabLayout.newTab().setText("Charge Framed/Discharged" + " (" + charged_framed_count + ")"));
                        tabLayout.addTab(tabLayout.newTab().setText("Witness Examined" + " (" + witness_count + ")"));
                        tabLayout.addTab(tabLayout.newTab().setText("Final Argument" + " (" + final_args_count + ")"));
                        tabLayout.addTab(tabLayout.newTab().setText("Judgement Delivered" + " (" + judgement_del_count + ")"));
                        tabLayout.addTab(tabLayout.newTab().setText("Application For Adj" + " (" + app_for_adj_count + ")"));
                        tabLayout.addTab(tabLayout.newTab().setText("Legal Opinion" + " (" + legal_opp_count + ")"));
                        tabLayout.addTab(tabLayout.newTab().setText("Miscelleneous" + " (" + miscellens_count + ")"));
                        tabLayout.addTab(tabLayout.newTab().setText("Other" + " (" + other_count + ")"));
                    } else {
                        if (jsonBody != null) {
                            Toast.makeText(getApplicationContext(), jsonBody.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Restores the date row on every error so the range can be changed and retried.
                // The tab strip stays empty because only the success path refills it.
                date_lyt.setVisibility(View.VISIBLE);
                AuthSessionHandler authHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                // Volley leaves networkResponse null when no HTTP response arrived, such as on a
                // timeout or with no connection, so those failures only show the date row again.
                if (networkResponse != null) {
                    try {
                        // The HTTP response goes to AuthSessionHandler together with the
                        // application context. Any exception it throws is swallowed inside the
                        // listener.
                        authHandler.handleErrorResponse(networkResponse, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            // Returns the ciphertext's UTF-8 bytes. The empty-array fallback would apply only if
            // UTF-8 were rejected, and every Java platform is required to support UTF-8.
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                // If building the auth header throws, the request still goes out with only the
                // Content-Type header. The header value is the configured prefix followed by the
                // stored token, decrypted with getEk().
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType() +
                                    CryptoUtil.decrypt(
                                            sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        // The request is asynchronous, and this method returns before either listener runs.
        // Callers such as apply_date therefore call notifyDataSetChanged while the counts are
        // still in flight, and the pages reload independently of the tab labels.
        VolleyHelper.queueOf(this, this).add(common_request);
    }

    /**
     * Validates the sheet's range before applying it. A negative day count shows "Please correct
     * the above date", more than 30 shows the range message, and 0 to 30 collapses the sheet,
     * refetches the counts and refreshes the pages. For example, from ten days before the to date
     * gives 10 and is applied; a from after the to date gives a negative count and is rejected.
     */
    private View.OnClickListener apply_date = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long range_diff = getDaysBetween(new
                            SimpleDateFormat("dd-MM-yyyy"),
                    from_date.getEditText().getText().toString(),
                    to_date.getEditText().getText().toString());

            // A long's decimal text contains "-" exactly when the value is negative, so this tests
            // range_diff >= 0. Text that does not parse makes getDaysBetween return 0, which
            // passes both tests and is sent to the server as typed.
            if (!String.valueOf(range_diff).contains("-")) {
                if (range_diff <= 30) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    tabLayout.removeAllTabs();
                    oneMonthFromDate = null;
                    oneMonthToDate = null;
                    fetchActivityCounts(sharedPreferences.getString("userId", null),
                            from_date.getEditText().getText().toString(),
                            to_date.getEditText().getText().toString());
                    // notifyDataSetChanged makes the pager call getItemPosition for each page it
                    // holds, and that pushes the new range into the page. The counts reply arrives
                    // later and rebuilds the tabs separately.
                    myPagerAdapter.notifyDataSetChanged();
                    error_date.setText("");
                    // Resets the floating controls exactly as close_bottom_sheet does, so an
                    // applied range and a closed sheet leave the same state.
                    fab_butn_top.setImageDrawable(getResources().getDrawable(DrawableResIds.date_fl));
                    fab_custom.setVisibility(View.GONE);
                    fab_one_month.setVisibility(View.GONE);
                    floating_parentlyt.setVisibility(View.VISIBLE);
                    floating_parentlyt.setBackgroundColor(getResources().getColor(ColorResIds.transwhite));
                } else {
                    error_date.setText("Date must be in range of 30 days");
                }
            } else {
                error_date.setText("Please correct the above date");
            }
        }
    };

    /**
     * Opens a picker limited to today and preset to the current from date. On a pick it writes the
     * new from date and moves the to date so the range stays within 30 days. It then reloads the
     * same way apply_date does, but reports errors in error_date_top instead of the sheet's
     * error_date.
     */
    private View.OnClickListener fromDateSelect = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Today's parts are the picker's starting values. They stay in effect when the from
            // field cannot be parsed further down.
            Calendar c = Calendar.getInstance();

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(DateWiseDUTREntryListActivity.this,
                    StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // DatePicker months run from 0 to 11, so one is added. Day and month are
                    // padded to two digits so the text matches dd-MM-yyyy. For example, day 5 of
                    // picker month 0 becomes "05-01-" followed by the year.
                    int actual_month = monthOfYear + 1;
                    String date_of_month = ((dayOfMonth <= 9) ?
                            ("0" + String.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth));
                    String actual_month_val = ((actual_month < 10) ?
                            ("0" + actual_month) : String.valueOf(actual_month));
                    String current_selected_date = date_of_month + "-" +
                            ((actual_month_val)) + "-" + String.valueOf(year);
                    from_date.getEditText().setText(current_selected_date);

                    try {
                        // Chooses the to date from the distance between the new from date and
                        // today. Thirty days or less keeps to at today; further back sets it to
                        // from plus 30. For example, a from 45 days back gives a to 15 days back,
                        // which keeps the range at 30 days.
                        long range_diff = getDaysBetween(new SimpleDateFormat("dd-MM-yyyy"),
                                from_date.getEditText().getText().toString(), getCurrentDate());
                        if (range_diff <= 30) {
                            to_date.getEditText().setText(getCurrentDate());
                        } else {
                            Date result = new SimpleDateFormat("dd-MM-yyyy").parse(from_date.getEditText().getText().toString());
                            String nextDate = getDatePlus30Days(result);
                            to_date.getEditText().setText(nextDate);
                        }
                        // The adjusted range goes through the same two tests as apply_date before
                        // anything is fetched. Only a passing range clears and hides the top error
                        // text.
                        long range_diff_cus = getDaysBetween(new SimpleDateFormat("dd-MM-yyyy"),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
                        if (!String.valueOf(range_diff_cus).contains("-")) {
                            if (range_diff_cus <= 30) {
                                tabLayout.removeAllTabs();
                                oneMonthFromDate = null;
                                oneMonthToDate = null;
                                fetchActivityCounts(sharedPreferences.getString("userId", null),
                                        from_date.getEditText().getText().toString(),
                                        to_date.getEditText().getText().toString());
                                myPagerAdapter.notifyDataSetChanged();
                                error_date_top.setText("");
                                error_date_top.setVisibility(View.GONE);
                            } else {
                                error_date_top.setText("Date must be in range of 30 days");
                                error_date_top.setVisibility(View.VISIBLE);
                            }
                        } else {
                            error_date_top.setText("Please correct the above date");
                            error_date_top.setVisibility(View.VISIBLE);
                        }
                    } catch (ParseException pe) {
                    }
                }
            }, year, month, day);
            // No date after today can be picked, so a from date chosen here is never in the
            // future.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            // Opens the picker on the field's current date. If the field does not parse, the
            // ParseException is swallowed and the picker stays on today.
            String current_from_date = from_date.getEditText().getText().toString();
            try {
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(current_from_date);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(date.getTime());
                dialog.getDatePicker().init(cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException e) {
            }
            dialog.show();
        }
    };

    /**
     * Follows the same flow as fromDateSelect, but only the to field changes and nothing adjusts
     * the from date. A to date before from, or more than 30 days after it, is reported in
     * error_date_top and no fetch is made.
     */
    private View.OnClickListener toDateSelect = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(DateWiseDUTREntryListActivity.this,
                    StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // Same month offset and padding as the from picker, so both fields always hold
                    // the same dd-MM-yyyy shape.
                    int actual_month = monthOfYear + 1;
                    String date_of_month = ((dayOfMonth <= 9) ?
                            ("0" + String.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth));
                    String actual_month_val = ((actual_month < 10) ?
                            ("0" + actual_month) : String.valueOf(actual_month));
                    String current_selected_date = date_of_month + "-" +
                            ((actual_month_val)) + "-" + String.valueOf(year);
                    to_date.getEditText().setText(current_selected_date);
                    // For example, from 40 days back to today gives 40, which fails the 30-day
                    // test. A to date before from gives a negative count and the "correct the
                    // above date" message.
                    long range_diff_cus = getDaysBetween(new
                                    SimpleDateFormat("dd-MM-yyyy"),
                            from_date.getEditText().getText().toString(),
                            to_date.getEditText().getText().toString());
                    if (!String.valueOf(range_diff_cus).contains("-")) {
                        if (range_diff_cus <= 30) {
                            tabLayout.removeAllTabs();
                            oneMonthFromDate = null;
                            oneMonthToDate = null;
                            fetchActivityCounts(sharedPreferences.getString("userId", null),
                                    from_date.getEditText().getText().toString(),
                                    to_date.getEditText().getText().toString());
                            myPagerAdapter.notifyDataSetChanged();
                            error_date_top.setText("");
                            error_date_top.setVisibility(View.GONE);
                        } else {
                            error_date_top.setText("Date must be in range of 30 days");
                            error_date_top.setVisibility(View.VISIBLE);
                        }
                    } else {
                        error_date_top.setText("Please correct the above date");
                        error_date_top.setVisibility(View.VISIBLE);
                    }
                }
            }, year, month, day);
            // Limited to today and preset to the current to date. If that text does not parse, the
            // picker falls back to today.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            String current_to_date = to_date.getEditText().getText().toString();
            try {
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(current_to_date);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(date.getTime());
                dialog.getDatePicker().init(cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException e) {
            }
            dialog.show();
        }
    };

    /**
     * Shifts today by the given number of days and formats it with the given pattern. Calendar's
     * DAY_OF_YEAR arithmetic rolls over month and year ends. onCreate passes -30, so the default
     * range spans exactly 30 days and passes the 30-day test.
     */
    public static String getFormattedDateOffset(String fmt, int days) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        c.add(Calendar.DAY_OF_YEAR, days);
        String dateFmt = sdf.format(new Date(c.getTimeInMillis()));
        return dateFmt;
    }

    /**
     * Returns end minus start in whole days. End is parsed first, so a start after the end gives a
     * negative count. TimeUnit truncates toward zero, so a span a few hours short of whole days,
     * as across a clock change in the default zone, counts one day less. Any parse failure, null
     * text included, returns 0 instead of throwing. SimpleDateFormat is lenient by default, so an
     * out-of-range day such as 32 rolls into the next month instead of failing.
     */
    public static long getDaysBetween(SimpleDateFormat sdf, String start, String end) {
        long diffD;
        try {
            Date d1 = sdf.parse(end);
            Date d2 = sdf.parse(start);
            diffD = TimeUnit.DAYS.convert(d1.getTime() - d2.getTime(),
                    TimeUnit.MILLISECONDS);
        } catch (Exception E) {
            diffD = 0;
        }
        return diffD;
    }

    /**
     * Fetches the name lists for one record and fills the dialog's list containers when the reply
     * arrives. The record is identified by its serial number and activity type. The type also
     * decides which keys are read and which parent sections are hidden. The method returns at
     * once, so the rows appear after showUpdateDialog has already shown the dialog.
     */
    private void populateActivityLists(LinearLayout parent_list_lyt_fnlargs,
                                       LinearLayout dynamic_lyt_list_witness_examined_fa,
                                       LinearLayout dynamic_lyt_list_def_witness_fa,
                                       int sr_no,
                                       int activityType,
                                       LinearLayout dynamic_accused_list_bailopp,
                                       LinearLayout parent_list_lyt_bailopp,
                                       LinearLayout dynamic_lyt_list_witness,
                                       LinearLayout parent_list_lyt_witness,
                                       LinearLayout dynamic_lyt_list_witness_examined,
                                       LinearLayout dynamic_lyt_list_witness_not_examined) {
        // Both values are sent as decimal text and encrypted the same way as the counts request.
        Map<String, String> userdetails = new HashMap<String, String>();
        userdetails.put("srnum", String.valueOf(sr_no));
        userdetails.put("activityType", String.valueOf(activityType));
        String request = null;
        try {
            request = CryptoUtil.encrypt(CryptoUtil.toJson(userdetails),
                    AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        final String finalRequestOb = request;
        StringRequest common_request = new StringRequest(StringRequest.Method.POST,
                ApiEndpoints.LIST_OF_NAMES_DUTR, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseNameResponse(response);
            }

            // A decryption failure leaves decrypted null. Parsing the empty string then throws
            // JSONException, which the outer catch swallows, so no section changes.
            public void parseNameResponse(String response) {
                String decrypted = null;
                try {
                    decrypted = CryptoUtil.decrypt(response,
                            AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                try {
                    JSONObject jsonObject = new JSONObject(decrypted == null ? "" : decrypted);
                    // Each case hides the parents that belong to other types. Types 6 to 9 hide
                    // all three, and type 2 has no case, so it leaves all three as they were.
                    switch (activityType) {
                        // Three keys feed three lists under one shared parent. A key with names
                        // shows the parent; an empty key hides it only when the lists before it
                        // got no rows either, so the parent shows when any of the three has a
                        // name.
                        case 3:
                            // For type 3, the bail and final-argument parents are hidden up front.
                            // The witness parent's visibility is then decided by the three keys
                            // below.
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            List<DUTRNameList> activityDetailsList = new ArrayList<>();
                            // A missing key is skipped. A key whose element lacks "name" throws
                            // JSONException, which ends the whole switch and leaves any rows
                            // already added in place.
                            if (jsonObject.has("wen")) {
                                JSONArray actors = jsonObject.getJSONArray("wen");
                                for (int i = 0; i < actors.length(); i++) {
                                    JSONObject obj = actors.getJSONObject(i);
                                    DUTRNameList an = new DUTRNameList();
                                    an.setName(obj.getString("name"));
                                    activityDetailsList.add(an);
                                    // One row is inflated per name, in array order, and appended
                                    // without clearing the container. So the container only ever
                                    // holds this request's rows for a freshly built dialog.
                                    View view_inflated_lyt = View.inflate(getApplicationContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView witness_name = (TextView)
                                            view_inflated_lyt.findViewById(ViewIds.witness_name);
                                    witness_name.setText(activityDetailsList.get(i).getName());
                                    dynamic_lyt_list_witness.addView(view_inflated_lyt);
                                }
                                if (activityDetailsList.size() > 0) {
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }
                            }
                            if (jsonObject.has("wn")) {
                                List<DUTRNameList> activityDetailsList2 = new ArrayList<>();
                                JSONArray actors = jsonObject.getJSONArray("wn");
                                for (int i = 0; i < actors.length(); i++) {
                                    JSONObject obj = actors.getJSONObject(i);
                                    DUTRNameList an = new DUTRNameList();
                                    an.setName(obj.getString("name"));
                                    activityDetailsList2.add(an);
                                    View view_inflated_lyt = View.inflate(getApplicationContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView witness_name = (TextView) view_inflated_lyt.findViewById(ViewIds.witness_name);
                                    witness_name.setText(activityDetailsList2.get(i).getName());
                                    dynamic_lyt_list_witness_examined.addView(view_inflated_lyt);
                                }
                                if (activityDetailsList2.size() > 0) {
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                } else if (dynamic_lyt_list_witness.getChildCount() == 0) {
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }
                            }
                            if (jsonObject.has("wnen")) {
                                JSONArray actors = jsonObject.getJSONArray("wnen");
                                List<DUTRNameList> activityDetailsList3 = new ArrayList<>();
                                for (int i = 0; i < actors.length(); i++) {
                                    JSONObject obj = actors.getJSONObject(i);
                                    DUTRNameList an = new DUTRNameList();
                                    an.setName(obj.getString("name"));
                                    activityDetailsList3.add(an);
                                    View view_inflated_lyt = View.inflate(getApplicationContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView witness_name = (TextView) view_inflated_lyt.findViewById(ViewIds.witness_name);
                                    witness_name.setText(activityDetailsList3.get(i).getName());
                                    dynamic_lyt_list_witness_not_examined.addView(view_inflated_lyt);
                                }
                                // For example, "wen" with two names and an empty "wnen" keeps the
                                // parent visible, because the first container already has two
                                // rows.
                                if (activityDetailsList3.size() > 0) {
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                } else if (dynamic_lyt_list_witness.getChildCount() == 0
                                        && dynamic_lyt_list_witness_examined.getChildCount() == 0) {
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }
                            }
                            break;
                        case 6:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                        case 1:
                            // For type 1, each "AN" entry is mapped by Gson onto DUTRNameList. A
                            // missing "AN" key throws before any row is added.
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            List<DUTRNameList> activityDetailsList5 = new ArrayList<>();
                            JSONArray actorsan = jsonObject.getJSONArray("AN");
                            for (int i = 0; i < actorsan.length(); i++) {
                                activityDetailsList5.add(new GsonBuilder().create().fromJson(
                                        actorsan.get(i).toString(), DUTRNameList.class));
                                View view_inflated_lyt = View.inflate(dynamic_accused_list_bailopp.getContext(),
                                        LayoutRes.name_item_dutr_list, null);
                                TextView sr_num = (TextView) view_inflated_lyt.findViewById(ViewIds.sr_num);
                                TextView name = (TextView) view_inflated_lyt.findViewById(ViewIds.name);
                                // Serial numbers come from the loop index plus one, so the third
                                // name is numbered 3.
                                sr_num.setText(String.valueOf(i + 1));
                                name.setText(activityDetailsList5.get(i).getName());
                                dynamic_accused_list_bailopp.addView(view_inflated_lyt);
                                // Reached only after an element has been added, so the parent
                                // becomes visible with the first row. An empty "AN" array leaves
                                // the parent as it was.
                                if (activityDetailsList5.size() > 0) {
                                    parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                }
                            }
                            break;
                        // Type 5 reads the same "AN" key into the same bail-opposed containers as
                        // type 1. It hides only the final-argument and witness parents.
                        case 5:
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            List<DUTRNameList> activityDetailsList6 = new ArrayList<>();
                            JSONArray actorsan6 = jsonObject.getJSONArray("AN");
                            for (int i = 0; i < actorsan6.length(); i++) {
                                activityDetailsList6.add(new GsonBuilder().create().fromJson(
                                        actorsan6.get(i).toString(), DUTRNameList.class));
                                View view_inflated_lyt = View.inflate(dynamic_accused_list_bailopp.getContext(),
                                        LayoutRes.name_item_dutr_list, null);
                                TextView sr_num = (TextView) view_inflated_lyt.findViewById(ViewIds.sr_num);
                                TextView name = (TextView) view_inflated_lyt.findViewById(ViewIds.name);
                                sr_num.setText(String.valueOf(i + 1));
                                name.setText(activityDetailsList6.get(i).getName());
                                dynamic_accused_list_bailopp.addView(view_inflated_lyt);
                                if (activityDetailsList6.size() > 0) {
                                    parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                }
                            }
                            break;
                        // "WNE" and "DWN" both feed the final-arguments parent; the "DWN" check also
                        // counts the "WNE" names, so an empty "DWN" does not hide the "WNE" rows.
                        case 4:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            // Declared outside the "WNE" check so the "DWN" test below can read
                            // its size. When "WNE" is absent, the size is 0.
                            List<DUTRNameList> activityDetailsList7 = new ArrayList<>();
                            if (jsonObject.has("WNE")) {
                                JSONArray actors = jsonObject.getJSONArray("WNE");
                                for (int i = 0; i < actors.length(); i++) {
                                    JSONObject obj = actors.getJSONObject(i);
                                    DUTRNameList an = new DUTRNameList();
                                    an.setName(obj.getString("name"));
                                    activityDetailsList7.add(an);
                                    View view_inflated_lyt = View.inflate(getApplicationContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView witness_name = (TextView) view_inflated_lyt.findViewById(ViewIds.witness_name);
                                    witness_name.setText(activityDetailsList7.get(i).getName());
                                    dynamic_lyt_list_witness_examined_fa.addView(view_inflated_lyt);
                                }
                                if (activityDetailsList7.size() > 0) {
                                    parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                }
                            }
                            if (jsonObject.has("DWN")) {
                                List<DUTRNameList> activityDetailsList8 = new ArrayList<>();
                                JSONArray actors = jsonObject.getJSONArray("DWN");
                                for (int i = 0; i < actors.length(); i++) {
                                    JSONObject obj = actors.getJSONObject(i);
                                    DUTRNameList an = new DUTRNameList();
                                    an.setName(obj.getString("name"));
                                    activityDetailsList8.add(an);
                                    View view_inflated_lyt = View.inflate(getApplicationContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView witness_name = (TextView) view_inflated_lyt.findViewById(ViewIds.witness_name);
                                    witness_name.setText(activityDetailsList8.get(i).getName());
                                    dynamic_lyt_list_def_witness_fa.addView(view_inflated_lyt);
                                }
                                // For example, "WNE" with one name and an empty "DWN" gives sizes
                                // 1 and 0, so the parent stays visible.
                                if (activityDetailsList8.size() > 0 || activityDetailsList7.size() > 0) {
                                    parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                }
                            }
                            break;
                        // Types 7, 8 and 9 hide all three parents, so their dialogs show no name
                        // lists.
                        case 8:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                        case 9:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                        case 7:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handles errors the same way as the counts request, but restores no view, because
                // this request hides nothing when it is sent.
                AuthSessionHandler authHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(networkResponse, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            // The body and headers are built exactly as in fetchActivityCounts, from the
            // ciphertext and the decrypted stored token.
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType() +
                                    CryptoUtil.decrypt(
                                            sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        VolleyHelper.queueOf(this, this).add(common_request);
    }

    /**
     * Left empty, so edit clicks from the adapter have no effect on this screen.
     */
    @Override
    public void onEditClick(ActivityDetails activityDetails) {
    }

    /**
     * Opens the detail dialog for the tapped record. The dialog reads the serial number from the
     * record itself through getSrNo().
     */
    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {
        showUpdateDialog(DateWiseDUTREntryListActivity.this, activityDetails, false);
    }

    /**
     * Holds a single sender, so a second call replaces the first.
     */
    public void setActivityValueSender(ActivityValueSender sender) {
        sendActivityValue = sender;
    }

    /**
     * The default body does nothing, so an implementer overrides it only when it has something to
     * reload.
     */
    public interface ActivityValueSender {
        default void reloadActivityList(String userId, String fromDate, String toDate) { }
    }

    /**
     * Builds a non-cancelable, untitled dialog from dialog_dutr_update and fills every field from
     * the record. It then starts the name-list request and shows the one section chosen by
     * activity type. Each section's fields are filled whatever the type; the switch near the end
     * only decides which section is visible.
     */
    public void showUpdateDialog(final Activity activity, final ActivityDetails activityDetails, boolean delete) {
        // Create the Dialog here
        updateDialog = new Dialog(activity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window windw = updateDialog.getWindow();
        lp.copyFrom(windw.getAttributes());
        //This makes the dialog take up the full width
        windw.setGravity(Gravity.CENTER);
        windw.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A window feature must be requested before content is added, so this line has to stay
        // ahead of setContentView; calling it afterwards throws.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        windw.setAttributes(lp);
        // Not cancelable, so back presses and outside taps do not close it. The close icon is the
        // way out.
        updateDialog.setCancelable(false);
        updateDialog.setContentView(LayoutRes.dialog_dutr_update);
        // This local hides the activity's close field, so the listener below is set on the
        // dialog's icon, not on the sheet's.
        ImageView close = (ImageView) updateDialog.findViewById(ViewIds.close);

        LinearLayout bailopposed_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.bailopposed_lyt_display);
        LinearLayout charged_framed_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.charged_framed_lyt_display);
        LinearLayout chargesheet_witness_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.chargesheet_witness_lyt_display);
        LinearLayout final_args_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.final_args_lyt_display);
        LinearLayout judgement_delivr_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.judgement_delivr_lyt_display);
        LinearLayout adjournment_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.adjournment_lyt_display);
        LinearLayout legl_opp_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.legl_opp_lyt_display);

        LinearLayout dynamic_accused_list_bailopp = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_accused_list_bailopp);
        LinearLayout dynamic_lyt_list_witness = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness);

        LinearLayout parent_list_lyt_bailopp = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_bailopp);
        LinearLayout parent_list_lyt_witness = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_witness);
        LinearLayout dynamic_lyt_list_witness_examined = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined);
        LinearLayout dynamic_lyt_list_witness_not_examined = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_not_examined);
        LinearLayout parent_list_lyt_fnlargs = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_fnlargs);
        LinearLayout dynamic_lyt_list_witness_examined_fa = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined_fa);
        LinearLayout dynamic_lyt_list_def_witness_fa = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_def_witness_fa);

        ImageView edit_case = (ImageView) updateDialog.findViewById(ViewIds.edit_case);
        Button delete_case = (Button) updateDialog.findViewById(ViewIds.delete_case);

        TextView courtName = (TextView) updateDialog.findViewById(ViewIds.court_name);
        // Each findViewById looks inside the dialog's content, so every id must exist in
        // dialog_dutr_update, or the setText that follows fails on null.
        courtName.setText(activityDetails.getCourtName());

        // Bail Opposed Count
        TextView no_of_accused_bail_opp = (TextView) updateDialog.findViewById(ViewIds.no_of_accused_bail_opp);
        // Bail opposed and judgement delivered both show getNumberofAccused(). Likewise,
        // getWitnessExamined() feeds both the charge-sheet and final-argument sections.
        no_of_accused_bail_opp.setText(activityDetails.getNumberofAccused());

        // Charge Sheet
        TextView chrgesheeet_wtness = (TextView)
                updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness);
        chrgesheeet_wtness.setText(activityDetails.getWitnessExamined());

        TextView chrgesheeet_wtness_examined = (TextView)
                updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_examined);
        chrgesheeet_wtness_examined.setText(activityDetails.getAdditionalWitnessExamined());

        TextView chrgesheeet_wtness_not_apprd = (TextView)
                updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_not_apprd);
        chrgesheeet_wtness_not_apprd.setText(activityDetails.getWitnessNotExamined());

        TextView chsheet_witness_exammnd = (TextView)
                updateDialog.findViewById(ViewIds.chsheet_witness_exammnd);
        chsheet_witness_exammnd.setText(activityDetails.getWitnessAppeared());

        //Final Arguments
        TextView final_args_witness_exammnd = (TextView)
                updateDialog.findViewById(ViewIds.final_args_witness_exammnd);
        final_args_witness_exammnd.setText(activityDetails.getWitnessExamined());

        TextView final_args_def_witness_exammnd = (TextView)
                updateDialog.findViewById(ViewIds.final_args_def_witness_exammnd);
        final_args_def_witness_exammnd.setText(activityDetails.getWitnessDefExamined());

        //Judgement Delivered
        TextView judgement_delivrd_type_of_judgement = (TextView)
                updateDialog.findViewById(ViewIds.judgement_delivrd_type_of_judgement);
        judgement_delivrd_type_of_judgement.setText(activityDetails.getJudgementType());

        TextView judgement_delivrd_accused = (TextView)
                updateDialog.findViewById(ViewIds.judgement_delivrd_accused);
        judgement_delivrd_accused.setText(activityDetails.getNumberofAccused());

        //Application For Adjournment

        TextView app_for_adjmnt_adj_req_date = (TextView)
                updateDialog.findViewById(ViewIds.app_for_adjmnt_adj_req_date);
        app_for_adjmnt_adj_req_date.setText(activityDetails.getAdjournmentReqDate());

        TextView app_for_adjmnt_next_hrng_date = (TextView)
                updateDialog.findViewById(ViewIds.app_for_adjmnt_next_hrng_date);
        app_for_adjmnt_next_hrng_date.setText(activityDetails.getNextHearingDate());

        TextView app_for_adjmnt_reason_for_adj = (TextView)
                updateDialog.findViewById(ViewIds.app_for_adjmnt_reason_for_adj);
        app_for_adjmnt_reason_for_adj.setText(activityDetails.getReason());

        //Legal Opinion
        TextView legal_opp_witness_name = (TextView)
                updateDialog.findViewById(ViewIds.legal_opp_witness_name);
        TextView legal_opp_accused_name = (TextView)
                updateDialog.findViewById(ViewIds.legal_opp_accused_name);
        TextView legal_opp_grounds = (TextView)
                updateDialog.findViewById(ViewIds.legal_opp_grounds);
        legal_opp_witness_name.setText(activityDetails.getWitnessName());
        legal_opp_accused_name.setText(activityDetails.getAccussedName());
        legal_opp_grounds.setText(activityDetails.getGrounds());

        // General
        TextView cnr_case_ref = (TextView) updateDialog.findViewById(ViewIds.cnr_case_ref);
        cnr_case_ref.setText(activityDetails.getCnrNum());
        TextView fir_no_yr = (TextView) updateDialog.findViewById(ViewIds.fir_no_yr);
        // Number and year are joined with a slash. A null part appears as the word null.
        fir_no_yr.setText(activityDetails.getFirNo() + "/" + activityDetails.getFirYear());

        // The name lists are requested for the record's own type, the same type that picks the
        // section shown below. A non-numeric sr no or activity type throws NumberFormatException
        // before the dialog is shown.
        populateActivityLists(parent_list_lyt_fnlargs,
                dynamic_lyt_list_witness_examined_fa,
                dynamic_lyt_list_def_witness_fa,
                Integer.parseInt(activityDetails.getSrNo()), Integer.parseInt(activityDetails.getActivityType()),
                dynamic_accused_list_bailopp, parent_list_lyt_bailopp,
                dynamic_lyt_list_witness, parent_list_lyt_witness,
                dynamic_lyt_list_witness_examined, dynamic_lyt_list_witness_not_examined);

        TextView act_date = (TextView) updateDialog.findViewById(ViewIds.act_date);
        act_date.setText(activityDetails.getActivityDate());

        TextView act_sec = (TextView) updateDialog.findViewById(ViewIds.act_sec);
        act_sec.setText(activityDetails.getActSection());

        TextView remarks = (TextView) updateDialog.findViewById(ViewIds.remarks);
        remarks.setText(activityDetails.getRemarks());

        TextView court_ps = (TextView) updateDialog.findViewById(ViewIds.court_ps);
        // court_ps and police_station both receive getPsName().
        court_ps.setText(activityDetails.getPsName());

        TextView court_fir = (TextView) updateDialog.findViewById(ViewIds.court_fir);
        court_fir.setText(activityDetails.getCourtCaseNo());

        TextView police_station = (TextView) updateDialog.findViewById(ViewIds.police_station);
        police_station.setText(activityDetails.getPsName());

        // Charge Framed / Discharged
        TextView chrged_framed_accused_charged_framed =
                (TextView) updateDialog.findViewById(ViewIds.chrged_framed_accused_charged_framed);
        chrged_framed_accused_charged_framed.setText(activityDetails.getNoOfaAccusedChargeFrame());

        TextView chrged_framed_accused_discharged =
                (TextView) updateDialog.findViewById(ViewIds.chrged_framed_accused_discharged);
        chrged_framed_accused_discharged.setText(activityDetails.getNoOfAccusedDisCharge());

        // Comes from the same getter as the type passed to populateActivityLists, so the visible
        // section and the fetched lists always refer to one type.
        int activityType = Integer.parseInt(activityDetails.getActivityType());
        // Shows one section and hides the rest. Types 7, 8 and 9 all show the legal opinion
        // section, and any value outside 1 to 9 leaves every section as the layout set it.
        switch (activityType) {
            case 1:
                bailopposed_lyt_display.setVisibility(View.VISIBLE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                break;
            case 2:
                bailopposed_lyt_display.setVisibility(View.GONE);
                charged_framed_lyt_display.setVisibility(View.VISIBLE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                break;
            case 3:
                bailopposed_lyt_display.setVisibility(View.GONE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.VISIBLE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                break;
            case 4:
                bailopposed_lyt_display.setVisibility(View.GONE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.VISIBLE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                break;
            case 5:
                bailopposed_lyt_display.setVisibility(View.GONE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.VISIBLE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                break;
            case 6:
                bailopposed_lyt_display.setVisibility(View.GONE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.VISIBLE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                break;
            case 7:
                bailopposed_lyt_display.setVisibility(View.GONE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                break;
            case 8:
                bailopposed_lyt_display.setVisibility(View.GONE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
            case 9:
                bailopposed_lyt_display.setVisibility(View.GONE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
        }

        // Dismisses only a dialog that is still showing. The field refers to the latest dialog,
        // which is this one while it is open.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        });

        // The delete button is hidden for every record on this screen.
        delete_case.setVisibility(View.GONE);

        courtName.setText(activityDetails.getCourtName());

        if (updateDialog != null)
            updateDialog.show();
        updateDialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager and then notifying makes getItemPosition reload every page the pager
        // holds with the field dates. This happens on each tab tap, not just for the selected
        // page.
        viewPager.setCurrentItem(tab.getPosition());
        myPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the current tab runs the same reload, which refreshes pages without changing
        // the dates.
        viewPager.setCurrentItem(tab.getPosition());
        myPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the nine pages and, in getItemPosition(), pushes the current date range into pages that already
     * exist.
     */
    public class DutrPagerAdapter extends FragmentPagerAdapter {

        public DutrPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * PagerAdapter calls this for each page it holds when notifyDataSetChanged runs. Each
         * branch calls that page's reload with the stored user id and the field dates, then
         * returns the default POSITION_UNCHANGED. The same fragment instances therefore stay in
         * place and only their data is refreshed. A fragment of any other class is left as it is.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof DateWiseDutrFragment) {
                ((DateWiseDutrFragment) object).refreshActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            } else if (object instanceof DutrDateWiseFragment2) {
                ((DutrDateWiseFragment2) object).reloadActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            } else if (object instanceof DateWiseDutrCountsFragment2) {
                ((DateWiseDutrCountsFragment2) object).reloadActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            } else if (object instanceof DutrActivityListFragment) {
                ((DutrActivityListFragment) object).reloadActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            } else if (object instanceof DutrDateWiseFragment) {
                ((DutrDateWiseFragment) object).reloadActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            } else if (object instanceof DutrDateWiseFragment3) {
                ((DutrDateWiseFragment3) object).reloadActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            } else if (object instanceof DateWiseDutrCountsFragment) {
                ((DateWiseDutrCountsFragment) object).postLoadActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            } else if (object instanceof DutrCountsDateWiseFragment) {
                ((DutrCountsDateWiseFragment) object).reloadActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            } else if (object instanceof DateWiseDutrListFragment) {
                ((DateWiseDutrListFragment) object).loadActivityList
                        (sharedPreferences.getString("userId", null),
                                from_date.getEditText().getText().toString(),
                                to_date.getEditText().getText().toString());
            }
            return super.getItemPosition(object);
        }

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager has no fragment for a
         * position yet. The bundle therefore holds the dates that were in the fields when the page
         * was first created, and later range changes reach the page through getItemPosition.
         */
        @Override
        public Fragment getItem(int position) {
            // Position n gets activityType n + 1 and its own fragment class, matching the tab
            // labels in order. For example, position 5, the sixth tab, gets DutrDateWiseFragment
            // with type 6.
            switch (position) {
                case 0:
                    Fragment fragment = new DateWiseDutrFragment();
                    Bundle b0 = new Bundle();
                    b0.putInt("activityType", 1);
                    b0.putString("fromDate", from_date.getEditText().getText().toString());
                    b0.putString("toDate", to_date.getEditText().getText().toString());
                    fragment.setArguments(b0);
                    return fragment;
                case 1:
                    Fragment fragment2 = new DutrDateWiseFragment2();
                    Bundle b2 = new Bundle();
                    b2.putString("fromDate", from_date.getEditText().getText().toString());
                    b2.putString("toDate", to_date.getEditText().getText().toString());
                    b2.putInt("activityType", 2);
                    fragment2.setArguments(b2);
                    return fragment2;
                case 2:
                    Fragment fragment3 = new DateWiseDutrCountsFragment2();
                    Bundle b3 = new Bundle();
                    b3.putString("fromDate", from_date.getEditText().getText().toString());
                    b3.putString("toDate", to_date.getEditText().getText().toString());
                    b3.putInt("activityType", 3);
                    fragment3.setArguments(b3);
                    return fragment3;
                case 3:
                    Fragment fragment4 = new DutrActivityListFragment();
                    Bundle b4 = new Bundle();
                    b4.putInt("activityType", 4);
                    b4.putString("fromDate", from_date.getEditText().getText().toString());
                    b4.putString("toDate", to_date.getEditText().getText().toString());
                    fragment4.setArguments(b4);
                    return fragment4;
                case 4:
                    Fragment fragment5 = new DutrDateWiseFragment3();
                    Bundle b5 = new Bundle();
                    b5.putInt("activityType", 5);
                    b5.putString("fromDate", from_date.getEditText().getText().toString());
                    b5.putString("toDate", to_date.getEditText().getText().toString());
                    fragment5.setArguments(b5);
                    return fragment5;
                case 5:
                    Fragment fragment6 = new DutrDateWiseFragment();
                    Bundle b6 = new Bundle();
                    b6.putInt("activityType", 6);
                    b6.putString("fromDate", from_date.getEditText().getText().toString());
                    b6.putString("toDate", to_date.getEditText().getText().toString());
                    fragment6.setArguments(b6);
                    return fragment6;
                case 6:
                    Fragment fragment7 = new DateWiseDutrCountsFragment();
                    Bundle b7 = new Bundle();
                    b7.putInt("activityType", 7);
                    b7.putString("fromDate", from_date.getEditText().getText().toString());
                    b7.putString("toDate", to_date.getEditText().getText().toString());
                    fragment7.setArguments(b7);
                    return fragment7;
                case 7:
                    Fragment fragment8 = new DutrCountsDateWiseFragment();
                    Bundle b8 = new Bundle();
                    b8.putString("fromDate", from_date.getEditText().getText().toString());
                    b8.putString("toDate", to_date.getEditText().getText().toString());
                    b8.putInt("activityType", 8);
                    fragment8.setArguments(b8);
                    return fragment8;
                case 8:
                    Fragment fragment9 = new DateWiseDutrListFragment();
                    Bundle b9 = new Bundle();
                    b9.putInt("activityType", 9);
                    b9.putString("fromDate", from_date.getEditText().getText().toString());
                    b9.putString("toDate", to_date.getEditText().getText().toString());
                    fragment9.setArguments(b9);
                    return fragment9;
            }
            // Any position outside 0 to 8 falls back to the first page's fragment class with type
            // 1.
            Fragment fragment = new DateWiseDutrFragment();

            Bundle b = new Bundle();
            b.putString("fromDate", from_date.getEditText().getText().toString());
            b.putString("toDate", to_date.getEditText().getText().toString());
            b.putInt("activityType", 1);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at nine to match the nine tabs and the nine cases in getItem. Changing one
            // without the others puts pages under the wrong tabs.
            return 9;
        }
    }

    /**
     * Shows the no-internet dialog when the connection drops and dismisses it when it returns,
     * reusing one dialog throughout. retryIfConnected also calls this after Refresh has closed the
     * dialog.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            if (noInternetDialog == null) noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    @Override
    public void close() {

    }

    /**
     * Keeps the dates it is given. The date fields, which drive every request, are left unchanged.
     */
    @Override
    public void onDatesSelected(String fromDate, String toDate) {
        customFromDate = fromDate;
        customToDate = toDate;
    }

    /**
     * Wires the views and listeners and fills the fields with the default range. No request is
     * sent here: onResume, which always follows onCreate, sends the first counts request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_court_affairs_counts_list);
        // Must come before anything reads sharedPreferences. The first read happens in onResume,
        // after this.
        sharedPreferences = getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        progress_bar_layout = (FrameLayout) findViewById(ViewIds.progress_bar_layout);
        from_date = (TextInputLayout) findViewById(ViewIds.from_date);
        to_date = (TextInputLayout) findViewById(ViewIds.to_date);
        error_date_top = (TextView) findViewById(ViewIds.error_date_top);

        toolbar_title = (TextView) findViewById(ViewIds.toolbar_title);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_title.setText("DUTR List");
        // Falls back to 1 when the intent carries no "activityType" extra.
        activityType = getIntent().getIntExtra("activityType", 1);
        no_recrds_fnd = (TextView) findViewById(ViewIds.no_recrds_fnd);
        tabLayout = (TabLayout) findViewById(ViewIds.tabLayout);
        tabLayout.setSmoothScrollingEnabled(true);
        tabLayout.addOnTabSelectedListener(this);
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        // The adapter is created before the date fields are filled, but getItem runs later, once
        // the pager lays out, so the first pages get the default range.
        myPagerAdapter = new DutrPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // This page listener keeps the selected tab in step with swipes. Tab taps go the other
        // way, through onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // ViewPager raises any limit below 1 to 1, so the page on each side of the current one is
        // still created and kept.
        viewPager.setOffscreenPageLimit(0);
        layoutBottomSheet = (LinearLayout) findViewById(ViewIds.bottomsheet);
        apply = (Button) findViewById(ViewIds.apply);
        date_lyt = (LinearLayout) findViewById(ViewIds.date_lyt);

        // Both date fields open pickers on tap. The sheet's apply button validates whatever the
        // fields then hold.
        from_date.getEditText().setOnClickListener(fromDateSelect);
        to_date.getEditText().setOnClickListener(toDateSelect);
        apply.setOnClickListener(apply_date);
        close = (ImageView) findViewById(ViewIds.close);
        close_date = (Button) findViewById(ViewIds.close_date);
        error_date = (TextView) findViewById(ViewIds.error_date);

        close.setOnClickListener(close_bottom_sheet);
        close_date.setOnClickListener(close_bottom_sheet);
        // Sets the default range from 30 days back through today, the widest range the 30-day
        // check accepts.
        from_date.getEditText().setText(getFormattedDateOffset("dd-MM-yyyy", -30));
        to_date.getEditText().setText(getCurrentDate());
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // belong to a CoordinatorLayout and carry a BottomSheetBehavior.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        fab = (LinearLayout) findViewById(ViewIds.fab);
        fab_butn_top = (FloatingActionButton) findViewById(ViewIds.fab_butn_top);

        fab_custom = (LinearLayout) findViewById(ViewIds.fab_custom);
        fab_one_month = (LinearLayout) findViewById(ViewIds.fab_one_month);
        floating_parentlyt = (LinearLayout) findViewById(ViewIds.floating_parentlyt);
        loadAnimations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (progressDialogWhenDeleting != null &&
                progressDialogWhenDeleting.isShowing()) {
            progressDialogWhenDeleting.cancel();
            progressDialogWhenDeleting.dismiss();
        }
    }

    /**
     * Refresh is the only button, and with cancel disabled, back does not close the dialog.
     */
    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DateWiseDUTREntryListActivity.this);
        // set title
        alertDialogBuilder.setTitle("No internet Connection");
        // set dialog message
        alertDialogBuilder
                .setMessage("Please turn on internet connection to continue")
                .setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        retryIfConnected();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    @Override
    protected void onResume() {
        // Every return to this screen refetches the counts for the fields' range. That rebuilds
        // the tabs and, through the first tab's automatic selection, reloads the pages.
        super.onResume();
        // Counts are requested for the dates in the fields (30 days back to today until a range is applied).
        fetchActivityCounts(sharedPreferences.getString("userId", null),
                from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
        // A receiver is registered unless one already is, and unregistered in onStop.
        if (recvr == null) {
            recvr = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(recvr, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (recvr != null) {
            unregisterReceiver(recvr);
            recvr = null;
        }
    }
}
