package com.velvoro.fragment.dutrentrymodule;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvoro.AnimationResIds;
import com.velvoro.ColorResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.R;
import com.velvoro.StringRes;
import com.velvoro.StyleRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.CaseDetailsActivity;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.SpeechInputHelper;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.model.Act;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import com.velvoro.model.Court;
import com.velvoro.model.CourtDataViaCNR;
import com.velvoro.model.District;
import com.velvoro.model.DistrictsCCTNS;
import com.velvoro.model.FIRRootObject;
import com.velvoro.model.FirDataIcjs;
import com.velvoro.model.PoliceStation;
import com.velvoro.model.RegisteredCNR;
import com.velvoro.model.SearchDetails;
import com.velvoro.preferences.AppPreferences;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import crypto.CryptoUtil;
import network.ClientInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CnrEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {
    /**
     * Has the same value as READ_STORAGE_PERMISSION_REQUEST_CODE and as the literal request code
     * passed by requestAudioPermission. onRequestPermissionsResult tells requests apart by this
     * number alone, and its case 1 starts speech input into the act sections field.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 1;

    /**
     * Each of these spinners except case_ref_num_spinner is backed by a list field built from a
     * server reply: your_court_spinner by courtList, registered_cnr_spinnr by registeredCNR,
     * district_spinner by districtArrayList, assigned_ps_spnr by psList and other_ps_spnr by
     * otherPsList. Those lists put a placeholder entry at index 0, so the selection listeners use
     * the spinner position directly as a list index. case_ref_num_spinner instead holds the fixed
     * list from populateRefTypeSpinner.
     */
    private Spinner case_ref_num_spinner, your_court_spinner, registered_cnr_spinnr, district_spinner, assigned_ps_spnr, other_ps_spnr;
    /**
     * Container layouts that the radio, spinner and date listeners show or hide to switch the form
     * between the registered CNR list, the new CNR lookup and the other reference number modes,
     * and to expand or collapse the information sections.
     */
    private LinearLayout court_info_lyt, fir_info_lyt, activity_info_lyt, verify_cnr_lyt, case_ref_no_lyt, fir_info_court_layot, cnr_lyt,
            new_cnr_lyt, reg_cnr_lyt, search_registrd_cnr_view__lyt, table_daily_activity_info_lyt,
            accused_name_lyt_bo, accused_name_expand_layout_in_bail_opposed, brief_details_buttons_lyt;

    /**
     * Wrapped inputs of the search layouts. validateSearchInputs and its helpers set errors on
     * them, and the text watchers further down clear those errors as soon as the user types.
     */
    private TextInputLayout fir_num_search, cnr, ed_fir_year_in_fir_lyt, case_reg_no, case_yr;

    /**
     * Per-activity info layouts; applyActivityTypeLayout shows the one matching the
     * activityTypeCode argument and hides the others, and other_num_lyt is the row for the other
     * reference number mode.
     */
    private LinearLayout ac_sections_lyt, case_type_lyt, activity_info_lyt_bail_opposed, date_lyt, activity_info_lyt_witness_exam, fir_num_lyt,
            other_num_lyt, activity_info_lyt_charged_framed, activity_info_lyt_final_arguments, activity_info_lyt_judgement_delivered,
            activity_info_lyt_application_for_adjournment;

    private Spinner spinner_casetype_court_info, police_stat_spinner;
    /**
     * One table per activity type. applyActivityTypeLayout shows the table for the current type,
     * and the tv_list_of_Activites header toggles it afterwards.
     */
    private TableLayout bailopposed_table, table_witness_examined, table_charged_frame,
            table_judgement_delivered, table_final_arguments, table_application_for_adjournment;
    /**
     * Among these, court_ps_api and court_fir_num_year show the police station and the FIR number
     * and year taken from a CNR lookup or from saved preferences, date_range_tv_check shows date
     * range errors, and text_msg_for_already_reg_cnr appears when a new CNR turns out to be
     * registered already.
     */
    private TextView court_info_tv, fir_info_tv, activity_info_tv, cnr__num_verify, fir_num_tv, fir_yr_tv, cnr_txt_verify, court_fir_num_year, tv_list_of_Activites, ac_sections_tv, court_ps_api, selected_act_type, text_msg_for_already_reg_cnr, date_range_tv_check, fir_no_cnr_to_verify,case_no_cnr_to_verify;
    /**
     * green_tick and green_tick_for_new_cnr act as form state as well as decoration: the Proceed
     * listener reads their visibility to decide whether a registered CNR was picked or a new CNR
     * was registered or confirmed.
     */
    private ImageView green_tick, green_tick_for_new_cnr, accused_add_sub, speech_icon;
    /**
     * from_date and to_date hold dd-MM-yyyy text that daysBetween parses. ed_new_cnr holds a CNR
     * typed for lookup and registration, and reg_cnr_updation shows the saved CNR while an
     * existing record is being updated. act_sections_ed is filtered by createInputFilter and can
     * be filled from speech input or from a CNR lookup.
     */
    private EditText no_of_accused, no_of_accused_bail_opp, no_of_accused_ch_frmd, fir_num, fir_yr, act_sections_ed, other_case_type_reg_num, accused_name, from_date, to_date, ed_new_cnr, reg_cnr_updation;
    /**
     * radio_grp_top picks the kind of case reference (registered CNR, new CNR or other number);
     * radio_grp_assign_other picks whether the police station comes from the user's assigned list
     * or from a chosen district.
     */
    private RadioGroup radio_grp_top, radio_grp_assign_other;
    private Button proceed, add_accused, back_btn, entry_save_buttn, search_registrd_cnr_view_btn, search_by_case_no, search_crn_btn;
    private RadioButton  rd_fr_n, rd_other_n, no_rd_btn, yes_rd_btn, new_cnr_rd, reg_cnr_rd, assigned_rd, other_rd;
    private TextView save_update_static_text;

    /**
     * view_from_icjs and view_from_state look up FIR details for the entered FIR number and year
     * from two different endpoints; view_selected_cnr opens the details of the chosen registered
     * CNR.
     */
    private Button search_fir_btn, view_selected_cnr, view_from_icjs, view_from_state;
    /**
     * court_fir_and_yr is built by fetchCnrDetails2 from the court's FIR number, a slash and the
     * FIR year, and saveFormState writes it under court_fir.
     */
    private String stateCode, court_fir_and_yr;
    /**
     * Serial number of the chosen court: null until the court spinner reports a selection, -1 for
     * the Select Assigned Court placeholder, 0 for the Direct CNR(Other Court) entry, otherwise
     * the server's value. Checks of the form >= 0 therefore accept a real court or the direct
     * entry and reject the placeholder.
     */
    private Integer assignedCourtSrNo = null;

    /**
     * act_type_code comes from the activityTypeCode argument (1 to 6). rd_btn_clicks is set to 1
     * or 2 by the top radio listeners and selects the branch in validateSearchInputs.
     * districtCode, assigned_ps_code and other_ps_code come from spinner selections and are
     * compared with > 0 to decide whether a real choice was made.
     */
    private int act_type_code, rd_btn_clicks, districtCode, assigned_ps_code, other_ps_code;
    /**
     * animBlink is loaded in onCreateView and run on the court FIR panel after a lookup; animShow
     * and animHide are loaded by loadAnimations and started by the expand and collapse handlers,
     * so those handlers rely on loadAnimations having run.
     */
    private Animation animBlink, animShow, animHide;

    private List<Court> courtList;
    private List<FirDataIcjs> firDataIcjs;
    private List<RegisteredCNR> registeredCNR;
    /**
     * radio_btn_number_top mirrors the top radio as "1", "2" or "3". psType is "mps" for the
     * assigned station list and "ops" for the district route. court_ps is the police station name
     * from fetchCnrDetails2 and is saved under court_ps. assignedCourtName is sent as the judge
     * name when a case is registered.
     */
    private String assignedCourtName = null, designName, radio_btn_number_top, selectedPs, selectedPs_code, court_ps, other, radio_btn_assigned_other, activityType;
    public ActivitiesActivity.RadioSelectionListener onClick;
    /**
     * Set in onAttach from the host activity. Proceed, Back and the back key call it with a tag
     * string, and the host decides which screen to show for that tag.
     */
    public DynamicFragmentListener addFragmentDynamicallyInterface;
    private CryptoUtil encryption = new CryptoUtil();
    /**
     * Progress dialog for fetchCnrDetails; the success and error callbacks of that request dismiss
     * it.
     */
    private ProgressDialog dialog;
    /**
     * Last text picked in case_ref_num_spinner, placeholder included. saveFormState stores it
     * under ref_num, and restoreFormState uses that value both to decide the mode and to reselect
     * the type.
     */
    private String refNo;
    /**
     * Host activity captured in onAttach; used for the audio permission check, the audio
     * permission request and speech input.
     */
    private Activity mActivity;
    private Bundle globalBundleToSend;

    private SearchDetails searchDetails = null;
    private List<District> district_list;
    /**
     * cnr_caseNo is written by fetchCnrDetails, searchCnr and loadCaseNumber, whichever answered
     * last, and read by verifyCrnthengotonextView. cnr_reg_year comes from fetchCnrDetails and is
     * sent by registerCase as regYear.
     */
    private String districtDesc, cnrToSetOnTextView, psType, assigned_ps_descr, other_ps_desc, cnr_caseNo, cnr_reg_year;
    /**
     * psList backs assigned_ps_spnr and otherPsList backs other_ps_spnr. Their fetch methods
     * replace them with new lists, and the switch to the district route clears them in place.
     */
    private ArrayList<PoliceStation> psList, otherPsList;
    private ArrayList<PoliceStation> staticPsList = new ArrayList<>();
    private androidx.appcompat.app.AlertDialog.Builder builder, builder_cnr;
    private android.app.AlertDialog alert_speech;
    /**
     * Opened in onCreateView and shared by the methods here. Besides the form keys written by
     * saveFormState it supplies userId, stateCode, officeId, the saveStatus and updateStatus
     * flags, the from marker, the srno of a record being updated and the access token stored under
     * AController.getInstance().getAT().
     */
    private SharedPreferences sharedPreferences;
    /**
     * eprocId comes from fetchCnrDetails2 and is saved under eprocid, except for a single window
     * registration, which keeps the eprocid already stored.
     */
    private String eprocId, clientIp;
    /**
     * Backs district_spinner; index 0 is the Select District placeholder added by fetchDistricts.
     */
    private ArrayList<DistrictsCCTNS> districtArrayList;
    /**
     * Created anew in each saveFormState call and committed with apply().
     */
    private SharedPreferences.Editor editor;
    private android.app.AlertDialog.Builder builder_speech;
    private AppPreferences appPreferences = new AppPreferences();
    /**
     * Request code used by requestStoragePermission; it equals 1, the number the audio permission
     * request also uses.
     */
    private int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;
    private boolean ifInDateRange = true;

    /**
     * Last dialog created by showCnrDetails; registerCase dismisses it after the user acknowledges
     * the registration result.
     */
    private Dialog cnrDialog;
    /**
     * Wait dialog created by showAlert; the callbacks of downloadAttachment dismiss it.
     */
    private androidx.appcompat.app.AlertDialog alert;
    /**
     * Created on the first loss of connectivity and reused afterwards by onConnectivityChanged.
     */
    private AlertDialog noInternetDialog;
    private Context context;

    /**
     * Set true when a new CNR is registered or found already registered. saveFormState stores it
     * under caseRegisteredStatus when the other-station radio is checked, and restoreFormState
     * uses the stored value to show green_tick_for_new_cnr.
     */
    private boolean caseRegisteredStatus = false;

    /**
     * Implemented by the host activity, which onAttach casts, to replace this screen with another.
     * The calls here pass the tags "Save DUTR Fragment" and "back_Choose_Activity" with null
     * extras.
     */
    public interface DynamicFragmentListener {
        void addFragment(String tag, Bundle extras);
    }

    /**
     * Hides the already-registered message and the new CNR tick whenever the watched text changes,
     * so a result from an earlier lookup is not left beside edited text.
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

            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                requestAudioPermission();

            } else {
                SpeechInputHelper.startSpeechInput(getContext(),
                        mActivity,
                        act_sections_ed,
                        act_sections_ed.getText().toString());
            }
        }
    };



    /**
     * Watches ed_new_cnr. The search button appears once there is text; emptying the field hides
     * the button, the tick and the already-registered message.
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
            // An edit hides green_tick_for_new_cnr. Because Proceed in new CNR mode requires that
            // tick, changing the CNR after a lookup forces a new lookup or registration before the
            // form can move on.
            text_msg_for_already_reg_cnr.setVisibility(View.GONE);
            green_tick_for_new_cnr.setVisibility(View.GONE);
        }
    };


    /**
     * In update mode the CNR comes from reg_cnr_updation, which holds the saved reg_cnr; otherwise
     * it is the string of the selected spinner item. Passing false makes showCnrDetails show the
     * close control without the Register button.
     */
    private OnClickListener view_selected_cnr_listnr = new OnClickListener() {
        public void onClick(View v) {

            if (sharedPreferences.getBoolean("updateStatus", false) == true) {
                fetchCnrDetails(reg_cnr_updation.getText().toString(), false);
            } else {
                fetchCnrDetails(registered_cnr_spinnr.getSelectedItem().toString(), false);

            }


        }
    };


    /**
     * Searches registered CNRs for the typed range. The range is valid when the to date is not
     * before the from date and is at most 30 days after it: dates 30 days apart fetch the list, 31
     * days apart show the range message and hide the list.
     */
    private OnClickListener search_reg_cnr_listnr = new OnClickListener() {

        public void onClick(View v) {

            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            // daysBetween returns 0 when either date fails to parse, so unreadable dates pass both
            // checks below and reach the fetch.
            int res = (int) daysBetween(format, from_date.getText().toString(), to_date.getText().toString());
            // The string form of res contains a minus sign exactly when res is negative, that is
            // when the to date is before the from date.
            if(!String.valueOf(res).contains("-")){
                if(res<=30){

                    // As with the date pickers, the first argument is true only when the saved
                    // saveStatus is set and a "reg_cnr" is saved. Every other case, including a
                    // missing saveStatus, fetches with false.
                    if(sharedPreferences.getBoolean("saveStatus", false)){
                        if(null!= sharedPreferences.getString("reg_cnr", null)){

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
     * Looks up the typed CNR. isFromRegister true makes the details dialog show the Register
     * button, whose result drives the new CNR tick that Proceed checks.
     */
    private OnClickListener search_new_cnr_listnr = new OnClickListener() {
        public void onClick(View v) {

            if (ed_new_cnr.getText().toString().isEmpty()) {
                ed_new_cnr.setError("Please Enter CNR");
                // setFocusable only allows the field to take focus; it does not move focus there.
                ed_new_cnr.setFocusable(true);

            } else{

                fetchCnrDetails(ed_new_cnr.getText().toString(), true);
            }


        }
    };



    /**
     * Validates in order a chosen police station, a non-empty FIR number and a four-character
     * year, then queries with the code of whichever station radio is checked. If neither radio is
     * checked nothing happens, and the first failed check marks its field and stops.
     */
    private OnClickListener view_from_icjs_listener = new OnClickListener() {
        public void onClick(View v) {
            if(assigned_rd.isChecked()){
                if(assigned_ps_code>0){

                    if(null!= fir_num && !fir_num.getText().toString().isEmpty()){

                        // The year must be exactly four characters: "2019" passes, while "19" or
                        // an empty field shows the year error.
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
                // In the district route both a district and a station within it must be chosen;
                // other_ps_code is set only once fetchPoliceStations has filled the spinner and
                // the user picks an entry.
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
     * Same validation chain as the other FIR lookup, but it calls fetchFirFromState. Here the
     * district branch runs whenever the assigned radio is unchecked, without testing other_rd.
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
     * Opens a date picker for the from date, capped at today and starting on the date already in
     * the field. After a pick it moves the to date so the range stays within 30 days and, if a
     * list was fetched earlier, refreshes it.
     */
    private OnClickListener datePicker_from_date = new OnClickListener() {

        public void onClick(View v) {
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(),
                    StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedyear,
                                      int selectedmonth, int selectedday) {
                    // DatePicker months are 0-based, so March arrives as 2 and is written as "03".
                    selectedmonth = selectedmonth + 1;

                    String dd = "";
                    // Day and month are zero-padded to two digits, e.g. day 5 becomes "05", so the
                    // text matches the dd-MM-yyyy pattern parsed elsewhere.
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




                    // Sets the to date from the new from date. Within 30 days of today it becomes
                    // today; further back it becomes the from date plus 30 days. For a from date
                    // 45 days ago daysBetween gives 45, so the to date becomes 15 days ago.
                    try {

                        int res = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getText().toString(), todayDate());
                        if(res<=30){
                            to_date.setText(todayDate());

                        } else {
                            // Re-parses the text just written and adds 30 days with getExpiryDate.
                            String frmDt = from_date.getText().toString();

                            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                            Date react_to_date = format.parse(frmDt);
                            String expiry = getExpiryDate(react_to_date);
                            to_date.setText(expiry);

                        }


                    }catch (ParseException pe){

                    }
                    // Runs only when a list was fetched before: the old entries are cleared, the
                    // selection marks reset, the list hidden, and validateDateRange fetches again
                    // for the new range. Before the first fetch registeredCNR is null and nothing
                    // is refetched here.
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
            // Starts the picker on the date already in the field; if that text does not parse, the
            // picker keeps today's date from the constructor.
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
     * Same picker for the to date. Unlike the from picker it does not adjust the other date; it
     * calls validateDateRange straight away, which shows a message instead of fetching for a
     * reversed range or one longer than 30 days.
     */
    private OnClickListener datePicker_to_date = new OnClickListener() {

        public void onClick(View v) {
            Calendar mcurrentDate = Calendar.getInstance();
            int mYear = mcurrentDate.get(Calendar.YEAR);
            int mMonth = mcurrentDate.get(Calendar.MONTH);
            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(),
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
            // Future dates cannot be picked as the to date either.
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


    /**
     * Validates the form for the selected case number type and moves on to the DUTR save screen.
     */
    private View.OnClickListener proceed_to_fill_dutr=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Three modes by top radio; if none is checked nothing happens. Within a mode the
            // checks run in a fixed order and the first failing one marks its field and stops.
            // When all pass, saveFormState stores the form and the host is asked for the save
            // screen.
            if(reg_cnr_rd.isChecked()){
                // Registered CNR mode needs a real court, a to date, a CNR picked from the list
                // (shown by green_tick) and complete police station and FIR details.
                if(assignedCourtSrNo != null && assignedCourtSrNo >=0) {
                    // Compares with the literal "--Select To date--". The field is given today's
                    // date in onCreateView, so this check fails only if that literal is put back
                    // into it.
                    if (to_date != null && !to_date.getText().toString().equals("--Select To date--")) {
                        // green_tick is shown by the registered CNR spinner for a real entry, or
                        // by the court spinner in update mode.
                        if (registered_cnr_spinnr != null && green_tick.getVisibility() == View.VISIBLE) {
                            if (assigned_rd.isChecked()) {
                                if (assigned_ps_code > 0) {
                                    if (!fir_num.getText().toString().isEmpty()) {
                                        // In this branch the year must be exactly four characters;
                                        // the other-station branch below only requires it to be
                                        // non-empty.
                                        if (fir_yr.getText().toString().length() == 4) {
                                            if (!act_sections_ed.getText().toString().isEmpty()) {
                                                // Saving first lets restoreFormState rebuild the
                                                // form when the user comes back, and gives the save
                                                // screen the values it reads from preferences.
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
                                    // The error is set on the spinner's selected item view, and
                                    // the dropdown opens so the user can pick straight away.
                                    openSpinnerDropdown(assigned_ps_spnr);
                                    Toast.makeText(getActivity(), "Please Select Police Station", Toast.LENGTH_LONG).show();
                                }
                            } else if (other_rd.isChecked()) {
                                if (districtCode > 0 ) {
                                    if (other_ps_code > 0){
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
                            // No CNR picked: the spinner is marked and opened, and if the list was
                            // hidden it is shown and opened again.
                            if(registered_cnr_spinnr != null) {
                                ((TextView) registered_cnr_spinnr.getChildAt(0)).setError("Select a CNR to proceed");
                                openSpinnerDropdown(registered_cnr_spinnr);
                                if (reg_cnr_lyt.getVisibility() == View.GONE) {
                                    reg_cnr_lyt.setVisibility(View.VISIBLE);
                                    ((TextView) registered_cnr_spinnr.getChildAt(0)).setError("Select a CNR to proceed");
                                    openSpinnerDropdown(registered_cnr_spinnr);
                                }
                            }
                        }
                    }else {
                                // Shown under the date row when the to date is missing.
                                date_range_tv_check.setText("Please select To Date");
                                date_range_tv_check.setVisibility(View.VISIBLE);
                            }
                }else {
                    ((TextView) your_court_spinner.getChildAt(0)).setError("Select Assigned Court");
                    openSpinnerDropdown(your_court_spinner);
                }
            }else if(new_cnr_rd.isChecked()){
                // New CNR mode needs a court, a registered or confirmed CNR
                // (green_tick_for_new_cnr) and the CNR text itself before the station and FIR
                // checks. Here the FIR year only has to be non-empty.
                if(assignedCourtSrNo >=0) {
                    // The tick is shown by fetchCnrDetails2 after a successful or
                    // already-registered answer from registerCase, after a lookup of an already
                    // registered CNR, or by restoreFormState from the saved caseRegisteredStatus.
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
                                    Toast.makeText(getActivity(), "Please Select Police Station", Toast.LENGTH_LONG).show();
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
                    // getSelectedItem returns a String from populateRefTypeSpinner's list, so
                    // equals against the placeholder text is enough to detect no choice.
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
                                    Toast.makeText(getActivity(), "Please Select Police Station", Toast.LENGTH_LONG).show();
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
     * Same steps as onBackKeyPressed: the form is stored first, then the host is asked for the
     * activity choice screen.
     */
    private View.OnClickListener back_listner=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveFormState();
            addFragmentDynamicallyInterface.addFragment("back_Choose_Activity", null);
        }
    };

    /**
     * Starts CaseDetailsActivity with no extras and with the clear-top and clear-task flags.
     */
    private View.OnClickListener go_to_crn_details_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                Intent intent = new Intent(cnr_lyt.getContext(), CaseDetailsActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

        }
    };
    /**
     * Click handler of reg_cnr_rd. A RadioButton click first checks the button, which runs
     * radio_grp_top_listnr, and only then runs this handler, so the visibility set here is what
     * stays on screen.
     */
    private View.OnClickListener onCheckedChangeListener_case_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            radio_btn_number_top="1";
            rd_btn_clicks=1;
            reg_cnr_rd.setChecked(true);
            new_cnr_rd.setChecked(false);
            rd_other_n.setChecked(false);
            other_num_lyt.setVisibility(View.GONE);
            new_cnr_lyt.setVisibility(View.GONE);
            // With a court chosen, update mode shows the fixed saved CNR in reg_cnr_updation;
            // otherwise the date row and list appear and validateDateRange fetches the list.
            // Without a court the registered parts stay hidden.
            if (assignedCourtSrNo != null && assignedCourtSrNo >=0) {
                if (sharedPreferences.getBoolean("updateStatus", false)) {
                    date_lyt.setVisibility(View.GONE);
                    reg_cnr_updation.setVisibility(View.VISIBLE);
                    registered_cnr_spinnr.setVisibility(View.GONE);
                    reg_cnr_lyt.setVisibility(View.GONE);
                } else {
                    date_lyt.setVisibility(View.VISIBLE);
                    reg_cnr_lyt.setVisibility(View.VISIBLE);
                    registered_cnr_spinnr.setVisibility(View.VISIBLE);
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
     * A change to the accused count re-enables the add button; addAccusedNameField disables it
     * again once enough rows exist.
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

    /**
     * Clears the FIR number error as soon as the text changes.
     */
    private TextWatcher text_watchr_fir_search = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            fir_num_search.getEditText().setError(null);
            fir_num_search.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Clears the FIR year error as soon as the text changes.
     */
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
    /**
     * Clears the case registration number error as soon as the text changes.
     */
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


    /**
     * Click handler of new_cnr_rd. It shows the CNR input only when a court is chosen, and hides
     * the court FIR panel, the date row, the registered list and the other number row.
     */
    private View.OnClickListener onCheckedChangeListener_cnr_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rd_btn_clicks=2;
            radio_btn_number_top="2";
            reg_cnr_rd.setChecked(false);
            new_cnr_rd.setChecked(true);
            rd_other_n.setChecked(false);
            if (assignedCourtSrNo != null && assignedCourtSrNo >=0) {
                new_cnr_lyt.setVisibility(View.VISIBLE);
                search_registrd_cnr_view__lyt.setVisibility(View.GONE);
            }else {
                new_cnr_lyt.setVisibility(View.GONE);
            }
            fir_info_court_layot.setVisibility(View.GONE);
            date_lyt.setVisibility(View.GONE);
            reg_cnr_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.GONE);
        }
    };
    /**
     * Click handler of rd_other_n. It does not set rd_btn_clicks, so validateSearchInputs keeps
     * the previous mode's value; the reference type spinner is reset by radio_grp_top_listnr,
     * which runs first on the same click.
     */
    private View.OnClickListener onCheckedChangeListener_other_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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

    /**
     * Used on fir_yr and on the year fields of the search layouts; showYearPicker writes its
     * result into fir_yr whichever of these fields was tapped.
     */
    private View.OnClickListener case_year_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showYearPicker();
        }
    };
    /**
     * Adds one accused name row per tap.
     */
    private View.OnClickListener add_multiple_accused_bail_opp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addAccusedNameField();
        }
    };


    /**
     * The position indexes psList directly because the adapter was built from that list. The size
     * check skips a list that was emptied when the user switched to the district route.
     */
    private AdapterView.OnItemSelectedListener ps_selected_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (psList != null && psList.size() > 0) {
                assigned_ps_descr = psList.get(position).getPsDesc();
                assigned_ps_code = psList.get(position).getPsCode();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Same as the assigned station listener, for otherPsList behind other_ps_spnr.
     */
    private AdapterView.OnItemSelectedListener other_ps_selected_listener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

    /**
     * The two messages are shown on whichever fields validateSearchInputs checks for the current
     * rd_btn_clicks value.
     */
    private View.OnClickListener SEARCH_CASE_NO_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                String error_ed_caseno = "Please input case no";
                String error_date_val = "Please Select a date";
                validateSearchInputs(error_ed_caseno, error_date_val);

        }
    };

    /**
     * event listener for the FIR search button
     **/
    private View.OnClickListener search_fir_btn_listrn = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Uses the same dispatcher as the case number search, with FIR-worded messages.
            validateSearchInputs("Please enter FIR Number", "Select FIR year");
        }
    };

    /**
     * opens the case details screen
     **/
    private View.OnClickListener fir_no_cnr_to_verify_listenr = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), CaseDetailsActivity.class);
            startActivity(intent);

        }
    };

    /**
     * opens the case details screen
     **/
    private View.OnClickListener search_after_case_no_listenr = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), CaseDetailsActivity.class);
            startActivity(intent);

        }
    };

    /**
     * This listener listens to events on search button of getting cnr data to be verified
     **/
    private View.OnClickListener search_cnr_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // isCNR true: on success the found CNR is shown in verify_cnr_lyt and kept in
            // cnr_caseNo.
            searchCnr(cnr.getEditText().getText().toString(), true);
        }
    };

    /**
     * This listener listens to events on search button of getting cnr data to be verified after case no. fetched manually
     **/
    private View.OnClickListener verifyCrnthengotonextView = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Searches with the CNR from the last lookup; isCNR false makes a success open
            // CaseDetailsActivity with the SearchDetails extra.
            searchCnr(cnr_caseNo, false);
        }
    };
    /**
     * Watches the CNR search field. Two or more characters show the search button; fewer hide it
     * and the verification panel, so a shortened CNR cannot be verified from an older result.
     */
    private TextWatcher textWatcher_cnr_number_et = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            cnr.getEditText().setError(null);
            if (cnr.getEditText().getText().length() > 1) {
                search_crn_btn.setVisibility(View.VISIBLE);
            } else {

                search_crn_btn.setVisibility(View.GONE);
                verify_cnr_lyt.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private CompoundButton.OnCheckedChangeListener assigned_check_rd_listnr = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean state) {

        }
    };

    /**
     * switches between the assigned ps spinner and the district / other ps spinners
     **/
    private RadioGroup.OnCheckedChangeListener assigned_other_radio_grp_check_rd_listnr = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {

            RadioButton radioButton_assigned_court = (RadioButton) radioGroup.findViewById(ViewIds.assigned_rd);
            RadioButton radioButton_other_ps = (RadioButton) radioGroup.findViewById(ViewIds.other_rd);

            boolean isCheck_radio_button_assigned = radioButton_assigned_court.isChecked();
            boolean isCheck_radio_button_other = radioButton_other_ps.isChecked();

            if (isCheck_radio_button_assigned) {
                psType = "mps";
                radio_btn_assigned_other = "1";
                assigned_rd.setChecked(true);
                other_rd.setChecked(false);
                other_ps_spnr.setVisibility(View.GONE);
                district_spinner.setVisibility(View.GONE);
                assigned_ps_spnr.setVisibility(View.VISIBLE);
                if (sharedPreferences.getBoolean("saveStatus", false)) {
                    loadCourtAndPoliceStations(sharedPreferences.getString("userId", null), true);
                } else {
                    loadCourtAndPoliceStations(sharedPreferences.getString("userId", null), false);
                }

            } else if (isCheck_radio_button_other) {
                psType = "ops";
                radio_btn_assigned_other = "2";
                assigned_rd.setChecked(false);
                other_rd.setChecked(true);
                district_spinner.setVisibility(View.VISIBLE);
                assigned_ps_spnr.setVisibility(View.GONE);
                other_ps_spnr.setVisibility(View.VISIBLE);
                // The lists are cleared in place, so the adapters already built on these same list
                // objects lose their entries too. psList is cleared only inside the otherPsList
                // check.
                if (otherPsList != null) {
                    otherPsList.clear();
                    if (psList != null) {
                        psList.clear();
                    }
                }
                if (sharedPreferences != null && sharedPreferences.getInt("districtCode", 0) > 0) {
                    fetchDistricts(sharedPreferences.getString("stateCode", null), true);
                } else {
                    fetchDistricts(sharedPreferences.getString("stateCode", null), false);
                }
            }
        }
    };

    /**
     * setting up event listner for radio button group events of View cnr details switching with register crn date range, other number and new crn view
     **/
    private RadioGroup.OnCheckedChangeListener radio_grp_top_listnr = new RadioGroup.OnCheckedChangeListener() {
        // Runs when the top radio selection changes, before the button's own click handler.
        // Registered mode hides the list until a fetch shows it and shows the date row only when a
        // court is chosen; new CNR mode mirrors its click handler; other number mode rebuilds the
        // reference type spinner at its placeholder.
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            RadioButton radioButton = (RadioButton) radioGroup.findViewById(ViewIds.reg_cnr_rd);
            RadioButton radioButton_send_old = (RadioButton) radioGroup.findViewById(ViewIds.new_cnr_rd);
            RadioButton other_rd_button = (RadioButton) radioGroup.findViewById(ViewIds.rd_other_n);

            boolean isChecked = radioButton.isChecked();
            boolean isChecked_send_old = radioButton_send_old.isChecked();
            boolean isChecked_other = other_rd_button.isChecked();


            if (isChecked) {
                radio_btn_number_top = "1";
                rd_btn_clicks = 1;
                reg_cnr_rd.setChecked(true);
                new_cnr_rd.setChecked(false);
                rd_other_n.setChecked(false);
                reg_cnr_lyt.setVisibility(View.GONE);
                other_num_lyt.setVisibility(View.GONE);
                new_cnr_lyt.setVisibility(View.GONE);
                if (assignedCourtSrNo != null && assignedCourtSrNo >= 0) {
                    date_lyt.setVisibility(View.VISIBLE);
                    search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                } else {
                    date_lyt.setVisibility(View.GONE);
                    search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                }

            } else if (isChecked_send_old) {
                rd_btn_clicks = 2;
                radio_btn_number_top = "2";
                reg_cnr_rd.setChecked(false);

                new_cnr_rd.setChecked(true);
                rd_other_n.setChecked(false);

                if (assignedCourtSrNo != null && assignedCourtSrNo >= 0) {
                    new_cnr_lyt.setVisibility(View.VISIBLE);
                    search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                } else {
                    new_cnr_lyt.setVisibility(View.GONE);
                }
                fir_info_court_layot.setVisibility(View.GONE);
                date_lyt.setVisibility(View.GONE);
                reg_cnr_lyt.setVisibility(View.GONE);
                other_num_lyt.setVisibility(View.GONE);
            } else if (isChecked_other) {
                radio_btn_number_top = "3";
                reg_cnr_rd.setChecked(false);

                new_cnr_rd.setChecked(false);
                rd_other_n.setChecked(true);
                other_num_lyt.setVisibility(View.VISIBLE);
                // Resets the reference type to the placeholder each time this mode is entered.
                populateRefTypeSpinner(false, null);
                date_lyt.setVisibility(View.GONE);
                new_cnr_lyt.setVisibility(View.GONE);
                reg_cnr_lyt.setVisibility(View.GONE);

            }

        }

    };

    /**
     * selects the other ps option and shows the district / other ps spinners
     **/
    private CompoundButton.OnCheckedChangeListener rd_btn_other_listnr = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            psType = "ops";
            radio_btn_assigned_other = "2";
            assigned_rd.setChecked(false);
            other_rd.setChecked(true);
            district_spinner.setVisibility(View.VISIBLE);
            assigned_ps_spnr.setVisibility(View.GONE);
            other_ps_spnr.setVisibility(View.VISIBLE);

            if (otherPsList != null) {
                otherPsList.clear();
                if (psList != null) {
                    psList.clear();
                }
            }
            fetchDistricts(sharedPreferences.getString("stateCode", null), false);
        }
    };


    /**
     * selects the other ps option and shows the district / other ps spinners
     **/

    private View.OnClickListener rd_btn_other = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            psType = "ops";
            radio_btn_assigned_other = "2";
            assigned_rd.setChecked(false);
            other_rd.setChecked(true);
            district_spinner.setVisibility(View.VISIBLE);
            assigned_ps_spnr.setVisibility(View.GONE);
            other_ps_spnr.setVisibility(View.VISIBLE);

            if (otherPsList != null) {
                otherPsList.clear();
                if (psList != null) {
                    psList.clear();
                }
            }
            fetchDistricts(sharedPreferences.getString("stateCode", null), false);
        }
    };

    /**
     * item selected listner for Districts
     */
    private AdapterView.OnItemSelectedListener onItemClickListenerDistricts = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (districtArrayList != null) {
                districtCode = districtArrayList.get(i).getDistCode();
                districtDesc = String.valueOf(districtArrayList.get(i).getDistDesc());

                if (sharedPreferences != null && sharedPreferences.getInt("other_ps_code", 0) > 0) {
                    fetchPoliceStations(sharedPreferences.getString("stateCode", null), String.valueOf(districtArrayList.get(i).distCode), true);
                } else if (sharedPreferences != null) {
                    fetchPoliceStations(sharedPreferences.getString("stateCode", null), String.valueOf(districtArrayList.get(i).distCode), false);
                }
            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    private View.OnKeyListener myKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returning false lets the key event continue to the view's normal handling.
            return false;
        }
    };

    /**
     * Fetches the police stations of one district for the district route and puts them in
     * other_ps_spnr behind a Select PS placeholder. The request JSON holds distCode and stateCd
     * and is encrypted with the getEkAPI key; the reply is decrypted with the same key. With
     * prevChoiceStateSaved true the saved other_ps_code is selected again.
     */
    private void fetchPoliceStations(final String stateCde, final String distCde, final boolean prevChoiceStateSaved) {

        Map<String, String> jsonValues = new HashMap<String, String>();
        jsonValues.put("distCode", distCde);
        jsonValues.put("stateCd", stateCde);
        String encryptedRequest = null;
        try {

            // CryptoUtil.toJson turns the map into the JSON text that is encrypted; an exception
            // here leaves the request body null.
            encryptedRequest = CryptoUtil.encrypt(CryptoUtil.toJson(jsonValues), AController.getInstance().getEkAPI());

        } catch (Exception e) {
        }


        final String finalRequestBody = encryptedRequest;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_PS_BY_DISTRICT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only the answer for the district chosen last fills the list.
                        if (!distCde.equals(String.valueOf(districtCode))) {
                            return;
                        }
                        // A new list object per reply; the adapter below is built on it, so
                        // other_ps_selected_listener reads the same list the spinner shows.
                        otherPsList = new ArrayList<>();
                        String reqDecrypt = null;
                        try {
                            reqDecrypt = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }

                        try {
                            // A decryption failure gives null, which is treated as an empty array,
                            // so the spinner then holds only the placeholder.
                            JSONArray jsonArray = new JSONArray(reqDecrypt != null ? reqDecrypt : "[]");
                            PoliceStation policeStation = new PoliceStation();
                            policeStation.setPsDesc("Select PS");
                            otherPsList.add(0, policeStation);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is mapped with Gson; an element that cannot be read
                                // from the array is skipped and the rest are still added.
                                GsonBuilder builder1 = new GsonBuilder();
                                Gson gson = builder1.create();
                                try {
                                    PoliceStation policeStation1 = gson.fromJson(jsonArray.get(i).toString(), PoliceStation.class);
                                    otherPsList.add(policeStation1);
                                } catch (JSONException ignored) {
                                }
                            }


                            if (prevChoiceStateSaved) {
                                if (getActivity() != null) {
                                    ArrayAdapter<PoliceStation> final_district_types =
                                            new ArrayAdapter<>(getActivity(), LayoutRes.custome_spinner, otherPsList);

                                    final_district_types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    other_ps_spnr.setAdapter(final_district_types);
                                    // indexOfPoliceStationCode returns the last entry whose code
                                    // matches, or 0 (the placeholder) when none does. With the
                                    // placeholder, a station coded 12 and one coded 15, a saved 15
                                    // selects position 2.
                                    other_ps_spnr.setSelection(indexOfPoliceStationCode(otherPsList, sharedPreferences.getInt("other_ps_code", 0)));
                                }

                            } else {
                                ArrayAdapter<PoliceStation> final_district_types =
                                        new ArrayAdapter<>(getActivity(), LayoutRes.custome_spinner, otherPsList);

                                final_district_types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                other_ps_spnr.setAdapter(final_district_types);
                            }

                        } catch (JSONException ignored) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only failures that carry an HTTP response go to AuthSessionHandler; a timeout or
                // a lost connection has no networkResponse and is dropped without a message.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();

                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception ignored) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                // The body is the encrypted text encoded as UTF-8, sent with a JSON content type.
                byte[] uft8RequestBody = new byte[0];
                try {
                    uft8RequestBody = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return uft8RequestBody;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                // The auth header added below goes with this content type header.
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The header name and value prefix come from AController. The value is the
                    // token stored under the getAT() key, decrypted with the getEk key. If this
                    // throws, the request is still sent with only the Content-Type header.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;

            }
        };

        // The fragment's shared request queue is used.
        VolleyHelper.queueOf(this, getContext()).add(stringRequest);
    }

    /**
     * toggle alert according to internet availability
     */
    private void toggleAlert() {
        // Shows the no-internet dialog when no network is available, and dismisses it
        // otherwise.
        onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
    }


    /**
     * requests the record audio permission
     */
    private void requestAudioPermission() {
        // Uses request code 1, the case onRequestPermissionsResult handles by starting speech
        // input.
        ActivityCompat.requestPermissions(mActivity,
                new String[]{"android.permission.RECORD_AUDIO"},
                1);

    }

    /**
     * Fetches the registered CNR list when the from and to dates form a range of 0 to 30 days,
     * otherwise shows a message and hides the list. A 30 day range fetches, 31 days shows the
     * range message, and a reversed range asks the user to correct the dates.
     */
    private void validateDateRange() {
        int dateDifference = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getText().toString(), to_date.getText().toString());
        System.out.println("dateDifference: " + dateDifference);

        System.out.println("dateDifference: " + dateDifference);
        if (!String.valueOf(dateDifference).contains("-")) { // making sure that the to date is not before the from date.
            if (from_date.getText() != null && to_date.getText() != null) {
                if (dateDifference <= 30) {

                    // With saveStatus set and a reg_cnr stored, the fetch reselects that CNR;
                    // otherwise the list starts at its placeholder.
                    if (sharedPreferences.getBoolean("saveStatus", false)) {
                        if (sharedPreferences.getString("reg_cnr", null) != null) {
                            fetchRegisteredCnr(true, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null), sharedPreferences.getString("userId", null));
                        } else {
                            fetchRegisteredCnr(false, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null), sharedPreferences.getString("userId", null));
                        }

                    } else {
                        fetchRegisteredCnr(false, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null), sharedPreferences.getString("userId", null));
                    }
                    date_range_tv_check.setVisibility(View.GONE);
                } else {
                    date_range_tv_check.setVisibility(View.VISIBLE);
                    reg_cnr_lyt.setVisibility(View.GONE);
                    date_range_tv_check.setText("Date Range must be in range of 30 days");
                }

            }
        } else {
            date_range_tv_check.setVisibility(View.VISIBLE);
            reg_cnr_lyt.setVisibility(View.GONE);
            date_range_tv_check.setText("Please correct the above date");
        }

    }

    /**
     * Builds and shows a plain message dialog and keeps it in the alert field so
     * downloadAttachment's callbacks can dismiss it. It replaces the builder created in
     * onCreateView.
     */
    private void showAlert(String e, Context context) {
        builder = new AlertDialog.Builder(context);
        builder.setMessage(e);
        alert = builder.create();
        alert.show();
    }

    /**
     * savedStateCode is the plain request text and is encrypted here. When restoreSavedDistrict is
     * true, the district saved under "districtCode" is selected again after loading, or 0 if none
     * was saved.
     */
    private void fetchDistricts(String savedStateCode, boolean restoreSavedDistrict) {


        // Same shared queue the other fetches in this fragment use.
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        String randomKeyReq = null;

        try {
            // The body is the state code string itself, encrypted with getEkAPI, rather than a
            // JSON object.
            randomKeyReq = CryptoUtil.encrypt(savedStateCode, AController.getInstance().getEkAPI());

        } catch (UnsupportedEncodingException | InvalidKeyException |
                 NoSuchAlgorithmException | NoSuchPaddingException |
                 InvalidAlgorithmParameterException | IllegalBlockSizeException |
                 BadPaddingException ignored) {
        }
        final String finalRandomKeyReq1 = randomKeyReq;
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.GET_DISTRICT_BY_STATES, new com.android.volley.Response.Listener<String>() {


            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                String randomKeyRes = null;

                try {
                    randomKeyRes = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                } catch (GeneralSecurityException | IOException ignored) {
                }

                // A new list with the Select District placeholder at index 0, so spinner positions
                // line up with onItemClickListenerDistricts.
                districtArrayList = new ArrayList<>();

                // placeholder entry shown first in the spinner
                DistrictsCCTNS districtsCCTNS = new DistrictsCCTNS();
                districtsCCTNS.setDistDesc("Select District");
                districtArrayList.add(0, districtsCCTNS);
                JSONArray responseJ = null;
                try {
                    // A failed decryption counts as an empty reply, leaving only the placeholder.
                    responseJ = new JSONArray(randomKeyRes != null ? randomKeyRes : "[]");
                    for (int i = 0; i < responseJ.length(); i++) {
                        // The loop sits inside the try, so a JSONException from one element skips
                        // the remaining elements and the adapter setup below.
                        DistrictsCCTNS districtsCCTNS1 = new GsonBuilder().create()
                                .fromJson(responseJ.get(i).toString(), DistrictsCCTNS.class);
                        districtArrayList.add(districtsCCTNS1);

                    }
                    if (restoreSavedDistrict) {
                        if (CnrEntryFragment.this.getActivity() != null) {
                            ArrayAdapter<DistrictsCCTNS> districtsAdapter = new ArrayAdapter<>(CnrEntryFragment.this.getActivity(),
                                    LayoutRes.custome_spinner, districtArrayList);
                            districtsAdapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            district_spinner.setAdapter(districtsAdapter);
                            // indexOfDistrict gives the last matching position or 0. Setting the
                            // adapter and the selection makes the spinner report a selection,
                            // which runs onItemClickListenerDistricts and so fetchPoliceStations
                            // for that district.
                            district_spinner.setSelection(indexOfDistrict(districtArrayList, sharedPreferences.getInt("districtCode", 0)));
                        }
                    } else {
                        if (CnrEntryFragment.this.getActivity() != null) {
                            ArrayAdapter<DistrictsCCTNS> districtsAdapter = new ArrayAdapter<>(CnrEntryFragment.this.getActivity(), LayoutRes.custome_spinner, districtArrayList);
                            districtsAdapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            district_spinner.setAdapter(districtsAdapter);
                        }
                    }


                } catch (JSONException ignored) {
                }

            }
        }, new com.android.volley.Response.ErrorListener() {


            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        handler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            public byte[] getBody() {
                byte[] data = new byte[0];

                try {
                    data = finalRandomKeyReq1.getBytes("UTF-8");

                } catch (UnsupportedEncodingException ignored) {

                }

                return data;
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name and value prefix come from AController. The token is read
                    // from preferences under getAT() and decrypted with getEk(). Any failure here
                    // leaves only the Content-Type header.
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };

        queue.add(jsObjRequest);
    }

    /**
     * Fetches the CNRs registered for a court between two dates and fills registered_cnr_spinnr
     * behind a Select CNR placeholder; with restoreSavedCnr true the saved reg_cnr is selected
     * again. The request JSON carries courtCode, fromDate, toDate, stateCode and userId and is
     * encrypted with getEkAPI.
     */
    private void fetchRegisteredCnr(boolean restoreSavedCnr, String court_code, String fromDate, String toDate, String stateCode, String userId) {
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        JSONObject params = new JSONObject();

        try {

            // court_code comes from String.valueOf on the court serial, so it is the text "null"
            // when no court has been chosen.
            params.put("courtCode", court_code);

            params.put("fromDate", fromDate);

            params.put("toDate", toDate);


            params.put("stateCode", stateCode);


            params.put("userId", userId);

        } catch (JSONException ignored) {
        }

        String randomKeyReq = null;

        try {
            randomKeyReq = CryptoUtil.encrypt(params.toString(), AController.getInstance().getEkAPI());

        } catch (Exception ignored) {
        }
        final String finalRandomKeyReq = randomKeyReq;
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.GET_REGISTERED_CNR, new com.android.volley.Response.Listener<String>() {

            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                // A reply clears any date range message.
                date_range_tv_check
                        .setVisibility(
                                View.GONE
                        );

                // registeredCNR and the adapter are replaced together; the registered CNR spinner
                // listener reads this list by position, so they must stay in step.
                registeredCNR = new ArrayList<>();
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String randomKeyRes = null;

                try {
                    try {
                        randomKeyRes = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                    } catch (GeneralSecurityException | IOException ignored) {
                    }

                    JSONArray responseJ = new JSONArray(randomKeyRes != null ? randomKeyRes : "[]");
                    RegisteredCNR originalCNR_1 = new RegisteredCNR();
                    originalCNR_1.setCasenumber("Select CNR");
                    registeredCNR.add(originalCNR_1);
                    for (int i = 0; i < responseJ.length(); i++) {
                        RegisteredCNR originalCNR = gson
                                .fromJson(responseJ.get(i).toString(), RegisteredCNR.class);

                        registeredCNR.add(originalCNR);

                    }
                    if (restoreSavedCnr) {

                        ArrayAdapter<RegisteredCNR> cnrAdapter = new ArrayAdapter<>(CnrEntryFragment.this.getActivity(),
                                LayoutRes.custome_spinner, registeredCNR
                        );
                        cnrAdapter
                                .setDropDownViewResource(
                                        android.R.layout.simple_spinner_dropdown_item
                                );
                        registered_cnr_spinnr.setAdapter(cnrAdapter);
                        if (registeredCNR != null) {
                            // indexOfCaseNumber gives the last entry whose case number equals the
                            // saved reg_cnr, or 0 (the placeholder) when none matches.
                            registered_cnr_spinnr.setSelection(indexOfCaseNumber(registeredCNR, sharedPreferences.getString("reg_cnr", null)));
                        }
                    } else {
                        ArrayAdapter<RegisteredCNR> cnrAdapter = new ArrayAdapter<>(CnrEntryFragment.this.getActivity(),
                                LayoutRes.custome_spinner, registeredCNR);
                        cnrAdapter
                                .setDropDownViewResource(
                                        android.R.layout.simple_spinner_dropdown_item
                                );
                        registered_cnr_spinnr.setAdapter(cnrAdapter);

                    }
                    if (registeredCNR != null &&
                            registeredCNR
                                    .size() >
                                    0) {
                        // The list is not shown if the user switched to the other number mode
                        // while the request was in flight.
                        if (!rd_other_n
                                .isChecked())
                            reg_cnr_lyt
                                    .setVisibility(
                                            View.VISIBLE
                                    );
                        else
                            reg_cnr_lyt
                                    .setVisibility(
                                            View.GONE
                                    );


                    } else {
                        reg_cnr_lyt.setVisibility(
                                View.GONE
                        );
                        court_ps_api.setVisibility(
                                View.GONE
                        );
                        fir_yr.setBackground(
                                getResources()
                                        .getDrawable(
                                                DrawableResIds.rectngle_white
                                        )
                        );
                        Toast
                                .makeText(
                                        getActivity(),
                                        "No Registered CNR Found",
                                        Toast.LENGTH_LONG
                                )
                                .show();

                    }
                } catch (JSONException ignored) {
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        handler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            public byte[] getBody() {
                byte[] data = new byte[0];

                try {
                    data = finalRandomKeyReq.getBytes("UTF-8");

                } catch (UnsupportedEncodingException ignored) {

                }

                return data;
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        };

        queue.add(jsObjRequest);
    }

    // Rejects the listed special characters as well as surrogate, non-spacing mark and other-symbol characters (emoji)
    public static InputFilter createInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // The insertion is rejected when it is one of the listed characters or a run of
                // them exactly as they appear in this string; a paste such as "a#" is not part of
                // the string and passes this check. A deletion passes an empty source, which every
                // string contains, and returning an empty string still lets the deletion happen.
                if (source != null && "^%•√π÷×¶∆£¢€¥^°=\\%©®™✓|~`#$_\"'!?%*".contains("" + source)) {
                    return "";
                }

                // Returning an empty string drops the whole insertion when a character in it is a
                // surrogate half (as in emoji built from surrogate pairs), a combining mark or
                // another symbol; returning null keeps the input as typed.
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.NON_SPACING_MARK || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }

                return null;
            }
        };
    }

    /**
     * Looks up a CNR's case details and shows them with showCnrDetails, under a cancelable
     * progress dialog. The CNR is encrypted with getEkAPI, and the reply decrypts to one JSON
     * object mapped to CNRDetail, whose cino and reg_year are kept for later verification and
     * registration.
     */
    private void fetchCnrDetails(String cnrNumber, boolean isFromRegister) {
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading");
        dialog.setCancelable(true);
        dialog.show();

        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        final String finalRandomKeyReq;
        String randomKeyReq = null;

        try {
            randomKeyReq = CryptoUtil.encrypt(cnrNumber, AController.getInstance().getEkAPI());

        } catch (Exception ignored) {
        }
        finalRandomKeyReq = randomKeyReq;
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION, new com.android.volley.Response.Listener<String>() {


            public void onResponse(String response_) {
                handleResponse(response_);
            }

            public void handleResponse(String response_) {
                dialog.dismiss();
                // The dialog is dismissed first; if the fragment has been detached by then,
                // nothing else is done.
                if (getActivity() == null) {
                    return;
                }

                String randomKeyRes_wrok = null;

                try {
                    randomKeyRes_wrok = CryptoUtil.decrypt(response_, AController.getInstance().getEkAPI());

                } catch (GeneralSecurityException | IOException ignored) {
                }

                try {
                    // A reply that cannot be decrypted is reported to the user as no data for the
                    // CNR.
                    if (randomKeyRes_wrok != null) {
                        JSONObject responseJ = new JSONObject(randomKeyRes_wrok);

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();

                        CNRDetail cnrDetail = gson.fromJson(responseJ.toString(), CNRDetail.class);
                        cnr_caseNo = cnrDetail.cino;
                        cnr_reg_year = cnrDetail.reg_year;
                        showCnrDetails(getActivity(), cnrDetail, isFromRegister);
                    } else {
                        Toast.makeText(getActivity(), "No Data Found Against CNR", Toast.LENGTH_LONG)
                                .show();
                    }
                } catch (JSONException ignored) {
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        handler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
                dialog.dismiss();
            }
        }) {
            public byte[] getBody() {
                byte[] data = new byte[0];
                try {
                    data = finalRandomKeyReq.getBytes("UTF-8");

                } catch (UnsupportedEncodingException ignored) {

                }
                return data;
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;

            }

        };
        // The retry policy comes from VolleyHelper.applyRetryPolicy.
        jsObjRequest.setRetryPolicy(
                VolleyHelper.applyRetryPolicy(jsObjRequest)
        );
        queue.add(jsObjRequest);
    }

    /**
     * Returns today shifted by delta days in the given pattern; the form uses -30 for the default
     * from date, giving the day 30 days before today as dd-MM-yyyy.
     */
    public static String formatDateOffset(String format, int delta) {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat(format);
        calendar.add(Calendar.DAY_OF_YEAR, delta);
        Date date = new Date(calendar.getTimeInMillis());
        return dateFormat.format(date);
    }

    /**
     * Downloads a file and opens it as a PDF. params is already encrypted by the caller and sent
     * as is. The reply decrypts to JSON with status, file (Base64), fileName and msg; when status
     * is "true" the file is written under the public Documents directory and opened, and the msg
     * text is shown in a toast after either status.
     */
    private void downloadAttachment(Context context, String urlApi, String params) {
        showAlert("Please wait...", context);


        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                urlApi,
                new Response.Listener<String>() {


                    public void onResponse(String response_) {
                        handleResponse(response_);
                    }

                    public void handleResponse(String response_) {
                        if (alert != null) {
                            alert.dismiss();
                        }
                        JSONObject fileJson = null;
                        Log.d("response_csheet", response_ + "");
                        try {
                            String decryptedData = CryptoUtil.decrypt(response_,
                                    AController.getInstance().getEkAPI()
                            );
                            fileJson = new JSONObject(decryptedData);

                            if (fileJson.getString("status").equals("true")) {
                                try {
                                    File newFolder = new File(
                                            Environment.getExternalStoragePublicDirectory
                                                    (Environment.DIRECTORY_DOCUMENTS) + "/eprosecution Attachments");
                                    if (!newFolder.exists()) {
                                        // mkdir creates only the last folder, so the public
                                        // Documents directory must exist already.
                                        newFolder.mkdir();
                                    }
                                    byte[] decodedString = Base64
                                            .getDecoder()
                                            .decode(fileJson.getString("file"));

                                    File outFile = new File(newFolder, fileJson.getString("fileName"));
                                    // The server-supplied name must resolve inside the folder. A
                                    // name such as "../x.pdf" resolves outside it, so this throws,
                                    // the inner catch drops it, and nothing is written or opened;
                                    // the msg toast below still appears.
                                    if (!outFile.getCanonicalPath().startsWith(
                                            newFolder.getCanonicalPath() + File.separator)) {
                                        throw new IOException("Invalid file name");
                                    }

                                    FileOutputStream fos;
                                    fos = new FileOutputStream(outFile);
                                    fos.write(decodedString);
                                    fos.close();
                                    // openPdfAttachment rebuilds the same path from the file name.
                                    openPdfAttachment(fileJson.getString("fileName"), context);
                                } catch (Exception ignored) {
                                }
                            }
                            Toast.makeText(context, fileJson.getString("msg"), Toast.LENGTH_LONG)
                                    .show();
                        } catch (JSONException | GeneralSecurityException | IOException e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {


            public void onErrorResponse(VolleyError error) {

                if (alert != null) {
                    alert.dismiss();
                }
                AuthSessionHandler handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        handler.handleErrorResponse(error.networkResponse, true, context);
                    } catch (Exception e) {
                    }
                }
                // The wait dialog is closed and the generic error toast shown on every error,
                // with or without a server response.
                Toast.makeText(context,
                        "Some error Occured! Please try again later",
                        Toast.LENGTH_LONG
                ).show();
            }
        }) {
            public byte[] getBody() {
                byte[] data = new byte[0];

                try {
                    data = params.getBytes("UTF-8");

                } catch (UnsupportedEncodingException ignored) {

                }

                return data;
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };
        VolleyHelper.queueOf(this, getContext()).add(jsObjRequest);
        jsObjRequest.setRetryPolicy(
                VolleyHelper.applyRetryPolicy(jsObjRequest)
        );
    }

    /**
     * Fetches court-side data for a CNR and fills the FIR panel with the police station, FIR
     * number and year, and act sections, keeping eprocId, court_ps and court_fir_and_yr for
     * saveFormState. With caseRegisteredAlready true it also shows the already-registered message,
     * sets caseRegisteredStatus and shows the new CNR tick that Proceed requires.
     */
    private void fetchCnrDetails2(final String cnr, boolean caseRegisteredAlready) {

        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        String temp_req = null;
        try {
            temp_req = CryptoUtil.encrypt(cnr, AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        final String requestOb = temp_req;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_DUTR_CNR_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                String result = null;
                try {
                    result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                // A reply that cannot be decrypted leaves the form unchanged.
                if (result == null) {
                    return;
                }

                Gson gson = new GsonBuilder().create();
                final CourtDataViaCNR courtDataViaCNR = gson.fromJson(result, CourtDataViaCNR.class);

                eprocId = courtDataViaCNR.getEprocid();
                // The reply may carry the text "null" for a missing value; that is treated the
                // same as a real null.
                if(courtDataViaCNR.getCourtps() != null && !courtDataViaCNR.getCourtps().equalsIgnoreCase("null")){
                    court_ps=courtDataViaCNR.getCourtps();
                }

                String firNo = "" , firYear = "";

                if(courtDataViaCNR.getCourtfirno() != null && !courtDataViaCNR.getCourtfirno().equalsIgnoreCase("null")){
                    firNo = courtDataViaCNR.getCourtfirno();
                }

                if(courtDataViaCNR.getFiryear1() != null && !courtDataViaCNR.getFiryear1().equalsIgnoreCase("null")){
                    firYear = courtDataViaCNR.getFiryear1();
                }

               // For FIR "123" and year "2019" this gives "123 / 2019"; with both missing it is "
               // / ".
               court_fir_and_yr = ""+firNo+" / "+firYear+"";


                if (!caseRegisteredAlready){
                    fir_info_court_layot.setVisibility(View.VISIBLE);
                    // The blink animation draws attention to the newly filled panel.
                    fir_info_court_layot.startAnimation(animBlink);
                    if (courtDataViaCNR.getCourtps() != null  && !courtDataViaCNR.getCourtps().equalsIgnoreCase("null")){
                        court_ps_api.setText("Police Station -"+courtDataViaCNR.getCourtps());
                    } else {
                        court_ps_api.setText("Police Station - Not Available");
                    }

                    String firNumber = "Not Available";
                    String firYear1 = "Not Available";

                    if (courtDataViaCNR.getCourtfirno() != null && !courtDataViaCNR.getCourtfirno().equalsIgnoreCase("null")) {
                        firNumber = courtDataViaCNR.getCourtfirno();
                    }
                    if (courtDataViaCNR.getFiryear1() != null && !courtDataViaCNR.getFiryear1().equalsIgnoreCase("null")) {
                        firYear1 = courtDataViaCNR.getFiryear1();
                    }

                    court_fir_num_year.setText("FIR No / Year -"+firNumber+" / "+firYear1+"");

                    if(courtDataViaCNR.getFiryear1() != null){
                        if(!courtDataViaCNR.getFiryear1().isEmpty()){

                        }
                    }

                    if(courtDataViaCNR.getFirNo() != null){
                        if(!courtDataViaCNR.getFirNo().isEmpty()){

                        }
                    }

                    String actAndSection = courtDataViaCNR.getActSection();

                    if (actAndSection != null && !actAndSection.isEmpty()) {
                        // A leading or trailing comma removes all commas from the list
                        int commaIndex = actAndSection.indexOf(",");
                        // indexOf finds only the first comma. "IPC 302," has its first comma last,
                        // so it becomes "IPC 302"; "A,B," has its first comma inside the text and
                        // keeps both commas.
                        if (commaIndex == 0 || commaIndex == actAndSection.length() - 1) {
                            actAndSection = actAndSection.replace(",", "");
                        }
                        // Replaces whatever act sections the user had typed.
                        act_sections_ed.setText(actAndSection);
                    }

                } else  if (caseRegisteredAlready) {

                    // This branch alone marks the case as registered; the branch above just fills
                    // the panel.
                    text_msg_for_already_reg_cnr.setVisibility(View.VISIBLE);

                    caseRegisteredStatus = true;

                    fir_info_court_layot.setVisibility(View.VISIBLE);
                    fir_info_court_layot.startAnimation(animBlink);
                    if (courtDataViaCNR.getCourtps() != null && !courtDataViaCNR.getCourtps().equalsIgnoreCase("null")){
                        court_ps_api.setText("Police Station -"+courtDataViaCNR.getCourtps());
                    } else {
                        court_ps_api.setText("Police Station - Not Available");
                    }

                    String firNumber = "Not Available";
                    String firYear1 = "Not Available";

                    if (courtDataViaCNR.getCourtfirno() != null && !courtDataViaCNR.getCourtfirno().equalsIgnoreCase("null")) {
                        firNumber = courtDataViaCNR.getCourtfirno();
                    }
                    if (courtDataViaCNR.getFiryear1() != null && !courtDataViaCNR.getFiryear1().equalsIgnoreCase("null")){
                        firYear1 = courtDataViaCNR.getFiryear1();
                    }

                    court_fir_num_year.setText("FIR No / Year -"+firNumber+" / "+firYear1+"");

                    String actAndSection = courtDataViaCNR.getActSection();

                    if (actAndSection != null && !actAndSection.isEmpty()) {
                        int commaIndex = actAndSection.indexOf(",");
                        if (commaIndex == 0 || commaIndex == actAndSection.length() - 1) {
                            actAndSection = actAndSection.replace(",", "");
                        }
                        act_sections_ed.setText(actAndSection);
                    }

                    if  (ed_new_cnr != null){
                        // Clears the please-register error left on the CNR field.
                        ed_new_cnr.setError(null);
                    }
                    green_tick_for_new_cnr.setVisibility(View.VISIBLE);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] json = new byte[0];
                try {
                    json = requestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return json;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String cookie = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    // The token stored under getAT() is decrypted with getEk() and sent under
                    // the header name getHdrKey(). If any step throws, only Content-Type is sent.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(cookie, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }

        };

        requestQueue.add(stringRequest);
    }

    /**
     * Returns whole days from fromDate to toDate: the millisecond difference is converted with
     * TimeUnit, which truncates toward zero. Dates 10 days apart give 10, and a to date 3 days
     * before the from date gives -3. If either string does not parse, the result is 0.
     */
    public static long daysBetween(SimpleDateFormat sdf, String fromDate, String toDate) {
        long difference = 0;
        Date d1 = null, d2 = null;
        try {
            d1 = sdf.parse(toDate);
            d2 = sdf.parse(fromDate);
            difference = TimeUnit.DAYS.convert(d1.getTime() - d2.getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }

        return difference;
    }

    // Looks up the case number for a fixed sample case
    private void loadCaseNumber() {

        // Unlike the other requests, the body is plain JSON with no encryption and no auth header;
        // only the reply is decrypted. The request values are fixed in the code rather than read
        // from the form.
        try {
            RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
            JSONObject data = new JSONObject();

            data.put("courtEstCode", "DLCT02");
            data.put("courtNo", "286");
            data.put("gudgeName", "Ms. KAVYA DEVI RAO");
            data.put("desigName", "Metropolitan Magistrate");

            data.put("casetype", "Cr. Case");
            data.put("caseNumber", "170");
            data.put("caseYear", "2019");
            final String requestBody = data.toString();

            StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_DETAILS,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {

                                String result = null;
                                try {
                                    result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                                } catch (GeneralSecurityException | IOException e) {
                                }

                                // A failed decryption leaves result null; building the array from
                                // null throws, the outer catch drops it and nothing changes.
                                JSONArray data = new JSONArray(result);

                                // Each element overwrites the label and cnr_caseNo, so the last
                                // element of the array wins.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject e = (JSONObject) data.get(i);

                                    String case_num = e.getString("casenumber");
                                    case_no_cnr_to_verify.setText("Verify CNR " + case_num);
                                    cnr_caseNo = case_num;
                                }
                            } catch (Exception e) {

                            }
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                            NetworkResponse networkResponse = error.networkResponse;
                            if (networkResponse != null) {
                                try {
                                    authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                                } catch (Exception e) {
                                }
                            }

                        }
                    }) {
                @Override
                public byte[] getBody() {
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));

            requestQueue.add(stringRequest);
        } catch (JSONException e) {
        }
    }

    /**
     * Searches by a CNR or case id under a wait dialog. The reply is decrypted with
     * CryptoUtil.getKey() rather than the getEkAPI key used for the request, and is expected as a
     * status object with a value plus a data object. On success isCNR true shows the found CNR in
     * verify_cnr_lyt and isCNR false opens CaseDetailsActivity; otherwise data.message appears in
     * a toast.
     */
    private void searchCnr(final String caseID, final boolean isCNR) {

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        if (isCNR) {
            alertDialog.setMessage("Searching CNR...Please wait");
            alertDialog.show();
        } else {
            alertDialog.setMessage("Fetching Details...Please wait");
            alertDialog.show();
        }

        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        String temp_req = null;
        try {
            // An encryption failure leaves the request text null.
            temp_req = CryptoUtil.encrypt(caseID, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException e) {
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (BadPaddingException e) {
        }


        final String requestES = temp_req;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The wait dialog is dismissed before parsing, so a reply that fails to parse does
                // not leave it on screen.
                alertDialog.dismiss();
                try {
                    String result = CryptoUtil.decrypt(response, CryptoUtil.getKey());
                    JSONObject respObj = new JSONObject(result);
                    Gson gson = new GsonBuilder().create();

                    JSONObject statusObj = respObj.getJSONObject("status");
                    String msg = statusObj.getString("value");

                    if (msg.equals("success")) {
                        if (isCNR) {
                            SearchDetails searchDetails = gson.fromJson(respObj.getJSONObject("data").toString(), SearchDetails.class);
                            cnr__num_verify.setText(searchDetails.cino);
                            verify_cnr_lyt.setVisibility(View.VISIBLE);
                            cnr_caseNo = searchDetails.cino;
                        } else {
                            SearchDetails searchDetails = gson.fromJson(respObj.getJSONObject("data").toString(), SearchDetails.class);
                            Intent caseDetails = new Intent(getContext(), CaseDetailsActivity.class);
                            caseDetails.putExtra("searchDetails", searchDetails);
                            startActivity(caseDetails);
                        }
                    } else {
                        JSONObject dataObj = respObj.getJSONObject("data");

                        Toast.makeText(getActivity(), dataObj.getString("message"), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
                alertDialog.dismiss();
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] json = new byte[0];
                try {
                    json = requestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return json;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String cookie = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(cookie, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }

        };

        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));

        requestQueue.add(stringRequest);
    }

    /**
     * Returns the position of the last court whose serial equals srno, or 0 when none does. With
     * the placeholder (-1) at 0 and Direct CNR (0) at 1, srno -1 gives 0 and srno 0 gives 1,
     * unless a later court also has serial 0.
     */
    private int indexOfCourt(List<Court> courts, int srno) {
        int index = 0;
        for (int i = 0; i < courts.size(); i++) {
            if (courts.get(i).getSrno() == srno) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Last position whose district code equals distId, or 0 (the placeholder) when none matches.
     */
    private int indexOfDistrict(List<DistrictsCCTNS> districts, int distId) {
        int index = 0;
        for (int i = 0; i < districts.size(); i++) {
            if (districts.get(i).getDistCode() == distId) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Last position whose station code equals psdId; a null or empty list, or no match, gives 0.
     */
    private int indexOfPoliceStation(List<PoliceStation> policeStations, int psdId) {
        int index = 0;
        if (policeStations != null) {
            if (policeStations.size() > 0) {
                for (int i = 0; i < policeStations.size(); i++) {
                    if (policeStations.get(i).getPsCode() == psdId) {
                        index = i;
                    }
                }
            }
        }
        return index;
    }



    /**
     * Same search as indexOfPoliceStation, used by fetchPoliceStations for the district route.
     */
    private int indexOfPoliceStationCode(List<PoliceStation> policeStations, int psdId) {
        int index = 0;
        if (policeStations != null) {
            if (policeStations.size() > 0) {
                for (int i = 0; i < policeStations.size(); i++) {
                    int psCode = policeStations.get(i).getPsCode();
                    if (psCode == psdId) {
                        index = i;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Last position whose text equals type; a null type matches nothing and gives 0, the
     * placeholder.
     */
    private int indexOfItem(List<String> items, String type) {
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(type)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Last position whose case number equals casenum, or 0 when none matches; a null casenum gives
     * 0.
     */
    private int indexOfCaseNumber(List<RegisteredCNR> originalCNRS, String casenum) {
        int index = 0;
        for (int i = 0; i < originalCNRS.size(); i++) {
            if (originalCNRS.get(i).getCasenumber().equals(casenum)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Today as dd-MM-yyyy in the default locale, the pattern daysBetween and the pickers use.
     */
    private String todayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Adds 30 calendar days, letting Calendar roll over month and year ends, and formats as
     * dd-MM-yyyy; used to cap the to date at 30 days after the from date.
     */
    public static String getExpiryDate(Date currentDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        c.add(Calendar.DATE, 30);
        Date datePlus30Days = c.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return dateFormat.format(datePlus30Days);
    }

    /**
     * Must run before an expand or collapse handler fires, since those handlers start animShow and
     * animHide.
     */
    private void loadAnimations() {

        animShow = AnimationUtils.loadAnimation(getContext(),
                AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(getContext(),
                AnimationResIds.hide_view);

    }

    /**
     * Registers a CNR for the chosen court under a non-cancelable dialog that the callbacks
     * dismiss. The parameters, including the court name as judge_name and the client IP, become
     * JSON encrypted with getEkAPI. The reply decrypts to "1" for registered, "0" for already
     * registered and other text for failure; the first two refresh the court data through
     * fetchCnrDetails2 once the user taps Okay.
     */
    private void registerCase(final TextView reg_case, final String assignedCourtSrno, final String jgname, final String caseNo, final String userId, final String officeId, final String stateCode, final String regYear, final String clientIp) {


        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage("Registering case...");
        // Not cancelable, so the user cannot dismiss it while the registration request is in
        // flight. Both callbacks dismiss it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        Map<String, String> params = new HashMap<>();

        params.put("assignedCourtSrno", assignedCourtSrno);
        params.put("cnrNum", caseNo);
        params.put("userId", userId);
        params.put("officeId", officeId);
        params.put("stateCode", stateCode);
        params.put("regYear", regYear);
        params.put("clientIp", clientIp);
        params.put("judge_name", jgname);

        String temp_req = null;
        try {
            temp_req = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }

        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());

        final String requestOb = temp_req;

        Request<String> stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.REGISTER_CASE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                alertDialog.dismiss();

                if (ed_new_cnr != null) {
                    ed_new_cnr.setError(null);
                }

                reg_case.setEnabled(true);

                try {
                    String result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                    if (result.equalsIgnoreCase("1")) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        final AlertDialog alertDialog = builder.create();
                        builder.setMessage("Case Registered Successfully");
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                alertDialog.cancel();
                                search_crn_btn.setVisibility(View.GONE);
                                // Passing true makes fetchCnrDetails2 show the already-registered
                                // state and the tick Proceed requires.
                                fetchCnrDetails2(ed_new_cnr.getText().toString(), true);
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                    caseRegisteredStatus = true;
                                    green_tick_for_new_cnr.setVisibility(View.VISIBLE);
                                }
                                if (reg_case != null) {
                                    reg_case.setVisibility(View.GONE);
                                }
                            }
                        });
                        builder.show();

                    } else if (result.equalsIgnoreCase("0")) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        final AlertDialog alertDialog = builder.create();
                        builder.setMessage("Case Already Registered");
                        // The search button is hidden straight away, before the user acknowledges
                        // the message.
                        search_crn_btn.setVisibility(View.GONE);
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                alertDialog.cancel();
                                fetchCnrDetails2(ed_new_cnr.getText().toString(), true);
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }
                                if (reg_case != null) {
                                    reg_case.setVisibility(View.GONE);
                                }
                            }
                        });
                        builder.show();
                    }
                    else {
                        // On failure the search button stays visible so the user can try again.
                        search_crn_btn.setVisibility(View.VISIBLE);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        final AlertDialog alertDialog = builder.create();
                        builder.setMessage("CNR couldn't be registered at the moment, kindly try later");
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                alertDialog.cancel();
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }

                            }
                        });
                        builder.show();
                    }

                } catch (Exception e) {
                    // A reply that cannot be decrypted, or a null result, ends here with the
                    // failure toast.
                    Toast.makeText(reg_case.getContext(), "CNR couldn't be registered at the moment, kindly try later", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                reg_case.setEnabled(true);
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] json = new byte[0];
                try {
                    json = requestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return json;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    String cookie = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(cookie, AController.getInstance().getEk()));
                } catch (Exception e) {

                }

                return headers;
            }


        };
        // An initial timeout of 0 ms and at most 2 retries with the default backoff multiplier,
        // set here instead of through VolleyHelper.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Writes the form to preferences so restoreFormState can rebuild it and the next screen can
     * read it. apply() updates the in-memory values at once and writes to disk in the background.
     */
    private void saveFormState() {
        editor = sharedPreferences.edit();

        editor.putString("fir_year", fir_yr.getText().toString());
        // court_ps may be null; putString with null removes the key.
        editor.putString("court_ps", court_ps);

            if(court_fir_and_yr != null){
                if(court_fir_and_yr.length()==2 && court_fir_and_yr.contains("/") || court_fir_and_yr.contains("/")) {
                    court_fir_and_yr = "";
                    editor.putString("court_fir", court_fir_and_yr);
                }else{
                    editor.putString("court_fir", court_fir_and_yr);
                }
            }else{
                editor.putString("court_fir", court_fir_and_yr);
            }

        editor.putString("fir_no", fir_num.getText().toString());
        editor.putString("fromDate", from_date.getText().toString());
        editor.putString("ref_num", refNo);
        // The other reference number is kept only while that reference is chosen; otherwise it goes.
        editor.putString("other_num", rd_other_n.isChecked() ? other_case_type_reg_num.getText().toString() : null);
        editor.putString("toDate", to_date.getText().toString());
        editor.putString("act_sec", act_sections_ed.getText().toString());
        editor.putString("eprocid", eprocId);
        if (assignedCourtSrNo != null) {
            // courtCode is written only when a court was chosen, so an earlier value stays
            // otherwise; restoreFormState reselects it with indexOfCourt.
            editor.putInt("courtCode", assignedCourtSrNo);
        }
        editor.putString("entered_by", sharedPreferences.getString("userId", null));
        editor.putString("userId", sharedPreferences.getString("userId", null));
        // client_ip is stored empty here.
        editor.putString("client_ip", "");
        // The station keys depend on the checked radio. Other-station details are written only for
        // a real selection, so earlier values are kept when no station was picked.
        if (radio_grp_assign_other.getCheckedRadioButtonId() == R.id.assigned_rd) {
            editor.putString("psType", "mps");
            editor.putInt("assigned_ps_code", assigned_ps_code);
            editor.putString("assigned_ps_descr", assigned_ps_descr);
            editor.putString("radio_btn_assigned_other", "1");
        } else if (radio_grp_assign_other.getCheckedRadioButtonId() == R.id.other_rd) {
            editor.putString("psType", "ops");
            editor.putString("radio_btn_assigned_other", "2");
            editor.putBoolean("caseRegisteredStatus", caseRegisteredStatus);
            if (other_ps_code > 0) {
                editor.putString("other_ps_descr", other_ps_desc);
                editor.putInt("other_ps_code", other_ps_code);
                editor.putString("districtDesc", districtDesc);
                editor.putInt("districtCode", districtCode);
            }
        }
        // A single-window registration always saves top choice "1", whatever radio is checked. Its
        // eprocid replaces the one put earlier in this method from the eprocId field, because a
        // later put on the same editor for the same key wins.
        if (sharedPreferences != null && sharedPreferences.getString("from",null)!=null && sharedPreferences.getString("from",null).equalsIgnoreCase("singleWindowRegistration")) {
            // For a single window registration top choice "1" is forced, whatever radio is
            // checked.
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
            // officeId is stored as text and copied as an int; a non-numeric value throws
            // NumberFormatException.
            editor.putInt("office_id", Integer.parseInt(sharedPreferences.getString("officeId",null)));
        }
        if (sharedPreferences != null) {
            // Update mode keeps the reg_cnr already stored; otherwise the CNR of the current mode
            // is written under reg_cnr or new_cnr.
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

        editor.apply();
    }

    /**
     * Picks the fields to check from rd_btn_clicks: 1 checks case number and year and, when both
     * are filled, looks up the case with loadCaseNumber; 2 checks the CNR field; 3 checks FIR
     * number and year. Before a top radio is tapped rd_btn_clicks is 0 and nothing is checked.
     */
    private void validateSearchInputs(String numberValue, String yearValue) {
        switch (rd_btn_clicks) {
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

    /**
     * Fills case_ref_num_spinner from a fixed list headed by the Select Ref Type placeholder. With
     * retainValues the saved type is selected; an unknown or null type selects the placeholder.
     */
    private void populateRefTypeSpinner(boolean retainValues, String refType) {
        List<String> refTypes = new ArrayList<>();
        String[] selectRefTypes = new String[]{"Select Ref Type","CC No","GR No","STR No","Other"};
        Collections.addAll(refTypes, selectRefTypes);
        if (retainValues) {
            ArrayAdapter<String> refTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.custome_spinner, refTypes);
            refTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            case_ref_num_spinner.setAdapter(refTypeAdapter);
            int actIndex = indexOfItem(refTypes, refType);
            case_ref_num_spinner.setSelection(actIndex);
        } else {
            ArrayAdapter<String> refTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.custome_spinner, refTypes);
            refTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            case_ref_num_spinner.setAdapter(refTypeAdapter);
        }
    }

    /**
     * Called from onResume. Without saveStatus or updateStatus the form gets default dates, a
     * fresh court list and the activity layout. Otherwise a saved srno means an existing record is
     * being updated, a singleWindowRegistration marker locks the form to registered CNR mode, and
     * anything else restores the saved top radio. With saveStatus set the fields, dates and
     * station spinners are then refilled from preferences.
     */
    private void restoreFormState() {

        // Nothing saved or being updated: start with default dates
        if (sharedPreferences == null || !(sharedPreferences.getBoolean("saveStatus", false) || sharedPreferences.getBoolean("updateStatus", false))) {
            from_date.setText(formatDateOffset("dd-MM-yyyy", -30));
            to_date.setText(todayDate());
            loadCourtAndPoliceStations(sharedPreferences.getString("userId",null),false);
            applyActivityTypeLayout();
            return;
        }

        if (sharedPreferences != null && sharedPreferences.getString("srno", null) != null) {
            save_update_static_text.setText("Update DUTR");
            // The four saved reference types that mean other number mode; they match
            // populateRefTypeSpinner's entries after the placeholder.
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
                // Disabled so an update cannot switch to another reference mode.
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
            if (sharedPreferences != null && sharedPreferences.getString("radio_btn_number_top", null) != null && sharedPreferences.getString("radio_btn_number_top", null).equals("1")) {
                reg_cnr_rd.setChecked(true);
                new_cnr_rd.setChecked(false);
                rd_other_n.setChecked(false);
                if (sharedPreferences.getString("reg_cnr", null) != null) {
                    // This fetch uses the dates the fields hold at this point; the saved dates are
                    // written into the fields further below.
                    fetchRegisteredCnr(true, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null), sharedPreferences.getString("userId", null));
                }
            } else if (sharedPreferences != null && sharedPreferences.getString("radio_btn_number_top", null) != null && sharedPreferences.getString("radio_btn_number_top", null).equals("2")) {
                reg_cnr_rd.setChecked(false);
                new_cnr_rd.setChecked(true);
                rd_other_n.setChecked(false);

                if (sharedPreferences != null && sharedPreferences.getString("new_cnr", null) != null) {
                    ed_new_cnr.setText(sharedPreferences.getString("new_cnr", null));
                    // The tick follows the saved caseRegisteredStatus, so Proceed accepts the
                    // restored CNR without a new lookup.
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

        // With the key absent the station reads Not Available.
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
        // Missing values are concatenated as the text "null", e.g. "FIR No / Year -null / null".
        String courtFirAndYr = "FIR No / Year -" + courtFirNo + " / " + courtFirYar;
        court_fir_num_year.setText(courtFirAndYr);


        if (sharedPreferences != null && sharedPreferences.getBoolean("saveStatus", false)) {

            // Reloads courts and assigned stations with the saved selections.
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
                    // Restores the district route: districts with the saved district reselected,
                    // then the saved district's stations. The station reply is kept only if
                    // districtCode equals that district when the reply arrives.
                    if (sharedPreferences != null && sharedPreferences.getInt("districtCode", 0) > 0) {
                        fetchDistricts(sharedPreferences.getString("stateCode", null), true);
                    }

                    if (sharedPreferences != null && sharedPreferences.getInt("other_ps_code", 0) > 0) {
                        fetchPoliceStations(sharedPreferences.getString("stateCode", null), String.valueOf(sharedPreferences.getInt("districtCode", 0)), true);
                    }
                }
            }
        }
        // Runs on this path too, so the activity section matches the argument.
        applyActivityTypeLayout();
    }

    private void openSpinnerDropdown(Spinner spinner) {
        // performClick opens the dropdown, and the following calls make the spinner focusable and
        // give it focus.
        spinner.performClick();  // Programmatically opens spinner
        spinner.setFocusable(true);
        spinner.setFocusableInTouchMode(true);
        spinner.requestFocus();
    }

    /**
     * Reads activityTypeCode from the fragment arguments; getInt gives 0 when it is missing, which
     * matches no case and leaves the layouts as they are. A matching case sets the header text and
     * the activityType label and shows its own info layout and table while hiding the other five
     * of each.
     */
    private void applyActivityTypeLayout() {
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            act_type_code = bundle.getInt("activityTypeCode");
            switch (act_type_code) {
                case 1: //Bail opposed
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoBailOpposed));
                    activityType = "Bail Opposed";
                    activity_info_lyt_bail_opposed.setVisibility(View.VISIBLE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.VISIBLE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.GONE);

                }
                break;
                case 2: //Charged/Discharged/Framed
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoChrgedFr));
                    activityType = "Charged Frame/Discharged";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.VISIBLE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.VISIBLE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.GONE);
                }
                break;
                case 3://Witness examination
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoWE));
                    activityType = "Witness Examination";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.VISIBLE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.VISIBLE);
                    table_final_arguments.setVisibility(View.GONE);

                }
                break;
                case 4://Final arguments
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoFA));
                    activityType = "Final Arguments";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.VISIBLE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.VISIBLE);
                }
                break;
                case 5://Judgement delivered
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoJD));
                    activityType = "Judgement Delivered";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.VISIBLE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.VISIBLE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.GONE);

                }
                break;
                case 6: { //Application for adjournment
                    activity_info_tv.setText(getResources().getString(StringRes.InfoADJ));
                    activityType = "Application for Adjournment";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.VISIBLE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.VISIBLE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.GONE);


                }
                break;
            }
        }
    }

    /**
     * Makes the yes and no buttons behave as a pair: clicking one unchecks the other.
     */
    private void linkYesNoRadios() {
        yes_rd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (no_rd_btn.isChecked()) no_rd_btn.setChecked(false);
            }
        });
        no_rd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yes_rd_btn.isChecked()) yes_rd_btn.setChecked(false);
            }
        });
    }

    /**
     * Wires the section headers. A tap collapses a visible section and shows a down arrow, or
     * expands a hidden one and shows an up arrow.
     */
    private void setupExpandableSections() {
        fir_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fir_info_lyt.getVisibility() == View.VISIBLE) {
                    fir_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    fir_info_lyt.setVisibility(View.GONE);
                } else {
                    fir_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    fir_info_lyt.setVisibility(View.VISIBLE);
                }

            }
        });
        ac_sections_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ac_sections_lyt.getVisibility() == View.VISIBLE) {
                    ac_sections_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    ac_sections_lyt.setVisibility(View.GONE);
                } else {
                    ac_sections_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    ac_sections_lyt.setVisibility(View.VISIBLE);
                }

            }
        });
        tv_list_of_Activites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity list header toggles the table for the current activity type; types
                // 4 to 6 also animate, types 1 to 3 do not.
                if (act_type_code == 1) {
                    if (bailopposed_table.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        bailopposed_table.setVisibility(View.GONE);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        bailopposed_table.setVisibility(View.VISIBLE);
                    }
                }
                if (act_type_code == 2) {
                    if (table_charged_frame.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_charged_frame.setVisibility(View.GONE);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_charged_frame.setVisibility(View.VISIBLE);
                    }
                }
                if (act_type_code == 3) {
                    if (table_witness_examined.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_witness_examined.setVisibility(View.GONE);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_witness_examined.setVisibility(View.VISIBLE);
                    }

                }

                if (act_type_code == 4) {
                    if (table_final_arguments.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_final_arguments.setVisibility(View.GONE);
                        table_final_arguments.startAnimation(animHide);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_final_arguments.setVisibility(View.VISIBLE);
                        table_final_arguments.startAnimation(animShow);
                    }

                }
                if (act_type_code == 5) {
                    if (table_judgement_delivered.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_judgement_delivered.setVisibility(View.GONE);
                        table_judgement_delivered.startAnimation(animHide);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_judgement_delivered.setVisibility(View.VISIBLE);
                        table_judgement_delivered.startAnimation(animShow);
                    }

                }
                if (act_type_code == 6) {
                    if (table_application_for_adjournment.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_application_for_adjournment.setVisibility(View.GONE);
                        table_application_for_adjournment.startAnimation(animHide);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_application_for_adjournment.setVisibility(View.VISIBLE);
                        table_application_for_adjournment.startAnimation(animShow);
                    }

                }
            }
        });
        activity_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity_info_lyt.getVisibility() == View.VISIBLE) {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    activity_info_lyt.setVisibility(View.GONE);
                } else {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    activity_info_lyt.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Loads the user's courts and assigned police stations. Callers pass the saved userId as
     * mobileNo; it is encrypted with getEkAPI and sent as the body. The reply holds status,
     * datacourt, datapolice and msg. With retainValues the saved court and station are selected
     * again; otherwise the court spinner starts at its placeholder.
     */
    private void loadCourtAndPoliceStations(final String mobileNo, final boolean retainValues) {
        String encJON = null;
        try {
            encJON = CryptoUtil.encrypt(mobileNo, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {

        }
        final String finalEncJON = encJON;
        // The shared queue is built from the application context, which keeps it from holding the
        // hosting activity.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        StringRequest courtsAndPsRequest = new StringRequest(Request.Method.POST, ApiEndpoints.MY_COURTS_AND_POLICE_STATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        populateCourtsAndStations(response);
                    }

                    private void populateCourtsAndStations(String response) {
                        // The court list starts with the placeholder (serial -1) and the Direct
                        // CNR(Other Court) entry (serial 0) before the server's courts, so the
                        // court spinner listener can read a serial for any position.
                        courtList = new ArrayList<>();
                        Court drctCnrCourt = new Court();
                        drctCnrCourt.setCourtName("Select Assigned Court");
                        drctCnrCourt.setSrno(-1);

                        Court directCNR = new Court();
                        directCNR.setCourtName("Direct CNR(Other Court)");
                        directCNR.setSrno(0);

                        courtList.add(drctCnrCourt);
                        courtList.add(directCNR);

                        // The station list starts with the Select PS placeholder.
                        psList = new ArrayList<>();
                        PoliceStation drctCnrPolice = new PoliceStation();
                        drctCnrPolice.setPsDesc("Select PS");

                        psList.add(drctCnrPolice);


                        try {
                            String decStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            JSONObject decryptedObj = null;
                            try {
                                decryptedObj = new JSONObject(decStr);
                            } catch (JSONException e) {

                            }
                            try {
                                if (decryptedObj != null && decryptedObj.getString("status").equals("success")) {
                                    JSONArray courtListArr = decryptedObj.getJSONArray("datacourt");
                                    JSONArray policeListArr = decryptedObj.getJSONArray("datapolice");
                                    for (int i = 0; i < courtListArr.length(); i++) {
                                        Court court = new GsonBuilder().create().fromJson(courtListArr.get(i).toString(), Court.class);
                                        courtList.add(court);
                                    }
                                    for (int i = 0; i < policeListArr.length(); i++) {
                                        PoliceStation policeStation =
                                                new GsonBuilder().create().fromJson(policeListArr.get(i).toString(),
                                                        PoliceStation.class);
                                        psList.add(policeStation);
                                    }
                                    if (retainValues) {
                                        // Restore the saved court and police station selections
                                        if (getActivity() != null) {
                                            ArrayAdapter<Court> adapter = new ArrayAdapter<>(getActivity(),
                                                    LayoutRes.custome_spinner,
                                                    courtList);
                                            adapter.setDropDownViewResource
                                                    (android.R.layout.simple_spinner_dropdown_item);
                                            your_court_spinner.setAdapter(adapter);
                                            // Uses the saved courtCode, defaulting to 0, so with
                                            // no saved code the Direct CNR entry at position 1 is
                                            // selected. Setting the selection runs the court
                                            // spinner listener, which sets assignedCourtSrNo and
                                            // may fetch the registered list.
                                            your_court_spinner.setSelection(indexOfCourt(courtList,
                                                    sharedPreferences.getInt("courtCode",
                                                            0)));
                                            // The assigned station spinner is filled only while
                                            // the assigned radio is checked; otherwise the
                                            // other-station spinner is shown.
                                            if (assigned_rd.isChecked()) {
                                                ArrayAdapter<PoliceStation> policeStationArrayAdapter = new ArrayAdapter<>(assigned_ps_spnr.getContext(),
                                                        LayoutRes.custome_spinner,
                                                        psList);
                                                policeStationArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                assigned_ps_spnr.setAdapter(policeStationArrayAdapter);
                                                if (sharedPreferences.getInt("assigned_ps_code", 0) > 0) {
                                                    assigned_ps_spnr.setSelection(indexOfPoliceStation(psList,
                                                            sharedPreferences.getInt("assigned_ps_code", 0)));
                                                }
                                                assigned_ps_spnr.setVisibility(View.VISIBLE);
                                                other_ps_spnr.setVisibility(View.GONE);
                                            } else {
                                                assigned_ps_spnr.setVisibility(View.GONE);
                                                other_ps_spnr.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (getActivity() != null) {
                                            ArrayAdapter<Court> adapter = new ArrayAdapter<>(getActivity(), LayoutRes.custome_spinner,
                                                    courtList);
                                            adapter.setDropDownViewResource
                                                    (android.R.layout.simple_spinner_dropdown_item);
                                            your_court_spinner.setAdapter(adapter);
                                            // Serial -1 is the placeholder, so the spinner starts
                                            // at position 0.
                                            your_court_spinner.setSelection(indexOfCourt(courtList, -1));
                                            if (assigned_rd.isChecked()) {
                                                ArrayAdapter<PoliceStation> policeStationArrayAdapter = new ArrayAdapter<>(assigned_ps_spnr.getContext(),
                                                        LayoutRes.custome_spinner,
                                                        psList);
                                                policeStationArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                assigned_ps_spnr.setAdapter(policeStationArrayAdapter);
                                                assigned_ps_spnr.setVisibility(View.VISIBLE);
                                                other_ps_spnr.setVisibility(View.GONE);
                                            } else {
                                                assigned_ps_spnr.setVisibility(View.GONE);
                                                other_ps_spnr.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                } else {
                                    // A non-success status shows the server's msg.
                                    if (getActivity() != null && decryptedObj != null) {
                                        Toast.makeText(getActivity(), decryptedObj.getString("msg"), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (JSONException e) {

                            }
                        } catch (GeneralSecurityException | IOException e) {

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        if (error.networkResponse != null) {
                            try {
                                // requireContext throws when the fragment is detached; the
                                // surrounding try catches that.
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, requireContext());
                            } catch (Exception e) {

                            }
                        }
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalEncJON.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {

                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name comes from getHdrKey. The value is the getHdrType prefix
                    // followed by the access token, which is read from preferences under the getAT
                    // key and decrypted with getEk. If any step throws, the request is sent with
                    // only the Content-Type header.
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType() +
                                    CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headers;
            }

        };
        // Add the request to the RequestQueue.
        requestQueue.add(courtsAndPsRequest);
    }
    /**
     * Marks the field with the message when it is missing or empty; a filled field is left as it
     * is.
     */
    private boolean validateField(TextInputLayout editText, String message) {
        boolean valid = false;

        if (editText.getEditText() == null || editText.getEditText().length() <= 0) {
            editText.setErrorEnabled(true);
            editText.setError(message);
        }
        return valid;
    }

    /**
     * Both fields filled starts loadCaseNumber; otherwise the first empty field gets its message.
     */
    private boolean validateTwoFieldsAndProceed(TextInputLayout editTextOne, String messageOne,TextInputLayout editTextTwo, String messageTwo) {
        boolean valid = false;

        if (editTextOne.getEditText() != null && editTextOne.getEditText().length() > 0) {
            if (editTextTwo.getEditText() != null && editTextTwo.getEditText().length() > 0) {
                loadCaseNumber();
            } else {
                editTextTwo.setErrorEnabled(true);
                editTextTwo.setError(messageTwo);
            }
        } else {
            editTextOne.setErrorEnabled(true);
            editTextOne.setError(messageOne);
        }
        return valid;
    }

    /**
     * Marks the first empty field; when both are filled no action is taken here.
     */
    private boolean validateDependentFields(TextInputLayout editTextOne, String messageOne,TextInputLayout editTextTwo, String messageTwo) {
        boolean valid = false;

        if (editTextOne.getEditText() != null && editTextOne.getEditText().length() > 0) {
            if (editTextTwo.getEditText() != null && editTextTwo.getEditText().length() > 0) {
            }
            else {
                editTextTwo.setErrorEnabled(true);
                editTextTwo.setError(messageTwo);
            }
        } else {
            editTextOne.setErrorEnabled(true);
            editTextOne.setError(messageOne);
        }
        return valid;
    }

    /**
     * Opens the file written by downloadAttachment, from the same folder, in an app that views
     * PDFs. If no such app exists a toast asks the user to install one.
     */
    private void openPdfAttachment(String fileToOpen, Context context) {
        File fileData = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/eprosecution Attachments/" + fileToOpen);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            intent.setDataAndType(Uri.fromFile(fileData), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Your phone does not have any pdf reader, please download", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Non-cancelable dialog for lost connectivity. Refresh closes it, as dialog buttons do, and
     * toggleAlert checks again, showing it anew while still offline.
     */
    public AlertDialog  showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toggleAlert();
            }
        });

        AlertDialog noInternetAlertDialog = builder.create();
        noInternetAlertDialog.setCancelable(false);
        return noInternetAlertDialog;
    }

    /**
     * Looks up an FIR from the state endpoint and shows it with showFirDetailsDialog.
     */
    private void fetchFirFromState(String firno, String year, String pscode) {

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage("Please wait");
        alertDialog.show();

        RequestQueue reqQueue = VolleyHelper.queueOf(this, getContext());
        StringBuilder prependZeros = new StringBuilder();

        Map<String, String> parameters = new HashMap<>();
        // FIR number is left-padded with zeros to four digits
        if (firno != null) {
            // Left-pads the FIR number to four digits: "45" becomes "0045", while five digits stay
            // as they are.
            for (int i = 0; i < (4 - firno.length()); i++) {
                prependZeros.append('0');
            }
        }
        parameters.put("fir", prependZeros.append(firno).toString());
        parameters.put("dateYear", year);
        parameters.put("pscode", pscode);
        String finalRequestOb1 = null;
        try {
            // The body is the map's toString form, such as {fir=0045, dateYear=..., pscode=...} in
            // HashMap order, rather than JSON, encrypted with getEkAPI.
            finalRequestOb1 = CryptoUtil.encrypt(parameters.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {}
        final String finalRequestOb = finalRequestOb1;
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_FIR_FROM_STATE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                alertDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }

                JSONObject jsonResponse=null;
                String decrypted = null;

                try
                {
                    decrypted = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                }
                catch (GeneralSecurityException|IOException e)
                {
                }

                if (decrypted != null) {
                    try {
                        jsonResponse = new JSONObject(decrypted);
                    } catch (JSONException e) {
                    }
                }

                Gson gson = new GsonBuilder().create();

                if (jsonResponse != null) {
                    FIRRootObject firRootObject = gson.fromJson(jsonResponse.toString(), FIRRootObject.class);
                    // A blank or missing FIR registration number is treated as no data.
                    if (firRootObject.getFirRegNum() != null && !firRootObject.getFirRegNum().equalsIgnoreCase("")) {
                        showFirDetailsDialog(getActivity(), firRootObject);
                    }
                    else{
                        Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alertDialog.dismiss();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // Only errors that carry an HTTP response go to the session handler.
                if(error.networkResponse != null)
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse,true,getContext());
                    } catch (Exception e) {}
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headerParams = new HashMap<String, String>();
                headerParams.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The header value is the configured type prefix plus the stored token,
                    // decrypted with getEk() rather than the getEkAPI() key used for the body. Any
                    // failure is swallowed and the request is sent without this header.
                    headerParams.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {}

                return headerParams;
            }
        };
        reqQueue.add(jsonRequest);
    }

    /**
     * Looks up an FIR from the GET_FIR_FROM_ICJS endpoint with a JSON body of firsrno, year and
     * pscode, and shows the first record of the reply array with showFirDialog.
     */
    private void fetchFirFromIcjs(String firno, String year, String pscode) {

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setMessage("Please wait");
        alertDialog.show();

        RequestQueue reqQueue = VolleyHelper.queueOf(this, getContext());

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("firsrno", firno);
            jsonBody.put("year", year);
            jsonBody.put("pscode", pscode);
        } catch (JSONException e) {
        }

        String finalRequestOb1;
        try {
            finalRequestOb1 = CryptoUtil.encrypt(jsonBody.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            finalRequestOb1 = null;
        }
        final String finalRequestOb = finalRequestOb1;
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_FIR_FROM_ICJS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                alertDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                firDataIcjs=new ArrayList<>();
                String decrypt=null;
                try
                {
                    decrypt = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                }
                catch (GeneralSecurityException|IOException e)
                {
                }
                Gson gson = new GsonBuilder().create();
                    try {
                        // An empty or undecryptable reply gives an empty array, and reading its
                        // first element throws; the catch then shows No Data Found.
                        JSONArray arr= new JSONArray(decrypt != null ? decrypt : "[]");
                        FirDataIcjs icjsRes=gson.fromJson(arr.get(0).toString(), FirDataIcjs.class);
                        if(arr.length() > 0) {
                            showFirDialog(getActivity(), icjsRes);
                        }
                        else{
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_LONG).show();
                    }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                alertDialog.dismiss();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if(error.networkResponse != null)
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse,true,getContext());
                    } catch (Exception e) {}
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headerParams = new HashMap<String, String>();
                headerParams.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headerParams.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {}

                return headerParams;
            }
        };
        reqQueue.add(jsonRequest);
    }

    /**
     * Adds one accused name row under the bail opposed section; a row's minus control removes that
     * row. The add button is disabled once the child count equals the number in
     * no_of_accused_bail_opp minus one, so for 3 accused it is disabled when 2 children exist.
     */
    private void addAccusedNameField() {
        accused_name_lyt_bo.setVisibility(View.VISIBLE);
        add_accused.setEnabled(true);

        final View view = View.inflate(getActivity(), LayoutRes.multiple_accused_name_bail_opposed, null);
        view.setVisibility(View.VISIBLE);
        final EditText accusedName = view.findViewById(ViewIds.accused_name_bail_opp);
        accusedName.setEnabled(true);
        accusedName.setHint("Enter Name");
        accused_name_expand_layout_in_bail_opposed.addView(view);

        View clickPlus = view.findViewById(ViewIds.accused_add_substract_bail_opp);
        clickPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accused_name_expand_layout_in_bail_opposed.removeView(view);
                // After a removal, if one child remains the section is hidden; otherwise it stays
                // visible and adding is allowed again.
                if (accused_name_expand_layout_in_bail_opposed.getChildCount() == 1) {
                    accused_name_expand_layout_in_bail_opposed.removeView(view);
                    accused_name_lyt_bo.setVisibility(View.GONE);
                }
                else{
                    accused_name_lyt_bo.setVisibility(View.VISIBLE);
                    add_accused.setEnabled(true);
                }
            }
        });

        // parseInt needs a number in no_of_accused_bail_opp; empty or non-numeric text throws
        // NumberFormatException.
        if (accused_name_expand_layout_in_bail_opposed.getChildCount() == Integer.parseInt(no_of_accused_bail_opp.getText().toString()) - 1) {
            add_accused.setEnabled(false);
        }
        else{
            add_accused.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Sets the screen title when the fragment has an activity.
            getActivity().setTitle("DUTR");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the form, opens the preferences, binds views and listeners and sets default
        // dates. Data is loaded later by restoreFormState from onResume, which relies on
        // everything bound here.
        View view = inflater.inflate(LayoutRes.case_numbr_frag, container, false);
        // The app's private preferences file, read and written by the rest of this flow.
        sharedPreferences = getContext().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        if (getContext() != null) {
            builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        }
        animBlink = AnimationUtils.loadAnimation(getActivity(), AnimationResIds.blink);//Load animation

        green_tick = view.findViewById(ViewIds.green_tick);
        save_update_static_text = view.findViewById(ViewIds.save_update_static_text);

        other_case_type_reg_num = view.findViewById(ViewIds.other_case_type_reg_num);

        text_msg_for_already_reg_cnr = view.findViewById(ViewIds.text_msg_for_already_reg_cnr);

        brief_details_buttons_lyt = view.findViewById(ViewIds.brief_details_buttons_lyt);
        court_info_lyt = view.findViewById(ViewIds.court_info_lyt);
        green_tick_for_new_cnr = view.findViewById(ViewIds.green_tick_for_new_cnr);
        ed_new_cnr = view.findViewById(ViewIds.ed_new_cnr);
        ed_new_cnr.addTextChangedListener(ed_new_cnr_txtwtchr_listnr);

        assigned_rd = view.findViewById(ViewIds.assigned_rd);
        radio_grp_assign_other = view.findViewById(ViewIds.radio_grp_assign_other);
        radio_grp_top = view.findViewById(ViewIds.radio_grp_top);
        radio_grp_assign_other.setOnCheckedChangeListener(assigned_other_radio_grp_check_rd_listnr);
        radio_grp_top.setOnCheckedChangeListener(radio_grp_top_listnr);

        speech_icon = view.findViewById(ViewIds.speech_icon);

        other_rd = view.findViewById(ViewIds.other_rd);

        date_range_tv_check = view.findViewById(ViewIds.date_range_tv_check);
        date_lyt = view.findViewById(ViewIds.date_lyt);
        reg_cnr_updation = view.findViewById(ViewIds.reg_cnr_updation);
        fir_info_court_layot = view.findViewById(ViewIds.fir_info_court_layot);
        new_cnr_lyt = view.findViewById(ViewIds.new_cnr_lyt);
        reg_cnr_lyt = view.findViewById(ViewIds.reg_cnr_lyt);
        search_registrd_cnr_view__lyt = view.findViewById(ViewIds.search_registrd_cnr_view__lyt);
        reg_cnr_rd = view.findViewById(ViewIds.reg_cnr_rd);
        view_from_icjs = view.findViewById(ViewIds.view_from_icjs);

        view_from_state = view.findViewById(ViewIds.view_from_state);

        view_from_icjs.setOnClickListener(view_from_icjs_listener);
        view_from_state.setOnClickListener(view_from_state_listener);

        your_court_spinner = view.findViewById(ViewIds.your_court_spinner);
        registered_cnr_spinnr = view.findViewById(ViewIds.registered_cnr_spinnr);

        other_ps_spnr = view.findViewById(ViewIds.other_ps_spnr);
        other_ps_spnr.setOnItemSelectedListener(other_ps_selected_listener);

        fir_yr = view.findViewById(ViewIds.fir_yr);

        fir_yr.setOnClickListener(case_year_listener);

        fir_num = view.findViewById(ViewIds.fir_num);

        act_sections_ed = view.findViewById(ViewIds.act_sections_ed);
        act_sections_ed.setSingleLine(false);
        act_sections_ed.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        act_sections_ed.setVerticalScrollBarEnabled(true);
        act_sections_ed.setMovementMethod(ScrollingMovementMethod.getInstance());
        act_sections_ed.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        // Blocks the characters that createInputFilter rejects from the act sections text.
        act_sections_ed.setFilters(new InputFilter[]{createInputFilter()});

        to_date = view.findViewById(ViewIds.to_date);
        // Default range: 30 days before today to today, which validateDateRange accepts.
        to_date.setText(todayDate());
        to_date.setOnClickListener(datePicker_to_date);

        from_date = view.findViewById(ViewIds.from_date);
        from_date.setText(formatDateOffset("dd-MM-yyyy", -30));
        from_date.setOnClickListener(datePicker_from_date);

        reg_cnr_rd.setOnClickListener(onCheckedChangeListener_case_no);
        new_cnr_rd = view.findViewById(ViewIds.new_cnr_rd);
        new_cnr_rd.setOnClickListener(onCheckedChangeListener_cnr_no);
        rd_fr_n = view.findViewById(ViewIds.rd_fr_n);
        rd_other_n = view.findViewById(ViewIds.rd_other_n);
        rd_other_n.setOnClickListener(onCheckedChangeListener_other_no);

        court_ps_api = view.findViewById(ViewIds.court_ps_api);
        court_fir_num_year = view.findViewById(ViewIds.court_fir_num_year);
        other_num_lyt = view.findViewById(ViewIds.other_num_lyt);

        proceed = view.findViewById(ViewIds.proceed);
        back_btn = view.findViewById(ViewIds.back_btn);
        search_registrd_cnr_view_btn = view.findViewById(ViewIds.search_registrd_cnr_view_btn);
        search_registrd_cnr_view_btn.setOnClickListener(search_reg_cnr_listnr);
        view_selected_cnr = view.findViewById(ViewIds.view_selected_cnr);
        view_selected_cnr.setOnClickListener(view_selected_cnr_listnr);

        proceed.setOnClickListener(proceed_to_fill_dutr);
        back_btn.setOnClickListener(back_listner);

        fir_num_lyt = view.findViewById(ViewIds.fir_num_lyt);
        table_daily_activity_info_lyt = view.findViewById(ViewIds.daily_activity_info_lyt);

        case_type_lyt = view.findViewById(ViewIds.case_type_lyt);
        fir_info_lyt = view.findViewById(ViewIds.fir_info_lyt);

        cnr_lyt = view.findViewById(ViewIds.cnr_lyt);

        no_of_accused_bail_opp = view.findViewById(ViewIds.no_of_accused_bail_opp);
        no_of_accused_bail_opp.addTextChangedListener(textwatcher_listner_no_of_acc_bo);
        activity_info_lyt_bail_opposed = view.findViewById(ViewIds.activity_info_lyt_bail_opposed);
        activity_info_lyt_charged_framed = view.findViewById(ViewIds.activity_info_lyt_charged_framed);
        activity_info_lyt_witness_exam = view.findViewById(R.id.activity_info_lyt_witness_exam);
        activity_info_lyt_final_arguments = view.findViewById(ViewIds.activity_info_lyt_final_arguments);
        activity_info_lyt_judgement_delivered = view.findViewById(ViewIds.activity_info_lyt_judgement_delivered);
        activity_info_lyt_application_for_adjournment = view.findViewById(ViewIds.activity_info_lyt_application_for_adjournment);
        bailopposed_table = view.findViewById(ViewIds.bailopposed_table);

        table_charged_frame = view.findViewById(ViewIds.table_charged_frame);
        table_witness_examined = view.findViewById(ViewIds.table_witness_examined);
        table_final_arguments = view.findViewById(ViewIds.table_final_arguments);
        table_application_for_adjournment = view.findViewById(ViewIds.table_application_for_adjournment);
        table_judgement_delivered = view.findViewById(ViewIds.table_judgement_delivered);
        tv_list_of_Activites = view.findViewById(ViewIds.list_of_Activites);


        cnr = view.findViewById(ViewIds.cnr);
        case_reg_no = view.findViewById(ViewIds.case_reg_no);

        district_spinner = view.findViewById(ViewIds.all_district_spinner);
        district_spinner.setOnItemSelectedListener(onItemClickListenerDistricts);
        assigned_ps_spnr = view.findViewById(ViewIds.assigned_ps_spnr);
        assigned_ps_spnr.setOnItemSelectedListener(ps_selected_listener);

        yes_rd_btn = view.findViewById(ViewIds.yes_rd_btn);
        no_rd_btn = view.findViewById(ViewIds.no_rd_btn);

        cnr.getEditText().addTextChangedListener(textWatcher_cnr_number_et);

        court_info_tv = view.findViewById(ViewIds.court_info_tv);

        court_info_tv.setOnClickListener(court_info_tv_listner);

        ac_sections_lyt = view.findViewById(ViewIds.ac_sections_lyt);
        activity_info_lyt = view.findViewById(ViewIds.activity_info_lyt);
        activity_info_tv = view.findViewById(ViewIds.activity_info_tv_STAT);
        ac_sections_tv = view.findViewById(ViewIds.ac_sections_tv);
        fir_info_tv = view.findViewById(ViewIds.fir_info_tv);

        no_of_accused = view.findViewById(ViewIds.no_of_accused);
        add_accused = view.findViewById(ViewIds.add_accused);

        accused_name_lyt_bo = view.findViewById(ViewIds.accused_name_lyt_bo);
        accused_name_expand_layout_in_bail_opposed = view.findViewById(ViewIds.accused_name_expand_layout_in_bail_opposed);

        add_accused.setOnClickListener(add_multiple_accused_bail_opp);
        //verify details linear layout
        //cnr verifier Textviews
        case_no_cnr_to_verify = view.findViewById(ViewIds.case_no_cnr_to_verify);
        case_no_cnr_to_verify.setOnClickListener(search_after_case_no_listenr);
        cnr__num_verify = view.findViewById(ViewIds.cnr__num_verify);


        //Buttons of verify CNR linear layout
        search_by_case_no = view.findViewById(ViewIds.search_by_case_no);
        search_fir_btn = view.findViewById(ViewIds.search_fir_btn);
        search_fir_btn.setOnClickListener(search_fir_btn_listrn);
        search_by_case_no.setOnClickListener(SEARCH_CASE_NO_LISTENER);
        case_reg_no.getEditText().addTextChangedListener(textwatcher_listner_case_reg_num_bo);

        cnr_txt_verify = view.findViewById(ViewIds.cnr_txt_verify);

        fir_no_cnr_to_verify = view.findViewById(ViewIds.fir_no_cnr_to_verify);
        fir_no_cnr_to_verify.setOnClickListener(fir_no_cnr_to_verify_listenr);

        search_crn_btn = view.findViewById(ViewIds.search_crn_btn);
        search_crn_btn.setOnClickListener(search_new_cnr_listnr);
        verify_cnr_lyt = view.findViewById(ViewIds.verify_cnr_lyt);
        ed_fir_year_in_fir_lyt = view.findViewById(ViewIds.ed_fir_year_in_fir_lyt);
        fir_num_search = view.findViewById(ViewIds.fir_num_search);
        fir_num_search.getEditText().addTextChangedListener(text_watchr_fir_search);

        ed_fir_year_in_fir_lyt.getEditText().setOnClickListener(case_year_listener);
        ed_fir_year_in_fir_lyt.getEditText().addTextChangedListener(text_watchr_fir_year);
        case_yr = view.findViewById(ViewIds.case_yr);
        case_yr.getEditText().setOnClickListener(case_year_listener);
        //From fir by case
        spinner_casetype_court_info = view.findViewById(ViewIds.spinner_casetype_court_info);
        case_ref_num_spinner = view.findViewById(ViewIds.case_ref_num_spinner);
        police_stat_spinner = view.findViewById(ViewIds.police_stat_spinner);

        verify_cnr_lyt.setOnClickListener(verifyCrnthengotonextView);

        entry_save_buttn = view.findViewById(ViewIds.entry_save_buttn);
        entry_save_buttn.setOnClickListener(entry_save_buttn_listener);

        // These run before the user can tap a header, since the handlers start the loaded
        // animations.
        loadAnimations();
        setupExpandableSections();
        linkYesNoRadios();

        speech_icon.setOnClickListener(speech_to_text_listner);

        // Court selection. The position indexes courtList, so assignedCourtSrNo follows the
        // spinner. A real court shows the parts of the current mode: the new CNR input, or in
        // registered mode either the saved CNR (update mode, with its court data fetched and the
        // tick shown) or the date range with a list fetch. The placeholder hides the registered
        // and new CNR parts.
        your_court_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (courtList != null) {

                    assignedCourtSrNo = courtList.get(position).srno;
                    assignedCourtName = courtList.get(position).getCourtName();

                    if (assignedCourtSrNo >= 0) {
                        if (new_cnr_rd.isChecked() || (new_cnr_lyt.getVisibility() == View.VISIBLE)) {
                            date_lyt.setVisibility(View.GONE);
                            reg_cnr_updation.setVisibility(View.GONE);
                            registered_cnr_spinnr.setVisibility(View.GONE);
                            new_cnr_lyt.setVisibility(View.VISIBLE);
                            search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                        } else if (reg_cnr_rd.isChecked()) {
                            search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                            if (sharedPreferences.getBoolean("updateStatus", false)) {
                                reg_cnr_updation.setText(sharedPreferences.getString("reg_cnr", null));
                                // Fills the court FIR panel for the saved CNR without marking it
                                // as newly registered.
                                fetchCnrDetails2(reg_cnr_updation.getText().toString(), false);
                                date_lyt.setVisibility(View.GONE);
                                reg_cnr_updation.setVisibility(View.VISIBLE);
                                registered_cnr_spinnr.setVisibility(View.GONE);

                                green_tick.setVisibility(View.VISIBLE);
                                view_selected_cnr.setEnabled(true);
                                view_selected_cnr.setVisibility(View.VISIBLE);
                                view_selected_cnr.setBackgroundColor(getResources().getColor(ColorResIds.blue));
                                view_selected_cnr.setTextColor(getResources().getColor(ColorResIds.white));
                                reg_cnr_lyt.setVisibility(View.VISIBLE);
                            } else {
                                // A single window registration also shows the fixed CNR field.
                                if (sharedPreferences.getString("from", null) != null && sharedPreferences.getString("from", null).equals("singleWindowRegistration")) {
                                    reg_cnr_updation.setVisibility(View.VISIBLE);
                                } else {
                                    reg_cnr_updation.setVisibility(View.GONE);
                                }
                                date_lyt.setVisibility(View.VISIBLE);
                                registered_cnr_spinnr.setVisibility(View.VISIBLE);
                                date_lyt.setVisibility(View.VISIBLE);

                                validateDateRange();
                                new_cnr_lyt.setVisibility(View.GONE);
                                search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                            }
                        } else if (other_rd.isChecked()) {
                            new_cnr_lyt.setVisibility(View.GONE);
                            search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                            date_lyt.setVisibility(View.GONE);
                            registered_cnr_spinnr.setVisibility(View.GONE);
                            reg_cnr_updation.setVisibility(View.GONE);
                        }


                    } else {
                        date_lyt.setVisibility(View.GONE);
                        reg_cnr_updation.setVisibility(View.GONE);
                        reg_cnr_lyt.setVisibility(View.GONE);
                        if (new_cnr_rd.isChecked() || (new_cnr_lyt.getVisibility() == View.VISIBLE)) {
                            new_cnr_lyt.setVisibility(View.GONE);
                        }
                    }
                } else {
                    date_lyt.setVisibility(View.GONE);
                    reg_cnr_updation.setVisibility(View.GONE);
                    reg_cnr_lyt.setVisibility(View.GONE);
                    if (new_cnr_rd.isChecked() || (new_cnr_lyt.getVisibility() == View.VISIBLE)) {
                        new_cnr_lyt.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Register a listener for item selection
        registered_cnr_spinnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Registered CNR selection. The placeholder hides the tick and the view button, so
            // Proceed rejects it; a real CNR fetches its court data and shows the tick and the
            // enabled view button.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item

                RegisteredCNR selectedItem = registeredCNR.get(position);

                if (selectedItem.getCasenumber().equals("Select CNR")) {
                    green_tick.setVisibility(View.GONE);
                    view_selected_cnr.setVisibility(View.GONE);
                } else {
                    fetchCnrDetails2(registeredCNR.get(position).getCasenumber(), false);

                    green_tick.setVisibility(View.VISIBLE);

                    view_selected_cnr.setEnabled(true);
                    view_selected_cnr.setVisibility(View.VISIBLE);
                    view_selected_cnr.setTextColor(getResources().getColor(ColorResIds.white));
                    view_selected_cnr.setBackgroundColor(getResources().getColor(ColorResIds.blue));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        case_ref_num_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the selected reference type text, placeholder included.
                refNo = parent.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Shows the no-internet dialog while offline, creating it once, and dismisses it when the
        // connection returns.
        if(!isConnected){
            if (noInternetDialog == null) noInternetDialog = showNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles request code 1: a grant starts speech input into act sections, and a denial or
        // empty result shows a toast.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SpeechInputHelper.startSpeechInput(CnrEntryFragment.this.getContext(), mActivity, act_sections_ed, act_sections_ed.getText().toString());
                } else {
                    Toast.makeText(CnrEntryFragment.this.getContext(), "Please grant the necessary permission", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the form from preferences each time the screen resumes, which sends its lookups
        // again.
        restoreFormState();
    }

    @Override
    public void onBackKeyPressed() {
        // Same steps as the Back button.
        saveFormState();
        addFragmentDynamicallyInterface.addFragment("back_Choose_Activity", null);
    }

    @Override
    public void onPause() {
        super.onPause();

    }



    public void requestStoragePermission() {
        try {
            // Asks for storage read access through the activity behind getContext(), using request
            // code 1; an exception is printed and rethrown to the caller.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);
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
        // Shows the input layout for the picked search type, 1 to 4, and hides the other three;
        // other positions change nothing.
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
        // Year picker for fir_yr offering the current year back to 50 years earlier, starting at
        // the current year, without wrap-around and without keyboard entry. OK writes the year
        // into fir_yr.
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        final Dialog dialog = new Dialog(CnrEntryFragment.this.getContext());
        dialog.setTitle("Year Picker");
        dialog.setContentView(R.layout.year_dialog);
        Button okButton = (Button) dialog.findViewById(R.id.button1);
        ImageView close_year = (ImageView) dialog.findViewById(R.id.close_yr);
        TextView tv = (TextView) dialog.findViewById(R.id.year_text);
        tv.setText("Select FIR Year");
        final NumberPicker yearPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
        yearPicker.setMaxValue(year);
        yearPicker.setMinValue(year - 50);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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

    public void showCnrDetails( Activity mA, CNRDetail cnrDetail, boolean fromCase) {
        // Shows the case details for a CNR in a full-screen, non-cancelable dialog. With fromCase
        // true a Register button calls registerCase with the typed CNR, the chosen court, the
        // saved user, office and state codes, cnr_reg_year and the client IP; otherwise the close
        // control without Register is shown.
        cnrDialog = new Dialog(mA);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = cnrDialog.getWindow();
        // The window attributes are copied before the content is set and applied again after show.
        layoutParams.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        cnrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(layoutParams);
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
                    if(ed_new_cnr.getText() != null){
                        // The court serial is sent as text, "null" if no court was chosen.
                        registerCase(register_case,
                                assignedCourtSrNo+"",
                                assignedCourtName,
                                ed_new_cnr.getText().toString(),
                                sharedPreferences.getString("userId", null),
                                sharedPreferences.getString("officeId", null),
                                sharedPreferences.getString("stateCode", null),
                                cnr_reg_year,
                                ClientInfo.getClientIp());
                    }

                }
            });
        } else{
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
        case_status.setText(cnrDetail.pend_disp);
        nature_f_disposal.setText(cnrDetail.disp_name);
        decision_date.setText(cnrDetail.date_of_decision);
        case_dec_date.setText(cnrDetail.date_of_decision);
        case_num_yr.setText(cnrDetail.reg_no + "/" + cnrDetail.reg_year);
        court_num_name.setText(cnrDetail.court_est_name);

        //Act and Section Details...
        Map<String, Act> act_map = new HashMap<>();
        // Acts come as a map; rows follow the HashMap's iteration order, not the server's order or
        // the keys' order.
        if(cnrDetail.acts != null) {
            act_map.putAll(cnrDetail.acts);
            final Object[] add_key_act_keys = act_map.keySet().toArray();


            for (Object add_key_act_key : add_key_act_keys) {
                Act crt_act = act_map.get(add_key_act_key);

                View current_view_border1 = View.inflate(getContext(), R.layout.act_item, null);
                TextView act = (TextView) current_view_border1.findViewById(R.id.act);
                TextView section = (TextView) current_view_border1.findViewById(R.id.section);


                if (crt_act != null) {
                    act.setText(crt_act.actname);
                    section.setText(crt_act.section);
                    act_sec_lyt_to_add.addView(current_view_border1);
                }
            }
        }
        //End Act and Section Details...

        // Each section header below works the same way. A tap collapses a visible section and
        // shows the down arrow, or expands a hidden one and shows the up arrow. animShow runs on
        // expand and animHide on collapse.
        case_de_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(case_details_table.getVisibility() == View.VISIBLE){
                    case_de_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    case_details_table.setVisibility(View.GONE);
                    case_details_table.startAnimation(animHide);
                } else{
                    case_de_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    case_details_table.setVisibility(View.VISIBLE);
                    case_details_table.startAnimation(animShow);
                }

            }
        });
        case_status_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(case_status_table.getVisibility() == View.VISIBLE){
                    case_status_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    case_status_table.setVisibility(View.GONE);
                    case_status_table.startAnimation(animHide);
                } else{
                    case_status_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    case_status_table.setVisibility(View.VISIBLE);
                    case_status_table.startAnimation(animShow);
                }

            }
        });
        peti_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(petitionr_lyt.getVisibility() == View.VISIBLE){
                    peti_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    petitionr_lyt.setVisibility(View.GONE);
                    petitionr_lyt.startAnimation(animHide);
                } else{
                    peti_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    petitionr_lyt.setVisibility(View.VISIBLE);
                    petitionr_lyt.startAnimation(animShow);
                }

            }
        });
        respondi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(respondant_lyt.getVisibility() == View.VISIBLE){
                    respondi_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    respondant_lyt.setVisibility(View.GONE);
                    respondant_lyt.startAnimation(animHide);
                } else{
                    respondi_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    respondant_lyt.setVisibility(View.VISIBLE);
                    respondant_lyt.startAnimation(animShow);
                }

            }
        });

        history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(horizontalView_history_case_hrng.getVisibility() == View.VISIBLE){
                    history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    horizontalView_history_case_hrng.setVisibility(View.GONE);
                    horizontalView_history_case_hrng.startAnimation(animHide);
                } else{
                    history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    horizontalView_history_case_hrng.startAnimation(animShow);
                }

            }
        });

        acts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(act_sec_lyt_to_add.getVisibility() == View.VISIBLE){
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    act_sec_lyt_to_add.setVisibility(View.GONE);
                    act_sec_lyt_to_add.startAnimation(animHide);
                } else{
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    act_sec_lyt_to_add.setVisibility(View.VISIBLE);
                    act_sec_lyt_to_add.startAnimation(animShow);
                }

            }
        });

        court_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(court_info_lyt.getVisibility() == View.VISIBLE){
                    court_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    court_info_lyt.setVisibility(View.GONE);
                    court_info_lyt.startAnimation(animHide);
                } else{
                    court_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    court_info_lyt.setVisibility(View.VISIBLE);
                    court_info_lyt.startAnimation(animShow);
                }

            }
        });


        //Case Hearing Details...
        Map<String, CaseHearing> caseHearing_map = new HashMap<>();
        // Hearing history is handled the same way; a null entry hides the table and shows the
        // no-record text, and a later non-null entry shows the table again.
        if(cnrDetail.historyofcasehearing != null) {
            caseHearing_map.putAll(cnrDetail.historyofcasehearing);
            final Object[] caseHearing_map_keys = caseHearing_map.keySet().toArray();


            for (Object caseHearing_map_key : caseHearing_map_keys) {
                CaseHearing crt_ch = caseHearing_map.get(caseHearing_map_key);

                View current_hearing = View.inflate(getContext(), R.layout.case_hearing, null);
                TextView judge = (TextView) current_hearing.findViewById(R.id.judge);
                TextView business_on_date = (TextView) current_hearing.findViewById(R.id.business_on_date);
                TextView hearing_date = (TextView) current_hearing.findViewById(R.id.hearing_date);
                TextView purpose_f_hrng = (TextView)current_hearing.findViewById(R.id.purpose_f_hrng);


                if (crt_ch != null) {
                    horizontalView_history_case_hrng.setVisibility(View.VISIBLE);
                    no_rec_history.setVisibility(View.GONE);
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

        // Shown once the rows are added.
        cnrDialog.show();
        window.setAttributes(layoutParams);
    }

    // Shows a full-screen dialog with the FIR details; each header toggles its section.
    public void showFirDialog(final Activity activity, FirDataIcjs firData) {

        // Full-screen, non-cancelable dialog, so the close, back and bottom close controls are the
        // ways out.
        final Dialog dialog = new Dialog(activity);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.fir_from_icjs);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final TextView acts_tv = (TextView) dialog.findViewById(ViewIds.acts_tv);
        final TextView mjr_mnr_tv = (TextView) dialog.findViewById(ViewIds.mjr_mnr_tv);
        final TextView fir_cntntv = (TextView) dialog.findViewById(ViewIds.fir_cntntv);
        final TextView case_det_tv = (TextView) dialog.findViewById(ViewIds.case_det_tv);

        final LinearLayout  case_det_lyt = (LinearLayout) dialog.findViewById(ViewIds.case_det_lyt);
        final LinearLayout  mjr_mnr_lyt = (LinearLayout) dialog.findViewById(ViewIds.mjr_mnr_lyt);

        final TextView district = (TextView) dialog.findViewById(ViewIds.district);
        // Fields are copied from the FirDataIcjs record as they are.
        district.setText(firData.getDistrict());
        final TextView state = (TextView) dialog.findViewById(ViewIds.state);
        final TextView close_bot = (TextView) dialog.findViewById(ViewIds.close_bottom);
        state.setText(firData.getState());
        final TextView fir_contnt = (TextView) dialog.findViewById(ViewIds.fir_contnt);
        fir_contnt.setText(firData.getFircontent());
        final TextView firsrnum = (TextView) dialog.findViewById(ViewIds.fir_sr_num);
        firsrnum.setText(firData.getFirserialnumber());
        final TextView firreg_date = (TextView) dialog.findViewById(ViewIds.reg_date);
        firreg_date.setText(firData.getRegistrationdate());
        final TextView mjr_hd = (TextView) dialog.findViewById(ViewIds.mjr_hd);
        mjr_hd.setText(firData.getMajorhead());
        final TextView mir_hd = (TextView) dialog.findViewById(ViewIds.mir_hd);
        mir_hd.setText(firData.getMinorhead());
        final TextView pl_stn = (TextView) dialog.findViewById(ViewIds.ps);
        pl_stn.setText(firData.getPolicestation());
        final TextView act_sec = (TextView) dialog.findViewById(ViewIds.act_sec);
        final TextView io_name = (TextView) dialog.findViewById(ViewIds.io_name);
        act_sec.setText(firData.getActsection());
        io_name.setText(firData.getIodetail());
        final ImageView close = (ImageView) dialog.findViewById(ViewIds.close);
        final TextView back_btn = (TextView) dialog.findViewById(ViewIds.back_btn);

        acts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header toggles only its own section and reads that section's current
                // visibility. animShow and animHide must already be set by the time a header is
                // tapped, because the branches start them.
                if (act_sec.getVisibility() == View.VISIBLE) {
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    act_sec.setVisibility(View.GONE);
                    act_sec.startAnimation(animHide);

                } else {
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    act_sec.setVisibility(View.VISIBLE);
                    act_sec.startAnimation(animShow);
                }
            }
        });

        case_det_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (case_det_lyt.getVisibility() == View.VISIBLE) {
                    case_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    case_det_lyt.setVisibility(View.GONE);
                    case_det_lyt.startAnimation(animHide);

                } else {
                    case_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    case_det_lyt.setVisibility(View.VISIBLE);
                    case_det_lyt.startAnimation(animShow);
                }
            }
        });

        mjr_mnr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (mjr_mnr_lyt.getVisibility() == View.VISIBLE) {
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    mjr_mnr_lyt.setVisibility(View.GONE);
                    mjr_mnr_lyt.startAnimation(animHide);

                } else {
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    mjr_mnr_lyt.setVisibility(View.VISIBLE);
                    mjr_mnr_lyt.startAnimation(animShow);
                }
            }
        });

        fir_cntntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fir_contnt.getVisibility() == View.VISIBLE) {
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    fir_contnt.setVisibility(View.GONE);
                    fir_contnt.startAnimation(animHide);

                } else {
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    fir_contnt.setVisibility(View.VISIBLE);
                    fir_contnt.startAnimation(animShow);
                }
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        close_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        window.setAttributes(lp);
    }

    // Builds and shows the FIR details dialog with its expandable sections, and handles the
    // fragment's attach and animation callbacks.
    /**
     * Builds a new full-screen dialog for one FIR response, fills every section and shows it. Each
     * call inflates a fresh layout, so rows never pile up across calls. The dialog is built on the
     * activity passed in, which shadows the mActivity field, while the list rows are inflated with
     * the context from getContext(). A null response still shows the dialog, with all lists empty and all
     * fields left at their layout defaults.
     */
    public void showFirDetailsDialog(Activity mActivity, FIRRootObject firResponseBody) {
        final Dialog dialog = new Dialog(mActivity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Window features must be requested before setContentView, or the framework throws, so
        // this call has to stay above dialog.setContentView(...).
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.fir_from_state);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Section containers toggled by the headers below.
        final LinearLayout victim_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.victim_lyt_hide);
        final LinearLayout complainant_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.complainant_lyt_hide);
        final LinearLayout accused_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.accused_lyt_hide);
        final LinearLayout witnesses_lyt = (LinearLayout) dialog.findViewById(ViewIds.witnesses_lyt);
        final LinearLayout motv_lyt = (LinearLayout) dialog.findViewById(ViewIds.motv_lyt);
        final LinearLayout mthd_lyt = (LinearLayout) dialog.findViewById(ViewIds.mthd_lyt);
        final LinearLayout mjr_mnr_lyt = (LinearLayout) dialog.findViewById(ViewIds.mjr_mnr_lyt);
        final LinearLayout arrst_det_lyt = (LinearLayout) dialog.findViewById(ViewIds.arrst_det_lyt);
        final LinearLayout prop_of_int__lyt = (LinearLayout) dialog.findViewById(ViewIds.prop_of_int__lyt);
        final LinearLayout fir_detail_lyt = (LinearLayout) dialog.findViewById(ViewIds.fir_detail_lyt);
        final LinearLayout io_detail_lyt = (LinearLayout) dialog.findViewById(ViewIds.io_detail_lyt);
        final LinearLayout act_sec_lyt = (LinearLayout) dialog.findViewById(ViewIds.act_sec_lyt);
        final TextView fir_contnt = (TextView) dialog.findViewById(ViewIds.fir_contnt);
        final LinearLayout chrgeshted_lyt = dialog.findViewById(ViewIds.chrgeshted_lyt);

        final TextView chrgeshted_tv = dialog.findViewById(ViewIds.chrgeshted_tv);
        final TextView prop_of_int_tv = dialog.findViewById(ViewIds.prop_of_int_tv);
        final TextView arrst_det_tv = dialog.findViewById(ViewIds.arrst_det_tv);
        final TextView mthd_tv = dialog.findViewById(ViewIds.mthd_tv);
        final TextView mjr_mnr_tv = dialog.findViewById(ViewIds.mjr_mnr_tv);
        final TextView victim_tv = dialog.findViewById(ViewIds.victim_tv);
        final TextView witnesses_tv = dialog.findViewById(ViewIds.witnesses_tv);
        final TextView complainant_tv = dialog.findViewById(ViewIds.complainant_tv);
        final TextView fir_cntntv = dialog.findViewById(ViewIds.fir_cntntv);

        final TextView fir_detail_tv = dialog.findViewById(ViewIds.fir_detail_tv);
        final TextView io_detail_tv = dialog.findViewById(ViewIds.io_detail_tv);
        final TextView act_sec_tv = dialog.findViewById(ViewIds.act_sec_tv);
        final TextView motv_tv = dialog.findViewById(ViewIds.motv_tv);
        final TextView accused_tv = dialog.findViewById(ViewIds.accused_tv);

        // Each header below toggles its own section. A down arrow means the section is collapsed
        // and an up arrow means it is expanded. animShow runs on expand and animHide on
        // collapse.
        accused_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (accused_lyt_hide.getVisibility() == View.VISIBLE) {
                    accused_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    accused_lyt_hide.setVisibility(View.GONE);
                    accused_lyt_hide.startAnimation(animHide);
                } else {
                    accused_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    accused_lyt_hide.setVisibility(View.VISIBLE);
                    accused_lyt_hide.startAnimation(animShow);
                }
            }
        });
        motv_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (motv_lyt.getVisibility() == View.VISIBLE) {
                    motv_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    motv_lyt.setVisibility(View.GONE);
                    motv_lyt.startAnimation(animHide);
                } else {
                    motv_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    motv_lyt.setVisibility(View.VISIBLE);
                    motv_lyt.startAnimation(animShow);
                }
            }
        });
        act_sec_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (act_sec_lyt.getVisibility() == View.VISIBLE) {
                    act_sec_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    act_sec_lyt.setVisibility(View.GONE);
                    act_sec_lyt.startAnimation(animHide);
                } else {
                    act_sec_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    act_sec_lyt.setVisibility(View.VISIBLE);
                    act_sec_lyt.startAnimation(animShow);
                }
            }
        });

        io_detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (io_detail_lyt.getVisibility() == View.VISIBLE) {
                    io_detail_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    io_detail_lyt.setVisibility(View.GONE);
                    io_detail_lyt.startAnimation(animHide);
                } else {
                    io_detail_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    io_detail_lyt.setVisibility(View.VISIBLE);
                    io_detail_lyt.startAnimation(animShow);
                }
            }
        });
        fir_detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fir_detail_lyt.getVisibility() == View.VISIBLE) {
                    fir_detail_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    fir_detail_lyt.setVisibility(View.GONE);
                    fir_detail_lyt.startAnimation(animHide);
                } else {
                    fir_detail_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    fir_detail_lyt.setVisibility(View.VISIBLE);
                    fir_detail_lyt.startAnimation(animShow);
                }
            }
        });
        fir_cntntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fir_contnt.getVisibility() == View.VISIBLE) {
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    fir_contnt.setVisibility(View.GONE);
                    fir_contnt.startAnimation(animHide);
                } else {
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    fir_contnt.setVisibility(View.VISIBLE);
                    fir_contnt.startAnimation(animShow);
                }
            }
        });
        complainant_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (complainant_lyt_hide.getVisibility() == View.VISIBLE) {
                    complainant_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    complainant_lyt_hide.setVisibility(View.GONE);
                    complainant_lyt_hide.startAnimation(animHide);
                } else {
                    complainant_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    complainant_lyt_hide.setVisibility(View.VISIBLE);
                    complainant_lyt_hide.startAnimation(animShow);
                }
            }
        });
        witnesses_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (witnesses_lyt.getVisibility() == View.VISIBLE) {
                    witnesses_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    witnesses_lyt.setVisibility(View.GONE);
                    witnesses_lyt.startAnimation(animHide);
                } else {
                    witnesses_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    witnesses_lyt.setVisibility(View.VISIBLE);
                    witnesses_lyt.startAnimation(animShow);
                }
            }
        });
        victim_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (victim_lyt_hide.getVisibility() == View.VISIBLE) {
                    victim_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    victim_lyt_hide.setVisibility(View.GONE);
                    victim_lyt_hide.startAnimation(animHide);
                } else {
                    victim_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    victim_lyt_hide.setVisibility(View.VISIBLE);
                    victim_lyt_hide.startAnimation(animShow);
                }
            }
        });
        mjr_mnr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mjr_mnr_lyt.getVisibility() == View.VISIBLE) {
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    mjr_mnr_lyt.setVisibility(View.GONE);
                    mjr_mnr_lyt.startAnimation(animHide);
                } else {
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    mjr_mnr_lyt.setVisibility(View.VISIBLE);
                    mjr_mnr_lyt.startAnimation(animShow);
                }
            }
        });
        chrgeshted_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chrgeshted_lyt.getVisibility() == View.VISIBLE) {
                    chrgeshted_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    chrgeshted_lyt.setVisibility(View.GONE);
                    chrgeshted_lyt.startAnimation(animHide);
                } else {
                    chrgeshted_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    chrgeshted_lyt.setVisibility(View.VISIBLE);
                    chrgeshted_lyt.startAnimation(animShow);
                }
            }
        });
        prop_of_int_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prop_of_int__lyt.getVisibility() == View.VISIBLE) {
                    prop_of_int_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    prop_of_int__lyt.setVisibility(View.GONE);
                    prop_of_int__lyt.startAnimation(animHide);
                } else {
                    prop_of_int_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    prop_of_int__lyt.setVisibility(View.VISIBLE);
                    prop_of_int__lyt.startAnimation(animShow);
                }
            }
        });
        arrst_det_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrst_det_lyt.getVisibility() == View.VISIBLE) {
                    arrst_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    arrst_det_lyt.setVisibility(View.GONE);
                    arrst_det_lyt.startAnimation(animHide);
                } else {
                    arrst_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    arrst_det_lyt.setVisibility(View.VISIBLE);
                    arrst_det_lyt.startAnimation(animShow);
                }
            }
        });
        mthd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mthd_lyt.getVisibility() == View.VISIBLE) {
                    mthd_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    mthd_lyt.setVisibility(View.GONE);
                    mthd_lyt.startAnimation(animHide);
                } else {
                    mthd_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    mthd_lyt.setVisibility(View.VISIBLE);
                    mthd_lyt.startAnimation(animShow);
                }
            }
        });

        final TextView crme_motv = dialog.findViewById(ViewIds.crme_motv);
        final TextView motiv_cd = dialog.findViewById(ViewIds.motiv_cd);
        final TextView crme_mthd_srnum = dialog.findViewById(ViewIds.crime_mthd_srnum);
        final TextView crime_dtl_sr_num = dialog.findViewById(ViewIds.crime_dtl_sr_num);
        final TextView crme_mods_mthd = dialog.findViewById(ViewIds.crme_mods_mthd);
        final TextView crme_mthd_type = dialog.findViewById(ViewIds.crme_mthd_type);

        final TextView fir_num = dialog.findViewById(ViewIds.fir_num);
        final TextView place_f_occu = dialog.findViewById(ViewIds.place_f_occ);
        final TextView gen_gir_date = dialog.findViewById(ViewIds.gen_dir_dte);
        final TextView gen_dir_num = dialog.findViewById(ViewIds.gen_dir_num);
        final TextView fir_date = dialog.findViewById(ViewIds.fir_date);
        final TextView io_name = dialog.findViewById(ViewIds.io_name);
        final TextView assngd_io_code = dialog.findViewById(ViewIds.assngd_io_code);
        final TextView mjr_hd = dialog.findViewById(ViewIds.mjr_hd);
        final TextView mir_hd = dialog.findViewById(ViewIds.mir_hd);
        final TextView io_mob_num = dialog.findViewById(ViewIds.io_mob_num);
        final TextView prsn_cd = dialog.findViewById(ViewIds.prsn_cd);
        final TextView ps_stff_cd = dialog.findViewById(ViewIds.ps_stff_cd);

        final TableLayout act_sec_lyt_to_add = dialog.findViewById(ViewIds.act_sec_lyt_to_add);
        final TableLayout complainant_lyt = dialog.findViewById(ViewIds.complainant_lyt);
        final TableLayout arrest_detls_lyt = dialog.findViewById(ViewIds.arrest_detls_lyt);
        final TableLayout chragesheeted_lyt = dialog.findViewById(ViewIds.chragesheeted_lyt);
        final TableLayout prop_f_intr_lyt = dialog.findViewById(ViewIds.prop_f_intr_lyt);
        final TableLayout victim_lyt = dialog.findViewById(ViewIds.victim_lyt);
        // This resolves the same id as arrest_detls_lyt just above, so both names refer to one
        // view. The arrest rows are added through this one.
        final TableLayout arrest_detls_lyt_ = dialog.findViewById(ViewIds.arrest_detls_lyt);
        // This is the same view as the fir_contnt local declared at the top of this method. The
        // text is set through this name and visibility is toggled through the other.
        final TextView firContn = dialog.findViewById(ViewIds.fir_contnt);
        final TableLayout accused_lyt = dialog.findViewById(ViewIds.accused_lyt);
        final TableLayout witness_lyt = dialog.findViewById(ViewIds.witness_lyt);

        if (firResponseBody != null) {

            if (firResponseBody.getActSections() != null && firResponseBody.getActSections().size() > 0) {

                // One row per act section with a 1-based serial. Both the section column and the
                // section-code column receive getSectionCD().
                for (int i = 0; i < firResponseBody.getActSections().size(); i++) {
                    View v = View.inflate(getContext(), LayoutRes.act_sec_item_lyt, null);
                    TextView sr_num_act_sec = v.findViewById(ViewIds.sr_num_act_sec);
                    TextView act_code_act_sec = v.findViewById(ViewIds.act_code_act_sec);
                    TextView act_sec = v.findViewById(ViewIds.act_sec);
                    TextView sec_code = v.findViewById(ViewIds.sec_code);

                    act_sec.setText(firResponseBody.getActSections().get(i).getSectionCD());
                    act_code_act_sec.setText(firResponseBody.getActSections().get(i).getActCD());
                    sr_num_act_sec.setText(String.valueOf(i + 1));
                    sec_code.setText(firResponseBody.getActSections().get(i).getSectionCD());
                    act_sec_lyt_to_add.addView(v);
                }
            }
            if (firResponseBody.getComplainant() != null && firResponseBody.getComplainant().size() > 0) {

                // One row per complainant, added to complainant_lyt.
                for (int i = 0; i < firResponseBody.getComplainant().size(); i++) {
                    View v = View.inflate(getContext(), LayoutRes.complainant_list_lyt, null);
                    TextView complaint_addrss = v.findViewById(ViewIds.complaint_addrss);
                    TextView sr_num_complaint = v.findViewById(ViewIds.sr_num_complaint);
                    TextView complaint_gendr = v.findViewById(ViewIds.complaint_gendr);
                    TextView complaint_religion = v.findViewById(ViewIds.complaint_religion);
                    TextView complaint_rel_type = v.findViewById(ViewIds.complaint_rel_type);
                    TextView complaint_mob = v.findViewById(ViewIds.complaint_mob);
                    TextView complaint_age = v.findViewById(ViewIds.complaint_age);
                    TextView complaint_sr_num = v.findViewById(ViewIds.complaint_sr_num);
                    TextView complaint_name = v.findViewById(ViewIds.complaint_name);
                    TextView complaint_dob = v.findViewById(ViewIds.complaint_dob);

                    complaint_addrss.setText(firResponseBody.getComplainant().get(i).complAddress);
                    sr_num_complaint.setText(firResponseBody.getComplainant().get(i).getComplSrNo());
                    complaint_gendr.setText(firResponseBody.getComplainant().get(i).complGender);
                    complaint_religion.setText(firResponseBody.getComplainant().get(i).complReligion);
                    complaint_rel_type.setText(firResponseBody.getComplainant().get(i).complRelationType);
                    complaint_mob.setText(firResponseBody.getComplainant().get(i).complMobile);
                    complaint_age.setText(firResponseBody.getComplainant().get(i).complAge);
                    complaint_sr_num.setText(firResponseBody.getComplainant().get(i).complSrNo);
                    // This overwrites the getComplSrNo() text set on sr_num_complaint a few lines
                    // above, so the column shows the 1-based position.
                    sr_num_complaint.setText(String.valueOf(i + 1));
                    complaint_name.setText(firResponseBody.getComplainant().get(i).complName);
                    complaint_dob.setText(firResponseBody.getComplainant().get(i).complDob);

                    complainant_lyt.addView(v);
                }
            }
        }
        if (firResponseBody != null) {
            if (firResponseBody.getArrestDetail() != null && firResponseBody.getArrestDetail().size() > 0) {
                // One row per arrest, numbered from 1.
                for (int i = 0; i < firResponseBody.getArrestDetail().size(); i++) {
                    View v = View.inflate(getContext(), LayoutRes.arrest_details_list_lyt, null);
                    TextView sr_num = v.findViewById(ViewIds.sr_num);
                    TextView arrest_by_ps = v.findViewById(ViewIds.arrest_by_ps);
                    TextView arrest_surr_sr_num = v.findViewById(ViewIds.arrest_surr_sr_num);
                    TextView full_name = v.findViewById(ViewIds.full_name);
                    TextView rel_typ_code = v.findViewById(ViewIds.rel_typ_code);
                    TextView rel_typ = v.findViewById(ViewIds.rel_typ);
                    TextView rel_name = v.findViewById(ViewIds.rel_name);
                    TextView arrest_surr_date = v.findViewById(ViewIds.arrest_surr_date);
                    TextView arrest_yr = v.findViewById(ViewIds.arrest_yr);
                    TextView arrest_by_pis_code = v.findViewById(ViewIds.arrest_by_pis_code);
                    TextView arrest_sur_ps_code = v.findViewById(ViewIds.arrest_sur_ps_code);
                    TextView arrest_actn = v.findViewById(ViewIds.arrest_actn);
                    TextView arrest_actn_tkn_code = v.findViewById(ViewIds.arrest_actn_tkn_code);
                    TextView is_arrst_surrnd = v.findViewById(ViewIds.is_arrst_surrnd);
                    TextView injury_details = v.findViewById(ViewIds.injury_details);
                    TextView surrnd_magistrate = v.findViewById(ViewIds.surrnd_magistrate);
                    TextView surrnd_in_crt_code = v.findViewById(ViewIds.surrnd_in_crt_code);

                    arrest_by_ps.setText(firResponseBody.getArrestDetail().get(i).getArreSurrPs());
                    sr_num.setText(String.valueOf(i + 1));
                    arrest_surr_sr_num.setText(firResponseBody.getArrestDetail().get(i).getArrestSurrSrNo());
                    full_name.setText(firResponseBody.getArrestDetail().get(i).getFullName());
                    rel_typ_code.setText(firResponseBody.getArrestDetail().get(i).getRelativeTypeCd());
                    rel_typ.setText(firResponseBody.getArrestDetail().get(i).getRelativeType());
                    rel_name.setText(firResponseBody.getArrestDetail().get(i).getRelativeName());
                    arrest_surr_date.setText(firResponseBody.getArrestDetail().get(i).getArrestSurrenderDate());
                    arrest_yr.setText(firResponseBody.getArrestDetail().get(i).getArrestYear());
                    arrest_by_pis_code.setText(firResponseBody.getArrestDetail().get(i).getArrestByPisCd());
                    arrest_sur_ps_code.setText(firResponseBody.getArrestDetail().get(i).getArrSurrPsCd());
                    arrest_actn.setText(firResponseBody.getArrestDetail().get(i).getArrestAction());
                    arrest_actn_tkn_code.setText(firResponseBody.getArrestDetail().get(i).getArrestActionTakenCd());
                    is_arrst_surrnd.setText(firResponseBody.getArrestDetail().get(i).getIsarrestSurrender());
                    surrnd_in_crt_code.setText(firResponseBody.getArrestDetail().get(i).getSurrendInCourtCd());
                    injury_details.setText(firResponseBody.getArrestDetail().get(i).getInjuryDetails());
                    surrnd_magistrate.setText(firResponseBody.getArrestDetail().get(i).getSurrendMagistrate());

                    arrest_detls_lyt_.addView(v);
                }
            }
            if (firResponseBody != null && firResponseBody.getChargeSheeted() != null && firResponseBody.getChargeSheeted().size() > 0) {

                // One row per charge sheet, numbered from 1; the charge sheet number is tappable.
                for (int i = 0; i < firResponseBody.getChargeSheeted().size(); i++) {
                    View v = View.inflate(getContext(), LayoutRes.chrgesheeted_list_lyt, null);
                    TextView sr_num_chshted = v.findViewById(ViewIds.sr_num_chshted);
                    TextView chshted_case_brf_facts = v.findViewById(ViewIds.chshted_case_brf_facts);
                    TextView chshted_accssd_status = v.findViewById(ViewIds.chshted_accssd_status);

                    final TextView chshted_accsd_status_code = v.findViewById(ViewIds.chshted_accsd_status_code);
                    TextView chshted_date = v.findViewById(ViewIds.chshted_date);
                    TextView chshted_number = v.findViewById(ViewIds.chshted_number);

                    final TextView chshted_sr_num = v.findViewById(ViewIds.chshted_sr_num);
                    TextView chshted_is_cgshted = v.findViewById(ViewIds.chshted_is_cgshted);
                    TextView chshted_finl_rep_sr_num = v.findViewById(ViewIds.chshted_finl_rep_sr_num);

                    sr_num_chshted.setText(String.valueOf(i + 1));
                    chshted_case_brf_facts.setText(firResponseBody.getChargeSheeted().get(i).caseBriefFacts);
                    chshted_accssd_status.setText(firResponseBody.getChargeSheeted().get(i).accusedStatus);
                    chshted_accsd_status_code.setText(firResponseBody.getChargeSheeted().get(i).getAccusedStatusCd());
                    chshted_date.setText(firResponseBody.getChargeSheeted().get(i).getChargeSheetDate());
                    chshted_number.setText(firResponseBody.getChargeSheeted().get(i).getChargeSheetNum());
                    chshted_is_cgshted.setText(firResponseBody.getChargeSheeted().get(i).getIsChargeSheeted());
                    chshted_finl_rep_sr_num.setText(firResponseBody.getChargeSheeted().get(i).getFinalRepSrNo());
                    chshted_sr_num.setText(firResponseBody.getChargeSheeted().get(i).chargeSheetSrNo);

                    final int finalI = i;
                    // Tapping the charge sheet number downloads its copy, asking for storage access first if needed
                    chshted_sr_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With storage read access granted, the charge sheet serial is
                            // encrypted with getEkAPI and downloaded through downloadAttachment;
                            // an encryption failure is rethrown as a RuntimeException from the
                            // click.
                            if (getContext().checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    downloadAttachment(getContext(), ApiEndpoints.GET_Chargesheet_Copy, CryptoUtil.encrypt(firResponseBody.getChargeSheeted().get(finalI).chargeSheetSrNo, AController.getInstance().getEkAPI()));
                                } catch (Exception exception) {
                                    throw new RuntimeException(exception);
                                }
                            } else {
                                try {
                                    // Without access it just asks for permission; the user taps
                                    // again after granting.
                                    requestStoragePermission();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });

                    chragesheeted_lyt.addView(v);
                }
            }
            if (firResponseBody != null && firResponseBody.getPropertiesOfInterest() != null && firResponseBody.getPropertiesOfInterest().size() > 0) {

                // One row per property of interest, numbered from 1.
                for (int i = 0; i < firResponseBody.getPropertiesOfInterest().size(); i++) {
                    View v = View.inflate(getContext(), LayoutRes.prop_of_intrst_lyt, null);
                    TextView sr_num = v.findViewById(ViewIds.sr_num);
                    TextView seizure_prop_details = v.findViewById(ViewIds.seizure_prop_details);
                    TextView seizure_num = v.findViewById(ViewIds.seizure_num);
                    TextView seizure_date = v.findViewById(ViewIds.seizure_date);
                    TextView seizure_state_cde = v.findViewById(ViewIds.seizure_state_cde);
                    TextView seizure_dist_cde = v.findViewById(ViewIds.seizure_dist_cde);
                    TextView seizure_ps_cde = v.findViewById(ViewIds.seizure_ps_cde);
                    TextView seizure_city = v.findViewById(ViewIds.seizure_city);
                    TextView seizure_place = v.findViewById(ViewIds.seizure_place);
                    TextView vlue = v.findViewById(ViewIds.vlue);
                    TextView seizure_prop_sr_num = v.findViewById(ViewIds.seizure_prop_sr_num);
                    TextView seizure_is_from_home = v.findViewById(ViewIds.seizure_is_from_home);
                    TextView seizure_person_sr_num = v.findViewById(ViewIds.seizure_person_sr_num);
                    TextView name = v.findViewById(ViewIds.name);
                    TextView seizure_nature_cde = v.findViewById(ViewIds.seizure_nature_cde);
                    TextView seizure_prop_reg_num = v.findViewById(ViewIds.seizure_prop_reg_num);
                    TextView seizure_type_code = v.findViewById(ViewIds.seizure_type_code);
                    TextView seizure_prop_desc = v.findViewById(ViewIds.seizure_prop_desc);
                    TextView prop_sub_typ_cd = v.findViewById(ViewIds.prop_sub_typ_cd);
                    TextView seizure_property = v.findViewById(ViewIds.seizure_property);
                    TextView prop_nature = v.findViewById(ViewIds.prop_nature);
                    TextView belong_to = v.findViewById(ViewIds.belong_to);
                    TextView prop_belng_to_code = v.findViewById(ViewIds.prop_belng_to_code);

                    sr_num.setText(String.valueOf(i + 1));
                    seizure_prop_details.setText(firResponseBody.getPropertiesOfInterest().get(i).propSeizedDetail);
                    seizure_num.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureNum);
                    seizure_date.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureDate);
                    seizure_state_cde.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureStateCd);
                    seizure_dist_cde.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureDistrictCd);
                    seizure_ps_cde.setText(firResponseBody.getPropertiesOfInterest().get(i).seizurePsCd);
                    seizure_city.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureCity);
                    seizure_place.setText(firResponseBody.getPropertiesOfInterest().get(i).seizurePlace);
                    vlue.setText(firResponseBody.getPropertiesOfInterest().get(i).value);
                    seizure_prop_sr_num.setText(firResponseBody.getPropertiesOfInterest().get(i).seizedPropSrNo);
                    seizure_is_from_home.setText(firResponseBody.getPropertiesOfInterest().get(i).isSeizedFromHome);
                    seizure_person_sr_num.setText(firResponseBody.getPropertiesOfInterest().get(i).seizedPersonSrNo);
                    name.setText(firResponseBody.getPropertiesOfInterest().get(i).name);
                    seizure_nature_cde.setText(firResponseBody.getPropertiesOfInterest().get(i).propertyNatureCd);
                    seizure_prop_reg_num.setText(firResponseBody.getPropertiesOfInterest().get(i).propRegNum);
                    prop_belng_to_code.setText(firResponseBody.getPropertiesOfInterest().get(i).propBelongToCd);
                    belong_to.setText(firResponseBody.getPropertiesOfInterest().get(i).belongTo);
                    prop_nature.setText(firResponseBody.getPropertiesOfInterest().get(i).propertyNature);
                    seizure_property.setText(firResponseBody.getPropertiesOfInterest().get(i).property);
                    prop_sub_typ_cd.setText(firResponseBody.getPropertiesOfInterest().get(i).propSubTypeCd);
                    seizure_prop_desc.setText(firResponseBody.getPropertiesOfInterest().get(i).propertyDesc);
                    seizure_type_code.setText(firResponseBody.getPropertiesOfInterest().get(i).propertyTypeCd);

                    prop_f_intr_lyt.addView(v);
                }
            }

            if (firResponseBody != null && firResponseBody.getVictim() != null && firResponseBody.getVictim().size() > 0) {
                // One row per victim, numbered from 1.
                for (int i = 0; i < firResponseBody.getVictim().size(); i++) {
                    View v = View.inflate(getContext(), LayoutRes.victim_list_lyt, null);
                    TextView victm_address = v.findViewById(ViewIds.victm_address);
                    TextView victm_sr_num = v.findViewById(ViewIds.victm_sr_num);
                    TextView sr_num_victm = v.findViewById(ViewIds.sr_num_victm);
                    TextView victm_name = v.findViewById(ViewIds.victm_name);
                    TextView victm_dob = v.findViewById(ViewIds.victm_dob);
                    TextView victm_age = v.findViewById(ViewIds.victm_age);
                    TextView victm_mob = v.findViewById(ViewIds.victm_mob);
                    TextView victm_gendr = v.findViewById(ViewIds.victm_gendr);
                    TextView victm_reltype = v.findViewById(ViewIds.victm_reltype);
                    TextView victm_relname = v.findViewById(ViewIds.victm_relname);
                    TextView victm_religion = v.findViewById(ViewIds.victm_religion);
                    TextView victm_is_complainent = v.findViewById(ViewIds.victm_is_complainent);
                    TextView victm_type_code = v.findViewById(ViewIds.victm_type_code);
                    TextView victm_injurycode = v.findViewById(ViewIds.victm_injurycode);
                    TextView victm_inj_desc = v.findViewById(ViewIds.victm_inj_desc);
                    TextView victm_is_juv = v.findViewById(ViewIds.victm_is_juv);
                    TextView victm_fir_statemnt = v.findViewById(ViewIds.victm_fir_statemnt);

                    sr_num_victm.setText(String.valueOf(i + 1));
                    victm_sr_num.setText(firResponseBody.getVictim().get(i).getVictimSrNo());
                    victm_address.setText(firResponseBody.getVictim().get(i).getVictimAddress());
                    victm_religion.setText(firResponseBody.getVictim().get(i).getVictimReligion());
                    victm_relname.setText(firResponseBody.getVictim().get(i).getVictimRelativeName());
                    victm_reltype.setText(firResponseBody.getVictim().get(i).getVictimRelativeType());
                    victm_gendr.setText(firResponseBody.getVictim().get(i).getVictimGender());
                    victm_mob.setText(firResponseBody.getVictim().get(i).getVictimMobile());
                    victm_age.setText(firResponseBody.getVictim().get(i).getVictimAge());
                    victm_dob.setText(firResponseBody.getVictim().get(i).getVictimDob());
                    victm_name.setText(firResponseBody.getVictim().get(i).getVictimName());
                    victm_is_complainent.setText(firResponseBody.getVictim().get(i).getIsvictimComplainent());
                    victm_type_code.setText(firResponseBody.getVictim().get(i).getVictimTypeCd());
                    victm_injurycode.setText(firResponseBody.getVictim().get(i).getVictimInjuryTypeCd());
                    victm_inj_desc.setText(firResponseBody.getVictim().get(i).getVictimInjuryDesc());
                    victm_is_juv.setText(firResponseBody.getVictim().get(i).getIsVictimJuvenile());
                    victm_fir_statemnt.setText(firResponseBody.getVictim().get(i).getVictimFirStatm());

                    victim_lyt.addView(v);
                }
            }
            if (firResponseBody != null && firResponseBody.getAccusedList() != null && firResponseBody.getAccusedList().size() > 0) {

                // One row per accused, numbered from 1.
                for (int i = 0; i < firResponseBody.getAccusedList().size(); i++) {
                    View v = View.inflate(getContext(), LayoutRes.accused_list_item_lyt, null);
                    TextView sr_num_accsed = v.findViewById(ViewIds.sr_num_accsed);
                    TextView accsd_file_namee = v.findViewById(ViewIds.accsd_file_namee);
                    TextView accsd_image = v.findViewById(ViewIds.accsd_image);
                    TextView accsd_desc = v.findViewById(ViewIds.accsd_desc);
                    TextView accsd_addrs = v.findViewById(ViewIds.accsd_addrs);
                    TextView accsd_rel_name = v.findViewById(ViewIds.accsd_rel_name);
                    TextView accsd_age = v.findViewById(ViewIds.accsd_age);
                    TextView accsd_gendr = v.findViewById(ViewIds.accsd_gendr);
                    TextView accsd_dob = v.findViewById(ViewIds.accsd_dob);
                    TextView accsd_sr_num = v.findViewById(ViewIds.accsd_sr_num);
                    TextView accsd_name = v.findViewById(ViewIds.accsd_name);
                    TextView accsd_mobile = v.findViewById(ViewIds.accsd_mobile);

                    sr_num_accsed.setText(String.valueOf(i + 1));
                    accsd_sr_num.setText(firResponseBody.getAccusedList().get(i).getAccusedSrNumber());
                    accsd_file_namee.setText(firResponseBody.getAccusedList().get(i).getFileName());
                    accsd_mobile.setText(firResponseBody.getAccusedList().get(i).getAccusedMobile());
                    accsd_image.setText(firResponseBody.getAccusedList().get(i).getAccusedImage());
                    accsd_name.setText(firResponseBody.getAccusedList().get(i).getAccusedName());
                    accsd_dob.setText(firResponseBody.getAccusedList().get(i).getAccusedDOB());
                    accsd_gendr.setText(firResponseBody.getAccusedList().get(i).getAccusedGender());
                    accsd_age.setText(firResponseBody.getAccusedList().get(i).getAccusedAge());
                    accsd_rel_name.setText(firResponseBody.getAccusedList().get(i).getAccusedRelativeName());
                    accsd_addrs.setText(firResponseBody.getAccusedList().get(i).getAccusedAddress());
                    accsd_desc.setText(firResponseBody.getAccusedList().get(i).getFileDesc());

                    accused_lyt.addView(v);
                }
            }
            if (firResponseBody != null && firResponseBody.getWitnesses() != null && firResponseBody.getWitnesses().size() > 0) {
                // One row per witness, numbered from 1.
                for (int i = 0; i < firResponseBody.getWitnesses().size(); i++) {
                    View v = View.inflate(getContext(), LayoutRes.witness_list_lyt, null);
                    TextView sr_num_wit = v.findViewById(ViewIds.sr_num_wit);
                    TextView witnss_sr_num = v.findViewById(ViewIds.witnss_sr_num);
                    TextView witnss_caseNum = v.findViewById(ViewIds.witnss_caseNum);
                    TextView witnss_dob = v.findViewById(ViewIds.witnss_dob);
                    TextView witnss_Hea_srNum = v.findViewById(ViewIds.witnss_Hea_srNum);
                    TextView witnss_exmine_remark = v.findViewById(ViewIds.witnss_exmine_remark);
                    TextView witnss_case_hr_detl = v.findViewById(ViewIds.witnss_case_hr_detl);
                    TextView witnss_exmine_sts = v.findViewById(ViewIds.witnss_exmine_sts);
                    TextView witnss_statement = v.findViewById(ViewIds.witnss_statement);
                    TextView witnss_gendr = v.findViewById(ViewIds.witnss_gendr);
                    TextView witnss_name = v.findViewById(ViewIds.witnss_name);
                    TextView witnss_age = v.findViewById(ViewIds.witnss_age);
                    TextView witnss_mob_num = v.findViewById(ViewIds.witnss_mob_num);
                    TextView witnss_relative = v.findViewById(ViewIds.witnss_relative);
                    TextView witnss_addrss = v.findViewById(ViewIds.witnss_addrss);
                    TextView witnss_religion = v.findViewById(ViewIds.witnss_religion);
                    TextView witnss_relation_name = v.findViewById(ViewIds.witnss_relation_name);

                    sr_num_wit.setText(String.valueOf(i + 1));
                    witnss_sr_num.setText(firResponseBody.getWitnesses().get(i).witnessSrNo);
                    witnss_age.setText(firResponseBody.getWitnesses().get(i).witnessAge);
                    witnss_name.setText(firResponseBody.getWitnesses().get(i).witnessName);
                    witnss_caseNum.setText(firResponseBody.getWitnesses().get(i).courtCaseNum);
                    witnss_dob.setText(firResponseBody.getWitnesses().get(i).witnessDob);
                    witnss_Hea_srNum.setText(firResponseBody.getWitnesses().get(i).hearingSrno);
                    witnss_exmine_remark.setText(firResponseBody.getWitnesses().get(i).witnExaminRemk);
                    witnss_case_hr_detl.setText(firResponseBody.getWitnesses().get(i).caseHearDt);
                    witnss_exmine_sts.setText(firResponseBody.getWitnesses().get(i).witnessExaminStatus);
                    witnss_gendr.setText(firResponseBody.getWitnesses().get(i).witnessGender);
                    witnss_religion.setText(firResponseBody.getWitnesses().get(i).witnessReligion);
                    witnss_relation_name.setText(firResponseBody.getWitnesses().get(i).getWitnessRelName());
                    witnss_statement.setText(firResponseBody.getWitnesses().get(i).witnessStatment);
                    witnss_addrss.setText(firResponseBody.getWitnesses().get(i).witnessAddress);
                    witnss_relative.setText(firResponseBody.getWitnesses().get(i).witnessRelative);
                    witnss_mob_num.setText(firResponseBody.getWitnesses().get(i).witnessMobileNum);
                    witness_lyt.addView(v);
                }
            }


            if (firResponseBody != null) {

                // Single-valued FIR fields.
                fir_num.setText(firResponseBody.getFirRegNum());
                place_f_occu.setText(firResponseBody.getPlaceOfOccurence());
                gen_gir_date.setText(firResponseBody.getGeneralDairyEntryDate());
                gen_dir_num.setText(firResponseBody.getGeneralDiaryNumber());
                fir_date.setText(firResponseBody.getFirDate());
                mjr_hd.setText(firResponseBody.getMajorHead());
                mir_hd.setText(firResponseBody.getMinorHead());

                firContn.setText(firResponseBody.getFirContent());

                // A missing officer, method or motive block leaves those fields at their layout
                // text.
                if (firResponseBody.getIoDetails() != null) {
                    io_name.setText(firResponseBody.getIoDetails().getIoName());
                    assngd_io_code.setText(firResponseBody.getIoDetails().getAssignedIoCd());
                    io_mob_num.setText(firResponseBody.getIoDetails().getIoMobileNumber());
                    ps_stff_cd.setText(firResponseBody.getIoDetails().getPoliceStationStaffCd());
                    prsn_cd.setText(firResponseBody.getIoDetails().getPersonCode());

                }

                if (firResponseBody.getMethod() != null) {
                    crme_mthd_type.setText(firResponseBody.getMethod().getCrimeMethodType());
                    crme_mods_mthd.setText(firResponseBody.getMethod().getCrimeModusMethod());
                    crime_dtl_sr_num.setText(firResponseBody.getMethod().getCrimeDetailSrNo());
                    crme_mthd_srnum.setText(firResponseBody.getMethod().getCrimeMethodSrNo());
                }

                if (firResponseBody.getMotive() != null) {
                    motiv_cd.setText(firResponseBody.getMotive().getCrimeMotiveCd());
                    crme_motv.setText(firResponseBody.getMotive().getCrimeMotive());
                }
            }
        }


        final ImageView close = (ImageView) dialog.findViewById(ViewIds.close);
        final TextView close_bottom = (TextView) dialog.findViewById(ViewIds.close_bottom);

        TextView back_btn = (TextView) dialog.findViewById(ViewIds.back_btn);

        // The three controls dismiss the dialog.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        close_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Attributes applied again after show.
        window.setAttributes(lp);

    }


    @Override
    public void onAnimationStart(Animation f) {

    }

    @Override
    public void onAnimationEnd(Animation f) {
        // Resets the FIR field backgrounds and the station text color when an animation this
        // fragment listens to ends.
        fir_yr.setBackground(getResources().getDrawable(DrawableResIds.rectngle_white));
        fir_num.setBackground(getResources().getDrawable(DrawableResIds.rectngle_white));
        court_ps_api.setTextColor(getResources().getColor(ColorResIds.black));
    }

    @Override
    public void onAnimationRepeat(Animation f) {

    }


    @Override
    public void onAttach(Activity c) {
        // Captures the host as MainActivity for both the fragment switch callback and mActivity.
        // If the host is another activity the cast fails, the error is logged and both fields stay
        // null.
        super.onAttach(c);

        try {
            addFragmentDynamicallyInterface = (MainActivity) c;
            mActivity = (MainActivity) c;

        } catch (ClassCastException e) {
            Log.e("exce", e.toString());
        }
    }

}
