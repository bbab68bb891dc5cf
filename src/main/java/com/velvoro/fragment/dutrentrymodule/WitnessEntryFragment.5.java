package com.velvoro.fragment.dutrentrymodule;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.AdjournmentDetails;
import com.velvoro.model.BailOpposedPojo;
import com.velvoro.model.CommanPerformancePojo;
import com.velvoro.model.ExaminationPojo;
import com.velvoro.model.FinalArgumentsPojo;
import com.velvoro.model.LegalOpinionPojo;
import com.velvoro.model.Person;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Fragment for the DUTR witness entry form. It reads the case context from shared preferences and
 * the activity details from its form views, then hands both to the save call for the selected
 * activity type.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {
    private EditText edtxt_no_of_chrgsheet_witnss, edtxt_no_of_witnss_not_apprd, edtxt_no_of_chrgsheet_witnss_exmined,
            edtxt_no_of_witnss_apprd_bt_not_exmined, remarks_witness_examin, edtxt_no_of_defence_witnss, edtxt_no_of_defence_witnss_examined,
            edtxt_no_of_witnss_hostile, edtxt_no_of_witnss_Added_by_court, edtxt_no_of_witnss_givenup;
    private CheckBox rd_btn_chief_examination, rd_btn_cross_examination, rd_btn_re_examination;
    private RadioButton rd_btn_yes_witness_apprd_not_exmined, rd_btn_yes_defence_wtiness_examined, witness_name_yes_rd_btn,
            witness_examind_name_yes_rd_btn, rd_btn_yes_defence_wtiness, rd_btn_yes_witness_hostile, rd_btn_yes_witness_added_by_court, rd_btn_yes_witness_givenup;
    private LinearLayout chargesheetwitness_name_dynamic_lyt, chargesheetwitness_examined_name_dynamic_lyt, defence_witness_examined_name_dynamic_lyt, defence_witness_name_dynamic_lyt, chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt
            , add_witness_added_by_court_name_dynamic_lyt, add_witness_hostile_name_dynamic_lyt, add_witness_givenup_name_dynamic_lyt, linearLayout_multiple_accused,
            final_args_witness_examined_dynamic_lyt, final_args_witness_exmnd_def_name_dynamic_lyt, judgement_delvr_dynamic_lyt;
    private EditText no_of_accused_bail_opp, remarks_bail_opp, no_of_witnss_exmind_in_fnl_argmts, edtxt_no_of_defence_witness_final_args, reason_in_finl_args,
            no_f_accused_judgement_del, remarks_judgemtn_delvr,accused_name_legalop,name_witness_legalopp,brief_facts_ed_txt,grounds_ed_txt,remarks_legal_opp,adjrnmnt_req_dte,adjrnmnt_next_hring_dte,adjrnmnt_remarks;
    private RadioButton yes_rd_btn_bailOpp, rd_btn_yes_witn_name_finl_args, rd_btn_yes_def_witn_name_finl_args;

    private boolean isReadySaveDUTRBailOpp = false, isReadySaveWitnessExamined = false, status_judgement_deliver;
    private SharedPreferences sharedPreferences;
    private int rowToCheckPersonName = 0,rowToCheckPersonNameJd=0, rowToCheckWitnessName = 0, rowToCheckWitnessNameFinalArgs = 0,
             rowToCheckWitnessDefenceNameFinalArgs = 0, rowToCheckWitnessExaminedName = 0, rowToCheckWitnessNotAppearedExaminedName = 0,
            rowToCheckDefWitness = 0, rowToCheckDefWitnessExm = 0, rowToCheckCourtAdded = 0, rowToCheckGivenUp = 0, rowToCheckHostile = 0;

    private List<Integer> examType = new ArrayList<>();
    private int caseTypeIdLegalOpp=0,districtHeadIdLegalOpp=0;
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
                                    String SectionName = accused_name.getText().toString();
                                    Person person = new Person();
                                    person.setAccusedName(SectionName);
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
                                        String SectionNames = witness_name.getText().toString();
                                        personList1.add(SectionNames);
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
                                        String SectionNames = witness_name.getText().toString();
                                        personList5.add(SectionNames);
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
                                        String SectionNames = witness_name.getText().toString();
                                        personList6.add(SectionNames);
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
                                        String SectionNames = witness_name.getText().toString();
                                        personList3.add(SectionNames);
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
                                        String SectionNames = witness_name.getText().toString();
                                        personList4.add(SectionNames);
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
                        List<String> SectionList2 = new ArrayList<>();
                        if (add_witness_hostile_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckHostile; i++) {
                                View object1 = add_witness_hostile_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String SectionNames = witness_name.getText().toString();
                                        SectionList2.add(SectionNames);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }

                                }

                            }
                        }
                        examinationPojo.setHostilePersonList(SectionList2);
                    } else {
                        examinationPojo.setHostileNameStatus("N");
                    }
                    examinationPojo.setWitnessAddedByCourt(Integer.parseInt(edtxt_no_of_witnss_Added_by_court.getText().toString()));

                    if (rd_btn_yes_witness_added_by_court.isChecked()) {
                        examinationPojo.setWitnessAddedByCourtNameStatus("Y");
                        List<String> SectionList3 = new ArrayList<>();
                        if (add_witness_added_by_court_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckCourtAdded; i++) {
                                View object1 = add_witness_added_by_court_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String SectionNames = witness_name.getText().toString();
                                        SectionList3.add(SectionNames);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }

                                }

                            }
                        }
                        examinationPojo.setByCourtPersonList(SectionList3);
                    } else {
                        examinationPojo.setWitnessAddedByCourtNameStatus("N");
                    }
                    examinationPojo.setWitnessGivenUp(Integer.parseInt(edtxt_no_of_witnss_givenup.getText().toString()));

                    if (rd_btn_yes_witness_givenup.isChecked()) {
                        examinationPojo.setGivenUpNameStatus("Y");
                        List<String> SectionList4 = new ArrayList<>();
                        if (add_witness_givenup_name_dynamic_lyt != null) {
                            for (int i = 0; i < rowToCheckGivenUp; i++) {
                                View object1 = add_witness_givenup_name_dynamic_lyt.getChildAt(i);
                                if (object1 != null) {
                                    EditText witness_name = (EditText) object1.findViewById(ViewIds.witness_name);
                                    if (witness_name.getText() != null && !witness_name.getText().toString().isEmpty()) {
                                        String SectionNames = witness_name.getText().toString();
                                        SectionList4.add(SectionNames);
                                        isReadySaveWitnessExamined = true;
                                    } else {
                                        isReadySaveWitnessExamined = false;
                                        witness_name.setError("Please Enter Name");
                                    }
                                }

                            }
                        }
                        examinationPojo.setGivenUpPersonList(SectionList4);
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
                                        String SectionNames = witness_name.getText().toString();
                                        personList.add(SectionNames);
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
                                        String SectionNames = witness_name.getText().toString();
                                        personList1.add(SectionNames);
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
                    if (caseTypeIdLegalOpp > 0) {
                        legalPojo.setCasestageid(caseTypeIdLegalOpp);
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
                    if (caseTypeIdLegalOpp > 0) {
                        legalPojoBailSession.setCasestageid(caseTypeIdLegalOpp);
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
                    if (caseTypeIdLegalOpp > 0) {
                        noticeActivityPojo.setCasestageid(caseTypeIdLegalOpp);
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

}
