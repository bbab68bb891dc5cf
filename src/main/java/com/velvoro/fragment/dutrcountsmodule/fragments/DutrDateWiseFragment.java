/*
 * Shows a date-bounded list of activity records fetched from the ACTIVITY_LIST endpoint, and opens
 * a display-only detail dialog when a row's name is tapped. onCreateView binds the views and reads
 * the prefs and the fromDate/toDate arguments. The first visible setUserVisibleHint call then
 * posts fetchActivityList, and reloadActivityList posts one with dates the caller gives; both pass
 * activity type "6". fetchActivityList encrypts the request and sends it on a process-wide Volley
 * queue with a decrypted token header. ActivityListResponseListener decrypts the reply, fills
 * activityDetailsListCommon and installs an ActivityDetailsAdapter that reports taps back to this
 * fragment. showUpdateDialog fills one Dialog from an ActivityDetails and shows only the section
 * chosen by its activity type.
 */
package com.velvoro.fragment.dutrcountsmodule.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import crypto.CryptoUtil;
import com.google.gson.GsonBuilder;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.ActivityDetailsAdapter;
import com.velvoro.fragment.dutrcountsmodule.activity.DateWiseDUTREntryListActivity;
import com.velvoro.model.ActivityDetails;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the adapter's click, name and remarks listener: ActivityListResponseListener registers
 * this instance on each adapter it builds, so taps on list rows come back to onNameClick and
 * onEditClick.
 */
public class DutrDateWiseFragment extends Fragment implements ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener, ActivityDetailsAdapter.RemarksClickListener, DateWiseDUTREntryListActivity.ActivityValueSender {

    /**
     * Bound in onCreateView; fetchActivityList and both reply paths switch these four views
     * between the loading, list and no-records states.
     */
    ListView list_view;
    TextView no_recrds_fnd;
    ProgressBar progressBar;
    ImageView text_progress;

    private boolean isVisibleToUser;
    private Toolbar toolbar;


    /**
     * Holds the most recently created detail dialog. Its close listeners read this field when
     * clicked, so they dismiss the newest dialog, not necessarily the one they were attached to.
     */
    private Dialog updateDialog;

    /**
     * Supplies the userId for the first load, and the stored token that getHeaders decrypts into
     * the auth header.
     */
    private SharedPreferences sharedPreferences;
    private Animation animShow, animHide;
    /**
     * Replaced with a new list on every onResponse call and handed straight to the adapter, so it
     * holds the rows currently on screen.
     */
    List<ActivityDetails> activityDetailsListCommon;

    private int activityType = 0;
    // Flag to track whether data has been loaded
    private boolean isLoaded = false;

    /**
     * Static, so one queue is shared by every instance of this fragment for the life of the
     * process. It is built lazily on the first fetch from the application context, which keeps it
     * from holding on to an activity.
     */
    private static com.android.volley.RequestQueue requestQueue;

    /**
     * fromDate and toDate come from the fragment arguments and feed only the first load;
     * reloadActivityList passes its own dates without storing them here.
     */
    private String fromDate = null, toDate = null, customFromDate = null, customToDate = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the spinner, builds the request map, encrypts its JSON with the getEkAPI() key and
     * queues a POST. Results arrive through ActivityListResponseListener or the error listener
     * below, both on the main thread, where Volley delivers them.
     */
    private void fetchActivityList(String userID, String fromDate, String toDate, String activityType) {
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        Map<String, String> request = new HashMap<>();
        request.put("userId", userID);
        request.put("fromDate", fromDate);
        request.put("toDate", toDate);
        request.put("activityType", activityType);
        // Stays null when JSON conversion or encryption throws, since the catch below swallows the
        // exception.
        String finalRequestOb = null;
        try {
            String json = CryptoUtil.toJson(request);
            finalRequestOb = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        // Only the first fetch in the process takes this branch; later fetches reuse the queue.
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getContext().getApplicationContext());
        }
        // Java lets an anonymous class capture only effectively final locals, and finalRequestOb
        // is reassigned, so getBody reads this copy.
        final String finalRequestOb1 = finalRequestOb;
        // The success listener is a static nested class that holds this fragment and the activity
        // type string; it parses that string to an int for the adapter.
        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                ApiEndpoints.ACTIVITY_LIST, new ActivityListResponseListener(this, activityType), new com.android.volley.Response.ErrorListener() {
            // Any failure clears the loading state and shows no-records, so the spinner is not
            // left running.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle error
                list_view.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // Volley leaves networkResponse null when no HTTP reply came back, for example on
                // a timeout or a lost connection, so only actual server replies reach
                // AuthSessionHandler.
                com.android.volley.NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            // Sends the encrypted string itself as the body, encoded as UTF-8. Every Java platform
            // must support UTF-8, so the catch is not expected to run.
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            // Declared as JSON even though the body is the encrypted text; getHeaders also sets
            // Content-Type with an explicit charset.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name and prefix come from AController. The appended value is the
                    // token stored in prefs under the getAT() key, decrypted with getEk(), a
                    // separate getter from the getEkAPI() used for the body. If reading or
                    // decrypting throws, this header is left out and the request goes out with
                    // only Content-Type.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        // The retry policy is taken from VolleyHelper and set before the request is queued.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        requestQueue.add(stringRequest);
    }


    /**
     * A name tap opens the detail dialog for that row, using the host activity as the dialog's
     * context.
     */
    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {

        showUpdateDialog(getActivity(), activityDetails, false);
    }

    @Override
    public void onEditClick(ActivityDetails activityDetails) {
    }

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; dates are
     * passed through arguments instead.
     */
    public DutrDateWiseFragment(){

    }

    /**
     * Binds the views and reads the dates from arguments. Without arguments, both dates stay null
     * and are sent that way.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutRes.fragment_dutrall_counts_date_wise, container, false);
        // sharedPreferences stays null until this line runs. setUserVisibleHint only posts a fetch once it is set.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        list_view = (ListView) rootView.findViewById(ViewIds.list_view);
        no_recrds_fnd = (TextView) rootView.findViewById(ViewIds.no_recrds_fnd);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressBar);
        text_progress = (ImageView) rootView.findViewById(ViewIds.text_progress);

        Bundle bundle = getArguments();
        if(bundle != null) {
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");
        }
        return rootView;
    }


    /**
     * After isLoaded is set, later visible calls fetch nothing, so reloadActivityList is the only
     * shown path that fetches again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Store the visibility state
        this.isVisibleToUser = isVisibleToUser;

        // Load data once, on the first call that reports the fragment as visible
        if (isVisibleToUser && !isLoaded) {

            // Make sure sharedPreferences is not null
            if (sharedPreferences != null) {
                // new Handler() binds to the calling thread's Looper, so the fetch runs as a later
                // message, after this callback and any messages queued earlier.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads userId and the argument dates when the message runs, not when it
                        // is posted. A missing userId is sent as null.
                        fetchActivityList(sharedPreferences.getString("userId", null), fromDate, toDate, "6");
                    }
                });
                // isLoaded becomes true only when a fetch was posted, so a call made while
                // sharedPreferences was null leaves the load to a later call.
                isLoaded = true;
            }
        }
    }
    /**
     * Posts a fetch with the caller's dates without changing isLoaded or the stored fromDate and
     * toDate. onCreateView must have run first, since fetchActivityList touches the views and
     * sharedPreferences.
     */
    public void reloadActivityList(String userId, String fromDate1, String toDate1) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                fetchActivityList(userId, fromDate1, toDate1, "6");
            }
        });
    }

    /**
     * Builds a new full-screen dialog on each call, fills every section's fields from
     * activityDetails, then shows only the section the switch below selects.
     */
    public  void showUpdateDialog(final Activity activity, ActivityDetails activityDetails, final boolean isnoti){
        // setup dialog
        updateDialog = new Dialog(activity);
        // lp copies the window attributes before the gravity and size changes below; it is applied
        // to the window once before and once after show.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = updateDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Android requires window features to be requested before setContentView; requesting one
        // afterwards throws. Keep this line ahead of setContentView below.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        updateDialog.setCancelable(false);
        updateDialog.setContentView(LayoutRes.dialog_dutr_update);
        // A transparent window background lets only the inflated layout's own background show.
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView close = (ImageView) updateDialog.findViewById(ViewIds.close);
        Button submitButton = (Button) updateDialog.findViewById(ViewIds.close_bottom);
        TextView remarkStatic = (TextView) updateDialog.findViewById(ViewIds.remarks_static);
        // The remarks label and submit button are hidden and a close text is shown instead, so
        // this dialog only displays the record.
        remarkStatic.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        TextView closeButton = (TextView) updateDialog.findViewById(ViewIds.close_bottom_without_register);
        closeButton.setVisibility(View.VISIBLE);
        LinearLayout bailOppLayoutMain = (LinearLayout) updateDialog.findViewById(ViewIds.bailopposed_lyt_display);
        LinearLayout chargedFramedLayoutMain = (LinearLayout) updateDialog.findViewById(ViewIds.charged_framed_lyt_display);
        LinearLayout chargedSheetWitnessLayoutMain = (LinearLayout) updateDialog.findViewById(ViewIds.chargesheet_witness_lyt_display);
        LinearLayout finalArgsLayoutMain = (LinearLayout) updateDialog.findViewById(ViewIds.final_args_lyt_display);
        LinearLayout judgementDelivrLayoutMain = (LinearLayout) updateDialog.findViewById(ViewIds.judgement_delivr_lyt_display);
        LinearLayout adjournmentLayoutMain = (LinearLayout) updateDialog.findViewById(ViewIds.adjournment_lyt_display);
        LinearLayout bourtLegalOpLayoutMain = (LinearLayout) updateDialog.findViewById(ViewIds.legl_opp_lyt_display);

        // Every field below is filled whatever the type, including fields in sections the switch
        // later hides.
        TextView epocId = (TextView) updateDialog.findViewById(ViewIds.eproc_id);
        epocId.setText(activityDetails.getEprocid());
        TextView courtNumYr = (TextView) updateDialog.findViewById(ViewIds.court_fir_num_yr);
        courtNumYr.setText(activityDetails.getCourtfirno());
        TextView courtPs = (TextView) updateDialog.findViewById(ViewIds.court_police_station);
        courtPs.setText(activityDetails.getCourtps());
        LinearLayout bailOppListMain = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_accused_list_bailopp);
        LinearLayout chargeSheetWitnessListMain = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness);
        LinearLayout parentLayoutBailOppDisplay = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_bailopp);
        LinearLayout parentLayoutChargesheet = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_witness);
        LinearLayout chargesheetWitnessMain = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined);
        LinearLayout chargesheetDefWitnessMain = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_not_examined);
        LinearLayout finalArgsLayout = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_fnlargs);
        LinearLayout finalArgsWitnessLayout = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined_fa);
        LinearLayout finalArgsDefWitnessLayout = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_def_witness_fa);
        ImageView edit = (ImageView) updateDialog.findViewById(ViewIds.edit_case);
        Button delete = (Button) updateDialog.findViewById(ViewIds.delete_case);
        TextView courtName = (TextView) updateDialog.findViewById(ViewIds.court_name);

        courtName.setText(activityDetails.getCourtName());
        TextView numberOfAccussedBailOpp = (TextView) updateDialog.findViewById(ViewIds.no_of_accused_bail_opp);
        numberOfAccussedBailOpp.setText(activityDetails.getNumberofAccused());
        TextView charsheeterWitnessExamined = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness);
        charsheeterWitnessExamined.setText(activityDetails.getWitnessExamined());
        TextView charsheetAdditionalWitness = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_examined);
        charsheetAdditionalWitness.setText(activityDetails.getAdditionalWitnessExamined());
        TextView charsheetWitnessNotExamined = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_not_apprd);
        charsheetWitnessNotExamined.setText(activityDetails.getWitnessNotExamined());
        TextView chrgsheetWitnessAppeared = (TextView) updateDialog.findViewById(ViewIds.chsheet_witness_exammnd);
        chrgsheetWitnessAppeared.setText(activityDetails.getWitnessAppeared());
        // The final-arguments witness count reuses getWitnessExamined, the same value shown in the
        // chargesheet-witness section.
        TextView finalArgsWitnessAppeared = (TextView) updateDialog.findViewById(ViewIds.final_args_witness_exammnd);
        finalArgsWitnessAppeared.setText(activityDetails.getWitnessExamined());
        TextView finalArgsDefWitnessAppeared = (TextView) updateDialog.findViewById(ViewIds.final_args_def_witness_exammnd);
        finalArgsDefWitnessAppeared.setText(activityDetails.getWitnessDefExamined());
        TextView judgementJudgement = (TextView) updateDialog.findViewById(ViewIds.judgement_delivrd_type_of_judgement);
        judgementJudgement.setText(activityDetails.getJudgementType());
        // Also shows getNumberofAccused, the value the bail-opposed section shows.
        TextView judgementAccused = (TextView) updateDialog.findViewById(ViewIds.judgement_delivrd_accused);
        judgementAccused.setText(activityDetails.getNumberofAccused());
        TextView reqDate = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_adj_req_date);
        reqDate.setText(activityDetails.getAdjournmentReqDate());
        TextView hrngDate = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_next_hrng_date);
        hrngDate.setText(activityDetails.getNextHearingDate());
        TextView reason = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_reason_for_adj);
        reason.setText(activityDetails.getReason());


        TextView legalOppWitnessname = (TextView) updateDialog.findViewById(ViewIds.legal_opp_witness_name);
        TextView legalOppAccusedName = (TextView) updateDialog.findViewById(ViewIds.legal_opp_accused_name);
        TextView legalOppGrounds = (TextView) updateDialog.findViewById(ViewIds.legal_opp_grounds);
        legalOppWitnessname.setText(activityDetails.getWitnessName());
        legalOppAccusedName.setText(activityDetails.getAccussedName());
        legalOppGrounds.setText(activityDetails.getGrounds());


        TextView cnrNo = (TextView) updateDialog.findViewById(ViewIds.cnr_case_ref);
        cnrNo.setText(activityDetails.getCnrNum());
        TextView firNo = (TextView) updateDialog.findViewById(ViewIds.fir_no_yr);
        // Joins the FIR number and year with a slash, for example 45 and 7 give 45/7. A null
        // getter result appears as the text null, as Java string concatenation does.
        firNo.setText(activityDetails.getFirNo()+"/"+ activityDetails.getFiryear1());
        TextView actDate = (TextView) updateDialog.findViewById(ViewIds.act_date);
        actDate.setText(activityDetails.getActivityDate());
        TextView actSection = (TextView) updateDialog.findViewById(ViewIds.act_sec);
        actSection.setText(activityDetails.getActSection());
        TextView remarks = (TextView) updateDialog.findViewById(ViewIds.remarks);
        remarks.setText(activityDetails.getRemarks());
        TextView courtPsName = (TextView) updateDialog.findViewById(ViewIds.court_ps);
        courtPsName.setText(activityDetails.getPsName());
        TextView courtCaseNo = (TextView) updateDialog.findViewById(ViewIds.court_fir);
        courtCaseNo.setText(activityDetails.getCourtCaseNo());
        // Same getPsName value as courtPsName above, written into a second police-station view.
        TextView psName = (TextView) updateDialog.findViewById(ViewIds.police_station);
        psName.setText(activityDetails.getPsName());
        TextView noOfAccusedCharged = (TextView) updateDialog.findViewById(ViewIds.chrged_framed_accused_charged_framed);
        noOfAccusedCharged.setText(activityDetails.getNoOfaAccusedChargeFrame());
        TextView noOfAccusedDisCharged = (TextView) updateDialog.findViewById(ViewIds.chrged_framed_accused_discharged);
        noOfAccusedDisCharged.setText(activityDetails.getNoOfAccusedDisCharge());

        // Integer.parseInt throws NumberFormatException on null or non-numeric text, and that
        // escapes this method before the dialog is shown. Values 1 to 9 each show one section and
        // hide the other six; for example, "3" shows only the chargesheet-witness layout. Any
        // other number matches no case and leaves each section as the layout inflated it.
        switch (Integer.parseInt(activityDetails.getActivityType())) {
            case 1:
                bailOppLayoutMain.setVisibility(View.VISIBLE);
                chargedFramedLayoutMain.setVisibility(View.GONE);
                chargedSheetWitnessLayoutMain.setVisibility(View.GONE);
                finalArgsLayoutMain.setVisibility(View.GONE);
                judgementDelivrLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.GONE);
                bourtLegalOpLayoutMain.setVisibility(View.GONE);
                break;
            case 2:
                chargedFramedLayoutMain.setVisibility(View.VISIBLE);
                chargedSheetWitnessLayoutMain.setVisibility(View.GONE);
                finalArgsLayoutMain.setVisibility(View.GONE);
                judgementDelivrLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.GONE);
                bourtLegalOpLayoutMain.setVisibility(View.GONE);
                bailOppLayoutMain.setVisibility(View.GONE);
                break;
            case 3:
                chargedFramedLayoutMain.setVisibility(View.GONE);
                chargedSheetWitnessLayoutMain.setVisibility(View.VISIBLE);
                finalArgsLayoutMain.setVisibility(View.GONE);
                judgementDelivrLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.GONE);
                bourtLegalOpLayoutMain.setVisibility(View.GONE);
                bailOppLayoutMain.setVisibility(View.GONE);
                break;
            case 4:
                chargedFramedLayoutMain.setVisibility(View.GONE);
                chargedSheetWitnessLayoutMain.setVisibility(View.GONE);
                finalArgsLayoutMain.setVisibility(View.VISIBLE);
                judgementDelivrLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.GONE);
                bourtLegalOpLayoutMain.setVisibility(View.GONE);
                bailOppLayoutMain.setVisibility(View.GONE);
                break;
            case 5:
                chargedFramedLayoutMain.setVisibility(View.GONE);
                chargedSheetWitnessLayoutMain.setVisibility(View.GONE);
                finalArgsLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.GONE);
                judgementDelivrLayoutMain.setVisibility(View.VISIBLE);
                bourtLegalOpLayoutMain.setVisibility(View.GONE);
                bailOppLayoutMain.setVisibility(View.GONE);
                break;
            case 6:
                chargedFramedLayoutMain.setVisibility(View.GONE);
                chargedSheetWitnessLayoutMain.setVisibility(View.GONE);
                finalArgsLayoutMain.setVisibility(View.GONE);
                judgementDelivrLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.VISIBLE);
                bourtLegalOpLayoutMain.setVisibility(View.GONE);
                bailOppLayoutMain.setVisibility(View.GONE);
                break;
            // Cases 7, 8 and 9 all show the same legal-opposition section.
            case 7:
                chargedFramedLayoutMain.setVisibility(View.GONE);
                chargedSheetWitnessLayoutMain.setVisibility(View.GONE);
                finalArgsLayoutMain.setVisibility(View.GONE);
                judgementDelivrLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.GONE);
                bourtLegalOpLayoutMain.setVisibility(View.VISIBLE);
                bailOppLayoutMain.setVisibility(View.GONE);
                bourtLegalOpLayoutMain.setVisibility(View.VISIBLE);
                break;
            case 8:
                chargedFramedLayoutMain.setVisibility(View.GONE);
                chargedSheetWitnessLayoutMain.setVisibility(View.GONE);
                finalArgsLayoutMain.setVisibility(View.GONE);
                judgementDelivrLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.GONE);
                bourtLegalOpLayoutMain.setVisibility(View.VISIBLE);
                bailOppLayoutMain.setVisibility(View.GONE);
                break;
            case 9:
                chargedFramedLayoutMain.setVisibility(View.GONE);
                chargedSheetWitnessLayoutMain.setVisibility(View.GONE);
                finalArgsLayoutMain.setVisibility(View.GONE);
                judgementDelivrLayoutMain.setVisibility(View.GONE);
                adjournmentLayoutMain.setVisibility(View.GONE);
                bourtLegalOpLayoutMain.setVisibility(View.VISIBLE);
                bailOppLayoutMain.setVisibility(View.GONE);
                break;
        }
        // Both close controls dismiss through the updateDialog field; the isShowing check makes a
        // second tap do nothing.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        });
        // Hidden after the fields are filled, so this dialog offers no delete action.
        delete.setVisibility(View.GONE);
        courtName.setText(activityDetails.getCourtName());
        if (updateDialog != null) {
            updateDialog.show();
        }
        // Applies lp to the window again now that the dialog is showing.
        window.setAttributes(lp);
    }

    /**
     * Handles the ACTIVITY_LIST reply for one fragment and activity type the way the sibling pages
     * do: decrypts it, and on status "success" fills the list from "data"; otherwise shows "no
     * records".
     */
    static class ActivityListResponseListener implements com.android.volley.Response.Listener<String> {
        /**
         * Holds the fragment strongly, so the fragment stays reachable until the queued request
         * delivers or is dropped.
         */
        private final DutrDateWiseFragment fragment;
        /**
         * Kept as the string sent in the request and parsed to an int only when the adapter is
         * built; non-numeric text would throw NumberFormatException there.
         */
        private final String activityType;

        ActivityListResponseListener(DutrDateWiseFragment fragment, String activityType) {
            this.fragment = fragment;
            this.activityType = activityType;
        }

        /**
         * Runs on the main thread when the HTTP call succeeds, and decrypts the body with the same
         * getEkAPI() key used for the request.
         */
        @Override
        public void onResponse(String response) {
            // The spinner is cleared before parsing; the list's visibility is settled further down
            // from the parsed size.
            fragment.progressBar.setVisibility(View.GONE);
            fragment.text_progress.setVisibility(View.GONE);
            // A fresh list is made before parsing, so a decrypt or JSON failure, or a status other
            // than "success", leaves it empty and falls through to no-records.
            fragment.activityDetailsListCommon = new ArrayList<ActivityDetails>();
            try {
                JSONObject obj = new JSONObject(CryptoUtil.decrypt(response, AController.getInstance().getEkAPI()));
                if (obj.getString("status").equals("success")) {
                    JSONArray data = obj.getJSONArray("data");
                    // Each element is turned back into text with toString and mapped to
                    // ActivityDetails by Gson. If element 2 of 5 fails, the exception ends the
                    // loop, but elements 0 and 1 stay in the list and are still shown.
                    for (int i = 0; i < data.length(); i++) {
                        fragment.activityDetailsListCommon.add(new GsonBuilder().create().fromJson(data.get(i).toString(), ActivityDetails.class));
                    }
                }
            } catch (Exception e) {
            }
            // When there are rows, a new adapter replaces any previous one and this fragment is
            // registered for its click, name and remarks callbacks; activityType "6" is passed as
            // the int 6.
            if (fragment.activityDetailsListCommon.size() > 0) {
                ActivityDetailsAdapter adapter = new ActivityDetailsAdapter(fragment.activityDetailsListCommon, fragment.getActivity(), false, Integer.parseInt(activityType));
                adapter.setOnClickListener2(fragment);
                adapter.setClickForName(fragment);
                adapter.setClickForRemarks(fragment);
                fragment.list_view.setAdapter(adapter);
                fragment.list_view.setVisibility(View.VISIBLE);
                fragment.no_recrds_fnd.setVisibility(View.GONE);
            } else {
                // An empty result hides the list and shows the no-records text.
                fragment.list_view.setVisibility(View.GONE);
                fragment.no_recrds_fnd.setVisibility(View.VISIBLE);
            }
        }
    }


}
