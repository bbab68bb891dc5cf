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
import androidx.fragment.app.FragmentManager;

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
import com.velvoro.model.SentCaseListModel;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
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
 * Lists the user's completed requests. listType "lo" selects legal-op requests and any other value
 * selects draft requests. Rows open TrackCasesActivity, and the forward action opens
 * ManualCaseEntryFragment with this fragment as its callback.
 */
public class CaseRequestListFragment extends Fragment implements CaseListAdapter.ActivityClickListener,
        CaseListAdapter.NameClickListener,
        CaseListAdapter.RemarksClickListener,
        CaseListAdapter.ForwardClickListener,
        ManualCaseEntryFragment.CaseEntryCallback{

    private ImageView text_progress;
    private ProgressBar progressBar;
    private List<SentCaseListModel> sentCaseListModels;
    private TextView no_recrds_fnd;
    private SharedPreferences sharedPreferences;
    private boolean isVisibleToUser=false;
    private ListView list_view;
    private List<ReceivedSentModel> sentScrutinyDraftCActivityDetailsList;
    private List<ReceivedSentModel> sentLegalOpActivityDetailsList;
    public RefreshListener sendRefreshDetailsToActivity;
    private String fromDate,toDate;
    private boolean isLoaded=false;

    public CaseRequestListFragment() {}

    @Override
    public void onItemClick(ReceivedSentModel data) {
        // Extras for TrackCasesActivity: "new_request" and "case_reply_status" are false,
        // "row_seq" comes from getRowseq(), and "ps" carries psDesc.
        Intent trackCasesActivity =  new Intent(getContext(), TrackCasesActivity.class).putExtra("new_request",false).putExtra("case_completed_tab","N").putExtra("case_reply_status",false)
                .putExtra("eprocid",data.eprocid).putExtra("row_seq",data.getRowseq())
                .putExtra("caseTypeDesc",data.caseTypeDesc)
                .putExtra("ioname",data.ioName)
                .putExtra("stateDesc",data.stateDesc)
                .putExtra("ps",data.psDesc)
                .putExtra("caseType",data.caseTypeDesc);
        startActivity(trackCasesActivity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(LayoutRes.fragment_sent, container, false);
        sharedPreferences=getActivity().getSharedPreferences("eprosecution.prefs",Context.MODE_PRIVATE);
        list_view = (ListView) view.findViewById(ViewIds.list_view);
        no_recrds_fnd=(TextView)view.findViewById(ViewIds.no_recrds_fnd);
        progressBar=(ProgressBar)view.findViewById(ViewIds.progressBar);
        text_progress=(ImageView)view.findViewById(ViewIds.text_progress);

        // The date range comes from the arguments; reloadDelayed passes its own dates without
        // storing them here.
        Bundle bundle = getArguments();
        if (bundle != null){
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser=isVisibleToUser;
        if(isVisibleToUser==true){
            // isLoaded is set when a posted fetch runs, so hints that reach here schedule a load
            // until one has run. Both branches post the fetch because this callback can run
            // before onCreateView, and they null-check sharedPreferences because it is assigned
            // only there.
            if(!isLoaded){
                String listType=getArguments().getString("listType");
                if(listType.equals("lo")){
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if(sharedPreferences!=null){
                                fetchLegalRequests(sharedPreferences.getString("userId",null),"complete","0",fromDate,toDate);
                                isLoaded=true;

                            }
                        }
                    });
                } else {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if(sharedPreferences!=null){
                                fetchDraftRequests(sharedPreferences.getString("userId",null),"complete","0",fromDate,toDate);
                                isLoaded=true;
                            }
                        }
                    });
                }

            }
        }

    }

    //This is backend call to fetch sent Legal Op cases
    private void fetchLegalRequests(final String userId, final String optradio, final String pageno, final String fromDate, final String toDate) {

        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);

        String requestOb;

        Map<String, String> mapVals=new HashMap<>();
        mapVals.put("userId", userId);
        // The page offset is sent as iDisplayStart, and every caller here passes "0".
        mapVals.put("iDisplayStart",pageno);
        mapVals.put("from",fromDate);
        mapVals.put("to",toDate);
        // optradio is "complete" from every caller in this class.
        mapVals.put("optradio",optradio);
        requestOb = null;
        try {
            // The map is encrypted with the API key from AController and the result becomes the
            // POST body. If encryption throws, requestOb stays null.
            requestOb = CryptoUtil.encrypt(CryptoUtil.toJson(mapVals), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }


        // A final copy so getBody in the anonymous subclass can read it.
        final String finalRequestOb = requestOb;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_LEGAL_LIST_OF_REQUEST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        sentLegalOpActivityDetailsList=new ArrayList<>();
                        progressBar.setVisibility(View.GONE);
                        text_progress.setVisibility(View.GONE);

                        JSONObject jsonresponse = null;
                        String responseDcrpt=null;
                        try {
                            try {
                                // Responses are encrypted with the same key. If decryption fails
                                // or the text is not a JSON object, the lists and views keep their
                                // earlier state, and the spinner is already hidden.
                                responseDcrpt=CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException| IOException e) {
                            }
                            if(responseDcrpt!=null){
                                try {
                                    jsonresponse = new JSONObject(responseDcrpt);
                                } catch (JSONException e) {
                                }
                            }

                            if(jsonresponse!=null){
                                // Rows sit under "aaData"; a missing key throws JSONException,
                                // caught below.
                                JSONArray files = jsonresponse.getJSONArray("aaData");

                                for (int i = 0; i < files.length(); i++) {
                                    ReceivedSentModel receivedSentModel=new GsonBuilder().create().fromJson(files.get(i).toString(), ReceivedSentModel.class);
                                    sentLegalOpActivityDetailsList.add(receivedSentModel);
                                }
                                // Visibility follows the array length, which equals the list size
                                // because every element is added.
                                if(files.length()==0){
                                    no_recrds_fnd.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                    list_view.setVisibility(View.GONE);

                                }else{
                                    no_recrds_fnd.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                    list_view.setVisibility(View.VISIBLE);
                                }
                                // Requests go in the first adapter slot. This fragment registers
                                // for row taps and for the forward action.
                                CaseListAdapter caseListAdapter=new CaseListAdapter(sentLegalOpActivityDetailsList,
                                        null,null,null,null,
                                        getActivity(),"");
                                caseListAdapter.setItemClickListener(CaseRequestListFragment.this);
                                caseListAdapter.setForwardingListener(CaseRequestListFragment.this);
                                list_view.setAdapter(caseListAdapter);


                            }

                        } catch (JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                AuthSessionHandler authSessionHandler=new AuthSessionHandler();
                // Only errors with an HTTP response reach AuthSessionHandler; timeouts and
                // connection failures only hide the spinner.
                if(error.networkResponse!=null){
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse,true,getContext());
                    } catch (Exception e) {

                    }
                }

            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] params = new byte[0];
                try {
                    params = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return params;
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
                    // The header name and prefix come from AController, and the value is the
                    // preference stored under the getAT() key, encrypted with getEk(). If any step
                    // throws, the request goes out without this header.
                    headers.put(AController.getInstance().getHdrKey(),  AController.getInstance().getHdrType()+ CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null),AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }
        };
        // Uses VolleyHelper's retry policy, whereas SentCasesFragment keeps Volley's default.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        // add the request object to the queue to be executed
        VolleyHelper.queueOf(this, progressBar.getContext()).add(stringRequest);
    }

    //This is backend call to fetch sent draft requests
    private void fetchDraftRequests(final String userId, final String optradio, final String pageno, final String fromDate, final String toDate) {

        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);

        String requestOb;

        Map<String, String> mapVals=new HashMap<>();
        mapVals.put("userId", userId);
        mapVals.put("iDisplayStart",pageno);
        mapVals.put("from",fromDate);
        mapVals.put("to",toDate);
        mapVals.put("optradio",optradio);
        requestOb = null;
        try {
            requestOb = CryptoUtil.encrypt(CryptoUtil.toJson(mapVals), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }


        final String finalRequestOb = requestOb;
        // The queue is built from the progress bar's context, so the view must exist before this
        // runs.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, progressBar.getContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_DRAFT_LIST_OF_REQUEST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A fresh list is built per response, so an earlier fetch's rows never mix
                        // in.
                        sentScrutinyDraftCActivityDetailsList=new ArrayList<>();
                        progressBar.setVisibility(View.GONE);
                        text_progress.setVisibility(View.GONE);

                        JSONObject jsonresponse = null;
                        String responseDcrpt=null;
                        try {
                            try {
                                responseDcrpt=CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException| IOException e) {
                            }
                            if(responseDcrpt!=null){
                                try {
                                    jsonresponse = new JSONObject(responseDcrpt);
                                } catch (JSONException e) {
                                }
                            }

                            // Reached only when decryption and JSON parsing both succeeded.
                            if(jsonresponse!=null){
                                // Same parsing as the legal-op fetch; a missing "aaData" key lands
                                // in the catch below.
                                JSONArray files = jsonresponse.getJSONArray("aaData");

                                for (int i = 0; i < files.length(); i++) {
                                    ReceivedSentModel receivedSentModel=new GsonBuilder().create().fromJson(files.get(i).toString(), ReceivedSentModel.class);
                                    sentScrutinyDraftCActivityDetailsList.add(receivedSentModel);

                                }
                                if(files.length()==0){
                                    no_recrds_fnd.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                    list_view.setVisibility(View.GONE);

                                }else{
                                    no_recrds_fnd.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                    list_view.setVisibility(View.VISIBLE);
                                }


                                // Draft requests go in the first adapter slot; this fragment
                                // handles taps and forwards.
                                CaseListAdapter caseListAdapter=new CaseListAdapter(sentScrutinyDraftCActivityDetailsList,
                                        null,null,null,null,
                                        getActivity(),"");
                                caseListAdapter.setItemClickListener(CaseRequestListFragment.this);
                                caseListAdapter.setForwardingListener(CaseRequestListFragment.this);
                                list_view.setAdapter(caseListAdapter);


                            }

                        } catch (JSONException e) {
                            list_view.setVisibility(View.GONE);
                            no_recrds_fnd.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            text_progress.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                AuthSessionHandler authSessionHandler=new AuthSessionHandler();
                if(error.networkResponse!=null){
                    try {
                        // Uses the progress bar's context rather than getContext().
                        authSessionHandler.handleErrorResponse(error.networkResponse,true, progressBar.getContext());
                    } catch (Exception e) {

                    }
                }

            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] params = new byte[0];
                try {
                    params = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return params;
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
                    // Same auth header as the legal-op request.
                    headers.put(AController.getInstance().getHdrKey(),  AController.getInstance().getHdrType()+ CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null),AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }
        };
        // Same VolleyHelper retry policy as the legal-op fetch.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        requestQueue.add(stringRequest);
    }

    /**
     * Waits 2000 ms before fetching, whereas SentCasesFragment only posts its reload. listType is
     * re-read here, so the same kind of request is fetched as on first load, again with "complete"
     * and page "0". The fetch touches progressBar and the list without null checks, so the view
     * must still exist when the delay ends.
     */
    public void reloadDelayed(final String userId,final String fromDate,final String toDate) {
        if(getArguments()!=null){
            String listType=getArguments().getString("listType");
            if(listType.equals("lo")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchLegalRequests(userId,"complete","0",fromDate,toDate);
                    }
                },2000);
            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchDraftRequests(userId,"complete","0",fromDate,toDate);
                    }
                },2000);
            }
        }
    }

    /**
     * Stores the callback in the public field.
     */
    public void setSendRefreshDetailsToActivity(RefreshListener mCallback) {
        this.sendRefreshDetailsToActivity =mCallback;
    }

    @Override
    public void forward(String eprocId, Integer caseRowSeq) {
        // Arguments for the dialog: the case id, "from" set to "home", and the row sequence.
        // caseRowSeq is unboxed by putInt, so a null value throws NullPointerException.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ManualCaseEntryFragment editNameDialogFragment = new ManualCaseEntryFragment();
        Bundle args = new Bundle();
        args.putString("eprocId", eprocId);
        args.putString("from", "home");
        args.putInt("caseRowSeq", caseRowSeq);
        editNameDialogFragment.setArguments(args);
        editNameDialogFragment.show(fm, "dialog");
        editNameDialogFragment.setCaseEntryCallback(this);

    }

    /**
     * Declares no methods; it is only the type accepted by setSendRefreshDetailsToActivity.
     */
    public interface RefreshListener {

    }


}
