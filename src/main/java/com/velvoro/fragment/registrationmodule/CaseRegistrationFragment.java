/*
 * Runs a court-case screen. It has a two-tab pager and collapsible panels where the user finds a
 * case by CNR, by case number or by FIR number, opens its details, registers it, and browses cases
 * already registered. Each lookup posts a Volley request whose body is encrypted with CryptoUtil
 * and whose auth header is rebuilt from the stored token. The reply is decrypted and turned into a
 * dialog, a list or a new activity. Spinner listeners fill shared fields (courtCode, courtName,
 * psName, caseType) that later searches read. searchCnr stores cnr_caseNo and cnr_reg_year, which
 * the details dialog's register button sends, so a CNR search has to succeed before a case can be
 * registered.
 */
package com.velvoro.fragment.registrationmodule;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvoro.AnimationResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.AllRegisteredCasesActivity;
import com.velvoro.activity.CaseDetailsActivity;
import com.velvoro.activity.FIRAndCaseNumberActivity;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.ActivityTypeAdapter;
import com.velvoro.adaptor.RegisteredCaseAdapter;
import com.velvoro.fragment.HomeDashboardFragment;
import com.velvoro.model.Act;
import com.velvoro.model.ActivityType;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import com.velvoro.model.Court;
import com.velvoro.model.CourtCases;
import com.velvoro.model.PoliceStation;
import com.velvoro.model.RegisteredCaseListModel;
import com.velvoro.model.SearchDetails;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import network.ClientInfo;
import crypto.CryptoUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the listener for connectivity changes, for the two RegisteredCaseAdapter
 * callbacks and for the tab bar, so all those events arrive at methods of this class.
 */
public class CaseRegistrationFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, RegisteredCaseAdapter.OnRegisteredCaseClickListener, RegisteredCaseAdapter.OnCnrWindowRequestListener, TabLayout.OnTabSelectedListener {

    private TextView add_cases_show_form , case_history_tv;
    private LinearLayout form_to_add;
    private EditText fir_yr_below_ed;
    private RadioGroup rd_group_fir;
    private Spinner your_court_spinner,police_stat_spinner;
    private RadioButton dispose_rd,pending_rd;
    private TextView cnr__num_verify;
    private Button search_by_case_no,search_by_fir_num;
    private LinearLayout verify_cnr_lyt;
    private SearchView search_bar;
    /**
     * Replaced by a new ArrayList on each loadRegisteredCases reply. The "more cases" link passes
     * this same list to AllRegisteredCasesActivity.
     */
    private List<RegisteredCaseListModel> registeredCaseListModels;
    /**
     * No code in this class assigns or reads this list.
     */
    private List<RegisteredCaseListModel> caseHistories;
    /**
     * Rebuilt with a new adapter on every successful registered-case reply. The fragment registers
     * itself as both of the adapter's listeners.
     */
    private RegisteredCaseAdapter mAdapter;
    private TextView no_rec_fnd;
    private SharedPreferences sharedPreferences;
    private TextInputLayout cnr,case_yr,fir_num_search,ed_fir_year_in_fir_lyt,case_reg_no;
    private Button search_crn_btn;
    private LinearLayout reg_case_list_lyt;
    private RadioButton rd_cnr_n,rd_fr_n,rd_case_n,rd_other_n;
    private LinearLayout  cnr_lyt,case_type_lyt,fir_num_lyt,other_num_lyt;
    private TextView fir_info_tv,more_reg_cases;
    private LinearLayout fir_info_lyt;
    /**
     * Loaded in onCreateView and shared by every expand and collapse toggle, both on the screen
     * and inside the CNR details dialog.
     */
    private Animation animShow,animHide;
    private RecyclerView case_history_list;
    /**
     * Reassigned to a new ArrayList by both searchCaseNumber and searchFirNumber on each reply. It
     * is then sent whole to FIRAndCaseNumberActivity under the "list" extra, so the ArrayList cast
     * in those methods holds.
     */
    private List<CourtCases> commonCourtCasesListOfFircaseTypeToSend;
    private LinearLayoutManager mLayoutManager;
    private List<PoliceStation> psList;
    private List<String> myListOfPs;
    /**
     * The court spinner listener reads this list by index, so its order must match the items in
     * your_court_spinner's adapter.
     */
    private List<Court> courtList;
    private Spinner spinner_casetype_court_info;
    /**
     * The srno of the selected court. It stays 0 until the court spinner reports a selection, and
     * it is sent as the court code by the case-number, FIR, activity-type and registration
     * requests.
     */
    private int courtCode;
    /**
     * caseType comes from the case-type spinner and psName from the police-station spinner.
     * courtName is the selected court's text and is sent as judge_name. cnr_caseNo and
     * cnr_reg_year are written by searchCnr, and by fetchCaseDetails in verify mode, and are read
     * by registerCase and by the verify-row click.
     */
    private String caseType , cnr_caseNo , cnr_reg_year ,  judge_name,psName,desgname,courtName;
    private CasePagerAdapter myPagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout histry_tble_lnr_lyt;
    private LinearLayout table_daily_activity_info_lyt;
    /**
     * dialog holds the activity-type chooser opened by onItemClick3 and is closed in onResume.
     * cnrDialog holds the most recent CNR details dialog so that the registration reply handlers
     * can close it.
     */
    private Dialog dialog,cnrDialog;
    /**
     * Created on the first offline notice and reused on every later one, so at most one such
     * dialog exists per fragment instance.
     */
    private androidx.appcompat.app.AlertDialog noInternetDialog;
    /**
     * Replaced on every activity-type reply. Index 0 always holds the placeholder entry.
     */
    private List<ActivityType> activityTypeList;
    private String clientIp = "";

    /**
     * Opens the full details for the CNR shown in the verify row. The click posts fetchCaseDetails
     * with the stored cnr_caseNo and isCnrVerify false, so the reply launches CaseDetailsActivity
     * instead of refilling the verify row.
     */
    private TextView.OnClickListener verifyCrnthengotonextView = new TextView.OnClickListener(){

        @Override
        public void onClick(final View view) {
            // A Handler created on the main thread queues the Runnable on that thread's looper, so
            // the request starts only after this click callback has returned.
            Handler handler = new Handler();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    fetchCaseDetails(cnr_caseNo,false);
                }
            });
        }
    };

    /**
     * Accordion toggle for the add-case form. The registered-case list is collapsed first, so one
     * tap on this header never leaves both panels open.
     */
    private TextView.OnClickListener add_cases_show_form_listner = new TextView.OnClickListener(){

        @Override
        public void onClick(View view) {
            if (reg_case_list_lyt.getVisibility()==View.VISIBLE) {
                reg_case_list_lyt.setVisibility(View.GONE);
                more_reg_cases.setVisibility(View.GONE);
                // The arrow drawable tracks the panel state: up_black marks an open panel and
                // down_black a closed one. Every toggle in this class follows the same rule.
                case_history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
            }
            // The form is tested after the list has been closed. Either way the form flips, so two
            // taps return it to where it started.
            if (form_to_add.getVisibility()==View.VISIBLE){
                add_cases_show_form.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, DrawableResIds.down_black,0);
                form_to_add.setVisibility(View.GONE);
                form_to_add.startAnimation(animHide);
            }

            else {
                add_cases_show_form.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, DrawableResIds.up_black,0);
                form_to_add.setVisibility(View.VISIBLE);
                form_to_add.startAnimation(animShow);
            }
        }
    };

    /**
     * Posts searchCaseNumber with the current case number and year text, the caseType last picked
     * in the case-type spinner, and courtCode as a string. An empty field is sent as an empty
     * string, and caseType is null until that spinner reports a selection.
     */
    private TextView.OnClickListener search_via_case_num = new TextView.OnClickListener(){

        @Override
        public void onClick(View view) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The TextInputLayout text is read at run time inside the Runnable, so it
                    // reflects the fields at the moment the posted task runs.
                    searchCaseNumber(case_reg_no.getEditText().getText().toString(),case_yr.getEditText().getText().toString(),caseType, String.valueOf(courtCode));

                }
            });
        }
    };

    /**
     * Reads the Pending or Disposed choice. The value is "Disposed" only when dispose_rd is
     * checked, and "Pending" in every other case, including when neither button is checked.
     */
    private TextView.OnClickListener search_via_fir_num = new TextView.OnClickListener(){

        @Override
        public void onClick(View view) {
            String caseType = "Pending";

            if(pending_rd.isChecked()) {

            }else if(dispose_rd.isChecked()) {
                caseType="Disposed";

            }else {
                pending_rd.isChecked();
            }
            // The Runnable needs an effectively final copy, because the local caseType is
            // reassigned above.
            final String finalCaseType1 = caseType;
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // psName is the last police station picked and stays null until the
                    // police-station spinner fires. courtCode is the int field turned into text.
                    searchFirNumber(fir_num_search.getEditText().getText().toString(),psName, ed_fir_year_in_fir_lyt.getEditText().getText().toString(), finalCaseType1,String.valueOf(courtCode));
                }
            });
        }
    };

    /**
     * Opens the year dialog that writes into ed_fir_year_in_fir_lyt. It is attached to the
     * TextInputLayout itself in onCreateView.
     */
    private TextView.OnClickListener yrpop_up_listener = new TextView.OnClickListener(){

        @Override
        public void onClick(View view) {
            showFirYearPicker();
        }
    };

    /**
     * The same open and close toggle, applied to the FIR info panel. Unlike the form and list
     * toggles, it leaves the other panels alone.
     */
    private  TextView.OnClickListener fir_info_tv_listenr = new TextView.OnClickListener(){

        @Override
        public void onClick(View view) {
            if (fir_info_lyt.getVisibility()== View.VISIBLE){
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
     * Calls searchCnr with showButton true, so the details dialog offers the register button.
     */
    private TextView.OnClickListener search_cnr_listener = new TextView.OnClickListener(){

        @Override
        public void onClick(View view) {
            // Needs at least three characters. For example, typing "AB" shows the search button,
            // because the watcher below needs only two, but tapping it gives the "Please Enter
            // CNR" toast, because this check needs three.
            if (cnr.getEditText().getText()!=null && cnr.getEditText().getText().length()>2) {
                searchCnr(cnr.getEditText().getText().toString(), true );
            } else {
                Toast.makeText(getActivity(),"Please Enter CNR",Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Keeps the CNR controls in step with the typed text. Every change clears the field error. The
     * search button shows once the text reaches two characters, and below that both the button and
     * the verify row are hidden.
     */
    private TextWatcher textWatcher_cnr_number_et = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Clearing the error on each keystroke removes any earlier validation message as soon
            // as the user edits the CNR.
            cnr.getEditText().setError(null);
            if(cnr.getEditText().getText().length()>1) {
                search_crn_btn.setVisibility(View.VISIBLE);

            }else {
                search_crn_btn.setVisibility(View.GONE);
                verify_cnr_lyt.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Mirror of the add-form toggle: it closes the form, then opens or closes the registered list.
     * Every opening posts a reload of page "1", so the list is fetched again on each expand, not
     * just once.
     */
    private TextView.OnClickListener case_histry_tv_listenr = new TextView.OnClickListener(){

        @Override
        public void onClick(View view) {
            if (form_to_add.getVisibility()==View.VISIBLE){
                form_to_add.setVisibility(View.GONE);
                add_cases_show_form.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
            }
            if (reg_case_list_lyt.getVisibility()==View.VISIBLE)
            {
                case_history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, DrawableResIds.down_black,0);
                reg_case_list_lyt.setVisibility(View.GONE);
                more_reg_cases.setVisibility(View.GONE);
                reg_case_list_lyt.startAnimation(animHide);
            }
            else {
                case_history_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, DrawableResIds.up_black,0);
                reg_case_list_lyt.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getString returns null when a key was never stored, and that null is
                        // then put into the request map as-is.
                        loadRegisteredCases(sharedPreferences.getString("userId",null),sharedPreferences.getString("stateCode",null),"1");
                    }
                });
                reg_case_list_lyt.startAnimation(animShow);
            }
        }
    };

    /**
     * Passes the whole registered list to AllRegisteredCasesActivity. In this class only
     * loadRegisteredCases makes the link visible, and only when more than five cases came back.
     */
    private TextView.OnClickListener more_cases_move_to_next_activity = new TextView.OnClickListener(){

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(getActivity(), AllRegisteredCasesActivity.class);
            // The cast requires the field to be an ArrayList of Parcelable items.
            // loadRegisteredCases always assigns an ArrayList before the link can be shown.
            intent.putParcelableArrayListExtra("list_registered_cases", (ArrayList<? extends   Parcelable>) registeredCaseListModels);
            startActivity(intent);


        }

    };

    /**
     * The four search-mode radios are kept exclusive by hand. Each click listener checks its own
     * button, clears the other three and shows only its matching section, which here is the FIR
     * section.
     */
    private TextView.OnClickListener onCheckedChangeListener_fr_no = new TextView.OnClickListener() {

        @Override
        public void onClick(View view) {
                rd_case_n.setChecked(false);
                rd_cnr_n.setChecked(false);
                rd_fr_n.setChecked(true);
                rd_other_n.setChecked(false);
                cnr_lyt.setVisibility(View.GONE);
                case_type_lyt.setVisibility(View.GONE);
                fir_num_lyt.setVisibility(View.VISIBLE);
                other_num_lyt.setVisibility(View.GONE);
            }
    };

    /**
     * CNR mode: only cnr_lyt stays visible.
     */
    private TextView.OnClickListener onCheckedChangeListener_cnr_no = new TextView.OnClickListener() {

        @Override
        public void onClick(View view) {

            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(true);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(false);
            cnr_lyt.setVisibility(View.VISIBLE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.GONE);

        }
    };

    /**
     * Other-number mode: only other_num_lyt stays visible.
     */
    private TextView.OnClickListener onCheckedChangeListener_other_no = new TextView.OnClickListener() {

        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(true);
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.GONE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Year picker for case_yr. onCreateView attaches it to the inner EditText, so tapping the
     * field fills it through the dialog.
     */
    private final View.OnClickListener datePickerListenr = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            showCaseYearPicker();
        }
    };

    /**
     * Year picker for the plain fir_yr_below_ed EditText.
     */
    private final View.OnClickListener datePickerListenr_belowFir = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            showBelowFirYearPicker();
        }
    };

    /**
     * Case-number mode: only case_type_lyt stays visible.
     */
    private TextView.OnClickListener onCheckedChangeListener_case_no = new TextView.OnClickListener() {

        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(true);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(false);
            cnr_lyt.setVisibility(View.GONE);
            case_type_lyt.setVisibility(View.VISIBLE);
            fir_num_lyt.setVisibility(View.GONE);
            other_num_lyt.setVisibility(View.GONE);

        }
    };

    /**
     * Loads the show and hide animations that every collapsible panel, on the screen and in the
     * CNR dialog, reuses. It must run before any toggle fires, which onCreateView ensures.
     */
    private void loadAnimations() {
        animShow = AnimationUtils.loadAnimation( getContext(), AnimationResIds.show_view );
        animHide = AnimationUtils.loadAnimation(getContext(), AnimationResIds.hide_view);
    }

    /**
     * Inflates the layout, sets up the two-tab pager, looks up every view and attaches the click,
     * text and spinner listeners defined above. No request is started directly here. Fetches begin
     * from user taps or from spinner selections.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.activity_case_registration, container,
                false);

        loadAnimations();
        // sharedPreferences is assigned only when getActivity() is non-null. Every later read of "userId",
        // "stateCode", "officeId" and the auth token goes through this field.
        if (getActivity() != null) {
            sharedPreferences = getActivity().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        }
        tabLayout = (TabLayout) view.findViewById(ViewIds.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Registered Cases"));
        tabLayout.addTab(tabLayout.newTab().setText("View Court Cases"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // This fragment is the tab listener. onTabSelected() also moves the pager, while onTabReselected() and onTabUnselected() only hide
        // the keyboard.
        tabLayout.addOnTabSelectedListener(this);
        viewPager = (ViewPager) view.findViewById(ViewIds.viewPager);

        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment.
        myPagerAdapter = new CasePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // Swiping the pager updates the selected tab, and onTabSelected moves the pager when a tab
        // is tapped, so the two stay in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The spinners get their listeners further down. Their adapters are not set in this
        // method.
        your_court_spinner = view.findViewById(ViewIds.your_court_spinner);
        rd_cnr_n=(RadioButton)view.findViewById(ViewIds.rd_cnr_n);
        rd_case_n=(RadioButton)view.findViewById(ViewIds.rd_case_n);
        rd_fr_n=(RadioButton)view.findViewById(ViewIds.rd_fr_n);
        rd_other_n=(RadioButton)view.findViewById(ViewIds.rd_other_n);
        add_cases_show_form=(TextView) view.findViewById(ViewIds.add_cases_show_form);
        add_cases_show_form.setOnClickListener(add_cases_show_form_listner);
        form_to_add=(LinearLayout)view.findViewById(ViewIds.form_to_add);
        fir_yr_below_ed = view.findViewById(ViewIds.fir_yr_below_ed);
        rd_group_fir=(RadioGroup) view.findViewById(ViewIds.rd_group_fir);
        police_stat_spinner = view.findViewById(ViewIds.police_stat_spinner);
        dispose_rd = view.findViewById(ViewIds.dispose_rd);
        pending_rd = view.findViewById(ViewIds.pending_rd);
        cnr__num_verify = view.findViewById(ViewIds.cnr__num_verify);
        search_by_case_no = view.findViewById(ViewIds.search_by_case_no);
        search_by_fir_num = view.findViewById(ViewIds.search_by_fir_num);
        // The search buttons only post work. The field values are read when the posted task runs.
        search_by_case_no.setOnClickListener(search_via_case_num);
        search_by_fir_num.setOnClickListener(search_via_fir_num);
        verify_cnr_lyt = view.findViewById(ViewIds.verify_cnr_lyt);
        no_rec_fnd = view.findViewById(ViewIds.no_rec_fnd);
        fir_num_search = view.findViewById(ViewIds.fir_num_search);
        more_reg_cases = view.findViewById(ViewIds.more_reg_cases);
        search_crn_btn = view.findViewById(ViewIds.search_crn_btn);
        verify_cnr_lyt = view.findViewById(ViewIds.verify_cnr_lyt);
        cnr = view.findViewById(ViewIds.cnr);
        case_yr = view.findViewById(ViewIds.case_yr);
        case_yr.getEditText().setOnClickListener(datePickerListenr);
        fir_yr_below_ed.setOnClickListener(datePickerListenr_belowFir);
        reg_case_list_lyt = view.findViewById(ViewIds.reg_case_list_lyt);
        case_reg_no = view.findViewById(ViewIds.case_reg_no);
        ed_fir_year_in_fir_lyt = view.findViewById(ViewIds.fir_year_txtinput);
        // This listener is on the TextInputLayout, not on its EditText as with case_yr.
        ed_fir_year_in_fir_lyt.setOnClickListener(yrpop_up_listener);
        // Tapping the verify row opens the details screen for the CNR stored in cnr_caseNo.
        verify_cnr_lyt.setOnClickListener(verifyCrnthengotonextView);
        search_crn_btn.setOnClickListener(search_cnr_listener);
        rd_cnr_n.setOnClickListener(onCheckedChangeListener_cnr_no);
        rd_fr_n.setOnClickListener(onCheckedChangeListener_fr_no);
        rd_case_n.setOnClickListener(onCheckedChangeListener_case_no);
        rd_other_n.setOnClickListener(onCheckedChangeListener_other_no);
        other_num_lyt = view.findViewById(ViewIds.other_num_lyt);
        fir_num_lyt = view.findViewById(ViewIds.fir_num_lyt);
        cnr_lyt = view.findViewById(ViewIds.cnr_lyt);
        case_type_lyt = view.findViewById(ViewIds.case_type_lyt);
        fir_info_tv=(TextView) view.findViewById(ViewIds.fir_info_tv);
        fir_info_lyt=(LinearLayout) view.findViewById(ViewIds.fir_info_lyt);
        case_history_tv = (TextView)view.findViewById(ViewIds.case_history_tv);
        case_history_tv.setOnClickListener(case_histry_tv_listenr);
        case_history_list=(RecyclerView)view.findViewById(ViewIds.case_history_list);
        more_reg_cases.setOnClickListener(more_cases_move_to_next_activity);
        // Attached once here. From then on the watcher alone decides whether search_crn_btn and
        // verify_cnr_lyt are visible.
        cnr.getEditText().addTextChangedListener(textWatcher_cnr_number_et);
        spinner_casetype_court_info =view.findViewById(ViewIds.spinner_casetype_court_info);

        // Court selection stores the court's srno and display text, then posts loadPoliceStations
        // for that court, so the police-station spinner refills after each court change.
        your_court_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, picking the third entry reads courtList.get(2).srno, so courtList
                // must have the same order as the spinner's items.
                courtCode = courtList.get(position).srno;
                // courtName is the selected item's text. The search results activities and
                // registerCase send it as judge_name.
                courtName= parent.getSelectedItem().toString();
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadPoliceStations(String.valueOf(courtCode));
                    }
                });

            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stores the chosen police station's name. searchFirNumber sends it as "psdesc".
        police_stat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                psName = parent.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the chosen case type's text. searchCaseNumber sends it as "casetype".
        spinner_casetype_court_info.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                caseType = spinner_casetype_court_info.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    /**
     * Checks network availability again and shows or dismisses the no-internet dialog to match the
     * result.
     */
    private void updateNoInternetDialog() {
        onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
    }

    /**
     * Builds a full-screen dialog from a CNRDetail. It fills the text fields, adds one row per act
     * and per hearing, makes each section header a collapse toggle, and shows the register button
     * only when showButton is true. The dialog is kept in cnrDialog so the registration reply
     * handlers can close it.
     */
    public void showCnrDetailsDialog(Activity activity, final CNRDetail cnrDetail,boolean showButton) {

        cnrDialog = new Dialog(activity);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = cnrDialog.getWindow();
        // The current window attributes are copied into wmlp, which is applied to the window here
        // and again after show().
        wmlp.copyFrom(window.getAttributes());
        window.setGravity(android.view.Gravity.CENTER);
        window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        cnrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(wmlp);
        // With cancellable off, the back key and outside taps do not close the dialog. Only the
        // two close controls, or an Okay after a registration reply, do.
        cnrDialog.setCancelable(false);
        cnrDialog.setContentView(LayoutRes.activity_case_details);
        // The transparent background lets the inflated layout draw its own frame.
        cnrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final TableLayout actLyt  = (TableLayout) cnrDialog.findViewById(ViewIds.act_sec_lyt_to_add);
        TextView noRecHistory  = (TextView) cnrDialog.findViewById(ViewIds.no_rec_history);
        HorizontalScrollView historyScroll  = (HorizontalScrollView) cnrDialog.findViewById(ViewIds.horizontalView_history_case_hrng);
        LinearLayout caseDetLyt  = (LinearLayout) cnrDialog.findViewById(ViewIds.case_det_lyt);
        TextView caseDecDate  = (TextView) cnrDialog.findViewById(ViewIds.case_dec_date);
        TextView caseNumYr  = (TextView) cnrDialog.findViewById(ViewIds.case_num_yr);
        TextView courtNumName  = (TextView) cnrDialog.findViewById(ViewIds.court_num_name);
        TextView respondent  = (TextView) cnrDialog.findViewById(ViewIds.respondnt);
        TextView respondentAdv  = (TextView) cnrDialog.findViewById(ViewIds.respondnt_adv);
        TextView caseStatus  = (TextView) cnrDialog.findViewById(ViewIds.case_status);
        TextView natureOfDisposal  = (TextView) cnrDialog.findViewById(ViewIds.nature_f_disposal);
        TextView decisionDate  = (TextView) cnrDialog.findViewById(ViewIds.decision_date);
        LinearLayout caseHearingTable  = (LinearLayout) cnrDialog.findViewById(ViewIds.case_hearing_table);
        TextView courtInfoTv = (TextView) cnrDialog.findViewById(ViewIds.court_info_tv);
        TextView caseDeTv = (TextView) cnrDialog.findViewById(ViewIds.case_de_tv);
        TextView historyTv = (TextView) cnrDialog.findViewById(ViewIds.history_tv);
        TextView respondiTv = cnrDialog.findViewById(ViewIds.respondi_tv);
        TextView actsTv = cnrDialog.findViewById(ViewIds.acts_tv);
        TableLayout caseStatusTable = cnrDialog.findViewById(ViewIds.case_status_table);
        LinearLayout respondantLyt = cnrDialog.findViewById(ViewIds.respondant_lyt);
        LinearLayout actSecLyt = cnrDialog.findViewById(ViewIds.act_sec_lyt);
        TableLayout courtInfoTable = cnrDialog.findViewById(ViewIds.court_info_lyt);
        TextView dateOfFiling = cnrDialog.findViewById(ViewIds.date_of_filing);
        LinearLayout petitionerLyt = cnrDialog.findViewById(ViewIds.petitionr_lyt);
        TextView petitioner = cnrDialog.findViewById(ViewIds.petinr);
        TextView courtNoJudge = cnrDialog.findViewById(ViewIds.crt_no_judge);
        TextView firstHearingDate = cnrDialog.findViewById(ViewIds.first_hrng_date);
        TextView nextHearingDate = cnrDialog.findViewById(ViewIds.nxt_hrng_date);
        TextView regNo = cnrDialog.findViewById(ViewIds.reg_no);
        TextView petitionerAdv = cnrDialog.findViewById(ViewIds.petinr_adv);
        TextView regDate = cnrDialog.findViewById(ViewIds.reg_date);
        TextView cinoView = cnrDialog.findViewById(ViewIds.cino);
        TextView caseTypeView = cnrDialog.findViewById(ViewIds.case_type);
        TextView fillingNo = cnrDialog.findViewById(ViewIds.filling_no);
        TextView caseStatusTv = cnrDialog.findViewById(ViewIds.case_status_tv);
        TextView petiTv = cnrDialog.findViewById(ViewIds.peti_tv);
        TableLayout caseDetailsTable = cnrDialog.findViewById(ViewIds.case_details_table);
        TextView registerCaseButton = (TextView)cnrDialog.findViewById(ViewIds.register_case);

        // The register button appears only for a search that asked for it, such as the CNR search
        // button. onCnrWindowRequested passes the adapter's choice.
        if(showButton) {
            registerCaseButton.setVisibility(View.VISIBLE);
        } else {
            registerCaseButton.setVisibility(View.GONE);
        }
        // registerCase sends fields of this fragment, not of cnrDetail: courtCode and courtName
        // from the court spinner, cnr_caseNo and cnr_reg_year stored by the search that opened
        // this dialog, and the user, office and state from preferences.
        registerCaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled before the request goes out and enabled again in both the
                // reply and error handlers, so repeated taps cannot queue duplicate registrations
                // while one is in flight.
                registerCaseButton.setEnabled(false);
                registerCase(registerCaseButton, String.valueOf(courtCode), cnr_caseNo, sharedPreferences.getString("userId", null),
                sharedPreferences.getString("officeId", null), sharedPreferences.getString("stateCode", null), cnr_reg_year, ClientInfo.getClientIp(),  courtName);

            }
        });
        // These setters copy CNRDetail fields to the screen as-is. A null field shows as empty
        // text.
        cinoView.setText(cnrDetail.cino);
        dateOfFiling.setText(cnrDetail.date_of_filing);
        regDate.setText(cnrDetail.dt_regis);
        fillingNo.setText(cnrDetail.fil_no);
        regNo.setText(cnrDetail.reg_no);
        firstHearingDate.setText(cnrDetail.date_first_list);
        nextHearingDate.setText(cnrDetail.date_next_list);
        courtNoJudge.setText(cnrDetail.court_no);
        petitioner.setText(cnrDetail.pet_name);
        petitionerAdv.setText(cnrDetail.pet_adv);
        respondent.setText(cnrDetail.res_name);
        respondentAdv.setText(cnrDetail.res_adv);
        caseTypeView.setText(cnrDetail.type_name);
        caseStatus.setText(cnrDetail.pend_disp);
        natureOfDisposal.setText(cnrDetail.disp_name);
        decisionDate.setText(cnrDetail.date_of_decision);
        caseDecDate.setText(cnrDetail.date_of_decision);
        // Case number and year are joined with a slash. For example, reg_no "120" and reg_year
        // "45" show as "120/45".
        caseNumYr.setText(cnrDetail.reg_no + "/" + cnrDetail.reg_year);
        courtNumName.setText(cnrDetail.court_est_name);

        // The six section headers below share one pattern. A visible section is hidden with
        // animHide and its arrow turns down. A hidden one is shown with animShow and its arrow
        // turns up.
        caseDeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (caseDetailsTable.getVisibility() == View.VISIBLE){
                    caseDeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    caseDetailsTable.setVisibility(View.GONE);
                    caseDetailsTable.startAnimation(animHide);
                }
                else {
                    caseDeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    caseDetailsTable.setVisibility(View.VISIBLE);
                    caseDetailsTable.startAnimation(animShow);

                }
            }
        });

        caseStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (caseStatusTable.getVisibility() == View.VISIBLE){
                    caseStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    caseStatusTable.setVisibility(View.GONE);
                    caseStatusTable.startAnimation(animHide);
                }
                else {
                    caseStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    caseStatusTable.setVisibility(View.VISIBLE);
                    caseStatusTable.startAnimation(animShow);
                }
            }
        });

        petiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (petitionerLyt.getVisibility() == View.VISIBLE){
                    petiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    petitionerLyt.setVisibility(View.GONE);
                    petitionerLyt.startAnimation(animHide);
                }
                else {
                    petiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    petitionerLyt.setVisibility(View.VISIBLE);
                    petitionerLyt.startAnimation(animShow);
                }
            }
        });

        respondiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (respondantLyt.getVisibility() == View.VISIBLE){
                    respondiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    respondantLyt.setVisibility(View.GONE);
                    respondantLyt.startAnimation(animHide);
                }
                else {
                    respondiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    respondantLyt.setVisibility(View.VISIBLE);
                    respondantLyt.startAnimation(animShow);
                }
            }
        });

        historyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (historyScroll.getVisibility() == View.VISIBLE){
                    historyTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    historyScroll.setVisibility(View.GONE);
                    historyScroll.startAnimation(animHide);
                }
                else {
                    historyTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    historyScroll.setVisibility(View.VISIBLE);
                    historyScroll.startAnimation(animShow);
                }
            }
        });

        actsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actLyt.getVisibility() == View.VISIBLE){
                    actsTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    actLyt.setVisibility(View.GONE);
                    actLyt.startAnimation(animHide);
                }
                else {
                    actsTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    actLyt.setVisibility(View.VISIBLE);
                    actLyt.startAnimation(animShow);
                }
            }
        });

        courtInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courtInfoTable.getVisibility() == View.VISIBLE){
                    courtInfoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    courtInfoTable.setVisibility(View.GONE);
                    courtInfoTable.startAnimation(animHide);
                }
                else {
                    courtInfoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    courtInfoTable.setVisibility(View.VISIBLE);
                    courtInfoTable.startAnimation(animShow);
                }
            }
        });

        // Acts are copied into a local map and one act_item row is inflated per entry. A row is
        // added only for a non-null Act, so a null entry adds nothing.
        Map<String, Act> actMap = new HashMap<>();

        if (cnrDetail.acts!=null){

            actMap.putAll(cnrDetail.acts);

            // HashMap iteration has no fixed order, so act rows may not follow the order of the
            // keys in the reply.
            for (Object key : actMap.keySet()) {
                Act act= actMap.get(key);
                View child = View.inflate(getContext(), LayoutRes.act_item, null);
                TextView actNameView = (TextView) child.findViewById(ViewIds.act);
                TextView actSectionView = (TextView) child.findViewById(ViewIds.section);

                if (act != null) {
                    actNameView.setText(act.actname);
                    actSectionView.setText(act.section);
                    actLyt.addView(child);
                }
            }

        }

            // One case_hearing row is inflated per hearing. Any of the four text fields that is
            // null or blank shows "Not Available" instead.
            Map<String, CaseHearing > hearingMap = new HashMap<>();

            if (cnrDetail.historyofcasehearing !=null){

                hearingMap.putAll(cnrDetail.historyofcasehearing);

                for (Object key : hearingMap.keySet()) {
                    final  CaseHearing caseHearing = hearingMap.get(key);

                    View child = View.inflate(getContext(), LayoutRes.case_hearing, null);
                    TextView judgeView  = (TextView) child.findViewById(ViewIds.judge);
                    TextView businessDateView  = (TextView) child.findViewById(ViewIds.business_on_date);
                    TextView hearingDateView  = (TextView) child.findViewById(ViewIds.hearing_date);
                    TextView purposeView  = (TextView) child.findViewById(ViewIds.purpose_f_hrng);

                    // Each entry sets the history visibility again, so what shows is the state
                    // left by the last entry visited. When historyofcasehearing is null, the
                    // layout's own visibility is kept.
                    if (caseHearing != null) {
                        historyScroll.setVisibility(View.VISIBLE);
                        noRecHistory.setVisibility(View.GONE);

                        // equalsIgnoreCase("") is true only for an empty string, so a value made
                        // of spaces is still shown as-is.
                        if (caseHearing.hearing_date!=null && !caseHearing.hearing_date.equalsIgnoreCase("")){
                            hearingDateView.setText(caseHearing.hearing_date);
                        }
                        else {
                            hearingDateView.setText("Not Available");
                        }

                        if (caseHearing.purpose_of_listing!=null && !caseHearing.purpose_of_listing.equalsIgnoreCase("")){
                            purposeView.setText(caseHearing.purpose_of_listing);
                        }
                        else {
                            purposeView.setText("Not Available");
                        }

                        if (caseHearing.desgname!=null && !caseHearing.desgname.equalsIgnoreCase("")){
                            judgeView.setText(caseHearing.desgname);
                        }
                        else {
                            judgeView.setText("Not Available");
                        }

                        if (caseHearing.business_date!=null && !caseHearing.business_date.equalsIgnoreCase("")){
                            businessDateView.setText(caseHearing.business_date);
                        }
                        else {
                            businessDateView.setText("Not Available");
                        }

                        // Rows are appended to caseHearingTable in the map's iteration order, not
                        // sorted by hearing date.
                        caseHearingTable.addView(child);

                    } else {
                        historyScroll.setVisibility(View.GONE);
                        noRecHistory.setVisibility(View.VISIBLE);

                    }
                }

            }
            // The top close icon and the bottom close text both just dismiss the dialog. No
            // request is cancelled.
            ImageView closeImage = (ImageView) cnrDialog.findViewById(ViewIds.close);
            TextView closeBottomText = (TextView) cnrDialog.findViewById(ViewIds.close_bottom);

            closeBottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cnrDialog.dismiss();
            }
        });

            closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cnrDialog.dismiss();

            }
        });

            // show() comes after all views and listeners are set, so the dialog appears fully
            // filled in.
            cnrDialog.show();

            // The attributes saved in wmlp are applied again now that the window is showing.
            window.setAttributes(wmlp);
        }

    /**
     * Posts an encrypted registration for the CNR and keeps a non-cancellable progress dialog up
     * until the reply or error arrives. The decrypted reply chooses the message: "1" means
     * registered, "0" means already registered, and anything else means failure. After success or
     * already-registered, Okay also hides the register button. After a failure the button stays
     * for another try.
     */
    private void registerCase(TextView registerCaseButton,String courtcode, String cnrNum, String userId, String officeId, String stateCode, String regYear, String clientIp, String judge_name) {

        final androidx.appcompat.app.AlertDialog mProgressDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();

        mProgressDialog.setMessage("Registering case in progress...");
        mProgressDialog.show();
        // Cancellable is turned off right after show(), so the back key cannot close the progress
        // dialog while the request runs.
        mProgressDialog.setCancelable(false);
        String requestBody=null;
        // The map keys are the names the REGISTER_CASE endpoint receives. judge_name carries
        // whatever the caller passes, which is courtName in this class.
        Map<String, String> params = new HashMap<>();
        params.put("assignedCourtSrno", courtcode);
        params.put("cnrNum", cnrNum);
        params.put("userId", userId);
        params.put("officeId", officeId);
        params.put("stateCode", stateCode);
        params.put("regYear", regYear);
        // clientIp is the value the caller passes in, which at the only call site is
        // ClientInfo.getClientIp().
        params.put("clientIp", clientIp);
        params.put("judge_name", judge_name);

        try {
            // The parameters are turned into JSON and then encrypted with the API key. If either
            // step throws, requestBody stays null.
            requestBody = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception ex) {

        }

        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        // Anonymous classes can only capture effectively final locals, so the request body is
        // copied into this local for getBody().
        String finalRequestBody = requestBody;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                ApiEndpoints.REGISTER_CASE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleResponse(response);
                    }

                    public void handleResponse(String response) {
                        // The progress dialog is dismissed and the button enabled before the reply
                        // is inspected, so neither stays stuck whatever the reply holds.
                        mProgressDialog.dismiss();
                        registerCaseButton.setEnabled(true);
                        String res=null;
                        try {
                            res= CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                            // A null result from decrypt throws on this comparison, and the catch
                            // below then shows the retry toast.
                            if (res.equalsIgnoreCase("1")) {

                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                                final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                                builder.setMessage("Case Registered Successfully");
                                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.cancel();
                                        if (cnrDialog!=null) {
                                            cnrDialog.dismiss();
                                        }
                                        // Hiding the button after a successful or duplicate
                                        // registration stops the same CNR from being sent again
                                        // from this dialog.
                                        registerCaseButton.setVisibility(View.GONE);
                                }
                                });
                                builder.show();
                            } else if (res.equalsIgnoreCase("0")) {

                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                                final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                                builder.setMessage("Case Already Registered");
                                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.cancel();
                                        if (cnrDialog!=null) {
                                            cnrDialog.dismiss();
                                        }
                                        registerCaseButton.setVisibility(View.GONE);
                                    }
                                });
                                builder.show();

                            } else {

                                // Any other decrypted value, such as an error code, takes this
                                // branch. The register button stays visible for a retry.
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                                final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                                builder.setMessage("CNR couldn't be registered at the moment, kindly try later");
                                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        alertDialog.cancel();
                                        if (cnrDialog!=null) {
                                            cnrDialog.dismiss();
                                        }
                                    }
                                });
                                builder.show();
                            }

                        } catch (Exception e) {
                            // The toast uses the button's context, so it does not depend on
                            // getActivity() at this point.
                            Toast.makeText(registerCaseButton.getContext(), "CNR couldn't be registered at the moment, kindly try later", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error with no network response, such as a timeout or no connection, only
                // enables the button and closes the progress dialog. When a response exists, it is
                // passed to AuthSessionHandler.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                registerCaseButton.setEnabled(true);
                mProgressDialog.dismiss();
                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());

                    } catch (Exception e) {

                    }
                }
            }
        }

        ) {
            // getBody() returns the encrypted string as UTF-8 bytes. Java guarantees UTF-8 support, so
            // this catch is never entered for an unsupported encoding.
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                // Headers are rebuilt each time Volley asks for them, so a token stored after the
                // request was created is still used.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The auth header name comes from getHdrKey(). Its value is getHdrType()
                    // followed by the stored token decrypted with getEk(). If any step throws, the
                    // header is left out and the request is still sent.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }

        };
        // VolleyHelper supplies the retry policy, which must be set before the request is queued
        // to take effect.
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Swaps what the parent manager shows in ViewIds.frame for the given fragment. commit()
     * schedules the transaction instead of running it at once.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(ViewIds.frame, fragment);
        transaction.commit();
    }

    /**
     * Fetches one page of the user's registered cases and rebuilds the list view from the "aaData"
     * array of the decrypted reply. A failed decryption or unparsable JSON counts as an empty
     * result, which shows the no-record text and collapses the list panel.
     */
    private void loadRegisteredCases(String userId, String stateCode, String pageNo) {
        String requestBody = null;
        Map<String, String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("stateCode",stateCode);
        params.put("pageNo",pageNo);
        try {
            requestBody = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception ex) {

        }

        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        // Copied into an effectively final local so the anonymous request can read it in
        // getBody().
        String finalRequestBody = requestBody;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_DISPOSAL_REGISTERED_CASE_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                handleResponse(response);
            }

            public void handleResponse(final String response) {

                // The field is replaced before parsing, so a failed reply still leaves an empty
                // list for the "more cases" link.
                registeredCaseListModels = new ArrayList<>();
                String res = null;
                JSONObject jsonObject = null;

                try {
                    try {
                        res = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {
                    }
                    if (res != null) {
                        try {
                            jsonObject = new JSONObject(res);
                        } catch (JSONException e) {
                        }
                    }

                    // getJSONArray throws JSONException when "aaData" is missing. The outer catch
                    // then leaves the views unchanged.
                    JSONArray jsonArray = jsonObject != null ? jsonObject.getJSONArray("aaData") : new JSONArray();
                    for (int i = 0; i < jsonArray.length(); i++) {
                      // Each array element is turned back into text and parsed by Gson into a
                      // RegisteredCaseListModel. Fields missing from the JSON keep their Java
                      // defaults.
                      final  RegisteredCaseListModel obj = new com.google.gson.GsonBuilder().create().fromJson(jsonArray.get(i).toString(), RegisteredCaseListModel.class);
                        registeredCaseListModels.add(obj);

                    }

                    if (registeredCaseListModels!=null && registeredCaseListModels.size() > 0) {
                        no_rec_fnd.setVisibility(View.GONE);
                        case_history_list.setVisibility(View.VISIBLE);
                        // A new adapter and layout manager are made on every successful reply, and
                        // the fragment registers itself for both adapter callbacks, onItemClick3
                        // and onCnrWindowRequested.
                        mAdapter = new RegisteredCaseAdapter(getActivity(), registeredCaseListModels);
                        mAdapter.setOnRegisteredCaseClickListener(CaseRegistrationFragment.this);
                        mAdapter.setOpenCnrWindowListener(CaseRegistrationFragment.this);
                        mLayoutManager = new LinearLayoutManager(getContext());
                        case_history_list.setLayoutManager(mLayoutManager);
                        case_history_list.setAdapter(mAdapter);

                        // For example, 6 cases show the "more" link and exactly 5 hide it.
                        if (registeredCaseListModels.size() > 5) {
                            more_reg_cases.setVisibility(View.VISIBLE);
                        }
                        else {
                            more_reg_cases.setVisibility(View.GONE);
                        }
                    }
                    else {
                        // On an empty result the whole list panel is hidden as well, so the panel
                        // is closed again even though its arrow is not reset here.
                        no_rec_fnd.setVisibility(View.VISIBLE);
                        case_history_list.setVisibility(View.GONE);
                        reg_case_list_lyt.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Only a reply that carries a network response reaches AuthSessionHandler. Other
            // failures leave the list as it was, with no message.
            AuthSessionHandler authSessionHandler = new AuthSessionHandler();
            com.android.volley.NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                try {
                    authSessionHandler.handleErrorResponse(networkResponse, true,getContext());

                } catch (Exception e) {

                }
            }

        }
    }) {
            // Sends the encrypted JSON text as UTF-8 bytes, matching the JSON content type below.
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }

        };
        // The retry policy is set here as well, before queuing.
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Queues a form-encoded request for the activity types of courtCode. When the reply arrives it
     * replaces activityTypeList and sets a new adapter on listView. The return value is the field
     * as it stands when the call returns, before this request's reply: null on the first call, and
     * the list from an earlier reply after that.
     */
    private List loadActivityTypes(ListView listView ) {

        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        queue.add(new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.ACTIVITY_TYPE_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        handleResponse(response);
                    }

                    public void handleResponse(String response) {

                        activityTypeList = new ArrayList<>();
                        // The placeholder always sits at index 0, so server entries appear one
                        // position later than in the reply. For example, the reply's first entry
                        // is at list position 1.
                        ActivityType activityType = new ActivityType();
                        activityType.setActivityDesc("--Select Activity Type--");
                        activityTypeList.add(activityType);
                        String res = null;

                            try {
                                res = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            }
                            catch (GeneralSecurityException | IOException ex) {
                            }

                        JSONArray jsonArray = null;

                        try {
                            // A failed decryption gives null, which is parsed as "[]", so the list
                            // then holds only the placeholder.
                            jsonArray = new JSONArray(res == null ? "[]" : res);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ActivityType activityType1 = new ActivityType();
                                // getString and getInt throw when a key is missing. The catch
                                // keeps the entries added before that element.
                                activityType1.setActivityDesc( jsonObject.getString("activityDesc") );
                                activityType1.setActivityId( jsonObject.getInt("activityId"));
                                activityTypeList.add(activityType1);
                            }
                        }
                        catch (JSONException ex) {
                        }

                        // The adapter is set even when only the placeholder is present, so the
                        // ListView always shows at least that row.
                        final ActivityTypeAdapter adapter = new ActivityTypeAdapter(activityTypeList, getActivity());
                        listView.setAdapter(adapter);
                     }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception ex) {
                    }
                }
            }
        }

        ) {

            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()) );
                }
                catch (Exception ex) {
                }
                return headers;
            }

            // This request sends courtcode as a form field from getParams() instead of an encrypted JSON
            // body. The form content type here has to match that.
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            // Volley form-encodes this map into the request body. courtCode is read when the body
            // is built, not when the request is created.
            protected Map getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("courtcode",String.valueOf(courtCode));
                return params;
            }

        });
        return activityTypeList;
    }

    /**
     * Encrypts the bare CNR string, not a JSON map, and posts it. A JSON-object reply is parsed
     * into CNRDetail, and its cino, reg_year and desgname are stored on the fragment before
     * showCnrDetailsDialog opens. showButton is passed straight through to the dialog.
     */
    private void searchCnr(String cnrNumber, boolean showButton) {
        final androidx.appcompat.app.AlertDialog mProgressDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        mProgressDialog.setMessage("Searching CNR...Please wait");

        mProgressDialog.show();
        String encryptedRequestBody=null;
        try {
            // If encryption throws, encryptedRequestBody stays null.
            encryptedRequestBody = CryptoUtil.encrypt(cnrNumber, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {

        }
        final String finalRequestBody = encryptedRequestBody;
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }
            public void handleResponse(String response) {
                // The progress dialog is dismissed before the detach check, so it does not stay on
                // screen when the fragment has left its activity. A detached fragment then ignores
                // the reply.
                mProgressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                String res=null;
                JSONObject jsonObject=null;
                try {
                    res = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {

                }
                if (res!=null){
                    try {
                        jsonObject = new JSONObject(res);
                    } catch (JSONException e) {
                        // A reply that decrypts but is not a JSON object leaves jsonObject null,
                        // so the else branch below runs as well.
                        Toast.makeText(getContext(),"No Data Found Against CNR",Toast.LENGTH_LONG).show();

                    }

                }

                Gson gson = new com.google.gson.GsonBuilder().create();

                if (jsonObject!=null) {
                    // Gson maps the JSON keys onto CNRDetail fields of the same name. Fields
                    // missing from the reply stay null.
                    CNRDetail cnrDetail = gson.fromJson(jsonObject.toString(), CNRDetail.class);
                    // These fields are what registerCase sends later, so they must be set before
                    // the dialog, and with it the register button, appears.
                    cnr_caseNo = cnrDetail.cino;
                    cnr_reg_year = cnrDetail.reg_year;
                    desgname = cnrDetail.desgname;

                    showCnrDetailsDialog(getActivity(), cnrDetail,showButton);

                }
                else {
                    Toast.makeText(getContext(),"No Data Found Against CNR",Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialog.dismiss();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception ex) {
                    }
                } else {
                    // A request error with no HTTP response shows a toast telling the user the
                    // server could not be reached.
                    Toast.makeText(getContext(), "Couldn't reach the server, kindly try later", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Posts case number, year, case type and court code as encrypted JSON. The decrypted reply
     * must be a JSON array of CourtCases. A non-empty array opens FIRAndCaseNumberActivity with
     * the list, the court code and the court name. An empty one shows "No Records Found".
     */
    private void searchCaseNumber(String caseNumber, String caseYear, String caseType, String courtCode) {

        final androidx.appcompat.app.AlertDialog mProgressDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        mProgressDialog.setMessage("Please wait");
        mProgressDialog.show();
        String requestBody=null;
        Map<String , String > params = new HashMap<>();
        params.put("caseNumber",caseNumber);
        params.put("caseYear",caseYear);
        // Note the key spelling "casetype" and "courtcode", all lower case, unlike "caseNumber"
        // and "caseYear".
        params.put("casetype",caseType);
        params.put("courtcode",courtCode);
        try {
            requestBody = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception ex) {
        }
        final String finalRequestBody = requestBody;
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_NO_DETAILS , new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                    handleResponse(response);
                }
                public void handleResponse(String response) {
                    mProgressDialog.dismiss();
                    try {
                        commonCourtCasesListOfFircaseTypeToSend = new ArrayList<>();
                        JSONArray jsonArray = null;
                        String res=null;

                        try {
                            res = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                        } catch (GeneralSecurityException | IOException e) {
                        }

                        // new JSONArray throws when decryption failed and res is null. The outer
                        // catch then drops the reply without a message.
                        jsonArray = new JSONArray(res);
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            // Each element is parsed into a CourtCases object with a new Gson
                            // instance per element.
                            CourtCases obj = new com.google.gson.GsonBuilder().create().fromJson(jsonObject.toString(), CourtCases.class);
                            commonCourtCasesListOfFircaseTypeToSend.add(obj);
                        }
                        if(commonCourtCasesListOfFircaseTypeToSend!=null && commonCourtCasesListOfFircaseTypeToSend.size()>0)
                        {
                            Intent intent = new Intent(getContext(),FIRAndCaseNumberActivity.class);
                            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) commonCourtCasesListOfFircaseTypeToSend);
                            // courtCode here is the String parameter, which shadows the int field,
                            // so this extra is stored as a String.
                            intent.putExtra("courtCode",courtCode);
                            intent.putExtra("judge_name",courtName);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getActivity(),"No Records Found",Toast.LENGTH_LONG).show();
                        }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is dismissed on every error. Only errors with a network
                // response go on to AuthSessionHandler.
                mProgressDialog.dismiss();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception ex) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Same flow as searchCaseNumber for an FIR search. It adds the police station name as
     * "psdesc", and the matching list likewise opens FIRAndCaseNumberActivity.
     */
    private void searchFirNumber(String firNumber, String policeStation, String caseYear, String caseType,String courtCode) {
        final androidx.appcompat.app.AlertDialog mProgressDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        mProgressDialog.setMessage("Please wait");
        mProgressDialog.show();
        String requestBody=null;

        Map<String , String> params = new HashMap<>();
        params.put("firNumber",firNumber);
        params.put("caseYear",caseYear);
        params.put("psdesc",policeStation);
        params.put("casetype",caseType);
        params.put("courtcode",courtCode);
        try {
            requestBody = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception ex) {
        }

        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        final String finalRequestBody = requestBody;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST, ApiEndpoints.GET_fir_NO_DETAILS , new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {

                mProgressDialog.dismiss();

                try {
                    // The shared results field is replaced per reply. searchCaseNumber uses the
                    // same field, so the last reply from either search decides its contents.
                    commonCourtCasesListOfFircaseTypeToSend = new ArrayList<>();
                    JSONArray jsonArray = null;

                    // The reply text is parsed directly as a JSON array, with no
                    // CryptoUtil.decrypt step as in searchCaseNumber.
                    jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        CourtCases obj = new com.google.gson.GsonBuilder().create().fromJson(jsonObject.toString(), CourtCases.class);
                        commonCourtCasesListOfFircaseTypeToSend.add(obj);
                    }
                    if(commonCourtCasesListOfFircaseTypeToSend!=null && commonCourtCasesListOfFircaseTypeToSend.size()>0)
                    {
                        Intent intent = new Intent(getContext(), FIRAndCaseNumberActivity.class);
                        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) commonCourtCasesListOfFircaseTypeToSend);
                        // The qualified name picks the int field, so this extra is an int, unlike
                        // the String extra put by searchCaseNumber.
                        intent.putExtra("courtCode",CaseRegistrationFragment.this.courtCode);
                        intent.putExtra("judge_name",courtName);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getActivity(),"No Records Found",Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialog.dismiss();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception ex) {
                    }
                }
            }
        }){
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Posts an encrypted case number to GET_CNR_DETAILS. On a "success" status it either fills the
     * verify row (isCnrVerify true) or opens CaseDetailsActivity with the parsed SearchDetails
     * (false). Any other status shows data.message as a toast.
     */
    private void fetchCaseDetails(String caseNo,boolean isCnrVerify) {
        final androidx.appcompat.app.AlertDialog mProgressDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity()).create();
        // Both branches show the same progress dialog. Only the message text differs between
        // verify mode and details mode.
        if (isCnrVerify) {
            mProgressDialog.setMessage("Searching CNR...Please wait");
            mProgressDialog.show();
        }else {
            mProgressDialog.setMessage("Fetching Details...Please wait");
                mProgressDialog.show();
            }
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        String requestBody=null;

        try {
            // If encryption throws, requestBody stays null.
            requestBody = CryptoUtil.encrypt(caseNo, AController.getInstance().getEkAPI());

        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {

        }

        final String finalRequestBody = requestBody;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                ApiEndpoints.GET_CNR_DETAILS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        handleResponse(response);
                    }

                    public void handleResponse(String response) {

                        // hide() only hides the dialog window, whereas the other requests call
                        // dismiss().
                        mProgressDialog.hide();

                        try {
                            // Unlike the other requests, this reply is decoded with
                            // CryptoUtil.getKey() rather than with the API key. The
                            // decoded text is expected to be a JSON object with a "status" object
                            // holding "value", and a "data" object.
                            String finalResponse = CryptoUtil.decrypt(response, CryptoUtil.getKey());
                            JSONObject jsonObject = new JSONObject(finalResponse);
                            Gson gson = new com.google.gson.GsonBuilder().create();
                            JSONObject statusDetailsJsonObject = jsonObject.getJSONObject("status");
                            String statusValue = statusDetailsJsonObject.getString("value");
                            // The comparison is case-sensitive, so only the exact value "success"
                            // counts as success.
                            if(statusValue.equals("success")) {
                                if (isCnrVerify){

                                    SearchDetails searchDetails  = gson.fromJson(jsonObject.getJSONObject("data").toString(), SearchDetails.class);
                                    cnr__num_verify.setText(searchDetails.cino);
                                    verify_cnr_lyt.setVisibility(View.VISIBLE);
                                    // In verify mode cino and reg_year replace the values
                                    // searchCnr left, so a later registration or verify-row tap
                                    // uses these.
                                    cnr_caseNo = searchDetails.cino;
                                    cnr_reg_year = searchDetails.reg_year;

                                }else {
                                    SearchDetails searchDetails  = gson.fromJson(jsonObject.getJSONObject("data").toString(), SearchDetails.class);

                                    Intent intent =new Intent(getContext(), CaseDetailsActivity.class);
                                    intent.putExtra("searchDetails",searchDetails);
                                    startActivity(intent);
                                }

                            }else {
                                // If "data" or its "message" key is missing, the JSONException
                                // goes to the silent catch and no toast is shown.
                                Toast.makeText(getActivity(),jsonObject.getJSONObject("data").getString("message"),Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());

                    } catch (Exception ex) {

                    }
                }
                // Unlike the other error handlers, this one hides the progress dialog after
                // AuthSessionHandler has run, not before.
                mProgressDialog.hide();

            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                return body;
            }
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Posts to GET_POLICESTATIONS with the court code appended to the URL and no body. It expects
     * the decrypted reply to be a JSON array of strings, which it loads into police_stat_spinner
     * through a new adapter.
     */
    private void loadPoliceStations(String courtCode) {

        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.POST,
                ApiEndpoints.GET_POLICESTATIONS+courtCode,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        handleResponse(response);
                    }

                    public void handleResponse(String response) {

                        // The list is rebuilt per reply. If decryption fails, new JSONArray(null)
                        // throws, and the spinner gets an empty adapter that clears the previous
                        // stations.
                        myListOfPs = new ArrayList<String>();
                        String res = null;

                        try {
                            res = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException e) {

                        } catch (IOException e) {

                        }

                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(res);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is cast to String. A non-string element throws and
                                // ends the loop, keeping the names read before it.
                                myListOfPs.add( (String) jsonArray.get(i));
                            }
                        } catch (Exception e) {
                        }

                        // The adapter is only attached while getActivity() returns non-null, so a reply that
                        // arrives without it is dropped.
                        if (getActivity()!=null) {
                            // Replacing the adapter makes the spinner report a selection again,
                            // which updates psName to the new first entry.
                            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), LayoutRes.custome_spinner, myListOfPs);
                            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            police_stat_spinner.setAdapter(dataAdapter1);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());

                    } catch (Exception ex) {

                    }
                }
            }
        }) {
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }

                return headers;
            }

            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

        };

        queue.add(request);
    }

    /**
     * Hides the soft keyboard for the activity's current window. It is static, so the tab and
     * pager callbacks only need an Activity to call it.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Defers to the superclass. All setup for this screen happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This adapter always has two pages, and the cases in getItem() must cover positions 0 and 1 to
     * match getCount().
     */
    public class CasePagerAdapter extends FragmentPagerAdapter {

        public CasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 is the registered-cases page and position 1 the case registration page,
            // matching the tab order set in onCreateView.
            switch (position) {
                case 0:
                    RegisteredCasesFragment homeFragment = new RegisteredCasesFragment();
                    // loadCasesAsync(null, null) is called on the new fragment before the pager
                    // attaches it.
                    homeFragment.loadCasesAsync(null, null);
                    return homeFragment;

                case 1:
                    RegisterCaseFragment chooseCaseFragment = new RegisterCaseFragment();
                    return chooseCaseFragment;

                default:
                    return new RegisteredCasesFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // The pager calls this for each page when notifyDataSetChanged runs. For the
            // registered-cases page it reloads page "1" with the stored userId and stateCode and
            // hides the keyboard.
            if (object instanceof RegisteredCasesFragment) {
                RegisteredCasesFragment homefragment = (RegisteredCasesFragment) object;
                homefragment.loadCases(sharedPreferences.getString("userId", null), sharedPreferences.getString("stateCode", null), "1",null,null);
                if (getActivity() != null) {
                    hideKeyboard(getActivity());
                }
            }
            // The superclass returns POSITION_UNCHANGED, so the pages are kept and not recreated.
            return super.getItemPosition(object);
        }
    }

    /**
     * Shows a year dialog. button1 writes the chosen year into case_yr's EditText, and button2
     * just closes it.
     */
    public void showCaseYearPicker() {
        int year = Calendar.getInstance().get(Calendar.YEAR);

        final Dialog d = new Dialog(getContext());
        d.setTitle("Year Picker");
        d.setContentView(LayoutRes.year_dialog);

        Button b1 = (Button) d.findViewById(ViewIds.button1);
        Button b2 = (Button) d.findViewById(ViewIds.button2);
        TextView yearText = (TextView) d.findViewById(ViewIds.year_text);
        // year_text shows the current year, not the value being picked.
        yearText.setText(year+"");

        final NumberPicker yearPicker = (NumberPicker) d.findViewById(ViewIds.numberPicker1);

        // With a current year of Y the wheel runs from Y-50 to Y, 51 choices, and wrap-around is
        // off, so scrolling stops at both ends.
        yearPicker.setMaxValue(year);
        yearPicker.setMinValue(year - 50);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);

        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value is chosen by scrolling rather than typing.
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                case_yr.getEditText().setText(String.valueOf(yearPicker.getValue()));
                d.dismiss();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    /**
     * The same year dialog as showCaseYearPicker, writing into fir_yr_below_ed instead.
     */
    public void showBelowFirYearPicker() {
        int year = Calendar.getInstance().get(Calendar.YEAR);

        final Dialog d = new Dialog(getContext());
        d.setTitle("Year Picker");
        d.setContentView(LayoutRes.year_dialog);
        Button b1 = (Button) d.findViewById(ViewIds.button1);
        Button b2 = (Button) d.findViewById(ViewIds.button2);
        TextView yearText = (TextView) d.findViewById(ViewIds.year_text);
        yearText.setText(year + "");

        final NumberPicker yearPicker = (NumberPicker) d.findViewById(ViewIds.numberPicker1);

        yearPicker.setMaxValue(year);
        yearPicker.setMinValue(year-50);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);

        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                fir_yr_below_ed.setText(String.valueOf(yearPicker.getValue()));
                d.dismiss();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    /**
     * The same year dialog, writing into ed_fir_year_in_fir_lyt's EditText. Picking a year also
     * clears that field's error message.
     */
    public void showFirYearPicker() {
        int year = Calendar.getInstance().get(Calendar.YEAR);

        final Dialog d = new Dialog(getContext());
        d.setTitle("Year Picker");
        d.setContentView(LayoutRes.year_dialog);
        Button b1 = (Button) d.findViewById(ViewIds.button1);
        Button b2 = (Button) d.findViewById(ViewIds.button2);
        TextView yearText = (TextView) d.findViewById(ViewIds.year_text);
        yearText.setText(year + "");

        final NumberPicker yearPicker = (NumberPicker) d.findViewById(ViewIds.numberPicker1);

        yearPicker.setMaxValue(year);
        yearPicker.setMinValue(year-50);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);

        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ed_fir_year_in_fir_lyt.getEditText().setText(String.valueOf(yearPicker.getValue()));
                // The error is cleared while error display stays enabled, so a later setError on
                // this field can still show.
                ed_fir_year_in_fir_lyt.setError(null);
                ed_fir_year_in_fir_lyt.setErrorEnabled(true);
                d.dismiss();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    /**
     * A tab tap moves the pager to the same index and hides the keyboard.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        if (getActivity() != null) {
            hideKeyboard(getActivity());
        }
    }

    /**
     * Reselecting or leaving a tab only hides the keyboard. The pager is not moved.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (getActivity() != null) {
            hideKeyboard(getActivity());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (getActivity() != null) {
            hideKeyboard(getActivity());
        }
    }

    /**
     * Receives connectivity changes, and is also called from the Refresh button through
     * updateNoInternetDialog. Offline shows the single kept dialog, creating it on first use.
     * Online dismisses it if it exists.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            if (noInternetDialog == null) noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    /**
     * The activity-type dialog is closed here so it does not remain showing after onResume().
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * The back key takes the user to the home dashboard by replacing this fragment in the frame
     * container.
     */
    @Override
    public void onBackKeyPressed() {
        replaceFragment(new HomeDashboardFragment());
    }

    /**
     * Opens the activity-type chooser for a registered case. Tapping a row whose activity id is
     * above zero opens MainActivity in "singleWindowRegistration" mode with the case number,
     * rowSeq, eprocId and chosen activity id. The dialog is kept in the dialog field so onResume
     * can close it.
     */
    @Override
    public void onItemClick3(final RegisteredCaseListModel cs, int position) {
        dialog = new Dialog(getContext());
        dialog.setContentView(LayoutRes.layout_dialog_select_activity_type);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The dialog fills the screen width and wraps its content height, centred.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        final ListView listView=dialog.findViewById(ViewIds.spinner_act_type);
        final Handler handler = new Handler();

        // The list is filled by the posted request. The dialog is shown at once and stays empty
        // until the reply sets the adapter.
        handler.post(new Runnable() {

            @Override
            public void run() {
                loadActivityTypes(listView);
            }
        });

        Button done = dialog.findViewById(ViewIds.done);

        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // loadActivityTypes returns the list from the latest finished reply, the same list
                // the ListView shows, so position indexes it directly. Each call also queues
                // another request that resets the adapter when it returns. The placeholder row at
                // index 0 gets no activity id from this code.
                if (((ActivityType) loadActivityTypes(listView).get(position)).getActivityId() > 0) {

                    // cs.getCasenumber() supplies the "cnrNum" extra.
                    startActivity(new Intent(getContext(), MainActivity.class)
                            .putExtra("from","singleWindowRegistration")
                            .putExtra("cnrNum", cs.getCasenumber())
                            .putExtra("rowSeq",cs.getRowSeq())
                            .putExtra("eprocId",cs.getEprocId())
                            .putExtra("activityType", ((ActivityType) loadActivityTypes(listView).get(position)).getActivityId()));
                }
            }
        });

        // Done only closes the dialog. An activity is chosen only by tapping a row.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks up the registered case's CNR through searchCnr. cases and position are not used, and
     * showButton decides whether the details dialog offers registration.
     */
    @Override
    public void onCnrWindowRequested(RegisteredCaseListModel registeredCaseListModel, CourtCases cases, int position, boolean showButton) {
        searchCnr(registeredCaseListModel.casenumber,showButton);
    }

    /**
     * Every call builds a new dialog that cannot be cancelled. The Refresh button re-runs the
     * connectivity check, which shows the kept dialog again if the device is still offline.
     */
    public androidx.appcompat.app.AlertDialog createNoInternetDialog() {
            // The dialog is built with getContext(), so it belongs to the activity hosting this
            // fragment.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            // An AlertDialog button closes the dialog before this runs. The check then shows the
            // same kept dialog again when still offline.
            builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    updateNoInternetDialog();
                }
            });
            final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            return alertDialog;
        }
}
