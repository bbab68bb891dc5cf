/*
 * Shows disposed cases in a list, fetched from the server with an encrypted POST. Each fetch first
 * shows the progress indicators and then sends userId and stateCode from preferences, a page
 * number and a date range. The response listener decrypts the reply and maps its "aaData" array to
 * CaseDisposalListModel rows. It then shows them through a CaseListAdapter in "disposed_case"
 * mode, with no click listener, or falls back to the no-records text. Views and sharedPreferences
 * are assigned in onCreateView. setUserVisibleHint waits for them through a null check, while
 * loadDisposedCases assumes they already exist.
 */
package com.velvoro.fragment.dutrcountsmodule.fragments;

import android.content.Context;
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
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.CaseListAdapter;
import com.velvoro.model.CaseDisposalListModel;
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
 * Lists disposed cases for the current user and date range. The request comes from
 * loadDisposedCases or, at most once, from setUserVisibleHint.
 */
public class DisposedCasesFragment extends Fragment {

    private ListView list_view;
    private SharedPreferences sharedPreferences;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    private ImageView text_progress;
    /**
     * Replaced by a new list at the start of each response, before decryption.
     */
    private List<CaseDisposalListModel> caseDisposalListModels;
    /**
     * Read from arguments in onCreateView. fetchDisposedCases has parameters with the same names
     * that hide these fields.
     */
    private String fromDate, toDate;
    /**
     * isLoaded stops setUserVisibleHint from posting a second fetch once one has been posted.
     */
    private boolean isLoaded = false, isVisibleToUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutRes.fragment_sent, container, false);

        // This preferences file supplies userId and stateCode for the body and the stored token
        // for the header.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = (ListView) view.findViewById(ViewIds.list_view);
        no_recrds_fnd = (TextView)view.findViewById(ViewIds.no_recrds_fnd);
        progressBar = (ProgressBar)view.findViewById(ViewIds.progressBar);
        text_progress = (ImageView) view.findViewById(ViewIds.text_progress);

        // These dates are used only by the fetch that setUserVisibleHint starts. loadDisposedCases passes its own
        // dates.
        Bundle arguments = getArguments();
        if(arguments != null){
            fromDate = arguments.getString("fromDate");
            toDate = arguments.getString("toDate");
        }
        return view;
    }

    /**
     * Posts the fetch to the calling thread's Looper, so it runs after the current message, with
     * the user from preferences and page "0". Unlike setUserVisibleHint, it does not check that
     * onCreateView has run.
     */
    public void loadDisposedCases(String startDate, String endDate){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                fetchDisposedCases(sharedPreferences.getString("userId", null), "0", startDate, endDate);
            }
        });

    }

    private void fetchDisposedCases(final String id, String pageStart, String fromDate, String toDate){
        // The indicators are shown here and hidden again by parseDisposedCases or showNoRecords.
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        no_recrds_fnd.setVisibility(View.GONE);
        // The request queue is created on the first fetch and reused until the fragment is destroyed.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());

        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        params.put("stateCode", sharedPreferences.getString("stateCode",null));
        // Both callers pass "0".
        params.put("pageNo", pageStart);
        params.put("fromDate", fromDate);
        params.put("toDate", toDate);

        // The request body is sent encrypted with the API key
        String requestOb = null;
        try {
            requestOb = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        // The anonymous request class needs an effectively final copy, because requestOb is
        // reassigned inside the try.
        final String finalRequestOb = requestOb;

        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.GET_DISPOSED_CASE_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseDisposedCases(response);
            }

            public void parseDisposedCases(String response) {
                // The indicators are hidden before any parsing, so every response path, including
                // a failed parse, leaves them hidden.
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                // A failed decrypt leaves this list empty while the previous adapter stays on the
                // list view.
                caseDisposalListModels = new ArrayList<>();
                String dec_res = null;
                try{
                    dec_res = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                }catch (GeneralSecurityException | IOException e) {
                }
                JSONObject jsonObject = null;
                if(dec_res != null) {
                    try {
                        jsonObject = new JSONObject(dec_res);
                    }catch (JSONException e){
                    }
                }
                // A null object, from a failed decrypt or parse, shows the no-records text. The
                // progress indicators were already hidden above.
                if(jsonObject != null) {
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("aaData");
                        CaseDisposalListModel caseListModel;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is reserialized and mapped by a new Gson instance onto
                            // CaseDisposalListModel.
                            caseListModel = new GsonBuilder().create().fromJson(jsonArray.get(i).toString(), CaseDisposalListModel.class);
                            caseDisposalListModels.add(caseListModel);
                        }
                        // Example: an "aaData" of two objects shows the list, while [] shows the
                        // no-records text. An adapter is set in both cases.
                        if (jsonArray.length() == 0) {
                            no_recrds_fnd.setVisibility(View.VISIBLE);
                            list_view.setVisibility(View.GONE);
                        } else {
                            no_recrds_fnd.setVisibility(View.GONE);
                            list_view.setVisibility(View.VISIBLE);
                        }
                        // The disposal list goes in the adapter's second slot. No item click
                        // listener is set, so taps are not handled here.
                        CaseListAdapter caseListAdapter = new CaseListAdapter(null, caseDisposalListModels, null, null, null, getActivity(), "disposed_case");
                        list_view.setAdapter(caseListAdapter);
                    } catch (JSONException e) {
                        showNoRecords();
                    }
                } else {
                    showNoRecords();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This runs for every Volley error, so the indicators shown at the start of the
                // fetch are hidden.
                showNoRecords();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // Only errors with an HTTP response go to AuthSessionHandler. Other errors only
                // hide the progress indicators and show the no-records text.
                if(error.networkResponse!=null){
                    try {
                        // Any exception from the session handler is ignored.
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
                    // Sends the UTF-8 bytes of the encrypted string as the body.
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String,String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header value is getHdrType plus the token stored under getAT, decrypted
                    // with getEk rather than the body key getEkAPI. If this throws, only
                    // Content-Type is sent.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()+CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }
        };
        // The policy from VolleyHelper is attached before queueing and governs timeouts and
        // retries for this request.
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        requestQueue.add(request);
    }

    private void showNoRecords() {
        no_recrds_fnd.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        text_progress.setVisibility(View.GONE);
        list_view.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the check below. Super is called first so the fragment's own visibility
        // state is updated.
        this.isVisibleToUser = isVisibleToUser;

        // Runs at most once. isLoaded becomes true on the first call with isVisibleToUser true
        // that posts a fetch, which needs sharedPreferences to be set.
        if (isVisibleToUser == true && isLoaded == false) {
            // sharedPreferences is null until onCreateView runs. Example: a visible hint before
            // the view exists posts nothing and leaves isLoaded false, so a later visible hint
            // fetches.
            if (sharedPreferences != null) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        fetchDisposedCases(sharedPreferences.getString("userId", null), "0", fromDate, toDate);
                    }
                });
                // Set as soon as the fetch is posted, not when it succeeds, so a failed fetch is
                // not repeated by later visibility changes.
                isLoaded = true;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
