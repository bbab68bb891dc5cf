package com.velvoro.fragment.dutrentrymodule;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.velvoro.model.AdjournmentDetails;
import com.velvoro.model.CommanPerformancePojo;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import security.CryptoUtil;
import util.ClientInfo;

/**
 * Duty-record entry screen for witness counts. Each Yes/No radio group shows or hides a layout of
 * name fields, records the choice in a status flag and raises a zero count to one.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Count fields paired with the radio groups below. A listener rewrites a field only when its
     * Yes button is chosen and the field reads "0".
     */
    private EditText
            edtxt_no_of_chrgsheet_witnss_exmined,
            edtxt_no_of_witnss_apprd_bt_not_exmined,
            edtxt_no_of_defence_witnss,
            edtxt_no_of_defence_witnss_examined,
            edtxt_no_of_witnss_Added_by_court,
            edtxt_no_of_witnss_hostile,
            edtxt_no_of_witnss_givenup,

            no_of_witnss_exmind_in_fnl_argmts,
            edtxt_no_of_defence_witness_final_args,

            no_f_accused_judgement_del;

    private RadioButton
            rd_btn_yes_defence_wtiness_examined,
            rd_btn_no_defence_wtiness_examined,
            rd_btn_yes_defence_wtiness,
            rd_btn_no_defence_wtiness,
            rd_btn_yes_witness_added_by_court,
            rd_btn_no_witness_added_by_court,
            rd_btn_yes_accused_name_jdgmnt_delvr,
            rd_btn_no_accused_name_jdgmnt_delvr,
            rd_btn_yes_witness_apprd_not_exmined,
            rd_btn_no_witness_apprd_not_exmined,
            rd_btn_yes_witness_hostile,
            rd_btn_no_witness_hostile,
            rd_btn_yes_witness_givenup,
            rd_btn_no_witness_givenup,
            rd_btn_yes_def_witn_name_finl_args,
            rd_btn_no_def_witn_name_finl_args,
            rd_btn_yes_witn_name_finl_args,
            rd_btn_no_witn_name_finl_args,
            rdio_btn_acquital_jd,
            rdio_btn_convicted_jd,
            rdio_btn_other_jd,
            witness_examind_name_yes_rd_btn,
            witness_examind_name_no_rd_btn;

    /**
     * Containers for the dynamic name fields. Each is VISIBLE when its group's Yes is checked and
     * GONE when No is checked.
     */
    private LinearLayout
            chargesheetwitness_examined_name_parent_lyt,
            chargesheetwitness_apprd_but_not_examined_name_parent_lyt,
            defence_witness_examined_name_parent_lyt,
            defence_witness_name_parent_lyt,
            finl_args_witness_exmind_parent_lyt,
            final_args_defence_examined_parent_lyt,
            accused_name_parent_lyt_judgemnt_delivr_parent,
            witness_hostile_name_parent_lyt,
            witness_givenup_name_parent_lyt,
            witness_added_by_court_name_parent_lyt;

    private SharedPreferences sharedPreferences;

    /**
     * Each flag mirrors the Yes/No choice of one radio group. The flags are written only by the
     * listeners below.
     */
    private boolean
            status_witnessExaminedName,
            status_witnessNotExaminedName,
            status_def_witness,
            status_witnessName_final_args,
            status_defenceWitnessName_final_args,
            status_def_witness_exmnd,
            status_judgement_deliver,
            status_hostile,
            status_given_up,
            status_by_court;
    private AlertDialog alert;
    /**
     * Holds the selected judgement outcome: 1, 2 or 3 as set by
     * radio_group_top_judgementDeliver_listnr, and 0 until one is chosen.
     */
    private int acqConFlag;

    private RadioGroup.OnCheckedChangeListener radio_group_no_of_chrgesheet_witness_examined_name = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radio_grp, int checked_id) {
            // The buttons are looked up inside the group that fired, so this listener must be
            // attached only to the group holding both buttons. Otherwise findViewById returns null
            // and isChecked() throws.
            RadioButton
                    rd_button_yes = radio_grp.findViewById(ViewIds.witness_examind_name_yes_rd_btn);
            RadioButton
                    rd_button_no = radio_grp.findViewById(ViewIds.witness_examind_name_no_rd_btn);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            // If neither button is checked, for example after the group is cleared, nothing
            // changes. The status flag and the layout keep their last values.
            if (isCheckedYesRadioButton) {
                status_witnessExaminedName = true;
                chargesheetwitness_examined_name_parent_lyt.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                // The count is bumped only when the text is exactly "0", so choosing Yes never
                // shows a zero count next to the name fields. An empty field or any other number
                // is left as typed.
                if (edtxt_no_of_chrgsheet_witnss_exmined.getText().toString().equals("0"))
                    edtxt_no_of_chrgsheet_witnss_exmined.setText("1");
                // setChecked only notifies listeners when the state actually changes. Re-applying
                // the state the group already holds therefore does not re-enter this listener.
                rd_button_yes.setChecked(true);
                rd_button_no.setChecked(false);


            } else if (isCheckedNoRadioButton) {
                status_witnessExaminedName = false;
                // Hiding the layout leaves the count field untouched, so a count entered before
                // switching to No remains as typed.
                chargesheetwitness_examined_name_parent_lyt.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);
            }

        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_no_of_chrgesheet_witness_apprd_but_not_examined_name = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radio_grp, int checked_id) {

            RadioButton
                    rd_button_yes = radio_grp.findViewById(ViewIds.rd_btn_yes_witness_apprd_not_exmined);
            RadioButton
                    rd_button_no = radio_grp.findViewById(ViewIds.rd_btn_no_witness_apprd_not_exmined);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            if (isCheckedYesRadioButton) {
                status_witnessNotExaminedName = true;
                chargesheetwitness_apprd_but_not_examined_name_parent_lyt.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                rd_button_yes.setChecked(true);
                rd_button_no.setChecked(false);
                if (edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString().equals("0"))
                    edtxt_no_of_witnss_apprd_bt_not_exmined.setText("1");


            } else if (isCheckedNoRadioButton) {
                status_witnessNotExaminedName = false;
                chargesheetwitness_apprd_but_not_examined_name_parent_lyt.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);

            }
        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_defence_wtiness = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radio_grp, int checked_id) {

            RadioButton
                    rd_button_yes = radio_grp.findViewById(ViewIds.rd_btn_yes_defence_wtiness);
            RadioButton
                    rd_button_no = radio_grp.findViewById(ViewIds.rd_btn_no_defence_wtiness);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            if (isCheckedYesRadioButton) {
                status_def_witness = true;
                defence_witness_name_parent_lyt.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                rd_button_yes.setChecked(true);
                rd_button_no.setChecked(false);
                if (edtxt_no_of_defence_witnss.getText().toString().equals("0"))
                    edtxt_no_of_defence_witnss.setText("1");


            } else if (isCheckedNoRadioButton) {
                status_def_witness = false;
                defence_witness_name_parent_lyt.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);

            }
        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_defence_wtiness_exam = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radio_grp, int checked_id) {

            RadioButton
                    rd_button_yes = radio_grp.findViewById(ViewIds.rd_btn_yes_defence_wtiness_examined);
            RadioButton
                    rd_button_no = radio_grp.findViewById(ViewIds.rd_btn_no_defence_wtiness_examined);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            if (isCheckedYesRadioButton) {
                status_def_witness_exmnd = true;
                defence_witness_examined_name_parent_lyt.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                rd_button_yes.setChecked(true);
                rd_button_no.setChecked(false);
                if (edtxt_no_of_defence_witnss_examined.getText().toString().equals("0"))
                    edtxt_no_of_defence_witnss_examined.setText("1");
            } else if (isCheckedNoRadioButton) {
                status_def_witness_exmnd = false;
                defence_witness_examined_name_parent_lyt.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);
            }
        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_witness_given_up = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            RadioButton
                    rd_button_yes = group.findViewById(ViewIds.rd_btn_yes_witness_givenup);
            RadioButton
                    rd_button_no = group.findViewById(ViewIds.rd_btn_no_witness_givenup);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            if (isCheckedYesRadioButton) {
                status_given_up = true;
                witness_givenup_name_parent_lyt.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                rd_button_yes.setChecked(true);
                rd_button_no.setChecked(false);
                if (edtxt_no_of_witnss_givenup.getText().toString().equals("0"))
                    edtxt_no_of_witnss_givenup.setText("1");
            } else if (isCheckedNoRadioButton) {
                status_given_up = false;
                witness_givenup_name_parent_lyt.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);
            }
        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_witness_added_by_court = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            RadioButton
                    rd_button_yes = group.findViewById(ViewIds.rd_btn_yes_witness_added_by_court);
            RadioButton
                    rd_button_no = group.findViewById(ViewIds.rd_btn_no_witness_added_by_court);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            // Yes reveals the names of witnesses added by the court, and a "0" count becomes "1".
            if (isCheckedYesRadioButton) {
                status_by_court = true;
                witness_added_by_court_name_parent_lyt.setVisibility(View.VISIBLE);
                rd_button_yes.setChecked(true);
                rd_button_no.setChecked(false);
                if (edtxt_no_of_witnss_Added_by_court.getText().toString().equals("0")) {
                    edtxt_no_of_witnss_Added_by_court.setText("1");
                }
            } else if (isCheckedNoRadioButton) {
                status_by_court = false;
                witness_added_by_court_name_parent_lyt.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);
            }
        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_witness_hostile = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            RadioButton
                    rd_button_yes = group.findViewById(ViewIds.rd_btn_yes_witness_hostile);
            RadioButton
                    rd_button_no = group.findViewById(ViewIds.rd_btn_no_witness_hostile);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            if (isCheckedYesRadioButton) {
                status_hostile = true;
                witness_hostile_name_parent_lyt.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                rd_button_yes.setChecked(true);
                rd_button_no.setChecked(false);

                if (edtxt_no_of_witnss_hostile.getText().toString().equals("0"))
                    edtxt_no_of_witnss_hostile.setText("1");

            } else if (isCheckedNoRadioButton) {
                status_hostile = false;
                witness_hostile_name_parent_lyt.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);
            }
        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_rdiogrp_witness_examined_finalArgs = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radio_grp, int checked_id) {

            RadioButton
                    rd_button_yes = radio_grp.findViewById(ViewIds.rd_btn_yes_witn_name_finl_args);
            RadioButton
                    rd_button_no = radio_grp.findViewById(ViewIds.rd_btn_no_witn_name_finl_args);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            // Same rule as the other groups: Yes shows the name layout and lifts a "0" count to
            // "1". No hides the layout.
            if (isCheckedYesRadioButton) {
                status_witnessName_final_args = true;
                finl_args_witness_exmind_parent_lyt.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                rd_button_yes.setChecked(true);
                rd_button_no.setChecked(false);

                if (no_of_witnss_exmind_in_fnl_argmts.getText().toString().equals("0"))
                    no_of_witnss_exmind_in_fnl_argmts.setText("1");
            } else if (isCheckedNoRadioButton) {
                status_witnessName_final_args = false;
                finl_args_witness_exmind_parent_lyt.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);

            }
        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_defenceWitness_examined_finalArgs = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radio_grp, int checked_id) {

            RadioButton
                    rd_button_yes = radio_grp.findViewById(ViewIds.rd_btn_yes_def_witn_name_finl_args);
            RadioButton
                    rd_button_no = radio_grp.findViewById(ViewIds.rd_btn_no_def_witn_name_finl_args);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            if (isCheckedYesRadioButton) {
                status_defenceWitnessName_final_args = true;
                final_args_defence_examined_parent_lyt.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                rd_btn_yes_witness_apprd_not_exmined.setChecked(true);
                rd_btn_no_witness_apprd_not_exmined.setChecked(false);

                if (edtxt_no_of_defence_witness_final_args.getText().toString().equals("0"))
                    edtxt_no_of_defence_witness_final_args.setText("1");
            } else if (isCheckedNoRadioButton) {
                status_defenceWitnessName_final_args = false;
                final_args_defence_examined_parent_lyt.setVisibility(View.GONE);
                rd_btn_yes_witness_apprd_not_exmined.setChecked(false);
                rd_btn_no_witness_apprd_not_exmined.setChecked(true);

            }

        }
    };
    private RadioGroup.OnCheckedChangeListener radio_group_judgementDeliver_listnr = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radge_grp, int checked_id) {

            RadioButton
                    rd_button_yes = radge_grp.findViewById(ViewIds.rd_btn_yes_accused_name_jdgmnt_delvr);
            RadioButton
                    rd_button_no = radge_grp.findViewById(ViewIds.rd_btn_no_accused_name_jdgmnt_delvr);

            boolean isCheckedYesRadioButton = rd_button_yes.isChecked();
            boolean isCheckedNoRadioButton = rd_button_no.isChecked();

            // Yes reveals the accused-name fields for the delivered judgement and lifts a "0"
            // accused count to "1".
            if (isCheckedYesRadioButton) {
                status_judgement_deliver = true;
                accused_name_parent_lyt_judgemnt_delivr_parent.setVisibility(View.VISIBLE);                   // visible dynamic edittext
                rd_button_yes.setChecked(true);
                if (no_f_accused_judgement_del.getText().toString().equals("0"))
                    no_f_accused_judgement_del.setText("1");
                rd_button_no.setChecked(false);

            } else if (isCheckedNoRadioButton) {
                status_judgement_deliver = false;
                accused_name_parent_lyt_judgemnt_delivr_parent.setVisibility(View.GONE);
                rd_button_yes.setChecked(false);
                rd_button_no.setChecked(true);
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener radio_group_top_judgementDeliver_listnr = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radge_grp, int checked_id) {

            RadioButton
                    rd_acqttal_button = radge_grp.findViewById(ViewIds.rdio_btn_acquital_jd);
            RadioButton
                    rd_button_convicted = radge_grp.findViewById(ViewIds.rdio_btn_convicted_jd);
            RadioButton
                    rd_button_other = radge_grp.findViewById(ViewIds.rdio_btn_other_jd);


            boolean isCheckedAcqRadioButton = rd_acqttal_button.isChecked();
            boolean isCheckedConRadioButton = rd_button_convicted.isChecked();
            boolean isCheckedOherRadioButton = rd_button_other.isChecked();

            // Maps the judgement outcome to 1 for acquittal, 2 for convicted and 3 for other. If
            // none is checked, acqConFlag keeps its previous value.
            if (isCheckedAcqRadioButton) {
                acqConFlag = 1;

            } else if (isCheckedConRadioButton) {
                acqConFlag = 2;
            } else if (isCheckedOherRadioButton) {
                acqConFlag = 3;
            }
        }
    };

    /**
     * Builds the adjournment record from the duty entry and adjournment details, then signs and
     * encrypts it. The result is POSTed to SAVE_ADJOURNMENT_DUTR, and the decrypted reply is
     * passed to showResultDialog.
     */
    private void saveAdjournment(CommanPerformancePojo dutyRecordEntries, AdjournmentDetails adjournmentDetails) throws JSONException {

        // The saving dialog is shown before the payload is built, so it stays up during encryption
        // and the network call.
        showSavingDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("psType", dutyRecordEntries.getPsType());
        jsonObject.put("eprocId", dutyRecordEntries.getEprocId());
        jsonObject.put("courtCode", dutyRecordEntries.getCourtCode());
        // Numeric fields such as activityType, subActivityType, caseTypeId and officeId are sent
        // as strings, not JSON numbers.
        jsonObject.put("activityType", String.valueOf(dutyRecordEntries.getActivityType()));
        jsonObject.put("actSection", dutyRecordEntries.getActSection());
        jsonObject.put("cnrNum", dutyRecordEntries.getCnrNum());
        jsonObject.put("userId", dutyRecordEntries.getUserId());
        jsonObject.put("subActivityType", String.valueOf(dutyRecordEntries.getSubActivityType()));
        jsonObject.put("stage", dutyRecordEntries.getStage());
        jsonObject.put("caseTypeId", String.valueOf(dutyRecordEntries.getCaseTypeId()));
        jsonObject.put("officeId", String.valueOf(dutyRecordEntries.getOfficeId()));
        jsonObject.put("activityDate", dutyRecordEntries.getActivityDate());
        jsonObject.put("clientIp", ClientInfo.getClientIp());
        jsonObject.put("refNo", dutyRecordEntries.getRefNo());
        jsonObject.put("other", dutyRecordEntries.getOther());
        jsonObject.put("adjournmentReqDate", adjournmentDetails.getAdjournmentReqDate());
        jsonObject.put("nextHearingDate", adjournmentDetails.getNextHearingDate());

        // String.valueOf on a null object gives the text "null", so each optional field is added
        // only when set. A missing key is sent instead of the string "null".
        if (dutyRecordEntries.getPsCode() != null) {
            jsonObject.put("psCode", String.valueOf(dutyRecordEntries.getPsCode()));
        }

        if (dutyRecordEntries.getFirYear() != null) {
            jsonObject.put("firYear", String.valueOf(dutyRecordEntries.getFirYear()));
        }

        if (dutyRecordEntries.getFirNo() != null) {
            jsonObject.put("firNo", String.valueOf(dutyRecordEntries.getFirNo()));
        }

        if (dutyRecordEntries.getFiryear1() != null) {
            jsonObject.put("firyear1", String.valueOf(dutyRecordEntries.getFiryear1()));
        }

        if (dutyRecordEntries.getCourt_ps() != null) {
            jsonObject.put("court_ps", dutyRecordEntries.getCourt_ps());
        }

        if (dutyRecordEntries.getCourt_fir() != null) {
            jsonObject.put("court_fir", dutyRecordEntries.getCourt_fir());
        }
        jsonObject.put("reason", adjournmentDetails.getReason());
        // srno is sent only when the updateStatus flag is set and a serial number is stored.
        // Without both, the payload carries no srno key.
        if (sharedPreferences.getBoolean("updateStatus", false)) {
            if (sharedPreferences.getString("srno", null) != null) {
                jsonObject.put("srno", sharedPreferences.getString("srno", null));
            }
        }


        String encryptedData = null;
        try {
            // Signing runs on the object before toString(), so the encrypted text is the object as
            // it stands after signPayload. If signing or encryption throws, the exception is
            // swallowed and encryptedData stays null.
            CryptoUtil.signPayload(jsonObject);
            encryptedData = CryptoUtil.encryptPayload(jsonObject.toString(), AController.getInstance().getEkAPI());

        } catch (Exception e) {
        }

        // Copied into a final local so the anonymous request subclass below can read it in
        // getBody().
        final String finalRequestOb = encryptedData;

        // A new Volley queue is created on every save rather than shared across calls.
        RequestQueue queue = Volley.newRequestQueue(A());
        StringRequest dutyRecordReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.SAVE_ADJOURNMENT_DUTR, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseString) {
                // alert may still be null if no dialog was stored, so it is checked before
                // dismissing.
                if (alert != null) {
                    alert.dismiss();
                }
                String decryptedString = null;

                try {
                    // A failed decryption leaves decryptedString null, and null is what
                    // showResultDialog receives.
                    decryptedString = CryptoUtil.decryptPayload(responseString, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                showResultDialog(decryptedString);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                // Only errors that carry an HTTP response go to AuthSessionHandler. Timeouts and
                // connection failures have no networkResponse and are dropped here.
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
                // Defaults to an empty body, so a failed UTF-8 conversion sends zero bytes.
                byte[] body = new byte[0];
                try {
                    // The encrypted payload is sent as UTF-8 bytes, matching the charset declared
                    // in getHeaders().
                    body = finalRequestOb.getBytes("UTF-8");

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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name comes from getHdrKey(). Its value is getHdrType() followed
                    // by the encrypted token stored in preferences under the key getAT(). If
                    // encryption throws, this header is left out and only Content-Type is sent.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptValue(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return params;
            }
        };
        queue.add(dutyRecordReq);
    }

}
