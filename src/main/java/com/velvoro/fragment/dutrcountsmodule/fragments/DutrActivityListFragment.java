/*
 * Loads a list of activity entries for a date range from the server and shows them in a ListView,
 * then opens a full-screen read-only dialog with one entry's details when its name is tapped. The
 * list load starts either on the first visibility hint that arrives while visible or when the host
 * activity calls reloadActivityList after onAttach has registered this fragment. Both requests
 * follow the same steps: put the parameters in a map, encrypt them as the POST body, add an auth
 * header built from a stored session value, and decrypt the reply before parsing its JSON. The
 * dialog sends a second request for name lists and appends rows to the dialog's sections when the
 * reply arrives. onCreateView must run before any load, because it sets the preferences and the
 * views that the load and its callbacks use.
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
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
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
 * Receives three kinds of tap from ActivityDetailsAdapter, and through
 * DateWiseDUTREntryListActivity.ActivityValueSender lets the host activity ask for the list to be
 * reloaded with new dates.
 */
public class DutrActivityListFragment extends Fragment implements
        ActivityDetailsAdapter.ActivityClickListener,
        ActivityDetailsAdapter.NameClickListener,
        ActivityDetailsAdapter.RemarksClickListener,
        DateWiseDUTREntryListActivity.ActivityValueSender {

    /**
     * Supplies the "userId" sent with the list request and the stored session value that both
     * requests decrypt into their auth header.
     */
    private SharedPreferences sharedPreferences;
    private ListView list_view;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    /**
     * Holds the dialog most recently built by showDetailsDialog. Each call replaces it, and the
     * close listener reads this field, so a close tap always acts on the newest dialog.
     */
    private Dialog updateDialog;
    /**
     * Shown and hidden together with progressBar as the second part of the loading indicator.
     */
    private ImageView text_progress;


    private int activityType = 0;
    /**
     * Guards the first-load path in setUserVisibleHint. Nothing in this class ever sets it back to false.
     */
    private boolean isLoaded = false;

    /**
     * The date range comes from the bundle returned by getArguments(). Both values stay null when there is no
     * bundle, and they are then sent as null request values.
     */
    private String fromDate = null;
    private String toDate = null;

    private Toolbar toolbar;
    public DutrActivityListFragment() {}

    /**
     * Replaced with a new list each time a list response arrives, so a reload never adds to the
     * rows of an earlier response. It is the list handed to the adapter.
     */
    private List<ActivityDetails> activityDetailsListCommon;
    private Animation animShow, animHide;
    /**
     * Keeps the last value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                LayoutRes.fragment_dutrall_counts_date_wise, container, false);
        // sharedPreferences is assigned only here, and the load path in setUserVisibleHint checks it for null. A
        // visibility hint that arrives before this runs therefore queues no request.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        // The views found here are used by loadActivityList and its callbacks, so a load that runs
        // before onCreateView would reach progressBar while it is still null.
        list_view = (ListView) rootView.findViewById(ViewIds.list_view);

        no_recrds_fnd = (TextView) rootView.findViewById(ViewIds.no_recrds_fnd);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressBar);
        text_progress = (ImageView)rootView.findViewById(ViewIds.text_progress);

        // The date range is read only once, when the view is created. Later reloads pass their own
        // dates and do not change these fields.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // The list is loaded only once, on the first hint that arrives while visible
        if (isVisibleToUser && !isLoaded) {

            if (sharedPreferences != null) {
                // A Handler built with no arguments is bound to the current thread's Looper.
                // Posting to it runs the load after setUserVisibleHint has returned instead of
                // inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity type is always "4" here. A missing "userId" preference is
                        // sent as null.
                        loadActivityList(sharedPreferences.getString("userId", null), fromDate, toDate, "4");
                    }
                });
                // isLoaded is set only when a load was queued, so a hint that comes while
                // sharedPreferences is still null does not stop a later one.
                isLoaded = true;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the loading state, then queues one encrypted POST whose reply sets the adapter or the
     * empty-state view. The fragment is passed as the click listener of every adapter it builds.
     * The activityType string must be a decimal integer, because the response handler parses it
     * with Integer.parseInt.
     */
    private void loadActivityList(String userId, String fromDate, String toDate, String activityType) {

        // The list is hidden while the spinner and progress image show. Both callbacks below undo
        // this state.
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);

        // HashMap accepts null values, so a null userId or date is still stored under its key
        // before the map goes to CryptoUtil.toJson.
        Map<String, String> postParam = new HashMap<>();
        postParam.put("userId", userId);
        postParam.put("fromDate", fromDate);
        postParam.put("toDate", toDate);
        postParam.put("activityType", activityType);

        // The map is turned into JSON and encrypted with the key from getEkAPI. If either step
        // throws, the exception is swallowed and encryptedRequest keeps its null value.
        String encryptedRequest = null;
        try {
            String enckey = AController.getInstance().getEkAPI();
            String arrayListStr = CryptoUtil.toJson(postParam);
            encryptedRequest = CryptoUtil.encrypt(arrayListStr, enckey);
        } catch (Exception e) {
        }

        // The fragment's single request queue is reused on every call.
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        // An anonymous class can capture only effectively final locals. encryptedRequest is
        // assigned inside the try, so getBody reads this final copy instead.
        final String finalRequestOb = encryptedRequest;

        // Volley delivers both the success and error callbacks on the main thread, so they can
        // change the views directly.
        StringRequest sr_new = new StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_LIST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // The loading indicator is hidden as soon as any reply arrives, before the reply
                // is decrypted or checked.
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);

                activityDetailsListCommon = new ArrayList<>();
                String responseDecode = null;

                try {
                    // The reply body is decrypted with the same getEkAPI key used for the request.
                    // If decryption throws, responseDecode stays null and the handler falls
                    // through to the empty-state branch.
                    responseDecode = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException ignored) {
                } catch (IOException e) {
                }

                JSONObject jsonObject = null;
                // Text that is not valid JSON leaves jsonObject null, which also leads to the
                // empty-state branch.
                if (responseDecode != null) {
                    try {
                        jsonObject = new JSONObject(responseDecode);
                    } catch (JSONException ignored) {

                    }
                }
                try {
                    // getString throws JSONException when there is no "status" key. The catch at
                    // the end then skips both branches, so the list stays visible from the step
                    // above and no_recrds_fnd keeps its previous state.
                    if (jsonObject != null && jsonObject.getString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        list_view.setVisibility(View.VISIBLE);
                        for (int n = 0; n < jsonArray.length(); n++) {
                            // Each element of "data" is turned back into a JSON string and mapped
                            // onto ActivityDetails by field name. For example, three objects under
                            // "data" give three list entries in the same order.
                            Gson gson = new GsonBuilder().create();
                            ActivityDetails activityDetails = gson.fromJson(jsonArray.get(n).toString(), ActivityDetails.class);
                            activityDetailsListCommon.add(activityDetails);
                        }
                        // An empty "data" array, as well as a status other than "success", shows
                        // the no-records text instead of the list.
                        if (activityDetailsListCommon != null && activityDetailsListCommon.size() > 0) {
                            // The activity type string is passed to the adapter as a number, so
                            // "4" becomes 4. The false argument is passed through to the adapter
                            // unchanged.
                            ActivityDetailsAdapter activityDetailsAdapter = new ActivityDetailsAdapter(activityDetailsListCommon, getActivity(), false, Integer.parseInt(activityType));
                            // The fragment is registered for the adapter's edit, name and remarks
                            // taps, so onEditClick and onNameClick below receive them.
                            activityDetailsAdapter.setOnClickListener2(DutrActivityListFragment.this);
                            activityDetailsAdapter.setClickForName(DutrActivityListFragment.this);
                            activityDetailsAdapter.setClickForRemarks(DutrActivityListFragment.this);
                            list_view.setAdapter(activityDetailsAdapter);
                            list_view.setVisibility(View.VISIBLE);
                            no_recrds_fnd.setVisibility(View.GONE);
                        } else {
                            list_view.setVisibility(View.GONE);
                            no_recrds_fnd.setVisibility(View.VISIBLE);
                        }
                    } else {
                        list_view.setVisibility(View.GONE);
                        no_recrds_fnd.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ignored) {}
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On any failure the spinner and progress image are hidden and the empty-state
                // view is shown. Only HTTP responses are passed to the session handler.
                list_view.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);

                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                // networkResponse is null when the request failed with no HTTP reply, for example
                // on a timeout or with no connection. In that case only the views are reset.
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        // The true flag and the context are passed to the session handler as they
                        // are. Any exception it throws is swallowed so the callback always
                        // returns.
                        sessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception ignored) { }
                }
            }
        }) {

            @Override
            public String getBodyContentType() {
                // The body is the encrypted string, yet it is labelled as JSON, matching the
                // Content-Type header added in getHeaders.
                return "application/json";

            }

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    // UTF-8 is a charset that every Java platform must support, so the empty-array
                    // fallback is not reached through UnsupportedEncodingException.
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() {

                // Content-Type is added first, so it is still sent when building the auth header
                // fails.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The stored session value is kept under the key that getAT returns and is
                    // decrypted with getEk, not the getEkAPI key used for bodies. The header name
                    // and its prefix both come from AController. For example, a prefix of "P " and
                    // a session of "abc" give the value "P abc".
                    String encodedSessionId = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    String sessionId = CryptoUtil.decrypt(encodedSessionId, AController.getInstance().getEk());
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() +sessionId);
                } catch (Exception ex) {
                }
                return headers;
            }
        };
        // The retry policy that VolleyHelper builds for this request is set before the request is
        // queued, so it applies from the first attempt.
        sr_new.setRetryPolicy(VolleyHelper.applyRetryPolicy(sr_new));
        queue.add(sr_new);
    }


    @Override
    public void onEditClick(ActivityDetails activityDetails) {
    }

    /**
     * Opens the detail dialog in read-only form. The srNo argument is not used.
     */
    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {

        // Passes false for the local flag, which showDetailsDialog does not read.
        showDetailsDialog(getActivity(), activityDetails, false);

    }

    /**
     * Builds a new non-cancelable, untitled, full-screen dialog for one entry. It fills the text
     * fields from the entry, shows only the section that matches the entry's activity type, and
     * starts loadNameLists to fill the name rows later. The close icon and the close text are the
     * only views given a dismiss listener. The entry's srNo and activityType must be decimal
     * integers, because Integer.parseInt throws NumberFormatException otherwise.
     */
    public void showDetailsDialog(
            Activity activity,
            ActivityDetails activityDetail,
            boolean local) {

        // The dialog is built fresh on each call, so the layouts that loadNameLists appends rows
        // to start empty and need no clearing.
        updateDialog = new Dialog(activity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = updateDialog.getWindow();
        // lp starts as a copy of the window's current attributes and is written back later, so
        // fields the code does not change keep their values.
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // requestWindowFeature has to be called before setContentView. Android rejects it once
        // content has been added.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        // With setCancelable(false), neither the back key nor a touch outside dismisses the
        // dialog. Only the listener attached near the end closes it.
        updateDialog.setCancelable(false);

        updateDialog.setContentView(LayoutRes.dialog_dutr_update);
        // A transparent window background lets the layout's own background show at full-screen
        // size.
        updateDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        ImageView closeCase = (ImageView) updateDialog.findViewById(ViewIds.close);
        Button closeButtomregister = (Button) updateDialog.findViewById(ViewIds.close_bottom);
        // The register button is hidden and the plain close text is shown instead, so the dialog
        // offers no register action.
        closeButtomregister.setVisibility(View.GONE);
        TextView closeBottomWRegister = (TextView) updateDialog.findViewById(ViewIds.close_bottom_without_register);
        closeBottomWRegister.setVisibility(View.VISIBLE);

        // There is one section per activity type. The switch below keeps one of them visible and
        // hides the rest.
        LinearLayout bailOpposLyt = (LinearLayout) updateDialog.findViewById(ViewIds.bailopposed_lyt_display);
        LinearLayout chargedFramedLyt = (LinearLayout) updateDialog.findViewById(ViewIds.charged_framed_lyt_display);
        LinearLayout chShtWnessExmndLyt = (LinearLayout) updateDialog.findViewById(ViewIds.chargesheet_witness_lyt_display);
        LinearLayout finalArgsLyt = (LinearLayout) updateDialog.findViewById(ViewIds.final_args_lyt_display);
        LinearLayout judgementDelivLyt = (LinearLayout) updateDialog.findViewById(ViewIds.judgement_delivr_lyt_display);
        LinearLayout appAdjLyt = (LinearLayout) updateDialog.findViewById(ViewIds.adjournment_lyt_display);
        LinearLayout legalOppLyt = (LinearLayout) updateDialog.findViewById(ViewIds.legl_opp_lyt_display);

        // These containers receive the rows that loadNameLists inflates when its reply arrives.
        // The parent layouts beside them are shown or hidden as a whole.
        LinearLayout dynamicBailOppList = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_accused_list_bailopp);
        LinearLayout listLytWitness = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness);
        LinearLayout parentLayoutListingBailOpp = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_bailopp);
        LinearLayout parentListLytWitness = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_witness);
        LinearLayout listLytWitnessExm = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined);
        LinearLayout listLytWitnessNotExm = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_not_examined);
        LinearLayout parentListFnlArgs = (LinearLayout) updateDialog.findViewById(ViewIds.parent_list_lyt_fnlargs);
        LinearLayout listLytWitnessFa = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_witness_examined_fa);
        LinearLayout listLytWitnessDwn = (LinearLayout) updateDialog.findViewById(ViewIds.dynamic_lyt_list_def_witness_fa);

        ImageView editCaseEntry = (ImageView) updateDialog.findViewById(ViewIds.edit_case);
        Button delete_case = (Button) updateDialog.findViewById(ViewIds.delete_case);

        TextView court_name = (TextView) updateDialog.findViewById(ViewIds.court_name);
        court_name.setText(activityDetail.getCourtName());
        TextView no_of_accused_bail_opp_name = (TextView) updateDialog.findViewById(ViewIds.no_of_accused_bail_opp);
        // The accused count fills two fields, here and in the judgement section. Only the section
        // for the entry's type is visible, so one of them is shown.
        no_of_accused_bail_opp_name.setText(activityDetail.getNumberofAccused());

        TextView witness_exm_chrg_sheed_nme = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness);
        // getWitnessExamined fills both this field and the final-arguments field below.
        witness_exm_chrg_sheed_nme.setText(activityDetail.getWitnessExamined());
        TextView witness_exam_chrgesheeet_wtness_examined = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_examined);
        witness_exam_chrgesheeet_wtness_examined.setText(activityDetail.getAdditionalWitnessExamined());
        TextView witness_exam_chrgesheeet_wtness_not_apprd = (TextView) updateDialog.findViewById(ViewIds.witness_exam_chrgesheeet_wtness_not_apprd);
        witness_exam_chrgesheeet_wtness_not_apprd.setText(activityDetail.getWitnessNotExamined());

        TextView chsheet_witness_exammnd = (TextView) updateDialog.findViewById(ViewIds.chsheet_witness_exammnd);
        chsheet_witness_exammnd.setText(activityDetail.getWitnessAppeared());

        TextView final_args_witness_exammnd = (TextView) updateDialog.findViewById(ViewIds.final_args_witness_exammnd);
        final_args_witness_exammnd.setText(activityDetail.getWitnessExamined());

        TextView final_args_def_witness_exammnd = (TextView) updateDialog.findViewById(ViewIds.final_args_def_witness_exammnd);
        final_args_def_witness_exammnd.setText(activityDetail.getWitnessDefExamined());

        TextView judgement_delivrd_type_of_judgement = (TextView) updateDialog.findViewById(ViewIds.judgement_delivrd_type_of_judgement);
        judgement_delivrd_type_of_judgement.setText(activityDetail.getJudgementType());
        TextView judgement_delivrd_accused = (TextView) updateDialog.findViewById(ViewIds.judgement_delivrd_accused);
        judgement_delivrd_accused.setText(activityDetail.getNumberofAccused());

        TextView app_for_adjmnt_adj_req_date = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_adj_req_date);
        app_for_adjmnt_adj_req_date.setText(activityDetail.getAdjournmentReqDate());

        TextView app_for_adjmnt_next_hrng_date = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_next_hrng_date);
        app_for_adjmnt_next_hrng_date.setText(activityDetail.getNextHearingDate());

        TextView app_for_adjmnt_reason_for_adj = (TextView) updateDialog.findViewById(ViewIds.app_for_adjmnt_reason_for_adj);
        app_for_adjmnt_reason_for_adj.setText(activityDetail.getReason());

        TextView legal_opp_witness_name = (TextView) updateDialog.findViewById(ViewIds.legal_opp_witness_name);
        TextView legal_opp_accused_name = (TextView) updateDialog.findViewById(ViewIds.legal_opp_accused_name);
        TextView legal_opp_grounds = (TextView) updateDialog.findViewById(ViewIds.legal_opp_grounds);

        legal_opp_witness_name.setText(activityDetail.getWitnessName());
        legal_opp_accused_name.setText(activityDetail.getAccussedName());
        legal_opp_grounds.setText(activityDetail.getGrounds());

        TextView cnr_case_ref = (TextView) updateDialog.findViewById(ViewIds.cnr_case_ref);
        cnr_case_ref.setText(activityDetail.getCnrNum());
        TextView fir_no_yr = (TextView) updateDialog.findViewById(ViewIds.fir_no_yr);
        // The number and year are joined with a slash, so "45" and "21" show as "45/21". A null
        // getter result is concatenated as the text "null".
        fir_no_yr.setText(activityDetail.getFirNo() + "/" + activityDetail.getFiryear1());

        // The name lists are always requested with type 4, whatever the entry's own activity type
        // is. The reply arrives after the dialog is shown and adds rows then.
        loadNameLists(parentListFnlArgs, listLytWitnessFa, listLytWitnessDwn, Integer.parseInt(activityDetail.getSrNo()),
                4,  dynamicBailOppList,parentLayoutListingBailOpp, listLytWitness, parentListLytWitness, listLytWitnessExm,
                listLytWitnessNotExm);

        TextView eproc_id = (TextView) updateDialog.findViewById(ViewIds.eproc_id);
        eproc_id.setText(activityDetail.getEprocid());

        TextView remarks_static = (TextView) updateDialog.findViewById(ViewIds.remarks_static);
        remarks_static.setVisibility(View.VISIBLE);


        TextView act_date = (TextView) updateDialog.findViewById(ViewIds.act_date);
        act_date.setText(activityDetail.getActivityDate());
        TextView court_fir_num = (TextView) updateDialog.findViewById(ViewIds.court_fir_num_yr);
        court_fir_num.setText(activityDetail.getCourtfirno());
        TextView court_ps_yr = (TextView) updateDialog.findViewById(ViewIds.court_police_station);
        court_ps_yr.setText(activityDetail.getCourtps());
        TextView act_sec = (TextView) updateDialog.findViewById(ViewIds.act_sec);
        act_sec.setText(activityDetail.getActSection());
        TextView remarks = (TextView) updateDialog.findViewById(ViewIds.remarks);
        remarks.setText(activityDetail.getRemarks());

        TextView court_ps = (TextView) updateDialog.findViewById(ViewIds.court_ps);
        court_ps.setText(activityDetail.getPsName());
        TextView court_fir = (TextView) updateDialog.findViewById(ViewIds.court_fir);
        court_fir.setText(activityDetail.getCourtCaseNo());
        TextView police_station = (TextView) updateDialog.findViewById(ViewIds.police_station);
        police_station.setText(activityDetail.getPsName());

        TextView chrged_framed_accused_charged_framed = (TextView) updateDialog.findViewById(ViewIds.chrged_framed_accused_charged_framed);
        chrged_framed_accused_charged_framed.setText(activityDetail.getNoOfaAccusedChargeFrame());
        TextView chrged_framed_accused_discharged = (TextView) updateDialog.findViewById(ViewIds.chrged_framed_accused_discharged);
        chrged_framed_accused_discharged.setText(activityDetail.getNoOfAccusedDisCharge());


        // Each case from 1 to 9 shows exactly one section and hides the other six. Types 7, 8 and
        // 9 all show the legal-opposition section. A type outside 1 to 9 matches no case and
        // leaves every section as the layout defines it.
        switch (Integer.parseInt(activityDetail.getActivityType())) {
            case 1:
                bailOpposLyt.setVisibility(View.VISIBLE);
                chargedFramedLyt.setVisibility(View.GONE);
                chShtWnessExmndLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.GONE);
                legalOppLyt.setVisibility(View.GONE);
                break;
            case 2:
                chargedFramedLyt.setVisibility(View.VISIBLE);
                chShtWnessExmndLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.GONE);
                legalOppLyt.setVisibility(View.GONE);
                bailOpposLyt.setVisibility(View.GONE);
                break;
            case 3:
                chargedFramedLyt.setVisibility(View.GONE);
                chShtWnessExmndLyt.setVisibility(View.VISIBLE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.GONE);
                legalOppLyt.setVisibility(View.GONE);
                bailOpposLyt.setVisibility(View.GONE);
                break;
            case 4:
                chargedFramedLyt.setVisibility(View.GONE);
                chShtWnessExmndLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.VISIBLE);
                judgementDelivLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.GONE);
                legalOppLyt.setVisibility(View.GONE);
                bailOpposLyt.setVisibility(View.GONE);
                break;
            case 5:
                chargedFramedLyt.setVisibility(View.GONE);
                chShtWnessExmndLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.GONE);
                judgementDelivLyt.setVisibility(View.VISIBLE);
                legalOppLyt.setVisibility(View.GONE);
                bailOpposLyt.setVisibility(View.GONE);
                break;

            case 6:
                chargedFramedLyt.setVisibility(View.GONE);
                chShtWnessExmndLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.VISIBLE);
                legalOppLyt.setVisibility(View.GONE);
                bailOpposLyt.setVisibility(View.GONE);
                break;
            case 7:
                chargedFramedLyt.setVisibility(View.GONE);
                chShtWnessExmndLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.GONE);
                legalOppLyt.setVisibility(View.VISIBLE);
                bailOpposLyt.setVisibility(View.GONE);
                legalOppLyt.setVisibility(View.VISIBLE);
                break;
            case 8:
                chargedFramedLyt.setVisibility(View.GONE);
                chShtWnessExmndLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.GONE);
                legalOppLyt.setVisibility(View.VISIBLE);
                bailOpposLyt.setVisibility(View.GONE);
                break;
            case 9:
                chargedFramedLyt.setVisibility(View.GONE);
                chShtWnessExmndLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivLyt.setVisibility(View.GONE);
                appAdjLyt.setVisibility(View.GONE);
                legalOppLyt.setVisibility(View.VISIBLE);
                bailOpposLyt.setVisibility(View.GONE);
                break;
        }

        // One listener serves both close controls. The isShowing check makes a second tap after
        // dismissal do nothing.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        };

        closeCase.setOnClickListener(onClickListener);
        closeBottomWRegister.setOnClickListener(onClickListener);
        // The delete button is hidden, which keeps the dialog read-only.
        delete_case.setVisibility(View.GONE);
        court_name.setText(activityDetail.getCourtName());


        if (updateDialog != null) {
            updateDialog.show();
        }

        // The copied attributes are applied again after show(), when the window has been laid out.
        window.setAttributes(lp);
    }

    /**
     * Sends one encrypted POST with the case serial number and activity type, then inflates a row
     * for each name in the reply into the given containers. It also sets which parent layouts are
     * visible. In this class it is called only from showDetailsDialog, always with activityType 4.
     * An activity type from 1 to 9 picks which JSON keys are read.
     */
    private void loadNameLists(
            LinearLayout parentListFnlArgs,
            LinearLayout listLytWitnessFa,
            LinearLayout listLytWitnessDwn,
            int case_sr_num,
            int activityType,
            LinearLayout dynamicBailOppList,
            LinearLayout parentLayoutListingBailOpp,
            LinearLayout listLytWitness,
            LinearLayout parentListLytWitness,
            LinearLayout listLytWitnessExm,
            LinearLayout listLytWitnessNotExm) {

        // Both values are sent as decimal strings, for example serial 17 and type 4 as "17" and
        // "4".
        Map<String, String> postParam = new HashMap<>();
        postParam.put("srnum", String.valueOf(case_sr_num));
        postParam.put("activityType", String.valueOf(activityType));

        String encryptedRequest = null;
        try {
            String enckey = AController.getInstance().getEkAPI();
            String arrayListStr = CryptoUtil.toJson(postParam);
            encryptedRequest = CryptoUtil.encrypt(arrayListStr, enckey);
        } catch (Exception e) {}

        // Shares the fragment's request queue with loadActivityList.
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        final String finalRequestOb = encryptedRequest;
        StringRequest sr_new = new StringRequest(
                Request.Method.POST, ApiEndpoints.LIST_OF_NAMES_DUTR,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        String responseDecode = null;

                        try {
                            responseDecode = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException ignored) {
                        } catch (IOException e) {
                        }

                        JSONObject jsonObject = null;
                        // When decryption fails nothing in the dialog changes, so every section
                        // keeps the visibility set by showDetailsDialog and the layout.
                        if (responseDecode == null) {
                            return;
                        }

                        try {
                            jsonObject = new JSONObject(responseDecode);
                            // The switch uses the activityType parameter, which the anonymous
                            // class captures as an effectively final value. A missing array key
                            // throws JSONException, and the catch at the end stops the case at
                            // that point.
                            switch (activityType) {
                                case 1:
                                    // Type 1 reads the accused names under "AN" into the
                                    // bail-opposition list and hides the other two name sections.
                                    parentListFnlArgs.setVisibility(View.GONE);
                                    parentListLytWitness.setVisibility(View.GONE);

                                    List<DUTRNameList> nameList = new ArrayList<>();
                                    JSONArray jsonArray = jsonObject.getJSONArray("AN");
                                    for (int n = 0; n < jsonArray.length(); n++) {
                                        Gson gson = new GsonBuilder().create();
                                        DUTRNameList dutrNameList = gson.fromJson(jsonArray.get(n).toString(), DUTRNameList.class);
                                        nameList.add(dutrNameList);
                                        // Each row is inflated with the dialog container's own
                                        // context, and its serial number counts from 1, so the
                                        // third name is numbered 3.
                                        View nameItem = View.inflate(dynamicBailOppList.getContext(), LayoutRes.name_item_dutr_list, null);
                                        TextView srnum = (TextView) nameItem.findViewById(ViewIds.sr_num);
                                        TextView name = (TextView) nameItem.findViewById(ViewIds.name);
                                        srnum.setText(String.valueOf(n + 1));
                                        name.setText(nameList.get(n).getName());
                                        dynamicBailOppList.addView(nameItem);
                                        // This check runs inside the loop, so an empty "AN" array
                                        // never reaches it and the bail-opposition parent keeps
                                        // its current visibility.
                                        if (nameList.size() > 0) {
                                            parentLayoutListingBailOpp.setVisibility(View.VISIBLE);
                                        } else {
                                            parentLayoutListingBailOpp.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 3:
                                    // Type 3 fills three witness containers, from "wen", "wn" and
                                    // "wnen", and hides the bail-opposition and final-arguments
                                    // sections.
                                    parentLayoutListingBailOpp.setVisibility(View.GONE);
                                    parentListFnlArgs.setVisibility(View.GONE);
                                    List<DUTRNameList> nameList_witness = new ArrayList<>();
                                    // Each of the three keys is optional. A missing key adds no
                                    // rows and leaves the parent visibility as the earlier keys
                                    // set it.
                                    if (jsonObject.has("wen")) {
                                        JSONArray jsonArray_witness = jsonObject.getJSONArray("wen");
                                        for (int n = 0; n < jsonArray_witness.length(); n++) {
                                            // Only the "name" field of each object is read. An
                                            // object without it throws JSONException and ends the
                                            // whole case.
                                            JSONObject jsonObject_witness = jsonArray_witness.getJSONObject(n);
                                            DUTRNameList dutrNameList = new DUTRNameList();
                                            dutrNameList.setName(jsonObject_witness.getString("name"));
                                            nameList_witness.add(dutrNameList);
                                            View dynamicView = View.inflate(getActivity(), LayoutRes.witness_name_dutr_list_item, null);
                                            TextView witness_name = (TextView) dynamicView.findViewById(ViewIds.witness_name);
                                            witness_name.setText(nameList_witness.get(n).getName());
                                            listLytWitness.addView(dynamicView);
                                        }
                                        if (nameList_witness.size() > 0) {
                                            parentListLytWitness.setVisibility(View.VISIBLE);
                                        } else {
                                            parentListLytWitness.setVisibility(View.GONE);
                                        }
                                    }

                                    // "wen", "wn" and "wnen" share the one parent layout. A key
                                    // with names shows it; an empty key hides it only when the
                                    // lists before it got no rows either. For example, two names
                                    // under "wen" followed by an empty "wnen" array leave it shown.
                                    if (jsonObject.has("wn")) {
                                        List<DUTRNameList> nameList_witness_examnde = new ArrayList<>();
                                        JSONArray jsonArray_witness_examnd = jsonObject.getJSONArray("wn");
                                        for (int n = 0; n < jsonArray_witness_examnd.length(); n++) {
                                            JSONObject jsonObject_witness_examnd = jsonArray_witness_examnd.getJSONObject(n);
                                            DUTRNameList dutrNameList = new DUTRNameList();
                                            dutrNameList.setName(jsonObject_witness_examnd.getString("name"));
                                            nameList_witness_examnde.add(dutrNameList);
                                            View dynamicView = View.inflate(getActivity(), LayoutRes.witness_name_dutr_list_item, null);
                                            TextView witness_name = (TextView) dynamicView.findViewById(ViewIds.witness_name);
                                            witness_name.setText(nameList_witness_examnde.get(n).getName());
                                            listLytWitnessExm.addView(dynamicView);
                                        }
                                        if (nameList_witness_examnde.size() > 0) {
                                            parentListLytWitness.setVisibility(View.VISIBLE);
                                        } else if (listLytWitness.getChildCount() == 0) {
                                            parentListLytWitness.setVisibility(View.GONE);
                                        }
                                    }

                                    if (jsonObject.has("wnen")) {
                                        JSONArray jsonArray_witness_not_examnde = jsonObject.getJSONArray("wnen");
                                        List<DUTRNameList> nameList_witness_not_examnde = new ArrayList<>();
                                        for (int n = 0; n < jsonArray_witness_not_examnde.length(); n++) {
                                            JSONObject jsonObject_witness_not_examnde = jsonArray_witness_not_examnde.getJSONObject(n);
                                            DUTRNameList dutrNameList = new DUTRNameList();
                                            dutrNameList.setName(jsonObject_witness_not_examnde.getString("name"));
                                            nameList_witness_not_examnde.add(dutrNameList);
                                            View dynamicView = View.inflate(getActivity(), LayoutRes.witness_name_dutr_list_item, null);
                                            TextView witness_name = (TextView) dynamicView.findViewById(ViewIds.witness_name);
                                            witness_name.setText(nameList_witness_not_examnde.get(n).getName());
                                            listLytWitnessNotExm.addView(dynamicView);
                                        }
                                        if (nameList_witness_not_examnde.size() > 0) {
                                            parentListLytWitness.setVisibility(View.VISIBLE);
                                        } else if (listLytWitness.getChildCount() == 0
                                                && listLytWitnessExm.getChildCount() == 0) {
                                            parentListLytWitness.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 4:
                                    // Type 4 reads examined witnesses under "WNE" and defence
                                    // witnesses under "DWN" into the final-arguments section, and
                                    // hides the other two name sections.
                                    parentLayoutListingBailOpp.setVisibility(View.GONE);
                                    parentListLytWitness.setVisibility(View.GONE);
                                    // Declared outside the "WNE" check so the "DWN" step can count
                                    // its rows. When "WNE" is absent it stays empty.
                                    List<DUTRNameList> nameList_witness_exammnd = new ArrayList<>();
                                    // When "DWN" is absent, this check alone decides whether the
                                    // final-arguments section is visible.
                                    if (jsonObject.has("WNE")) {
                                        JSONArray jsonArray_witness_exammnd = jsonObject.getJSONArray("WNE");
                                        for (int k = 0; k < jsonArray_witness_exammnd.length(); k++) {
                                            JSONObject jsonObject_witness_exammnd = jsonArray_witness_exammnd.getJSONObject(k);
                                            DUTRNameList dutrNameList = new DUTRNameList();
                                            dutrNameList.setName(jsonObject_witness_exammnd.getString("name"));
                                            nameList_witness_exammnd.add(dutrNameList);
                                            View dynamicView = View.inflate(getActivity(), LayoutRes.witness_name_dutr_list_item, null);
                                            TextView witness_name = (TextView) dynamicView.findViewById(ViewIds.witness_name);
                                            witness_name.setText(nameList_witness_exammnd.get(k).getName());
                                            listLytWitnessFa.addView(dynamicView);
                                        }
                                        if (nameList_witness_exammnd.size() > 0) {
                                            parentListFnlArgs.setVisibility(View.VISIBLE);
                                        } else {
                                            parentListFnlArgs.setVisibility(View.GONE);
                                        }
                                    }

                                    // "WNE" and "DWN" share parentListFnlArgs, so when "DWN" is
                                    // present the section is shown if either list added rows.
                                    if (jsonObject.has("DWN")) {
                                        List<DUTRNameList> nameList_def_witness_exammnd = new ArrayList<>();
                                        JSONArray jsonArray_def_witness_exammnd = jsonObject.getJSONArray("DWN");
                                        for (int k = 0; k < jsonArray_def_witness_exammnd.length(); k++) {
                                            JSONObject jsonObject_def_witness_exammnd = jsonArray_def_witness_exammnd.getJSONObject(k);
                                            DUTRNameList dutrNameList = new DUTRNameList();
                                            dutrNameList.setName(jsonObject_def_witness_exammnd.getString("name"));
                                            nameList_def_witness_exammnd.add(dutrNameList);
                                            View dynamicView = View.inflate(getActivity(), LayoutRes.witness_name_dutr_list_item, null);
                                            TextView witness_name = (TextView) dynamicView.findViewById(ViewIds.witness_name);
                                            witness_name.setText(nameList_def_witness_exammnd.get(k).getName());
                                            listLytWitnessDwn.addView(dynamicView);
                                        }
                                        if (nameList_def_witness_exammnd.size() > 0 || nameList_witness_exammnd.size() > 0) {
                                            parentListFnlArgs.setVisibility(View.VISIBLE);
                                        } else {
                                            parentListFnlArgs.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 5:
                                    // Type 5 reads "AN" the same way as type 1 and fills the same
                                    // bail-opposition container. Only the set of sections it hides
                                    // differs.
                                    parentListFnlArgs.setVisibility(View.GONE);
                                    parentListLytWitness.setVisibility(View.GONE);
                                    List<DUTRNameList> nameListD = new ArrayList<>();
                                    JSONArray jsonArrayD = jsonObject.getJSONArray("AN");
                                    for (int n = 0; n < jsonArrayD.length(); n++) {
                                        Gson gson = new GsonBuilder().create();
                                        DUTRNameList dutrNameList = gson.fromJson(jsonArrayD.get(n).toString(), DUTRNameList.class);
                                        nameListD.add(dutrNameList);
                                        View nameItem = View.inflate(dynamicBailOppList.getContext(), LayoutRes.name_item_dutr_list, null);
                                        TextView srnum = (TextView) nameItem.findViewById(ViewIds.sr_num);
                                        TextView name = (TextView) nameItem.findViewById(ViewIds.name);
                                        srnum.setText(String.valueOf(n + 1));
                                        name.setText(nameListD.get(n).getName());
                                        dynamicBailOppList.addView(nameItem);
                                        // As in type 1, an empty array never reaches this check,
                                        // so the parent keeps its current visibility.
                                        if (nameListD.size() > 0) {
                                            parentLayoutListingBailOpp.setVisibility(View.VISIBLE);
                                        } else {
                                            parentLayoutListingBailOpp.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 6:
                                    // Types 6 to 9 have no name lists and hide all three name
                                    // sections. A type outside 1 to 9 changes nothing.
                                    parentLayoutListingBailOpp.setVisibility(View.GONE);
                                    parentListFnlArgs.setVisibility(View.GONE);
                                    parentListLytWitness.setVisibility(View.GONE);
                                    break;

                                case 7:
                                    parentLayoutListingBailOpp.setVisibility(View.GONE);
                                    parentListFnlArgs.setVisibility(View.GONE);
                                    parentListLytWitness.setVisibility(View.GONE);
                                    break;
                                case 8:
                                    parentLayoutListingBailOpp.setVisibility(View.GONE);
                                    parentListFnlArgs.setVisibility(View.GONE);
                                    parentListLytWitness.setVisibility(View.GONE);
                                    break;
                                case 9:
                                    parentLayoutListingBailOpp.setVisibility(View.GONE);
                                    parentListFnlArgs.setVisibility(View.GONE);
                                    parentListLytWitness.setVisibility(View.GONE);
                                    break;

                            }

                        } catch (JSONException ignored) {}

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Unlike the list request, a failure here changes no views, so the dialog keeps
                // whatever sections it already shows.
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception ignored) { }
                }
            }
        }) {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {

                // As in loadActivityList, the final copy of the encrypted string becomes the UTF-8
                // body.
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Built the same way as the list request's headers: Content-Type first, then the
                // auth header if the stored session value can be read and decrypted.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String encodedSessionId = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    String sessionId = CryptoUtil.decrypt(encodedSessionId, AController.getInstance().getEk());
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() +sessionId);
                } catch (Exception ex) {
                }
                return headers;
            }

        };

        // The request is queued as soon as it is built, before showDetailsDialog calls show().
        sr_new.setRetryPolicy(VolleyHelper.applyRetryPolicy(sr_new));
        queue.add(sr_new);
    }


    @Override
    public void onAttach(Activity activity) {
        // Registers this fragment with the host so the host can call reloadActivityList. A host of
        // any other type throws ClassCastException, which is caught, and the fragment is then not
        // registered.
        super.onAttach(activity);
        try {
            ((DateWiseDUTREntryListActivity) activity).setActivityValueSender(this);
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void reloadActivityList(final String userId, final String fromDate, final String toDate) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadActivityList(userId, fromDate, toDate, "4");
            }
        });
    }
}
