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
import com.velvoro.model.ReceivedCaseListModel;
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
public class ReceivedCasesFragment extends Fragment implements CaseListAdapter.ActivityClickListener, CaseListAdapter.NameClickListener, CaseListAdapter.RemarksClickListener {

    private SharedPreferences sharedPreferences;
    private ListView list_view;
    private TextView no_recrds_fnd;
    private List<ReceivedSentModel> rcvdLegalOpActivityDetailsList;
    private List<ReceivedSentModel> rcvdScrutinyDraftCActivityDetailsList;
    private List<ReceivedCaseListModel> receivedCaseListModels;
    private ProgressBar progressBar;
    private ImageView text_progress;
    private String fromDate, toDate;
    /**
     * isLoaded becomes true on the first call to setUserVisibleHint with true that posts a load.
     * After that, setUserVisibleHint never starts another load on this instance.
     */
    private boolean isLoaded = false, isVisibleToUser;


    public ReceivedCasesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutRes.fragment_sent, container, false);
        // userId, stateCode and the token entry are all read from this one
        // preferences file.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = view.findViewById(ViewIds.list_view);
        no_recrds_fnd = view.findViewById(ViewIds.no_recrds_fnd);
        progressBar = view.findViewById(ViewIds.progressBar);
        text_progress = view.findViewById(ViewIds.text_progress);

        // With no bundle, fromDate and toDate stay null and are passed on as null.
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // Only a true argument can start the first load. A false argument just records the flag.
        if (isVisibleToUser) {
            if(isLoaded){     //If the UI is already loaded then we wont start loading UI again.
                //do nothing
            }else {
                // If onCreateView has not run yet, no load is posted and isLoaded stays false,
                // so this path can still load later.
                if(sharedPreferences != null){
                    // Posting defers the request to a later pass of this thread's looper. The date
                    // fields are read when the runnable runs, not when it is posted.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadReceivedCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), "0", fromDate, toDate);
                        }
                    });
                    isLoaded = true;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Relies on onCreateView having assigned both views.
        progressBar.setVisibility(View.GONE);
        text_progress.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Does nothing unless getArguments() returns a bundle. The state code comes from preferences, not from
     * the caller, and paging always restarts at "0".
     */
    public void refreshReceivedCases(final String userId, final String fromDate, final String toDate) {
        Bundle bundle = getArguments();
        if(bundle != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    loadReceivedCases(userId, sharedPreferences.getString("stateCode", null), "0", fromDate, toDate);
                }
            });
        }
    }

    /**
     * The list stays hidden until a response is parsed.
     */
    private void loadReceivedCases(String userId, String state, String start, String fromDate, String toDate) {
        list_view.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);

        Map<String, Object> receivedList = new HashMap<String, Object>();
        receivedList.put("userId", userId);
        receivedList.put("iDisplayStart", start);
        receivedList.put("from", fromDate);
        receivedList.put("to", toDate);
        receivedList.put("stateCode", state);

        // Encrypt the request body; on failure the request is sent without a body
        String expectedBody = null;
        try {
            expectedBody = CryptoUtil.encrypt(CryptoUtil.toJson(receivedList), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            // ignored
        }
        final String requestBody = expectedBody;

        // The first call builds the RequestQueue from getContext(); later calls reuse it.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_RECEIVED_CASE_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseObj) {
                parseResponse(responseObj);
            }


            public void parseResponse(String responseObj) {
                // The progress views are hidden before any parsing. A failed decrypt, unparseable
                // JSON or missing aaData therefore leaves the list hidden and shows the no-records view.
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                receivedCaseListModels = new ArrayList<>();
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
                    if(response != null) {
                        JSONArray aadataarray = response.getJSONArray("aaData");
                        for (int i = 0; i < aadataarray.length(); i++) {
                            // Each element is turned back into text and mapped by Gson onto
                            // ReceivedCaseListModel; Gson skips fields the model lacks.
                            ReceivedCaseListModel receivedCaseListModel = new GsonBuilder().create().fromJson(aadataarray.get(i).toString(), ReceivedCaseListModel.class);
                            receivedCaseListModels.add(receivedCaseListModel);
                        }

                        if (aadataarray.length() == 0) {
                            no_recrds_fnd.setVisibility(View.VISIBLE);
                            list_view.setVisibility(View.GONE);
                        } else {
                            no_recrds_fnd.setVisibility(View.GONE);
                            list_view.setVisibility(View.VISIBLE);
                        }
                        // Only the fifth list slot is filled, with the tag "received_cases" passed
                        // beside it. A new adapter is built on every successful response.
                        CaseListAdapter adapter = new CaseListAdapter(null, null, null, null, receivedCaseListModels, getContext(), "received_cases");
                        adapter.setItemClickListener(ReceivedCasesFragment.this);
                        list_view.setAdapter(adapter);
                    } else {
                        no_recrds_fnd.setVisibility(View.VISIBLE);
                    }
                } catch (org.json.JSONException e) {
                    no_recrds_fnd.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authErrorHandler = new AuthSessionHandler();
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                // Without a networkResponse only the progress views are hidden; the list stays hidden.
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
                // Returns the UTF-8 bytes of requestBody. The empty array is kept only if that
                // encoding is reported unsupported.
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
                // Content-Type goes in first, so if building the token header throws, the request
                // still carries this header alone.
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name comes from getHdrKey. Its value is getHdrType followed by
                    // the decrypted stored token, which is looked up under the key from getAT.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                    // ignored
                }
                return headers;
            }
        };
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onItemClick(ReceivedSentModel item) {
        // Each case extra is copied straight from item; "case_completed_tab" is always "N".
        startActivity(new Intent(getContext(), TrackCasesActivity.class)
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
                .putExtra("caseType", item.caseTypeDesc));
    }

}
