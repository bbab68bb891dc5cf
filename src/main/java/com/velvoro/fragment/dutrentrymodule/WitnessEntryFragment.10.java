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

/**
 * This fragment holds the witness, accused, adjournment and legal-opinion entry sections. It
 * restores whichever section matches the saved activity type and builds numbered name rows on
 * demand.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

    private EditText accused_name_legalop,name_witness_legalopp,brief_facts_ed_txt,grounds_ed_txt,remarks_legal_opp,witness_def_name_finl_args,witness_name_finl_args;

    /**
     * This layout receives the dynamically added defence-witness-examined name rows, numbered from
     * 2.
     */
    private LinearLayout defence_witness_examined_name_dynamic_lyt;
    /**
     * These layouts take the extra examined-witness and defence-witness rows for final arguments.
     * Their first names sit in separate fields.
     */
    private LinearLayout final_args_witness_examined_dynamic_lyt, final_args_witness_exmnd_def_name_dynamic_lyt;

    /**
     * This counts defence-examined rows added by the posted task. It rises only when a row is
     * actually attached.
     */
    private int rowToCheckDefWitnessExm = 0;

    private EditText edtxt_no_of_defence_witnss_examined,adjrnmnt_req_dte,adjrnmnt_next_hring_dte,adjrnmnt_remarks,
            edtxt_no_of_chrgsheet_witnss,edtxt_no_of_chrgsheet_witnss_exmined, edtxt_no_of_witnss_apprd_bt_not_exmined, edtxt_no_of_defence_witnss, edtxt_no_of_defence_witness_final_args,
            edtxt_no_of_witnss_not_apprd,no_of_Accused_in_ch_frmed_discharged, no_of_accused_ch_frmd, reason_for_discharged_in_chrgd_frmd, no_of_witnss_exmind_in_fnl_argmts, no_f_accused_judgement_del,
            no_of_accused_in_ch_frmd, remarks_judgemtn_delvr, remarks_witness_examin, reason_in_finl_args, edtxt_no_of_witnss_Added_by_court, edtxt_no_of_witnss_givenup, edtxt_no_of_witnss_hostile;

    private LinearLayout accused_name_parent_lyt_judgemnt_delivr_parent, accused_name_lyt, judgement_delvr_dynamic_lyt;
    private EditText accused_name_jdgmnt_delv;
    private RadioButton rd_btn_no_defence_wtiness_examined, rd_btn_yes_defence_wtiness_examined, rd_btn_no_witness_apprd_not_exmined,
            rd_btn_yes_witness_apprd_not_exmined, witness_examind_name_no_rd_btn,witness_examind_name_yes_rd_btn,witness_name_no_rd_btn,witness_name_yes_rd_btn, rd_btn_no_accused_name_jdgmnt_delvr, rd_btn_yes_accused_name_jdgmnt_delvr,
            yes_rd_btn_bailOpp,no_rd_btn_bailOpp, rd_btn_no_defence_wtiness, rd_btn_yes_defence_wtiness,
            rd_btn_yes_witness_added_by_court, rd_btn_no_witness_added_by_court, rd_btn_yes_witness_givenup, rd_btn_no_witness_givenup,
            rd_btn_yes_witness_hostile, rd_btn_no_witness_hostile;
    private RadioButton rdio_btn_acquital_jd, rdio_btn_convicted_jd, rdio_btn_other_jd,rd_btn_yes_witn_name_finl_args,rd_btn_no_witn_name_finl_args,rd_btn_yes_def_witn_name_finl_args,rd_btn_no_def_witn_name_finl_args;
    private SharedPreferences sharedPreferences;
    private CheckBox rd_btn_cross_examination,rd_btn_chief_examination,rd_btn_re_examination;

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
        View rowView = View.inflate(A(), LayoutRes.add_multiple_witness_examined_name_item  , null);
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
                Toast.makeText(A(), "Please change the above no ", Toast.LENGTH_LONG).show();
            }
            // The delete listener is wired even when the row was refused. That row is never
            // attached, so its listener never fires.
            Button accusedDeleteBtn = (Button) rowView.findViewById(ViewIds.witness_name_add_substract);
            accusedDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defence_witness_examined_name_dynamic_lyt.removeView(rowView);
                    // This requests a new layout so the removed row's space is given back before
                    // renumbering.
                    defence_witness_examined_name_dynamic_lyt.requestLayout();
                    // renumber the remaining rows
                    int increment = 0;
                    View accusedView = null;
                    // This renumbers the remaining rows so serials stay contiguous from 2. For
                    // example, rows 2, 3 and 4 with 3 deleted become 2 and 3.
                    for (int childCount = 0; childCount < defence_witness_examined_name_dynamic_lyt.getChildCount(); childCount++) {
                        accusedView = defence_witness_examined_name_dynamic_lyt.getChildAt(childCount);
                        TextView accusedNumber = (TextView) accusedView.findViewById(ViewIds.sr_num);
                        increment = childCount + 2;
                        accusedNumber.setText(String.valueOf(increment));
                    }
                }
            });
        }
    }

}
