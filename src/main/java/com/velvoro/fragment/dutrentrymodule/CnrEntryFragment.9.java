/*
 * Builds the case-entry screen: it inflates the layout, binds each widget to a field and attaches
 * click, text-change and selection listeners, most of which are fields of the same class. A user
 * picks a court and a mode (new CNR, registered CNR or other) and fills in FIR, case and date
 * fields. The court spinner listener then shows or hides the matching sections, using courtList,
 * the radio buttons and saved preference flags. The registered-CNR spinner loads details for the
 * chosen entry, and the case reference spinner keeps its text in refNo. courtList and
 * registeredCNR are only read here, so they must be filled before their spinners report a
 * selection.
 */
package com.velvoro.fragment.dutrentrymodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velvoro.AnimationResIds;
import com.velvoro.ColorResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.Court;
import com.velvoro.model.OriginalCNR;
import com.google.android.material.textfield.TextInputLayout;
import java.util.List;

/**
 * A fragment whose widgets and UI state are all held in fields that onCreateView assigns. It also
 * implements the connectivity, radio-selection and animation listener interfaces, so those
 * callbacks see the same fields.
 */
public class CnrEntryFragment extends BackKeyFragment implements  ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {
    private Button search_by_case_no, search_fir_btn, entry_save_buttn, proceed, search_crn_btn, back_btn, search_registrd_cnr_view_btn;
    private Button add_accused, view_from_icjs, view_from_state;
    private LinearLayout search_registrd_cnr_view__lyt;
    private RadioGroup radio_grp_assign_other, radio_grp_top;
    /**
     * One shared listener for fir_yr, the FIR-search year field and case_yr, so all three year
     * inputs open the same picker and are not typed by hand.
     */
    private View.OnClickListener case_year_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showYearPicker();
        }
    };
    private Button view_selected_cnr;
    /**
     * Attached to the add_accused button; each click calls addAccusedNameField once, so each click
     * adds one more accused-name field.
     */
    private View.OnClickListener add_multiple_accused_bail_opp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addAccusedNameField();
        }
    };
    private ImageView green_tick, green_tick_for_new_cnr;
    private View.OnClickListener entry_save_buttn_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
    private LinearLayout fir_info_lyt;
    private ImageView speech_icon;
    private LinearLayout new_cnr_lyt, reg_cnr_lyt, verify_cnr_lyt;
    private TextView tv_list_of_Activites, court_ps_api, court_fir_num_year, court_info_tv, activity_info_tv, ac_sections_tv, fir_info_tv;
    private EditText fir_num, fir_yr, other_case_type_reg_num, no_of_accused_bail_opp, no_of_accused, ed_new_cnr;
    private EditText reg_cnr_updation, act_sections_ed, to_date, from_date;
    private TextView save_update_static_text, date_range_tv_check, text_msg_for_already_reg_cnr, case_no_cnr_to_verify, cnr__num_verify, cnr_txt_verify, fir_no_cnr_to_verify;
    private TextInputLayout ed_fir_year_in_fir_lyt, case_yr, fir_num_search, case_reg_no, cnr;
    private Spinner case_ref_num_spinner;
    private Spinner spinner_casetype_court_info, police_stat_spinner, registered_cnr_spinnr, district_spinner, other_ps_spnr, your_court_spinner, assigned_ps_spnr;
    /**
     * Text of the item currently selected in case_ref_num_spinner; it is overwritten on every
     * selection and stays null until the first selection.
     */
    private String refNo;
    private androidx.appcompat.app.AlertDialog.Builder builder;
    private RadioButton yes_rd_btn, no_rd_btn, rd_fr_n, rd_other_n, other_rd, reg_cnr_rd, assigned_rd, new_cnr_rd;
    private LinearLayout activity_info_lyt_bail_opposed, accused_name_lyt_bo, accused_name_expand_layout_in_bail_opposed;
    private TableLayout bailopposed_table, table_charged_frame, table_witness_examined, table_final_arguments, table_application_for_adjournment, table_judgement_delivered;
    private LinearLayout table_daily_activity_info_lyt, ac_sections_lyt, court_info_lyt, activity_info_lyt, fir_info_court_layot;
    private LinearLayout case_type_lyt, fir_num_lyt, other_num_lyt, date_lyt, brief_details_buttons_lyt, cnr_lyt;
    private Animation animBlink; //Start Animate for Blink view

    /**
     * Opened in onCreateView. The court spinner listener reads "updateStatus", "reg_cnr" and
     * "from" from it to choose how the registered-CNR section is restored.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Set from the court chosen in your_court_spinner. A value of zero or more enables the
     * mode-specific sections; a negative value hides the date, registration and new-CNR sections.
     */
    private Integer assignedCourtSrNo;
    private String assignedCourtName;
    /**
     * Indexed directly by the spinner position in your_court_spinner, so its order must match the
     * spinner's adapter; while it is null, any selection hides the dependent sections.
     */
    private List<Court> courtList;
    /**
     * Indexed directly by the position in registered_cnr_spinnr; an entry whose case number is
     * "Select CNR" is treated as the empty choice.
     */
    private List<OriginalCNR> registeredCNR;

    private View.OnClickListener court_info_tv_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        }
    };
    /**
     * Saves the form before asking for the "back_Choose_Activity" fragment, so the entered values
     * are stored before this screen is replaced.
     */
    private View.OnClickListener back_listner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveFormState();
            addFragmentDynamicallyInterface.addFragment("back_Choose_Activity", null);
        }
    };

    /**
     * Passes validateSearchInputs the two prompts it shows: one for a missing case number and one
     * for a missing date.
     */
    private View.OnClickListener SEARCH_CASE_NO_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            validateSearchInputs("Please input case no", "Please Select a date");
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the container attaches
        // it itself.
        View view = inflater.inflate(LayoutRes.case_numbr_frag, container, false);
        sharedPreferences = A().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);

        // builder is only created when A() returns non-null; otherwise it stays null.
        if (A() != null) {
            builder = new androidx.appcompat.app.AlertDialog.Builder(A());
        }
        animBlink = AnimationUtils.loadAnimation(s(), AnimationResIds.blink);//Load animation

        green_tick = view.findViewById(ViewIds.green_tick);
        save_update_static_text = view.findViewById(ViewIds.save_update_static_text);

        other_case_type_reg_num = view.findViewById(ViewIds.other_case_type_reg_num);

        text_msg_for_already_reg_cnr = view.findViewById(ViewIds.text_msg_for_already_reg_cnr);

        brief_details_buttons_lyt = view.findViewById(ViewIds.brief_details_buttons_lyt);
        court_info_lyt = view.findViewById(ViewIds.court_info_lyt);
        green_tick_for_new_cnr = view.findViewById(ViewIds.green_tick_for_new_cnr);
        ed_new_cnr = view.findViewById(ViewIds.ed_new_cnr);
        // The watcher is attached right after the lookup, so edits to the new-CNR field are seen
        // from the first keystroke.
        ed_new_cnr.addTextChangedListener(ed_new_cnr_txtwtchr_listnr);

        assigned_rd = view.findViewById(ViewIds.assigned_rd);
        radio_grp_assign_other = view.findViewById(ViewIds.radio_grp_assign_other);
        radio_grp_top = view.findViewById(ViewIds.radio_grp_top);
        // Both radio groups report through change listeners, while reg_cnr_rd, new_cnr_rd and
        // rd_other_n below use click listeners.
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

        // The two view buttons each have their own listener, so each source is requested
        // separately.
        view_from_icjs.setOnClickListener(view_from_icjs_listener);
        view_from_state.setOnClickListener(view_from_state_listener);

        your_court_spinner = view.findViewById(ViewIds.your_court_spinner);
        registered_cnr_spinnr = view.findViewById(ViewIds.registered_cnr_spinnr);

        other_ps_spnr = view.findViewById(ViewIds.other_ps_spnr);
        // Selecting another police station is handled separately from assigned_ps_spnr, which has
        // its own listener below.
        other_ps_spnr.setOnItemSelectedListener(other_ps_selected_listener);

        fir_yr = view.findViewById(ViewIds.fir_yr);

        fir_yr.setOnClickListener(case_year_listener);

        fir_num = view.findViewById(ViewIds.fir_num);

        act_sections_ed = view.findViewById(ViewIds.act_sections_ed);
        // The sections field is multi-line and scrolls inside its own bounds, and Enter does not
        // fire an editor action.
        act_sections_ed.setSingleLine(false);
        act_sections_ed.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        act_sections_ed.setVerticalScrollBarEnabled(true);
        act_sections_ed.setMovementMethod(ScrollingMovementMethod.getInstance());
        act_sections_ed.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        // setFilters replaces the whole filter array, so the filter from createInputFilter is the
        // only one on this field.
        act_sections_ed.setFilters(new InputFilter[]{createInputFilter()});

        to_date = view.findViewById(ViewIds.to_date);
        // The default range ends today and starts 30 days earlier (offset -30), both in
        // dd-MM-yyyy, so a registered-CNR search has a 30-day window before the user changes
        // either date.
        to_date.setText(todayDate());
        to_date.setOnClickListener(datePicker_to_date);

        from_date = view.findViewById(ViewIds.from_date);
        from_date.setText(formatDateOffset("dd-MM-yyyy", -30));
        from_date.setOnClickListener(datePicker_from_date);

        // reg_cnr_rd and new_cnr_rd respond on click rather than on group change, so the handler
        // runs even when the already-checked button is tapped again.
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
        // District and assigned police station spinners each react on selection, so changing one
        // can refresh what depends on it.
        district_spinner.setOnItemSelectedListener(onItemClickListenerDistricts);
        assigned_ps_spnr = view.findViewById(ViewIds.assigned_ps_spnr);
        assigned_ps_spnr.setOnItemSelectedListener(ps_selected_listener);

        yes_rd_btn = view.findViewById(ViewIds.yes_rd_btn);
        no_rd_btn = view.findViewById(ViewIds.no_rd_btn);

        // getEditText returns the child EditText of the TextInputLayout, so this layout must
        // contain one or the call fails with a null dereference.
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
        // A plain TextView is made clickable here to start the search that follows a case-number
        // lookup.
        case_no_cnr_to_verify.setOnClickListener(search_after_case_no_listenr);
        cnr__num_verify = view.findViewById(ViewIds.cnr__num_verify);


        //Buttons of verify CNR linear layout
        search_by_case_no = view.findViewById(ViewIds.search_by_case_no);
        search_fir_btn = view.findViewById(ViewIds.search_fir_btn);
        search_fir_btn.setOnClickListener(search_fir_btn_listrn);
        search_by_case_no.setOnClickListener(SEARCH_CASE_NO_LISTENER);
        // The case registration number is watched as it is typed, through the layout's inner
        // EditText like the CNR field above.
        case_reg_no.getEditText().addTextChangedListener(textwatcher_listner_case_reg_num_bo);

        cnr_txt_verify = view.findViewById(ViewIds.cnr_txt_verify);

        fir_no_cnr_to_verify = view.findViewById(ViewIds.fir_no_cnr_to_verify);
        // Like case_no_cnr_to_verify, this TextView acts as a button that starts the FIR-based
        // path.
        fir_no_cnr_to_verify.setOnClickListener(fir_no_cnr_to_verify_listenr);

        search_crn_btn = view.findViewById(ViewIds.search_crn_btn);
        search_crn_btn.setOnClickListener(search_new_cnr_listnr);
        verify_cnr_lyt = view.findViewById(ViewIds.verify_cnr_lyt);
        ed_fir_year_in_fir_lyt = view.findViewById(ViewIds.ed_fir_year_in_fir_lyt);
        fir_num_search = view.findViewById(ViewIds.fir_num_search);
        // The FIR number and FIR year fields in the search layout each have their own watcher, so
        // either edit is seen.
        fir_num_search.getEditText().addTextChangedListener(text_watchr_fir_search);

        // The year field is clicked to open the shared year picker, and its watcher sees the value
        // the picker writes back.
        ed_fir_year_in_fir_lyt.getEditText().setOnClickListener(case_year_listener);
        ed_fir_year_in_fir_lyt.getEditText().addTextChangedListener(text_watchr_fir_year);
        case_yr = view.findViewById(ViewIds.case_yr);
        case_yr.getEditText().setOnClickListener(case_year_listener);
        //From fir by case
        spinner_casetype_court_info = view.findViewById(ViewIds.spinner_casetype_court_info);
        case_ref_num_spinner = view.findViewById(ViewIds.case_ref_num_spinner);
        police_stat_spinner = view.findViewById(ViewIds.police_stat_spinner);

        // The whole verify layout is clickable, not just a button inside it.
        verify_cnr_lyt.setOnClickListener(verifyCrnthengotonextView);

        entry_save_buttn = view.findViewById(ViewIds.entry_save_buttn);
        entry_save_buttn.setOnClickListener(entry_save_buttn_listener);

        // These setup helpers run only after every view field above has been assigned.
        loadAnimations();
        setupExpandableSections();
        linkYesNoRadios();

        speech_icon.setOnClickListener(speech_to_text_listner);

        // Decides visibility on each court selection. A missing courtList or a negative serial
        // number hides the dependent sections. Otherwise the checked mode decides which sections
        // are shown.
        your_court_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (courtList != null) {

                    // The spinner position is used as a list index, so a position outside
                    // courtList fails here.
                    assignedCourtSrNo = courtList.get(position).srno;
                    assignedCourtName = courtList.get(position).getCourtName();

                    if (assignedCourtSrNo >= 0) {
                        // The new-CNR branch also applies when new_cnr_lyt is already visible, so
                        // an open new-CNR section stays open when only the court changes.
                        if (new_cnr_rd.isChecked() || (new_cnr_lyt.getVisibility() == View.VISIBLE)) {
                            date_lyt.setVisibility(View.GONE);
                            reg_cnr_updation.setVisibility(View.GONE);
                            registered_cnr_spinnr.setVisibility(View.GONE);
                            new_cnr_lyt.setVisibility(View.VISIBLE);
                            search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                        } else if (reg_cnr_rd.isChecked()) {
                            search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                            // With "updateStatus" set, the saved "reg_cnr" is restored into
                            // reg_cnr_updation and its details are fetched at once. The tick and a
                            // blue, enabled view button are shown instead of the date-range
                            // search.
                            if (sharedPreferences.getBoolean("updateStatus", false)) {
                                reg_cnr_updation.setText(sharedPreferences.getString("reg_cnr", null));
                                fetchCnrDetails2(reg_cnr_updation.getText().toString(), false);
                                date_lyt.setVisibility(View.GONE);
                                reg_cnr_updation.setVisibility(View.VISIBLE);
                                registered_cnr_spinnr.setVisibility(View.GONE);

                                green_tick.setVisibility(View.VISIBLE);
                                view_selected_cnr.setEnabled(true);
                                view_selected_cnr.setVisibility(View.VISIBLE);
                                view_selected_cnr.setBackgroundColor(a0().getColor(ColorResIds.blue));
                                view_selected_cnr.setTextColor(a0().getColor(ColorResIds.white));
                                reg_cnr_lyt.setVisibility(View.VISIBLE);
                            } else {
                                // Comparing against null first avoids calling equals on a missing
                                // "from" value. Only "singleWindowRegistration" also shows the
                                // editable registration field next to the date range and spinner.
                                if (sharedPreferences.getString("from", null) != null && sharedPreferences.getString("from", null).equals("singleWindowRegistration")) {
                                    reg_cnr_updation.setVisibility(View.VISIBLE);
                                } else {
                                    reg_cnr_updation.setVisibility(View.GONE);
                                }
                                date_lyt.setVisibility(View.VISIBLE);
                                registered_cnr_spinnr.setVisibility(View.VISIBLE);
                                date_lyt.setVisibility(View.VISIBLE);

                                // Called once the date section is visible, so the range is checked
                                // as soon as the user sees it.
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
                        // A negative serial number hides the date and registration sections. The
                        // new-CNR section is hidden only when it is the active or visible mode.
                        date_lyt.setVisibility(View.GONE);
                        reg_cnr_updation.setVisibility(View.GONE);
                        reg_cnr_lyt.setVisibility(View.GONE);
                        if (new_cnr_rd.isChecked() || (new_cnr_lyt.getVisibility() == View.VISIBLE)) {
                            new_cnr_lyt.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Same hiding as the negative-serial case, applied when no court list has been
                    // loaded.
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
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item

                OriginalCNR selectedItem = registeredCNR.get(position);

                // The "Select CNR" row hides the tick and the view button. Any other entry fetches
                // its details with the same false flag used on restore, then shows the tick and a
                // blue, enabled view button.
                if (selectedItem.getCasenumber().equals("Select CNR")) {
                    green_tick.setVisibility(View.GONE);
                    view_selected_cnr.setVisibility(View.GONE);
                } else {
                    fetchCnrDetails2(registeredCNR.get(position).getCasenumber(), false);

                    green_tick.setVisibility(View.VISIBLE);

                    view_selected_cnr.setEnabled(true);
                    view_selected_cnr.setVisibility(View.VISIBLE);
                    view_selected_cnr.setTextColor(a0().getColor(ColorResIds.white));
                    view_selected_cnr.setBackgroundColor(a0().getColor(ColorResIds.blue));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        case_ref_num_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the selection's text through the adapter rather than using position, so
                // refNo holds whatever toString returns for the selected item.
                refNo = parent.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The fully wired view is returned for the fragment to display.
        return view;
    }

}
