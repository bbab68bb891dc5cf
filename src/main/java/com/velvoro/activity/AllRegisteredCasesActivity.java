/*
 * Shows a user's registered court cases one page at a time, and lets them look up a case's CNR
 * details or pick an activity type to continue in MainActivity. onCreate reads userId and
 * stateCode from the shared preferences and posts page 1 through loadRegisteredCases. Later pages
 * come from the view-more button, and each page's rows go into one CaseHistoryAdapter, which the
 * first non-empty page creates. The adapter calls back into onItemClick2, which opens an
 * activity-type picker filled by loadActivityTypes, and into onCnrWindowRequested, which runs
 * searchCnr and then showCnrDetails. Posted bodies and every response pass through CryptoUtil with
 * the key from AController, and onConnectivityChanged keeps a blocking no-internet dialog up while
 * offline.
 */
package com.velvoro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.AnimationResIds;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.adaptor.CaseHistoryAdapter;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.model.Act;
import com.velvoro.model.ActivityType;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import com.velvoro.model.CourtCases;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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
 * Implements the adapter's callback interfaces so CaseHistoryAdapter can hand clicks and CNR
 * requests back here. The listeners are attached once, when loadRegisteredCases creates the
 * adapter.
 */
public class AllRegisteredCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, CaseHistoryAdapter.OnCaseHistoryClickListener, CaseHistoryAdapter.OnCnrWindowOpenListener, CaseHistoryAdapter.SelectionListener {
    /**
     * Filled from the last successful CNR lookup in searchCnr, together with cnr_caseNo below;
     * each new lookup overwrites them.
     */
    private String cnr_reg_year;
    private String cnr_caseNo;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 5;
    /**
     * Last page number requested. It starts at PAGE_START, which matches the literal "1" that
     * onCreate posts, so the first view-more click asks for page 2. PAGE_START can be read here
     * although it is declared below, because it is a static constant and is set before any
     * instance field.
     */
    private int currentPage = PAGE_START;
    /**
     * Its visibility is set by loadRegisteredCases after each page, and by the search listeners in
     * onCreate.
     */
    private Button view_more_data;
    /**
     * Null until a page returns at least one case. loadPage and onQueryTextSubmit do nothing while
     * it is null.
     */
    private CaseHistoryAdapter mAdapter;
    private RecyclerView list_cases;
    private LinearLayoutManager mLayoutManager;
    private Toolbar tb;
    /**
     * Holds only the rows of the most recent page. Each response replaces it with a fresh list
     * before the rows are handed to the adapter.
     */
    private List<RegisteredCaseListModel> registeredCaseListModels;
    /**
     * Rebuilt by every loadActivityTypes response, with a placeholder at index 0, so list
     * positions match the adapter built from the same list.
     */
    private List<ActivityType> activityTypeList;
    private SharedPreferences sharedPreferences;
    private static final int PAGE_START = 1;
    /**
     * Non-null exactly while a receiver is registered. onResume and onStop use this to pair
     * register and unregister calls.
     */
    private ConnectivityReceiver recvr;
    private AlertDialog noInternetDialog;
    /**
     * The activity-type picker from onItemClick2. It is kept in a field so onResume can close it
     * when the activity comes back to the front.
     */
    private Dialog dialog;
    private SearchView search_bar;
    private TextView no_rec_fnd;
    private ScrollView scroll_v;
    /**
     * Loaded once by loadAnimations and shared by every section toggle in showCnrDetails.
     */
    private Animation animShow, animHide;
    /**
     * Judge designation copied from the last CNR result in searchCnr.
     */
    private String desgname;
    private LinearLayout linr_lyt_for_margin;
    private View viewSlide;

    /**
     * Reads the current network state directly instead of waiting for a broadcast. The Refresh
     * button of the no-internet dialog uses it to rebuild the dialog if the device is still
     * offline.
     */
    private void checkInternetConnection() {
        onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
    }


    /**
     * Starts a GET for the activity types and returns at once with whatever activityTypeList holds
     * at call time. That is not this request's result: the response replaces the field later and
     * sets a new adapter on the given list view. Each call starts its own request.
     */
    private List loadActivityTypes(ListView spinner) {
        VolleyHelper.queueOf(this, this).add(new StringRequest(Request.Method.GET, ApiEndpoints.ACTIVITY_TYPE_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String jsonStrDecrypt = null;
                try {

                    // Reset before decryption, so a failed decrypt or parse still leaves at least
                    // the placeholder in the list.
                    activityTypeList = new ArrayList<>();
                    ActivityType jModel = new ActivityType();
                    // Placeholder at position 0. Its id is never set, and onItemClick2 only acts
                    // on ids above zero.
                    jModel.setActivityDesc("--Select Activity Type--");
                    activityTypeList.add(jModel);
                    try {
                        // The parsed JSON is the result of CryptoUtil.decrypt on the response body
                        // with getEkAPI(). If that throws a security or IO exception, the string
                        // stays null.
                        jsonStrDecrypt = crypto.CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException e) {

                    } catch (IOException e) {
                    }
                    // A null decrypt result falls back to an empty array, which leaves a list
                    // holding only the placeholder.
                    JSONArray jsonArray = jsonStrDecrypt != null ? new JSONArray(jsonStrDecrypt) : new JSONArray();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getString and getInt throw JSONException on a missing key, which ends
                        // the loop. Entries parsed before that stay: with three entries where the
                        // second lacks activityId, the list becomes the placeholder plus the first
                        // entry.
                        JSONObject rObjDesc = jsonArray.getJSONObject(i);
                        ActivityType actiModel = new ActivityType();
                        actiModel.setActivityDesc(rObjDesc.getString("activityDesc"));
                        actiModel.setActivityId(rObjDesc.getInt("activityId"));
                        activityTypeList.add(actiModel);
                    }
                } catch (JSONException e) {
                }
                // Reached after a parse failure as well, so once any response arrives the list
                // view shows at least the placeholder.
                ArrayAdapter<ActivityType> activityTypeArrayAdapter = new ArrayAdapter<>(spinner.getContext(), LayoutRes.spinner_item, activityTypeList);
                activityTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(activityTypeArrayAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors that carry an HTTP response are passed to AuthSessionHandler. A
                // timeout or lost connection has no networkResponse and shows nothing. Exceptions
                // from the handler are dropped. The other two requests handle errors the same way.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        });
        return activityTypeList;
    }

    /**
     * Posts the case number, passed through CryptoUtil.encrypt with getEkAPI(), as the body and shows
     * the result in the CNR dialog. The flag is passed through to control the register_case link.
     */
    private void searchCnr(String caseNno, boolean flag) {
        // Progress dialog shown before queuing. The success listener and the error listener each
        // dismiss it, so both paths have to keep that call.
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setMessage("Searching CNR...Please wait");
        alert.show();

        // Encrypted once, before queuing; getBody only turns this string into UTF-8 bytes.
        String requestBodyEn = null;
        try {
            requestBodyEn = crypto.CryptoUtil.encrypt(caseNno, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException e) {
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (BadPaddingException e) {
        }
        // Final copy so the anonymous request subclass below can read it in getBody.
        final String requestBody = requestBodyEn;
        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                alert.dismiss();
                String jsonStrDecrypt = null;
                JSONObject jsonObject = null;
                try {
                    // The response is decrypted with the same API key that encrypted the body.
                    jsonStrDecrypt = crypto.CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }
                try {
                    // A null string from CryptoUtil.decrypt and JSON that fails to parse both end in
                    // the same "No Data Found" toast.
                    if (jsonStrDecrypt != null) {
                        jsonObject = new JSONObject(jsonStrDecrypt);
                    }
                    Gson gson = new GsonBuilder().create();
                    if (jsonObject != null) {
                        // Gson maps the decrypted JSON onto CNRDetail by field name. Because it
                        // reads jsonObject.toString(), only text that parsed as a JSON object ever
                        // reaches Gson.
                        CNRDetail cnrDetail = gson.fromJson(jsonObject.toString(), CNRDetail.class);
                        // Stored in fields before the dialog opens, so they hold the values for
                        // the case currently shown.
                        cnr_caseNo = cnrDetail.cino;
                        cnr_reg_year = cnrDetail.reg_year;
                        desgname = cnrDetail.desgname;

                        // flag comes unchanged from onCnrWindowRequested and only decides whether
                        // register_case is visible.
                        showCnrDetails(AllRegisteredCasesActivity.this, cnrDetail, flag);

                    } else {
                        Toast.makeText(getApplicationContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alert.dismiss();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // Starts empty, so zero bytes are sent if conversion fails. UTF-8 is always
                // supported on the Java platform, so the catch is not expected to run.
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            // Builds the same header map as the paged case request: a JSON Content-Type plus the
            // auth header, which is left out if reading the stored value throws.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String at = AController.getInstance().getHdrType() + crypto.CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    params.put(AController.getInstance().getHdrKey(), at);
                } catch (Exception e) {
                }
                return params;
            }
        };
        // Only this CNR request gets the retry policy from VolleyHelper; the page and
        // activity-type requests keep their default policy.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts one page of registered cases, with userId, stateCode and pageNo sent under those keys.
     * All three go in one map passed through CryptoUtil.toJson
     * and then CryptoUtil.encrypt with getEkAPI(). If either call throws, the body string stays null.
     */
    private void loadRegisteredCases(String userId, String stateCode, String pageNo) {
        // Dismissed by both the success and the error listener, like the dialog in searchCnr.
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setMessage("Please wait...");
        alert.show();
        final String requestBody;
        // getString defaults to null in onCreate and loadPage, so a missing userId or stateCode
        // reaches this map as null.
        Map<String, String> mapBody = new HashMap<>();

        mapBody.put("userId", userId);
        mapBody.put("stateCode", stateCode);
        mapBody.put("pageNo", pageNo);

        String jsonBody = null;
        try {
            jsonBody = crypto.CryptoUtil.encrypt(crypto.CryptoUtil.toJson(mapBody),AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        requestBody=jsonBody;
        VolleyHelper.queueOf(this, this).add(new StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_DISPOSAL_REGISTERED_CASE_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                alert.dismiss();

                // A fresh list for every response, so registeredCaseListModels never holds rows
                // from an earlier page.
                registeredCaseListModels = new ArrayList<>();
                JSONObject jsonObject = null;


                String jsonStrDecrypt = null;
                try {
                    jsonStrDecrypt = crypto.CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }

                try {

                    if (jsonStrDecrypt != null) {
                        try {
                            // A body that decrypts but is not valid JSON leaves jsonObject null,
                            // and it is then handled like an empty page.
                            jsonObject = new JSONObject(jsonStrDecrypt);
                        } catch (JSONException e) {
                        }
                    }

                    // getJSONArray throws when "aaData" is missing. The outer catch then skips the
                    // rest of the handler, so the adapter, the button and the toast are all left
                    // unchanged.
                    JSONArray cs = jsonObject != null ? jsonObject.getJSONArray("aaData") : new JSONArray();
                    for (int i = 0; i < cs.length(); i++) {
                        Gson gson = new GsonBuilder().create();
                        // Each array element is re-serialized and mapped by Gson onto
                        // RegisteredCaseListModel by field name.
                        RegisteredCaseListModel registeredCaseListModel = gson.fromJson(cs.get(i).toString(), RegisteredCaseListModel.class);
                        registeredCaseListModels.add(registeredCaseListModel);
                    }


                    if (registeredCaseListModels != null && registeredCaseListModels.size() > 0) {

                        if (mAdapter != null) {
                            // Later pages are appended to the existing adapter, and scrollBy moves
                            // the list 500 pixels down toward the appended rows.
                            mAdapter.addCases(registeredCaseListModels);
                            list_cases.scrollBy(0, 500);
                        } else {
                            mLayoutManager = new LinearLayoutManager(AllRegisteredCasesActivity.this);
                            // The first non-empty page creates the adapter from its rows and
                            // registers this activity for all three callbacks. A first response
                            // that is empty leaves mAdapter null, and loadPage then never runs.
                            mAdapter = new CaseHistoryAdapter(AllRegisteredCasesActivity.this, registeredCaseListModels);

                            list_cases.setAdapter(mAdapter);

                            mLayoutManager = new LinearLayoutManager(AllRegisteredCasesActivity.this);
                            list_cases.setLayoutManager(mLayoutManager);


                            mAdapter.setOnCaseHistoryClickListener(AllRegisteredCasesActivity.this);
                            mAdapter.setOpenCnrWindowListener(AllRegisteredCasesActivity.this);
                            mAdapter.setSelectionListener(AllRegisteredCasesActivity.this);

                        }
                        // The button stays only when a page has at least 10 rows. For example, a
                        // page of 10 rows shows it and a page of 7 hides it.
                        if (registeredCaseListModels.size() >= 10) {
                            view_more_data.setVisibility(View.VISIBLE);
                        } else {
                            view_more_data.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty page hides the button and shows a toast. Rows already in the
                        // adapter stay.
                        view_more_data.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "No More Cases Found", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alert.dismiss();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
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
                // Content-Type is sent both here and through getBodyContentType. The auth header
                // is getHdrType() followed by CryptoUtil.decrypt of the value stored under getAT(),
                // used with getEk(). If that throws, the request goes out without the header.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String at = AController.getInstance().getHdrType() + crypto.CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    params.put(AController.getInstance().getHdrKey(), at);
                } catch (Exception e) {
                }
                return params;
            }
        });
    }

    /*Animation on the view on state change*/
    private void loadAnimations() {
        // Must run before any toggle in showCnrDetails fires, because those listeners start these
        // animations. onCreate calls it before queuing the first request.
        animShow = AnimationUtils.loadAnimation(this, AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(this, AnimationResIds.hide_view);
    }

    /**
     * Requests the given page only after a first page has created the adapter. The values come
     * from the same preferences keys that onCreate uses.
     */
    private void loadPage(int pageNo) {
        if (mAdapter != null) {
            loadRegisteredCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), String.valueOf(pageNo));
        }
    }

    /**
     * At most one dialog is up at a time: a new one is built only if none exists or the last one
     * is no longer showing. On reconnect, the current dialog is dismissed; dismissing a dialog
     * that is already closed does nothing.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                noInternetDialog = buildNoInternetDialog();
                noInternetDialog.show();
            }
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    @Override
    public void onItemClick2(RegisteredCaseListModel cs, int index) {
        // A new picker on every click. Each one replaces the field, so onResume can only close the
        // latest one.
        dialog = new Dialog(this);
        dialog.setContentView(LayoutRes.layout_dialog_select_activity_type);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes, then widens the dialog to the screen width and
        // centres it.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        final ListView listv = (ListView) dialog.findViewById(ViewIds.spinner_act_type);
        // Starts the request that fills listv. The list stays empty until that response sets its
        // adapter.
        loadActivityTypes(listv);

        final Button done = (Button) dialog.findViewById(ViewIds.done);
        dialog.show();

        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the tapped entry by calling loadActivityTypes again. The call returns
                // the list as it stands, already filled by the earlier response, and also starts
                // another request that later rebuilds the list and its adapter. The placeholder at
                // position 0 fails the id check and does nothing.
                ActivityType activityTypeModel = (ActivityType) loadActivityTypes(listv).get(position);
                if (activityTypeModel.getActivityId() > 0) {
                    // Opens MainActivity with the case number, row sequence, eproc id and chosen
                    // activity id, marked with from=singleWindowRegistration. The picker stays
                    // open; onResume closes it when this activity returns.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class).
                            putExtra("from", "singleWindowRegistration").
                            putExtra("cnrNum", cs.getCasenumber()).
                            putExtra("rowSeq", cs.getRowSeq()).
                            putExtra("eprocId", cs.getEprocId()).
                            putExtra("activityType", ((ActivityType) loadActivityTypes(listv).get(position)).getActivityId()));
                }
            }
        });

        // The only button on the picker; it just closes the dialog without starting anything.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Cannot be dismissed by back or an outside touch, so while offline the Refresh button is the
     * only way forward.
     */
    public AlertDialog buildNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A dialog button click closes the dialog first; this check then shows a new
                // dialog through onConnectivityChanged if the network is still down.
                checkInternetConnection();
            }
        });
        AlertDialog noInternetDialog = builder.create();
        noInternetDialog.setCancelable(false);
        return noInternetDialog;
    }

    /**
     * Replaced by each showCnrDetails call; only back_btn and close dismiss it.
     */
    private Dialog cnrDialog;

    /**
     * Builds a non-cancelable dialog from one CNRDetail. It fills the text fields, adds one row
     * per act and per hearing, and makes each section header collapse or expand its block. flag
     * decides whether the register_case link is shown.
     */
    public void showCnrDetails(Activity activity, CNRDetail cnrDetail, boolean flag) {

        cnrDialog = new Dialog(activity);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        Window window = cnrDialog.getWindow();
        wlp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after content has been added.
        cnrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(wlp);
        cnrDialog.setCancelable(false);

        cnrDialog.setContentView(LayoutRes.activity_case_details);
        TableLayout act_lyt_to_add = (TableLayout) cnrDialog.findViewById(ViewIds.act_sec_lyt_to_add);
        TextView no_records_history = (TextView) cnrDialog.findViewById(ViewIds.no_rec_history);
        HorizontalScrollView horizontalView_history_case_hrng = (HorizontalScrollView) cnrDialog.findViewById(ViewIds.horizontalView_history_case_hrng);
        LinearLayout case_details_table_header = (LinearLayout) cnrDialog.findViewById(ViewIds.case_det_lyt);
        TextView case_dec_date = (TextView) cnrDialog.findViewById(ViewIds.case_dec_date);
        TextView case_num_yr = (TextView) cnrDialog.findViewById(ViewIds.case_num_yr);
        TextView court_num_name = (TextView) cnrDialog.findViewById(ViewIds.court_num_name);
        TextView respondnt = (TextView) cnrDialog.findViewById(ViewIds.respondnt);
        TextView respondnt_adv = (TextView) cnrDialog.findViewById(ViewIds.respondnt_adv);
        TextView case_status = (TextView) cnrDialog.findViewById(ViewIds.case_status);
        TextView nature_f_disposal = (TextView) cnrDialog.findViewById(ViewIds.nature_f_disposal);
        TextView decision_date = (TextView) cnrDialog.findViewById(ViewIds.decision_date);
        LinearLayout c_h_t = (LinearLayout) cnrDialog.findViewById(ViewIds.case_hearing_table);
        TextView court_info_tv = (TextView) cnrDialog.findViewById(ViewIds.court_info_tv);
        TextView case_de_tv = (TextView) cnrDialog.findViewById(ViewIds.case_de_tv);
        TextView history_tv = (TextView) cnrDialog.findViewById(ViewIds.history_tv);
        TextView respondi_tv = (TextView) cnrDialog.findViewById(ViewIds.respondi_tv);
        TextView acts_tv = (TextView) cnrDialog.findViewById(ViewIds.acts_tv);
        TableLayout case_status_table = (TableLayout) cnrDialog.findViewById(ViewIds.case_status_table);
        LinearLayout respondant_lyt = (LinearLayout) cnrDialog.findViewById(ViewIds.respondant_lyt);
        LinearLayout act_lyt = (LinearLayout) cnrDialog.findViewById(ViewIds.act_sec_lyt);
        TableLayout court_info_lyt = (TableLayout) cnrDialog.findViewById(ViewIds.court_info_lyt);
        TextView date_of_filing = (TextView) cnrDialog.findViewById(ViewIds.date_of_filing);
        LinearLayout petitionr_lyt = (LinearLayout) cnrDialog.findViewById(ViewIds.petitionr_lyt);
        TextView petinr = (TextView) cnrDialog.findViewById(ViewIds.petinr);
        TextView crt_no_judge = (TextView) cnrDialog.findViewById(ViewIds.crt_no_judge);
        TextView first_hrng_date = (TextView) cnrDialog.findViewById(ViewIds.first_hrng_date);
        TextView nxt_hrng_date = (TextView) cnrDialog.findViewById(ViewIds.nxt_hrng_date);
        TextView reg_no = (TextView) cnrDialog.findViewById(ViewIds.reg_no);
        TextView petinr_adv = (TextView) cnrDialog.findViewById(ViewIds.petinr_adv);
        TextView reg_date = (TextView) cnrDialog.findViewById(ViewIds.reg_date);
        TextView cino = (TextView) cnrDialog.findViewById(ViewIds.cino);
        TextView case_type = (TextView) cnrDialog.findViewById(ViewIds.case_type);
        TextView filling_no = (TextView) cnrDialog.findViewById(ViewIds.filling_no);
        TextView case_status_tv = (TextView) cnrDialog.findViewById(ViewIds.case_status_tv);
        TextView peti_tv = (TextView) cnrDialog.findViewById(ViewIds.peti_tv);
        TableLayout case_details_table = (TableLayout) cnrDialog.findViewById(ViewIds.case_details_table);
        TextView register_case = (TextView) cnrDialog.findViewById(ViewIds.register_case);

        // Shown only when the adapter passed flag as true into onCnrWindowRequested.
        if (flag) {
            register_case.setVisibility(View.VISIBLE);
        } else {
            register_case.setVisibility(View.GONE);
        }

        cino.setText(cnrDetail.cino);
        date_of_filing.setText(cnrDetail.date_of_filing);
        reg_date.setText(cnrDetail.dt_regis);
        filling_no.setText(cnrDetail.fil_no);
        reg_no.setText(cnrDetail.reg_no);
        first_hrng_date.setText(cnrDetail.date_first_list);
        nxt_hrng_date.setText(cnrDetail.date_next_list);
        crt_no_judge.setText(cnrDetail.court_no);
        petinr.setText(cnrDetail.pet_name);
        petinr_adv.setText(cnrDetail.pet_adv);
        respondnt.setText(cnrDetail.res_name);
        respondnt_adv.setText(cnrDetail.res_adv);
        case_type.setText(cnrDetail.type_name);
        case_status.setText(cnrDetail.pend_disp);
        nature_f_disposal.setText(cnrDetail.disp_name);
        decision_date.setText(cnrDetail.date_of_decision);
        case_dec_date.setText(cnrDetail.date_of_decision);
        // Joins number and year with a slash; for example reg_no 45 and reg_year 19 display as
        // 45/19.
        case_num_yr.setText(cnrDetail.reg_no + "/" + cnrDetail.reg_year);
        court_num_name.setText(cnrDetail.court_est_name);

        // One of seven section headers that work the same way. If the block is visible, the header
        // hides it, swaps its end icon to the down arrow and plays animHide; otherwise it shows
        // the block with the up arrow and animShow. Visibility is set before each animation
        // starts.
        case_de_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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

        peti_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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

        // Toggles the same scroll view that the hearing loop below shows or hides, so its state
        // when the dialog opens depends on the last hearing entry.
        history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Toggles act_lyt_to_add, the table that receives the act rows, rather than act_lyt.
        acts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (act_lyt_to_add.getVisibility() == View.VISIBLE) {
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    act_lyt_to_add.setVisibility(View.GONE);
                    act_lyt_to_add.startAnimation(animHide);
                } else {
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    act_lyt_to_add.setVisibility(View.VISIBLE);
                    act_lyt_to_add.startAnimation(animShow);
                }
            }
        });

        court_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        // act
        Map<String, Object> actMap = new HashMap<>();
        // The acts are copied into a HashMap before iterating, so rows appear in HashMap order,
        // which need not match the order of cnrDetail.acts.
        Map<String, Act> acts = cnrDetail.acts;
        if (acts != null) {
            actMap.putAll(acts);
            for (String key : actMap.keySet()) {
                Act act = (Act) actMap.get(key);
                View actLytItem = View.inflate(this, LayoutRes.act_item, null);
                TextView act_text = (TextView) actLytItem.findViewById(ViewIds.act);
                TextView section = (TextView) actLytItem.findViewById(ViewIds.section);
                // A null entry still inflates a row view but never adds it, so it leaves no empty
                // row.
                if (act != null) {
                    act_text.setText(act.actname);
                    section.setText(act.section);
                    act_lyt_to_add.addView(actLytItem);
                }
            }
        }
        //history_case_hearing
        Map<String, Object> hearingMap = new HashMap<>();
        // Hearing rows go into c_h_t, copied through a HashMap like the acts, so they too appear
        // in HashMap order.
        Map<String, CaseHearing> hearings = cnrDetail.historyofcasehearing;
        if (hearings != null) {
            hearingMap.putAll(hearings);
            for (String key : hearingMap.keySet()) {
                CaseHearing ch = (CaseHearing) hearingMap.get(key);
                View rowCaseHearingItem = View.inflate(this, LayoutRes.case_hearing, null);
                TextView judge = (TextView) rowCaseHearingItem.findViewById(ViewIds.judge);
                TextView business_on_date = (TextView) rowCaseHearingItem.findViewById(ViewIds.business_on_date);
                TextView hearing_date = (TextView) rowCaseHearingItem.findViewById(ViewIds.hearing_date);
                TextView purpose_f_hrng = (TextView) rowCaseHearingItem.findViewById(ViewIds.purpose_f_hrng);
                // Each non-null entry shows the history view and hides the no-records text; a null
                // entry does the reverse, so the last entry visited decides. If the whole map is
                // null, neither view is touched and both keep their layout state.
                if (ch != null) {
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    no_records_history.setVisibility(View.GONE);
                    // Each of the four fields shows "Not Available" when it is null or empty, so a
                    // row never has a blank cell.
                    if (ch.hearing_date != null && !ch.hearing_date.equalsIgnoreCase(""))
                        hearing_date.setText(ch.hearing_date);
                    else
                        hearing_date.setText("Not Available");
                    if (ch.purpose_of_listing != null && !ch.purpose_of_listing.equalsIgnoreCase(""))
                        purpose_f_hrng.setText(ch.purpose_of_listing);
                    else
                        purpose_f_hrng.setText("Not Available");
                    if (ch.desgname != null && !ch.desgname.equalsIgnoreCase(""))
                        judge.setText(ch.desgname);
                    else
                        judge.setText("Not Available");
                    if (ch.business_date != null && !ch.business_date.equalsIgnoreCase(""))
                        business_on_date.setText(ch.business_date);
                    else
                        business_on_date.setText("Not Available");
                    c_h_t.addView(rowCaseHearingItem);
                } else {
                    horizontalView_history_case_hrng.setVisibility(View.GONE);
                    no_records_history.setVisibility(View.VISIBLE);

                }
            }
        }

        ImageView close = (ImageView) cnrDialog.findViewById(ViewIds.close);
        TextView back_btn = (TextView) cnrDialog.findViewById(ViewIds.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cnrDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cnrDialog.dismiss();
            }
        });

        cnrDialog.show();
        window.setAttributes(wlp);
    }

    @Override
    public void onCnrWindowRequested(RegisteredCaseListModel item, CourtCases individualCase, int position, boolean flag, TextView textView) {
        // Only the case number is used; the other arguments, apart from flag, are ignored here.
        searchCnr(item.casenumber, flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_all_registered_cases);
        // Has to be set before the first request, because getHeaders in both POST requests and
        // loadPage read it.
        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);

        loadAnimations();

        // The activity's own action bar is hidden and the layout's Toolbar serves in its place,
        // with its navigation icon closing the screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        tb = (Toolbar) findViewById(ViewIds.toolbar);
        tb.setTitle("Registered Cases");

        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list_cases = findViewById(ViewIds.list_cases);
        search_bar = findViewById(ViewIds.search_bar);
        no_rec_fnd = findViewById(ViewIds.no_rec_fnd);
        view_more_data = findViewById(ViewIds.view_more_data);
        scroll_v = findViewById(ViewIds.scroll_v);

        // view_more_data_listener is a field initializer, so it already exists when onCreate runs
        // here.
        view_more_data.setOnClickListener(view_more_data_listener);

        mLayoutManager = new LinearLayoutManager(this);

        list_cases.setLayoutManager(mLayoutManager);
        list_cases.setItemAnimator(new DefaultItemAnimator());
        search_bar.setImeOptions(EditorInfo.IME_ACTION_DONE);
        search_bar.setQueryHint("Search your query here");

        // Restores the full list and shows the button, whatever the size of the last page.
        // Returning false lets SearchView do its normal close handling.
        search_bar.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (mAdapter != null) {
                    mAdapter.resetList();
                }
                view_more_data.setVisibility(View.VISIBLE);
                return false;
            }
        });
        search_bar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs only on submit. The button is hidden while a filter is active,
                // and submitting an empty query restores the list and the button.
                if (mAdapter != null) {
                    if (search_bar.getQuery().length() > 0) {
                        mAdapter.getFilter().filter(query);
                        view_more_data.setVisibility(View.GONE);
                    } else {
                        mAdapter.resetList();
                        view_more_data.setVisibility(View.VISIBLE);
                    }
                }
                // Returning true marks the submit as handled, so SearchView takes no further
                // action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false means typing alone never filters the list.
                return false;
            }
        });

        // First page request. Later pages come only from view_more_data through loadPage.
        loadRegisteredCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), "1");
    }

    private View.OnClickListener view_more_data_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //Load data
            ++currentPage;
            // currentPage is raised before the request and never lowered, so a failed page is
            // skipped: if page 2 fails, the next click asks for page 3.
            loadPage(currentPage);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the screen, then still passes the item to the superclass.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes the activity-type picker left open when onItemClick2 launched MainActivity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A receiver is registered in onResume unless one is already registered, and released in onStop.
        if (recvr == null) {
            recvr = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(recvr, intentFilter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (recvr != null) {
            unregisterReceiver(recvr);
            // Clearing the field lets the next onResume register a new receiver.
            recvr = null;
        }
    }

}
