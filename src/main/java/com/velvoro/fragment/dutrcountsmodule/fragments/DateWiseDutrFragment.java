/*
 * Loads a date-ranged list of activity records from the server and shows them in a ListView. It
 * swaps between a progress indicator, the list and an empty-records message. onCreateView must run
 * first, because it binds the views and the SharedPreferences that both requests read. The load
 * starts either on the first visible hint or through refreshActivityList. Each request sends a
 * JSON parameter map, encrypted with CryptoUtil, as a POST body, and decrypts the reply with the
 * same key. Tapping a row's name opens a detail dialog: it fills the dialog from the row, shows
 * the section for the record's activity type, and sends a second encrypted request that adds name
 * rows to that dialog's list containers.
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
 * The adapter built in loadActivityList gets this fragment as its activity, name and remarks click
 * listener. onAttach registers the fragment with its host activity as that activity's value
 * sender.
 */
public class DateWiseDutrFragment extends Fragment implements ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener, ActivityDetailsAdapter.RemarksClickListener, DateWiseDUTREntryListActivity.ActivityValueSender {
    private Toolbar toolbar;

    /**
     * Opened in onCreateView and null before then. It supplies the stored userId for the first
     * load and the stored value that both getHeaders overrides decrypt into the extra request
     * header.
     */
    private SharedPreferences sharedPreferences;
    private ListView list_view;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    private ImageView text_progress;
    private Animation animHide, animShow;
    private boolean isVisibleToUser;
    private int activityType=0;
    /**
     * Guards the one-time load in setUserVisibleHint. Nothing in this class sets it back to false, so that path
     * loads at most once per fragment instance.
     */
    private boolean isLoaded = false;
    private String fromDate=null,toDate=null;
    //data
    private List<ActivityDetails> activityDetailsListCommon;
    private String customFromDate=null,customToDate=null;
    /**
     * Holds the most recently opened detail dialog. The dismiss listener reads this field when
     * clicked rather than capturing a local, so it always acts on whichever dialog was opened
     * last.
     */
    private Dialog updateDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shared failure state: it hides the list and both progress views and leaves only the
     * empty-records text. The network error listener and both catch blocks in the list parser call
     * it.
     */
    private void showLoadFailed() {
        list_view.setVisibility(View.GONE);
        no_recrds_fnd.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        text_progress.setVisibility(View.GONE);
    }

    @Override
    public void onNameClick(ActivityDetails activity, String srNo) {
        showActivityDetailsDialog(getActivity(), activity,false);
    }

    @Override
    public void onEditClick(ActivityDetails activityDetails) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Adding it here as well would attach it twice.
        View view = inflater.inflate(LayoutRes.fragment_dutrall_counts_date_wise, container, false);
        // Assigning this field is what setUserVisibleHint checks before it schedules the first
        // load. A visible hint that arrives before this line therefore posts nothing.
        sharedPreferences = this.getActivity().getSharedPreferences("eprosecution.prefs",
                Context.MODE_PRIVATE);
        list_view = view.findViewById(ViewIds.list_view);
        no_recrds_fnd = view.findViewById(ViewIds.no_recrds_fnd);
        progressBar = view.findViewById(ViewIds.progressBar);
        text_progress = view.findViewById(ViewIds.text_progress);
        // With no arguments bundle, or a bundle lacking a key, fromDate and toDate stay null.
        // Bundle.getString returns null for a missing key, and the nulls go into the request
        // parameters unchanged.
        Bundle b = this.getArguments();
        if(b!=null) {
            fromDate = b.getString("fromDate");
            toDate = b.getString("toDate");

        }


        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;

        // loads the list once, when the fragment is first shown
        if (isVisibleToUser && !isLoaded) {
            // sharedPreferences is only set in onCreateView. If this runs earlier, nothing is
            // posted and isLoaded stays false, so a later call can still load.
            if(sharedPreferences!=null) {
                // new Handler() binds to the calling thread's Looper. The load therefore runs as a
                // later message on that thread, after setUserVisibleHint has returned, rather than
                // inside the visibility callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The userId is read when the posted runnable runs, not when it is posted.
                        // A missing preference gives null, and that null is sent as the userId
                        // parameter.
                        loadActivityList(sharedPreferences.getString("userId",
                                null), fromDate, toDate, "1");
                    }
                });
                // This is set as soon as the runnable is posted, not when the load finishes. A
                // failed request therefore does not trigger another load on a later visible hint;
                // only refreshActivityList loads again.
                isLoaded = true;
            }
        }
    }
    /**
     * Reloads with the caller's user and dates instead of the stored userId and argument dates,
     * and always with activity type "1". It leaves isLoaded alone. It needs the views from
     * onCreateView, because loadActivityList touches them as soon as the posted runnable runs.
     */
    public void refreshActivityList(String userId, String from, String to){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadActivityList(userId,
                        from, to, "1");
            }
        });
    }
    //load the activity list
    private void loadActivityList(final String userID, final String from, final String to, final String type) {
        // The spinner is shown and both the list and the empty message are hidden before the
        // request is sent, so rows from an earlier load are not visible while a reload is in
        // flight.
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        no_recrds_fnd.setVisibility(View.GONE);


        // The server receives exactly these four keys. Both callers in this class pass "1" as the
        // type, and the parser parses that same string to an int for the adapter.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userID);
        params.put("fromDate", from);
        params.put("toDate", to);
        params.put("activityType", type);
        String requestOb = null;
        try {
            //serialize the params and encrypt them
            requestOb = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        // Each call reuses the fragment's request queue, built once from the application context.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, list_view.getContext());
        // The anonymous request subclass can only read an effectively final local, so the possibly
        // reassigned requestOb is copied here for getBody.
        String finalRequestOb = requestOb;
        // Volley delivers both the success and the error listener on the main thread, so the
        // callbacks below change views directly without posting.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.ACTIVITY_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        parseActivityResponse(response);

                    }

                    // Decrypts the reply, checks "status", and builds the adapter. A decryption or
                    // JSON failure is caught, and the empty message is shown instead.
                    public void parseActivityResponse(final String response) {
                        // A new list is created for each response, so a reload replaces the
                        // previous rows rather than adding to them. The adapter built below wraps
                        // this same list instance.
                        activityDetailsListCommon = new ArrayList<>();
                        try {

                            // The reply is decrypted with the same getEkAPI key that encrypted the
                            // request body. A GeneralSecurityException or IOException from here
                            // skips all JSON handling and goes to the outer catch.
                            String data = CryptoUtil.decrypt(response,
                                    AController.getInstance().getEkAPI());
                            try {

                                JSONObject jsonObj = new JSONObject(data);
                                // A reply without a "status" key makes getString throw
                                // JSONException, which the inner catch turns into the failure
                                // state. Only the exact strings "success" and "fail" are handled.
                                if (jsonObj.getString("status").equals("success")) {
                                    JSONArray jsonArrayActivityDetails = jsonObj.getJSONArray("data");
                                    // The list is shown before parsing. The length check after the
                                    // loop then sets the final visibility of all four views.
                                    list_view.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < jsonArrayActivityDetails.length(); i++) {
                                        // Each array element is turned back into a JSON string and
                                        // mapped by Gson onto ActivityDetails. A malformed element
                                        // throws in the middle of the loop, and the catch that
                                        // handles it leaves the rows added so far unused.
                                        ActivityDetails details = new GsonBuilder().create().fromJson(jsonArrayActivityDetails.get(i).toString(),
                                                ActivityDetails.class);

                                        activityDetailsListCommon.add(details);

                                    }

                                    // A "success" reply with an empty "data" array gives the
                                    // empty-records message. An adapter is still attached below,
                                    // wrapping the empty list.
                                    if (jsonArrayActivityDetails.length() == 0) {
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

                                    // The adapter receives the fragment's current activity as its
                                    // context. Integer.parseInt(type) turns the "1" passed by both
                                    // callers into the int 1.
                                    ActivityDetailsAdapter adapterList =
                                            new ActivityDetailsAdapter(activityDetailsListCommon,
                                                    getActivity(),
                                                    false,
                                                    Integer.parseInt(type));
                                    // All three click callbacks route back to this fragment.
                                    // onNameClick is the one that opens the detail dialog.
                                    adapterList.setOnClickListener2(DateWiseDutrFragment.this);
                                    adapterList.setClickForName(DateWiseDutrFragment.this);
                                    adapterList.setClickForRemarks(DateWiseDutrFragment.this);
                                    list_view.setAdapter(adapterList);
                                } else if (jsonObj.getString("status").equals("fail")) {

                                    // A "fail" status is shown the same way as an empty result:
                                    // the list is hidden and the empty-records message is shown.
                                    list_view.setVisibility(View.GONE);
                                    no_recrds_fnd.setVisibility(View.VISIBLE);

                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);

                                }
                            } catch (JSONException e) {
                                // Covers both a reply whose decrypted text is not a JSON object
                                // and a reply missing "status" or "data".
                                showLoadFailed();
                            }

                        } catch (GeneralSecurityException | IOException e) {
                            // Reached when decryption itself fails, before any JSON is read.
                            showLoadFailed();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On a network error the list and the progress indicators are hidden,
                        // and the empty message is shown.
                        showLoadFailed();
                        // A new AuthSessionHandler is created for each error. Errors that carry no
                        // HTTP response, such as a connection failure, have a null
                        // networkResponse, so only the empty-records message results.
                        AuthSessionHandler authSession = new AuthSessionHandler();
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {

                            try {
                                // The response, the flag true and the fragment's context are
                                // passed on. Any exception thrown by the handler is caught and
                                // ignored, so the UI stays in the failure state set above.
                                authSession.handleErrorResponse(networkResponse, true, getContext());
                            } catch (Exception ex) {

                            }

                        }



                    }
                }) {

            @Override
            public byte[] getBody() {

                // Starts as an empty array, so if the UTF-8 conversion throws, an empty body is
                // sent.
                byte[] bytes = new byte[0];
                try {
                    // The encrypted string is sent as the raw POST body, not as form fields, which
                    // is why getParams is not overridden.
                    bytes = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return bytes;
            }

            @Override
            public String getBodyContentType() {
                // This is the body type Volley reports for the request. getHeaders below also sets
                // a Content-Type header that adds the UTF-8 charset.
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                // Volley sends every entry in this map as a request header.
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name and value prefix come from AController. The rest of the
                    // value is the string stored under the getAT() key, decrypted with getEk(),
                    // which is a different key from the getEkAPI() used for the body. If anything
                    // here throws, the header is left out and the request goes out with only
                    // Content-Type.
                    params.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType() + CryptoUtil.decrypt(
                                    sharedPreferences.getString(AController.getInstance().getAT(),
                                            null),
                                    AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };
        // The retry policy comes from VolleyHelper and is built for this specific request before
        // it is queued.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        // Queuing returns at once. The response arrives later through the listeners above, while
        // the spinner stays visible.
        requestQueue.add(stringRequest);


    }

    /**
     * Builds a new dialog on each call and fills it entirely from the given record. The only
     * server data it adds comes from populateWitnessLists. showBtnDt is not read in this method.
     */
    public void showActivityDetailsDialog(Activity activity, ActivityDetails activityDetails, boolean showBtnDt) {
        updateDialog = new Dialog(activity);

        // Settings for the dilaog layout
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = updateDialog.getWindow();
        // lp is copied from the window before gravity and layout are set. It is written back with
        // setAttributes here and again after show().
        lp.copyFrom(window.getAttributes());

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Window features must be requested before content is added. Calling this after
        // setContentView below would throw.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);

        // With setCancelable(false), back presses and outside touches do not close the dialog.
        // Only the close icon and the lower text button, wired to dismissListener below, do.
        updateDialog.setCancelable(false);
        // Removes the dialog window's default background, so only what the dialog_dutr_update
        // layout itself draws is visible.
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Inflates a new view tree for each dialog. The dynamic name containers found below
        // therefore start empty every time the dialog opens.
        updateDialog.setContentView(LayoutRes.dialog_dutr_update);
        TextView remarks_header = updateDialog.findViewById(ViewIds.remarks_static);
        remarks_header.setVisibility(View.VISIBLE);
        ImageView close = updateDialog.findViewById(ViewIds.close);
        Button closeB = updateDialog.findViewById(ViewIds.close_bottom);
        // Of the two bottom controls, only the text-style close is shown. The button version stays
        // hidden.
        closeB.setVisibility(View.GONE);
        TextView closeB2 = updateDialog.findViewById(ViewIds.close_bottom_without_register);
        closeB2.setVisibility(View.VISIBLE);
        LinearLayout bailopposed_lyt_display = updateDialog.findViewById(ViewIds.bailopposed_lyt_display);
        LinearLayout charged_framed_lyt_display = updateDialog.findViewById(ViewIds.charged_framed_lyt_display);
        LinearLayout chargesheet_witness_lyt_display = updateDialog.findViewById(ViewIds.chargesheet_witness_lyt_display);
        LinearLayout final_args_lyt_display = updateDialog.findViewById(ViewIds.final_args_lyt_display);
        LinearLayout judgement_delivr_lyt_display = updateDialog.findViewById(ViewIds.judgement_delivr_lyt_display);
        LinearLayout adjournment_lyt_display = updateDialog.findViewById(ViewIds.adjournment_lyt_display);
        LinearLayout legl_opp_lyt_display = updateDialog.findViewById(ViewIds.legl_opp_lyt_display);

        TextView eproid = updateDialog.findViewById(ViewIds.eproc_id);
        // Each header field is copied from the record without a null check. TextView.setText
        // accepts null and shows nothing.
        eproid.setText(activityDetails.getEprocid());
        TextView courtcase = updateDialog.findViewById(ViewIds.court_fir_num_yr);
        courtcase.setText(activityDetails.getCourtfirno());
        TextView courtps = updateDialog.findViewById(ViewIds.court_police_station);
        courtps.setText(activityDetails.getCourtps());

        LinearLayout dynamic_accused_list_bailopp = updateDialog.findViewById(ViewIds.dynamic_accused_list_bailopp);
        LinearLayout dynamic_lyt_list_witness = updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness);
        LinearLayout parent_list_lyt_bailopp = updateDialog.findViewById(ViewIds.parent_list_lyt_bailopp);
        LinearLayout parent_list_lyt_witness = updateDialog.findViewById(ViewIds.parent_list_lyt_witness);
        LinearLayout dynamic_lyt_list_witness_examined = updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined);
        LinearLayout dynamic_lyt_list_witness_not_examined = updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_not_examined);
        LinearLayout parent_list_lyt_fnlargs = updateDialog.findViewById(ViewIds.parent_list_lyt_fnlargs);
        LinearLayout dynamic_lyt_list_witness_examined_fa = updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined_fa);
        LinearLayout dynamic_lyt_list_def_witness_fa = updateDialog.findViewById(ViewIds.dynamic_lyt_list_def_witness_fa);
        ImageView edit_case = updateDialog.findViewById(ViewIds.edit_case);
        Button delete_case = updateDialog.findViewById(ViewIds.delete_case);
        TextView court_name = updateDialog.findViewById(ViewIds.court_name);
        court_name.setText(activityDetails.getCourtName());
        // Both this field and judgement_delivrd_accused below show getNumberofAccused. Only the
        // section matching the activity type is made visible by the switch below.
        TextView no_of_acc_bo = updateDialog.findViewById(ViewIds.no_of_accused_bail_opp);
        no_of_acc_bo.setText(activityDetails.getNumberofAccused());
        TextView chrge_sheet_wtnes_not_apeared = updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness);
        chrge_sheet_wtnes_not_apeared.setText(activityDetails.getWitnessExamined());
        TextView chrge_sheet_wtnes_apeared = updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_examined);
        chrge_sheet_wtnes_apeared.setText(activityDetails.getAdditionalWitnessExamined());
        TextView chrge_sheet_wtnes_not_examined = updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_not_apprd);
        chrge_sheet_wtnes_not_examined.setText(activityDetails.getWitnessNotExamined());
        TextView chsheet_witness_exammnd = updateDialog.findViewById(ViewIds.chsheet_witness_exammnd);
        chsheet_witness_exammnd.setText(activityDetails.getWitnessAppeared());
        TextView final_args_witness_exammnd = updateDialog.findViewById(ViewIds.final_args_witness_exammnd);
        final_args_witness_exammnd.setText(activityDetails.getWitnessExamined());
        TextView final_args_def_witness_exammnd = updateDialog.findViewById(ViewIds.final_args_def_witness_exammnd);
        final_args_def_witness_exammnd.setText(activityDetails.getWitnessDefExamined());
        TextView judgement_delivrd_type_of_judgement = updateDialog.findViewById(ViewIds.judgement_delivrd_type_of_judgement);
        judgement_delivrd_type_of_judgement.setText(activityDetails.getJudgementType());
        TextView judgement_delivrd_accused = updateDialog.findViewById(ViewIds.judgement_delivrd_accused);
        judgement_delivrd_accused.setText(activityDetails.getNumberofAccused());
        TextView app_for_adjmnt_adj_req_date = updateDialog.findViewById(ViewIds.app_for_adjmnt_adj_req_date);
        app_for_adjmnt_adj_req_date.setText(activityDetails.getAdjournmentReqDate());
        TextView app_for_adjmnt_next_hrng_date = updateDialog.findViewById(ViewIds.app_for_adjmnt_next_hrng_date);
        app_for_adjmnt_next_hrng_date.setText(activityDetails.getNextHearingDate());
        TextView app_for_adjmnt_reason_for_adj = updateDialog.findViewById(ViewIds.app_for_adjmnt_reason_for_adj);
        app_for_adjmnt_reason_for_adj.setText(activityDetails.getReason());

        TextView legal_opp_witness_name = updateDialog.findViewById(ViewIds.legal_opp_witness_name);
        TextView legal_opp_accused_name  = updateDialog.findViewById(ViewIds.legal_opp_accused_name);
        TextView legal_opp_grounds = updateDialog.findViewById(ViewIds.legal_opp_grounds);
        legal_opp_witness_name.setText(activityDetails.getWitnessName());
        legal_opp_accused_name.setText(activityDetails.getAccussedName());
        legal_opp_grounds.setText(activityDetails.getGrounds());
        TextView cnr_case_ref = updateDialog.findViewById(ViewIds.cnr_case_ref);
        cnr_case_ref.setText(activityDetails.getCnrNum());
        TextView fir_no_yr = updateDialog.findViewById(ViewIds.fir_no_yr);
        // Joined with a slash. For example, firNo "45" and firYear "18" give "45/18". A null part
        // appears as the text "null" through string concatenation.
        fir_no_yr.setText(activityDetails.getFirNo() + "/" + activityDetails.getFirYear());

        // getSrNo must parse as an int. A non-numeric value makes parseInt throw here, before the
        // dialog is shown. The activity type passed on is the literal 1, not the record's own
        // type.
        populateWitnessLists(parent_list_lyt_fnlargs, dynamic_lyt_list_witness_examined_fa, dynamic_lyt_list_def_witness_fa,
                Integer.parseInt(activityDetails.getSrNo()),1,
                dynamic_accused_list_bailopp,parent_list_lyt_bailopp,
                dynamic_lyt_list_witness,parent_list_lyt_witness,
                dynamic_lyt_list_witness_examined,dynamic_lyt_list_witness_not_examined);
        TextView act_date = updateDialog.findViewById(ViewIds.act_date);
        act_date.setText(activityDetails.getActivityDate());
        TextView act_sec = updateDialog.findViewById(ViewIds.act_sec);
        act_sec.setText(activityDetails.getActSection());
        TextView remarks_tv = updateDialog.findViewById(ViewIds.remarks);
        remarks_tv.setText(activityDetails.getRemarks());
        TextView court_ps = updateDialog.findViewById(ViewIds.court_ps);
        court_ps.setText(activityDetails.getPsName());
        TextView court_firno = updateDialog.findViewById(ViewIds.court_fir);
        court_firno.setText(activityDetails.getCourtCaseNo());
        TextView ps = updateDialog.findViewById(ViewIds.police_station);
        ps.setText(activityDetails.getPsName());
        TextView acc_chrge_frm = updateDialog.findViewById(ViewIds.chrged_framed_accused_charged_framed);
        acc_chrge_frm.setText(activityDetails.getNoOfaAccusedChargeFrame());
        TextView acc_chrge_discharged = updateDialog.findViewById(ViewIds.chrged_framed_accused_discharged);
        acc_chrge_discharged.setText(activityDetails.getNoOfAccusedDisCharge());
        //show the section for this activity type
        switch (Integer.parseInt(activityDetails.getActivityType())) {
            case 1:
                // Case 1 shows the bail-opposed section, which is also where populateWitnessLists,
                // called with type 1, adds its accused-name rows.
                bailopposed_lyt_display.setVisibility(View.VISIBLE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);

                break;
            case 2:
                // Case 2 shows the charged-framed section, filled from the two accused counts set
                // just before the switch.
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
                // Case 3 shows the charge-sheet witness section, which holds the three witness
                // count fields.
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
                // Case 4 shows the final-arguments section, whose examined and defence-witness
                // counts were set above.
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
                // Case 5 shows the judgement section with its type-of-judgement and accused
                // fields.
                judgement_delivr_lyt_display.setVisibility(View.VISIBLE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
            case 6:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                // Case 6 shows the adjournment section with its request date, next hearing date
                // and reason.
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
                // Cases 7, 8 and 9 produce the same display: only the legal-opposition section
                // with its witness, accused and grounds fields.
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
            // Any other value leaves every section at the visibility given in the layout XML.
            default:

                break;
        }
        // One listener serves both close controls. It re-checks isShowing on the field, so a
        // second tap after dismissal does nothing.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();

                }
            }
        };
        close.setOnClickListener(dismissListener);
        closeB2.setOnClickListener(dismissListener);
        // Hidden in every case, so the detail dialog is read-only.
        delete_case.setVisibility(View.GONE);
        court_name.setText(activityDetails.getCourtName());
        if (updateDialog != null) {


            // The dialog appears at this point, while the names request started by
            // populateWitnessLists may still be in flight. Its rows are added to the visible
            // dialog when the reply arrives.
            updateDialog.show();

        }

        // lp still holds the attributes copied before show(), and they are reapplied to the window
        // now that it is displayed.
        window.setAttributes(lp);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // registers this fragment with the host activity
            ((DateWiseDUTREntryListActivity) activity).setActivityValueSender(this);
        } catch (ClassCastException e) {
            // host is not a DateWiseDUTREntryListActivity
        }

    }
    /**
     * Sends srnum and activityType to the names endpoint and, per type, adds one inflated row per
     * name to the given containers, toggling their parent layouts. The containers come from the
     * dialog currently being built, so the rows land in that dialog even if another one is opened
     * before the reply arrives.
     */
    private void populateWitnessLists(LinearLayout parent_list_lyt_fnlargs,
                                      LinearLayout dynamic_lyt_list_witness_examined_fa,
                                      LinearLayout dynamic_lyt_list_def_witness_fa, int sr_no,
                                      int activity_type,
                                      LinearLayout dynamic_accused_list_bailopp,
                                      LinearLayout parent_list_lyt_bailopp,
                                      LinearLayout dynamic_lyt_list_witness,
                                      LinearLayout parent_list_lyt_witness,
                                      LinearLayout dynamic_lyt_list_witness_examined,
                                      LinearLayout dynamic_lyt_list_witness_not_examined) {
        // Only two keys are sent, and both values are converted to strings. For example, srNo 12
        // and type 1 give "12" and "1".
        Map<String, String> params = new HashMap<>();
        params.put("srnum", String.valueOf(sr_no));
        params.put("activityType", String.valueOf(activity_type));
        String requestOb;
        try {
            //serialize the params and encrypt them
            requestOb = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            // The null is passed on through finalRequestOb to getBody, just as in
            // loadActivityList.
            requestOb = null;
        }

        // This shares the fragment's request queue with the list request.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, parent_list_lyt_fnlargs.getContext());
        // Copied so the anonymous request subclass below can read it in getBody.
        String finalRequestOb = requestOb;
        // The reply handler reaches the dialog's views through the captured parameters rather than
        // fields. The fragment keeps no reference to these containers.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.LIST_OF_NAMES_DUTR
                ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        parseActivityResponse(response);

                    }

                    public void parseActivityResponse(final String response) {
                        String data =null;
                        try {
                            try {
                                // Decryption uses the same getEkAPI key as the request body.
                                data = CryptoUtil.decrypt(response,
                                        AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException | IOException ex) {
                                // A decryption failure returns silently. The dialog stays open
                                // with the list parents at their layout visibility and no rows.
                                return;
                            }

                            // Unlike the list reply, no "status" field is checked. The switch
                            // reads its arrays straight from the top-level object.
                            JSONObject jsonObj = new JSONObject(data);

                            // Branches on the activity_type argument, not on the record's type, so
                            // the branch taken is whatever the caller passed.
                            switch (activity_type) {
                                case 1:

                                    // Before filling the accused list, the witness and
                                    // final-arguments parents are hidden.
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);

                                    DUTRNameList bailOpservedname = null;
                                    List<DUTRNameList> listBailOpserved = new ArrayList<>();
                                    // Without an "AN" key, getJSONArray throws JSONException and
                                    // the outer catch ends parsing with no rows added.
                                    JSONArray jsonArrayAccusedNames = jsonObj.getJSONArray("AN");
                                    for (int i = 0; i < jsonArrayAccusedNames.length(); i++) {
                                        // Each element is mapped by Gson onto DUTRNameList, and
                                        // its getName value becomes the row text.
                                        bailOpservedname = new GsonBuilder().create().fromJson(jsonArrayAccusedNames.get(i).toString(),
                                                DUTRNameList.class);

                                        listBailOpserved.add(bailOpservedname);

                                        // The row is inflated with no parent, and addView below
                                        // places it at the end of the container.
                                        View mContentView = View.inflate(dynamic_accused_list_bailopp.getContext(),
                                                LayoutRes.name_item_dutr_list, null);
                                        TextView sr_no = mContentView.findViewById(ViewIds.sr_num);
                                        TextView details = mContentView.findViewById(ViewIds.name);
                                        // Rows are numbered from 1 by position. For example, three
                                        // names show "1", "2" and "3".
                                        sr_no.setText(String.valueOf(i+1));
                                        details.setText(listBailOpserved.get(i).getName());
                                        dynamic_accused_list_bailopp.addView(mContentView);
                                        // This check runs inside the loop, after an add, so the
                                        // size is always at least 1 here and the parent is shown.
                                        // With an empty "AN" array the loop never runs and the
                                        // parent keeps its layout visibility.
                                        if(listBailOpserved.size()>0){
                                            parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                        }else{
                                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                                        }
                                    }

                                    break;
                                case 3:

                                    // In case 3, the bail-opposed and final-arguments parents are
                                    // hidden. The witness parent is decided by the three keys that
                                    // follow.
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);

                                    List<DUTRNameList> listWitnessExamined = new ArrayList<>();
                                    DUTRNameList witness_name ;
// The three witness keys are each optional. A missing key skips that block and leaves its
// container empty.
if(jsonObj.has("wen")){
                                    JSONArray jsonArrayWitnessName= jsonObj.getJSONArray("wen");
                                    for (int i = 0; i < jsonArrayWitnessName.length(); i++) {
                                        // Each element must be an object with a "name" string.
                                        // Otherwise JSONException jumps to the outer catch,
                                        // keeping rows already added and skipping every later key.
                                        JSONObject jsonObjectt = jsonArrayWitnessName.getJSONObject(i);
                                        String name = jsonObjectt.getString("name");
                                        witness_name = new DUTRNameList();
                                        witness_name.setName(name);

                                        listWitnessExamined.add(witness_name);

                                        // Witness rows are inflated with the fragment's activity
                                        // as context and use the witness-name item layout, which
                                        // has no serial number.
                                        View mContentView = View.inflate(getActivity(),
                                                LayoutRes.witness_name_dutr_list_item, null);

                                        TextView details = mContentView.findViewById(ViewIds.witness_name);

                                        details.setText(listWitnessExamined.get(i).getName());

                                        dynamic_lyt_list_witness.addView(mContentView);
                                    }
                                    // All three type-3 lists share one parent. A key with names
                                    // shows it; an empty key hides it only when the lists before
                                    // it got no rows either. For example, "wen" with two names
                                    // followed by an empty "wnen" leaves the parent shown.
                                    if(listWitnessExamined.size()>0){
                                        parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                    }else{
                                        parent_list_lyt_witness.setVisibility(View.GONE);
                                    }

                                    }
// "wn" names go into the examined container. The child counts of the earlier containers decide
// whether an empty "wn" may hide the shared parent.
if(jsonObj.has("wn")){
                                    List<DUTRNameList> listWitnessAppeared = new ArrayList<>();
                                    JSONArray jsonArrayWitnessNameAppeared= jsonObj.getJSONArray("wn");
                                    for (int i = 0; i < jsonArrayWitnessNameAppeared.length(); i++) {
                                        JSONObject jsonObjectt = jsonArrayWitnessNameAppeared.getJSONObject(i);
                                        String name = jsonObjectt.getString("name");
                                        witness_name = new DUTRNameList();
                                        witness_name.setName(name);

                                        listWitnessAppeared.add(witness_name);

                                        View mContentView = View.inflate(getActivity(),
                                                LayoutRes.witness_name_dutr_list_item, null);

                                        TextView details = mContentView.findViewById(ViewIds.witness_name);

                                        details.setText(listWitnessAppeared.get(i).getName());

                                        dynamic_lyt_list_witness_examined.addView(mContentView);
                                    }
                                    // Hides the parent only if "wen" added no rows either.
                                    if(listWitnessAppeared.size()>0){
                                        parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                    }else if(dynamic_lyt_list_witness.getChildCount()==0){
                                        parent_list_lyt_witness.setVisibility(View.GONE);
                                    }
                                    }
// For example, with "wen" absent, an empty "wn" and one "wnen" name, the parent is hidden by the
// "wn" block and then shown again here.
if(jsonObj.has("wnen")){
                                    List<DUTRNameList> listWitnessNotExamined = new ArrayList<>();
                                    JSONArray jsonArrayWitnessNAmeNotExamined = jsonObj.getJSONArray("wnen");
                                    for (int i = 0; i < jsonArrayWitnessNAmeNotExamined.length(); i++) {
                                        JSONObject jsonObjectt = jsonArrayWitnessNAmeNotExamined.getJSONObject(i);
                                        String name = jsonObjectt.getString("name");
                                        witness_name = new DUTRNameList();
                                        witness_name.setName(name);

                                        listWitnessNotExamined.add(witness_name);

                                        View mContentView = View.inflate(getActivity(),
                                                LayoutRes.witness_name_dutr_list_item, null);

                                        TextView details = mContentView.findViewById(ViewIds.witness_name);

                                        details.setText(listWitnessNotExamined.get(i).getName());

                                        dynamic_lyt_list_witness_not_examined.addView(mContentView);
                                    }
                                    // Hides the shared parent only if "wen" and "wn" added no
                                    // rows either.
                                    if(listWitnessNotExamined.size()>0){
                                        parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                    }else if(dynamic_lyt_list_witness.getChildCount()==0
                                            && dynamic_lyt_list_witness_examined.getChildCount()==0){
                                        parent_list_lyt_witness.setVisibility(View.GONE);
                                    }
                                    }

                                    break;
                                case 4:

                                    // In case 4, the bail-opposed and witness parents are hidden.
                                    // The final-arguments parent depends on "WNE" and "DWN".
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                    parent_list_lyt_witness.setVisibility(View.GONE);

                                    List<DUTRNameList> listWitnessExamined_fa = new ArrayList<>();
                                    DUTRNameList witness_name_fa ;
// If "WNE" is missing, listWitnessExamined_fa stays empty, so the "DWN" check alone decides the
// parent's visibility.
if(jsonObj.has("WNE")){

                                    JSONArray jsonArrayWitnessName_fa= jsonObj.getJSONArray("WNE");
                                    for (int i = 0; i < jsonArrayWitnessName_fa.length(); i++) {
                                        JSONObject jsonObjectt = jsonArrayWitnessName_fa.getJSONObject(i);
                                        String name = jsonObjectt.getString("name");
                                        witness_name_fa = new DUTRNameList();
                                        witness_name_fa.setName(name);

                                        listWitnessExamined_fa.add(witness_name_fa);

                                        View mContentView = View.inflate(getActivity(),
                                                LayoutRes.witness_name_dutr_list_item, null);

                                        TextView details = mContentView.findViewById(ViewIds.witness_name);

                                        details.setText(listWitnessExamined_fa.get(i).getName());

                                        dynamic_lyt_list_witness_examined_fa.addView(mContentView);
                                    }
                                    // "WNE" and "DWN" share the final-arguments parent. The "DWN"
                                    // check also counts the "WNE" names, so an empty "DWN" keeps it.
                                    if(listWitnessExamined_fa.size()>0){
                                        parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                    }else{
                                        parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                    }
                                    }
// For example, with "WNE" absent and two "DWN" names, two defence rows are added and the parent is
// shown.
if(jsonObj.has("DWN")){
                                    List<DUTRNameList> listWitnessAppeared_fa = new ArrayList<>();
                                    JSONArray jsonArrayWitnessNameAppeared_fa = jsonObj.getJSONArray("DWN");
                                    for (int i = 0; i < jsonArrayWitnessNameAppeared_fa.length(); i++) {
                                        JSONObject jsonObjectt = jsonArrayWitnessNameAppeared_fa.getJSONObject(i);
                                        String name = jsonObjectt.getString("name");
                                        witness_name_fa = new DUTRNameList();
                                        witness_name_fa.setName(name);

                                        listWitnessAppeared_fa.add(witness_name_fa);

                                        View mContentView = View.inflate(getActivity(),
                                                LayoutRes.witness_name_dutr_list_item, null);

                                        TextView details = mContentView.findViewById(ViewIds.witness_name);

                                        details.setText(listWitnessAppeared_fa.get(i).getName());

                                        dynamic_lyt_list_def_witness_fa.addView(mContentView);
                                    }
                                    // Using the size of listWitnessExamined_fa means an empty or
                                    // missing "DWN" hides the parent only when "WNE" also gave no
                                    // names.
                                    if(listWitnessAppeared_fa.size()>0 || listWitnessExamined_fa.size()>0){
                                        parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                    }else{
                                        parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                    }

                                }

                                    break;
                                case 5:

                                    // Case 5 reads the same "AN" array and adds rows to the same
                                    // accused container and parent as case 1, after hiding the
                                    // other two parents.
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                    parent_list_lyt_witness.setVisibility(View.GONE);

                                    DUTRNameList details_judgedlt = null;
                                    List<DUTRNameList> judgedlt = new ArrayList<>();
                                    // As in case 1, a missing "AN" key throws and no rows are
                                    // added.
                                    JSONArray jsonArrayjudgedlt = jsonObj.getJSONArray("AN");
                                    for (int i = 0; i < jsonArrayjudgedlt.length(); i++) {
                                        details_judgedlt = new GsonBuilder().create().fromJson(jsonArrayjudgedlt.get(i).toString(),
                                                DUTRNameList.class);

                                        judgedlt.add(details_judgedlt);

                                        View mContentView = View.inflate(dynamic_accused_list_bailopp.getContext(),
                                                LayoutRes.name_item_dutr_list, null);
                                        TextView sr_no = mContentView.findViewById(ViewIds.sr_num);
                                        TextView details = mContentView.findViewById(ViewIds.name);
                                        sr_no.setText(String.valueOf(i+1));
                                        details.setText(judgedlt.get(i).getName());
                                        dynamic_accused_list_bailopp.addView(mContentView);
                                        if(judgedlt.size()>0){
                                            parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                        }else{
                                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                                        }
                                    }

                                    break;
                                case 6:
                                    //adjournment
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                    parent_list_lyt_witness.setVisibility(View.GONE);

                                    break;
                                case 7:
                                    //legal opposed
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
                                // Any other type changes nothing, and the parents keep their
                                // layout visibility.
                                default:

                                    break;
                            }


                        } catch (JSONException e) {

                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On error, no dialog view is changed. Only responses that carry an HTTP
                        // response are passed to AuthSessionHandler, and its exceptions are
                        // ignored.
                        AuthSessionHandler authSession = new AuthSessionHandler();
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {

                            try {
                                authSession.handleErrorResponse(networkResponse, true, getContext());
                            } catch (Exception ex) {

                            }

                        }



                    }
                }) {

            @Override
            public byte[] getBody() {

                // The body is built the same way as in loadActivityList: the encrypted string as
                // UTF-8 bytes, or an empty array if the encoding throws.
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return bytes;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                // The headers repeat loadActivityList's, including the decrypted stored value
                // under the getHdrKey() name, which is left out if decryption throws.
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType() + CryptoUtil.decrypt(
                                    sharedPreferences.getString(AController.getInstance().getAT(),
                                            null),
                                    AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };
        // The retry policy is built by the same VolleyHelper call as the list request, and the
        // request is queued on the fragment's shared queue.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        requestQueue.add(stringRequest);


    }
}
