/*
 * Runs a case-tracking screen where a user replies on a case, forwards it to an officer of a
 * chosen department, or sends a reply to the police user, optionally with attached files. A chain
 * of spinner listeners (department, designation, division, district, taluka, office, officer) each
 * stores its selection's code in a shared field. Each then calls loadOfficeSpinner and
 * loadOfficerSpinner with the codes gathered so far, so later choices narrow the officer list. The
 * submit listeners check placeholder entries and text length in a fixed order, then call
 * submitReply or submitCaseReply; the radio buttons pick the endpoint and reqCode picks the
 * attachment arguments. The selection listeners read their model lists by spinner position, so
 * each list has to match its spinner before a selection fires.
 */
package com.velvoro.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.StringRes;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.model.CaseTrack;
import com.velvoro.model.Department;
import com.velvoro.model.Designation;
import com.velvoro.model.District;
import com.velvoro.model.Division;
import com.velvoro.model.OfficeName;
import com.velvoro.model.OfficerName;
import com.velvoro.model.Taluka;
import com.velvoro.remote.ApiEndpoints;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Implements ConnectivityReceiver.ConnectivityListener and DocsAdapter.OnRowSelectListener so the
 * activity itself can be registered for both callbacks.
 */
public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {

    /**
     * The reqCode switches below use these same values as case labels (1, 2 and 4); no switch in
     * this class has a case for 3.
     */
    private final int PICK_IMAGE_CAMERA = 1, PICK_IMAGE_GALLERY = 2, PICK_FILE = 4;
    /**
     * Zero means no attachment source has been chosen, and the submit listeners then pass null
     * instead of listOfMultipleFiles. A positive value selects a switch case that fixes the
     * integer arguments of the submit call.
     */
    private int reqCode = 0;
    /**
     * divisionFlag decides whether the division placeholder counts in the location checks, and
     * talukaFlag whether talukas are requested. reply_with_in is set true by the within-department
     * radio and false by the completed radio.
     */
    private boolean divisionFlag = false, talukaFlag = false, reply_with_in = true;
    private LinearLayout show_lyt, legl_opnion_case_reply_lyt, multiple_file_reply_lglop, multiple_file_reply_lglop_police, multiple_file_reply_lglop_with_in_case_lyt;
    private Animation animShow, animHide;
    private Spinner department_spin, design_spin, office_spin, officer_spin, design_spin_in_case, officer_spin_in_case, division_spin, district_spin, taluka_spin;
    private EditText police_facts, police_remarks, lo_reply_facts_remakrs_ed;
    private TextView case_reply_lyt_tv, legl_opnion_case_reply_tv,facts_remarks_tv;
    private EditText remarks;
    /**
     * Files collected for upload. The whole list is passed to submitReply or submitCaseReply when
     * reqCode is positive; null is passed instead when reqCode is zero.
     */
    private List<Uri> listOfMultipleFiles = new ArrayList<>();
    private CardView case_reply_lyt_card, communctn_lyt_card;
    private int READ_STORAGE_PERMISSION_REQUEST_CODE = 1,WRITE_STORAGE_PERMISSION_REQUEST_CODE = 2;
    private ImageView icn_legl_opnion_case_reply_tv;
    private SharedPreferences sharedPreferences;
    private RadioButton rd_reply_within_dept,rd_case_compltd;
    /**
     * The code fields here are shared state for the spinner cascade. Each selection listener
     * overwrites one of them, and every later lookup or submit call reads whatever value was last
     * stored, including values written by an earlier selection.
     */
    private String fir_num, fir_yr, pscode, markedName=null,deptId,designationCode,forwardingOfficerName,divisionCode,talukaCode,officeId,distCode,stateCode;
    /**
     * Each list is read with the spinner position as its index, so entry i must describe item i of
     * the matching spinner, placeholder row included. A shorter list makes get throw
     * IndexOutOfBoundsException.
     */
    private List<Department> deptList;
    private List<Designation> designationList;
    private List<Division> divisionList;
    private List<District> districtList;
    private List<Taluka> talukaList;
    private List<OfficeName> officeList;
    private List<OfficerName> OfficerList;
    private TextView count;
    /**
     * Passed unchanged to showAcknowledgeDialog when the acknowledgement view is clicked.
     */
    ArrayList<CaseTrack> lists_tc;


    /**
     * Listener when designation is selected in the reply section
     */
    private AdapterView.OnItemSelectedListener reply_designSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The size check skips an empty or unloaded list, which leaves designationCode as it
            // was and makes no officer request.
            if (designationList != null && designationList.size() > 0) {

                designationCode = String.valueOf(designationList.get(position).getDesignationId());

                // Only the office, designation and department codes are passed here; the division,
                // taluka and district slots are null. Location choices made in the forwarding
                // section therefore do not filter this officer list.
                loadOfficerSpinner(officer_spin,null,null,officeId,null,designationCode,deptId);

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Listener when designation is selected in the case forwarding section
     */
    private AdapterView.OnItemSelectedListener reply_designSelectedListener_within = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The department test ignores case, while the designation test is exact. If either
            // spinner shows its placeholder, the forwarding form stays hidden and no office or
            // officer lookup runs.
            if (((department_spin != null && department_spin.getSelectedItem().toString().equalsIgnoreCase("Select Department")) ||
                    (design_spin_in_case != null && design_spin_in_case.getSelectedItem().toString().equals("Select Designation")))) {
                show_lyt.setVisibility(View.GONE);
            } else {
                // The form is shown before any lookup, even when the designation list turns out to
                // be empty.
                show_lyt.setVisibility(View.VISIBLE);

                // With an empty designation list, the else branch below still calls both loaders,
                // using whatever designationCode an earlier selection stored, possibly null.
                if (designationList != null && designationList.size() > 0) {

                    designationCode = String.valueOf(designationList.get(position).getDesignationId());

                    // Location codes are dropped when division filtering is on and the division
                    // placeholder shows, or when the district placeholder shows. Example: a
                    // division is chosen but the district still reads "Select District", so the
                    // first pair of calls runs with null division, taluka and district.
                    if ((divisionFlag && division_spin != null && division_spin.getSelectedItem() != null && division_spin.getSelectedItem().toString().equals("Select Division")) || (district_spin != null && district_spin.getSelectedItem() != null && district_spin.getSelectedItem().toString().equals("Select District"))) {

                        // The office lookup gets no location codes at all, while the officer
                        // lookup still receives the stored officeId.
                        loadOfficeSpinner(office_spin,null,null,null,designationCode);

                        loadOfficerSpinner(officer_spin_in_case,null,null,officeId,null,designationCode,deptId);

                    } else {

                        // Both calls pass the divisionCode, talukaCode and distCode last written
                        // by the division, taluka and district listeners.
                        loadOfficeSpinner(office_spin,divisionCode,talukaCode,distCode,designationCode);

                        loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,officeId,distCode,designationCode,deptId);

                    }
                } else {

                    // Falls back to the stored designationCode with every location code null.
                    loadOfficeSpinner(office_spin,null,null,null,designationCode);

                    loadOfficerSpinner(officer_spin_in_case,null,null,officeId,null,designationCode,deptId);

                }

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Listener when pick up of files from camera or device
     */
    private View.OnClickListener file_pickup_litnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The limit message appears when any of the three attachment layouts holds more than
            // 9 children. In every other case the source dialog opens.
            if (multiple_file_reply_lglop.getChildCount() > 9 || multiple_file_reply_lglop_with_in_case_lyt.getChildCount() > 9 || multiple_file_reply_lglop_police.getChildCount() > 9) {
                Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
            } else {
                showPhotoSourceDialog();
            }
        }
    };


    /**
     * Listener when submit btn is clicked to upload case reply
     */
    private View.OnClickListener submit_case_reply_litnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks run in the order designation, officer, remarks, so each click flags only the
            // first failing field.
            if (!design_spin.getSelectedItem().toString().equals("Select Designation")) {
                if (!officer_spin.getSelectedItem().toString().equals("Select Officer")) {
                    // The trimmed remarks must be longer than five characters: "hello" (5) fails
                    // and "hello!" (6) passes.
                    if (remarks.getText().toString().trim().length() > 5) {

                        // reqCode decides whether listOfMultipleFiles is sent and sets the tenth
                        // argument: 1 for codes 1 and 4, 2 for code 2. A positive code other than
                        // 1, 2 or 4 matches no case, so nothing is sent.
                        if (reqCode > 0) {
                            switch (reqCode) {
                                case 1:

                                    submitReply(ApiEndpoints.REREPLY, listOfMultipleFiles, remarks.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                            null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    break;

                                case 2:

                                    submitReply(ApiEndpoints.REREPLY, listOfMultipleFiles, remarks.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                            null, null, 1, null, 2,getIntent().getStringExtra("eprocid"),null);
                                    break;

                                // Code 4 sends exactly the same arguments as code 1.
                                case 4:
                                    submitReply(ApiEndpoints.REREPLY, listOfMultipleFiles, remarks.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                            null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    break;
                            }
                        }
                        else {
                            // With no attachment source chosen, the file argument is null rather
                            // than the possibly empty listOfMultipleFiles.
                            submitReply(ApiEndpoints.REREPLY, null, remarks.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                    null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);
                        }
                    } else {
                        remarks.setError("Enter min. 5 characters");
                    }
                } else {
                    showSpinnerError(officer_spin);
                }
            } else {
                showSpinnerError(design_spin);
            }
        }
    };

    /**
     * Listener when files are tried to pickup
     */
    private View.OnClickListener only_file_pickup_litnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same limit as the other picker. With 10 children in any one of the three attachment
            // layouts the toast shows; with 9 the file picker dialog opens.
            if (multiple_file_reply_lglop.getChildCount() > 9 || multiple_file_reply_lglop_with_in_case_lyt.getChildCount() > 9 || multiple_file_reply_lglop_police.getChildCount() > 9) {
                Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
            } else {
                showFilePickerDialog();
            }
        }
    };

    /**
     * Listener for submitting case reply for Police user
     */
    private View.OnClickListener submit_case_reply_police = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Facts are checked before remarks, and both need more than five characters after
            // trimming.
            if (police_facts.getText().toString().trim().length() > 5) {
                if (police_remarks.getText().toString().trim().length() > 5) {

                    // The integer passed to submitCaseReply maps reqCode 1 to 1, 2 to 2 and 4 to
                    // 3.
                    if (reqCode > 0) {
                        switch (reqCode) {
                            case 1:

                                submitCaseReply(ApiEndpoints.SAVE_DIRECT_REPLY_TO_POLICE_USER, listOfMultipleFiles, police_remarks.getText().toString(), 1,getIntent().getStringExtra("eprocid"));

                                break;

                            case 2:

                                submitCaseReply(ApiEndpoints.SAVE_DIRECT_REPLY_TO_POLICE_USER, listOfMultipleFiles, police_remarks.getText().toString(), 2,getIntent().getStringExtra("eprocid"));
                                break;

                            case 4:
                                submitCaseReply(ApiEndpoints.SAVE_DIRECT_REPLY_TO_POLICE_USER, listOfMultipleFiles, police_remarks.getText().toString(), 3,getIntent().getStringExtra("eprocid"));

                                break;
                        }
                    }
                    else {
                        // Without attachments, submitCaseReply gets a null file list and the
                        // integer 0.
                        submitCaseReply(ApiEndpoints.SAVE_DIRECT_REPLY_TO_POLICE_USER, null, police_remarks.getText().toString(), 0,getIntent().getStringExtra("eprocid"));
                    }

                } else {
                    police_remarks.setError("Enter min. 5 characters");
                }

            } else {
                police_facts.setError("Enter min. 5 characters");
            }

        }
    };

    /**
     * Listener for sending the case reply to the selected department
     */
    private View.OnClickListener send_case_reply_litnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Any real department other than "State Police" must pass the designation, officer and
            // text checks. The placeholder and "State Police" both fall through to the else
            // branch, where only "State Police" goes on.
            if (!department_spin.getSelectedItem().toString().equals("Select Department") &&
                    !department_spin.getSelectedItem().toString().equals("State Police")) {

                if (!design_spin_in_case.getSelectedItem().toString().equals("Select Designation")) {

                    if (!officer_spin_in_case.getSelectedItem().toString().equals("Select Officer")) {

                        // Unlike the other forms, the length is taken from the raw text without
                        // trimming, so leading and trailing spaces count toward the more-than-five
                        // rule.
                        if (lo_reply_facts_remakrs_ed.getText().length() > 5) {

                            // Two integer arguments vary with reqCode. The first is 1, 2 or 3 for
                            // codes 1, 2 and 4; the second is 1, 2 and 1 for the same codes.
                            if (reqCode > 0) {
                                switch (reqCode) {
                                    case 1:

                                        // When the within-department radio is checked, the call
                                        // uses REASSIGN_PP_OFFICER_FORWARDING; otherwise it uses
                                        // CASE_COMPLETED_EXTERNAL_FWD. The radio listeners keep
                                        // exactly one of the two buttons checked.
                                        if (rd_reply_within_dept.isChecked()) {

                                            submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                                    null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                        } else {

                                            submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                                    null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                        }

                                        break;

                                    case 2:

                                        if (rd_reply_within_dept.isChecked()) {

                                            submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                                    null, null, 2, null, 2,getIntent().getStringExtra("eprocid"),null);

                                        } else {

                                            submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                                    null, null, 2, null, 2,getIntent().getStringExtra("eprocid"),null);

                                        }
                                        break;

                                    case 4:
                                        if (rd_reply_within_dept.isChecked()) {

                                            submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                                    null, null, 3, null, 1,getIntent().getStringExtra("eprocid"),null);
                                        } else {

                                            submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                                    null, null, 3, null, 1,getIntent().getStringExtra("eprocid"),null);

                                        }


                                        break;
                                }
                            }
                            else {

                                // With no attachment, the radio still picks the endpoint, but both
                                // integer arguments are 0 and the file list is null.
                                if (rd_reply_within_dept.isChecked()) {

                                    submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, null, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                            null, null, 0, null, 0,getIntent().getStringExtra("eprocid"),null);

                                } else {

                                    submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, null, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerName,
                                            null, null, 0, null, 0,getIntent().getStringExtra("eprocid"),null);

                                }

                            }

                        } else {
                            lo_reply_facts_remakrs_ed.setError("Enter min. 5 characters");
                        }

                    } else {
                        showSpinnerError(officer_spin_in_case);
                    }

                } else {
                    showSpinnerError(design_spin_in_case);
                }

            } else {

                // For "State Police" no designation or officer is required, and the forwarding
                // officer argument is null instead of forwardingOfficerName. A placeholder
                // department gets the spinner error instead.
                if (department_spin.getSelectedItem().toString().equals("State Police")) {

                    // Same untrimmed length rule and the same reqCode-to-argument mapping as the
                    // other-department branch.
                    if (lo_reply_facts_remakrs_ed.getText().length() > 5) {

                        if (reqCode > 0) {
                            switch (reqCode) {
                                case 1:

                                    if (rd_reply_within_dept.isChecked()) {

                                        submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    } else {

                                        submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    }

                                    break;

                                case 2:

                                    if (rd_reply_within_dept.isChecked()) {

                                        submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 2, null, 2,getIntent().getStringExtra("eprocid"),null);

                                    } else {

                                        submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 2, null, 2,getIntent().getStringExtra("eprocid"),null);

                                    }
                                    break;

                                case 4:

                                    if (rd_reply_within_dept.isChecked()) {

                                        submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 3, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    } else {

                                        submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 3, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    }

                                    break;
                            }
                        }
                        else {

                            if (rd_reply_within_dept.isChecked()) {

                                submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, null, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                        null, null, 0, null, 0,getIntent().getStringExtra("eprocid"),null);

                            } else {

                                submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, null, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                        null, null, 0, null, 0,getIntent().getStringExtra("eprocid"),null);

                            }

                        }

                    } else {
                        lo_reply_facts_remakrs_ed.setError("Enter min. 5 characters");
                    }

                } else {
                    showSpinnerError(department_spin);
                }

            }

        }
    };

    /**
     * Listener for list of uploaded communication document dialog
     */
    private View.OnClickListener view_ack_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The dialog receives whatever CaseTrack entries lists_tc holds at the moment of the
            // click.
            showAcknowledgeDialog(TrackCasesActivity.this, lists_tc);

        }
    };

    /**
     * Listener for case reply layout
     */
    private View.OnClickListener case_reply_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The arrow points down when the card is collapsed and up when it is expanded. animShow
            // runs on expand and animHide on collapse.
            if (case_reply_lyt_card.getVisibility() == View.VISIBLE) {
                case_reply_lyt_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResIds.down_black, 0, 0, 0);
                case_reply_lyt_card.setVisibility(View.GONE);
                case_reply_lyt_card.startAnimation(animHide);
            } else {
                case_reply_lyt_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResIds.up_black, 0, 0, 0);
                case_reply_lyt_card.setVisibility(View.VISIBLE);
                case_reply_lyt_card.startAnimation(animShow);
            }

        }
    };


    private View.OnClickListener legl_opnion_case_reply_tv_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same toggle pattern as the case reply card. Expanding also forces the header text
            // and its icon visible, and collapsing leaves both as they are.
            if (legl_opnion_case_reply_lyt.getVisibility() == View.VISIBLE) {
                legl_opnion_case_reply_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResIds.down_black, 0, 0, 0);
                legl_opnion_case_reply_lyt.setVisibility(View.GONE);
                legl_opnion_case_reply_lyt.startAnimation(animHide);
            } else {
                legl_opnion_case_reply_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResIds.up_black, 0, 0, 0);
                legl_opnion_case_reply_lyt.setVisibility(View.VISIBLE);
                legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
                icn_legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
                legl_opnion_case_reply_lyt.startAnimation(animShow);
            }
        }
    };

    private View.OnClickListener count_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The arrow is drawn on the count text view itself, so the count text and the toggle
            // icon share one widget.
            if (communctn_lyt_card.getVisibility() == View.VISIBLE) {
                count.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResIds.down_black, 0, 0, 0);
                communctn_lyt_card.setVisibility(View.GONE);
                communctn_lyt_card.startAnimation(animHide);
            } else {
                count.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResIds.up_black, 0, 0, 0);
                communctn_lyt_card.setVisibility(View.VISIBLE);
                communctn_lyt_card.startAnimation(animShow);
            }
        }
    };


    private View.OnClickListener forward_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            showCaseForwardingDialog(TrackCasesActivity.this);

        }
    };


    private View.OnClickListener onClick_view_state_fir = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses whatever fir_num, fir_yr and pscode are stored in the fields at click time.
            fetchFirByState(fir_num, fir_yr, pscode);
        }
    };
    private View.OnClickListener onClick_view_icjs_fir = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A JSONException from fetchFirFromIcjs is caught here with no further handling, so
            // the click simply ends.
            try {
                fetchFirFromIcjs(fir_num, fir_yr, pscode);
            } catch (JSONException e) {

            }

        }
    };


    private AdapterView.OnItemSelectedListener deptSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // deptId is stored before the placeholder test, so choosing "Select Department" or
            // "State Police" still records that row's id.
            deptId = String.valueOf(deptList.get(position).getDeprtmentId());

            // The placeholder and "State Police" hide both the designation spinner and the
            // forwarding form. Only a real department loads designations for deptId and shows the
            // spinner.
            if (department_spin.getSelectedItem().toString().equalsIgnoreCase("Select Department") || department_spin.getSelectedItem().toString().equals("State Police")) {
                design_spin_in_case.setVisibility(View.GONE);
                show_lyt.setVisibility(View.GONE);
            } else {
                loadDesignations(design_spin_in_case, deptId);
                design_spin_in_case.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private AdapterView.OnItemSelectedListener divisSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // An empty or unloaded division list behaves like the placeholder: district and taluka
            // are hidden and the lookups run without a division.
            if (divisionList != null && divisionList.size() > 0) {

                divisionCode = String.valueOf(divisionList.get(position).getDivisionCd());

                // On the placeholder, the office lookup drops every location code. The officer
                // lookup sends a null division but still passes the stored talukaCode and
                // distCode.
                if (division_spin.getSelectedItem().toString().equals("Select Division")) {
                    district_spin.setVisibility(View.GONE);
                    taluka_spin.setVisibility(View.GONE);

                    loadOfficeSpinner(office_spin,null,null,null,designationCode);

                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,null,talukaCode,officeId,distCode,designationCode,deptId);

                } else {

                    // A real division shows the district spinner and keeps taluka hidden until a
                    // district is chosen.
                    district_spin.setVisibility(View.VISIBLE);
                    taluka_spin.setVisibility(View.GONE);

                    // divisionCode is parsed back to an int for the district lookup. The state
                    // code comes from preferences under the key read from StringRes.stateCode, and
                    // is null if that preference is absent.
                    loadDistrictsByDivision(Integer.parseInt(divisionCode), sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), district_spin);

                    // When talukas are enabled, they are requested for the distCode still stored
                    // from an earlier district choice.
                    if (talukaFlag) {
                        loadTalukaSpinner(sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), distCode, taluka_spin);
                    }
                }

            } else {
                district_spin.setVisibility(View.GONE);
                taluka_spin.setVisibility(View.GONE);

                loadOfficeSpinner(office_spin,null,null,null,designationCode);

                //LoadOfficerNameInCase
                loadOfficerSpinner(officer_spin_in_case,null,talukaCode,officeId,distCode,designationCode,deptId);

            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private AdapterView.OnItemSelectedListener districtSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (districtList != null && districtList.size() > 0) {

                // distCode is taken from the selected row before the placeholder test, so the
                // placeholder row's code is stored as well.
                distCode = districtList.get(position).getDistCode();


                // The placeholder branch runs only when designationCode is set. With a null
                // designationCode, even the placeholder goes to the else branch and passes its own
                // distCode.
                if (designationCode != null && district_spin.getSelectedItem().toString().equals("Select District")) {
                    if (divisionFlag) {
                        taluka_spin.setVisibility(View.GONE);
                    }

                    // Without a district, both lookups keep the division and taluka codes but pass
                    // null for the district.
                    loadOfficeSpinner(office_spin,divisionCode,talukaCode,null,designationCode);

                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,officeId,null,designationCode,deptId);

                } else {
                    if (divisionFlag) {
                        taluka_spin.setVisibility(View.VISIBLE);
                    }

                    // Once a district is chosen, all stored codes, including the new distCode,
                    // narrow both lookups; the taluka spinner appears when division filtering is
                    // on.
                    loadOfficeSpinner(office_spin,divisionCode,talukaCode,distCode,designationCode);

                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case, divisionCode, talukaCode, officeId, distCode, designationCode, deptId);

                }

                // Talukas are requested after the office and officer calls, for the newly stored
                // distCode, on both branches.
                if (talukaFlag) {
                    loadTalukaSpinner(sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), distCode, taluka_spin);
                }

            } else {

                // An empty district list makes the same calls as the placeholder branch, with the
                // district left null.
                loadOfficeSpinner(office_spin,divisionCode,talukaCode,null,designationCode);

                //LoadOfficerNameInCase
                loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,officeId,null,designationCode,deptId);


            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener talukaSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (talukaList != null && talukaList.size() > 0) {

                // talukaCode is stored before the placeholder check, so the placeholder row's code
                // stays in the field even though that branch passes null.
                talukaCode = String.valueOf(talukaList.get(position).getTalukaCd());

                // While the placeholder shows, both lookups pass null for the taluka but keep the
                // division and district codes.
                if (taluka_spin.getSelectedItem().toString().equals("Select Taulka")) {

                    loadOfficeSpinner(office_spin,divisionCode,null,distCode,designationCode);

                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,divisionCode,null,officeId,distCode,designationCode,deptId);

                } else {

                    loadOfficeSpinner(office_spin,divisionCode,talukaCode,distCode,designationCode);

                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,officeId,distCode,designationCode,deptId);

                }
            } else {

                // An empty taluka list makes the same null-taluka calls as the placeholder branch.
                loadOfficeSpinner(office_spin,divisionCode,null,distCode,designationCode);

                //LoadOfficerNameInCase
                loadOfficerSpinner(officer_spin_in_case,divisionCode,null,officeId,distCode,designationCode,deptId);

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private AdapterView.OnItemSelectedListener officeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (officeList != null && officeList.size() > 0) {
                // officeId is overwritten before the placeholder check, so the placeholder row's
                // id stays in the field. reply_designSelectedListener and the location listeners
                // read it later.
                officeId = String.valueOf(officeList.get(position).getOfficeId());

                // An office selection only calls the officer loader; the office spinner is not
                // reloaded. The placeholder passes null for the office, so the officer lookup is
                // not narrowed by office.
                if (office_spin.getSelectedItem().toString().equals("Select Office")) {
                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,null,distCode,designationCode,deptId);
                } else {
                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,officeId,distCode,designationCode,deptId);
                }

            } else {
                loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,null,distCode,designationCode,deptId);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener officerSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The selected officer's user id becomes forwardingOfficerName, which
            // submit_case_reply_litnr and the non-police send branches pass to submitReply. There
            // is no size check here, so OfficerList must already match the spinner.
            forwardingOfficerName = OfficerList.get(position).getUser_id();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private View.OnClickListener radio_btn_listnr_within = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Sets the flag, then checks this radio and unchecks the other by hand, so the two
            // buttons behave as an exclusive pair.
            reply_with_in = true;
            rd_reply_within_dept.setChecked(true);
            rd_case_compltd.setChecked(false);
            facts_remarks_tv.setText("Brief Facts");
            // Department and designation go back to position 0 before the reload, so a choice made
            // under the other radio is not kept.
            department_spin.setSelection(0);
            design_spin_in_case.setSelection(0);
            lo_reply_facts_remakrs_ed.setHint("Brief Facts");

            // Internal departments come from GET_DEPARTMENTS for the saved userId; the completed
            // radio loads GET_External_DEPARTMENTS instead.
            loadDepartments(ApiEndpoints.GET_DEPARTMENTS, sharedPreferences.getString("userId", null), department_spin);
        }
    };

    private View.OnClickListener radio_btn_listnr_completd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mirrors the within listener: the flag becomes false, the label and hint switch to
            // "Remarks", and the external department list is loaded.
            reply_with_in = false;
            facts_remarks_tv.setText("Remarks");
            rd_reply_within_dept.setChecked(false);
            rd_case_compltd.setChecked(true);
            lo_reply_facts_remakrs_ed.setHint("Remarks");
            department_spin.setSelection(0);
            design_spin_in_case.setSelection(0);
            loadDepartments(ApiEndpoints.GET_External_DEPARTMENTS, sharedPreferences.getString("userId", null), department_spin);

        }
    };
}
