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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.TrackCasesActivity;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.CaseListAdapter;
import com.velvoro.fragment.manualcaseentrymodule.ManualCaseEntryFragment;
import com.velvoro.model.ReceivedSentModel;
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
 * A simple {@link Fragment} subclass.
 */
public class PendingCasesFragment extends Fragment implements
        CaseListAdapter.ActivityClickListener,
        CaseListAdapter.NameClickListener,
        CaseListAdapter.RemarksClickListener, CaseListAdapter.ForwardClickListener, ManualCaseEntryFragment.CaseEntryCallback {

    private SharedPreferences sharedPreferences;
    private ListView list_view;
    private TextView no_recrds_fnd;
    private List<ReceivedSentModel> rcvdLegalOpActivityDetailsList;
    private List<ReceivedSentModel> rcvdScrutinyDraftCActivityDetailsList;
    private ProgressBar progressBar;
    private ImageView text_progress;
    private boolean isLoaded = false, isVisibleToUser;
    /**
     * Only set through setRefreshListener. RefreshListener declares no methods.
     */
    public RefreshListener sendRefreshDetailsToActivity;


    public PendingCasesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutRes.fragment_sent, container, false);
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = view.findViewById(ViewIds.list_view);
        no_recrds_fnd = view.findViewById(ViewIds.no_recrds_fnd);
        progressBar = view.findViewById(ViewIds.progressBar);
        text_progress = view.findViewById(ViewIds.text_progress);

        // This bundle is unused here; the arguments are read again from getArguments() when a load is
        // started.
        Bundle bundle = getArguments();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // Calls with true post a load until one runs. isLoaded is set inside the runnable, where
        // sharedPreferences is checked, so a load skipped there does not block a later one.
        if (isVisibleToUser) {
            if(isLoaded){     //If the UI is already loaded then we wont start loading UI again.
                //do nothing
            }else {
                // getArguments() must return a bundle holding listType, or this throws. "lo" selects the
                // legal list; any other value selects the draft list.
                if((getArguments().getString("listType")).equals("lo")) {
                    // The post defers the call. sharedPreferences and both dates are read when it
                    // runs, and this first load passes iDisplayStart "1".
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (sharedPreferences != null) {
                                loadLegalList(sharedPreferences.getString("userId", null), "pending", "1", getArguments().getString("fromDate"), getArguments().getString("toDate"));
                                isLoaded = true;
                            }
                        }
                    });
                } else {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (sharedPreferences != null) {
                                loadDraftList(sharedPreferences.getString("userId", null), "pending", "1", getArguments().getString("fromDate"), getArguments().getString("toDate"));
                                isLoaded = true;
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void forward(String eprocId, Integer caseRowSeq) {
        ManualCaseEntryFragment manualCaseEntryFragment = new ManualCaseEntryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eprocId", eprocId);
        bundle.putString("from", "home");
        bundle.putInt("caseRowSeq", caseRowSeq);
        manualCaseEntryFragment.setArguments(bundle);
        manualCaseEntryFragment.show(getActivity().getSupportFragmentManager(), "dialog");
        // The callback is attached only after show has been called.
        manualCaseEntryFragment.setCaseEntryCallback(PendingCasesFragment.this);
    }

    /**
     * Runs only when getArguments() returns a bundle. Reloads pass iDisplayStart "0" and use the caller's
     * userId and dates, not the stored ones.
     */
    public void reloadPendingCases(final String userId, final String fromDate, final String toDate) {
        Bundle bundle = getArguments();
        if(bundle != null){
            if((getArguments().getString("listType")).equals("lo")) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        loadLegalList(userId, "pending", "0", fromDate, toDate);
                    }
                });
            } else {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        loadDraftList(userId, "pending", "0", fromDate, toDate);
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * optradio is sent under the key "optradio". Unlike loadLegalList, this does not hide
     * list_view while loading.
     */
    private void loadDraftList(String userId, String optradio, String start, String fromDate, String toDate) {
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);

        Map<String, Object> scrutinyList = new HashMap<String, Object>();
        scrutinyList.put("userId", userId);
        scrutinyList.put("iDisplayStart", start);
        scrutinyList.put("from", fromDate);
        scrutinyList.put("to", toDate);
        scrutinyList.put("optradio", optradio);

        // Encrypt the request body; on failure the request is sent without a body
        String expectedBody = null;
        try {
            expectedBody = CryptoUtil.encrypt(CryptoUtil.toJson(scrutinyList), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            // ignored
        }
        // The queue is created on first use and reused until the fragment is destroyed.
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        final String requestBody = expectedBody;
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_DRAFT_LIST_OF_REQUEST, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseObj) {
                parseResponse(responseObj);
            }

            public void parseResponse(String responseObj) {
                // The field is replaced on every response, even when decrypting or parsing then
                // fails.
                rcvdScrutinyDraftCActivityDetailsList = new ArrayList<>();
                String decryptedResponse = null;
                JSONObject response = null;
                try {
                    decryptedResponse = CryptoUtil.decrypt(responseObj, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {
                }
                // A failed decrypt or unparseable body leaves response null; the progress views
                // are hidden and nothing below runs.
                if (decryptedResponse != null) {
                    try {
                        response = new JSONObject(decryptedResponse);
                    } catch (JSONException ignored) {
                    }
                }
                if (response == null) {
                    progressBar.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                }
                if(response != null) {
                    try {
                        JSONArray aadataarray = response.getJSONArray("aaData");
                        for (int i = 0; i < aadataarray.length(); i++) {
                            // Gson maps each aaData element onto ReceivedSentModel; fields the
                            // model lacks are skipped.
                            ReceivedSentModel dcActivityDetails = new GsonBuilder().create().fromJson(aadataarray.get(i).toString(), ReceivedSentModel.class);
                            rcvdScrutinyDraftCActivityDetailsList.add(dcActivityDetails);
                        }

                        if (aadataarray.length() == 0) {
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
                        // Only the first list slot is filled. This fragment receives both item
                        // clicks and forward clicks.
                        CaseListAdapter adapter = new CaseListAdapter(
                            rcvdScrutinyDraftCActivityDetailsList, null, null, null, null, getActivity(), "");
                        adapter.setItemClickListener(PendingCasesFragment.this);
                        adapter.setForwardingListener(PendingCasesFragment.this);
                        list_view.setAdapter(adapter);

                    } catch (JSONException ignored) {
                        // A missing or non-array aaData hides the list and the loading views.
                        list_view.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        text_progress.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authErrorHandler = new AuthSessionHandler();
                // The loading views are hidden; only errors with a networkResponse go to the
                // auth handler.
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                if (error.networkResponse != null) {
                    try {
                        authErrorHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    // requestBody is sent as UTF-8 bytes. The empty array is kept only if that
                    // encoding is reported unsupported.
                    body = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                // Content-Type goes in first, so it is still sent if building the token header
                // throws.
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                    // ignored
                }
                return headers;
            }
        };
        // Both pending-list requests apply VolleyHelper.applyRetryPolicy before queuing; the
        // received-cases request does not.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        queue.add(stringRequest);
    }

    /**
     * Hides the list first so earlier rows are not shown while loading.
     */
    private void loadLegalList(final String userId, String optradio, String start, String fromDate, String toDate) {
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("iDisplayStart", start);
        params.put("from", fromDate);
        params.put("to", toDate);
        params.put("optradio", optradio);

        // Encrypt the request body; on failure the request is sent without a body
        String expectedBody = null;
        try {
            expectedBody = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            // ignored
        }
        final String requestBody = expectedBody;

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_LEGAL_LIST_OF_REQUEST, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseObj) {
                parseResponse(responseObj);
            }

            public void parseResponse(String responseObj) {
                rcvdLegalOpActivityDetailsList = new ArrayList<>();
                // A missing aaData here only hides the progress views, and the list stays hidden.
                try {
                    String decryptedResponse = null;
                    JSONObject response = null;
                    try {
                        decryptedResponse = CryptoUtil.decrypt(responseObj, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException ignored) {
                    }
                    if (decryptedResponse != null) {
                        try {
                            response = new JSONObject(decryptedResponse);
                        } catch (JSONException ignored) {
                        }
                    }
                    if (response != null) {
                        JSONArray aadataarray = response.getJSONArray("aaData");
                        for (int i = 0; i < aadataarray.length(); i++) {
                            ReceivedSentModel dcActivityDetails = new GsonBuilder().create().fromJson(aadataarray.get(i).toString(), ReceivedSentModel.class);
                            rcvdLegalOpActivityDetailsList.add(dcActivityDetails);
                        }

                        if (aadataarray.length() == 0) {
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
                        // Built the same way as the draft adapter, from the legal list.
                        CaseListAdapter adapter = new CaseListAdapter(rcvdLegalOpActivityDetailsList, null, null, null, null, getActivity(), "");
                        adapter.setItemClickListener(PendingCasesFragment.this);
                        adapter.setForwardingListener(PendingCasesFragment.this);
                        list_view.setAdapter(adapter);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        text_progress.setVisibility(View.GONE);
                    }
                } catch (JSONException ignored) {
                    progressBar.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authErrorHandler = new AuthSessionHandler();
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                if (error.networkResponse != null) {
                    try {
                        authErrorHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception ignored) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                    // ignored
                }
                return headers;
            }
        };
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        queue.add(stringRequest);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.sendRefreshDetailsToActivity = listener;
    }

    @Override
    public void onItemClick(ReceivedSentModel item) {
        // Carries the same case extras as the received view, plus case_reply_status true,
        // new_request false and row_seq from getRowseq().
        startActivity(new Intent(getContext(), TrackCasesActivity.class)
                .putExtra("case_reply_status", true)
                .putExtra("new_request", false)
                .putExtra("case_completed_tab", "N")
                .putExtra("dairyDate", item.dairyDate)
                .putExtra("dairyNo", item.dairyNo)
                .putExtra("districtDesc", item.districtDesc)
                .putExtra("psDesc", item.psDesc)
                .putExtra("stateDesc", item.stateDesc)
                .putExtra("complName", item.complName)
                .putExtra("subject", item.subject)
                .putExtra("fir_date", item.fir_date)
                .putExtra("fir_num", item.fir_num)
                .putExtra("firnodate", item.firnodate)
                .putExtra("eprocid", item.eprocid)
                .putExtra("caseTypeDesc", item.caseTypeDesc)
                .putExtra("ioname", item.ioName)
                .putExtra("caseType", item.caseTypeDesc)
                .putExtra("row_seq", item.getRowseq()));
    }

    /**
     * Declares no methods; an instance is only stored.
     */
    public interface RefreshListener {

    }
}
