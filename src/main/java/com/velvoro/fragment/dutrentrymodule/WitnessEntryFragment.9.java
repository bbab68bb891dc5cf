package com.velvoro.fragment.dutrentrymodule;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.CommanPerformancePojo;
import com.velvoro.model.ExaminationPojo;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;

import device.ClientInfo;
import crypto.CryptoUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for recording witness examination details. The fixed name field for each witness group
 * holds the first name, and the dynamic layout below it holds the rows for names 2..N. The whole
 * form is sent as one encrypted JSON POST.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {
    private LinearLayout add_witness_added_by_court_name_dynamic_lyt;
    private AlertDialog alert;
    private LinearLayout defence_witness_name_dynamic_lyt;
    private EditText ed_txt_chargesheetwitness_name;
    private EditText ed_txt_def_witness_examined_name;
    private EditText ed_txt_def_witness_name;
    private EditText ed_txt_witness_added_by_court_name;
    private EditText ed_txt_witness_givenup;
    private EditText ed_txt_witness_hostile;
    private EditText edtxt_no_of_chrgsheet_witnss;
    private EditText edtxt_no_of_chrgsheet_witnss_exmined;
    private EditText edtxt_no_of_defence_witnss;
    private EditText edtxt_no_of_defence_witnss_examined;
    private EditText edtxt_no_of_witnss_Added_by_court;
    private EditText edtxt_no_of_witnss_apprd_bt_not_exmined;
    private EditText edtxt_no_of_witnss_givenup;
    private EditText edtxt_no_of_witnss_hostile;
    private SharedPreferences sharedPreferences;
    private EditText witness_name_examined;
    private EditText witness_not_appeared_edtxt;
    private int rowToCheckDefWitness = 0;
    private int rowToCheckCourtAdded = 0;

 /**
  * Builds the payload from both pojos and the form, encrypts it and queues the POST. The case name
  * and number in _dutrPojo are rewritten in place, so the caller's object comes back changed. A
  * null name status, or a non-numeric count in a group whose status is "Y", throws before anything
  * is sent.
  */
 private void saveWitnessExamination(CommanPerformancePojo _dutrPojo, ExaminationPojo examinationPojo) throws JSONException {
     showSavingDialog();
     String raw_json_str = null;
     JSONObject jsonObject = new JSONObject();
     jsonObject.put("psType", _dutrPojo.getPsType());
     if (!((_dutrPojo.getCnr_csname() == null) || _dutrPojo.getCnr_csname().equals(""))) {
         // A name with exactly one dash keeps the trimmed right part, so "ABC - 12" becomes "12".
         // With two or more dashes only the trimmed first part is kept, so "A-B-C" becomes "A".
         if (_dutrPojo.getCnr_csname().contains("-")) {
             String[] cSnametoSplitt = _dutrPojo.getCnr_csname().split("-");
             if (cSnametoSplitt.length == 2) {
                 _dutrPojo.setCnr_csname(cSnametoSplitt[1].trim());
             } else {
                 _dutrPojo.setCnr_csname(cSnametoSplitt[0].trim());
             }
         } else {
             _dutrPojo.setCnr_csname(_dutrPojo.getCnr_csname());
         }
     } else {
         // A null or empty case name is sent as "NA".
         _dutrPojo.setCnr_csname("NA");
     }

     if (!((_dutrPojo.getCnr_csnum() == null) || _dutrPojo.getCnr_csnum().equals(""))) {
         _dutrPojo.setCnr_csnum(_dutrPojo.getCnr_csnum());
     } else {
         // A null or empty case number is also sent as "NA".
         _dutrPojo.setCnr_csnum("NA");
     }

     if (_dutrPojo.getCnr_csname() != null) {
         jsonObject.put("cnr_csname", _dutrPojo.getCnr_csname());
     }
     if (_dutrPojo.getCnr_csnum() != null) {
         jsonObject.put("cnr_csnum", _dutrPojo.getCnr_csnum());
     }
     jsonObject.put("eprocId", _dutrPojo.getEprocId());
     jsonObject.put("courtCode", _dutrPojo.getCourtCode());
     jsonObject.put("activityType", String.valueOf(_dutrPojo.getActivityType()));
     jsonObject.put("actSection", _dutrPojo.getActSection());
     jsonObject.put("cnrNum", _dutrPojo.getCnrNum());
     jsonObject.put("userId", _dutrPojo.getUserId());
     jsonObject.put("subActivityType", String.valueOf(_dutrPojo.getSubActivityType()));
     jsonObject.put("stage", _dutrPojo.getStage());
     jsonObject.put("caseTypeId", String.valueOf(_dutrPojo.getCaseTypeId()));
     jsonObject.put("officeId", String.valueOf(_dutrPojo.getOfficeId()));
     jsonObject.put("activityDate", _dutrPojo.getActivityDate());
     jsonObject.put("clientIp", ClientInfo.getClientIp());
     jsonObject.put("refNo", _dutrPojo.getRefNo());
     jsonObject.put("other", _dutrPojo.getOther());
     jsonObject.put("witnessExamined", examinationPojo.getNoOfChargesheetWitness());
     jsonObject.put("witnessNotExamined", examinationPojo.getNoOfWitnessNotAppeared());
     jsonObject.put("remarks", examinationPojo.getRemarks());

     if (_dutrPojo.getPsCode() != null) {
         jsonObject.put("psCode", String.valueOf(_dutrPojo.getPsCode()));
     }
     if (_dutrPojo.getFirYear() != null) {
         jsonObject.put("firYear", String.valueOf(_dutrPojo.getFirYear()));
     }
     if (_dutrPojo.getFirNo() != null) {
         jsonObject.put("firNo", String.valueOf(_dutrPojo.getFirNo()));
     }
     if (_dutrPojo.getFiryear1() != null) {
         jsonObject.put("firyear1", String.valueOf(_dutrPojo.getFiryear1()));
     }
     if(_dutrPojo.getCourt_ps()!=null) {
         jsonObject.put("court_ps", _dutrPojo.getCourt_ps());
     }

     if(_dutrPojo.getCourt_fir()!=null){
         jsonObject.put("court_fir", _dutrPojo.getCourt_fir());
     }

     jsonObject.put("nameStatus", examinationPojo.getNameStatus());
     // if chargesheet witness name status is Y
     if (examinationPojo.getNameStatus().equals("Y")) {
         JSONArray personList = null;
         // The first name always comes from the fixed field. The pojo list supplies the rest only
         // when the entered count is above 1. Integer.parseInt throws NumberFormatException on an
         // empty or non-numeric count.
         if (Integer.parseInt(edtxt_no_of_chrgsheet_witnss.getText().toString()) > 1) {
             personList = new JSONArray();
             personList.put(ed_txt_chargesheetwitness_name.getText().toString());
             for (int i = 0; i < examinationPojo.getPersonList().size(); i++) {
                 personList.put(examinationPojo.getPersonList().get(i));
             }
         } else {
             personList = new JSONArray();
             personList.put(ed_txt_chargesheetwitness_name.getText().toString());
         }
         // If the key exists in preferences, whatever its value, the array built above is
         // discarded and rebuilt from the helper instead.
         if (sharedPreferences.getString("personList", null) != null) {
             personList = new JSONArray();
             if (buildChargesheetWitnessArray().length() > 0) {
                 // The helper is called again for the loop bound and for every element. Its result
                 // must not change between calls, or the copied list will be inconsistent.
                 for (int i = 0; i < buildChargesheetWitnessArray().length(); i++) {
                     personList.put(buildChargesheetWitnessArray().get(i));
                 }
             }
             jsonObject.put("personList", personList);
         } else {
             jsonObject.put("personList", personList);
         }
     }

     jsonObject.put("nameStatusAdd", examinationPojo.getNameStatusAdd());
     // This key takes the examined count from getNoOfChargesheetWitnessExamined, not from the
     // first count sent above.
     jsonObject.put("additionalWitnessExamined", examinationPojo.getNoOfChargesheetWitnessExamined());

     // Same rule as personList: fixed field first, pojo extras when the count is above 1, and the
     // preference key overrides both.
     if (examinationPojo.getNameStatusAdd().equals("Y")) {
         JSONArray addPersonList = null;
         if (Integer.parseInt(edtxt_no_of_chrgsheet_witnss_exmined.getText().toString()) > 1) {
             addPersonList = new JSONArray();
             addPersonList.put(witness_name_examined.getText().toString());
             for (int i = 0; i < examinationPojo.getAddPersonList().size(); i++) {
                 addPersonList.put(examinationPojo.getAddPersonList().get(i));
             }
         } else {
             addPersonList = new JSONArray();
             addPersonList.put(witness_name_examined.getText().toString());
         }

         if (sharedPreferences.getString("witnessExaminedPersonList", null) != null) {
             addPersonList = new JSONArray();
             if (buildExaminedWitnessArray().length() > 0) {
                 for (int i = 0; i < buildExaminedWitnessArray().length(); i++) {
                     addPersonList.put(buildExaminedWitnessArray().get(i));
                 }
             }
             jsonObject.put("addPersonList", addPersonList);
         } else {
             jsonObject.put("addPersonList", addPersonList);
         }

     }

     jsonObject.put("witnessAppearedNotExam", examinationPojo.getNoOfChargesheetWitnessAppearedButNotExamined());
     jsonObject.put("appearedNotExamNameStatus", examinationPojo.getAppearedNotExamNameStatus());
     // Same rule applies to the appeared-but-not-examined names.
     if (examinationPojo.getAppearedNotExamNameStatus().equals("Y")) {
         JSONArray addPersonListNotEx = null;
         if (Integer.parseInt(edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString()) > 1) {
             addPersonListNotEx = new JSONArray();
             addPersonListNotEx.put(witness_not_appeared_edtxt.getText().toString());
             for (int i = 0; i < examinationPojo.getAddPersonListNotEx().size(); i++) {
                 addPersonListNotEx.put(examinationPojo.getAddPersonListNotEx().get(i));
             }
         } else {
             addPersonListNotEx = new JSONArray();
             addPersonListNotEx.put(witness_not_appeared_edtxt.getText().toString());
         }

         if (sharedPreferences.getString("witnessNotExaminedPersonList", null) != null) {
             addPersonListNotEx = new JSONArray();
             if (buildNotExaminedWitnessArray().length() > 0) {
                 for (int i = 0; i < buildNotExaminedWitnessArray().length(); i++) {
                     addPersonListNotEx.put(buildNotExaminedWitnessArray().get(i));
                 }
             }
             jsonObject.put("addPersonListNotEx", addPersonListNotEx);
         } else {
             jsonObject.put("addPersonListNotEx", addPersonListNotEx);
         }

     }

     // The key is always present, and is an empty array when no examination types were chosen.
     JSONArray examinationTypeList = new JSONArray();
     if (examinationPojo.getExaminationTypeList().size() > 0) {
         for (int i = 0; i < examinationPojo.getExaminationTypeList().size(); i++) {
             examinationTypeList.put(examinationPojo.getExaminationTypeList().get(i));
         }
     }
     jsonObject.put("examinationTypeList", examinationTypeList);

     jsonObject.put("defenceWit", examinationPojo.getDefenceWit());
     jsonObject.put("hostileWitness", examinationPojo.getHostileWitness());
     jsonObject.put("defenceWitExam", examinationPojo.getDefenceWitExam());
     jsonObject.put("witnessAddedByCourt", examinationPojo.getWitnessAddedByCourt());
     jsonObject.put("witnessGivenUp", examinationPojo.getWitnessGivenUp());

     // The five groups below follow the same pattern as personList, each with its own count field,
     // pojo list and preference key.
     if (examinationPojo.getNameStatusNew().equals("Y")) {
         JSONArray personLists = null;
         if (Integer.parseInt(edtxt_no_of_defence_witnss.getText().toString()) > 1) {
             personLists = new JSONArray();
             personLists.put(ed_txt_def_witness_name.getText().toString());
             for (int i = 0; i < examinationPojo.getPersonLists().size(); i++) {
                 personLists.put(examinationPojo.getPersonLists().get(i));
             }
         } else {
             personLists = new JSONArray();
             personLists.put(ed_txt_def_witness_name.getText().toString());
         }

         if (sharedPreferences.getString("personLists", null) != null) {
             personLists = new JSONArray();
             if (buildDefenceNames().length() > 0) {
                 for (int i = 0; i < buildDefenceNames().length(); i++) {
                     personLists.put(buildDefenceNames().get(i));
                 }
             }
             jsonObject.put("personLists", personLists);
         } else {
             jsonObject.put("personLists", personLists);
         }

     }

     if (examinationPojo.getExaminedNameStatus().equals("Y")) {
         JSONArray personListEx = null;
         if (Integer.parseInt(edtxt_no_of_defence_witnss_examined.getText().toString()) > 1) {
             personListEx = new JSONArray();
             personListEx.put(ed_txt_def_witness_examined_name.getText().toString());
             for (int i = 0; i < examinationPojo.getPersonListEx().size(); i++) {
                 personListEx.put(examinationPojo.getPersonListEx().get(i));
             }
         } else {
             personListEx = new JSONArray();
             personListEx.put(ed_txt_def_witness_examined_name.getText().toString());
         }

         if (sharedPreferences.getString("personListEx", null) != null) {
             personListEx = new JSONArray();
             if (buildDefenceExaminedNames().length() > 0) {
                 for (int i = 0; i < buildDefenceExaminedNames().length(); i++) {
                     personListEx.put(buildDefenceExaminedNames().get(i));
                 }
             }
             jsonObject.put("personListEx", personListEx);
         } else {
             jsonObject.put("personListEx", personListEx);
         }

     }

     if (examinationPojo.getWitnessAddedByCourtNameStatus().equals("Y")) {
         JSONArray byCourtPersonList = null;
         if (Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString()) > 1) {
             byCourtPersonList = new JSONArray();
             byCourtPersonList.put(ed_txt_witness_added_by_court_name.getText().toString());
             for (int i = 0; i < examinationPojo.getByCourtPersonList().size(); i++) {
                 byCourtPersonList.put(examinationPojo.getByCourtPersonList().get(i));
             }
         } else {
             byCourtPersonList = new JSONArray();
             byCourtPersonList.put(ed_txt_witness_added_by_court_name.getText().toString());
         }


         if (sharedPreferences.getString("byCourtPersonList", null) != null) {
             byCourtPersonList = new JSONArray();
             if (getWitnessNamesJson().length() > 0) {
                 for (int i = 0; i < getWitnessNamesJson().length(); i++) {
                     byCourtPersonList.put(getWitnessNamesJson().get(i));
                 }
             }
             jsonObject.put("byCourtPersonList", byCourtPersonList);
         } else {
             jsonObject.put("byCourtPersonList", byCourtPersonList);
         }

     }

     if (examinationPojo.getGivenUpNameStatus().equals("Y")) {
         JSONArray givenUpPersonList = null;
         if (Integer.parseInt(edtxt_no_of_witnss_givenup.getText().toString()) > 1) {
             givenUpPersonList = new JSONArray();
             givenUpPersonList.put(ed_txt_witness_givenup.getText().toString());
             for (int i = 0; i < examinationPojo.getGivenUpPersonList().size(); i++) {
                 givenUpPersonList.put(examinationPojo.getGivenUpPersonList().get(i));
             }
         } else {
             givenUpPersonList = new JSONArray();
             givenUpPersonList.put(ed_txt_witness_givenup.getText().toString());
         }

         if (sharedPreferences.getString("givenUpPersonList", null) != null) {
             givenUpPersonList = new JSONArray();
             if (buildGivenUpNames().length() > 0) {
                 for (int i = 0; i < buildGivenUpNames().length(); i++) {
                     givenUpPersonList.put(buildGivenUpNames().get(i));
                 }
             }
             jsonObject.put("givenUpPersonList", givenUpPersonList);
         } else {
             jsonObject.put("givenUpPersonList", givenUpPersonList);
         }

     }

     if (examinationPojo.getHostileNameStatus().equals("Y")) {
         JSONArray hostilePersonList = null;
         if (Integer.parseInt(edtxt_no_of_witnss_hostile.getText().toString()) > 1) {
             hostilePersonList = new JSONArray();
             hostilePersonList.put(ed_txt_witness_hostile.getText().toString());
             for (int i = 0; i < examinationPojo.getHostilePersonList().size(); i++) {
                 hostilePersonList.put(examinationPojo.getHostilePersonList().get(i));
             }
         } else {
             hostilePersonList = new JSONArray();
             hostilePersonList.put(ed_txt_witness_hostile.getText().toString());
         }

         if (sharedPreferences.getString("hostilePersonList", null) != null) {
             hostilePersonList = new JSONArray();
             if (buildHostileNames().length() > 0) {
                 for (int i = 0; i < buildHostileNames().length(); i++) {
                     hostilePersonList.put(buildHostileNames().get(i));
                 }
             }
             jsonObject.put("hostilePersonList", hostilePersonList);
         } else {
             jsonObject.put("hostilePersonList", hostilePersonList);
         }

     }

     // These status flags are sent even when their name arrays were left out.
     jsonObject.put("nameStatusNew", examinationPojo.getNameStatusNew());
     jsonObject.put("witnessAddedByCourtNameStatus", examinationPojo.getWitnessAddedByCourtNameStatus());
     jsonObject.put("givenUpNameStatus", examinationPojo.getGivenUpNameStatus());
     jsonObject.put("examinedNameStatus", examinationPojo.getExaminedNameStatus());
     jsonObject.put("hostileNameStatus", examinationPojo.getHostileNameStatus());
     jsonObject.put("reason", examinationPojo.getReason());
     // srno is added only when updateStatus is true and an srno is stored. Otherwise the key is
     // absent.
     if (sharedPreferences.getBoolean("updateStatus", false)) {
         if(sharedPreferences.getString("srno",null)!=null)
         jsonObject.put("srno", sharedPreferences.getString("srno", null));
     }

     // The payload is checked and then encrypted with the API key. Any exception here is
     // swallowed, and raw_json_str keeps its null value.
     try {
         CryptoUtil.checkPayload(jsonObject);
         raw_json_str = CryptoUtil.encryptPayload(jsonObject.toString(), AController.getInstance().getEkAPI());


     } catch (Exception e) {
     }

     // raw_json_str is reassigned above, so it is not effectively final. It needs this final copy
     // before the anonymous request class can capture it.
     final String finalRequestOb = raw_json_str;

     // A new request queue is created on every save.
     RequestQueue mRequestQueue = Volley.newRequestQueue(A());

     jsonObject.toString();

     StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, ApiEndpoints.SAVE_WITNESS_EXAMINATION_DUTR,
             new Response.Listener<String>() {
                 @Override
                 public void onResponse(String response) {
                     // This closes the saving dialog opened at the start of the method.
                     if (alert != null) {
                         alert.dismiss();
                     }
                     String raw_result_json = null;
                     try {
                         // The response is decrypted with the same key used for the request. If
                         // decryption fails, null is passed to showResultDialog.
                         raw_result_json = CryptoUtil.decryptPayload(response, AController.getInstance().getEkAPI());

                     } catch (IOException | GeneralSecurityException e) {
                     }
                     showResultDialog(raw_result_json);
                 }
             },
             new Response.ErrorListener() {
                 @Override
                 public void onErrorResponse(VolleyError error) {
                     AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                     NetworkResponse networkResponse = error.networkResponse;
                     // Volley gives a null networkResponse for failures that never got an HTTP
                     // reply, such as no connection or a timeout. Those are not passed to the
                     // session handler.
                     if (networkResponse != null) {
                         try {
                             authSessionHandler.handleErrorResponse(networkResponse, true, A());
                         } catch (Exception e) {
                         }
                     }
                 }
             }) {

         @Override
         public String getBodyContentType() {
             // The body is the encrypted string, sent with a JSON content type.
             return "application/json";
         }

         @Override
         public byte[] getBody() {
             // The catch cannot fire in practice, because Java guarantees UTF-8 is available. The
             // empty array is only a fallback.
             byte[] body = new byte[0];
             try {
                 body = finalRequestOb.getBytes("UTF-8");
             } catch (UnsupportedEncodingException e) {
             }
             return body;
         }

         /**
          * Passing some request headers
          * */
         @Override
         public Map<String, String> getHeaders() {
             HashMap<String, String> headers = new HashMap<String, String>();
             headers.put("Content-Type", "application/json; charset=UTF-8");
             try {
                 // The header name and its value prefix come from AController. The suffix is the
                 // token stored under getAT(), encrypted with getEk(). If this throws, the request
                 // goes out without the header.
                 headers.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +  CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));

             } catch (Exception e) {
             }
             return headers;
         }

     };

     mRequestQueue.add(jsonObjectRequest);

 }

    /**
     * Adds one more defence-witness name row. Row numbers start at 2 because the fixed field
     * counts as name 1. With a count of 4, rows get numbers 2, 3 and 4, and a fourth click only
     * shows the toast.
     */
    private void addDefenceWitnessRow() {
        final View defenceWitnessView = View.inflate(A(), LayoutRes.add_multiple_witness_examined_name_item, null);
        final EditText defenceWitnessName = defenceWitnessView.findViewById(ViewIds.witness_name);
        final TextView sr_num = defenceWitnessView.findViewById(ViewIds.sr_num);
        // The empty check must come before parseInt. Non-numeric text still throws
        // NumberFormatException, and a count of 0 or less only sets an error on the field.
        if (!(edtxt_no_of_defence_witnss.getText().toString().isEmpty()) && Integer.parseInt(edtxt_no_of_defence_witnss.getText().toString()) > 0) {
            // addView runs later through post, so getChildCount does not include a row that is
            // still queued.
            if (defence_witness_name_dynamic_lyt.getChildCount() != (Integer.parseInt(edtxt_no_of_defence_witnss.getText().toString()) - 1)) {
                sr_num.setText(String.valueOf((defence_witness_name_dynamic_lyt.getChildCount() + 2)));
                // The counter is updated in the same posted runnable, so it only changes once the
                // row is really added.
                defence_witness_name_dynamic_lyt.post(new Runnable() {
                    public void run() {
                        defence_witness_name_dynamic_lyt.addView(defenceWitnessView);
                        rowToCheckDefWitness++;

                    }
                });
            } else {
                Toast.makeText(A(), "Please change the above no ", Toast.LENGTH_LONG).show();
            }

            // The delete listener is attached even when the toast branch ran and the row was never
            // added.
            Button deleteButton = defenceWitnessView.findViewById(ViewIds.witness_name_add_substract);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    defence_witness_name_dynamic_lyt.removeView(defenceWitnessView);
                    defence_witness_name_dynamic_lyt.requestLayout();
                    // After a delete the remaining rows are renumbered from 2 so the numbering has
                    // no gaps. With rows 2, 3, 4, deleting 3 leaves 2 and 3.
                    for (int index = 0; index < defence_witness_name_dynamic_lyt.getChildCount(); index++) {
                        View nextRow = defence_witness_name_dynamic_lyt.getChildAt(index);
                        TextView sr_num = nextRow.findViewById(ViewIds.sr_num);
                        sr_num.setText(String.valueOf(index + 2));
                    }
                }
            });
        } else {
            edtxt_no_of_defence_witnss.setError("Input No. ");
            edtxt_no_of_defence_witnss.setFocusable(true);
        }

    }


    /**
     * Fills the court-added names from a JSON array string. Element 0 goes to the fixed field, and
     * elements 1..n-1 become rows numbered i + 1. For ["A","B","C"] the field gets A, then rows B
     * (2) and C (3) are added. An empty array changes nothing, and a string that is not an array
     * throws JSONException.
     */
    private void populateCourtAddedWitnesses(String str_namelistJson) throws JSONException {
        JSONArray courtAddedWitnesses = new JSONArray(str_namelistJson);
        if ((courtAddedWitnesses.length()) == 1) {
            ed_txt_witness_added_by_court_name.setText((courtAddedWitnesses.get(0)).toString());
        } else if ((courtAddedWitnesses.length()) > 1) {
            ed_txt_witness_added_by_court_name.setText((courtAddedWitnesses.get(0)).toString());
            //Fill court added witness with json data
            for (int i = 1; i < courtAddedWitnesses.length(); i++) {
                // This layout differs from the one used in addCourtAddedWitnessRow. Both must
                // contain the witness_name, sr_num and witness_name_add_substract ids.
                final View addCourtWitnessView = View.inflate(A(), LayoutRes.add_multiple_witness_name_item, null);
                final TextView sr_num = addCourtWitnessView.findViewById(ViewIds.sr_num);
                final EditText witnessName = addCourtWitnessView.findViewById(ViewIds.witness_name);
                witnessName.setText((courtAddedWitnesses.get(i)).toString());
                // The loop variable is copied so the posted runnable can capture it.
                final int finalI = i;
                // Posted runnables run in the order they were posted, so rows are appended in
                // array order. Existing rows are not cleared, so calling this again appends
                // further rows.
                add_witness_added_by_court_name_dynamic_lyt.post(new Runnable() {
                    public void run() {
                        sr_num.setText(String.valueOf(finalI + 1));
                        add_witness_added_by_court_name_dynamic_lyt.addView(addCourtWitnessView);
                    }
                });
                add_witness_added_by_court_name_dynamic_lyt.requestLayout();


                Button deleteButton = addCourtWitnessView.findViewById(ViewIds.witness_name_add_substract);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        add_witness_added_by_court_name_dynamic_lyt.removeView(addCourtWitnessView);
                        add_witness_added_by_court_name_dynamic_lyt.requestLayout();
                        // Renumbering after a delete starts at 2, matching the numbering used by
                        // addCourtAddedWitnessRow.
                        for (int index = 0; index < add_witness_added_by_court_name_dynamic_lyt.getChildCount(); index++) {
                            View nextRow = add_witness_added_by_court_name_dynamic_lyt.getChildAt(index);
                            TextView sr_num = nextRow.findViewById(ViewIds.sr_num);
                            sr_num.setText(String.valueOf(index + 2));
                        }

                    }
                });
            }
        }
    }


    /**
     * Adds one court-added witness row. Count validation, numbering from 2, and the N - 1 row
     * limit all follow addDefenceWitnessRow.
     */
    private void addCourtAddedWitnessRow() {
        final View courtWitnessView = View.inflate(A(), LayoutRes.add_multiple_witness_examined_name_item, null);
        final EditText courtWitnessName = courtWitnessView.findViewById(ViewIds.witness_name);
        final TextView sr_num = courtWitnessView.findViewById(ViewIds.sr_num);


        if (!(edtxt_no_of_witnss_Added_by_court.getText().toString().isEmpty()) && Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString()) > 0) {
            // With a count of 3, rows can be added until the layout holds 2 children. After that
            // the toast is shown.
            if (add_witness_added_by_court_name_dynamic_lyt.getChildCount() != (Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString()) - 1)) {
                sr_num.setText(String.valueOf((add_witness_added_by_court_name_dynamic_lyt.getChildCount() + 2)));
                add_witness_added_by_court_name_dynamic_lyt.post(new Runnable() {
                    public void run() {
                        add_witness_added_by_court_name_dynamic_lyt.addView(courtWitnessView);
                        rowToCheckCourtAdded++;
                    }
                });
            } else {
                Toast.makeText(A(), "Please change the above no ", Toast.LENGTH_LONG).show();
            }

            Button deleteButton = courtWitnessView.findViewById(ViewIds.witness_name_add_substract);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    add_witness_added_by_court_name_dynamic_lyt.removeView(courtWitnessView);
                    add_witness_added_by_court_name_dynamic_lyt.requestLayout();
                    for (int index = 0; index < add_witness_added_by_court_name_dynamic_lyt.getChildCount(); index++) {
                        View nextRow = add_witness_added_by_court_name_dynamic_lyt.getChildAt(index);
                        TextView sr_num = nextRow.findViewById(ViewIds.sr_num);
                        sr_num.setText(String.valueOf(index + 2));
                    }

                }
            });
        } else {
            edtxt_no_of_witnss_Added_by_court.setError("Input No. ");
            edtxt_no_of_witnss_Added_by_court.setFocusable(true);
        }

    }
}
