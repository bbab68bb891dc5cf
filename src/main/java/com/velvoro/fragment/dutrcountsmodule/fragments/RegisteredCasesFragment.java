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
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.AnimationResIds;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.CaseHistoryAdapter;
import com.velvoro.model.Act;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import com.velvoro.model.CourtCases;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.GsonBuilder;
import crypto.CryptoUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists registered cases for a date range from an encrypted endpoint. It handles the adapter
 * callbacks, and a CNR request from a row opens a full-screen details dialog.
 */
public class RegisteredCasesFragment extends Fragment implements CaseHistoryAdapter.OnCaseHistoryClickListener, CaseHistoryAdapter.SelectionListener, CaseHistoryAdapter.OnCnrWindowOpenListener {

    private RecyclerView list_view;
    private SharedPreferences sharedPreferences;
    private List<RegisteredCaseListModel> registeredCaseListModels;
    private LinearLayoutManager mLayoutManager;
    private TextView no_recrds_fnd;
    private ProgressBar progressBar;
    private ImageView text_progress;
    private Animation animShow, animHide;

    private String fromDate;
    private String toDate;
    private Dialog cnrDialog;

    private boolean isVisibleToUser;
    /**
     * Guards the one-time load through setUserVisibleHint; filterByDate ignores it.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_registered_court_affairs_list, container, false);
        // userId, stateCode and the auth token are all read from this preferences file.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        list_view = (RecyclerView) view.findViewById(ViewIds.list_view);
        no_recrds_fnd = (TextView) view.findViewById(ViewIds.no_recrds_fnd);
        progressBar = view.findViewById(ViewIds.progressBar);
        text_progress = view.findViewById(ViewIds.text_progress);
        loadAnimations();
        // Without a bundle, fromDate and toDate stay null and are sent as null in the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;

        // The load runs at most once through this path, on the first call where visible is true.
        // isLoaded is set when the posted load runs.
        if (isVisibleToUser && !isLoaded) {
            // Posting defers the load until after the current message on this thread's looper has
            // been handled.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // sharedPreferences is only set in onCreateView, so a call before the view
                    // exists skips the load.
                    if (sharedPreferences != null) {
                        loadRegisteredCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), "0", fromDate, toDate);
                        // isLoaded is set only when the load runs, so a skipped load leaves this
                        // path free to try again.
                        isLoaded = true;
                    }
                }
            });
        }
    }

    /**
     * Hides the list and shows the progress views until a response arrives. Every caller shown
     * passes pageNo "0".
     */
    private void loadRegisteredCases(final String userId, final String stateCode, final String pageNo, final String fromDate, final String toDate) {
        list_view.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        text_progress.setVisibility(View.VISIBLE);

        // The whole map is turned into JSON and encrypted with the getEkAPI key. The encrypted
        // string becomes the raw request body sent by getBody(). Null dates from a missing bundle are
        // put in as null values.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", pageNo);
        map.put("from", fromDate);
        map.put("to", toDate);
        map.put("stateCode", stateCode);

        String request = null;
        try {
            request = CryptoUtil.encrypt(CryptoUtil.toJson(map), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        // Each call creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // Copied into a final local so the anonymous request subclass can read it.
        String finalRequest = request;
        StringRequest request_json = new StringRequest(Request.Method.POST, ApiEndpoints.GET_REGISTERED_CASE_LIST_CD,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        // The list is replaced on every response, so results from earlier calls
                        // are never kept.
                        registeredCaseListModels = new ArrayList<>();
                        JSONObject result = null;
                        String decryptedResponse = null;
                        try {
                            // If decryption fails, decryptedResponse stays null and the
                            // no-records text is shown.
                            decryptedResponse = CryptoUtil.decrypt(response,  AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }


                        try {
                            if(decryptedResponse != null) {
                                result = new JSONObject(decryptedResponse);
                            }
                            if (result != null) {

                                // The response must hold an "aaData" array. If it is missing, the
                                // JSONException is caught and the no-records text is shown.
                                JSONArray resultData = result.getJSONArray("aaData");
                                for (int i = 0; i < resultData.length(); i++) {
                                    // Each array element is turned back into a JSON string and
                                    // mapped by Gson onto RegisteredCaseListModel.
                                    RegisteredCaseListModel model = new GsonBuilder()
                                            .create()
                                            .fromJson(resultData.get(i).toString(), RegisteredCaseListModel.class);

                                    registeredCaseListModels.add(model);
                                }
                                // An empty "aaData" array shows the no-records text instead of the
                                // list.
                                if (registeredCaseListModels.size() > 0) {
                                    mLayoutManager = new LinearLayoutManager(getContext());
                                    CaseHistoryAdapter dutrCountsAdapter = new CaseHistoryAdapter(getContext(), registeredCaseListModels);
                                    list_view.setAdapter(dutrCountsAdapter);
                                    mLayoutManager = new LinearLayoutManager(getContext());
                                    list_view.setLayoutManager(mLayoutManager);

                                    // The fragment handles clicks, CNR requests and selection for
                                    // the new adapter.
                                    dutrCountsAdapter.setOnCaseHistoryClickListener(RegisteredCasesFragment.this);
                                    dutrCountsAdapter.setOpenCnrWindowListener(RegisteredCasesFragment.this);
                                    dutrCountsAdapter.setSelectionListener(RegisteredCasesFragment.this);

                                    no_recrds_fnd.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                    list_view.setVisibility(View.VISIBLE);
                                } else {
                                    no_recrds_fnd.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    text_progress.setVisibility(View.GONE);
                                    list_view.setVisibility(View.GONE);
                                }
                            } else {
                                showNoRecords();
                            }
                        } catch (JSONException e) {
                            showNoRecords();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        // Only errors that carry an HTTP response are passed to
                        // AuthSessionHandler. In Volley, timeouts and connection failures have a
                        // null networkResponse, so they end here with no handling.
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                            } catch (Exception exception) {

                            }
                        }
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequest.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null),  AController.getInstance().getEk() ) );
                } catch (Exception e){}
                return params;
            }
        };
        request_json.setRetryPolicy(VolleyHelper.applyRetryPolicy(request_json));
        // add the request object to the queue to be executed
        requestQueue.add(request_json);
    }

    private void loadAnimations() {
        animShow = AnimationUtils.loadAnimation(getContext(), AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(getContext(), AnimationResIds.hide_view);
    }

    private void showNoRecords() {
        no_recrds_fnd.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        text_progress.setVisibility(View.GONE);
        list_view.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onItemClick2(RegisteredCaseListModel model, int position) {

    }

    @Override
    public void onCnrWindowRequested(RegisteredCaseListModel model, CourtCases courtCases, int position, boolean showRegisterButton, TextView textView) {
        // The row's casenumber is used as the CNR number to look up.
        searchCnr(model.casenumber, showRegisterButton);
    }

    /**
     * Always reloads page "0" for the given range and does not check isLoaded. It reads
     * sharedPreferences without a null check, so onCreateView must have run first. fromDate and
     * toDate are not updated, so a later load through setUserVisibleHint still uses the bundle's range.
     */
    public void filterByDate(String from, String to) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadRegisteredCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), "0", from, to);
            }
        });
    }

    private void searchCnr(String cnrNumber, boolean showRegisterButton) {
        final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage("Searching CNR...Please wait");
        alertDialog.show();
        String reqestAES = null;
        try {
            // Unlike the list request, the CNR number is encrypted on its own, not wrapped in a
            // JSON map.
            reqestAES = CryptoUtil.encrypt(cnrNumber, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        String finalRequestES = reqestAES;
        StringRequest request_json = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        requestQueue.stop();
                        alertDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        String decryptedResult = null;
                        try {
                            decryptedResult = CryptoUtil.decrypt(result, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }
                        JSONObject jSONObject = null;
                        CNRDetail cnrDetail1;
                        // If decryption fails, the wait dialog is already hidden and nothing else
                        // is shown.
                        if (decryptedResult != null) {
                            try {
                                jSONObject = new JSONObject(decryptedResult);
                                // Parsing into a JSONObject first means a body that is not a JSON
                                // object goes to the catch and shows the toast, instead of
                                // reaching Gson.
                                cnrDetail1 = new GsonBuilder().create().fromJson(jSONObject.toString(), CNRDetail.class);
                                if (cnrDetail1 != null) {
                                    showCnrDialog(getActivity(), cnrDetail1, showRegisterButton);
                                } else {
                                    Toast.makeText(getActivity(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e1) {
                                Toast.makeText(getContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        alertDialog.dismiss();
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                            } catch (Exception exception) {

                            }
                        }
                        // A failed lookup also closes a CNR dialog still showing from an earlier
                        // lookup.
                        if (cnrDialog != null && cnrDialog.isShowing()) {
                            cnrDialog.dismiss();
                        }
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };
        request_json.setRetryPolicy(VolleyHelper.applyRetryPolicy(request_json));
        // add the request object to the queue to be executed
        requestQueue.add(request_json);
    }

    /**
     * Builds a full-screen, transparent-background dialog from CNR details. showRegisterButton
     * picks between the register-and-close buttons and a single close button.
     */
    public void showCnrDialog(Activity activity, CNRDetail cnrDetails, boolean showRegisterButton) {
        cnrDialog = new Dialog(activity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = cnrDialog.getWindow();
        // lp holds the window attributes as they were before the gravity and layout changes below,
        // and it is applied again after show.
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Window features must be requested before setContentView, or Android throws at runtime.
        cnrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        // Back and outside taps do not close the dialog, so only back_btn, close, close_bottom and
        // close_bottom_without_register dismiss it.
        cnrDialog.setCancelable(false);
        cnrDialog.setContentView(LayoutRes.activity_case_details);
        cnrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout act_lyt = cnrDialog.findViewById(ViewIds.act_sec_lyt_to_add);
        LinearLayout fir_details_table = cnrDialog.findViewById(ViewIds.fir_details_table);

        TextView fir_detail_tv_stat = cnrDialog.findViewById(ViewIds.fir_detail_tv_stat);
        TextView fir_num = cnrDialog.findViewById(ViewIds.fir_num);
        TextView fir_yr = cnrDialog.findViewById(ViewIds.fir_yr);
        TextView ps_name = cnrDialog.findViewById(ViewIds.ps_name);
        TextView no_rec_history = cnrDialog.findViewById(ViewIds.no_rec_history);
        HorizontalScrollView horizontalView_history_case_hrng = cnrDialog.findViewById(ViewIds.horizontalView_history_case_hrng);
        LinearLayout case_det_lyt = cnrDialog.findViewById(ViewIds.case_det_lyt);
        TextView case_dec_date = cnrDialog.findViewById(ViewIds.case_dec_date);
        TextView case_num_yr = cnrDialog.findViewById(ViewIds.case_num_yr);
        TextView court_num_name = cnrDialog.findViewById(ViewIds.court_num_name);
        TextView respondnt =  cnrDialog.findViewById(ViewIds.respondnt);

        TextView respondnt_adv =  cnrDialog.findViewById(ViewIds.respondnt_adv);
        TextView case_status = cnrDialog.findViewById(ViewIds.case_status);
        TextView nature_f_disposal = cnrDialog.findViewById(ViewIds.nature_f_disposal);
        TextView decision_date = cnrDialog.findViewById(ViewIds.decision_date);
        LinearLayout case_hearing_table =  cnrDialog.findViewById(ViewIds.case_hearing_table);
        TextView court_info_tv = cnrDialog.findViewById(ViewIds.court_info_tv);
        TextView case_de_tv = cnrDialog.findViewById(ViewIds.case_de_tv);
        TextView history_tv = cnrDialog.findViewById(ViewIds.history_tv);
        TextView respondi_tv = cnrDialog.findViewById(ViewIds.respondi_tv);
        TextView acts_tv = cnrDialog.findViewById(ViewIds.acts_tv);
        LinearLayout case_status_table = cnrDialog.findViewById(ViewIds.case_status_table);
        LinearLayout respondant_lyt = cnrDialog.findViewById(ViewIds.respondant_lyt);
        LinearLayout act_sec_lyt = cnrDialog.findViewById(ViewIds.act_sec_lyt);
        LinearLayout court_info_lyt = cnrDialog.findViewById(ViewIds.court_info_lyt);
        TextView date_of_filing = cnrDialog.findViewById(ViewIds.date_of_filing);

        LinearLayout petitionr_lyt = cnrDialog.findViewById(ViewIds.petitionr_lyt);
        TextView petinr = cnrDialog.findViewById(ViewIds.petinr);

        TextView crt_no_judge = cnrDialog.findViewById(ViewIds.crt_no_judge);
        TextView first_hrng_date = cnrDialog.findViewById(ViewIds.first_hrng_date);
        TextView nxt_hrng_date =  cnrDialog.findViewById(ViewIds.nxt_hrng_date);

        TextView reg_no = cnrDialog.findViewById(ViewIds.reg_no);
        TextView petinr_adv = cnrDialog.findViewById(ViewIds.petinr_adv);
        TextView reg_date = cnrDialog.findViewById(ViewIds.reg_date);

        TextView cino = cnrDialog.findViewById(ViewIds.cino);
        TextView case_type = cnrDialog.findViewById(ViewIds.case_type);
        TextView filling_no = cnrDialog.findViewById(ViewIds.filling_no);

        TextView case_status_tv = cnrDialog.findViewById(ViewIds.case_status_tv);
        TextView peti_tv = cnrDialog.findViewById(ViewIds.peti_tv);
        LinearLayout case_details_table = cnrDialog.findViewById(ViewIds.case_details_table);

        TextView register_case = cnrDialog.findViewById(ViewIds.register_case);
        TextView close_bottom_without_register = cnrDialog.findViewById(ViewIds.close_bottom_without_register);
        ImageView close = cnrDialog.findViewById(ViewIds.close);
        TextView btm_close_btn = cnrDialog.findViewById(ViewIds.close_bottom);
        TextView back_btn = cnrDialog.findViewById(ViewIds.back_btn);

        if (showRegisterButton) {
            register_case.setVisibility(View.VISIBLE);
            btm_close_btn.setVisibility(View.VISIBLE);
            close_bottom_without_register.setVisibility(View.GONE);
        } else {
            register_case.setVisibility(View.GONE);
            btm_close_btn.setVisibility(View.GONE);
            close_bottom_without_register.setVisibility(View.VISIBLE);
        }

        cino.setText(cnrDetails.cino);
        date_of_filing.setText(cnrDetails.date_of_filing);
        reg_date.setText(cnrDetails.dt_regis);
        filling_no.setText(cnrDetails.fil_no);
        reg_no.setText(cnrDetails.reg_no);
        first_hrng_date.setText(cnrDetails.date_first_list);
        nxt_hrng_date.setText(cnrDetails.date_next_list);
        crt_no_judge.setText(cnrDetails.court_no);
        fir_num.setText(cnrDetails.fir_no);
        fir_yr.setText(cnrDetails.fir_year);
        ps_name.setText(cnrDetails.police_station);
        petinr.setText(cnrDetails.pet_name);
        petinr_adv.setText(cnrDetails.pet_adv);
        respondnt.setText(cnrDetails.res_name);
        respondnt_adv.setText(cnrDetails.res_adv);

        case_type.setText(cnrDetails.type_name);
        case_status.setText(cnrDetails.type_name);
        nature_f_disposal.setText(cnrDetails.disp_name);
        decision_date.setText(cnrDetails.date_of_decision);

        case_dec_date.setText(cnrDetails.date_of_decision);
        case_num_yr.setText(cnrDetails.reg_no + "/" + cnrDetails.reg_year);
        court_num_name.setText(cnrDetails.court_est_name);

        // Each section header toggles its section. The arrow icon shows down_black when collapsed
        // and up_black when expanded.
        case_de_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (case_details_table.getVisibility() == View.VISIBLE) {
                    case_de_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    case_details_table.setVisibility(View.GONE);
                    case_details_table.startAnimation(animHide);
                } else {
                    case_de_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    case_details_table.setVisibility(View.VISIBLE);
                    case_details_table.startAnimation(animShow);
                }
            }
        });

        case_status_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (case_status_table.getVisibility() == View.VISIBLE) {
                    case_status_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    case_status_table.setVisibility(View.GONE);
                    case_status_table.startAnimation(animHide);
                } else {
                    case_status_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    case_status_table.setVisibility(View.VISIBLE);
                    case_status_table.startAnimation(animShow);
                }
            }
        });

        fir_detail_tv_stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fir_details_table.getVisibility() == View.VISIBLE) {
                    fir_detail_tv_stat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    fir_details_table.setVisibility(View.GONE);
                    fir_details_table.startAnimation(animHide);
                } else {
                    fir_detail_tv_stat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    fir_details_table.setVisibility(View.VISIBLE);
                    fir_details_table.startAnimation(animShow);
                }
            }
        });

        peti_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (petitionr_lyt.getVisibility() == View.VISIBLE) {

                    peti_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    petitionr_lyt.setVisibility(View.GONE);
                    petitionr_lyt.startAnimation(animHide);
                } else {

                    peti_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    petitionr_lyt.setVisibility(View.VISIBLE);
                    petitionr_lyt.startAnimation(animShow);
                }
            }
        });


        respondi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respondant_lyt.getVisibility() == View.VISIBLE) {

                    respondi_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    respondant_lyt.setVisibility(View.GONE);
                    respondant_lyt.startAnimation(animHide);
                } else {

                    respondi_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    respondant_lyt.setVisibility(View.VISIBLE);
                    respondant_lyt.startAnimation(animShow);
                }
            }
        });

        history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (horizontalView_history_case_hrng.getVisibility() == View.VISIBLE) {

                    history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    horizontalView_history_case_hrng.setVisibility(View.GONE);
                    horizontalView_history_case_hrng.startAnimation(animHide);
                } else {

                    history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    horizontalView_history_case_hrng.startAnimation(animShow);
                }
            }
        });
        acts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (act_lyt.getVisibility() == View.VISIBLE) {

                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    act_lyt.setVisibility(View.GONE);
                    act_lyt.startAnimation(animHide);
                } else {

                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    act_lyt.setVisibility(View.VISIBLE);
                    act_lyt.startAnimation(animShow);
                }
            }
        });

        court_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (court_info_lyt.getVisibility() == View.VISIBLE) {

                    court_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    court_info_lyt.setVisibility(View.GONE);
                    court_info_lyt.startAnimation(animHide);
                } else {

                    court_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    court_info_lyt.setVisibility(View.VISIBLE);
                    court_info_lyt.startAnimation(animShow);
                }
            }
        });

        // The acts are copied into a HashMap, so rows are added in hash order, not in the order
        // the server sent them. Null entries are skipped and add no row.
        Map<String, Act> actMap = new HashMap<String, Act>();
        if (cnrDetails.acts != null) {
            actMap.putAll(cnrDetails.acts);
            for (Object key : actMap.keySet()) {
                Act act_obj = actMap.get(key);
                final View v = View.inflate(getContext(), LayoutRes.act_item, null);
                TextView act = (TextView) v.findViewById(ViewIds.act);
                TextView section = (TextView) v.findViewById(ViewIds.section);
                if (act_obj != null) {
                    act.setText(act_obj.actname);
                    section.setText(act_obj.section);
                    act_lyt.addView(v);
                    v.setVisibility(View.VISIBLE);
                }
            }
        }

        // A null hearing entry hides the history view and shows no_rec_history, but any later
        // non-null entry shows the view again. The final state depends on which entry the loop
        // visits last.
        Map<String, CaseHearing> hearingMap = new HashMap<String, CaseHearing>();
        if (cnrDetails.historyofcasehearing != null) {
            hearingMap.putAll(cnrDetails.historyofcasehearing);
            for (Object key : hearingMap.keySet()) {
                CaseHearing case_hrng = hearingMap.get(key);
                final View v = View.inflate(getContext(), LayoutRes.case_hearing, null);
                TextView judge = (TextView) v.findViewById(ViewIds.judge);
                TextView business_on_date = (TextView) v.findViewById(ViewIds.business_on_date);
                TextView hearing_date = (TextView) v.findViewById(ViewIds.hearing_date);
                TextView purpose_f_hrng = (TextView) v.findViewById(ViewIds.purpose_f_hrng);
                if (case_hrng != null) {
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    no_rec_history.setVisibility(View.GONE);
                    // Null or empty fields are shown as "Not Available"; equalsIgnoreCase("") only
                    // matches the empty string.
                    if (case_hrng.hearing_date != null && !case_hrng.hearing_date.equalsIgnoreCase("")) {
                        hearing_date.setText(case_hrng.hearing_date);
                    } else {
                        hearing_date.setText("Not Available");
                    }
                    if (case_hrng.purpose_of_listing != null && !case_hrng.purpose_of_listing.equalsIgnoreCase("")) {
                        purpose_f_hrng.setText(case_hrng.purpose_of_listing);
                    } else {
                        purpose_f_hrng.setText("Not Available");
                    }
                    if (case_hrng.desgname != null && !case_hrng.desgname.equalsIgnoreCase("")) {
                        judge.setText(case_hrng.desgname);
                    } else {
                        judge.setText("Not Available");
                    }

                    if (case_hrng.business_date != null && !case_hrng.business_date.equalsIgnoreCase("")) {
                        business_on_date.setText(case_hrng.business_date);
                    } else {
                        business_on_date.setText("Not Available");
                    }
                    case_hearing_table.addView(v);
                } else {
                    horizontalView_history_case_hrng.setVisibility(View.GONE);
                    no_rec_history.setVisibility(View.VISIBLE);
                }
            }
        }

        // One listener is shared by every close control, and all of them only dismiss the dialog.
        View.OnClickListener closeDialog = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cnrDialog.dismiss();
            }
        };

        back_btn.setOnClickListener(closeDialog);
        btm_close_btn.setOnClickListener(closeDialog);
        close_bottom_without_register.setOnClickListener(closeDialog);
        close.setOnClickListener(closeDialog);
        cnrDialog.show();
        window.setAttributes(lp);
    }
}
