/*
 * Shows case lists for a chosen date range on four tabbed pages, or, for the dashboard list types,
 * one flat ListView of cases handed over in the intent. onCreate finds the views, sets up the two
 * date pickers, pairs the tab strip with the pager and fills a default range of the last 30 days.
 * Tab changes, valid date picks and the one-month menu item call notifyDataSetChanged. Its
 * getItemPosition pass then reloads each fragment the pager holds with the dates in the two
 * fields. The load methods POST a parameter map as encrypted JSON through one process-wide Volley
 * queue, with an auth header built from the stored token, then decrypt the reply. A connectivity
 * receiver, registered from onResume to onPause, drives a no-internet dialog that cannot be
 * cancelled.
 */
package com.velvoro.fragment.dutrcountsmodule.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.StringRes;
import com.velvoro.StyleRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.TrackCasesActivity;
import com.velvoro.adaptor.CaseHistoryAdapter;
import com.velvoro.adaptor.CaseListAdapter;
import com.velvoro.fragment.DateSelectFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.CompletedCasesFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.CompletedCasesFragment2;
import com.velvoro.fragment.dutrcountsmodule.fragments.PendingCasesFragment;
import com.velvoro.fragment.dutrcountsmodule.fragments.CaseRequestListFragment;
import com.velvoro.fragment.manualcaseentrymodule.ManualCaseEntryFragment;
import com.velvoro.model.CaseDisposalListModel;
import com.velvoro.model.CourtCases;
import com.velvoro.model.ReceivedCaseListModel;
import com.velvoro.model.ReceivedSentModel;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.model.SentCaseListModel;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import crypto.CryptoUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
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
 * Of the interface callbacks shown, onConnectivityChanged, onItemClick, onTabSelected and
 * onTabReselected do real work. onTabUnselected, onItemClick2, onCnrWindowRequested, close and
 * onDatesSelected have empty bodies.
 */
public class ListOfReceivedSentActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, CaseListAdapter.ActivityClickListener
        , CaseHistoryAdapter.OnCaseHistoryClickListener, CaseHistoryAdapter.OnCnrWindowOpenListener
        , CaseHistoryAdapter.SelectionListener, DateSelectFragment.DateSelectListener, TabLayout.OnTabSelectedListener, ManualCaseEntryFragment.ForwardCaseDialogListener, PendingCasesFragment.RefreshListener, TrackCasesActivity.OnCaseTrackListener {
    /**
     * Static weak handle to the most recently created instance, set in onCreate. Code outside the
     * activity can reach it through getCurrentActivity without keeping it from being garbage
     * collected.
     */
    public static WeakReference<ListOfReceivedSentActivity> weakActivity;
    private Toolbar toolbar;
    private Dialog updateDialog;
    private ReceivedSentPagerAdapter myPagerAdapter;
    private TextView toolbar_title, error_date, error_date_top;
    /**
     * Filled from the intent in onCreate for the dashboard list types, and replaced with a fresh
     * list by each loadRegisteredCases response.
     */
    private List<RegisteredCaseListModel> registeredCaseListModels;
    private List<ReceivedCaseListModel> receivedCaseListModels;
    private TextInputLayout from_date, to_date;
    private ConnectivityReceiver recvr;
    private LinearLayout layoutBottomSheet, date_lyt, layout_show_when_response_comes, fab;
    private BottomSheetBehavior sheetBehavior;
    private List<SentCaseListModel> sentCaseListModels;
    private RecyclerView list_cases;
    private CaseHistoryAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private ImageView close;
    private String receivedCount, sentCount;
    /**
     * Page index sent by loadPage. It starts at PAGE_START, and only view_more_data_listener
     * advances it, so the first press asks for page 2.
     */
    private int currentPage = PAGE_START;
    /**
     * A compile-time constant, so the forward reference in currentPage's initializer is legal and
     * yields 1.
     */
    private static final int PAGE_START = 1;
    private Button apply;
    private Button close_date, view_more_data;
    private EditText from, to;
    private String fromDate;
    private String toDate;
    private ProgressBar progressBar;
    private ImageView text_progress;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FrameLayout progress_bar_layout;
    private ListView list_of_rec_sent;
    private FloatingActionButton fab_butn_top;
    private LinearLayout fab_custom, fab_one_month, floating_parentlyt;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Records which range the last action chose. The one-month menu item fills the oneMonth pair
     * and clears the custom pair, and a valid picker choice clears the oneMonth pair.
     */
    private String customFromDate = null, customToDate = null, oneMonthFromDate = null, oneMonthToDate = null;
    /**
     * Totals read from the iTotalDisplayRecords field of count replies, kept as the server's
     * string. Each starts at "0" and keeps its last value when a request fails or its reply cannot
     * be decrypted or parsed.
     */
    private String rcvd_count = "0", sent_count = "0", completed_count = "0", case_recvd = "0";
    /**
     * The dialog last shown for lost connectivity. It is kept so onConnectivityChanged can avoid
     * stacking a second dialog and can dismiss this one on reconnect.
     */
    private androidx.appcompat.app.AlertDialog noInternetDialog;
    /**
     * One Volley queue for the whole process. getRequestQueue builds it lazily from the
     * application context, so the queue does not hold on to this activity.
     */
    private static com.android.volley.RequestQueue sharedRequestQueue;


    /**
     * The pager builds its pages when it first lays out, after this method returns. By then the
     * date fields hold the default range set further down, and getItem reads it from there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_list_of_received_sent);
        // This preferences file supplies userId, charge, stateCode, the role id and the stored
        // auth token, all read throughout the activity.
        sharedPreferences = getSharedPreferences("eprosecution.prefs",
                Context.MODE_PRIVATE);
        // Overwritten on every create, so getCurrentActivity always points at the newest instance.
        weakActivity = new WeakReference<>(this);
        // The support action bar is hidden, and toolbar_title shows the titlebar extra instead.
        // The toolbar's own navigation listener below handles its back icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
            getSupportActionBar().setTitle(getIntent().getStringExtra("titlebar"));
        }
        // The views must be found before the pager adapter is created, because getItem and
        // getItemPosition read from_date and to_date.
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        from_date = (TextInputLayout) findViewById(ViewIds.from_date);
        to_date = (TextInputLayout) findViewById(ViewIds.to_date);
        error_date_top = (TextView) findViewById(ViewIds.error_date_top);

        toolbar_title = (TextView) findViewById(ViewIds.toolbar_title);
        toolbar_title.setText(getIntent().getStringExtra("titlebar"));
        // The back icon opens MainActivity with from=lo_dc without finishing this activity.
        // onBackPressed sends the same extra but finishes first.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class)
                        .putExtra("from", "lo_dc"));
            }
        });
        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        text_progress = (ImageView) findViewById(ViewIds.text_progress);
        date_lyt = (LinearLayout) findViewById(ViewIds.date_lyt);
        list_of_rec_sent = (ListView) findViewById(ViewIds.list_of_rec_sent);
        list_cases = (RecyclerView) findViewById(ViewIds.list_cases);
        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        tabLayout = (TabLayout) findViewById(ViewIds.tabLayout);
        tabLayout.setSmoothScrollingEnabled(true);
        layout_show_when_response_comes = (LinearLayout) findViewById(ViewIds.layout_show_when_response_comes);
        // The list-loading calls hide this when they start, and again when their replies arrive.
        progress_bar_layout = (FrameLayout) findViewById(ViewIds.progress_bar_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Selecting a tab moves the pager and triggers a reload through onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        myPagerAdapter = new ReceivedSentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // A swipe selects the matching tab through this listener, which calls onTabSelected, so a
        // swipe also reloads the held pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Page 3 is the Completed tab. onResume may move to another page if the intent carries
        // openTab.
        viewPager.setCurrentItem(3);
        // With a limit of 1 the pager holds the current page and its neighbours, three fragments
        // at most, and only these take part in the getItemPosition reload. Pages outside that
        // window are detached while the user is away from them.
        viewPager.setOffscreenPageLimit(1);


        layoutBottomSheet = (LinearLayout) findViewById(ViewIds.bottomsheet);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        apply = (Button) findViewById(ViewIds.apply);

        // Tapping either date field opens a picker. Each picker checks the range and triggers the
        // reloads itself.
        from_date.getEditText().setOnClickListener(fromDateSelect);
        to_date.getEditText().setOnClickListener(toDateSelect);

        close_date = (Button) findViewById(ViewIds.close_date);
        close = (ImageView) findViewById(ViewIds.close);
        error_date = (TextView) findViewById(ViewIds.error_date);
        fab = (LinearLayout) findViewById(ViewIds.fab);
        fab_butn_top = (FloatingActionButton) findViewById(ViewIds.fab_butn_top);
        fab_custom = (LinearLayout) findViewById(ViewIds.fab_custom);
        fab_one_month = (LinearLayout) findViewById(ViewIds.fab_one_month);
        floating_parentlyt = (LinearLayout) findViewById(ViewIds.floating_parentlyt);

        // The default range is the 30 days up to today, the same range selectTabAndRefresh and the
        // one-month menu item use. Both fields use dd-MM-yyyy, the pattern daysBetween and the
        // pickers parse.
        from_date.getEditText().setText(formatDateOffset("dd-MM-yyyy", -30));
        to_date.getEditText().setText(getTodayDate());


        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The one-month item resets the stored range to the last 30 days and fires four
                // requests. For listType "lo", the pending and complete lists go to the
                // legal-request endpoint, keyed by userId. Otherwise the draft endpoint is used,
                // and the two completed counts are keyed by the stored charge instead of userId.
                if (menuItem.getItemId() == ViewIds.one_mnth_date) {
                    oneMonthFromDate = formatDateOffset("dd-MM-yyyy", -30);
                    oneMonthToDate = getTodayDate();
                    customFromDate = null;
                    customToDate = null;
                    // Each of these four calls hides the tab strip at once. The tabs return only
                    // when the complete-list reply arrives, through loadLegalListComplete or
                    // loadDraftListFromServer.
                    if (getIntent().getStringExtra("listType").equals("lo")) {
                        loadPendingLegal(sharedPreferences.getString("userId", null), "pending", "0", oneMonthFromDate, oneMonthToDate);
                        loadLegalListComplete(sharedPreferences.getString("userId", null), "complete", "0", oneMonthFromDate, oneMonthToDate);
                        loadCompletedCountOther(sharedPreferences.getString("userId", null), "legal", "1", oneMonthFromDate, oneMonthToDate);
                        loadCompletedCountLegal(sharedPreferences.getString("userId", null), "legal", "1", oneMonthFromDate, oneMonthToDate);
                    } else {
                        loadDraftCount(sharedPreferences.getString("userId", null), "pending", "0", oneMonthFromDate, oneMonthToDate);
                        loadDraftListFromServer(sharedPreferences.getString("userId", null), "complete", "0", oneMonthFromDate, oneMonthToDate);
                        loadCompletedCountOther(sharedPreferences.getString("charge", null), "legal", "1", oneMonthFromDate, oneMonthToDate);
                        loadCompletedCountLegal(sharedPreferences.getString("charge", null), "legal", "1", oneMonthFromDate, oneMonthToDate);
                    }
                    // Runs right after the requests are queued, before any reply. The
                    // getItemPosition pass therefore reloads the pages with whatever the two date
                    // fields hold, and this branch does not change those fields.
                    myPagerAdapter.notifyDataSetChanged();

                } else {
                    menuItem.getItemId();
                }

                // Returning true marks every item as handled, including items no branch above
                // deals with.
                return true;
            }
        });

        fab = (LinearLayout) findViewById(ViewIds.fab);
        fab_butn_top = (FloatingActionButton) findViewById(ViewIds.fab_butn_top);
        fab_custom = (LinearLayout) findViewById(ViewIds.fab_custom);
        fab_one_month = (LinearLayout) findViewById(ViewIds.fab_one_month);
        floating_parentlyt = (LinearLayout) findViewById(ViewIds.floating_parentlyt);


        // Tabs go in at fixed indices 0 to 3, in the same order as the pager adapter's positions,
        // so tab i labels the page built for position i. The adapter's getCount() returns 4 to match. A
        // new tab needs its own case in getItem(int) and a higher count there.
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("Case Received");
        tabLayout.addTab(firstTab, 0);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("Inbox");
        tabLayout.addTab(secondTab, 1);

        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setText("Outbox");
        tabLayout.addTab(thirdTab, 2);

        TabLayout.Tab fourthTab = tabLayout.newTab();
        fourthTab.setText("Completed");
        tabLayout.addTab(fourthTab, 3);

        // The dashboard's court-case tiles hand over the cases they counted; those are listed in
        // list_of_rec_sent in place of the tabs.
        String listType = getIntent().getStringExtra("listType");
        // case_disposal reaches the adapter as disposed_case, and the other three types pass
        // unchanged. The adapter gets all four lists, and any of them is null when the intent
        // lacks that extra, as getParcelableArrayListExtra returns for a missing key.
        if (listType.equals("registered_case") || listType.equals("case_disposal") || listType.equals("received_cases") || listType.equals("sent_cases")) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            date_lyt.setVisibility(View.GONE);
            list_cases.setVisibility(View.GONE);
            registeredCaseListModels = getIntent().getParcelableArrayListExtra("registeredCaseListModels");
            receivedCaseListModels = getIntent().getParcelableArrayListExtra("receivedCaseListModels");
            sentCaseListModels = getIntent().getParcelableArrayListExtra("sentListModels");
            CaseListAdapter caseListAdapter = new CaseListAdapter(null, getIntent().<CaseDisposalListModel>getParcelableArrayListExtra("caseDisposalListModels"),
                    registeredCaseListModels, sentCaseListModels, receivedCaseListModels, this, listType.equals("case_disposal") ? "disposed_case" : listType);
            // Row clicks come back to onItemClick in this activity.
            caseListAdapter.setItemClickListener(this);
            list_of_rec_sent.setAdapter(caseListAdapter);
        }


    }

    /**
     * Pager adapter for the four case lists. Each page it builds gets the list type and the date
     * range as the fields hold them at creation time. Later range changes reach existing pages
     * only through the reload in getItemPosition(Object) or through selectTabAndRefresh.
     */
    public class ReceivedSentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * This constructor keeps the FragmentPagerAdapter behaviour of detaching pages that leave
         * the offscreen window instead of destroying them. A detached fragment is re-attached when
         * its page returns, and getItem is not called again.
         */
        public ReceivedSentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The pager calls this for each fragment it holds whenever notifyDataSetChanged runs. The
         * reload is a side effect. The return value comes from PagerAdapter, which returns
         * POSITION_UNCHANGED, so held fragments are kept, not rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            // Reload the fragment's list with the currently selected date range
            if (tabLayout != null) {
                if (object instanceof PendingCasesFragment) {
                    ((PendingCasesFragment) object).reloadPendingCases(
                            sharedPreferences.getString("userId", null),
                            from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
                } else if (object instanceof CaseRequestListFragment) {
                    ((CaseRequestListFragment) object).reloadDelayed(
                            sharedPreferences.getString("userId", null),
                            from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
                } else if (object instanceof CompletedCasesFragment2) {
                    ((CompletedCasesFragment2) object).loadCompletedCases(
                            sharedPreferences.getString("userId", null),
                            from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
                } else if (object instanceof CompletedCasesFragment) {
                    ((CompletedCasesFragment) object).reloadCases(
                            sharedPreferences.getString("userId", null),
                            from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
                }
            }
            // Keeping the position unchanged leaves each fragment in place. Returning
            // POSITION_NONE would make the pager destroy and rebuild every held page on each tab
            // change.
            return super.getItemPosition(object);
        }

        /**
         * Called only when the pager needs a page it has not created yet. Each fragment gets
         * listType and the date fields' current text as arguments. Positions map to tabs as 0 Case
         * Received, 1 Inbox, 2 Outbox and 3 Completed.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    CompletedCasesFragment completedCasesFragment = new CompletedCasesFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("listType", getIntent().getStringExtra("listType"));
                    bundle2.putString("fromDate", from_date.getEditText().getText().toString());
                    bundle2.putString("toDate", to_date.getEditText().getText().toString());
                    // Pages 0 and 1 get their listener through setRefreshListener. Pages 2 and 3
                    // register through setSendRefreshDetailsToActivity, page 2 with the second
                    // listener class. Every listener is built around this activity.
                    completedCasesFragment.setRefreshListener(new ReceivedSentActivityListener(ListOfReceivedSentActivity.this));
                    completedCasesFragment.setArguments(bundle2);
                    return completedCasesFragment;

                case 1:
                    PendingCasesFragment pendingCasesFragment = new PendingCasesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("listType", getIntent().getStringExtra("listType"));
                    bundle.putString("fromDate", from_date.getEditText().getText().toString());
                    bundle.putString("toDate", to_date.getEditText().getText().toString());
                    pendingCasesFragment.setArguments(bundle);
                    pendingCasesFragment.setRefreshListener(new ReceivedSentActivityListener(ListOfReceivedSentActivity.this));
                    return pendingCasesFragment;
                case 2:
                    CaseRequestListFragment caseRequestListFragment = new CaseRequestListFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("listType", getIntent().getStringExtra("listType"));
                    bundle1.putString("fromDate", from_date.getEditText().getText().toString());
                    bundle1.putString("toDate", to_date.getEditText().getText().toString());
                    caseRequestListFragment.setSendRefreshDetailsToActivity(new ReceivedSentActivityListener2(ListOfReceivedSentActivity.this));
                    caseRequestListFragment.setArguments(bundle1);
                    return caseRequestListFragment;

                case 3:
                    CompletedCasesFragment2 completedFragment = new CompletedCasesFragment2();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("listType", getIntent().getStringExtra("listType"));
                    bundle5.putString("fromDate", from_date.getEditText().getText().toString());
                    bundle5.putString("toDate", to_date.getEditText().getText().toString());
                    completedFragment.setSendRefreshDetailsToActivity(new ReceivedSentActivityListener(ListOfReceivedSentActivity.this));
                    completedFragment.setArguments(bundle5);
                    return completedFragment;



            }
            // Reached only for positions outside 0 to 3, which the pager does not request while
            // getCount returns 4. It builds the same page as position 0.
            CompletedCasesFragment completedCasesFragment2 = new CompletedCasesFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("listType", getIntent().getStringExtra("listType"));
            bundle2.putString("fromDate", from_date.getEditText().getText().toString());
            bundle2.putString("toDate", to_date.getEditText().getText().toString());
            completedCasesFragment2.setRefreshListener(new ReceivedSentActivityListener(ListOfReceivedSentActivity.this));
            completedCasesFragment2.setArguments(bundle2);
            return completedCasesFragment2;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * Moves the pager to the tab, then forces the getItemPosition pass, so every tab change
     * reloads the held pages with the fields' dates. After a swipe, setCurrentItem targets the
     * page that is already showing.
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
     * Tapping the tab that is already selected runs the same reload again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        myPagerAdapter.notifyDataSetChanged();
    }

    /**
     * The home item finishes the activity. The super call still runs afterwards, and its result is
     * returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A new receiver is registered on every resume and released in onPause, so connectivity
     * callbacks arrive only while the activity is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        recvr = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(recvr, intentFilter);

        // openTab maps sent to page 2 (Outbox), rcvd to page 1 (Inbox) and any other value to page
        // 3 (Completed). It is read on every resume, so coming back to the activity returns to
        // that page.
        if (getIntent().getStringExtra("openTab") != null) {
            if (getIntent().getStringExtra("openTab").equals("sent"))
                viewPager.setCurrentItem(2);
            else if (getIntent().getStringExtra("openTab").equals("rcvd"))
                viewPager.setCurrentItem(1);
            else
                viewPager.setCurrentItem(3);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Clearing recvr after unregistering lets onResume register a fresh receiver, and stops onStop
     * from unregistering the same one a second time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (recvr != null) {
            unregisterReceiver(recvr);
            recvr = null;
        }
    }


    /**
     * Acts only if recvr is still set. In the usual order onPause has already cleared it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (recvr != null)
            unregisterReceiver(recvr);
    }

    /**
     * Returns the newest instance while it is still alive, or null once it has been collected.
     */
    public static ListOfReceivedSentActivity getCurrentActivity() {
        ListOfReceivedSentActivity activity = weakActivity.get();
        if (activity != null) {
            return activity;
        }
        return null;
    }


    /**
     * Offline shows a dialog only when none is up, so repeated offline events do not stack
     * dialogs. Online dismisses the last dialog if one exists.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                noInternetDialog = createNoInternetDialog();
                noInternetDialog.show();
            }
        } else if (noInternetDialog != null)
            noInternetDialog.dismiss();
    }

    /**
     * The dialog cannot be closed by the back key or outside taps, so Refresh is its only way out.
     * An AlertDialog button closes its dialog when pressed, and toggleNoInternetDialog then
     * decides whether to show a new one.
     */
    public androidx.appcompat.app.AlertDialog createNoInternetDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                toggleNoInternetDialog();
            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * Still offline: builds and shows a fresh dialog and stores it where onConnectivityChanged
     * will later dismiss it. Online: nothing new is shown, because the pressed dialog has already
     * closed.
     */
    private void toggleNoInternetDialog() {
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else
            createNoInternetDialog().dismiss();
    }


    /**
     * Opens case tracking for a list row with case_completed_tab set to N. caseTypeDesc is sent
     * under both the caseTypeDesc and caseType keys.
     */
    @Override
    public void onItemClick(ReceivedSentModel receivedCaseListModel) {
        startActivity(new Intent(getApplicationContext(), TrackCasesActivity.class)
                .putExtra("case_completed_tab", "N")
                .putExtra("eprocid", receivedCaseListModel.eprocid)
                .putExtra("row_seq", receivedCaseListModel.getRowseq())
                .putExtra("caseTypeDesc", receivedCaseListModel.caseTypeDesc)
                .putExtra("ioname", receivedCaseListModel.ioName)
                .putExtra("stateDesc", receivedCaseListModel.stateDesc)
                .putExtra("ps", receivedCaseListModel.psDesc)
                .putExtra("caseType", receivedCaseListModel.caseTypeDesc));

    }

    /**
     * Empty body, so a click reported here has no effect on this screen.
     */
    @Override
    public void onItemClick2(RegisteredCaseListModel registeredCaseListModel, int pos) {
    }

    /**
     * Empty body, so these requests from CaseHistoryAdapter rows do nothing here.
     */
    @Override
    public void onCnrWindowRequested(RegisteredCaseListModel registeredCaseListModel, CourtCases output, final int pos, boolean isRegisteredCase, TextView cnr_stat_button) {
    }

    @Override
    public void close() {
    }

    /**
     * Empty body. Dates reported through this callback do not change the fields, which only
     * onCreate and the two pickers set.
     */
    @Override
    public void onDatesSelected(String from, String to) {
    }

    /**
     * Range bounds supplied by the launching intent and used only by loadPage. The value is null
     * when the extra is absent.
     */
    private String getFromDateArg() {
        return getIntent().getStringExtra("fromDate");
    }

    private String getToDateArg() {
        return getIntent().getStringExtra("toDate");
    }


    /**
     * Shifts now by offsetDays through Calendar.add, which carries into month and year, then
     * formats with the given pattern in the default locale. With -30 it gives the day 30 days ago,
     * which early in a month falls in the previous month.
     */
    public static String formatDateOffset(String format, int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        java.text.DateFormat dateFormat = new SimpleDateFormat(format);
        calendar.add(Calendar.DAY_OF_YEAR, offsetDays);
        Date date = new Date(calendar.getTimeInMillis());
        return dateFormat.format(date);
    }


    /**
     * Parses both strings with sdf and converts the millisecond gap to whole days, truncating
     * toward zero. A start 10 days before the end gives 10, an end before the start gives a
     * negative count, and a 29.9-day gap gives 29. Any parse failure or null input returns 0,
     * which callers take as a valid zero-day range.
     */
    public static long daysBetween(SimpleDateFormat sdf, String startDate, String endDate) {
        try {
            Date end = sdf.parse(endDate);
            Date start = sdf.parse(startDate);
            return TimeUnit.DAYS.convert(end.getTime() - start.getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Today in dd-MM-yyyy in the default locale. It serves as the default end date and as the
     * reference day for the start picker's 30-day rule.
     */
    private String getTodayDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Creates the shared queue on first use. Later calls, from any instance, reuse it.
     */
    private com.android.volley.RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null)
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        return sharedRequestQueue;
    }


    /**
     * Loads one page of registered cases into list_cases and hides both lists until the reply. The
     * body carries userId, stateCode, pageNo, from and to as encrypted JSON. The reply must
     * decrypt to an object whose aaData array holds the rows.
     */
    private void loadRegisteredCases(String userId, String stateCode, String iDisplayStart, String from, String to) {
        list_of_rec_sent.setVisibility(View.GONE);
        list_cases.setVisibility(View.GONE);
        com.android.volley.RequestQueue requestQueue = getRequestQueue();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("stateCode", stateCode);
        params.put("pageNo", iDisplayStart);
        params.put("from", from);
        params.put("to", to);
        // If serialising or encrypting throws, the body string stays null.
        String finalRequestOb = null;
        try {
            String json = CryptoUtil.toJson(params);
            finalRequestOb = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {

        }
        // finalRequestOb is assigned twice, and the anonymous request class can capture only an
        // effectively final local, so getBody reads this copy.
        String finalRequestOb1 = finalRequestOb;
        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_DISPOSAL_REGISTERED_CASE_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String encodeData) {
                handleResponse(encodeData);
            }

            // Starts a fresh list and shows list_cases before decoding. If decryption or JSON
            // parsing fails, the list stays visible with whatever adapter it already had.
            private void handleResponse(String rspBody) {
                registeredCaseListModels = new ArrayList<>();
                list_cases.setVisibility(View.VISIBLE);
                JSONObject obj = null;
                String strResonse = null;
                try {
                    strResonse = CryptoUtil.decrypt(rspBody, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {

                }
                if (strResonse != null) {
                    try {
                        obj = new JSONObject(strResonse);
                    } catch (JSONException ignored) {

                    }
                }
                try {
                    if (obj != null) {
                        // getJSONArray throws when aaData is missing or not an array, and the
                        // catch below then leaves the list untouched. Gson maps each element's
                        // JSON text to a RegisteredCaseListModel.
                        JSONArray jsonArray = obj.getJSONArray("aaData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            RegisteredCaseListModel registeredCaseListModel = new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(),
                                    RegisteredCaseListModel.class);
                            registeredCaseListModels.add(registeredCaseListModel);
                        }

                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        // Each reply installs a new adapter over its own fresh list, so a loaded
                        // page replaces the previous rows instead of adding to them.
                        CaseHistoryAdapter recyclerViewCases = new CaseHistoryAdapter(getApplicationContext(), registeredCaseListModels);
                        list_cases.setAdapter(recyclerViewCases);
                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        list_cases.setLayoutManager(mLayoutManager);
                        // The adapter reports row clicks, CNR window requests and selection
                        // changes back to this activity.
                        recyclerViewCases.setOnCaseHistoryClickListener(ListOfReceivedSentActivity.this);
                        recyclerViewCases.setOpenCnrWindowListener(ListOfReceivedSentActivity.this);
                        recyclerViewCases.setSelectionListener(ListOfReceivedSentActivity.this);
                    }
                } catch (JSONException ignored) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Auth error handling runs only when the server actually replied, since timeouts
                // and connection failures carry no networkResponse. In every case the list is
                // hidden and the progress views are shown.
                AuthSessionHandler authHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignored) {
                    }
                }
                list_cases.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                text_progress.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                // The encrypted string is the whole body, sent as UTF-8 bytes. getBodyContentType
                // and the Content-Type header below both declare JSON.
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return bytes;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The auth header name comes from getHdrKey. Its value is the getHdrType
                    // prefix followed by the stored token decrypted with getEk. If any part
                    // throws, this header is dropped and the request goes out with Content-Type
                    // only.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Opens a picker capped at today and seeded with the start field's date, or today if that text
     * does not parse. After a pick, the end date is moved so the range spans at most 30 days. The
     * range is then checked and, if valid, the lists are reloaded.
     */
    private View.OnClickListener fromDateSelect = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog dialog = new DatePickerDialog(ListOfReceivedSentActivity.this, StyleRes.datepicker,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // DatePicker months are zero-based, so this converts them to 1 to 12.
                            // Day and month are padded to two digits, so day 5 of month index 2
                            // becomes 05-03-yyyy, matching the dd-MM-yyyy parse pattern.
                            monthOfYear = monthOfYear + 1;
                            String day = "";
                            String month1 = "";
                            if (dayOfMonth <= 9) {
                                day = "0" + String.valueOf(dayOfMonth);
                            } else {
                                day = String.valueOf(dayOfMonth);
                            }

                            if (monthOfYear < 10) {
                                month1 = "0" + monthOfYear;
                            } else {
                                month1 = String.valueOf(monthOfYear);
                            }

                            String date = (day) + "-" + month1 + "-" + String.valueOf(year);

                            from_date.getEditText().setText(date);
                            try {
                                // Keep the end date within 30 days of the chosen start date
                                long diff = daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), getTodayDate());
                                // Example: a start 12 days ago gives diff 12, so the end becomes
                                // today. A start 45 days ago gives 45, so the end becomes the
                                // start plus 30 days, which is 15 days before today.
                                if (diff <= 30) {
                                    to_date.getEditText().setText(getTodayDate());
                                } else {
                                    to_date.getEditText().setText(addThirtyDays(new SimpleDateFormat("dd-MM-yyyy").parse(from_date.getEditText().getText().toString())));
                                }
                                // Recomputed from the adjusted fields. A negative diff2 shows as a
                                // minus sign in its text and means the end comes before the start.
                                long diff2 = daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                if (!String.valueOf(diff2).contains("-")) {
                                    if (diff2 <= 30) {
                                        oneMonthFromDate = null;
                                        oneMonthToDate = null;
                                        // Each fragment class gets a new, unattached instance
                                        // whose reload method runs with the chosen range. The
                                        // pages the pager holds are reloaded by the
                                        // notifyDataSetChanged call below, through
                                        // getItemPosition.
                                        PendingCasesFragment pendingCasesFragment = new PendingCasesFragment();
                                        pendingCasesFragment.reloadPendingCases(sharedPreferences.getString("userId", null),
                                                from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                        CaseRequestListFragment caseRequestListFragment = new CaseRequestListFragment();
                                        caseRequestListFragment.reloadDelayed(sharedPreferences.getString("userId", null),
                                                from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                        CompletedCasesFragment2 completedCasesFragment2 = new CompletedCasesFragment2();
                                        completedCasesFragment2.loadCompletedCases(sharedPreferences.getString("userId", null),
                                                from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                        CompletedCasesFragment completedCasesFragment = new CompletedCasesFragment();
                                        completedCasesFragment.reloadCases(sharedPreferences.getString("userId", null),
                                                from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                        myPagerAdapter.notifyDataSetChanged();
                                        // A valid range clears any earlier range message.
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
                            } catch (ParseException ignored) {
                            }
                        }

                    }, year, month, day);
            // Future dates cannot be picked. The picker is then reset to the field's date, so it
            // opens on the current start instead of today.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            try {
                String dateToCompare = from_date.getEditText().getText().toString();
                Date date_d = new SimpleDateFormat("dd-MM-yyyy").parse(dateToCompare);
                // The parsed date goes through a Calendar so the picker gets the year, the
                // zero-based month and the day.
                Calendar c2 = Calendar.getInstance();
                c2.setTimeInMillis(date_d.getTime());
                dialog.getDatePicker().init(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException ignored) {

            }
            dialog.show();

        }
    };

    /**
     * Same flow as the start picker, except the start field is never adjusted: the new end is only
     * checked against it. An unparsable field makes daysBetween return 0, which passes the 30-day
     * check.
     */
    private View.OnClickListener toDateSelect = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog dialog = new DatePickerDialog(ListOfReceivedSentActivity.this, StyleRes.datepicker,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            monthOfYear = monthOfYear + 1;
                            String day = "";
                            String month1 = "";
                            if (dayOfMonth <= 9) {
                                day = "0" + String.valueOf(dayOfMonth);
                            } else {
                                day = String.valueOf(dayOfMonth);
                            }

                            if (monthOfYear < 10) {
                                month1 = "0" + monthOfYear;
                            } else {
                                month1 = String.valueOf(monthOfYear);
                            }

                            String date = (day) + "-" + month1 + "-" + String.valueOf(year);

                            to_date.getEditText().setText(date);
                            // Example: a start 20 days before the new end gives 20 and reloads. A
                            // gap of 31 or more shows the 30-day message. An end before the start
                            // gives a negative count and asks the user to correct the dates.
                            long diff = daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
                            if (!String.valueOf(diff).contains("-")) {
                                if (diff <= 30) {
                                    oneMonthFromDate = null;
                                    oneMonthToDate = null;
                                    PendingCasesFragment pendingCasesFragment = new PendingCasesFragment();
                                    pendingCasesFragment.reloadPendingCases(sharedPreferences.getString("userId", null),
                                            from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                    CaseRequestListFragment caseRequestListFragment = new CaseRequestListFragment();
                                    caseRequestListFragment.reloadDelayed(sharedPreferences.getString("userId", null),
                                            from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                    CompletedCasesFragment2 completedCasesFragment2 = new CompletedCasesFragment2();
                                    completedCasesFragment2.loadCompletedCases(sharedPreferences.getString("userId", null),
                                            from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                    CompletedCasesFragment completedCasesFragment = new CompletedCasesFragment();
                                    completedCasesFragment.reloadCases(sharedPreferences.getString("userId", null),
                                            from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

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


            // As in the start picker: no future dates, and the picker opens on the end field's
            // current date when that text parses.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            try {
                String dateToCompare = to_date.getEditText().getText().toString();
                Date date_d = new SimpleDateFormat("dd-MM-yyyy").parse(dateToCompare);
                Calendar c2 = Calendar.getInstance();
                c2.setTimeInMillis(date_d.getTime());
                dialog.getDatePicker().init(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException ignored) {

            }
            dialog.show();
        }
    };

    /**
     * Adds 30 calendar days, carrying into the next month or year as needed, and formats the
     * result as dd-MM-yyyy in the default locale.
     */
    public static String addThirtyDays(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 30);


        Date newDate = calendar.getTime();
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
        return fmt.format(newDate);
    }


    /**
     * Each press asks for the next page of registered cases. currentPage is advanced before the
     * call, so it counts pages requested, not pages received.
     */
    private View.OnClickListener view_more_data_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentPage += 1;
            loadPage(currentPage);
        }
    };

    /**
     * Requests a page only when mAdapter is set. The range comes from the intent extras, not from
     * the date fields, and the state code comes from preferences.
     */
    private void loadPage(int pageno) {
        if (mAdapter != null)
            loadRegisteredCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), String.valueOf(pageno), getFromDateArg(), getToDateArg());


    }

    /**
     * Fetches a count only: pagelength 1 asks for a single row, and the reply's
     * iTotalDisplayRecords total goes into case_recvd. This method sends request type 1, and
     * loadCompletedCountOther sends 5 to the same endpoint. The tabs and the date row are hidden
     * as soon as it is called.
     */
    private void loadCompletedCountLegal(String userId, String case_type, String iDisplayStart, String fromDate, String toDate) {
        date_lyt.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("casetype", case_type);
        params.put("requesttype", "1");
        // The preference key for the role id is itself read from a string resource, not written as
        // a literal.
        params.put("roleId", sharedPreferences.getString(getResources().getString(StringRes.roleId), null));
        params.put("iDisplayStart", iDisplayStart);
        params.put("from", fromDate);
        params.put("to", toDate);
        params.put("pagelength", 1);
        String finalRequestOb = null;
        try {
            String json = CryptoUtil.toJson(params);
            finalRequestOb = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {

        }
        String finalRequestOb1 = finalRequestOb;
        // Volley delivers the reply to this listener on the main thread, so the view calls inside
        // it run on the UI thread.
        getRequestQueue().add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.COMPLETED_CASES, new Response.Listener<String>() {
            @Override
            public void onResponse(String encodeData) {
                handleResponse(encodeData);
            }

            public void handleResponse(String rspBody) {
                date_lyt.setVisibility(View.GONE);
                JSONObject obj = null;
                String strResonse = null;
                try {
                    strResonse = CryptoUtil.decrypt(rspBody, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {

                }
                if (strResonse != null) {
                    try {
                        obj = new JSONObject(strResonse);
                    } catch (JSONException ignored) {

                    }
                }
                try {
                    // A missing iTotalDisplayRecords throws, which leaves case_recvd at its
                    // previous value.
                    if (obj != null)
                        case_recvd = obj.getString("iTotalDisplayRecords");

                } catch (JSONException ignored) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignored) {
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
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return bytes;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // Built the same way as the auth header in loadRegisteredCases. Any failure
                    // drops the header and leaves only Content-Type.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        });

    }

    /**
     * Same count request as loadCompletedCountLegal, but with request type 5. The total goes into
     * completed_count.
     */
    private void loadCompletedCountOther(String userId, String case_type, String iDisplayStart, String fromDate, String toDate) {
        date_lyt.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("casetype", case_type);
        params.put("requesttype", "5");
        params.put("roleId", sharedPreferences.getString(getResources().getString(StringRes.roleId), null));

        params.put("iDisplayStart", iDisplayStart);
        params.put("from", fromDate);
        params.put("to", toDate);
        params.put("pagelength", 1);
        String finalRequestOb = null;
        try {
            String json = CryptoUtil.toJson(params);
            finalRequestOb = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {

        }
        String finalRequestOb1 = finalRequestOb;
        getRequestQueue().add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.COMPLETED_CASES, new Response.Listener<String>() {
            @Override
            public void onResponse(String encodeData) {
                handleResponse(encodeData);
            }

            public void handleResponse(String rspBody) {
                date_lyt.setVisibility(View.GONE);
                JSONObject obj = null;
                String strResonse = null;
                try {
                    strResonse = CryptoUtil.decrypt(rspBody, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {

                }
                if (strResonse != null) {
                    try {
                        obj = new JSONObject(strResonse);
                    } catch (JSONException ignored) {

                    }
                }
                try {
                    if (obj != null)
                        completed_count = obj.getString("iTotalDisplayRecords");

                } catch (JSONException ignored) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignored) {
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
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return bytes;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        });

    }

    /**
     * Asks the legal-request endpoint for the list chosen by optradio and keeps only the reply's
     * total, in sent_count. The progress layout, the tabs and the date row are hidden at once. The
     * reply shows the tabs again, so in the one-month flow for "lo" this reply is what brings them
     * back.
     */
    private void loadLegalListComplete(String userId, String requestType, String iDisplayStart, String fromDate, String toDate) {

        progress_bar_layout.setVisibility(View.GONE);
        date_lyt.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        com.android.volley.RequestQueue requestQueue = getRequestQueue();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("optradio", requestType);
        params.put("iDisplayStart", iDisplayStart);
        params.put("from", fromDate);
        params.put("to", toDate);

        String finalRequestOb = null;
        try {
            String json = CryptoUtil.toJson(params);
            finalRequestOb = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {

        }
        String finalRequestOb1 = finalRequestOb;
        requestQueue.add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_LEGAL_LIST_OF_REQUEST, new Response.Listener<String>() {
            @Override
            public void onResponse(String encodeData) {
                handleResponse(encodeData);
            }


            public void handleResponse(String rspBody) {
                date_lyt.setVisibility(View.GONE);
                // The tabs are shown before decoding, so they return even when the reply cannot be
                // read.
                tabLayout.setVisibility(View.VISIBLE);
                try {

                    progress_bar_layout.setVisibility(View.GONE);
                    JSONObject obj = null;
                    String strResonse = null;
                    try {
                        strResonse = CryptoUtil.decrypt(rspBody, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException ignored) {

                    }
                    if (strResonse != null) {
                        try {
                            obj = new JSONObject(strResonse);
                        } catch (JSONException ignored) {

                        }
                    }

                    // getString throws JSONException when the key is missing, and the outer catch
                    // then leaves sent_count unchanged.
                    if (obj != null)
                        sent_count = obj.getString("iTotalDisplayRecords");

                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignored) {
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
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return bytes;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        });
    }

    /**
     * The draft-endpoint counterpart of loadPendingLegal: the total goes into rcvd_count. Unlike
     * loadDraftListFromServer, its reply does not show the tabs again.
     */
    private void loadDraftCount(String userId, String requestType, String iDisplayStart, String fromDate, String toDate) {
        tabLayout.setVisibility(View.GONE);
        date_lyt.setVisibility(View.GONE);
        com.android.volley.RequestQueue requestQueue = getRequestQueue();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("optradio", requestType);
        params.put("iDisplayStart", iDisplayStart);
        params.put("from", fromDate);
        params.put("to", toDate);

        String finalRequestOb = null;
        try {
            String json = CryptoUtil.toJson(params);
            finalRequestOb = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {

        }
        String finalRequestOb1 = finalRequestOb;
        requestQueue.add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_DRAFT_LIST_OF_REQUEST, new Response.Listener<String>() {
            @Override
            public void onResponse(String encodeData) {
                handleResponse(encodeData);
            }


            public void handleResponse(String rspBody) {
                try {


                    JSONObject obj = null;
                    String strResonse = null;
                    try {
                        strResonse = CryptoUtil.decrypt(rspBody, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException ignored) {

                    }
                    if (strResonse != null) {
                        try {
                            obj = new JSONObject(strResonse);
                        } catch (JSONException ignored) {

                        }
                    }

                    if (obj != null)
                        rcvd_count = obj.getString("iTotalDisplayRecords");

                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignored) {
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
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return bytes;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        });

    }


    /**
     * The draft-endpoint counterpart of loadLegalListComplete: it stores the total in sent_count
     * and shows the tabs again when the reply arrives.
     */
    private void loadDraftListFromServer(String userId, String requestType, String iDisplayStart, String fromDate, String toDate) {

        progress_bar_layout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        date_lyt.setVisibility(View.GONE);
        com.android.volley.RequestQueue requestQueue = getRequestQueue();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("optradio", requestType);
        params.put("iDisplayStart", iDisplayStart);
        params.put("from", fromDate);
        params.put("to", toDate);

        String finalRequestOb = null;
        try {
            String json = CryptoUtil.toJson(params);
            finalRequestOb = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {

        }
        String finalRequestOb1 = finalRequestOb;
        requestQueue.add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_DRAFT_LIST_OF_REQUEST, new Response.Listener<String>() {
            @Override
            public void onResponse(String encodeData) {
                handleResponse(encodeData);
            }


            public void handleResponse(String rspBody) {
                // The tabs reappear here before the body is decrypted, so even an unreadable reply
                // ends the hidden-tab state started by the menu action.
                progress_bar_layout.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                date_lyt.setVisibility(View.GONE);
                try {


                    JSONObject obj = null;
                    String strResonse = null;
                    try {
                        strResonse = CryptoUtil.decrypt(rspBody, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException ignored) {

                    }
                    if (strResonse != null) {
                        try {
                            obj = new JSONObject(strResonse);
                        } catch (JSONException ignored) {

                        }
                    }

                    if (obj != null)
                        sent_count = obj.getString("iTotalDisplayRecords");

                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignored) {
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
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return bytes;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        });


    }

    /**
     * Same endpoint as loadLegalListComplete with the pending option. The total goes into
     * rcvd_count, and the tabs stay hidden after the reply.
     */
    private void loadPendingLegal(String userId, String request_type2, String iDisplayStart, String fromDate, String toDate) {
        date_lyt.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        com.android.volley.RequestQueue requestQueue = getRequestQueue();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("optradio", request_type2);
        params.put("iDisplayStart", iDisplayStart);
        params.put("from", fromDate);
        params.put("to", toDate);
        String finalRequestOb = null;
        try {
            String json = CryptoUtil.toJson(params);
            finalRequestOb = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {

        }
        String finalRequestOb1 = finalRequestOb;

        // Like the other count requests, the reply only updates a string field. Nothing on screen
        // changes except the date row being hidden again.
        requestQueue.add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_LEGAL_LIST_OF_REQUEST, new Response.Listener<String>() {
            @Override
            public void onResponse(String encodeData) {
                handleResponse(encodeData);
            }


            public void handleResponse(String rspBody) {
                date_lyt.setVisibility(View.GONE);
                try {
                    JSONObject obj = null;
                    String strResonse = null;
                    try {
                        strResonse = CryptoUtil.decrypt(rspBody, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException ignored) {

                    }
                    if (strResonse != null) {
                        try {
                            obj = new JSONObject(strResonse);
                        } catch (JSONException ignored) {

                        }
                    }
                    if (obj != null)
                        rcvd_count = obj.getString("iTotalDisplayRecords");

                } catch (JSONException e) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignored) {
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
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return bytes;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        });
    }

    /**
     * A non-null tabName uses the same page mapping as openTab in onResume, and a null name leaves
     * the page as it is. The given fragment is reloaded with the last 30 days, whatever the fields
     * hold. notifyDataSetChanged then reloads every held page with the fields' range, including
     * this fragment if the pager holds it.
     */
    public void selectTabAndRefresh(Object fragment, String tabName) {
        if (tabName != null) {
            if (tabName.equals("sent"))
                viewPager.setCurrentItem(2);
            else if (tabName.equals("rcvd"))
                viewPager.setCurrentItem(1);
            else
                viewPager.setCurrentItem(3);
        }
        if (fragment instanceof PendingCasesFragment) {
            ((PendingCasesFragment) fragment).reloadPendingCases(sharedPreferences.getString("userId", null), formatDateOffset("dd-MM-yyyy", -30), getTodayDate());
        } else if (fragment instanceof CaseRequestListFragment)
            ((CaseRequestListFragment) fragment).reloadDelayed(sharedPreferences.getString("userId", null), formatDateOffset("dd-MM-yyyy", -30), getTodayDate());
        else if (fragment instanceof CompletedCasesFragment2)
            ((CompletedCasesFragment2) fragment).loadCompletedCases(sharedPreferences.getString("userId", null), formatDateOffset("dd-MM-yyyy", -30), getTodayDate());
        else if (fragment instanceof CompletedCasesFragment)
            ((CompletedCasesFragment) fragment).reloadCases(sharedPreferences.getString("userId", null), formatDateOffset("dd-MM-yyyy", -30), getTodayDate());
        // This second pass goes through getItemPosition, so held pages end up with the range in
        // the date fields, not the fixed 30 days used just above.
        myPagerAdapter.notifyDataSetChanged();

    }

    /**
     * super finishes the activity, then MainActivity starts with from=lo_dc, the same extra the
     * toolbar back icon sends.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("from", "lo_dc"));
    }
}
