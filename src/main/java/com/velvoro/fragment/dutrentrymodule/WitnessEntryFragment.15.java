package com.velvoro.fragment.dutrentrymodule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.activity.helper.BackKeyFragment;

/**
 * One fragment serves every activity type. All sections share one inflated layout, and the fields
 * below are grouped by the section they belong to. It takes back-key handling from BackKeyFragment
 * and connectivity callbacks through ConnectivityReceiver.ConnectivityListener.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

    private LinearLayout judgement_delvr_dynamic_lyt;
    /**
     * The added-by-court, given-up and hostile sections each pair a dynamic layout here with a
     * plus-sign button and a yes/no group. All three are wired the same way in onCreateView.
     */
    private LinearLayout add_witness_added_by_court_name_dynamic_lyt,add_witness_givenup_name_dynamic_lyt,add_witness_hostile_name_dynamic_lyt;
    private LinearLayout defence_witness_name_dynamic_lyt;
    private LinearLayout defence_witness_examined_name_parent_lyt, defence_witness_examined_name_dynamic_lyt;
    private LinearLayout final_arguments_parent_layt, finl_args_witness_exmind_parent_lyt, final_args_witness_examined_dynamic_lyt, final_args_witness_exmnd_def_name_dynamic_lyt;
    private LinearLayout final_args_defence_examined_parent_lyt;
    private LinearLayout defence_witness_name_parent_lyt;

    private EditText no_f_accused_judgement_del, accused_name_jdgmnt_delv;
    private EditText edtxt_no_of_defence_witness_final_args, no_of_witnss_exmind_in_fnl_argmts,ed_txt_witness_added_by_court_name;
    private EditText adjrnmnt_req_dte, adjrnmnt_next_hring_dte, adjrnmnt_remarks;
    private EditText name_witness_legalopp, edtxt_no_of_defence_witnss, ed_txt_def_witness_name, edtxt_no_of_defence_witnss_examined, ed_txt_def_witness_examined_name,ed_txt_witness_givenup,ed_txt_witness_hostile;
    private EditText brief_facts_ed_txt, grounds_ed_txt;
    /**
     * These are declared as CheckBox, so each toggles on its own and chief and cross examination
     * can be selected together. A RadioGroup only enforces a single choice among RadioButtons.
     */
    private CheckBox rd_btn_chief_examination, rd_btn_cross_examination;

    /**
     * Only the "no" buttons of these two groups are kept as fields here. Their "yes" counterparts
     * are looked up in onCreateView alongside them.
     */
    private RadioButton rd_btn_no_def_witn_name_finl_args, rd_btn_no_accused_name_jdgmnt_delvr;

        /* bail opposed layout */

        private LinearLayout activity_info_lyt_bail_opposed;
        private RadioGroup radio_group_accused_name_status_bailopposed;
        private RadioButton no_rd_btn_bailOpp;
        private EditText no_of_accused_bail_opp, accused_name_bail_opp, no_of_accused;
        /**
         * The bail-opposed section has its own back and save buttons. Their listeners are attached
         * in onCreateView, so a section shown without going through it has no working buttons.
         */
        private Button back_btn_bail_opp, entry_save_buttn_bailOpposed, add_accused;
        private LinearLayout accused_name_lyt, linearLayout_multiple_accused;

        /* Charge framed layout */

    private LinearLayout activity_info_lyt_charged_framed;
    private EditText no_of_accused_ch_frmd, no_of_accused_in_ch_frmd, no_of_Accused_in_ch_frmed_discharged;

    private LinearLayout name_lyt1_witness_exam, name_lyt2_witness_exam, name_lyt3_witness_exam, chargesheetwitness_name_dynamic_lyt, chargesheetwitness_name_parent_lyt, chargesheetwitness_examined_name_parent_lyt, chargesheetwitness_examined_name_dynamic_lyt, chargesheetwitness_apprd_but_not_examined_name_parent_lyt, chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt;
    private EditText edtxt_no_of_chrgsheet_witnss, ed_txt_chargesheetwitness_name, edtxt_no_of_chrgsheet_witnss_exmined, edtxt_no_of_witnss_not_apprd, edtxt_no_of_witnss_apprd_bt_not_exmined, edtxt_no_of_witnss_Added_by_court, edtxt_no_of_witnss_givenup, edtxt_no_of_witnss_hostile;
    /**
     * add_witness_name_plus_sign is a TextView while the other plus signs are Buttons. The result
     * of findViewById is cast to the declared type on assignment. Changing the widget in the
     * layout without changing this declaration gives a ClassCastException when the view is
     * created.
     */
    private TextView add_witness_name_plus_sign, legl_opp_misc_other_static_head_tv;
    private Button add_defence_witness_name_plus_sign, add_defence_witness_examined_name_plus_sign,add_witness_added_by_court_name_plus_sign,add_witness_givenup_name_plus_sign,add_witness_hostile_name_plus_sign;
    private Button add_witness_examined_name_plus_sign, add_witness_apprd_but_not_examined_name_plus_sign, add_witness_finl_args, add_def_witness_finl_args;

    private EditText accused_name_legalop;
    private LinearLayout legal_opinion_misc_other_lyt;

    private TextView activity_info_tv;
    private LinearLayout activity_info_lyt_judgement_delivered,accused_name_parent_lyt_judgemnt_delivr_parent;
    private Button add_accused_name_jdgmnt_delv;

    private LinearLayout activity_info_lyt_application_for_adjournment;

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
        sharedPreferences = A().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        activity_info_lyt_bail_opposed = view.findViewById(R.id.activity_info_lyt_bail_opposed);
        // The field name differs from its id, accused_name_lyt_bo. Search the layout by the id.
        linearLayout_multiple_accused = view.findViewById(R.id.accused_name_lyt_bo);
        radio_group_accused_name_status_bailopposed = view.findViewById(R.id.radio_group_accused_name_status_bailopposed);
        // A checked-change listener fires only when the checked button changes. That is why it can
        // be attached before the yes and no buttons are looked up. A check made in code before
        // this line would not be reported to it.
        radio_group_accused_name_status_bailopposed.setOnCheckedChangeListener(radio_group_accused_name_status_bailopposed_listner);
        remarks_bail_opp = view.findViewById(R.id.remarks_bail_opp);
        setupMultilineEditText(remarks_bail_opp);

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

        setupMultilineEditText(reason_for_discharged_in_chrgd_frmd);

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
        setupMultilineEditText(remarks_witness_examin);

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
        // The listener here is wrapped in redundant parentheses. It is passed exactly like the
        // ones on the neighbouring groups.
        rdiogroup_no_of_defence_witness_examined.setOnCheckedChangeListener((radio_group_defence_wtiness_exam));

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

        setupMultilineEditText(reason_in_finl_args);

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
        setupMultilineEditText(remarks_judgemtn_delvr);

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
        setupMultilineEditText(adjrnmnt_remarks);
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
        // The stage spinner's listener is named after case types. Go by what it is attached to,
        // spinner_stage, not by its name.
        spinner_stage.setOnItemSelectedListener(caseTypeIdSpinnerListner);

        accused_name_legalop = view.findViewById(R.id.accused_name_legalop);
        name_witness_legalopp = view.findViewById(R.id.name_witness_legalopp);
        brief_facts_ed_txt = view.findViewById(R.id.brief_facts_ed_txt);
        grounds_ed_txt = view.findViewById(R.id.grounds_ed_txt);
        remarks_legal_opp = view.findViewById(R.id.remarks_legal_opp);
        setupMultilineEditText(grounds_ed_txt);
        setupMultilineEditText(remarks_legal_opp);
        setupMultilineEditText(brief_facts_ed_txt);

        // show the layout for the activity type stored in preferences
        int activity_name_stored = sharedPreferences.getInt("activityType", 0);
        // This runs before the speech icons below are looked up. On a first creation those fields
        // are still null while it runs, and on a re-creation they still point at views of the old
        // layout. Anything this call needs must be found above this line.
        showActivityTypeLayout(activity_name_stored);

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

        // The returned view is what the fragment manager shows. Every field above refers into it
        // until the next onCreateView replaces them.
        return view;
    }

}
