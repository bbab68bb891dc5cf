package com.velvoro.fragment.dutrentrymodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.CaseDetailsActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.PoliceStation;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;

/**
 * Lets the user pick how the case is identified (registered CNR, new CNR or another reference
 * number) and where the FIR was filed (assigned or other police station), then hands off to the
 * DUTR save screen. radio_btn_number_top holds the chosen case number type as "1", "2" or "3".
 */
public class CnrEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener , ActivitiesActivity.RadioSelectionListener , Animation.AnimationListener{
    private LinearLayout cnr_lyt, date_lyt;
    private Spinner your_court_spinner,case_ref_num_spinner;
    private ImageView green_tick;
    private TextView date_range_tv_check;
    private ImageView green_tick_for_new_cnr;
    private LinearLayout reg_cnr_lyt,other_num_lyt;

    private ArrayList<PoliceStation> psList;
    private ArrayList<PoliceStation> otherPsList;
    private Spinner assigned_ps_spnr;
    private Spinner district_spinner;
    private Spinner other_ps_spnr;
    private String assigned_ps_descr;
    private String  other_ps_desc;
    private int assigned_ps_code, other_ps_code;
    private int districtCode;
    private EditText fir_num,fir_yr, act_sections_ed,other_case_type_reg_num;
    private LinearLayout search_registrd_cnr_view__lyt,new_cnr_lyt,fir_info_court_layot;
    private  RadioButton reg_cnr_rd, new_cnr_rd ,assigned_rd ,other_rd,rd_other_n;
    private EditText reg_cnr_updation;
    private Spinner registered_cnr_spinnr;
    private String radio_btn_number_top;
    private int rd_btn_clicks;
    private TextInputLayout case_reg_no, ed_fir_year_in_fir_lyt,fir_num_search;
    public DynamicFragmentListener addFragmentDynamicallyInterface;
    private EditText to_date;

    private EditText ed_new_cnr;
    private SharedPreferences sharedPreferences;
    public ActivitiesActivity.RadioSelectionListener onClick;
    private Integer assignedCourtSrNo;

    private Button add_accused;

    /**
     * Validates the form for the selected case number type and moves on to the DUTR save screen.
     */
    private View.OnClickListener proceed_to_fill_dutr=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch checks fields in on-screen order and stops at the first gap, marking
            // only that field. saveFormState runs before addFragment, so the entries are stored
            // before this screen is replaced.
            if(reg_cnr_rd.isChecked()){
                // The null check must stay first: assignedCourtSrNo is an Integer, and comparing a
                // null with >= would throw on unboxing. A negative value also counts as no court
                // chosen.
                if(assignedCourtSrNo != null && assignedCourtSrNo >=0) {
                    // "--Select To date--" is the placeholder shown until a date is picked. The
                    // match is exact, so if the placeholder text changes, this string must change
                    // with it.
                    if (to_date != null && !to_date.getText().toString().equals("--Select To date--")) {
                        // The visible green tick is the only sign that a CNR has been chosen. The
                        // spinner's own selection is not read here.
                        if (registered_cnr_spinnr != null && green_tick.getVisibility() == View.VISIBLE) {
                            if (assigned_rd.isChecked()) {
                                // The code fields start at the int default of 0, so any value up
                                // to 0 means no police station has been chosen from the list.
                                if (assigned_ps_code > 0) {
                                    if (!fir_num.getText().toString().isEmpty()) {
                                        // Only the length is checked: "2021" passes and "21"
                                        // fails, but four non-digit characters would also pass.
                                        if (fir_yr.getText().toString().length() == 4) {
                                            if (!act_sections_ed.getText().toString().isEmpty()) {
                                                saveFormState();
                                                addFragmentDynamicallyInterface.addFragment("Save DUTR Fragment", null);
                                            } else {
                                                act_sections_ed.setError("Enter Act Sections");
                                                act_sections_ed.setFocusable(true);
                                            }
                                        } else {
                                            fir_yr.setError("Enter Fir Year");
                                            fir_yr.setFocusable(true);
                                        }
                                    } else {
                                        fir_num.setError("Enter Fir Num");
                                        fir_num.setFocusable(true);
                                    }
                                } else {
                                    ((TextView) assigned_ps_spnr.getChildAt(0)).setError("Field Required");
                                    // The error goes on getChildAt(0), the view showing the
                                    // current selection. This assumes the spinner has already laid
                                    // that view out and that it is a TextView. Opening the
                                    // dropdown takes the user straight to the choice.
                                    openSpinnerDropdown(assigned_ps_spnr);
                                    Toast.makeText(s(), "Please Select Police Station", Toast.LENGTH_LONG).show();
                                }
                            } else if (other_rd.isChecked()) {
                                // District is checked before police station, because the
                                // other-station choice only counts once a district code above 0 is
                                // set.
                                if (districtCode > 0 ) {
                                    if (other_ps_code > 0){
                                        if (!fir_num.getText().toString().isEmpty()) {
                                            // In this branch any non-empty year is accepted; the
                                            // other two case number types require exactly four
                                            // characters.
                                            if (!fir_yr.getText().toString().isEmpty()) {
                                                if (!act_sections_ed.getText().toString().isEmpty()) {
                                                    saveFormState();
                                                    addFragmentDynamicallyInterface.addFragment("Save DUTR Fragment", null);
                                                } else {
                                                    act_sections_ed.setError("Enter Act Sections");
                                                    act_sections_ed.setFocusable(true);
                                                }
                                            } else {
                                                fir_yr.setError("Enter Fir Year");
                                                fir_yr.setFocusable(true);
                                            }
                                        } else {
                                            fir_num.setError("Enter Fir Num");
                                            fir_num.setFocusable(true);
                                        }
                                    }else {
                                        // If other_ps_spnr is null, tapping proceed shows no error
                                        // and does nothing.
                                        if(other_ps_spnr != null) {
                                            ((TextView) other_ps_spnr.getChildAt(0)).setError("Select Ps");
                                            openSpinnerDropdown(other_ps_spnr);
                                        }
                                        }
                                }else {
                                    ((TextView) district_spinner.getChildAt(0)).setError("Select District");
                                    openSpinnerDropdown(district_spinner);
                                }
                            }
                        } else {
                            if(registered_cnr_spinnr != null) {
                                ((TextView) registered_cnr_spinnr.getChildAt(0)).setError("Select a CNR to proceed");
                                openSpinnerDropdown(registered_cnr_spinnr);
                                // When the CNR list layout is hidden, it is made visible first,
                                // and then the error and dropdown are applied again.
                                if (reg_cnr_lyt.getVisibility() == View.GONE) {
                                    reg_cnr_lyt.setVisibility(View.VISIBLE);
                                    ((TextView) registered_cnr_spinnr.getChildAt(0)).setError("Select a CNR to proceed");
                                    openSpinnerDropdown(registered_cnr_spinnr);
                                }
                            }
                        }
                    }else {
                                // A missing To date is reported in date_range_tv_check rather than
                                // as a field error.
                                date_range_tv_check.setText("Please select To Date");
                                date_range_tv_check.setVisibility(View.VISIBLE);
                            }
                }else {
                    ((TextView) your_court_spinner.getChildAt(0)).setError("Select Assigned Court");
                    openSpinnerDropdown(your_court_spinner);
                }
            }else if(new_cnr_rd.isChecked()){
                if(assignedCourtSrNo >=0) {
                    // For a new CNR, the visible green_tick_for_new_cnr means the case has been
                    // registered. It is checked before the text, so an unregistered case always
                    // gets the "register a case" message, even when the field is empty.
                    if (green_tick_for_new_cnr.getVisibility() == View.VISIBLE) {
                        if (!ed_new_cnr.getText().toString().isEmpty()) {
                            if (assigned_rd.isChecked()) {
                                if (assigned_ps_code > 0) {
                                    if (!fir_num.getText().toString().isEmpty()) {
                                        if (!fir_yr.getText().toString().isEmpty()) {
                                            if (!act_sections_ed.getText().toString().isEmpty()) {
                                                saveFormState();
                                                addFragmentDynamicallyInterface.addFragment("Save DUTR Fragment", null);
                                            } else {
                                                act_sections_ed.setError("Enter Act Sections");
                                                act_sections_ed.setFocusable(true);
                                            }
                                        } else {
                                            fir_yr.setError("Enter Fir Year");
                                        }
                                    } else {
                                        fir_num.setError("Enter Fir Num");
                                    }
                                } else {
                                    ((TextView) assigned_ps_spnr.getChildAt(0)).setError("Field Required");
                                    openSpinnerDropdown(assigned_ps_spnr);
                                    Toast.makeText(s(), "Please Select Police Station", Toast.LENGTH_LONG).show();
                                }
                            } else if (other_rd.isChecked()) {
                                if (districtCode > 0) {
                                    if (other_ps_code > 0) {
                                        if (!fir_num.getText().toString().isEmpty()) {
                                            if (!fir_yr.getText().toString().isEmpty()) {
                                                if (!act_sections_ed.getText().toString().isEmpty()) {
                                                    saveFormState();
                                                    addFragmentDynamicallyInterface.addFragment("Save DUTR Fragment", null);
                                                } else {
                                                    act_sections_ed.setError("Enter Act Sections");
                                                    act_sections_ed.setFocusable(true);
                                                }
                                            } else {
                                                fir_yr.setError("Enter Fir Year");
                                                fir_yr.setFocusable(true);
                                            }
                                        } else {
                                            fir_num.setError("Enter Fir Num");
                                            fir_num.setFocusable(true);
                                        }
                                    } else {
                                        ((TextView) other_ps_spnr.getChildAt(0)).setError("Select Ps");
                                        openSpinnerDropdown(other_ps_spnr);
                                    }
                                } else {
                                    ((TextView) district_spinner.getChildAt(0)).setError("Select Disctrict");
                                    openSpinnerDropdown(district_spinner);
                                }
                            }
                        } else {
                            ed_new_cnr.setError("Enter CNR");
                            ed_new_cnr.setFocusable(true);
                        }
                    } else {
                        ed_new_cnr.setError("Please register a case before proceeding");
                        ed_new_cnr.setFocusable(true);
                    }
                }else {
                    ((TextView) your_court_spinner.getChildAt(0)).setError("Select Assigned Court");
                    openSpinnerDropdown(your_court_spinner);
                }
            }else if(rd_other_n.isChecked()){
                if(assignedCourtSrNo != null && assignedCourtSrNo >=0) {
                    // "Select Ref Type" is the placeholder item. The selected item is matched
                    // against it with equals, so the adapter must keep that exact text.
                    if (!case_ref_num_spinner.getSelectedItem().equals("Select Ref Type")) {
                        if (other_case_type_reg_num != null && !other_case_type_reg_num.getText().toString().isEmpty()) {
                            if (assigned_rd.isChecked()) {
                                if (assigned_ps_code > 0) {
                                    if (!fir_num.getText().toString().isEmpty()) {
                                        if (fir_yr.getText().toString().length() == 4) {
                                            if (!act_sections_ed.getText().toString().isEmpty()) {
                                                saveFormState();
                                                addFragmentDynamicallyInterface.addFragment("Save DUTR Fragment", null);
                                            } else {
                                                act_sections_ed.setError("Enter Act Sections");
                                                act_sections_ed.setFocusable(true);
                                            }
                                        } else {
                                            fir_yr.setError("Enter Fir Year");
                                            fir_yr.setFocusable(true);
                                        }
                                    } else {
                                        fir_num.setError("Enter Fir Num");
                                        fir_num.setFocusable(true);
                                    }
                                } else {
                                    ((TextView) assigned_ps_spnr.getChildAt(0)).setError("Field Required");
                                    openSpinnerDropdown(assigned_ps_spnr);
                                    Toast.makeText(s(), "Please Select Police Station", Toast.LENGTH_LONG).show();
                                }
                            } else if (other_rd.isChecked()) {
                                if (districtCode > 0 ) {
                                    if (other_ps_code > 0){
                                        if (!fir_num.getText().toString().isEmpty()) {
                                            if (fir_yr.getText().toString().length() == 4) {
                                                if (!act_sections_ed.getText().toString().isEmpty()) {
                                                    saveFormState();
                                                    addFragmentDynamicallyInterface.addFragment("Save DUTR Fragment", null);
                                                } else {
                                                    act_sections_ed.setError("Enter Act Sections");
                                                    act_sections_ed.setFocusable(true);
                                                }
                                            } else {
                                                fir_yr.setError("Enter Fir Year");
                                                fir_yr.setFocusable(true);
                                            }
                                        } else {
                                            fir_num.setError("Enter Fir Num");
                                            fir_num.setFocusable(true);
                                        }
                                    }else {
                                        if(other_ps_spnr != null) {
                                            ((TextView) other_ps_spnr.getChildAt(0)).setError("Select Ps");
                                            openSpinnerDropdown(other_ps_spnr);
                                        }
                                    }
                                }else {
                                    ((TextView) district_spinner.getChildAt(0)).setError("Select District");
                                    openSpinnerDropdown(district_spinner);
                                }
                            }
                        } else {
                            other_case_type_reg_num.setError("Please Enter Case Ref No");
                            other_case_type_reg_num.setFocusable(true);
                        }
                    } else {
                        if(case_ref_num_spinner != null) {
                            ((TextView) case_ref_num_spinner.getChildAt(0)).setError("Select Ref Type");
                            openSpinnerDropdown(case_ref_num_spinner);
                        }
                    }
                }else{
                    ((TextView) your_court_spinner.getChildAt(0)).setError("Select Assigned Court");
                    openSpinnerDropdown(your_court_spinner);
                }
            }
        }
    };
    /**
     * The form is saved before going back, so returning to this screen can restore what was
     * entered.
     */
    private View.OnClickListener back_listner=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveFormState();
            addFragmentDynamicallyInterface.addFragment("back_Choose_Activity", null);
        }
    };

    private View.OnClickListener go_to_crn_details_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                Intent intent = new Intent(cnr_lyt.getContext(), CaseDetailsActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                R1(intent);

        }
    };
    /**
     * The three case number radio buttons are kept exclusive by hand: each handler checks its own
     * button and unchecks the other two.
     */
    private View.OnClickListener onCheckedChangeListener_case_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // "1" means registered CNR, "2" means new CNR and "3" means another reference number.
            radio_btn_number_top="1";
            rd_btn_clicks=1;
            reg_cnr_rd.setChecked(true);
            new_cnr_rd.setChecked(false);
            rd_other_n.setChecked(false);
            other_num_lyt.setVisibility(View.GONE);
            new_cnr_lyt.setVisibility(View.GONE);
            // Without an assigned court, the registered-CNR sections stay hidden.
            if (assignedCourtSrNo != null && assignedCourtSrNo >=0) {
                // When the "updateStatus" preference is true (it defaults to false), the CNR is
                // entered as text in reg_cnr_updation. The date range and CNR spinner are hidden
                // in that mode.
                if (sharedPreferences.getBoolean("updateStatus", false)) {
                    date_lyt.setVisibility(View.GONE);
                    reg_cnr_updation.setVisibility(View.VISIBLE);
                    registered_cnr_spinnr.setVisibility(View.GONE);
                    reg_cnr_lyt.setVisibility(View.GONE);
                } else {
                    date_lyt.setVisibility(View.VISIBLE);
                    reg_cnr_lyt.setVisibility(View.VISIBLE);
                    registered_cnr_spinnr.setVisibility(View.VISIBLE);
                    // The date range is checked again whenever the date section is shown.
                    validateDateRange();
                }
            }else {
                date_lyt.setVisibility(View.GONE);
                reg_cnr_lyt.setVisibility(View.GONE);
                reg_cnr_updation.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Any change to the text enables add_accused. Nothing here disables it again.
     */
    private TextWatcher textwatcher_listner_no_of_acc_bo = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            add_accused.setEnabled(true);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher text_watchr_fir_search = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The error is cleared on both the EditText and the TextInputLayout, since either one
            // may hold it. Turning the error off on the layout also removes its error row.
            fir_num_search.getEditText().setError(null);
            fir_num_search.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher text_watchr_fir_year = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ed_fir_year_in_fir_lyt.getEditText().setError(null);
            ed_fir_year_in_fir_lyt.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private TextWatcher textwatcher_listner_case_reg_num_bo = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            case_reg_no.getEditText().setError(null);
            case_reg_no.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private View.OnClickListener onCheckedChangeListener_cnr_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rd_btn_clicks=2;
            radio_btn_number_top="2";
            reg_cnr_rd.setChecked(false);
            new_cnr_rd.setChecked(true);
            rd_other_n.setChecked(false);
            // The new-CNR section is shown only once an assigned court is set, and the
            // search-registered-CNR layout is hidden in its place.
            if (assignedCourtSrNo != null && assignedCourtSrNo >=0) {
                new_cnr_lyt.setVisibility(View.VISIBLE);
                search_registrd_cnr_view__lyt.setVisibility(View.GONE);
            }else {
                new_cnr_lyt.setVisibility(View.GONE);
            }
            // The FIR court info, date and registered-CNR sections are hidden whatever the court
            // state.
            fir_info_court_layot.setVisibility(View.GONE);
            date_lyt.setVisibility(View.GONE);
            reg_cnr_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.GONE);
        }
    };
    private View.OnClickListener onCheckedChangeListener_other_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This handler leaves rd_btn_clicks at its previous value.
            radio_btn_number_top="3";
            reg_cnr_rd.setChecked(false);
            new_cnr_rd.setChecked(false);
            rd_other_n.setChecked(true);
            other_num_lyt.setVisibility(View.VISIBLE);
            reg_cnr_lyt.setVisibility(View.GONE);
            date_lyt.setVisibility(View.GONE);
            new_cnr_lyt.setVisibility(View.GONE);
            reg_cnr_lyt.setVisibility(View.GONE);

        }
    };

    private View.OnClickListener case_year_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showYearPicker();
        }
    };
    private View.OnClickListener add_multiple_accused_bail_opp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addAccusedNameField();
        }
    };


    private AdapterView.OnItemSelectedListener ps_selected_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position is used as an index into psList, so the spinner's adapter must list the
            // stations in the same order. An empty list leaves the previous code unchanged.
            if (psList != null && psList.size() > 0) {
                assigned_ps_descr = psList.get(position).getPsDesc();
                assigned_ps_code = psList.get(position).getPsCode();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener other_ps_selected_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // As with psList, the position must index otherPsList in adapter order.
            if (otherPsList != null) {
                other_ps_desc = otherPsList.get(position).getPsDesc();
                other_ps_code = otherPsList.get(position).getPsCode();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private View.OnClickListener entry_save_buttn_listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private View.OnClickListener SEARCH_CASE_NO_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                // These two messages are passed to validateSearchInputs, one for an empty case
                // number and one for a missing date.
                String error_ed_caseno = "Please input case no";
                String error_date_val = "Please Select a date";
                validateSearchInputs(error_ed_caseno, error_date_val);

        }
    };

}
