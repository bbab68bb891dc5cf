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
import com.velvoro.ConnectivityReceiver;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.CommanPerformancePojo;
import com.velvoro.model.ExaminationPojo;
import com.velvoro.model.FinalArgumentsPojo;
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

/**
 * Fragment that gathers witness counts and names for the examination and final-arguments stages.
 * Each group has a count field, a yes button, one fixed name field and a layout of added name
 * rows. The final-arguments data is posted as one encrypted request.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

    private LinearLayout defence_witness_examined_name_dynamic_lyt;
    private LinearLayout final_args_witness_examined_dynamic_lyt;
    private LinearLayout final_args_witness_exmnd_def_name_dynamic_lyt;
    private EditText edtxt_no_of_defence_witnss_examined,ed_txt_def_witness_examined_name;
    private RadioButton rd_btn_yes_defence_wtiness_examined;
    private EditText no_of_witnss_exmind_in_fnl_argmts, witness_name_finl_args;
    private RadioButton rd_btn_yes_witn_name_finl_args;
    private AlertDialog alert ;
    private EditText witness_def_name_finl_args,edtxt_no_of_defence_witness_final_args;
    private RadioButton rd_btn_yes_def_witn_name_finl_args;
    private SharedPreferences sharedPreferences;

    /**
     * Builds the defence-examined name array from ed_txt_def_witness_examined_name and the rows of
     * defence_witness_examined_name_dynamic_lyt. Returns null when the yes button is unchecked or
     * the count field is null or empty.
     */
    private JSONArray buildDefenceExaminedNames() {

        ExaminationPojo examinationPojo = new ExaminationPojo();

        // Integer.parseInt throws NumberFormatException for text that is not a whole number. Empty
        // text is skipped here, but any other non-numeric text is not.
        if (edtxt_no_of_defence_witnss_examined != null && !edtxt_no_of_defence_witnss_examined.getText().toString().isEmpty()) {
            examinationPojo.setDefenceWitExam(Integer.parseInt(edtxt_no_of_defence_witnss_examined.getText().toString()));
        }

        if (rd_btn_yes_defence_wtiness_examined.isChecked()) {

            examinationPojo.setExaminedNameStatus("Y");
            List<String> nameList = new ArrayList<>();

            if (edtxt_no_of_defence_witnss_examined != null && !edtxt_no_of_defence_witnss_examined.getText().toString().isEmpty()) {

                // The loop runs from 0 up to and including the typed count. getChildAt returns
                // null for any index past the layout's last child, so those passes are skipped
                // rather than throwing.
                for (int i = 0; i <= Integer.parseInt(edtxt_no_of_defence_witnss_examined.getText().toString()); i++) {
                    View view1 = defence_witness_examined_name_dynamic_lyt.getChildAt(i);
                    if (view1 != null) {
                        EditText name = view1.findViewById(ViewIds.witness_name);
                        // A blank row gets an error on its field and is left out of nameList, but
                        // the method still goes on to return an array. A blank row shortens the
                        // array instead of stopping it.
                        if (name.getText() != null && !name.getText().toString().isEmpty()) {
                            nameList.add(name.getText().toString());
                        } else {
                            name.setError("Input Name");
                        }
                    }
                }

                examinationPojo.setPersonListEx(nameList);

                if (examinationPojo.getExaminedNameStatus().equals("Y")) {

                    // For a count above 1, the array starts with the fixed name field and then
                    // holds the names collected from the dynamic rows. For 1 or 0, only the fixed
                    // field is sent. Example: count 3, fixed field "A", rows "B" and "C" give
                    // ["A","B","C"].
                    if (Integer.parseInt(edtxt_no_of_defence_witnss_examined.getText().toString()) > 1) {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(ed_txt_def_witness_examined_name.getText().toString());

                        for (int i = 0; i < examinationPojo.getPersonListEx().size(); i++) {
                            personJSONArray.put(examinationPojo.getPersonListEx().get(i));
                        }
                        return personJSONArray;
                    } else {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(ed_txt_def_witness_examined_name.getText().toString());
                        return personJSONArray;
                    }
                }

            } else {
                examinationPojo.setExaminedNameStatus("N");
            }
        }

        // Also reached when the yes button is unchecked, so callers get null here, not an empty
        // array.
        return null;
    }

    /**
     * Builds the hostile-witness name array from ed_txt_witness_hostile and the rows of
     * add_witness_hostile_name_dynamic_lyt. Returns null under the same conditions as
     * buildDefenceExaminedNames.
     */
    private JSONArray buildHostileNames() {

        ExaminationPojo examinationPojo = new ExaminationPojo();

        if (edtxt_no_of_witnss_hostile != null && !edtxt_no_of_witnss_hostile.getText().toString().isEmpty()) {
            examinationPojo.setHostileWitness(Integer.parseInt(edtxt_no_of_witnss_hostile.getText().toString()));
        }

        if (rd_btn_yes_witness_hostile.isChecked()) {

            examinationPojo.setHostileNameStatus("Y");
            List<String> nameList = new ArrayList<>();

            if (edtxt_no_of_witnss_hostile != null && !edtxt_no_of_witnss_hostile.getText().toString().isEmpty()) {

                // Indices past the last child return null from getChildAt and are skipped.
                for (int i = 0; i <= Integer.parseInt(edtxt_no_of_witnss_hostile.getText().toString()); i++) {
                    View view1 = add_witness_hostile_name_dynamic_lyt.getChildAt(i);
                    if (view1 != null) {
                        EditText name = view1.findViewById(ViewIds.witness_name);
                        if (name.getText() != null && !name.getText().toString().isEmpty()) {
                            nameList.add(name.getText().toString());
                        } else {
                            name.setError("Input Name");
                        }
                    }
                }

                examinationPojo.setHostilePersonList(nameList);

                if (examinationPojo.getHostileNameStatus().equals("Y")) {

                    if (Integer.parseInt(edtxt_no_of_witnss_hostile.getText().toString()) > 1) {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(ed_txt_witness_hostile.getText().toString());

                        for (int i = 0; i < examinationPojo.getHostilePersonList().size(); i++) {
                            personJSONArray.put(examinationPojo.getHostilePersonList().get(i));
                        }
                        return personJSONArray;
                    } else {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(ed_txt_witness_hostile.getText().toString());
                        return personJSONArray;
                    }
                }

            } else {
                examinationPojo.setHostileNameStatus("N");
            }
        }

        return null;
    }

    /**
     * Builds the given-up witness name array from ed_txt_witness_givenup and the rows of
     * add_witness_givenup_name_dynamic_lyt. Returns null when the yes button is unchecked or the
     * count is absent.
     */
    private JSONArray buildGivenUpNames() {

        ExaminationPojo examinationPojo = new ExaminationPojo();

        if (edtxt_no_of_witnss_givenup != null && !edtxt_no_of_witnss_givenup.getText().toString().isEmpty()) {
            examinationPojo.setWitnessGivenUp(Integer.parseInt(edtxt_no_of_witnss_givenup.getText().toString()));
        }

        if (rd_btn_yes_witness_givenup.isChecked()) {

            examinationPojo.setGivenUpNameStatus("Y");
            List<String> nameList = new ArrayList<>();

            if (edtxt_no_of_witnss_givenup != null && !edtxt_no_of_witnss_givenup.getText().toString().isEmpty()) {

                for (int i = 0; i <= Integer.parseInt(edtxt_no_of_witnss_givenup.getText().toString()); i++) {
                    View view1 = add_witness_givenup_name_dynamic_lyt.getChildAt(i);
                    if (view1 != null) {
                        EditText name = view1.findViewById(ViewIds.witness_name);
                        if (name.getText() != null && !name.getText().toString().isEmpty()) {
                            nameList.add(name.getText().toString());
                        } else {
                            name.setError("Input Name");
                        }
                    }
                }
                examinationPojo.setGivenUpPersonList(nameList);

                if (examinationPojo.getGivenUpNameStatus().equals("Y")) {

                    if (Integer.parseInt(edtxt_no_of_witnss_givenup.getText().toString()) > 1) {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(ed_txt_witness_givenup.getText().toString());

                        for (int i = 0; i < examinationPojo.getGivenUpPersonList().size(); i++) {
                            personJSONArray.put(examinationPojo.getGivenUpPersonList().get(i));
                        }
                        return personJSONArray;
                    } else {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(ed_txt_witness_givenup.getText().toString());
                        return personJSONArray;
                    }
                }

            } else {
                examinationPojo.setGivenUpNameStatus("N");
            }
        }

        return null;
    }

    private LinearLayout add_witness_hostile_name_dynamic_lyt,
            add_witness_givenup_name_dynamic_lyt, defence_witness_name_dynamic_lyt;
    private EditText ed_txt_witness_hostile, ed_txt_witness_givenup,ed_txt_def_witness_name;
    private EditText edtxt_no_of_witnss_hostile, edtxt_no_of_witnss_givenup, edtxt_no_of_defence_witnss;
    private RadioButton rd_btn_yes_witness_hostile, rd_btn_yes_witness_givenup;


    /**
     * Builds the defence name array from ed_txt_def_witness_name and
     * defence_witness_name_dynamic_lyt. It is gated on rd_btn_yes_defence_wtiness_examined, the
     * same button that buildDefenceExaminedNames checks.
     */
    private JSONArray buildDefenceNames() {

        ExaminationPojo examinationPojo = new ExaminationPojo();

        if (edtxt_no_of_defence_witnss != null && !edtxt_no_of_defence_witnss.getText().toString().isEmpty()) {
            examinationPojo.setDefenceWit(Integer.parseInt(edtxt_no_of_defence_witnss.getText().toString()));
        }

        if (rd_btn_yes_defence_wtiness_examined.isChecked()) {

            examinationPojo.setNameStatusNew("Y");

            List<String> nameList = new ArrayList<>();

            if (edtxt_no_of_defence_witnss != null && !edtxt_no_of_defence_witnss.getText().toString().isEmpty()) {

                for (int i = 0; i <= Integer.parseInt(edtxt_no_of_defence_witnss.getText().toString()); i++) {
                    View view1 = defence_witness_name_dynamic_lyt.getChildAt(i);
                    if (view1 != null) {
                        EditText name = view1.findViewById(ViewIds.witness_name);
                        if (name.getText() != null && !name.getText().toString().isEmpty()) {
                            nameList.add(name.getText().toString());
                        } else {
                            name.setError("Input Name");
                        }
                    }
                }

                examinationPojo.setPersonLists(nameList);

                if (examinationPojo.getNameStatusNew().equals("Y")) {

                    if (Integer.parseInt(edtxt_no_of_defence_witnss.getText().toString()) > 1) {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(ed_txt_def_witness_name.getText().toString());

                        for (int i = 0; i < examinationPojo.getPersonLists().size(); i++) {
                            personJSONArray.put(examinationPojo.getPersonLists().get(i));
                        }
                        return personJSONArray;
                    } else {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(ed_txt_def_witness_name.getText().toString());
                        return personJSONArray;
                    }
                }

            } else {
                examinationPojo.setNameStatusNew("N");
            }
        }

        return null;
    }

    /**
     * Builds the examined-witness names for final arguments from witness_name_finl_args and
     * final_args_witness_examined_dynamic_lyt. Returns null when rd_btn_yes_witn_name_finl_args is
     * unchecked or the count is empty.
     */
    private JSONArray buildExaminedFinalArgsNames() {

        FinalArgumentsPojo examinationPojo = new FinalArgumentsPojo();

        if (no_of_witnss_exmind_in_fnl_argmts != null
                && !no_of_witnss_exmind_in_fnl_argmts.getText().toString().isEmpty()) {
            examinationPojo.setNoOfWitnessExamined(Integer.parseInt(no_of_witnss_exmind_in_fnl_argmts.getText().toString()));
        }

        if (rd_btn_yes_witn_name_finl_args.isChecked()) {

            examinationPojo.setWitnessExaminedNameStatus("Y");
            List<String> nameList = new ArrayList<>();

            // Here the layout is null-checked, while the count field is read directly.
            if (final_args_witness_examined_dynamic_lyt != null
                    && !no_of_witnss_exmind_in_fnl_argmts.getText().toString().isEmpty()) {

                for (int i = 0; i <= Integer.parseInt(no_of_witnss_exmind_in_fnl_argmts.getText().toString()); i++) {
                    View view1 = final_args_witness_examined_dynamic_lyt.getChildAt(i);
                    if (view1 != null) {
                        EditText name = view1.findViewById(ViewIds.witness_name);
                        if (name.getText() != null && !name.getText().toString().isEmpty()) {
                            nameList.add(name.getText().toString());
                        } else {
                            name.setError("Input Witness Not Appeared Name");
                        }
                    }
                }
                examinationPojo.setWitnessExaminedNameList(nameList);

                if (examinationPojo.getWitnessExaminedNameStatus().equals("Y")) {

                    if (Integer.parseInt(no_of_witnss_exmind_in_fnl_argmts.getText().toString()) > 1) {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(witness_name_finl_args.getText().toString());

                        for (int i = 0; i < examinationPojo.getWitnessExaminedNameList().size(); i++) {
                            personJSONArray.put(examinationPojo.getWitnessExaminedNameList().get(i));
                        }
                        return personJSONArray;
                    } else {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(witness_name_finl_args.getText().toString());
                        return personJSONArray;
                    }
                }

            } else {
                examinationPojo.setWitnessExaminedNameStatus("N");
            }
        }

        return null;
    }

    /**
     * Builds the defence witness names for final arguments from witness_def_name_finl_args and
     * final_args_witness_exmnd_def_name_dynamic_lyt. Returns null when its yes button is unchecked
     * or the count is empty.
     */
    private JSONArray buildDefenceFinalArgsNames() {

        FinalArgumentsPojo examinationPojo = new FinalArgumentsPojo();

        if (edtxt_no_of_defence_witness_final_args != null && !edtxt_no_of_defence_witness_final_args.getText().toString().isEmpty()) {
            examinationPojo.setNoOfWitnessDefense(Integer.parseInt(edtxt_no_of_defence_witness_final_args.getText().toString()));
        }

        if (rd_btn_yes_def_witn_name_finl_args.isChecked()) {

            examinationPojo.setWitnessDefenceNameStatus("Y");

            List<String> nameList = new ArrayList<>();

            if (final_args_witness_exmnd_def_name_dynamic_lyt != null && !edtxt_no_of_defence_witness_final_args.getText().toString().isEmpty()) {

                for (int i = 0; i <= Integer.parseInt(edtxt_no_of_defence_witness_final_args.getText().toString()); i++) {
                    View view1 = final_args_witness_exmnd_def_name_dynamic_lyt.getChildAt(i);
                    if (view1 != null) {
                        EditText name = view1.findViewById(ViewIds.witness_name);
                        if (name.getText() != null && !name.getText().toString().isEmpty()) {
                            nameList.add(name.getText().toString());
                        } else {
                            name.setError("Input Defence Witness Name");
                        }
                    }
                }

                examinationPojo.setWitnessExaminedDefenceList(nameList);

                if (examinationPojo.getWitnessDefenceNameStatus().equals("Y")) {

                    if (Integer.parseInt(edtxt_no_of_defence_witness_final_args.getText().toString()) > 1) {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(witness_def_name_finl_args.getText().toString());

                        for (int i = 0; i < examinationPojo.getWitnessExaminedDefenceList().size(); i++) {
                            personJSONArray.put(examinationPojo.getWitnessExaminedDefenceList().get(i));
                        }
                        return personJSONArray;
                    } else {
                        JSONArray personJSONArray = new JSONArray();
                        personJSONArray.put(witness_def_name_finl_args.getText().toString());
                        return personJSONArray;
                    }
                }

            } else {
                examinationPojo.setWitnessDefenceNameStatus("N");
            }
        }

        return null;
    }

    /**
     * Sends the final-arguments record. It shows the saving dialog, builds one JSON object from
     * the common case fields and the witness data, encrypts it and posts it to
     * SAVE_FINAL_ARGUMENT_DUTR. The decrypted reply is shown through showResultDialog.
     */
    private void saveFinalArguments(CommanPerformancePojo commanPerformancePojo, FinalArgumentsPojo finalArgumentsPojo) throws JSONException {

        showSavingDialog();

        JSONObject combinedPsObj = new JSONObject();

        combinedPsObj.put("psType", commanPerformancePojo.getPsType());
        combinedPsObj.put("eprocId", commanPerformancePojo.getEprocId());
        combinedPsObj.put("courtCode", commanPerformancePojo.getCourtCode());
        // Ids, types and codes are sent as strings through String.valueOf, while the witness
        // counts further down go in as numbers.
        combinedPsObj.put("activityType", String.valueOf(commanPerformancePojo.getActivityType()));
        combinedPsObj.put("actSection", commanPerformancePojo.getActSection());
        combinedPsObj.put("cnrNum", commanPerformancePojo.getCnrNum());
        combinedPsObj.put("userId", commanPerformancePojo.getUserId());
        combinedPsObj.put("subActivityType", String.valueOf(commanPerformancePojo.getSubActivityType()));
        combinedPsObj.put("stage", commanPerformancePojo.getStage());
        combinedPsObj.put("caseTypeId", String.valueOf(commanPerformancePojo.getCaseTypeId()));
        combinedPsObj.put("officeId", String.valueOf(commanPerformancePojo.getOfficeId()));
        combinedPsObj.put("activityDate", commanPerformancePojo.getActivityDate());
        combinedPsObj.put("clientIp", ClientInfo.getClientIp());
        combinedPsObj.put("refNo", commanPerformancePojo.getRefNo());
        combinedPsObj.put("other", commanPerformancePojo.getOther());

        // String.valueOf on a null object yields the text "null", so these optional values are
        // added only when set. Otherwise the key is left out of the request entirely.
        if (commanPerformancePojo.getPsCode() != null) {
            combinedPsObj.put("psCode", String.valueOf(commanPerformancePojo.getPsCode()));
        }
        if (commanPerformancePojo.getFirYear() != null) {
            combinedPsObj.put("firYear", String.valueOf(commanPerformancePojo.getFirYear()));
        }
        if (commanPerformancePojo.getFirNo() != null) {
            combinedPsObj.put("firNo", String.valueOf(commanPerformancePojo.getFirNo()));
        }
        if (commanPerformancePojo.getFiryear1() != null) {
            combinedPsObj.put("firyear1", String.valueOf(commanPerformancePojo.getFiryear1()));
        }
        if (commanPerformancePojo.getCourt_ps() != null) {
            combinedPsObj.put("court_ps", commanPerformancePojo.getCourt_ps());
        }
        if (commanPerformancePojo.getCourt_fir() != null) {
            combinedPsObj.put("court_fir", commanPerformancePojo.getCourt_fir());
        }

        combinedPsObj.put("witnessExamined", finalArgumentsPojo.getNoOfWitnessExamined());
        combinedPsObj.put("remarks", finalArgumentsPojo.getRemarks());

        if (finalArgumentsPojo.getWitnessExaminedNameStatus().equals("Y")) {
            combinedPsObj.put("nameStatus", "Y");
            // This follows the same shape as the builder methods. A count above 1 puts the fixed
            // name first, then the pojo's name list; otherwise only the fixed name is used.
            if (finalArgumentsPojo.getNoOfWitnessExamined() > 1) {
                JSONArray personJSONArray = new JSONArray();
                personJSONArray.put(witness_name_finl_args.getText().toString());

                for (int i = 0; i < finalArgumentsPojo.getWitnessExaminedNameList().size(); i++) {
                    personJSONArray.put(finalArgumentsPojo.getWitnessExaminedNameList().get(i));
                }

                // When a person list is stored under this preference key, the names are rebuilt
                // from the current rows through buildExaminedFinalArgsNames. That method is called
                // afresh for the length check, on each loop test and for each element. Otherwise
                // the array built just above from the pojo is sent.
                if(sharedPreferences.getString("witnessExaminedPersonListFinalArgs",null)!=null){

                    JSONArray personListArray = new JSONArray();

                    if (buildExaminedFinalArgsNames().length() > 0) {

                        for (int i = 0; i < buildExaminedFinalArgsNames().length(); i++) {
                            personListArray.put(buildExaminedFinalArgsNames().get(i));
                        }
                    }

                    combinedPsObj.put("personList", personListArray);

                }else{
                    combinedPsObj.put("personList", personJSONArray);
                }

            } else {
                JSONArray personJSONArray = new JSONArray();
                personJSONArray.put(witness_name_finl_args.getText().toString());

                if(sharedPreferences.getString("witnessExaminedPersonListFinalArgs",null)!=null){

                    JSONArray personListArray = new JSONArray();

                    if (buildExaminedFinalArgsNames().length() > 0) {

                        for (int i = 0; i < buildExaminedFinalArgsNames().length(); i++) {
                            personListArray.put(buildExaminedFinalArgsNames().get(i));
                        }
                    }

                    combinedPsObj.put("personList", personListArray);

                }else{
                    combinedPsObj.put("personList", personJSONArray);
                }
            }

        } else {
            combinedPsObj.put("nameStatus", "N");
        }


        // The defence witness count and names follow the same pattern as the examined witnesses,
        // under nameStatusAdd and addPersonList.
        combinedPsObj.put("defwitnessExamined", finalArgumentsPojo.getNoOfWitnessDefense());

        if (finalArgumentsPojo.getWitnessDefenceNameStatus().equals("Y")) {
            combinedPsObj.put("nameStatusAdd", "Y");
            if (finalArgumentsPojo.getNoOfWitnessDefense() > 1) {
                JSONArray addPersonJSONArray = new JSONArray();

                addPersonJSONArray.put(witness_def_name_finl_args.getText().toString());

                for (int i = 0; i < finalArgumentsPojo.getWitnessExaminedDefenceList().size(); i++) {
                    addPersonJSONArray.put(finalArgumentsPojo.getWitnessExaminedDefenceList().get(i));
                }

                // When this preference key is present, the list is rebuilt from the current
                // defence rows through buildDefenceFinalArgsNames, called again on each pass.
                if(sharedPreferences.getString("witnessDefenceExaminedPersonListFinalArgs",null)!=null){

                    JSONArray personListArray = new JSONArray();

                    if (buildDefenceFinalArgsNames().length() > 0) {

                        for (int i = 0; i < buildDefenceFinalArgsNames().length(); i++) {
                            personListArray.put(buildDefenceFinalArgsNames().get(i));
                        }
                    }

                    combinedPsObj.put("addPersonList", personListArray);

                }else{
                    combinedPsObj.put("addPersonList", addPersonJSONArray);
                }

            } else {
                JSONArray addPersonJSONArray = new JSONArray();

                addPersonJSONArray.put(witness_def_name_finl_args.getText().toString());

                if(sharedPreferences.getString("witnessDefenceExaminedPersonListFinalArgs",null)!=null){

                    JSONArray personListArray = new JSONArray();

                    if (buildDefenceFinalArgsNames().length() > 0) {

                        for (int i = 0; i < buildDefenceFinalArgsNames().length(); i++) {
                            personListArray.put(buildDefenceFinalArgsNames().get(i));
                        }
                    }

                    combinedPsObj.put("addPersonList", personListArray);

                }else{
                    combinedPsObj.put("addPersonList", addPersonJSONArray);
                }
            }

        } else {
            combinedPsObj.put("nameStatusAdd", "N");
        }

        // srNo goes out only when a stored srno exists and updateStatus is true. Without both, the
        // key is absent from the request.
        if (sharedPreferences.getString("srno", null) != null && sharedPreferences.getBoolean("updateStatus", false)) {

            combinedPsObj.put("srNo", sharedPreferences.getString("srno", null));

        }



        // The request body carries the encrypted text of combinedPsObj, not the JSON itself, even
        // though the content type says application/json. checkRequest runs on the plain object
        // before encryption.
        String requestOb = null;
        try {
            CryptoUtil.checkRequest(combinedPsObj);
            requestOb = CryptoUtil.encrypt(combinedPsObj.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        // Copied into a final local because the anonymous request class below reads it in getBody.
        final String finalRequestOb = requestOb;

        // A new Volley request queue is created on every save.
        RequestQueue queue = Volley.newRequestQueue(A());

        String url = ApiEndpoints.SAVE_FINAL_ARGUMENT_DUTR;

        combinedPsObj.toString();

        // The listener uses the raw type, so onResponse receives Object and casts it to String.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {

                // The saving dialog opened at the start of saveFinalArguments is closed here, once
                // a response arrives.
                if (alert != null) {
                    alert.dismiss();
                }

                // If decryption throws, decryptedResponse stays null and that null is what
                // showResultDialog receives.
                String decryptedResponse = null;
                try {
                    decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }

                showResultDialog(decryptedResponse);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle error

                AuthSessionHandler authHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;

                // networkResponse is null when no HTTP response came back, such as on a timeout or
                // with no connection. Only replies that carry a status are passed to
                // AuthSessionHandler.
                if (response != null) {
                    try {
                        authHandler.handleErrorResponse(response, true, A());
                    } catch (Exception e) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // Falls back to an empty body if the UTF-8 conversion throws.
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
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Set here as well as through getBodyContentType, with the charset spelled out.
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The auth header's name and value prefix come from AController. The token
                    // stored under the getAT() key is encrypted with getEk, a different key from
                    // the getEkAPI used for the body. If building this header throws, only
                    // Content-Type is sent.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }

                return headers;
            }
        };

        queue.add(request);
    }

}
