/*
 * Lists a user's activity records of type "5" for a date range, and opens a read-only details
 * dialog for a tapped record. onCreateView binds the views and reads the prefs file and the
 * fromDate/toDate arguments. setUserVisibleHint or reloadActivityList then post loadActivityList,
 * which sends an encrypted POST through Volley, decrypts the reply, maps its "data" array to
 * ActivityDetails with Gson and installs an ActivityDetailsAdapter that routes clicks back here. A
 * name click runs showCaseDetailsDialog, which fills a dialog from the record and calls
 * loadWitnessLists to add name rows to it once a second reply arrives. Both requests share one
 * queue from VolleyHelper, the getEkAPI key for body and reply, and an auth header decrypted from
 * sharedPreferences.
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

import com.android.volley.NetworkResponse;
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
 * Acts as the click target for the adapter it builds and registers itself with the host activity
 * in onAttach. Of the adapter callbacks, only onNameClick does work; onEditClick has an empty
 * body.
 */
public class DutrDateWiseFragment3 extends Fragment implements ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener ,
        ActivityDetailsAdapter.RemarksClickListener, DateWiseDUTREntryListActivity.ActivityValueSender {

    /**
     * Set in onCreateView. It supplies the userId for the first load and the stored token for the
     * auth header of both requests. While it is null, setUserVisibleHint starts no load.
     */
    private SharedPreferences sharedPreferences;
    private ListView list_view;
    /**
     * Rebuilt as a new list on every successful response and handed to a new adapter, so rows from
     * an earlier load are not merged with the new ones.
     */
    private List<ActivityDetails> activityDetailsListCommon;
    /**
     * Shown whenever a load ends with no rows: an empty array, a status other than "success", a
     * reply that fails to decrypt or parse, or a network error.
     */
    private TextView no_recrds_fnd;
    /**
     * Shown together with text_progress while a loadActivityList request is in flight. Both are
     * hidden by either callback.
     */
    private ProgressBar progressBar;
    private ImageView text_progress;

    /**
     * Holds the most recently built dialog. The dismiss listener reads this field rather than a
     * local, so it acts on whichever dialog was built last.
     */
    private Dialog updateDialog;
    /**
     * Mirrors the last value passed to setUserVisibleHint. In this class it is only written.
     */
    private boolean isVisibleToUser;
    /**
     * Keeps setUserVisibleHint from starting more than one load. reloadActivityList ignores it.
     */
    private boolean isLoaded = false;
    /**
     * Taken from the fragment arguments in onCreateView. They stay null when there are no
     * arguments or a key is absent, and are sent as they are in the first request.
     */
    private String fromDate = null, toDate = null;
    @Override
    public void  onCreate(Bundle icicle){
        super.onCreate(icicle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_dutrall_counts_date_wise, container, false);
        // This prefs file is read for "userId" in setUserVisibleHint and for the token stored
        // under AController's getAT() key in both getHeaders overrides.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = rootView.findViewById(R.id.list_view);
        no_recrds_fnd = rootView.findViewById(R.id.no_recrds_fnd);
        progressBar = rootView.findViewById(R.id.progressBar);
        text_progress = rootView.findViewById(R.id.text_progress);
        // Runs on each view creation. A later onCreateView reads the same arguments again, so the
        // dates stay those the fragment was created with.
        Bundle bundle = getArguments();
        if(bundle!=null){
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");
        }
        return rootView;
    }

    /**
     * The visibility hint can arrive before onCreateView. In that case sharedPreferences is still
     * null, so nothing is posted and isLoaded stays false, which lets a later visible call do the
     * first load.
     */
    @Override
    public void  setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads only once, on the first call made with isVisibleToUser true once sharedPreferences
        // is set. isLoaded is set only when a load is posted; after that only reloadActivityList
        // fetches again.
        if (isVisibleToUser && !isLoaded) {
            if (sharedPreferences != null) {
                // A Handler built with no Looper binds to the calling thread's Looper. Posting
                // defers the load to a later pass of that loop instead of running it inside this
                // callback.
                Handler uiHandler = new Handler();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing "userId" key yields null, which goes into the request map
                        // unchanged. The dates used are those captured from the arguments.
                        loadActivityList(sharedPreferences.getString("userId", null), fromDate, toDate, "5");
                    }
                });
                // Set as soon as the load is posted, not when it succeeds. A failed first load is
                // therefore not retried by later visibility changes.
                isLoaded = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * No isLoaded guard, so every call sends a fresh request and replaces the adapter when the
     * response arrives. The activity type is fixed at "5", as in setUserVisibleHint.
     */
    public void reloadActivityList(String userId, String fromDate , String toDate){
        // Needs onCreateView to have run first, because loadActivityList writes to progressBar,
        // text_progress and list_view as soon as it starts. The arguments here replace the saved
        // dates only for this request; the fields keep their values.
        Handler uiHandler = new Handler();
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                loadActivityList(userId, fromDate, toDate, "5");
            }
        });
    }
    /**
     * Edit clicks from the adapter reach this fragment but have no effect here.
     */
    @Override
    public void onEditClick(ActivityDetails activitiesDetails) {
    }

    /**
     * show activity details dialog
     **/
    public void showCaseDetailsDialog(final Activity context, final ActivityDetails activitiesDetails, final boolean isOnClickEdit) {
        /* update List dialog box */
        updateDialog = new Dialog(context);
        // The dialog window's attributes are copied into layoutParams, then the window is centred
        // and sized to fill the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window wind = updateDialog.getWindow();
        layoutParams.copyFrom(wind.getAttributes());
        wind.setGravity(Gravity.CENTER);
        wind.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // requestWindowFeature has to come before setContentView; Android rejects feature requests
        // once content has been set.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wind.setAttributes(layoutParams);
        // Back presses and touches outside do not close the dialog. Only the close image and the
        // text close control, both wired to onclickDismiss, dismiss it.
        updateDialog.setCancelable(false);
        updateDialog.setContentView(R.layout.dialog_dutr_update);
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView dialog_btn_close = (ImageView) updateDialog.findViewById(R.id.close);
        // The layout's register button is hidden and the text close control is shown in its place,
        // so this dialog only displays a record.
        Button regiterButton = (Button) updateDialog.findViewById(R.id.close_bottom);
        regiterButton.setVisibility(View.GONE);
        TextView closeButton = (TextView) updateDialog.findViewById(R.id.close_bottom_without_register);
        closeButton.setVisibility(View.VISIBLE);
        // One section per group of activity types. The switch on the record's activity type below
        // shows one and hides the rest.
        LinearLayout bailOppLyt = (LinearLayout) updateDialog.findViewById(R.id.bailopposed_lyt_display);
        LinearLayout chargedFramedLyt = (LinearLayout) updateDialog.findViewById(R.id.charged_framed_lyt_display);
        LinearLayout chargeSheetWitnessLyt = (LinearLayout) updateDialog.findViewById(R.id.chargesheet_witness_lyt_display);
        LinearLayout finalArgsLyt = (LinearLayout) updateDialog.findViewById(R.id.final_args_lyt_display);
        LinearLayout judgementDelivrLyt = (LinearLayout) updateDialog.findViewById(R.id.judgement_delivr_lyt_display);
        LinearLayout adjournmentLyt = (LinearLayout) updateDialog.findViewById(R.id.adjournment_lyt_display);
        LinearLayout leglOppLyt = (LinearLayout) updateDialog.findViewById(R.id.legl_opp_lyt_display);
        // Each parent_* layout is a section that loadWitnessLists shows or hides. The matching
        // dynamic_* layout receives the inflated name rows. Each call builds a new dialog, so
        // these containers start out empty for every record.
        LinearLayout dynamicAccusedListBailopp = (LinearLayout) updateDialog.findViewById(R.id.dynamic_accused_list_bailopp);
        LinearLayout dynamicLytListWitness = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness);
        LinearLayout parentListLytBailopp = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_bailopp);
        LinearLayout parentListLytWitness = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_witness);

        LinearLayout dynamicLytListWitnessExamined = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_examined);
        LinearLayout dynamicLytListWitnessNotExamined = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_not_examined);

        LinearLayout parentListLytFnlargs = (LinearLayout) updateDialog.findViewById(R.id.parent_list_lyt_fnlargs);
        LinearLayout dynamicLytListWitnessExaminedFa = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_witness_examined_fa);
        LinearLayout dynamicLytListDefWitnessFa = (LinearLayout) updateDialog.findViewById(R.id.dynamic_lyt_list_def_witness_fa);


        ((TextView) updateDialog.findViewById(R.id.court_fir_num_yr)).setText(activitiesDetails.getCourtfirno());
        ((TextView) updateDialog.findViewById(R.id.court_police_station)).setText(activitiesDetails.getCourtps());
        ((TextView) updateDialog.findViewById(R.id.eproc_id)).setText(activitiesDetails.getEprocid());
        ImageView dialog_btn_edit = (ImageView) updateDialog.findViewById(R.id.edit_case);
        // Found so it can be hidden further down; the delete control is never shown in this
        // dialog.
        Button dialog_btn_delete = (Button) updateDialog.findViewById(R.id.delete_case);
        TextView court_name = (TextView) updateDialog.findViewById(R.id.court_name);
        court_name.setText(activitiesDetails.getCourtName());
        ((TextView) updateDialog.findViewById(R.id.no_of_accused_bail_opp)).setText(activitiesDetails.getNumberofAccused());
        ((TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness)).setText(activitiesDetails.getWitnessExamined());
        ((TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_examined)).setText(activitiesDetails.getAdditionalWitnessExamined());
        ((TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_not_apprd)).setText(activitiesDetails.getWitnessNotExamined());
        ((TextView) updateDialog.findViewById(R.id.chsheet_witness_exammnd)).setText(activitiesDetails.getWitnessAppeared());
        ((TextView) updateDialog.findViewById(R.id.final_args_witness_exammnd)).setText(activitiesDetails.getWitnessExamined());
        ((TextView) updateDialog.findViewById(R.id.final_args_def_witness_exammnd)).setText(activitiesDetails.getWitnessDefExamined());
        ((TextView) updateDialog.findViewById(R.id.judgement_delivrd_type_of_judgement)).setText(activitiesDetails.getAddAccusedAdd());
        ((TextView) updateDialog.findViewById(R.id.judgement_delivrd_accused)).setText(activitiesDetails.getNumberofAccused());
        ((TextView) updateDialog.findViewById(R.id.app_for_adjmnt_adj_req_date)).setText(activitiesDetails.getAdjournmentReqDate());
        ((TextView) updateDialog.findViewById(R.id.app_for_adjmnt_next_hrng_date)).setText(activitiesDetails.getNextHearingDate());
        ((TextView) updateDialog.findViewById(R.id.app_for_adjmnt_reason_for_adj)).setText(activitiesDetails.getReason());
        ((TextView) updateDialog.findViewById(R.id.remarks_static)).setVisibility(View.VISIBLE);


        // Name and grounds fields for the legal-opposition section, which the switch shows for
        // activity types 7, 8 and 9.
        TextView legalOppWitnessName = (TextView) updateDialog.findViewById(R.id.legal_opp_witness_name);
        TextView legalOppAccusedName = (TextView) updateDialog.findViewById(R.id.legal_opp_accused_name);
        TextView legalOppGrounds = (TextView) updateDialog.findViewById(R.id.legal_opp_grounds);
        legalOppWitnessName.setText(activitiesDetails.getWitnessName());
        legalOppAccusedName.setText(activitiesDetails.getAccussedName());
        legalOppGrounds.setText(activitiesDetails.getGrounds());
        ((TextView) updateDialog.findViewById(R.id.cnr_case_ref)).setText(activitiesDetails.getCnrNum());
        ((TextView) updateDialog.findViewById(R.id.fir_no_yr)).setText(activitiesDetails.getFirNo()+"/"+activitiesDetails.getFiryear1());


        // Integer.parseInt needs getSrNo() to be a numeric string; otherwise NumberFormatException
        // is thrown here. The type argument is the constant 5, not the record's type, so from here
        // only the case-5 branch of loadWitnessLists runs. The request is asynchronous: the dialog
        // is shown first and name rows are added when the reply arrives.
        loadWitnessLists(parentListLytFnlargs,dynamicLytListWitnessExaminedFa,dynamicLytListDefWitnessFa,Integer.parseInt(activitiesDetails.getSrNo()), 5,dynamicAccusedListBailopp,parentListLytBailopp,dynamicLytListWitness,
                parentListLytWitness,dynamicLytListWitnessExamined,dynamicLytListWitnessNotExamined);

        ((TextView) updateDialog.findViewById(R.id.act_date)).setText(activitiesDetails.getActivityDate());
        ((TextView) updateDialog.findViewById(R.id.act_sec)).setText(activitiesDetails.getActSection());
        ((TextView) updateDialog.findViewById(R.id.remarks)).setText(activitiesDetails.getRemarks());
        ((TextView) updateDialog.findViewById(R.id.court_ps)).setText(activitiesDetails.getPsName());
        ((TextView) updateDialog.findViewById(R.id.court_fir)).setText(activitiesDetails.getCourtCaseNo());
        ((TextView) updateDialog.findViewById(R.id.police_station)).setText(activitiesDetails.getPsName());
        ((TextView) updateDialog.findViewById(R.id.chrged_framed_accused_charged_framed)).setText(activitiesDetails.getNoOfaAccusedChargeFrame());
        ((TextView) updateDialog.findViewById(R.id.chrged_framed_accused_discharged)).setText(activitiesDetails.getNoOfAccusedDisCharge());
        // getActivityType() must be numeric for parseInt. Values 1 to 9 each show one section: for
        // example, "6" shows only the adjournment section. Types 7, 8 and 9 share the
        // legal-opposition section. Any other number matches no case and leaves every section as
        // the layout defines it.
        int actType = Integer.parseInt(activitiesDetails.getActivityType());
        switch (actType) {
            case 1:
                bailOppLyt.setVisibility(View.VISIBLE);
                chargedFramedLyt.setVisibility(View.GONE);
                chargeSheetWitnessLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivrLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.GONE);
                leglOppLyt.setVisibility(View.GONE);

                break;
            case 2:
                chargedFramedLyt.setVisibility(View.VISIBLE);
                chargeSheetWitnessLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivrLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.GONE);
                leglOppLyt.setVisibility(View.GONE);
                bailOppLyt.setVisibility(View.GONE);
                break;
            case 3:
                chargedFramedLyt.setVisibility(View.GONE);
                chargeSheetWitnessLyt.setVisibility(View.VISIBLE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivrLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.GONE);
                leglOppLyt.setVisibility(View.GONE);
                bailOppLyt.setVisibility(View.GONE);
                break;
            case 4:
                chargedFramedLyt.setVisibility(View.GONE);
                chargeSheetWitnessLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.VISIBLE);
                judgementDelivrLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.GONE);
                leglOppLyt.setVisibility(View.GONE);
                bailOppLyt.setVisibility(View.GONE);
                break;
            case 5:
                chargedFramedLyt.setVisibility(View.GONE);
                chargeSheetWitnessLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.GONE);
                judgementDelivrLyt.setVisibility(View.VISIBLE);
                leglOppLyt.setVisibility(View.GONE);
                bailOppLyt.setVisibility(View.GONE);
                break;
            case 6:
                chargedFramedLyt.setVisibility(View.GONE);
                chargeSheetWitnessLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivrLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.VISIBLE);
                leglOppLyt.setVisibility(View.GONE);
                bailOppLyt.setVisibility(View.GONE);
                break;
            case 7:
                chargedFramedLyt.setVisibility(View.GONE);
                chargeSheetWitnessLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivrLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.GONE);
                leglOppLyt.setVisibility(View.VISIBLE);
                bailOppLyt.setVisibility(View.GONE);
                leglOppLyt.setVisibility(View.VISIBLE);
                break;
            case 8:
                chargedFramedLyt.setVisibility(View.GONE);
                chargeSheetWitnessLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivrLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.GONE);
                leglOppLyt.setVisibility(View.VISIBLE);
                bailOppLyt.setVisibility(View.GONE);
                break;
            case 9:
                chargedFramedLyt.setVisibility(View.GONE);
                chargeSheetWitnessLyt.setVisibility(View.GONE);
                finalArgsLyt.setVisibility(View.GONE);
                judgementDelivrLyt.setVisibility(View.GONE);
                adjournmentLyt.setVisibility(View.GONE);
                leglOppLyt.setVisibility(View.VISIBLE);
                bailOppLyt.setVisibility(View.GONE);
                break;

        }

        // Guards on null and isShowing, so a second tap on either control after dismissal does
        // nothing.
        View.OnClickListener onclickDismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        };
        dialog_btn_close.setOnClickListener(onclickDismiss);
        closeButton.setOnClickListener(onclickDismiss);
        // The delete button is hidden regardless of isOnClickEdit; that parameter is not read in
        // this method.
        dialog_btn_delete.setVisibility(View.GONE);
        court_name.setText(activitiesDetails.getCourtName());
        // show() runs only after every field and the section visibility are set. Rows from
        // loadWitnessLists may arrive before or after this point.
        if (updateDialog != null) {
            updateDialog.show();
        }
        wind.setAttributes(layoutParams);

    }


    /**
     * The record passed in carries the srNo used by the dialog's name-list request; the separate
     * srNo argument is not used for it.
     */
    @Override
    public void onNameClick(ActivityDetails activitiesDetails, String srNo) {
        showCaseDetailsDialog(getActivity(),activitiesDetails, false);
    }

    /**
     * Registers this fragment with the host only when the host is a DateWiseDUTREntryListActivity.
     * For any other host the cast throws ClassCastException, which is caught, so the fragment
     * attaches but is not registered.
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
     * Loads the activity list of the given user and date range.
     */
    private void loadActivityList(final String user_id, String fromDate, String toDate, String activityType) {

        // Shows the progress views and hides the list before the request is sent. Both callbacks
        // reverse this.
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        // The map is serialised to JSON and encrypted. With userId "u1", two dates and type "5" it
        // holds four entries: userId, fromDate, toDate and activityType.
        Map<String, String> params = new HashMap<String,String>();
        params.put("userId", user_id);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        params.put("activityType", activityType);
        String inputJsonObj = null;
        // Encrypted with AController's getEkAPI key, the same key onResponse uses to decrypt the
        // reply. If encryption throws, inputJsonObj stays null.
        try {
            inputJsonObj = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        }catch (Exception e) {
        }
        // One RequestQueue is shared across calls and stopped when the fragment is destroyed.
        RequestQueue MyRequestQueue = VolleyHelper.queueOf(this, getContext());
        // Copied into a final local so the anonymous request subclass can read it in getBody.
        final String requestBody =  inputJsonObj;
        // Volley runs these listeners on the main thread, so they can touch the views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hides the progress views on every response, before any parsing, so a bad reply
                // still clears them.
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);
                // A new empty list per response. If parsing fails, the previous adapter stays on
                // list_view while list_view itself is hidden.
                activityDetailsListCommon = new ArrayList<>();
                JSONObject mainObject = null;
                String decryptedString = null;
                try {
                    // A reply that fails to decrypt leaves decryptedString null. mainObject then
                    // stays null and the status check below falls to the no-records branch.
                    decryptedString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {

                } catch (IOException e) {

                }
                if(decryptedString!=null) {
                    try {
                        mainObject = new JSONObject(decryptedString);
                    } catch (JSONException e) {

                    }
                }
                // A JSONException, for example a missing "status" or "data", shows the
                // no-records view. The progress views are already hidden.
                try {
                    // Matching is exact and case-sensitive: "Success" or any other status shows
                    // the no-records view. A missing "data" key throws JSONException and is
                    // handled by the catch.
                    if (mainObject != null && mainObject.getString("status").equals("success")) {
                        JSONArray mJsonArray = mainObject.getJSONArray("data");
                        list_view.setVisibility(View.VISIBLE);
                        // Each element is turned back into a JSON string and mapped by Gson to
                        // ActivityDetails, in server order. Three objects in "data" give three
                        // list entries.
                        for(int i = 0; i < mJsonArray.length(); i++) {
                            Gson gson = new GsonBuilder().create();
                            ActivityDetails activityDetails = gson.fromJson(mJsonArray.get(i).toString(), ActivityDetails.class);
                            activityDetailsListCommon.add(activityDetails);
                        }
                        // The list is never null here because it was assigned above, so only its
                        // size decides between the adapter and the no-records view.
                        if(activityDetailsListCommon!=null && activityDetailsListCommon.size() >0) {
                            // activityType is parsed back to an int for the adapter, so it must stay
                            // numeric. This fragment always passes "5".
                            ActivityDetailsAdapter activityDetailsAdapter = new ActivityDetailsAdapter(activityDetailsListCommon, getActivity(),false,Integer.parseInt(activityType));
                            // Edit, name and remarks clicks from the adapter all come back to this
                            // fragment.
                            activityDetailsAdapter.setOnClickListener2(DutrDateWiseFragment3.this);
                            activityDetailsAdapter.setClickForName(DutrDateWiseFragment3.this);
                            activityDetailsAdapter.setClickForRemarks(DutrDateWiseFragment3.this);
                            // Replaces any earlier adapter, so a reload shows only the rows of the
                            // latest response.
                            list_view.setAdapter(activityDetailsAdapter);
                            list_view.setVisibility(View.VISIBLE);
                            no_recrds_fnd.setVisibility(View.GONE);
                        }else{
                            list_view.setVisibility(View.GONE);
                            no_recrds_fnd.setVisibility(View.VISIBLE);
                        }
                    }else{
                        list_view.setVisibility(View.GONE);
                        no_recrds_fnd.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ignored) {
                    list_view.setVisibility(View.GONE);
                    no_recrds_fnd.setVisibility(View.VISIBLE);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list and the progress views are hidden and the no-records view is
                // shown. The session handler only runs when the server actually answered. Errors
                // with no networkResponse, such as timeouts, reach no handler.
                list_view.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);
                // A new handler per error. Any exception it throws is caught, so an error reply
                // never ends in a crash here.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if(networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }
            }
        }){
            // Volley calls this to get the raw POST body: the encrypted string as UTF-8 bytes.
            // UTF-8 is a charset every Java platform must support.
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            // The body type sent to Volley has no charset. getHeaders also puts a Content-Type
            // that names UTF-8.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name and prefix come from AController. The value is the stored
                    // token, read under the key getAT(), decrypted with getEk(). Any exception
                    // here drops only this header, and the request still goes out with
                    // Content-Type alone.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };
        // The retry policy comes from VolleyHelper and is set on the request before it is queued.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        // Queuing returns at once. The listeners above run later, on the main thread.
        MyRequestQueue.add(stringRequest);
    }
    /**
     * Loads the name lists of the given record and fills the dialog's layouts.
     */
    private void loadWitnessLists(LinearLayout parent_list_lyt_fnlargs,LinearLayout dynamic_lyt_list_witness_examined_fa,LinearLayout dynamic_lyt_list_def_witness_fa, int srNo, int activityType,LinearLayout linearLayoutDynamicbo,LinearLayout parent_list_lyt_bailopp,LinearLayout dynamic_lyt_list_witness,LinearLayout parent_list_lyt_witness,
                                LinearLayout dynamic_lyt_list_witness_examined,LinearLayout dynamic_lyt_list_witness_not_examined) {
        // Both values go to the server as strings; srNo 42 with type 5 gives
        // {"srnum":"42","activityType":"5"} before encryption.
        Map<String, String> params = new HashMap<String,String>();
        params.put("srnum", String.valueOf(srNo));
        params.put("activityType", String.valueOf(activityType));
        String inputJsonObj = null;
        try {
            inputJsonObj = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        }catch (Exception e) {
        }
        // Same shared queue as loadActivityList, so this request is also stopped when the fragment
        // is destroyed.
        RequestQueue MyRequestQueue = VolleyHelper.queueOf(this, getContext());
        final String requestBody =  inputJsonObj;
        // Posted to the name-list endpoint. Only the success listener changes the dialog.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.LIST_OF_NAMES_DUTR, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject mainObject = null;
                String decryptedString = null;
                try {
                    decryptedString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {

                } catch (IOException e) {

                }
                // Returns with no view change, so every section keeps the visibility set by
                // showCaseDetailsDialog and the layout.
                if (decryptedString == null) {
                    return;
                }
                try {
                    // This has no progress UI and no fallback view. A reply that fails to decrypt
                    // is ignored above. A JSONException from a bad or missing body is swallowed,
                    // and the dialog keeps only the fields set directly from the record.
                    mainObject = new JSONObject(decryptedString);
                    // Switches on the int passed in, not on the record's own type. There is no
                    // case 2: for that value only the JSON parse runs and no list section changes.
                    switch (activityType) {
                        // Needs an "AN" array; if it is missing, getJSONArray throws and the catch
                        // ends the method after the two sections above have been hidden.
                        case 1:
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            List<DUTRNameList> listBailopp = new ArrayList<>();
                            JSONArray mJsonArray = mainObject.getJSONArray("AN");
                            for (int i = 0; i <mJsonArray.length(); i++) {
                                Gson gson = new GsonBuilder().create();
                                DUTRNameList mCase = gson.fromJson(mJsonArray.get(i).toString(), DUTRNameList.class);
                                listBailopp.add(mCase);
                                // Each row is inflated with no parent and then added to the
                                // container, which takes over its layout.
                                final View item
                                        = View.inflate(linearLayoutDynamicbo.getContext(), R.layout.name_item_dutr_list, null);
                                TextView sr_num = item.findViewById(R.id.sr_num);
                                TextView name = item.findViewById(R.id.name);
                                // Rows are numbered from 1, so two names give rows "1" and "2".
                                sr_num.setText(String.valueOf((i+1)));
                                name.setText(listBailopp.get(i).getName());
                                linearLayoutDynamicbo.addView(item);
                                // Checked inside the loop, so the section is shown as soon as the
                                // first row is added. An empty "AN" array never enters the loop,
                                // and the section keeps its earlier visibility.
                                if(listBailopp.size()>0){
                                    parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                }else{
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                }
                            }
                            break;

                        // Each of "wen", "wn" and "wnen" is optional. Every element must be an
                        // object with a "name" string; a missing name throws, and names after it
                        // are not added.
                        case 3:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);

                            // Declared outside the "wen" block but only read inside it; the later
                            // blocks test the row count of dynamic_lyt_list_witness instead.
                            List<DUTRNameList> listWitness = new ArrayList<>();
                            if(mainObject.has("wen")) {
                                JSONArray wen = mainObject.getJSONArray("wen");
                                for (int i = 0; i < wen.length(); i++) {
                                    JSONObject obj = wen.getJSONObject(i);
                                    DUTRNameList item = new DUTRNameList();
                                    item.setName(obj.getString("name"));
                                    listWitness.add(item);
                                    final View item1
                                            = View.inflate(getActivity(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = item1.findViewById(R.id.witness_name);
                                    witness_name.setText(listWitness.get(i).getName());
                                    dynamic_lyt_list_witness.addView(item1);
                                }
                                // wen, wn and wnen all drive parent_list_lyt_witness. A key with
                                // names shows it; an empty key hides it only when the lists before
                                // it got no rows either. For example, if "wen" has 2 names and
                                // "wnen" has 0, the section stays shown with the 2 witness rows.
                                if(listWitness.size()>0){
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                }else{
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }
                            }
                            if(mainObject.has("wn")) {
                                List<DUTRNameList> listWitnessExmnd = new ArrayList<>();
                                JSONArray wn = mainObject.getJSONArray("wn");
                                for (int i = 0; i < wn.length(); i++) {
                                    JSONObject obj = wn.getJSONObject(i);
                                    DUTRNameList item = new DUTRNameList();
                                    item.setName(obj.getString("name"));
                                    listWitnessExmnd.add(item);
                                    final View item1
                                            = View.inflate(getActivity(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = item1.findViewById(R.id.witness_name);
                                    witness_name.setText(listWitnessExmnd.get(i).getName());
                                    dynamic_lyt_list_witness_examined.addView(item1);
                                }
                                if(listWitnessExmnd.size()>0){
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                }else if(dynamic_lyt_list_witness.getChildCount()==0){
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }
                            }
                            if(mainObject.has("wnen")) {
                                JSONArray wnen = mainObject.getJSONArray("wnen");
                                List<DUTRNameList> listWitnessNotExmnd = new ArrayList<>();
                                for (int i = 0; i < wnen.length(); i++) {
                                    JSONObject obj = wnen.getJSONObject(i);
                                    DUTRNameList item = new DUTRNameList();
                                    item.setName(obj.getString("name"));
                                    listWitnessNotExmnd.add(item);
                                    final View item1
                                            = View.inflate(getActivity(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = item1.findViewById(R.id.witness_name);
                                    witness_name.setText(listWitnessNotExmnd.get(i).getName());
                                    dynamic_lyt_list_witness_not_examined.addView(item1);
                                }
                                if(listWitnessNotExmnd.size()>0){
                                    parent_list_lyt_witness.setVisibility(View.VISIBLE);
                                }else if(dynamic_lyt_list_witness.getChildCount()==0
                                        && dynamic_lyt_list_witness_examined.getChildCount()==0){
                                    parent_list_lyt_witness.setVisibility(View.GONE);
                                }
                            }

                            break;

                        // Final-arguments case: "WNE" fills the examined-witness rows and "DWN"
                        // the defence-witness rows, each optional.
                        case 4:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);

                            // Declared outside the "WNE" block so the "DWN" check can read its
                            // size. When "WNE" is absent it stays empty.
                            List<DUTRNameList> listFnlArgWitness = new ArrayList<>();
                            if(mainObject.has("WNE")) {
                                JSONArray WNE = mainObject.getJSONArray("WNE");
                                for (int i = 0; i < WNE.length(); i++) {
                                    JSONObject obj = WNE.getJSONObject(i);
                                    DUTRNameList item = new DUTRNameList();
                                    item.setName(obj.getString("name"));
                                    listFnlArgWitness.add(item);
                                    final View item1
                                            = View.inflate(getActivity(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = item1.findViewById(R.id.witness_name);
                                    witness_name.setText(listFnlArgWitness.get(i).getName());
                                    dynamic_lyt_list_witness_examined_fa.addView(item1);
                                }
                                // WNE and DWN share parent_list_lyt_fnlargs. The DWN check also
                                // counts the WNE names: 3 WNE names with 0 DWN names leave the
                                // section shown.
                                if(listFnlArgWitness.size()>0){
                                    parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                }else{
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                }
                            }

                            if(mainObject.has("DWN")) {
                                List<DUTRNameList> listFnlArgDefWitness = new ArrayList<>();
                                JSONArray DWN = mainObject.getJSONArray("DWN");
                                for (int i = 0; i < DWN.length(); i++) {
                                    JSONObject obj = DWN.getJSONObject(i);
                                    DUTRNameList item = new DUTRNameList();
                                    item.setName(obj.getString("name"));
                                    listFnlArgDefWitness.add(item);
                                    final View item1
                                            = View.inflate(getActivity(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = item1.findViewById(R.id.witness_name);
                                    witness_name.setText(listFnlArgDefWitness.get(i).getName());
                                    dynamic_lyt_list_def_witness_fa.addView(item1);
                                }
                                if(listFnlArgDefWitness.size()>0 || listFnlArgWitness.size()>0){
                                    parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                }else{
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);
                                }
                            }
                            break;

                        // The only branch reached through showCaseDetailsDialog. It needs an "AN"
                        // array, as case 1 does, and adds its rows to the same accused container
                        // and section.
                        case 5:
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);

                            List<DUTRNameList> listJudDel = new ArrayList<>();
                            // A missing "AN" key throws here, so no rows are added and the fnlargs
                            // and witness sections stay hidden.
                            JSONArray accusedNamesArray = mainObject.getJSONArray("AN");
                            for (int i = 0; i < accusedNamesArray.length(); i++) {
                                Gson gson = new GsonBuilder().create();
                                DUTRNameList accusedName = gson.fromJson(accusedNamesArray.get(i).toString(), DUTRNameList.class);
                                listJudDel.add(accusedName);
                                final View item
                                        = View.inflate(linearLayoutDynamicbo.getContext(), R.layout.name_item_dutr_list, null);
                                TextView sr_num = item.findViewById(R.id.sr_num);
                                TextView name = item.findViewById(R.id.name);
                                // Numbered from 1 in array order, so three accused names give rows
                                // "1", "2" and "3" and show the section.
                                sr_num.setText(String.valueOf((i+1)));
                                name.setText(listJudDel.get(i).getName());
                                linearLayoutDynamicbo.addView(item);
                                if(listJudDel.size()>0){
                                    parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                }else{
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                                }
                            }
                            break;

                        // Types 6 to 9 use none of the list sections, so all three are hidden and
                        // no key of the reply is read.
                        case 7:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                        case 6:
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
                } catch (JSONException ignored) { }
            }
        },new Response.ErrorListener() {
            // Unlike loadActivityList, this error path changes no views. The dialog keeps only the
            // fields filled directly from the record.
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if(networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }
            }
        }){
            // Same body, content type and header construction as in loadActivityList, using the
            // encrypted srnum/activityType map.
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // If the stored token is missing or fails to decrypt, the exception drops only
                    // this header, and the request goes out with Content-Type alone.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };
        // Retry policy and queue are set up as for the activity list request. The call returns
        // before any reply is handled.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        MyRequestQueue.add(stringRequest);
    }

}
