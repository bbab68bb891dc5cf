/*
 * Loads a list of activity records for a date range from the server and shows them in a list, with
 * a full-screen detail dialog when a row's name is tapped. onCreateView finds the views, opens the
 * preferences and reads the dates from the arguments; the first time the tab becomes visible,
 * setUserVisibleHint posts one load, and reloadActivityList lets callers run it again with other
 * dates. loadActivityList encrypts the parameters, posts them with Volley, then decrypts and
 * parses the reply into ActivityDetails objects that feed an ActivityDetailsAdapter. The adapter
 * calls back into this fragment as its click listener, and a name click opens
 * showActivityDetailsDialog. Every load touches the views set in onCreateView, so that method must
 * have run first.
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
 * The fragment acts as the adapter's edit, name and remarks listener, and handleResponse registers
 * it for all three. It also implements the host's value-sender interface, and onAttach hands it to
 * DateWiseDUTREntryListActivity.
 */
public class DutrCountsDateWiseFragment extends Fragment implements ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener,
        ActivityDetailsAdapter.RemarksClickListener, DateWiseDUTREntryListActivity.ActivityValueSender {

    /**
     * Set in onCreateView and null before that. setUserVisibleHint treats a non-null value as
     * proof that the view exists. The same preferences supply the userId for the first load and
     * the stored token read in getHeaders.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Replaced with a new list on every response, so a reload shows only the latest rows and never
     * appends to older ones.
     */
    private List<ActivityDetails> activityDetailsListCommon;

    /**
     * Shown whenever a load ends without rows: an error, a bad or undecryptable reply, a
     * non-success status, or an empty data array.
     */
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    private ListView list_view;
    /**
     * Always shown and hidden together with progressBar while a request is in flight.
     */
    private ImageView text_progress;
    /**
     * Holds the most recently opened detail dialog. Each showActivityDetailsDialog call replaces
     * it, and the close listener dismisses whatever this field refers to when the click happens.
     */
    private Dialog updateDialog;
    /**
     * Guards the one-time fetch started in setUserVisibleHint.
     */
    private boolean isLoaded = false;
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;
    /**
     * Taken from the fragment arguments in onCreateView. They stay null before that, or when no arguments
     * were given.
     */
    private String fromDate = null, toDate = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNameClick(ActivityDetails activityDetails, String srNo) {
        // Opens the detail dialog with onEdit set to false, showing the tapped record's fields.
        showActivityDetailsDialog(getActivity(), activityDetails, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dutrall_counts_date_wise, container, false);

        // The same preferences file supplies the userId for the first load and, under the key from
        // getAT(), the encrypted token for the request header.
        sharedPreferences = getActivity()
                .getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        list_view = (ListView) rootView.findViewById(R.id.list_view);
        no_recrds_fnd = (TextView) rootView.findViewById(R.id.no_recrds_fnd);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        text_progress = (ImageView) rootView.findViewById(R.id.text_progress);

        // Without arguments, fromDate and toDate stay null and go into the request parameters as
        // null values.
        Bundle bundle = this.getArguments();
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
        if (isVisibleToUser) {
            // Load tab data once
            if (!isLoaded) {
                if (null != sharedPreferences) {
                    // The load is posted to this thread's looper instead of run inline, so it
                    // starts after the current callback returns. sharedPreferences is non-null
                    // only once onCreateView has built the view, which is what the check above waits for.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The activity type is fixed at "8". In the detail dialog, type 8
                            // shows the legal-opposition section.
                            loadActivityList(sharedPreferences.getString("userId", null), fromDate, toDate, "8");
                        }
                    });
                    // The flag is set only when a load was posted, so this path fetches at most
                    // once per fragment instance. Later refreshes go through reloadActivityList.
                    isLoaded = true;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unlike the first load, this path does not check sharedPreferences, so the view must already
     * exist. It posts to a Handler on the calling thread's looper, which means it must be called
     * from a thread that has a Looper. The dates passed in are used for this request only and do
     * not change the fromDate and toDate fields.
     */
    public void reloadActivityList(final String userId, final String fromDate, final String toDate) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadActivityList(userId, fromDate, toDate, "8");
            }
        });
    }

    /**
     * Sends one POST for the given user, dates and activity type, and fills the list from the
     * reply. It dereferences the views, so it depends on onCreateView having run.
     */
    private void loadActivityList(final String userId, final String fromDate, final String toDate, final String activityType) {
        // The progress state is shown before the request goes out. handleResponse or the error
        // listener clears it.
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);

        // Post params to be sent to the server
        Map<String, String> params = new HashMap<String, String>();
        // The four parameters are turned into JSON and encrypted with the key from getEkAPI(). The
        // ciphertext becomes the raw request body in getBody.
        params.put("userId", userId);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);
        params.put("activityType", activityType);

        String encryptedRequest = null;
        try {
            encryptedRequest = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        // The queue comes from VolleyHelper, keyed on this fragment and its context.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        // The anonymous StringRequest below can capture only an effectively final local, so the
        // ciphertext is copied here.
        final String finalRequestOb = encryptedRequest;

        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            // Three failures lead to the no-records state: decryption throws, leaving
            // strDeResponse null; the text is not valid JSON, leaving response null; or "status"
            // is not "success". The progress indicators are hidden first, so every path below only
            // has to toggle the list and the message.
            public void handleResponse(String strResponse) {
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);
                // A fresh list is created before parsing, so a failed reply leaves an empty list,
                // not the previous rows.
                activityDetailsListCommon = new ArrayList<ActivityDetails>();
                JSONObject response = null;
                String strDeResponse = null;
                try {
                    // The reply is decrypted with the same getEkAPI() key that encrypted the
                    // request.
                    strDeResponse = CryptoUtil.decrypt(strResponse, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e1) {
                }
                if (null != strDeResponse) {
                    try {
                        response = new JSONObject(strDeResponse);
                    } catch (JSONException e2) {
                    }
                }

                try {
                    // If the object has no "status" key, getString throws JSONException, which the
                    // catch at the end handles by showing the no-records message.
                    if (response == null || !response.getString("status").equals("success")) {
                        list_view.setVisibility(View.GONE);
                        no_recrds_fnd.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        text_progress.setVisibility(View.GONE);
                        return;
                    }
                    // "data" must be a JSON array, or getJSONArray throws into the same catch.
                    // Each element is turned back into a string and mapped by Gson field by field
                    // onto ActivityDetails.
                    JSONArray arrayList = response.getJSONArray("data");
                    list_view.setVisibility(View.VISIBLE);

                    for (int i = 0; i < arrayList.length(); i++) {
                        ActivityDetails activityDetails = new GsonBuilder()
                                .create()
                                .fromJson(arrayList.get(i).toString(), ActivityDetails.class);
                        activityDetailsListCommon.add(activityDetails);
                    }

                    // A success reply with an empty data array arrives here with size 0 and takes
                    // the no-records branch.
                    if (null != activityDetailsListCommon && activityDetailsListCommon.size() > 0) {
                        // The adapter gets the activity type as an int, 8 for this fragment,
                        // parsed from the same string that was sent to the server.
                        ActivityDetailsAdapter adapter = new ActivityDetailsAdapter(activityDetailsListCommon,
                                getActivity(), false, Integer.parseInt(activityType));
                        // The fragment registers itself for all three adapter callbacks, so row
                        // taps come back to onEditClick, onNameClick and the remarks listener.
                        adapter.setOnClickListener2(DutrCountsDateWiseFragment.this);
                        adapter.setClickForName(DutrCountsDateWiseFragment.this);
                        adapter.setClickForRemarks(DutrCountsDateWiseFragment.this);
                        list_view.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        list_view.setVisibility(View.VISIBLE);
                        no_recrds_fnd.setVisibility(View.GONE);
                    } else {
                        list_view.setVisibility(View.GONE);
                        no_recrds_fnd.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        text_progress.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    // The JSON-error path needs only this toggle, because the progress views were
                    // already hidden at the top of handleResponse.
                    list_view.setVisibility(View.GONE);
                    no_recrds_fnd.setVisibility(View.VISIBLE);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a transport or HTTP error the progress indicators and the list are hidden
                // and the no-records message is shown.
                list_view.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);

                // Only replies that carry a server response, such as an HTTP error status, are
                // passed to AuthSessionHandler with true and the context. Timeouts and failed
                // connections leave networkResponse null and only change the views. Any exception
                // thrown while handling is ignored.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception ex) {
                    }
                }
            }
        };

        // The anonymous subclass overrides the body, content type and headers, so the encrypted
        // string goes out as the raw POST body rather than as form parameters.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_LIST, listener, errorListener) {
            @Override
            public byte[] getBody() {
                // UTF-8 is a charset every Java platform must support, so the empty-array fallback
                // is only the initial value for the try.
                byte[] respArr = new byte[0];
                try {
                    respArr = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return respArr;
            }

            @Override
            public String getBodyContentType() {
                // Kept consistent with the Content-Type header set in getHeaders().
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                // A new header map is built each time Volley asks for the headers, so the token is
                // read and decrypted per request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name and its value prefix both come from AController. The value
                    // is the stored token, read under the key getAT() and decrypted with getEk().
                    // If any step throws, this header is left out and only Content-Type is sent.
                    params.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                    AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }
        };

        // The retry policy comes from VolleyHelper and is set before the request is queued.
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        requestQueue.add(request);
    }

    @Override
    public void onAttach(final Activity activity) {
        // If the host is not a DateWiseDUTREntryListActivity, the cast throws, the exception is
        // logged, and the fragment still works but is never registered as the host's value sender.
        super.onAttach(activity);
        try {
            ((DateWiseDUTREntryListActivity) activity)
                    .setActivityValueSender(DutrCountsDateWiseFragment.this);
        } catch (ClassCastException e) {
            Log.e("exce", e.toString());
        }
    }

    @Override
    public void onEditClick(ActivityDetails activityDetails) {

    }

    /**
     * Builds a new full-screen dialog for one record and fills the fields for every section,
     * whatever the record's type. The switch below then shows only the section that matches the
     * type.
     */
    public void showActivityDetailsDialog(Activity activity, final ActivityDetails activityDetails, boolean onEdit) {
        updateDialog = new Dialog(activity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = updateDialog.getWindow();

        // The window attributes are copied into lp here and written back both before and after the
        // dialog is shown.
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Android requires requestWindowFeature to be called before setContentView, which is why
        // this line comes first.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        window.setAttributes(lp);
        // Because the dialog is not cancelable, back presses and outside touches do not close it.
        // Only the close icon and the close text do.
        updateDialog.setCancelable(false);
        updateDialog.setContentView(R.layout.dialog_dutr_update);
        // The default window background is replaced with transparent, so only the inflated layout
        // is drawn.
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView eprocid = (TextView) updateDialog.findViewById(R.id.eproc_id);
        eprocid.setText(activityDetails.getEprocid());

        ImageView close = (ImageView) updateDialog.findViewById(R.id.close);
        Button close_bottom = (Button) updateDialog.findViewById(R.id.close_bottom);
        // The bottom button is hidden and the text-style close control is shown instead, and both
        // the icon and that text share one close listener.
        close_bottom.setVisibility(View.GONE);

        TextView close_bottom_without_register = (TextView) updateDialog.findViewById(R.id.close_bottom_without_register);
        close_bottom_without_register.setVisibility(View.VISIBLE);

        TextView remrks_static = (TextView) updateDialog.findViewById(R.id.remarks_static);
        remrks_static.setVisibility(View.VISIBLE);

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
        // The delete button is found here and hidden further down, so the dialog stays read-only.
        Button delete_case = (Button) updateDialog.findViewById(R.id.delete_case);

        TextView court_name = (TextView) updateDialog.findViewById(R.id.court_name);
        court_name.setText(activityDetails.getCourtName());

        // Bail opposed
        ((TextView) updateDialog.findViewById(R.id.no_of_accused_bail_opp))
                .setText(activityDetails.getNumberofAccused());

        // Charge sheet witnesses
        ((TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness))
                .setText(activityDetails.getWitnessExamined());
        ((TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_examined))
                .setText(activityDetails.getAdditionalWitnessExamined());
        ((TextView) updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_not_apprd))
                .setText(activityDetails.getWitnessNotExamined());

        ((TextView) updateDialog.findViewById(R.id.chsheet_witness_exammnd))
                .setText(activityDetails.getWitnessAppeared());

        // Final arguments
        ((TextView) updateDialog.findViewById(R.id.final_args_witness_exammnd))
                .setText(activityDetails.getWitnessExamined());
        ((TextView) updateDialog.findViewById(R.id.final_args_def_witness_exammnd))
                .setText(activityDetails.getWitnessDefExamined());

        // Judgement delivered
        ((TextView) updateDialog.findViewById(R.id.judgement_delivrd_type_of_judgement))
                .setText(activityDetails.getJudgementType());
        ((TextView) updateDialog.findViewById(R.id.judgement_delivrd_accused))
                .setText(activityDetails.getNumberofAccused());

        // Adjournment
        ((TextView) updateDialog.findViewById(R.id.app_for_adjmnt_adj_req_date))
                .setText(activityDetails.getAdjournmentReqDate());
        ((TextView) updateDialog.findViewById(R.id.app_for_adjmnt_next_hrng_date))
                .setText(activityDetails.getNextHearingDate());
        ((TextView) updateDialog.findViewById(R.id.app_for_adjmnt_reason_for_adj))
                .setText(activityDetails.getReason());

        // Legal opposition
        TextView legal_opp_witness_name = (TextView) updateDialog.findViewById(R.id.legal_opp_witness_name);
        TextView legal_opp_accused_name = (TextView) updateDialog.findViewById(R.id.legal_opp_accused_name);
        TextView legal_opp_grounds = (TextView) updateDialog.findViewById(R.id.legal_opp_grounds);

        ((TextView) updateDialog.findViewById(R.id.legal_opp_facts))
                .setText(activityDetails.getBrieffacts());
        ((TextView) updateDialog.findViewById(R.id.court_fir_num_yr))
                .setText(activityDetails.getCourtfirno());
        ((TextView) updateDialog.findViewById(R.id.court_police_station))
                .setText(activityDetails.getCourtps());
        // The legal-opposition fields get the witness name, the accused name and the grounds. They
        // are visible only for types 7, 8 and 9.
        legal_opp_witness_name.setText(activityDetails.getWitnessName());
        legal_opp_accused_name.setText(activityDetails.getAccussedName());
        legal_opp_grounds.setText(activityDetails.getGrounds());


        // Common fields
        ((TextView) updateDialog.findViewById(R.id.cnr_case_ref)).setText(activityDetails.getCnrNum());
        ((TextView) updateDialog.findViewById(R.id.fir_no_yr))
                .setText(activityDetails.getFirNo() + "/" + activityDetails.getFirYear());
        ((TextView) updateDialog.findViewById(R.id.act_date)).setText(activityDetails.getActivityDate());
        ((TextView) updateDialog.findViewById(R.id.act_sec)).setText(activityDetails.getActSection());

        ((TextView) updateDialog.findViewById(R.id.remarks)).setText(activityDetails.getRemarks());

        ((TextView) updateDialog.findViewById(R.id.court_ps))
                .setText(activityDetails.getPsName());
        ((TextView) updateDialog.findViewById(R.id.court_fir))
                .setText(activityDetails.getCourtCaseNo());
        ((TextView) updateDialog.findViewById(R.id.police_station))
                .setText(activityDetails.getPsName());

        // Charge framed
        ((TextView) updateDialog.findViewById(R.id.chrged_framed_accused_charged_framed))
                .setText(activityDetails.getNoOfaAccusedChargeFrame());
        ((TextView) updateDialog.findViewById(R.id.chrged_framed_accused_discharged))
                .setText(activityDetails.getNoOfAccusedDisCharge());


        // Show only the section for this activity type
        switch (Integer.parseInt(activityDetails.getActivityType())) {
            // The record's activity type string is parsed, and each numbered case shows one
            // section and hides the six others. Types 7, 8 and 9 all show the legal-opposition
            // section. For example, a record from this fragment's load with type "8" reaches case
            // 8 and only legl_opp_lyt_display stays visible. The default case leaves every section
            // as the layout defined it.
            case 1:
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
                judgement_delivr_lyt_display.setVisibility(View.VISIBLE);
                adjournment_lyt_display.setVisibility(View.GONE);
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
                bailopposed_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                break;
            case 8:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                break;
            case 9:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                break;
            // Types outside 1 to 9 change no visibility.
            default:
                break;
        }

        // Close dialog
        Button close_bottomg = (Button) updateDialog.findViewById(R.id.close_bottom);
        // The listener checks that the dialog exists and is showing before dismissing it, so a
        // repeated tap does nothing.
        View.OnClickListener closeDialogListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (null != updateDialog && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        };

        // Both the close icon and the close text share the same listener.
        close.setOnClickListener(closeDialogListener);
        close_bottom_without_register.setOnClickListener(closeDialogListener);

        // Delete is always hidden, so this dialog only displays the record.
        delete_case.setVisibility(View.GONE);

        court_name.setText(activityDetails.getCourtName());

        if (null != updateDialog)
            updateDialog.show();
        // The attributes are written again after show, once the window is displayed.
        window.setAttributes(lp);
    }
}
