package com.velvoro.fragment.dutrentrymodule;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.SpeechInputHelper;
import com.velvoro.model.CaseStage;
import com.velvoro.model.DistrictHeads;
import com.velvoro.model.ExaminationPojo;
import com.velvoro.model.Person;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;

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
    public AddFragmentListener addFragmentDynamicallyInterface;
    private RadioButton rdio_btn_convicted_jd;
    private RadioButton rdio_btn_acquital_jd;
    private RadioButton rdio_btn_other_jd;

    private TextView sr_num_witness_name;
    private TextView top_title_three;
    private Spinner spinner_district_head, spinner_stage;
    private TextView add_witness_name_plus_sign;
    private Bundle globalDataBundleToSave;
    private int acqConFlag;
    private Toolbar toolbar;

    private Activity mActivity;

    private RadioGroup radiogrop_top, rdiogrp_accused_name_judgement_del, radio_group_accused_name_status_bailopposed, rdiogroup_no_of_witness_givenup,
            rdiogroup_no_of_witness_hostile, rdiogroup_no_of_witness_added_by_court, rdiogroup_no_of_defence_witness, rdiogroup_no_of_defence_witness_examined,
            rdiogroup_no_of_chargesheet_witness_appeard_but_nt_exmined, rdiogroup_no_of_chargesheet_witness_examined_namee, rdiogroup_no_of_chargesheet_witness_name,
            rdiogrp_witness_examined_final_args, rdiogrp_witness_defence_examined_final_args, rdiogroup_top_jd;

    private RadioButton rd_btn_yes_accused_name_jdgmnt_delvr, rd_btn_no_accused_name_jdgmnt_delvr, rd_btn_no_witness_givenup, rd_btn_yes_witness_givenup, rd_btn_no_witness_hostile,
            rd_btn_yes_witness_hostile, rd_btn_no_witness_added_by_court, rd_btn_yes_witness_added_by_court, rd_btn_no_defence_wtiness,
            rd_btn_yes_defence_wtiness, rd_btn_no_defence_wtiness_examined, rd_btn_yes_defence_wtiness_examined, rd_btn_no_witness_apprd_not_exmined,
            rd_btn_yes_witness_apprd_not_exmined, witness_name_yes_rd_btn, witness_name_no_rd_btn, witness_examind_name_yes_rd_btn,
            witness_examind_name_no_rd_btn, yes_rd_btn_bailOpp, no_rd_btn_bailOpp, rd_btn_yes_witn_name_finl_args, rd_btn_no_witn_name_finl_args,
            rd_btn_yes_def_witn_name_finl_args, rd_btn_no_def_witn_name_finl_args;

    private Button entry_save_buttn_bailOpposed, app_for_adjrnmnt_save_ntry, save_charged_framed_ntry, jdelivered_save_ntry,
            final_argu_save_ntry, witness_examined_ntry;

    private CheckBox rd_btn_chief_examination, rd_btn_cross_examination, rd_btn_re_examination;

    private LinearLayout final_args_witness_exmnd_def_name_dynamic_lyt, final_args_defence_examined_parent_lyt, final_args_witness_examined_dynamic_lyt, legal_opinion_misc_other_lyt,
            finl_args_witness_exmind_parent_lyt, linearLayout_multiple_accused, accused_name_lyt_bo, accused_name_expand_layout_in_bail_opposed;
    private TableLayout table_charged_frame, table_application_for_adjournment, table_judgement_delivered, table_final_arguments, table_witness_examined, bailopposed_table;
    private ImageView accused_add_substract_bail_opp, add_accused_jdgemnt_dlvr, add_witness_examined, add_witness,
            speech_icon_bo, speech_icon_cf, speech_icon_adj,
            speech_icon_fa, speech_icon_jd, speech_icon_we, speech_icon_bf_lo, speech_icon_grnds_lo, speech_icon_remks_lo;

    private TextInputLayout case_reg_no, ed_fir_year_in_fir_lyt, cnr, case_yr, fir_num_search;
    private Button back_btn_bail_opp, back_btn_chgd_frme,
            back_btn_adjrnmnt, back_btn_jud_delivr, back_btn_fnl_args, back_btn_witns_exmd, add_accused,
            add_defence_witness_name_plus_sign, add_witness_examined_name_plus_sign, add_defence_witness_examined_name_plus_sign, add_witness_hostile_name_plus_sign,
            add_witness_givenup_name_plus_sign, add_witness_apprd_but_not_examined_name_plus_sign, add_witness_finl_args, add_def_witness_finl_args,
            add_witness_added_by_court_name_plus_sign, add_accused_name_jdgmnt_delv;

    private LinearLayout accused_name_parent_lyt_judgemnt_delivr_parent, witness_name_lyt, witness_name_lyt_parent, witness_examined_name_lyt, defence_witness_examined_name_parent_lyt, accused_name_lyt,
            witness_examined_name_lyt_parent, defence_witness_name_parent_lyt, chargesheetwitness_name_parent_lyt, chargesheetwitness_examined_name_parent_lyt, chargesheetwitness_apprd_but_not_examined_name_parent_lyt, witness_hostile_name_parent_lyt, witness_added_by_court_name_parent_lyt, witness_givenup_name_parent_lyt;

    private LinearLayout judgement_delvr_dynamic_lyt, defence_witness_name_dynamic_lyt, add_witness_hostile_name_dynamic_lyt, add_witness_added_by_court_name_dynamic_lyt, defence_witness_examined_name_dynamic_lyt,
            chargesheetwitness_name_dynamic_lyt, chargesheetwitness_examined_name_dynamic_lyt, chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, add_witness_givenup_name_dynamic_lyt;

    private LinearLayout activity_info_lyt_charged_framed, activity_info_lyt_bail_opposed, activity_info_lyt_application_for_adjournment, activity_info_lyt_judgement_delivered,
            final_arguments_parent_layt, witness_examination_parent_layt;

    private TextView legl_opp_misc_other_static_head_tv, activity_info_tv;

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
    private AlertDialog.Builder builder;
    private List<DistrictHeads> districtHeadsList;
    private List<CaseStage> caseStageslIST;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private boolean status_witnessName;
    private boolean status_witnessName_final_args;
    private boolean status_defenceWitnessName_final_args;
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

    private int rowToCheckPersonName = 0;
    private int rowToCheckPersonNameJd = 0;
    private int rowToCheckWitnessName = 0;
    private int rowToCheckWitnessNameFinalArgs = 0;
    private int rowToCheckWitnessDefenceNameFinalArgs = 0;
    private int rowToCheckWitnessExaminedName = 0;
    private int rowToCheckWitnessNotAppearedExaminedName = 0;
    private int rowToCheckDefWitness = 0;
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
    private int caseTypeIdLegalOpp = 0;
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
                        SpeechInputHelper.startSpeechInput(A(), mActivity, remarks_bail_opp, remarks_bail_opp.getText().toString());
                        break;
                    case 2:
                        SpeechInputHelper.startSpeechInput(A(), mActivity, reason_for_discharged_in_chrgd_frmd, reason_for_discharged_in_chrgd_frmd.getText().toString());
                        break;
                    case 3:
                        SpeechInputHelper.startSpeechInput(A(), mActivity, remarks_witness_examin, remarks_witness_examin.getText().toString());
                        break;
                    case 4:
                        SpeechInputHelper.startSpeechInput(A(), mActivity, reason_in_finl_args, reason_in_finl_args.getText().toString());
                        break;
                    case 5:
                        SpeechInputHelper.startSpeechInput(A(), mActivity, remarks_judgemtn_delvr, remarks_judgemtn_delvr.getText().toString());
                        break;
                    case 6:
                        SpeechInputHelper.startSpeechInput(A(), mActivity, adjrnmnt_remarks, adjrnmnt_remarks.getText().toString());
                        break;
                    // Activity types 7, 8 and 9 share one layout with three speech icons. The icon
                    // that reports isPressed decides which field gets the input. If none reports
                    // pressed, no input starts.
                    case 7:
                        if (speech_icon_bf_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        } else if (speech_icon_grnds_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        } else if (speech_icon_remks_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        }
                        break;
                    case 8:
                        if (speech_icon_bf_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        } else if (speech_icon_grnds_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        } else if (speech_icon_remks_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        }
                        break;
                    case 9:
                        if (speech_icon_bf_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        } else if (speech_icon_grnds_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        } else if (speech_icon_remks_lo.isPressed()) {
                            SpeechInputHelper.startSpeechInput(A(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Keeps caseTypeIdLegalOpp in step with the stage spinner. As with the district heads, the
     * position indexes caseStageslIST directly, so the adapter order must match the list order. A
     * null or empty list keeps the old id.
     */
    private AdapterView.OnItemSelectedListener caseTypeIdSpinnerListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (caseStageslIST != null && caseStageslIST.size() > 0)
                caseTypeIdLegalOpp = caseStageslIST.get(position).getCasestageid();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Callback the host supplies so this fragment can ask for another fragment, named by the
     * string, to be added with the given bundle.
     */
    public interface AddFragmentListener {
        void onAddFragment(String fragment, Bundle bundle);
    }

}
