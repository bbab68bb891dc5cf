package com.velvoro.fragment.dutrentrymodule;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CnrEntryFragment extends BackKeyFragment  implements
        ConnectivityReceiver.ConnectivityListener,ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {

    private RadioGroup radio_grp_top;
    private RadioGroup radio_grp_assign_other;

    private RadioButton reg_cnr_rd;
    private RadioButton new_cnr_rd;
    private RadioButton rd_other_n;

    private RadioButton assigned_rd;
    private RadioButton other_rd;

    private TextInputLayout case_reg_no;
    private TextInputLayout case_yr;
    private EditText fir_num;
    private EditText fir_yr;
    private TextInputLayout cnr;
    private TextInputLayout fir_num_search;
    private TextInputLayout ed_fir_year_in_fir_lyt;
    private Spinner assigned_ps_spnr;
    private Spinner other_ps_spnr;
    private Spinner district_spinner;
    private SharedPreferences sharedPreferences;
    private Spinner case_ref_num_spinner;
    private EditText from_date;
    private EditText to_date;
    private EditText act_sections_ed;
    private EditText other_case_type_reg_num;
    private EditText reg_cnr_updation;
    private TextView court_ps_api;
    private TextView court_fir_num_year;
    private Spinner registered_cnr_spinnr;
    private EditText ed_new_cnr;
    private ImageView green_tick_for_new_cnr;
    private TextView save_update_static_text;
    private Integer assignedCourtSrNo;
    private String eprocId;
    private int rd_btn_clicks;
    private SharedPreferences.Editor editor;
    private boolean caseRegisteredStatus = false;
    private String refNo;
    private int districtCode;
    private String districtDesc;
    private int other_ps_code;
    private String other_ps_desc;
    private String court_ps;
    private int assigned_ps_code;
    private String assigned_ps_descr;
    private String court_fir_and_yr;
    private LinearLayout reg_cnr_lyt;

    private void saveFormState() {
        editor = sharedPreferences.edit();

        editor.putString("fir_year", fir_yr.getText().toString());
        editor.putString("court_ps", court_ps);

            if(court_fir_and_yr != null){
                // Any value containing "/" is stored as an empty string, and the field itself is
                // cleared too, so the length check never changes the outcome.
                if(court_fir_and_yr.length()==2 && court_fir_and_yr.contains("/") || court_fir_and_yr.contains("/")) {
                    court_fir_and_yr = "";
                    editor.putString("court_fir", court_fir_and_yr);
                }else{
                    editor.putString("court_fir", court_fir_and_yr);
                }
            }else{
                // Passing null to putString removes the "court_fir" key rather than storing a
                // value.
                editor.putString("court_fir", court_fir_and_yr);
            }

        editor.putString("fir_no", fir_num.getText().toString());
        editor.putString("fromDate", from_date.getText().toString());
        editor.putString("ref_num", refNo);
        editor.putString("other_num", other_case_type_reg_num.getText().toString());
        editor.putString("toDate", to_date.getText().toString());
        editor.putString("act_sec", act_sections_ed.getText().toString());
        editor.putString("eprocid", eprocId);
        // courtCode is written only when known, so a value saved earlier stays in place otherwise.
        if (assignedCourtSrNo != null) {
            editor.putInt("courtCode", assignedCourtSrNo);
        }
        // entered_by and userId both take the current userId, and a missing userId is saved as
        // null.
        editor.putString("entered_by", sharedPreferences.getString("userId", null));
        editor.putString("userId", sharedPreferences.getString("userId", null));
        editor.putString("client_ip", "");
        // With neither radio checked, no psType is written and the values from an earlier save
        // remain.
        if (radio_grp_assign_other.getCheckedRadioButtonId() == R.id.assigned_rd) {
            editor.putString("psType", "mps");
            editor.putInt("assigned_ps_code", assigned_ps_code);
            editor.putString("assigned_ps_descr", assigned_ps_descr);
            editor.putString("radio_btn_assigned_other", "1");
        } else if (radio_grp_assign_other.getCheckedRadioButtonId() == R.id.other_rd) {
            editor.putString("psType", "ops");
            editor.putString("radio_btn_assigned_other", "2");
            editor.putBoolean("caseRegisteredStatus", caseRegisteredStatus);
            // Other-station details are saved only for a positive code, so an earlier selection is
            // not overwritten by an unselected one.
            if (other_ps_code > 0) {
                editor.putString("other_ps_descr", other_ps_desc);
                editor.putInt("other_ps_code", other_ps_code);
                editor.putString("districtDesc", districtDesc);
                editor.putInt("districtCode", districtCode);
            }
        }
        // A single-window registration always saves top choice "1", whatever radio is checked. Its
        // eprocid replaces the one put at line 98, because a later put on the same editor for the
        // same key wins.
        if (sharedPreferences != null && sharedPreferences.getString("from",null)!=null && sharedPreferences.getString("from",null).equalsIgnoreCase("singleWindowRegistration")) {
            editor.putString("from", "singleWindowRegistration");
            editor.putString("radio_btn_number_top", "1");
            editor.putString("eprocid", sharedPreferences.getString("eprocid", null));
        } else if (radio_grp_top.getCheckedRadioButtonId() == R.id.reg_cnr_rd) {
            editor.putString("radio_btn_number_top", "1");
        } else if (radio_grp_top.getCheckedRadioButtonId() == R.id.new_cnr_rd) {
            editor.putString("radio_btn_number_top", "2");
        } else if (radio_grp_top.getCheckedRadioButtonId() == R.id.rd_other_n) {
            editor.putString("radio_btn_number_top", "3");
        }
        if(sharedPreferences!=null && sharedPreferences.getString("officeId",null)!=null){
            // officeId is stored as text but saved as an int. A non-numeric value throws
            // NumberFormatException before apply, so none of this method's changes are saved.
            editor.putInt("office_id", Integer.parseInt(sharedPreferences.getString("officeId",null)));
        }
        if (sharedPreferences != null) {
            // While updating, the stored reg_cnr is written back unchanged and the spinner
            // selection is ignored.
            if (sharedPreferences.getBoolean("updateStatus", false)) {
                editor.putString("reg_cnr", sharedPreferences.getString("reg_cnr", null));
            } else if (reg_cnr_rd.isChecked()) {
                if( registered_cnr_spinnr.getSelectedItem() != null)
                    editor.putString("reg_cnr", registered_cnr_spinnr.getSelectedItem().toString());
            } else if (new_cnr_rd.isChecked()) {
                if(ed_new_cnr != null && !ed_new_cnr.getText().toString().isEmpty())
                    editor.putString("new_cnr", ed_new_cnr.getText().toString());
            }
        }

        // apply writes every change above together, in the background, without reporting failure.
        editor.apply();
    }

    private void validateSearchInputs(String numberValue, String yearValue) {
        // rd_btn_clicks chooses the search mode: 1 for case registration number and year, 2 for
        // CNR, and 3 for FIR number and year. Any other value validates nothing.
        int action = rd_btn_clicks;
        switch (action) {
            case 1:
                // Validate case reg no and yr
                validateTwoFieldsAndProceed(case_reg_no, numberValue, case_yr, yearValue);
                break;
            case 2:
                // Validate cnr
                validateField(cnr, numberValue);
                break;
            case 3:
                // Validate fir no and yr
                validateDependentFields(fir_num_search, numberValue, ed_fir_year_in_fir_lyt, yearValue);
                break;
        }
    }

    private void populateRefTypeSpinner(boolean retainValues, String refType) {
        List<String> refTypes = new ArrayList<>();
        // Position 0 is a placeholder prompt, so a real ref type is never at index 0.
        String[] selectRefTypes = new String[]{"Select Ref Type","CC No","GR No","STR No","Other"};
        Collections.addAll(refTypes, selectRefTypes);
        if (retainValues) {
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getContext(), R.layout.custome_spinner, refTypes);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            case_ref_num_spinner.setAdapter(stateAdapter);
            // The spinner is reselected to the stored ref type so a restored form shows the
            // earlier choice.
            int actIndex = indexOfItem(refTypes, refType);
            case_ref_num_spinner.setSelection(actIndex);
        } else {
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getContext(), R.layout.custome_spinner, refTypes);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            case_ref_num_spinner.setAdapter(stateAdapter);
        }
    }

    private void restoreFormState() {

        // Nothing saved or being updated: start with default dates
        if (sharedPreferences == null || !(sharedPreferences.getBoolean("saveStatus", false) || sharedPreferences.getBoolean("updateStatus", false))) {
            from_date.setText(formatDateOffset("dd-MM-yyyy", -30));
            to_date.setText(todayDate());
            loadCourtAndPoliceStations(sharedPreferences.getString("userId",null),false);
            applyActivityTypeLayout();
            return;
        }

        // A stored srno marks an existing record, so the screen switches to update mode and the
        // CNR choice is fixed.
        if (sharedPreferences != null && sharedPreferences.getString("srno", null) != null) {
            save_update_static_text.setText("Update DUTR");
            // These four strings must match the entries offered by populateRefTypeSpinner. Any
            // other ref_num value falls through to the registered-CNR layout.
            if (sharedPreferences != null && sharedPreferences.getString("ref_num", null) != null && (sharedPreferences.getString("ref_num", null).equals("GR No") || sharedPreferences.getString("ref_num", null).equals("STR No") || sharedPreferences.getString("ref_num", null).equals("Other") || sharedPreferences.getString("ref_num", null).equals("CC No"))) {
                rd_other_n.setVisibility(View.VISIBLE);
                rd_other_n.setChecked(true);
                reg_cnr_lyt.setVisibility(View.GONE);
                reg_cnr_rd.setVisibility(View.GONE);
                new_cnr_rd.setVisibility(View.GONE);

                populateRefTypeSpinner(true, sharedPreferences.getString("ref_num", null));
                other_case_type_reg_num.setText(sharedPreferences.getString("other_num", null));

            } else {
                new_cnr_rd.setVisibility(View.GONE);
                reg_cnr_rd.setChecked(true);
                reg_cnr_rd.setEnabled(false);
                reg_cnr_rd.setVisibility(View.VISIBLE);
                reg_cnr_lyt.setVisibility(View.VISIBLE);
                rd_other_n.setVisibility(View.GONE);

                new_cnr_rd.setVisibility(View.GONE);
            }
        } else if (sharedPreferences != null && sharedPreferences.getString("srno", null)== null && sharedPreferences.getString("from",null)!=null && sharedPreferences.getString("from",null).equalsIgnoreCase("singleWindowRegistration")) {
            rd_other_n.setVisibility(View.GONE);
            new_cnr_rd.setVisibility(View.GONE);
            reg_cnr_rd.setVisibility(View.VISIBLE);
            reg_cnr_updation.setVisibility(View.VISIBLE);

            reg_cnr_rd.setChecked(true);
            reg_cnr_rd.setEnabled(false);

        }else {
            // "1", "2" and "3" are the codes written by saveFormState for the registered, new and
            // other radios.
            if (sharedPreferences != null && sharedPreferences.getString("radio_btn_number_top", null) != null && sharedPreferences.getString("radio_btn_number_top", null).equals("1")) {
                reg_cnr_rd.setChecked(true);
                new_cnr_rd.setChecked(false);
                rd_other_n.setChecked(false);
                if (sharedPreferences.getString("reg_cnr", null) != null) {
                    // This runs before the saved dates are restored below, so it reads the date
                    // fields as they are at this point.
                    fetchRegisteredCnr(true, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null), sharedPreferences.getString("userId", null));
                }
            } else if (sharedPreferences != null && sharedPreferences.getString("radio_btn_number_top", null) != null && sharedPreferences.getString("radio_btn_number_top", null).equals("2")) {
                reg_cnr_rd.setChecked(false);
                new_cnr_rd.setChecked(true);
                rd_other_n.setChecked(false);

                if (sharedPreferences != null && sharedPreferences.getString("new_cnr", null) != null) {
                    ed_new_cnr.setText(sharedPreferences.getString("new_cnr", null));
                    // The green tick shows only if the new CNR was saved as registered. The flag
                    // itself is written only in the other-station branch of saveFormState.
                    if (sharedPreferences != null && sharedPreferences.getBoolean("caseRegisteredStatus", false)) {
                        green_tick_for_new_cnr.setVisibility(View.VISIBLE);
                    } else {
                        green_tick_for_new_cnr.setVisibility(View.GONE);
                    }
                }
            } else if (sharedPreferences != null && sharedPreferences.getString("radio_btn_number_top", null) != null && sharedPreferences.getString("radio_btn_number_top", null).equals("3")) {
                reg_cnr_rd.setChecked(false);
                new_cnr_rd.setChecked(false);
                rd_other_n.setChecked(true);

                populateRefTypeSpinner(true, sharedPreferences.getString("ref_num", null));
                other_case_type_reg_num.setText(sharedPreferences.getString("other_num", null));
            }
        }

        if (sharedPreferences.getString("court_policestationname", null) != null) {
            court_ps_api.setText("Police Station -" + sharedPreferences.getString("court_policestationname", null));
        } else {
            court_ps_api.setText("Police Station - Not Available");
        }
        String courtFirNo = null, courtFirYar = null;
        if (sharedPreferences.getString("court_fir_no", null) != null) {
            courtFirNo = sharedPreferences.getString("court_fir_no", null);
        }

        if (sharedPreferences.getString("court_fir_year", null) != null) {
            courtFirYar = sharedPreferences.getString("court_fir_year", null);
        }
        // Missing parts show as the text "null". For example, no 45 and year 2021 give "FIR No /
        // Year -45 / 2021".
        String courtFirAndYr = "FIR No / Year -" + courtFirNo + " / " + courtFirYar;
        court_fir_num_year.setText(courtFirAndYr);


        // Field values are restored only for a saved draft. An update alone restores just the
        // layout and the labels above.
        if (sharedPreferences != null && sharedPreferences.getBoolean("saveStatus", false)) {

            loadCourtAndPoliceStations(sharedPreferences.getString("userId",null),true);

            if (sharedPreferences != null && sharedPreferences.getString("act_sec", null) != null) {
                act_sections_ed.setText(sharedPreferences.getString("act_sec", null));
            }
            if (sharedPreferences != null && sharedPreferences.getString("fromDate", null) != null) {
                from_date.setText(sharedPreferences.getString("fromDate", null));
            } else {
                from_date.setText(formatDateOffset("dd-MM-yyyy", -30));
            }

            if (sharedPreferences != null && sharedPreferences.getString("toDate", null) != null) {
                to_date.setText(sharedPreferences.getString("toDate", null));
            } else {
                to_date.setText(todayDate());
            }

            if (sharedPreferences != null && sharedPreferences.getString("fir_no", null) != null) {
                fir_num.setText(sharedPreferences.getString("fir_no", null));
            }

            if (sharedPreferences != null && sharedPreferences.getString("fir_year", null) != null) {
                fir_yr.setText(sharedPreferences.getString("fir_year", null));
            }


            if (sharedPreferences != null && sharedPreferences.getString("psType", null) != null) {
                // "mps" and "ops" are the psType values written by saveFormState for assigned and
                // other stations.
                if (sharedPreferences != null && sharedPreferences.getString("psType", null).equalsIgnoreCase("mps")) {
                    assigned_rd.setChecked(true);
                    other_rd.setChecked(false);
                    if (sharedPreferences != null && sharedPreferences.getInt("assigned_ps_code", 0) > 0) {

                        loadCourtAndPoliceStations(sharedPreferences.getString("userId",null),true);
                    }
                } else if (sharedPreferences != null && sharedPreferences.getString("psType", null).equalsIgnoreCase("ops")) {
                    assigned_rd.setChecked(false);
                    other_rd.setChecked(true);
                    district_spinner.setVisibility(View.VISIBLE);
                    other_ps_spnr.setVisibility(View.VISIBLE);
                    assigned_ps_spnr.setVisibility(View.GONE);
                    if (sharedPreferences != null && sharedPreferences.getInt("districtCode", 0) > 0) {
                        fetchDistricts(sharedPreferences.getString("stateCode", null), true);
                    }

                    if (sharedPreferences != null && sharedPreferences.getInt("other_ps_code", 0) > 0) {
                        // A missing districtCode is sent as "0".
                        fetchPoliceStations(sharedPreferences.getString("stateCode", null), String.valueOf(sharedPreferences.getInt("districtCode", 0)), true);
                    }
                }
            }
        }
        // Both paths end by applying the activity-type layout, after every radio and visibility
        // change has been made.
        applyActivityTypeLayout();
    }

    private void openSpinnerDropdown(Spinner spinner) {
        // performClick opens the dropdown as a tap would. Focus is then moved to the spinner.
        spinner.performClick();  // Programmatically opens spinner
        spinner.setFocusable(true);
        spinner.setFocusableInTouchMode(true);
        spinner.requestFocus();
    }
}
