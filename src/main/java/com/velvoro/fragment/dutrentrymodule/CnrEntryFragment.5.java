package com.velvoro.fragment.dutrentrymodule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.AnimationResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.CaseDetailsActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.model.Court;
import com.velvoro.model.CourtDataViaCNR;
import com.velvoro.model.DistrictsCCTNS;
import com.velvoro.model.OriginalCNR;
import com.velvoro.model.PoliceStation;
import com.velvoro.model.SearchDetails;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import crypto.CryptoUtil;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for entering a CNR, checking it against the court record, showing its FIR details and
 * registering the case. Every request body is encrypted and carries an auth header built from
 * stored preferences.
 */
public class CnrEntryFragment extends BackKeyFragment implements
        ConnectivityReceiver.ConnectivityListener,
        ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {
    private Dialog cnrDialog;
    private Button search_crn_btn;
    private TextInputLayout cnr;
    private EditText ed_new_cnr,act_sections_ed;

    private ProgressDialog dialog;

    private ImageView green_tick_for_new_cnr;

    private Animation animShow, animHide, animBlink;

    private String cnr_caseNo, eprocId;

    private TextView cnr__num_verify, case_no_cnr_to_verify;
    private LinearLayout verify_cnr_lyt, fir_info_court_layot;
    private String court_ps, court_fir_and_yr;

    private TextView court_ps_api,court_fir_num_year,text_msg_for_already_reg_cnr;
    private SharedPreferences sharedPreferences;
    /**
     * Set to true once a registration is confirmed or registered details are loaded. Nothing in
     * this file sets it back to false.
     */
    private boolean caseRegisteredStatus = false;


    /**
     * Fetches the court's police station, FIR number, year and act sections for a CNR, then fills
     * the FIR info panel. caseRegisteredAlready selects the registered or unregistered display.
     */
    private void fetchCnrDetails2(final String cnr, boolean caseRegisteredAlready) {

        RequestQueue requestQueue = Volley.newRequestQueue(A());
        String temp_req = null;
        try {
            temp_req = CryptoUtil.encrypt(cnr, AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        final String requestOb = temp_req;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_DUTR_CNR_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String result = null;
                try {
                    result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }

                Gson gson = new GsonBuilder().create();
                final CourtDataViaCNR courtDataViaCNR = gson.fromJson(result, CourtDataViaCNR.class);

                eprocId = courtDataViaCNR.getEprocid();
                // court_ps is only replaced when a real value arrives, so a missing or literal
                // "null" station keeps the value from the previous lookup.
                if(courtDataViaCNR.getCourtps() != null && !courtDataViaCNR.getCourtps().equalsIgnoreCase("null")){
                    court_ps=courtDataViaCNR.getCourtps();
                }

                String firNo = "" , firYear = "";

                if(courtDataViaCNR.getCourtfirno() != null && !courtDataViaCNR.getCourtfirno().equalsIgnoreCase("null")){
                    firNo = courtDataViaCNR.getCourtfirno();
                }

                if(courtDataViaCNR.getFiryear1() != null && !courtDataViaCNR.getFiryear1().equalsIgnoreCase("null")){
                    firYear = courtDataViaCNR.getFiryear1();
                }

               // Missing parts become empty. "123" and "2020" give "123 / 2020", and nothing at
               // all gives " / ".
               court_fir_and_yr = ""+firNo+" / "+firYear+"";


                // Both branches fill the same FIR and act fields. Only the registered branch also
                // shows the already-registered message, sets caseRegisteredStatus, clears the CNR
                // field error and shows the green tick.
                if (!caseRegisteredAlready){
                    fir_info_court_layot.setVisibility(View.VISIBLE);
                    fir_info_court_layot.startAnimation(animBlink);
                    if (courtDataViaCNR.getCourtps() != null  && !courtDataViaCNR.getCourtps().equalsIgnoreCase("null")){
                        court_ps_api.setText("Police Station -"+courtDataViaCNR.getCourtps());
                    } else {
                        court_ps_api.setText("Police Station - Not Available");
                    }

                    // The on-screen text uses "Not Available" for missing parts, unlike
                    // court_fir_and_yr, which leaves them empty.
                    String firNumber = "Not Available";
                    String firYear1 = "Not Available";

                    if (courtDataViaCNR.getCourtfirno() != null && !courtDataViaCNR.getCourtfirno().equalsIgnoreCase("null")) {
                        firNumber = courtDataViaCNR.getCourtfirno();
                    }
                    if (courtDataViaCNR.getFiryear1() != null && !courtDataViaCNR.getFiryear1().equalsIgnoreCase("null")) {
                        firYear1 = courtDataViaCNR.getFiryear1();
                    }

                    court_fir_num_year.setText("FIR No / Year -"+firNumber+" / "+firYear1+"");

                    if(courtDataViaCNR.getFiryear1() != null){
                        if(!courtDataViaCNR.getFiryear1().isEmpty()){

                        }
                    }

                    if(courtDataViaCNR.getFirNo() != null){
                        if(!courtDataViaCNR.getFirNo().isEmpty()){

                        }
                    }

                    String actAndSection = courtDataViaCNR.getActSection();

                    if (actAndSection != null && !actAndSection.isEmpty()) {
                        // A leading or trailing comma removes all commas from the list
                        int commaIndex = actAndSection.indexOf(",");
                        // Only the first comma is tested. ",302,34" starts with a comma and
                        // becomes "30234". "302," has its only comma last and becomes "302".
                        // "302,34," is left as is because its first comma is at index 3.
                        if (commaIndex == 0 || commaIndex == actAndSection.length() - 1) {
                            actAndSection = actAndSection.replace(",", "");
                        }
                        act_sections_ed.setText(actAndSection);
                    }

                } else  if (caseRegisteredAlready) {

                    text_msg_for_already_reg_cnr.setVisibility(View.VISIBLE);

                    caseRegisteredStatus = true;

                    fir_info_court_layot.setVisibility(View.VISIBLE);
                    fir_info_court_layot.startAnimation(animBlink);
                    if (courtDataViaCNR.getCourtps() != null && !courtDataViaCNR.getCourtps().equalsIgnoreCase("null")){
                        court_ps_api.setText("Police Station -"+courtDataViaCNR.getCourtps());
                    } else {
                        court_ps_api.setText("Police Station - Not Available");
                    }

                    String firNumber = "Not Available";
                    String firYear1 = "Not Available";

                    if (courtDataViaCNR.getCourtfirno() != null && !courtDataViaCNR.getCourtfirno().equalsIgnoreCase("null")) {
                        firNumber = courtDataViaCNR.getCourtfirno();
                    }
                    if (courtDataViaCNR.getFiryear1() != null && !courtDataViaCNR.getFiryear1().equalsIgnoreCase("null")){
                        firYear1 = courtDataViaCNR.getFiryear1();
                    }

                    court_fir_num_year.setText("FIR No / Year -"+firNumber+" / "+firYear1+"");

                    String actAndSection = courtDataViaCNR.getActSection();

                    if (actAndSection != null && !actAndSection.isEmpty()) {
                        int commaIndex = actAndSection.indexOf(",");
                        // Same comma rule as the unregistered branch, so both branches show the
                        // same act and section text.
                        if (commaIndex == 0 || commaIndex == actAndSection.length() - 1) {
                            actAndSection = actAndSection.replace(",", "");
                        }
                        act_sections_ed.setText(actAndSection);
                    }

                    if  (ed_new_cnr != null){
                        ed_new_cnr.setError(null);
                    }
                    green_tick_for_new_cnr.setVisibility(View.VISIBLE);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                // Only failures that carry an HTTP response go to AuthSessionHandler. Timeouts and
                // lost connections have no networkResponse and get no handling here.
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, A());
                    } catch (Exception e) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] json = new byte[0];
                try {
                    // The body is the encrypted CNR string, sent as UTF-8 under a JSON content
                    // type.
                    json = requestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return json;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String cookie = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    // The token stored under getAT() is transformed with getEk() and sent under
                    // the header name getHdrKey(). If any step throws, only Content-Type is sent.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.transform(cookie, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }

        };

        requestQueue.add(stringRequest);
    }

    /**
     * Both strings must match sdf's pattern. If either fails to parse, the method returns 0, the
     * same as for two equal dates.
     */
    public static long daysBetween(SimpleDateFormat sdf, String jbCreatedDate1, String dateString2) {
        long difference = 0;
        Date d1 = null, d2 = null;
        try {
            d1 = sdf.parse(dateString2);
            d2 = sdf.parse(jbCreatedDate1);
            // Gives date2 minus date1 in milliseconds, converted to days with the partial day
            // dropped. "01-01-2020" to "03-01-2020" gives 2, the reverse order gives -2, and a
            // 47-hour span gives 1.
            difference = TimeUnit.DAYS.convert(d1.getTime() - d2.getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }

        return difference;
    }

    // Looks up the case number for a fixed sample case
    private void loadCaseNumber() {

        try {
            RequestQueue requestQueue = Volley.newRequestQueue(A());
            JSONObject data = new JSONObject();

            data.put("courtEstCode", "DLCT02");
            data.put("courtNo", "286");
            data.put("gudgeName", "Ms. KAVYA DEVI RAO");
            data.put("desigName", "Metropolitan Magistrate");

            data.put("casetype", "Cr. Case");
            data.put("caseNumber", "170");
            data.put("caseYear", "2019");
            final String requestBody = data.toString();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_DETAILS,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {

                                String result = null;
                                try {
                                    result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                                } catch (GeneralSecurityException | IOException e) {
                                }

                                JSONArray data = new JSONArray(result);

                                // Each entry overwrites the label and cnr_caseNo, so the last
                                // entry wins. An empty array leaves both unchanged.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject e = (JSONObject) data.get(i);

                                    String case_num = e.getString("casenumber");
                                    case_no_cnr_to_verify.setText("Verify CNR " + case_num);
                                    cnr_caseNo = case_num;
                                }
                            } catch (Exception e) {

                            }
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                            NetworkResponse networkResponse = error.networkResponse;
                            if (networkResponse != null) {
                                try {
                                    authSessionHandler.handleErrorResponse(networkResponse, true, A());
                                } catch (Exception e) {
                                }
                            }

                        }
                    }) {
                @Override
                public byte[] getBody() {
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // Unlike fetchCnrDetails2, this request and the search request use the shared retry
            // policy from VolleyHelper.
            stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));

            requestQueue.add(stringRequest);
        } catch (JSONException e) {
        }
    }

    /**
     * Posts an encrypted case ID to the CNR details endpoint. isCNR decides both the wait message
     * and what is done with a successful reply.
     */
    private void searchCnr(final String caseID, final boolean isCNR) {

        final AlertDialog alertDialog = new AlertDialog.Builder(s()).create();
        if (isCNR) {
            alertDialog.setMessage("Searching CNR...Please wait");
            alertDialog.show();
        } else {
            alertDialog.setMessage("Fetching Details...Please wait");
            alertDialog.show();
        }

        RequestQueue requestQueue = Volley.newRequestQueue(A());
        String temp_req = null;
        try {
            temp_req = CryptoUtil.encrypt(caseID, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException e) {
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (BadPaddingException e) {
        }


        final String requestES = temp_req;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The wait dialog is hidden before parsing, so a reply that fails to parse does
                // not leave it on screen.
                alertDialog.hide();
                try {
                    String result = CryptoUtil.transform(response, CryptoUtil.getKey());
                    JSONObject respObj = new JSONObject(result);
                    Gson gson = new GsonBuilder().create();

                    JSONObject statusObj = respObj.getJSONObject("status");
                    String msg = statusObj.getString("value");

                    // The comparison is exact and case-sensitive. Any other status takes the else
                    // branch, which needs a data.message field.
                    if (msg.equals("success")) {
                        // A CNR lookup only fills the verify panel. Any other lookup opens
                        // CaseDetailsActivity with the parsed details.
                        if (isCNR) {
                            SearchDetails searchDetails = gson.fromJson(respObj.getJSONObject("data").toString(), SearchDetails.class);
                            cnr__num_verify.setText(searchDetails.cino);
                            verify_cnr_lyt.setVisibility(View.VISIBLE);
                            cnr_caseNo = searchDetails.cino;
                        } else {
                            SearchDetails searchDetails = gson.fromJson(respObj.getJSONObject("data").toString(), SearchDetails.class);
                            Intent caseDetails = new Intent(A(), CaseDetailsActivity.class);
                            caseDetails.putExtra("searchDetails", searchDetails);
                            startActivity(caseDetails);
                        }
                    } else {
                        JSONObject dataObj = respObj.getJSONObject("data");

                        Toast.makeText(s(), dataObj.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, A());
                    } catch (Exception e) {
                    }
                }
                alertDialog.hide();
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] json = new byte[0];
                try {
                    json = requestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return json;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String cookie = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.transform(cookie, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }

        };

        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));

        requestQueue.add(stringRequest);
    }

    /**
     * The last matching position wins. The result is 0 both when nothing matches and when the
     * first court matches, so callers cannot tell the two apart.
     */
    private int indexOfCourt(List<Court> courts, int srno) {
        int index = 0;
        for (int i = 0; i < courts.size(); i++) {
            if (courts.get(i).getSrno() == srno) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Same rule as indexOfCourt: last match wins, and 0 when there is no match.
     */
    private int indexOfDistrict(List<DistrictsCCTNS> districts, int distId) {
        int index = 0;
        for (int i = 0; i < districts.size(); i++) {
            if (districts.get(i).getDistCode() == distId) {
                index = i;
            }
        }
        return index;
    }

    /**
     * A null or empty list gives 0, the same result as a match at the first station.
     */
    private int indexOfPoliceStation(List<PoliceStation> policeStations, int psdId) {
        int index = 0;
        if (policeStations != null) {
            if (policeStations.size() > 0) {
                for (int i = 0; i < policeStations.size(); i++) {
                    if (policeStations.get(i).getPsCode() == psdId) {
                        index = i;
                    }
                }
            }
        }
        return index;
    }

    public ActivitiesActivity.RadioSelectionListener onClick;



    /**
     * Same lookup and result rules as indexOfPoliceStation.
     */
    private int indexOfPoliceStationCode(List<PoliceStation> policeStations, int psdId) {
        int index = 0;
        if (policeStations != null) {
            if (policeStations.size() > 0) {
                for (int i = 0; i < policeStations.size(); i++) {
                    int hvhvc = policeStations.get(i).getPsCode();
                    if (hvhvc == psdId) {
                        index = i;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Last equal item wins, and 0 when none is equal. Each item is compared with equals, so it
     * must be non-null.
     */
    private int indexOfItem(List<String> items, String type) {
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(type)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Last matching case number wins, and 0 when none matches.
     */
    private int indexOfCaseNumber(List<OriginalCNR> originalCNRS, String casenum) {
        int index = 0;
        for (int i = 0; i < originalCNRS.size(); i++) {
            if (originalCNRS.get(i).getCasenumber().equals(casenum)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Formatted as dd-MM-yyyy, for example 05-03-2021.
     */
    private String todayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getExpiryDate(Date currentDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        // Calendar carries the added days across month and year ends, so 15-01-2020 becomes
        // 14-02-2020. Formatting uses the default time zone.
        c.add(Calendar.DATE, 30);
        Date currentDatePlusOne = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return dateFormat.format(currentDatePlusOne);
    }

    private void loadAnimations() {

        animShow = AnimationUtils.loadAnimation(A(),
                AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(A(),
                AnimationResIds.hide_view);

    }

    /**
     * Registers the CNR caseNo against the given court and user. The result codes drive the
     * follow-up dialogs and a reload of the CNR details.
     */
    private void registerCase(final TextView reg_case, final String assignedCourtSrno, final String jgname, final String caseNo, final String userId, final String officeId, final String stateCode, final String regYear, final String clientIp) {


        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(s()).create();
        alertDialog.setMessage("Registering case...");
        // Not cancelable, so the user cannot dismiss it while the registration request is in
        // flight. Both callbacks hide it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        Map<String, String> params = new HashMap<>();

        params.put("assignedCourtSrno", assignedCourtSrno);
        params.put("cnrNum", caseNo);
        params.put("userId", userId);
        params.put("officeId", officeId);
        params.put("stateCode", stateCode);
        params.put("regYear", regYear);
        params.put("clientIp", clientIp);
        // Every other key here is camelCase but this one is snake_case; each key is sent exactly
        // as written.
        params.put("judge_name", jgname);

        String temp_req = null;
        try {
            temp_req = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        RequestQueue requestQueue = Volley.newRequestQueue(A());

        final String requestOb = temp_req;

        Request<String> stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.REGISTER_CASE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply handler clears the CNR field error before reading the result, whatever
                // the outcome.
                alertDialog.hide();

                if (ed_new_cnr != null) {
                    ed_new_cnr.setError(null);
                }

                // The button is re-enabled on both the response and the error path, so it is
                // usable again however the request ends.
                reg_case.setEnabled(true);

                try {
                    String result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                    // "1" means newly registered and "0" means already registered, both compared
                    // ignoring case. Any other reply is treated as a failure to register.
                    if (result.equalsIgnoreCase("1")) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(s());
                        final AlertDialog alertDialog = builder.create();
                        builder.g("Case Registered Successfully");
                        builder.j("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                alertDialog.cancel();
                                search_crn_btn.setVisibility(View.GONE);
                                // Details are reloaded from the CNR text field, not from caseNo.
                                // Passing true switches fetchCnrDetails2 to its registered
                                // display, which also sets caseRegisteredStatus.
                                fetchCnrDetails2(ed_new_cnr.getText().toString(), true);
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                    caseRegisteredStatus = true;
                                    green_tick_for_new_cnr.setVisibility(View.VISIBLE);
                                }
                                if (reg_case != null) {
                                    reg_case.setVisibility(View.GONE);
                                }
                            }
                        });
                        builder.show();

                    } else if (result.equalsIgnoreCase("0")) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(s());
                        final AlertDialog alertDialog = builder.create();
                        builder.g("Case Already Registered");
                        // Here the search button is hidden as soon as the reply arrives. In the
                        // success branch it is hidden only when Okay is pressed.
                        search_crn_btn.setVisibility(View.GONE);
                        builder.j("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                alertDialog.cancel();
                                fetchCnrDetails2(ed_new_cnr.getText().toString(), true);
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }
                                if (reg_case != null) {
                                    reg_case.setVisibility(View.GONE);
                                }
                            }
                        });
                        builder.show();
                    }
                    else {
                        // The search button comes back so the user can look the CNR up again after
                        // a failed registration.
                        search_crn_btn.setVisibility(View.VISIBLE);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(s());
                        final AlertDialog alertDialog = builder.create();
                        builder.g("CNR couldn't be registered at the moment, kindly try later");
                        builder.j("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                alertDialog.cancel();
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }

                            }
                        });
                        builder.show();
                    }

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (alertDialog != null) {
                    alertDialog.hide();
                }

                reg_case.setEnabled(true);
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, A());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] json = new byte[0];
                try {
                    json = requestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return json;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    String cookie = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.transform(cookie, AController.getInstance().getEk()));
                } catch (Exception e) {

                }

                return headers;
            }


        };
        // A timeout of 0 reaches HttpURLConnection as "wait indefinitely", so this request is not
        // timed out and resent by Volley. Each resend would repeat the registration POST.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 2, 1.0f));
        requestQueue.add(stringRequest);
    }
}
