package com.velvoro.fragment.dutrentrymodule;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.ConnectivityListener;
import com.velvoro.model.BailOpposedPojo;
import com.velvoro.model.CommanPerformancePojo;
import com.velvoro.model.ExaminationPojo;
import com.velvoro.model.Person;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;

import network.ClientInfo;
import security.CryptoUtil;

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

public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityListener {
    private EditText edtxt_no_of_chrgsheet_witnss, ed_txt_chargesheetwitness_name;
    private EditText edtxt_no_of_witnss_apprd_bt_not_exmined, witness_not_appeared_edtxt;
    private RadioButton rd_btn_yes_witness_apprd_not_exmined, witness_name_yes_rd_btn;
    private EditText edtxt_no_of_chrgsheet_witnss_exmined, witness_name_examined;
    private RadioButton witness_examind_name_yes_rd_btn;

    private LinearLayout chargesheetwitness_examined_name_dynamic_lyt, chargesheetwitness_name_dynamic_lyt,
            chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt;


    private AlertDialog alert;
    private RadioButton yes_rd_btn_bailOpp;
    private EditText no_of_accused_bail_opp, remarks_bail_opp, accused_name_bail_opp;
    private LinearLayout linearLayout_multiple_accused;

    private EditText no_of_accused_in_ch_frmd, no_of_accused_ch_frmd;
    private EditText no_of_Accused_in_ch_frmed_discharged, reason_for_discharged_in_chrgd_frmd;
    private SharedPreferences sharedPreferences;

    private void saveBailOpposed(final CommanPerformancePojo commanPerformancePojo, BailOpposedPojo bailOpposedPojo) throws JSONException {
        showSavingDialog();

        String requestBody = null;
        JSONObject jsonObject = new JSONObject();
        // For keys put without a null check, org.json removes the key when the value is null
        // instead of sending JSON null.
        jsonObject.put("psType", commanPerformancePojo.getPsType());
        jsonObject.put("eprocId", commanPerformancePojo.getEprocId());
        jsonObject.put("courtCode", commanPerformancePojo.getCourtCode());
        jsonObject.put("activityType", String.valueOf(commanPerformancePojo.getActivityType()));

        // Optional keys are left out when null. Values that are present are sent as strings.
        if (commanPerformancePojo.getPsCode() != null)
            jsonObject.put("psCode", String.valueOf(commanPerformancePojo.getPsCode()));

        if (commanPerformancePojo.getFirYear() != null) {
            jsonObject.put("firYear", String.valueOf(commanPerformancePojo.getFirYear()));
        }
        if (commanPerformancePojo.getFirNo() != null)
            jsonObject.put("firNo", String.valueOf(commanPerformancePojo.getFirNo()));

        if (commanPerformancePojo.getFiryear1() != null)
            jsonObject.put("firyear1", String.valueOf(commanPerformancePojo.getFiryear1()));

        if (commanPerformancePojo.getCourt_ps() != null)
            jsonObject.put("court_ps", commanPerformancePojo.getCourt_ps());

        if (commanPerformancePojo.getCourt_fir() != null)
            jsonObject.put("court_fir", commanPerformancePojo.getCourt_fir());

        jsonObject.put("actSection", commanPerformancePojo.getActSection());
        jsonObject.put("cnrNum", commanPerformancePojo.getCnrNum());
        jsonObject.put("userId", commanPerformancePojo.getUserId());
        jsonObject.put("subActivityType", String.valueOf(commanPerformancePojo.getSubActivityType()));
        jsonObject.put("stage", commanPerformancePojo.getStage());
        jsonObject.put("caseTypeId", String.valueOf(commanPerformancePojo.getCaseTypeId()));
        jsonObject.put("officeId", String.valueOf(commanPerformancePojo.getOfficeId()));
        jsonObject.put("activityDate", commanPerformancePojo.getActivityDate());
        jsonObject.put("clientIp", ClientInfo.getClientIp());
        jsonObject.put("refNo", commanPerformancePojo.getRefNo());
        jsonObject.put("other", commanPerformancePojo.getOther());
        jsonObject.put("accusedNameStatus", bailOpposedPojo.getAccusedNameStatus());
        jsonObject.put("numberofAccused", bailOpposedPojo.getNumberofAccused());

        // srno is added only when updateStatus is true and an srno is stored, so a new entry is
        // sent without it.
        if (sharedPreferences.getBoolean("updateStatus", false)
                && (sharedPreferences.getString("srno", null) != null))
            jsonObject.put("srno", sharedPreferences.getString("srno", null));
        jsonObject.put("remarks", bailOpposedPojo.getRemarks());

        if (bailOpposedPojo.getAccusedNameStatus().equals("Y")) {
            JSONArray jsonPersonList = null;
            // parseInt needs the count field to hold a whole number. Empty or non-numeric text
            // throws NumberFormatException out of this method.
            if (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) > 1) {

                jsonPersonList = new JSONArray();
                // The fixed accused field is sent first, followed by the names in the pojo's
                // person list when the count is above 1. For a count of 3 and two names in that
                // list, the array holds three names.
                jsonPersonList.put(accused_name_bail_opp.getText().toString());

                for (int i = 0; i < bailOpposedPojo.getPersonList().size(); i++) {
                    jsonPersonList.put(bailOpposedPojo.getPersonList().get(i).getAccusedName());
                }


            } else {
                jsonPersonList = new JSONArray();
                jsonPersonList.put(accused_name_bail_opp.getText().toString());

            }
            jsonObject.put("personList", jsonPersonList);


            // With a stored person list, the names are read again from the accused rows
            if ((sharedPreferences.getString("personList", null) != null)) {

                JSONArray personList = new JSONArray();
                // Each call to buildBailOpposedAccusedArray reads the accused rows again and sets
                // the same errors on blank rows.
                if (buildBailOpposedAccusedArray().length() > 0) {
                    for (int i = 0; i < buildBailOpposedAccusedArray().length(); i++) {
                        personList.put(buildBailOpposedAccusedArray().get(i));

                    }


                }
                // JSONObject.put overwrites the personList stored above, so with a stored person
                // list only the rebuilt array is sent.
                jsonObject.put("personList", personList);

            } else {
                jsonObject.put("personList", jsonPersonList);
            }

        }

        try {

            // Only the encrypted text is sent as the body, while json below holds the plain form.
            // An exception from encrypt is swallowed and leaves requestBody null.
            requestBody = CryptoUtil.encrypt(jsonObject.toString(), AController.getInstance().getEkAPI());

        } catch (Exception e) {

        }

        RequestQueue requestQueue = Volley.newRequestQueue(A());
        final String json = jsonObject.toString();
        final String finalRequestOb = requestBody;
        StringRequest jsonobj = new StringRequest(Request.Method.POST, ApiEndpoints.SAVE_BAIL_OPPOSED_DUTR,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Closes the dialog held in alert, if any, before the result is shown.
                        if (alert != null)
                            alert.dismiss();
                        String decryp = null;
                        try {
                            // If decryption throws, decryp stays null and showResultDialog
                            // receives null.
                            decryp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                        } catch (GeneralSecurityException | IOException e) {

                        }

                        showResultDialog(decryp);
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                // Volley leaves networkResponse null for timeouts and lost connections, so those
                // errors are not passed on. Only replies that reached the server go to
                // AuthSessionHandler.
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, A());
                    } catch (Exception e) {

                    }


                }
            }
        }) {


            @Override
            public byte[] getBody() {
                // UTF-8 is always available in Java, so the empty fallback body is not expected to
                // be sent.
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // The body is encrypted text, but it is still labelled as JSON here and in the
                // headers below.
                return "application/json";
            }


            @Override
            public Map getHeaders() {

                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String sessionId = sharedPreferences.getString(AController.getInstance().getAT(), null);

                    // The header value is getHdrType() followed by the session id encrypted with
                    // getEk(), while the body uses getEkAPI(). If any step throws, the map holds
                    // only Content-Type.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sessionId, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;

            }

        };

        requestQueue.add(jsonobj);
    }

    /**
     * Rebuilds the bail-opposed accused names from the form. Returns null unless the
     * multiple-accused layout exists, the count field is not empty and the yes button is checked.
     */
    private JSONArray buildBailOpposedAccusedArray() {
        final BailOpposedPojo bailOpposedPojo = new BailOpposedPojo();
        if (yes_rd_btn_bailOpp.isChecked()) {
            bailOpposedPojo.setAccusedNameStatus("Y");

            // The number of accused is set only when the field has text, so an empty field leaves
            // the pojo's default.
            if (no_of_accused_bail_opp != null && !no_of_accused_bail_opp.getText().toString().isEmpty())
                bailOpposedPojo.setNumberofAccused(Integer.parseInt(no_of_accused_bail_opp.getText().toString()));
        }
        else
            {
                bailOpposedPojo.setAccusedNameStatus("N");
        }
        bailOpposedPojo.setRemarks(remarks_bail_opp.getText().toString());

        List<Person> personList = new ArrayList<Person>();

        if (linearLayout_multiple_accused != null && !no_of_accused_bail_opp.getText().toString().isEmpty()) {
            // Visits child indices 0 through the count inclusive, so a count of 3 visits indices 0
            // to 3. getChildAt returns null for an index past the last child, so such indices are
            // skipped rather than failing.
            for (int i = 0; i <= Integer.parseInt(no_of_accused_bail_opp.getText().toString()); i++) {
                View view = linearLayout_multiple_accused.getChildAt(i);
                if (view != null) {
                    EditText tv_actsection = (EditText) view.findViewById(ViewIds.accused_name_bail_opp);
                    // Keeps the row focusable so the error set below can be reached by the user.
                    tv_actsection.setCursorVisible(true);
                    tv_actsection.setFocusable(true);
                    // A blank row gets an error mark and is left out of the list, so the list can
                    // hold fewer names than the count.
                    if (tv_actsection.getText() == null || tv_actsection.getText().toString().isEmpty()) {
                        tv_actsection.setError("Please Enter Accused Name");

                    } else {
                        String tvACTSection = tv_actsection.getText().toString();
                        Person person = new Person();
                        person.setAccusedName(tvACTSection);
                        personList.add(person);
                    }
                }

            }
            bailOpposedPojo.setPersonList(personList);

            if (bailOpposedPojo.getAccusedNameStatus().equals("Y")) {
                JSONArray jsonPersonList = null;
                // The fixed accused field always comes first. With a count above 1 the names read
                // from the rows follow it. With a count of 1 or less, only the fixed field is
                // returned.
                if (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) > 1) {
                    jsonPersonList = new JSONArray();
                    jsonPersonList.put(accused_name_bail_opp.getText().toString());
                    for (int i = 0; i < bailOpposedPojo.getPersonList().size(); i++) {
                        jsonPersonList.put(bailOpposedPojo.getPersonList().get(i).getAccusedName());
                    }


                } else {
                    jsonPersonList = new JSONArray();
                    jsonPersonList.put(accused_name_bail_opp.getText().toString());


                }

                return jsonPersonList;

            }
        }
        return null;
    }

    /**
     * Sends the charge-framed counts as the raw text of the fields, so an empty field is sent as
     * an empty string. The reason for discharge travels under the remarks key.
     */
    private void saveChargeFramed(CommanPerformancePojo commanPerformancePojo) throws JSONException {
        showSavingDialog();
        String requestBody = null;

        DutrAccusedDetails dutrAccusedDetails = new DutrAccusedDetails();
        dutrAccusedDetails.setNoOfAccused(no_of_accused_in_ch_frmd.getText().toString());
        dutrAccusedDetails.setNoOfAccusedChargedFramed(no_of_accused_ch_frmd.getText().toString());
        dutrAccusedDetails.setNoOfAccusedDischarged(no_of_Accused_in_ch_frmed_discharged.getText().toString());
        dutrAccusedDetails.setReasonForDischarged(reason_for_discharged_in_chrgd_frmd.getText().toString());


        JSONObject jsonObject = new JSONObject();

        jsonObject.put("psType", commanPerformancePojo.getPsType());
        jsonObject.put("eprocId", commanPerformancePojo.getEprocId());
        jsonObject.put("courtCode", commanPerformancePojo.getCourtCode());
        jsonObject.put("activityType", String.valueOf(commanPerformancePojo.getActivityType()));
        jsonObject.put("actSection", commanPerformancePojo.getActSection());
        jsonObject.put("cnrNum", commanPerformancePojo.getCnrNum());
        jsonObject.put("userId", commanPerformancePojo.getUserId());
        jsonObject.put("subActivityType", String.valueOf(commanPerformancePojo.getSubActivityType()));
        jsonObject.put("stage", commanPerformancePojo.getStage());
        jsonObject.put("caseTypeId", String.valueOf(commanPerformancePojo.getCaseTypeId()));
        jsonObject.put("officeId", String.valueOf(commanPerformancePojo.getOfficeId()));
        jsonObject.put("activityDate", commanPerformancePojo.getActivityDate());
        jsonObject.put("clientIp", ClientInfo.getClientIp());
        jsonObject.put("refNo", commanPerformancePojo.getRefNo());
        jsonObject.put("other", commanPerformancePojo.getOther());

        jsonObject.put("numberofAccused", dutrAccusedDetails.getNoOfAccused());
        jsonObject.put("noOfaAccusedChargeFrame", dutrAccusedDetails.getNoOfAccusedChargedFramed());
        jsonObject.put("noOfAccusedDisCharge", dutrAccusedDetails.getNoOfAccusedDischarged());
        jsonObject.put("remarks", dutrAccusedDetails.getReasonForDischarged());

        if (commanPerformancePojo.getPsCode() != null)
            jsonObject.put("psCode", String.valueOf(commanPerformancePojo.getPsCode()));

        if (commanPerformancePojo.getFirYear() != null) {
            jsonObject.put("firYear", String.valueOf(commanPerformancePojo.getFirYear()));
        }
        if (commanPerformancePojo.getFirNo() != null)
            jsonObject.put("firNo", String.valueOf(commanPerformancePojo.getFirNo()));

        if (commanPerformancePojo.getFiryear1() != null)
            jsonObject.put("firyear1", String.valueOf(commanPerformancePojo.getFiryear1()));

        if (commanPerformancePojo.getCourt_ps() != null)
            jsonObject.put("court_ps", commanPerformancePojo.getCourt_ps());

        if (commanPerformancePojo.getCourt_fir() != null)
            jsonObject.put("court_fir", commanPerformancePojo.getCourt_fir());

        // Same rule as for bail opposed: srno is sent only for an update with a stored serial
        // number.
        boolean isUpdate = sharedPreferences.getBoolean("updateStatus", false);
        if (isUpdate) {
            String srNo = sharedPreferences.getString("srno", null);
            if (srNo != null)
                jsonObject.put("srno", srNo);
        }
        try {
            // prepareRequest runs on jsonObject before it is serialised for encryption.
            // saveBailOpposed skips this step.
            CryptoUtil.prepareRequest(jsonObject);
            requestBody = CryptoUtil.encrypt(jsonObject.toString(), AController.getInstance().getEkAPI());

        } catch (Exception e) {

        }

        RequestQueue requestQueue = Volley.newRequestQueue(A());
        final String json = jsonObject.toString();
        final String finalRequestOb = requestBody;
        StringRequest jsonobj = new StringRequest(Request.Method.POST, ApiEndpoints.SAVE_CHARGED_FRAMED_DUTR,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        String decryp = null;
                        try {
                            decryp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                        } catch (GeneralSecurityException | IOException e) {

                        }

                        showResultDialog(decryp);
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // As above, only errors carrying a server reply reach AuthSessionHandler.
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, A());
                    } catch (Exception e) {

                    }


                }
            }
        }) {


            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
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
            public Map getHeaders() {

                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String sessionId = sharedPreferences.getString(AController.getInstance().getAT(), null);

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sessionId, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;

            }

        };

        requestQueue.add(jsonobj);
    }

    /**
     * Returns the names of witnesses who appeared but were not examined. Returns null when the yes
     * button is unchecked, the layout is missing or the count is empty.
     */
    private JSONArray buildNotExaminedWitnessArray() {
        final ExaminationPojo examinationPojo = new ExaminationPojo();
        if (edtxt_no_of_witnss_apprd_bt_not_exmined != null && !edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString().isEmpty())
            examinationPojo.setNoOfChargesheetWitness(Integer.parseInt(edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString()));


        if (rd_btn_yes_witness_apprd_not_exmined.isChecked()) {
            examinationPojo.setAppearedNotExamNameStatus("Y");
            List<String> appearedNotExamNameList = new ArrayList<String>();

            if (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt != null && !edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString().isEmpty()) {
                // Inclusive bound as in the accused rows: a count of 2 visits children 0, 1 and 2,
                // and null children are skipped.
                for (int i = 0; i <= Integer.parseInt(edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString()); i++) {
                    View view = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
                    if (view != null) {
                        EditText tv_actsection = (EditText) view.findViewById(ViewIds.witness_name);
                        if (tv_actsection.getText() == null || tv_actsection.getText().toString().isEmpty()) {
                            tv_actsection.setError("Input Name");

                        } else {
                            String tvACTSection = tv_actsection.getText().toString();
                            appearedNotExamNameList.add(tvACTSection);
                        }
                    }


                }
                examinationPojo.setAddPersonListNotEx(appearedNotExamNameList);

                // Always true here, as the status was set to Y above.
                if (examinationPojo.getAppearedNotExamNameStatus().equals("Y")) {
                    JSONArray jsonPersonList = null;
                    // The fixed witness field comes first, then the filled rows. A count of 1
                    // returns only the fixed field.
                    if (Integer.parseInt(edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString()) > 1) {
                        jsonPersonList = new JSONArray();
                        jsonPersonList.put(witness_not_appeared_edtxt.getText().toString());
                        for (int i = 0; i < examinationPojo.getAddPersonListNotEx().size(); i++) {
                            jsonPersonList.put(examinationPojo.getAddPersonListNotEx().get(i));
                        }


                    } else {
                        jsonPersonList = new JSONArray();
                        jsonPersonList.put(witness_not_appeared_edtxt.getText().toString());
                    }

                    return jsonPersonList;
                }
            } else
                examinationPojo.setAppearedNotExamNameStatus("N");
        }


        return null;
    }

    /**
     * Returns the examined witness names, or null when the yes button is unchecked, the layout is
     * missing or the count is empty.
     */
    private JSONArray buildExaminedWitnessArray() {
        final ExaminationPojo examinationPojo = new ExaminationPojo();
        if (edtxt_no_of_chrgsheet_witnss_exmined != null && !edtxt_no_of_chrgsheet_witnss_exmined.getText().toString().isEmpty())
            examinationPojo.setNoOfChargesheetWitness(Integer.parseInt(edtxt_no_of_chrgsheet_witnss_exmined.getText().toString()));


        if (witness_examind_name_yes_rd_btn.isChecked()) {
            examinationPojo.setNameStatusAdd("Y");
            List<String> addPersonList = new ArrayList<String>();

            if (chargesheetwitness_examined_name_dynamic_lyt != null && !edtxt_no_of_chrgsheet_witnss_exmined.getText().toString().isEmpty()) {
                // Inclusive bound: a count of 3 visits children 0 to 3.
                for (int i = 0; i <= Integer.parseInt(edtxt_no_of_chrgsheet_witnss_exmined.getText().toString()); i++) {
                    View view = chargesheetwitness_examined_name_dynamic_lyt.getChildAt(i);
                    if (view != null) {
                        EditText tv_actsection = (EditText) view.findViewById(ViewIds.witness_name);
                        if (tv_actsection.getText() == null || tv_actsection.getText().toString().isEmpty()) {
                            tv_actsection.setError("Input Witness Examined Name");

                        } else {
                            String tvACTSection = tv_actsection.getText().toString();
                            addPersonList.add(tvACTSection);
                        }
                    }


                }
                examinationPojo.setAddPersonList(addPersonList);

                if (examinationPojo.getNameStatusAdd().equals("Y")) {
                    JSONArray jsonPersonList = null;
                    // The fixed examined-witness field comes first, then the filled rows when the
                    // count is above 1.
                    if (Integer.parseInt(edtxt_no_of_chrgsheet_witnss_exmined.getText().toString()) > 1) {
                        jsonPersonList = new JSONArray();
                        jsonPersonList.put(witness_name_examined.getText().toString());
                        for (int i = 0; i < examinationPojo.getAddPersonList().size(); i++) {
                            jsonPersonList.put(examinationPojo.getAddPersonList().get(i));
                        }


                    } else {
                        jsonPersonList = new JSONArray();
                        jsonPersonList.put(witness_name_examined.getText().toString());
                    }

                    return jsonPersonList;
                }
            }
        } else
            examinationPojo.setNameStatusAdd("N");


        return null;
    }

    /**
     * Returns the charge-sheet witness names, or null under the same conditions as the other
     * builders.
     */
    private JSONArray buildChargesheetWitnessArray() {
        final ExaminationPojo examinationPojo = new ExaminationPojo();
        if (edtxt_no_of_chrgsheet_witnss != null && !edtxt_no_of_chrgsheet_witnss.getText().toString().isEmpty())
            examinationPojo.setNoOfChargesheetWitness(Integer.parseInt(edtxt_no_of_chrgsheet_witnss.getText().toString()));


        if (witness_name_yes_rd_btn.isChecked()) {
            examinationPojo.setNameStatus("Y");
            List<String> personList = new ArrayList<String>();

            if (chargesheetwitness_name_dynamic_lyt != null && !edtxt_no_of_chrgsheet_witnss.getText().toString().isEmpty()) {
                // Unlike the two examined-witness builders, this loop stops before the count, so a
                // count of 2 visits children 0 and 1.
                for (int i = 0; i < Integer.parseInt(edtxt_no_of_chrgsheet_witnss.getText().toString()); i++) {
                    View view = chargesheetwitness_name_dynamic_lyt.getChildAt(i);
                    if (view != null) {
                        EditText tv_actsection = (EditText) view.findViewById(ViewIds.witness_name);
                        if (tv_actsection.getText() == null || tv_actsection.getText().toString().isEmpty()) {
                            tv_actsection.setError("Input Name");

                        } else {
                            String tvACTSection = tv_actsection.getText().toString();
                            personList.add(tvACTSection);
                        }
                    }


                }
                examinationPojo.setPersonList(personList);

                if (examinationPojo.getNameStatus().equals("Y")) {
                    JSONArray jsonPersonList = null;
                    // The fixed charge-sheet witness field comes first, then the filled rows when
                    // the count is above 1.
                    if (Integer.parseInt(edtxt_no_of_chrgsheet_witnss.getText().toString()) > 1) {
                        jsonPersonList = new JSONArray();
                        jsonPersonList.put(ed_txt_chargesheetwitness_name.getText().toString());
                        for (int i = 0; i < examinationPojo.getPersonList().size(); i++) {
                            jsonPersonList.put(examinationPojo.getPersonList().get(i));
                        }


                    } else {
                        jsonPersonList = new JSONArray();
                        jsonPersonList.put(ed_txt_chargesheetwitness_name.getText().toString());
                    }

                    return jsonPersonList;
                }
            } else
                examinationPojo.setNameStatus("N");
        }


        return null;
    }

}
