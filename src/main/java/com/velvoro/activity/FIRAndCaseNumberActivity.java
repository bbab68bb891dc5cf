/*
 * Shows a list of court cases passed in by the launching intent. When a row asks to view a case,
 * it fetches that case's full details from the server by case number and shows them in a
 * full-screen dialog with collapsible sections and a register action. Both server calls share one
 * Volley queue: each body is encrypted with AController's API key, each reply is decrypted with
 * the same key, and an authorization header is rebuilt from a token kept in shared preferences.
 * fetchCaseByCnr stores the case number and registration year in fields that the dialog's register
 * button later passes to registerCase, so registering relies on a fetch having succeeded first. A
 * connectivity receiver, registered in onResume and removed in onStop, drives a non-cancelable
 * no-internet dialog.
 */
package com.velvoro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.AnimationResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.CourtCasesAdapter;
import com.velvoro.model.Act;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import com.velvoro.model.CourtCases;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.GsonBuilder;

import network.ClientInfo;
import crypto.CryptoUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class FIRAndCaseNumberActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, CourtCasesAdapter.OnViewCaseListener{
    /**
     * Filled from the intent's "list" extra in onCreate and handed to the adapter as is.
     */
    private List<CourtCases> courtCases;
    private CourtCasesAdapter mAdapter;
    private RecyclerView cases_list_view;
    private Toolbar toolbar;
    private TextView toolbar_title;
    private ConnectivityReceiver recvr;
    /**
     * Loaded once in onCreate and shared by every section toggle in the details dialog, so they
     * must exist before any dialog opens.
     */
    private Animation animShow, animHide;
    /**
     * The most recent case-details dialog. Each showCaseDetailsDialog call replaces it, and
     * registerCase's result popups dismiss it on "Okay".
     */
    private Dialog dialog;
    /**
     * Opened in onCreate. Request headers and registerCase arguments read from it, so it must be
     * set before any request is built.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Written by each successful fetch and kept until the next one. The register button reads
     * cnr_caseNo and cnr_reg_year from here, not from the dialog's own data.
     */
    private String cnr_caseNo, cnr_reg_year, desgname;
    /**
     * Static, so every instance of this activity shares one queue for as long as the class stays
     * loaded.
     */
    private static RequestQueue requestQueue;
    /**
     * Kept so the connectivity callback can tell whether a no-internet dialog is already showing
     * before it builds another.
     */
    private AlertDialog noInternetDialog;

    /**
     * Creates the queue on first use with the application context rather than the activity, then
     * returns the same queue on every later call.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    private void refreshConnectionDialog() {
        // Runs from the Refresh button, so the network is checked at click time. While still
        // offline, a new dialog replaces the field's reference and is shown again.
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            noInternetDialog = buildNoInternetDialog();
            noInternetDialog.show();
        }
        else
            buildNoInternetDialog().dismiss();

    }



    /**
     * Posts the encrypted case number and, on a decryptable reply, records the identifying fields
     * and opens the details dialog. Every failure path ends in a toast or the session handler
     * instead of a dialog.
     */
    private void fetchCaseByCnr(String caseNum ) {

        // The wait dialog is dismissed first thing in both the success and error listeners, so it
        // closes whatever the outcome.
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setMessage("Please wait");
        alert.show();

        String es = null;
        try {
            // If encryption throws, the exception is swallowed and es stays null.
            es = CryptoUtil.encrypt(caseNum,AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) { }
        RequestQueue queue = getRequestQueue();

        // Copied to a final local because the anonymous request subclass below reads it from
        // getBody.
        final String finalRequestES = es;

        // Volley delivers these listeners on the main thread, so they can touch views and show
        // dialogs directly.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        alert.dismiss();

                        String response_str = null;
                        try {
                            // A decryption failure is swallowed and leaves response_str null,
                            // which leads to the "No Data Found" toast below.
                            response_str = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) { }

                        try {
                            if(response_str != null) {

                                // Parsing into a JSONObject first means malformed text raises
                                // JSONException, which the catch turns into the same toast. Gson
                                // then maps the re-serialized text onto CNRDetail.
                                JSONObject jsonObject = new JSONObject(response_str);
                                CNRDetail cnrDetail = new GsonBuilder().create().fromJson(jsonObject.toString(), CNRDetail.class);
                                // These must be stored before the dialog opens, because its
                                // register button reads them when clicked.
                                cnr_caseNo = cnrDetail.cino;
                                cnr_reg_year = cnrDetail.reg_year;
                                desgname = cnrDetail.desgname;

                                showCaseDetailsDialog(FIRAndCaseNumberActivity.this, cnrDetail);
                            }

                            else
                                Toast.makeText(getApplicationContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        alert.dismiss();
                        // The session handler runs only when the server sent a status response.
                        // Timeouts and connection failures leave networkResponse null and show a
                        // toast instead.
                        AuthSessionHandler sessionHandler = new AuthSessionHandler();
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            try {
                                // The true flag and the context are passed straight through.
                                // Anything the handler throws is swallowed, so the user may see
                                // nothing.
                                sessionHandler.handleErrorResponse(networkResponse, true, getApplicationContext());
                            } catch (Exception ex) { }
                        } else
                            Toast.makeText(getApplicationContext(), "Couldn't reach the server, kindly try later", Toast.LENGTH_LONG).show();
                    }
                }) {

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
                // The body is declared as JSON even though it carries the encrypted string
                // produced above.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name and scheme prefix come from AController. The value is that
                    // prefix followed by the stored token, decrypted with getEk(), a different key
                    // from the getEkAPI() key used for the body. If building it throws, the
                    // request goes out without this header.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() +
                            CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };
        // Uses the shared helper's retry policy, unlike registerCase, which sets its own.
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Must run before any details dialog opens, because the toggles start these animations and
     * pass them to startAnimation.
     */
    private void loadAnimations() {
        animShow = AnimationUtils.loadAnimation( this, AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation( this, AnimationResIds.hide_view);
    }

    /**
     * Sends the registration for the currently fetched case and reports the server's answer in a
     * modal dialog. regCase is the dialog's register button, which is hidden once the case counts
     * as registered.
     */
    private void registerCase(final TextView regCase, String assignedCourtSrno, String judgeName, String cnrNum, String userId, String officeId, String stateCode, String regYear, String clientIp) {
        final AlertDialog alert = new AlertDialog.Builder(FIRAndCaseNumberActivity.this).create();

        alert.setMessage("Registering case...");
        alert.show();

        // The key names form the request contract with the server. "judge_name" is snake_case
        // while the rest are camelCase, so keep them exactly as written.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("assignedCourtSrno", assignedCourtSrno);
        jsonParams.put("cnrNum", cnrNum);
        jsonParams.put("userId", userId);
        jsonParams.put("officeId", officeId);
        jsonParams.put("stateCode", stateCode);
        jsonParams.put("regYear", regYear);
        jsonParams.put("clientIp", clientIp);
        jsonParams.put("judge_name", judgeName);
        String es = null;
        try {
            // The map is turned to JSON text and then encrypted with the API key. A failure here
            // is swallowed and leaves es null.
            es = CryptoUtil.encrypt(CryptoUtil.toJson(jsonParams), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }
        RequestQueue queue = getRequestQueue();

        final String finalRequest = es;

        final StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.REGISTER_CASE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Closes the "Registering case..." dialog before the reply is inspected,
                        // so it never outlives the request.
                        alert.dismiss();
                        try {
                            String dcryptData = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            // Compared case-insensitively. If decryption throws, the catch below
                            // shows the try-later toast.
                            if (dcryptData.equalsIgnoreCase("1")) {
                                // A reply of "1" means a new registration. Pressing "Okay" hides
                                // the register button and closes the case-details dialog.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FIRAndCaseNumberActivity.this);
                                final AlertDialog dialog = alertDialogBuilder.create();
                                alertDialogBuilder.setMessage("Case Registered Successfully");
                                alertDialogBuilder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialog.cancel();
                                        // Hiding the button stops a second registration of the
                                        // same case from this dialog.
                                        regCase.setVisibility(View.GONE);
                                        if(FIRAndCaseNumberActivity.this.dialog!=null) {
                                            FIRAndCaseNumberActivity.this.dialog.dismiss();
                                        }

                                    }
                                });
                                alertDialogBuilder.show();
                            } else if (dcryptData.equalsIgnoreCase("0")) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FIRAndCaseNumberActivity.this);
                                final AlertDialog dialog = alertDialogBuilder.create();
                                alertDialogBuilder.setMessage("Case Already Registered");
                                alertDialogBuilder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialog.cancel();
                                        if(FIRAndCaseNumberActivity.this.dialog!=null) {
                                            FIRAndCaseNumberActivity.this.dialog.dismiss();
                                        }

                                        regCase.setVisibility(View.GONE);
                                    }
                                });
                                alertDialogBuilder.show();
                            } else {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FIRAndCaseNumberActivity.this);
                                final AlertDialog dialog = alertDialogBuilder.create();
                                alertDialogBuilder.setMessage("CNR couldn't be registered at the moment, kindly try later");
                                alertDialogBuilder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialog.cancel();
                                        if(FIRAndCaseNumberActivity.this.dialog!=null) {
                                            FIRAndCaseNumberActivity.this.dialog.dismiss();
                                        }
                                    }
                                });
                                alertDialogBuilder.show();

                            }
                        } catch (Exception ex) {
                            // Reached when decryption throws or returns null, since calling
                            // equalsIgnoreCase on null throws.
                            Toast.makeText(getApplicationContext(), "CNR couldn't be registered at the moment, kindly try later", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alert.dismiss();
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(networkResponse, true,getApplicationContext());
                    } catch (Exception ex) { }
                } else
                    Toast.makeText(getApplicationContext(), "CNR couldn't be registered at the moment, kindly try later", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    // If finalRequest is the null left by a failed encryption, this call throws
                    // before the catch can help.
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
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() +
                            CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));

                } catch (Exception ex) {

                }
                return headers;
            }
        };
        // Sets a timeout of 0 and up to two retries with the default backoff multiplier, instead
        // of the VolleyHelper policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            // Only builds a new dialog when none is showing, so repeated offline events do not
            // stack dialogs.
            if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                noInternetDialog = buildNoInternetDialog();
                noInternetDialog.show();
            }
        } else if (noInternetDialog != null)
            noInternetDialog.dismiss();
    }

    /**
     * Builds the dialog but does not show it; callers decide when to show it. Because it is not
     * cancelable, back presses and outside taps cannot close it, and only the Refresh button can.
     */
    public AlertDialog buildNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FIRAndCaseNumberActivity.this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        // AlertDialog buttons close their dialog when clicked, so Refresh always closes this one
        // and refreshConnectionDialog decides whether to show a new one.
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refreshConnectionDialog();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Builds a new full-screen dialog each call, fills it from cnrDetail, wires the section
     * toggles, the register button and the close controls, and shows it.
     */
    public void showCaseDetailsDialog(Activity activity, CNRDetail cnrDetail) {

        dialog = new Dialog(activity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // The attributes are copied before the content is set and applied again after show, so the
        // centered full-screen layout holds once the window is actually displayed.
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);  // this is where gravity set
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // requestWindowFeature must be called before setContentView, because Android rejects
        // window features requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        // Not cancelable, so only the two close controls or a registerCase result can dismiss it.
        dialog.setCancelable(false);

        dialog.setContentView(LayoutRes.activity_case_details);
        // A transparent window background lets the layout's own background and shape show through.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Container that receives one inflated row per act further down.
        LinearLayout act_lyt = dialog.findViewById(ViewIds.act_sec_lyt_to_add);

        TextView register_case = dialog.findViewById(ViewIds.register_case);

        LinearLayout fir_details_table = dialog.findViewById(ViewIds.fir_details_table);
        TextView fir_detail_tv_stat = dialog.findViewById(ViewIds.fir_detail_tv_stat);
        TextView fir_num = dialog.findViewById(ViewIds.fir_num);
        TextView fir_yr = dialog.findViewById(ViewIds.fir_yr);
        TextView ps_name = dialog.findViewById(ViewIds.ps_name);

        TextView no_history_stat = dialog.findViewById(ViewIds.no_rec_history);

        HorizontalScrollView horizontalView_history_case_hrng = dialog.findViewById(ViewIds.horizontalView_history_case_hrng);


        LinearLayout case_detail_lyt = dialog.findViewById(ViewIds.case_det_lyt);
        TextView case_dec_date = dialog.findViewById(ViewIds.case_dec_date);
        TextView case_num_yr = dialog.findViewById(ViewIds.case_num_yr);
        TextView court_num_name = dialog.findViewById(ViewIds.court_num_name);
        TextView respondnt = dialog.findViewById(ViewIds.respondnt);
        TextView respondnt_adv = dialog.findViewById(ViewIds.respondnt_adv);
        TextView case_status = dialog.findViewById(ViewIds.case_status);
        TextView nature_f_disposal = dialog.findViewById(ViewIds.nature_f_disposal);
        TextView decision_date = dialog.findViewById(ViewIds.decision_date);
        LinearLayout case_hrnglyt = dialog.findViewById(ViewIds.case_hearing_table);

        TextView court_info_tv = dialog.findViewById(ViewIds.court_info_tv);
        TextView case_de_tv = dialog.findViewById(ViewIds.case_de_tv);
        TextView history_tv = dialog.findViewById(ViewIds.history_tv);
        TextView respondi_tv = dialog.findViewById(ViewIds.respondi_tv);
        TextView acts_tv = dialog.findViewById(ViewIds.acts_tv);

        LinearLayout case_status_table = dialog.findViewById(ViewIds.case_status_table);
        LinearLayout respondant_lyt = dialog.findViewById(ViewIds.respondant_lyt);
        LinearLayout act_sec_lyt = dialog.findViewById(ViewIds.act_sec_lyt);
        LinearLayout court_info_lyt = dialog.findViewById(ViewIds.court_info_lyt);
        TextView date_of_filing = dialog.findViewById(ViewIds.date_of_filing);
        LinearLayout petitionr_lyt = dialog.findViewById(ViewIds.petitionr_lyt);
        TextView petinr = dialog.findViewById(ViewIds.petinr);
        TextView cnr_crtno_judge = dialog.findViewById(ViewIds.crt_no_judge);

        TextView cnr_first_listing_date = dialog.findViewById(ViewIds.first_hrng_date);
        TextView cnr_nxt_listing_date = dialog.findViewById(ViewIds.nxt_hrng_date);
        TextView reg_no = dialog.findViewById(ViewIds.reg_no);
        TextView petinr_adv = dialog.findViewById(ViewIds.petinr_adv);

        TextView reg_date = dialog.findViewById(ViewIds.reg_date);

        TextView cino = dialog.findViewById(ViewIds.cino);
        TextView case_type = dialog.findViewById(ViewIds.case_type);
        TextView filling_no = dialog.findViewById(ViewIds.filling_no);

        TextView case_status_tv = dialog.findViewById(ViewIds.case_status_tv);
        TextView peti_tv = dialog.findViewById(ViewIds.peti_tv);

        LinearLayout case_details_table = dialog.findViewById(ViewIds.case_details_table);

        // A null field from the server leaves its TextView empty, because setText(null) shows
        // nothing.
        fir_num.setText(cnrDetail.fir_no);
        fir_yr.setText(cnrDetail.fir_year);
        ps_name.setText(cnrDetail.police_station);
        cino.setText(cnrDetail.cino);
        date_of_filing.setText(cnrDetail.date_of_filing);
        reg_date.setText(cnrDetail.dt_regis);
        filling_no.setText(cnrDetail.fil_no);
        reg_no.setText(cnrDetail.reg_no);
        cnr_first_listing_date.setText(cnrDetail.date_first_list);
        cnr_nxt_listing_date.setText(cnrDetail.date_next_list);
        cnr_crtno_judge.setText(cnrDetail.court_no);
        petinr.setText(cnrDetail.pet_name);
        petinr_adv.setText(cnrDetail.pet_adv);
        respondnt.setText(cnrDetail.res_name);
        respondnt_adv.setText(cnrDetail.res_adv);
        case_type.setText(cnrDetail.type_name);
        case_status.setText(cnrDetail.pend_disp);
        nature_f_disposal.setText(cnrDetail.disp_name);
        decision_date.setText(cnrDetail.date_of_decision);
        case_dec_date.setText(cnrDetail.date_of_decision);
        // Built by concatenation: reg_no 45 and reg_year 7 show as "45/7", and a null part prints
        // as the text "null".
        case_num_yr.setText(cnrDetail.reg_no + "/" + cnrDetail.reg_year);
        court_num_name.setText(cnrDetail.court_est_name);

        // Looks up the same view as register_case above. The listener passes it to registerCase so
        // a result popup can hide it.
        TextView registerCaseTextView = dialog.findViewById(ViewIds.register_case);

        registerCaseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // courtCode is passed as is and may be null. String.valueOf turns a missing
                // judge_name into the text "null". The preference values default to null, and the
                // case number and year come from the last fetch.
                registerCase(registerCaseTextView, getIntent().getStringExtra("courtCode") , String.valueOf(getIntent().getStringExtra("judge_name")), cnr_caseNo, sharedPreferences.getString("userId", null), sharedPreferences.getString("officeId", null), sharedPreferences.getString("stateCode", null), cnr_reg_year, ClientInfo.getClientIp());
            }
        });

        // Every toggle below follows one pattern: a visible section is hidden with a down arrow
        // and the hide animation, and a hidden one is shown with an up arrow and the show
        // animation.
        case_de_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(case_details_table.getVisibility()==View.VISIBLE) {
                    case_de_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.down_black, 0);
                    case_details_table.setVisibility(View.GONE);
                    case_details_table.startAnimation(animHide);
                } else {
                    case_de_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.up_black, 0);
                    case_details_table.setVisibility(View.VISIBLE);
                    case_details_table.startAnimation(animShow);
                }

            }
        });

        // Toggles the case status table.
        case_status_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(case_status_table.getVisibility()==View.VISIBLE) {
                    case_status_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.down_black, 0);
                    case_status_table.setVisibility(View.GONE);
                    case_status_table.startAnimation(animHide);
                } else {
                    case_status_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.up_black, 0);
                    case_status_table.setVisibility(View.VISIBLE);
                    case_status_table.startAnimation(animShow);
                }

            }
        });

        // Toggles the FIR details table.
        fir_detail_tv_stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(fir_details_table.getVisibility()==View.VISIBLE) {
                    fir_detail_tv_stat.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.down_black, 0);
                    fir_details_table.setVisibility(View.GONE);
                    fir_details_table.startAnimation(animHide);
                } else {
                    fir_detail_tv_stat.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.up_black, 0);
                    fir_details_table.setVisibility(View.VISIBLE);
                    fir_details_table.startAnimation(animShow);
                }

            }
        });

        // Toggles the petitioner section.
        peti_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(petitionr_lyt.getVisibility()==View.VISIBLE) {
                    peti_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.down_black, 0);
                    petitionr_lyt.setVisibility(View.GONE);
                    petitionr_lyt.startAnimation(animHide);
                } else {
                    peti_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.up_black, 0);
                    petitionr_lyt.setVisibility(View.VISIBLE);
                    petitionr_lyt.startAnimation(animShow);
                }

            }
        });

        // Toggles the respondent section.
        respondi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(respondant_lyt.getVisibility()==View.VISIBLE) {
                    respondi_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.down_black, 0);
                    respondant_lyt.setVisibility(View.GONE);
                    respondant_lyt.startAnimation(animHide);
                } else {
                    respondi_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.up_black, 0);
                    respondant_lyt.setVisibility(View.VISIBLE);
                    respondant_lyt.startAnimation(animShow);
                }

            }
        });

        // Toggles the hearing history scroll area. The loop below may also change its visibility
        // when the dialog is built.
        history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(horizontalView_history_case_hrng.getVisibility()==View.VISIBLE) {
                    history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.down_black, 0);
                    horizontalView_history_case_hrng.setVisibility(View.GONE);
                    horizontalView_history_case_hrng.startAnimation(animHide);
                } else {
                    history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.up_black, 0);
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    horizontalView_history_case_hrng.startAnimation(animShow);
                }

            }
        });

        // Toggles the acts list, which holds the rows inflated below.
        acts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(act_lyt.getVisibility()==View.VISIBLE) {
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.down_black, 0);
                    act_lyt.setVisibility(View.GONE);
                    act_lyt.startAnimation(animHide);
                } else {
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.up_black, 0);
                    act_lyt.setVisibility(View.VISIBLE);
                    act_lyt.startAnimation(animShow);
                }

            }
        });

        // Toggles the court information section.
        court_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(court_info_lyt.getVisibility()==View.VISIBLE) {
                    court_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.down_black, 0);
                    court_info_lyt.setVisibility(View.GONE);
                    court_info_lyt.startAnimation(animHide);
                } else {
                    court_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, DrawableResIds.up_black, 0);
                    court_info_lyt.setVisibility(View.VISIBLE);
                    court_info_lyt.startAnimation(animShow);
                }

            }
        });

        // The acts are copied into a HashMap and iterated from that copy, so rows appear in hash
        // order rather than in the server's order.
        Iterator it;
        Map<String, Act> copyMap = new HashMap<String, Act>();
        Map<String, Act> actMap = cnrDetail.acts;
        if(actMap!=null) {
            copyMap.putAll(actMap);
            it = copyMap.keySet().iterator();

            while (it.hasNext()) {
                Object key = it.next();
                Act act = copyMap.get(key);
                View CustomView = View.inflate(this, LayoutRes.act_item, null);
                TextView act_tv = (TextView) CustomView.findViewById(ViewIds.act);
                TextView sec_tv = (TextView) CustomView.findViewById(ViewIds.section);
                // A null entry still inflates a row, but the row is never added, so the entry is
                // skipped.
                if(act!=null) {
                    act_tv.setText(act.actname);
                    sec_tv.setText(act.section);
                    act_lyt.addView(CustomView);
                }
            }
        }

        // Hearings are copied the same way and also come out in hash order.
        Iterator it2;
        Map<String,CaseHearing> copyMap2 = new HashMap<String,CaseHearing>();
        Map<String, CaseHearing> hearingMap = cnrDetail.historyofcasehearing;
        if(hearingMap!=null) {
            copyMap2.putAll(hearingMap);
            it2 = copyMap2.keySet().iterator();

            while (it2.hasNext()) {
                Object key = it2.next();
                CaseHearing chr = copyMap2.get(key);
                View ChrngView = View.inflate(this, LayoutRes.case_hearing, null);
                TextView judge = (TextView) ChrngView.findViewById(ViewIds.judge);
                TextView bus_date = (TextView) ChrngView.findViewById(ViewIds.business_on_date);
                TextView hearing_date = (TextView) ChrngView.findViewById(ViewIds.hearing_date);
                TextView purp_of_hrng = (TextView) ChrngView.findViewById(ViewIds.purpose_f_hrng);

                // Each entry sets the visibility of the history area: a non-null one shows it and
                // hides the no-history label, and a null one does the reverse. The last entry
                // decides the final state. A null or empty map leaves the layout's defaults.
                if (chr != null) {
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    no_history_stat.setVisibility(View.GONE);
                    // Null or empty values show "Not Available", and the same rule applies to each
                    // of the four fields.
                    if(chr.hearing_date!=null && !chr.hearing_date.equalsIgnoreCase(""))
                        hearing_date.setText(chr.hearing_date);
                    else
                        hearing_date.setText("Not Available");

                    if(chr.purpose_of_listing!=null && !chr.purpose_of_listing.equalsIgnoreCase(""))
                        purp_of_hrng.setText(chr.purpose_of_listing);
                    else
                        purp_of_hrng.setText("Not Available");

                    if(chr.desgname!=null&& !chr.desgname.equalsIgnoreCase(""))
                        judge.setText(chr.desgname);
                    else
                        judge.setText("Not Available");

                    if(chr.business_date!=null&& !chr.business_date.equalsIgnoreCase(""))
                        bus_date.setText(chr.business_date);
                    else
                        bus_date.setText("Not Available");

                    // Rows go into the hearing table, which sits inside the horizontal scroll view
                    // toggled above.
                    case_hrnglyt.addView(ChrngView);
                } else {
                    horizontalView_history_case_hrng.setVisibility(View.GONE);
                    no_history_stat.setVisibility(View.VISIBLE);
                }

            }
        }

        // The top icon and the bottom text both dismiss the dialog. They are the only user
        // controls that close it, since it is not cancelable.
        ImageView close_ico = dialog.findViewById(ViewIds.close);
        TextView close_stat = dialog.findViewById(ViewIds.close_bottom);
        close_stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        close_ico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Reapplies the saved layout parameters once the dialog is showing.
        window.setAttributes(lp);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_firand_case_number);

        // The support action bar is hidden because the layout's own toolbar takes its place.
        if (getSupportActionBar() != null ) {
            getSupportActionBar().hide();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Cases");
        }

        loadAnimations();

        if (getSupportActionBar() != null )
            getSupportActionBar().hide();

        // Setup Tool Bar
        toolbar = findViewById(ViewIds.toolbar);
        toolbar_title = (TextView) findViewById(ViewIds.toolbar_title);
        toolbar_title.setText("Cases");
        // The preferences file name comes from AController. Every later header and registration
        // lookup reads from this instance.
        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), MODE_PRIVATE);
        toolbar = findViewById(ViewIds.toolbar);
        // The toolbar's navigation button closes the activity, the same as the home item in
        // onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        cases_list_view = (RecyclerView) findViewById(ViewIds.cases_list_view);
        // The list arrives as a parcelable ArrayList under "list". If the extra is absent, null is
        // passed straight to the adapter.
        courtCases = getIntent().getParcelableArrayListExtra("list");

        LinearLayoutManager listLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        cases_list_view.setLayoutManager(listLinearLayoutManager);
        cases_list_view.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CourtCasesAdapter(this, courtCases);
        // This activity implements the adapter's OnViewCaseListener, and onViewCase below is where
        // a row's view action starts a fetch.
        mAdapter.setOpenCNRWindow(this);
        cases_list_view.setAdapter(mAdapter);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        /** Registering Connectivity Receiver*/
        if (recvr == null) {
            recvr = new ConnectivityReceiver();
            IntentFilter filterConnection = new IntentFilter();
            filterConnection.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(recvr, filterConnection);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        /** UnRegistering Connectivity Receiver*/
        if (recvr != null) {
            // Setting the field to null after unregistering lets the next onResume register a new
            // receiver, so registrations stay paired with unregistrations.
            unregisterReceiver(recvr);
            recvr = null;
        }

    }

    @Override
    public void onViewCase(RegisteredCaseListModel registeredCaseListModel, CourtCases c, int position) {
        fetchCaseByCnr(c.getCasenumber());
    }
}
