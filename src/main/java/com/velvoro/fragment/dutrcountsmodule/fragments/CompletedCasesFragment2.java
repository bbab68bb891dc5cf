/*
 * Shows the user's completed cases in a list, fetched from the server over an encrypted request
 * and response. A caller invokes loadCompletedCases, which waits 2000 ms and then has
 * fetchCompletedCases build the parameters, encrypt them and queue a Volley POST. The response
 * listener decrypts the reply and maps its "aaData" array to ReceivedSentModel rows. It then shows
 * those rows through a CaseListAdapter that reports taps back to onItemClick, which opens
 * TrackCasesActivity for the tapped case. sharedPreferences and the views are assigned in
 * onCreateView and must exist before the delayed fetch runs, since the fetch and its callbacks
 * read them.
 */
package com.velvoro.fragment.dutrcountsmodule.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.TrackCasesActivity;
import com.velvoro.adaptor.CaseListAdapter;
import com.velvoro.fragment.manualcaseentrymodule.ManualCaseEntryFragment;
import com.velvoro.model.ReceivedSentModel;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.velvoro.remote.AController;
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
 * The fragment passes itself to each new CaseListAdapter as the item click listener, so a tapped
 * row arrives in onItemClick.
 */
public class CompletedCasesFragment2 extends Fragment implements ManualCaseEntryFragment.CaseEntryCallback, CaseListAdapter.ActivityClickListener {

    private ListView list_view;
    private SharedPreferences sharedPreferences;
    /**
     * Replaced by a new list on every successful response and handed to the adapter built for that
     * response.
     */
    private List<ReceivedSentModel> completedCasesList;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    private ImageView text_progress;
    /**
     * Public, so callers can assign it directly or through setSendRefreshDetailsToActivity.
     */
    public PendingCasesFragment.RefreshListener sendRefreshDetailsToActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutRes.fragment_completed, container, false);

        // This preferences file supplies roleId for the request body and the stored access token
        // for the request header.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = (ListView) view.findViewById(ViewIds.list_view);
        no_recrds_fnd = (TextView)view.findViewById(ViewIds.no_recrds_fnd);
        progressBar = (ProgressBar)view.findViewById(ViewIds.progressBar);
        text_progress = (ImageView) view.findViewById(ViewIds.text_progress);

        getArguments();
        return view;
    }

    /**
     * Fetches page "1" after a fixed 2000 ms delay, and requests nothing when getArguments() returns null. A
     * listType of "lo" asks for "legal" cases; any other value asks for "charge" cases.
     */
    public void loadCompletedCases(final String id, final String startDate, final String endDate){
        if (getArguments() != null) {
            // If arguments are present they must hold "listType", because equals is called on the
            // value getString returns.
            if (getArguments().getString("listType").equals("lo")) {
                // new Handler() binds to the calling thread's Looper, so this method must be
                // called on a Looper thread such as the main thread, and the delayed fetch runs
                // there too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchCompletedCases(id, "legal", "1", startDate, endDate);
                    }
                }, 2000);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchCompletedCases(id, "charge", "1", startDate, endDate);
                    }
                }, 2000);
            }
        }
    }

    /**
     * Builds the request map, encrypts it and queues the POST. Example: id "42" and caseType
     * "legal" give userId "42", casetype "legal", requesttype "5" and iDisplayStart "1", plus the
     * from and to dates.
     */
    private void fetchCompletedCases(final String id, final String caseType, final String pageStart, String fromDate, String toDate){

        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        params.put("casetype", caseType);
        // This is the same request type that onItemClick passes to TrackCasesActivity as the int
        // extra "requesttype".
        params.put("requesttype", "5");
        params.put("roleId", sharedPreferences.getString("roleId",null));
        params.put("iDisplayStart", pageStart);

        params.put("from", fromDate);
        params.put("to", toDate);

        // Unlike the other values, which are strings, this is put into the map as an Integer.
        params.put("pagelength", 1);

        // The request body is sent encrypted with the API key
        String requestOb = null;
        try {
            // Any exception from JSON conversion or encryption is swallowed, and requestOb stays
            // null.
            requestOb = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        // The anonymous request class can capture only effectively final locals, and requestOb is
        // reassigned inside the try, so a final copy is taken.
        String finalRequestOb = requestOb;
        // Volley delivers both listeners on the main thread, which lets them change view
        // visibility directly.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.COMPLETED_CASES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseCases(response);
            }

            public void parseCases(String response) {
                try {
                    // The list is replaced before decryption. A failed decrypt or parse therefore
                    // leaves an empty list, keeps the old adapter and shows the no-records text.
                    completedCasesList = new ArrayList<>();
                    String dec_res = null;
                    try {
                        dec_res = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {
                    }
                    JSONObject jsonObject = null;
                    if (dec_res != null) {
                        try {
                            jsonObject = new JSONObject(dec_res);
                        } catch (JSONException e) {
                        }
                    }
                    // Hides the progress indicators and the list, and shows the no-records text.
                    if (jsonObject == null) {
                        showNoRecords();
                        return;
                    }
                    // A response without an "aaData" array throws JSONException, which is caught
                    // below, and the no-records text is shown.
                    JSONArray jsonArray = jsonObject.getJSONArray("aaData");
                    ReceivedSentModel receivedSentModel;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a JSON string and mapped by a new
                        // Gson instance onto ReceivedSentModel.
                        receivedSentModel = new GsonBuilder().create().fromJson(jsonArray.get(i).toString(), ReceivedSentModel.class);
                        completedCasesList.add(receivedSentModel);
                    }

                    // Example: an "aaData" of three objects hides the no-records text and shows
                    // the list, while [] shows the no-records text and hides the list. In both
                    // cases the progress indicators are hidden.
                    if (jsonArray.length() == 0) {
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
                    // The completed list goes in the adapter's first list slot and the others are
                    // null. The "completed_cases" mode selects how the adapter treats it.
                    CaseListAdapter caseListAdapter = new CaseListAdapter(completedCasesList, null, null, null, null, getActivity(), "completed_cases");
                    caseListAdapter.setItemClickListener(CompletedCasesFragment2.this);
                    list_view.setAdapter(caseListAdapter);

                } catch (JSONException e) {
                    showNoRecords();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The view is switched to the no-records state before any auth handling, so every
                // failed request ends with the indicators hidden.
                showNoRecords();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // Only errors that carry an HTTP response reach AuthSessionHandler. Failures
                // without one, such as a timeout, only show the no-records text.
                if(error.networkResponse!=null){
                    try {
                        // Any exception thrown by the session handler is ignored.
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    }catch (Exception e){
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];

                try {
                    // The body is the UTF-8 bytes of the encrypted string, not the plain JSON.
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // Declared as JSON even though the payload is the encrypted string.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {

                Map<String,String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header value is getHdrType followed by the decrypted token stored under
                    // getAT. If building it throws, the request is sent with only Content-Type.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()+ CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }
        };

        // The queue comes from VolleyHelper for this fragment, using the progress bar's context.
        // Unlike DisposedCasesFragment, no retry policy is set here, so the request keeps
        // StringRequest's default.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, progressBar.getContext());
        requestQueue.add(request);
    }

    /**
     * Shared by the parse-failure, missing-"aaData" and network-error paths.
     */
    private void showNoRecords() {
        no_recrds_fnd.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        text_progress.setVisibility(View.GONE);
        list_view.setVisibility(View.GONE);
    }

    public void setSendRefreshDetailsToActivity(PendingCasesFragment.RefreshListener sendRefreshDetailsToActivity){
        this.sendRefreshDetailsToActivity = sendRefreshDetailsToActivity;
    }

    @Override
    public void onItemClick(ReceivedSentModel receivedSentModel) {
        // Passes the tapped row's fields as extras. "caseTypeDesc" and "caseType" both carry
        // caseTypeDesc, and "ioname" carries ioName.
        Intent caseDetailIntent = new Intent(getContext(), TrackCasesActivity.class);
        caseDetailIntent.putExtra("requesttype", 5);
        // Marks the opened screen as reached from the completed tab, with "case_completed_tab" set
        // to "Y" and "case_reply_status" set to true.
        caseDetailIntent.putExtra("other_tab_refresh", true);
        caseDetailIntent.putExtra("case_completed_tab", "Y");
        caseDetailIntent.putExtra("case_reply_status",true);
        caseDetailIntent.putExtra("dairyDate", receivedSentModel.dairyDate);
        caseDetailIntent.putExtra("dairyNo", receivedSentModel.dairyNo);
        caseDetailIntent.putExtra("districtDesc", receivedSentModel.districtDesc);
        caseDetailIntent.putExtra("psDesc", receivedSentModel.psDesc);
        caseDetailIntent.putExtra("stateDesc", receivedSentModel.stateDesc);
        caseDetailIntent.putExtra("complName", receivedSentModel.complName);
        caseDetailIntent.putExtra("subject", receivedSentModel.subject);
        caseDetailIntent.putExtra("fir_date", receivedSentModel.fir_date);
        caseDetailIntent.putExtra("fir_num", receivedSentModel.fir_num);
        caseDetailIntent.putExtra("firnodate", receivedSentModel.firnodate);
        caseDetailIntent.putExtra("eprocid", receivedSentModel.eprocid);
        caseDetailIntent.putExtra("caseTypeDesc", receivedSentModel.caseTypeDesc);
        caseDetailIntent.putExtra("ioname", receivedSentModel.ioName);
        caseDetailIntent.putExtra("caseType", receivedSentModel.caseTypeDesc);
        // The row sequence is read through getRowseq, unlike the other fields, which are read
        // directly.
        caseDetailIntent.putExtra("row_seq", receivedSentModel.getRowseq());
        startActivity(caseDetailIntent);
    }
}
