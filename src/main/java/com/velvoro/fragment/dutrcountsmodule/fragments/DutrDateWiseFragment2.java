/*
 * Shows one user's activity records for a date range, fetched from the ACTIVITY_LIST endpoint with
 * activity type "2", and opens a full-screen detail dialog when a row's name is tapped.
 * onCreateView reads the date range from the fragment arguments and opens the preferences that
 * hold the user id and the stored token. The first setUserVisibleHint(true) after that posts
 * loadActivityList, and reloadActivityList posts the same load with values from its caller.
 * loadActivityList encrypts the request with CryptoUtil, sends it through Volley, decrypts the
 * reply and fills the ListView through ActivityDetailsAdapter, which calls back into this fragment
 * for row taps. onAttach registers the fragment with a DateWiseDUTREntryListActivity host as its
 * ActivityValueSender.
 */
package com.velvoro.fragment.dutrcountsmodule.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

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
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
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
 * The fragment is the adapter's click, name and remarks listener, set on each new adapter in
 * onResponse; of the adapter callbacks shown here only onNameClick does any work.
 */
public class DutrDateWiseFragment2 extends Fragment implements ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener, ActivityDetailsAdapter.RemarksClickListener, DateWiseDUTREntryListActivity.ActivityValueSender {
    private int activityType = 0;
    /**
     * Start of the date range, read from the "fromDate" argument in onCreateView and used by the
     * automatic load. The server gets it exactly as stored, because nothing here parses or checks
     * it.
     */
    private String fromDate;
    private ProgressDialog progressDialogWhenDeleting;
    private String toDate;
    private String customFromDate = null;
    private String customToDate = null;
    /**
     * Replaced by a new list on every reply, so rows from an earlier load never mix with a later
     * one; when filled, it backs the adapter set on the ListView.
     */
    private List<ActivityDetails> activityDetailsListCommon;
    /**
     * Set only when the automatic load is posted and never cleared in this class, so
     * setUserVisibleHint starts at most one load per fragment instance; any later load must go
     * through reloadActivityList.
     */
    private boolean isLoaded = false;
    private Toolbar toolbar;
    private ListView list_view;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    private ImageView text_progress;
    /**
     * Assigned in onCreateView. Both the user id for the automatic load and the encrypted token
     * for the request header come from here, so it must be set before any load runs.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Holds the most recently built detail dialog; the close listener reads this field when
     * clicked, not the dialog it was created with.
     */
    private Dialog updateDialog;
    private Animation animShow;
    private Animation animHide;


    /**
     * Last value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;

    /**
     * Shows the progress views, sends one encrypted POST, and when the reply arrives swaps in
     * either the list or the "no records" text. activityType travels as a string and is later
     * parsed with Integer.parseInt for the adapter, so it must be numeric; every caller in this
     * class passes "2". The parameters shadow the fields of the same names.
     */
    private void loadActivityList(final String userId, final String fromDate, String toDate, String activityType) {
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);

        // CryptoUtil.toJson serializes the four values and the result is encrypted with the API
        // key from AController; the encrypted string, not the plain JSON, becomes the request
        // body.
        Map<String, String> map= new HashMap<>();
        map.put("userId",userId);
        map.put("fromDate",fromDate);
        map.put("toDate",toDate);
        map.put("activityType",activityType);
        // Any exception from serialization or encryption is swallowed, which leaves requestOb
        // null.
        String requestOb = null;
        try {
            requestOb =  CryptoUtil.encrypt(CryptoUtil.toJson(map), AController.getInstance().getEkAPI());
        }catch (Exception e){
        }
        // The RequestQueue is built on the first call and shared by later loads until the fragment is destroyed.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        // Copied to a final local so that the anonymous request subclass can read it in getBody.
        final String finalRequestOb = requestOb;
        final StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);
                // A new list is made even for a failed reply. When the status is not success, the
                // list stays empty, and any adapter from an earlier load stays on the ListView but
                // is hidden.
                activityDetailsListCommon = new ArrayList<ActivityDetails>();
                String response_en = null;
                try {

                    try {
                        // The reply is encrypted with the same API key as the request; if
                        // decryption throws, the exception is swallowed and response_en stays
                        // null.
                        response_en = CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException e) {
                    } catch (IOException e) {
                    }
                    JSONObject obj1 = null;
                    try {
                        // A null plaintext is parsed as an empty string, which throws
                        // JSONException; the inner catch absorbs it and leaves obj1 null, so the
                        // status check below falls to the else branch.
                        obj1 = new JSONObject(response_en == null ? "" : response_en);
                    }catch (JSONException e){}
                    // Only status "success" fills the list; any other status, or a reply that
                    // fails to decrypt, shows "no records". A missing "status" or "data" key
                    // throws JSONException, which the outer catch answers with "no records" too.
                    if (obj1 != null && obj1.getString("status").equals("success")) {
                        // Each element of "data" is turned back into a string and mapped onto
                        // ActivityDetails by Gson, and rows are added in the order the server sent
                        // them. An element that is not valid JSON throws out of this loop.
                        JSONArray cast = obj1.getJSONArray("data");
                        list_view.setVisibility(View.VISIBLE);
                        for (int i = 0; i < cast.length(); i++) {
                            Gson gson = new GsonBuilder().create();
                            ActivityDetails Subdata2 = gson.fromJson(cast.get(i).toString(), ActivityDetails.class);
                            activityDetailsListCommon.add(Subdata2);
                        }

                        // A success reply with an empty "data" array reaches the else branch and
                        // shows "no records", exactly as a failed status does.
                        if (activityDetailsListCommon != null && activityDetailsListCommon.size() > 0) {

                            // The third argument is false and the fourth is the type parsed from
                            // the string parameter, which is 2 for every caller in this class.
                            ActivityDetailsAdapter adapter = new ActivityDetailsAdapter(activityDetailsListCommon,getActivity(),false, Integer.parseInt(activityType));
                            // All three adapter listeners point back at this fragment, so name
                            // taps reach onNameClick and edit taps reach the empty onEditClick.
                            adapter.setOnClickListener2(DutrDateWiseFragment2.this);
                            adapter.setClickForName(DutrDateWiseFragment2.this);
                            adapter.setClickForRemarks(DutrDateWiseFragment2.this);
                            list_view.setAdapter(adapter);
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
                    list_view.setVisibility(View.GONE);
                    no_recrds_fnd.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a Volley error the list and the progress views are hidden and "no records"
                // is shown.
                list_view.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);
                // Only a failure that carries a server response is handed to AuthSessionHandler,
                // with true as its flag. A failure with no response at all, such as a connection
                // failure, ends with just the view changes above.
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                if(error.networkResponse!=null){
                    try{
                        // Exceptions from the handler are swallowed, so the error callback always
                        // returns normally.
                        sessionHandler.handleErrorResponse(error.networkResponse,true, getContext());
                    }catch (Exception e){
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // Starts as an empty array, which is what the body would be if UTF-8 encoding were
                // unavailable.
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // The encrypted string is sent under a JSON content type, and the same type is
                // repeated with a charset in getHeaders.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name comes from getHdrKey. Its value is getHdrType followed by
                    // the token stored in preferences under the getAT key, decrypted with getEk.
                    // If any step throws, the exception is swallowed and the request goes out with
                    // only the Content-Type header.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                }catch (Exception e){}
                return headers;
            }
        };
        // Add the request to the request queue
        jsonObjectRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(jsonObjectRequest));
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {
        // srNo is not used, and the dialog always opens in non-search mode.
        showDetailsDialog(getActivity(), activityDetails, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // loadActivityList uses list_view, no_recrds_fnd, progressBar and text_progress without
        // null checks, so this layout must contain all four ids.
        View rootView = inflater.inflate(LayoutRes.fragment_dutrall_counts_date_wise, container, false);
        // Preferences are opened through the host activity under a fixed file name. The same
        // instance later supplies the user id for loads and the encrypted token for the auth
        // header.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = (ListView) rootView.findViewById(ViewIds.list_view);
        no_recrds_fnd = (TextView) rootView.findViewById(ViewIds.no_recrds_fnd);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressBar);
        text_progress = (ImageView) rootView.findViewById(ViewIds.text_progress);

        // Without arguments, fromDate and toDate stay null and go into the request map as null
        // values.
        Bundle bundle = this.getArguments();
        if(bundle!=null){
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A load starts the first time the page is shown once its view exists. isLoaded is set
        // only when a load is posted, so a hint that arrives before onCreateView blocks no later
        // load through this method.
        this.isVisibleToUser = isVisibleToUser;
        if(isVisibleToUser) {
            if(!isLoaded) {
                if (sharedPreferences != null) {
                    // The Handler is bound to the calling thread's Looper, so the load runs after
                    // the current callback returns rather than inside it. isLoaded becomes true
                    // before the posted load runs.
                    final Handler h = new Handler();
                    h.post(new Runnable() {
                        @Override
                        public void run() {
                            // The user id is read from preferences when the posted task runs, not
                            // when the hint arrives.
                            loadActivityList(sharedPreferences.getString("userId", null), fromDate, toDate, "2");
                        }
                    });
                    isLoaded = true;
                }
            }
        }
    }

    /**
     * Posts a new load with the caller's user id, the caller's dates and type "2". It ignores
     * isLoaded and leaves the fromDate and toDate fields unchanged. Calls before onCreateView will
     * fail, because the load touches the views. Repeated calls each send a request, and whichever
     * reply is handled last sets the list.
     */
    public void reloadActivityList(final String userId, final String fromDate, String toDate) {
        final Handler h = new Handler();
        h.post(new Runnable() {
            @Override
            public void run() {
                loadActivityList(userId, fromDate, toDate, "2");
            }
        });
    }

    /**
     * Builds a new untitled, full-screen dialog from dialog_dutr_update for one record and shows
     * it. The record's values are copied into the text views, and the section matching its
     * activity type is made visible.
     */
    public void showDetailsDialog(Activity activity, final ActivityDetails SubData, final boolean isSearchDialog) {

        updateDialog = new Dialog(activity);
        // lp is a copy of the window attributes taken before gravity and size are changed below,
        // and that copy is written back to the window before and after show.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window dialog_window = updateDialog.getWindow();
        lp.copyFrom(dialog_window.getAttributes());
        dialog_window.setGravity(Gravity.CENTER);
        dialog_window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_window.setAttributes(lp);
        // Because the dialog is not cancelable, Back and taps outside it do not close it; only the
        // two controls wired to the shared listener below do.
        updateDialog.setCancelable(false);
        updateDialog.setContentView(LayoutRes.dialog_dutr_update);
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView close = (ImageView) updateDialog.findViewById(ViewIds.close);
        Button close_bottom = (Button) updateDialog.findViewById(ViewIds.close_bottom);
        // Of the two bottom close controls only the text one is shown; it and the top close icon
        // share one listener.
        close_bottom.setVisibility(View.GONE);
        TextView close_bottom_without_register = (TextView) updateDialog.findViewById(ViewIds.close_bottom_without_register);
        close_bottom_without_register.setVisibility(View.VISIBLE);
        final LinearLayout bail_opposed_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.bailopposed_lyt_display);
        final LinearLayout charged_framed_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.charged_framed_lyt_display);
        final LinearLayout chargesheet_witness_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.chargesheet_witness_lyt_display);
        final LinearLayout final_args_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.final_args_lyt_display);
        final LinearLayout judgement_delivr_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.judgement_delivr_lyt_display);
        final LinearLayout adjournment_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.adjournment_lyt_display);
        final LinearLayout legl_opp_lyt_display = (LinearLayout) updateDialog.findViewById(ViewIds.legl_opp_lyt_display);
        final LinearLayout dynamic_accused_lyt_bailopp = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_accused_list_bailopp);
        final LinearLayout dynamic_witness_lyt = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness);
        final LinearLayout parent_list_lyt_bailopp = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_bailopp);
        final LinearLayout parent_list_lyt_witness = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_witness);
        final LinearLayout dynamic_witness_lyt_examined = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined);
        final LinearLayout dynamic_witness_lyt_not_examined = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_not_examined);
        final LinearLayout parent_list_lyt_fnlargs = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_fnlargs);
        final LinearLayout dynamic_lyt_list_witness_examined_fa = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined_fa);
        final LinearLayout dynamic_lyt_list_def_witness_fa = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_def_witness_fa);

        ImageView edit_case = (ImageView) updateDialog.findViewById(ViewIds.edit_case);
        Button delete_case = (Button) updateDialog.findViewById(ViewIds.delete_case);

        TextView court_name = (TextView) updateDialog.findViewById(ViewIds.court_name);
        court_name.setText(SubData.getCourtName());

        TextView no_of_accused_bail_opp = (TextView) updateDialog.findViewById(ViewIds.no_of_accused_bail_opp);
        // Each section has its own views, so one getter fills several of them: getNumberofAccused
        // feeds three TextViews and getWitnessExamined feeds two.
        no_of_accused_bail_opp.setText(SubData.getNumberofAccused());

        TextView no_of_accused_ch_frmd = (TextView) updateDialog.findViewById(ViewIds.no_of_accused_ch_frmd);
        no_of_accused_ch_frmd.setText(SubData.getNumberofAccused());

        TextView witness_exammnd = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness);
        witness_exammnd.setText(SubData.getWitnessExamined());

        TextView witness_exammnd_not = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_examined);
        witness_exammnd_not.setText(SubData.getAdditionalWitnessExamined());

        TextView witness_exammnd_not_apprd = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_not_apprd);
        witness_exammnd_not_apprd.setText(SubData.getWitnessNotExamined());

        TextView chargesheet_witness_exammnd = (TextView) updateDialog.findViewById(ViewIds.chsheet_witness_exammnd);
        chargesheet_witness_exammnd.setText(SubData.getWitnessAppeared());


        TextView final_args_witness_exammnd = (TextView) updateDialog.findViewById(ViewIds.final_args_witness_exammnd);
        final_args_witness_exammnd.setText(SubData.getWitnessExamined());


        TextView final_args_def_witness_exammnd = (TextView) updateDialog.findViewById(ViewIds.final_args_def_witness_exammnd);
        final_args_def_witness_exammnd.setText(SubData.getWitnessDefExamined());

        TextView judgement_delivrd_sub_crt = (TextView) updateDialog.findViewById(ViewIds.judgement_delivrd_type_of_judgement);
        judgement_delivrd_sub_crt.setText(SubData.getJudgementType());

        TextView judgement_delivrd_no_of_accused = (TextView) updateDialog.findViewById(ViewIds.judgement_delivrd_accused);
        judgement_delivrd_no_of_accused.setText(SubData.getNumberofAccused());

        TextView app_for_adjmnt_adj_req_date = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_adj_req_date);
        app_for_adjmnt_adj_req_date.setText(SubData.getAdjournmentReqDate());

        TextView app_for_adjmnt_next_hrng_date = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_next_hrng_date);
        app_for_adjmnt_next_hrng_date.setText(SubData.getNextHearingDate());

        TextView app_for_adjmnt_reason_for_adj = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_reason_for_adj);
        app_for_adjmnt_reason_for_adj.setText(SubData.getReason());

        TextView legl_opp_witness_name = (TextView) updateDialog.findViewById(ViewIds.legal_opp_witness_name);
        TextView legal_opp_accused_name = (TextView) updateDialog.findViewById(ViewIds.legal_opp_accused_name);
        TextView legal_opp_grounds = (TextView) updateDialog.findViewById(ViewIds.legal_opp_grounds);
        legl_opp_witness_name.setText(SubData.getWitnessName());
        legal_opp_accused_name.setText(SubData.getAccussedName());
        legal_opp_grounds.setText(SubData.getGrounds());

        TextView cnr_case_ref = (TextView) updateDialog.findViewById(ViewIds.cnr_case_ref);
        cnr_case_ref.setText(SubData.getCnrNum());

        TextView fir_no_yr = (TextView) updateDialog.findViewById(ViewIds.fir_no_yr);
        // FIR number and year are joined with a slash, so number 12 gives "12/" followed by the
        // year. A null part prints as the text "null" through string concatenation.
        fir_no_yr.setText(SubData.getFirNo() + "/" + SubData.getFiryear1());

        TextView status = (TextView) updateDialog.findViewById(ViewIds.remarks_static);
        // The static remarks label is made visible for every activity type.
        status.setVisibility(View.VISIBLE);

        TextView case_id = (TextView) updateDialog.findViewById(ViewIds.eproc_id);
        case_id.setText(SubData.getEprocid());
        TextView court_fir_num_yr = (TextView) updateDialog.findViewById(ViewIds.court_fir_num_yr);
        court_fir_num_yr.setText(SubData.getCourtfirno());

        TextView court_fir_ps = (TextView) updateDialog.findViewById(ViewIds.court_police_station);
        court_fir_ps.setText(SubData.getCourtps());

        TextView act_date = (TextView) updateDialog.findViewById(ViewIds.act_date);
        act_date.setText(SubData.getActivityDate());

        TextView act_sec = (TextView) updateDialog.findViewById(ViewIds.act_sec);
        act_sec.setText(SubData.getActSection());

        TextView remarks = (TextView) updateDialog.findViewById(ViewIds.remarks);
        remarks.setText(SubData.getRemarks());

        TextView court_ps = (TextView) updateDialog.findViewById(ViewIds.court_ps);
        court_ps.setText(SubData.getPsName());

        TextView court_fir = (TextView) updateDialog.findViewById(ViewIds.court_fir);
        court_fir.setText(SubData.getCourtCaseNo());

        TextView policestationlabel = (TextView) updateDialog.findViewById(ViewIds.police_station);
        policestationlabel.setText(SubData.getPsName());

        TextView chargeframedd = (TextView) updateDialog.findViewById(ViewIds.chrged_framed_accused_charged_framed);
        chargeframedd.setText(SubData.getNoOfaAccusedChargeFrame());

        TextView charged_framed_accused_discharged = (TextView) updateDialog.findViewById(ViewIds.chrged_framed_accused_discharged);
        charged_framed_accused_discharged.setText(SubData.getNoOfAccusedDisCharge());

        // Show only the section that belongs to this activity type
        switch (Integer.parseInt(SubData.getActivityType())) {
            case 1:
                bail_opposed_lyt_display.setVisibility(View.VISIBLE);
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
                bail_opposed_lyt_display.setVisibility(View.GONE);
                break;
            case 3:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.VISIBLE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bail_opposed_lyt_display.setVisibility(View.GONE);
                break;
            case 4:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.VISIBLE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bail_opposed_lyt_display.setVisibility(View.GONE);
                break;
            case 5:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.VISIBLE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bail_opposed_lyt_display.setVisibility(View.GONE);
                break;
            case 6:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.VISIBLE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bail_opposed_lyt_display.setVisibility(View.GONE);
                break;
            case 7:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bail_opposed_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                break;
            case 8:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bail_opposed_lyt_display.setVisibility(View.GONE);
                break;
            case 9:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bail_opposed_lyt_display.setVisibility(View.GONE);
                break;
        }


        // One listener serves both close controls and dismisses whatever updateDialog holds at
        // click time. The isShowing check makes a second tap do nothing.
        View.OnClickListener dil = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }

            }
        };
        close.setOnClickListener(dil);


        close_bottom_without_register.setOnClickListener(dil);

        // Delete is always hidden, so this dialog offers no way to remove the record.
        delete_case.setVisibility(View.GONE);
        court_name.setText(SubData.getCourtName());

        if (updateDialog != null) {
            updateDialog.show();
        }
        dialog_window.setAttributes(lp);
    }

    @Override
    public void onEditClick(ActivityDetails activityDetails) {

    }

    @Override
    public void onAttach(Activity activity) {
        // Registers this fragment with the host as its ActivityValueSender. Under any other host
        // the cast throws ClassCastException, which is only logged: the fragment still attaches
        // but is not registered as a sender.
        super.onAttach(activity);
        try {
            ((DateWiseDUTREntryListActivity) activity).setActivityValueSender(this);
        } catch (ClassCastException e) {
            Log.e("exce", e.toString());
        }
    }

}
