package com.velvoro.fragment.dutrentrymodule;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.StyleRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.BackKeyFragment;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// Witness and accused entry screen: holds the entry views and their click, text and check listeners.
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Container that receives added chargesheet witness rows. The validators compare it against
     * edtxt_no_of_chrgsheet_witnss.
     */
    private LinearLayout chargesheetwitness_name_dynamic_lyt;
    private EditText edtxt_no_of_chrgsheet_witnss;
    private EditText ed_txt_chargesheetwitness_name;
    private LinearLayout accused_name_lyt;
    private LinearLayout defence_witness_name_dynamic_lyt;
    private LinearLayout linearLayout_multiple_accused;

    private CheckBox rd_btn_chief_examination;
    private CheckBox rd_btn_cross_examination;
    private CheckBox rd_btn_re_examination;

    private EditText ed_txt_def_witness_name;
    private EditText edtxt_no_of_defence_witnss_examined;
    private EditText ed_txt_def_witness_examined_name;
    private EditText ed_txt_witness_added_by_court_name;
    private EditText edtxt_no_of_witnss_Added_by_court;
    private EditText ed_txt_witness_givenup;
    private EditText edtxt_no_of_witnss_givenup;
    private EditText ed_txt_witness_hostile;
    private EditText edtxt_no_of_witnss_hostile;
    private EditText edtxt_no_of_witnss_apprd_bt_not_exmined;
    private EditText edtxt_no_of_witnss_not_apprd;
    private EditText witness_not_appeared_edtxt;
    private EditText remarks_bail_opp;
    private EditText remarks_witness_examin;
    private EditText no_of_accused_bail_opp;
    private EditText accused_name_bail_opp;

    private EditText no_of_accused_in_ch_frmd;
    private EditText no_of_accused_ch_frmd;
    private EditText no_of_Accused_in_ch_frmed_discharged;
    private EditText reason_for_discharged_in_chrgd_frmd;
    private EditText adjrnmnt_next_hring_dte;
    private EditText adjrnmnt_req_dte;
    private EditText no_of_witnss_exmind_in_fnl_argmts;
    private LinearLayout final_args_witness_examined_dynamic_lyt;
    private EditText edtxt_no_of_chrgsheet_witnss_exmined;
    private EditText witness_name_examined;
    private EditText edtxt_no_of_defence_witnss;
    private EditText edtxt_no_of_defence_witness_final_args;

    private EditText no_f_accused_judgement_del;
    private EditText accused_name_jdgmnt_delv;
    private EditText remarks_judgemtn_delvr;

    private EditText  witness_name_finl_args;
    private EditText  witness_def_name_finl_args;
    private EditText  reason_in_finl_args;
    private LinearLayout final_args_witness_exmnd_def_name_dynamic_lyt;
    private Button add_accused;

    /**
     * Rows added for bail-opposed accused. Its child count is compared with the typed count to
     * decide whether more rows may be added.
     */
    private LinearLayout accused_name_expand_layout_in_bail_opposed;

    private RadioButton rd_btn_yes_witness_apprd_not_exmined;
    private RadioButton witness_examind_name_yes_rd_btn;
    private RadioButton rd_btn_yes_witness_added_by_court;
    private RadioButton rd_btn_yes_witness_givenup;
    private RadioButton rd_btn_yes_witness_hostile;
    private RadioButton rd_btn_yes_defence_wtiness_examined;
    private RadioButton rd_btn_yes_defence_wtiness;
    private RadioButton witness_name_yes_rd_btn;
    private RadioButton witness_name_no_rd_btn;
    private RadioButton rd_btn_yes_accused_name_jdgmnt_delvr;
    private RadioButton yes_rd_btn_bailOpp;
    private RadioButton no_rd_btn_bailOpp;
    private RadioButton rd_btn_yes_witn_name_finl_args;
    private RadioButton rd_btn_yes_def_witn_name_finl_args;

    /**
     * Both flags are updated only by the Yes/No radio listeners below.
     */
    private boolean status_witnessName;
    private boolean status_bail_opposed_accused;

    private SharedPreferences sharedPreferences;
    private LinearLayout chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt;
    private LinearLayout chargesheetwitness_examined_name_dynamic_lyt;
    private LinearLayout chargesheetwitness_name_parent_lyt;

    private LinearLayout add_witness_added_by_court_name_dynamic_lyt;
    private LinearLayout add_witness_givenup_name_dynamic_lyt;
    private LinearLayout add_witness_hostile_name_dynamic_lyt;
    private LinearLayout defence_witness_examined_name_dynamic_lyt;
    private LinearLayout judgement_delvr_dynamic_lyt;

    private final View.OnClickListener datePickerListenr_adj_date = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Today's date is only the fallback start position. The try block below replaces it
            // when the field already holds a parsable date.
            final Calendar cal = Calendar.getInstance();
            final int initYear = cal.get(Calendar.YEAR);
            final int initMonth = cal.get(Calendar.MONTH);
            final int initDay = cal.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datepick = new DatePickerDialog(s(), StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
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
            DatePickerDialog datepick = new DatePickerDialog(s(), StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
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
                                if (validateExaminedWitnessEntries(witness_examind_name_yes_rd_btn, chargesheetwitness_examined_name_dynamic_lyt, edtxt_no_of_chrgsheet_witnss_exmined, witness_name_examined)) {
                                    if (validateNotExaminedWitnessEntries(rd_btn_yes_witness_apprd_not_exmined, chargesheetwitness_apprd_but_not_examined_name_dynamic_lyt, edtxt_no_of_witnss_apprd_bt_not_exmined, witness_not_appeared_edtxt)) {
                                        if (validateChargesheetWitnessEntries(rd_btn_yes_defence_wtiness, defence_witness_name_dynamic_lyt, edtxt_no_of_defence_witnss, ed_txt_def_witness_name)) {
                                            if (validateDefenceExaminedWitnessEntries(rd_btn_yes_defence_wtiness_examined, defence_witness_examined_name_dynamic_lyt, edtxt_no_of_defence_witnss_examined, ed_txt_def_witness_examined_name)) {
                                                if (validateBailWitnessEntries(rd_btn_yes_witness_added_by_court, add_witness_added_by_court_name_dynamic_lyt, edtxt_no_of_witnss_Added_by_court, ed_txt_witness_added_by_court_name)) {
                                                    if (validateGivenUpWitnessEntries(rd_btn_yes_witness_givenup, add_witness_givenup_name_dynamic_lyt, edtxt_no_of_witnss_givenup, ed_txt_witness_givenup)) {
                                                        if (validateHostileWitnessEntries(rd_btn_yes_witness_hostile, add_witness_hostile_name_dynamic_lyt, edtxt_no_of_witnss_hostile, ed_txt_witness_hostile)) {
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
                            Toast.makeText(A(),"Select Examination Type to proceed",Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 4:
                        // Final arguments reuses the general and examined-witness validators with
                        // its own views.
                        if (validateWitnessEntries(rd_btn_yes_witn_name_finl_args, final_args_witness_examined_dynamic_lyt, no_of_witnss_exmind_in_fnl_argmts, witness_name_finl_args)) {
                            if (validateExaminedWitnessEntries(rd_btn_yes_def_witn_name_finl_args, final_args_witness_exmnd_def_name_dynamic_lyt, edtxt_no_of_defence_witness_final_args, witness_def_name_finl_args)) {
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

    /**
     * Host callback used by back_listner for navigation. It is public so the host can assign it.
     */
    public AddFragmentListener addFragmentDynamicallyInterface;

}
