package com.velvoro.fragment.dutrentrymodule;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.Person;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fragment for DUTR entry. It switches between activity-type sections and fills or checks lists of
 * names. Each list is one fixed first-name field followed by inflated rows that hold the remaining
 * names.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Containers for the inflated name rows. The renumbering code casts each child's R.id.sr_num
     * to TextView, so every row added here must carry one.
     */
    private LinearLayout chargesheetwitness_name_dynamic_lyt, chargesheetwitness_examined_name_dynamic_lyt;

    private LinearLayout activity_info_lyt_bail_opposed, activity_info_lyt_charged_framed,
            activity_info_lyt_judgement_delivered,activity_info_lyt_application_for_adjournment,
            witness_examination_parent_layt, final_arguments_parent_layt, legal_opinion_misc_other_lyt;

    private EditText ed_txt_chargesheetwitness_name, witness_name_examined,no_of_accused_bail_opp, remarks_bail_opp, accused_name_bail_opp;
    private ImageView accused_add_substract_bail_opp;
    private LinearLayout linearLayout_multiple_accused;

    private SharedPreferences sharedPreferences;

    private TextView legl_opp_misc_other_static_head_tv;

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
                                      EditText witness_name,
                                      final LinearLayout ll_dynamic_view) throws JSONException {

        // Throws JSONException when the text is not a JSON array. An empty array leaves the field
        // and the container unchanged.
        JSONArray jsonArray = new JSONArray(accusednames);
        if (jsonArray.length() == 1) {
            witness_name.setText(jsonArray.get(0).toString());
        } else if (jsonArray.length() > 1) {
            witness_name.setText(jsonArray.get(0).toString());
            // Index 0 already went into the fixed field, so the rows start at index 1.
            for (int i = 1; i < jsonArray.length(); i++) {
                // Held in a one-element array so the anonymous Runnable and click listener can
                // capture it as an effectively final reference.
                final View[] view = {View.inflate(A(), R.layout.multiple_accused_name_bail_opposed, null)};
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
    private boolean validateBailWitnessEntries(RadioButton radioButton, LinearLayout ll_dynamic_view,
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
            Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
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
                final View[] view2 = {View.inflate(A(), R.layout.multiple_accused_name_bail_opposed, null)};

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
     * Same outcomes as validateBailWitnessEntries, applied to the accused count and names. Rows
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
            Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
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
                final View[] view1 = {View.inflate(A(), R.layout.add_multiple_witness_name_item, null)};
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
            Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
            no_of_witnesses.setError("Input Number");
            no_of_witnesses.setFocusable(true);
        }
        return false;
    }


    /**
     * Same filling as loadExaminedWitnessNames, but for the chargesheet list. Inside the loop, the
     * local ed_txt_chargesheetwitness_name hides the field of that name.
     */
    private void loadChargesheetWitnessNames(String witness_name) throws JSONException {


        // Throws JSONException for text that is not a JSON array. An empty array changes nothing.
        JSONArray jsonArray = new JSONArray(witness_name);
        if (jsonArray.length() == 1) {
            ed_txt_chargesheetwitness_name.setText(jsonArray.get(0).toString());
        } else if (jsonArray.length() > 1) {
            ed_txt_chargesheetwitness_name.setText(jsonArray.get(0).toString());
            for (int i = 1; i < jsonArray.length(); i++) {
                final View[] view1 = {View.inflate(A(), R.layout.add_multiple_witness_name_item, null)};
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
     * Same rules as validateBailWitnessEntries. witness_name is the fixed first-name field and is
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
            Toast.makeText(A(), "Input Number", Toast.LENGTH_LONG).show();
            no_of_witnesses.setError("Input Number");
            no_of_witnesses.setFocusable(true);

        }
        return false;
    }


}
