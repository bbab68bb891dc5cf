/*
 * Fetches one user's activity records of type "9" for a date range from a server endpoint, shows
 * them in a list, and opens a full-screen details dialog when a record's name is tapped. A load
 * starts either once through setUserVisibleHint, or each time loadActivityList is called; both
 * post loadActivities to a Handler. loadActivities encrypts the request body, sends it with
 * Volley, decrypts the reply, maps each JSON item to ActivityDetails with Gson, and binds an
 * ActivityDetailsAdapter that calls back into this fragment. The views, the preferences and the
 * date fields are set in onCreateView, so that must run before any load.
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
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.R;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.ActivityDetailsAdapter;
import com.velvoro.fragment.dutrcountsmodule.activity.DateWiseDUTREntryListActivity;
import com.velvoro.model.ActivityDetails;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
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

/**
 * Serves as the list adapter's click and remarks listener, and registers itself with the host
 * activity in onAttach so the host can push new values into it.
 */
public class DateWiseDutrListFragment extends Fragment implements ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener, ActivityDetailsAdapter.RemarksClickListener, DateWiseDUTREntryListActivity.ActivityValueSender {

    /**
     * The view fields are assigned in onCreateView and dereferenced by loadActivities without
     * checks, so a load must not run before the view exists.
     */
    private ListView list_view;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    private ImageView text_progress;
    /**
     * Holds the preferences that supply the userId for the visible-hint load and the encrypted
     * auth token read in getHeaders.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Replaced by a new list at the start of every successful response, before any parsing, so a
     * reply that fails to parse leaves it empty.
     */
    private List<ActivityDetails> activityDetailsListCommon;
    /**
     * Holds the dialog built by the latest showDetailsDialog call; the close listener dismisses
     * whatever this field holds at click time.
     */
    private Dialog updateDialog;
    /**
     * Taken from the fragment arguments and used only by the visible-hint load; they stay null if
     * no arguments were given, and loadActivityList never changes them.
     */
    private String fromDate=null,toDate=null;
    private boolean isVisibleToUser;
    private boolean isLoaded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEditClick(ActivityDetails activityDetails) {

    }

    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {
        // srNo is not used. The dialog always opens without the delete option.
        showDetailsDialog(getActivity(), activityDetails, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment framework adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_dutrall_counts_date_wise, container, false);

        // Assigning the preferences here is what lets a later setUserVisibleHint(true) start the
        // first load.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        list_view = view.findViewById(R.id.list_view);
        no_recrds_fnd = view.findViewById(R.id.no_recrds_fnd);
        progressBar = view.findViewById(R.id.progressBar);
        text_progress = view.findViewById(R.id.text_progress);

        // Without arguments both dates remain null and are put into the request body as null
        // values.
        Bundle args = getArguments();
        if (args != null) {
            // Get date values from the arguments
            fromDate = args.getString("fromDate");
            toDate = args.getString("toDate");
        }
        return view;

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Registration only happens when the host is DateWiseDUTREntryListActivity; under any
        // other host the ClassCastException is caught and the fragment still works but receives no
        // values from a host.
        try {
            ((DateWiseDUTREntryListActivity) activity).setActivityValueSender(this);
        } catch (ClassCastException exception) {
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads at most once per fragment instance, on the first call where isVisibleToUser is
        // true and sharedPreferences is set. isLoaded is set only when a load was posted, so a
        // call before onCreateView does not stop a later one.
        if (isVisibleToUser == true && isLoaded == false) {
            if (sharedPreferences != null) {
                // Handler() binds to the current thread's Looper, so the load runs after this call
                // returns instead of inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        loadActivities(sharedPreferences.getString("userId", null),
                                fromDate, toDate, "9");
                    }
                });
                // The flag is set when the load is posted, not when it succeeds, so a failed
                // request is not retried by a later visibility change.
                isLoaded = true;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each call posts a fresh request using the dates given here, not the stored fields, and
     * nothing cancels an earlier one. If two calls overlap, whichever response arrives last sets
     * the adapter.
     */
    public void loadActivityList(String selectedUserId, String fromDate, String toDate) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadActivities(selectedUserId, fromDate, toDate, "9");
            }
        });
    }

    /**
     * Shows the spinner and hides the list, then posts the encrypted body; the response or error
     * listener restores the views. The activityType string must parse as an int, because the
     * success path passes Integer.parseInt(activityType) to the adapter.
     */
    private void loadActivities(final String userId, final String fromDate, final String toDate, final String activityType) {
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        // The body keys userId, fromDate, toDate and activityType are sent as one JSON object,
        // which is encrypted with the API key from AController.
        Map<String, String> body = new HashMap<>();
        body.put("userId", userId);
        body.put("fromDate", fromDate);
        body.put("toDate", toDate);
        body.put("activityType", activityType);

        // The request body is sent encrypted
        String enc_json = null;
        try {
            enc_json = CryptoUtil.encrypt(CryptoUtil.toJson(body), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        String requestBody = enc_json;
        // A new request queue is created on every call and stopped once its request completes.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // Volley queues created by newRequestQueue deliver both listeners on the main thread, so
        // the views can be changed directly inside them.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stopping the queue here and in the error listener ends the dispatcher
                        // threads of the queue that was created for this single request.
                        requestQueue.stop();

                        progressBar.setVisibility(View.GONE);
                        text_progress.setVisibility(View.GONE);
                        list_view.setVisibility(View.VISIBLE);

                        // A fresh list is made for each response, so records from an earlier load
                        // are never mixed with this one.
                        activityDetailsListCommon = new ArrayList<>();
                        JSONObject activity_json_Result = null;
                        String dec_json = null;
                        try {
                            // If decryption throws GeneralSecurityException or IOException,
                            // dec_json stays null, no JSON object is built, and the code falls
                            // through to the no-records branch at the else below.
                            dec_json = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException e) {
                        } catch (IOException e) {
                        }

                        if (dec_json != null) {
                            try {
                                activity_json_Result = new JSONObject(dec_json);
                            } catch (JSONException e) {
                            }
                        }

                        try {
                            // Only a decrypted object whose "status" equals "success" is read. For
                            // example, {"status":"error"} shows the no-records text, and an object
                            // without a "status" key makes getString throw JSONException. That
                            // exception is caught at the end, leaving the list visible with no new
                            // adapter.
                            if (activity_json_Result != null && activity_json_Result.getString("status").equals("success")) {
                                // A "data" value that is missing or is not an array also throws
                                // JSONException, with the same result as a missing status.
                                JSONArray activity_json_array = activity_json_Result.getJSONArray("data");
                                list_view.setVisibility(View.VISIBLE);
                                for (int i = 0; i < activity_json_array.length(); i++) {
                                    // Each array element is turned back into a JSON string and
                                    // mapped field by field onto ActivityDetails by a new Gson
                                    // instance.
                                    ActivityDetails activityDetails = new GsonBuilder().create()
                                            .fromJson(activity_json_array.get(i).toString(), ActivityDetails.class);
                                    activityDetailsListCommon.add(activityDetails);

                                }
                                // A successful reply with an empty array, such as
                                // {"status":"success","data":[]}, skips the loop and ends in the
                                // else branch, which shows the no-records text.
                                if (activityDetailsListCommon != null && activityDetailsListCommon.size() > 0) {
                                    // activityType "9" is passed to the adapter as the int 9.
                                    ActivityDetailsAdapter activityDetailsAdaptor = new ActivityDetailsAdapter(activityDetailsListCommon, getActivity(), false, Integer.parseInt(activityType));
                                    // The three setters register this fragment for edit, name and
                                    // remarks clicks; only the name click does anything, opening
                                    // the details dialog.
                                    activityDetailsAdaptor.setOnClickListener2(DateWiseDutrListFragment.this);
                                    activityDetailsAdaptor.setClickForName(DateWiseDutrListFragment.this);
                                    activityDetailsAdaptor.setClickForRemarks(DateWiseDutrListFragment.this);
                                    list_view.setAdapter(activityDetailsAdaptor);

                                    list_view.setVisibility(View.VISIBLE);
                                    no_recrds_fnd.setVisibility(View.GONE);

                                } else {
                                    list_view.setVisibility(View.GONE);
                                    no_recrds_fnd.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                }
                            } else {
                                list_view.setVisibility(View.GONE);
                                no_recrds_fnd.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                text_progress.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // The spinner is hidden after an error, and the no-records text replaces the list.
                list_view.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);
                text_progress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // networkResponse is null when no HTTP response came back, for example on a
                // timeout or with no connection. The session handler is then skipped and only the
                // no-records text is shown.
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        // The HTTP response is passed on so the auth handler can act on the
                        // status; anything it throws is caught here.
                        authSessionHandler.handleErrorResponse(response, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                // The Content-Type header is added before the token, so it is still present when
                // the token step throws.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                // Authorization header carries the stored token in decrypted form
                try {
                    // The header name, the prefix and the token's preference key all come from
                    // AController. If reading or decrypting the token throws, this header is left
                    // out and only Content-Type is sent.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        // The retry and timeout rules come from VolleyHelper and are built for this specific
        // request object.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        // Adding the request is what starts it; the queue returned by newRequestQueue is already
        // running.
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a new dialog on every call and stores it in updateDialog; every text view is filled
     * from the record, then one section is made visible according to the record's own activity
     * type.
     */
    public void showDetailsDialog(final Activity activity, ActivityDetails activityDetails, final boolean allowDelete) {


        updateDialog = new Dialog(activity);
        // The layout params are a copy of the window attributes taken before gravity and size are
        // changed, and they are applied again after the dialog is shown.
        final LayoutParams layoutParams = new LayoutParams();
        final Window window = updateDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(layoutParams);
        // With cancelable false, neither the back key nor a touch outside the dialog closes it;
        // only the two close views wired up below do.
        updateDialog.setCancelable(false);

        updateDialog.setContentView(R.layout.dialog_dutr_update);
        // Replaces the window's default background so that only the layout's own drawing is
        // visible around the content.
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView eproc_id =(TextView) updateDialog.findViewById(R.id.eproc_id);
        eproc_id.setText(activityDetails.getEprocid());


        ImageView closeCross = (ImageView) updateDialog.findViewById(R.id.close);
        Button closeButton = (Button) updateDialog.findViewById(R.id.close_bottom);
        // The bottom close button is hidden and the text close control is shown instead, so the
        // cross and closeButton2 are the only ways out.
        closeButton.setVisibility(View.GONE);


        TextView closeButton2 = (TextView) updateDialog.findViewById(R.id.close_bottom_without_register);

        closeButton2.setVisibility(View.VISIBLE);

        TextView bottomRemarks = (TextView) updateDialog.findViewById(R.id.remarks_static);
        bottomRemarks.setVisibility(View.VISIBLE);


        LinearLayout bailOpp = (LinearLayout) updateDialog.findViewById(R.id.bailopposed_lyt_display);
        LinearLayout chargeframed = (LinearLayout) updateDialog.findViewById(R.id.charged_framed_lyt_display);
        LinearLayout chargeSheetWitness = (LinearLayout) updateDialog.findViewById(R.id.chargesheet_witness_lyt_display);
        LinearLayout finalArgs = (LinearLayout) updateDialog.findViewById(R.id.final_args_lyt_display);
        LinearLayout judgementDelivered = (LinearLayout) updateDialog.findViewById(R.id.judgement_delivr_lyt_display);
        LinearLayout appForAdjmnt = (LinearLayout) updateDialog.findViewById(R.id.adjournment_lyt_display);
        LinearLayout legalOpp = (LinearLayout) updateDialog.findViewById(R.id.legl_opp_lyt_display);

        TextView legalOppBriefFacts = (TextView) updateDialog.findViewById(R.id.legal_opp_facts);
        legalOppBriefFacts.setText(activityDetails.getBrieffacts());

        LinearLayout dynamic_accused_list_bailopp = (LinearLayout) updateDialog.findViewById(R.id.dynamic_accused_list_bailopp);

        LinearLayout dynamic_lyt_list_witness = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness);


        LinearLayout parent_list_lyt_bailopp = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_bailopp);
        LinearLayout parent_list_lyt_witness = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_witness);

        LinearLayout dynamic_lyt_list_witness_examined = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_examined);
        LinearLayout dynamic_lyt_list_witness_not_examined = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_not_examined);

        LinearLayout parent_list_lyt_fnlargs = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_fnlargs);

        LinearLayout dynamic_lyt_list_witness_examined_fa = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_examined_fa);
        LinearLayout dynamic_lyt_list_def_witness_fa = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_def_witness_fa);

        TextView courfirno = (TextView) updateDialog.findViewById(R.id.court_fir_num_yr);
        courfirno.setText(activityDetails.getCourtfirno());

        TextView courtps = (TextView) updateDialog.findViewById(R.id.court_police_station);
        courtps.setText(activityDetails.getCourtps());


        ImageView editCase = (ImageView) updateDialog.findViewById(R.id.edit_case);
        Button deleteCase = (Button) updateDialog.findViewById(R.id.delete_case);
        TextView courtName = (TextView) updateDialog.findViewById(R.id.court_name);
        courtName.setText(activityDetails.getCourtName());
        TextView accusedBailOpp = (TextView) updateDialog.findViewById(R.id.no_of_accused_bail_opp);
        // The accused count is shown both here and in the judgement section, because each section
        // is laid out with its own copy of the field.
        accusedBailOpp.setText(activityDetails.getNumberofAccused());

        TextView witnExamnd1 = (TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness);
        // The same getWitnessExamined value is also shown in the final-arguments section below;
        // each section shows a different set of fields from the one record.
        witnExamnd1.setText(activityDetails.getWitnessExamined());

        TextView witnExamnd2 = (TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_examined);
        witnExamnd2.setText(activityDetails.getAdditionalWitnessExamined());

        TextView witnExamnd3 = (TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_not_apprd);
        witnExamnd3.setText(activityDetails.getWitnessNotExamined());

        TextView chSheetWitnessExamned = (TextView) updateDialog.findViewById(R.id.chsheet_witness_exammnd);
        chSheetWitnessExamned.setText(activityDetails.getWitnessAppeared());

        TextView finalWitnessExamned = (TextView) updateDialog.findViewById(R.id.final_args_witness_exammnd);
        finalWitnessExamned.setText(activityDetails.getWitnessExamined());

        TextView finalDefWitnessExamned = (TextView) updateDialog.findViewById(R.id.final_args_def_witness_exammnd);
        finalDefWitnessExamned.setText(activityDetails.getWitnessDefExamined());

        TextView typeOfJudgmnt = (TextView) updateDialog.findViewById(R.id.judgement_delivrd_type_of_judgement);
        typeOfJudgmnt.setText(activityDetails.getJudgementType());
        TextView totalAccused = (TextView) updateDialog.findViewById(R.id.judgement_delivrd_accused);
        totalAccused.setText(activityDetails.getNumberofAccused());

        TextView adjReqDate = (TextView) updateDialog.findViewById(R.id.app_for_adjmnt_adj_req_date);
        adjReqDate.setText(activityDetails.getAdjournmentReqDate());
        TextView nextHrngDate = (TextView) updateDialog.findViewById(R.id.app_for_adjmnt_next_hrng_date);
        nextHrngDate.setText(activityDetails.getNextHearingDate());
        TextView reasonForAdj = (TextView) updateDialog.findViewById(R.id.app_for_adjmnt_reason_for_adj);
        reasonForAdj.setText(activityDetails.getReason());

        TextView witnessName = (TextView) updateDialog.findViewById(R.id.legal_opp_witness_name);
        TextView accusedName = (TextView) updateDialog.findViewById(R.id.legal_opp_accused_name);
        TextView grounds = (TextView) updateDialog.findViewById(R.id.legal_opp_grounds);

        witnessName.setText(activityDetails.getWitnessName());
        accusedName.setText(activityDetails.getAccussedName());
        grounds.setText(activityDetails.getGrounds());

        TextView cnrCaseRef = (TextView) updateDialog.findViewById(R.id.cnr_case_ref);
        cnrCaseRef.setText(activityDetails.getCnrNum());

        TextView firNoYr = (TextView) updateDialog.findViewById(R.id.fir_no_yr);
        // FIR number and year are joined with a slash, so firNo "45" and firYear "21" give
        // "45/21". Java string concatenation turns a null part into "null".
        firNoYr.setText(activityDetails.getFirNo() + "/" + activityDetails.getFirYear());

        TextView actDate = (TextView) updateDialog.findViewById(R.id.act_date);
        actDate.setText(activityDetails.getActivityDate());
        TextView actSection = (TextView) updateDialog.findViewById(R.id.act_sec);
        actSection.setText(activityDetails.getActSection());
        TextView remarks = (TextView) updateDialog.findViewById(R.id.remarks);
        remarks.setText(activityDetails.getRemarks());
        TextView courtPS = (TextView) updateDialog.findViewById(R.id.court_ps);
        // Both courtPS and policeStation show the police station name, which is part of two
        // different sections.
        courtPS.setText(activityDetails.getPsName());

        TextView courtFIR = (TextView) updateDialog.findViewById(R.id.court_fir);
        courtFIR.setText(activityDetails.getCourtCaseNo());
        TextView policeStation = (TextView) updateDialog.findViewById(R.id.police_station);
        policeStation.setText(activityDetails.getPsName());

        TextView chrgFramdChargedFramed = (TextView) updateDialog.findViewById(R.id.chrged_framed_accused_charged_framed);
        chrgFramdChargedFramed.setText(activityDetails.getNoOfaAccusedChargeFrame());
        TextView chrgFramdDischarged = (TextView) updateDialog.findViewById(R.id.chrged_framed_accused_discharged);
        chrgFramdDischarged.setText(activityDetails.getNoOfAccusedDisCharge());

        // Show only the section that matches the activity type
        switch (Integer.parseInt(activityDetails.getActivityType())) {
            case 1:
                bailOpp.setVisibility(View.VISIBLE);
                chargeframed.setVisibility(View.GONE);
                chargeSheetWitness.setVisibility(View.GONE);
                finalArgs.setVisibility(View.GONE);
                judgementDelivered.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.GONE);
                legalOpp.setVisibility(View.GONE);

                break;
            case 2:
                bailOpp.setVisibility(View.GONE);
                chargeframed.setVisibility(View.VISIBLE);
                chargeSheetWitness.setVisibility(View.GONE);
                finalArgs.setVisibility(View.GONE);
                judgementDelivered.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.GONE);
                legalOpp.setVisibility(View.GONE);
                break;

            case 3:
                bailOpp.setVisibility(View.GONE);
                chargeframed.setVisibility(View.GONE);
                chargeSheetWitness.setVisibility(View.VISIBLE);
                finalArgs.setVisibility(View.GONE);
                judgementDelivered.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.GONE);
                legalOpp.setVisibility(View.GONE);
                break;

            case 4:
                bailOpp.setVisibility(View.GONE);
                chargeframed.setVisibility(View.GONE);
                chargeSheetWitness.setVisibility(View.GONE);
                finalArgs.setVisibility(View.VISIBLE);
                judgementDelivered.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.GONE);
                legalOpp.setVisibility(View.GONE);
                break;

            case 5:
                bailOpp.setVisibility(View.GONE);
                chargeframed.setVisibility(View.GONE);
                chargeSheetWitness.setVisibility(View.GONE);
                finalArgs.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.GONE);
                judgementDelivered.setVisibility(View.VISIBLE);
                legalOpp.setVisibility(View.GONE);
                break;
            case 6:
                bailOpp.setVisibility(View.GONE);
                chargeframed.setVisibility(View.GONE);
                chargeSheetWitness.setVisibility(View.GONE);
                finalArgs.setVisibility(View.GONE);
                judgementDelivered.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.VISIBLE);
                legalOpp.setVisibility(View.GONE);
                break;

            case 7:
                bailOpp.setVisibility(View.GONE);
                chargeframed.setVisibility(View.GONE);
                chargeSheetWitness.setVisibility(View.GONE);
                finalArgs.setVisibility(View.GONE);
                judgementDelivered.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.GONE);
                legalOpp.setVisibility(View.VISIBLE);
                legalOpp.setVisibility(View.VISIBLE);
                break;
            case 8:
                bailOpp.setVisibility(View.GONE);
                chargeframed.setVisibility(View.GONE);
                chargeSheetWitness.setVisibility(View.GONE);
                finalArgs.setVisibility(View.GONE);
                judgementDelivered.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.GONE);
                legalOpp.setVisibility(View.VISIBLE);
                legalOpp.setVisibility(View.VISIBLE);
                break;
            case 9:
                bailOpp.setVisibility(View.GONE);
                chargeframed.setVisibility(View.GONE);
                chargeSheetWitness.setVisibility(View.GONE);
                finalArgs.setVisibility(View.GONE);
                judgementDelivered.setVisibility(View.GONE);
                appForAdjmnt.setVisibility(View.GONE);
                legalOpp.setVisibility(View.VISIBLE);
                legalOpp.setVisibility(View.VISIBLE);
                break;

        }


        // The isShowing check means a click that arrives after the dialog has already been
        // dismissed does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        };


        // The cross icon and the text close control share one listener, so both dismiss the dialog
        // in the same way.
        closeCross.setOnClickListener(listener);

        closeButton2.setOnClickListener(listener);


        deleteCase.setVisibility(View.GONE);
        courtName.setText(activityDetails.getCourtName());

        // The dialog is shown only after all its content and section visibility are set, so it
        // never appears half filled.
        if (updateDialog != null) updateDialog.show();

        // Reapplies the saved layout params after show, once the dialog window has been added to
        // the screen.
        window.setAttributes(layoutParams);
    }
}
