/*
 * Shows one user's activity entries for a date range, fetched with an encrypted POST, and opens a
 * full-screen read-only dialog with one entry's details when a row's name is tapped. onCreateView
 * binds the views, opens the preferences and reads fromDate and toDate from the arguments. The
 * first true visibility hint after that posts fetchActivityList, and reloadActivityList posts it
 * again with values from the caller. A successful fetch fills ActivityDetailsAdapter, whose name
 * clicks lead to showDetailsDialog. That dialog starts loadDutrWitnessLists, which adds name rows
 * into it when its own response arrives.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import crypto.CryptoUtil;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.ActivityDetailsAdapter;
import com.velvoro.fragment.dutrcountsmodule.activity.DateWiseDUTREntryListActivity;
import com.velvoro.model.ActivityDetails;
import com.velvoro.model.DUTRNameList;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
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
 * Gives ActivityDetailsAdapter this fragment as its activity, name and remarks click target, and
 * registers with the host DateWiseDUTREntryListActivity as its ActivityValueSender in onAttach.
 * The view fields and sharedPreferences are null until onCreateView runs, and the
 * fetchActivityList callbacks write straight to those views, so that method must not run earlier.
 */
public class DateWiseDutrCountsFragment2 extends Fragment implements ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener, ActivityDetailsAdapter.RemarksClickListener, DateWiseDUTREntryListActivity.ActivityValueSender {
    /**
     * The list, progress views and no-records view are switched between by fetchActivityList and
     * its two listeners; normally only the list or the no-records view is visible once a response
     * has been handled.
     */
    private ListView list_view;
    private ProgressBar progressBar;
    private TextView no_recrds_fnd;
    /**
     * Replaced by a new list at the start of each fetch response, before parsing. It is handed to
     * a new adapter only when it ends up non-empty.
     */
    private List<ActivityDetails> activityDetailsListCommon;
    /**
     * Holds the most recently opened dialog. The dismiss listener reads this field when clicked
     * rather than a local variable.
     */
    private Dialog updateDialog;
    /**
     * Assigned in onCreateView, so a non-null value also means the list views are bound. It
     * supplies the userId for the first fetch and the encrypted auth token read in both getHeaders
     * methods.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Set once, before the first fetch even runs, so the one-time load in setUserVisibleHint is not repeated.
     */
    private boolean isLoaded = false;
    /**
     * Shown and hidden together with progressBar while a list request is in flight.
     */
    private ImageView text_progress;
    /**
     * Copy of the last flag passed to setUserVisibleHint; in this class it is read only by that
     * method.
     */
    private boolean isVisibleToUser;
    /**
     * Request range from the "fromDate" and "toDate" arguments. They stay null when no arguments
     * were set or a key is absent, and they are put into the request parameters unchanged.
     */
    private String fromDate = null;
    private String toDate = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {
        // Opens the details dialog in read-only mode for the tapped row. The dialog takes the
        // entry's serial number from activityDetails.getSrNo(), not from the srNo argument.
        showDetailsDialog(getActivity(), activityDetails, false);
    }

    /**
     * Only binds views and reads arguments; no request starts here. The first load comes from
     * setUserVisibleHint once sharedPreferences has been set by this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutRes.fragment_dutrall_counts_date_wise, container, false);
        // Private preferences file that must hold the "userId" entry and the encrypted token
        // stored under the key returned by getAT().
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = v.findViewById(ViewIds.list_view);
        no_recrds_fnd = v.findViewById(ViewIds.no_recrds_fnd);
        progressBar = v.findViewById(ViewIds.progressBar);
        text_progress = v.findViewById(ViewIds.text_progress);

        // getArguments() returns null when the fragment was created without a Bundle, and both
        // dates then stay null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");

        }

        return v;
    }

    /**
     * Stores the flag and starts the one-time load. A false flag, or any true flag after the load
     * was posted, does nothing beyond the super call and the field write.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // The fetch runs only when the passed flag is true and no fetch has been posted yet.
        // isLoaded stays false while sharedPreferences is still null; in that case no request is
        // sent, and a later call tries again.
        if (this.isVisibleToUser && !isLoaded) {
            if (sharedPreferences != null) {
                // new Handler() is tied to the calling thread's Looper. The fetch therefore runs
                // on that thread after the current call returns, not inside setUserVisibleHint.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // userId is read when the runnable runs, not when it is posted. A missing
                        // entry gives null, which goes into the request parameters.
                        fetchActivityList(sharedPreferences.getString("userId", null), fromDate, toDate, "3");
                    }
                });
                isLoaded = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs one list request. It shows the progress views, sends userId, fromDate, toDate and
     * activityType to ApiEndpoints.ACTIVITY_LIST, then shows either the adapter-backed list or the
     * no-records view. activityType must be an integer string, because the success path passes
     * Integer.parseInt(activityType) to the adapter; both callers pass "3".
     */
    private void fetchActivityList(final String userId, final String fromDate, final String toDate, final String activityType) {
        // Progress is on and the list hidden while the request is in flight. Both listeners turn
        // the progress views off again.
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        // The map is serialised by CryptoUtil.toJson, so each key becomes a field of the plain
        // request before encryption.
        final Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        params.put("activityType", activityType);

        // the request body is the encrypted JSON form of the parameters
        String _finalRequestOb = null;
        try {
            String reqOb = null;
            // The JSON text is encrypted with the key from getEkAPI(); the response listener
            // decrypts with the same key.
            reqOb = CryptoUtil.toJson(params);
            _finalRequestOb = CryptoUtil.encrypt(reqOb, AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        // The final copy is needed because the anonymous request subclass can only capture
        // effectively final locals, and _finalRequestOb is assigned inside a try block.
        final String finalRequestOb = _finalRequestOb;

        // One RequestQueue is shared across requests and stopped when the fragment is destroyed.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());

        // POST to ACTIVITY_LIST. The anonymous subclass overrides getBody, getBodyContentType and
        // getHeaders to send the encrypted string and the auth header.
        StringRequest sr = new StringRequest(Request.Method.POST
                , ApiEndpoints.ACTIVITY_LIST
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Response handling first stops the progress views and starts a fresh list, so
                // entries from an earlier fetch are not mixed in.
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);
                activityDetailsListCommon = new ArrayList<>();
                String clearRespOb = null;
                JSONObject jsonResponse = null;
                try {
                    // Decrypts with getEkAPI(), the same key used for the request body.
                    clearRespOb = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }
                // When decryption throws, clearRespOb stays null and parsing is skipped.
                // jsonResponse stays null too, so the else branch below shows the no-records
                // view.
                if (clearRespOb != null) {
                    try {
                        jsonResponse = new JSONObject(clearRespOb);
                    } catch (JSONException e) {
                    }
                }
                try {
                    // A missing "status" key throws JSONException, which is caught at the end, so
                    // neither branch runs. The list then stays visible with whatever adapter it
                    // had before, and the no-records view keeps its state.
                    if (jsonResponse != null && jsonResponse.getString("status").equals("success")) {

                        // "data" must be a JSON array. Each element is turned back into text and
                        // parsed by Gson into one ActivityDetails, keeping the server's order.
                        JSONArray dataArray = jsonResponse.getJSONArray("data");

                        list_view.setVisibility(View.VISIBLE);
                        for (int i = 0; i < dataArray.length(); i++) {
                            Gson gson = new GsonBuilder().create();
                            ActivityDetails _activityDetails = gson.fromJson(dataArray.get(i).toString(), ActivityDetails.class);
                            activityDetailsListCommon.add(_activityDetails);

                        }

                        // An empty array, for example {"status":"success","data":[]}, skips the
                        // adapter and lands in the else branch, which shows the no-records view.
                        if (activityDetailsListCommon != null && activityDetailsListCommon.size() > 0) {
                            // A new adapter is built for each response, and the activityType
                            // string "3" becomes the int 3 here.
                            ActivityDetailsAdapter userActivityListAdaptor = new ActivityDetailsAdapter(activityDetailsListCommon, getActivity(), false, Integer.parseInt(activityType));
                            // The three setters route activity, name and remarks clicks back to
                            // this fragment; a name click opens the details dialog through
                            // onNameClick.
                            userActivityListAdaptor.setOnClickListener2(DateWiseDutrCountsFragment2.this);
                            userActivityListAdaptor.setClickForName(DateWiseDutrCountsFragment2.this);
                            userActivityListAdaptor.setClickForRemarks(DateWiseDutrCountsFragment2.this);
                            list_view.setAdapter(userActivityListAdaptor);
                            list_view.setVisibility(View.VISIBLE);
                            no_recrds_fnd.setVisibility(View.GONE);
                        } else {
                            list_view.setVisibility(View.GONE);
                            no_recrds_fnd.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Reached for any status other than "success", and for a null jsonResponse
                        // after decryption or parsing failed.
                        list_view.setVisibility(View.GONE);
                        no_recrds_fnd.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {

                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the progress indicators and the list are hidden, and the
                // no-records view is shown.
                list_view.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);

                // The session handler is called only when the server sent a response. Errors
                // without one, such as a timeout, stop after the view changes above.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }
            }
        }
        ) {
            @Override
            public byte[] getBody() {
                byte[] originalBytes = new byte[0];
                try {
                    originalBytes = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return originalBytes;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headersMap = new HashMap<>();
                headersMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String authToken = CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headersMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + authToken);
                } catch (Exception e) {

                }
                return headersMap;
            }
        };
        // The retry behaviour comes from VolleyHelper. The name request in loadDutrWitnessLists
        // does not set one.
        sr.setRetryPolicy(VolleyHelper.applyRetryPolicy(sr));
        // Volley delivers both listeners on the main thread, which is why they change views
        // directly.
        requestQueue.add(sr);

    }

    @Override
    public void onEditClick(ActivityDetails activityDetails) {

    }

    /**
     * Registers with the host as its ActivityValueSender. Under any other host type the cast
     * throws, the exception is dropped, and the fragment is not registered.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            ((DateWiseDUTREntryListActivity) activity).setActivityValueSender(this);
        } catch (ClassCastException e) {

        }

    }

    /**
     * Posts a new list fetch with the user and dates given by the caller, to run after the current
     * call returns. It neither reads nor sets isLoaded and does not update the fromDate and toDate
     * fields. A later first-visibility load would still use the argument dates. The views from
     * onCreateView must exist when the post runs.
     */
    public void reloadActivityList(String selectedUserId, String fromDate, String toDate) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                fetchActivityList(selectedUserId, fromDate, toDate, "3");
            }
        });
    }

    /**
     * Builds a new full-screen, non-cancelable dialog on each call, fills it from activityDetails,
     * starts the name-list request for the entry and shows the dialog. The switch on the activity
     * type decides which one of the detail sections is visible.
     */
    public void showDetailsDialog(Activity mActivity, ActivityDetails activityDetails, boolean isEditable) {
        // Because each call creates a fresh Dialog, the rows that loadDutrWitnessLists appends
        // land in this dialog's own layouts. Reopening does not stack them on rows from an earlier
        // open.
        updateDialog = new Dialog(mActivity);

        WindowManager.LayoutParams param = new WindowManager.LayoutParams();


        Window window = updateDialog.getWindow();

        param.copyFrom(window.getAttributes());

        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // requestWindowFeature must come before setContentView, because Android throws when a
        // window feature is requested after content has been added.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(param);
        // Neither the back key nor a touch outside dismisses the dialog; only the two close views
        // wired below do.
        updateDialog.setCancelable(false);

        updateDialog.setContentView(LayoutRes.dialog_dutr_update);
        // The window background is made transparent, so only the layout's own drawing shows around
        // the content.
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // All detail fields are filled whatever the activity type. The switch further down only
        // decides which section the user sees.
        TextView no_of_accused_bail_opp = updateDialog.findViewById(ViewIds.no_of_accused_bail_opp);
        TextView eproc_id = updateDialog.findViewById(ViewIds.eproc_id);
        eproc_id.setText(activityDetails.getEprocid());
        TextView court_fir_num_yr = updateDialog.findViewById(ViewIds.court_fir_num_yr);
        court_fir_num_yr.setText(activityDetails.getCourtfirno());
        TextView court_police_station = updateDialog.findViewById(ViewIds.court_police_station);
        court_police_station.setText(activityDetails.getCourtps());


        LinearLayout bailopposed_lyt_display = updateDialog.findViewById(ViewIds.bailopposed_lyt_display);
        LinearLayout charged_framed_lyt_display = updateDialog.findViewById(ViewIds.charged_framed_lyt_display);
        LinearLayout chargesheet_witness_lyt_display = updateDialog.findViewById(ViewIds.chargesheet_witness_lyt_display);
        LinearLayout final_args_lyt_display = updateDialog.findViewById(ViewIds.final_args_lyt_display);
        LinearLayout judgement_delivr_lyt_display = updateDialog.findViewById(ViewIds.judgement_delivr_lyt_display);
        LinearLayout adjournment_lyt_display = updateDialog.findViewById(ViewIds.adjournment_lyt_display);
        LinearLayout legl_opp_lyt_display = updateDialog.findViewById(ViewIds.legl_opp_lyt_display);
        LinearLayout dynamic_accused_list_bailopp = updateDialog.findViewById(ViewIds.dynamic_accused_list_bailopp);
        LinearLayout dynamic_lyt_list_witness = updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness);
        LinearLayout parent_list_lyt_bailopp = updateDialog.findViewById(ViewIds.parent_list_lyt_bailopp);
        LinearLayout parent_list_lyt_witness = updateDialog.findViewById(ViewIds.parent_list_lyt_witness);
        LinearLayout dynamic_lyt_list_witness_examined = updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined);
        LinearLayout dynamic_lyt_list_witness_not_examined = updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_not_examined);
        LinearLayout parent_list_lyt_fnlargs = updateDialog.findViewById(ViewIds.parent_list_lyt_fnlargs);
        LinearLayout dynamic_lyt_list_witness_examined_fa = updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined_fa);
        LinearLayout dynamic_lyt_list_def_witness_fa = updateDialog.findViewById(ViewIds.dynamic_lyt_list_def_witness_fa);
        LinearLayout dynamic_lyt_list_defence_witness = updateDialog.findViewById(ViewIds.dynamic_lyt_list_defence_witness);
        LinearLayout dynamic_lyt_list_defence_witness_examined = updateDialog.findViewById(ViewIds.dynamic_lyt_list_defence_witness_examined);
        LinearLayout dynamic_lyt_list_by_court = updateDialog.findViewById(ViewIds.dynamic_lyt_list_by_court);
        LinearLayout dynamic_lyt_list_given_up = updateDialog.findViewById(ViewIds.dynamic_lyt_list_given_up);
        LinearLayout dynamic_lyt_list_hostile = updateDialog.findViewById(ViewIds.dynamic_lyt_list_hostile);

        TextView witness_exam_defence_witness_examin = updateDialog.findViewById(ViewIds.witness_exam_defence_witness_examin);
        TextView witness_exam_defence_witness = updateDialog.findViewById(ViewIds.witness_exam_defence_witness);
        TextView witness_exam_added_by_court = updateDialog.findViewById(ViewIds.witness_exam_added_by_court);
        TextView witness_exam_given_up = updateDialog.findViewById(ViewIds.witness_exam_given_up);
        TextView witness_exam_hostile_witness = updateDialog.findViewById(ViewIds.witness_exam_hostile_witness);

        // These five counts belong to the witness-examination section. Their values pass through
        // String.valueOf before being shown.
        witness_exam_defence_witness_examin.setText(String.valueOf(activityDetails.getDefenceWitExam()));
        witness_exam_defence_witness.setText(String.valueOf(activityDetails.getDefenceWit()));
        witness_exam_added_by_court.setText(String.valueOf(activityDetails.getWitnessAddedByCourt()));
        witness_exam_given_up.setText(String.valueOf(activityDetails.getWitnessGivenUp()));
        witness_exam_hostile_witness.setText(String.valueOf(activityDetails.getHostileWitness()));

        // Of these controls, only close and close_bottom_without_register get a click listener.
        // delete_case and close_bottom are hidden near the end.
        Button close_bottom = updateDialog.findViewById(ViewIds.close_bottom);
        TextView close_bottom_without_register = updateDialog.findViewById(ViewIds.close_bottom_without_register);
        ImageView close = updateDialog.findViewById(ViewIds.close);
        ImageView edit_case = updateDialog.findViewById(ViewIds.edit_case);
        Button delete_case = updateDialog.findViewById(ViewIds.delete_case);

        TextView court_name = updateDialog.findViewById(ViewIds.court_name);

        TextView no_of_accused = updateDialog.findViewById(ViewIds.no_of_accused_ch_frmd);

        // getNumberofAccused fills this view and three more, in the bail-opposed, final-arguments
        // and judgement sections. At most one of those sections is visible at a time.
        no_of_accused.setText(activityDetails.getNumberofAccused());
        court_name.setText(activityDetails.getCourtName());

        no_of_accused_bail_opp.setText(activityDetails.getNumberofAccused());

        TextView witness_exam_chrgesheeet_wtness = updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness);
        TextView witness_exam_chrgesheeet_wtness_examined = updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_examined);
        TextView witness_exam_chrgesheeet_wtness_not_apprd = updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_not_apprd);

        witness_exam_chrgesheeet_wtness.setText(activityDetails.getWitnessExamined());
        // The three charge-sheet witness counts come from three different getters: examined,
        // additional examined and not examined.
        witness_exam_chrgesheeet_wtness_examined.setText(activityDetails.getAdditionalWitnessExamined());
        witness_exam_chrgesheeet_wtness_not_apprd.setText(activityDetails.getWitnessNotExamined());

        TextView chsheet_witness_exammnd = updateDialog.findViewById(ViewIds.chsheet_witness_exammnd);
        chsheet_witness_exammnd.setText(activityDetails.getWitnessAppearedNotExam());

        TextView final_args_witness_exammnd = updateDialog.findViewById(ViewIds.final_args_witness_exammnd);
        final_args_witness_exammnd.setText(activityDetails.getNumberofAccused());

        TextView final_args_def_witness_exammnd = updateDialog.findViewById(ViewIds.final_args_def_witness_exammnd);
        final_args_def_witness_exammnd.setText(activityDetails.getDefwitnessExamined());

        TextView judgement_delivrd_type_of_judgement = updateDialog.findViewById(ViewIds.judgement_delivrd_type_of_judgement);
        // The judgement-type text is taken from getAddAccusedAdd().
        judgement_delivrd_type_of_judgement.setText(activityDetails.getAddAccusedAdd());

        TextView judgement_delivrd_accused = updateDialog.findViewById(ViewIds.judgement_delivrd_accused);
        judgement_delivrd_accused.setText(activityDetails.getNumberofAccused());

        TextView app_for_adjmnt_adj_req_date = updateDialog.findViewById(ViewIds.app_for_adjmnt_adj_req_date);
        // The adjournment section shows the request date and the next hearing date; the reason is
        // set further down, only when it is non-null.
        app_for_adjmnt_adj_req_date.setText(activityDetails.getAdjournmentReqDate());

        TextView app_for_adjmnt_next_hrng_date = updateDialog.findViewById(ViewIds.app_for_adjmnt_next_hrng_date);
        app_for_adjmnt_next_hrng_date.setText(activityDetails.getNextHearingDate());

        TextView app_for_adjmnt_reason_for_adj = updateDialog.findViewById(ViewIds.app_for_adjmnt_reason_for_adj);

        TextView legal_opp_witness_name = updateDialog.findViewById(ViewIds.legal_opp_witness_name);
        legal_opp_witness_name.setText(activityDetails.getWitnessName());

        TextView cnr_case_ref = updateDialog.findViewById(ViewIds.cnr_case_ref);
        cnr_case_ref.setText(activityDetails.getCnrNum());

        TextView fir_no_yr = updateDialog.findViewById(ViewIds.fir_no_yr);
        // Joins the FIR number and year with a slash, so number 45 and year 21 give "45/21".
        // String.format writes "null" for a null part.
        fir_no_yr.setText(String.format("%s/%s", activityDetails.getFirNo(), activityDetails.getFiryear1()));

        // Parses the entry's serial number and sends the name request with type 3, the only type
        // this call passes. A non-numeric serial throws NumberFormatException here. The layouts
        // are passed by position, so their order must match the parameter list. The rows arrive
        // later, after this method has shown the dialog.
        loadDutrWitnessLists(parent_list_lyt_fnlargs, dynamic_lyt_list_witness_examined_fa, dynamic_lyt_list_def_witness_fa, Integer.parseInt(activityDetails.getSrNo()), 3, dynamic_accused_list_bailopp, parent_list_lyt_bailopp, dynamic_lyt_list_witness, parent_list_lyt_witness, dynamic_lyt_list_witness_examined, dynamic_lyt_list_witness_not_examined, dynamic_lyt_list_defence_witness, dynamic_lyt_list_defence_witness_examined, dynamic_lyt_list_by_court, dynamic_lyt_list_given_up, dynamic_lyt_list_hostile);

        TextView act_date = updateDialog.findViewById(ViewIds.act_date);
        act_date.setText(activityDetails.getActivityDate());

        TextView act_sec = updateDialog.findViewById(ViewIds.act_sec);
        act_sec.setText(activityDetails.getActSection());

        TextView remarks = updateDialog.findViewById(ViewIds.remarks);

        TextView remarks_static = updateDialog.findViewById(ViewIds.remarks_static);

        TextView legal_opp_grounds = updateDialog.findViewById(ViewIds.legal_opp_grounds);
        TextView legal_opp_facts = updateDialog.findViewById(ViewIds.legal_opp_facts);
        TextView legal_opp_accsed_name = updateDialog.findViewById(ViewIds.legal_opp_accused_name);

        // Remarks and legal-opposition texts are set here. The remarks view may be hidden again
        // just below.
        remarks.setText(activityDetails.getRemarks());
        legal_opp_accsed_name.setText(activityDetails.getAccussedName());
        legal_opp_grounds.setText(activityDetails.getGrounds());
        legal_opp_facts.setText(activityDetails.getBrieffacts());

        // A non-null reason fills the adjournment reason and hides the remarks text, whatever the
        // activity type.
        if (activityDetails.getReason() != null) {
            app_for_adjmnt_reason_for_adj.setText(activityDetails.getReason());
            remarks.setVisibility(View.GONE);
        }

        TextView court_ps = updateDialog.findViewById(ViewIds.court_ps);
        // The police-station name from getPsName() fills both court_ps and police_station.
        court_ps.setText(activityDetails.getPsName());

        TextView court_fir = updateDialog.findViewById(ViewIds.court_fir);
        court_fir.setText(activityDetails.getCourtCaseNo());

        TextView police_station = updateDialog.findViewById(ViewIds.police_station);
        police_station.setText(activityDetails.getPsName());

        TextView ch_framed_accused_charged_framed = updateDialog.findViewById(ViewIds.chrged_framed_accused_charged_framed);
        // Charge-framed section: numbers of accused charged and discharged.
        ch_framed_accused_charged_framed.setText(activityDetails.getNoOfaAccusedChargeFrame());

        TextView ch_framed_accused_discharged = updateDialog.findViewById(ViewIds.chrged_framed_accused_discharged);
        ch_framed_accused_discharged.setText(activityDetails.getNoOfAccusedDisCharge());

        // Shows the one section for the entry's type and hides the others. Types 7, 8 and 9 share
        // the legal-opposition section, and only type 6 hides remarks_static. A value outside 1 to
        // 9 leaves every section at its layout default. A null or non-numeric type throws
        // NumberFormatException after the name request has already been sent.
        switch (Integer.parseInt(activityDetails.getActivityType())) {
            // Type 1 shows the bail-opposed section.
            case 1:
                bailopposed_lyt_display.setVisibility(View.VISIBLE);

                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                //for judgement
                judgement_delivr_lyt_display.setVisibility(View.GONE);

                //for adjournment
                adjournment_lyt_display.setVisibility(View.GONE);

                //Legal opp
                legl_opp_lyt_display.setVisibility(View.GONE);
                remarks_static.setVisibility(View.VISIBLE);

                break;
            // Type 2 shows the charge-framed section.
            case 2:
                charged_framed_lyt_display.setVisibility(View.VISIBLE);

                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                //for judgement
                judgement_delivr_lyt_display.setVisibility(View.GONE);

                //for adjournment
                adjournment_lyt_display.setVisibility(View.GONE);

                //Legal opp
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                remarks_static.setVisibility(View.VISIBLE);
                break;

            // Type 3 shows the charge-sheet witness section, which holds the witness name lists
            // filled by loadDutrWitnessLists.
            case 3:
                chargesheet_witness_lyt_display.setVisibility(View.VISIBLE);

                charged_framed_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                //for judgement
                judgement_delivr_lyt_display.setVisibility(View.GONE);

                //for adjournment
                adjournment_lyt_display.setVisibility(View.GONE);

                //Legal opp
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                remarks_static.setVisibility(View.VISIBLE);
                break;

            // Type 4 shows the final-arguments section.
            case 4:
                final_args_lyt_display.setVisibility(View.VISIBLE);

                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                //for judgement
                judgement_delivr_lyt_display.setVisibility(View.GONE);

                //for adjournment
                adjournment_lyt_display.setVisibility(View.GONE);

                //Legal opp
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                remarks_static.setVisibility(View.VISIBLE);
                break;

            // Type 5 shows the judgement section.
            case 5:
                judgement_delivr_lyt_display.setVisibility(View.VISIBLE);

                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);

                //for adjournment
                adjournment_lyt_display.setVisibility(View.GONE);

                //Legal opp
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                remarks_static.setVisibility(View.VISIBLE);
                break;

            // Type 6 shows the adjournment section. Its reason field takes the place of the static
            // remarks label, which is hidden only in this case.
            case 6:
                adjournment_lyt_display.setVisibility(View.VISIBLE);
                remarks_static.setVisibility(View.GONE);

                judgement_delivr_lyt_display.setVisibility(View.GONE);
                //other layout
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);

                //Legal opp
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;

            // Types 7, 8 and 9 all show the legal-opposition section with the remarks label and
            // differ only in statement order.
            case 7:
                legl_opp_lyt_display.setVisibility(View.VISIBLE);

                //other layout
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);

                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                //for judgement
                judgement_delivr_lyt_display.setVisibility(View.GONE);

                //for adjournment
                adjournment_lyt_display.setVisibility(View.GONE);
                remarks_static.setVisibility(View.VISIBLE);
                break;

            case 8:
                legl_opp_lyt_display.setVisibility(View.VISIBLE);

                //other layout
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);

                //for judgement
                judgement_delivr_lyt_display.setVisibility(View.GONE);

                //for adjournment
                adjournment_lyt_display.setVisibility(View.GONE);

                remarks_static.setVisibility(View.VISIBLE);
                break;

            case 9:
                legl_opp_lyt_display.setVisibility(View.VISIBLE);

                //other layout
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                remarks_static.setVisibility(View.VISIBLE);
                //for judgement
                judgement_delivr_lyt_display.setVisibility(View.GONE);

                //for adjournment
                adjournment_lyt_display.setVisibility(View.GONE);
                break;
        }

        // Checks isShowing, so a second tap while the dialog is already dismissed does nothing.
        View.OnClickListener onDismissClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        };

        // Both close views share one listener.
        close_bottom_without_register.setOnClickListener(onDismissClick);
        close.setOnClickListener(onDismissClick);
        // Read-only layout: delete and the bottom close button are hidden, and
        // close_bottom_without_register becomes the bottom exit.
        delete_case.setVisibility(View.GONE);
        close_bottom.setVisibility(View.GONE);
        close_bottom_without_register.setVisibility(View.VISIBLE);
        court_name.setText(activityDetails.getCourtName());
        if (updateDialog != null) {
            updateDialog.show();
        }

        window.setAttributes(param);

    }

    /**
     * Fetches the name lists for one entry from LIST_OF_NAMES_DUTR and appends one inflated row
     * per name into the given layouts. Each list's parent is shown or hidden by whether it got
     * names. activityType is sent to the server and also picks which response keys are read. Rows
     * are appended with addView and never cleared, so calling this twice with the same layouts
     * doubles the rows.
     */
    private void loadDutrWitnessLists(final LinearLayout parent_list_lyt_fnlargs,
                                      final LinearLayout dynamic_lyt_list_witness_examined_fa,
                                      final LinearLayout dynamic_lyt_list_def_witness_fa,
                                      int srNumber,
                                      int activityType,
                                      final LinearLayout linearLayoutDynamicbo,
                                      final LinearLayout parent_list_lyt_bailopp,
                                      final LinearLayout dynamic_lyt_list_witness,
                                      final LinearLayout parent_list_lyt_witness,
                                      final LinearLayout dynamic_lyt_list_witness_examined,
                                      final LinearLayout dynamic_lyt_list_witness_not_examined,
                                      final LinearLayout parent_list_lyt_defence_witness,
                                      final LinearLayout parent_list_lyt_defence_witness_examin,
                                      final LinearLayout parent_list_lyt_by_court_added,
                                      final LinearLayout parent_list_lyt_given_up,
                                      final LinearLayout parent_list_lyt_hostile) {
        final Map<String, String> params = new HashMap<>();
        // Keys "srnum" and "activityType" form the plain request, which is encrypted the same way
        // as in fetchActivityList.
        params.put("srnum", String.valueOf(srNumber));
        params.put("activityType", String.valueOf(activityType));

        String _finalRequestOb = null;
        try {
            String reqOb = null;
            reqOb = CryptoUtil.toJson(params);
            _finalRequestOb = CryptoUtil.encrypt(reqOb, AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        final String finalRequestOb = _finalRequestOb;
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        StringRequest sr = new StringRequest(Request.Method.POST
                , ApiEndpoints.LIST_OF_NAMES_DUTR
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String clearRespOb = null;
                try {
                    clearRespOb = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }
                // A failed decryption returns before any view changes, so the dialog keeps its
                // layout defaults for these lists.
                if (clearRespOb == null) {
                    return;
                }
                JSONObject jsonResponse = null;
                try {
                    jsonResponse = new JSONObject(clearRespOb);
                    // Switches on the type passed in, not on anything in the response. With the
                    // only call, in showDetailsDialog, the value is 3.
                    switch (activityType) {
                        // Types 1 and 5 read the "AN" array without a has check. When it is
                        // missing, getJSONArray throws, and the catch below leaves everything
                        // unchanged apart from the two parents hidden first.
                        case 1:
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);

                            ArrayList<DUTRNameList> accusedList = new ArrayList<>();

                            JSONArray jsonArray = jsonResponse.getJSONArray("AN");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                Gson gson = new GsonBuilder()
                                        .create();
                                // Each "AN" element is parsed by Gson into a DUTRNameList, unlike
                                // the other keys, which read "name" by hand.
                                DUTRNameList dutrNameList = gson.fromJson(jsonArray.get(i).toString(), DUTRNameList.class);
                                accusedList.add(dutrNameList);

                                View view = View.inflate(linearLayoutDynamicbo.getContext(), LayoutRes.name_item_dutr_list, null);
                                TextView nSrNumber = view.findViewById(ViewIds.sr_num);
                                TextView accusedName = view.findViewById(ViewIds.name);
                                // Rows are numbered from 1, so three names give 1, 2 and 3.
                                nSrNumber.setText(String.valueOf(i + 1));
                                accusedName.setText(accusedList.get(i).getName());
                                linearLayoutDynamicbo.addView(view);
                                // This check runs inside the loop, so the parent is shown as soon
                                // as one row exists. An empty "AN" array never enters the loop and
                                // leaves parent_list_lyt_bailopp as it was.
                                if (accusedList.size() > 0) {
                                    parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                }
                            }
                            break;
                        // Type 3 hides the bail and final-argument parents, then reads optional
                        // keys one at a time. A missing key is skipped and leaves its layouts
                        // untouched.
                        case 3:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            ArrayList<DUTRNameList> witnessNameList = new ArrayList<>();
                            if (jsonResponse.has("wen")) {
                                JSONArray jsonArrayWitness = jsonResponse.getJSONArray("wen");
                                for (int i = 0; i < jsonArrayWitness.length(); i++) {
                                    JSONObject jsonObject = jsonArrayWitness.getJSONObject(i);
                                    DUTRNameList wDUTRNameList = new DUTRNameList();
                                    // Each element must be an object with a "name" string. An
                                    // element without one throws JSONException, which ends the
                                    // whole switch and keeps the rows added so far.
                                    wDUTRNameList.setName(jsonObject.getString("name"));
                                    witnessNameList.add(wDUTRNameList);
                                    // Rows for every witness key use the same
                                    // witness_name_dutr_list_item layout.
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView wName = view.findViewById(ViewIds.witness_name);
                                    wName.setText(witnessNameList.get(i).getName());
                                    dynamic_lyt_list_witness.addView(view);
                                }
                                // "wen", "wn" and "wnen" share parent_list_lyt_witness. A key with
                                // names shows it; an empty key hides it only when the lists before
                                // it got no rows either. For example, two "wen" names and an empty
                                // "wnen" leave the parent shown with the two rows.
                                if (witnessNameList.size() > 0) {
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }

                            }


                            if (jsonResponse.has("wn")) {
                                ArrayList<DUTRNameList> witnessNameListExmnd = new ArrayList<>();
                                JSONArray jsonArrayExamnd = jsonResponse.getJSONArray("wn");
                                for (int j = 0; j < jsonArrayExamnd.length(); j++) {
                                    JSONObject jsonObject = jsonArrayExamnd.getJSONObject(j);
                                    DUTRNameList eDUTRNameList = new DUTRNameList();
                                    eDUTRNameList.setName(jsonObject.getString("name"));
                                    witnessNameListExmnd.add(eDUTRNameList);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView wNameExmnd = view.findViewById(ViewIds.witness_name);
                                    wNameExmnd.setText(witnessNameListExmnd.get(j).getName());
                                    dynamic_lyt_list_witness_examined.addView(view);
                                }
                                if (witnessNameListExmnd.size() > 0) {
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                } else if (dynamic_lyt_list_witness.getChildCount() == 0) {
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }
                            }

                            if (jsonResponse.has("wnen")) {
                                JSONArray jsonArrayNotExamnd = jsonResponse.getJSONArray("wnen");
                                ArrayList<DUTRNameList> witnessNameListNotExmnd = new ArrayList<>();
                                for (int k = 0; k < jsonArrayNotExamnd.length(); k++) {
                                    JSONObject jsonObject = jsonArrayNotExamnd.getJSONObject(k);
                                    DUTRNameList enDUTRNameList = new DUTRNameList();
                                    enDUTRNameList.setName(jsonObject.getString("name"));
                                    witnessNameListNotExmnd.add(enDUTRNameList);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView wNameNotExmnd = view.findViewById(ViewIds.witness_name);
                                    wNameNotExmnd.setText(witnessNameListNotExmnd.get(k).getName());
                                    dynamic_lyt_list_witness_not_examined.addView(view);
                                }
                                if (witnessNameListNotExmnd.size() > 0) {
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                } else if (dynamic_lyt_list_witness.getChildCount() == 0
                                        && dynamic_lyt_list_witness_examined.getChildCount() == 0) {
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }
                            }

                            // GWN, EWN, CWN, DW and HW each add rows straight into the layout
                            // passed for that list. Each sets that same layout's visibility from
                            // its own count only, independent of the other keys.
                            if (jsonResponse.has("GWN")) {
                                JSONArray jsonArrayGIVENUP = jsonResponse.getJSONArray("GWN");
                                ArrayList<DUTRNameList> witnessNameListGIVENUP = new ArrayList<>();
                                for (int k = 0; k < jsonArrayGIVENUP.length(); k++) {
                                    JSONObject jsonObject = jsonArrayGIVENUP.getJSONObject(k);
                                    DUTRNameList eDUTRNameList = new DUTRNameList();
                                    eDUTRNameList.setName(jsonObject.getString("name"));
                                    witnessNameListGIVENUP.add(eDUTRNameList);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView wName = view.findViewById(ViewIds.witness_name);
                                    wName.setText(witnessNameListGIVENUP.get(k).getName());
                                    parent_list_lyt_given_up.addView(view);
                                }
                                if (witnessNameListGIVENUP.size() > 0) {
                                    parent_list_lyt_given_up.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_given_up.setVisibility(View.GONE);
                                }
                            }

                            // "EWN" names go into the layout passed as
                            // parent_list_lyt_defence_witness_examin, and an empty array hides it.
                            if (jsonResponse.has("EWN")) {
                                JSONArray jsonArrayExmndDefence = jsonResponse.getJSONArray("EWN");
                                ArrayList<DUTRNameList> witnessExmndDefenceList = new ArrayList<>();
                                for (int m = 0; m < jsonArrayExmndDefence.length(); m++) {
                                    JSONObject jsonObject = jsonArrayExmndDefence.getJSONObject(m);
                                    DUTRNameList mWitnessExamnDefenceList = new DUTRNameList();
                                    mWitnessExamnDefenceList.setName(jsonObject.getString("name"));
                                    witnessExmndDefenceList.add(mWitnessExamnDefenceList);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView wNameExmnd = view.findViewById(ViewIds.witness_name);
                                    wNameExmnd.setText(witnessExmndDefenceList.get(m).getName());
                                    parent_list_lyt_defence_witness_examin.addView(view);
                                }
                                if (witnessExmndDefenceList.size() > 0) {
                                    parent_list_lyt_defence_witness_examin.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_defence_witness_examin.setVisibility(View.GONE);
                                }
                            }

                            // "CWN" names go into the layout passed as
                            // parent_list_lyt_by_court_added, and an empty array hides it.
                            if (jsonResponse.has("CWN")) {
                                JSONArray jsonArrayCByCourt = jsonResponse.getJSONArray("CWN");
                                ArrayList<DUTRNameList> witnessNameListCByCourt = new ArrayList<>();
                                for (int n = 0; n < jsonArrayCByCourt.length(); n++) {
                                    JSONObject jsonObject = jsonArrayCByCourt.getJSONObject(n);
                                    DUTRNameList nDUTRNameListCByCourt = new DUTRNameList();
                                    nDUTRNameListCByCourt.setName(jsonObject.getString("name"));
                                    witnessNameListCByCourt.add(nDUTRNameListCByCourt);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView wNameCByCourt = view.findViewById(ViewIds.witness_name);
                                    wNameCByCourt.setText(witnessNameListCByCourt.get(n).getName());
                                    parent_list_lyt_by_court_added.addView(view);
                                }
                                if (witnessNameListCByCourt.size() > 0) {
                                    parent_list_lyt_by_court_added.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_by_court_added.setVisibility(View.GONE);
                                }
                            }

                            // "DW" names go into the layout passed as
                            // parent_list_lyt_defence_witness, and an empty array hides it.
                            if (jsonResponse.has("DW")) {
                                ArrayList<DUTRNameList> DWitnessDefenceNameList = new ArrayList<>();
                                JSONArray jsonArrayDwitness = jsonResponse.getJSONArray("DW");
                                for (int l = 0; l < jsonArrayDwitness.length(); l++) {
                                    JSONObject jsonObject = jsonArrayDwitness.getJSONObject(l);
                                    DUTRNameList dWDUTRNameList = new DUTRNameList();
                                    dWDUTRNameList.setName(jsonObject.getString("name"));
                                    DWitnessDefenceNameList.add(dWDUTRNameList);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView wName = view.findViewById(ViewIds.witness_name);
                                    wName.setText(DWitnessDefenceNameList.get(l).getName());
                                    parent_list_lyt_defence_witness.addView(view);
                                }
                                if (DWitnessDefenceNameList.size() > 0) {
                                    parent_list_lyt_defence_witness.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_defence_witness.setVisibility(View.GONE);
                                }
                            }

                            // "HW" names go into the layout passed as parent_list_lyt_hostile, and
                            // an empty array hides it.
                            if (jsonResponse.has("HW")) {
                                ArrayList<DUTRNameList> witnessWitnessNameList = new ArrayList<>();
                                JSONArray jsonArrayHWitness = jsonResponse.getJSONArray("HW");
                                for (int o = 0; o < jsonArrayHWitness.length(); o++) {
                                    JSONObject jsonObject = jsonArrayHWitness.getJSONObject(o);
                                    DUTRNameList hDUTRNameList = new DUTRNameList();
                                    hDUTRNameList.setName(jsonObject.getString("name"));
                                    witnessWitnessNameList.add(hDUTRNameList);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView hName = view.findViewById(ViewIds.witness_name);
                                    hName.setText(witnessWitnessNameList.get(o).getName());
                                    parent_list_lyt_hostile.addView(view);
                                }
                                if (witnessWitnessNameList.size() > 0) {
                                    parent_list_lyt_hostile.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_hostile.setVisibility(View.GONE);
                                }
                            }
                            break;
                        // Type 4 fills the two final-argument lists under parent_list_lyt_fnlargs
                        // from the optional keys "WNE" and "DWN".
                        case 4:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);

                            // Declared outside the "WNE" block so that the "DWN" check can still
                            // read its size, which is 0 when "WNE" is absent.
                            ArrayList<DUTRNameList> finalArgddNameList = new ArrayList<>();
                            if (jsonResponse.has("WNE")) {
                                JSONArray finalAgrddjsonArrayAnd = jsonResponse.getJSONArray("WNE");
                                for (int i = 0; i < finalAgrddjsonArrayAnd.length(); i++) {
                                    JSONObject jsonObject = finalAgrddjsonArrayAnd.getJSONObject(i);
                                    DUTRNameList finalArgDUTRNameList = new DUTRNameList();
                                    finalArgDUTRNameList.setName(jsonObject.getString("name"));
                                    finalArgddNameList.add(finalArgDUTRNameList);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView accusedName = view.findViewById(ViewIds.witness_name);
                                    accusedName.setText(finalArgddNameList.get(i).getName());
                                    dynamic_lyt_list_witness_examined_fa.addView(view);

                                }
                                // Both "WNE" and "DWN" set parent_list_lyt_fnlargs. The "DWN" check
                                // also counts the "WNE" names, so an empty "DWN" array does not
                                // hide rows already added from "WNE".
                                if (finalArgddNameList.size() > 0) {
                                    parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                }

                            }


                            if (jsonResponse.has("DWN")) {
                                ArrayList<DUTRNameList> finalDefArgddNameList = new ArrayList<>();
                                // "DWN" names go into dynamic_lyt_list_def_witness_fa. One "WNE"
                                // name and an empty "DWN" still leave the parent visible.
                                JSONArray jsonArrayDefFinal = jsonResponse.getJSONArray("DWN");
                                for (int n = 0; n < jsonArrayDefFinal.length(); n++) {
                                    JSONObject jsonObject = jsonArrayDefFinal.getJSONObject(n);
                                    DUTRNameList finalDefArgDUTRNameList = new DUTRNameList();
                                    finalDefArgDUTRNameList.setName(jsonObject.getString("name"));
                                    finalDefArgddNameList.add(finalDefArgDUTRNameList);
                                    View view = View.inflate(getContext(), LayoutRes.witness_name_dutr_list_item, null);
                                    TextView defName = view.findViewById(ViewIds.witness_name);
                                    defName.setText(finalDefArgddNameList.get(n).getName());
                                    dynamic_lyt_list_def_witness_fa.addView(view);
                                }
                                if (finalDefArgddNameList.size() > 0 || finalArgddNameList.size() > 0) {
                                    parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                }
                            }
                            break;
                        // Type 5 handles "AN" exactly as type 1 does, into the same accused layout
                        // and parent.
                        case 5:
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            ArrayList<DUTRNameList> accusedNameList = new ArrayList<>();

                            JSONArray jsonArrayj = jsonResponse.getJSONArray("AN");
                            for (int i = 0; i < jsonArrayj.length(); i++) {

                                Gson gson = new GsonBuilder()
                                        .create();
                                DUTRNameList dutrNameList = gson.fromJson(jsonArrayj.get(i).toString(), DUTRNameList.class);
                                accusedNameList.add(dutrNameList);

                                View view = View.inflate(linearLayoutDynamicbo.getContext(), LayoutRes.name_item_dutr_list, null);
                                TextView nSrNumber = view.findViewById(ViewIds.sr_num);
                                TextView accusedName = view.findViewById(ViewIds.name);
                                nSrNumber.setText(String.valueOf(i + 1));
                                accusedName.setText(accusedNameList.get(i).getName());
                                linearLayoutDynamicbo.addView(view);
                                if (accusedNameList.size() > 0) {
                                    parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                } else {
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                }
                            }

                            break;
                        // Types 6 to 9 read no names and only hide the three parent lists.
                        case 6:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                        case 7:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);

                            break;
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
                    }

                } catch (JSONException e) {

                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors leave the dialog's lists untouched. As in fetchActivityList, only an
                // error that carries a server response is passed to the session handler.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }
        ) {
            // Same body encoding as the list request: the encrypted string as UTF-8 bytes.
            @Override
            public byte[] getBody() {
                byte[] originalBytes = new byte[0];
                try {
                    originalBytes = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return originalBytes;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            // Same header building as the list request. The token is decrypted from the
            // preferences with getEk() each time Volley asks for headers, and Content-Type alone
            // is sent if that throws.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headersMap = new HashMap<>();
                headersMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String authToken = CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headersMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + authToken);
                } catch (Exception e) {

                }
                return headersMap;
            }
        };
        // There is no setRetryPolicy call here, so this request keeps the retry policy Volley
        // gives every new Request by default.
        requestQueue.add(sr);
    }

}
