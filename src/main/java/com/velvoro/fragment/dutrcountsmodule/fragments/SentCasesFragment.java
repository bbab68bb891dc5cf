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
 * Lists the cases this user has sent in one date range and opens TrackCasesActivity for a tapped
 * row. Rows come from one POST to GET_SENT_CASE_LIST and are shown through CaseListAdapter with
 * the tag "sent_cases".
 */
public class SentCasesFragment extends Fragment implements CaseListAdapter.ActivityClickListener,
        CaseListAdapter.NameClickListener,
        CaseListAdapter.RemarksClickListener {

    private ImageView text_progress;
    private ProgressBar progressBar;
    private List<SentCaseListModel> sentCaseListModels;
    private TextView no_recrds_fnd;
    private SharedPreferences sharedPreferences;
    private boolean isVisibleToUser=false;
    private ListView list_view;
    private List<ReceivedSentModel> sentScrutinyDraftCActivityDetailsList;
    private List<ReceivedSentModel> sentLegalOpActivityDetailsList;
    private String fromDate,toDate;
    private boolean isLoaded=false;


    public SentCasesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onItemClick(ReceivedSentModel data) {
        Intent trackCasesActivity =  new Intent(getContext(), TrackCasesActivity.class).putExtra("case_completed_tab","N")
                .putExtra("dairyDate",data.dairyDate)
                .putExtra("dairyNo",data.dairyNo)
                .putExtra("districtDesc",data.districtDesc)
                .putExtra("psDesc",data.psDesc)
                .putExtra("stateDesc",data.stateDesc)
                .putExtra("complName",data.complName)
                .putExtra("subject",data.subject)
                .putExtra("fir_date",data.fir_date)
                .putExtra("fir_num",data.fir_num)
                .putExtra("firnodate",data.firnodate)
                .putExtra("eprocid",data.eprocid)
                .putExtra("caseTypeDesc",data.caseTypeDesc)
                .putExtra("ioname",data.ioName)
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
        sharedPreferences=getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = (ListView) view.findViewById(ViewIds.list_view);
        no_recrds_fnd=(TextView)view.findViewById(ViewIds.no_recrds_fnd);
        progressBar=(ProgressBar)view.findViewById(ViewIds.progressBar);
        text_progress=(ImageView)view.findViewById(ViewIds.text_progress);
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
            // isLoaded is set when the posted fetch runs, so loads are scheduled from here until
            // one has run, and only when listType is "ca". Any later fetch has to come through
            // reloadSentCases.
            if(!isLoaded){
                Bundle bundle = getArguments();
                String listType=bundle.getString("listType");
                if(listType.equals("ca")){
                    // The fetch is posted to run on a later main-loop pass, and sharedPreferences
                    // is checked for null inside the Runnable. This hint can arrive before
                    // onCreateView, which is the only place that field and the views are assigned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if(sharedPreferences!=null){
                                // Page "0" is always requested; no later page is fetched by this
                                // class.
                                fetchSentCases(sharedPreferences.getString("userId",null), sharedPreferences.getString("stateCode",null), "0", fromDate, toDate);
                                isLoaded=true;
                            }
                        }
                    });
                }


            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * This is backend call to fetch sent cases
     */
    private void fetchSentCases(final String userId, final String stateCode, final String pageno, final String fromDate, final String toDate) {
        // The spinner shows and the list hides until a response has been parsed.
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);
        list_view.setVisibility(View.GONE);

        String requestOb;
        Map<String, String> mapVals=new HashMap<>();
        mapVals.put("userId", userId);
        mapVals.put("pageNo",pageno);
        mapVals.put("from",fromDate);
        mapVals.put("to",toDate);
        mapVals.put("stateCode",stateCode);
        requestOb = null;
        try {
            // The parameter map is turned into JSON and encrypted with the API key from
            // AController. The encrypted string, not the JSON, becomes the POST body.
            requestOb = CryptoUtil.encrypt(CryptoUtil.toJson(mapVals), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }


        // A final copy, so the anonymous request subclass can read it in getBody.
        final String finalRequestOb = requestOb;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_SENT_CASE_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBar.setVisibility(View.GONE);
                        text_progress.setVisibility(View.GONE);

                        // A fresh list is built for every response, so rows from an earlier fetch
                        // never mix with these.
                        sentCaseListModels=new ArrayList<>();
                        JSONObject jsonresponse = null;
                        String responseDcrpt=null;
                        try {
                            try {
                                // Responses are encrypted with the same key. If decryption fails
                                // or the text is not a JSON object, the list stays hidden and the
                                // no-records message is shown.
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

                                // Rows sit under "aaData". A missing key throws JSONException,
                                // which is caught at the end and shows the no-records message.
                                JSONArray files = jsonresponse.getJSONArray("aaData");

                                for (int i = 0; i < files.length(); i++) {
                                    SentCaseListModel sentCaseListModel=new GsonBuilder().create().fromJson(files.get(i).toString(), SentCaseListModel.class);
                                    sentCaseListModels.add(sentCaseListModel);
                                }

                                if(sentCaseListModels.size()>0){
                                    no_recrds_fnd.setVisibility(View.GONE);
                                    list_view.setVisibility(View.VISIBLE);
                                }else {
                                    no_recrds_fnd.setVisibility(View.VISIBLE);
                                    list_view.setVisibility(View.GONE);
                                }

                                // Sent cases go in the fourth list slot, and the other list slots
                                // are null.
                                CaseListAdapter caseListAdapter=new CaseListAdapter(null,null,
                                        null,sentCaseListModels,null, getActivity(),
                                        "sent_cases");
                                caseListAdapter.setItemClickListener(SentCasesFragment.this);
                                list_view.setAdapter(caseListAdapter);


                            }else {
                                no_recrds_fnd.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            no_recrds_fnd.setVisibility(View.VISIBLE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                no_recrds_fnd.setVisibility(View.VISIBLE);
                AuthSessionHandler authSessionHandler=new AuthSessionHandler();
                // Only errors that carry an HTTP response reach AuthSessionHandler. Timeouts and
                // connection failures have no networkResponse and only clear the spinner.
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
                // Declared as JSON although the body is the encrypted string.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name and prefix come from AController. The value is the
                    // preference stored under the getAT() key, encrypted with getEk(). If any step
                    // throws, the request goes out without this header.
                    headers.put(AController.getInstance().getHdrKey(),  AController.getInstance().getHdrType()+ CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null),AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        // add the request object to the queue to be executed
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getActivity());
        requestQueue.add(stringRequest);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading indicators while paused; a response that arrives later hides them
        // again anyway.
        progressBar.setVisibility(View.GONE);
        text_progress.setVisibility(View.GONE);
    }

    /**
     * userId and the dates come from the caller and are not stored in the fields, while stateCode
     * is still read from preferences. sharedPreferences is not null-checked here, so call this
     * only after onCreateView.
     */
    public void reloadSentCases(final String userId,final String fromDate, final String toDate) {
        if(getArguments()!=null){
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    fetchSentCases(userId,sharedPreferences.getString("stateCode",null),"0",fromDate,toDate);
                }
            });
        }
    }

}
