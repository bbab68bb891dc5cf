/*
 * Shows a case-activity form for the one activity type named in the launching intent's
 * "activityType" extra, and reveals only the info panel that matches that type. onCreate binds the
 * views, maps the extra's text to a code from 1 to 6, and passes that code to showActivityLayout.
 * The same code later decides which panel the info header's click listener expands or collapses
 * with the loaded animations. A date field opens a picker that writes the chosen day back as text.
 * While resumed, the activity listens for connectivity changes and keeps a blocking no-internet
 * dialog on screen whenever the network is down.
 */
package com.velvoro.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.application.Applications;

import java.util.Calendar;

public class SubmitDUTRCaseRegistration extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener{
    private EditText activity_date;
    private Toolbar toolbar;
    private LinearLayout activity_info_lyt_application_for_adjournment,activity_info_lyt_bail_opposed, activity_info_lyt_charged_framed,
            activity_info_lyt_final_arguments, activity_info_lyt_judgement_delivered,
            activity_info_lyt_witness_exam;
    private TableLayout table_application_for_adjournment,bailopposed_table,table_charged_frame,
        table_final_arguments,table_judgement_delivered,table_witness_examined;
    private Animation animShow, animHide;
    private TextView activity_info_tv;
    private Spinner spinner_DailyActivityType;
    private TextView selected_act_type;
    /**
     * Display label of the current type, written by showActivityLayout from the numeric code.
     */
    private String activityType;
    /**
     * Stays 0 if the intent's text matches none of the known labels. Neither the switch in
     * showActivityLayout nor the branches in click_slide handle 0, so in that case no panel is
     * shown or toggled.
     */
    private int activityTypeCode;
    /**
     * Holds the single no-internet dialog currently on screen, if any. onConnectivityChanged
     * replaces it each time the network is reported down.
     */
    private AlertDialog noInternetDialog;
    /**
     * Opens a date picker seeded with today's date and puts the picked date into activity_date as
     * day/month/year text.
     */
    private View.OnClickListener datePickerListenr = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create the picker dialog and show it
            DatePickerDialog datePickerDialog = new DatePickerDialog(SubmitDUTRCaseRegistration.this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // DatePicker months are zero-based, hence the +1. Numbers are not zero-padded,
                    // so day 7 with month index 11 gives "7/12/" followed by the year.
                    String final_date = String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" +String.valueOf(year);
                    activity_date.setText(final_date);
                }
            }, year, month, day);
            datePickerDialog.show();
        }
    };

    /**
     * Reads the current network state and feeds it through the same handler the connectivity
     * callbacks use, so a manual check and a broadcast produce the same dialog behaviour.
     */
    private void updateConnectivityDialog(){
        onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
    }

    private void initAnimations(){
        animShow = AnimationUtils.loadAnimation( this, R.anim.show_view);
        animHide = AnimationUtils.loadAnimation( this, R.anim.hide_view);
    }

    /**
     * Header click handler that toggles the panel belonging to activityTypeCode. The arrow on the
     * right of the header shows "down" when the panel is collapsed and "up" when it is expanded.
     */
    private View.OnClickListener click_slide = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(activityTypeCode==1) {
                // The panel's current visibility chooses the direction: a visible panel is hidden,
                // and any other state (GONE or INVISIBLE) is shown.
                if (activity_info_lyt_bail_opposed.getVisibility() == View.VISIBLE) {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    // Visibility is set before the animation starts, so layout settles on the
                    // final state while the animation plays over it.
                    activity_info_lyt_bail_opposed.startAnimation(animHide);
                } else {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                    activity_info_lyt_bail_opposed.setVisibility(View.VISIBLE);
                    activity_info_lyt_bail_opposed.startAnimation(animShow);
                }
            }else if(activityTypeCode==2){
                if (activity_info_lyt_charged_framed.getVisibility() == View.VISIBLE) {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.startAnimation(animHide);
                } else {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                    activity_info_lyt_charged_framed.setVisibility(View.VISIBLE);
                    activity_info_lyt_charged_framed.startAnimation(animShow);
                }
            }else if(activityTypeCode==3){
                if (activity_info_lyt_witness_exam.getVisibility() == View.VISIBLE) {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.startAnimation(animHide);
                } else {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                    activity_info_lyt_witness_exam.setVisibility(View.VISIBLE);
                    activity_info_lyt_witness_exam.startAnimation(animShow);
                }
            } else if(activityTypeCode==4){
                if (activity_info_lyt_final_arguments.getVisibility() == View.VISIBLE) {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.startAnimation(animHide);
                } else {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                    activity_info_lyt_final_arguments.setVisibility(View.VISIBLE);
                    activity_info_lyt_final_arguments.startAnimation(animShow);
                }
            }else if(activityTypeCode==5){
                if (activity_info_lyt_judgement_delivered.getVisibility() == View.VISIBLE) {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.startAnimation(animHide);
                } else {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                    activity_info_lyt_judgement_delivered.setVisibility(View.VISIBLE);
                    activity_info_lyt_judgement_delivered.startAnimation(animShow);
                }
            }else if(activityTypeCode==6){
                if (activity_info_lyt_application_for_adjournment.getVisibility() == View.VISIBLE) {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down, 0);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.startAnimation(animHide);
                } else {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up, 0);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.VISIBLE);
                    activity_info_lyt_application_for_adjournment.startAnimation(animShow);
                }
            }
        }
    };
    /**
     * Sets the header text and the activityType label for the given code, and makes exactly one of
     * the six panels visible while hiding the other five. Any code outside 1 to 6 leaves the text,
     * the label and all panels as they were.
     */
    private void showActivityLayout(int activityType){
        switch (activityType){
            case 1: activity_info_tv.setText(getResources().getString(R.string.InfoBailOpposed));
                this.activityType = "Bail Opposed";
                activity_info_lyt_bail_opposed.setVisibility(View.VISIBLE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                activity_info_lyt_final_arguments.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_witness_exam.setVisibility(View.GONE);
                break;

            case 2: activity_info_tv.setText(getResources().getString(R.string.InfoChrgedFr));
                this.activityType = "Charged Frame/Discharged";
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.VISIBLE);
                activity_info_lyt_final_arguments.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_witness_exam.setVisibility(View.GONE);
                break;

            case 3: activity_info_tv.setText(getResources().getString(R.string.InfoWE));
                this.activityType = "Witness Examination";
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                activity_info_lyt_final_arguments.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_witness_exam.setVisibility(View.VISIBLE);
                break;
            case 4: activity_info_tv.setText(getResources().getString(R.string.InfoFA));
                this.activityType = "Final Arguments";
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                activity_info_lyt_final_arguments.setVisibility(View.VISIBLE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_witness_exam.setVisibility(View.GONE);
                break;
            case 5: activity_info_tv.setText(getResources().getString(R.string.InfoJD));
                this.activityType = "Judgement Delivered";
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                activity_info_lyt_final_arguments.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.VISIBLE);
                activity_info_lyt_witness_exam.setVisibility(View.GONE);
                break;
            case 6: activity_info_tv.setText(getResources().getString(R.string.InfoADJ));
                this.activityType = "Application for Adjournment";
                activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                activity_info_lyt_application_for_adjournment.setVisibility(View.VISIBLE);
                activity_info_lyt_charged_framed.setVisibility(View.GONE);
                activity_info_lyt_final_arguments.setVisibility(View.GONE);
                activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                activity_info_lyt_witness_exam.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // An existing dialog is dismissed before a new one is built, so repeated "down" reports
        // never stack dialogs on screen.
        if (!isConnected) {
            if (noInternetDialog != null)
                noInternetDialog.dismiss();
            noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null)
            noInternetDialog.dismiss();
    }

    public AlertDialog createNoInternetDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(SubmitDUTRCaseRegistration.this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        // Tapping an AlertDialog button dismisses the dialog. The recheck then shows a fresh
        // dialog if the network is still unavailable.
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateConnectivityDialog();
            }
        });
        AlertDialog dialog = builder.create();
        // Not cancelable, so back presses and outside touches cannot close it. Only the Refresh
        // button can.
        dialog.setCancelable(false);
        return dialog;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_dutrentry_module_on_case_registration);
        // The framework action bar is hidden, and the layout's own toolbar serves as the title bar
        // with a navigation button that finishes the activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            getSupportActionBar().setTitle("Submit Case");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Submit Case");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spinner_DailyActivityType=(Spinner)findViewById(R.id.spinner_DailyActivityType);
        activity_date = (EditText) findViewById(R.id.activity_date);
        activity_date.setOnClickListener(datePickerListenr);
        activity_date = (EditText) findViewById(R.id.activity_date);
        activity_info_tv = (TextView) findViewById(R.id.activity_info_tv_STAT);
        selected_act_type=(TextView)findViewById(R.id.selected_act_type);
        // The intent's text is shown as-is in the header label, independent of whether it matches
        // a known type below.
        selected_act_type.setText(getIntent().getStringExtra("activityType"));
        activity_info_tv.setOnClickListener(click_slide);
        activity_info_lyt_bail_opposed=(LinearLayout)findViewById(R.id.activity_info_lyt_bail_opposed);
        activity_info_lyt_charged_framed=(LinearLayout)findViewById(R.id.activity_info_lyt_charged_framed);
        activity_info_lyt_witness_exam=(LinearLayout)findViewById(R.id.activity_info_lyt_witness_exam);
        activity_info_lyt_final_arguments=(LinearLayout)findViewById(R.id.activity_info_lyt_final_arguments);
        activity_info_lyt_judgement_delivered=(LinearLayout)findViewById(R.id.activity_info_lyt_judgement_delivered);
        activity_info_lyt_application_for_adjournment=(LinearLayout)findViewById(R.id.activity_info_lyt_application_for_adjournment);
        // Exact, case-sensitive string match of the intent extra against each label in turn. The
        // first match sets the code.
        if(getIntent().getStringExtra("activityType").equals("Bail Opposed"))
            activityTypeCode=1;
        else if(getIntent().getStringExtra("activityType").equals("Charged Frame/Discharged"))
            activityTypeCode=2;
        else if(getIntent().getStringExtra("activityType").equals("Witness Examination"))
            activityTypeCode=3;
        else if(getIntent().getStringExtra("activityType").equals("Final Argument"))
            activityTypeCode=4;
        else if(getIntent().getStringExtra("activityType").equals("Judgement Delivered"))
            activityTypeCode=5;
        else if(getIntent().getStringExtra("activityType").equals("Application for Adjournment"))
            activityTypeCode=6;



        // Must run after all six panel layouts are looked up, since every branch of
        // showActivityLayout touches each of them.
        showActivityLayout(activityTypeCode);
        // Animations are only used by click_slide, so loading them after the initial layout is in
        // place is enough.
        initAnimations();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up/home button in the action bar; selecting it closes this
        // screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the receiver of connectivity changes on the shared
        // Applications instance, then checks the current state immediately instead of waiting for
        // the next change.
        Applications.getInstance().setConnectionReceiverListener(this);
        updateConnectivityDialog();
    }
}
