package com.velvoro.fragment.dutrentrymodule;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.R;
import com.velvoro.StyleRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.SpeechInputHelper;
import com.velvoro.model.AdjournmentDetails;
import com.velvoro.model.BailOpposedPojo;
import com.velvoro.model.CaseStage;
import com.velvoro.model.CommanPerformancePojo;
import com.velvoro.model.DistrictHeads;
import com.velvoro.model.ExaminationPojo;
import com.velvoro.model.FinalArgumentsPojo;
import com.velvoro.model.LegalOpinionPojo;
import com.velvoro.model.Person;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import crypto.CryptoUtil;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import network.ClientInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.ProgressUtils;

/**
 * Form screen for the trial activities a prosecutor records: bail opposed, charges framed, witness
 * examined, final arguments, judgement delivered, adjournment and the legal opinion forms. One
 * fragment holds the views of all of them, and activityType picks the one in use.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

    private static final int REQUEST_CODE_SPEECH_INPUT = 1;
    /**
     * Static, so every instance of this fragment shares one value and it outlives any single
     * instance.
     */
    static int rowIndex;
    /**
     * Host callback used by back_listner for navigation. It is public so the host can assign it.
     */
    public AddFragmentListener addFragmentDynamicallyInterface;
    private RadioButton rdio_btn_convicted_jd;
    private RadioButton rdio_btn_acquital_jd;
    private RadioButton rdio_btn_other_jd;

    private TextView sr_num_witness_name;
    private TextView top_title_three;
    private Spinner spinner_district_head, spinner_stage;
    /**
     * add_witness_name_plus_sign is a TextView while the other plus signs are Buttons. The result
     * of findViewById is cast to the declared type on assignment. Changing the widget in the
     * layout without changing this declaration gives a ClassCastException when the view is
     * created.
     */
    private TextView add_witness_name_plus_sign;
    private Bundle globalDataBundleToSave;
    /**
     * Holds the selected judgement outcome: 1, 2 or 3 as set by
     * radio_group_top_judgementDeliver_listnr, and 0 until one is chosen.
     */
    private int acqConFlag;
    private Toolbar toolbar;

    private Activity mActivity;

    private RadioGroup radiogrop_top, rdiogrp_accused_name_judgement_del, radio_group_accused_name_status_bailopposed, rdiogroup_no_of_witness_givenup,
            rdiogroup_no_of_witness_hostile, rdiogroup_no_of_witness_added_by_court, rdiogroup_no_of_defence_witness, rdiogroup_no_of_defence_witness_examined,
            rdiogroup_no_of_chargesheet_witness_appeard_but_nt_exmined, rdiogroup_no_of_chargesheet_witness_examined_namee, rdiogroup_no_of_chargesheet_witness_name,
            rdiogrp_witness_examined_final_args, rdiogrp_witness_defence_examined_final_args, rdiogroup_top_jd;

    /**
     * Only the "no" buttons of these two groups are kept as fields here. Their "yes" counterparts
     * are looked up in onCreateView alongside them.
     */
    private RadioButton rd_btn_yes_accused_name_jdgmnt_delvr, rd_btn_no_accused_name_jdgmnt_delvr, rd_btn_no_witness_givenup, rd_btn_yes_witness_givenup, rd_btn_no_witness_hostile,
            rd_btn_yes_witness_hostile, rd_btn_no_witness_added_by_court, rd_btn_yes_witness_added_by_court, rd_btn_no_defence_wtiness,
            rd_btn_yes_defence_wtiness, rd_btn_no_defence_wtiness_examined, rd_btn_yes_defence_wtiness_examined, rd_btn_no_witness_apprd_not_exmined,
            rd_btn_yes_witness_apprd_not_exmined, witness_name_yes_rd_btn, witness_name_no_rd_btn, witness_examind_name_yes_rd_btn,
            witness_examind_name_no_rd_btn, yes_rd_btn_bailOpp, no_rd_btn_bailOpp, rd_btn_yes_witn_name_finl_args, rd_btn_no_witn_name_finl_args,
            rd_btn_yes_def_witn_name_finl_args, rd_btn_no_def_witn_name_finl_args;

    private Button entry_save_buttn_bailOpposed, app_for_adjrnmnt_save_ntry, save_charged_framed_ntry, jdelivered_save_ntry,
            final_argu_save_ntry, witness_examined_ntry;

    /**
     * These are declared as CheckBox, so each toggles on its own and chief and cross examination
     * can be selected together. A RadioGroup only enforces a single choice among RadioButtons.
     */
    private CheckBox rd_btn_chief_examination, rd_btn_cross_examination, rd_btn_re_examination;

    /**
     * Rows added for bail-opposed accused. Its child count is compared with the typed count to
     * decide whether more rows may be added.
     */
    /**
     * These layouts take the extra examined-witness and defence-witness rows for final arguments.
     * Their first names sit in separate fields.
     */
    private LinearLayout final_args_witness_exmnd_def_name_dynamic_lyt, final_args_defence_examined_parent_lyt, final_args_witness_examined_dynamic_lyt, legal_opinion_misc_other_lyt,
            finl_args_witness_exmind_parent_lyt, linearLayout_multiple_accused, accused_name_lyt_bo, accused_name_expand_layout_in_bail_opposed;
    private TableLayout table_charged_frame, table_application_for_adjournment, table_judgement_delivered, table_final_arguments, table_witness_examined, bailopposed_table;
    private ImageView accused_add_substract_bail_opp, add_accused_jdgemnt_dlvr, add_witness_examined, add_witness,
            speech_icon_bo, speech_icon_cf, speech_icon_adj,
            speech_icon_fa, speech_icon_jd, speech_icon_we, speech_icon_bf_lo, speech_icon_grnds_lo, speech_icon_remks_lo;

    private TextInputLayout case_reg_no, ed_fir_year_in_fir_lyt, cnr, case_yr, fir_num_search;
    /**
         * The bail-opposed section has its own back and save buttons. Their listeners are attached
         * in onCreateView, so a section shown without going through it has no working buttons.
         */
    private Button back_btn_bail_opp, back_btn_chgd_frme,
            back_btn_adjrnmnt, back_btn_jud_delivr, back_btn_fnl_args, back_btn_witns_exmd, add_accused,
            add_defence_witness_name_plus_sign, add_witness_examined_name_plus_sign, add_defence_witness_examined_name_plus_sign, add_witness_hostile_name_plus_sign,
            add_witness_givenup_name_plus_sign, add_witness_apprd_but_not_examined_name_plus_sign, add_witness_finl_args, add_def_witness_finl_args,
            add_witness_added_by_court_name_plus_sign, add_accused_name_jdgmnt_delv;

    /**
     * Containers for the dynamic name fields. Each is VISIBLE when its group's Yes is checked and
     * GONE when No is checked.
     */
    private LinearLayout accused_name_parent_lyt_judgemnt_delivr_parent, witness_name_lyt, witness_name_lyt_parent, witness_examined_name_lyt, defence_witness_examined_name_parent_lyt, accused_name_lyt,
            witness_examined_name_lyt_parent, defence_witness_name_parent_lyt, chargesheetwitness_name_parent_lyt, chargesheetwitness_examined_name_parent_lyt, chargesheetwitness_apprd_but_not_examined_name_parent_lyt, witness_hostile_name_parent_lyt, witness_added_by_court_name_parent_lyt, witness_givenup_name_parent_lyt;

    /**
     * Container that receives added chargesheet witness rows. The validators compare it against
     * edtxt_no_of_chrgsheet_witnss.
     */
    /**
     * This layout receives the dynamically added defence-witness-examined name rows, numbered from
     * 2.
     */
    /**
     * Containers for the inflated name rows. The renumbering code casts each child's R.id.sr_num
     * to TextView, so every row added here must carry one.
     */
    /**
     * The added-by-court, given-up and hostile sections each pair a dynamic layout here with a
     * plus-sign button and a yes/no group. All three are wired the same way in onCreateView.
     */
    private LinearLayout judgement_delvr_dynamic_lyt, defence_witness_name_dynamic_lyt, add_witness_hostile_name_dynamic_lyt, add_witness_added_by_court_name_dynamic_lyt, defence_witness_examined_name_dynamic_lyt,
            chargesheetwitness_name_dynamic_lyt, chargesheetwitness_examined_name_dynamic_lyt, chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, add_witness_givenup_name_dynamic_lyt;

    /* bail opposed layout */
    /* Charge framed layout */
    private LinearLayout activity_info_lyt_charged_framed, activity_info_lyt_bail_opposed, activity_info_lyt_application_for_adjournment, activity_info_lyt_judgement_delivered,
            final_arguments_parent_layt, witness_examination_parent_layt;

    private TextView legl_opp_misc_other_static_head_tv, activity_info_tv;

    /**
     * Count fields paired with the radio groups below. A listener rewrites a field only when its
     * Yes button is chosen and the field reads "0".
     */
    private EditText
            brief_facts_ed_txt, grounds_ed_txt, remarks_legal_opp, accused_name, reason_in_finl_args, accused_name_jdgmnt_delv,
            edtxt_no_of_chrgsheet_witnss, name_witness_legalopp, ed_txt_def_witness_name,
            ed_txt_witness_added_by_court_name, ed_txt_witness_givenup, ed_txt_witness_hostile,
            no_off_chrgsheet_witnss, no_off_chrgsheet_witnss_exmind, edtxt_no_of_chrgsheet_witnss_exmined,
            no_of_witnss_not_apprd, edtxt_no_of_witnss_apprd_bt_not_exmined, edtxt_no_of_witnss_hostile,
            edtxt_no_of_witnss_Added_by_court, edtxt_no_of_witnss_givenup,
            edtxt_no_of_defence_witnss, edtxt_no_of_defence_witnss_examined,
            ed_txt_def_witness_examined_name, witness_name_finl_args,
            edtxt_no_of_defence_witness_final_args,

    accused_name_bail_opp, no_of_accused_bail_opp, remarks_bail_opp,
            accused_name_legalop,
            no_of_witnss_exmind_in_fnl_argmts,
            ed_txt_chargesheetwitness_name,
            witness_def_name_finl_args,
            witness_not_appeared_edtxt,
            no_of_accused_in_ch_frmd,
            reason_for_discharged_in_chrgd_frmd,
            witness_name_examined,
            adjrnmnt_next_hring_dte, adjrnmnt_remarks,
            adjrnmnt_req_dte, no_f_accused_judgement_del,
            remarks_judgemtn_delvr, edtxt_no_of_witnss_not_apprd,

    no_of_accused_ch_frmd, no_of_accused,
            remarks_witness_examin,
            no_of_Accused_in_ch_frmed_discharged;

    private AlertDialog alert;
    private AlertDialog noInternetDialog;
    private AlertDialog.Builder builder;
    private List<DistrictHeads> districtHeadsList;
    private List<CaseStage> caseStageslIST;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Both flags are updated only by the Yes/No radio listeners below.
     */
    private boolean status_witnessName;
    private boolean status_witnessName_final_args;
    private boolean status_defenceWitnessName_final_args;
    /**
     * Each flag mirrors the Yes/No choice of one radio group. The flags are written only by the
     * listeners below.
     */
    private boolean status_witnessExaminedName;
    private boolean status_witnessNotExaminedName;
    private boolean status_def_witness;
    private boolean status_def_witness_exmnd;
    private boolean status_by_court;
    private boolean status_given_up;
    private boolean status_hostile;

    private boolean status_bail_opposed_accused;

    private boolean status_judgement_deliver;

    /**
     * Starts as an empty list, not null, so it can be added to before anything else assigns it.
     */
    private List<Person> personList = new ArrayList<>();
    private boolean isReadySaveDUTRBailOpp = false;
    private boolean isReadySaveWitnessExamined = false;

    private Person p = null;
    private ExaminationPojo examinationPojo = null;

    // counter of rows added in the Bail opposed case stage
    private int rowToCheckPersonName = 0;
    /**
     * Row counter for the judgement delivery stage.
     */
    private int rowToCheckPersonNameJd = 0;
    private int rowToCheckWitnessName = 0;
    /**
     * These counters are raised only inside the posted Runnables, so they count rows that were
     * actually attached by the add methods.
     */
    private int rowToCheckWitnessNameFinalArgs = 0;
    private int rowToCheckWitnessDefenceNameFinalArgs = 0;
    /**
     * Incremented each time a posted row is actually added to its layout.
     */
    private int rowToCheckWitnessExaminedName = 0;
    private int rowToCheckWitnessNotAppearedExaminedName = 0;
    private int rowToCheckDefWitness = 0;
    /**
     * This counts defence-examined rows added by the posted task. It rises only when a row is
     * actually attached.
     */
    private int rowToCheckDefWitnessExm = 0;
    private int rowToCheckCourtAdded = 0;
    private int rowToCheckGivenUp = 0;
    private int rowToCheckHostile = 0;

    private int chf_exam = 0;
    private int cross_exam = 0;
    private int re_exam = 0;

    private List<Integer> examType = new ArrayList<>();
    private boolean isReadySave = false;


    private String activityType;


    /**
     * Shows the first name block only while the count typed in edtxt_no_of_chrgsheet_witnss is
     * above zero. An empty field or a value of 0 or less hides it; for example "0" hides it and
     * "3" shows it.
     */
    private TextWatcher textWatcher_name1_lyt_witness_exam = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The isEmpty check must come first; the || stops before Integer.parseInt sees an
            // empty string.
            if (edtxt_no_of_chrgsheet_witnss.getText().toString().isEmpty() ||
                    Integer.parseInt(edtxt_no_of_chrgsheet_witnss.getText().toString()) <= 0) {
                name_lyt1_witness_exam.setVisibility(View.GONE);

            } else {
                name_lyt1_witness_exam.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher textWatcher_name2_lyt_witness_exam = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (ed_txt_chargesheetwitness_name.getText().toString().isEmpty() ||
                    Integer.parseInt(ed_txt_chargesheetwitness_name.getText().toString()) <= 0) {
                name_lyt2_witness_exam.setVisibility(View.GONE);

            } else {
                name_lyt2_witness_exam.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same rule as the first watcher, driven by the examined-witness count: the third name block
     * shows only for a count of 1 or more.
     */
    private TextWatcher textWatcher_name3_lyt_witness_exam = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (edtxt_no_of_chrgsheet_witnss_exmined.getText().toString().isEmpty() ||
                    Integer.parseInt(edtxt_no_of_chrgsheet_witnss_exmined.getText().toString()) <= 0) {
                name_lyt3_witness_exam.setVisibility(View.GONE);

            } else {
                name_lyt3_witness_exam.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * These layouts are declared after the watchers that use them. That is fine because the
     * watchers read them only when text changes. They must be bound to views before any watcher is
     * attached.
     */
    private LinearLayout name_lyt1_witness_exam, name_lyt2_witness_exam, name_lyt3_witness_exam;

    /**
     * Keeps districtHeadIdLegalOpp in step with the district head spinner. The spinner position is
     * used as an index into districtHeadsList, so the adapter must list the heads in the same
     * order as that list.
     */
    private AdapterView.OnItemSelectedListener districtHeadSpinnerListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // With a null or empty list the previous id is kept, which is 0 until a real selection
            // is made.
            if (districtHeadsList != null && districtHeadsList.size() > 0)
                districtHeadIdLegalOpp = districtHeadsList.get(position).getDistHeadId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Both ids stay 0 until the matching spinner reports a selection.
     */
    private int caseStageIdLegalOpp = 0;
    private int districtHeadIdLegalOpp = 0;


    // Fills the edit text of the current activity type (or the pressed speech icon) by voice input
    private View.OnClickListener speech_to_text_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without RECORD_AUDIO the tap only asks for the permission and starts no speech
            // input. The user has to tap again once it is granted.
            if (ContextCompat.checkSelfPermission(mActivity,
                    Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestAudioPermission();
            } else {
                // The form in use is read from SharedPreferences under "activityType". A missing
                // key gives 0 and falls to the default branch, so nothing starts. Each case passes
                // the target field's current text along with the field.
                switch (sharedPreferences.getInt("activityType", 0)) {
                    case 1:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_bail_opp, remarks_bail_opp.getText().toString());
                        break;
                    case 2:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, reason_for_discharged_in_chrgd_frmd, reason_for_discharged_in_chrgd_frmd.getText().toString());
                        break;
                    case 3:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_witness_examin, remarks_witness_examin.getText().toString());
                        break;
                    case 4:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, reason_in_finl_args, reason_in_finl_args.getText().toString());
                        break;
                    case 5:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_judgemtn_delvr, remarks_judgemtn_delvr.getText().toString());
                        break;
                    case 6:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, adjrnmnt_remarks, adjrnmnt_remarks.getText().toString());
                        break;
                    // Activity types 7, 8 and 9 share one layout with three speech icons. The icon
                    // that reports isPressed decides which field gets the input. If none reports
                    // pressed, no input starts.
                    case 7:
                        if (speech_icon_bf_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        } else if (speech_icon_grnds_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        } else if (speech_icon_remks_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        }
                        break;
                    case 8:
                        if (speech_icon_bf_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        } else if (speech_icon_grnds_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        } else if (speech_icon_remks_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        }
                        break;
                    case 9:
                        if (speech_icon_bf_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        } else if (speech_icon_grnds_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        } else if (speech_icon_remks_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Keeps caseStageIdLegalOpp in step with the stage spinner. As with the district heads, the
     * position indexes caseStageslIST directly, so the adapter order must match the list order. A
     * null or empty list keeps the old id.
     */
    private AdapterView.OnItemSelectedListener caseStageSpinnerListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (caseStageslIST != null && caseStageslIST.size() > 0)
                caseStageIdLegalOpp = caseStageslIST.get(position).getCasestageid();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    // Witness and accused entry screen: holds the entry views and their click, text and check listeners.

    private final View.OnClickListener datePickerListenr_adj_date = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Today's date is only the fallback start position. The try block below replaces it
            // when the field already holds a parsable date.
            final Calendar cal = Calendar.getInstance();
            final int initYear = cal.get(Calendar.YEAR);
            final int initMonth = cal.get(Calendar.MONTH);
            final int initDay = cal.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datepick = new DatePickerDialog(getActivity(), StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    String dateString;
                    String monString;
                    // DatePicker months are zero-based, so March arrives as 2 and is stored as 3,
                    // which is then padded to "03".
                    int selmonth = monthOfYear + 1;
                    // Pads the day to two digits so the text fits dd-MM-yyyy. For example, day 5
                    // of month index 2 gives "05-03-" followed by the year.
                    if (dayOfMonth <= 9) {
                        dateString = "0" + String.valueOf(dayOfMonth);
                    } else {
                        dateString = String.valueOf(dayOfMonth);
                    }
                    if (selmonth < 10) {
                        monString = "0" + selmonth;
                    } else {
                        monString = String.valueOf(selmonth);
                    }
                    adjrnmnt_req_dte.setText(dateString + "-" + monString + "-" + String.valueOf(year));
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                        // The selected date is written back in dd-MM-yyyy and read back here, so
                        // the padding above must keep matching this pattern, or parse() throws and
                        // the catch below leaves the next hearing date as it was.
                        long DAY = WitnessEntryFragment.daysBetween(format, adjrnmnt_req_dte.getText().toString(), getCurrentDate());
                        if ((int) DAY <= 30) {
                            adjrnmnt_next_hring_dte.setText(getCurrentDate());
                        } else {
                            adjrnmnt_next_hring_dte.setText(WitnessEntryFragment.getDueDateString(format.parse(adjrnmnt_req_dte.getText().toString())));
                        }
                        adjrnmnt_next_hring_dte.setText(WitnessEntryFragment.getDueDateString(format.parse(adjrnmnt_req_dte.getText().toString())));
                    } catch (ParseException e) {
                    }
                }
            }, initYear, initMonth, initDay);

            // Opens the dialog on the date already in the field. An empty field or text not in
            // dd-MM-yyyy makes parse() throw, and the dialog then keeps today's date set above.
            try {
                String selecteddate = adjrnmnt_req_dte.getText().toString();
                // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls
                // into the next month instead of throwing.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = sdf.parse(selecteddate);
                Calendar calender = Calendar.getInstance();
                calender.setTimeInMillis(date.getTime());
                int yearOfDate = calender.get(Calendar.YEAR);
                int monthOfDate = calender.get(Calendar.MONTH);
                int dayOfDate = calender.get(Calendar.DAY_OF_MONTH);
                // A null listener only moves the picker to the date and adds no change callback.
                // The result still arrives through onDateSet.
                datepick.getDatePicker().init(yearOfDate, monthOfDate, dayOfDate, null);
            } catch (ParseException e) {

            }

            datepick.show();
        }
    };

    /**
     * Picker for the next hearing date. Unlike the adjournment picker, it writes only its own
     * field and derives nothing from it.
     */
    private final View.OnClickListener datePickerListenr_nxthrng_date = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Calendar cal = Calendar.getInstance();
            final int initYear = cal.get(Calendar.YEAR);
            final int initMonth = cal.get(Calendar.MONTH);
            final int initDay = cal.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datepick = new DatePickerDialog(getActivity(), StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    String dateString;
                    String monString;
                    int selmonth = monthOfYear + 1;
                    if (dayOfMonth <= 9) {
                        dateString = "0" + String.valueOf(dayOfMonth);
                    } else {
                        dateString = String.valueOf(dayOfMonth);
                    }
                    if (selmonth < 10) {
                        monString = "0" + selmonth;
                    } else {
                        monString = String.valueOf(selmonth);
                    }
                    adjrnmnt_next_hring_dte.setText(dateString + "-" + monString + "-" + String.valueOf(year));
                }
            }, initYear, initMonth, initDay);

            try {
                // Same preselection rule as the adjournment picker: a field that can't be parsed
                // leaves the dialog on today.
                String selecteddate = adjrnmnt_next_hring_dte.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = sdf.parse(selecteddate);
                Calendar calender = Calendar.getInstance();
                calender.setTimeInMillis(date.getTime());
                int yearOfDate = calender.get(Calendar.YEAR);
                int monthOfDate = calender.get(Calendar.MONTH);
                int dayOfDate = calender.get(Calendar.DAY_OF_MONTH);
                datepick.getDatePicker().init(yearOfDate, monthOfDate, dayOfDate, null);
            } catch (ParseException e) {

            }
            datepick.show();
        }
    };

    // Validates the fields of the selected activity type before saving the entry.
    private View.OnClickListener entry_save_buttn_bailOpposed_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 0 is the default when no activity type was stored, and the check below then skips
            // saving. Only types 1 to 9 have a case, so any other stored value is also ignored.
            int select_activity = sharedPreferences.getInt("activityType", 0);

            if (select_activity > 0) {
                switch (select_activity) {
                    case 1:
                        // There are no braces, so when the accused check fails neither the remarks
                        // check nor the save runs.
                        if (validateBailAccusedEntries(yes_rd_btn_bailOpp, linearLayout_multiple_accused, no_of_accused_bail_opp, accused_name_bail_opp))
                            if (!remarks_bail_opp.getText().toString().isEmpty()) {
                                submitActivityData();
                            } else {
                                remarks_bail_opp.setError("Please Input Remarks");
                            }
                        break;

                    case 2:
                        // The checks are nested, so only the first empty field in this order gets
                        // an error, and the save runs only when all four are filled.
                        if (!no_of_accused_in_ch_frmd.getText().toString().isEmpty()) {
                            if (!no_of_accused_ch_frmd.getText().toString().isEmpty()) {
                                if (!no_of_Accused_in_ch_frmed_discharged.getText().toString().isEmpty()) {
                                    if (!reason_for_discharged_in_chrgd_frmd.getText().toString().isEmpty()) {
                                        submitActivityData();
                                    } else {
                                        reason_for_discharged_in_chrgd_frmd.setError("Please Input Reason");
                                    }
                                } else {
                                    no_of_Accused_in_ch_frmed_discharged.setError("Enter No");
                                }
                            } else {
                                no_of_accused_ch_frmd.setError("Enter No");
                            }
                        } else {
                            no_of_accused_in_ch_frmd.setError("Enter No");
                        }
                        break;

                    case 3:
                        // At least one examination type must be ticked before any witness group is
                        // checked.
                        if (rd_btn_chief_examination.isChecked() || rd_btn_cross_examination.isChecked() || rd_btn_re_examination.isChecked()) {
                            // The validators run in a fixed order and the first one that returns
                            // false stops the chain. No message is shown at this level in that
                            // case.
                            if (validateWitnessEntries(witness_name_yes_rd_btn, chargesheetwitness_name_dynamic_lyt, edtxt_no_of_chrgsheet_witnss, ed_txt_chargesheetwitness_name)) {
                                if (validateWitnessNumber(witness_examind_name_yes_rd_btn, chargesheetwitness_examined_name_dynamic_lyt, edtxt_no_of_chrgsheet_witnss_exmined, witness_name_examined)) {
                                    if (validateWitnessNumber1(rd_btn_yes_witness_apprd_not_exmined, chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, edtxt_no_of_witnss_apprd_bt_not_exmined, witness_not_appeared_edtxt)) {
                                        if (validateChargesheetWitnessEntries(rd_btn_yes_defence_wtiness, defence_witness_name_dynamic_lyt, edtxt_no_of_defence_witnss, ed_txt_def_witness_name)) {
                                            if (validateWitnessNumber2(rd_btn_yes_defence_wtiness_examined, defence_witness_examined_name_dynamic_lyt, edtxt_no_of_defence_witnss_examined, ed_txt_def_witness_examined_name)) {
                                                if (validateCourtAddedWitnessEntries(rd_btn_yes_witness_added_by_court, add_witness_added_by_court_name_dynamic_lyt, edtxt_no_of_witnss_Added_by_court, ed_txt_witness_added_by_court_name)) {
                                                    if (validateWitnessNumber3(rd_btn_yes_witness_givenup, add_witness_givenup_name_dynamic_lyt, edtxt_no_of_witnss_givenup, ed_txt_witness_givenup)) {
                                                        if (validateWitnessNumber4(rd_btn_yes_witness_hostile, add_witness_hostile_name_dynamic_lyt, edtxt_no_of_witnss_hostile, ed_txt_witness_hostile)) {
                                                            // Only emptiness is checked here, so "0" is accepted
                                                            // as a count.
                                                            if (!edtxt_no_of_witnss_not_apprd.getText().toString().isEmpty()) {
                                                                if (!remarks_witness_examin.getText().toString().isEmpty()) {
                                                                    submitActivityData();
                                                                } else {
                                                                    remarks_witness_examin.setError("Please Input Remarks");
                                                                    // setFocusable(true) only lets the field take focus.
                                                                    // It does not move focus to it.
                                                                    remarks_witness_examin.setFocusable(true);
                                                                }
                                                            } else {
                                                                edtxt_no_of_witnss_not_apprd.setError("Please Input Number");
                                                                edtxt_no_of_witnss_not_apprd.setFocusable(true);
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            Toast.makeText(getContext(),"Select Examination Type to proceed",Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 4:
                        // Final arguments reuses the general and examined-witness validators with
                        // its own views.
                        if (validateWitnessEntries(rd_btn_yes_witn_name_finl_args, final_args_witness_examined_dynamic_lyt, no_of_witnss_exmind_in_fnl_argmts, witness_name_finl_args)) {
                            if (validateWitnessNumber(rd_btn_yes_def_witn_name_finl_args, final_args_witness_exmnd_def_name_dynamic_lyt, edtxt_no_of_defence_witness_final_args, witness_def_name_finl_args)) {
                                if (!reason_in_finl_args.getText().toString().isEmpty()) {
                                    submitActivityData();
                                } else {
                                    reason_in_finl_args.setError("Please Input Reason");
                                    reason_in_finl_args.setFocusable(true);
                                }
                            }
                        }
                        break;
                    case 5:
                        if (validateWitnessEntries(rd_btn_yes_accused_name_jdgmnt_delvr, judgement_delvr_dynamic_lyt, no_f_accused_judgement_del, accused_name_jdgmnt_delv)) {
                            if (!remarks_judgemtn_delvr.getText().toString().isEmpty()) {
                                submitActivityData();
                            } else {
                                remarks_judgemtn_delvr.setError("Please Input Remarks");
                                remarks_judgemtn_delvr.setFocusable(true);
                            }
                        }
                        break;
                    // Types 6 to 9 are saved without any field checks.
                    case 6:
                        submitActivityData();
                        break;
                    case 7:
                        submitActivityData();
                        break;
                    case 8:
                        submitActivityData();
                        break;
                    case 9:
                        submitActivityData();
                        break;
                }
            }
        }
    };

    private View.OnClickListener add_accused_jdgemnt_dlvr_lstnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addJudgementAccusedRow();
        }
    };

    private View.OnClickListener add_witness_name_dynamically_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addChargesheetWitnessRow();
        }
    };

    private View.OnClickListener add_witness_examined_name_dynamically_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addWitnessExaminedRow();
        }
    };

    private View.OnClickListener add_witness_apprd_but_not_examined_name_dynamically_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addWitnessNotExaminedRow();
        }
    };

    private View.OnClickListener add_witness_defence_dynamically_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addDefenceWitnessRow();
        }
    };

    private View.OnClickListener add_witness_defence_examined_dynamically_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addDefenceWitnessExaminedRow();
        }
    };

    private View.OnClickListener add_witness_added_by_Court_dynamically_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addCourtAddedWitnessRow();
        }
    };

    private View.OnClickListener add_witness_given_up_dynamically_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addGivenUpWitnessRow();
        }
    };

    private View.OnClickListener add_witness_hostile_dynamically_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addHostileWitnessRow();
        }
    };

    private View.OnClickListener add_multipleFinalArgs_witnessNameListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addFinalArgsWitnessRow();
        }
    };

    private View.OnClickListener add_multipleFinalArgs_defence_witnessNameListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addDefenceFinalArgsWitnessRow();
        }
    };

    private View.OnClickListener add_multiple_accused_bail_opp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addBailOppAccusedRow();
        }
    };

    private TextWatcher textwatcher_listner_no_of_acc_bo = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Enabled is reset first so each edit starts from a known state. A later branch may
            // then disable it.
            add_accused.setEnabled(true);
            if (no_of_accused_bail_opp != null && !no_of_accused_bail_opp.getText().toString().equals("")) {
                if (no_of_accused_bail_opp != null) {
                    // Integer.parseInt throws NumberFormatException for text that isn't a whole
                    // number or lies beyond the int range, and nothing here catches it.
                    if (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) == 1) {
                        // With one accused, the single name field is enough, so the add button is
                        // disabled and hidden.
                        add_accused.setEnabled(false);
                        add_accused.setVisibility(View.GONE);
                    } else if (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) > 1) {
                        add_accused.setVisibility(View.VISIBLE);
                        // If no extra rows exist yet, the button keeps the enabled state set at
                        // the top.
                        if (accused_name_expand_layout_in_bail_opposed != null && accused_name_expand_layout_in_bail_opposed.getChildCount() > 0) {
                            // The button is disabled once the rows match the count. For example, a
                            // count of 3 with 3 rows disables it, while 3 with 2 rows keeps it
                            // enabled.
                            if (no_of_accused_bail_opp != null && Integer.parseInt(no_of_accused_bail_opp.getText().toString()) == accused_name_expand_layout_in_bail_opposed.getChildCount()) {
                                add_accused.setEnabled(false);
                            } else {
                                add_accused.setEnabled(true);
                            }
                        }
                    } else {
                        // A count of 0 or a negative count hides the button.
                        add_accused.setVisibility(View.GONE);
                    }
                }

            } else {
                add_accused.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private View.OnClickListener back_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saves before navigating so the entries are kept when the screen is replaced.
            saveActivityData();
            // addFragmentDynamicallyInterface must be set before this click. Otherwise this call
            // fails with a NullPointerException.
            addFragmentDynamicallyInterface.onAddFragment("Verify Case-Info", null);
        }
    };


    private RadioGroup.OnCheckedChangeListener radio_group_accused_name_status_bailopposed_listner = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton buttonYes = (RadioButton) group.findViewById(ViewIds.yes_rd_btn);
            RadioButton buttonNo = (RadioButton) group.findViewById(ViewIds.no_rd_btn);
            boolean checkYes = buttonYes.isChecked();
            boolean checkNo = buttonNo.isChecked();

            if (checkYes) {
                // This flag records the Yes/No choice for the bail-opposed accused names.
                status_bail_opposed_accused = true;
                yes_rd_btn_bailOpp.setChecked(true);
                no_rd_btn_bailOpp.setChecked(false);
                // Choosing Yes turns an exact "0" into "1", so the name section never opens with a
                // zero count. Empty text or "00" is left as it is.
                if (no_of_accused_bail_opp.getText().toString().equals("0")) {
                    no_of_accused_bail_opp.setText("1");
                }
                accused_name_lyt.setVisibility(View.VISIBLE);
            } else if (checkNo) {
                // Choosing No only hides the names. Rows and counts already entered stay in their
                // fields.
                status_bail_opposed_accused = false;
                accused_name_lyt.setVisibility(View.GONE);
                yes_rd_btn_bailOpp.setChecked(false);
                no_rd_btn_bailOpp.setChecked(true);
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener radio_group_no_of_chrgesheet_witness_name = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton buttonYes = (RadioButton) group.findViewById(ViewIds.witness_name_yes_rd_btn);
            RadioButton buttonNo = (RadioButton) group.findViewById(ViewIds.witness_name_no_rd_btn);
            boolean checkYes = buttonYes.isChecked();
            boolean checkNo = buttonNo.isChecked();

            if (checkYes) {
                status_witnessName = true;
                buttonYes.setChecked(true);
                buttonNo.setChecked(false);
                // Only the exact text "0" is raised to "1" when names are requested.
                if (edtxt_no_of_chrgsheet_witnss.getText().toString().equals("0")) {
                    edtxt_no_of_chrgsheet_witnss.setText("1");
                }
                chargesheetwitness_name_parent_lyt.setVisibility(View.VISIBLE);
            } else if (checkNo) {
                status_witnessName = false;
                // Hiding the parent layout keeps any witness rows already added.
                chargesheetwitness_name_parent_lyt.setVisibility(View.GONE);
                buttonYes.setChecked(false);
                buttonNo.setChecked(true);
            }
        }
    };

    /*
     * Duty-record entry screen for witness counts. Each Yes/No radio group shows or hides a layout of
     * name fields, records the choice in a status flag and raises a zero count to one.
     */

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
     * Builds the adjournment record from the duty entry and adjournment details, then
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
            // toJson runs on the object before toString() and its result is unused, so the
            // encrypted text is the object itself. If encryption throws, the exception is
            // swallowed and encryptedData stays null.
            CryptoUtil.toJson(jsonObject);
            encryptedData = CryptoUtil.encrypt(jsonObject.toString(), AController.getInstance().getEkAPI());

        } catch (Exception e) {
        }

        // Copied into a final local so the anonymous request subclass below can read it in
        // getBody().
        final String finalRequestOb = encryptedData;

        // One Volley queue is shared across saves and stopped when the fragment is destroyed.
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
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
                    decryptedString = CryptoUtil.decrypt(responseString, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                showResultDialog(decryptedString);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (alert != null) {
                    alert.dismiss();
                }
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                // Only errors that carry an HTTP response go to AuthSessionHandler. Timeouts and
                // connection failures have no networkResponse and only close the dialog.
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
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
                    // by the token stored encrypted in preferences under the key getAT(), decrypted
                    // with getEk(). If that throws, this header is left out and only Content-Type is sent.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return params;
            }
        };
        queue.add(dutyRecordReq);
    }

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

        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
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
                if (alert != null) {
                    alert.dismiss();
                }
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                // Volley leaves networkResponse null for timeouts and lost connections, so those
                // errors are not passed on. Only replies that reached the server go to
                // AuthSessionHandler.
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getContext());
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

                    // The header value is getHdrType() followed by the session id decrypted with
                    // getEk(), while the body uses getEkAPI(). If any step throws, the map holds
                    // only Content-Type.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sessionId, AController.getInstance().getEk()));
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
    private JSONArray buildBailOpposedAccusedArray() throws JSONException {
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
                    EditText nameField = (EditText) view.findViewById(ViewIds.accused_name_bail_opp);
                    // Keeps the row focusable so the error set below can be reached by the user.
                    nameField.setCursorVisible(true);
                    nameField.setFocusable(true);
                    // A blank row gets an error mark and is left out of the list, so the list can
                    // hold fewer names than the count.
                    if (nameField.getText() == null || nameField.getText().toString().isEmpty()) {
                        nameField.setError("Please Enter Accused Name");

                    } else {
                        String enteredName = nameField.getText().toString();
                        Person person = new Person();
                        person.setAccusedName(enteredName);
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
            // toJson runs on jsonObject before it is serialised for encryption (result unused).
            // saveBailOpposed skips this step.
            CryptoUtil.toJson(jsonObject);
            requestBody = CryptoUtil.encrypt(jsonObject.toString(), AController.getInstance().getEkAPI());

        } catch (Exception e) {

        }

        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        final String json = jsonObject.toString();
        final String finalRequestOb = requestBody;
        StringRequest jsonobj = new StringRequest(Request.Method.POST, ApiEndpoints.SAVE_CHARGED_FRAMED_DUTR,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (alert != null)
                            alert.dismiss();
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
                if (alert != null) {
                    alert.dismiss();
                }
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // As above, only errors carrying a server reply reach AuthSessionHandler.
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getContext());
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

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sessionId, AController.getInstance().getEk()));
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
    private JSONArray buildNotExaminedWitnessArray() throws JSONException {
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
                        EditText nameField = (EditText) view.findViewById(ViewIds.witness_name);
                        if (nameField.getText() == null || nameField.getText().toString().isEmpty()) {
                            nameField.setError("Input Name");

                        } else {
                            String enteredName = nameField.getText().toString();
                            appearedNotExamNameList.add(enteredName);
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
    private JSONArray buildExaminedWitnessArray() throws JSONException {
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
                        EditText nameField = (EditText) view.findViewById(ViewIds.witness_name);
                        if (nameField.getText() == null || nameField.getText().toString().isEmpty()) {
                            nameField.setError("Input Witness Examined Name");

                        } else {
                            String enteredName = nameField.getText().toString();
                            addPersonList.add(enteredName);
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
    private JSONArray buildChargesheetWitnessArray() throws JSONException {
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
                        EditText nameField = (EditText) view.findViewById(ViewIds.witness_name);
                        if (nameField.getText() == null || nameField.getText().toString().isEmpty()) {
                            nameField.setError("Input Name");

                        } else {
                            String enteredName = nameField.getText().toString();
                            personList.add(enteredName);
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

    /*
     * Fragment for the DUTR witness entry form. It reads the case context from shared preferences and
     * the activity details from its form views, then hands both to the save call for the selected
     * activity type.
     */
    /**
     * Builds the common case pojo, then the pojo for the value stored under "activityType", and
     * calls the matching save method. With activityType 0, missing or negative, only the common
     * pojo is built and nothing is saved. A type above 9 matches no case, so nothing is saved
     * either. Integer.parseInt on a count field throws NumberFormatException when the field is
     * empty or not a whole number. That exception is not caught here, because each try block
     * catches only JSONException.
     */
    private void submitActivityData() {
        CommanPerformancePojo commanActivityPojo = new CommanPerformancePojo();
        // Every string key is read with a null default, so a missing key reaches the pojo as null
        // unless a branch below skips it.
        commanActivityPojo.setEprocId(sharedPreferences.getString("eprocid", null));
        commanActivityPojo.setPsType(sharedPreferences.getString("psType", null));
        // reg_no and caseType are set only when present, so when the key is missing the pojo keeps
        // its own default instead of getting an explicit null.
        if (sharedPreferences.getString("reg_no", null) != null) {
            commanActivityPojo.setCnr_csnum(sharedPreferences.getString("reg_no", null));
        }
        if (sharedPreferences.getString("caseType", null) != null) {
            commanActivityPojo.setCnr_csname(sharedPreferences.getString("caseType", null));
        }
        // The longer key takes precedence. The fallback key is used whenever the first one is
        // missing, and it may itself be null.
        if (sharedPreferences.getString("court_policestationname", null) != null) {
            commanActivityPojo.setCourt_ps(sharedPreferences.getString("court_policestationname", null));
        } else {
            commanActivityPojo.setCourt_ps(sharedPreferences.getString("court_ps", null));
        }
        // The FIR number follows the same order: court_fir_no first, then court_fir.
        if (sharedPreferences.getString("court_fir_no", null) != null) {
            commanActivityPojo.setCourt_fir(sharedPreferences.getString("court_fir_no", null));
        } else {
            commanActivityPojo.setCourt_fir(sharedPreferences.getString("court_fir", null));
        }
        commanActivityPojo.setCourtCode(sharedPreferences.getInt("courtCode", 0));
        // The police station code depends on psType, compared without regard to case. "mps" takes
        // assigned_ps_code. "ops" takes districtCode and other_ps_code. A code of 0 or less is
        // never set. Any other psType, or none, leaves both codes unset.
        if (sharedPreferences != null && null != sharedPreferences.getString("psType", null) && sharedPreferences.getString("psType", null).equalsIgnoreCase("mps")) {
            if (sharedPreferences.getInt("assigned_ps_code", 0) > 0) {
                commanActivityPojo.setPsCode(sharedPreferences.getInt("assigned_ps_code", 0));
            }
        } else if (sharedPreferences != null && null != sharedPreferences.getString("psType", null) && sharedPreferences.getString("psType", null).equalsIgnoreCase("ops")) {
            if (sharedPreferences.getInt("districtCode", 0) > 0) {
                commanActivityPojo.setDistCode(sharedPreferences.getInt("districtCode", 0));
            }
            if (sharedPreferences.getInt("other_ps_code", 0) > 0) {
                commanActivityPojo.setPsCode(sharedPreferences.getInt("other_ps_code", 0));
            }
        }
        // Reference number precedence: a non-empty other_num wins, then reg_cnr, then new_cnr.
        // Only other_num is checked for emptiness; the CNR keys are checked only for null, so an
        // empty string there still selects that branch.
        if (sharedPreferences.getString("other_num", null) != null && !sharedPreferences.getString("other_num", null).isEmpty()) {
            commanActivityPojo.setOther(sharedPreferences.getString("other_num", null));
            // The displayed reference label is mapped to a short code, for example "GR No" becomes
            // "gr". A label outside the four listed leaves refNo unset, even though other_num is
            // sent.
            if (sharedPreferences.getString("ref_num", null) != null) {
                if (sharedPreferences.getString("ref_num", null).equalsIgnoreCase("CC No")) {
                    commanActivityPojo.setRefNo("cc");
                } else if (sharedPreferences.getString("ref_num", null).equalsIgnoreCase("GR No")) {
                    commanActivityPojo.setRefNo("gr");
                } else if (sharedPreferences.getString("ref_num", null).equalsIgnoreCase("STR No")) {
                    commanActivityPojo.setRefNo("str");
                } else if (sharedPreferences.getString("ref_num", null).equalsIgnoreCase("Other")) {
                    commanActivityPojo.setRefNo("ot");
                }
            }
        } else if (sharedPreferences.getString("reg_cnr", null) != null) {
            commanActivityPojo.setCnrNum(sharedPreferences.getString("reg_cnr", null));
            commanActivityPojo.setRefNo("cnr");
        } else if (sharedPreferences.getString("new_cnr", null) != null) {
            commanActivityPojo.setRefNo("cnr");
            commanActivityPojo.setCnrNum(sharedPreferences.getString("new_cnr", null));
        }
        commanActivityPojo.setCaseType(sharedPreferences.getString("case_type", null));
        commanActivityPojo.setCaseTypeId(sharedPreferences.getInt("case_type_id", 0));
        commanActivityPojo.setUserId(sharedPreferences.getString("userId", null));
        commanActivityPojo.setActSection(sharedPreferences.getString("act_sec", null));
        commanActivityPojo.setStage(sharedPreferences.getString("chargeSheetStage", null));
        commanActivityPojo.setActivityType(sharedPreferences.getInt("activityType", 0)); //Activity Type
        commanActivityPojo.setSubActivityType(sharedPreferences.getInt("sub_act_code", 0));
        // The blank check trims the text, but the parse does not. The stored value must hold
        // digits only: " 12" passes the check and then throws. A missing or blank year is sent as
        // 0.
        if (sharedPreferences.getString("fir_year", null) != null && !sharedPreferences.getString("fir_year", null).trim().equalsIgnoreCase("")) {
            commanActivityPojo.setFirYear(Integer.parseInt(sharedPreferences.getString("fir_year", null))); // FIR YEAR
        } else {
            commanActivityPojo.setFirYear(0);
        }
        // firyear1 carries the same year as raw text and is left unset when the year is blank.
        if (sharedPreferences.getString("fir_year", null) != null && !sharedPreferences.getString("fir_year", null).trim().equals("")) {
            commanActivityPojo.setFiryear1((sharedPreferences.getString("fir_year", null))); // FIR YEAR1
        }
        commanActivityPojo.setActivityDate((sharedPreferences.getString("actDate", null))); // Activity date
        // The FIR number is set only when non-blank. Otherwise the pojo keeps its default, unlike
        // the year, which is set to 0. The same digits-only rule as the year applies.
        if (sharedPreferences.getString("fir_no", null) != null && !sharedPreferences.getString("fir_no", null).trim().equals("")) {
            commanActivityPojo.setFirNo(Integer.parseInt(sharedPreferences.getString("fir_no", null))); // FIR NO
        }
        commanActivityPojo.setOfficeId(sharedPreferences.getInt("office_id", 0));

        commanActivityPojo.setClientIp(sharedPreferences.getString("client_ip", null));//IP
        // The switch reads activityType from preferences again rather than reusing the value
        // checked on the line above.
        if (sharedPreferences.getInt("activityType", 0) > 0) {
            switch (sharedPreferences.getInt("activityType", 0)) {
                case 1://Bail Opposed
                    BailOpposedPojo bailOpposedPojo = new BailOpposedPojo();
                    bailOpposedPojo.setRemarks(remarks_bail_opp.getText().toString());
                    // The accused count must be a whole number, as described at the method
                    // comment.
                    bailOpposedPojo.setNumberofAccused(Integer.parseInt(no_of_accused_bail_opp.getText().toString()));
                    if (yes_rd_btn_bailOpp.isChecked()) {
                        bailOpposedPojo.setAccusedNameStatus("Y");
                    } else {
                        bailOpposedPojo.setAccusedNameStatus("N");
                    }
                    // Reads rows 0 to rowToCheckPersonName - 1 of the accused layout. A missing
                    // child view is skipped. A blank name shows an error on its field and is left
                    // out of the list. The flag ends up holding the result of the last row read.
                    // Example: with 3 rows and the middle one blank, the list holds 2 names, the
                    // middle field shows the error, and the flag is true. The save below runs in
                    // every case.
                    List<Person> personArrayList = new ArrayList<>();
                    // When the layout is null, the person list is never set on the pojo.
                    if (linearLayout_multiple_accused != null) {
                        for (int i = 0; i < rowToCheckPersonName; i++) {
                            View object = linearLayout_multiple_accused.getChildAt(i);
                            if (object != null) {
                                EditText accused_name = (EditText) object.findViewById(ViewIds.accused_name_bail_opp);
                                if (accused_name.getText() != null && !accused_name.getText().toString().isEmpty()) {
                                    String enteredName = accused_name.getText().toString();
                                    Person person = new Person();
                                    person.setAccusedName(enteredName);
                                    personArrayList.add(person);
                                    isReadySaveDUTRBailOpp = true;
                                } else {
                                    isReadySaveDUTRBailOpp = false;
                                    accused_name.setError("Please Enter Accused Name");
                                }
                            }
                        }
                        bailOpposedPojo.setPersonList(personArrayList);
                    }
                    try {
                        saveBailOpposed(commanActivityPojo, bailOpposedPojo);
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;
                case 2:
                    // Charge framed sends only the common case pojo; no form fields are read for
                    // it.
                    try {
                        saveChargeFramed(commanActivityPojo);
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;
                case 3://WitnessExamination
                    ExaminationPojo examinationPojo = new ExaminationPojo();
                    // Every count field in this case goes through Integer.parseInt, so each one
                    // must hold a whole number before submit.
                    examinationPojo.setNoOfChargesheetWitness(Integer.parseInt(edtxt_no_of_chrgsheet_witnss.getText().toString()));
                    examinationPojo.setNoOfWitnessNotAppeared(Integer.parseInt(edtxt_no_of_witnss_not_apprd.getText().toString()));
                    // These are check boxes, not radio buttons, so any mix of types can be
                    // selected. The codes are 1 for chief, 2 for cross and 3 for re-examination.
                    if (rd_btn_chief_examination.isChecked()) {
                        examType.add(1);
                    }
                    if (rd_btn_cross_examination.isChecked()) {
                        examType.add(2);
                    }
                    if (rd_btn_re_examination.isChecked()) {
                        examType.add(3);
                    }
                    for (int j = 0; j < examType.size(); j++) {
                        examinationPojo.setExaminationTypeList(examType);
                    }
                    // Remarks are sent only when non-empty and left unset otherwise.
                    if (remarks_witness_examin != null && remarks_witness_examin.getText().length() > 0) {
                        examinationPojo.setRemarks(remarks_witness_examin.getText().toString());
                    }
                    // Each witness group follows the same pattern. "Y" collects names from that
                    // group's dynamic layout, up to its own row counter. "N" sets only the status
                    // and leaves the name list unset. Blank rows get an error and are skipped, the
                    // same way as the accused rows above.
                    if (witness_name_yes_rd_btn.isChecked()) {
                        examinationPojo.setNameStatus("Y");
                        List<String> personList1 = new ArrayList<>();
                        if (chargesheetwitness_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckWitnessName; i++) {
                                View object1 = chargesheetwitness_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    // All dynamic rows use the same view id for the name field.
                                    // The lookup is scoped to the row view, so it finds that row's
                                    // own field and not one from another group.
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        personList1.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }
                                }
                            }
                        }
                        // The list is set even when it is empty, for example when the counter is 0
                        // or every row is blank.
                        examinationPojo.setPersonList(personList1);
                    } else {
                        examinationPojo.setNameStatus("N");
                    }
                    // The examined count is read only after the name list above, so an empty or
                    // invalid count here throws after the names have already been gathered.
                    examinationPojo.setNoOfChargesheetWitnessExamined(Integer.parseInt(edtxt_no_of_chrgsheet_witnss_exmined.getText().toString()));
                    if (witness_examind_name_yes_rd_btn.isChecked()) {
                        examinationPojo.setNameStatusAdd("Y");
                        List<String> personList5 = new ArrayList<>();
                        if (chargesheetwitness_examined_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckWitnessExaminedName; i++) {
                                View object1 = chargesheetwitness_examined_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        personList5.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }
                                }
                            }
                        }

                        examinationPojo.setAddPersonList(personList5);
                    } else {
                        examinationPojo.setNameStatusAdd("N");
                    }
                    // Witnesses who appeared but were not examined use their own layout and
                    // counter, rowToCheckWitnessNotAppearedExaminedName.
                    examinationPojo.setNoOfChargesheetWitnessAppearedButNotExamined(Integer.parseInt(edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString()));

                    if (rd_btn_yes_witness_apprd_not_exmined.isChecked()) {
                        examinationPojo.setAppearedNotExamNameStatus("Y");
                        List<String> personList6 = new ArrayList<>();
                        if (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt != null) {

                            for (int i = 0; i < rowToCheckWitnessNotAppearedExaminedName; i++) {
                                View object1 = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        personList6.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Appeared Name");
                                    }
                                }
                            }
                        }
                        examinationPojo.setAddPersonListNotEx(personList6);
                    } else {
                        examinationPojo.setAppearedNotExamNameStatus("N");
                    }
                    // Defence witnesses: the count goes to setDefenceWit and the names to
                    // setPersonLists.
                    examinationPojo.setDefenceWit(Integer.parseInt(edtxt_no_of_defence_witnss.getText().toString()));
                    if (rd_btn_yes_defence_wtiness.isChecked()) {
                        examinationPojo.setNameStatusNew("Y");
                        List<String> personList3 = new ArrayList<>();
                        if (defence_witness_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckDefWitness; i++) {
                                View object1 = defence_witness_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        personList3.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }
                                }
                            }
                        }
                        examinationPojo.setPersonLists(personList3);
                    } else {
                        examinationPojo.setNameStatusNew("N");
                    }
                    // Defence witnesses examined: the count goes to setDefenceWitExam and the
                    // names to setPersonListEx.
                    examinationPojo.setDefenceWitExam(Integer.parseInt(edtxt_no_of_defence_witnss_examined.getText().toString()));
                    if (rd_btn_yes_defence_wtiness_examined.isChecked()) {
                        examinationPojo.setExaminedNameStatus("Y");
                        List<String> personList4 = new ArrayList<>();
                        if (defence_witness_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckDefWitnessExm; i++) {
                                View object1 = defence_witness_examined_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        personList4.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }
                                }
                            }
                        }

                        examinationPojo.setPersonListEx(personList4);
                    } else {
                        examinationPojo.setExaminedNameStatus("N");
                    }

                    examinationPojo.setHostileWitness(Integer.parseInt(edtxt_no_of_witnss_hostile.getText().toString()));

                    // Hostile, court-added and given-up witnesses repeat the same count-then-names
                    // pattern, each with its own layout and counter: rowToCheckHostile,
                    // rowToCheckCourtAdded and rowToCheckGivenUp.
                    if (rd_btn_yes_witness_hostile.isChecked()) {
                        examinationPojo.setHostileNameStatus("Y");
                        List<String> hostileNameList = new ArrayList<>();
                        if (add_witness_hostile_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckHostile; i++) {
                                View object1 = add_witness_hostile_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        hostileNameList.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }

                                }

                            }
                        }
                        examinationPojo.setHostilePersonList(hostileNameList);
                    } else {
                        examinationPojo.setHostileNameStatus("N");
                    }
                    examinationPojo.setWitnessAddedByCourt(Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString()));

                    if (rd_btn_yes_witness_added_by_court.isChecked()) {
                        examinationPojo.setWitnessAddedByCourtNameStatus("Y");
                        List<String> courtAddedNameList = new ArrayList<>();
                        if (add_witness_added_by_court_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckCourtAdded; i++) {
                                View object1 = add_witness_added_by_court_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        courtAddedNameList.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }

                                }

                            }
                        }
                        examinationPojo.setByCourtPersonList(courtAddedNameList);
                    } else {
                        examinationPojo.setWitnessAddedByCourtNameStatus("N");
                    }
                    examinationPojo.setWitnessGivenUp(Integer.parseInt(edtxt_no_of_witnss_givenup.getText().toString()));

                    if (rd_btn_yes_witness_givenup.isChecked()) {
                        examinationPojo.setGivenUpNameStatus("Y");
                        List<String> givenUpNameList = new ArrayList<>();
                        if (add_witness_givenup_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckGivenUp; i++) {
                                View object1 = add_witness_givenup_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        givenUpNameList.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }
                                }

                            }
                        }
                        examinationPojo.setGivenUpPersonList(givenUpNameList);
                    } else {
                        examinationPojo.setGivenUpNameStatus("N");
                    }
                    try {
                        // The same ExaminationPojo carries all eight witness groups in a single
                        // save call.
                        saveWitnessExamination(commanActivityPojo, examinationPojo);
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;
                case 4: //Final Argument
                    FinalArgumentsPojo finalArgumentsPojo = new FinalArgumentsPojo();
                    // The number of witnesses examined in final arguments must be a whole number.
                    finalArgumentsPojo.setNoOfWitnessExamined(Integer.parseInt(no_of_witnss_exmind_in_fnl_argmts.getText().toString()));

                    // The reason field is sent as remarks, only when non-empty.
                    if (reason_in_finl_args != null && reason_in_finl_args.getText().length() > 0) {
                        finalArgumentsPojo.setRemarks(reason_in_finl_args.getText().toString());
                    }
                    // The prosecution witness names for final arguments use
                    // final_args_witness_examined_dynamic_lyt and rowToCheckWitnessNameFinalArgs.
                    if (rd_btn_yes_witn_name_finl_args.isChecked()) {
                        finalArgumentsPojo.setWitnessExaminedNameStatus("Y");
                        List<String> personList = new ArrayList<>();
                        if (final_args_witness_examined_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckWitnessNameFinalArgs; i++) {
                                View object1 = final_args_witness_examined_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        personList.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Witness Name");
                                    }
                                }
                            }
                        }
                        finalArgumentsPojo.setWitnessExaminedNameList(personList);
                    } else {
                        finalArgumentsPojo.setWitnessExaminedNameStatus("N");
                    }
                    // The defence witness count must also be a whole number. It is parsed after
                    // the first name list has been built.
                    finalArgumentsPojo.setNoOfWitnessDefense(Integer.parseInt(edtxt_no_of_defence_witness_final_args.getText().toString()));
                    // The defence witness names use their own layout and counter,
                    // rowToCheckWitnessDefenceNameFinalArgs.
                    if (rd_btn_yes_def_witn_name_finl_args.isChecked()) {
                        finalArgumentsPojo.setWitnessDefenceNameStatus("Y");
                        List<String> personList1 = new ArrayList<>();
                        if (final_args_witness_exmnd_def_name_dynamic_lyt != null) {

                            for (int i = 0; i < rowToCheckWitnessDefenceNameFinalArgs; i++) {
                                View object1 = final_args_witness_exmnd_def_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String enteredName = witness_name.getText().toString();
                                        personList1.add(enteredName);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Defence Witness Examined Name");
                                    }
                                }
                            }
                        }
                        finalArgumentsPojo.setWitnessExaminedDefenceList(personList1);
                    } else {
                        finalArgumentsPojo.setWitnessDefenceNameStatus("N");
                    }
                    try {
                        saveFinalArguments(commanActivityPojo, finalArgumentsPojo);
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;
                case 5: //Judgement Delivery
                    // Judgement delivery reuses BailOpposedPojo. The name status comes from the
                    // status_judgement_deliver field rather than from a radio button read here.
                    BailOpposedPojo bailOpposedPojo1 = new BailOpposedPojo();
                    bailOpposedPojo1.setRemarks(remarks_judgemtn_delvr.getText().toString());
                    bailOpposedPojo1.setNumberofAccused(Integer.parseInt(no_f_accused_judgement_del.getText().toString()));
                    if (status_judgement_deliver) {
                        bailOpposedPojo1.setAccusedNameStatus("Y");
                    } else {
                        bailOpposedPojo1.setAccusedNameStatus("N");
                    }
                    // The person list is set whatever the name status is. Its rows come from
                    // judgement_delvr_dynamic_lyt up to rowToCheckPersonNameJd.
                    bailOpposedPojo1.setPersonList(getAccusedPersons(rowToCheckPersonNameJd, judgement_delvr_dynamic_lyt));
                    try {
                        saveJudgementDelivery(commanActivityPojo, bailOpposedPojo1);
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;
                case 6:  //Adjournment
                    AdjournmentDetails adjournmentDetails = new AdjournmentDetails();
                    // The adjournment dates and reason are sent as the raw field text. Nothing
                    // here parses or checks them, so empty fields are sent as empty strings.
                    adjournmentDetails.setAdjournmentReqDate(adjrnmnt_req_dte.getText().toString());
                    adjournmentDetails.setNextHearingDate(adjrnmnt_next_hring_dte.getText().toString());
                    adjournmentDetails.setReason(adjrnmnt_remarks.getText().toString());
                    try {
                        saveAdjournment(commanActivityPojo, adjournmentDetails);
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;
                case 7://LegalOpinion
                    // Legal opinion. Text fields are set only when non-empty, and the two ids only
                    // when greater than 0, so blank or zero values keep the pojo defaults.
                    LegalOpinionPojo legalPojo = new LegalOpinionPojo();
                    if(accused_name_legalop.getText().toString().length()>0){
                        legalPojo.setAccussedName(accused_name_legalop.getText().toString());
                    }
                    if(name_witness_legalopp.getText().toString().length()>0){
                        legalPojo.setWitnessName(name_witness_legalopp.getText().toString());
                    }
                    if(brief_facts_ed_txt.getText().toString().length()>0){
                        legalPojo.setBrieffacts(brief_facts_ed_txt.getText().toString());
                    }
                    if(grounds_ed_txt.getText().toString().length()>0){
                        legalPojo.setGrounds(grounds_ed_txt.getText().toString());
                    }
                    if(remarks_legal_opp.getText().toString().length()>0){
                        legalPojo.setRemarks(remarks_legal_opp.getText().toString());
                    }
                    if (districtHeadIdLegalOpp > 0) {
                        legalPojo.setDistHeadId(districtHeadIdLegalOpp);
                    }
                    if (caseStageIdLegalOpp > 0) {
                        legalPojo.setCasestageid(caseStageIdLegalOpp);
                    }
                    try {
                        // The activity type is passed along so that one save method can serve
                        // types 7, 8 and 9.
                        saveLegalOpinionActivity(commanActivityPojo, legalPojo, sharedPreferences.getInt("activityType", 0));
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;
                case 8:
                    // Type 8 builds the same LegalOpinionPojo from the same fields as type 7. Only
                    // the activity type passed to the save call differs.
                    LegalOpinionPojo legalPojoBailSession = new LegalOpinionPojo();
                    if(accused_name_legalop.getText().toString().length()>0){
                        legalPojoBailSession.setAccussedName(accused_name_legalop.getText().toString());
                    }
                    if(name_witness_legalopp.getText().toString().length()>0){
                        legalPojoBailSession.setWitnessName(name_witness_legalopp.getText().toString());
                    }
                    if(brief_facts_ed_txt.getText().toString().length()>0){
                        legalPojoBailSession.setBrieffacts(brief_facts_ed_txt.getText().toString());
                    }
                    if(grounds_ed_txt.getText().toString().length()>0){
                        legalPojoBailSession.setGrounds(grounds_ed_txt.getText().toString());
                    }
                    if(remarks_legal_opp.getText().toString().length()>0){
                        legalPojoBailSession.setRemarks(remarks_legal_opp.getText().toString());
                    }
                    if (districtHeadIdLegalOpp > 0) {
                        legalPojoBailSession.setDistHeadId(districtHeadIdLegalOpp);
                    }
                    if (caseStageIdLegalOpp > 0) {
                        legalPojoBailSession.setCasestageid(caseStageIdLegalOpp);
                    }
                    try {
                        saveLegalOpinionActivity(commanActivityPojo, legalPojoBailSession, sharedPreferences.getInt("activityType", 0));
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;
                case 9:
                    // Type 9 also uses the legal opinion fields and save method, and differs again
                    // only in the activity type passed.
                    LegalOpinionPojo noticeActivityPojo = new LegalOpinionPojo();
                    if(accused_name_legalop.getText().toString().length()>0){
                        noticeActivityPojo.setAccussedName(accused_name_legalop.getText().toString());
                    }
                    if(name_witness_legalopp.getText().toString().length()>0){
                        noticeActivityPojo.setWitnessName(name_witness_legalopp.getText().toString());
                    }
                    if(brief_facts_ed_txt.getText().toString().length()>0){
                        noticeActivityPojo.setBrieffacts(brief_facts_ed_txt.getText().toString());
                    }
                    if(grounds_ed_txt.getText().toString().length()>0){
                        noticeActivityPojo.setGrounds(grounds_ed_txt.getText().toString());
                    }
                    if(remarks_legal_opp.getText().toString().length()>0){
                        noticeActivityPojo.setRemarks(remarks_legal_opp.getText().toString());
                    }

                    if (districtHeadIdLegalOpp > 0) {
                        noticeActivityPojo.setDistHeadId(districtHeadIdLegalOpp);
                    }
                    if (caseStageIdLegalOpp > 0) {
                        noticeActivityPojo.setCasestageid(caseStageIdLegalOpp);
                    }
                    try {
                        saveLegalOpinionActivity(commanActivityPojo, noticeActivityPojo, sharedPreferences.getInt("activityType", 0));
                    } catch (JSONException e) {
                        // ignored
                    }
                    break;

            }
        }
    }

    /*
     * Fragment that gathers witness counts and names for the examination and final-arguments stages.
     * Each group has a count field, a yes button, one fixed name field and a layout of added name
     * rows. The final-arguments data is posted as one encrypted request.
     */

    /**
     * Builds the defence-examined name array from ed_txt_def_witness_examined_name and the rows of
     * defence_witness_examined_name_dynamic_lyt. Returns null when the yes button is unchecked or
     * the count field is null or empty.
     */
    private JSONArray buildDefenceExaminedNames() throws JSONException {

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
    private JSONArray buildHostileNames() throws JSONException {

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
    private JSONArray buildGivenUpNames() throws JSONException {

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


    /**
     * Builds the defence name array from ed_txt_def_witness_name and
     * defence_witness_name_dynamic_lyt. It is gated on rd_btn_yes_defence_wtiness_examined, the
     * same button that buildDefenceExaminedNames checks.
     */
    private JSONArray buildDefenceNames() throws JSONException {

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
    private JSONArray buildExaminedFinalArgsNames() throws JSONException {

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
    private JSONArray buildDefenceFinalArgsNames() throws JSONException {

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
        // though the content type says application/json. toJson runs on the plain object
        // before encryption (result unused).
        String requestOb = null;
        try {
            CryptoUtil.toJson(combinedPsObj);
            requestOb = CryptoUtil.encrypt(combinedPsObj.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        // Copied into a final local because the anonymous request class below reads it in getBody.
        final String finalRequestOb = requestOb;

        // The shared Volley request queue is used for every save.
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        combinedPsObj.toString();

        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.SAVE_FINAL_ARGUMENT_DUTR, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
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
                if (alert != null) {
                    alert.dismiss();
                }
                // Handle error

                AuthSessionHandler authHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;

                // networkResponse is null when no HTTP response came back, such as on a timeout or
                // with no connection. Only replies that carry a status are passed to
                // AuthSessionHandler.
                if (response != null) {
                    try {
                        authHandler.handleErrorResponse(response, true, getContext());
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
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }

                return headers;
            }
        };

        queue.add(request);
    }

    /*
     * Fragment that manages dynamic witness and accused name rows and posts judgement-delivery and
     * legal-opinion entries to the server as encrypted JSON.
     */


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
                requestBody = CryptoUtil.encrypt(postparams.toString(), AController.getInstance().getEkAPI());
            }catch (Exception e){}

            final String finalRequestBody = requestBody;

            VolleyHelper.queueOf(this, getContext()).add(new StringRequest(Request.Method.POST, JSON_URL, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // The saving dialog is dismissed before decrypting. If decryption fails,
                    // showResultDialog receives null.
                    if (alert != null) {
                        alert.dismiss();
                    }
                    String result = null;
                    try{
                        result = CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                    }catch (GeneralSecurityException | IOException e){}

                    showResultDialog(result);


                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (alert != null) {
                        alert.dismiss();
                    }
                    AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                    NetworkResponse networkResponse = error.networkResponse;
                    // Only errors that carry an HTTP response reach AuthSessionHandler. Volley
                    // errors without one, such as timeouts or no connection, are not passed on,
                    // and the handler's own exceptions are swallowed.
                    if(networkResponse != null){
                        try{authSessionHandler.handleErrorResponse(networkResponse, true, getContext());}catch (Exception e){}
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
                        headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                    }catch (Exception e) {}
                    return headers;
                }
            });
    }

    /**
     * Posts one of three entry kinds, chosen by activityTypeCode: 7 for legal opinion, 8 for
     * miscellaneous, 9 for other. Each has its own endpoint.
     */
    private void saveLegalOpinionActivity(CommanPerformancePojo commanPerformancePojo, LegalOpinionPojo legalOpinionPojo, int activityTypeCode) throws JSONException {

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
        if (activityTypeCode == 7) {
            postparams.put("activityType", 7);
            JSON_URL = ApiEndpoints.SAVE_lEGALOPINION_DUTR;
        } else if (activityTypeCode == 8) {
            postparams.put("activityType", 8);
            JSON_URL = ApiEndpoints.SAVE_Miscelleneous_DUTR;
        } else if (activityTypeCode == 9) {
            postparams.put("activityType", 9);
            JSON_URL = ApiEndpoints.SAVE_Other_DUTR;
        }

        // Same encryption step as saveJudgementDelivery: on failure the exception is swallowed and
        // the body stays null.
        String requestBodys = null;
        try{
            requestBodys = CryptoUtil.encrypt(postparams.toString(), AController.getInstance().getEkAPI());
        }catch (Exception e){}

        final String finalRequestBody = requestBodys;

        VolleyHelper.queueOf(this, getContext()).add(new StringRequest(Request.Method.POST, JSON_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Dismisses the saving dialog first. A failed decrypt passes null to
                // showResultDialog.
                if (alert != null) {
                    alert.dismiss();
                }
                String result = null;
                try{
                    result = CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                }catch (GeneralSecurityException | IOException e){}

                showResultDialog(result);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (alert != null) {
                    alert.dismiss();
                }
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if(networkResponse != null){
                    try{authSessionHandler.handleErrorResponse(networkResponse, true, getContext());}catch (Exception e){}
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
                    // Same auth header as saveJudgementDelivery: the stored token is decrypted with
                    // getEk(), and the header is left out if that throws.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                }catch (Exception e) {}
                return headers;
            }
        });

    }

    private void addWitnessNotExaminedRow() {

        View view1 = View.inflate(getContext(), R.layout.add_multiple_witness_examined_name_item, null);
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
                    Toast.makeText(getContext(), "Please change the above no ", Toast.LENGTH_LONG).show();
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
                                          EditText accused_name_bail_opp) throws JSONException {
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


        View view1 = View.inflate(getContext(), R.layout.add_multiple_witness_examined_name_item, null);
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
                    Toast.makeText(getContext(), "Please change the above no", Toast.LENGTH_LONG).show();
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

    private void addChargesheetWitnessRow() {
        final View view = View.inflate(getContext(), LayoutRes.add_multiple_witness_examined_name_item, null);
        TextView et = (EditText) view.findViewById(ViewIds.witness_name);
        TextView textView = (TextView)view.findViewById(ViewIds.sr_num);
        // A row is added only when the count field holds a number above zero. Otherwise the errors
        // are shown and the inflated row is never attached.
        if ((!edtxt_no_of_chrgsheet_witnss.getText().toString().isEmpty()) && Integer.parseInt(edtxt_no_of_chrgsheet_witnss.getText().toString()) > 0) {
            // This layout holds at most count - 1 rows, because its numbering starts at 2. With 5
            // entered, rows 2 to 5 can be added, and a further tap only shows the toast.
            if ((chargesheetwitness_name_dynamic_lyt.getChildCount() != Integer.parseInt(edtxt_no_of_chrgsheet_witnss.getText().toString()) - 1)) {
                // The new row's number is the current child count plus 2, so the first row added
                // here shows 2.
                textView.setText(String.valueOf(chargesheetwitness_name_dynamic_lyt.getChildCount() + 2));
                // The view is attached on a later pass of the layout's message queue. It is not
                // attached before this method returns.
                chargesheetwitness_name_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        chargesheetwitness_name_dynamic_lyt.addView(view);

                    }
                });
                rowToCheckWitnessName++;
            } else {
                Toast.makeText(getContext(), "Please change the above number ", Toast.LENGTH_LONG).show();
            }
        } else {
            edtxt_no_of_chrgsheet_witnss.setError("Input No.");
            et.setError("Input Witness Name ");
            edtxt_no_of_chrgsheet_witnss.setFocusable(true);

        }

        Button button = (Button) view.findViewById(ViewIds.witness_name_add_substract); // removes this row and renumbers the remaining ones
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // Removing and renumbering change views, so both run on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chargesheetwitness_name_dynamic_lyt.removeView(view);
                        chargesheetwitness_name_dynamic_lyt.requestLayout();
                        // Renumbers every remaining row after a removal so the numbers stay
                        // contiguous from 2. After removing row 3 of 2,3,4, the rows read 2,3.
                        for (int index = 0; index < chargesheetwitness_name_dynamic_lyt.getChildCount(); ++index) {
                            TextView tv = (TextView) chargesheetwitness_name_dynamic_lyt.getChildAt(index)
                                    .findViewById(ViewIds.sr_num);
                            tv.setText(String.valueOf(index + 2));
                        }

                    }
                });

            }
        });


    }
    /**
     * Writes only the fields belonging to the stored activityType into preferences. A missing or
     * zero activityType writes nothing, but apply still runs. Keys such as "remarks",
     * "numberofAccused" and "personList" are reused by several types, each holding that type's own
     * field.
     */
    private void saveActivityData() {
        // A fresh editor is taken on each save. Nothing reaches preferences until apply at the
        // end.
        editor = sharedPreferences.edit();

        if(sharedPreferences.getInt("activityType",0)>0)  {
            switch (sharedPreferences.getInt("activityType",0))
            {
                case 1://BAIL
                    if(status_bail_opposed_accused)
                        editor.putBoolean("accusedNameStatus", true);
                    else
                        editor.putBoolean("accusedNameStatus", false);
                    editor.putString("numberofAccused", no_of_accused_bail_opp.getText().toString());
                    editor.putString("remarks", remarks_bail_opp.getText().toString());
                    try {
                        // The builder is called again for each check and for the stored value, so
                        // each call builds a new array. The list key is written only when the
                        // array is non-empty, so an earlier stored list stays in place when the
                        // new one is empty.
                        if (buildBailOpposedAccusedArray() != null && buildBailOpposedAccusedArray().length() > 0)
                            editor.putString("personList", buildBailOpposedAccusedArray().toString());
                    } catch (JSONException ignored) {
                    }

                    break;

                case 2://CHARGE_FRAME
                    editor.putString("noOfAccusedDisCharge", no_of_Accused_in_ch_frmed_discharged.getText().toString());
                    editor.putString("noOfaAccusedChargeFrame", no_of_accused_ch_frmd.getText().toString());
                    editor.putString("numberofAccused", no_of_accused_in_ch_frmd.getText().toString());
                    editor.putString("remarks", reason_for_discharged_in_chrgd_frmd.getText().toString());

                    break;
                case 3://case procreedings
                    // Status flags are always written, true or false, so a previous true is
                    // overwritten when the option is off.
                    if(status_witnessName)
                        editor.putBoolean("witnessNameStatus",true);
                    else
                        editor.putBoolean("witnessNameStatus",false);
                    editor.putString("numberofChargesheetWitness",edtxt_no_of_chrgsheet_witnss.getText().toString());
                    editor.putString("numberofChargesheetExaminedWitness", edtxt_no_of_chrgsheet_witnss_exmined.getText().toString());
                    editor.putString("numberofChargesheetWitnessNotExamined", edtxt_no_of_witnss_apprd_bt_not_exmined.getText().toString());
                    editor.putString("numberofChargesheetWitnessNotAppeared", edtxt_no_of_witnss_not_apprd.getText().toString());
                    editor.putString("numberofDefenceWitness", edtxt_no_of_defence_witnss.getText().toString());
                    editor.putString("numberofDefenceWitnessExamined", edtxt_no_of_defence_witnss_examined.getText().toString());
                    editor.putString("numberofWitnsByCourt", edtxt_no_of_witnss_Added_by_court.getText().toString());
                    editor.putString("numberofWitnsGivenUp", edtxt_no_of_witnss_givenup.getText().toString());
                    editor.putString("numberofWitnsHostile", edtxt_no_of_witnss_hostile.getText().toString());
                    editor.putString("remarks", remarks_witness_examin.getText().toString());
                    // Unchecked boxes write nothing, so a true stored by an earlier save remains
                    // for that key.
                    if(rd_btn_chief_examination.isChecked())editor.putBoolean("chief_exm",true);
                    if(rd_btn_cross_examination.isChecked())editor.putBoolean("crosss_exm",true);
                    if(rd_btn_re_examination.isChecked())editor.putBoolean("re_exm",true);
                    // One try covers every list and flag below. A JSONException from any builder
                    // skips all later writes in this block, including the remaining status flags,
                    // and is swallowed without a message.
                    try
                    {
                        if(buildChargesheetWitnessArray()!=null && buildChargesheetWitnessArray().length()>0)
                            editor.putString("personList",buildChargesheetWitnessArray().toString());
                        if(status_witnessExaminedName)
                            editor.putBoolean("witnessExaminedNameStatus",true);
                        else
                            editor.putBoolean("witnessExaminedNameStatus",false);
                        if(buildExaminedWitnessArray()!=null && buildExaminedWitnessArray().length()>0)
                            editor.putString("witnessExaminedPersonList",buildExaminedWitnessArray().toString());
                        if(status_witnessNotExaminedName)
                            editor.putBoolean("witnessNotExaminedNameStatus",true);
                        else
                            editor.putBoolean("witnessNotExaminedNameStatus",false);
                        if(buildNotExaminedWitnessArray()!=null && buildNotExaminedWitnessArray().length()>0)
                            editor.putString("witnessNotExaminedPersonList",buildNotExaminedWitnessArray().toString());
                        // Defence names go under "personLists", which is a different key from the
                        // chargesheet "personList" above.
                        if(buildDefenceNames()!=null && buildDefenceNames().length()>0)
                            editor.putString("personLists",buildDefenceNames().toString());
                        if(status_def_witness)
                            editor.putBoolean("nameStatusNew",true);
                        else
                            editor.putBoolean("nameStatusNew",false);


                        if(buildDefenceExaminedNames()!=null && buildDefenceExaminedNames().length()>0)
                            editor.putString("personListEx",buildDefenceExaminedNames().toString());
                        if(status_def_witness_exmnd)
                            editor.putBoolean("examinedNameStatus",true);
                        else
                            editor.putBoolean("examinedNameStatus",false);

                        // Witnesses added by the court are read through getWitnessNamesJson. They
                        // are stored under "byCourtPersonList".
                        if(getWitnessNamesJson()!=null && getWitnessNamesJson().length()>0)
                            editor.putString("byCourtPersonList",getWitnessNamesJson().toString());
                        if(status_by_court)
                            editor.putBoolean("witnessAddedByCourtNameStatus",true);
                        else
                            editor.putBoolean("witnessAddedByCourtNameStatus",false);

                        if(buildGivenUpNames()!=null && buildGivenUpNames().length()>0)
                            editor.putString("givenUpPersonList",buildGivenUpNames().toString());
                        if(status_given_up)
                            editor.putBoolean("givenUpNameStatus",true);
                        else
                            editor.putBoolean("givenUpNameStatus",false);

                        if(buildHostileNames()!=null && buildHostileNames().length()>0)
                            editor.putString("hostilePersonList",buildHostileNames().toString());
                        if(status_hostile)
                            editor.putBoolean("hostileNameStatus",true);
                        else
                            editor.putBoolean("hostileNameStatus",false);
                    }
                    catch (JSONException exception)
                    {

                    }
                    break;
                case 4:
                    // In final arguments, each name list is written only when its status flag is
                    // on. Turning a flag off stores false but leaves any earlier list under its
                    // key.
                    if(status_witnessName_final_args) {
                        editor.putBoolean("witnessNameStatus", true);
                        try {
                            if (buildExaminedFinalArgsNames() != null && buildExaminedFinalArgsNames().length() > 0)
                                editor.putString("witnessExaminedPersonListFinalArgs", buildExaminedFinalArgsNames().toString());
                        } catch (JSONException ignored) {
                        }
                    }
                    else
                        editor.putBoolean("witnessNameStatus",false);

                    // This status key and list key are separate from the prosecution witness keys
                    // above, so both lists can be stored together.
                    if(status_defenceWitnessName_final_args) {
                        editor.putBoolean("witnessDefenceExaminedNameStatus", true);
                        try {
                            if (buildDefenceFinalArgsNames() != null && buildDefenceFinalArgsNames().length() > 0)
                                editor.putString("witnessDefenceExaminedPersonListFinalArgs", buildDefenceFinalArgsNames().toString());
                        } catch (JSONException ignored) {
                        }
                    }
                    else
                        editor.putBoolean("witnessDefenceExaminedNameStatus",false);
                    editor.putString("numberofWitnessExaminedFinalArgs",no_of_witnss_exmind_in_fnl_argmts.getText().toString());
                    editor.putString("numberofDefenceWitnessExaminedFinalArgs",edtxt_no_of_defence_witness_final_args.getText().toString());
                    editor.putString("remarks",reason_in_finl_args.getText().toString());
                    break;
                case 5://JUD
                    if(status_judgement_deliver)editor.putBoolean("nameStatus",true);
                    else editor.putBoolean("nameStatus",false);

                    editor.putString("numberofAccused", no_f_accused_judgement_del.getText().toString());
                    editor.putString("remarks", remarks_judgemtn_delvr.getText().toString());
                    // acqConFlag is stored as an int alongside the judgement fields.
                    editor.putInt("acqConFlag", acqConFlag);
                    try {
                        // collectAccusedNames is called up to three times with the same five
                        // judgement views. Each call rebuilds the array from the current view
                        // state.
                        if (collectAccusedNames(rd_btn_yes_accused_name_jdgmnt_delvr, no_f_accused_judgement_del, remarks_judgemtn_delvr, judgement_delvr_dynamic_lyt, accused_name_jdgmnt_delv) != null && collectAccusedNames(rd_btn_yes_accused_name_jdgmnt_delvr, no_f_accused_judgement_del, remarks_judgemtn_delvr, judgement_delvr_dynamic_lyt, accused_name_jdgmnt_delv).length() > 0)
                            editor.putString("personList", collectAccusedNames(rd_btn_yes_accused_name_jdgmnt_delvr, no_f_accused_judgement_del, remarks_judgemtn_delvr, judgement_delvr_dynamic_lyt, accused_name_jdgmnt_delv).toString());
                    } catch (JSONException ignored) {
                    }
                    break;
                case 6://adj
                    editor.putString("adjReqDate",adjrnmnt_req_dte.getText().toString());
                    editor.putString("adjNextHearDate", adjrnmnt_next_hring_dte.getText().toString());
                    editor.putString("adjRemarks",adjrnmnt_remarks.getText().toString());
                    break;


                // Types 7, 8 and 9 share one set of keys, so saving one of these types overwrites
                // values left by another. The district head id and case stage id are stored as
                // ints, each defaulting to 0.
                case 7:
                case 8:
                case 9:
                    editor.putString("accussedName_lo_mis_other", accused_name_legalop.getText().toString());
                    editor.putString("witnessName_lo_mis_other", name_witness_legalopp.getText().toString());
                    editor.putString("brieffacts_lo_mis_other", brief_facts_ed_txt.getText().toString());
                    editor.putString("grounds_lo_mis_other", grounds_ed_txt.getText().toString());
                    editor.putString("remarks_lo_mis_other", remarks_legal_opp.getText().toString());
                    editor.putInt("distHeadId", districtHeadIdLegalOpp);
                    editor.putInt("caseStageId", caseStageIdLegalOpp);
                    break;
                default:
                    break;


            }

        }
        // apply commits all puts from this save as one edit and writes to disk asynchronously.
        editor.apply();
    }

    /*
     * Screen for recording witness examination details. The fixed name field for each witness group
     * holds the first name, and the dynamic layout below it holds the rows for names 2..N. The whole
     * form is sent as one encrypted JSON POST.
     */

 /**
  * Builds the payload from both pojos and the form, encrypts it and queues the POST. The case name
  * and number in _dutrPojo are rewritten in place, so the caller's object comes back changed. A
  * null name status, or a non-numeric count in a group whose status is "Y", throws before anything
  * is sent.
  */
 private void saveWitnessExamination(CommanPerformancePojo _dutrPojo, ExaminationPojo examinationPojo) throws JSONException {
     showSavingDialog();
     String encryptedRequest = null;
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

     // The payload goes through toJson (result unused) and is then encrypted with the API key. Any exception here is
     // swallowed, and encryptedRequest keeps its null value.
     try {
         CryptoUtil.toJson(jsonObject);
         encryptedRequest = CryptoUtil.encrypt(jsonObject.toString(), AController.getInstance().getEkAPI());


     } catch (Exception e) {
     }

     // encryptedRequest is reassigned above, so it is not effectively final. It needs this final copy
     // before the anonymous request class can capture it.
     final String finalRequestOb = encryptedRequest;

     // The shared request queue is used for every save.
     RequestQueue mRequestQueue = VolleyHelper.queueOf(this, getContext());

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
                         raw_result_json = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                     } catch (IOException | GeneralSecurityException e) {
                     }
                     showResultDialog(raw_result_json);
                 }
             },
             new Response.ErrorListener() {
                 @Override
                 public void onErrorResponse(VolleyError error) {
                     if (alert != null) {
                         alert.dismiss();
                     }
                     AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                     NetworkResponse networkResponse = error.networkResponse;
                     // Volley gives a null networkResponse for failures that never got an HTTP
                     // reply, such as no connection or a timeout. Those are not passed to the
                     // session handler.
                     if (networkResponse != null) {
                         try {
                             authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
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
                 // token stored under getAT(), decrypted with getEk(). If this throws, the request
                 // goes out without the header.
                 headers.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +  CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));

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
        final View defenceWitnessView = View.inflate(getContext(), LayoutRes.add_multiple_witness_examined_name_item, null);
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
                Toast.makeText(getContext(), "Please change the above no ", Toast.LENGTH_LONG).show();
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
                final View addCourtWitnessView = View.inflate(getContext(), LayoutRes.add_multiple_witness_name_item, null);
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
        final View courtWitnessView = View.inflate(getContext(), LayoutRes.add_multiple_witness_examined_name_item, null);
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
                Toast.makeText(getContext(), "Please change the above no ", Toast.LENGTH_LONG).show();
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

    /*
     * This fragment holds the witness, accused, adjournment and legal-opinion entry sections. It
     * restores whichever section matches the saved activity type and builds numbered name rows on
     * demand.
     */

    /**
     * This fills the form section matching the saved activityType from shared preferences. Counts
     * default to "0" and free text defaults to null, which TextView shows as empty. Each yes/no
     * pair is set both ways so the restored choice does not depend on what was checked before.
     */
    private void restoreSavedState() {
        // Restoring happens only when an earlier save or update was recorded. With neither flag
        // set, the form keeps its fresh state.
        if (sharedPreferences.getBoolean("saveStatus", false) || sharedPreferences.getBoolean("updateStatus", false)) {
            // An activityType of 0, the default when nothing is stored, or any negative value
            // skips restoring. Values outside 1 to 9 match no case and restore nothing.
            if (sharedPreferences.getInt("activityType", 0) > 0) {
                switch (sharedPreferences.getInt("activityType", 0)) {
                    case 6: {
                        adjrnmnt_req_dte.setText(sharedPreferences.getString("adjReqDate", null));
                        adjrnmnt_next_hring_dte.setText(sharedPreferences.getString("adjNextHearDate", null));
                        adjrnmnt_remarks.setText(sharedPreferences.getString("adjRemarks", null));
                        break;
                    }
                    case 1: {
                        // Yes shows the accused-name layout and no hides it, keeping visibility in
                        // step with the restored choice.
                        if (sharedPreferences.getBoolean("accusedNameStatus", false)) {
                            yes_rd_btn_bailOpp.setChecked(true);
                            no_rd_btn_bailOpp.setChecked(false);
                            accused_name_lyt.setVisibility(View.VISIBLE);
                        } else {
                            yes_rd_btn_bailOpp.setChecked(false);
                            no_rd_btn_bailOpp.setChecked(true);
                            accused_name_lyt.setVisibility(View.GONE);
                        }

                        // The "personList" key is shared by activity types 1, 3 and 5, and its
                        // meaning depends on activityType. Here it fills accused details; in case
                        // 3 it holds charge-sheet witness names, and in case 5 it holds accused
                        // rows for judgement delivery.
                        if (sharedPreferences.getString("personList", null) != null) {
                            try {
                                loadAccusedDetails(sharedPreferences.getString("personList", null));
                            } catch (JSONException e) {
                                // a malformed saved list is skipped
                            }
                        }
                        break;
                    }
                    case 2: {
                        if (sharedPreferences.getInt("activityType", 0) == 2) {
                            no_of_Accused_in_ch_frmed_discharged.setText(sharedPreferences.getString("noOfAccusedDisCharge", "0"));
                            no_of_accused_ch_frmd.setText(sharedPreferences.getString("noOfaAccusedChargeFrame", "0"));
                            reason_for_discharged_in_chrgd_frmd.setText(sharedPreferences.getString("remarks", null));
                            no_of_accused_in_ch_frmd.setText(sharedPreferences.getString("numberofAccused", "0"));
                        }
                        break;
                    }
                    case 3: {
                        edtxt_no_of_chrgsheet_witnss.setText(sharedPreferences.getString("numberofChargesheetWitness", "0"));

                        //one selected and its name
                        if (sharedPreferences.getBoolean("witnessNameStatus", false)) {
                            witness_name_yes_rd_btn.setChecked(true);
                            witness_name_no_rd_btn.setChecked(false);
                        } else {
                            witness_name_yes_rd_btn.setChecked(false);
                            witness_name_no_rd_btn.setChecked(true);
                        }

                        if (sharedPreferences.getString("personList", null) != null) {
                            // As in case 1, a malformed saved JSON list is skipped silently. The
                            // radio choice above and every field after it are still restored.
                            try {
                                loadChargesheetWitnessNames(sharedPreferences.getString("personList", null));
                            } catch (JSONException e) {
                            }
                        }
                        edtxt_no_of_chrgsheet_witnss_exmined.setText(sharedPreferences.getString("numberofChargesheetExaminedWitness", "0"));
                        //another then selected option and its name
                        if (sharedPreferences.getBoolean("witnessExaminedNameStatus", false)) {
                            witness_examind_name_yes_rd_btn.setChecked(true);
                            witness_examind_name_no_rd_btn.setChecked(false);

                        } else {
                            witness_examind_name_yes_rd_btn.setChecked(false);
                            witness_examind_name_no_rd_btn.setChecked(true);
                        }

                        if (sharedPreferences.getString("witnessExaminedPersonList", null) != null) {
                            try {
                                loadExaminedWitnessNames(sharedPreferences.getString("witnessExaminedPersonList", null));
                            } catch (JSONException e) {
                            }
                        }
                        edtxt_no_of_witnss_apprd_bt_not_exmined.setText(sharedPreferences.getString("numberofChargesheetWitnessNotExamined", "0"));

                        if (sharedPreferences.getBoolean("witnessNotExaminedNameStatus", false)) {
                            rd_btn_yes_witness_apprd_not_exmined.setChecked(true);
                            rd_btn_no_witness_apprd_not_exmined.setChecked(false);

                        } else {

                            rd_btn_yes_witness_apprd_not_exmined.setChecked(false);
                            rd_btn_no_witness_apprd_not_exmined.setChecked(true);

                        }

                        if (sharedPreferences.getString("witnessNotExaminedPersonList", null) != null) {
                            try {
                                populateWitnessNames(sharedPreferences.getString("witnessNotExaminedPersonList", null));
                            } catch (JSONException e) {
                            }
                        }

                        edtxt_no_of_defence_witnss.setText(sharedPreferences.getString("numberofDefenceWitness", "0"));
                        edtxt_no_of_defence_witnss_examined.setText(sharedPreferences.getString("numberofDefenceWitnessExamined", "0"));

                        edtxt_no_of_witnss_Added_by_court.setText(sharedPreferences.getString("numberofWitnsByCourt", "0"));
                        edtxt_no_of_witnss_givenup.setText(sharedPreferences.getString("numberofWitnsGivenUp", "0"));
                        edtxt_no_of_witnss_hostile.setText(sharedPreferences.getString("numberofWitnsHostile", "0"));

                        if (sharedPreferences.getBoolean("nameStatusNew", false)) {
                            rd_btn_yes_defence_wtiness.setChecked(true);
                            rd_btn_no_defence_wtiness.setChecked(false);

                        } else {

                            rd_btn_yes_defence_wtiness.setChecked(false);
                            rd_btn_no_defence_wtiness.setChecked(true);

                        }


                        // Note the plural key "personLists". It is distinct from "personList" and
                        // holds the defence witness names.
                        if (sharedPreferences.getString("personLists", null) != null) {
                            try {
                                populateDefenceWitnesses(sharedPreferences.getString("personLists", null));
                            } catch (JSONException e) {
                            }
                        }


                        if (sharedPreferences.getBoolean("examinedNameStatus", false)) {
                            rd_btn_yes_defence_wtiness_examined.setChecked(true);
                            rd_btn_no_defence_wtiness_examined.setChecked(false);

                        } else {

                            rd_btn_yes_defence_wtiness_examined.setChecked(false);
                            rd_btn_no_defence_wtiness_examined.setChecked(true);

                        }


                        // "personListEx" holds the defence witnesses who were examined. It is
                        // separate from the "personLists" data above.
                        if (sharedPreferences.getString("personListEx", null) != null) {
                            try {
                                populateDefenceExaminedWitnesses(sharedPreferences.getString("personListEx", null));
                            } catch (JSONException e) {
                            }
                        }


                        if (sharedPreferences.getBoolean("witnessAddedByCourtNameStatus", false)) {
                            rd_btn_yes_witness_added_by_court.setChecked(true);
                            rd_btn_no_witness_added_by_court.setChecked(false);

                        } else {

                            rd_btn_yes_witness_added_by_court.setChecked(false);
                            rd_btn_no_witness_added_by_court.setChecked(true);

                        }


                        if (sharedPreferences.getString("byCourtPersonList", null) != null) {
                            try {
                                populateCourtAddedWitnesses(sharedPreferences.getString("byCourtPersonList", null));
                            } catch (JSONException e) {
                            }
                        }

                        if (sharedPreferences.getBoolean("givenUpNameStatus", false)) {
                            rd_btn_yes_witness_givenup.setChecked(true);
                            rd_btn_no_witness_givenup.setChecked(false);

                        } else {

                            rd_btn_yes_witness_givenup.setChecked(false);
                            rd_btn_no_witness_givenup.setChecked(true);

                        }


                        if (sharedPreferences.getString("givenUpPersonList", null) != null) {
                            try {
                                populateGivenUpWitnesses(sharedPreferences.getString("givenUpPersonList", null));
                            } catch (JSONException e) {
                            }
                        }

                        if (sharedPreferences.getBoolean("hostileNameStatus", false)) {
                            rd_btn_yes_witness_hostile.setChecked(true);
                            rd_btn_no_witness_hostile.setChecked(false);

                        } else {

                            rd_btn_yes_witness_hostile.setChecked(false);
                            rd_btn_no_witness_hostile.setChecked(true);

                        }


                        if (sharedPreferences.getString("hostilePersonList", null) != null) {
                            try {
                                populateHostileWitnesses(sharedPreferences.getString("hostilePersonList", null));
                            } catch (JSONException e) {
                            }
                        }


                        edtxt_no_of_witnss_not_apprd.setText(sharedPreferences.getString("numberofChargesheetWitnessNotAppeared", "0"));
                        // "remarks" is shared by cases 2, 3, 4 and 5. Each activity type writes it
                        // into its own remarks field.
                        remarks_witness_examin.setText(sharedPreferences.getString("remarks", null));

                        // Each examination flag that is true shows only its own box, checked and
                        // disabled. The flags are applied in the order chief, cross, re. If
                        // several are true, the last one applied decides which single box stays
                        // visible, while the earlier boxes stay checked. If none is true, the
                        // visibility and enabled state are left as they were.
                        if (sharedPreferences.getBoolean("chief_exm", false)) {
                            rd_btn_chief_examination.setChecked(true);
                            rd_btn_chief_examination.setEnabled(false);
                            rd_btn_chief_examination.setVisibility(View.VISIBLE);
                            rd_btn_cross_examination.setVisibility(View.GONE);
                            rd_btn_re_examination.setVisibility(View.GONE);
                        }
                        if (sharedPreferences.getBoolean("crosss_exm", false)) {
                            rd_btn_cross_examination.setChecked(true);
                            rd_btn_cross_examination.setEnabled(false);
                            rd_btn_chief_examination.setVisibility(View.GONE);
                            rd_btn_cross_examination.setVisibility(View.VISIBLE);
                            rd_btn_re_examination.setVisibility(View.GONE);
                        }
                        if (sharedPreferences.getBoolean("re_exm", false)) {
                            rd_btn_re_examination.setEnabled(false);
                            rd_btn_chief_examination.setVisibility(View.GONE);
                            rd_btn_cross_examination.setVisibility(View.GONE);
                            rd_btn_re_examination.setVisibility(View.VISIBLE);
                            rd_btn_re_examination.setChecked(true);
                        }
                        break;
                    }
                    case 4: {
                        no_of_witnss_exmind_in_fnl_argmts.setText(sharedPreferences.getString("numberofWitnessExaminedFinalArgs", "0"));
                        //another then selected option and its name
                        if (sharedPreferences.getBoolean("witnessNameStatus", false)) {
                            rd_btn_yes_witn_name_finl_args.setChecked(true);
                            rd_btn_no_witn_name_finl_args.setChecked(false);

                        } else {
                            rd_btn_yes_witn_name_finl_args.setChecked(false);
                            rd_btn_no_witn_name_finl_args.setChecked(true);
                        }

                        if (sharedPreferences.getString("witnessExaminedPersonListFinalArgs", null) != null) {
                            try {
                                // The same row builder serves both final-arguments lists. It
                                // receives the field for the first name and the layout that takes
                                // the extra rows.
                                populateWitnessRows(sharedPreferences.getString("witnessExaminedPersonListFinalArgs", null), witness_name_finl_args, final_args_witness_examined_dynamic_lyt);
                            } catch (JSONException e) {
                            }
                        }
                        edtxt_no_of_defence_witness_final_args.setText(sharedPreferences.getString("numberofDefenceWitnessExaminedFinalArgs", "0"));
                        //another then selected option and its name
                        if (sharedPreferences.getBoolean("witnessDefenceExaminedNameStatus", false)) {
                            rd_btn_yes_def_witn_name_finl_args.setChecked(true);
                            rd_btn_no_def_witn_name_finl_args.setChecked(false);

                        } else {
                            rd_btn_yes_def_witn_name_finl_args.setChecked(false);
                            rd_btn_no_def_witn_name_finl_args.setChecked(true);
                        }
                        if (sharedPreferences.getString("witnessDefenceExaminedPersonListFinalArgs", null) != null) {
                            try {
                                populateWitnessRows(sharedPreferences.getString("witnessDefenceExaminedPersonListFinalArgs", null), witness_def_name_finl_args, final_args_witness_exmnd_def_name_dynamic_lyt);
                            } catch (JSONException e) {
                            }
                        }
                        reason_in_finl_args.setText(sharedPreferences.getString("remarks", null));
                        break;
                    }
                    case 5: {
                        //one selected and its name
                        if (sharedPreferences.getBoolean("nameStatus", false)) {
                            rd_btn_yes_accused_name_jdgmnt_delvr.setChecked(true);
                            rd_btn_no_accused_name_jdgmnt_delvr.setChecked(false);
                            // Visibility follows the restored yes/no choice, so a saved no keeps
                            // the accused-name rows hidden.
                            accused_name_parent_lyt_judgemnt_delivr_parent.setVisibility(View.VISIBLE);

                        } else {

                            rd_btn_yes_accused_name_jdgmnt_delvr.setChecked(false);
                            rd_btn_no_accused_name_jdgmnt_delvr.setChecked(true);
                            accused_name_parent_lyt_judgemnt_delivr_parent.setVisibility(View.GONE);
                        }
                        no_f_accused_judgement_del.setText(sharedPreferences.getString("numberofAccused", "0"));
                        remarks_judgemtn_delvr.setText(sharedPreferences.getString("remarks", null));

                        // A value of 1 means acquittal, 2 means convicted and 3 means other. Any
                        // other value, including the default 0, leaves all three buttons
                        // untouched.
                        if (sharedPreferences.getInt("acqConFlag", 0) == 1) {
                            rdio_btn_acquital_jd.setChecked(true);
                            rdio_btn_convicted_jd.setChecked(false);
                            rdio_btn_other_jd.setChecked(false);

                        } else if (sharedPreferences.getInt("acqConFlag", 0) == 2) {
                            rdio_btn_acquital_jd.setChecked(false);
                            rdio_btn_convicted_jd.setChecked(true);
                            rdio_btn_other_jd.setChecked(false);

                        } else if (sharedPreferences.getInt("acqConFlag", 0) == 3) {
                            rdio_btn_acquital_jd.setChecked(false);
                            rdio_btn_convicted_jd.setChecked(false);
                            rdio_btn_other_jd.setChecked(true);
                        }


                        if (sharedPreferences.getString("personList", null) != null) {
                            try {
                                // Accused rows for judgement delivery go into this section's own
                                // field and layout. The parent layout's visibility was already set
                                // from "nameStatus" above.
                                populateDynamicAccusedFields(sharedPreferences.getString("personList", null), accused_name_jdgmnt_delv, judgement_delvr_dynamic_lyt);
                            } catch (JSONException e) {
                            }
                        }

                        break;
                    }
                    case 7: {
                        // Activity types 7, 8 and 9 restore the same keys the same way.
                        accused_name_legalop.setText(sharedPreferences.getString("accussedName_lo_mis_other", null));
                        name_witness_legalopp.setText(sharedPreferences.getString("witnessName_lo_mis_other", null));
                        brief_facts_ed_txt.setText(sharedPreferences.getString("brieffacts_lo_mis_other", null));
                        grounds_ed_txt.setText(sharedPreferences.getString("grounds_lo_mis_other", null));
                        remarks_legal_opp.setText(sharedPreferences.getString("remarks_lo_mis_other", null));
                        // This requires "stateCode" to be saved as a decimal integer string. A
                        // missing or non-numeric value makes parseInt throw, and nothing here
                        // catches it. The flag passed with it is true on this restore path.
                        loadDistrictHeads(Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                        loadCaseStages(true);
                        break;
                    }
                    case 8: {
                        accused_name_legalop.setText(sharedPreferences.getString("accussedName_lo_mis_other", null));
                        name_witness_legalopp.setText(sharedPreferences.getString("witnessName_lo_mis_other", null));
                        brief_facts_ed_txt.setText(sharedPreferences.getString("brieffacts_lo_mis_other", null));
                        grounds_ed_txt.setText(sharedPreferences.getString("grounds_lo_mis_other", null));
                        remarks_legal_opp.setText(sharedPreferences.getString("remarks_lo_mis_other", null));
                        loadDistrictHeads(Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                        loadCaseStages(true);
                        break;
                    }
                    case 9: {
                        accused_name_legalop.setText(sharedPreferences.getString("accussedName_lo_mis_other", null));
                        name_witness_legalopp.setText(sharedPreferences.getString("witnessName_lo_mis_other", null));
                        brief_facts_ed_txt.setText(sharedPreferences.getString("brieffacts_lo_mis_other", null));
                        grounds_ed_txt.setText(sharedPreferences.getString("grounds_lo_mis_other", null));
                        remarks_legal_opp.setText(sharedPreferences.getString("remarks_lo_mis_other", null));
                        loadDistrictHeads(Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                        loadCaseStages(true);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * This appends one name row for a defence witness examined, bounded by the number typed in the
     * count field. Each row carries its own delete button, and deleting a row renumbers the rest.
     */
    private void addDefenceWitnessExaminedRow() {
        // The row is inflated before the count is validated and is simply dropped when validation
        // fails.
        View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_examined_name_item  , null);
        final EditText accused_name = (EditText) rowView.findViewById(ViewIds.witness_name);
        TextView sr_no = (TextView) rowView.findViewById(ViewIds.sr_num);

        // An empty count or a value of zero or less marks the field with an error and adds no row.
        // The text must be a decimal integer, because any other non-empty text makes parseInt
        // throw.
        if (edtxt_no_of_defence_witnss_examined.getText().toString().isEmpty() || Integer.parseInt(edtxt_no_of_defence_witnss_examined.getText().toString()) <= 0) {
            edtxt_no_of_defence_witnss_examined.setError("Input No. ");
            edtxt_no_of_defence_witnss_examined.setFocusable(true);
        } else {

            // The first name is entered in a separate field, so the dynamic layout holds at most
            // count minus one rows. For example, a count of 3 allows two extra rows, numbered 2
            // and 3. A third attempt shows the toast instead.
            if (defence_witness_examined_name_dynamic_lyt.getChildCount() != (Integer.parseInt(edtxt_no_of_defence_witnss_examined.getText().toString()) - 1)) {
                // Serial numbers start at 2 because row 1 is the separate field. With no dynamic
                // rows yet, the new row shows 2; with two rows, it shows 4.
                sr_no.setText(String.valueOf(defence_witness_examined_name_dynamic_lyt.getChildCount() + 2));
                // The row is attached and counted on a later pass of the UI thread, not during
                // this call. The child count checked above therefore excludes rows whose post has
                // not yet run.
                defence_witness_examined_name_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        defence_witness_examined_name_dynamic_lyt.addView(rowView);
                        rowToCheckDefWitnessExm++;
                    }
                });
            } else {
                // The layout already holds count minus one rows, so the number above has to be
                // raised before another row fits.
                Toast.makeText(getContext(), "Please change the above no ", Toast.LENGTH_LONG).show();
            }
            // The delete listener is wired even when the row was refused. That row is never
            // attached, so its listener never fires.
            Button deleteButton = (Button) rowView.findViewById(ViewIds.witness_name_add_substract);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defence_witness_examined_name_dynamic_lyt.removeView(rowView);
                    // This requests a new layout so the removed row's space is given back before
                    // renumbering.
                    defence_witness_examined_name_dynamic_lyt.requestLayout();
                    // renumber the remaining rows
                    int increment = 0;
                    View childRow = null;
                    // This renumbers the remaining rows so serials stay contiguous from 2. For
                    // example, rows 2, 3 and 4 with 3 deleted become 2 and 3.
                    for (int index = 0; index < defence_witness_examined_name_dynamic_lyt.getChildCount(); index++) {
                        childRow = defence_witness_examined_name_dynamic_lyt.getChildAt(index);
                        TextView srNumView = (TextView) childRow.findViewById(ViewIds.sr_num);
                        increment = index + 2;
                        srNumView.setText(String.valueOf(increment));
                    }
                }
            });
        }
    }

    // Witness entry screen: fills witness name fields from stored JSON lists, adds, removes
    // and numbers rows for each witness group, and shows a result dialog.

    /**
     * Parses result as a JSON array of names; any other JSON throws JSONException to the caller.
     * An empty array leaves the field and the layout untouched.
     */
    private void populateDefenceExaminedWitnesses(String result) throws JSONException {
        JSONArray jsonArray = new JSONArray(result);
        // A single name needs no extra rows, so it only fills the fixed field.
        if (jsonArray.length() == 1)
            ed_txt_def_witness_examined_name.setText(jsonArray.get(0).toString());
        else if (jsonArray.length() > 1) {
            ed_txt_def_witness_examined_name.setText(jsonArray.get(0).toString());
            // The first name goes into the fixed field, the rest get one row each
            for(int i=1;i<jsonArray.length();i++) {

                View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_name_item, null);
                final TextView srnum=rowView.findViewById(ViewIds.sr_num);
                final EditText defencewitnessname = rowView.findViewById(ViewIds.witness_name);
                defencewitnessname.setText(jsonArray.get(i).toString());
                // The loop index is copied into a final local because the posted Runnable can only
                // capture effectively final values.
                final int finalI = i;
                // addView is posted, so rows attach only after the current UI message finishes;
                // code that counts children right after this method will not see them yet.
                defence_witness_examined_name_dynamic_lyt.post(new Runnable() {
                    public void run() {
                        // Numbering starts at 2 because the fixed field counts as witness 1; for
                        // three names, rows for index 1 and 2 show 2 and 3.
                        srnum.setText(String.valueOf(finalI + 1));
                        defence_witness_examined_name_dynamic_lyt.addView(rowView);
                    }
                });
                defence_witness_examined_name_dynamic_lyt.requestLayout();

                Button delete_record =  rowView.findViewById(ViewIds.witness_name_add_substract);
                delete_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        defence_witness_examined_name_dynamic_lyt.removeView(rowView);
                        defence_witness_examined_name_dynamic_lyt.requestLayout();
                        // After a removal the remaining rows are renumbered in child order so the
                        // numbers stay continuous.
                        for (int i = 0; i < defence_witness_examined_name_dynamic_lyt.getChildCount(); i++) {
                            TextView srno = defence_witness_examined_name_dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                            // Child 0 shows 2, because number 1 belongs to the fixed field; with
                            // two rows left they read 2 and 3.
                            srno.setText(String.valueOf(i + 2));
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds one blank given-up witness row, limited by the number typed in the count field.
     */
    private void addGivenUpWitnessRow() {
        View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_examined_name_item, null);
        final EditText witnessname = rowView.findViewById(ViewIds.witness_name);
        final TextView srnum=rowView.findViewById(ViewIds.sr_num);
        // The count must be non-empty and above zero; text that is not an integer makes parseInt
        // throw NumberFormatException.
        if (!edtxt_no_of_witnss_givenup.getText().toString().isEmpty() &&
                Integer.parseInt(edtxt_no_of_witnss_givenup.getText().toString()) > 0) {
            // The fixed field is one witness, so at most count - 1 rows are allowed; for a count
            // of 3, adding works at 0 or 1 rows and the toast shows at 2.
            if(add_witness_givenup_name_dynamic_lyt.getChildCount()!=Integer.parseInt(edtxt_no_of_witnss_givenup.getText().toString())-1) {
                // The number is taken from the child count before the post runs, so it matches the
                // position the new row will take.
                srnum.setText(String.valueOf(add_witness_givenup_name_dynamic_lyt.getChildCount() + 2));
                add_witness_givenup_name_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        add_witness_givenup_name_dynamic_lyt.addView(rowView);
                        rowToCheckGivenUp++;
                    }
                });
            }
            else
                Toast.makeText(getContext(), "Please change the above no ", Toast.LENGTH_LONG).show();
            // The remove listener renumbers the rows left in this layout the same way as the
            // populate methods, starting from 2.
            Button rmove_dynamic_row = rowView.findViewById(ViewIds.witness_name_add_substract);
            rmove_dynamic_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    add_witness_givenup_name_dynamic_lyt.removeView(rowView);
                    add_witness_givenup_name_dynamic_lyt.requestLayout();
                    for (int i = 0; i < add_witness_givenup_name_dynamic_lyt.getChildCount(); i++) {
                        TextView srno = add_witness_givenup_name_dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                        srno.setText(String.valueOf(i + 2));
                    }
                }
            });
        } else {
            // An empty or non-positive count shows an error on the count field and adds nothing.
            edtxt_no_of_witnss_givenup.setError("Input No. ");
            edtxt_no_of_witnss_givenup.setFocusable(true);
        }
    }

    /**
     * Same fill rule as the examined list: the first name goes to the fixed field, and each
     * further name gets a numbered row starting at 2.
     */
    private void populateDefenceWitnesses(String result) throws JSONException {
        JSONArray jsonArray = new JSONArray(result);
        if (jsonArray.length() == 1)
            ed_txt_def_witness_name.setText(jsonArray.get(0).toString());
        else if (jsonArray.length() > 1) {
            ed_txt_def_witness_name.setText(jsonArray.get(0).toString());
            for(int i=1;i<jsonArray.length();i++) {

                View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_name_item, null);
                final TextView srnum=rowView.findViewById(ViewIds.sr_num);
                final EditText defencewitnessname = rowView.findViewById(ViewIds.witness_name);
                defencewitnessname.setText(jsonArray.get(i).toString());
                final int finalI = i;
                defence_witness_name_dynamic_lyt.post(new Runnable() {
                    public void run() {
                        srnum.setText(String.valueOf(finalI + 1));
                        defence_witness_name_dynamic_lyt.addView(rowView);
                    }
                });
                defence_witness_name_dynamic_lyt.requestLayout();

                Button delete_record =  rowView.findViewById(ViewIds.witness_name_add_substract);
                delete_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        defence_witness_name_dynamic_lyt.removeView(rowView);
                        defence_witness_name_dynamic_lyt.requestLayout();
                        for (int i = 0; i < defence_witness_name_dynamic_lyt.getChildCount(); i++) {
                            TextView srno = defence_witness_name_dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                            srno.setText(String.valueOf(i + 2));
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds one blank hostile witness row, following the same count limit and numbering as the
     * given-up rows.
     */
    private void addHostileWitnessRow() {
        View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_examined_name_item, null);
        final EditText witnessname = rowView.findViewById(ViewIds.witness_name);
        final TextView srnum=rowView.findViewById(ViewIds.sr_num);
        if (!edtxt_no_of_witnss_hostile.getText().toString().isEmpty() &&
                Integer.parseInt(edtxt_no_of_witnss_hostile.getText().toString()) > 0) {
            // The limit is count - 1 rows because the fixed hostile field holds the first witness.
            if(add_witness_hostile_name_dynamic_lyt.getChildCount()!=Integer.parseInt(edtxt_no_of_witnss_hostile.getText().toString())-1) {
                srnum.setText(String.valueOf(add_witness_hostile_name_dynamic_lyt.getChildCount() + 2));
                add_witness_hostile_name_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        add_witness_hostile_name_dynamic_lyt.addView(rowView);
                        rowToCheckHostile++;
                    }
                });
            }
            else
                Toast.makeText(getContext(), "Please change the above no ", Toast.LENGTH_LONG).show();
            Button rmove_dynamic_row = rowView.findViewById(ViewIds.witness_name_add_substract);
            rmove_dynamic_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    add_witness_hostile_name_dynamic_lyt.removeView(rowView);
                    add_witness_hostile_name_dynamic_lyt.requestLayout();
                    for (int i = 0; i < add_witness_hostile_name_dynamic_lyt.getChildCount(); i++) {
                        TextView srno = add_witness_hostile_name_dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                        srno.setText(String.valueOf(i + 2));
                    }
                }
            });
        } else {
            edtxt_no_of_witnss_hostile.setError("Input No. ");
            edtxt_no_of_witnss_hostile.setFocusable(true);
        }
    }

    /**
     * Shared form of the populate methods for any fixed field and layout pair. An empty array
     * changes nothing, and the row numbers start at 2.
     */
    private void populateWitnessRows(String result, EditText ed_txt_name, LinearLayout dynamic_lyt) throws JSONException {
        JSONArray jsonArray = new JSONArray(result);
        if (jsonArray.length() == 1)
            ed_txt_name.setText(jsonArray.get(0).toString());
        else if (jsonArray.length() > 1) {
            ed_txt_name.setText(jsonArray.get(0).toString());
            for(int i=1;i<jsonArray.length();i++) {

                View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_name_item, null);
                final EditText defencewitnessname = rowView.findViewById(ViewIds.witness_name);
                defencewitnessname.setText(jsonArray.get(i).toString());
                final TextView srnum=rowView.findViewById(ViewIds.sr_num);
                final int finalI = i;
                dynamic_lyt.post(new Runnable() {
                    public void run() {
                        srnum.setText(String.valueOf(finalI + 1));
                        dynamic_lyt.addView(rowView);
                    }
                });

                Button delete_record =  rowView.findViewById(ViewIds.witness_name_add_substract);
                delete_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dynamic_lyt.removeView(rowView);
                        dynamic_lyt.requestLayout();
                        for (int i = 0; i < dynamic_lyt.getChildCount(); i++) {
                            TextView srno = dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                            srno.setText(String.valueOf(i + 2));
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds one defence witness row for final arguments, limited by the defence witness count.
     */
    private void addDefenceFinalArgsWitnessRow() {
        View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_examined_name_item, null);
        final EditText defence_witnessname = rowView.findViewById(ViewIds.witness_name);
        final TextView srnum=rowView.findViewById(ViewIds.sr_num);
        if (!edtxt_no_of_defence_witness_final_args.getText().toString().isEmpty() &&
                Integer.parseInt(edtxt_no_of_defence_witness_final_args.getText().toString()) > 0) {
            // At most count - 1 rows, because the fixed field already counts as one defence
            // witness.
            if(final_args_witness_exmnd_def_name_dynamic_lyt.getChildCount()!=Integer.parseInt(edtxt_no_of_defence_witness_final_args.getText().toString())-1) {
                // The serial number is captured when the method is called, before the posted
                // addView raises the child count.
                final int numberSrNum = final_args_witness_exmnd_def_name_dynamic_lyt.getChildCount() + 2;
                final_args_witness_exmnd_def_name_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        final_args_witness_exmnd_def_name_dynamic_lyt.addView(rowView);
                        srnum.setText(String.valueOf(numberSrNum));
                        rowToCheckWitnessDefenceNameFinalArgs++;
                    }
                });
            }
            else
                Toast.makeText(getContext(), "Please change the no of Defence Witness Name", Toast.LENGTH_LONG).show();
            Button rmove_dynamic_row = rowView.findViewById(ViewIds.witness_name_add_substract);
            rmove_dynamic_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    final_args_witness_exmnd_def_name_dynamic_lyt.removeView(rowView);
                    final_args_witness_exmnd_def_name_dynamic_lyt.requestLayout();
                    for (int i = 0; i < final_args_witness_exmnd_def_name_dynamic_lyt.getChildCount(); i++) {
                        TextView srno = final_args_witness_exmnd_def_name_dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                        srno.setText(String.valueOf(i + 2));
                    }
                }
            });
        } else {
            // On a missing count, errors show on both the count field and the new row's name
            // field. That row is never attached, so only the count error is visible.
            edtxt_no_of_defence_witness_final_args.setError("Input No.");
            defence_witnessname.setError("Input Defence Witness Name");
            edtxt_no_of_defence_witness_final_args.setFocusable(true);
        }
    }

    /**
     * Fills the given-up witnesses from a JSON array. These rows share a layout with
     * addGivenUpWitnessRow, so the count limit there includes rows added here.
     */
    private void populateGivenUpWitnesses(String result) throws JSONException {
        JSONArray jsonArray = new JSONArray(result);
        if (jsonArray.length() == 1)
            ed_txt_witness_givenup.setText(jsonArray.get(0).toString());
        else if (jsonArray.length() > 1) {
            ed_txt_witness_givenup.setText(jsonArray.get(0).toString());
            for(int i=1;i<jsonArray.length();i++) {

                View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_name_item, null);
                final TextView srnum=rowView.findViewById(ViewIds.sr_num);
                final EditText givenupwitnessname = rowView.findViewById(ViewIds.witness_name);
                givenupwitnessname.setText(jsonArray.get(i).toString());
                final int finalI = i;
                add_witness_givenup_name_dynamic_lyt.post(new Runnable() {
                    public void run() {
                        srnum.setText(String.valueOf(finalI + 1));
                        add_witness_givenup_name_dynamic_lyt.addView(rowView);
                    }
                });
                add_witness_givenup_name_dynamic_lyt.requestLayout();

                Button delete_record =  rowView.findViewById(ViewIds.witness_name_add_substract);
                delete_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        add_witness_givenup_name_dynamic_lyt.removeView(rowView);
                        add_witness_givenup_name_dynamic_lyt.requestLayout();
                        for (int i = 0; i < add_witness_givenup_name_dynamic_lyt.getChildCount(); i++) {
                            TextView srno = add_witness_givenup_name_dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                            srno.setText(String.valueOf(i + 2));
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds one row for witnesses examined in final arguments, limited by the count typed in
     * no_of_witnss_exmind_in_fnl_argmts.
     */
    private void addFinalArgsWitnessRow() {
        View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_examined_name_item, null);
        final EditText witnessname = (EditText)rowView.findViewById(ViewIds.witness_name);
        final TextView srnum=rowView.findViewById(ViewIds.sr_num);
        if (!no_of_witnss_exmind_in_fnl_argmts.getText().toString().isEmpty() &&
                Integer.parseInt(no_of_witnss_exmind_in_fnl_argmts.getText().toString()) > 0){
            // With a count of 4, rows can be added until three exist next to the fixed field.
            if(final_args_witness_examined_dynamic_lyt.getChildCount()!=Integer.parseInt(no_of_witnss_exmind_in_fnl_argmts.getText().toString())-1) {
                final int numberSrNum = final_args_witness_examined_dynamic_lyt.getChildCount() + 2;
                final_args_witness_examined_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        final_args_witness_examined_dynamic_lyt.addView(rowView);
                        srnum.setText(String.valueOf(numberSrNum));
                        rowToCheckWitnessNameFinalArgs++;
                    }
                });
            }
            else
                Toast.makeText(getContext(), "Please change the no of Witness Name", Toast.LENGTH_LONG).show();
            Button rmove_dynamic_row = rowView.findViewById(ViewIds.witness_name_add_substract);
            rmove_dynamic_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    final_args_witness_examined_dynamic_lyt.removeView(rowView);
                    final_args_witness_examined_dynamic_lyt.requestLayout();
                    for (int i = 0; i < final_args_witness_examined_dynamic_lyt.getChildCount(); i++) {
                        TextView srno = final_args_witness_examined_dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                        srno.setText(String.valueOf(i + 2));
                    }
                }
            });
        } else {
            // The name error and the focus are set on a row that is not attached, so only the
            // count field shows them.
            no_of_witnss_exmind_in_fnl_argmts.setError("Input No. ");
            witnessname.setError("Input Witness Name");
            witnessname.setFocusable(true);
            no_of_witnss_exmind_in_fnl_argmts.setFocusable(true);
        }
    }

    /**
     * Fills the hostile witnesses from a JSON array. Rows added here also count toward the limit
     * in addHostileWitnessRow.
     */
    private void populateHostileWitnesses(String result) throws JSONException {
        JSONArray jsonArray = new JSONArray(result);
        if (jsonArray.length() == 1)
            ed_txt_witness_hostile.setText(jsonArray.get(0).toString());
        else if (jsonArray.length() > 1) {
            ed_txt_witness_hostile.setText(jsonArray.get(0).toString());
            for(int i=1;i<jsonArray.length();i++) {

                View rowView = View.inflate(getContext(), LayoutRes.add_multiple_witness_name_item, null);
                final TextView srnum=rowView.findViewById(ViewIds.sr_num);
                final EditText hostilewitnessname = rowView.findViewById(ViewIds.witness_name);
                hostilewitnessname.setText(jsonArray.get(i).toString());
                final int finalI = i;
                add_witness_hostile_name_dynamic_lyt.post(new Runnable() {
                    public void run() {
                        srnum.setText(String.valueOf(finalI + 1));
                        add_witness_hostile_name_dynamic_lyt.addView(rowView);
                    }
                });
                add_witness_hostile_name_dynamic_lyt.requestLayout();

                Button delete_record =  rowView.findViewById(ViewIds.witness_name_add_substract);
                delete_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        add_witness_hostile_name_dynamic_lyt.removeView(rowView);
                        add_witness_hostile_name_dynamic_lyt.requestLayout();
                        for (int i = 0; i < add_witness_hostile_name_dynamic_lyt.getChildCount(); i++) {
                            TextView srno = add_witness_hostile_name_dynamic_lyt.getChildAt(i).findViewById(ViewIds.sr_num);
                            srno.setText(String.valueOf(i + 2));
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the save result as the dialog title. The dialog cannot be cancelled, so the user must
     * press its only button.
     */
    private void showResultDialog(String str) {
        if (getContext() == null) return;
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle(str);
        alertDialog.setCancelable(false);
        // A null title (an undecryptable reply) or any title that contains "Error" is treated as
        // a failure. Every other text counts as success.
        if(str != null && !str.contains("Error")) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Okay", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface di, int which) {
                    di.dismiss();
                    DutrEntryFragment.endEntry(sharedPreferences);
                    // On success, MainActivity is started with from=entry and the host activity is
                    // finished, so this entry screen is not left on the back stack.
                    startActivity(new Intent(getContext(), MainActivity.class).putExtra("from", "entry"));
                    // The fragment may already be detached after startActivity, so getActivity and
                    // getContext are checked before use.
                    if (getActivity() != null)
                        getActivity().finish();
                    if (getContext() != null)
                        ProgressUtils.showProgress(false, getContext());
                }
            });
        }
        else{
            // On failure the dialog only closes, so the entered data stays on screen for editing.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Edit", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface di, int which) {
                    di.dismiss();
                }
            });
        }
        alertDialog.show();
    }

    /*
     * Fragment for DUTR entry. It switches between activity-type sections and fills or checks lists of
     * names. Each list is one fixed first-name field followed by inflated rows that hold the remaining
     * names.
     */

    // Shows only the section that belongs to the selected activity type (1-9)
    private void showActivityTypeLayout(int activityType) {
        // There is no default branch, so a value outside 1 to 9 leaves every section exactly as it
        // was.
        switch (activityType) {
            // Cases 1 to 6 never touch the shared heading, so after case 7, 8 or 9 it keeps the
            // text and visibility set there.
            case 1:
                activity_info_lyt_bail_opposed.setVisibility(View.VISIBLE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                witness_examination_parent_layt.setVisibility(View.GONE);
                final_arguments_parent_layt.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.GONE);
                break;
            case 2:
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.VISIBLE);
                witness_examination_parent_layt.setVisibility(View.GONE);
                final_arguments_parent_layt.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                break;
            case 3:
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                witness_examination_parent_layt.setVisibility(View.VISIBLE);
                final_arguments_parent_layt.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.GONE);
                break;
            case 4:
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                witness_examination_parent_layt.setVisibility(View.GONE);
                final_arguments_parent_layt.setVisibility(View.VISIBLE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                break;
            case 5:
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                witness_examination_parent_layt.setVisibility(View.GONE);
                final_arguments_parent_layt.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.VISIBLE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.GONE);
                break;
            case 6:
                activity_info_lyt_application_for_adjournment.setVisibility(View.VISIBLE);
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                witness_examination_parent_layt.setVisibility(View.GONE);
                final_arguments_parent_layt.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.GONE);

                break;
            case 7:
                // Cases 7, 8 and 9 share one layout and differ only in this heading text.
                legl_opp_misc_other_static_head_tv.setText("Legal Opinion");
                legl_opp_misc_other_static_head_tv.setVisibility(View.VISIBLE);

                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                witness_examination_parent_layt.setVisibility(View.GONE);
                final_arguments_parent_layt.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.VISIBLE);
                break;
            case 8:
                legl_opp_misc_other_static_head_tv.setText("Miscellaneous DUTR");
                legl_opp_misc_other_static_head_tv.setVisibility(View.VISIBLE);

                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                witness_examination_parent_layt.setVisibility(View.GONE);
                final_arguments_parent_layt.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.VISIBLE);
                break;
            case 9:
                legl_opp_misc_other_static_head_tv.setText("Other DUTR");
                legl_opp_misc_other_static_head_tv.setVisibility(View.VISIBLE);

                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                witness_examination_parent_layt.setVisibility(View.GONE);
                final_arguments_parent_layt.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                legal_opinion_misc_other_lyt.setVisibility(View.VISIBLE);
                break;

        }
    }

    // The first name goes into the static field; the others get dynamic rows numbered from 2
    private void populateDynamicAccusedFields(String accusednames,
                                      EditText accusedNameField,
                                      final LinearLayout ll_dynamic_view) throws JSONException {

        // Throws JSONException when the text is not a JSON array. An empty array leaves the field
        // and the container unchanged.
        JSONArray jsonArray = new JSONArray(accusednames);
        if (jsonArray.length() == 1) {
            accusedNameField.setText(jsonArray.get(0).toString());
        } else if (jsonArray.length() > 1) {
            accusedNameField.setText(jsonArray.get(0).toString());
            // Index 0 already went into the fixed field, so the rows start at index 1.
            for (int i = 1; i < jsonArray.length(); i++) {
                // Held in a one-element array so the anonymous Runnable and click listener can
                // capture it as an effectively final reference.
                final View[] view = {View.inflate(getContext(), R.layout.multiple_accused_name_bail_opposed, null)};
                TextView srnum = view[0].findViewById(R.id.sr_num);
                EditText accused_name = view[0].findViewById(R.id.accused_name_bail_opp);

                Person person = new Person();
                if (sharedPreferences!=null) {
                    // When the keys are absent, the activity type defaults to 1 and entered-by to
                    // null.
                    person.setActivityType(sharedPreferences.getInt("activityType",1));
                    person.setEnteredBy(sharedPreferences.getString("entered_by",null));
                }
                accused_name.setText(jsonArray.get(i).toString());
                person.setAccusedName(jsonArray.get(i).toString());
                // The loop variable changes on each pass, so it cannot be captured directly. This
                // copy can.
                int finalI = i;
                // The add is posted to the container's message queue, so rows appear after this
                // method returns, in index order.
                ll_dynamic_view.post(new Runnable() {
                    @Override
                    public void run() {
                        // The label counts the fixed field as 1. For example, the name at index 1
                        // shows "2".
                        srnum.setText(String.valueOf(finalI + 1));
                        ll_dynamic_view.addView(view[0]);
                    }
                });
                ((Button) view[0].findViewById(R.id.accused_add_substract_bail_opp)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a removal the remaining rows are renumbered from 2, because 1
                        // belongs to the fixed field. Removing "3" from rows 2, 3, 4 leaves 2, 3.
                        ll_dynamic_view.removeView(view[0]);
                        ll_dynamic_view.requestLayout();
                        for (int j = 0; j < ll_dynamic_view.getChildCount(); j++) {
                            ((TextView) ll_dynamic_view.getChildAt(j).findViewById(R.id.sr_num)).setText(String.valueOf(j + 2));
                        }
                    }
                });
            }
        }

    }

    /**
     * Returns true when the form may go on. The count text goes through Integer.parseInt, so
     * non-integer text throws NumberFormatException rather than returning false. With the radio
     * button unchecked, only a non-empty count is needed.
     */
    private boolean validateCourtAddedWitnessEntries(RadioButton radioButton, LinearLayout ll_dynamic_view,
                                               EditText no_of_witnesses, EditText witness_name_examined) {

        if (!no_of_witnesses.getText().toString().isEmpty()) {
            if (radioButton.isChecked()) {
                // A count of 0 is rewritten to 1 and accepted without checking any name.
                if (Integer.parseInt(no_of_witnesses.getText().toString()) == 0) {
                    no_of_witnesses.setText("1");
                    return true;
                }
                else if (!(Integer.parseInt(no_of_witnesses.getText().toString()) < 0 || !witness_name_examined.getText().toString().isEmpty())) {
                    no_of_witnesses.setText("1");
                    witness_name_examined.setError("Please Input Name");
                    witness_name_examined.setFocusable(true);
                    return false;
                }
                else if (Integer.parseInt(no_of_witnesses.getText().toString()) != 1 || witness_name_examined.getText().toString().isEmpty() || ll_dynamic_view.getChildCount() != 0) {
                    // Rows are checked only for a count of at least 1 with at least one row.
                    // Otherwise the entry is accepted.
                    if (Integer.parseInt(no_of_witnesses.getText().toString()) >= 1 && ll_dynamic_view.getChildCount() != 0) {
                        boolean validateName = false;
                        // Every empty row gets an error mark, but validateName is overwritten on
                        // each pass, so the returned value follows the last row.
                        for (int i = 0; i < ll_dynamic_view.getChildCount(); i++) {
                            EditText ed_txt_chargesheetwitness_name = ll_dynamic_view.getChildAt(i).findViewById(R.id.witness_name);

                            // A row without an R.id.witness_name field skips the empty check and
                            // goes to the count check.
                            if (ed_txt_chargesheetwitness_name != null && ed_txt_chargesheetwitness_name.getText().toString().isEmpty()) {
                                ed_txt_chargesheetwitness_name.setError("Please Input Name");
                                ed_txt_chargesheetwitness_name.setFocusable(true);
                                validateName = false;
                            } else if (Integer.parseInt(no_of_witnesses.getText().toString()) >= ll_dynamic_view.getChildCount() + 1) {
                                validateName = true;
                            } else {
                                no_of_witnesses.setError("Please Input " + no_of_witnesses.getText() + " or lower name(s)");
                                no_of_witnesses.setFocusable(true);
                                validateName = false;
                            }
                        }
                        return validateName;
                    }
                    return true;
                }
                return true;
            }
            return true;
        } else {
            // For an empty count, a toast and a field error are shown and false is returned.
            Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
            no_of_witnesses.setError("Input Number");
            no_of_witnesses.setFocusable(true);

        }
        return false;
    }


    private void loadAccusedDetails(String accusednames) throws JSONException{

        // sharedPreferences must be set before this call. A missing count shows "0".
        no_of_accused_bail_opp.setText(sharedPreferences.getString("numberofAccused","0"));
        remarks_bail_opp.setText(sharedPreferences.getString("remarks",null));

        // Throws JSONException for text that is not a JSON array. An empty array leaves the name
        // field and rows unchanged.
        JSONArray jsonArray = new JSONArray(accusednames);
        if (jsonArray.length() == 1) {
            accused_name_bail_opp.setText(jsonArray.get(0).toString());
        } else if (jsonArray.length() > 1) {
            accused_name_bail_opp.setText(jsonArray.get(0).toString());
            for (int i = 1; i < jsonArray.length(); i++) {
                // Same row layout as the accused rows above. Index 0 fills accused_name_bail_opp,
                // and rows start at index 1.
                final View[] view2 = {View.inflate(getContext(), R.layout.multiple_accused_name_bail_opposed, null)};

                EditText accused_name = view2[0].findViewById(R.id.accused_name_bail_opp);

                Person person = new Person();
                if (sharedPreferences!=null) {
                    person.setActivityType(sharedPreferences.getInt("activityType",1));
                    person.setEnteredBy(sharedPreferences.getString("entered_by",null));
                }
                accused_name.setText(jsonArray.get(i).toString());
                person.setAccusedName(jsonArray.get(i).toString());

                TextView srnum = view2[0].findViewById(R.id.sr_num);
                int finalI = i;
                // The add is deferred to the container's queue, so rows attach after this loop
                // ends, in index order.
                linearLayout_multiple_accused.post(new Runnable() {
                    @Override
                    public void run() {
                        linearLayout_multiple_accused.addView(view2[0]);
                        // The label counts the fixed field as 1, so index 1 shows "2".
                        srnum.setText(String.valueOf(finalI + 1));
                    }
                });
                // This runs before the posted add, so it lays out the container without the new
                // row.
                linearLayout_multiple_accused.requestLayout();
                ((Button) view2[0].findViewById(R.id.accused_add_substract_bail_opp)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The remaining rows are renumbered from 2 after a removal. Removing "2"
                        // from rows 2, 3 leaves a single row "2".
                        linearLayout_multiple_accused.removeView(view2[0]);
                        linearLayout_multiple_accused.requestLayout();
                        for (int j = 0; j < linearLayout_multiple_accused.getChildCount(); j++) {
                            ((TextView) linearLayout_multiple_accused.getChildAt(j).findViewById(R.id.sr_num)).setText(String.valueOf(j + 2));
                        }
                    }
                });
            }
        }

    }

    /**
     * Same outcomes as validateCourtAddedWitnessEntries, applied to the accused count and names. Rows
     * are looked up by R.id.accused_name_bail_opp. For example, a count of 2 with one extra row
     * passes (2 >= 1 + 1).
     */
    private boolean validateBailAccusedEntries(RadioButton radioButton, LinearLayout ll_dynamic_view,
                                               EditText no_of_accused_bail_opp, EditText accused_name_bail_opp) {

        if (!no_of_accused_bail_opp.getText().toString().isEmpty()) {
            if (radioButton.isChecked()) {
                // A count of 0 is rewritten to 1 and accepted without checking the names.
                if (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) == 0) {
                    no_of_accused_bail_opp.setText("1");
                    return true;
                }
                else if (!(Integer.parseInt(no_of_accused_bail_opp.getText().toString()) < 0 || !accused_name_bail_opp.getText().toString().isEmpty())) {
                    no_of_accused_bail_opp.setText("1");
                    accused_name_bail_opp.setError("Please Input Name");
                    accused_name_bail_opp.setFocusable(true);
                    return false;
                }
                else if (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) != 1 || accused_name_bail_opp.getText().toString().isEmpty() || ll_dynamic_view.getChildCount() != 0) {
                    if (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) >= 1 && ll_dynamic_view.getChildCount() != 0) {
                        boolean validateName = false;
                        // Each empty row is marked, but only the last row decides the returned
                        // value.
                        for (int i = 0; i < ll_dynamic_view.getChildCount(); i++) {
                            EditText ed_txt_chargesheetwitness_name = ll_dynamic_view.getChildAt(i).findViewById(R.id.accused_name_bail_opp);

                            if (ed_txt_chargesheetwitness_name != null && ed_txt_chargesheetwitness_name.getText().toString().isEmpty()) {
                                ed_txt_chargesheetwitness_name.setError("Please Input Name");
                                ed_txt_chargesheetwitness_name.setFocusable(true);
                                validateName = false;
                            } else if (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) >= ll_dynamic_view.getChildCount() + 1) {
                                validateName = true;
                            } else {
                                no_of_accused_bail_opp.setError("Please Input " + no_of_accused_bail_opp.getText() + " or lower name(s)");
                                no_of_accused_bail_opp.setFocusable(true);
                                validateName = false;
                            }
                        }
                        return validateName;
                    }
                    return true;
                }
                return true;
            }
            return true;
        } else {
            Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
            no_of_accused_bail_opp.setError("Input Number");
            no_of_accused_bail_opp.setFocusable(true);
        }
        return false;
    }

    /**
     * Fills the examined-witness list from a JSON array. It uses add_multiple_witness_name_item
     * rows, whose remove control is R.id.witness_name_add_substract.
     */
    private void loadExaminedWitnessNames(String witnessnames) throws JSONException {

        // Throws JSONException for text that is not a JSON array. An empty array changes nothing.
        JSONArray jsonArray = new JSONArray(witnessnames);
        if (jsonArray.length() == 1) {
            witness_name_examined.setText(jsonArray.get(0).toString());
        } else if (jsonArray.length() > 1) {
            witness_name_examined.setText(jsonArray.get(0).toString());
            for (int i = 1; i < jsonArray.length(); i++) {
                final View[] view1 = {View.inflate(getContext(), R.layout.add_multiple_witness_name_item, null)};
                EditText ed_txt_chargesheetwitness_name = view1[0].findViewById(R.id.witness_name);
                ed_txt_chargesheetwitness_name.setText(jsonArray.get(i).toString());

                TextView srnum = view1[0].findViewById(R.id.sr_num);
                int finalI = i;
                // The add is posted, so the requestLayout call below runs before the row is
                // attached.
                chargesheetwitness_examined_name_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        chargesheetwitness_examined_name_dynamic_lyt.addView(view1[0]);
                        srnum.setText(String.valueOf(finalI + 1));

                    }
                });
                chargesheetwitness_examined_name_dynamic_lyt.requestLayout();

                ((Button) view1[0].findViewById(R.id.witness_name_add_substract)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows are renumbered from 2 after a removal, because the fixed field
                        // holds number 1.
                        chargesheetwitness_examined_name_dynamic_lyt.removeView(view1[0]);
                        chargesheetwitness_examined_name_dynamic_lyt.requestLayout();
                        for (int j = 0; j < chargesheetwitness_examined_name_dynamic_lyt.getChildCount(); j++) {
                            ((TextView) chargesheetwitness_examined_name_dynamic_lyt.getChildAt(j).findViewById(R.id.sr_num)).setText(String.valueOf(j + 2));
                        }

                    }
                });
            }
        }
    }

    /**
     * Same outcomes as validateWitnessEntries, written as a chain of early returns.
     */
    private boolean validateChargesheetWitnessEntries(RadioButton radioButton, LinearLayout ll_dynamic_view,
                                                      EditText no_of_witnesses, EditText witness_name_examined) {
        if (!no_of_witnesses.getText().toString().isEmpty()) {
            if (radioButton.isChecked()) {
                // A count of 0 is rewritten to 1 and accepted without checking any name.
                if (Integer.parseInt(no_of_witnesses.getText().toString()) == 0) {
                    no_of_witnesses.setText("1");
                    return true;
                }
                 // A non-negative count with an empty first name resets the count to 1 and fails.
                 if (!(Integer.parseInt(no_of_witnesses.getText().toString()) < 0 || !witness_name_examined.getText().toString().isEmpty())) {
                    no_of_witnesses.setText("1");
                    witness_name_examined.setError("Please Input Name");
                    witness_name_examined.setFocusable(true);
                    return false;
                }
                // A count of exactly 1 with a filled first name and no rows passes at once.
                if (!(Integer.parseInt(no_of_witnesses.getText().toString()) != 1 || witness_name_examined.getText().toString().isEmpty() || ll_dynamic_view.getChildCount() != 0)) {
                    return true;
                }
                // Rows are checked only when the count is at least 1 and rows exist. Every other
                // case left returns true.
                if (!(Integer.parseInt(no_of_witnesses.getText().toString()) < 1 || ll_dynamic_view.getChildCount() == 0)) {
                    boolean validateName = false;
                    for (int i = 0; i < ll_dynamic_view.getChildCount(); i++) {
                        EditText ed_txt_chargesheetwitness_name = ll_dynamic_view.getChildAt(i).findViewById(R.id.witness_name);

                        if (ed_txt_chargesheetwitness_name != null && ed_txt_chargesheetwitness_name.getText().toString().isEmpty()) {
                            ed_txt_chargesheetwitness_name.setError("Please Input Name");
                            ed_txt_chargesheetwitness_name.setFocusable(true);
                            validateName = false;
                        } else if (Integer.parseInt(no_of_witnesses.getText().toString()) >= ll_dynamic_view.getChildCount() + 1) {
                            validateName = true;
                        } else {
                            no_of_witnesses.setError("Please Input " + no_of_witnesses.getText() + " or lower name(s)");
                            no_of_witnesses.setFocusable(true);
                            validateName = false;
                        }
                    }
                    return validateName;
                }
                return true;
            }
            return true;
        } else {
            Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
            no_of_witnesses.setError("Input Number");
            no_of_witnesses.setFocusable(true);
        }
        return false;
    }


    /**
     * Same filling as loadExaminedWitnessNames, but for the chargesheet list. Inside the loop, the
     * local ed_txt_chargesheetwitness_name hides the field of that name.
     */
    private void loadChargesheetWitnessNames(String witnessNamesJson) throws JSONException {


        // Throws JSONException for text that is not a JSON array. An empty array changes nothing.
        JSONArray jsonArray = new JSONArray(witnessNamesJson);
        if (jsonArray.length() == 1) {
            ed_txt_chargesheetwitness_name.setText(jsonArray.get(0).toString());
        } else if (jsonArray.length() > 1) {
            ed_txt_chargesheetwitness_name.setText(jsonArray.get(0).toString());
            for (int i = 1; i < jsonArray.length(); i++) {
                final View[] view1 = {View.inflate(getContext(), R.layout.add_multiple_witness_name_item, null)};
                EditText ed_txt_chargesheetwitness_name = view1[0].findViewById(R.id.witness_name);
                ed_txt_chargesheetwitness_name.setText(jsonArray.get(i).toString());

                TextView srnum = view1[0].findViewById(R.id.sr_num);
                int finalI = i;
                chargesheetwitness_name_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        chargesheetwitness_name_dynamic_lyt.addView(view1[0]);
                        srnum.setText(String.valueOf(finalI + 1));

                    }
                });
                chargesheetwitness_name_dynamic_lyt.requestLayout();

                ((Button) view1[0].findViewById(R.id.witness_name_add_substract)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a removal the rows are renumbered from 2, because the fixed field
                        // counts as 1.
                        chargesheetwitness_name_dynamic_lyt.removeView(view1[0]);
                        chargesheetwitness_name_dynamic_lyt.requestLayout();
                        for (int j = 0; j < chargesheetwitness_name_dynamic_lyt.getChildCount(); j++) {
                            ((TextView) chargesheetwitness_name_dynamic_lyt.getChildAt(j).findViewById(R.id.sr_num)).setText(String.valueOf(j + 2));
                        }

                    }
                });

            }
        }
    }

    /**
     * Same rules as validateCourtAddedWitnessEntries. witness_name is the fixed first-name field and is
     * checked only when the count is not 0.
     */
    private boolean validateWitnessEntries(RadioButton radioButton, LinearLayout ll_dynamic_view,
                                           EditText no_of_witnesses, EditText witness_name) {
        if (!no_of_witnesses.getText().toString().isEmpty()) {
            if (radioButton.isChecked()) {
                // A count of 0 is rewritten to 1 and accepted without checking any name.
                if (Integer.parseInt(no_of_witnesses.getText().toString()) == 0) {
                    no_of_witnesses.setText("1");
                    return true;
                }
                else if (!(Integer.parseInt(no_of_witnesses.getText().toString()) < 0 || !witness_name.getText().toString().isEmpty())) {
                    no_of_witnesses.setText("1");
                    witness_name.setError("Please Input Name");
                    witness_name.setFocusable(true);
                    return false;
                }
                else if (Integer.parseInt(no_of_witnesses.getText().toString()) != 1 || witness_name.getText().toString().isEmpty() || ll_dynamic_view.getChildCount() != 0) {
                    if (Integer.parseInt(no_of_witnesses.getText().toString()) >= 1 && ll_dynamic_view.getChildCount() != 0) {
                        boolean validateName = false;
                        for (int i = 0; i < ll_dynamic_view.getChildCount(); i++) {
                            EditText ed_txt_chargesheetwitness_name = ll_dynamic_view.getChildAt(i).findViewById(R.id.witness_name);

                            if (ed_txt_chargesheetwitness_name != null && ed_txt_chargesheetwitness_name.getText().toString().isEmpty()) {
                                ed_txt_chargesheetwitness_name.setError("Please Input Name");
                                ed_txt_chargesheetwitness_name.setFocusable(true);
                                validateName = false;
                            } else if (Integer.parseInt(no_of_witnesses.getText().toString()) >= ll_dynamic_view.getChildCount() + 1) {
                                validateName = true;
                            } else {
                                no_of_witnesses.setError("Please Input " + no_of_witnesses.getText() + " or lower name(s)");
                                no_of_witnesses.setFocusable(true);
                                validateName = false;
                            }
                        }
                        return validateName;
                    }
                    return true;
                }
                return true;
            }
            return true;
        } else {
            Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
            no_of_witnesses.setError("Input Number");
            no_of_witnesses.setFocusable(true);

        }
        return false;
    }


  /**
   * The first name goes into the fixed field. Each further name gets an inflated row, numbered
   * from 2. An empty array changes nothing. Text that is not a JSON array throws JSONException to
   * the caller.
   */
  private void populateWitnessNames(String witnessNames) throws JSONException {

    JSONArray jsonArray = new JSONArray(witnessNames);
    if (jsonArray.length() == 1) {
      witness_not_appeared_edtxt.setText(jsonArray.get(0).toString());
    } else if (jsonArray.length() > 1) {
      witness_not_appeared_edtxt.setText(jsonArray.get(0).toString());
      for (int i = 1; i < jsonArray.length(); i++) {

        View mView = View.inflate(getContext(), LayoutRes.add_multiple_witness_name_item, null);

        TextView srnum = mView.findViewById(ViewIds.sr_num);

        EditText witnessesName = mView.findViewById(ViewIds.witness_name);
        witnessesName.setText(jsonArray.get(i).toString());

        // The anonymous Runnable needs an effectively final copy of the loop index.
        int finalI = i;
        // addView runs later from the view's message queue, not inside this loop. Posts run in the
        // order they were made, so rows keep the JSON order.
        chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.post(new Runnable() {
          @Override
          public void run() {
            // This gets executed on the UI thread so it can safely modify Views
            srnum.setText(String.valueOf(finalI + 1));
            chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.addView(mView);
          }
        });

        chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.requestLayout();

        // Each row's button removes only its own row.
        Button btnReducent = mView.findViewById(ViewIds.witness_name_add_substract);
        btnReducent.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.removeView(mView);
            chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.requestLayout();

            // Renumbering starts at 2 because the fixed first field always stands for witness 1.
            // For example, removing the row marked 3 from rows 2, 3 and 4 leaves rows numbered 2
            // and 3.
            for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
              View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
              TextView sNum = message.findViewById(ViewIds.sr_num);
              int srNum = i + 2;
              sNum.setText(String.valueOf(srNum));
            }
          }
        });

      }
    }
  }


  /**
   * Returns true when the witness count and names are accepted. An empty count shows a toast and
   * an error and returns false. When the radio button is not checked, any non-empty count passes.
   * A count of 0 is rewritten to "1" and passes.
   */
  private boolean validateWitnessNumber(RadioButton rb_witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    // Count text that is not a base-10 int makes Integer.parseInt throw NumberFormatException out
    // of this method.
    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (rb_witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              // The count must cover the fixed first name plus every extra row. For example, with
              // 2 extra rows the count must be at least 3, or the count field gets an error.
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }

  /**
   * Same rules and outcomes as validateWitnessNumber, applied to the fields passed in.
   */
  private boolean validateWitnessNumber1(RadioButton witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }

  /**
   * Same rules and outcomes as validateWitnessNumber, applied to the fields passed in.
   */
  private boolean validateWitnessNumber2(RadioButton witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }

  /**
   * Same rules and outcomes as validateWitnessNumber, applied to the fields passed in.
   */
  private boolean validateWitnessNumber3(RadioButton witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }

  /**
   * Same rules and outcomes as validateWitnessNumber, applied to the fields passed in.
   */
  private boolean validateWitnessNumber4(RadioButton witness_appeared_but_not_examined_yes, LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, EditText witness_appeared_at_trial_numerical_edtxt, EditText witness_not_appeared_edtxt) {

    if (!witness_appeared_at_trial_numerical_edtxt.getText().toString().isEmpty()) {
      if (witness_appeared_but_not_examined_yes.isChecked()) {
        if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 0) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          return true;
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) >= 0 && witness_not_appeared_edtxt.getText().toString().isEmpty()) {
          witness_appeared_at_trial_numerical_edtxt.setText("1");
          witness_not_appeared_edtxt.setError("Please Input Name");
          witness_not_appeared_edtxt.setFocusable(true);
        } else if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) == 1 && !witness_not_appeared_edtxt.getText().toString().isEmpty() && chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0
            || Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < 1 || chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() == 0) {
          return true;
        } else {
          boolean hasMultipleName = false;
          for (int i = 0; i < chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount(); i++) {
            View message = chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildAt(i);
            final EditText wName = message.findViewById(ViewIds.witness_name);
            if (wName != null && wName.getText().toString().isEmpty()) {
              wName.setError("Please Input Name");
              wName.setFocusable(true);
              hasMultipleName = false;
            } else {
              if (Integer.parseInt(witness_appeared_at_trial_numerical_edtxt.getText().toString()) < (chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt.getChildCount() + 1)) {
                witness_appeared_at_trial_numerical_edtxt.setError("Please Input " + witness_appeared_at_trial_numerical_edtxt.getText() + " or lower name(s)");
                witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
                hasMultipleName = false;
              } else {
                hasMultipleName = true;
              }
            }
          }
          return hasMultipleName;
        }

      } else {
        return true;
      }

    } else {
      Toast.makeText(getContext(), "Input Number", Toast.LENGTH_LONG).show();
      witness_appeared_at_trial_numerical_edtxt.setError("Input Number");
      witness_appeared_at_trial_numerical_edtxt.setFocusable(true);
    }

    return false;
  }


  private void toggleNoInternetDialog() {
    // The no-internet dialog is shown only when ConnectivityReceiver reports no network.
    onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
  }

  private void requestAudioPermission() {
    // The permission result comes back with request code 1.
    ActivityCompat.requestPermissions(mActivity,
        new String[]{Manifest.permission.RECORD_AUDIO},
        1);
  }


  /**
   * Per the InputFilter contract, returning "" drops the inserted text and returning null keeps it
   * unchanged.
   */
  public static InputFilter getSpecialCharacterInputFilter() {
    InputFilter specialCharacterFilter = new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole inserted text is looked up as a substring of this list, so a single typed
        // character such as '#' is rejected, but a pasted run like "a#" gets past this check. An
        // empty source, which is what a deletion passes, also matches; returning "" then leaves
        // the deletion as it was.
        if (source != null && "^%\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5^\u00b0=\\%\u00a9\u00ae\u2122\u2713|~`#$_\"'!?%*".contains("" + source)) {
          return "";
        }

        // Reject emoji (surrogate pairs), combining marks and other symbols
        for (int index = start; index < end; index++) {
          int type = Character.getType(source.charAt(index));
          if (type == Character.SURROGATE || type == Character.NON_SPACING_MARK || type == Character.OTHER_SYMBOL) {
            return "";
          }
        }

        return null;
      }
    };
    return specialCharacterFilter;
  }


  /**
   * The dialog cannot be cancelled by back or an outside touch. It stays up until alert.dismiss()
   * is called. The field is overwritten on each call.
   */
  private void showSavingDialog() {
    builder = new AlertDialog.Builder(getContext());
    builder.setMessage("Saving DUTR... please wait");
    alert = builder.create();
    alert.setCancelable(false);
    alert.show();
  }

  private void setUpMultilineEditText(EditText textView) {
    textView.setSingleLine(false);
    textView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    textView.setVerticalScrollBarEnabled(true);
    textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    textView.setScrollBarStyle(EditText.SCROLLBARS_INSIDE_INSET);
    // setFilters replaces every filter already on the field, including any length limit set in the
    // layout.
    textView.setFilters(new InputFilter[]{getSpecialCharacterInputFilter()});
  }


  /**
   * Returns the whole days from d1 to d2, which is negative when d2 is earlier. It returns 0 when
   * either string fails to parse with sdf.
   */
  public static long daysBetween(SimpleDateFormat sdf, String d1, String d2) {
    long diff = 0;
    Date date1;
    Date date2;

    try {
      date1 = sdf.parse(d2);
      date2 = sdf.parse(d1);
      // TimeUnit.convert truncates toward zero. A gap of 1.5 days gives 1. A 23-hour day across a
      // daylight-saving change in the default time zone gives 0.
      diff = TimeUnit.DAYS.convert(date1.getTime() - date2.getTime(), TimeUnit.MILLISECONDS);
    } catch (Exception ignored) {
    }

    return diff;
  }

  private String getCurrentDate() {
    Calendar c = Calendar.getInstance();
    Date date = c.getTime();
    System.out.println("Current time => " + date);
    // Formats as day-month-year with two-digit day and month, for example 05-03 and a four-digit
    // year.
    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    String formattedDate = df.format(date);
    return formattedDate;
  }

  /**
   * POSTs stateCode, encrypted, and fills the district-head spinner. When retainSelection is true, it also
   * selects the id stored under "distHeadId".
   */
  private void loadDistrictHeads(int stateCode, boolean retainSelection) {

    String requestES = String.valueOf(stateCode);

    String finalRequestES = null;
    try {
      finalRequestES = CryptoUtil.encrypt(requestES, AController.getInstance().getEkAPI());
    } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
    }

    final String finalRequestESFnl = finalRequestES;
    VolleyHelper.queueOf(this, getContext())
        .add(new StringRequest(StringRequest.Method.POST, ApiEndpoints.lEGALOPINION_DISTRICTHEADLIST,
            new Response.Listener<String>() {

              @Override
              public void onResponse(String response) {
                this.handleResponse(response);
              }

              public void handleResponse(String response) {
                districtHeadsList = new ArrayList<>();

                // The placeholder is kept at index 0. findDistrictHeadPosition falls back to 0, so
                // an unmatched stored id selects the placeholder.
                DistrictHeads districtHeads = new DistrictHeads();
                districtHeads.setDistHead("Select District Head");
                districtHeadsList.add(0, districtHeads);


                String responseDecrypted = null;
                try {
                  responseDecrypted = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {
                }

                try {
                  JSONArray jSONArray = new JSONArray(responseDecrypted != null ? responseDecrypted : "[]");
                  for (int counter = 0; counter < jSONArray.length(); counter++) {
                    Gson gson = new GsonBuilder().create();
                    try {
                      // Each array element is turned back into JSON text and mapped by Gson onto
                      // DistrictHeads.
                      DistrictHeads SingleDistrictHead = gson.fromJson(jSONArray.get(counter).toString(), DistrictHeads.class);
                      districtHeadsList.add(SingleDistrictHead);
                    } catch (JSONException ignored) {
                    }
                  }

                } catch (JSONException ignored) {
                }


                if (retainSelection) {
                  if (getActivity() != null) {
                    ArrayAdapter<DistrictHeads> adapter = new ArrayAdapter<>(getActivity(), LayoutRes.spinner_item_legl_op_misc_others, districtHeadsList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_district_head.setAdapter(adapter);
                    // getInt defaults to 0 when "distHeadId" was never stored.
                    spinner_district_head.setSelection(findDistrictHeadPosition(districtHeadsList, sharedPreferences.getInt("distHeadId", 0)));

                  }
                } else {
                  if (getActivity() != null) {
                    ArrayAdapter<DistrictHeads> adapter = new ArrayAdapter<>(getActivity(), LayoutRes.spinner_item_legl_op_misc_others, districtHeadsList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_district_head.setAdapter(adapter);
                  }
                }


              }

            }, new Response.ErrorListener() {

          @Override
          public void onErrorResponse(VolleyError error) {

            AuthSessionHandler session = new AuthSessionHandler();
            // Volley leaves networkResponse null for timeouts and lost connections, so those
            // errors never reach the session handler.
            if (error.networkResponse != null) {
              try {
                session.handleErrorResponse(error.networkResponse, true, getContext());
              } catch (Exception ignored) {
              }
            }
          }
        }) {
          @Override
          public byte[] getBody() {
            byte[] body = new byte[0];
            try {
              body = finalRequestESFnl.getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) {

            }
            return body;
          }

          @Override
          public String getBodyContentType() {
            return "application/json";
          }

          @Override
          public Map<String, String> getHeaders() {
            Map<String, String> params2 = new HashMap<>();
            params2.put("Content-Type", "application/json; charset=UTF-8");
            try {
              // The header name comes from getHdrKey, and the value is getHdrType followed by the
              // stored token, decrypted. If any step throws, the request goes out without this
              // header.
              params2.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
            } catch (Exception ignored) {
            }
            return params2;
          }

        });
  }

  /**
   * Returns the index of the last entry whose id matches, or 0 when none does.
   */
  private int findDistrictHeadPosition(List<DistrictHeads> districtHeads, int districtHeadID) {
    int positionIndex = 0;
    for (int counter = 0; counter < districtHeads.size(); counter++) {
      if (districtHeads.get(counter).getDistHeadId() == districtHeadID) {
        positionIndex = counter;
      }
    }
    return positionIndex;
  }

  /**
   * GETs the case stages and fills the stage spinner. When retainSelection is true, it also selects the id
   * stored under "caseStageId".
   */
  private void loadCaseStages(boolean retainSelection) {
    VolleyHelper.queueOf(this, getContext())
        .add(new StringRequest(StringRequest.Method.GET, ApiEndpoints.lEGALOPINION_CASESTAGELIST,
            new Response.Listener<String>() {

              @Override
              public void onResponse(String response) {
                this.handleResponse(response);
              }

              public void handleResponse(String response) {
                caseStageslIST = new ArrayList<>();

                CaseStage caseStage = new CaseStage();
                caseStage.setCaseStage("Select Stage");
                // The list is empty here, so the placeholder lands at index 0, the fallback of
                // findCaseStagePosition.
                caseStageslIST.add(caseStage);

                String responseDecrypted = null;
                try {
                  responseDecrypted = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignored) {
                }

                try {
                  JSONArray jSONArray = new JSONArray(responseDecrypted != null ? responseDecrypted : "[]");
                  for (int counter = 0; counter < jSONArray.length(); counter++) {
                    Gson gson = new GsonBuilder().create();
                    try {
                      CaseStage SingleCaseStage = gson.fromJson(jSONArray.get(counter).toString(), CaseStage.class);
                      caseStageslIST.add(SingleCaseStage);
                    } catch (JSONException ignored) {
                    }
                  }

                } catch (JSONException ignored) {
                }

                if (retainSelection) {
                  if (getActivity() != null) {
                    ArrayAdapter<CaseStage> adapter1 = new ArrayAdapter<>(getActivity(), LayoutRes.spinner_item_legl_op_misc_others, caseStageslIST);
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_stage.setAdapter(adapter1);
                    // getInt defaults to 0 when "caseStageId" was never stored.
                    spinner_stage.setSelection(findCaseStagePosition(caseStageslIST, sharedPreferences.getInt("caseStageId", 0)));
                  }
                } else {
                  if (getActivity() != null) {
                    ArrayAdapter<CaseStage> adapter1 = new ArrayAdapter<>(getActivity(), LayoutRes.spinner_item_legl_op_misc_others, caseStageslIST);
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_stage.setAdapter(adapter1);
                  }
                }

              }

            }, new Response.ErrorListener() {

          @Override
          public void onErrorResponse(VolleyError error) {

            AuthSessionHandler session = new AuthSessionHandler();
            if (error.networkResponse != null) {
              try {
                session.handleErrorResponse(error.networkResponse, true, getContext());
              } catch (Exception ignored) {
              }
            }
          }
        }) {

          @Override
          public String getBodyContentType() {
            return "application/x-www-form-urlencoded; charset=UTF-8";
          }

          @Override
          public Map<String, String> getHeaders() {
            Map<String, String> params2 = new HashMap<>();
            params2.put("Content-Type", "application/json; charset=UTF-8");
            try {
              params2.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
            } catch (Exception ignored) {
            }
            return params2;
          }

          @Override
          protected Map<String, String> getParams() {
            HashMap<String, String> params = new HashMap<>();
            // Volley sends getParams only as a POST or PUT body, so this GET carries no
            // parameters.
            return params;
          }
        });
  }

  /**
   * Returns the index of the last stage whose id matches, or 0 when none does. For example, with
   * ids placeholder, 4, 6 and a search for 6, it returns 2.
   */
  private int findCaseStagePosition(List<CaseStage> caseStages, int caseStageID) {
    int positionIndex = 0;
    for (int counter = 0; counter < caseStages.size(); counter++) {
      if (caseStages.get(counter).getCasestageid() == caseStageID) {
        positionIndex = counter;
      }
    }
    return positionIndex;
  }

    /**
     * Reads the accused name from each of the first childCount rows. Rows with an empty name get
     * an error and are left out. A null layout gives an empty list.
     */
    private List getAccusedPersons( int childCount, LinearLayout accused_person_lin_layout) {
        List<Person> accusedPersonList = new ArrayList<>();

        if (accused_person_lin_layout != null) {
            for (int i = 0; i < childCount; i++) {
                View view = accused_person_lin_layout.getChildAt(i);
                if(view!= null){
                    EditText ed_txt_accused = (EditText) view.findViewById(ViewIds.accused_name_bail_opp);
                    if(ed_txt_accused.getText()!=null && !ed_txt_accused.getText().toString().isEmpty()){
                        String accusedName = ed_txt_accused.getText().toString();
                        Person personObj = new Person();
                        personObj.setAccusedName(accusedName);
                        accusedPersonList.add(personObj);
                        // Each row overwrites the flag, so after the loop it reflects the last
                        // non-null row that was checked.
                        isReadySave = true;
                    }else{
                        isReadySave = false;
                        ed_txt_accused.setError("Please Enter Accused Name");
                    }

                }

            }

        }
        return accusedPersonList;
    }



    /**
     * Example: 15-01-2024 gives "14-02-2024". Calendar.add carries over into the month and year,
     * so 31-12-2023 gives "30-01-2024". The default time zone and locale are used.
     */
    public static String getDueDateString(Date incomingDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(incomingDate);
        c.add(Calendar.DATE, 30); //Add 30 days to the given date
        Date recentAddedDate = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(recentAddedDate);
    }

    /**
     * Returns null unless the yes button is checked and the count field holds text. Text that is
     * not a number makes parseInt throw NumberFormatException.
     */
    private JSONArray getWitnessNamesJson() {
        ExaminationPojo pojo = new ExaminationPojo();
        JSONArray witnessNAmeArray = null;
        if(edtxt_no_of_witnss_Added_by_court!= null && !edtxt_no_of_witnss_Added_by_court.getText().toString().isEmpty()){
            pojo.setWitnessAddedByCourt(Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString()));

        }
        if(rd_btn_yes_witness_added_by_court.isChecked()){
            pojo.setWitnessAddedByCourtNameStatus("Y");
            List<String> witnessNameList = new ArrayList<>();
            if (edtxt_no_of_witnss_Added_by_court != null && !edtxt_no_of_witnss_Added_by_court.getText().toString().isEmpty()) {

                int totalCountPersons = Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString());

                // Indexes past the last row make getChildAt return null, and the null check skips
                // them.
                for (int i = 0; i <= totalCountPersons; i++) {
                    View view = add_witness_added_by_court_name_dynamic_lyt.getChildAt(i);
                    if(view!= null){
                        EditText ed_txt_identifier = (EditText) view.findViewById(ViewIds.witness_name);
                        if(ed_txt_identifier.getText()!= null && !ed_txt_identifier.getText().toString().isEmpty()){
                            String witness = ed_txt_identifier.getText().toString();
                            witnessNameList.add(witness);
                        }else{
                            ed_txt_identifier.setError("Input Name");
                        }

                    }
                }
                pojo.setByCourtPersonList(witnessNameList);
                if(pojo.getWitnessAddedByCourtNameStatus().equals("Y")){
                    // With a count above 1, the array holds the fixed name field first and then
                    // every non-empty dynamic name. Otherwise it holds only the fixed field.
                    if(Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString())> 1) {

                        witnessNAmeArray = new JSONArray();
                        witnessNAmeArray.put(ed_txt_witness_added_by_court_name.getText().toString());
                        for(int i=0; i<pojo.getByCourtPersonList().size(); i++){
                            witnessNAmeArray.put(pojo.getByCourtPersonList().get(i));
                        }
                    }else{
                        witnessNAmeArray = new JSONArray();
                        witnessNAmeArray.put(ed_txt_witness_added_by_court_name.getText().toString());
                    }
                }

            } else {
                pojo.setWitnessAddedByCourtNameStatus("N");
            }

        }


        return witnessNAmeArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // The arguments bundle is kept as the data to save. It stays null when no arguments were
        // passed.
        if (getArguments() != null) {
            globalDataBundleToSave = getArguments();
        }
    }

    /*
     * One fragment serves every activity type. All sections share one inflated layout, and the fields
     * below are grouped by the section they belong to. It takes back-key handling from BackKeyFragment
     * and connectivity callbacks through ConnectivityReceiver.ConnectivityListener.
     */

    /**
     * Builds the one layout that holds every activity-type section. Each section's views are
     * looked up and their listeners are attached here, and the stored type is then passed to
     * showActivityTypeLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would give the view a parent twice, which
        // fails.
        View view = inflater.inflate(R.layout.centralised_activity_info, container, false);
        // MODE_PRIVATE keeps the file to this app. The name must match the one used wherever
        // "activityType" is written. Any other name opens a separate, empty file, and getInt below
        // would then return its default of 0.
        sharedPreferences = getContext().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        activity_info_lyt_bail_opposed = view.findViewById(R.id.activity_info_lyt_bail_opposed);
        // The field name differs from its id, accused_name_lyt_bo. Search the layout by the id.
        linearLayout_multiple_accused = view.findViewById(R.id.accused_name_lyt_bo);
        radio_group_accused_name_status_bailopposed = view.findViewById(R.id.radio_group_accused_name_status_bailopposed);
        // A checked-change listener fires only when the checked button changes. That is why it can
        // be attached before the yes and no buttons are looked up. A check made in code before
        // this line would not be reported to it.
        radio_group_accused_name_status_bailopposed.setOnCheckedChangeListener(radio_group_accused_name_status_bailopposed_listner);
        remarks_bail_opp = view.findViewById(R.id.remarks_bail_opp);
        setUpMultilineEditText(remarks_bail_opp);

        back_btn_bail_opp = view.findViewById(R.id.back_btn_bail_opp);
        entry_save_buttn_bailOpposed = view.findViewById(R.id.entry_save_buttn_bailOpposed);
        top_title_three=view.findViewById(R.id.top_title_three);
        entry_save_buttn_bailOpposed.setOnClickListener(entry_save_buttn_bailOpposed_listnr);

        activity_info_tv = view.findViewById(R.id.activity_info_tv);
        // The id here is accused_lyt, not accused_name_lyt.
        accused_name_lyt = view.findViewById(R.id.accused_lyt);
        no_of_accused_bail_opp = view.findViewById(R.id.no_of_accused_bail_opp);
        accused_name_bail_opp = view.findViewById(R.id.accused_name_bail_opp);

        no_of_accused = view.findViewById(R.id.no_of_accused);
        add_accused = view.findViewById(R.id.add_accused);
        add_accused.setOnClickListener(add_multiple_accused_bail_opp);
        back_btn_bail_opp.setOnClickListener(back_listner);

        // These buttons use the generic ids yes_rd_btn and no_rd_btn. findViewById returns the
        // first match in a depth-first search of the whole inflated view. If another section of
        // centralised_activity_info reuses either id, these fields may get that section's button
        // instead.
        yes_rd_btn_bailOpp = view.findViewById(R.id.yes_rd_btn);
        no_rd_btn_bailOpp = view.findViewById(R.id.no_rd_btn);


        activity_info_lyt_charged_framed = view.findViewById(R.id.activity_info_lyt_charged_framed);
        no_of_accused_ch_frmd = view.findViewById(R.id.no_of_accused_ch_frmd);
        no_of_accused_in_ch_frmd = view.findViewById(R.id.no_of_accused_in_ch_frmd);
        no_of_Accused_in_ch_frmed_discharged = view.findViewById(R.id.no_of_Accused_in_ch_frmed_discharged);
        reason_for_discharged_in_chrgd_frmd = view.findViewById(R.id.reason_for_discharged_in_chrgd_frmd);

        setUpMultilineEditText(reason_for_discharged_in_chrgd_frmd);

        // The three name_lyt views are bound to generic ids name_lyt1 to name_lyt3. The same
        // findViewById first-match rule applies if another section reuses those ids.
        name_lyt1_witness_exam = view.findViewById(R.id.name_lyt1);
        name_lyt2_witness_exam = view.findViewById(R.id.name_lyt2);
        name_lyt3_witness_exam = view.findViewById(R.id.name_lyt3);

        witness_examination_parent_layt = view.findViewById(R.id.witness_examination_parent_layt);

        rd_btn_chief_examination = view.findViewById(R.id.rd_btn_chief_examination);
        rd_btn_cross_examination = view.findViewById(R.id.rd_btn_cross_examination);
        rd_btn_re_examination = view.findViewById(R.id.rd_btn_re_examination);

        edtxt_no_of_chrgsheet_witnss = view.findViewById(R.id.edtxt_no_of_chrgsheet_witnss);
        ed_txt_chargesheetwitness_name = view.findViewById(R.id.ed_txt_chargesheetwitness_name);

        edtxt_no_of_chrgsheet_witnss_exmined = view.findViewById(R.id.edtxt_no_of_chrgsheet_witnss_exmined);

        edtxt_no_of_witnss_not_apprd = view.findViewById(R.id.edtxt_no_of_witnss_not_apprd);
        witness_not_appeared_edtxt = view.findViewById(R.id.witness_not_appeared_edtxt);


        edtxt_no_of_witnss_apprd_bt_not_exmined = view.findViewById(R.id.edtxt_no_of_witnss_apprd_bt_not_exmined);

        remarks_witness_examin = view.findViewById(R.id.remarks_witness_examin);
        setUpMultilineEditText(remarks_witness_examin);

        rdiogroup_no_of_chargesheet_witness_examined_namee = view.findViewById(R.id.rdiogroup_no_of_chargesheet_witness_examined_namee);
        witness_name_yes_rd_btn = view.findViewById(R.id.witness_name_yes_rd_btn);
        witness_examind_name_yes_rd_btn = view.findViewById(R.id.witness_examind_name_yes_rd_btn);
        witness_examind_name_no_rd_btn = view.findViewById(R.id.witness_examind_name_no_rd_btn);
        rd_btn_yes_witness_apprd_not_exmined  = view.findViewById(R.id.rd_btn_yes_witness_apprd_not_exmined);
        rd_btn_no_witness_apprd_not_exmined = view.findViewById(R.id.rd_btn_no_witness_apprd_not_exmined);
        witness_name_no_rd_btn = view.findViewById(R.id.witness_name_no_rd_btn);


        rdiogroup_no_of_chargesheet_witness_examined_namee.setOnCheckedChangeListener(radio_group_no_of_chrgesheet_witness_examined_name);

        rdiogroup_no_of_chargesheet_witness_appeard_but_nt_exmined = view.findViewById(R.id.rdiogroup_no_of_chargesheet_witness_appeard_but_nt_exmined);
        rdiogroup_no_of_chargesheet_witness_appeard_but_nt_exmined.setOnCheckedChangeListener(radio_group_no_of_chrgesheet_witness_apprd_but_not_examined_name);

        rdiogroup_no_of_chargesheet_witness_name = view.findViewById(R.id.rdiogroup_no_of_chargesheet_witness_name);
        rdiogroup_no_of_chargesheet_witness_name.setOnCheckedChangeListener(radio_group_no_of_chrgesheet_witness_name);

        chargesheetwitness_name_dynamic_lyt = view.findViewById(R.id.chargesheetwitness_name_dynamic_lyt);
        chargesheetwitness_name_parent_lyt = view.findViewById(R.id.chargesheetwitness_name_parent_lyt);
        sr_num_witness_name = view.findViewById(R.id.sr_num_witness_name);
        add_witness_name_plus_sign = view.findViewById(R.id.add_witness_name_plus_sign);
        witness_name_examined = view.findViewById(R.id.witness_name_examined);
        add_witness_name_plus_sign.setOnClickListener(add_witness_name_dynamically_listner);
        add_witness_examined_name_plus_sign = view.findViewById(R.id.add_witness_examined_name_plus_sign);
        add_witness_examined_name_plus_sign.setOnClickListener(add_witness_examined_name_dynamically_listner);


        chargesheetwitness_examined_name_parent_lyt = view.findViewById(R.id.chargesheetwitness_examined_name_parent_lyt);
        chargesheetwitness_examined_name_dynamic_lyt = view.findViewById(R.id.chargesheetwitness_examined_name_dynamic_lyt);
        chargesheetwitness_apprd_but_not_examined_name_parent_lyt = view.findViewById(R.id.chargesheetwitness_apprd_but_not_examined_name_parent_lyt);
        chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt = view.findViewById(R.id.chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt);
        add_witness_apprd_but_not_examined_name_plus_sign = view.findViewById(R.id.add_witness_apprd_but_not_examined_name_plus_sign);
        add_witness_apprd_but_not_examined_name_plus_sign.setOnClickListener(add_witness_apprd_but_not_examined_name_dynamically_listner);


        defence_witness_name_parent_lyt = view.findViewById(R.id.defence_witness_name_parent_lyt);
        edtxt_no_of_defence_witnss = view.findViewById(R.id.edtxt_no_of_defence_witnss);
        ed_txt_def_witness_name = view.findViewById(R.id.ed_txt_def_witness_name);

        edtxt_no_of_defence_witnss_examined = view.findViewById(R.id.edtxt_no_of_defence_witnss_examined);
        ed_txt_def_witness_examined_name = view.findViewById(R.id.ed_txt_def_witness_examined_name);


        edtxt_no_of_witnss_Added_by_court = view.findViewById(R.id.edtxt_no_of_witnss_Added_by_court);
        ed_txt_witness_added_by_court_name = view.findViewById(R.id.ed_txt_witness_added_by_court_name);



        edtxt_no_of_witnss_givenup = view.findViewById(R.id.edtxt_no_of_witnss_givenup);
        ed_txt_witness_givenup = view.findViewById(R.id.ed_txt_witness_givenup);


        edtxt_no_of_witnss_hostile = view.findViewById(R.id.edtxt_no_of_witnss_hostile);
        ed_txt_witness_hostile = view.findViewById(R.id.ed_txt_witness_hostile);



        rdiogroup_no_of_defence_witness = view.findViewById(R.id.rdiogroup_no_of_defence_witness);
        rdiogroup_no_of_defence_witness.setOnCheckedChangeListener(radio_group_defence_wtiness);

        rdiogroup_no_of_defence_witness_examined = view.findViewById(R.id.rdiogroup_no_of_defence_witness_examined);
        rdiogroup_no_of_defence_witness_examined.setOnCheckedChangeListener(radio_group_defence_wtiness_exam);

        rdiogroup_no_of_witness_added_by_court = view.findViewById(R.id.rdiogroup_no_of_witness_added_by_court);
        rdiogroup_no_of_witness_added_by_court.setOnCheckedChangeListener(radio_group_witness_added_by_court);


        rdiogroup_no_of_witness_givenup = view.findViewById(R.id.rdiogroup_no_of_witness_givenup);
        rdiogroup_no_of_witness_givenup.setOnCheckedChangeListener(radio_group_witness_given_up);



        rdiogroup_no_of_witness_hostile = view.findViewById(R.id.rdiogroup_no_of_witness_hostile);
        rdiogroup_no_of_witness_hostile.setOnCheckedChangeListener(radio_group_witness_hostile);

        rd_btn_yes_defence_wtiness = view.findViewById(R.id.rd_btn_yes_defence_wtiness);
        rd_btn_no_defence_wtiness = view.findViewById(R.id.rd_btn_no_defence_wtiness);

        rd_btn_yes_defence_wtiness_examined = view.findViewById(R.id.rd_btn_yes_defence_wtiness_examined);
        rd_btn_no_defence_wtiness_examined = view.findViewById(R.id.rd_btn_no_defence_wtiness_examined);

        rd_btn_yes_witness_added_by_court = view.findViewById(R.id.rd_btn_yes_witness_added_by_court);
        rd_btn_no_witness_added_by_court = view.findViewById(R.id.rd_btn_no_witness_added_by_court);

        rd_btn_yes_witness_givenup = view.findViewById(R.id.rd_btn_yes_witness_givenup);
        rd_btn_no_witness_givenup = view.findViewById(R.id.rd_btn_no_witness_givenup);

        rd_btn_yes_witness_hostile = view.findViewById(R.id.rd_btn_yes_witness_hostile);
        rd_btn_no_witness_hostile = view.findViewById(R.id.rd_btn_no_witness_hostile);



        add_defence_witness_name_plus_sign = view.findViewById(R.id.add_defence_witness_name_plus_sign);
        add_defence_witness_name_plus_sign.setOnClickListener(add_witness_defence_dynamically_listner);

        add_defence_witness_examined_name_plus_sign = view.findViewById(R.id.add_defence_witness_examined_name_plus_sign);
        add_defence_witness_examined_name_plus_sign.setOnClickListener(add_witness_defence_examined_dynamically_listner);


        add_witness_added_by_court_name_plus_sign = view.findViewById(R.id.add_witness_added_by_court_name_plus_sign);
        add_witness_added_by_court_name_plus_sign.setOnClickListener(add_witness_added_by_Court_dynamically_listner);


        add_witness_givenup_name_plus_sign = view.findViewById(R.id.add_witness_givenup_name_plus_sign);
        add_witness_givenup_name_plus_sign.setOnClickListener(add_witness_given_up_dynamically_listner);


        add_witness_hostile_name_plus_sign = view.findViewById(R.id.add_witness_hostile_name_plus_sign);
        add_witness_hostile_name_plus_sign.setOnClickListener(add_witness_hostile_dynamically_listner);




        defence_witness_name_dynamic_lyt = view.findViewById(R.id.defence_witness_name_dynamic_lyt);

        defence_witness_examined_name_parent_lyt = view.findViewById(R.id.defence_witness_examined_name_parent_lyt);
        witness_givenup_name_parent_lyt = view.findViewById(R.id.witness_givenup_name_parent_lyt);
        witness_added_by_court_name_parent_lyt = view.findViewById(R.id.witness_added_by_court_name_parent_lyt);

        witness_hostile_name_parent_lyt = view.findViewById(R.id.witness_hostile_name_parent_lyt);



        defence_witness_examined_name_dynamic_lyt = view.findViewById(R.id.defence_witness_examined_name_dynamic_lyt);


        add_witness_added_by_court_name_dynamic_lyt = view.findViewById(R.id.add_witness_added_by_court_name_dynamic_lyt);


        add_witness_givenup_name_dynamic_lyt = view.findViewById(R.id.add_witness_givenup_name_dynamic_lyt);
        add_witness_hostile_name_dynamic_lyt = view.findViewById(R.id.add_witness_hostile_name_dynamic_lyt);




        final_arguments_parent_layt = view.findViewById(R.id.final_arguments_parent_layt);
        finl_args_witness_exmind_parent_lyt = view.findViewById(R.id.finl_args_witness_exmind_parent_lyt);

        final_args_witness_exmnd_def_name_dynamic_lyt = view.findViewById(R.id.final_args_witness_exmnd_def_name_dynamic_lyt);

        final_args_witness_examined_dynamic_lyt = view.findViewById(R.id.final_args_witness_examined_dynamic_lyt);
        final_args_defence_examined_parent_lyt = view.findViewById(R.id.final_args_defence_examined_parent_lyt);

        no_of_witnss_exmind_in_fnl_argmts = view.findViewById(R.id.no_of_witnss_exmind_in_fnl_argmts);


        edtxt_no_of_defence_witness_final_args = view.findViewById(R.id.edtxt_no_of_defence_witness_final_args);

        witness_name_finl_args = view.findViewById(R.id.witness_name_finl_args);

        add_witness_finl_args = view.findViewById(R.id.add_witness_finl_args);
        add_def_witness_finl_args = view.findViewById(R.id.add_def_witness_finl_args);

        witness_def_name_finl_args = view.findViewById(R.id.witness_def_name_finl_args);

        add_witness_finl_args.setOnClickListener(add_multipleFinalArgs_witnessNameListner);
        add_def_witness_finl_args.setOnClickListener(add_multipleFinalArgs_defence_witnessNameListner);


        // The id has no final_args suffix, rdiogrp_witness_examined. Search the layout by the id.
        rdiogrp_witness_examined_final_args = view.findViewById(R.id.rdiogrp_witness_examined);
        rdiogrp_witness_examined_final_args.setOnCheckedChangeListener(radio_group_rdiogrp_witness_examined_finalArgs);


        // The id here is rdiogrp_witness_defence_examined.
        rdiogrp_witness_defence_examined_final_args = view.findViewById(R.id.rdiogrp_witness_defence_examined);
        rdiogrp_witness_defence_examined_final_args.setOnCheckedChangeListener(radio_group_defenceWitness_examined_finalArgs);


        rd_btn_yes_witn_name_finl_args = view.findViewById(R.id.rd_btn_yes_witn_name_finl_args);
        rd_btn_no_witn_name_finl_args = view.findViewById(R.id.rd_btn_no_witn_name_finl_args);

        rd_btn_yes_def_witn_name_finl_args = view.findViewById(R.id.rd_btn_yes_def_witn_name_finl_args);
        rd_btn_no_def_witn_name_finl_args = view.findViewById(R.id.rd_btn_no_def_witn_name_finl_args);


        reason_in_finl_args = view.findViewById(R.id.reason_in_finl_args);

        setUpMultilineEditText(reason_in_finl_args);

        /* Judgement delivered fill details layout */

        activity_info_lyt_judgement_delivered = view.findViewById(R.id.activity_info_lyt_judgement_delivered);

        accused_name_parent_lyt_judgemnt_delivr_parent = view.findViewById(R.id.accused_name_parent_lyt_judgemnt_delivr_parent);
        judgement_delvr_dynamic_lyt = view.findViewById(R.id.judgement_delvr_dynamic_lyt);

        no_f_accused_judgement_del = view.findViewById(R.id.no_f_accused_judgement_del);
        accused_name_jdgmnt_delv = view.findViewById(R.id.accused_name_jdgmnt_delv);
        add_accused_name_jdgmnt_delv = view.findViewById(R.id.add_accused_name_jdgmnt_delv);

        rdiogrp_accused_name_judgement_del = view.findViewById(R.id.rdiogrp_accused_name_judgement_del);
        rdiogroup_top_jd=view.findViewById(R.id.rdiogroup_top_jd);
         rd_btn_yes_accused_name_jdgmnt_delvr = view.findViewById(R.id.rd_btn_yes_accused_name_jdgmnt_delvr);
         rd_btn_no_accused_name_jdgmnt_delvr = view.findViewById(R.id.rd_btn_no_accused_name_jdgmnt_delvr);
         rdio_btn_acquital_jd=view.findViewById(R.id.rdio_btn_acquital_jd);
        rdio_btn_convicted_jd=view.findViewById(R.id.rdio_btn_convicted_jd);
        rdio_btn_other_jd=view.findViewById(R.id.rdio_btn_other_jd);


        remarks_judgemtn_delvr = view.findViewById(R.id.remarks_judgemtn_delvr);
        setUpMultilineEditText(remarks_judgemtn_delvr);

        // Judgement delivered has two separate groups with their own listeners. One is the yes/no
        // group for accused names. The other is the top group holding acquittal, convicted and
        // other.
        rdiogrp_accused_name_judgement_del.setOnCheckedChangeListener(radio_group_judgementDeliver_listnr);
        rdiogroup_top_jd.setOnCheckedChangeListener(radio_group_top_judgementDeliver_listnr);
        add_accused_name_jdgmnt_delv.setOnClickListener(add_accused_jdgemnt_dlvr_lstnr);

        // Application for adjournment Layout

        adjrnmnt_req_dte = view.findViewById(R.id.adjrnmnt_req_dte);
        adjrnmnt_next_hring_dte = view.findViewById(R.id.adjrnmnt_next_hring_dte);

        // The pickers open from a click on the EditText. If the layout leaves these fields
        // focusable in touch mode, the first tap only gives focus and the click, and so the
        // picker, comes on the second tap.
        adjrnmnt_req_dte.setOnClickListener(datePickerListenr_adj_date);
        adjrnmnt_next_hring_dte.setOnClickListener(datePickerListenr_nxthrng_date);

        adjrnmnt_remarks = view.findViewById(R.id.adjrnmnt_remarks);
        setUpMultilineEditText(adjrnmnt_remarks);
        activity_info_lyt_application_for_adjournment = view.findViewById(R.id.activity_info_lyt_application_for_adjournment);

        // Both dates start as today, so neither field is empty if no picker is ever opened. The
        // next-hearing date therefore defaults to the request date itself, not a later day.
        adjrnmnt_req_dte.setText(getCurrentDate());
        adjrnmnt_next_hring_dte.setText(getCurrentDate());

        //Legal Opinion Misc Other
        legal_opinion_misc_other_lyt = view.findViewById(R.id.legal_opinion_misc_other_lyt);
        spinner_district_head = view.findViewById(R.id.spinner_district_head);
        legl_opp_misc_other_static_head_tv= view.findViewById(R.id.legl_opp_misc_other_static_head_tv);
        spinner_district_head.setOnItemSelectedListener(districtHeadSpinnerListner);

        spinner_stage = view.findViewById(R.id.spinner_stage);
        spinner_stage.setOnItemSelectedListener(caseStageSpinnerListner);

        accused_name_legalop = view.findViewById(R.id.accused_name_legalop);
        name_witness_legalopp = view.findViewById(R.id.name_witness_legalopp);
        brief_facts_ed_txt = view.findViewById(R.id.brief_facts_ed_txt);
        grounds_ed_txt = view.findViewById(R.id.grounds_ed_txt);
        remarks_legal_opp = view.findViewById(R.id.remarks_legal_opp);
        setUpMultilineEditText(grounds_ed_txt);
        setUpMultilineEditText(remarks_legal_opp);
        setUpMultilineEditText(brief_facts_ed_txt);

        // show the layout for the activity type stored in preferences
        int storedActivityType = sharedPreferences.getInt("activityType", 0);
        // This runs before the speech icons below are looked up. On a first creation those fields
        // are still null while it runs, and on a re-creation they still point at views of the old
        // layout. Anything this call needs must be found above this line.
        showActivityTypeLayout(storedActivityType);

        // The same listener serves all nine speech icons. Because one object receives every click,
        // the View passed to onClick is the only way to tell the icons apart.
        speech_icon_remks_lo=view.findViewById(R.id.speech_icon_remks_lo);
        speech_icon_remks_lo.setOnClickListener(speech_to_text_listner);

        speech_icon_grnds_lo=view.findViewById(R.id.speech_icon_grnds_lo);
        speech_icon_grnds_lo.setOnClickListener(speech_to_text_listner);

        speech_icon_bf_lo=view.findViewById(R.id.speech_icon_bf_lo);
        speech_icon_bf_lo.setOnClickListener(speech_to_text_listner);

        speech_icon_adj=view.findViewById(R.id.speech_icon_adj);
        speech_icon_adj.setOnClickListener(speech_to_text_listner);
        
        speech_icon_bo=view.findViewById(R.id.speech_icon_bo);
        speech_icon_bo.setOnClickListener(speech_to_text_listner);
        
        speech_icon_cf=view.findViewById(R.id.speech_icon_cf);
        speech_icon_cf.setOnClickListener(speech_to_text_listner);

        speech_icon_fa=view.findViewById(R.id.speech_icon_fa);
        speech_icon_fa.setOnClickListener(speech_to_text_listner);
        
        speech_icon_jd=view.findViewById(R.id.speech_icon_jd);
        speech_icon_jd.setOnClickListener(speech_to_text_listner);

        speech_icon_we=view.findViewById(R.id.speech_icon_we);
        speech_icon_we.setOnClickListener(speech_to_text_listner);

        restoreSavedState();
        // The returned view is what the fragment manager shows. Every field above refers into it
        // until the next onCreateView replaces them.
        return view;
    }

    /*
     * Entry screen for case-stage details. It holds rows that can be added for each accused, speech
     * input into the remark fields, and a dialog that reacts to connectivity changes.
     */

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // One dialog is kept: shown while offline, dismissed when the network returns.
        if (!isConnected) {
            if (noInternetDialog == null) noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    /*
     ***************************************************   BAIL OPPOSED ******************************************************************************************
     */


    //Add views for multiple accused
    public void addBailOppAccusedRow() {
        // outer view
        View view = View.inflate(getContext(), LayoutRes.multiple_accused_name_bail_opposed, null);
        // accused name edit text
        EditText accused_name_bo = (EditText) view.findViewById(ViewIds.accused_name_bail_opp);
        // sr no
        final TextView srnum = (TextView) view.findViewById(ViewIds.sr_num);

        // if total accused number is more than 0
        if (!(no_of_accused_bail_opp.getText().toString().isEmpty()) && (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) > 0)) {
            // add a row unless the no of rows (by default 0) is already equal to no of accused - 1
            if (!(linearLayout_multiple_accused.getChildCount() == (Integer.parseInt(no_of_accused_bail_opp.getText().toString())) - 1)) {
                accused_name_bo.setFocusable(true);
                accused_name_bo.setCursorVisible(true);
                // Serial number fixed now, before the post runs. The first extra row gets 2 and
                // the next gets 3, so numbering starts at 2 for rows in this container.
                final int numberSrNum = linearLayout_multiple_accused.getChildCount() + 2;
                // add row
                linearLayout_multiple_accused.post(new Runnable() {
                    @Override
                    public void run() {
                        // Added inside post, so the child count read above does not yet include
                        // this row.
                        linearLayout_multiple_accused.addView(view);
                        srnum.setText(String.valueOf(numberSrNum));
                    }
                });
                // Counted only when a row is scheduled. The refusal branch leaves the counter
                // unchanged, and removing a row does not decrease it.
                rowToCheckPersonName = rowToCheckPersonName + 1;
            } else Toast.makeText(getContext(), "Please change the above no ", Toast.LENGTH_LONG).show();
            Button accused_add_substract_bo =
                    (Button) view.findViewById(ViewIds.accused_add_substract_bail_opp);

            accused_add_substract_bo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // remove the row and renumber the remaining ones
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            linearLayout_multiple_accused.removeView(view);
                            linearLayout_multiple_accused.requestLayout();
                            // Renumber from 2 after a removal so the numbers stay contiguous. With
                            // rows 2, 3 and 4, removing 3 turns the old 4 into 3.
                            for (int i = 0; i < linearLayout_multiple_accused.getChildCount(); i++) {
                                View v = linearLayout_multiple_accused.getChildAt(i);
                                TextView txt = (TextView) v.findViewById(ViewIds.sr_num);
                                txt.setText(String.valueOf(i + 2));

                            }
                        }
                    });

                }
            });
        } else {
            no_of_accused_bail_opp.setError("Input No. Of Accused ");
            no_of_accused_bail_opp.setFocusable(true);
            accused_name_bo.setFocusable(true);
            accused_name_bo.setFocusable(true);
        }
    }

	/*
     ***************************************************   JUDGMENT DELIVERY  ******************************************************************************************
     */

    //Add views for multiple accused  judgement
    public void addJudgementAccusedRow() {
        // outer view
        View view = View.inflate(getContext(), LayoutRes.multiple_accused_name_bail_opposed, null);
        // accused name edit text
        EditText accused_name_jd = (EditText) view.findViewById(ViewIds.accused_name_bail_opp);
        // sr no
        final TextView srnum = (TextView) view.findViewById(ViewIds.sr_num);
        // if total accused number is more than 0
        if (!(no_f_accused_judgement_del.getText().toString().isEmpty()) && (Integer.parseInt(no_f_accused_judgement_del.getText().toString()) > 0)) {
            // add a row unless the no of rows (by default 0) is already equal to no of accused - 1
            if (!(judgement_delvr_dynamic_lyt.getChildCount() == (Integer.parseInt(no_f_accused_judgement_del.getText().toString())) - 1)) {
                // Same rule as the bail rows. If the count field says 3, at most 2 rows are added
                // here, numbered 2 and 3.
                final int numberSrNum = judgement_delvr_dynamic_lyt.getChildCount() + 2;
                // add row
                judgement_delvr_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        judgement_delvr_dynamic_lyt.addView(view);
                        srnum.setText(String.valueOf(numberSrNum));
                    }
                });
                // Counter for judgement delivery rows. It is raised only when a row is scheduled.
                rowToCheckPersonNameJd = rowToCheckPersonNameJd + 1;
            } else Toast.makeText(getContext(), "Please change the above no ", Toast.LENGTH_LONG).show();

            // The remove button is wired on every call, including when the row was refused.
            Button accused_add_substract_bo =
                    (Button) view.findViewById(ViewIds.accused_add_substract_bail_opp);
            accused_add_substract_bo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // remove the row and renumber the remaining ones
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            judgement_delvr_dynamic_lyt.removeView(view);
                            judgement_delvr_dynamic_lyt.requestLayout();
                            for (int i = 0; i < judgement_delvr_dynamic_lyt.getChildCount(); i++) {
                                View v = judgement_delvr_dynamic_lyt.getChildAt(i);
                                TextView txt = (TextView) v.findViewById(ViewIds.sr_num);
                                txt.setText(String.valueOf(i + 2));

                            }
                        }
                    });

                }
            });
        } else {
            // Reached when the accused count is empty or not above zero. Text that is not a whole
            // number, or exceeds the int range, throws from parseInt before this point.
            no_f_accused_judgement_del.setError("Input No. Of Accused ");
            no_f_accused_judgement_del.setFocusable(true);
            accused_name_jd.setFocusable(true);
        }
    }

    // once the permission is granted, start speech input into the field of the current stage
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty results array means the permission request was interrupted, and it is
            // handled like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The stored activityType picks which stage's field receives the dictated text.
                // With 0 or any other unlisted value, no speech input starts.
                switch (sharedPreferences.getInt("activityType", 0)) {
                    case 1:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_bail_opp, remarks_bail_opp.getText().toString());
                        break;
                    case 2:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, reason_for_discharged_in_chrgd_frmd, reason_for_discharged_in_chrgd_frmd.getText().toString());
                        break;
                    case 3:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_witness_examin, remarks_witness_examin.getText().toString());
                        break;
                    case 4:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, reason_in_finl_args, reason_in_finl_args.getText().toString());
                        break;
                    case 5:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_judgemtn_delvr, remarks_judgemtn_delvr.getText().toString());
                        break;
                    case 6:
                        SpeechInputHelper.startSpeechInput(getContext(), mActivity, adjrnmnt_remarks, adjrnmnt_remarks.getText().toString());
                        break;
                    case 7:
                        // Stages 7 to 9 share three fields, so the pressed speech icon decides the
                        // target. If no icon reports pressed, nothing starts.
                        if (speech_icon_bf_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        else if (speech_icon_grnds_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        else if (speech_icon_remks_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        break;
                    case 8:
                        if (speech_icon_bf_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        else if (speech_icon_grnds_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        else if (speech_icon_remks_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        break;
                    case 9:
                        if (speech_icon_bf_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        else if (speech_icon_grnds_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        else if (speech_icon_remks_lo.isPressed())
                            SpeechInputHelper.startSpeechInput(getContext(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        break;
                }
            } else {
                Toast.makeText(getContext(), "Please grant the necessary permission", Toast
                        .LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // stateCode must already be stored as a numeric string. A missing key gives null, and
        // Integer.parseInt then throws NumberFormatException.
        loadDistrictHeads(Integer.parseInt(sharedPreferences.getString("stateCode", null)), false);
        loadCaseStages(false);

        toggleNoInternetDialog();
    }

    // saves the entered data and goes back to case verification
    @Override
    public void onBackKeyPressed() {
        // Save first, so the entered data is kept before the screen is replaced.
        saveActivityData();
        addFragmentDynamicallyInterface.onAddFragment("Verify Case-Info", null);
    }

    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                toggleNoInternetDialog();
            }
        });

        AlertDialog alert = builder.create();
        // Not cancelable, so back or an outside tap cannot close it. Only the Refresh button
        // dismisses it and triggers a recheck.
        alert.setCancelable(false);
        return alert;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both fields are set only when the host is a MainActivity. Otherwise the cast
            // exception is swallowed and the fields keep their earlier values, null at first.
            addFragmentDynamicallyInterface = (MainActivity) activity;
            mActivity = (MainActivity) activity;
        } catch (ClassCastException e) {
        }
    }


    /**
     * Callback the host supplies so this fragment can ask for another fragment, named by the
     * string, to be added with the given bundle.
     * Implemented by the host to switch screens by a title string and an optional argument bundle.
     */
    public interface AddFragmentListener {
        void onAddFragment(String fragment, Bundle bundle);
    }

}
