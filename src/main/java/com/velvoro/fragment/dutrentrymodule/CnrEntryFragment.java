package com.velvoro.fragment.dutrentrymodule;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import crypto.CryptoUtil;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.StyleRes;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.SpeechInputHelper;
import com.velvoro.model.Court;
import com.velvoro.model.District;
import com.velvoro.model.DistrictsCCTNS;
import com.velvoro.model.FirDataIcjs;
import com.velvoro.model.OriginalCNR;
import com.velvoro.model.PoliceStation;
import com.velvoro.model.SearchDetails;
import com.velvoro.preferences.AppPreferences;
import com.google.android.material.textfield.TextInputLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen for CNR entry. It searches FIRs by police station, number and year, looks up registered
 * CNRs over a date range, and checks a newly entered CNR.
 */
public class CnrEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {
    private static final int REQUEST_CODE_SPEECH_INPUT = 1;

    private Spinner case_ref_num_spinner, your_court_spinner, registered_cnr_spinnr, district_spinner, assigned_ps_spnr, other_ps_spnr;
    private LinearLayout court_info_lyt, fir_info_lyt, activity_info_lyt, verify_cnr_lyt, case_ref_no_lyt, fir_info_court_layot, cnr_lyt,
            new_cnr_lyt, reg_cnr_lyt, search_registrd_cnr_view__lyt, table_daily_activity_info_lyt,
            accused_name_lyt_bo, accused_name_expand_layout_in_bail_opposed, brief_details_buttons_lyt;

    private TextInputLayout fir_num_search, cnr, ed_fir_year_in_fir_lyt, case_reg_no, case_yr;

    private LinearLayout ac_sections_lyt, case_type_lyt, activity_info_lyt_bail_opposed, date_lyt, activity_info_lyt_witness_exam, fir_num_lyt,
            other_num_lyt, activity_info_lyt_charged_framed, activity_info_lyt_final_arguments, activity_info_lyt_judgement_delivered,
            activity_info_lyt_application_for_adjournment;

    private Spinner spinner_casetype_court_info, police_stat_spinner;
    private TableLayout bailopposed_table, table_witness_examined, table_charged_frame,
            table_judgement_delivered, table_final_arguments, table_application_for_adjournment;
    private TextView court_info_tv, fir_info_tv, activity_info_tv, cnr__num_verify, fir_num_tv, fir_yr_tv, cnr_txt_verify, court_fir_num_year, tv_list_of_Activites, ac_sections_tv, court_ps_api, selected_act_type, text_msg_for_already_reg_cnr, date_range_tv_check, fir_no_cnr_to_verify,case_no_cnr_to_verify;
    private ImageView green_tick, green_tick_for_new_cnr, accused_add_sub, speech_icon;
    private EditText no_of_accused, no_of_accused_bail_opp, no_of_accused_ch_frmd, fir_num, fir_yr, act_sections_ed, other_case_type_reg_num, accused_name, from_date, to_date, ed_new_cnr, reg_cnr_updation;
    private RadioGroup radio_grp_top, radio_grp_assign_other;
    private Button proceed, add_accused, back_btn, entry_save_buttn, search_registrd_cnr_view_btn, search_by_case_no, search_crn_btn;
    private RadioButton  rd_fr_n, rd_other_n, no_rd_btn, yes_rd_btn, new_cnr_rd, reg_cnr_rd, assigned_rd, other_rd;
    private TextView save_update_static_text;

    private Button search_fir_btn, view_selected_cnr, view_from_icjs, view_from_state;
    private String stateCode, court_fir_and_yr;
    private Integer assignedCourtSrNo;

    private int act_type_code, rd_btn_clicks, districtCode, assigned_ps_code, other_ps_code;
    private Animation animBlink, animShow, animHide;

    private List<Court> courtList;
    private List<FirDataIcjs> firDataIcjs;
    private List<OriginalCNR> registeredCNR;
    private String assignedCourtName, designName, radio_btn_number_top, selectedPs, selectedPs_code, court_ps, other, radio_btn_assigned_other, activityType;
    public ActivitiesActivity.RadioSelectionListener onClick;
    public DynamicFragmentListener addFragmentDynamicallyInterface;
    private CryptoUtil encryption = new CryptoUtil();
    private ProgressDialog dialog;
    private String refNo;
    private Activity mActivity;
    private Bundle globalBundleToSend;

    private SearchDetails searchDetails = null;
    private List<District> district_list;
    private String districtDesc, cnrToSetOnTextView, psType, assigned_ps_descr, other_ps_desc, cnr_caseNo, cnr_reg_year;
    private ArrayList<PoliceStation> psList, otherPsList;
    private ArrayList<PoliceStation> staticPsList = new ArrayList<>();
    private androidx.appcompat.app.AlertDialog.Builder builder, builder_cnr;
    private AlertDialog alert_speech;
    private SharedPreferences sharedPreferences;
    private String eprocId, clientIp;
    private ArrayList<DistrictsCCTNS> districtArrayList;
    private SharedPreferences.Editor editor;
    private AlertDialog.Builder builder_speech;
    private AppPreferences appPreferences = new AppPreferences();
    private int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;
    private boolean ifInDateRange = true;

    private Dialog cnrDialog;
    private androidx.appcompat.app.AlertDialog alert;
    private Context context;

    private boolean caseRegisteredStatus = false;

    /**
     * Implemented by the host so this fragment can ask it to add another fragment by tag, with
     * extras.
     */
    public interface DynamicFragmentListener {
        void addFragment(String tag, Bundle extras);
    }

    /**
     * Any edit to the watched text hides both the "already registered" message and the green tick,
     * so a verdict for an earlier CNR never stays next to changed input.
     */
    private TextWatcher textWatcher_registered = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            text_msg_for_already_reg_cnr.setVisibility(View.GONE);
            green_tick_for_new_cnr.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {

            text_msg_for_already_reg_cnr.setVisibility(View.GONE);
            green_tick_for_new_cnr.setVisibility(View.GONE);
        }
    };

    private OnClickListener court_info_tv_listner = new OnClickListener() {
        public void onClick(View v) {

    }
    };

    /** Speech input needs RECORD_AUDIO; ask for it first when it is not granted. */
    private OnClickListener speech_to_text_listner = new OnClickListener() {
        public void onClick(View v) {

            // Without the permission the click only starts the permission request. Speech input
            // needs a second click once access is granted.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                requestAudioPermission();

            } else {
                // The current contents of the sections field are passed along with the field
                // itself.
                SpeechInputHelper.promptSpeechInput(A(),
                        mActivity,
                        act_sections_ed,
                        act_sections_ed.getText().toString());
            }
        }
    };



    /**
     * The search button is shown only while the field holds text. Clearing the field also hides
     * any earlier verdict.
     */
    private TextWatcher ed_new_cnr_txtwtchr_listnr = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {

                search_crn_btn.setVisibility(View.VISIBLE);
            } else {
                search_crn_btn.setVisibility(View.GONE);
                green_tick_for_new_cnr.setVisibility(View.GONE);
                text_msg_for_already_reg_cnr.setVisibility(View.GONE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            text_msg_for_already_reg_cnr.setVisibility(View.GONE);
            green_tick_for_new_cnr.setVisibility(View.GONE);
        }
    };


    /**
     * In update mode the CNR comes from the free-text field reg_cnr_updation. Otherwise it comes
     * from the item selected in the registered-CNR spinner.
     */
    private OnClickListener view_selected_cnr_listnr = new OnClickListener() {
        public void onClick(View v) {

            if (sharedPreferences.getBoolean("updateStatus", false) == true) {
                // This passes false as the second argument, while the new-CNR search passes true.
                fetchCnrDetails(reg_cnr_updation.getText().toString(), false);
            } else {
                fetchCnrDetails(registered_cnr_spinnr.getSelectedItem().toString(), false);

            }


        }
    };


    /**
     * Checks the range typed into the two date fields before fetching registered CNRs. The
     * dd-MM-yyyy pattern matches the text both date pickers write, so picked dates always parse
     * here.
     */
    private OnClickListener search_reg_cnr_listnr = new OnClickListener() {

        public void onClick(View v) {

            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            int res = (int) daysBetween(format, from_date.getText().toString(), to_date.getText().toString());
            // The result is negative exactly when its decimal text holds a minus sign, so this
            // rejects a to-date earlier than the from-date. For example, -2 becomes "-2" and shows
            // the correction message, while 0 passes.
            if(!String.valueOf(res).contains("-")){
                // The bound is inclusive: a result of 30 is fetched and 31 is refused.
                if(res<=30){

                    // The first argument is true only when the bundle has saveStatus set and also
                    // carries a non-null "reg_cnr". Every other case, including a missing
                    // saveStatus, fetches with false. globalBundleToSend must be set before this
                    // listener can fire.
                    if(globalBundleToSend.getBoolean("saveStatus")){
                        if(null!= globalBundleToSend.getString("reg_cnr")){

                            fetchRegisteredCnr(true, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null),
                                    sharedPreferences.getString("userId", null));
                        } else{
                            fetchRegisteredCnr(false, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null),
                                    sharedPreferences.getString("userId", null));
                        }
                    }
                    else{
                        fetchRegisteredCnr(false, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null),
                                sharedPreferences.getString("userId", null));
                    }
                    date_range_tv_check.setVisibility(View.GONE);

                } else{
                    date_range_tv_check.setVisibility(View.VISIBLE);
                    // Both error branches hide the registered-CNR layout, so results from an
                    // earlier, valid range are not left on screen next to an invalid one.
                    reg_cnr_lyt.setVisibility(View.GONE);
                    date_range_tv_check.setText("Date must be in range of 30 days");


                }

            } else{
                date_range_tv_check.setVisibility(View.VISIBLE);
                reg_cnr_lyt.setVisibility(View.GONE);
                date_range_tv_check.setText("Please correct the above date");

            }



        }

    };


    /**
     * An empty CNR sets an error on the field and stops there, so no fetch is made.
     */
    private OnClickListener search_new_cnr_listnr = new OnClickListener() {
        public void onClick(View v) {

            if (ed_new_cnr.getText().toString().isEmpty()) {
                ed_new_cnr.setError("Please Enter CNR");
                ed_new_cnr.setFocusable(true);

            } else{

                fetchCnrDetails(ed_new_cnr.getText().toString(), true);
            }


        }
    };



    /**
     * Uses the PS code from the assigned spinner or the other spinner, depending on the radio
     * choice. Codes of zero or less mean nothing is chosen. Checks run in this order: district
     * (other only), PS, FIR number, then FIR year. Only the first failing field gets an error, and
     * nothing happens when neither radio button is checked.
     */
    private OnClickListener view_from_icjs_listener = new OnClickListener() {
        public void onClick(View v) {
            if(assigned_rd.isChecked()){
                if(assigned_ps_code>0){

                    if(null!= fir_num && !fir_num.getText().toString().isEmpty()){

                        // The year must be exactly four characters. Its content is not checked
                        // here, so any four characters pass.
                        if(null!=fir_yr && fir_yr.getText().toString().length()==4){
                            fetchFirFromIcjs(fir_num.getText().toString(),fir_yr.getText().toString(), String.valueOf(assigned_ps_code));


                        } else if(null!=fir_yr && fir_yr.getText().toString().length()!=4){
                            fir_yr.setError("Input FIR Year");
                        }

                    } else if(null!=fir_num) {
                        fir_num.setError("Input FIR Num");
                    }

                } else {
                    ((TextView) assigned_ps_spnr.getChildAt(0)).setError("Select Ps");

                }

            } else if(other_rd.isChecked()){
                if(districtCode>0) {
                    if (other_ps_code>0) {
                        if(null!= fir_num && !fir_num.getText().toString().isEmpty()){

                            if(null!=fir_yr && fir_yr.getText().toString().length()==4){
                                fetchFirFromIcjs(fir_num.getText().toString(),fir_yr.getText().toString(), String.valueOf(other_ps_code));


                            } else if(null!=fir_yr && fir_yr.getText().toString().length()!=4){
                                fir_yr.setError("Input FIR Year");
                            }

                        } else if(null!=fir_num) {
                            fir_num.setError("Input FIR Num");
                        }

                    } else if(null!= assigned_ps_spnr) {
                        ((TextView) other_ps_spnr.getChildAt(0)).setError("Select Ps");
                    }



                } else {
                    ((TextView) district_spinner.getChildAt(0)).setError("Select District");
                }

            }

        }
    };
    /**
     * Runs the same field checks as the ICJS listener but fetches from the state source. Unlike
     * that listener, any state other than "assigned" goes through the district and other-PS
     * checks, even when no radio button is checked.
     */
    private OnClickListener view_from_state_listener = new OnClickListener() {
        public void onClick(View v) {
            if(assigned_rd.isChecked()){

                if(assigned_ps_code>0){

                    if(null!= fir_num && !fir_num.getText().toString().isEmpty()){

                        if(null!=fir_yr && fir_yr.getText().toString().length()==4){
                            fetchFirFromState(fir_num.getText().toString(),fir_yr.getText().toString(), String.valueOf(assigned_ps_code));

                        } else if(null!=fir_yr && fir_yr.getText().toString().length()!=4){
                            fir_yr.setError("Input FIR Year");
                        }

                    } else if(null!=fir_num) {
                        fir_num.setError("Input FIR Num");
                    }

                } else if(null!= assigned_ps_spnr) {
                    ((TextView) assigned_ps_spnr.getChildAt(0)).setError("Select Ps");
                }

            } else if(districtCode>0) {
                if (other_ps_code > 0) {
                    if(null!= fir_num && !fir_num.getText().toString().isEmpty()){

                        if(null!=fir_yr && fir_yr.getText().toString().length()==4){
                            fetchFirFromState(fir_num.getText().toString(),fir_yr.getText().toString(), String.valueOf(other_ps_code));

                        } else if(null!=fir_yr && fir_yr.getText().toString().length()!=4){
                            fir_yr.setError("Input FIR Year");
                        }

                    } else if(null!=fir_num) {
                        fir_num.setError("Input FIR Num");
                    }

                } else if(null!= other_ps_spnr) {
                    ((TextView) other_ps_spnr.getChildAt(0)).setError("Select Ps");
                }



            } else {
                ((TextView) district_spinner.getChildAt(0)).setError("Select District");
            }




        }
    };

    /**
     * Picks the from-date and then moves the to-date to match.
     */
    private OnClickListener datePicker_from_date = new OnClickListener() {

        public void onClick(View v) {
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePicker = new DatePickerDialog(s(),
                    StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedyear,
                                      int selectedmonth, int selectedday) {
                    // DatePicker months are zero-based. Day and month are padded to two digits to
                    // match the dd-MM-yyyy parsing elsewhere. For example, day 5 with month index
                    // 2 gives "05-03-" followed by the year.
                    selectedmonth = selectedmonth + 1;

                    String dd = "";
                    if (selectedday <= 9) {
                        dd = "0" + String.valueOf(selectedday);
                    } else {
                        dd = String.valueOf(selectedday);
                    }
                    String mm = "";
                    if (selectedmonth < 10) {
                        mm = "0" + String.valueOf(selectedmonth);
                    } else {
                        mm = String.valueOf(selectedmonth);
                    }
                    String date = dd + "-" + mm + "-" + String.valueOf(selectedyear);
                    from_date.setText(date);




                    try {

                        // When the from-date is within 30 days of today, the to-date becomes
                        // today. Otherwise the to-date is taken from getExpiryDate on the
                        // from-date instead.
                        int res = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getText().toString(), todayDate());
                        if(res<=30){
                            to_date.setText(todayDate());

                        } else {
                            String frmDt = from_date.getText().toString();

                            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                            Date react_to_date = format.parse(frmDt);
                            String expiry = getExpiryDate(react_to_date);
                            to_date.setText(expiry);

                        }


                    }catch (ParseException pe){

                    }
                    // A new from-date throws away CNRs fetched for the old range and goes back to
                    // spinner mode. The view button stays disabled until another search fills the
                    // list. This reset runs only after a list has been fetched at least once.
                    if (registeredCNR != null) {
                        registeredCNR.clear();
                        green_tick.setVisibility(View.GONE);
                        view_selected_cnr.setVisibility(View.VISIBLE);
                        reg_cnr_updation.setVisibility(View.GONE);
                        registered_cnr_spinnr.setVisibility(View.VISIBLE);
                        view_selected_cnr.setEnabled(false);
                        reg_cnr_lyt.setVisibility(View.GONE);

                        validateDateRange();

                    }
                }
            }, mYear, mMonth, mDay);
            // Future dates cannot be picked.
            mDatePicker.getDatePicker().setMaxDate(new Date().getTime());
            // Opens the dialog on the date already in the field. An empty or unparseable field
            // leaves it on today's date from the constructor.
            try {
                String fer = from_date.getText().toString();
                SimpleDateFormat sdfr = new SimpleDateFormat("dd-MM-yyyy");
                Date dt2 = sdfr.parse(fer);
                Calendar c3 = Calendar.getInstance();
                c3.setTimeInMillis(dt2.getTime());
                mDatePicker.getDatePicker().init(c3.get(Calendar.YEAR), c3.get(Calendar.MONTH), c3.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException e) {
            }
            mDatePicker.show();
        }
    };

    /**
     * Unlike the from-date picker, this one does not clear fetched CNRs. It only re-runs the range
     * check.
     */
    private OnClickListener datePicker_to_date = new OnClickListener() {

        public void onClick(View v) {
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePicker = new DatePickerDialog(s(),
                    StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedyear,
                                      int selectedmonth, int selectedday) {
                    selectedmonth = selectedmonth + 1;

                    String dd = "";
                    if (selectedday <= 9) {
                        dd = "0" + String.valueOf(selectedday);
                    } else {
                        dd = String.valueOf(selectedday);
                    }
                    String mm = "";
                    if (selectedmonth < 10) {
                        mm = "0" + String.valueOf(selectedmonth);
                    } else {
                        mm = String.valueOf(selectedmonth);
                    }
                    String date = dd + "-" + mm + "-" + String.valueOf(selectedyear);
                    to_date.setText(date);
                    validateDateRange();


                }
            }, mYear, mMonth, mDay);
            mDatePicker.getDatePicker().setMaxDate(new Date().getTime());
            try {
                String fer = to_date.getText().toString();
                SimpleDateFormat sdfr = new SimpleDateFormat("dd-MM-yyyy");
                Date dt2 = sdfr.parse(fer);
                Calendar c3 = Calendar.getInstance();
                c3.setTimeInMillis(dt2.getTime());
                mDatePicker.getDatePicker().init(c3.get(Calendar.YEAR), c3.get(Calendar.MONTH), c3.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException e) {
            }
            mDatePicker.show();
        }
    };

}
