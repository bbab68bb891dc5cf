/*
 * Lists one activity type's records for the stored user over a date range, and shows a record's
 * details or its accused names on request. Each request body is JSON encrypted with the
 * AController API key and posted through Volley, and each response is decrypted with that same
 * key. Every request carries an auth header built from a token kept encrypted in shared
 * preferences. onCreate must run first because it binds the views and sharedPreferences that both
 * request builders and their callbacks read. The list is fetched again on every onResume and
 * whenever DateSelectFragment reports a new range. Between onResume and onPause the activity also
 * receives connectivity changes and shows a non-cancelable dialog while offline.
 */
package com.velvoro.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.adaptor.ActivityDetailsAdapter;
import com.velvoro.application.Applications;
import com.velvoro.fragment.DateSelectFragment;
import com.velvoro.model.AccusedName;
import com.velvoro.model.ActivityDetails;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.GsonBuilder;

import crypto.CryptoUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListOfDailyActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DateSelectFragment.DateSelectListener, ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener, ActivityDetailsAdapter.RemarksClickListener {
    /**
     * Read only in onCreateOptionsMenu when the menu is built. onOptionsItemSelected clears it
     * when the date picker opens and sets it again on the home action.
     */
    private boolean visibilityDateIcon = true;
    private ListView list_view;
    private TextView no_recrds_fnd;
    /**
     * Records parsed from the latest list response. Each response replaces it with a new list, and
     * onDatesSelected clears it before fetching again.
     */
    private List<ActivityDetails> activityDetailsList;

    private TextView nextHearingDate, courtName, filledArgument, adjournmentReqDate, witnessNotExamined, witnessExamined, witnessAppeared, witnessName, chargedFramed, courtRegDate, firDate, noOfCharge, court_case_no, stage_f_case, actSection, cnr_no, numberofAccused;
    private SharedPreferences sharedPreferences;
    private FrameLayout frame;
    private BottomSheetBehavior sheetBehavior;
    private LinearLayout layoutBottomSheet;
    private Button new_entry;
    private Toolbar toolbar;
    /**
     * Sent as fromDate and toDate in every list request. They start at fixed values, and
     * onDatesSelected overwrites them.
     */
    private String dateFrom = "12-04-2020", dateTo = "12-05-2020";
    /**
     * Kept so the dialog can be dismissed when the connection returns, and so a second dialog is
     * not stacked on one already showing.
     */
    private AlertDialog noInternetDialog;
    /**
     * Numbered entries from the latest accused-name response, shown by showAccusedNamesDialog.
     */
    private ArrayList<AccusedName> nameOfAccuseds;
    private MenuItem top_menu;

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            toggleBottomSheet();
        }

    };

    /**
     * Opens MainActivity with extra "from" set to "entry", the same intent the new-entry menu item
     * starts.
     */
    private View.OnClickListener new_entry_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(ListOfDailyActivity.this, MainActivity.class).putExtra("from", "entry"));
        }
    };

    /**
     * Asks ConnectivityReceiver for the current state rather than waiting for a broadcast. It is
     * used on resume and by the dialog's Refresh button.
     */
    private void refreshNetworkDialog() {
        setNoInternetDialogShown(!ConnectivityReceiver.isNetworkAvailable());
    }

    /**
     * When shown, a fresh dialog is built only if none exists or the last one is no longer
     * showing, so repeated offline events do not open copies. When hidden, dismiss is called
     * whenever a dialog has been built.
     */
    private void setNoInternetDialogShown(boolean show) {
        if (show) {
            if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                noInternetDialog = buildNoInternetDialog();
                noInternetDialog.show();
            }
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    /**
     * replace swaps out whatever fragment R.id.frame holds, so opening the picker again does not
     * stack fragments. No back-stack entry is added, so the system back action does not pop it.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }

    /**
     * Posts the encrypted body {activityType, srNo} to GET_ACCUSED_NAME_LIST. On success the
     * decrypted JSON array of strings becomes numbered AccusedName entries, which are shown in a
     * dialog.
     */
    private void loadAccusedNames(final String activityType, final String srNo) {
        // The activity's shared request queue is used.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);

        JSONObject jsonBody = new JSONObject();
        String finalRequestES = null;
        try {
            jsonBody.put("activityType", activityType);
            jsonBody.put("srNo", srNo);
            finalRequestES = CryptoUtil.encrypt(CryptoUtil.toJson(jsonBody),
                    AController.getInstance().getEkAPI());
        } catch (JSONException e) {
        } catch (Exception e) {
        }
        jsonBody.toString();
        // Copied to a final local because the anonymous request's getBody reads it later, when
        // Volley sends the request.
        final String finalRequestOb = finalRequestES;
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_ACCUSED_NAME_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(final String responseEStr) {

                // A new list for each response, so names from a record tapped earlier do not carry
                // over.
                nameOfAccuseds = new ArrayList<>();
                JSONArray jsonArray = null;
                String decryptResponse = null;
                try {
                    try {
                        decryptResponse = CryptoUtil.decrypt(
                                responseEStr, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException ignored) {

                    }
                    // A failed decryption leaves decryptResponse null. The user then sees "No Name
                    // found" and no dialog opens.
                    if (decryptResponse == null) {
                        Toast.makeText(getApplicationContext(), "No Name found", Toast.LENGTH_LONG).show();
                        return;
                    }
                    jsonArray = new JSONArray(decryptResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AccusedName accusedName = new AccusedName();
                        // The index is shifted by one for numbering. For example, the array
                        // ["A","B"] gives "1. A \n" and "2. B \n".
                        accusedName.setName(((i+1) + ". " + jsonArray.getString(i) + " \n"));

                        nameOfAccuseds.add(accusedName);
                    }
                    showAccusedNamesDialog(nameOfAccuseds);
                } catch (JSONException e) {
                    // Thrown when the decrypted text is not a JSON array or an element cannot be
                    // read as a string. The user gets the same message as for a failed decryption.
                    Toast.makeText(getApplicationContext(), "No Name found", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors that carry an HTTP response go to AuthSessionHandler, with the flag
                // true. Timeouts and no-connection errors have a null networkResponse and end
                // here.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignore) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    // The body is the encrypted string's UTF-8 bytes, not plain JSON, even though
                    // the content type says JSON.
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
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

                    // The header name and value prefix come from AController. The value is that
                    // prefix followed by the stored token, decrypted with getEk rather than the
                    // getEkAPI key used for bodies. If the lookup or decryption throws, the
                    // request goes out with only Content-Type.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() +
                            CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignore) {
                }
                return headers;
            }
        };
        // The request runs asynchronously. Volley delivers onResponse and onErrorResponse on the
        // main thread, which lets them touch views directly.
        requestQueue.add(jsonObjectRequest);
    }


    /**
     * Comes from the launching intent. loadActivityList passes it to Integer.parseInt for the
     * adapter, so the intent needs to supply a numeric string.
     */
    private String getActivityType() {
        return getIntent().getStringExtra("activityType");
    }

    /**
     * Comes from the launching intent and is used as the action bar title.
     */
    private String getActivityName() {
        return getIntent().getStringExtra("activityName");
    }


    /**
     * Fetches records for userId between dateFrom and dateTo from ACTIVITY_LIST. It fills
     * list_view on success, or shows no_recrds_fnd when there is no usable data.
     */
    private void loadActivityList(String userId, String dateFrom, String dateTo, final String activityType) {
        Map<String, Object> jsonRequestMap = new HashMap<>();
        jsonRequestMap.put("userId", userId);
        jsonRequestMap.put("fromDate", dateFrom);
        jsonRequestMap.put("toDate", dateTo);
        jsonRequestMap.put("activityType", activityType);
        String finalRequestOb = null;

        try {
            // The body is built from a Map and serialised by CryptoUtil.toJson before encryption,
            // rather than from a JSONObject as in loadAccusedNames.
            finalRequestOb = CryptoUtil.encrypt(CryptoUtil.toJson(jsonRequestMap),
                    AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        final String finalRequestOb1 = finalRequestOb;
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(final String responseEStr) {
                // A new list for each response, so records from an earlier range are not appended
                // to.
                activityDetailsList = new ArrayList<>();
                JSONObject object = null;
                String decryptResponse = null;
                try {
                    try {
                        decryptResponse = CryptoUtil.decrypt(
                                responseEStr, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException ignored) {

                    }
                    // A failed decryption or non-JSON text leaves object null. That falls through
                    // to the "No Records Found" branch instead of throwing.
                    if (decryptResponse != null) {
                        try {
                            object = new JSONObject(decryptResponse);
                        } catch (JSONException ignored) {
                        }
                    }
                    // If the parsed object has no "status" or "data" key, getString or
                    // getJSONArray throws JSONException. The outer catch then leaves every view as
                    // it was.
                    if (object != null && object.getString("status").equals("success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        list_view.setVisibility(View.VISIBLE);
                        no_recrds_fnd.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into text and mapped by Gson onto
                            // ActivityDetails fields.
                            ActivityDetails obt = new GsonBuilder()
                                    .create()
                                    .fromJson(jsonArray.get(i).toString(), ActivityDetails.class);
                            activityDetailsList.add(obt);
                        }
                        // An empty data array reaches the else branch. That branch hides the list
                        // and shows no_recrds_fnd without changing its text.
                        if (activityDetailsList != null && activityDetailsList.size() > 0) {
                            // The adapter gets the records, the flag false and the activity type
                            // as an int. This activity registers as its edit, name and remarks
                            // click listener, so taps come back to onEditClick and onNameClick.
                            ActivityDetailsAdapter activityDetailsAdapter = new ActivityDetailsAdapter(activityDetailsList, getApplicationContext(), false, Integer.parseInt(activityType));
                            activityDetailsAdapter.setOnClickListener2(ListOfDailyActivity.this);
                            activityDetailsAdapter.setClickForName(ListOfDailyActivity.this);
                            activityDetailsAdapter.setClickForRemarks(ListOfDailyActivity.this);
                            list_view.setAdapter(activityDetailsAdapter);
                            list_view.setVisibility(View.VISIBLE);
                            no_recrds_fnd.setVisibility(View.GONE);
                        } else {
                            list_view.setVisibility(View.GONE);
                            no_recrds_fnd.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Reached when the response cannot be decrypted or parsed, or its status
                        // is anything other than "success".
                        list_view.setVisibility(View.GONE);
                        no_recrds_fnd.setVisibility(View.VISIBLE);
                        no_recrds_fnd.setText("No Records Found");
                    }
                } catch (JSONException ignore) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As in loadAccusedNames, only errors with an HTTP response are passed to
                // AuthSessionHandler. The list keeps showing whatever it showed before.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception ignore) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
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

                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() +
                            CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                    AController.getInstance().getEk()));
                } catch (Exception ignore) {
                }
                return headers;
            }
        };
        // Uses the activity's shared request queue, built from the application context.
        VolleyHelper.queueOf(this, this).add(jsonObjectRequest);

    }

    /**
     * Fills the bottom sheet's text views from one record. A field that is null, empty or only
     * whitespace shows "N/A"; for example "  " trims to length 0 and gives "N/A".
     */
    private void showDetails(ActivityDetails object) {

        stage_f_case = findViewById(R.id.stage_f_case);
        if (object.getNextHearingDate() != null && !(object.getNextHearingDate().trim().length() <= 0)) {
            nextHearingDate.setText(object.getNextHearingDate());
        } else {
            nextHearingDate.setText("N/A");
        }

        if (object.getFilledArgument() != null && !(object.getFilledArgument().trim().length() <= 0)) {
            filledArgument.setText(object.getFilledArgument());
        } else {
            filledArgument.setText("N/A");
        }

        if (object.getAdjournmentReqDate() != null && !(object.getAdjournmentReqDate().trim().length() <= 0)) {
            adjournmentReqDate.setText(object.getAdjournmentReqDate());
        } else {
            adjournmentReqDate.setText("N/A");
        }

        if (object.getWitnessNotExamined() != null && !(object.getWitnessNotExamined().trim().length() <= 0)) {
            witnessNotExamined.setText(object.getWitnessNotExamined());
        } else {
            witnessNotExamined.setText("N/A");
        }

        if (object.getWitnessExamined() != null && !(object.getWitnessExamined().trim().length() <= 0)) {
            witnessExamined.setText(object.getWitnessExamined());
        } else {
            witnessExamined.setText("N/A");
        }

        if (object.getWitnessName() != null && !(object.getWitnessName().trim().length() <= 0)) {
            witnessName.setText(object.getWitnessName());
        } else {
            witnessName.setText("N/A");
        }

        if (object.getChargedFramed() != null && !(object.getChargedFramed().trim().length() <= 0)) {
            chargedFramed.setText(object.getChargedFramed());
        } else {
            chargedFramed.setText("N/A");
        }

        if (object.getCourtRegDate() != null && !(object.getCourtRegDate().trim().length() <= 0)) {
            courtRegDate.setText(object.getCourtRegDate());
        } else {
            courtRegDate.setText("N/A");
        }

        if (object.getFirDate() != null && !(object.getFirDate().trim().length() <= 0)) {
            firDate.setText(object.getFirDate());
        } else {
            firDate.setText("N/A");
        }

        if (object.getNoOfCharge() != null && !(object.getNoOfCharge().trim().length() <= 0)) {
            noOfCharge.setText(object.getNoOfCharge());
        } else {
            noOfCharge.setText("N/A");
        }

        if (object.getCourtCaseNo() != null && !(object.getCourtCaseNo().trim().length() <= 0)) {
            court_case_no.setText(object.getCourtCaseNo());
        } else {
            court_case_no.setText("N/A");
        }

        if (object.getActSection() != null && !(object.getActSection().trim().length() <= 0)) {
            actSection.setText(object.getActSection());
        } else {
            actSection.setText("N/A");
        }

        if (object.getNoOfaAccusedChargeFrame() != null && !(object.getNoOfaAccusedChargeFrame().trim().length() <= 0)) {
            // This view shows getNoOfaAccusedChargeFrame, not a separate count of accused.
            numberofAccused.setText(object.getNoOfaAccusedChargeFrame());
        } else {
            numberofAccused.setText("N/A");
        }

        if (object.getWitnessAppeared() != null && !(object.getWitnessAppeared().trim().length() <= 0)) {
            witnessAppeared.setText(object.getWitnessAppeared());
        } else {
            witnessAppeared.setText("N/A");
        }

        if (object.getCnrNum() != null && !(object.getCnrNum().trim().length() <= 0)) {
            cnr_no.setText(object.getCnrNum());
        } else {
            cnr_no.setText("N/A");
        }

        if (object.getCourtName() != null && !(object.getCourtName().trim().length() <= 0)) {
            courtName.setText(object.getCourtName());
        } else {
            courtName.setText("N/A");
        }
    }

    /**
     * simple_list_item_1 with ArrayAdapter shows each element's toString(), so each row's text
     * comes from AccusedName.toString.
     */
    private void showAccusedNamesDialog(ArrayList nameOfAccuseds) {
        ListView nameListView = new ListView(this);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, nameOfAccuseds);
        nameListView.setAdapter(arrayAdapter);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(nameListView);
        dialog.show();
    }

    /**
     * The activity type comes from the tapped record, not from the intent, while srNo is supplied
     * by the adapter.
     */
    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {
        loadAccusedNames(activityDetails.getActivityType(), srNo);
    }

    /**
     * Called by the receiver registered through Applications, which this activity does only
     * between onResume and onPause.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        setNoInternetDialogShown(!isConnected);
    }

    /**
     * setCancelable(false) means back presses and outside taps do not close the dialog. The
     * Refresh button checks availability again.
     */
    public AlertDialog buildNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ListOfDailyActivity.this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refreshNetworkDialog();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Any state other than expanded, such as collapsed, hidden or dragging, leads to expanded.
     * Only an expanded sheet collapses.
     */
    public void toggleBottomSheet() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    @Override
    public void close() {

    }

    /**
     * Saves the range, hides the picker frame, shows the list, clears the old records and fetches
     * again. The same range is reused on later resumes.
     */
    @Override
    public void onDatesSelected(String dateFrom, String dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        frame.setVisibility(View.GONE);
        list_view.setVisibility(View.VISIBLE);
        if (activityDetailsList != null) {
            activityDetailsList.clear();
        }
        // userId is read from preferences each time and is null if it was never stored.
        loadActivityList(sharedPreferences.getString("userId", null), dateFrom, dateTo, getActivityType());


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, and sharedPreferences must be set here
        // before onResume builds requests.
        setContentView(R.layout.activity_list_of_daily_actitiy);
        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(),
                Context.MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Cases");
        // The toolbar's navigation icon closes the screen directly, without the frame check
        // onOptionsItemSelected applies to the home item.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutBottomSheet = findViewById(R.id.bottom_sheet);

        nextHearingDate = findViewById(R.id.nextHearingDate);
        courtName = findViewById(R.id.courtName);
        filledArgument = findViewById(R.id.filledArgument);
        adjournmentReqDate = findViewById(R.id.adjournmentReqDate);
        new_entry = findViewById(R.id.new_entry);
        new_entry.setOnClickListener(new_entry_listener);
        witnessNotExamined = findViewById(R.id.witnessNotExamined);
        witnessExamined = findViewById(R.id.witnessExamined);
        witnessAppeared = findViewById(R.id.witnessAppeared);
        witnessName = findViewById(R.id.witnessName);
        chargedFramed = findViewById(R.id.chargedFramed);
        courtRegDate = findViewById(R.id.courtRegDate);
        firDate = findViewById(R.id.firDate);
        noOfCharge = findViewById(R.id.noOfCharge);
        court_case_no = findViewById(R.id.court_case_no);
        stage_f_case = findViewById(R.id.stage_f_case);
        actSection = findViewById(R.id.actSection);
        cnr_no = findViewById(R.id.cnr_no);
        numberofAccused = findViewById(R.id.numberofAccused);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getActivityName());
        }

        // BottomSheetBehavior.from throws unless layoutBottomSheet is a child of a
        // CoordinatorLayout with a bottom sheet behavior.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        frame = findViewById(R.id.frame);
        list_view = findViewById(R.id.list_view);
        no_recrds_fnd = findViewById(R.id.no_recrds_fnd);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View view, float v) {

            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
            }

        });
    }

    /**
     * Shows or hides the date-select item according to visibilityDateIcon when the menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.date_icon_menu, menu);
        top_menu = menu.findItem(R.id.menu_item_date_select);
        if (visibilityDateIcon) {
            top_menu.setVisible(true);
        } else {
            top_menu.setVisible(false);
        }
        return true;
    }


    /**
     * A new DateSelectFragment, with this activity as its listener, is created on every item
     * selection, though only the date-select branch shows it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DateSelectFragment dateSelectFragment = new DateSelectFragment();
        dateSelectFragment.setDateSelectListener(ListOfDailyActivity.this);
        if (item.getItemId() == android.R.id.home) {

            // If the picker frame is open, home closes it and goes back to the list instead of
            // leaving the screen.
            if (frame.getVisibility() == View.VISIBLE) {
                visibilityDateIcon = true;
                frame.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);
            } else {
                onBackPressed();
                visibilityDateIcon = true;
            }
        } else if (item.getItemId() == R.id.menu_item_date_select) {
            // Hides both the list and the no-records text so that only the picker frame is
            // visible.
            visibilityDateIcon = false;
            list_view.setVisibility(View.GONE);
            no_recrds_fnd.setVisibility(View.GONE);
            frame.setVisibility(View.VISIBLE);
            showFragment(dateSelectFragment);

        } else if (item.getItemId() == R.id.menu_item_new_dutr) {
            startActivity(new Intent(ListOfDailyActivity.this, MainActivity.class).putExtra("from", "entry"));
        }

        // Every branch ends here and returns the superclass's result.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered before the check, so later changes arrive through
        // onConnectivityChanged.
        Applications.getInstance().setConnectionReceiverListener(ListOfDailyActivity.this);
        refreshNetworkDialog();
        // Loads the selected date range, or the fixed default range until one is chosen
        loadActivityList(sharedPreferences.getString("userId", null), dateFrom, dateTo, getActivityType());

    }

    /**
     * The listener is cleared before super.onPause so that no connectivity callbacks reach a
     * paused activity.
     */
    @Override
    protected void onPause() {
        Applications.getInstance().setConnectionReceiverListener(null);
        super.onPause();
    }

    /**
     * The sheet is toggled before the details are filled. If it is already expanded, a tap
     * collapses it while still writing the new record's details.
     */
    @Override
    public void onEditClick(ActivityDetails activityDetails) {
        toggleBottomSheet();
        showDetails(activityDetails);
    }
}
