/*
 * Shows one tab of date-ranged activity records, fetched from the server as an encrypted list.
 * Once the view exists and the page first becomes visible, loadActivityList is posted with the
 * user id from preferences and the from/to dates from the fragment arguments. The request body is
 * encrypted JSON, the reply is decrypted and mapped by Gson into ActivityDetails rows for a
 * ListView adapter. Tapping a row's name opens a full-screen dialog with that row's fields and one
 * section chosen by its activity type. The host activity gets this fragment through onAttach and
 * can request a reload with other dates through postLoadActivityList.
 */
package com.velvoro.fragment.dutrcountsmodule.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import crypto.CryptoUtil;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.R;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.ActivityDetailsAdapter;
import com.velvoro.fragment.dutrcountsmodule.activity.DateWiseDUTREntryListActivity;
import com.velvoro.model.ActivityDetails;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.GsonBuilder;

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

/**
 * Date Wise Dutr Counts
 */
public class DateWiseDutrCountsFragment extends Fragment implements ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener, ActivityDetailsAdapter.RemarksClickListener, DateWiseDUTREntryListActivity.ActivityValueSender {
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;
    /**
     * Becomes true once setUserVisibleHint has posted a load. Nothing in this class sets it back
     * to false, so later visibility changes never start another load; postLoadActivityList neither
     * reads nor changes it.
     */
    private boolean isLoaded = false;
    /**
     * Stays null until onCreateView runs. It supplies the userId for the first load and the
     * encrypted token that getHeaders decrypts for every request.
     */
    private SharedPreferences sharedPreferences;
    private ListView list_view;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    /**
     * fromDate and toDate are filled from the fragment arguments in onCreateView and stay null if
     * there are no arguments or a key is missing. Only the load started by setUserVisibleHint uses
     * them. postLoadActivityList passes its own dates and does not store them here.
     */
    private String fromDate = null;
    private String toDate = null;
    /**
     * Each response replaces this with a new list, so rows from an earlier load are never mixed
     * into a later one. The list is handed to the adapter as its data.
     */
    private List<ActivityDetails> activityDetailsListCommon;
    private ImageView text_progress;
    /**
     * Refers to the most recent dialog built by showDetailsDialog. The close listeners read this
     * field when clicked, not when they were created, so they dismiss whichever dialog it refers
     * to at that moment.
     */
    private Dialog updateDialog;

    /**
     * Shows the progress views, hides the list and posts one encrypted request. The response
     * callbacks then fill the list or show the no-records text. The callbacks touch views found in
     * onCreateView, so call this only after the view exists. activityType must be a numeric string
     * because the success path passes it to Integer.parseInt.
     */
    private void loadActivityList(String userId, String fromDate, String toDate, String activityType) {
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        // The server receives these four keys. fromDate and toDate may be null when the fragment
        // had no arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        params.put("activityType", activityType);
        String jObj = null;
        try {
            // Encryption uses the getEkAPI key, and handleResponse decrypts the reply with the
            // same key. getHeaders decrypts the token with the getEk key instead. If serializing
            // or encrypting throws, jObj stays null and the request is still built and queued.
            String json = CryptoUtil.toJson(params);
            jObj = CryptoUtil.encrypt(json, AController.getInstance().getEkAPI());
            Log.d("json", json);
        } catch (Exception e) {
        }

        // The request queue is created once and reused by later calls to loadActivityList.
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        // The anonymous getBody override can only capture a final local variable, so the encrypted
        // body is copied here.
        final String finalJObj = jObj;
        // A POST to ACTIVITY_LIST. The anonymous subclass below supplies the raw encrypted body,
        // the content type and the auth header.
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_LIST,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        handleResponse(response);
                    }

                    // Decrypts, parses and branches on status. Example: a decrypted
                    // {"status":"success","data":[a,b,c]} yields three rows, hides the empty text
                    // and the progress views, and sets an adapter. A "data" of [] shows the
                    // no-records text instead. A failed decrypt or parse leaves responseObj null,
                    // which falls into the else-if branch. If the JSON has no "status" or "data"
                    // key, getString or getJSONArray throws, the exception is caught, and the
                    // progress views stay as they were.
                    public void handleResponse(String response) {
                        activityDetailsListCommon = new ArrayList<ActivityDetails>();
                        JSONObject responseObj = null;
                        String lo_dec_resp = null;
                        try {
                            // On a decryption exception lo_dec_resp stays null, so the code below
                            // skips JSON parsing and ends in the no-records branch.
                            lo_dec_resp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            Log.d("lo_dec_resp", "response decrypted");
                        } catch (GeneralSecurityException e) {
                        } catch (IOException e) {
                        }
                        
                        if (lo_dec_resp != null) {

                            try {
                                responseObj = new JSONObject(lo_dec_resp);
                            } catch (JSONException e) {
                            }
                        }
                        try {
                            // The status comparison is exact and case-sensitive, so a value such
                            // as "Success" takes the else-if branch.
                            if (responseObj != null && responseObj.getString("status").equals("success")) {
                                JSONArray jsonArray1 = responseObj.getJSONArray("data");
                                list_view.setVisibility(View.VISIBLE);
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    // Each array element is turned back into a JSON string and
                                    // mapped onto ActivityDetails fields by Gson's name matching.
                                    // A new Gson instance is built for every element.
                                    ActivityDetails ad = new GsonBuilder()
                                            .create().fromJson(jsonArray1.get(i).toString(),
                                                    ActivityDetails.class);
                                    activityDetailsListCommon.add(ad);
                                }
                                // Visibility depends on the raw array length, and the adapter
                                // check below uses the parsed list. These agree because each
                                // element adds exactly one row.
                                if (jsonArray1.length() == 0) {
                                    no_recrds_fnd.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                    list_view.setVisibility(View.GONE);
                                } else {
                                    no_recrds_fnd.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                    list_view.setVisibility(View.VISIBLE);
                                }
                                if (activityDetailsListCommon != null && activityDetailsListCommon.size() > 0) {
                                    // The adapter gets the request's activityType as an int. The
                                    // shown callers always pass "7", so this is 7 for every load
                                    // started from this class.
                                    ActivityDetailsAdapter pen = new ActivityDetailsAdapter(activityDetailsListCommon, getActivity(), false, Integer.parseInt(activityType));
                                    // The fragment registers itself for the adapter's row, name
                                    // and remarks callbacks. A name tap leads to onNameClick and
                                    // then showDetailsDialog.
                                    pen.setOnClickListener2(DateWiseDutrCountsFragment.this);
                                    pen.setClickForName(DateWiseDutrCountsFragment.this);
                                    pen.setClickForRemarks(DateWiseDutrCountsFragment.this);
                                    list_view.setAdapter(pen);
                                } else {
                                    no_recrds_fnd.setVisibility(View.VISIBLE);
                                }
                            } else if (activityDetailsListCommon.size() == 0) {
                                no_recrds_fnd.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                text_progress.setVisibility(View.GONE);
                                list_view.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A new handler is made for each failed request.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // Any network error hides the progress views and shows the no-records text. The
                // list stays hidden because loadActivityList hid it before sending.
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);
                // Only errors that carry an HTTP response reach AuthSessionHandler.
                if (error.networkResponse != null) {
                    try {
                        // The true flag and the current context are passed on unchanged. An
                        // exception thrown by the handler is caught, so the fragment's error
                        // display stays as set above.
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                // The body defaults to an empty array. The encoding catch cannot fire in practice
                // because every Java platform must support UTF-8.
                byte[] body = new byte[0];
                try {
                    body = finalJObj.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // Volley reports this as the body's content type. getHeaders also sets
                // Content-Type, with a charset.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                // A new map is built per call, so each request carries the token as it is stored
                // at the time the request is sent.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The header name comes from getHdrKey. Its value is getHdrType followed by
                    // the decrypted token stored under the getAT key. If anything here throws, the
                    // header is left out and the request is still sent.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return headers;
            }
        };

        // The helper supplies the timeout and retry settings for this request.
        jsonObjReq.setRetryPolicy(VolleyHelper.applyRetryPolicy(jsonObjReq));
        // Adding to the queue sends the request asynchronously. Volley's default delivery runs the
        // listeners above on the main thread, which allows them to change views.
        queue.add(jsonObjReq);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container. The fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_dutrall_counts_date_wise, container, false);
        // The same preferences instance is later read for userId in setUserVisibleHint and for the
        // token in getHeaders. Assigning it here is what allows setUserVisibleHint to start a
        // load.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = (ListView) view.findViewById(R.id.list_view);
        no_recrds_fnd = (TextView) view.findViewById(R.id.no_recrds_fnd);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        text_progress = (ImageView) view.findViewById(R.id.text_progress);
        // Arguments are read each time the view is created, so fromDate and toDate are refreshed
        // from the arguments on every new view.
        Bundle c = getArguments();
        if (c != null) {
            fromDate = c.getString("fromDate");
            toDate = c.getString("toDate");
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can call this before onCreateView. In that case the views and sharedPreferences
        // are still null, and the null check below keeps the load from starting too early.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // The first call that reports the page as visible once onCreateView has run queues
            // the load. isLoaded stays false while sharedPreferences is still null, so a later
            // call can still load.
            if (!isLoaded) { // load only once
                if (sharedPreferences != null) {
                    // The post defers loadActivityList to a later message on the current thread's looper, so
                    // it runs after setUserVisibleHint has returned.
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {
                            // userId is null if the preference key is absent. The type is always
                            // "7" from this path.
                            loadActivityList(sharedPreferences.getString("userId", null), fromDate, toDate, "7");
                        }
                    });
                    // Set when the load is posted, before it actually runs. A second visible call
                    // arriving before the runnable executes therefore does not queue a duplicate.
                    isLoaded = true;
                }
            }
        }
    }

    /**
     * Reloads the list with dates from the caller, using the type "7". It does not check
     * sharedPreferences or the views, so it needs onCreateView to have run. It also does not
     * change fromDate, toDate or isLoaded.
     */
    public void postLoadActivityList(String userId, String fromDate, String toDate) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread. The load runs on a later message, not
        // inside this call.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                loadActivityList(userId, fromDate, toDate, "7");
            }
        });
    }

    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {
        // A tap on a row's name opens the read-only details dialog for that row, with isEdited
        // false.
        showDetailsDialog(getActivity(), activityDetails, false);
    }

    /**
     * Builds and shows a full-screen, non-cancelable dialog for one record. Every text field is
     * filled whatever the type. The switch then shows one section and hides the others, and types
     * 7, 8 and 9 all show the legl_opp section. A type outside 1 to 9 leaves each section as the
     * layout defines it. getActivityType must return a numeric string, or Integer.parseInt throws.
     */
    public void showDetailsDialog(Activity a, final ActivityDetails activityDetails, boolean isEdited) {
        updateDialog = new Dialog(a);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = updateDialog.getWindow();
        // lp is a snapshot of the window attributes at this point. The same object is applied to
        // the window before the content is set and again after show.
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        // The back key and touches outside do not dismiss the dialog. Only the close icon and
        // close_bottom_without_register, wired below, dismiss it.
        updateDialog.setCancelable(false);
        updateDialog.setContentView(R.layout.dialog_dutr_update);
        // A transparent window background lets the dialog layout draw its own background over the
        // full-screen window.
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView eproc_id = (TextView) updateDialog.findViewById(R.id.eproc_id);
        eproc_id.setText(activityDetails.getEprocid());

        ImageView close = (ImageView) updateDialog.findViewById(R.id.close);
        Button close_bottom = (Button) updateDialog.findViewById(R.id.close_bottom);

        TextView remarks_static = (TextView) updateDialog.findViewById(R.id.remarks_static);
        // In this read-only view the static remarks label and the text-style close are shown, and
        // the close_bottom button is hidden.
        remarks_static.setVisibility(View.VISIBLE);
        close_bottom.setVisibility(View.GONE);

        TextView close_bottom_without_register = (TextView) updateDialog.findViewById(R.id.close_bottom_without_register);
        close_bottom_without_register.setVisibility(View.VISIBLE);

        LinearLayout bailopposed_lyt_display = (LinearLayout) updateDialog.findViewById(R.id.bailopposed_lyt_display);
        LinearLayout charged_framed_lyt_display = (LinearLayout) updateDialog.findViewById(R.id.charged_framed_lyt_display);
        LinearLayout chargesheet_witness_lyt_display = (LinearLayout) updateDialog.findViewById(R.id.chargesheet_witness_lyt_display);
        LinearLayout final_args_lyt_display = (LinearLayout) updateDialog.findViewById(R.id.final_args_lyt_display);
        LinearLayout judgement_delivr_lyt_display = (LinearLayout) updateDialog.findViewById(R.id.judgement_delivr_lyt_display);
        LinearLayout adjournment_lyt_display = (LinearLayout) updateDialog.findViewById(R.id.adjournment_lyt_display);
        LinearLayout legl_opp_lyt_display = (LinearLayout) updateDialog.findViewById(R.id.legl_opp_lyt_display);


        LinearLayout dynamic_accused_list_bailopp = (LinearLayout) updateDialog.findViewById(R.id.dynamic_accused_list_bailopp);
        LinearLayout dynamic_lyt_list_witness = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness);
        LinearLayout parent_list_lyt_bailopp = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_bailopp);
        LinearLayout parent_list_lyt_witness = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_witness);
        LinearLayout dynamic_lyt_list_witness_examined = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_examined);
        LinearLayout dynamic_lyt_list_witness_not_examined = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_not_examined);
        LinearLayout parent_list_lyt_fnlargs = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_fnlargs);
        LinearLayout dynamic_lyt_list_witness_examined_fa = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_examined_fa);
        LinearLayout dynamic_lyt_list_def_witness_fa = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_def_witness_fa);

        ImageView edit_case = (ImageView) updateDialog.findViewById(R.id.edit_case);
        Button delete_case = (Button) updateDialog.findViewById(R.id.delete_case);

        TextView court_name_tv = (TextView) updateDialog.findViewById(R.id.court_name);
        court_name_tv.setText(activityDetails.getCourtName());

        TextView no_of_accused_bail_opp = (TextView) updateDialog.findViewById(R.id.no_of_accused_bail_opp);
        // getNumberofAccused fills both this field and judgement_delivrd_accused.
        // getWitnessExamined likewise fills the charge-sheet and final-arguments fields, so one
        // value shows in two sections.
        no_of_accused_bail_opp.setText(activityDetails.getNumberofAccused());
        TextView witness_exam_chrgesheeet_wtness = (TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness);
        witness_exam_chrgesheeet_wtness.setText(activityDetails.getWitnessExamined());
        TextView witness_exam_chrgesheeet_wtness_examined = (TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_examined);
        witness_exam_chrgesheeet_wtness_examined.setText(activityDetails.getAdditionalWitnessExamined());
        TextView witness_exam_chrgesheeet_wtness_not_apprd = (TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_not_apprd);
        witness_exam_chrgesheeet_wtness_not_apprd.setText(activityDetails.getWitnessNotExamined());
        TextView chsheet_witness_exammnd = (TextView) updateDialog.findViewById(R.id.chsheet_witness_exammnd);
        chsheet_witness_exammnd.setText(activityDetails.getWitnessAppeared());
        TextView final_args_witness_exammnd = (TextView) updateDialog.findViewById(R.id.final_args_witness_exammnd);
        final_args_witness_exammnd.setText(activityDetails.getWitnessExamined());
        TextView final_args_def_witness_exammnd = (TextView) updateDialog.findViewById(R.id.final_args_def_witness_exammnd);
        final_args_def_witness_exammnd.setText(activityDetails.getWitnessDefExamined());
        TextView judgement_delivrd_type_of_judgement = (TextView) updateDialog.findViewById(R.id.judgement_delivrd_type_of_judgement);
        judgement_delivrd_type_of_judgement.setText(activityDetails.getJudgementType());
        TextView judgement_delivrd_accused = (TextView) updateDialog.findViewById(R.id.judgement_delivrd_accused);
        judgement_delivrd_accused.setText(activityDetails.getNumberofAccused());
        TextView app_for_adjmnt_adj_req_date = (TextView) updateDialog.findViewById(R.id.app_for_adjmnt_adj_req_date);
        app_for_adjmnt_adj_req_date.setText(activityDetails.getAdjournmentReqDate());
        TextView app_for_adjmnt_next_hrng_date = (TextView) updateDialog.findViewById(R.id.app_for_adjmnt_next_hrng_date);
        app_for_adjmnt_next_hrng_date.setText(activityDetails.getNextHearingDate());
        TextView app_for_adjmnt_reason_for_adj = (TextView) updateDialog.findViewById(R.id.app_for_adjmnt_reason_for_adj);
        app_for_adjmnt_reason_for_adj.setText(activityDetails.getReason());
        TextView legal_opp_witness_name = (TextView) updateDialog.findViewById(R.id.legal_opp_witness_name);
        TextView legal_opp_accused_name = (TextView) updateDialog.findViewById(R.id.legal_opp_accused_name);
        TextView legal_opp_grounds = (TextView) updateDialog.findViewById(R.id.legal_opp_grounds);
        TextView legal_opp_facts = (TextView) updateDialog.findViewById(R.id.legal_opp_facts);
        legal_opp_witness_name.setText(activityDetails.getWitnessName());
        legal_opp_accused_name.setText(activityDetails.getAccussedName());
        legal_opp_grounds.setText(activityDetails.getGrounds());
        legal_opp_facts.setText(activityDetails.getBrieffacts());

        TextView cnr_case_ref = (TextView) updateDialog.findViewById(R.id.cnr_case_ref);
        cnr_case_ref.setText(activityDetails.getCnrNum());

        TextView court_fir_num_yr = (TextView) updateDialog.findViewById(R.id.court_fir_num_yr);
        court_fir_num_yr.setText(activityDetails.getCourtfirno());

        TextView court_police_station = (TextView) updateDialog.findViewById(R.id.court_police_station);
        court_police_station.setText(activityDetails.getCourtps());
        TextView fir_no_yr = (TextView) updateDialog.findViewById(R.id.fir_no_yr);
        // The two parts are joined with a slash. For example FIR number "12" and year "34" show as
        // "12/34", and null parts print as "null" through string concatenation.
        fir_no_yr.setText(activityDetails.getFirNo() + "/" + activityDetails.getFirYear());

        TextView act_date = (TextView) updateDialog.findViewById(R.id.act_date);
        act_date.setText(activityDetails.getActivityDate());

        TextView act_sec = (TextView) updateDialog.findViewById(R.id.act_sec);
        act_sec.setText(activityDetails.getActSection());
        TextView remarks = (TextView) updateDialog.findViewById(R.id.remarks);
        remarks.setText(activityDetails.getRemarks());

        TextView court_ps = (TextView) updateDialog.findViewById(R.id.court_ps);
        // getPsName fills both court_ps and police_station.
        court_ps.setText(activityDetails.getPsName());
        TextView court_firno = (TextView) updateDialog.findViewById(R.id.court_fir);
        court_firno.setText(activityDetails.getCourtCaseNo());
        TextView police_station = (TextView) updateDialog.findViewById(R.id.police_station);
        police_station.setText(activityDetails.getPsName());
        TextView chrged_framed_accused_charged_framed = (TextView) updateDialog.findViewById(R.id.chrged_framed_accused_charged_framed);
        chrged_framed_accused_charged_framed.setText(activityDetails.getNoOfaAccusedChargeFrame());
        TextView chrged_framed_accused_discharged = (TextView) updateDialog.findViewById(R.id.chrged_framed_accused_discharged);
        chrged_framed_accused_discharged.setText(activityDetails.getNoOfAccusedDisCharge());

        // Each listed case makes its own section visible and hides the rest.
        switch (Integer.parseInt(activityDetails.getActivityType())) {
            case 1: //bailopposed_lyt_display
                bailopposed_lyt_display.setVisibility(View.VISIBLE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                break;
            case 2:
                charged_framed_lyt_display.setVisibility(View.VISIBLE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;

            case 3:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.VISIBLE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
            case 4:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.VISIBLE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;


            case 5:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.VISIBLE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
            case 6:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.VISIBLE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
            case 7:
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
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
            case 9:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
        }

        final Button close_bottom1 = (Button) updateDialog.findViewById(R.id.close_bottom);

        delete_case.setVisibility(View.GONE);

        // Dismisses only if the dialog is still showing. The same check guards the close text
        // listener below.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        });
        close_bottom_without_register.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        }));


        delete_case.setVisibility(View.GONE);


        court_name_tv.setText(activityDetails.getCourtName());
        // The dialog is shown only after every view has been filled and the section has been
        // chosen.
        if (updateDialog != null)
            updateDialog.show();

        window.setAttributes(lp);
    }

    @Override
    public void onEditClick(ActivityDetails activityDetails) {

    }

    /**
     * Registers this fragment with the host when the host is DateWiseDUTREntryListActivity. Under
     * any other host the cast throws ClassCastException, which is caught, so the fragment still
     * works without that registration.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            ((DateWiseDUTREntryListActivity) activity).setActivityValueSender(this);
        } catch (ClassCastException e) {

        }
    }
}
