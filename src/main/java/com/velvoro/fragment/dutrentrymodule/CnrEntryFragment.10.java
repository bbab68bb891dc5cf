package com.velvoro.fragment.dutrentrymodule;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import client.ClientInfo;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.SpeechInputHelper;
import com.velvoro.model.Act;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for entering a case by one of four search types (onTypeSelected), with speech input for
 * acts and sections, an FIR year picker and a full-screen case details dialog that can also
 * register the case.
 */
public class CnrEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {


    /**
     * The switch in onRequestPermissionsResult matches the literal 1, not this field, so changing
     * this value means changing that case too or the result is ignored.
     */
    private int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;
    private Activity mActivity;
    private EditText act_sections_ed;
    private Dialog cnrDialog;
    private SharedPreferences sharedPreferences;
    private Context context;
    private String cnr_reg_year;

    private Animation animHide;

    private LinearLayout cnr_lyt, case_type_lyt, fir_num_lyt, other_num_lyt;

    private TextView court_info_tv;
    private LinearLayout court_info_lyt;
    private EditText fir_yr;
    /**
     * Stays null until a court is assigned; registerCase then receives the text "null", because
     * null + "" gives that string.
     */
    private Integer assignedCourtSrNo = null;
    private String assignedCourtName = null;


    private EditText ed_new_cnr;

    public DynamicFragmentListener addFragmentDynamicallyInterface;
    public ActivitiesActivity.RadioSelectionListener onClick;



    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Shows the no-internet dialog when the connection drops and dismisses it when the
        // connection returns.
        if(!isConnected){
            CnrEntryFragment.this.showNoInternetDialog().show();
        } else{
            CnrEntryFragment.this.showNoInternetDialog().dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Same value as READ_STORAGE_PERMISSION_REQUEST_CODE. Any other request code falls
            // through and does nothing here.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Speech input starts with the text already in act_sections_ed, so it gets the
                    // current acts and sections rather than starting blank.
                    SpeechInputHelper.startSpeechInput(CnrEntryFragment.this.A(), mActivity, act_sections_ed, act_sections_ed.getText().toString());
                } else {
                    Toast.makeText(CnrEntryFragment.this.A(), "Please grant the necessary permission", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Refills the form each time the fragment becomes visible again, pairing with
        // saveFormState in onBackKeyPressed.
        restoreFormState();
    }

    @Override
    public void onBackKeyPressed() {
        // The form is saved before navigation is handed off, so returning to this screen can
        // restore what was typed.
        saveFormState();
        addFragmentDynamicallyInterface.addFragment("back_Choose_Activity", null);
    }

    @Override
    public void onPause() {
        super.onPause();

    }



    public void requestStoragePermission() {
        // Logs any failure from the cast or the request, then rethrows it, so the caller still
        // sees the exception.
        try {
            ActivityCompat.requestPermissions((Activity) A(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }




    @Override
    public View getView() {
        return super.getView();

    }

    @Override
    public void onTypeSelected(int position) {
        // Each of positions 1 to 4 shows exactly one input layout and hides the other three. Any
        // other position leaves all four visibilities as they were.
        if(position == 1){
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.VISIBLE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.GONE);
        } else if(position == 2){
            cnr_lyt.setVisibility(View.VISIBLE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.GONE);
        } else if(position == 3){
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.VISIBLE);
            other_num_lyt.setVisibility(View.GONE);
        } else if(position == 4){
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.VISIBLE);
        }
    }

    public void showYearPicker(){
        // The picker spans the current year and the 50 years before it. If the current year is Y,
        // the values run from Y-50 to Y, 51 in all, and start at Y.
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        final Dialog dialog = new Dialog(CnrEntryFragment.this.A());
        dialog.setTitle("Year Picker");
        dialog.setContentView(R.layout.year_dialog);
        Button okButton = (Button) dialog.findViewById(R.id.button1);
        ImageView close_year = (ImageView) dialog.findViewById(R.id.close_yr);
        TextView tv = (TextView) dialog.findViewById(R.id.year_text);
        tv.setText("Select FIR Year");
        final NumberPicker yearPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
        yearPicker.setMaxValue(year);
        yearPicker.setMinValue(year - 50);
        // With wrapping off, scrolling past the newest year stops there instead of jumping to the
        // oldest.
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);
        // Blocks focus on the picker's inner text field, so the value can only come from the wheel
        // and not from typed text.
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only OK copies the chosen year into fir_yr. The close icon dismisses the dialog
                // and leaves fir_yr unchanged.
                fir_yr.setText(String.valueOf(yearPicker.getValue()));
                dialog.dismiss();
            }
        });

        close_year.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds and shows a full-screen dialog from cnrDetail. When fromCase is true the dialog also
     * offers Register, which sends the CNR typed in ed_new_cnr together with the stored user,
     * office and state values. Each call creates a new dialog and replaces the cnrDialog
     * reference.
     */
    public void showCnrDetails( Activity mA, CNRDetail cnrDetail, boolean fromCase) {
        cnrDialog = new Dialog(mA);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = cnrDialog.getWindow();
        // layoutParams is a copy of the window attributes taken before the gravity and size
        // changes below. It is applied to the window again here and after show().
        layoutParams.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Android accepts window features only before content is added, so this must stay ahead of
        // setContentView.
        cnrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(layoutParams);
        // With cancelable off, the back key and outside taps do not close the dialog. Only the
        // close, close_bottom and close_bottom_without_register views dismiss it.
        cnrDialog.setCancelable(false);
        cnrDialog.setContentView(R.layout.activity_case_details);
        cnrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout act_sec_lyt_to_add = (LinearLayout) cnrDialog.findViewById(R.id.act_sec_lyt_to_add);
        TextView no_rec_history = (TextView)cnrDialog.findViewById(R.id.no_rec_history);
        HorizontalScrollView horizontalView_history_case_hrng = (HorizontalScrollView)cnrDialog.findViewById(R.id.horizontalView_history_case_hrng);

        LinearLayout case_det_lyt = (LinearLayout) cnrDialog.findViewById(R.id.case_det_lyt);
        TextView case_dec_date = (TextView) cnrDialog.findViewById(R.id.case_dec_date);
        TextView case_num_yr = (TextView) cnrDialog.findViewById(R.id.case_num_yr);
        TextView court_num_name = (TextView) cnrDialog.findViewById(R.id.court_num_name);
        TextView respondnt = (TextView) cnrDialog.findViewById(R.id.respondnt);
        TextView respondnt_adv = (TextView) cnrDialog.findViewById(R.id.respondnt_adv);
        TextView case_status = (TextView) cnrDialog.findViewById(R.id.case_status);
        TextView nature_f_disposal = (TextView) cnrDialog.findViewById(R.id.nature_f_disposal);
        TextView decision_date = (TextView) cnrDialog.findViewById(R.id.decision_date);

        LinearLayout court_info_lyt = (LinearLayout) cnrDialog.findViewById(R.id.court_info_lyt);
        LinearLayout case_hearing_table = (LinearLayout) cnrDialog.findViewById(R.id.case_hearing_table);
        TextView case_status_tv = (TextView) cnrDialog.findViewById(R.id.case_status_tv);
        LinearLayout petitionr_lyt = (LinearLayout) cnrDialog.findViewById(R.id.petitionr_lyt);
        LinearLayout act_sec_lyt = (LinearLayout) cnrDialog.findViewById(R.id.act_sec_lyt);
        LinearLayout respondant_lyt = (LinearLayout) cnrDialog.findViewById(R.id.respondant_lyt);
        TextView history_tv = (TextView) cnrDialog.findViewById(R.id.history_tv);
        TextView court_info_tv = (TextView) cnrDialog.findViewById(R.id.court_info_tv);
        TextView acts_tv = (TextView) cnrDialog.findViewById(R.id.acts_tv);
        TextView date_of_filing = (TextView) cnrDialog.findViewById(R.id.date_of_filing);
        LinearLayout case_status_table = (LinearLayout) cnrDialog.findViewById(R.id.case_status_table);
        TextView petinr = (TextView) cnrDialog.findViewById(R.id.petinr);
        TextView case_de_tv = (TextView) cnrDialog.findViewById(R.id.case_de_tv);
        TextView crt_no_judge = (TextView) cnrDialog.findViewById(R.id.crt_no_judge);
        TextView first_hrng_date = (TextView) cnrDialog.findViewById(R.id.first_hrng_date);
        TextView nxt_hrng_date = (TextView) cnrDialog.findViewById(R.id.nxt_hrng_date);
        TextView reg_no = (TextView) cnrDialog.findViewById(R.id.reg_no);
        TextView petinr_adv = (TextView) cnrDialog.findViewById(R.id.petinr_adv);
        TextView reg_date = (TextView) cnrDialog.findViewById(R.id.reg_date);
        TextView cino = (TextView) cnrDialog.findViewById(R.id.cino);
        TextView peti_tv = (TextView) cnrDialog.findViewById(R.id.peti_tv);
        TextView respondi_tv = (TextView) cnrDialog.findViewById(R.id.respondi_tv);
        TextView case_type = (TextView) cnrDialog.findViewById(R.id.case_type);
        TextView filling_no = (TextView) cnrDialog.findViewById(R.id.filling_no);
        LinearLayout case_details_table = (LinearLayout) cnrDialog.findViewById(R.id.case_details_table);
        TextView register_case = (TextView) cnrDialog.findViewById(R.id.register_case);
        TextView close_bottom_without_register = (TextView) cnrDialog.findViewById(R.id.close_bottom_without_register);
        ImageView close = (ImageView)cnrDialog.findViewById(R.id.close);
        TextView close_bottom = (TextView) cnrDialog.findViewById(R.id.close_bottom);

        if(fromCase) {
            register_case.setVisibility(View.VISIBLE);
            close_bottom_without_register.setVisibility(View.GONE);

            register_case.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Missing preference keys come through as null, because every getString call
                    // below uses null as its default.
                    if(ed_new_cnr.getText() != null){
                        registerCase(register_case,
                                assignedCourtSrNo+"",
                                assignedCourtName,
                                ed_new_cnr.getText().toString(),
                                sharedPreferences.getString("userId", null),
                                sharedPreferences.getString("officeId", null),
                                sharedPreferences.getString("stateCode", null),
                                cnr_reg_year,
                                ClientInfo.getId());
                    }

                }
            });
        } else{
            // In this mode both the Register button and close_bottom are hidden, so
            // close_bottom_without_register and the top close icon are the only ways out. In the
            // fromCase branch, close_bottom keeps its layout visibility.
            register_case.setVisibility(View.GONE);
            close_bottom.setVisibility(View.GONE);
            close_bottom_without_register.setVisibility(View.VISIBLE);
        }


        cino.setText(cnrDetail.cino);
        date_of_filing.setText(cnrDetail.date_of_filing);
        reg_date.setText(cnrDetail.dt_regis);
        filling_no.setText(cnrDetail.fil_no);
        reg_no.setText(cnrDetail.reg_no);

        first_hrng_date.setText(cnrDetail.date_first_list);
        nxt_hrng_date.setText(cnrDetail.date_next_list);
        crt_no_judge.setText(cnrDetail.court_no);

        petinr.setText(cnrDetail.pet_name);
        petinr_adv.setText(cnrDetail.pet_adv);
        respondnt.setText(cnrDetail.res_name);
        respondnt_adv.setText(cnrDetail.res_adv);


        case_type.setText(cnrDetail.type_name);
        case_status.setText(cnrDetail.type_name);
        nature_f_disposal.setText(cnrDetail.disp_name);
        decision_date.setText(cnrDetail.date_of_decision);
        case_dec_date.setText(cnrDetail.date_of_decision);
        case_num_yr.setText(cnrDetail.date_of_decision);
        court_num_name.setText(cnrDetail.court_est_name);

        //Act and Section Details...
        Map<String, Act> act_map = new HashMap<>();
        if(cnrDetail.acts != null) {
            // The acts are copied into a HashMap, so rows appear in hash order of the keys, not in
            // the order of the source map. The keys are taken as an array first, and the loop
            // reads from that array.
            act_map.putAll(cnrDetail.acts);
            final Object[] add_key_act_keys = act_map.keySet().toArray();


            for (Object add_key_act_key : add_key_act_keys) {
                Act crt_act = act_map.get(add_key_act_key);

                View current_view_border1 = View.inflate(A(), R.layout.act_item, null);
                TextView act = (TextView) current_view_border1.findViewById(R.id.act);
                TextView section = (TextView) current_view_border1.findViewById(R.id.section);


                // A key whose Act is null adds no row. Its inflated view is discarded.
                if (crt_act != null) {
                    act.setText(crt_act.actname);
                    section.setText(crt_act.section);
                    act_sec_lyt_to_add.addView(current_view_border1);
                }
            }
        }
        //End Act and Section Details...

        final TextView case_de_tv_toggle = case_de_tv;
        // Each section header below works the same way. A tap collapses a visible section and
        // shows the down arrow, or expands a hidden one and shows the up arrow. The same animHide
        // animation runs in both directions.
        case_de_tv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(case_details_table.getVisibility() == View.VISIBLE){
                    case_de_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    case_details_table.setVisibility(View.GONE);
                    case_details_table.startAnimation(animHide);
                } else{
                    case_de_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    case_details_table.setVisibility(View.VISIBLE);
                    case_details_table.startAnimation(animHide);
                }

            }
        });
        final TextView case_status_tv_toggle = case_status_tv;
        case_status_tv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(case_status_table.getVisibility() == View.VISIBLE){
                    case_status_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    case_status_table.setVisibility(View.GONE);
                    case_status_table.startAnimation(animHide);
                } else{
                    case_status_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    case_status_table.setVisibility(View.VISIBLE);
                    case_status_table.startAnimation(animHide);
                }

            }
        });
        final TextView peti_tv_toggle = peti_tv;
        peti_tv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(petitionr_lyt.getVisibility() == View.VISIBLE){
                    peti_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    petitionr_lyt.setVisibility(View.GONE);
                    petitionr_lyt.startAnimation(animHide);
                } else{
                    peti_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    petitionr_lyt.setVisibility(View.VISIBLE);
                    petitionr_lyt.startAnimation(animHide);
                }

            }
        });
        final TextView respondi_tv_toggle = respondi_tv;
        respondi_tv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(respondant_lyt.getVisibility() == View.VISIBLE){
                    respondi_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    respondant_lyt.setVisibility(View.GONE);
                    respondant_lyt.startAnimation(animHide);
                } else{
                    respondi_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    respondant_lyt.setVisibility(View.VISIBLE);
                    respondant_lyt.startAnimation(animHide);
                }

            }
        });

        final TextView history_tv_toggle = history_tv;
        history_tv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(horizontalView_history_case_hrng.getVisibility() == View.VISIBLE){
                    history_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    horizontalView_history_case_hrng.setVisibility(View.GONE);
                    horizontalView_history_case_hrng.startAnimation(animHide);
                } else{
                    history_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    horizontalView_history_case_hrng.startAnimation(animHide);
                }

            }
        });

        final TextView acts_tv_toggle = acts_tv;
        acts_tv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(act_sec_lyt_to_add.getVisibility() == View.VISIBLE){
                    acts_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    act_sec_lyt_to_add.setVisibility(View.GONE);
                    act_sec_lyt_to_add.startAnimation(animHide);
                } else{
                    acts_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    act_sec_lyt_to_add.setVisibility(View.VISIBLE);
                    act_sec_lyt_to_add.startAnimation(animHide);
                }

            }
        });

        final TextView court_info_tv_toggle = court_info_tv;
        court_info_tv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(court_info_lyt.getVisibility() == View.VISIBLE){
                    court_info_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    court_info_lyt.setVisibility(View.GONE);
                    court_info_lyt.startAnimation(animHide);
                } else{
                    court_info_tv_toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    court_info_lyt.setVisibility(View.VISIBLE);
                    court_info_lyt.startAnimation(animHide);
                }

            }
        });


        //Case Hearing Details...
        Map<String, CaseHearing> caseHearing_map = new HashMap<>();
        if(cnrDetail.historyofcasehearing != null) {
            // Hearings are copied into a HashMap just as the acts are, so rows appear in hash
            // order of the keys.
            caseHearing_map.putAll(cnrDetail.historyofcasehearing);
            final Object[] caseHearing_map_keys = caseHearing_map.keySet().toArray();


            for (Object caseHearing_map_key : caseHearing_map_keys) {
                CaseHearing crt_ch = caseHearing_map.get(caseHearing_map_key);

                View current_hearing = View.inflate(A(), R.layout.case_hearing, null);
                TextView judge = (TextView) current_hearing.findViewById(R.id.judge);
                TextView business_on_date = (TextView) current_hearing.findViewById(R.id.business_on_date);
                TextView hearing_date = (TextView) current_hearing.findViewById(R.id.hearing_date);
                TextView purpose_f_hrng = (TextView)current_hearing.findViewById(R.id.purpose_f_hrng);


                // Visibility of the history scroller and of the "no record" text is set inside the
                // loop, so the last entry processed decides it. If the map is null or empty, both
                // keep their layout visibility.
                if (crt_ch != null) {
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    no_rec_history.setVisibility(View.GONE);
                    // A null or empty field is shown as "Not Available", so no cell in the hearing
                    // row is left blank.
                    if(crt_ch.hearing_date != null && !crt_ch.hearing_date.equalsIgnoreCase("")) {
                        hearing_date.setText(crt_ch.hearing_date);
                    } else {
                        hearing_date.setText("Not Available");
                    }
                    if(crt_ch.purpose_of_listing != null && !crt_ch.purpose_of_listing.equalsIgnoreCase("")) {
                        purpose_f_hrng.setText(crt_ch.purpose_of_listing);
                    } else {
                        purpose_f_hrng.setText("Not Available");
                    }
                    if(crt_ch.desgname != null && !crt_ch.desgname.equalsIgnoreCase("")) {
                        judge.setText(crt_ch.desgname);
                    } else{
                        judge.setText("Not Available");
                    }
                    if(crt_ch.business_date != null && !crt_ch.business_date.equalsIgnoreCase("")) {
                        business_on_date.setText(crt_ch.business_date);
                    } else{
                        business_on_date.setText("Not Available");
                    }

                    case_hearing_table.addView(current_hearing);
                } else {
                    horizontalView_history_case_hrng.setVisibility(View.GONE);
                    no_rec_history.setVisibility(View.VISIBLE);
                }
            }
        }
        //End Case Hearing Details...

        close_bottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cnrDialog.dismiss();
            }
        });
        close_bottom_without_register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cnrDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cnrDialog.dismiss();
            }
        });

        cnrDialog.show();
        // The copied attributes are applied once more after the dialog is shown.
        window.setAttributes(layoutParams);
    }

}
