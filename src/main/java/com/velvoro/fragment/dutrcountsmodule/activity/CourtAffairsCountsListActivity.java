/*
 * Shows four tabs of case lists (registered, disposed, received and sent) for a date range of at
 * most 30 days, and posts that range to the court-affairs counts endpoint. onCreate fills the
 * range with the 30 days up to today and sends the first request. When the response decrypts and
 * parses, the tabs are rebuilt. Picking a date checks the range again, sends a new request and
 * calls notifyDataSetChanged on the pager adapter. That call makes getItemPosition pass the new
 * dates into each live fragment. A connectivity receiver is registered in onResume and removed in
 * onStop, and while the network is down it shows a dialog that cannot be cancelled.
 */
package com.velvoro.fragment.dutrcountsmodule.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.fragment.DateSelectFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.DisposedCasesFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.ReceivedCasesFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.RegisteredCasesFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.SentCasesFragment;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.CryptoUtil;

public class CourtAffairsCountsListActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DateSelectFragment.DateSelectListener, TabLayout.OnTabSelectedListener {
    private String rcvd_cc;
    private String reg_cc;
    private String sent_cc;
    private String disposed_case_count;
    private FloatingActionButton fab_butn_top;
    private LinearLayout fab_custom, fab_one_month;
    /**
     * Only the oneMonth pair is written here: both are set to null whenever a picked range of 30
     * days or less is accepted.
     */
    private String customFromDate = null, customToDate = null, oneMonthFromDate = null, oneMonthToDate = null;
    private Toolbar toolbar;
    private BottomSheetBehavior sheetBehavior;
    private LinearLayout layoutBottomSheet;
    private FrameLayout progress_bar_layout;
    private ImageView close;
    private Button close_date, apply;
    private TextView error_date, error_date_top, toolbar_title;
    private SharedPreferences sharedPreferences;
    private ImageView text_progress;
    private ProgressBar progressBar;
    private EditText from, to;
    private TextInputLayout from_date, to_date;
    private ConnectivityReceiver connectivityReceiver;
    private LinearLayout fab, floating_parentlyt, date_lyt, layout_show_when_response_comes;
    private TabLayout tabLayout;
    /**
     * Calling notifyDataSetChanged on this adapter is how the fragments get refreshed, because its
     * getItemPosition reloads each live fragment with the current dates.
     */
    private CountsPagerAdapter myPagerAdapter;
    private ViewPager viewPager;
    /**
     * Kept so that the next connectivity change can dismiss the dialog before showing another one.
     */
    private AlertDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_affairs_counts_list);
        // This preferences file supplies userId and stateCode for requests, and the encrypted
        // token stored under the key returned by getAT.
        sharedPreferences = getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        // The layout's own toolbar is used in place of the support action bar, and its navigation
        // click finishes the activity.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getIntent().getStringExtra("titlebar"));
        from_date = findViewById(R.id.from_date);
        date_lyt = findViewById(R.id.date_lyt);
        to_date = findViewById(R.id.to_date);
        error_date_top = findViewById(R.id.error_date_top);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar = findViewById(R.id.progressBar);
        text_progress = findViewById(R.id.text_progress);
        layout_show_when_response_comes = findViewById(R.id.layout_show_when_response_comes);
        progress_bar_layout = findViewById(R.id.progress_bar_layout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setSmoothScrollingEnabled(true);
        tabLayout.addOnTabSelectedListener(this);
        myPagerAdapter = new CountsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // This listener keeps the tabs in step with swipes, and onTabSelected moves the pager when
        // a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // With a limit of 1, the pages next to the current one stay alive, so these are the
        // fragments that getItemPosition reaches on a refresh.
        viewPager.setOffscreenPageLimit(1);
        layoutBottomSheet = findViewById(R.id.bottomsheet);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        close = findViewById(R.id.close);
        close_date = findViewById(R.id.close_date);
        apply = findViewById(R.id.apply);
        from_date.getEditText().setOnClickListener(fromDateSelect);
        to_date.getEditText().setOnClickListener(toDateSelect);
        error_date = findViewById(R.id.error_date);
        fab = findViewById(R.id.fab);
        fab_butn_top = findViewById(R.id.fab_butn_top);
        fab_custom = findViewById(R.id.fab_custom);
        fab_one_month = findViewById(R.id.fab_one_month);
        floating_parentlyt = findViewById(R.id.floating_parentlyt);
        if (from_date.getEditText() != null)
            from_date.getEditText().setOnClickListener(fromDateSelect);
        if (to_date.getEditText() != null)
            to_date.getEditText().setOnClickListener(toDateSelect);
        // The default range runs from 30 days before today to today, counted with
        // Calendar.DAY_OF_YEAR, and both fields use dd-MM-yyyy.
        from_date.getEditText().setText(getFormattedDateOffset("dd-MM-yyyy", -30));
        to_date.getEditText().setText(getTodayFormatted());
        // The first load sends pageNo "1", while loads after a date pick send "0". userId is null
        // if it was never stored.
        loadCourtAffairsCounts(sharedPreferences.getString("userId", null), "1", getFormattedDateOffset("dd-MM-yyyy", -30)
                , getTodayFormatted());
    }

    /**
     * Opens a date picker on the current from date, with today as the latest date allowed. The to
     * date is then adjusted so the range is valid, and the counts are reloaded.
     */
    private View.OnClickListener fromDateSelect = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(CourtAffairsCountsListActivity.this, R.style.datepicker,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // monthOfYear starts at zero, so 1 is added, and the day and month get
                            // a leading zero to match dd-MM-yyyy: dayOfMonth 5 with monthOfYear 2
                            // becomes "05-03-".
                            int month = monthOfYear + 1;
                            String formatedMonth = "" + month;
                            String formatedDay = "" + dayOfMonth;
                            if (month < 10) {
                                formatedMonth = "0" + month;
                            }
                            if (dayOfMonth <= 9) {
                                formatedDay = "0" + dayOfMonth;
                            }
                            String date = formatedDay + "-" + formatedMonth + "-" + year;
                            from_date.getEditText().setText(date);
                            try {
                                // The picker cannot go past today, so this count is zero or more.
                                // Up to 30 days, the to date becomes today. Beyond that, it
                                // becomes the from date plus 30 days: a from date 45 days ago
                                // gives a to date 15 days ago, a span of exactly 30.
                                int days = (int) getDaysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), getTodayFormatted());
                                if (days <= 30) {
                                    to_date.getEditText().setText(getTodayFormatted());
                                } else {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                    Date date_obj = sdf.parse(from_date.getEditText().getText().toString());
                                    to_date.getEditText().setText(getDatePlus30Days(date_obj));
                                }
                                int num = (int) CourtAffairsCountsListActivity.getDaysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
                                // The string form of the count contains "-" only when it is
                                // negative, that is, when the to date comes before the from date.
                                // getDaysBetween returns 0 when either field fails to parse, and 0
                                // passes both checks.
                                if (!String.valueOf(num).contains("-")) {
                                    if (num <= 30) {
                                        oneMonthFromDate = oneMonthToDate = null;
                                        // The counts request is sent again with pageNo "0".
                                        // notifyDataSetChanged then reruns getItemPosition on each
                                        // live fragment with the new dates.
                                        loadCourtAffairsCounts(sharedPreferences.getString("userId", null), "0", from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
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
                            } catch (ParseException e) {
                            }
                        }
                    }, mYear, mMonth, mDay);
            // Dates after today cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            // Opens the picker on the date already in the field. If the text does not parse, the
            // picker stays on today.
            try {
                String dtStart = from_date.getEditText().getText().toString();
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                Date date = format.parse(dtStart);
                Calendar from_cal = Calendar.getInstance();
                from_cal.setTimeInMillis(date.getTime());
                datePickerDialog.getDatePicker().init(from_cal.get(Calendar.YEAR),
                        from_cal.get(Calendar.MONTH), from_cal.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException e) {
            }
            datePickerDialog.show();
        }
    };
    /**
     * Unlike the from picker, this one never changes the other field. A to date before the from
     * date shows a correction message, a span over 30 days shows the range message, and in both
     * cases nothing is loaded.
     */
    private View.OnClickListener toDateSelect = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(CourtAffairsCountsListActivity.this, R.style.datepicker,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // Same zero-padding as the from picker, so the text always has the
                            // dd-MM-yyyy form that getDaysBetween parses.
                            int month = monthOfYear + 1;
                            String formatedMonth = "" + month;
                            String formatedDay = "" + dayOfMonth;
                            if (month < 10) {
                                formatedMonth = "0" + month;
                            }
                            if (dayOfMonth <= 9) {
                                formatedDay = "0" + dayOfMonth;
                            }
                            String date = formatedDay + "-" + formatedMonth + "-" + year;
                            to_date.getEditText().setText(date);
                            int num = (int) CourtAffairsCountsListActivity.getDaysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
                            if (!String.valueOf(num).contains("-")) {
                                // A span of up to 30 days is accepted. 31 or more is rejected with
                                // the range message.
                                if (num <= 30) {
                                    oneMonthFromDate = oneMonthToDate = null;
                                    loadCourtAffairsCounts(sharedPreferences.getString("userId", null), "0", from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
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
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            try {
                String dtStart = to_date.getEditText().getText().toString();
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                Date date = format.parse(dtStart);
                Calendar from_cal = Calendar.getInstance();
                from_cal.setTimeInMillis(date.getTime());
                datePickerDialog.getDatePicker().init(from_cal.get(Calendar.YEAR),
                        from_cal.get(Calendar.MONTH), from_cal.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException e) {
            }
            datePickerDialog.show();
        }
    };

    /**
     * The null check stops a second registration while the receiver is already registered. onStop
     * sets it back to null, so the next onResume registers a new one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Pairs with onResume: unregistering here and clearing the field keeps registration and
     * removal matched across stop and resume cycles.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    /**
     * Apart from moving the pager, notifyDataSetChanged makes every live fragment reload with the
     * current dates each time a tab is selected.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        myPagerAdapter.notifyDataSetChanged();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting a tab refreshes the same way, so tapping the current tab reloads the live
     * fragments.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        myPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Any dialog already shown is dismissed; a new one is built from createNoInternetDialog while
     * the network is down.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (noInternetDialog != null)
            noInternetDialog.dismiss();
        if (!isConnected) {
            noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        }
    }

    /**
     * The dialog cannot be cancelled, so Refresh is its only exit. Refresh checks the network
     * again through onConnectivityChanged, and a new dialog appears if the device is still
     * offline.
     */
    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle("No internet Connection")
                .setMessage("Please turn on internet connection to continue");
        alertDialogBuilder.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                updateNoInternetDialog();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    private void updateNoInternetDialog() {
        onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
    }

    /**
     * Moves the current time by offsetDays calendar days, backwards when negative, and formats it
     * with the given pattern: -30 with "dd-MM-yyyy" gives the date 30 days ago.
     */
    public static String getFormattedDateOffset(String dateFormat, int offsetDays) {
        Calendar offsetDate = Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        offsetDate.add(Calendar.DAY_OF_YEAR, offsetDays);
        Date cc = new Date(offsetDate.getTimeInMillis());
        return dateFormatter.format(cc);
    }

    /**
     * Required by DateSelectFragment.DateSelectListener; dates picked through that fragment are
     * not used by this activity.
     */
    @Override
    public void onDatesSelected(String fromDate, String toDate) {

    }

    /**
     * Also required by DateSelectFragment.DateSelectListener, with an empty body.
     */
    @Override
    public void close() {

    }

    /**
     * The date row and the tabs are hidden while the request runs. onResponse and the error
     * listener show them again.
     */
    private void loadCourtAffairsCounts(final String usrId, final String pageNo, String fromDate1, String toDate1) {
        date_lyt.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        // The body holds five fields: userId, pageNo, fromDate, toDate and stateCode from
        // preferences. Any of them may be null.
        Map<String, String> param = new HashMap<String, String>();
        param.put("userId", usrId);
        param.put("pageNo", pageNo);
        param.put("fromDate", fromDate1);
        param.put("toDate", toDate1);
        param.put("stateCode", sharedPreferences.getString("stateCode", null));
        String str = null;
        // The request body is sent encrypted with the API key
        try {
            String jsonBody = CryptoUtil.toJson(param);
            str = CryptoUtil.encrypt(jsonBody, AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        // A final copy is needed so the anonymous request subclass below can read it in getBody.
        final String jsonBody2 = str;
        // One request queue is created on the first load and reused.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);
        String url = ApiEndpoints.GET_COURT_AFFAIRS_COUNTER;
        // POSTs the encrypted body. Either listener shows the date row and tabs again once Volley
        // delivers a result.
        StringRequest castRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                date_lyt.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                JSONObject jsonObject = null;
                String strResponsed = null;
                try {
                    // The response is decrypted with the same API key that encrypted the request.
                    // If decryption fails, strResponsed stays null and the tabs are not rebuilt.
                    strResponsed = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }
                try {
                    if (strResponsed != null)
                        jsonObject = new JSONObject(strResponsed);
                    if (jsonObject != null) {
                        // The response must contain an "aaData" array. Without it a JSONException
                        // is thrown before removeAllTabs, and the tabs from the previous load
                        // remain.
                        JSONArray countVos = jsonObject.getJSONArray("aaData");
                        // Tabs from an earlier load are replaced, not added to
                        int current = viewPager.getCurrentItem();
                        tabLayout.removeAllTabs();
                        // The tab order matches the page order in getItem: 0 registered, 1
                        // disposed, 2 received, 3 sent.
                        tabLayout.addTab(tabLayout.newTab().setText("Registered Cases"), current == 0);
                        tabLayout.addTab(tabLayout.newTab().setText("Disposed Cases"), current == 1);
                        tabLayout.addTab(tabLayout.newTab().setText("Received Cases"), current == 2);
                        tabLayout.addTab(tabLayout.newTab().setText("Sent Cases"), current == 3);
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                date_lyt.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                // The handler runs only when the server sent an HTTP response. Errors without one,
                // such as a timeout or no connection, just show the layout again.
                AuthSessionHandler authHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                // An empty array stays the body if UTF-8 encoding throws.
                byte[] body = new byte[0];
                try {
                    body = jsonBody2.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public Map getHeaders() {
                HashMap headers = new HashMap();
                // The Content-Type header is set first, so it is sent even when the auth header
                // step below throws.
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The auth header's name comes from getHdrKey. Its value is getHdrType
                    // followed by the stored token decrypted with getEk. If any of this throws,
                    // the request goes out without that header.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        requestQueue.add(castRequest);
    }

    /**
     * Parses both dates, subtracts the milliseconds and converts the difference to whole days,
     * dropping any remainder: day 1 to day 31 of a month gives 30, and a span one hour short of 30
     * days gives 29. The result is negative when endDate is earlier, and any exception returns 0.
     */
    public static long getDaysBetween(SimpleDateFormat sdf, String startDate,
                                      String endDate) {
        long difference = 0;
        try {
            Date from = sdf.parse(startDate);
            Date to = sdf.parse(endDate);
            difference = to.getTime() - from.getTime();
            difference = (TimeUnit.DAYS.convert(difference,
                    TimeUnit.MILLISECONDS));
        } catch (Exception e) {
            return 0L;
        }
        return difference;
    }

    /**
     * Formats the current date as dd-MM-yyyy in the default locale. This is the text that the date
     * fields and the range checks compare against.
     */
    private String getTodayFormatted() {
        Date todayDate = new Date();
        String thisDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(todayDate);
        return thisDate;
    }

    /**
     * Adds 30 calendar days, crossing month and year ends: day 1 of a 31-day month becomes day 31
     * of that month.
     */
    public static String getDatePlus30Days(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 30);
        Date date_val = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String strDate = sdf.format(date_val);
        return strDate;
    }

    /**
     * A pager adapter with four pages. getItem creates each fragment with the intent's listType
     * and the dates in the fields at that moment. After that, getItemPosition is the only path by
     * which new dates reach a fragment.
     */
    public class CountsPagerAdapter extends FragmentStatePagerAdapter {
        public CountsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 4;
        }

        /**
         * Called for each live fragment whenever notifyDataSetChanged runs. It passes the current
         * field dates to the matching fragment's reload method, and the received and sent
         * fragments also get userId. It then returns the superclass result, which is
         * POSITION_UNCHANGED, so the fragments are kept and not recreated.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof RegisteredCasesFragment) {
                ((RegisteredCasesFragment) object).filterByDate(from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
            } else if (object instanceof DisposedCasesFragment) {
                ((DisposedCasesFragment) object).loadDisposedCases(from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
            } else if (object instanceof ReceivedCasesFragment) {
                ((ReceivedCasesFragment) object).refreshReceivedCases(sharedPreferences.getString("userId", null), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
            } else if (object instanceof SentCasesFragment) {
                ((SentCasesFragment) object).reloadSentCases(sharedPreferences.getString("userId", null), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
            }
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets listType, fromDate and toDate in its arguments. These are the
            // values at creation time; later changes go through getItemPosition.
            switch (position) {
                case 0:
                    Fragment registeredCasesFragment = new RegisteredCasesFragment();
                    Bundle registeredCasesFragmentData = new Bundle();    //Use bundle to pass data
                    registeredCasesFragmentData.putString("listType", getIntent().getStringExtra("listType"));
                    registeredCasesFragmentData.putString("fromDate", from_date.getEditText().getText().toString());
                    registeredCasesFragmentData.putString("toDate", to_date.getEditText().getText().toString());
                    registeredCasesFragment.setArguments(registeredCasesFragmentData);
                    return registeredCasesFragment;
                case 1:
                    Fragment disposedCasesFragment = new DisposedCasesFragment();
                    Bundle disposedCasesFragmentData = new Bundle();    //Use bundle to pass data
                    disposedCasesFragmentData.putString("listType", getIntent().getStringExtra("listType"));
                    disposedCasesFragmentData.putString("fromDate", from_date.getEditText().getText().toString());
                    disposedCasesFragmentData.putString("toDate", to_date.getEditText().getText().toString());
                    disposedCasesFragment.setArguments(disposedCasesFragmentData);
                    return disposedCasesFragment;
                case 2:
                    Fragment receivedCasesFragment = new ReceivedCasesFragment();
                    Bundle receivedCasesFragmentData = new Bundle();    //Use bundle to pass data
                    receivedCasesFragmentData.putString("listType", getIntent().getStringExtra("listType"));
                    receivedCasesFragmentData.putString("fromDate", from_date.getEditText().getText().toString());
                    receivedCasesFragmentData.putString("toDate", to_date.getEditText().getText().toString());
                    receivedCasesFragment.setArguments(receivedCasesFragmentData);
                    return receivedCasesFragment;
                case 3:
                    Fragment sentCasesFragment = new SentCasesFragment();
                    Bundle sentCasesFragmentData = new Bundle();    //Use bundle to pass data
                    sentCasesFragmentData.putString("listType", getIntent().getStringExtra("listType"));
                    sentCasesFragmentData.putString("fromDate", from_date.getEditText().getText().toString());
                    sentCasesFragmentData.putString("toDate", to_date.getEditText().getText().toString());
                    sentCasesFragment.setArguments(sentCasesFragmentData);
                    return sentCasesFragment;
                // getCount returns 4, so the pager only asks for positions 0 to 3.
                default:
                    return null;
            }
        }
    }
}
