package com.velvoro.fragment.dutrentrymodule;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.BackKeyFragment;
import org.json.JSONException;

public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {


    private LinearLayout chargesheetwitness_name_dynamic_lyt, judgement_delvr_dynamic_lyt;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private boolean status_bail_opposed_accused, status_witnessNotExaminedName, status_witnessExaminedName, status_witnessName, status_def_witness_exmnd, status_def_witness;
    private boolean status_witnessName_final_args, status_defenceWitnessName_final_args, status_judgement_deliver, status_hostile;
    private boolean status_by_court, status_given_up;
    private int acqConFlag;
    private int rowToCheckWitnessName = 0;
    private int caseTypeIdLegalOpp = 0;
    private int districtHeadIdLegalOpp = 0;
    private EditText edtxt_no_of_witnss_Added_by_court;
    private EditText no_of_accused_bail_opp;
    private EditText remarks_bail_opp,remarks_legal_opp;
    private EditText accused_name_jdgmnt_delv;
    private EditText no_of_witnss_exmind_in_fnl_argmts;
    private EditText reason_in_finl_args;
    private EditText remarks_witness_examin;
    private EditText remarks_judgemtn_delvr;
    private EditText no_f_accused_judgement_del;
    private EditText reason_for_discharged_in_chrgd_frmd;
    private EditText no_of_Accused_in_ch_frmed_discharged;
    private EditText no_of_accused_ch_frmd,accused_name_legalop,name_witness_legalopp,brief_facts_ed_txt,grounds_ed_txt,adjrnmnt_req_dte,adjrnmnt_next_hring_dte,adjrnmnt_remarks;
    private EditText edtxt_no_of_chrgsheet_witnss;
    private EditText edtxt_no_of_chrgsheet_witnss_exmined;
    private EditText edtxt_no_of_witnss_apprd_bt_not_exmined;
    private EditText edtxt_no_of_witnss_not_apprd;
    private EditText edtxt_no_of_defence_witnss;
    private EditText edtxt_no_of_defence_witnss_examined;
    private EditText edtxt_no_of_witnss_givenup;
    private EditText edtxt_no_of_witnss_hostile;
    private EditText edtxt_no_of_defence_witness_final_args;
    private RadioButton rd_btn_yes_accused_name_jdgmnt_delvr;
    private CheckBox rd_btn_chief_examination, rd_btn_cross_examination, rd_btn_re_examination;
    private EditText no_of_accused_in_ch_frmd;

    private void addChargesheetWitnessRow() {
        final View view = View.inflate(A(), LayoutRes.add_multiple_witness_examined_name_item, null);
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
                Toast.makeText(A(), "Please change the above number ", Toast.LENGTH_LONG).show();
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
                s().runOnUiThread(new Runnable() {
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
                    editor.putInt("caseStageId", caseTypeIdLegalOpp);
                    break;
                default:
                    break;


            }

        }
        // apply commits all puts from this save as one edit and writes to disk asynchronously.
        editor.apply();
    }
}
