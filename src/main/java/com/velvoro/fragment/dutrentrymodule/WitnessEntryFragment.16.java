package com.velvoro.fragment.dutrentrymodule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.IDs;
import com.velvoro.LayoutRes;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.SpeechHelper;

/**
 * Entry screen for case-stage details. It holds rows that can be added for each accused, speech
 * input into the remark fields, and a dialog that reacts to connectivity changes.
 */
public class WitnessEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener {
    public AddFragmentListener addFragmentDynamicallyInterface;
    private EditText no_of_accused_bail_opp;
    private EditText accused_name_bail_opp;
    private ImageView accused_add_substract_bail_opp;
    private LinearLayout linearLayout_multiple_accused;

    private Activity mActivity;

    private EditText adjrnmnt_remarks;

    private EditText brief_facts_ed_txt, grounds_ed_txt, remarks_legal_opp;
    private ImageView speech_icon_bf_lo, speech_icon_grnds_lo, speech_icon_remks_lo;

    private EditText remarks_bail_opp;
    private EditText remarks_witness_examin;
    private EditText reason_for_discharged_in_chrgd_frmd;
    private EditText reason_in_finl_args;
    private EditText remarks_judgemtn_delvr;
    private EditText no_f_accused_judgement_del;
    private LinearLayout judgement_delvr_dynamic_lyt;
    private SharedPreferences sharedPreferences;

    // counter of rows added in the Bail opposed case stage
    private int rowToCheckPersonName = 0;
    /**
     * Row counter for the judgement delivery stage.
     */
    private int rowToCheckPersonNameJd = 0;

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // A new dialog is built on every change in connectivity.
        if (!isConnected) createNoInternetDialog().show();
        else createNoInternetDialog().dismiss();
    }

    /*
     ***************************************************   BAIL OPPOSED ******************************************************************************************
     */


    //Add views for multiple accused
    public void addBailOppAccusedRow() {
        // outer view
        View view = View.inflate(A(), LayoutRes.multiple_accused_name_bail_opposed, null);
        // accused name edit text
        EditText accused_name_bo = (EditText) view.findViewById(IDs.accused_name_bail_opp);
        // sr no
        final TextView srnum = (TextView) view.findViewById(IDs.sr_num);

        // if total accused number is more than 0
        if (!(no_of_accused_bail_opp.getText().toString().isEmpty()) && (Integer.parseInt(no_of_accused_bail_opp.getText().toString()) > 0)) {
            // add a row unless the no of rows (by default 0) is already equal to no of accused - 1
            if (!(linearLayout_multiple_accused.getChildCount() == (Integer.parseInt(no_of_accused_bail_opp.getText().toString())) - 1)) {
                accused_name_bo.setFocusable(true);
                accused_name_bo.setCursorVisible(true);
                // Serial number fixed now, before the post runs. The first extra row gets 2 and
                // the next gets 3, so numbering starts at 2 for rows in this container.
                final int numberSrNum = linearLayout_multiple_accused.getChildCount() + 2;
                // add row
                linearLayout_multiple_accused.post(new Runnable() {
                    @Override
                    public void run() {
                        // Added inside post, so the child count read above does not yet include
                        // this row.
                        linearLayout_multiple_accused.addView(view);
                        srnum.setText(String.valueOf(numberSrNum));
                    }
                });
                // Counted only when a row is scheduled. The refusal branch leaves the counter
                // unchanged, and removing a row does not decrease it.
                rowToCheckPersonName = rowToCheckPersonName + 1;
            } else Toast.makeText(A(), "Please change the above no ", Toast.LENGTH_LONG).show();
            Button accused_add_substract_bo =
                    (Button) view.findViewById(IDs.accused_add_substract_bail_opp);

            accused_add_substract_bo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // remove the row and renumber the remaining ones
                    s().runOnUiThread(new Runnable() {
                        public void run() {
                            linearLayout_multiple_accused.removeView(view);
                            linearLayout_multiple_accused.requestLayout();
                            // Renumber from 2 after a removal so the numbers stay contiguous. With
                            // rows 2, 3 and 4, removing 3 turns the old 4 into 3.
                            for (int i = 0; i < linearLayout_multiple_accused.getChildCount(); i++) {
                                View v = linearLayout_multiple_accused.getChildAt(i);
                                TextView txt = (TextView) v.findViewById(IDs.sr_num);
                                txt.setText(String.valueOf(i + 2));

                            }
                        }
                    });

                }
            });
        } else {
            no_of_accused_bail_opp.setError("Input No. Of Accused ");
            no_of_accused_bail_opp.setFocusable(true);
            accused_name_bo.setFocusable(true);
            accused_name_bo.setFocusable(true);
        }
    }

	/*
     ***************************************************   JUDGMENT DELIVERY  ******************************************************************************************
     */

    //Add views for multiple accused  judgement
    public void addJudgementAccusedRow() {
        // outer view
        View view = View.inflate(A(), LayoutRes.multiple_accused_name_bail_opposed, null);
        // accused name edit text
        EditText accused_name_jd = (EditText) view.findViewById(IDs.accused_name_bail_opp);
        // sr no
        final TextView srnum = (TextView) view.findViewById(IDs.sr_num);
        // if total accused number is more than 0
        if (!(no_f_accused_judgement_del.getText().toString().isEmpty()) && (Integer.parseInt(no_f_accused_judgement_del.getText().toString()) > 0)) {
            // add a row unless the no of rows (by default 0) is already equal to no of accused - 1
            if (!(judgement_delvr_dynamic_lyt.getChildCount() == (Integer.parseInt(no_f_accused_judgement_del.getText().toString())) - 1)) {
                // Same rule as the bail rows. If the count field says 3, at most 2 rows are added
                // here, numbered 2 and 3.
                final int numberSrNum = judgement_delvr_dynamic_lyt.getChildCount() + 2;
                // add row
                judgement_delvr_dynamic_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        judgement_delvr_dynamic_lyt.addView(view);
                        srnum.setText(String.valueOf(numberSrNum));
                    }
                });
                // Counter for judgement delivery rows. It is raised only when a row is scheduled.
                rowToCheckPersonNameJd = rowToCheckPersonNameJd + 1;
            } else Toast.makeText(A(), "Please change the above no ", Toast.LENGTH_LONG).show();

            // The remove button is wired on every call, including when the row was refused.
            Button accused_add_substract_bo =
                    (Button) view.findViewById(IDs.accused_add_substract_bail_opp);
            accused_add_substract_bo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // remove the row and renumber the remaining ones
                    s().runOnUiThread(new Runnable() {
                        public void run() {
                            judgement_delvr_dynamic_lyt.removeView(view);
                            judgement_delvr_dynamic_lyt.requestLayout();
                            for (int i = 0; i < judgement_delvr_dynamic_lyt.getChildCount(); i++) {
                                View v = judgement_delvr_dynamic_lyt.getChildAt(i);
                                TextView txt = (TextView) v.findViewById(IDs.sr_num);
                                txt.setText(String.valueOf(i + 2));

                            }
                        }
                    });

                }
            });
        } else {
            // Reached when the accused count is empty or not above zero. Text that is not a whole
            // number, or exceeds the int range, throws from parseInt before this point.
            no_f_accused_judgement_del.setError("Input No. Of Accused ");
            no_f_accused_judgement_del.setFocusable(true);
            accused_name_jd.setFocusable(true);
        }
    }

    // once the permission is granted, start speech input into the field of the current stage
    @Override
    public void U0(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty results array means the permission request was interrupted, and it is
            // handled like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The stored activityType picks which stage's field receives the dictated text.
                // With 0 or any other unlisted value, no speech input starts.
                switch (sharedPreferences.getInt("activityType", 0)) {
                    case 1:
                        SpeechHelper.startSpeechInput(A(), mActivity, remarks_bail_opp, remarks_bail_opp.getText().toString());
                        break;
                    case 2:
                        SpeechHelper.startSpeechInput(A(), mActivity, reason_for_discharged_in_chrgd_frmd, reason_for_discharged_in_chrgd_frmd.getText().toString());
                        break;
                    case 3:
                        SpeechHelper.startSpeechInput(A(), mActivity, remarks_witness_examin, remarks_witness_examin.getText().toString());
                        break;
                    case 4:
                        SpeechHelper.startSpeechInput(A(), mActivity, reason_in_finl_args, reason_in_finl_args.getText().toString());
                        break;
                    case 5:
                        SpeechHelper.startSpeechInput(A(), mActivity, remarks_judgemtn_delvr, remarks_judgemtn_delvr.getText().toString());
                        break;
                    case 6:
                        SpeechHelper.startSpeechInput(A(), mActivity, adjrnmnt_remarks, adjrnmnt_remarks.getText().toString());
                        break;
                    case 7:
                        // Stages 7 to 9 share three fields, so the pressed speech icon decides the
                        // target. If no icon reports pressed, nothing starts.
                        if (speech_icon_bf_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        else if (speech_icon_grnds_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        else if (speech_icon_remks_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        break;
                    case 8:
                        if (speech_icon_bf_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        else if (speech_icon_grnds_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        else if (speech_icon_remks_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        break;
                    case 9:
                        if (speech_icon_bf_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, brief_facts_ed_txt, brief_facts_ed_txt.getText().toString());
                        else if (speech_icon_grnds_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, grounds_ed_txt, grounds_ed_txt.getText().toString());
                        else if (speech_icon_remks_lo.isPressed())
                            SpeechHelper.startSpeechInput(A(), mActivity, remarks_legal_opp, remarks_legal_opp.getText().toString());
                        break;
                }
            } else {
                Toast.makeText(A(), "Please grant the necessary permission", Toast
                        .LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void V0() {
        super.V0();

        // stateCode must already be stored as a numeric string. A missing key gives null, and
        // Integer.parseInt then throws NumberFormatException.
        loadDistrictHeads(Integer.parseInt(sharedPreferences.getString("stateCode", null)), false);
        loadCaseStages(false);

        toggleSaveDialog();
    }

    // saves the entered data and goes back to case verification
    @Override
    public void onBackKeyPressed() {
        // Save first, so the entered data is kept before the screen is replaced.
        saveActivityData();
        addFragmentDynamicallyInterface.onAddFragment("Verify Case-Info", null);
    }

    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(A());

        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                recheckConnection();
            }
        });

        AlertDialog alert = builder.create();
        // Not cancelable, so back or an outside tap cannot close it. Only the Refresh button
        // dismisses it and triggers a recheck.
        alert.setCancelable(false);
        return alert;
    }

    @Override
    public void w0(Activity activity) {
        super.w0(activity);
        try {
            // Both fields are set only when the host is a MainActivity. Otherwise the cast
            // exception is swallowed and the fields keep their earlier values, null at first.
            addFragmentDynamicallyInterface = (MainActivity) activity;
            mActivity = (MainActivity) activity;
        } catch (ClassCastException e) {
        }
    }

    /**
     * Implemented by the host to switch screens by a title string and an optional argument bundle.
     */
    public interface AddFragmentListener {
        void onAddFragment(String frag_id, Bundle frag_argument);
    }
}
