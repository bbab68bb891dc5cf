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
 * Lists completed cases. The "listType" argument "lo" loads the "legal" case type, and any other
 * value loads "charge". Tapping a row opens TrackCasesActivity.
 */
public class CompletedCasesFragment extends Fragment implements ManualCaseEntryFragment.CaseEntryCallback,
        CaseListAdapter.ActivityClickListener {
    private ListView list_view;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    private ImageView text_progress;

    private SharedPreferences sharedPreferences;
    private List<ReceivedSentModel> completedCasesList;
    /**
     * One-shot guard for the visibility-driven load. reloadCases neither reads nor sets it.
     */
    private boolean isLoaded = false;

    public PendingCasesFragment.RefreshListener sendRefreshDetailsToActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = _inflater.inflate(LayoutRes.fragment_completed, _container, false);

        // userId, roleId and the access token stored under AController's AT key are all read from
        // this preferences file.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        list_view = (ListView) rootView.findViewById(ViewIds.list_view);
        no_recrds_fnd = (TextView) rootView.findViewById(ViewIds.no_recrds_fnd);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressBar);
        text_progress = (ImageView) rootView.findViewById(ViewIds.text_progress);

        getArguments();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The load is posted when the page is shown and isLoaded is set when it runs. If
        // onCreateView has not run yet, sharedPreferences is still null when the runnable fires,
        // so nothing loads, and this path tries again the next time the page is shown.
        if (isVisibleToUser && !isLoaded) {
            // The arguments must carry listType, fromDate and toDate.
            if (getArguments().getString("listType").equals("lo")) {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sharedPreferences != null) {
                            loadCompletedCases(sharedPreferences.getString("userId", null), "legal", "1", getArguments().getString("fromDate"), getArguments().getString("toDate"));
                            isLoaded = true;
                        }
                    }
                });
            } else {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sharedPreferences != null) {
                            loadCompletedCases(sharedPreferences.getString("userId", null), "charge", "1", getArguments().getString("fromDate"), getArguments().getString("toDate"));
                            isLoaded = true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends one encrypted POST and replaces the list and adapter with the decrypted result. All
     * calls share one RequestQueue.
     */
    private void loadCompletedCases(final String userId, final String caseType, final String iDisplayStart, final String from, final String to) {
        Map<String, Object> inputMap = new HashMap<>();
        inputMap.put("userId", userId);
        inputMap.put("casetype", caseType);
        inputMap.put("requesttype", "1");
        inputMap.put("roleId", sharedPreferences.getString("roleId", null));
        inputMap.put("iDisplayStart", iDisplayStart);
        inputMap.put("from", from);
        inputMap.put("to", to);
        inputMap.put("pagelength", 1);
        String encrypted = null;
        try {

            // The encoded parameters are encrypted with the API key from AController. The response
            // is decrypted with the same key.
            encrypted = CryptoUtil.encrypt(CryptoUtil.toJson(inputMap), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }
        // A final copy lets the anonymous request's getBody capture the encrypted payload.
        final String encryptedFinal = encrypted;

        RequestQueue requestQueue = VolleyHelper.queueOf(this, progressBar.getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.COMPLETED_CASES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonResponse = null;
                ReceivedSentModel view_case;
                // A new list is built for every response, so a reload replaces the rows rather
                // than adding to them.
                completedCasesList = new ArrayList<>();

                try {
                    String res = null;
                    try {
                        res = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException e) {

                    } catch (IOException e) {

                    }
                    if (res != null) {
                        try {
                            jsonResponse = new JSONObject(res);
                        } catch (JSONException e) {

                        }
                    }
                    if (jsonResponse == null) {
                        throw new JSONException("Invalid response");
                    }
                    JSONArray aaDataArray = jsonResponse.getJSONArray("aaData");

                    for (int i = 0; i < aaDataArray.length(); i++) {

                        // Each aaData element is turned back into JSON text and mapped by Gson.
                        // ReceivedSentModel field names must match the JSON keys.
                        Gson gson = new GsonBuilder().create();
                        view_case = gson.fromJson(aaDataArray.get(i).toString(), ReceivedSentModel.class);
                        completedCasesList.add(view_case);
                    }
                    // Both branches hide both progress indicators. An empty aaData shows the
                    // no-records text instead of the list.
                    if (aaDataArray.length() == 0) {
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

                    // The adapter is rebuilt on every response. The "completed_cases" tag is
                    // passed as the last argument, and the other list arguments are null.
                    CaseListAdapter completedCasesAdaptor = new CaseListAdapter(completedCasesList, null, null, null,
                            null, getActivity(),"completed_cases");
                    completedCasesAdaptor.setItemClickListener(CompletedCasesFragment.this);
                    list_view.setAdapter(completedCasesAdaptor);

                } catch (JSONException e) {
                    no_recrds_fnd.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                    list_view.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override

            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                // Only errors that carry an HTTP response reach AuthSessionHandler. Errors without
                // one, such as a timeout, only hide the progress views.
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, progressBar.getContext());
                    } catch (Exception e) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // The body stays empty if encoding fails. Java always supports UTF-8, so the
                // encrypted string is what is normally sent.
                byte[] body = new byte[0];
                try {
                    body = encryptedFinal.getBytes("UTF-8");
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

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The header name comes from getHdrKey. Its value is getHdrType followed by
                    // the stored token decrypted with getEk, which is a different key from the
                    // body's getEkAPI. If anything here throws, the request is sent without this
                    // header.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt((sharedPreferences.getString(AController.getInstance().getAT(), null)), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Waits 2000 ms before loading, using the userId and dates passed in instead of the stored
     * values. Does nothing when the fragment has no arguments.
     */
    public void reloadCases(final String userId, final String fromDate, final String toDate) {
        if (getArguments() != null) {
            if (getArguments().getString("listType").equals("lo")) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadCompletedCases(userId, "legal", "1", fromDate, toDate);
                    }
                }, 2000);
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadCompletedCases(userId, "charge", "1", fromDate, toDate);
                    }
                }, 2000);
            }
        }
    }

    public void setRefreshListener(PendingCasesFragment.RefreshListener refreshListener) {
        this.sendRefreshDetailsToActivity = refreshListener;
    }

    @Override
    public void onItemClick(ReceivedSentModel model) {
        String userRoleId = sharedPreferences.getString("roleId",null);
        // Role "5" opens tracking with new_request false and case_reply_status true. Every other
        // role gets the opposite values. Both branches pass the same case fields, and caseType
        // carries caseTypeDesc as well.
        if(userRoleId.equals("5")){
            startActivity(new Intent(getContext(), TrackCasesActivity.class)
                    .putExtra("new_request",false)
                    .putExtra("other_tab_refresh", true)
                    .putExtra("case_completed_tab", "Y")
                    .putExtra("case_reply_status",true)
                    .putExtra("dairyDate", model.dairyDate)
                    .putExtra("dairyNo", model.dairyNo)
                    .putExtra("districtDesc", model.districtDesc)
                    .putExtra("psDesc", model.psDesc)
                    .putExtra("stateDesc", model.stateDesc)
                    .putExtra("complName", model.complName)
                    .putExtra("subject", model.subject)
                    .putExtra("fir_date", model.fir_date)
                    .putExtra("fir_num", model.fir_num)
                    .putExtra("firnodate", model.firnodate)
                    .putExtra("eprocid", model.eprocid)
                    .putExtra("caseTypeDesc",model.caseTypeDesc)
                    .putExtra("ioname", model.ioName)
                    .putExtra("caseType", model.caseTypeDesc)
                    .putExtra("row_seq",model.getRowseq()));
        }else {
            startActivity(new Intent(getContext(), TrackCasesActivity.class)
                    .putExtra("new_request", true)
                    .putExtra("other_tab_refresh", true)
                    .putExtra("case_completed_tab", "Y")
                    .putExtra("case_reply_status",false)
                    .putExtra("dairyDate", model.dairyDate)
                    .putExtra("dairyNo", model.dairyNo)
                    .putExtra("districtDesc", model.districtDesc)
                    .putExtra("psDesc", model.psDesc)
                    .putExtra("stateDesc", model.stateDesc)
                    .putExtra("complName", model.complName)
                    .putExtra("subject", model.subject)
                    .putExtra("fir_date", model.fir_date)
                    .putExtra("fir_num", model.fir_num)
                    .putExtra("firnodate", model.firnodate)
                    .putExtra("eprocid", model.eprocid)
                    .putExtra("caseTypeDesc",model.caseTypeDesc)
                    .putExtra("ioname", model.ioName)
                    .putExtra("caseType", model.caseTypeDesc)
                    .putExtra("row_seq",model.getRowseq()));
        }
    }

}
