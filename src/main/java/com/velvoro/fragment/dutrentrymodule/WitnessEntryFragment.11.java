package com.velvoro.fragment.dutrentrymodule;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.helper.BackKeyFragment;

import util.ProgressUtils;

import org.json.JSONArray;
import org.json.JSONException;

// Witness entry screen: fills witness name fields from stored JSON lists, adds, removes
// and numbers rows for each witness group, and shows a result dialog.
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {
    private EditText ed_txt_def_witness_examined_name,ed_txt_def_witness_name;
    private EditText edtxt_no_of_defence_witness_final_args;
    private LinearLayout defence_witness_examined_name_dynamic_lyt;
    private LinearLayout final_args_witness_exmnd_def_name_dynamic_lyt,final_args_witness_examined_dynamic_lyt;
    private LinearLayout defence_witness_name_dynamic_lyt;

    private EditText ed_txt_witness_givenup,ed_txt_witness_hostile;
    private EditText edtxt_no_of_witnss_givenup, edtxt_no_of_witnss_hostile,no_of_witnss_exmind_in_fnl_argmts;
    private LinearLayout add_witness_givenup_name_dynamic_lyt, add_witness_hostile_name_dynamic_lyt;

    /**
     * These counters are raised only inside the posted Runnables, so they count rows that were
     * actually attached by the add methods.
     */
    private int rowToCheckWitnessNameFinalArgs = 0;
    private int rowToCheckWitnessDefenceNameFinalArgs = 0;
    private int rowToCheckGivenUp=0,rowToCheckHostile=0;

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
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle(str);
        alertDialog.setCancelable(false);
        // Any title that contains "Error" is treated as a failure. Every other text counts as
        // success.
        if(!str.contains("Error")) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Okay", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface di, int which) {
                    di.dismiss();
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
}
