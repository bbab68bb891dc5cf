/*
 * Fragment that finds court cases in four ways, by CNR, by case number and type, by FIR number and
 * police station, or by a registration date range, and registers a case found by CNR. onCreateView
 * wires the views, court lists load through fetchMyCourtsAndPoliceStations, and picking a court
 * stores courtCode and courtName and then loads that court's case types and police stations. Each
 * search checks its inputs, posts a Volley request whose body comes from CryptoUtil.encrypt, and
 * decrypts the reply. List results open FIRAndCaseNumberActivity, while a CNR result opens the
 * dialog built by showCnrDialog, whose register button calls registerCase.
 */
package com.velvoro.fragment.registrationmodule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.AnimationResIds;
import com.velvoro.StyleRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.AllRegisteredCasesActivity;
import com.velvoro.activity.CaseDetailsActivity;
import com.velvoro.activity.FIRAndCaseNumberActivity;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.RegisteredCaseAdapter;
import com.velvoro.model.Act;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import com.velvoro.model.CaseType;
import com.velvoro.model.Court;
import com.velvoro.model.CourtCases;
import com.velvoro.model.PoliceStation;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.model.SearchDetails;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.velvoro.remote.AController;
import crypto.CryptoUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class RegisterCaseFragment extends androidx.fragment.app.Fragment implements RegisteredCaseAdapter.OnCnrWindowRequestListener {
    /**
     * Passed from the CNR dialog's register button into registerCase as the clientIp body field;
     * it starts as an empty string.
     */
    private String clientIp = "";
    /**
     * Set to true by setUserVisibleHint after it has asked for the court list.
     */
    private boolean isLoaded = false;
    /**
     * Last value handed to setUserVisibleHint, kept alongside the framework's own copy.
     */
    private boolean isVisibleToUser;

    /**
     * The CNR details dialog built most recently by showCnrDialog. registerCase's Okay buttons and
     * searchCnr's error path dismiss it through this field, so each new dialog replaces the
     * reference to the previous one.
     */
    private Dialog cnrDialog;
    private SharedPreferences sharedPreferences;
    private Spinner your_court_spinner;
    /**
     * Backing list for your_court_spinner, rebuilt by each court reply. Spinner positions index
     * into it: position 0 is the Select Court placeholder with srno -1 and, in CNR mode only,
     * position 1 is the Direct CNR entry with srno 0.
     */
    private List<Court> courtList;
    private Spinner police_stat_spinner;
    private TextView cnr__num_verify;
    /**
     * CNR of the case found last, written by searchCnr and by fetchCnrDetails. The register button
     * and the verify row read it later, so a newer search changes which case they act on.
     */
    private String cnr_caseNo;
    /**
     * Registration year paired with cnr_caseNo; the register button sends it as regYear.
     */
    private String cnr_reg_year;
    /**
     * Copied from the last CNR result by searchCnr.
     */
    private String desgname;

    private String judge_name;
    /**
     * Text of the selected police station spinner entry. It is null before any selection, and
     * search_via_fir_num refuses both null and the Select PS placeholder.
     */
    private String psName;
    private RadioButton rd_fr_n, rd_cnr_n, rd_other_n, rd_case_n;
    private LinearLayout cnr_lyt, case_type_lyt, fir_num_lyt, date_range_lyt, fir_info_lyt,histry_tble_lnr_lyt,reg_case_list_lyt;
    private LinearLayout form_to_add, verify_cnr_lyt;
    private RadioGroup rd_group_fir;
    private TextView add_cases_show_form, fir_info_tv, date_range_tv_check, no_rec_fnd,case_history_tv;
    private RadioButton pending_rd, dispose_rd;
    private Button search_crn_btn, search_by_date_range_btn, search_by_case_no, search_by_fir_num;
    private TextInputLayout cnr;
    private EditText from_date_case_reg, to_date_case_reg, ed_fir_year_in_fir_lyt, case_yr, case_reg_no, fir_yr_below_ed, fir_num_search;
    private Animation animShow, animHide;
    private RecyclerView case_history_list;
    /**
     * List handed to AllRegisteredCasesActivity by the more-cases link under the key
     * list_registered_cases; the cast there needs it to be an ArrayList of Parcelable items.
     */
    private List<RegisteredCaseListModel> registeredCaseListModels;
    private List<RegisteredCaseListModel> caseHistories;
    private RegisteredCaseAdapter mAdapter;
    private TextView more_reg_cases;
    /**
     * Closed by onResume when it is showing.
     */
    private Dialog dialog;

    /**
     * Returns today shifted by days (negative goes back) in the given pattern. onCreateView passes -30 for
     * the default from-date.
     */
    public static String formatDateFromToday(String format, int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Calendar.add carries across month and year ends, so moving day 10 of a month back by 30
        // days lands about 20 days into the previous month, depending on that month's length.
        cal.add(Calendar.DAY_OF_YEAR, days);
        return sdf.format(new Date(cal.getTimeInMillis()));

    }

    private SearchView search_bar;
    /**
     * Results of the latest case-number, FIR or date-range search. Each reply replaces it with a
     * fresh list before filling it, so results of two searches never mix.
     */
    private List<CourtCases> commonCourtCasesListOfFircaseTypeToSend;

    private Spinner spinner_casetype_court_info;
    /**
     * Text of the selected case type spinner entry; its placeholder Select Case Type blocks a
     * case-number search.
     */
    private String caseType;
    /**
     * Case types of the selected court, with the Select Case Type placeholder at index 0 and id 0.
     */
    private List<CaseType> courtCaseTypeList;

    /**
     * srno of the selected court. It is 0 before any selection, -1 for the Select Court
     * placeholder and 0 for Direct CNR. Case, FIR and date searches need it above 0, while the CNR
     * search accepts 0.
     */
    private int courtCode;
    /**
     * Police stations parsed from the court reply, headed by a Select PS placeholder.
     */
    private List<PoliceStation> psList;

    /**
     * Display text of the selected court, forwarded as judge_name to FIRAndCaseNumberActivity and
     * to registerCase.
     */
    private String courtName;
    /**
     * Tapping the verify row fetches full details for cnr_caseNo with isVerifyWithinRegisterCase
     * false, which opens CaseDetailsActivity on success instead of filling the verify row again.
     */
    private View.OnClickListener verifyCrnthengotonextView = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // new Handler() binds to the main looper of the click's thread; post only delays the
            // call until this click handler returns, and the network work itself goes through
            // Volley. The other listeners post their requests the same way.
            Handler h = new Handler();
            h.post(new Runnable() {
                public void run() {
                    fetchCnrDetails(cnr_caseNo, false);
                }
            });
        }
    };
    /**
     * Expands or collapses the add-case form. The registered-case list and its more-cases link are
     * collapsed first, so after a click here the two panels are not open together, and the arrow
     * icon flips between down and up to match.
     */
    private View.OnClickListener add_cases_show_form_listner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(reg_case_list_lyt.getVisibility()==View.VISIBLE){
                reg_case_list_lyt.setVisibility(View.GONE);
                more_reg_cases.setVisibility(View.GONE);
                case_history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
            }
            if (form_to_add.getVisibility() == View.VISIBLE) {
                add_cases_show_form.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                form_to_add.setVisibility(View.GONE);
                form_to_add.startAnimation(animHide);
            } else {
                add_cases_show_form.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                form_to_add.setVisibility(View.VISIBLE);
                form_to_add.startAnimation(animShow);

            }
        }
    };
    /**
     * Checks inputs in the order court, case type, registration number, year. The first failure
     * sets an error and stops, and only a complete set posts searchByCaseNumber, with courtCode
     * sent as decimal text.
     */
    private View.OnClickListener search_via_case_num = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rejects both placeholders: Select Court has srno -1 and Direct CNR has srno 0.
            if (courtCode > 0) {
                // caseType is null until the case type spinner reports a selection, so that state
                // fails here as well.
                if (caseType != null && !caseType.equalsIgnoreCase("Select Case Type")) {
                    if (case_reg_no != null && !case_reg_no.getText().toString().isEmpty()) {

                        if (case_yr != null && !case_yr.getText().toString().isEmpty()) {
                            Handler h = new Handler();
                            h.post(new Runnable() {
                                public void run() {
                                    searchByCaseNumber(case_reg_no.getText().toString(), case_yr.getText().toString(), caseType, String.valueOf(courtCode));
                                }
                            });


                        } else {
                            if (case_yr != null) {
                                case_yr.setError("Input Case Year");
                                // setFocusable(true) only lets the field take focus; it does not
                                // move focus to it.
                                case_yr.setFocusable(true);
                            }


                        }
                    } else {
                        if (case_reg_no != null) {
                            case_reg_no.setError("Input Case Reg Num");
                            case_reg_no.setFocusable(true);

                        }

                    }
                } else {
                    // Child 0 of a Spinner is the view showing its selected entry. The error icon
                    // is set on that view, which works because the adapter's item layout is cast
                    // to a TextView.
                    TextView errorText = (TextView) spinner_casetype_court_info.getChildAt(0);
                    errorText.setError("Please Select Case Type ");
                }

            } else {
                TextView errorText = (TextView) your_court_spinner.getChildAt(0);
                errorText.setError("Please Select Court ");
            }


        }
    };
    /**
     * FIR search. The status radio buttons choose the case type text sent: Disposed when
     * dispose_rd is checked, otherwise Pending, including when neither button is checked.
     */
    private View.OnClickListener search_via_fir_num = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This local caseType shadows the field of the same name, which holds the case type
            // spinner text and plays no part in the FIR search.
            String caseType = "Pending";
            if (pending_rd.isChecked()) {

            } else if (dispose_rd.isChecked()) {
                caseType = "Disposed";
            } else if (pending_rd.isChecked()) {

            }

            if (courtCode > 0) {
                if (psName != null && !psName.equalsIgnoreCase("Select PS")) {
                    if (!fir_num_search.getText().toString().isEmpty()) {
                        if (!ed_fir_year_in_fir_lyt.getText().toString().isEmpty()) {
                            // Copied into a final local because the Runnable can only capture
                            // effectively final variables, and caseType may have been reassigned
                            // above.
                            String finalCaseType1 = caseType;
                            Handler h = new Handler();
                            h.post(new Runnable() {
                                public void run() {
                                    // The field values are read when the Runnable runs, not at the
                                    // click; both happen on the main thread, one right after the
                                    // other.
                                    searchByFirNumber(fir_num_search.getText().toString(), psName, ed_fir_year_in_fir_lyt.getText().toString(), finalCaseType1, String.valueOf(courtCode));
                                }
                            });

                        } else {
                            ed_fir_year_in_fir_lyt.setError("Input Fir Year");
                            ed_fir_year_in_fir_lyt.setFocusable(true);

                        }

                    } else {
                        fir_num_search.setError("Input Fir No");
                        fir_num_search.setFocusable(true);

                    }

                } else {
                    TextView errorText = (TextView) police_stat_spinner.getChildAt(0);
                    errorText.setError("Select Police Station ");
                }


            } else {
                TextView errorText = (TextView) your_court_spinner.getChildAt(0);
                errorText.setError("Please Select Court ");
            }


        }
    };
    /**
     * Opens a date picker for the from-date. It starts at the date already in the field when that
     * text parses as dd-MM-yyyy and at today otherwise, and no date after now can be picked.
     */
    private View.OnClickListener datePicker_from_date = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            final Calendar mCalendar = Calendar.getInstance();
            final int mYear = mCalendar.get(Calendar.YEAR); // current year
            final int mMonth = mCalendar.get(Calendar.MONTH); // current month
            final int mDay = mCalendar.get(Calendar.DAY_OF_MONTH); // current day
            // date picker dialog
            final DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // DatePicker months are zero-based, hence the +1. Day and month are
                            // padded to two digits, so day 5 of month index 2 becomes 05-03-
                            // followed by the year, the same pattern the other date code parses.
                            monthOfYear = monthOfYear + 1;
                            String day = "";
                            if (dayOfMonth <= 9) {
                                day = "0" + String.valueOf(dayOfMonth);
                            } else {
                                day = String.valueOf(dayOfMonth);
                            }
                            String month = "";
                            if (monthOfYear < 10) {
                                month = "0" + monthOfYear;
                            } else {
                                month = String.valueOf(monthOfYear);
                            }
                            String date = day + "-" + month + "-" + String.valueOf(year);
                            from_date_case_reg.setText(date);
                            try {
                                // Keeps the range within 30 days. If the new from-date is 30 or
                                // fewer days before today the to-date becomes today; otherwise it
                                // becomes exactly from plus 30 days, so a from-date 45 days ago
                                // gives a to-date 15 days ago, a span the search accepts.
                                int days = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date_case_reg.getText().toString(), todayDate());
                                if (days <= 30) {
                                    to_date_case_reg.setText(todayDate());
                                } else {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    Date convertedDate = simpleDateFormat.parse(from_date_case_reg.getText().toString());
                                    String thirtyDaysAfter = getDatePlusThirtyDays(convertedDate);
                                    to_date_case_reg.setText(thirtyDaysAfter);
                                }


                            } catch (ParseException e) {
                            }

                        }
                    }, mYear, mMonth, mDay);
            //Restricting users from selecting a future date
            mDatePicker.getDatePicker().setMaxDate(new Date().getTime());
            //Initializing the DatePicker with the date already entered
            String loadDateFrom = from_date_case_reg.getText().toString();
            // Parsing the current text lets the picker reopen on the date chosen before; text that
            // does not parse leaves it on today, as set by the constructor.
            Date date_from = null;
            try {
                date_from = new SimpleDateFormat("dd-MM-yyyy").parse(loadDateFrom);
                final Calendar mCalendar_from = Calendar.getInstance();
                mCalendar_from.setTimeInMillis(date_from.getTime());
                final int mYear_from = mCalendar_from.get(Calendar.YEAR);
                final int mMonth_from = mCalendar_from.get(Calendar.MONTH);
                final int mDay_from = mCalendar_from.get(Calendar.DAY_OF_MONTH);
                mDatePicker.getDatePicker().init(mYear_from, mMonth_from, mDay_from, null);
            } catch (ParseException e) {


            }

            mDatePicker.show();
        }
    };
    /**
     * Same picker for the to-date, but a chosen to-date is written as it is; the 30-day limit and
     * the from-before-to order are only checked when searching.
     */
    private View.OnClickListener datePicker_to_date = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            final Calendar mCalendar = Calendar.getInstance();
            final int mYear1 = mCalendar.get(Calendar.YEAR); // current year
            final int mMonth = mCalendar.get(Calendar.MONTH); // current month
            final int mDay = mCalendar.get(Calendar.DAY_OF_MONTH); // current day
            // date picker dialog
            final DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), StyleRes.datepicker, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // Same zero-based month correction and two-digit padding as the
                            // from-date picker.
                            monthOfYear = monthOfYear + 1;
                            String day = "";
                            if (dayOfMonth <= 9) {
                                day = "0" + String.valueOf(dayOfMonth);
                            } else {
                                day = String.valueOf(dayOfMonth);
                            }
                            String month = "";
                            if (monthOfYear < 10) {
                                month = "0" + monthOfYear;
                            } else {
                                month = String.valueOf(monthOfYear);
                            }
                            String date = day + "-" + month + "-" + String.valueOf(year);
                            to_date_case_reg.setText(date);

                        }
                    }, mYear1, mMonth, mDay);
            //Restricting users from selecting a future date
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());

            //Initializing the DatePicker with the date already entered
            String loadDateFrom = to_date_case_reg.getText().toString();
            Date date_from = null;
            try {
                date_from = new SimpleDateFormat("dd-MM-yyyy").parse(loadDateFrom);
                final Calendar mCalendar_from = Calendar.getInstance();
                mCalendar_from.setTimeInMillis(date_from.getTime());
                final int mYear_from = mCalendar_from.get(Calendar.YEAR);
                final int mMonth_from = mCalendar_from.get(Calendar.MONTH);
                final int mDay_from = mCalendar_from.get(Calendar.DAY_OF_MONTH);
                mDatePicker.getDatePicker().init(mYear_from, mMonth_from, mDay_from, null);
            } catch (ParseException e) {


            }
            mDatePicker.show();
        }
    };
    /**
     * Checks the date range before posting searchByDateRange: a court above 0, a to-date not
     * before the from-date and not the text Select To date, and at most 30 days between them. Each
     * failure writes its own message into date_range_tv_check.
     */
    private View.OnClickListener search_by_date_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // daysBetween returns 0 when either field fails to parse, so unparsable text passes
            // the order and length checks below.
            int days = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date_case_reg.getText().toString(), to_date_case_reg.getText().toString());
            if (courtCode > 0) {
                // A negative day count, meaning the to-date comes before the from-date, is spotted
                // by the minus sign in its text; a from-date 10 days after the to-date gives -10
                // and the correct-the-date message.
                if (!(String.valueOf(days).contains("-")) && !to_date_case_reg.getText().toString().equalsIgnoreCase("Select To date")) {
                    // The limit is inclusive. The defaults set in onCreateView (30 days back to today) span
                    // exactly 30 days and are accepted.
                    if (days <= 30) {
                        Handler h = new Handler();
                        h.post(new Runnable() {
                            public void run() {
                                // stateCode is stored in preferences as text and parsed to an int
                                // here; Integer.parseInt throws NumberFormatException when it is
                                // absent or not numeric.
                                searchByDateRange(from_date_case_reg.getText().toString(), to_date_case_reg.getText().toString(), Integer.parseInt(sharedPreferences.getString("stateCode", null)), String.valueOf(courtCode));
                            }
                        });

                        // The range error is hidden as soon as the search is posted, before any
                        // reply arrives.
                        date_range_tv_check.setVisibility(View.GONE);

                    } else {
                        date_range_tv_check.setText("Date must be in range of 30 days");
                        date_range_tv_check.setVisibility(View.VISIBLE);
                    }
                } else {
                    date_range_tv_check.setVisibility(View.VISIBLE);
                    date_range_tv_check.setText("Please correct the above date");
                }

            } else {
                TextView errorText = (TextView) your_court_spinner.getChildAt(0);
                errorText.setError("Please Select Court ");
            }

        }
    };
    /**
     * The FIR year field of the FIR layout opens a year picker on click.
     */
    private View.OnClickListener yrpop_up_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showFirYearPicker();
        }
    };
    /**
     * Toggles the FIR info panel with the shared show and hide animations and flips its arrow icon
     * to match.
     */
    private View.OnClickListener fir_info_tv_listenr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (fir_info_lyt.getVisibility() == View.VISIBLE) {

                fir_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                fir_info_lyt.setVisibility(View.GONE);
                fir_info_lyt.startAnimation(animHide);
            } else {
                fir_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                fir_info_lyt.setVisibility(View.VISIBLE);
                fir_info_lyt.startAnimation(animShow);

            }
        }
    };
    /**
     * CNR search. It accepts courtCode 0, so it runs before any court is picked and with Direct
     * CNR selected, and it asks showCnrDialog to include the register button.
     */
    private View.OnClickListener search_cnr_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (courtCode >= 0) {
                // A CNR of 10 characters or fewer fails this test and shows the error on the field
                // plus a toast; 11 or more characters pass.
                if (cnr.getEditText().getText() != null && cnr.getEditText().getText().length() > 10) {
                    Handler h = new Handler();
                    h.post(new Runnable() {
                        public void run() {
                            searchCnr(cnr.getEditText().getText().toString(), true);
                        }
                    });

                } else {
                    cnr.getEditText().setError("Please Enter CNR");
                    cnr.setFocusable(true);
                    Toast.makeText(getActivity(), "Please Enter CNR", Toast.LENGTH_LONG).show();

                }

            } else {

                TextView errorText = (TextView) your_court_spinner.getChildAt(0);
                errorText.setError("Please Select Court ");
            }

        }
    };
    /**
     * Clears the CNR field's error on every edit. With one character or none left it also hides
     * the verify row, so a result for an earlier CNR stops being offered once the field is
     * emptied.
     */
    private TextWatcher textWatcher_cnr_number_et = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cnr.getEditText().setError(null);
            if (cnr.getEditText().getText().length() > 1) {
                search_crn_btn.setVisibility(View.VISIBLE);

            } else {
                search_crn_btn.setVisibility(View.VISIBLE);
                verify_cnr_lyt.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Toggles the registered-case list. The add-case form is closed first, without animation;
     * collapsing the list also hides the more-cases link, while expanding it leaves that link as
     * it was.
     */
    private View.OnClickListener case_histry_tv_listenr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(form_to_add.getVisibility()==View.VISIBLE){
                form_to_add.setVisibility(View.GONE);
                add_cases_show_form.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
            }
            if (reg_case_list_lyt.getVisibility() == View.VISIBLE) {
                case_history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                reg_case_list_lyt.setVisibility(View.GONE);
                more_reg_cases.setVisibility(View.GONE);
                reg_case_list_lyt.startAnimation(animHide);

            } else {
                case_history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                reg_case_list_lyt.setVisibility(View.VISIBLE);
                reg_case_list_lyt.startAnimation(animShow);

            }
        }
    };
    /**
     * Opens AllRegisteredCasesActivity with the whole registered-case list.
     */
    private View.OnClickListener more_cases_move_to_next_activity = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            startActivity(new Intent(getActivity(), AllRegisteredCasesActivity.class).putParcelableArrayListExtra("list_registered_cases", (ArrayList<? extends Parcelable>) registeredCaseListModels));
        }
    };

    /**
     * FIR mode. Like the other three mode listeners it reloads the court list, checks only its own
     * radio button by hand because the four buttons are switched one by one, and shows only its
     * own input layout.
     */
    private View.OnClickListener onCheckedChangeListener_fr_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each mode click rebuilds courtList, which gains the Direct CNR entry only while the
            // CNR button is checked when the reply is handled. The radio state is set just below,
            // on this same main thread, before any reply can be delivered.
            fetchMyCourtsAndPoliceStations(sharedPreferences.getString("userId", null));
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(true);
            rd_other_n.setChecked(false);
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.VISIBLE);
            date_range_lyt.setVisibility(View.GONE);


        }
    };
    /**
     * CNR mode: shows only the CNR input. Its court reload is the one that keeps the Direct CNR
     * entry in the list.
     */
    private View.OnClickListener onCheckedChangeListener_cnr_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fetchMyCourtsAndPoliceStations(sharedPreferences.getString("userId", null));
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(true);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(false);
            cnr_lyt.setVisibility(View.VISIBLE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.GONE);
            date_range_lyt.setVisibility(View.GONE);
        }

    };
    /**
     * Date-range mode: shows only the from-date and to-date layout.
     */
    private View.OnClickListener onCheckedChangeListener_other_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fetchMyCourtsAndPoliceStations(sharedPreferences.getString("userId", null));
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(true);
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.GONE);
            date_range_lyt.setVisibility(View.VISIBLE);


        }
    };
    /**
     * The case year field opens the case year picker on click.
     */
    private final View.OnClickListener datePickerListenr = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            showCaseYearPicker();
        }
    };
    /**
     * The FIR year field below the form opens its own year picker on click.
     */
    private final View.OnClickListener datePickerListenr_belowFir = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            showBelowFirYearPicker();
        }
    };
    /**
     * Case-number mode: shows only case_type_lyt.
     */
    private View.OnClickListener onCheckedChangeListener_case_no = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fetchMyCourtsAndPoliceStations(sharedPreferences.getString("userId", null));
            rd_case_n.setChecked(true);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(false);
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.VISIBLE);
            fir_num_lyt.setVisibility(View.GONE);
            date_range_lyt.setVisibility(View.GONE);

        }
    };

    /**
     * Posts a case registration for cnrNum and reports the outcome in alert dialogs. A progress
     * alert that cannot be cancelled stays up until a reply or an error; the caller disables
     * register_case before calling, and both outcomes enable it again. The reply is decrypted and
     * compared as text: 1 means registered, 0 means already registered, and anything else is a
     * failure.
     */
    private void registerCase(TextView register_case, String assignedCourtSrno, String cnrNum, String userId, String officeId, String stateCode, String regYear, String clientIp, String judge_name) {
        final androidx.appcompat.app.AlertDialog
                alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        alert.setMessage("Registering case in progress...");
        alert.setCancelable(false);
        alert.show();

        // Each request in this class gets its queue from VolleyHelper.queueOf with the fragment
        // and its context.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());

        // The keys become the JSON field names once CryptoUtil.toJson turns the map into text,
        // which is then encrypted with the key from getEkAPI.
        Map<String, String> mapData = new HashMap<>();
        mapData.put("assignedCourtSrno", assignedCourtSrno);
        mapData.put("cnrNum", cnrNum);
        mapData.put("userId", userId);
        mapData.put("officeId", officeId);
        mapData.put("stateCode", stateCode);
        mapData.put("regYear", regYear);
        mapData.put("clientIp", clientIp);
        mapData.put("judge_name", judge_name);


        String finalRequestOb = null;

        try {
            // An exception here is swallowed and leaves the body string null.
            finalRequestOb = CryptoUtil.encrypt(CryptoUtil.toJson(mapData), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        // Copied into a final local so the anonymous request class can capture it.
        final String finalRequestOb1 = finalRequestOb;

        com.android.volley.Request strReq = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.REGISTER_CASE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                alert.dismiss();

                register_case.setEnabled(true);

                try {

                    String decryptedStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    // A reply of 1 or 0 hides the register button once the user taps Okay, since
                    // the case is then registered either way; any other reply leaves it visible so
                    // the user can try again.
                    if (decryptedStr.equalsIgnoreCase("1")) {

                        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        final androidx.appcompat.app.AlertDialog dialogAlert = builder.create();
                        builder.setMessage("Case Registered Successfully");
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialogAlert.cancel();
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }

                                register_case.setVisibility(View.GONE);

                            }
                        });

                        builder.show();


                    } else if (decryptedStr.equalsIgnoreCase("0")) {

                        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        final androidx.appcompat.app.AlertDialog dialogAlert = builder.create();
                        builder.setMessage("Case Already Registered");
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialogAlert.cancel();
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }
                                register_case.setVisibility(View.GONE);
                            }
                        });
                        builder.show();

                    } else {
                        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        final androidx.appcompat.app.AlertDialog dialogAlert = builder.create();
                        builder.setMessage("CNR couldn't be registered at the moment, kindly try later");
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialogAlert.cancel();
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }

                            }
                        });
                        builder.show();
                    }
                } catch (Exception ex) {
                    // A decrypt failure ends here and shows the same failure text as an unknown
                    // reply, as a toast on register_case's context instead of a dialog.
                    Toast.makeText(register_case.getContext(), "CNR couldn't be registered at the moment, kindly try later", Toast.LENGTH_LONG).show();


                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress alert closes and the button is enabled again before error handling,
                // so the user can retry after any failure. AuthSessionHandler only sees errors
                // that carry a network response; timeouts and connection errors carry none and
                // show nothing else.
                if (alert != null) {
                    alert.dismiss();
                }

                register_case.setEnabled(true);
                alert.setCancelable(true);
                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }

                }
            }
        }) {

            // The body is the encrypted string's UTF-8 bytes. Volley calls this when it sends the
            // request, after registerCase has returned, which is why the string was captured
            // above; the empty array is returned only if UTF-8 is rejected.
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            // Adds the authorisation header: its name comes from getHdrKey and its value is
            // getHdrType followed by the preference stored under the key getAT, passed through
            // CryptoUtil.decrypt with getEk. If any step throws, the header is left out and the
            // request is sent without it. Volley calls this at send time, so sharedPreferences
            // must already be assigned by onCreateView.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headerMap;
            }

        };
        // DefaultRetryPolicy gets 0 as its initial timeout and 2 as its retry count with the
        // default backoff multiplier; the CNR requests use VolleyHelper.applyRetryPolicy instead.
        strReq.setRetryPolicy(new DefaultRetryPolicy(0, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }


    /**
     * Loads the case types of courtCode into spinner_casetype_court_info. The court code itself,
     * as decimal text, is the encrypted body, and the reply is a JSON array whose elements become
     * case type descriptions after a placeholder.
     */
    private void fetchCourtCaseTypes(int courtCode) {

        String finalRequestOb = null;

        try {
            finalRequestOb = CryptoUtil.encrypt(String.valueOf(courtCode), AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }

        final String finalRequestOb1 = finalRequestOb;

        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        com.android.volley.Request strReq = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_COURT_CASE_TYPE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                // Drops replies for a court that is no longer selected. If the user picks court 5
                // and then court 7 and the reply for 5 arrives last, the parameter is 5 while the
                // field is 7, so the spinner keeps the types of court 7.
                if (courtCode != RegisterCaseFragment.this.courtCode) {
                    return;
                }


                // The placeholder is added first so the list holds it even when decryption or
                // parsing fails; search_via_case_num rejects its text.
                CaseType caseType = new CaseType();
                caseType.setCaseTypeDesc("Select Case Type");
                caseType.setCaseTypeId(0);
                courtCaseTypeList = new ArrayList<CaseType>();
                courtCaseTypeList.add(caseType);


                try {
                    String decryptedStr = null;
                    try {
                        decryptedStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException e) {
                    } catch (IOException e) {
                    }

                    JSONArray obj = null;
                    // A failed decrypt leaves decryptedStr null, which is parsed here as an empty
                    // array, so only the placeholder is shown.
                    obj = new JSONArray(decryptedStr == null ? "[]" : decryptedStr);
                    for (int i = 0; i < obj.length(); i++) {

                        CaseType caseType1 = new CaseType();
                        // Each element is taken by its string form; only the description is set on
                        // these entries.
                        caseType1.setCaseTypeDesc(obj.get(i).toString());
                        courtCaseTypeList.add(caseType1);


                    }

                } catch (JSONException e) {

                }

                // The adapter is bound only while the fragment has an activity; a reply after
                // detaching is discarded.
                if (getActivity() != null) {
                    ArrayAdapter<CaseType> spineerAdapter = new ArrayAdapter<CaseType>(getActivity(), LayoutRes.custome_spinner, courtCaseTypeList);
                    spineerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_casetype_court_info.setAdapter(spineerAdapter);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only reach AuthSessionHandler; the case type spinner keeps whatever list
                // it had, which may belong to the previous court.
                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }

                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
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
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headerMap;
            }

        };

        // No retry policy is set here, so the request keeps Volley's default.
        requestQueue.add(strReq);
    }

    /**
     * Looks up one CNR and, when the reply decrypts to a JSON object, shows it through
     * showCnrDialog, passing ifRegisterButtonToBeShowed on unchanged. This progress alert stays
     * cancelable, unlike registerCase's, so the user can dismiss it while the request runs.
     */
    private void searchCnr(String cnr, boolean ifRegisterButtonToBeShowed) {
        final androidx.appcompat.app.AlertDialog
                alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        alert.setMessage("Searching CNR...Please wait");
        alert.show();

        String finalRequestES = null;

        try {
            // The CNR text itself, not a JSON map, is encrypted as the body.
            finalRequestES = CryptoUtil.encrypt(cnr, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {

        }

        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        final String finalRequestES1 = finalRequestES;

        com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);

            }

            public void handleResponse(String response) {
                // The alert is dismissed before the detach check so it never outlives the request;
                // with no activity nothing else happens.
                alert.dismiss();
                if (getActivity() == null) {
                    return;
                }
                String decryptedResponse = null;
                try {
                    decryptedResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }
                JSONObject js = null;
                try {
                    // A failed decrypt leaves decryptedResponse null, which takes the "No Data Found"
                    // path instead of throwing.
                    if (decryptedResponse != null) {
                        js = new JSONObject(decryptedResponse);
                    }

                    com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                            .create();
                    if (js != null) {

                        // Gson fills CNRDetail by matching JSON names to its field names, such as
                        // cino and reg_year.
                        CNRDetail cnrDetail = gson.fromJson(js.toString(), CNRDetail.class);
                        // These fields are set before the dialog opens because its register button
                        // reads cnr_caseNo and cnr_reg_year from them, not from cnrDetail.
                        cnr_caseNo = cnrDetail.cino;
                        cnr_reg_year = cnrDetail.reg_year;
                        desgname = cnrDetail.desgname;
                        showCnrDialog(getActivity(), cnrDetail, ifRegisterButtonToBeShowed);


                    } else {
                        // Reached when decryption failed; a reply that decrypts to JSON but not to
                        // an object takes the catch below and shows the same text.
                        Toast.makeText(getContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException ex) {
                    Toast.makeText(getContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                }


            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }

                }
                // On error the progress alert and any open CNR dialog close, so a failed search
                // does not leave an earlier result on screen.
                alert.dismiss();
                if (cnrDialog != null && cnrDialog.isShowing()) {
                    cnrDialog.dismiss();
                }

            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES1.getBytes("UTF-8");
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
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }

                return headerMap;
            }

        };

        // Uses VolleyHelper's retry policy rather than the fixed policy of the list searches.
        jsonObjectRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(jsonObjectRequest));
        queue.add(jsonObjectRequest);
    }

    /**
     * Searches the cases registered between fromDate and toDate for one court and state. A
     * non-empty result opens FIRAndCaseNumberActivity with the list, the court code and courtName;
     * an empty one shows a toast.
     */
    private void searchByDateRange(String fromDate, String toDate, int stateCode, String courtcode) {
        final androidx.appcompat.app.AlertDialog
                alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        alert.setMessage("Please wait");
        alert.show();
        Map<String, String> mapData = new HashMap<>();
        // dates are entered as dd-MM-yyyy and sent as yyyy-MM-dd
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date toDateParsed = null;
        Date fromDateParsed;
        // toDate is parsed first. If it fails, both dates stay null and go out as empty strings;
        // if only fromDate fails, toDate is still sent. A day 05 and month 03 entry becomes
        // year-03-05.
        try {
            toDateParsed = inputFormat.parse(toDate);
            fromDateParsed = inputFormat.parse(fromDate);
        } catch (ParseException e) {
            fromDateParsed = null;
        }
        String fromDateStr = fromDateParsed != null ? outputFormat.format(fromDateParsed) : "";
        String toDateStr = toDateParsed != null ? outputFormat.format(toDateParsed) : "";

        mapData.put("fromdate", fromDateStr);
        mapData.put("todate", toDateStr);
        // stateCode arrives as an int and is turned back into text for the JSON map.
        mapData.put("statecode", String.valueOf(stateCode));
        mapData.put("courtcode", courtcode);

        String finalRequestOb = null;

        try {
            finalRequestOb = CryptoUtil.encrypt(CryptoUtil.toJson(mapData), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());

        final String finalRequestOb1 = finalRequestOb;

        com.android.volley.Request strReq = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_DETAILS_BY_DATE_RANGE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                alert.dismiss();
                try {
                    // The shared result list is replaced before parsing, so a failed reply leaves
                    // it empty instead of holding the previous search.
                    commonCourtCasesListOfFircaseTypeToSend = new ArrayList<>();
                    String decryptedStr = null;
                    try {
                        decryptedStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException e) {
                    } catch (IOException e) {
                    }
                    // The reply must be a JSON array of objects, each mapped to CourtCases by
                    // Gson. Any failure, such as an element that is not an object, is swallowed by
                    // the outer catch, and the user sees neither a list nor a toast.
                    JSONArray obj = new JSONArray(decryptedStr);
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject js = (JSONObject) obj.get(i);


                        com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                                .create();
                        CourtCases courtCases = gson.fromJson(js.toString(), CourtCases.class);
                        commonCourtCasesListOfFircaseTypeToSend.add(courtCases);


                    }
                    // FIRAndCaseNumberActivity receives the list under list, the court code under
                    // courtCode and courtName under judge_name; the other two list searches pass
                    // the same extras.
                    if (commonCourtCasesListOfFircaseTypeToSend != null && commonCourtCasesListOfFircaseTypeToSend.size() > 0) {
                        startActivity(new Intent(getContext(), FIRAndCaseNumberActivity.class).putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) commonCourtCasesListOfFircaseTypeToSend).putExtra("courtCode", courtcode).putExtra("judge_name", courtName));
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_LONG).show();
                    }


                } catch (Exception ex) {


                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {


                    }

                }
                // The progress alert also closes on error; nothing is shown beyond what
                // AuthSessionHandler does.
                alert.dismiss();
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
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
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headerMap;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(0, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }

    /**
     * Returns the whole days from d1Str to d2Str, both parsed with sdf. A d2 before d1 gives a
     * negative count, and a parse failure or any other exception gives 0. TimeUnit.DAYS.convert
     * truncates toward zero, so 29 days and 23 hours count as 29; with the date-only dd-MM-yyyy
     * pattern both values fall at midnight, so the gap is normally whole days.
     */
    public static long daysBetween(SimpleDateFormat sdf, String d1Str, String d2Str) {
        long duration = 0;
        try {
            Date startDate = sdf.parse(d1Str);
            Date endDate = sdf.parse(d2Str);
            long diff = endDate.getTime() - startDate.getTime();
            duration = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            return duration;
        } catch (Exception e) {
            return duration;
        }

    }

    /**
     * Case-number search for one court. The reply is handled as in searchByDateRange:
     * FIRAndCaseNumberActivity opens for a non-empty list and a toast appears otherwise.
     */
    private void searchByCaseNumber(String caseNumber, String caseYear, String casetype, String courtcode) {
        final androidx.appcompat.app.AlertDialog
                alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        alert.setMessage("Please wait");
        alert.show();
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        Map<String, String> mapData = new HashMap<>();


        // caseYear is the text chosen in the year picker and casetype is the case type spinner
        // text, not an id.
        mapData.put("caseNumber", caseNumber);
        mapData.put("caseYear", caseYear);
        mapData.put("casetype", casetype);
        mapData.put("courtcode", courtcode);

        String finalRequestOb1 = null;

        try {
            finalRequestOb1 = CryptoUtil.encrypt(CryptoUtil.toJson(mapData), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        final String finalRequestOb = finalRequestOb1;

        com.android.volley.Request strReq = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_NO_DETAILS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                alert.dismiss();
                try {
                    // Replaced before parsing for the same reason as in searchByDateRange.
                    commonCourtCasesListOfFircaseTypeToSend = new ArrayList<>();
                    String decryptedStr = null;
                    try {
                        decryptedStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException e) {
                    } catch (IOException e) {
                    }
                    JSONArray obj = new JSONArray(decryptedStr);
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject js = (JSONObject) obj.get(i);


                        com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                                .create();
                        CourtCases courtCases = gson.fromJson(js.toString(), CourtCases.class);
                        commonCourtCasesListOfFircaseTypeToSend.add(courtCases);


                    }
                    if (commonCourtCasesListOfFircaseTypeToSend != null && commonCourtCasesListOfFircaseTypeToSend.size() > 0) {
                        startActivity(new Intent(getContext(), FIRAndCaseNumberActivity.class).putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) commonCourtCasesListOfFircaseTypeToSend).putExtra("courtCode", courtcode).putExtra("judge_name", courtName));
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_LONG).show();
                    }


                } catch (Exception ex) {


                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Here the alert closes before the error goes to AuthSessionHandler.
                alert.dismiss();

                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {


                    }

                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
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
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headerMap;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(0, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }

    /**
     * FIR search. The police station is sent by its display text as psdesc and the FIR year under
     * caseYear, while casetype carries Pending or Disposed from the radio buttons; results are
     * handled like the other list searches.
     */
    private void searchByFirNumber(String firNumber, String ps_desc, String firYear, String caseType, String courtcode) {

        final androidx.appcompat.app.AlertDialog
                alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        alert.setMessage("Please wait");
        alert.show();
        Map<String, String> mapData = new HashMap<>();


        mapData.put("firNumber", firNumber);
        mapData.put("psdesc", ps_desc);
        mapData.put("caseYear", firYear);
        mapData.put("casetype", caseType);
        mapData.put("courtcode", courtcode);

        String finalRequestOb = null;

        try {
            finalRequestOb = CryptoUtil.encrypt(CryptoUtil.toJson(mapData), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());

        final String finalRequestOb1 = finalRequestOb;

        com.android.volley.Request strReq = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_fir_NO_DETAILS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                alert.dismiss();
                try {
                    commonCourtCasesListOfFircaseTypeToSend = new ArrayList<>();
                    String decryptedStr = null;
                    try {
                        decryptedStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException e) {
                    } catch (IOException e) {
                    }
                    JSONArray obj = new JSONArray(decryptedStr);
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject js = (JSONObject) obj.get(i);


                        com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                                .create();
                        CourtCases courtCases = gson.fromJson(js.toString(), CourtCases.class);
                        commonCourtCasesListOfFircaseTypeToSend.add(courtCases);


                    }
                    if (commonCourtCasesListOfFircaseTypeToSend != null && commonCourtCasesListOfFircaseTypeToSend.size() > 0) {
                        startActivity(new Intent(getContext(), FIRAndCaseNumberActivity.class).putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) commonCourtCasesListOfFircaseTypeToSend).putExtra("courtCode", courtcode).putExtra("judge_name", courtName));
                    } else {
                        Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_LONG).show();
                    }


                } catch (Exception ex) {


                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                alert.dismiss();

                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {


                    }

                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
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
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headerMap;
            }

        };

        strReq.setRetryPolicy(new DefaultRetryPolicy(0, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);
    }

    /**
     * Fetches details for one CNR. With isVerifyWithinRegisterCase true, a success fills the
     * verify row and stores cnr_caseNo and cnr_reg_year; with false it opens CaseDetailsActivity
     * with the SearchDetails as an extra. The verify row's listener passes false.
     */
    private void fetchCnrDetails(String CNRNumber, boolean isVerifyWithinRegisterCase) {
        final androidx.appcompat.app.AlertDialog
                alert = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        // Only the progress text differs between the two modes.
        if (isVerifyWithinRegisterCase) {
            alert.setMessage("Searching CNR...Please wait");
            alert.show();
        } else {
            alert.setMessage("Fetching Details...Please wait");
            alert.show();
        }
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());

        String finalRequestES1 = null;

        try {
            finalRequestES1 = CryptoUtil.encrypt(CNRNumber, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {

        }

        final String finalRequestES = finalRequestES1;


        com.android.volley.toolbox.StringRequest strReq = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_DETAILS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {

                alert.dismiss();
                JSONObject jsonObject = null;


                try {
                    // Unlike the other handlers, this response is turned into JSON text by
                    // CryptoUtil.decrypt with getKey(), so it does not share their
                    // decrypt-with-getEkAPI() path.
                    jsonObject = new JSONObject(CryptoUtil.decrypt(response, CryptoUtil.getKey()));
                    com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                            .create();
                    //  Check for error node in json
                    if (jsonObject.getJSONObject("status").getString("value").equals("success")) {
                        if (isVerifyWithinRegisterCase) {
                            SearchDetails sd = gson.fromJson(jsonObject.getJSONObject("data").toString(), SearchDetails.class);
                            // The verify row shows the CNR returned by the server, and that same
                            // value replaces cnr_caseNo for the register button and the next
                            // verify tap.
                            cnr__num_verify.setText(sd.cino);

                            verify_cnr_lyt.setVisibility(View.VISIBLE);

                            cnr_caseNo = sd.cino;
                            cnr_reg_year = sd.reg_year;
                        } else {
                            SearchDetails sd = gson.fromJson(jsonObject.getJSONObject("data").toString(), SearchDetails.class);
                            Intent intent = new Intent(getContext(), CaseDetailsActivity.class);
                            // putExtra only accepts SearchDetails here if it is Parcelable or
                            // Serializable.
                            intent.putExtra("searchDetails", sd);
                            startActivity(intent);

                        }


                    } else {

                        Toast.makeText(getActivity(), jsonObject.getJSONObject("data").getString("message"), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception ex) {


                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }

                }
                alert.dismiss();
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // This content type names utf-8, unlike the plain application/json of the other
                // requests.
                return "application/json;charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headerMap;
            }


        };
        strReq.setRetryPolicy(VolleyHelper.applyRetryPolicy(strReq));

        requestQueue.add(strReq);
    }

    /**
     * Police station names for police_stat_spinner, headed by Select PS; fetchPoliceStations
     * rebuilds it on each reply for the selected court.
     */
    private List<String> myListOfPs;

    /**
     * Loads police station names for courtCode into police_stat_spinner, from a reply that is a
     * JSON array of strings. courtCode arrives as text, so the stale-reply check turns the field
     * into text to compare.
     */
    private void fetchPoliceStations(String courtCode) {
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        String finalRequestES = null;

        try {
            finalRequestES = CryptoUtil.encrypt(courtCode, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }

        final String finalRequestES1 = finalRequestES;

        com.android.volley.toolbox.StringRequest strReq = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_POLICESTATIONS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                // Same stale-reply guard as fetchCourtCaseTypes, done on strings: a reply for 5
                // while the field holds 7 compares 5 with 7 and is dropped.
                if (!courtCode.equals(String.valueOf(RegisterCaseFragment.this.courtCode))) {
                    return;
                }
                myListOfPs = new ArrayList<>();
                // The placeholder goes in before parsing, so a failed decrypt, bad JSON or an
                // element that is not a string leaves the list with the names read up to that
                // point.
                myListOfPs.add("Select PS");
                try {
                    String decryptedStr = null;
                    decryptedStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    JSONArray obj = null;

                    obj = new JSONArray(decryptedStr);

                    for (int i = 0; i < obj.length(); i++) {

                        String str = (String) obj.get(i);
                        myListOfPs.add(str);


                    }

                } catch (Exception e) {

                }

                try {
                    if (getActivity() != null && myListOfPs != null) {

                        ArrayAdapter<String> spineerAdapter = new ArrayAdapter<String>(getActivity(), LayoutRes.custome_spinner, myListOfPs);
                        spineerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        police_stat_spinner.setAdapter(spineerAdapter);
                    }
                } catch (Exception e) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {


                    }

                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES1.getBytes("UTF-8");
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
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headerMap;
            }

        };

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
            requestQueue.add(strReq);
        }
        requestQueue.add(strReq);
    }

    /**
     * Today's date in dd-MM-yyyy, the same pattern the date fields and daysBetween use, so its
     * text parses and compares with theirs.
     */
    private String todayDate() {
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        return date;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Adds 30 calendar days to convertedDate and formats the result as dd-MM-yyyy; Calendar
     * carries across month and year ends, so a from-date 45 days ago yields a date 15 days ago.
     */
    public static String getDatePlusThirtyDays(Date convertedDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(convertedDate);
        c.add(Calendar.DATE, 30);

        Date resultdate = new Date(c.getTimeInMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(resultdate);
    }


    /**
     * Loads the show and hide animations shared by every collapsible panel of the fragment and of
     * the CNR dialog; onCreateView calls it before any panel listener can fire.
     */
    private void initAnimations() {
        animShow = AnimationUtils.loadAnimation(getContext(), AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(getContext(), AnimationResIds.hide_view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Year picker for fir_yr_below_ed, headed by the current year. The wheel spans the current
     * year and the 50 before it, 51 values, without wrapping; button1 writes the value into the
     * field and button2 closes without writing.
     */
    public void showBelowFirYearPicker() {
        int year = 0;
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);

        final Dialog d = new Dialog(getContext());
        d.setTitle("Year Picker");
        d.setContentView(LayoutRes.year_dialog);
        Button button1 = (Button) d.findViewById(ViewIds.button1);
        Button button2 = (Button) d.findViewById(ViewIds.button2);
        TextView yearText = (TextView) d.findViewById(ViewIds.year_text);
        yearText.setText("" + year);
        final NumberPicker nopicker = (NumberPicker) d.findViewById(ViewIds.numberPicker1);
        nopicker.setMaxValue(year);
        nopicker.setMinValue(year - 50);
        nopicker.setWrapSelectorWheel(false);
        nopicker.setValue(year);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // year is chosen by scrolling rather than typed.
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fir_yr_below_ed.setText(String.valueOf(nopicker.getValue()));

                d.dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();

    }

    /**
     * Same year picker for case_yr, titled Select Case Year; it closes through the close_yr icon
     * instead of a second button, and the chosen year is the text later sent as caseYear.
     */
    public void showCaseYearPicker() {
        int year = 0;
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);

        final Dialog d = new Dialog(getContext());
        d.setTitle("Year Picker");
        d.setContentView(LayoutRes.year_dialog);
        Button button1 = (Button) d.findViewById(ViewIds.button1);
        ImageView closeYr = (ImageView) d.findViewById(ViewIds.close_yr);
        TextView yearText = (TextView) d.findViewById(ViewIds.year_text);
        yearText.setText("Select Case Year");
        final NumberPicker nopicker = (NumberPicker) d.findViewById(ViewIds.numberPicker1);
        nopicker.setMaxValue(year);
        nopicker.setMinValue(year - 50);
        nopicker.setWrapSelectorWheel(false);
        nopicker.setValue(year);
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                case_yr.setText(String.valueOf(nopicker.getValue()));

                d.dismiss();
            }
        });

        closeYr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();


            }
        });
        d.show();

    }

    /**
     * Builds and shows a full-screen dialog for one CNRDetail: numbers, dates, parties, FIR data,
     * acts and hearing history, each section collapsible. It cannot be cancelled, so back presses
     * and outside taps leave it open and only back_btn, close, close_bottom and
     * close_bottom_without_register dismiss it. registerCaseReuested chooses between the register
     * button with close_bottom and the plain close button.
     */
    public void showCnrDialog(Activity a, CNRDetail cnrDetail, boolean registerCaseReuested) {
        TextView respondntView, natureFDisposalView, decisionDateView, courtInfoTv, caseDecDateView, caseNumYrView, courtNumNameView, caseDeTv, historyTv, respondiTv, actsTv, dateOfFilingView, firstHrngDateView, nxtHrngDateView, cinoView, caseTypeView, fillingNoView;
        TextView caseStatusTvView, respondntAdvView, regDateView, regNoView, caseStatusView, petiTvView, crtNoJudgeView, firNumView, firYrView, fir_detail_tv_stat, psNameView;
        LinearLayout act_lyt, case_det_lyt, case_status_table, respondant_lyt, act_sec_lyt, court_info_lyt, case_details_table, fir_details_table, petitionr_lyt, case_hearing_table = null;
        HorizontalScrollView horizontalViewHistory;
        TextView petinrView, petinrAdvView, register_case, close_bottom, back_btn, close_bottom_without_register, no_rec_history;
        ImageView close;

        cnrDialog = new Dialog(a);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = cnrDialog.getWindow();
        params.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT in both directions makes the dialog fill the screen; with the transparent
        // window background set below, only the layout's own background shows.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        cnrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(params);
        cnrDialog.setCancelable(false);

        //Inflate the view from a predefined XML layout
        cnrDialog.setContentView(LayoutRes.activity_case_details);
        cnrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        fir_details_table = cnrDialog.findViewById(ViewIds.fir_details_table);
        fir_detail_tv_stat = cnrDialog.findViewById(ViewIds.fir_detail_tv_stat);
        firNumView = cnrDialog.findViewById(ViewIds.fir_num);
        firYrView = cnrDialog.findViewById(ViewIds.fir_yr);
        psNameView = cnrDialog.findViewById(ViewIds.ps_name);
        act_lyt = cnrDialog.findViewById(ViewIds.act_sec_lyt_to_add);
        no_rec_history = cnrDialog.findViewById(ViewIds.no_rec_history);

        horizontalViewHistory =  cnrDialog.findViewById(ViewIds.horizontalView_history_case_hrng);
        case_det_lyt = cnrDialog.findViewById(ViewIds.case_det_lyt);
        caseDecDateView = cnrDialog.findViewById(ViewIds.case_dec_date);
        caseNumYrView = cnrDialog.findViewById(ViewIds.case_num_yr);
        courtNumNameView = cnrDialog.findViewById(ViewIds.court_num_name);
        respondntView = cnrDialog.findViewById(ViewIds.respondnt);
        respondntAdvView = cnrDialog.findViewById(ViewIds.respondnt_adv);
        caseStatusView = cnrDialog.findViewById(ViewIds.case_status);
        natureFDisposalView = cnrDialog.findViewById(ViewIds.nature_f_disposal);
        decisionDateView = cnrDialog.findViewById(ViewIds.decision_date);
        case_hearing_table = cnrDialog.findViewById(ViewIds.case_hearing_table);
        courtInfoTv = cnrDialog.findViewById(ViewIds.court_info_tv);
        caseDeTv = cnrDialog.findViewById(ViewIds.case_de_tv);
        historyTv = cnrDialog.findViewById(ViewIds.history_tv);
        respondiTv = cnrDialog.findViewById(ViewIds.respondi_tv);
        actsTv = cnrDialog.findViewById(ViewIds.acts_tv);
        case_status_table = cnrDialog.findViewById(ViewIds.case_status_table);
        respondant_lyt = cnrDialog.findViewById(ViewIds.respondant_lyt);
        act_sec_lyt = cnrDialog.findViewById(ViewIds.act_sec_lyt);
        court_info_lyt = cnrDialog.findViewById(ViewIds.court_info_lyt);
        dateOfFilingView = cnrDialog.findViewById(ViewIds.date_of_filing);
        petitionr_lyt = cnrDialog.findViewById(ViewIds.petitionr_lyt);
        petinrView = cnrDialog.findViewById(ViewIds.petinr);
        crtNoJudgeView = cnrDialog.findViewById(ViewIds.crt_no_judge);
        firstHrngDateView = cnrDialog.findViewById(ViewIds.first_hrng_date);
        nxtHrngDateView = cnrDialog.findViewById(ViewIds.nxt_hrng_date);
        regNoView = cnrDialog.findViewById(ViewIds.reg_no);
        petinrAdvView = cnrDialog.findViewById(ViewIds.petinr_adv);
        regDateView = cnrDialog.findViewById(ViewIds.reg_date);
        cinoView = cnrDialog.findViewById(ViewIds.cino);
        caseTypeView = cnrDialog.findViewById(ViewIds.case_type);
        fillingNoView = cnrDialog.findViewById(ViewIds.filling_no);
        caseStatusTvView = cnrDialog.findViewById(ViewIds.case_status_tv);
        petiTvView = cnrDialog.findViewById(ViewIds.peti_tv);
        case_details_table = cnrDialog.findViewById(ViewIds.case_details_table);

        register_case = cnrDialog.findViewById(ViewIds.register_case);
        close_bottom_without_register = cnrDialog.findViewById(ViewIds.close_bottom_without_register);
        close = cnrDialog.findViewById(ViewIds.close);
        close_bottom = cnrDialog.findViewById(ViewIds.close_bottom);
        back_btn = cnrDialog.findViewById(ViewIds.back_btn);
        if (registerCaseReuested) {
            register_case.setVisibility(View.VISIBLE);
            close_bottom.setVisibility(View.VISIBLE);
            close_bottom_without_register.setVisibility(View.GONE);

        } else {
            register_case.setVisibility(View.GONE);
            close_bottom.setVisibility(View.GONE);
            close_bottom_without_register.setVisibility(View.VISIBLE);

        }
        // Disables the button inside the posted Runnable, before registerCase starts, so a second
        // tap during the request does nothing; registerCase enables it again. The CNR and year
        // come from cnr_caseNo and cnr_reg_year, and userId, officeId and stateCode come from
        // preferences.
        register_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Handler h = new Handler();
                h.post(new Runnable() {
                    public void run() {
                        register_case.setEnabled(false);
                        // courtCode goes out as assignedCourtSrno, so Direct CNR and the
                        // no-selection state both send 0, and courtName is sent as judge_name.
                        registerCase(register_case, String.valueOf(courtCode), cnr_caseNo, sharedPreferences.getString("userId", null), sharedPreferences.getString("officeId", null), sharedPreferences.getString("stateCode", null), cnr_reg_year, clientIp, courtName);

                    }
                });

            }
        });

        cinoView.setText(cnrDetail.cino);
        dateOfFilingView.setText(cnrDetail.date_of_filing);
        regDateView.setText(cnrDetail.dt_regis);
        fillingNoView.setText(cnrDetail.fil_no);
        regNoView.setText(cnrDetail.reg_no);
        firstHrngDateView.setText(cnrDetail.date_first_list);
        nxtHrngDateView.setText(cnrDetail.date_next_list);
        crtNoJudgeView.setText(cnrDetail.court_no);
        firNumView.setText(cnrDetail.fir_no);
        firYrView.setText(cnrDetail.fir_year);
        psNameView.setText(cnrDetail.police_station);
        petinrView.setText(cnrDetail.pet_name);
        petinrAdvView.setText(cnrDetail.pet_adv);
        respondntView.setText(cnrDetail.res_name);
        respondntAdvView.setText(cnrDetail.res_adv);
        caseTypeView.setText(cnrDetail.type_name);
        caseStatusView.setText(cnrDetail.pend_disp);
        natureFDisposalView.setText(cnrDetail.disp_name);
        decisionDateView.setText(cnrDetail.date_of_decision);

        caseDecDateView.setText(cnrDetail.date_of_decision);
        // reg_no and reg_year are joined with a slash, so reg_no 123 with year Y shows as 123/Y.
        caseNumYrView.setText(cnrDetail.reg_no + "/" + cnrDetail.reg_year);
        courtNumNameView.setText(cnrDetail.court_est_name);
        // This and each header below toggle their own table with the shared animations and flip
        // the arrow to match, the same pattern as the fragment's panels.
        fir_detail_tv_stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fir_details_table.getVisibility() == View.VISIBLE) {
                    fir_detail_tv_stat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    fir_details_table.setVisibility(View.GONE);
                    fir_details_table.startAnimation(animHide);
                } else {
                    fir_detail_tv_stat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                    fir_details_table.setVisibility(View.VISIBLE);
                    fir_details_table.startAnimation(animShow);

                }
            }
        });
        caseDeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (case_details_table.getVisibility() == View.VISIBLE) {
                    caseDeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    case_details_table.setVisibility(View.GONE);
                    case_details_table.startAnimation(animHide);
                } else {
                    caseDeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                    case_details_table.setVisibility(View.VISIBLE);
                    case_details_table.startAnimation(animShow);

                }
            }
        });
        caseStatusTvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (case_status_table.getVisibility() == View.VISIBLE) {
                    caseStatusTvView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    case_status_table.setVisibility(View.GONE);
                    case_status_table.startAnimation(animHide);
                } else {
                    caseStatusTvView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                    case_status_table.setVisibility(View.VISIBLE);
                    case_status_table.startAnimation(animShow);

                }
            }
        });
        petiTvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (petitionr_lyt.getVisibility() == View.VISIBLE) {
                    petiTvView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    petitionr_lyt.setVisibility(View.GONE);
                    petitionr_lyt.startAnimation(animHide);
                } else {
                    petiTvView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                    petitionr_lyt.setVisibility(View.VISIBLE);
                    petitionr_lyt.startAnimation(animShow);

                }
            }
        });
        respondiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (respondant_lyt.getVisibility() == View.VISIBLE) {
                    respondiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    respondant_lyt.setVisibility(View.GONE);
                    respondant_lyt.startAnimation(animHide);
                } else {
                    respondiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                    respondant_lyt.setVisibility(View.VISIBLE);
                    respondant_lyt.startAnimation(animShow);

                }
            }
        });
        historyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (horizontalViewHistory.getVisibility() == View.VISIBLE) {
                    historyTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    horizontalViewHistory.setVisibility(View.GONE);
                    horizontalViewHistory.startAnimation(animHide);
                } else {
                    historyTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                    horizontalViewHistory.setVisibility(View.VISIBLE);
                    horizontalViewHistory.startAnimation(animShow);

                }
            }
        });


        actsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (act_lyt.getVisibility() == View.VISIBLE) {
                    actsTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    act_lyt.setVisibility(View.GONE);
                    act_lyt.startAnimation(animHide);
                } else {
                    actsTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                    act_lyt.setVisibility(View.VISIBLE);
                    act_lyt.startAnimation(animShow);

                }
            }
        });
        courtInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (court_info_lyt.getVisibility() == View.VISIBLE) {
                    courtInfoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    court_info_lyt.setVisibility(View.GONE);
                    court_info_lyt.startAnimation(animHide);
                } else {
                    courtInfoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);

                    court_info_lyt.setVisibility(View.VISIBLE);
                    court_info_lyt.startAnimation(animShow);

                }
            }
        });
        // The acts map is copied into a HashMap, so rows appear in hash order, not the order of
        // cnrDetail.acts; entries whose Act is null add no row.
        Map<String, Act> newmap = new HashMap<>();
        Map<String, Act> acts = cnrDetail.acts;
        if (acts != null) {
            newmap.putAll(acts);
            for (Object key : (newmap.keySet())) {
                Act actEntry = newmap.get(key);

                // Each act gets its own inflated act_item row holding the act name and section.
                View child = View.inflate(getContext(), LayoutRes.act_item, null);
                TextView act = child.findViewById(ViewIds.act);
                TextView section = child.findViewById(ViewIds.section);
                if (actEntry != null) {

                    act.setText(actEntry.actname);
                    section.setText(actEntry.section);
                    act_lyt.addView(child);
                }

            }

        }
        // Hearings follow the same copy-and-iterate pattern. Each non-null entry adds a row, shows
        // the history view and hides no_rec_history, while a null entry does the reverse, so the
        // final visibility follows the last entry visited; a null map leaves both views as the
        // layout defines them.
        Map<String, CaseHearing> newmapCaseHearing = new HashMap<>();
        Map<String, CaseHearing> historyofcasehearing = cnrDetail.historyofcasehearing;
        if (historyofcasehearing != null) {
            newmapCaseHearing.putAll(historyofcasehearing);
            for (Object key : (newmapCaseHearing.keySet())) {
                CaseHearing caseHearing = newmapCaseHearing.get(key);

                View child = View.inflate(getContext(), LayoutRes.case_hearing, null);

                TextView judge = child.findViewById(ViewIds.judge),
                        business_on_date = child.findViewById(ViewIds.business_on_date),
                        hearing_date = child.findViewById(ViewIds.hearing_date),
                        purpose_f_hrng = child.findViewById(ViewIds.purpose_f_hrng);

                if (caseHearing != null) {
                    horizontalViewHistory.setVisibility(View.VISIBLE);
                    no_rec_history.setVisibility(View.GONE);
                    // A null or empty value shows Not Available instead of a blank cell; purpose,
                    // judge and business date below follow the same rule.
                    if(caseHearing.hearing_date!=null && !caseHearing.hearing_date.equalsIgnoreCase("")){
                        hearing_date.setText(caseHearing.hearing_date);
                    }else{
                        hearing_date.setText("Not Available");

                    }

                    if(caseHearing.purpose_of_listing!=null && !caseHearing.purpose_of_listing.equalsIgnoreCase("")){
                        purpose_f_hrng.setText(caseHearing.purpose_of_listing);
                    }else{
                        purpose_f_hrng.setText("Not Available");

                    }
                    if(caseHearing.desgname!=null && !caseHearing.desgname.equalsIgnoreCase("")){
                        judge.setText(caseHearing.desgname);
                    }else{
                        judge.setText("Not Available");

                    }
                    if(caseHearing.business_date!=null && !caseHearing.business_date.equalsIgnoreCase("")){
                        business_on_date.setText(caseHearing.business_date);
                    }else{
                        business_on_date.setText("Not Available");

                    }
                    case_hearing_table.addView(child);

                }else{
                    horizontalViewHistory.setVisibility(View.GONE);

                    no_rec_history.setVisibility(View.VISIBLE);
                }

            }

        }



//        implement on click listeners
        View.OnClickListener onClickListener = (new View.OnClickListener() {
            // One dismiss listener shared by the four close controls.
            @Override
            public void onClick(View view) {
                cnrDialog.dismiss();
            }
        });

        back_btn.setOnClickListener(onClickListener);
        close_bottom.setOnClickListener(onClickListener);
        close_bottom_without_register.setOnClickListener(onClickListener);
        close.setOnClickListener(onClickListener);

        cnrDialog.show();

        window.setAttributes(params);
    }

    /**
     * Inflates the add-case form, finds each view, attaches the listeners defined above and fills
     * the date fields. No request starts here; the court list arrives through onResume or
     * setUserVisibleHint.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.fragment_add_case, container, false);
        // Animations load first because every panel listener attached below uses animShow and
        // animHide.
        initAnimations();
        your_court_spinner = root.findViewById(ViewIds.your_court_spinner);
        rd_cnr_n = root.findViewById(ViewIds.rd_cnr_n);
        rd_case_n = root.findViewById(ViewIds.rd_case_n);
        rd_fr_n = root.findViewById(ViewIds.rd_fr_n);
        rd_other_n = root.findViewById(ViewIds.rd_other_n);
        date_range_tv_check = root.findViewById(ViewIds.date_range_tv_check);
        add_cases_show_form = root.findViewById(ViewIds.add_cases_show_form);
        add_cases_show_form.setOnClickListener(add_cases_show_form_listner);
        form_to_add = root.findViewById(ViewIds.form_to_add);
        search_by_date_range_btn = root.findViewById(ViewIds.search_by_date_range_btn);
        search_by_date_range_btn.setOnClickListener(search_by_date_listnr);
        from_date_case_reg = root.findViewById(ViewIds.from_date);
        from_date_case_reg.setText(formatDateFromToday("dd-MM-yyyy", -30));
        from_date_case_reg.setOnClickListener(datePicker_from_date);
        to_date_case_reg = root.findViewById(ViewIds.to_date);
        to_date_case_reg.setText(todayDate());
        to_date_case_reg.setOnClickListener(datePicker_to_date);

        search_bar = root.findViewById(ViewIds.search_bar);
        fir_yr_below_ed = root.findViewById(ViewIds.fir_yr_below_ed);
        rd_group_fir = root.findViewById(ViewIds.rd_group_fir);
        police_stat_spinner = root.findViewById(ViewIds.police_stat_spinner);
        dispose_rd = root.findViewById(ViewIds.dispose_rd);
        pending_rd = root.findViewById(ViewIds.pending_rd);
        cnr__num_verify = root.findViewById(ViewIds.cnr__num_verify);
        search_by_case_no = root.findViewById(ViewIds.search_by_case_no);
        search_by_fir_num = root.findViewById(ViewIds.search_by_fir_num);
        search_by_case_no.setOnClickListener(search_via_case_num);
        search_by_fir_num.setOnClickListener(search_via_fir_num);
        verify_cnr_lyt = root.findViewById(ViewIds.verify_cnr_lyt);

        no_rec_fnd = root.findViewById(ViewIds.no_rec_fnd);
        fir_num_search = root.findViewById(ViewIds.fir_num_search);
        more_reg_cases = root.findViewById(ViewIds.more_reg_cases);
        search_crn_btn = root.findViewById(ViewIds.search_crn_btn);
        verify_cnr_lyt = root.findViewById(ViewIds.verify_cnr_lyt);
        cnr = root.findViewById(ViewIds.cnr);
        case_yr = root.findViewById(ViewIds.case_yr);
        case_yr.setOnClickListener(datePickerListenr);
        fir_yr_below_ed.setOnClickListener(datePickerListenr_belowFir);


        reg_case_list_lyt = root.findViewById(ViewIds.reg_case_list_lyt);
        case_reg_no = root.findViewById(ViewIds.case_reg_no);
        ed_fir_year_in_fir_lyt = root.findViewById(ViewIds.fir_year_txtinput);
        ed_fir_year_in_fir_lyt.setOnClickListener(yrpop_up_listener);
        verify_cnr_lyt.setOnClickListener(verifyCrnthengotonextView);
        search_crn_btn.setOnClickListener(search_cnr_listener);
        rd_cnr_n.setOnClickListener(onCheckedChangeListener_cnr_no);
        rd_fr_n.setOnClickListener(onCheckedChangeListener_fr_no);
        rd_case_n.setOnClickListener(onCheckedChangeListener_case_no);
        rd_other_n.setOnClickListener(onCheckedChangeListener_other_no);
        date_range_lyt = root.findViewById(ViewIds.date_range_lyt);
        fir_num_lyt = root.findViewById(ViewIds.fir_num_lyt);

        cnr_lyt = root.findViewById(ViewIds.cnr_lyt);
        case_type_lyt = root.findViewById(ViewIds.case_type_lyt);
        fir_info_tv = root.findViewById(ViewIds.fir_info_tv);
        fir_info_lyt = root.findViewById(ViewIds.fir_info_lyt);
        case_history_tv = root.findViewById(ViewIds.case_history_tv);
        case_history_tv.setOnClickListener(case_histry_tv_listenr);
        case_history_list = root.findViewById(ViewIds.case_history_list);
        more_reg_cases.setOnClickListener(more_cases_move_to_next_activity);
        cnr.getEditText().addTextChangedListener(textWatcher_cnr_number_et);
        spinner_casetype_court_info = root.findViewById(ViewIds.spinner_casetype_court_info);

        // Selecting a court stores its srno as courtCode and its display text as courtName, then
        // loads that court's case types and police stations. Both fetches check courtCode again
        // when their reply arrives, so switching courts quickly keeps only the latest court's
        // lists.
        your_court_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes courtList, the list bound to this spinner's adapter by the same
                // reply, which keeps positions and srno values in step.
                courtCode = courtList.get(position).srno;
                courtName = parent.getSelectedItem().toString();
                Handler h = new Handler();
                h.post(new Runnable() {

                    public void run() {


                        fetchCourtCaseTypes(courtCode);
                        fetchPoliceStations(String.valueOf(courtCode));

                    }
                });

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        police_stat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The selected text, including the Select PS placeholder, becomes psName.
                psName = parent.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        spinner_casetype_court_info.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The case type text is stored, not an id, and its placeholder text blocks
                // case-number searches.
                caseType = spinner_casetype_court_info.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        // sharedPreferences is assigned only here, at the end of view creation. Anything that
        // reads it (setUserVisibleHint, onResume, the listeners, every request header) must not run before this point.
        sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        // Starts in CNR mode. setChecked does not fire the OnClickListener, so no court request is
        // sent from here; courts load through onResume or setUserVisibleHint.
        rd_cnr_n.setChecked(true);
        hideKeyboard(getActivity());

        return root;
    }


    /**
     * Year picker for the FIR year inside the FIR search layout, the field search_via_fir_num
     * requires. Choosing a year also clears the error a failed search set on that field.
     */
    public void showFirYearPicker() {
        int year = 0;
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);

        final Dialog d = new Dialog(getContext());
        d.setTitle("Year Picker");
        d.setContentView(LayoutRes.year_dialog);
        Button button1 = (Button) d.findViewById(ViewIds.button1);
        ImageView closeYr = (ImageView) d.findViewById(ViewIds.close_yr);
        TextView yearText = (TextView) d.findViewById(ViewIds.year_text);
        yearText.setText("Select Fir Year");
        final NumberPicker nopicker = (NumberPicker) d.findViewById(ViewIds.numberPicker1);
        nopicker.setMaxValue(year);
        nopicker.setMinValue(year - 50);
        nopicker.setWrapSelectorWheel(false);
        nopicker.setValue(year);
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ed_fir_year_in_fir_lyt.setText(String.valueOf(nopicker.getValue()));
                ed_fir_year_in_fir_lyt.setError(null);
                d.dismiss();
            }
        });


        closeYr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();


            }
        });
        d.show();

    }



    /**
     * Loads the user's courts into your_court_spinner. It runs on every search-mode radio click,
     * in onResume and from setUserVisibleHint, so the court list and its selection are rebuilt each time.
     */
    public void fetchMyCourtsAndPoliceStations(String userId) {


        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());

        String finalRequestES1 = null;

        try {
            // The user id itself is the encrypted body; it comes from preferences and may be null
            // if nothing is stored under userId.
            finalRequestES1 = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException |
                InvalidKeyException |
                NoSuchAlgorithmException |
                NoSuchPaddingException |
                InvalidAlgorithmParameterException |
                IllegalBlockSizeException |
                BadPaddingException e) {

        }

        String finalRequestES = finalRequestES1;

        com.android.volley.toolbox.StringRequest jsonObjectRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.MY_COURTS_AND_POLICE_STATION, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                JSONObject jsonObject;
                try {
                    String decryptedStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    // Select Court with srno -1 goes first in this list; Direct CNR with srno 0
                    // follows only while the CNR radio button is checked when the reply is
                    // handled. So in CNR mode the server's courts start at position 2, and
                    // otherwise at position 1.
                    Court c = new Court();
                    c.setCourtName("Select Court");
                    c.setSrno(-1);
                    final Court c1 = new Court();
                    c1.setSrno(0);
                    c1.setCourtName("Direct CNR(Other Court)");
                    courtList = new ArrayList<Court>();
                    courtList.add(c);
                    if (rd_cnr_n.isChecked()) {
                        courtList.add(c1);
                    }



                    PoliceStation ps = new PoliceStation();
                    ps.setPsDesc("Select PS");
                    psList = new ArrayList<PoliceStation>();
                    psList.add(ps);
                    try {
                        // A reply that is not a JSON object, or lacks a status field, throws
                        // JSONException, which is swallowed and leaves the court spinner
                        // unchanged.
                        jsonObject = new JSONObject(decryptedStr);
                        // On success the reply carries datacourt and datapolice arrays, each
                        // element mapped with Gson; otherwise its msg text is shown as a toast and
                        // the spinner keeps its previous adapter.
                        if (jsonObject.getString("status").equals("success")) {
                            JSONArray ja_data = jsonObject.getJSONArray("datacourt");
                            JSONArray ja_ps = jsonObject.getJSONArray("datapolice");
                            for (int i = 0; i < ja_data.length(); i++) {
                                com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                                        .create();

                                Court court = gson.fromJson(ja_data.get(i).toString(), Court.class);
                                courtList.add(court);

                            }
                            for (int i = 0; i < ja_ps.length(); i++) {
                                com.google.gson.Gson gson = new com.google.gson.GsonBuilder()
                                        .create();
                                PoliceStation policeStation = gson.fromJson(ja_ps.get(i).toString(), PoliceStation.class);
                                psList.add(policeStation);

                            }
                            if (getActivity() != null) {
                                ArrayAdapter<Court> spineerAdapter = new ArrayAdapter<Court>(getActivity(), LayoutRes.custome_spinner, courtList);
                                spineerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                your_court_spinner.setAdapter(spineerAdapter);

                            }

                        } else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();

                            }


                        }
                    } catch (JSONException e) {
                    }
                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler ash = new AuthSessionHandler();

                if (error.networkResponse != null) {
                    try {
                        ash.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {


                    }
                }

            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES.getBytes("UTF-8");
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
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headerMap.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headerMap;
            }


        };

        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Reloads courts when the fragment becomes visible and isAdded() is true. isLoaded records that
     * this load was requested.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // isAdded() holds back the reload until the fragment is attached; a hint given earlier
        // only records isVisibleToUser.
        if (isVisibleToUser && isAdded() == true) {
            fetchMyCourtsAndPoliceStations(sharedPreferences.getString("userId", null));

            isLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchMyCourtsAndPoliceStations(sharedPreferences.getString("userId", null));

        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Opens the CNR dialog for registeredCase.casenumber. showRegisterButton is passed on as the flag that
     * shows the register button.
     */
    @Override
    public void onCnrWindowRequested(RegisteredCaseListModel registeredCase, CourtCases courtCase, int position, boolean showRegisterButton) {
        // Posting defers the search until the adapter's callback has returned. searchCnr then
        // overwrites cnr_caseNo and cnr_reg_year with this case's values, and the register button
        // of the dialog it opens acts on them.
        Handler h = new Handler();
        h.post(new Runnable() {
            public void run() {
                searchCnr(registeredCase.casenumber, showRegisterButton);
            }
        });

    }
}
