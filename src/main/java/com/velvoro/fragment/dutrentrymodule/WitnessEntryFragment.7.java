package com.velvoro.fragment.dutrentrymodule;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.BailOpposedPojo;
import com.velvoro.model.CommanPerformancePojo;
import com.velvoro.model.LegalOpinionPojo;
import com.velvoro.model.Person;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;

import network.ClientInfo;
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
 * Fragment that manages dynamic witness and accused name rows and posts judgement-delivery and
 * legal-opinion entries to the server as encrypted JSON.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

    private EditText edtxt_no_of_chrgsheet_witnss_exmined, edtxt_no_of_witnss_apprd_bt_not_exmined
            , no_f_accused_judgement_del, remarks_judgemtn_delvr, accused_name_jdgmnt_delv;
    private int acqConFlag;

    /**
     * Incremented each time a posted row is actually added to its layout.
     */
    private int rowToCheckWitnessExaminedName = 0, rowToCheckWitnessNotAppearedExaminedName = 0;
    private LinearLayout chargesheetwitness_examined_name_dynamic_lyt, chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt
            , judgement_delvr_dynamic_lyt;
    private AlertDialog alert;
    private RadioButton rd_btn_yes_accused_name_jdgmnt_delvr;
    private SharedPreferences sharedPreferences;


    /**
     * Builds the judgement-delivery payload from the common case fields and the accused data,
     * encrypts it and posts it. The reply is decrypted and shown in a result dialog.
     */
    private void saveJudgementDelivery(CommanPerformancePojo commanPerformancePojo, BailOpposedPojo bailOpposedPojo) throws JSONException {

            showSavingDialog();

            String JSON_URL = ApiEndpoints.SAVE_JUDGEMENT_DELIVER_DUTR;

            JSONObject postparams = new JSONObject();
            postparams.put("psType", commanPerformancePojo.getPsType());
            postparams.put("eprocId", commanPerformancePojo.getEprocId());
            postparams.put("courtCode", commanPerformancePojo.getCourtCode());
            // activityType, subActivityType, caseTypeId and officeId are sent as strings, not JSON
            // numbers.
            postparams.put("activityType", String.valueOf(commanPerformancePojo.getActivityType()));
            postparams.put("actSection", commanPerformancePojo.getActSection());
            postparams.put("cnrNum", commanPerformancePojo.getCnrNum());
            postparams.put("userId", commanPerformancePojo.getUserId());
            postparams.put("subActivityType", String.valueOf(commanPerformancePojo.getSubActivityType()));
            postparams.put("stage", commanPerformancePojo.getStage());
            postparams.put("caseTypeId", String.valueOf(commanPerformancePojo.getCaseTypeId()));
            postparams.put("officeId", String.valueOf(commanPerformancePojo.getOfficeId()));
            postparams.put("activityDate", commanPerformancePojo.getActivityDate());
            postparams.put("clientIp", ClientInfo.getClientIp());
            postparams.put("refNo", commanPerformancePojo.getRefNo());
            postparams.put("other", commanPerformancePojo.getOther());

            postparams.put("nameStatus", bailOpposedPojo.getAccusedNameStatus());
            postparams.put("numberofAccused", bailOpposedPojo.getNumberofAccused());


            // These guards keep the key absent when the value is null. String.valueOf on a null
            // object gives the text "null", so without them the server would receive the literal
            // string "null" for psCode, firYear, firNo and firyear1.
            if (commanPerformancePojo.getPsCode() != null) {
                postparams.put("psCode", String.valueOf(commanPerformancePojo.getPsCode()));
            }
            if (commanPerformancePojo.getFirYear() != null) {
                postparams.put("firYear", String.valueOf(commanPerformancePojo.getFirYear()));
            }
            if (commanPerformancePojo.getFirNo() != null) {
                postparams.put("firNo", String.valueOf(commanPerformancePojo.getFirNo()));
            }
            if (commanPerformancePojo.getFiryear1() != null) {
                postparams.put("firyear1", String.valueOf(commanPerformancePojo.getFiryear1()));
            }
            if (commanPerformancePojo.getCourt_ps() != null) {
                postparams.put("court_ps", commanPerformancePojo.getCourt_ps());
            }
            if (commanPerformancePojo.getCourt_fir() != null) {
                postparams.put("court_fir", commanPerformancePojo.getCourt_fir());
            }


            // acqConFlag is sent as the int currently held in the field.
            postparams.put("acqConFlag", acqConFlag);

            // srno is added only in update mode and only when one is stored. Otherwise the request
            // carries no srno key.
            boolean isUpdate = sharedPreferences.getBoolean("updateStatus", false);

            if (isUpdate) {
                if(sharedPreferences.getString("srno", null) != null) {
                    postparams.put("srno", sharedPreferences.getString("srno", null));
                }
            }

            postparams.put("remarks", bailOpposedPojo.getRemarks());


            // The name list is sent only when the accused-name status is "Y". Otherwise the
            // payload has no personList key.
            if ((bailOpposedPojo.getAccusedNameStatus()).equals("Y")) {

                JSONArray listOfNames0;

                // This expects the accused-count field to hold a number whenever nameStatus is
                // "Y". An empty or non-numeric field throws NumberFormatException here, before any
                // request is sent.
                if (Integer.parseInt(no_f_accused_judgement_del.getText().toString()) > 1) {
                    listOfNames0 = new JSONArray();
                    listOfNames0.put(accused_name_jdgmnt_delv.getText().toString());

                    for (int i = 0; i < bailOpposedPojo.getPersonList().size(); i++) {
                        listOfNames0.put(bailOpposedPojo.getPersonList().get(i).getAccusedName());
                    }
                } else {
                    listOfNames0 = new JSONArray();
                    listOfNames0.put(accused_name_jdgmnt_delv.getText().toString());
                }

                postparams.put("personList", listOfNames0);
                if(sharedPreferences.getString("personList", null) != null) {
                    JSONArray personArray = new JSONArray();
                    // When a personList is stored in preferences, the personList put above is
                    // replaced by one rebuilt from the on-screen rows through collectAccusedNames.
                    // Each pass re-reads the whole layout, so the array reflects the rows as they
                    // stand at save time.
                    if (collectAccusedNames(rd_btn_yes_accused_name_jdgmnt_delvr, no_f_accused_judgement_del, remarks_judgemtn_delvr,
                            judgement_delvr_dynamic_lyt, accused_name_jdgmnt_delv).length() > 0) {

                        for (int j = 0; j < collectAccusedNames(rd_btn_yes_accused_name_jdgmnt_delvr, no_f_accused_judgement_del, remarks_judgemtn_delvr,
                                judgement_delvr_dynamic_lyt, accused_name_jdgmnt_delv).length(); j++) {
                            personArray.put(collectAccusedNames(rd_btn_yes_accused_name_jdgmnt_delvr, no_f_accused_judgement_del, remarks_judgemtn_delvr,
                                    judgement_delvr_dynamic_lyt, accused_name_jdgmnt_delv).get(j));
                        }
                    }
                    postparams.put("personList", personArray);
                } else {
                    postparams.put("personList", listOfNames0);
                }
            }

            String requestBody = null;
            try{
                // The body is the JSON text encrypted with the API key from AController. If
                // encryption throws, the exception is swallowed and requestBody stays null.
                String enc = CryptoUtil.encryptRequest(postparams.toString(), AController.getInstance().getEkAPI());
                requestBody = enc;
            }catch (Exception e){}

            final String finalRequestBody = requestBody;

            Volley.newRequestQueue(A()).add(new StringRequest(Request.Method.POST, JSON_URL, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // The saving dialog is dismissed before decrypting. If decryption fails,
                    // showResultDialog receives null.
                    if (alert != null) {
                        alert.dismiss();
                    }
                    String result = null;
                    try{
                        result = CryptoUtil.decryptResponse(response,AController.getInstance().getEkAPI());
                    }catch (GeneralSecurityException | IOException e){}

                    showResultDialog(result);


                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                    NetworkResponse networkResponse = error.networkResponse;
                    // Only errors that carry an HTTP response reach AuthSessionHandler. Volley
                    // errors without one, such as timeouts or no connection, are not passed on,
                    // and the handler's own exceptions are swallowed.
                    if(networkResponse != null){
                        try{authSessionHandler.handleErrorResponse(networkResponse, true, A());}catch (Exception e){}
                    }
                }
            }) {

                @Override
                public byte[] getBody() {
                    byte[] body = new byte[0];
                    try {
                        // Sends the encrypted string as UTF-8 bytes.
                        body = finalRequestBody.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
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
                        // The auth header name and prefix come from AController. The stored token
                        // is encrypted with getEk(), a different key from the getEkAPI() used for
                        // the body. If that step throws, the header is left out and the request
                        // still goes.
                        headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                    }catch (Exception e) {}
                    return headers;
                }
            });
    }

    /**
     * Posts one of three entry kinds, chosen by activityName: 7 for legal opinion, 8 for
     * miscellaneous, 9 for other. Each has its own endpoint.
     */
    private void saveLegalOpinionActivity(CommanPerformancePojo commanPerformancePojo, LegalOpinionPojo legalOpinionPojo, int activityName) throws JSONException {

        showSavingDialog();

        String JSON_URL = null;


        JSONObject postparams = new JSONObject();
        postparams.put("psType", commanPerformancePojo.getPsType());
        postparams.put("eprocId", commanPerformancePojo.getEprocId());
        postparams.put("courtCode", commanPerformancePojo.getCourtCode());
        postparams.put("actSection", commanPerformancePojo.getActSection());
        postparams.put("cnrNum", commanPerformancePojo.getCnrNum());
        postparams.put("userId", commanPerformancePojo.getUserId());
        postparams.put("subActivityType", String.valueOf(commanPerformancePojo.getSubActivityType()));
        postparams.put("stage", commanPerformancePojo.getStage());
        postparams.put("caseTypeId", String.valueOf(commanPerformancePojo.getCaseTypeId()));
        postparams.put("officeId", String.valueOf(commanPerformancePojo.getOfficeId()));
        postparams.put("activityDate", commanPerformancePojo.getActivityDate());
        postparams.put("clientIp", ClientInfo.getClientIp());
        postparams.put("refNo", commanPerformancePojo.getRefNo());
        postparams.put("other", commanPerformancePojo.getOther());


        //legalOpinionPojo data

        if (legalOpinionPojo.getDistHeadId() > 0) {
            postparams.put("distHead", legalOpinionPojo.getDistHeadId());
        }
        if (legalOpinionPojo.getCasestageid() > 0) {
            postparams.put("caseStage", legalOpinionPojo.getCasestageid());
        }
        // Text fields are sent only when non-null, so an absent value means no key rather than a
        // JSON null.
        if (legalOpinionPojo.getAccussedName() != null) {
            postparams.put("accussedName", legalOpinionPojo.getAccussedName());
        }
        if (legalOpinionPojo.getWitnessName() != null) {
            postparams.put("witnessName", legalOpinionPojo.getWitnessName());
        }
        if (legalOpinionPojo.getBrieffacts() != null) {
            postparams.put("brieffacts", legalOpinionPojo.getBrieffacts());
        }
        if (legalOpinionPojo.getGrounds() != null) {
            postparams.put("grounds", legalOpinionPojo.getGrounds());
        }
        if (legalOpinionPojo.getRemarks() != null) {
            postparams.put("remarks", legalOpinionPojo.getRemarks());
        }


        if (commanPerformancePojo.getPsCode() != null) {
            postparams.put("psCode", String.valueOf(commanPerformancePojo.getPsCode()));
        }
        if (commanPerformancePojo.getFirYear() != null) {
            postparams.put("firYear", String.valueOf(commanPerformancePojo.getFirYear()));
        }
        if (commanPerformancePojo.getFirNo() != null) {
            postparams.put("firNo", String.valueOf(commanPerformancePojo.getFirNo()));
        }
        if (commanPerformancePojo.getFiryear1() != null) {
            postparams.put("firyear1", String.valueOf(commanPerformancePojo.getFiryear1()));
        }
        if (commanPerformancePojo.getCourt_ps() != null) {
            postparams.put("court_ps", commanPerformancePojo.getCourt_ps());
        }
        if (commanPerformancePojo.getCourt_fir() != null) {
            postparams.put("court_fir", commanPerformancePojo.getCourt_fir());
        }



        boolean isUpdate = sharedPreferences.getBoolean("updateStatus", false);

        if (isUpdate) {
            if(sharedPreferences.getString("srno", null) != null) {
                postparams.put("srno", sharedPreferences.getString("srno", null));
            }
        }

        // activityType is put as an int here, while saveJudgementDelivery sends it as a string.
        // JSON_URL is assigned only for 7, 8 and 9.
        if (activityName == 7) {
            postparams.put("activityType", 7);
            JSON_URL = ApiEndpoints.SAVE_lEGALOPINION_DUTR;
        } else if (activityName == 8) {
            postparams.put("activityType", 8);
            JSON_URL = ApiEndpoints.SAVE_Miscelleneous_DUTR;
        } else if (activityName == 9) {
            postparams.put("activityType", 9);
            JSON_URL = ApiEndpoints.SAVE_Other_DUTR;
        }

        // Same encryption step as saveJudgementDelivery: on failure the exception is swallowed and
        // the body stays null.
        String requestBodys = null;
        try{
            String enc = CryptoUtil.encryptRequest(postparams.toString(), AController.getInstance().getEkAPI());
            requestBodys = enc;
        }catch (Exception e){}

        final String finalRequestBody = requestBodys;

        Volley.newRequestQueue(A()).add(new StringRequest(Request.Method.POST, JSON_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismisses the saving dialog first. A failed decrypt passes null to
                // showResultDialog.
                if (alert != null) {
                    alert.dismiss();
                }
                String result = null;
                try{
                    result = CryptoUtil.decryptResponse(response,AController.getInstance().getEkAPI());
                }catch (GeneralSecurityException | IOException e){}

                showResultDialog(result);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if(networkResponse != null){
                    try{authSessionHandler.handleErrorResponse(networkResponse, true, A());}catch (Exception e){}
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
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
                    // Same auth header as saveJudgementDelivery: the token is encrypted with
                    // getEk(), and the header is left out if that throws.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                }catch (Exception e) {}
                return headers;
            }
        });

    }

    private void addWitnessNotExaminedRow() {

        View view1 = View.inflate(A(), R.layout.add_multiple_witness_examined_name_item, null);
        final EditText witnessName = view1.findViewById(R.id.witness_name);
        final TextView srNum = view1.findViewById(R.id.sr_num);

        // An empty count field and a count of 0 or less both end in the same field error, and no
        // row is added.
        if (edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString().isEmpty() == false) {
            if (Integer.parseInt(edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString()) > 0) {
                // Same cap as the examined-witness rows: at most the entered number minus one
                // dynamic rows. The row numbers below also start at 2.
                if (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() != Integer.parseInt(edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString()) - 1) {
                    srNum.setText(String.valueOf(chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 2));
                    chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.post(new Runnable() {
                        @Override
                        public void run() {
                            chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.addView(view1);
                            rowToCheckWitnessNotAppearedExaminedName++;
                        }
                    });
                } else {
                    Toast.makeText(A(), "Please change the above no ", Toast.LENGTH_LONG).show();
                }


                Button witnessNameSubstract = view1.findViewById(R.id.witness_name_add_substract);
                witnessNameSubstract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Renumbers the remaining rows from 2 after removal so the sequence has no
                        // gaps.
                        chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.removeView(view1);
                        chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.requestLayout();
                        for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
                            View view2 = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
                            TextView srNum = view2.findViewById(R.id.sr_num);
                            srNum.setText(String.valueOf(i + 2));
                        }

                    }
                });
            } else {
                edtxt_no_of_witnss_apprd_bt_not_exmined.setError("Input No. ");
                edtxt_no_of_witnss_apprd_bt_not_exmined.setFocusable(true);
            }
        } else {
            edtxt_no_of_witnss_apprd_bt_not_exmined.setError("Input No. ");
            edtxt_no_of_witnss_apprd_bt_not_exmined.setFocusable(true);
        }

    }

    /**
     * Reads the accused-name form into a JSONArray. The fixed name field comes first, then one
     * entry per filled dynamic row. Returns null when dynamic_linear is null, when the count field
     * is empty, or when the "yes" radio button is not checked. Callers that use the result must
     * allow for that.
     */
    private JSONArray collectAccusedNames(RadioButton rd_btn_yes_accused_name, EditText no_f_accused_bail_opp,
                                          EditText remarks_bail_opp, LinearLayout dynamic_linear,
                                          EditText accused_name_bail_opp) {
        List<Person> personList = null;
        BailOpposedPojo bailOpposedPojo = new BailOpposedPojo();
        if (rd_btn_yes_accused_name.isChecked()) {
            bailOpposedPojo.setAccusedNameStatus("Y");

            if (no_f_accused_bail_opp != null) {
                if (!no_f_accused_bail_opp.getText().toString().isEmpty()) {
                    int numberofAccused = Integer.parseInt(no_f_accused_bail_opp.getText().toString());
                    bailOpposedPojo.setNumberofAccused(numberofAccused);

                }


            }

        } else {
            bailOpposedPojo.setAccusedNameStatus("N");
        }

        String remark = remarks_bail_opp.getText().toString();
        bailOpposedPojo.setRemarks(remark);

        personList = new ArrayList<>();

        if (dynamic_linear != null) {
            if (!no_f_accused_bail_opp.getText().toString().isEmpty()) {
                int count = Integer.parseInt(no_f_accused_bail_opp.getText().toString());
                // The loop runs count + 1 times, which can go past the last child. getChildAt
                // returns null for an out-of-range index, and the null check below skips those
                // slots.
                for (int i = 0; i <= count; i++) {

                    View view2 = dynamic_linear.getChildAt(i);

                    if (view2 != null) {

                        EditText accusedNameText = view2.findViewById(R.id.accused_name_bail_opp);
                        // Blank rows are flagged with an error and left out, so the array can be
                        // shorter than the entered count. Example: count 3, fixed field "A", rows
                        // "B" and "" gives ["A", "B"].
                        if (accusedNameText.getText() != null && !accusedNameText.getText().toString().isEmpty()) {

                            String accusedname = accusedNameText.getText().toString();
                            Person person = new Person();
                            person.setAccusedName(accusedname);
                            personList.add(person);
                        } else {
                            accusedNameText.setError("Please Enter Accused Name");
                        }
                    }
                }

                bailOpposedPojo.setPersonList(personList);
                JSONArray listOfNames;
                if ((bailOpposedPojo.getAccusedNameStatus()).equals("Y")) {

                    // With a count of 1 only the fixed field is sent and any dynamic rows are
                    // ignored. Above 1, the fixed field comes first and the row names follow in
                    // layout order. parseInt throws if the field holds something that is not a
                    // number.
                    if (Integer.parseInt(no_f_accused_bail_opp.getText().toString()) > 1) {
                        listOfNames = new JSONArray();
                        listOfNames.put(accused_name_bail_opp.getText().toString());

                        for (int j = 0; j < bailOpposedPojo.getPersonList().size(); j++) {
                            listOfNames.put(bailOpposedPojo.getPersonList().get(j).getAccusedName());
                        }
                    } else {
                        listOfNames = new JSONArray();
                        listOfNames.put(accused_name_bail_opp.getText().toString());
                    }

                    return listOfNames;
                }
            }


        }

        return null;
    }

    /**
     * Adds one witness-name row to chargesheetwitness_examined_name_dynamic_lyt, up to the entered number of witnesses
     */
    private void addWitnessExaminedRow() {


        View view1 = View.inflate(A(), R.layout.add_multiple_witness_examined_name_item, null);
        final EditText witnessName = view1.findViewById(R.id.witness_name);
        final TextView srNum = view1.findViewById(R.id.sr_num);
        if (edtxt_no_of_chrgsheet_witnss_exmined.getText().toString().isEmpty() == false) {
            if (Integer.parseInt(edtxt_no_of_chrgsheet_witnss_exmined.getText().toString()) > 0) {
                // Dynamic rows are capped at one less than the entered number, so the fixed first
                // field plus the rows equals the total. Example: 4 entered allows 3 rows, and the
                // 4th tap shows the toast instead of adding one.
                if (chargesheetwitness_examined_name_dynamic_lyt.getChildCount() != Integer.parseInt(edtxt_no_of_chrgsheet_witnss_exmined.getText().toString()) - 1) {
                    // Rows are numbered from 2 upward. With no rows the new row shows 2, and with
                    // two rows it shows 4. The number is set before the row is posted, using the
                    // child count at tap time.
                    srNum.setText(String.valueOf(chargesheetwitness_examined_name_dynamic_lyt.getChildCount() + 2));
                    // The row is added on the layout's message queue rather than immediately. The
                    // counter increments only when the add actually runs.
                    chargesheetwitness_examined_name_dynamic_lyt.post(new Runnable() {
                        @Override
                        public void run() {
                            chargesheetwitness_examined_name_dynamic_lyt.addView(view1);
                            rowToCheckWitnessExaminedName++;

                        }
                    });
                } else {
                    Toast.makeText(A(), "Please change the above no", Toast.LENGTH_LONG).show();
                }


                Button witnessNameSubstract = view1.findViewById(R.id.witness_name_add_substract);
                witnessNameSubstract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After removal, the remaining rows are renumbered from 2 in their current
                        // order, so the numbers stay contiguous. Example: removing row 3 of rows
                        // 2, 3, 4 leaves 2, 3.
                        chargesheetwitness_examined_name_dynamic_lyt.removeView(view1);
                        chargesheetwitness_examined_name_dynamic_lyt.requestLayout();
                        for (int i = 0; i < chargesheetwitness_examined_name_dynamic_lyt.getChildCount(); i++) {
                            View view2 = chargesheetwitness_examined_name_dynamic_lyt.getChildAt(i);
                            TextView srNum = view2.findViewById(R.id.sr_num);
                            srNum.setText(String.valueOf(i + 2));
                        }

                    }
                });
            } else {
                edtxt_no_of_chrgsheet_witnss_exmined.setError("Input No.");
                edtxt_no_of_chrgsheet_witnss_exmined.setFocusable(true);
            }
        } else {
            edtxt_no_of_chrgsheet_witnss_exmined.setError("Input No.");
            edtxt_no_of_chrgsheet_witnss_exmined.setFocusable(true);
        }
    }
}
