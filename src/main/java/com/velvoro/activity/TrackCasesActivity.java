/*
 * Runs the screen for one case. On resume it fetches the case's movement history, fills the header
 * views and a horizontal list of entries with their documents, and uses the intent extras to
 * choose which reply section to show. The reply, police-reply and forwarding handlers check their
 * inputs, collect the picked attachments from listOfMultipleFiles, and post an encrypted
 * RereplyParams body through submitReply or submitCaseReply. The spinner listeners form a cascade:
 * a department leads to its designations, and a designation plus area codes lead to offices and
 * officers. Each loader replaces its list field before the listener that indexes it fires. The FIR
 * buttons fetch details from the state source or from ICJS and show them in one of the two
 * showFirDialog overloads, while reqCode and the code fields carry state between picker results,
 * listeners and submit handlers.
 */
package com.velvoro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvoro.AnimationResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.StringRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.CaseTrackAdapter;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.application.Applications;
import com.velvoro.fragment.dutrcountsmodule.activity.ListOfReceivedSentActivity;
import com.velvoro.model.CaseTrack;
import com.velvoro.model.CauseList;
import com.velvoro.model.CourtComplex;
import com.velvoro.model.Courts;
import com.velvoro.model.Department;
import com.velvoro.model.Designation;
import com.velvoro.model.District;
import com.velvoro.model.Division;
import com.velvoro.model.Docs;
import com.velvoro.model.Establishment;
import com.velvoro.model.FIRRootObject;
import com.velvoro.model.FirDataIcjs;
import com.velvoro.model.ManualCaseDocuments;
import com.velvoro.model.OfficeName;
import com.velvoro.model.OfficerName;
import com.velvoro.model.RereplyParams;
import com.velvoro.model.State;
import com.velvoro.model.Taluka;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import crypto.CryptoUtil;
import network.ClientInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one case, identified by the "eprocid" intent extra, which also gives the title. From
 * here the user can reply to the case, forward it inside or outside the department, send a direct
 * reply to a police user, attach files and fetch FIR details, which showFirDialog shows in the FIR
 * detail dialog. It also loads the movement history of the case from the server and shows it with
 * its documents, and it can open acknowledgement and forwarding dialogs.
 * <p>
 * Office, officer and location choices come from loaders. Each loader replaces its list field and
 * then fills a spinner. Every list starts with a "Select ..." placeholder at index 0, so real
 * entries begin at index 1. Each cascading spinner stores its selection in a code field below, and
 * those codes feed the office and officer lookups.
 * <p>
 * Every request body is encrypted with CryptoUtil under AController's API key (getEkAPI), and every
 * response is decrypted with the same key before parsing. Requests also carry the auth header.
 * <p>
 * Picked URIs are collected in listOfMultipleFiles, and each one gets a removable row in one of
 * three file layouts, chosen by the intent that opened the screen.
 * <p>
 * It implements both listener interfaces, ConnectivityReceiver's listener type and DocsAdapter's
 * row-select listener, so it can be passed directly wherever either is expected.
 */
public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {
    /**
     * Header and section views, looked up once in onCreate. The toggle listeners, onResume and the
     * case tracking response switch their visibility, and the last of these to run decides what
     * the user sees.
     */
    private TextView toolbar_title, case_reply_lyt_tv, police_case_reply_tv, legl_opnion_case_reply_tv;
    /**
     * show_lyt holds the office and officer pickers of the forwarding form. deptSelectedListener
     * and reply_designSelectedListener_within hide it while the department or in-case designation
     * spinner shows its placeholder. comm_histry_tv stays hidden until a tracking response has
     * been handled.
     */
    private LinearLayout show_lyt, case_police_lyt, legl_opnion_case_reply_lyt, comm_histry_tv;
    /**
     * Collapsible cards. case_reply_lyt_card is toggled from its header text and
     * communctn_lyt_card from the count text. Both flip between VISIBLE and GONE, with the arrow
     * drawable swapped to match.
     */
    private CardView case_reply_lyt_card, communctn_lyt_card, police_case_reply_lyt_card;
    /**
     * forword_case_btn opens the forwarding dialog. The icon views are shown or hidden together
     * with their section headers in onResume and in the case tracking response, so a header and
     * its icon stay in step.
     */
    private ImageView icn_reply, forword_case_btn, icn_police_case_reply_tv, icn_legl_opnion_case_reply_tv;
    /**
     * animShow is started when a section toggle expands and animHide when it collapses. The
     * toggles read these fields when a header is tapped, not when the dialog is built.
     */
    private Animation animShow, animHide;
    /**
     * Underlined in onCreate. Tapping it opens the acknowledgement dialog, which is built from
     * lists_tc, so it has content only after a tracking response with at least two entries.
     */
    private TextView view_ack;
    /**
     * The two radio buttons act as one two-way choice. Their click listeners check one and uncheck
     * the other. send_case_reply_litnr reads rd_reply_within_dept to choose between the internal
     * forwarding endpoint and the external completed endpoint.
     */
    private RadioButton rd_reply_within_dept, rd_case_compltd;
    /**
     * Visibility of district_spin, division_spin and taluka_spin is set from the flags returned by
     * loadStateOrgFlags.
     */
    private Spinner department_spin, office_spin, division_spin,
            district_spin, taluka_spin, officer_spin, officer_spin_in_case, design_spin, design_spin_in_case, designation_sp, forwarding_type_spinnr, officer_name_sp;
    /**
     * Horizontal list of case track entries. Each tracking response sets a fresh CaseTrackAdapter
     * on it together with a new horizontal LinearLayoutManager.
     */
    private RecyclerView list_of_cases;
    /**
     * Header text views filled from the tracking response. facts_remarks_tv labels the forwarding
     * text box as Brief Facts or Remarks. count shows the number of entries and also toggles the
     * communication card.
     */
    private TextView facts_remarks_tv, count, fir_yr_no_from_icjs, fir_num_diary_num,
            subject, state_dist_ps, act_sec, io_name, complainant_name;
    private List<District> district_list;
    private SharedPreferences sharedPreferences;
    private Toolbar toolbar;
    private List<State> cisState;
    /**
     * Rebuilt by loadDistrictsByDivision and loadDistrictsByState, with a Select District
     * placeholder at index 0. districtSelectedListener reads distCode from it by spinner position,
     * so it must match district_spin's current adapter.
     */
    private List<District> districtList;
    /**
     * Rebuilt by loadTalukaSpinner with a Select Taluka placeholder at index 0.
     * talukaSelectedListener reads talukaCode from it by position.
     */
    private List<Taluka> talukaList;
    /**
     * Rebuilt by loadDepartments on each response, with Select Department at index 0.
     * deptSelectedListener turns a spinner position into deptId through this list.
     */
    private List<Department> deptList;
    /**
     * Rebuilt by loadDivisions with a Select Division placeholder at index 0.
     * divisSelectedListener reads divisionCode from it by position.
     */
    private List<Division> divisionList;
    private List<CourtComplex> courtComplexes;
    private List<Courts> courtsList;
    /**
     * Rebuilt by loadOfficeSpinner with Select Office at index 0. officeSelectedListener converts
     * a position into officeId through it.
     */
    private List<OfficeName> officeList;
    /**
     * Shared by officer_spin and officer_spin_in_case. loadOfficerSpinner replaces it for
     * whichever spinner it fills, and officerSelectedListener reads from it for both, so the most
     * recent officer load decides what a position means.
     */
    private List<OfficerName> OfficerList;
    private List<CauseList> causeLists;
    private Map<String, Establishment> stringEstablishmentMap;
    private List<Establishment> establishments;
    /**
     * openTab is set in submitReply's success path, to sent when reply_with_in is true and to
     * completed otherwise. It is then passed to ListOfReceivedSentActivity so the list screen can
     * switch tabs.
     */
    private String court_num, openTab;
    /**
     * Shared by design_spin and design_spin_in_case. loadDesignations replaces it with a Select
     * Designation placeholder at 0, and both designation listeners index it by spinner position to
     * get designationCode.
     */
    private List<Designation> designationList;
    /**
     * The code fields stay null until their spinner fires. The listeners pass null in place of a
     * code while its spinner shows the placeholder.
     */
    private String deptId, divisionCode, designationCode, caseTypeToShow, markedName=null, caseForwardingFrom;
    /**
     * Set anew by each tracking response. The forward icon's click handler reads its item count to
     * scroll to the last entry, so it must be set before that icon can be tapped. The icon is
     * shown only after the adapter is set.
     */
    private CaseTrackAdapter caseTrackingRecyclerViewAdaptor;
    /**
     * Case track entries from the latest tracking response, in server order. showAcknowledgeDialog
     * reads entries 0 and 1, and loadCaseTracking shows the forward icon when it holds more than
     * one entry. fetchFirByState also resets it to an empty list.
     */
    ArrayList<CaseTrack> lists_tc;
    private Button send_reply_btn, send_reply_btn_police_cases;
    private Button view_from_state, view_from_icjs;
    /**
     * Replaced with an empty list at the start of each ICJS FIR response.
     */
    private List<FirDataIcjs> firDataIcjs;
    /**
     * fir_num, fir_yr and pscode are copied from tracking entries whose firNum is not the text
     * "null". Both FIR buttons send them. distCode and talukaCode are written by the district and
     * taluka listeners and read by the office and officer lookups.
     */
    private String fir_num, fir_yr, pscode, cri_cm, stateCode, distCode, talukaCode;
    private JSONArray jsonArray;
    /**
     * A static compile-time constant, so it can be used as a case label.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    public OnCaseTrackListener afterCaseReply;
    /**
     * Rebuilt with three filter labels each time the forwarding dialog opens. The filter listener
     * compares the selected label text to decide which sections to show.
     */
    private List<String> filterList;
    /**
     * docsList gathers the docs arrays of every tracking entry in order, and list_doc receives a
     * copy of it for CaseTrackAdapter. Both are replaced at the start of each tracking response.
     */
    ArrayList<Docs> docsList, list_doc;
    private String eproc_id;
    /**
     * Set by officerSelectedListener from OfficerList and sent as the toOfficer value of
     * forwarding replies. loadOfficerSpinner also uses it to preselect that officer when a later
     * officer list arrives.
     */
    private String forwardingOfficerUserId;
    /**
     * Hidden at the start of each tracking load and shown only when more than one entry came back.
     * Tapping it scrolls the case list to its end.
     */
    private FrameLayout forward_icon_lyt;
    private Button submit_reply_btn;
    /**
     * Request codes of the camera, gallery and file pickers. reqCode is matched against them on
     * submit.
     */
    private final int PICK_IMAGE_CAMERA = 1, PICK_IMAGE_GALLERY = 2, PICK_FILE = 4;
    /**
     * Set by onActivityResult to the request code of the last picker that returned, before its
     * data is checked. The submit handlers read it to choose the document id sent with
     * attachments. 0 means no picker has returned yet, and then no files are sent.
     */
    private int reqCode = 0;
    /**
     * All three start as false until assigned.
     * divisionFlag and talukaFlag decide whether division and taluka selections take part in the
     * area cascade (flags used for taluka/division enabled or disabled). reply_with_in tracks which
     * of the two forwarding radio buttons was last clicked.
     */
    private boolean divisionFlag = false, talukaFlag = false, reply_with_in = false;
    private LinearLayout multiple_file_reply_lglop, multiple_file_reply_lglop_police, multiple_file_reply_lglop_with_in_case_lyt;
    private Button choose_file_btn, choose_file_btn_police, choose_file_btn_in_case;
    private TextView single_file_name, single_file_name_in_case_tv;
    private Bitmap bitmap;
    /**
     * Holds the single URI of the last PICK_FILE result. It is assigned in onActivityResult.
     */
    private Uri contentURI;
    /**
     * When non-null, the office spinner is preselected from officeId after loading.
     */
    private String estb_code, officeId;
    /**
     * Shared by all three addFiles methods, so rows from the main, police and in-case layouts land
     * in one list. Duplicates are kept: picking the same URI twice adds it twice.
     */
    private List<Uri> listOfMultipleFiles = new ArrayList<>();
    /**
     * Request codes for the storage permission requests.
     */
    private int READ_STORAGE_PERMISSION_REQUEST_CODE = 1, WRITE_STORAGE_PERMISSION_REQUEST_CODE = 2;
    private AlertDialog.Builder builder;
    /**
     * The current wait or message dialog. showWaitDialog and showMessageDialog replace it, and
     * response and error handlers dismiss whatever it holds, so only the latest dialog is
     * reachable through it.
     */
    private AlertDialog alert;
    /**
     * Created on first need by createNoInternetDialog and then reused, so repeated connectivity
     * changes show and dismiss the same dialog.
     */
    private AlertDialog noInternetDialog;
    /**
     * lo_reply_facts_remakrs_ed holds the forwarding text, police_facts and police_remarks the
     * police reply, and remarks the main reply. Each submit handler checks only its own fields.
     */
    private EditText lo_reply_facts_remakrs_ed, police_facts, police_remarks, remarks;


    /**
     * Listener when designation is selected in the reply section
     */
    private AdapterView.OnItemSelectedListener reply_designSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // position indexes designationList, which has the placeholder at 0. Picking the
            // placeholder therefore sends the placeholder entry's id as designationCode. The guard
            // only skips work while the list is null or empty, which it is before the first
            // designation response.
            if (designationList != null && designationList.size() > 0) {

                designationCode = String.valueOf(designationList.get(position).getDesignationId());

                // Officer lookup for the main reply spinner, with the current officeId,
                // designation and department but no division, taluka or district code.
                // loadOfficerSpinner skips each null value when building its request.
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

            // The department text is compared with equalsIgnoreCase and the designation text with
            // equals. While either shows its placeholder, the office and officer pickers stay
            // hidden and no lookups are made.
            if (((department_spin != null && department_spin.getSelectedItem().toString().equalsIgnoreCase("Select Department")) ||
                    (design_spin_in_case != null && design_spin_in_case.getSelectedItem().toString().equals("Select Designation")))) {
                show_lyt.setVisibility(View.GONE);
            } else {
                show_lyt.setVisibility(View.VISIBLE);

                if (designationList != null && designationList.size() > 0) {

                    designationCode = String.valueOf(designationList.get(position).getDesignationId());

                    // When the division is required and still at its placeholder, or the district
                    // is at its placeholder, both lookups go without area codes. Otherwise they
                    // carry the current division, taluka and district codes. officeId is passed to
                    // the officer lookup in both cases.
                    if ((divisionFlag && division_spin != null && division_spin.getSelectedItem() != null && division_spin.getSelectedItem().toString().equals("Select Division")) || (district_spin != null && district_spin.getSelectedItem() != null && district_spin.getSelectedItem().toString().equals("Select District"))) {

                        loadOfficeSpinner(office_spin,null,null,null,designationCode);

                        loadOfficerSpinner(officer_spin_in_case,null,null,officeId,null,designationCode,deptId);

                    } else {

                        loadOfficeSpinner(office_spin,divisionCode,talukaCode,distCode,designationCode);

                        loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,officeId,distCode,designationCode,deptId);

                    }
                } else {

                    // With no designations loaded, designationCode keeps its earlier value, which
                    // may still be null, and the lookups run without area codes.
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
            // The checks run in order: designation, then officer, then remarks. The first failure
            // marks that field and stops, so no request is sent until all three pass.
            if (!design_spin.getSelectedItem().toString().equals("Select Designation")) {
                if (!officer_spin.getSelectedItem().toString().equals("Select Officer")) {
                    // After trimming, at least six characters are needed to pass this test. For
                    // example, five letters plus spaces fails, and six letters passes.
                    if (remarks.getText().toString().trim().length() > 5) {

                        // Camera and file attachments both send 1 in the tenth
                        // argument; gallery sends 2.
                        if (reqCode > 0) {
                            switch (reqCode) {
                                case PICK_IMAGE_CAMERA:

                                    // The submitting user's id goes in the markedTo position,
                                    // forwardingOfficerUserId as toOfficer, and the eighth
                                    // argument is the document id, here 1.
                                    submitReply(ApiEndpoints.REREPLY, listOfMultipleFiles, remarks.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                            null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    break;

                                case PICK_IMAGE_GALLERY:

                                    submitReply(ApiEndpoints.REREPLY, listOfMultipleFiles, remarks.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                            null, null, 1, null, 2,getIntent().getStringExtra("eprocid"),null);
                                    break;

                                case PICK_FILE:
                                    submitReply(ApiEndpoints.REREPLY, listOfMultipleFiles, remarks.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                            null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    break;
                            }
                        }
                        else {
                            // With no picker result, null is passed instead of
                            // listOfMultipleFiles, so rows shown in a file layout are not sent on
                            // this path.
                            submitReply(ApiEndpoints.REREPLY, null, remarks.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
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
            // Facts are checked before remarks. Each needs at least six characters after trimming,
            // and the first one that fails gets the error mark.
            if (police_facts.getText().toString().trim().length() > 5) {
                if (police_remarks.getText().toString().trim().length() > 5) {

                    if (reqCode > 0) {
                        // Here PICK_FILE is sent as 3, so submitCaseReply receives 1, 2 or 3 for
                        // an attachment and 0 for none.
                        switch (reqCode) {
                            case PICK_IMAGE_CAMERA:

                                submitCaseReply(ApiEndpoints.SAVE_DIRECT_REPLY_TO_POLICE_USER, listOfMultipleFiles, police_remarks.getText().toString(), 1,getIntent().getStringExtra("eprocid"));

                                break;

                            case PICK_IMAGE_GALLERY:

                                submitCaseReply(ApiEndpoints.SAVE_DIRECT_REPLY_TO_POLICE_USER, listOfMultipleFiles, police_remarks.getText().toString(), 2,getIntent().getStringExtra("eprocid"));
                                break;

                            case PICK_FILE:
                                submitCaseReply(ApiEndpoints.SAVE_DIRECT_REPLY_TO_POLICE_USER, listOfMultipleFiles, police_remarks.getText().toString(), 3,getIntent().getStringExtra("eprocid"));

                                break;
                        }
                    }
                    else {
                        // With no picker result the document id is 0 and no file list is passed,
                        // so the reply goes out without attachments.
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

            // Regular departments need a designation, an officer and text. State Police needs only
            // text, and its replies carry no officer. A department left at the placeholder falls
            // through to the final error branch.
            if (!department_spin.getSelectedItem().toString().equals("Select Department") &&
                    !department_spin.getSelectedItem().toString().equals("State Police")) {

                if (!design_spin_in_case.getSelectedItem().toString().equals("Select Designation")) {

                    if (!officer_spin_in_case.getSelectedItem().toString().equals("Select Officer")) {

                        // Unlike the reply handlers, this length test does not trim, so spaces
                        // count. For example, six spaces pass.
                        if (lo_reply_facts_remakrs_ed.getText().length() > 5) {

                            // The endpoint depends on rd_reply_within_dept:
                            // REASSIGN_PP_OFFICER_FORWARDING when it is checked,
                            // CASE_COMPLETED_EXTERNAL_FWD otherwise. The document id is 1 for
                            // camera, 2 for gallery and 3 for file. The tenth argument is 1, 2 and
                            // 1 for those sources.
                            if (reqCode > 0) {
                                switch (reqCode) {
                                    case PICK_IMAGE_CAMERA:

                                        if (rd_reply_within_dept.isChecked()) {

                                            submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                                    null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                        } else {

                                            submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                                    null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                        }

                                        break;

                                    case PICK_IMAGE_GALLERY:

                                        if (rd_reply_within_dept.isChecked()) {

                                            submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                                    null, null, 2, null, 2,getIntent().getStringExtra("eprocid"),null);

                                        } else {

                                            submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                                    null, null, 2, null, 2,getIntent().getStringExtra("eprocid"),null);

                                        }
                                        break;

                                    case PICK_FILE:
                                        if (rd_reply_within_dept.isChecked()) {

                                            submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                                    null, null, 3, null, 1,getIntent().getStringExtra("eprocid"),null);
                                        } else {

                                            submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                                    null, null, 3, null, 1,getIntent().getStringExtra("eprocid"),null);

                                        }


                                        break;
                                }
                            }
                            else {

                                // Without attachments both numeric arguments are 0, and null is
                                // passed in place of the file list.
                                if (rd_reply_within_dept.isChecked()) {

                                    submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, null, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
                                            null, null, 0, null, 0,getIntent().getStringExtra("eprocid"),null);

                                } else {

                                    submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, null, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), forwardingOfficerUserId,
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

                // Reached when the department shows the placeholder or State Police. Only State
                // Police continues to a submit, and the placeholder gets the spinner error mark.
                if (department_spin.getSelectedItem().toString().equals("State Police")) {

                    if (lo_reply_facts_remakrs_ed.getText().length() > 5) {

                        if (reqCode > 0) {
                            switch (reqCode) {
                                case PICK_IMAGE_CAMERA:

                                    if (rd_reply_within_dept.isChecked()) {

                                        // No officer is picked for State Police, so null takes the
                                        // place of forwardingOfficerUserId.
                                        submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    } else {

                                        submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 1, null, 1,getIntent().getStringExtra("eprocid"),null);

                                    }

                                    break;

                                case PICK_IMAGE_GALLERY:

                                    if (rd_reply_within_dept.isChecked()) {

                                        submitReply(ApiEndpoints.REASSIGN_PP_OFFICER_FORWARDING, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 2, null, 2,getIntent().getStringExtra("eprocid"),null);

                                    } else {

                                        submitReply(ApiEndpoints.CASE_COMPLETED_EXTERNAL_FWD, listOfMultipleFiles, lo_reply_facts_remakrs_ed.getText().toString(), sharedPreferences.getString("userId", null), null,
                                                null, null, 2, null, 2,getIntent().getStringExtra("eprocid"),null);

                                    }
                                    break;

                                case PICK_FILE:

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
                    // Marks the department spinner's selected row with an error, which here is the
                    // Select Department placeholder.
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

            // lists_tc is the list built by the last tracking response. The dialog shows a toast
            // instead of opening when it holds fewer than two entries.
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
            // Visibility flips first and the animation runs after, so the hide animation plays on
            // a view that is already GONE.
            if (legl_opnion_case_reply_lyt.getVisibility() == View.VISIBLE) {
                legl_opnion_case_reply_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResIds.down_black, 0, 0, 0);
                legl_opnion_case_reply_lyt.setVisibility(View.GONE);
                legl_opnion_case_reply_lyt.startAnimation(animHide);
            } else {
                legl_opnion_case_reply_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResIds.up_black, 0, 0, 0);
                legl_opnion_case_reply_lyt.setVisibility(View.VISIBLE);
                // The header and its icon are shown again as well, because loadCaseTracking and
                // onResume may have hidden them when they hid this layout.
                legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
                icn_legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
                legl_opnion_case_reply_lyt.startAnimation(animShow);
            }
        }
    };

    private View.OnClickListener count_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The count text doubles as the header of the communication card. Its arrow is swapped
            // to match the new state in the same way as the other toggles.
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

            // The dialog is built anew on every tap, so selections made in an earlier dialog are
            // not kept.
            showCaseForwardingDialog(TrackCasesActivity.this);

        }
    };


    private View.OnClickListener onClick_view_state_fir = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the FIR number, year and station code copied from the last tracking entry that
            // had an FIR. This button is visible only after such an entry has been seen.
            fetchFirByState(fir_num, fir_yr, pscode);
        }
    };
    private View.OnClickListener onClick_view_icjs_fir = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // A JSONException from building the request is swallowed, so the tap then does
                // nothing visible.
                fetchFirFromIcjs(fir_num, fir_yr, pscode);
            } catch (JSONException e) {

            }

        }
    };


    private AdapterView.OnItemSelectedListener deptSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The position is turned into deptId through deptList. The placeholder entry's id is
            // stored the same way, since this runs before the placeholder test below.
            deptId = String.valueOf(deptList.get(position).getDeprtmentId());

            // The department placeholder and State Police both hide the designation spinner and
            // the office and officer pickers. Any other department triggers a designation load for
            // that department id.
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

            // divisionCode is taken from divisionList by position before the placeholder test, so
            // the placeholder's code is stored too.
            if (divisionList != null && divisionList.size() > 0) {

                divisionCode = String.valueOf(divisionList.get(position).getDivisionCd());

                // At the placeholder, district and taluka are hidden and offices are looked up by
                // designation only. The officer lookup still carries whatever talukaCode and
                // distCode were set earlier.
                if (division_spin.getSelectedItem().toString().equals("Select Division")) {
                    district_spin.setVisibility(View.GONE);
                    taluka_spin.setVisibility(View.GONE);

                    loadOfficeSpinner(office_spin,null,null,null,designationCode);

                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,null,talukaCode,officeId,distCode,designationCode,deptId);

                } else {

                    district_spin.setVisibility(View.VISIBLE);
                    taluka_spin.setVisibility(View.GONE);

                    // divisionCode is parsed as an integer here. The district spinner is then
                    // refilled with that division's districts under the stored state code.
                    loadDistrictsByDivision(Integer.parseInt(divisionCode), sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), district_spin);

                    // With talukas enabled, the taluka list is reloaded for the distCode already
                    // held, which may come from an earlier district choice.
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

                // distCode comes from districtList by position, the placeholder included. The
                // placeholder branch below is taken only once designationCode is set.
                distCode = districtList.get(position).getDistCode();


                if (designationCode != null && district_spin.getSelectedItem().toString().equals("Select District")) {
                    // When divisions are in use, the taluka spinner is hidden while the district
                    // is at its placeholder and shown again once a real district is picked.
                    if (divisionFlag) {
                        taluka_spin.setVisibility(View.GONE);
                    }

                    // The district is left out of both lookups here, while the division and taluka
                    // codes are kept.
                    loadOfficeSpinner(office_spin,divisionCode,talukaCode,null,designationCode);

                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,officeId,null,designationCode,deptId);

                } else {
                    if (divisionFlag) {
                        taluka_spin.setVisibility(View.VISIBLE);
                    }

                    loadOfficeSpinner(office_spin,divisionCode,talukaCode,distCode,designationCode);

                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case, divisionCode, talukaCode, officeId, distCode, designationCode, deptId);

                }

                // When talukas are enabled, every district selection reloads the talukas for the
                // new distCode.
                if (talukaFlag) {
                    loadTalukaSpinner(sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), distCode, taluka_spin);
                }

            } else {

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

                // talukaCode is taken from talukaList by position before the placeholder
                // comparison below.
                talukaCode = String.valueOf(talukaList.get(position).getTalukaCd());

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

                // With no taluka list, both lookups run without a taluka code but keep the
                // division and district.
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
                // officeId comes from officeList by position and is also read by loadOfficeSpinner
                // to preselect an office on its next load.
                officeId = String.valueOf(officeList.get(position).getOfficeId());

                // At the placeholder, the officer lookup runs without an office id. officeId
                // itself still holds the placeholder's value.
                if (office_spin.getSelectedItem().toString().equals("Select Office")) {
                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,null,distCode,designationCode,deptId);
                } else {
                    //LoadOfficerNameInCase
                    loadOfficerSpinner(officer_spin_in_case,divisionCode,talukaCode,officeId,distCode,designationCode,deptId);
                }

            } else {
                // With no office list loaded, officers are looked up without an office id.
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
            // One listener serves both officer spinners, so whichever spinner fired last sets
            // forwardingOfficerUserId. The placeholder entry carries no user id from the server.
            forwardingOfficerUserId = OfficerList.get(position).getUser_id();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private View.OnClickListener radio_btn_listnr_within = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // reply_with_in is read by onResume to choose the department endpoint and by
            // submitReply to choose openTab. Resetting both spinners to 0 and reloading
            // departments clears the earlier choice.
            reply_with_in = true;
            rd_reply_within_dept.setChecked(true);
            rd_case_compltd.setChecked(false);
            facts_remarks_tv.setText("Brief Facts");
            department_spin.setSelection(0);
            design_spin_in_case.setSelection(0);
            lo_reply_facts_remakrs_ed.setHint("Brief Facts");

            loadDepartments(ApiEndpoints.GET_DEPARTMENTS, sharedPreferences.getString("userId", null), department_spin);
        }
    };

    private View.OnClickListener radio_btn_listnr_completd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switches the form to the completed, external flow. The text box is relabelled as
            // Remarks, and departments are reloaded from the external endpoint.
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

    /**
     * Compared with the requesttype intent extra when a tracking response is parsed. A match lets
     * the legal opinion reply section open for the user the case is marked to.
     */
    private static final int REQ_FOR_LEGAL_OFFICE = 5;

    // Returns the position of the last taluka whose code matches, or 0
    private int indexOfTalukaCode(List list, String talukaCode) {
        // Example: for codes [placeholder, 11, 12] and talukaCode "12" the result is 2. With no
        // match it stays 0, the placeholder.
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(((Taluka) list.get(i)).getTalukaCd()).equals(talukaCode)) {
                index = i;
            }
        }
        return index;
    }

    // Content URIs are resolved through their MIME type, others through the file path
    public static String getFileExtension(Context context, Uri uri) {
        // Example: a content URI whose type is application/pdf gives pdf. A file path ending in
        // a.jpg gives jpg.
        return uri.getScheme().equals("content")
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri))
                : MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
    }

    /**
     * Posts the state code plus any given division, taluka, district and designation codes to
     * GET_OFFICE_LIST. The reply is decrypted and turned into officeList with a Select Office
     * placeholder first, and that list is set on the spinner passed in.
     */
    private void loadOfficeSpinner(Spinner spinner, String division, String talukaCode,
                                   String district, String designation) {

        Map<String, String> params;
        try {
            params = new HashMap<>();
            params.put("stateCode", sharedPreferences.getString("stateCode", null));

            // Codes equal to the text "null", as String.valueOf gives for a null object, are left
            // out just like real nulls. Surrounding spaces are ignored by this test.
            if (division != null && !division.trim().equalsIgnoreCase("null")) {
                params.put("division", division);
            }
            if (talukaCode != null && !talukaCode.trim().equalsIgnoreCase("null")) {
                params.put("taluka", talukaCode);
            }
            if (district != null && !district.trim().equalsIgnoreCase("null")) {
                params.put("distictcd", district);
            }
            if (designation != null && !designation.trim().equalsIgnoreCase("null")) {
                params.put("designation_code", designation);
            }
        } catch (Exception e) {
            return;
        }

        try {
            String requestES = null;
            try {
                // The params map is serialised to JSON and encrypted with the API key. If
                // encryption throws, requestES stays null.
                requestES = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());

            } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
                    | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException
                    | IllegalBlockSizeException e) {

            }

            // Copied to an effectively final local so the anonymous request class can read it.
            String finalRequestES = requestES;

            VolleyHelper.queueOf(this, this).add(new StringRequest(Request.Method.POST, ApiEndpoints.GET_OFFICE_LIST,
                    //JSON result received from server
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // A new list replaces the old one only when a response arrives, so
                                // officeSelectedListener keeps indexing the previous list until
                                // then.
                                officeList = new ArrayList<>();
                                OfficeName ofcName = new OfficeName();
                                ofcName.setOfficeTitle("Select Office");
                                officeList.add(ofcName);
                                String jsonArrayString = null;
                                try {
                                    jsonArrayString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                                } catch (GeneralSecurityException e) {

                                } catch (IOException e) {
                                }
                                new com.google.gson.GsonBuilder().create();

                                // If decryption failed, the spinner keeps its old adapter even
                                // though officeList now holds only the placeholder.
                                if (jsonArrayString != null) {
                                    JSONArray jsonArray = new JSONArray(jsonArrayString);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        OfficeName ofc = new OfficeName();
                                        ofc.setOfficeTitle(jsonObject.getString("officeTitle"));
                                        ofc.setOfficeId(Integer.parseInt(jsonObject.getString("officeId")));
                                        officeList.add(ofc);

                                    }
                                    // When officeId is known, the matching office is reselected.
                                    // Example: with officeId "12" and ids [placeholder, 7, 12],
                                    // position 2 is chosen. Setting the adapter and selection
                                    // fires officeSelectedListener, which reloads the officers.
                                    if (officeId != null) {

                                        ArrayAdapter<OfficeName> adapter = new ArrayAdapter<OfficeName>
                                                (spinner.getContext(), LayoutRes.custome_spinner, officeList);

                                        adapter.setDropDownViewResource
                                                (android.R.layout.simple_spinner_dropdown_item);

                                        spinner.setAdapter(adapter);

                                        spinner.setSelection(indexOfOfficeId(officeList, officeId));

                                    } else {
                                        ArrayAdapter<OfficeName> adapter = new ArrayAdapter<OfficeName>
                                                (spinner.getContext(), LayoutRes.custome_spinner, officeList);

                                        adapter.setDropDownViewResource
                                                (android.R.layout.simple_spinner_dropdown_item);

                                        spinner.setAdapter(adapter);
                                    }
                                }

                            } catch (JSONException e) {

                            }
                        }
                    },
                    //Error listener
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Errors with an HTTP response go to AuthSessionHandler. Errors
                            // without one, such as timeouts, are dropped silently here.
                            AuthSessionHandler sessionHandler = new AuthSessionHandler();
                            NetworkResponse response = error.networkResponse;
                            if (response != null) {
                                try {
                                    sessionHandler.handleErrorResponse(response, true, getApplicationContext());
                                } catch (Exception e) {
                                }
                            }
                        }
                    })

            {
                @Override
                public byte[] getBody() {
                    // The body is the encrypted text as UTF-8 bytes, prepared before the request
                    // was queued.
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
                    // A new header map is built on every call, so the current stored token is read
                    // each time the request is sent.
                    Map<String, String> headers = new HashMap<String, String>();

                    headers.put("Content-Type", "application/json; charset=UTF-8");
                    try {

                        String authToken = sharedPreferences.getString(AController.getInstance().getAT(), null);
                        // The auth header is getHdrType followed by the stored token decrypted
                        // with getEk, a different key from the getEkAPI key used for the body. If
                        // anything throws, only Content-Type is sent.
                        headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(authToken, AController.getInstance().getEk()));
                    } catch (Exception e) {

                    }

                    return headers;
                }
            });
        } catch (Exception e) {
        }

    }


    /**
     * Posts the state code, designation, department and user id to GET_OFFICER_LIST, plus area and
     * office codes when the intent allows them. The decrypted reply becomes OfficerList with a
     * Select Officer placeholder first, and that list is set on the spinner passed in.
     */
    private void loadOfficerSpinner(Spinner spinner, String division, String taluka, String officeId,
                                    String district, String designation, String deptid) {

        Map<String, String> params = new HashMap<>();
        params.put("stateCode", sharedPreferences.getString("stateCode", null));
        params.put("designation_code", designation);
        // dept_id is added here when present and again inside the block below. Both writes use the
        // same key and value, so the map holds it once.
        if (deptid != null) {
            params.put("dept_id", deptid);
        }
        // The user id is read under a key taken from the StringRes.userId resource, while the
        // state code above uses the literal key.
        params.put("userId", sharedPreferences.getString(getResources().getString(StringRes.userId), null));
        // Area and office codes go into the request only when the from extra is present and is not
        // manualCase. With no from extra at all they are left out.
        if(getIntent().getStringExtra("from")!=null&&!getIntent().getStringExtra("from").equals("manualCase")) {
            if (division != null && !division.trim().equalsIgnoreCase("null")) {
                params.put("division", division);
            }
            if (taluka != null && !taluka.trim().equalsIgnoreCase("null")) {
                params.put("taluka", taluka);
            }
            if (district != null && !district.trim().equalsIgnoreCase("null")) {
                params.put("distictcd", district);
            }
            if (deptid != null) {
                params.put("dept_id", deptid);
            }
            if (officeId != null && !officeId.trim().equalsIgnoreCase("null")) {
                params.put("officeid", officeId);
            }
        }
        String requestES = null;
        try {
            requestES = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());

        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
                | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException
                | IllegalBlockSizeException e) {

        }

        String finalRequestES = requestES;

        // Error handling uses the spinner's context.
        VolleyHelper.queueOf(this, this).add(new StringRequest(Request.Method.POST, ApiEndpoints.GET_OFFICER_LIST,
                //JSON result received from server
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The list is replaced at once when the response arrives, before
                            // decryption is tried.
                            OfficerList = new ArrayList<>();

                            OfficerName officerName = new OfficerName();
                            officerName.setUser_name("Select Officer");
                            OfficerList.add(officerName);

                            String jsonArrayString = null;
                            try {
                                jsonArrayString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {

                            } catch (IOException e) {
                            }

                            // If decryption failed, the spinner keeps its previous adapter.
                            if (jsonArrayString != null) {
                                JSONArray jsonArray = new JSONArray(jsonArrayString);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    OfficerName officer = new OfficerName();
                                    officer.setUser_name(jsonObject.getString("userName"));
                                    officer.setUser_id(jsonObject.getString("userId"));
                                    OfficerList.add(officer);
                                }
                                // When forwardingOfficerUserId is set, the spinner is positioned
                                // with indexOfUserId on that value after the adapter is attached.
                                if (forwardingOfficerUserId != null) {

                                    ArrayAdapter<OfficerName> adapter = new ArrayAdapter<OfficerName>
                                            (spinner.getContext(), LayoutRes.custome_spinner, OfficerList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(adapter);
                                    spinner.setSelection(indexOfUserId(OfficerList, forwardingOfficerUserId));
                                } else {
                                    ArrayAdapter<OfficerName> adapter = new ArrayAdapter<OfficerName>(spinner.getContext(), LayoutRes.custome_spinner, OfficerList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(adapter);
                                }

                            }

                        } catch (JSONException e) {

                        }
                    }
                },
                //Error listener
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler sessionHandler = new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                // Error handling uses the spinner's context.
                                sessionHandler.handleErrorResponse(response, true, spinner.getContext());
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
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    String authToken = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(authToken, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }
        });
    }

    /**
     * The state code is encrypted as it is and sent as the body. The response flags
     * "Y"/other decide which location spinners show.
     */
    private void loadStateOrgFlags(String stateCode, final Spinner spinner) {

        String requestES = null;
        try {
            requestES = CryptoUtil.encrypt(stateCode, AController.getInstance().getEkAPI());

        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
                | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException
                | IllegalBlockSizeException e) {

        }

        String finalRequestES = requestES;

        VolleyHelper.queueOf(this, this).add(new StringRequest(Request.Method.POST, ApiEndpoints.GET_STATE_ORG,
                //JSON result received from server
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response is a single object with three Y/other flags. A missing
                            // flag key throws JSONException, which is caught below, and the
                            // remaining flags are then left unapplied.
                            String jsonObjString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                            JSONObject jsonObject = new JSONObject(jsonObjString);
                            if (jsonObject.getString("districtFlag").equals("Y")) {
                                district_spin.setVisibility(View.VISIBLE);
                            } else {
                                district_spin.setVisibility(View.GONE);

                            }
                            // When divisions exist, districts are loaded later per division.
                            // Otherwise districts for the whole state are loaded now and the
                            // division spinner is hidden.
                            if (jsonObject.getString("divisionFlag").equals("Y")) {
                                division_spin.setVisibility(View.VISIBLE);
                                // Read by reply_designSelectedListener_within and
                                // districtSelectedListener to decide whether the division
                                // placeholder and taluka visibility matter.
                                divisionFlag = true;
                                loadDivisions(sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), district_spin);
                            } else {
                                loadDistrictsByState(sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), district_spin);
                                divisionFlag = false;
                                division_spin.setVisibility(View.GONE);
                            }
                            // talukaFlag gates the taluka reloads in the division and district
                            // listeners.
                            if (jsonObject.getString("talukaFlag").equals("Y")) {
                                talukaFlag = true;
                                taluka_spin.setVisibility(View.VISIBLE);
                            } else {
                                talukaFlag = false;
                                taluka_spin.setVisibility(View.GONE);
                            }

                        } catch (GeneralSecurityException | IOException | JSONException e) {
                        }
                    }
                },
                //Error listener
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        AuthSessionHandler sessionHandler = new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                // The spinner passed in supplies the context for error handling.
                                sessionHandler.handleErrorResponse(response, true, spinner.getContext());
                            } catch (Exception e) {
                            }
                        }

                    }

                })

        {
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
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    String authToken = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(authToken, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }
        });
    }

    /**
     * Called from onResume, so the animations exist before the user can tap any section header or
     * FIR dialog toggle.
     */
    private void loadAnimations() {
        animShow = AnimationUtils.loadAnimation(this, AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(this, AnimationResIds.hide_view);
    }


    /**
     * Builds a police reply, posts it encrypted to url, and on a success message closes the
     * screen. Attachments are read from filePathList, and docId is stamped on every attached
     * document.
     */
    private void submitCaseReply(String url, List<Uri> filePathList, String comments, Integer docId, String eprocId) {
        // Opens the wait dialog held in alert. The success, error and file-read failure paths
        // dismiss it.
        showWaitDialog("Please wait...");

        RequestQueue mRequestQueue = VolleyHelper.queueOf(this, this);

        RereplyParams rereplyParams = new RereplyParams();
        rereplyParams.setRemarks(comments);
        // The remarks come from comments and the facts from the police facts field.
        rereplyParams.setFacts(police_facts.getText().toString());
        rereplyParams.setUserName(sharedPreferences.getString("userName", null));
        rereplyParams.setEprocid(eprocId);
        // roleId is stored as text in preferences and parsed here. A missing or non-numeric value
        // throws before any request is built.
        rereplyParams.setRoleId(Integer.parseInt(sharedPreferences.getString("roleId", null)));
        rereplyParams.setStateDesc(sharedPreferences.getString("stateDesc", null));

        rereplyParams.setUserId(sharedPreferences.getString("userId", null));
        rereplyParams.setCreatedBy(sharedPreferences.getString("userId", null));

        // row_seq is sent only when the intent carries a positive value.
        if (getIntent().getIntExtra("row_seq", 0) > 0) {
            rereplyParams.setRow_seq(getIntent().getIntExtra("row_seq", 0));
        }
        List<ManualCaseDocuments> docs = new ArrayList<>();
        try {
            // Each URI becomes one ManualCaseDocuments entry carrying base64 content, display
            // name, extension, case ids and client IP, in list order.
            if (!(filePathList == null) && filePathList.size() > 0) {
                for (int i = 0; i < filePathList.size(); i++) {
                    ManualCaseDocuments docObj = new ManualCaseDocuments();
                    // An IOException from this or any later read in the loop stops the reply
                    // from being sent, and the user is told.
                    MediaStore.Images.Media.getBitmap(getContentResolver(),
                            filePathList.get(i));

                    docObj.setDocContent(readUriAsBase64(filePathList.get(i)));
                    docObj.setCreatedBy(sharedPreferences.getString("userId", null));
                    // The original file name comes from the content resolver's display name
                    // column.
                    docObj.setDoc_org_name(getDisplayName(getContentResolver(), (filePathList.get(i))));
                    docObj.setDoc_type(getFileExtension(getApplicationContext(), filePathList.get(i)));
                    docObj.setEproc_id(eprocId);
                    docObj.setDoc_id(docId);
                    if (getIntent().getIntExtra("row_seq", 0) > 0) {
                        docObj.setRow_seq(getIntent().getIntExtra("row_seq", 0));
                    }
                    // Each document records the client IP from ClientInfo at the time it is
                    // built.
                    docObj.setClient_ip(ClientInfo.getClientIp());
                    docObj.setEprocid(eprocId);
                    docs.add(docObj);
                }
            }


            // The document list is attached only when at least one file was read, so a reply
            // without files carries no document list.
            if (docs.size() > 0) {
                rereplyParams.setCaseDocsList(docs);
            }
        } catch (
                IOException e) {
            if (alert != null) alert.dismiss();
            Toast.makeText(getApplicationContext(), "Could not read an attached file, please attach it again", Toast.LENGTH_LONG).show();
            return;
        }


        // The whole parameter object is serialised to JSON and then encrypted with the API key. If
        // encryption throws, finalRequestES stays null.
        String requestParams = CryptoUtil.toJson(rereplyParams);
        String requestES = null;
        try {
            requestES = CryptoUtil.encrypt(requestParams, AController.getInstance().getEkAPI());

        } catch (Exception e) {

        }

        String finalRequestES = requestES;

        StringRequest caseTrkRetPolReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    String jsonObjString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());


                    JSONObject jsonObject = new JSONObject(jsonObjString);
                    // Only the exact text success counts as success. That path shows a toast,
                    // dismisses the wait dialog and finishes the activity, and any other msg is
                    // shown as a toast.
                    if (jsonObject.getString("msg").equals("success")) {

                        Toast.makeText(getApplicationContext(), "Case replied Successfully", Toast.LENGTH_LONG).show();
                        if (alert != null)
                            alert.dismiss();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }


                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                } catch (JSONException e) {
                    // A reply that decrypts to something other than a JSON object lands here. The
                    // wait dialog closes and a generic error toast is shown.
                    if (alert != null)
                        alert.dismiss();
                    Toast.makeText(getApplicationContext(), "Some Error Occured, try later", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // The wait dialog closes first. HTTP errors go to AuthSessionHandler, and
                // connection-level errors get a toast.
                if (alert != null) alert.dismiss();
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        sessionHandler.handleErrorResponse(response, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Some error Occured! Please try again later", Toast.LENGTH_LONG).show();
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
                // The name params is reused for the header map. It is built with Content-Type and,
                // when token decryption succeeds, the auth header.
                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    String authToken = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(authToken, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };
        // The retry policy comes from VolleyHelper and is applied before the request is queued.
        caseTrkRetPolReq.setRetryPolicy(VolleyHelper.applyRetryPolicy(caseTrkRetPolReq));
        mRequestQueue.add(caseTrkRetPolReq);

    }


    /**
     * The picker options appear only after CAMERA is granted. Without it, this only requests the
     * permission (request code 1) and shows nothing, so the user has to open the dialog again
     * after granting.
     */
    private void showPhotoSourceDialog() {
        try {
            String[] mimeTypes = {"text/plain", "application/pdf"};
            // A one-element array so the anonymous click listener can assign the intent it builds.
            final Intent intents[] = new Intent[1];
            if (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {"Capture photo from camera", "Select photo from gallery", "Select a File", "Cancel"};
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TrackCasesActivity.this);
                builder.setTitle("Select Option");
                builder.setItems(options, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Options are matched by their label text, so renaming a label in the
                        // options array means changing the matching test here too.
                        if (options[which].equals("Capture photo from camera")) {
                            intents[0] = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intents[0].addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(intents[0], PICK_IMAGE_CAMERA);
                        } else if (options[which].equals("Select photo from gallery")) {
                            intents[0] = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intents[0].addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // setType clears the data URI given to the constructor, and setAction
                            // then turns the pick into an ACTION_GET_CONTENT request for images
                            // with multiple selection allowed.
                            intents[0].setType("image/*");
                            intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            intents[0].setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intents[0], PICK_IMAGE_GALLERY);
                        } else if (options[which].equals("Select a File")) {


                            // Samsung devices get their own file manager's picker
                            if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                                intents[0] = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                                intents[0].putExtra("CONTENT_TYPE", "*/*");
                                intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                startActivityForResult(intents[0], PICK_FILE);
                            } else {
                                intents[0] = new Intent(Intent.ACTION_GET_CONTENT);
                                intents[0].setType("*/*");
                                intents[0].putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                intents[0].putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                                startActivityForResult(intents[0], PICK_FILE);
                            }
                        } else if (options[which].equals("Cancel")) {

                        }

                    }
                });
                builder.show();
            } else {
                // Request code 1 here is the same number as READ_STORAGE_PERMISSION_REQUEST_CODE.
                // onRequestPermissionsResult does not tell them apart.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Offers only the file source. It needs WRITE_EXTERNAL_STORAGE, and without it the permission
     * is requested with code 4 and no dialog appears.
     */
    private void showFilePickerDialog() {
        try {
            String[] mimeTypes = {"text/plain", "application/pdf"};
            final Intent intents[] = new Intent[1];
            if (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {"Select a File", "Cancel"};
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TrackCasesActivity.this);
                builder.setTitle("Select Option");
                builder.setItems(options, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same picker intents as the file option of showPhotoSourceDialog, and
                        // both report back under PICK_FILE.
                        if (options[which].equals("Select a File")) {
                            // Samsung devices get their own file manager's picker
                            if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                                intents[0] = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                                intents[0].putExtra("CONTENT_TYPE", "*/*");
                                intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                startActivityForResult(intents[0], PICK_FILE);
                            } else {
                                intents[0] = new Intent(Intent.ACTION_GET_CONTENT);
                                intents[0].setType("*/*");
                                intents[0].putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                intents[0].putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                intents[0].putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                                startActivityForResult(intents[0], PICK_FILE);
                            }
                        } else if (options[which].equals("Cancel")) {

                        }

                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds picked files to the main reply layout. The first non-null source is used: clip data,
     * then camera bitmaps, then a URI list. Each file is appended to listOfMultipleFiles and gets
     * a row whose delete button removes both the row and the URI.
     */
    private void addFilesToMainLayout(final ClipData clipData, List<Uri> listFilesSelected, List<Bitmap> listOfImages) {
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);

                Uri uri = clipData.getItemAt(i).getUri();
                // The URI joins the shared list at once, before its row is posted to the layout.
                listOfMultipleFiles.add(uri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                // The loop index is copied into a final local so the posted runnable and delete
                // listener can read the same clip item later.
                final int finalI = i;
                // The row is added on a later pass of the layout's message queue, so childCount
                // checks made right after this call do not yet see it.
                multiple_file_reply_lglop.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop.addView(view);
                        single_file_name.setVisibility(View.GONE);
                        multiple_file_reply_lglop.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), clipData.getItemAt(finalI).getUri()));
                    }
                });
                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop.removeView(view);
                                multiple_file_reply_lglop.requestLayout();
                                // List.remove(Object) drops the first equal URI, so with the same
                                // file picked twice one delete clears one copy.
                                listOfMultipleFiles.remove(clipData.getItemAt(finalI).getUri());
                            }
                        });
                    }
                });
            }
        } else if (listOfImages != null) {
            for (int i = 0; i < listOfImages.size(); i++) {
                // The bitmap is written once as a timestamped JPEG under the eProsecution_images
                // folder and again through insertBitmapToMediaStore. Only the second copy's URI is
                // attached.
                saveImageToStorage(listOfImages.get(i), "/eProsecution_images");

                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);


                // The MediaStore URI is what gets uploaded and shown by name in the row.
                final Uri fileUri = insertBitmapToMediaStore(getApplicationContext(), listOfImages.get(i));
                listOfMultipleFiles.add(fileUri);
                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                multiple_file_reply_lglop.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), fileUri));
                    }
                });
                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop.removeView(view);
                                multiple_file_reply_lglop.requestLayout();

                                listOfMultipleFiles.remove(fileUri);
                            }
                        });
                    }
                });
            }
        } else if (listFilesSelected != null) {
            // Used for single gallery or file picks, which onActivityResult wraps in a one-item
            // list.
            for (int i = 0; i < listFilesSelected.size(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);
                Uri listOfFile = listFilesSelected.get(i);
                listOfMultipleFiles.add(listOfFile);
                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);
                multiple_file_reply_lglop.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop.addView(view);
                        single_file_name.setVisibility(View.GONE);
                        multiple_file_reply_lglop.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), listOfFile));
                    }
                });
                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop.removeView(view);
                                multiple_file_reply_lglop.requestLayout();

                                listOfMultipleFiles.remove(listOfFile);
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Same three-source flow as addFilesToMainLayout, but rows go into the police layout. Every
     * branch hides single_file_name_in_case_tv.
     */
    private void addFilesToPoliceLayout(final ClipData clipData, List<Uri> listFilesSelected, List<Bitmap> listOfImages) {
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);

                Uri uri = clipData.getItemAt(i).getUri();
                // Shared with the other layouts, so the 10-file checks in onActivityResult count
                // files from all three.
                listOfMultipleFiles.add(uri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                final int finalI = i;
                multiple_file_reply_lglop_police.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_police.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_police.setVisibility(View.VISIBLE);
                        file_name.setText(getDisplayName(getContentResolver(), clipData.getItemAt(finalI).getUri()));
                    }
                });

                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_police.removeView(view);
                                multiple_file_reply_lglop_police.requestLayout();
                                listOfMultipleFiles.remove(clipData.getItemAt(finalI).getUri());
                            }
                        });
                    }
                });
            }
        } else if (listOfImages != null) {

            for (int i = 0; i < listOfImages.size(); i++) {
                // The camera bitmap is saved to external storage and inserted into MediaStore. The
                // MediaStore URI is kept for upload.
                saveImageToStorage(listOfImages.get(i), "/eProsecution_images");
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);


                final Uri fileUri = insertBitmapToMediaStore(getApplicationContext(), listOfImages.get(i));
                listOfMultipleFiles.add(fileUri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);


                multiple_file_reply_lglop_police.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_police.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_police.setVisibility(View.VISIBLE);
                        file_name.setText(getDisplayName(getContentResolver(), fileUri));
                    }
                });

                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_police.removeView(view);
                                multiple_file_reply_lglop_police.requestLayout();
                                listOfMultipleFiles.remove(fileUri);
                            }
                        });
                    }
                });
            }
        } else if (listFilesSelected != null) {
            for (int i = 0; i < listFilesSelected.size(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);
                Uri listOfFile = listFilesSelected.get(i);
                listOfMultipleFiles.add(listOfFile);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                multiple_file_reply_lglop_police.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_police.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_police.setVisibility(View.VISIBLE);
                        file_name.setText(getDisplayName(getContentResolver(), listOfFile));
                    }
                });

                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_police.removeView(view);
                                multiple_file_reply_lglop_police.requestLayout();
                                listOfMultipleFiles.remove(listOfFile);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Same three-source flow as addFilesToMainLayout, with rows added to the in-case forwarding
     * layout, used when the screen was not opened as manualCase or new_request.
     */
    private void addFilesToInCaseLayout(final ClipData clipData, List<Uri> listFilesSelected, List<Bitmap> listOfImages) {
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);
                Uri uri = clipData.getItemAt(i).getUri();
                listOfMultipleFiles.add(uri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                final int finalI = i;
                multiple_file_reply_lglop_with_in_case_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_with_in_case_lyt.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_with_in_case_lyt.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), clipData.getItemAt(finalI).getUri()));
                    }
                });


                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_with_in_case_lyt.removeView(view);
                                multiple_file_reply_lglop_with_in_case_lyt.requestLayout();
                                // The URI is looked up again through the captured clip data and
                                // index, which gives the same object that was added above.
                                listOfMultipleFiles.remove(clipData.getItemAt(finalI).getUri());
                            }
                        });
                    }
                });
            }
        } else if (listOfImages != null) {

            for (int i = 0; i < listOfImages.size(); i++) {

                saveImageToStorage(listOfImages.get(i), "/eProsecution_images");
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);

                final Uri fileUri = insertBitmapToMediaStore(getApplicationContext(), listOfImages.get(i));
                listOfMultipleFiles.add(fileUri);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);


                multiple_file_reply_lglop_with_in_case_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_with_in_case_lyt.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_with_in_case_lyt.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), fileUri));
                    }
                });


                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_with_in_case_lyt.removeView(view);
                                multiple_file_reply_lglop_with_in_case_lyt.requestLayout();
                                listOfMultipleFiles.remove(fileUri);
                            }
                        });
                    }
                });
            }
        } else if (listFilesSelected != null) {
            for (int i = 0; i < listFilesSelected.size(); i++) {
                final View view = View.inflate(TrackCasesActivity.this, LayoutRes.multiple_file_name_selection, null);
                Uri listOfFile = listFilesSelected.get(i);
                listOfMultipleFiles.add(listOfFile);

                final Button delete_btn = view.findViewById(ViewIds.delete_btn);
                final TextView file_name = view.findViewById(ViewIds.file_name);

                multiple_file_reply_lglop_with_in_case_lyt.post(new Runnable() {
                    @Override
                    public void run() {
                        multiple_file_reply_lglop_with_in_case_lyt.addView(view);
                        single_file_name_in_case_tv.setVisibility(View.GONE);
                        multiple_file_reply_lglop_with_in_case_lyt.setVisibility(View.VISIBLE);

                        file_name.setText(getDisplayName(getContentResolver(), listOfFile));
                    }
                });


                delete_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackCasesActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                multiple_file_reply_lglop_with_in_case_lyt.removeView(view);
                                multiple_file_reply_lglop_with_in_case_lyt.requestLayout();
                                listOfMultipleFiles.remove(listOfFile);
                            }
                        });
                    }
                });
            }
        }
    }


    /**
     * Makes the spinner focusable and puts the error icon on its selected row view.
     */
    private void showSpinnerError(Spinner spinner) {
        spinner.setFocusable(true);
        spinner.setFocusableInTouchMode(true);
        spinner.requestFocus();
        // The cast relies on the selected row being a TextView, which holds for ArrayAdapter rows
        // built from a single-TextView layout such as custome_spinner.
        TextView errorText = (TextView) spinner.getSelectedView();
        errorText.setError("Select");
    }

    /**
     * Function to show the acknowledgement dialog for the case track entries.
     *
     * @param trackList - list of case track entries
     */
    private void showAcknowledgeDialog(Activity activity, final List trackList) {
        // Fills a full-screen, non-cancelable acknowledgement dialog from preferences, intent
        // extras and the first two track entries. The dialog opens only when at least two entries
        // exist.
        final Dialog dialog = new Dialog(activity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();

        // The current window attributes are copied so they can be applied again after show, which
        // keeps the full-screen size.
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(com.velvoro.LayoutRes.acknowledge_dialog);
        TextView district = dialog.findViewById(com.velvoro.ViewIds.district);
        district.setText("District:-" + sharedPreferences.getString("districtDesc", null));
        TextView office_add = dialog.findViewById(com.velvoro.ViewIds.office_add);
        TextView close_bottom_btn = dialog.findViewById(com.velvoro.ViewIds.close_bottom_btn);
        office_add.setText("Office:-" + sharedPreferences.getString("officeAdd", null));
        TextView state = dialog.findViewById(com.velvoro.ViewIds.state);
        state.setText("State:- " + sharedPreferences.getString("stateDesc", null));

        TextView printed_by = dialog.findViewById(com.velvoro.ViewIds.printed_by);
        printed_by.setText("Printed by:- " + sharedPreferences.getString("UserName", null));


        TextView req_for = dialog.findViewById(com.velvoro.ViewIds.req_for);

        TextView eproc_id = dialog.findViewById(com.velvoro.ViewIds.eproc_id);
        eproc_id.setText(getIntent().getStringExtra("eprocid"));

        // Case ids containing LO are labelled Legal, and all others Draft.
        if (getIntent().getStringExtra("eprocid").contains("LO")) {
            req_for.setText("Legal");

        } else {
            req_for.setText("Draft");

        }

        // The dialog reads the first two entries of the list
        if (trackList.size() > 1) {
            TextView sub_by = dialog.findViewById(com.velvoro.ViewIds.sub_by);
            // Submitter and recipient come from entry 1. Station, FIR, status, sections and
            // subject come from entry 0.
            sub_by.setText(((CaseTrack) trackList.get(1)).markedBy);

            TextView sub_to = dialog.findViewById(com.velvoro.ViewIds.sub_to);
            sub_to.setText(((CaseTrack) trackList.get(1)).markedTo);

            TextView ps = dialog.findViewById(com.velvoro.ViewIds.ps);
            ps.setText(((CaseTrack) trackList.get(0)).ps);

            TextView fir_yr = dialog.findViewById(com.velvoro.ViewIds.fir_yr);
            fir_yr.setText(((CaseTrack) trackList.get(0)).firYear);


            TextView fir_num = dialog.findViewById(com.velvoro.ViewIds.fir_num);
            fir_num.setText(((CaseTrack) trackList.get(0)).firNum);

            TextView act_sec = dialog.findViewById(com.velvoro.ViewIds.act_sec);
            TextView fir_state = dialog.findViewById(com.velvoro.ViewIds.fir_status);


            fir_state.setText(((CaseTrack) trackList.get(0)).status);

            act_sec.setText(((CaseTrack) trackList.get(0)).actSection);

            TextView subject = dialog.findViewById(com.velvoro.ViewIds.subject);
            subject.setText(((CaseTrack) trackList.get(0)).subject);

            TextView case_type = dialog.findViewById(com.velvoro.ViewIds.case_type);
            // The case type comes straight from the caseType intent extra, not from the track
            // entries.
            case_type.setText(getIntent().getStringExtra("caseType"));

            ImageView close = dialog.findViewById(com.velvoro.ViewIds.close);
            TextView dated = dialog.findViewById(com.velvoro.ViewIds.dated);
            TextView time = dialog.findViewById(com.velvoro.ViewIds.time);

            // Uses the default locale. dd-MMM-yyyy gives a two-digit day, the short month name and
            // a four-digit year.
            String currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
            dated.setText("Dated:- " + currentDate);

            // H:mm is a 24-hour clock without a leading zero on the hour, for example 9:05 or
            // 17:30.
            String currentTime = new SimpleDateFormat("H:mm", Locale.getDefault()).format(new Date());
            time.setText("Time:- " + currentTime);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            close_bottom_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            // Attributes are applied again after show so the window keeps the copied settings.
            window.setAttributes(lp);
        } else {
            Toast.makeText(getApplicationContext(), "Some Error Occured, try later", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Function to show the case forwarding dialog
     *
     * @param context - context
     */
    private void showCaseForwardingDialog(Context context) {
        // Builds the forwarding dialog. The filter spinner decides which sections are visible, and
        // the close views dismiss it.
        final Dialog dialog = new Dialog(context);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // requestWindowFeature has to come before setContentView, which Android requires for
        // window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.case_forwarding_dialog);

        ImageView imgCloseBtn = dialog.findViewById(ViewIds.close_up_btn);
        imgCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView submit_case = dialog.findViewById(ViewIds.submit_case);

        Spinner spinner_filter = dialog.findViewById(ViewIds.spinner_filter);


        Spinner officename_spinner = dialog.findViewById(ViewIds.officename_spinner);

        Spinner spinner_design_filter = dialog.findViewById(ViewIds.designation_spinner);

        LinearLayout desig_lyt = dialog.findViewById(ViewIds.desig_lyt);

        LinearLayout district_lyt = dialog.findViewById(ViewIds.district_lyt);

        LinearLayout office_name_lyt = dialog.findViewById(ViewIds.office_name_lyt);

        LinearLayout by_assigned_crt_lyt = dialog.findViewById(ViewIds.by_assigned_crt_lyt);

        LinearLayout court_spinner_lyt = dialog.findViewById(ViewIds.court_spinner_lyt);

        Spinner district_spinner = dialog.findViewById(ViewIds.district_spinner);

        Spinner complex_spinner = dialog.findViewById(ViewIds.complex_spinner);


        Spinner estb_spinner = dialog.findViewById(ViewIds.estb_spinner);

        Spinner court_spinner = dialog.findViewById(ViewIds.court_spinner);


        Spinner ps_spinner = dialog.findViewById(ViewIds.ps_spinner);

        Spinner officer_name_spinner = dialog.findViewById(ViewIds.officer_name_spinner);

        TextView close_bottom = dialog.findViewById(ViewIds.close_bottom);

        EditText remarks_ed = dialog.findViewById(ViewIds.remarks_ed);


        // Initialize filter list
        filterList = new ArrayList<>();

        // Add data to the list
        filterList.add("By Designation");
        // The order sets the spinner positions: 0 By Designation, 1 By Assigned Court, 2 By Police
        // Station. The first entry is selected when the adapter is set.
        filterList.add("By Assigned Court");
        filterList.add("By Police Station");


        ArrayAdapter filterAdapter = new ArrayAdapter<String>(spinner_filter.getContext(),
                LayoutRes.custome_spinner, filterList);
        filterAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_filter.setAdapter(filterAdapter);


        //setting filter Spinner
        spinner_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // The district section stays visible under all three filters. Designation adds the
                // designation and office sections, court adds the assigned court section, and
                // police station adds the station spinner.
                if (filterList.get(position).equals("By Designation")) {
                    desig_lyt.setVisibility(View.VISIBLE);
                    district_lyt.setVisibility(View.VISIBLE);
                    office_name_lyt.setVisibility(View.VISIBLE);
                    by_assigned_crt_lyt.setVisibility(View.GONE);
                    ps_spinner.setVisibility(View.GONE);
                } else if (filterList.get(position).equals("By Assigned Court")) {
                    desig_lyt.setVisibility(View.GONE);
                    office_name_lyt.setVisibility(View.GONE);
                    by_assigned_crt_lyt.setVisibility(View.VISIBLE);
                    district_lyt.setVisibility(View.VISIBLE);
                    ps_spinner.setVisibility(View.GONE);
                } else if (filterList.get(position).equals("By Police Station")) {
                    desig_lyt.setVisibility(View.GONE);
                    office_name_lyt.setVisibility(View.GONE);
                    by_assigned_crt_lyt.setVisibility(View.GONE);
                    district_lyt.setVisibility(View.VISIBLE);
                    ps_spinner.setVisibility(View.VISIBLE);

                }

            }

            public void onNothingSelected(AdapterView parent) {

            }
        });


        //setting District Spinner
        district_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView parent) {

            }
        });


        //setting Complex Spinner
        complex_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView parent) {

            }
        });


        //setting Establishment Spinner
        estb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView parent) {

            }
        });

        close_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        submit_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        dialog.show();
        window.setAttributes(lp);
    }
    /**
     * Function to load the case tracking list
     *
     * @param mEproc_id - case tracking id.
     * @param caseTypeDesc - case type description.
     */
    private void loadCaseTracking(final String mEproc_id, final String caseTypeDesc) {
        // The forward icon and history views are hidden until the response has been handled, so
        // they never show data from an earlier load.
        forward_icon_lyt.setVisibility(View.GONE);
        comm_histry_tv.setVisibility(View.GONE);


        RequestQueue requestQueue;
        // Instantiate the request queue
        requestQueue = VolleyHelper.queueOf(this, this);
        Map params = new HashMap();
        // Sent as JSON with the case id and the case type description. onResume passes an empty
        // description.
        params.put("eprocid", mEproc_id);
        params.put("caseTypeDesc", caseTypeDesc);

        String requestES = null;

        try {
            String requestbody = CryptoUtil.toJson(params);
            requestES = CryptoUtil.encrypt(requestbody, AController.getInstance().getEkAPI());
        } catch (Exception x) {

        }
        final String finalRequestES = requestES;



        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_TRACKING,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        parseCaseTracking(response);
                    }


                    // Decrypts the reply and fills the header views, lists_tc and the document
                    // lists from the legalopioniomovement array. It then sets the adapter and the
                    // forward icon even when parsing failed.
                    private void parseCaseTracking(String response) {
                        // All three lists are replaced before parsing, so a failed response leaves
                        // empty lists rather than the previous case's data.
                        docsList = new ArrayList<>();
                        list_doc = new ArrayList<>();
                        lists_tc = new ArrayList<>();
                        try {
                            String demessage = null;
                            try {
                                demessage = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            JSONObject jsonObj = null;
                            if (demessage != null) {

                                try {
                                    jsonObj = new JSONObject(demessage);
                                } catch (final JSONException e) {
                                }
                            }

                            // With no decrypted object, parsing is skipped and an empty adapter is
                            // set below.
                            if (jsonObj != null) {
                                JSONArray jsonArray = jsonObj.getJSONArray("legalopioniomovement");


                                // The last entry's markedName is compared with the user id. An
                                // empty array makes this lookup throw JSONException, which skips
                                // the rest of parsing.
                                markedName = jsonArray.getJSONObject(jsonArray.length() - 1).getString("markedName");
                                if (getIntent().getIntExtra("requesttype",0)== REQ_FOR_LEGAL_OFFICE) {
                                    // For legal office requests, the user the case is now marked
                                    // to sees only the legal opinion reply section. Anyone else
                                    // sees none of the three reply sections. This response usually
                                    // arrives after onResume set visibility, so it wins.
                                    if (sharedPreferences.getString("userId",null).equals(markedName)){
                                        legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
                                        icn_legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
                                        legl_opnion_case_reply_lyt.setVisibility(View.VISIBLE);

                                        police_case_reply_tv.setVisibility(View.GONE);
                                        icn_police_case_reply_tv.setVisibility(View.GONE);
                                        case_police_lyt.setVisibility(View.GONE);

                                        case_reply_lyt_tv.setVisibility(View.GONE);
                                        icn_reply.setVisibility(View.GONE);
                                        case_reply_lyt_card.setVisibility(View.GONE);
                                    }else{
                                        legl_opnion_case_reply_tv.setVisibility(View.GONE);
                                        icn_legl_opnion_case_reply_tv.setVisibility(View.GONE);

                                        police_case_reply_tv.setVisibility(View.GONE);
                                        icn_police_case_reply_tv.setVisibility(View.GONE);
                                        case_police_lyt.setVisibility(View.GONE);

                                        legl_opnion_case_reply_lyt.setVisibility(View.GONE);

                                        case_reply_lyt_tv.setVisibility(View.GONE);
                                        icn_reply.setVisibility(View.GONE);
                                        case_reply_lyt_card.setVisibility(View.GONE);
                                    }
                                }


                                Gson gson = new GsonBuilder().create();
                                // Header views are overwritten on every pass, so the last entry's
                                // state, IO name, complainant, sections, FIR and subject are the
                                // ones left showing.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    CaseTrack caseTrack = gson.fromJson(jsonArray.get(i).toString(), CaseTrack.class);
                                    JSONObject jsonObject_track = jsonArray.getJSONObject(i);

                                    // An entry without a docs key throws JSONException and stops
                                    // parsing at that entry.
                                    JSONArray jsonArray_docs = jsonObject_track.getJSONArray("docs");

                                    if (jsonArray_docs.length() > 0) {


                                        for (int j = 0; j < jsonArray_docs.length(); j++) {
                                            Docs docs = gson.fromJson(jsonArray_docs.get(j).toString(), Docs.class);
                                            docsList.add(docs);
                                        }
                                    }

                                    state_dist_ps.setText(jsonObject_track.getString("state") + "/ " + jsonObject_track.getString("district") + "/ " + jsonObject_track.getString("ps"));
                                    io_name.setText(jsonObject_track.getString("ioName"));
                                    complainant_name.setText(jsonObject_track.getString("complainantName"));


                                    // The null test uses the Gson-parsed object, while the text
                                    // shown is read from the raw JSON entry.
                                    if (caseTrack.getActSection() != null) {
                                        act_sec.setText(jsonObject_track.getString("actSection"));
                                    } else {
                                        act_sec.setText("Not Available");

                                    }


                                    // The server sends the text null when there is no FIR. Such
                                    // entries show the diary number and year and hide both FIR
                                    // buttons.
                                    if (!jsonObject_track.getString("firNum").equalsIgnoreCase("null")) {
                                        fir_num = jsonObject_track.getString("firNum");
                                        fir_yr = jsonObject_track.getString("firYear");

                                        pscode = jsonObject_track.getString("pscode");
                                        fir_yr_no_from_icjs.setText(jsonObject_track.getString("firNum") + " / " + jsonObject_track.getString("firYear"));

                                        fir_num_diary_num.setText("Fir No/Year");

                                        view_from_icjs.setVisibility(View.VISIBLE);
                                        view_from_state.setVisibility(View.VISIBLE);
                                    } else {
                                        fir_yr_no_from_icjs.setTextColor(getResources().getColor(com.velvoro.ColorResIds.black));
                                        fir_num_diary_num.setText("Diary No/Year");
                                        fir_yr_no_from_icjs.setText(jsonObject_track.getString("diaryno") + " / " + jsonObject_track.getString("diaryyear"));
                                        view_from_icjs.setVisibility(View.GONE);
                                        view_from_state.setVisibility(View.GONE);
                                    }
                                    // Counted before the entry is added, so after three entries
                                    // the label reads Communication History: 3.
                                    int entryCount = lists_tc.size() + 1;
                                    count.setText("Communication History: " + entryCount);


                                    if (!jsonObject_track.getString("subject").equals("")) {
                                        subject.setText(jsonObject_track.getString("subject"));
                                    } else {
                                        subject.setText("Not Available");
                                    }


                                    lists_tc.add(caseTrack);

                                }


                                // list_doc receives the same documents in the same order.
                                if (!docsList.isEmpty()) {
                                    for (int k = 0; k < docsList.size(); k++) {

                                        list_doc.add(docsList.get(k));
                                    }

                                }
                            }


                        } catch (final JSONException e1) {

                        }

                        // The adapter gets the entries and the flat document list. It is set even
                        // when parsing stopped early.
                        caseTrackingRecyclerViewAdaptor = new CaseTrackAdapter(lists_tc, list_doc, getApplicationContext(), false);
                        list_of_cases.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        list_of_cases.setAdapter(caseTrackingRecyclerViewAdaptor);
                        comm_histry_tv.setVisibility(View.VISIBLE);


                        // The forward icon shows only when there are at least two entries to
                        // scroll through.
                        if (lists_tc.size() > 1) {
                            forward_icon_lyt.setVisibility(View.VISIBLE);
                        } else {
                            forward_icon_lyt.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler ash = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        ash.handleErrorResponse(networkResponse, true, getApplicationContext());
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
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                // adding token to request header
                try {
                    // The header name and prefix come from AController. The value is the prefix
                    // followed by the stored token, decrypted with getEk rather than the body key
                    // getEkAPI.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }

                return headers;
            }
        };

        // Adding request to request queue
        requestQueue.add(stringRequest);

    }

    /**
     * Opens a file with a PDF viewer from the same Documents folder that downloadAttachment writes
     * to. Without a PDF viewer a toast asks the user to install one.
     */
    private void openPdfAttachment(String filename, Context context) {
        String filePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/eprosecution Attachments/" + filename;
        File file= new File(filePath);
        try {
            Intent target= new Intent(Intent.ACTION_VIEW);
            // A plain file URI is passed to the viewer.
            target.setDataAndType(Uri.fromFile(file), "application/pdf");
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK is added so startActivity works when the caller's context is not this
            // activity.
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(target);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context,"Your phone does not have any pdf reader, please download",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Posts the padded FIR number, year and station code to GET_FIR_FROM_STATE. When the decrypted
     * reply has a registration number, it is shown in the state FIR dialog, and otherwise a No
     * Data Found toast appears.
     */
    private void fetchFirByState(String fir, String year, String psCode) {
        final AlertDialog alertDialog = new AlertDialog.Builder(TrackCasesActivity.this).create();
        alertDialog.setMessage("Please wait");

        alertDialog.show();

        RequestQueue queue = VolleyHelper.queueOf(this, this);

        Map<String, String> map = new HashMap<>();
        // Left-pad the FIR number with zeros to four digits
        StringBuilder firNo = new StringBuilder();
        if (fir != null) {
            for (int i = 0; i < 4 - fir.length(); i++) {
                firNo.append('0');
            }
        }
        // Example: 45 becomes 0045, and 12345 is left as it is. A null fir appends the text null.
        firNo.append(fir);
        map.put("fir", firNo.toString());
        map.put("dateYear", year);
        map.put("pscode", psCode);

        String finalRequestOb1=null;

        try {
            // The body is the map's toString text, such as {fir=0045, dateYear=..., pscode=...} in
            // hash order, not JSON built with CryptoUtil.toJson. If encryption fails, the body
            // string is null.
            finalRequestOb1 = CryptoUtil.encrypt(map.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            finalRequestOb1 = null;
        }
        final String finalRequestBody = finalRequestOb1;
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_FIR_FROM_STATE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The local wait dialog is dismissed before the response is parsed.
                        alertDialog.dismiss();
                        // The case track and document lists are reset to empty here as well, so
                        // the acknowledgement dialog shows a toast after a state FIR lookup.
                        docsList = new ArrayList<Docs>();
                        list_doc = new ArrayList<Docs>();
                        lists_tc = new ArrayList<CaseTrack>();

                        String decryptedText = null;

                        try {
                            decryptedText = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }

                        JSONObject jsonObject = null;

                        try {

                            if(decryptedText!=null) {
                                jsonObject = new JSONObject(decryptedText);
                            }
                            GsonBuilder builder = new GsonBuilder();
                            Gson mGson = builder.create();


                            FIRRootObject firRootObject=null;
                            if(jsonObject!=null) {
                                firRootObject = mGson.fromJson(jsonObject.toString(), FIRRootObject.class);
                                // A registration number that is null or empty is treated as no
                                // data.
                                if(firRootObject.getFirRegNum()==null || firRootObject.getFirRegNum().equalsIgnoreCase("")){
                                    Toast.makeText(TrackCasesActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                                } else {
                                    showFirDialog(TrackCasesActivity.this, firRootObject);
                                }
                            }

                        } catch (JSONException err) {
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        alertDialog.dismiss();
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        // Errors that carry no HTTP response, such as no connection or a timeout,
                        // get a toast.
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                            } catch (Exception e) {
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Some error Occured! Please try again later", Toast.LENGTH_LONG).show();
                        }
                    }
                }) {


            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The auth header value is the header type prefix followed by the stored
                    // access token, decrypted with getEk(). If any step throws, the header is left
                    // out and the request goes with only Content-Type.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return params;
            }

        };
        queue.add(postRequest);

    }

    /**
     * Posts the unpadded FIR number, year and station code as a JSON object to GET_FIR_FROM_ICJS
     * and shows the first record of the decrypted array in the ICJS FIR dialog.
     */
    private void fetchFirFromIcjs(String fir, String year, String psCode) throws JSONException {
        final AlertDialog alertDialog = new AlertDialog.Builder(TrackCasesActivity.this).create();
        alertDialog.setMessage("Please wait");
        alertDialog.show();

        RequestQueue queue = VolleyHelper.queueOf(this, this);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firsrno", fir);
            jsonObject.put("year", year);
            jsonObject.put("pscode", psCode);

        } catch (JSONException err) {
        }

        String finalRequestOb1;
        try {
            // Unlike the state lookup, the body here is real JSON text before encryption.
            finalRequestOb1 = CryptoUtil.encrypt(jsonObject.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            finalRequestOb1 = null;
        }
        final String finalRequestBody = finalRequestOb1;

        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_FIR_FROM_ICJS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        alertDialog.dismiss();
                        firDataIcjs = new ArrayList<FirDataIcjs>();

                        String decryptedText = null;
                        try {
                            decryptedText = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                            JSONArray jsonArray = null;


                            GsonBuilder builder = new GsonBuilder();
                            Gson mGson = builder.create();

                            try {
                                jsonArray = new JSONArray(decryptedText);
                                FirDataIcjs firDataIcjs = mGson.fromJson(jsonArray.get(0).toString(), FirDataIcjs.class);

                                if (jsonArray.length() > 0) {
                                    showFirDialog(TrackCasesActivity.this, firDataIcjs);
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException err) {
                                // A reply that is not a JSON array, or an empty one, shows No Data
                                // Found.
                                Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                            }


                        } catch (GeneralSecurityException | IOException e) {
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        alertDialog.dismiss();
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                            } catch (Exception e) {
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Some error Occured! Please try again later", Toast.LENGTH_LONG).show();
                        }
                    }
                }) {

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

                @Override
                public byte[] getBody() {
                    byte[] body = new byte[0];
                    try {
                        body = finalRequestBody.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                    }
                    return body;
                }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(postRequest);
    }



    /**
     * Builds a RereplyParams from the given text, user ids and case id, attaches the files as
     * base64 documents, and posts it encrypted to apiUrl. On a success message the activity
     * finishes and asks the list screen to refresh.
     */
    private void submitReply(String apiUrl, List<Uri> imageUrls, String facts, String markedTo, String toOfficer, String cc, String roleId, Integer docId, Long caseId, int crimeBranch, String eProcid, String decision) {

        showWaitDialog("Please wait...");
        RequestQueue queue = VolleyHelper.queueOf(this, this);
        String finalRequestOb1 = null;

        final RereplyParams[] reCaseStatusParamsObject = {new RereplyParams()};

        // The same text is sent as both remarks and facts.
        reCaseStatusParamsObject[0].setRemarks(facts);
        reCaseStatusParamsObject[0].setFacts(facts);
        reCaseStatusParamsObject[0].setUserName(sharedPreferences.getString("userName", null));
        reCaseStatusParamsObject[0].setMarkedTo(markedTo);
        reCaseStatusParamsObject[0].setToOfficer(toOfficer);
        reCaseStatusParamsObject[0].setEprocid(eProcid);
        // roleId is parsed from its stored text. A missing or non-numeric value throws before the
        // request is built.
        reCaseStatusParamsObject[0].setRoleId(Integer.parseInt(sharedPreferences.getString("roleId", null)));
        reCaseStatusParamsObject[0].setStateDesc(sharedPreferences.getString("stateDesc", null));
        reCaseStatusParamsObject[0].setUserId(sharedPreferences.getString("userId", null));
        reCaseStatusParamsObject[0].setCreatedBy(sharedPreferences.getString("userId", null));

        // REREPLY requests leave row_seq unset. Other endpoints send the intent's row_seq, or an
        // explicit null when the extra is 0 or absent.
        if (!apiUrl.equals(ApiEndpoints.REREPLY)){
            if (getIntent().getIntExtra("row_seq", 0) != 0) {
                reCaseStatusParamsObject[0].setRow_seq(getIntent().getIntExtra("row_seq", 0));
            } else
                reCaseStatusParamsObject[0].setRow_seq(null);
        }



        try {

            final List<ManualCaseDocuments> list = new ArrayList<>();

            if (imageUrls != null && imageUrls.size() > 0) {
                for (int i = 0; i < imageUrls.size(); i++) {
                    ManualCaseDocuments documents = new ManualCaseDocuments();

                    // The returned bitmap is not kept. An IOException from this or any later read
                    // in the loop stops the reply from being sent, and the user is told.
                    MediaStore.Images.Media.getBitmap(getContentResolver(), imageUrls.get(i));
                    // Each attachment is read fully into base64. The display name and extension
                    // are looked up through the content resolver.
                    String base64Content = readUriAsBase64(imageUrls.get(i));
                    documents.setDocContent(base64Content);
                    documents.setCreatedBy(sharedPreferences.getString("userId", null));
                    documents.setDoc_org_name(getDisplayName(getContentResolver(), imageUrls.get(i)));

                    String extn = getFileExtension(getApplicationContext(), imageUrls.get(i));

                    documents.setDoc_type(extn);
                    documents.setEproc_id(eProcid);
                    // docId is the same for every document in this reply.
                    documents.setDoc_id(docId);
                    documents.setClient_ip(ClientInfo.getClientIp());
                    documents.setEprocid(eProcid);
                    list.add(documents);
                }
            }
            if (list.size() > 0) {
                reCaseStatusParamsObject[0].setCaseDocsList(list);
            }
        } catch (IOException e) {
            if (alert != null) alert.dismiss();
            Toast.makeText(getApplicationContext(), "Could not read an attached file, please attach it again", Toast.LENGTH_LONG).show();
            return;
        }


        // Serialised from the single array slot that the setters above filled.
        String requestBody = CryptoUtil.toJson(reCaseStatusParamsObject[0]);

        try {
            finalRequestOb1 = CryptoUtil.encrypt(requestBody, AController.getInstance().getEkAPI());
        } catch (Exception e) {
            finalRequestOb1 = null;
        }
        final String finalRequestBody = finalRequestOb1;
        StringRequest postRequest = new StringRequest(Request.Method.POST, apiUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String decryptedText = null;

                        try {

                            decryptedText = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                            JSONObject jo = null;
                            try {
                                jo = new JSONObject(decryptedText);
                                // reply_with_in reflects the radio button last clicked, so the
                                // list screen opens on sent after an internal forward and on
                                // completed otherwise.
                                if (reply_with_in) openTab="sent"; else openTab = "completed";

                                if (jo.getString("msg").equals("success")) {
                                    Toast.makeText(getApplicationContext(), "Case replied Successfully", Toast.LENGTH_LONG).show();
                                    if (alert != null) alert.dismiss();
                                    finish();


                                    // The list screen is reached through its static
                                    // current-activity accessor. When none is registered, no tab
                                    // refresh happens.
                                    if (ListOfReceivedSentActivity.getCurrentActivity() != null)
                                        ListOfReceivedSentActivity.getCurrentActivity().selectTabAndRefresh(this,openTab);
                                } else {
                                    if (alert != null) alert.dismiss();
                                    Toast.makeText(getApplicationContext(), jo.getString("msg"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException err) {
                            }


                        } catch (GeneralSecurityException | IOException e) {
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (alert != null) alert.dismiss();
                        // Connection-level errors get a toast. Errors with an HTTP response go to
                        // AuthSessionHandler.
                        if (error.networkResponse == null) {
                            Toast.makeText(getApplicationContext(), "Some error Occured! Please try again later", Toast.LENGTH_LONG).show();
                        }
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }) {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return params;
            }

        };
        // The retry policy from VolleyHelper is applied to this request before queueing.
        postRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(postRequest));
        queue.add(postRequest);


    }

    private void toggleNetworkDialog() {
        // Called from onResume and from the Refresh button. The dialog is created the first time
        // it is needed.
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            if (noInternetDialog == null) noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    /**
     * Replaces builder and alert with a new message dialog. downloadAttachment dismisses it
     * through alert.
     */
    private void showMessageDialog(String message, Context context) {
        builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        alert = builder.create();
        alert.show();
    }

    /**
     * Uses the activity as context and stores the dialog in alert, where the submit handlers'
     * listeners dismiss it.
     */
    private void showWaitDialog(String message) {
        builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        alert = builder.create();
        alert.show();
    }

    private void loadTalukaSpinner(String stateCode, String distcd, Spinner spinner) {


        Map<String, String> finalRequestOb = new HashMap<>();
        finalRequestOb.put("stateCode", stateCode);
        // The district is left out when null or the text null, which fetches talukas for the state
        // code alone.
        if (distcd!=null && !distcd.equalsIgnoreCase("null")) finalRequestOb.put("distictcd", distcd);
        try {

            String requestBody = CryptoUtil.toJson(finalRequestOb);
            // Encryption happens inside the try, so if it fails the request is never queued.
            final String finalRequestBody = CryptoUtil.encrypt(requestBody, AController.getInstance().getEkAPI());
            RequestQueue queue = VolleyHelper.queueOf(this, this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_ALL_TALUKA_BY_DIST_CODE,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // The list is replaced as soon as any response arrives, before
                            // decryption.
                            talukaList = new ArrayList<Taluka>();

                            Taluka taluka = new Taluka();
                            taluka.setTalukaDesc("Select Taluka");
                            talukaList.add(taluka);

                            String decryptedText = null;

                            try {
                                decryptedText = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException | IOException e) {
                            }


                            JSONObject jsonObject = null;
                            JSONArray jsonArray = null;
                            // If decryption failed, the taluka spinner keeps its previous adapter.
                            if (decryptedText!=null) {
                                try {

                                    jsonArray = new JSONArray(decryptedText);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        Taluka taluka_new = new Taluka();
                                        taluka_new.setTalukaCd(Integer.parseInt(jsonObject.getString("talukaCd")));
                                        taluka_new.setTalukaDesc(jsonObject.getString("talukaDesc"));
                                        talukaList.add(taluka_new);
                                    }

                                } catch (JSONException err) {
                                }

                                // When a talukaCode is already known, it is preselected through
                                // indexOfTalukaCode. Otherwise the spinner opens on the placeholder.
                                if (talukaCode!=null) {
                                    // Creating adapter for taluka_spin
                                    ArrayAdapter<Taluka> dataAdapter = new ArrayAdapter<Taluka>(taluka_spin.getContext(), LayoutRes.custome_spinner, talukaList);
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    taluka_spin.setAdapter(dataAdapter);
                                    taluka_spin.setSelection(indexOfTalukaCode(talukaList, talukaCode));

                                } else {
                                    // Creating adapter for taluka_spin
                                    ArrayAdapter<Taluka> dataAdapter = new ArrayAdapter<Taluka>(taluka_spin.getContext(), LayoutRes.custome_spinner, talukaList);
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    taluka_spin.setAdapter(dataAdapter);

                                }
                            }

                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                            if (error.networkResponse != null) {
                                try {
                                    // Error handling uses the context of the spinner passed in.
                                    authSessionHandler.handleErrorResponse(error.networkResponse, true, spinner.getContext());
                                } catch (Exception e) {
                                }
                            }
                        }
                    }) {


                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

                @Override
                public byte[] getBody() {
                    byte[] body = new byte[0];
                    try {
                        body = finalRequestBody.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                    }
                    return body;
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=UTF-8");
                    try {
                        params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                    } catch (Exception e) {
                    }
                    return params;
                }

            };
            queue.add(postRequest);
        } catch (InvalidAlgorithmParameterException | UnsupportedEncodingException | NoSuchPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | BadPaddingException | InvalidKeyException ignored) {
        }
    }

    // Downloads an attachment, saves it under Documents and opens it.
    private void downloadAttachment(final Context ctx, String apiUrl, final String params) {
        // The dialog is dismissed in both the success and the error listener.
        showMessageDialog("Please wait...", ctx);
        // params is already the encrypted body text, and it is sent as given.
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, apiUrl,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        JSONObject json;
                        String msg;
                        if(alert != null){
                            alert.dismiss();
                        }
                        try {
                            String decrypted  =  CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            json = new JSONObject(decrypted);
                            // status is compared with the text true. On success the base64 file
                            // field is decoded and written under the given file name.
                            if(json.getString("status").equals("true")){
                                try {
                                    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)+"/eprosecution Attachments");
                                    if (!folder.exists()) {
                                        // mkdir creates one level. The Documents folder itself has
                                        // to exist already.
                                        folder.mkdir();
                                    }
                                    byte[] decodedString = Base64.getDecoder().decode(json.getString("file"));
                                    File target = new File(folder, json.getString("fileName"));
                                    // Names that resolve outside the folder, such as ../a.pdf,
                                    // throw here. The inner catch then skips writing and opening,
                                    // and the msg toast still follows.
                                    if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                                        throw new IOException("Invalid file name");
                                    }
                                    FileOutputStream stream = new FileOutputStream(target);
                                    stream.write(decodedString);
                                    stream.close();
                                    // Opened by name through openPdfAttachment, which rebuilds the
                                    // same folder path.
                                    openPdfAttachment(json.getString("fileName"), ctx);
                                } catch (Exception e) {
                                }
                            }
                            // msg is shown for both success and failure statuses.
                            msg = json.getString("msg");
                            Toast.makeText(ctx,msg,Toast.LENGTH_LONG).show();
                        } catch (JSONException | GeneralSecurityException | IOException e) {
                        }
                   }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(alert != null){
                            alert.dismiss();
                        }
                        AuthSessionHandler obj= new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        // Errors without an HTTP response, such as timeouts or no connection, get
                        // no session handling. The toast follows handleErrorResponse even if that
                        // call throws.
                        if (response != null){
                            try {
                                obj.handleErrorResponse(response, true, ctx);
                            } catch (Exception e) {
                            }
                        }
                        Toast.makeText(ctx,"Some error Occured! Please try again later",Toast.LENGTH_LONG).show();
                    }
                }
        )
        {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                byte[] requestBody = new byte[0];
                try {
                    requestBody = params.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBody;
            }

            @Override
            public Map getHeaders() {
                // A fresh map is built on every call. If token decryption throws, the map is
                // returned with only Content-Type and the request goes out without the auth
                // header.
                Map<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                String at = "";
                try {
                    // Auth header carries the access token, decrypted from its stored form
                    at = CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                    // The header value is the header type string directly followed by the
                    // decrypted token, with no separator added here.
                    mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                } catch (Exception e) {
                }
                return mHeaders;
            }

        };
        // Downloads go through the screen's shared request queue.
        VolleyHelper.queueOf(this, this).add(stringRequest);    }


    /**
     * Posts the encrypted user id to url and fills the department spinner with a Select Department
     * placeholder first. Which entries follow depends on which department endpoint was called.
     */
    private void loadDepartments(final String url, String userId, final Spinner spin_department) {
        String requestES =  null;
        try {
            // The user id string itself is encrypted as the body. If encryption throws, the
            // body string stays null.
            requestES = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e1) {
        }
        final String finalRequestES = requestES;
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        Department deprtObj;
                        deptList = new ArrayList<Department>();

                        deprtObj = new Department();
                        deprtObj.setDeprtmentDesc("Select Department");
                        deptList.add(deprtObj);
                        String decrypted = null;
                        try {
                            decrypted = CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }
                        if(decrypted != null) {
                            try {
                                JSONArray jsonarray = new JSONArray(decrypted);

                                // For GET_DEPARTMENTS the spinner gets the placeholder and one
                                // fixed Public Prosecution entry with id 1. That entry is then
                                // selected at index 1, which fires deptSelectedListener.
                                if(url.equals(ApiEndpoints.GET_DEPARTMENTS)){
                                    deprtObj = new Department();
                                    deprtObj.setDeprtmentDesc("Public Prosecution");
                                    deprtObj.setDeprtmentId(1);
                                    deptList.add(deprtObj);
                                    ArrayAdapter<Department> adapter = new ArrayAdapter<Department>(spin_department.getContext(), LayoutRes.custome_spinner, deptList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spin_department.setAdapter(adapter);
                                    spin_department.setSelection(indexOfDepartmentDesc(deptList,"Public Prosecution"));
                                }else{
                                    // For other endpoints every array item becomes a department,
                                    // with its id parsed from text.
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject jsonObj = jsonarray.getJSONObject(i);
                                        deprtObj = new Department();
                                        deprtObj.setDeprtmentDesc(jsonObj.getString("deprtmentDesc"));
                                        deprtObj.setDeprtmentId(Integer.parseInt(jsonObj.getString("deprtmentId")));
                                        deptList.add(deprtObj);
                                    }
                                    // A known deptId is reselected. Example: with ids
                                    // [placeholder, 3, 5] and deptId 5, position 2 is chosen. With
                                    // no match the placeholder stays.
                                    if(deptId != null) {
                                        ArrayAdapter<Department> adapter = new ArrayAdapter<Department>(spin_department.getContext(), LayoutRes.custome_spinner, deptList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spin_department.setAdapter(adapter);
                                        spin_department.setSelection(indexOfDepartmentId(deptList,deptId));
                                    }else {
                                        ArrayAdapter<Department> adapter = new ArrayAdapter<Department>(spin_department.getContext(), LayoutRes.custome_spinner, deptList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spin_department.setAdapter(adapter);
                                    }
                                }

                            } catch (JSONException e) {
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler obj= new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                obj.handleErrorResponse(response,true, spin_department.getContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
        )
        {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                // The body is the UTF-8 bytes of the encrypted user id prepared before the
                // request was built.
                byte[] requestBody = new byte[0];
                try {
                    requestBody = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBody;
            }

            @Override
            public Map getHeaders() {
                HashMap<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                String at = "";
                try {
                    // This header logic is identical to the download request, including the silent
                    // omission when token decryption fails.
                    at = CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                    mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                } catch (Exception e) {
                }
                return mHeaders;
            }

        };
        // Requests go through the screen's shared queue.
        RequestQueue rqueue = VolleyHelper.queueOf(this, this);
        rqueue.add(stringRequest);
    }
    /**
     * Posts department, state code and role id to GET_DESIGNATION and fills designationList, with
     * Select Designation first, through Gson.
     */
    private void loadDesignations(final Spinner spin_design_name, String deptId) {
        Map<String, String> requestPayload = new HashMap<>();
        requestPayload.put("deptId",deptId);
        requestPayload.put("stateCode",sharedPreferences.getString("stateCode",null));
        requestPayload.put("roleId",sharedPreferences.getString("roleId",null));
        String requestES = null;
        try {
            requestES = CryptoUtil.encrypt(CryptoUtil.toJson(requestPayload), AController.getInstance().getEkAPI());
        } catch (Exception ex) {
        }
        final String finalRequestES = requestES;

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, ApiEndpoints.GET_DESIGNATION,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        Designation desigObj;
                        Log.d("designationList----", designationList+"");
                        designationList = new ArrayList<Designation>();
                        desigObj = new Designation();
                        desigObj.setDesignationDesc("Select Designation");
                        designationList.add(desigObj);
                        String decrypted = null;
                        try {
                            decrypted = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }

                        Gson gson = new GsonBuilder().create();
                        if(decrypted != null) {
                            try {
                                JSONArray jsonarray = new JSONArray(decrypted);
                                for (int i = 0; i < jsonarray.length(); i++){

                                    Designation desigobj = gson.fromJson(jsonarray.getJSONObject(i).toString(), Designation.class);
                                    designationList.add(desigobj);
                                }
                                // In manualCase mode the spinner passed in is filled. Otherwise
                                // design_spin_in_case is filled whatever spinner was passed.
                                if(getIntent().getStringExtra("from")!=null && getIntent().getStringExtra("from").equals("manualCase")) {
                                    if (designationList != null && designationCode != null) {
                                        ArrayAdapter<Designation> adapter = new ArrayAdapter<Designation>(spin_design_name.getContext(), LayoutRes.custome_spinner, designationList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spin_design_name.setAdapter(adapter);
                                        // A known designationCode is reselected by id. With no
                                        // match the placeholder at 0 is chosen.
                                        spin_design_name.setSelection(indexOfDesignationId(designationList, designationCode));
                                    } else {
                                        ArrayAdapter<Designation> adapter = new ArrayAdapter<Designation>(spin_design_name.getContext(), LayoutRes.custome_spinner, designationList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spin_design_name.setAdapter(adapter);
                                    }
                                }else {
                                    if (designationList != null && designationCode != null) {
                                        ArrayAdapter<Designation> adapter_case = new ArrayAdapter<Designation>(design_spin_in_case.getContext(), LayoutRes.custome_spinner, designationList);
                                        adapter_case.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        design_spin_in_case.setAdapter(adapter_case);
                                        design_spin_in_case.setSelection(indexOfDesignationId(designationList, designationCode));
                                    } else {
                                        ArrayAdapter<Designation> adapter_case = new ArrayAdapter<Designation>(design_spin_in_case.getContext(), LayoutRes.custome_spinner, designationList);
                                        adapter_case.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        design_spin_in_case.setAdapter(adapter_case);
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler obj= new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                obj.handleErrorResponse(response,true, spin_design_name.getContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
        )
        {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {

                byte[] requestBody = new byte[0];
                try {
                    requestBody = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBody;
            }

            @Override
            public Map getHeaders() {
                Map<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                String at = "";
                try {
                    at = CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                    mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                } catch (Exception e) {
                }
                return mHeaders;
            }

        };
        RequestQueue rqueue = VolleyHelper.queueOf(this, this);
        rqueue.add(stringRequest);
    }

    /**
     * Posts the state code and numeric division code to GET_DISTRICT_BY_DIVISION and refills
     * district_spin with a Select District placeholder first.
     */
    private void loadDistrictsByDivision(Integer divId, String stateCode, final Spinner spinner) {
        Map<String, Object> requestPayload = new HashMap<>();
        requestPayload.put("stateCode", stateCode);
        // The division goes in as an Integer, so the map is typed to Object.
        requestPayload.put("divisionCd", divId);
        // The request is only sent when its body could be encrypted
        try {
            final String finalRequestES = CryptoUtil.encrypt(CryptoUtil.toJson(requestPayload), AController.getInstance().getEkAPI());

            StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, ApiEndpoints.GET_DISTRICT_BY_DIVISION,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            District distObj;
                            districtList = new ArrayList<District>();

                            distObj = new District();
                            distObj.setDist_name("Select District");
                            districtList.add(distObj);
                            String decrypted = null;
                            try {
                                decrypted = CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException | IOException e) {
                            }

                            if(decrypted != null) {
                                try {
                                    JSONArray jsonarray = new JSONArray(decrypted);
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject jsonObj = jsonarray.getJSONObject(i);
                                        distObj = new District();
                                        distObj.setDistCode(jsonObj.getString("distCode"));
                                        distObj.setDist_name(jsonObj.getString("distDesc"));
                                        districtList.add(distObj);
                                    }

                                } catch (JSONException e) {
                                }
                                // Set even when the array failed to parse, leaving only the
                                // placeholder. No earlier district is reselected here.
                                ArrayAdapter<District> dist_adapter = new ArrayAdapter<District>(district_spin.getContext(), LayoutRes.custome_spinner, districtList);
                                dist_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                district_spin.setAdapter(dist_adapter);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AuthSessionHandler obj= new AuthSessionHandler();
                            NetworkResponse response = error.networkResponse;
                            if (response != null) {
                                try {
                                    obj.handleErrorResponse(response,true, spinner.getContext());
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
            )
            {

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

                @Override
                public byte[] getBody() {

                    byte[] requestBody = new byte[0];
                    try {
                        requestBody = finalRequestES.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    }
                    return requestBody;
                }

                @Override
                public Map getHeaders() {
                    Map<String, String> mHeaders = new HashMap<String, String>();
                    mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                    String at = "";
                    try {
                        at = CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                        mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                    } catch (Exception e) {
                    }
                    return mHeaders;
                }

            };
            RequestQueue rqueue = VolleyHelper.queueOf(this, this);
            rqueue.add(stringRequest);
        } catch (InvalidAlgorithmParameterException | UnsupportedEncodingException | NoSuchPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | BadPaddingException | InvalidKeyException e) {
        }
    }

    /**
     * Posts the encrypted state code to GET_DISTRICT_LIST_BY_STATE_CODE and fills the given
     * spinner, reselecting distCode when one is known.
     */
    private void loadDistrictsByState(String stateCode, final Spinner district_spin) {
        String finalRequestES = null;
        try {
            // The state code string itself is the encrypted body, not a JSON object.
            finalRequestES = CryptoUtil.encrypt(stateCode, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e1) {
        }
        final String finalRequestESFin = finalRequestES;
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, ApiEndpoints.GET_DISTRICT_LIST_BY_STATE_CODE,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        District distObj;
                        districtList = new ArrayList<District>();

                        distObj = new District();
                        distObj.setDist_name("Select District");
                        districtList.add(distObj);
                        String decrypted = null;
                        try {
                            decrypted = CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }
                        Gson gson = new GsonBuilder().create();
                        if(decrypted != null) {
                            try {
                                JSONArray jsonarray = new JSONArray(decrypted);
                                for (int i = 0; i < jsonarray.length(); i++){
                                    JSONObject jsonObj = jsonarray.getJSONObject(i);
                                    distObj = new District();
                                    distObj.setDistCode(jsonObj.getString("distCode"));
                                    distObj.setDist_name(jsonObj.getString("distDesc"));
                                    districtList.add(distObj);
                                }
                            } catch (JSONException e) {
                            }
                            // Example: distCode 04 among [placeholder, 03, 04] selects position 2.
                            // That selection fires districtSelectedListener, which then reloads
                            // offices and officers.
                            if(distCode != null) {
                                ArrayAdapter<District> dist_adapter = new ArrayAdapter<District>(district_spin.getContext(), LayoutRes.custome_spinner, districtList);
                                dist_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                district_spin.setAdapter(dist_adapter);
                                district_spin.setSelection(indexOfDistrictCode(districtList,distCode));
                            }else {
                                ArrayAdapter<District> dist_adapter = new ArrayAdapter<District>(district_spin.getContext(), LayoutRes.custome_spinner, districtList);
                                dist_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                district_spin.setAdapter(dist_adapter);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler obj= new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                obj.handleErrorResponse(response,true, district_spin.getContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
        )
        {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {

                byte[] requestBody = new byte[0];
                try {
                    requestBody = finalRequestESFin.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBody;
            }

            @Override
            public Map getHeaders() {
                Map<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                String at = "";
                try {
                    at = CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                    mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                } catch (Exception e) {
                }
                return mHeaders;
            }

        };
        RequestQueue rqueue = VolleyHelper.queueOf(this, this);
        rqueue.add(stringRequest);
    }

    // Posts the encrypted request and fills the division spinner from the decrypted response.
    private void loadDivisions(String stateCode, Spinner spinner) {
        String requestES = null;
        try {
            // The request body is the state code encrypted with the API key from AController. If
            // encryption throws, requestES stays null.
            requestES = CryptoUtil.encrypt(stateCode, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException exception) {
        }
        String finalRequestES = requestES;
        // The response becomes divisionList with a Select Division placeholder first. Each
        // divisionCd is parsed from text.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_DIVISION_BY_STATE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                divisionList = new ArrayList<>();
                Division division1 = new Division();
                division1.setDivisionDesc("Select Division");
                divisionList.add(division1);

                String decrypted_response = null;
                try {
                    decrypted_response = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignore) {
                }

                Gson gson = new GsonBuilder().create();
                if (decrypted_response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(decrypted_response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jobj = jsonArray.getJSONObject(i);
                            Division division = new Division();
                            division.setDivisionCd(Integer.parseInt(jobj.getString("divisionCd")));
                            division.setDivisionDesc(jobj.getString("divisionDesc"));
                            divisionList.add(division);
                        }
                    } catch (JSONException exception) {
                    }


                    // A known divisionCode is reselected, which fires divisSelectedListener and
                    // then the district load for that division.
                    if (divisionCode != null) {
                        ArrayAdapter arrayAdapter = new ArrayAdapter<>(division_spin.getContext(), LayoutRes.custome_spinner, divisionList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        division_spin.setAdapter(arrayAdapter);
                        division_spin.setSelection(indexOfDivisionCd(divisionList, divisionCode));
                    } else {
                        ArrayAdapter arrayAdapter = new ArrayAdapter<>(division_spin.getContext(), LayoutRes.custome_spinner, divisionList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        division_spin.setAdapter(arrayAdapter);
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, spinner.getContext());
                    } catch (Exception ignore) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignore) {
                }
                return bytes;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name comes from getHdrKey. The value is the getHdrType prefix
                    // followed by the stored access token decrypted with the key. If any step
                    // throws, the header is left out and the request still goes.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignore) {
                }
                return params;
            }
        };
        // Requests go through the screen's shared queue.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the display name column from the first row the provider returns for this URI. It is
     * used for row labels and document names.
     */
    private String getDisplayName(ContentResolver contentResolver, Uri uri) {
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        int i = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        String name = cursor.getString(i);
        cursor.close();
        return name;
    }

    /**
     * Inserts the bitmap into MediaStore under the title Title and returns the content URI, parsed
     * from the string that insertImage returns.
     */
    private Uri insertBitmapToMediaStore(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Returns the last position whose description equals s, or 0, the placeholder, when nothing
     * matches.
     */
    private int indexOfDepartmentDesc(List<Department> myDepartmentList, String s) {
        int index = 0;
        for (int i = 0; i < myDepartmentList.size(); i++) {
            if (myDepartmentList.get(i).getDeprtmentDesc().equals(s))
                index = i;
        }
        return index;
    }

    /**
     * Ids are compared as text. Example: ids [placeholder, 3, 5] with s 5 give 2, and s 9 gives 0.
     */
    private int indexOfDepartmentId(List<Department> myDepartmentList, String s) {
        int index = 0;
        for (int i = 0; i < myDepartmentList.size(); i++) {
            if ((String.valueOf(myDepartmentList.get(i).getDeprtmentId()).equals(s)))
                index = i;
        }
        return index;
    }

    /**
     * Returns 0 for a null list as well as when nothing matches. With repeated ids the last match
     * wins.
     */
    private int indexOfDesignationId(List<Designation> designationList, String s) {
        int index = 0;
        if (designationList != null) {
            for (int i = 0; i < designationList.size(); i++) {
                if ((String.valueOf(designationList.get(i).getDesignationId()).equals(s)))
                    index = i;
            }
        }
        return index;
    }

    /**
     * distCode is compared through String.valueOf, so a null code on the placeholder never equals
     * a real code.
     */
    private int indexOfDistrictCode(List<District> districtList, String s) {
        int index = 0;
        if (districtList != null) {
            for (int i = 0; i < districtList.size(); i++) {
                if ((String.valueOf(districtList.get(i).getDistCode()).equals(s)))
                    index = i;
            }
        }
        return index;
    }

    /**
     * Returns the last division whose code text equals s, or 0.
     */
    private int indexOfDivisionCd(List<Division> divisionList, String s) {
        int index = 0;
        for (int i = 0; i < divisionList.size(); i++) {
            if ((String.valueOf(divisionList.get(i).getDivisionCd()).equals(s)))
                index = i;
        }
        return index;
    }

    /**
     * Used by loadOfficeSpinner when officeId is already set. No match selects the Select Office
     * placeholder.
     */
    private int indexOfOfficeId(List<OfficeName> officeNameList, String s) {
        int index = 0;
        for (int i = 0; i < officeNameList.size(); i++) {
            if ((String.valueOf(officeNameList.get(i).getOfficeId()).equals(s)))
                index = i;
        }
        return index;
    }

    /**
     * Used to reselect forwardingOfficerUserId after a new officer list arrives. No match selects
     * Select Officer.
     */
    private int indexOfUserId(List<OfficerName> officerNameList, String s) {
        int index = 0;
        for (int i = 0; i < officerNameList.size(); i++) {
            if ((String.valueOf(officerNameList.get(i).getUser_id())).equals(s))
                index = i;
        }
        return index;
    }

    /**
     * Reads the whole stream in 1 KiB chunks and returns it as base64 with line wrapping from
     * Base64.DEFAULT. A null URI shows a toast and gives the encoding of no bytes.
     */
    public String readUriAsBase64(Uri uri) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream inputStream = null;
        try {
            if (uri != null)
                inputStream = getContentResolver().openInputStream(uri);
            else
                Toast.makeText(this,"Some error encountered! Please upload your file again", Toast.LENGTH_LONG).show();
            byte[] buf = new byte[1024];
            bos = new ByteArrayOutputStream();
            if (inputStream != null) {
                // An IOException part way through stops reading, and the bytes read so far are
                // still encoded.
                for (int readNum; (readNum = inputStream.read(buf)) != -1; ) {
                    bos.write(buf, 0, readNum);
                }
            }
        } catch (IOException ioException) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
        return android.util.Base64.encodeToString(bos.toByteArray(), android.util.Base64.DEFAULT);
    }



    public void requestStoragePermission() {
        // Requests read access with code 1. The charge-sheet download asks for this before
        // fetching a copy.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Same show-or-dismiss logic as toggleNetworkDialog, driven by the receiver's flag instead
        // of a fresh check.
        if (!isConnected) {
            if (noInternetDialog == null) noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }

    }

    /**
     * Writes the bitmap as a quality-90 JPEG named after the current time in milliseconds, under
     * the external storage root plus path. It asks the media scanner to index the file and returns
     * the file name, or an empty string on IOException.
     */
    public String saveImageToStorage(Bitmap bitmap, String path) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + path);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            // The folder is created above with mkdirs, so missing parent folders are made first.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();

            return f.getName();
        } catch (IOException e1) {
        }
        return "";
    }


    /**
     * Shows the ICJS FIR record in a full-screen, non-cancelable dialog. Its section headers
     * toggle their content, and three close views dismiss it.
     */
    public void showFirDialog(Activity activity, FirDataIcjs fir_db){


        final Dialog dialog = new Dialog(activity);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        window.setAttributes(layoutParams);

        //Set cancelable false below
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.fir_from_icjs);
        // A transparent window background lets the layout's own shape show at the edges.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView acts_tv = dialog.findViewById(ViewIds.acts_tv);
        TextView mjr_mnr_tv = dialog.findViewById(ViewIds.mjr_mnr_tv);
        TextView fir_cntntv = dialog.findViewById(ViewIds.fir_cntntv);
        TextView case_det_tv = dialog.findViewById(ViewIds.case_det_tv);

        LinearLayout case_det_lyt = dialog.findViewById(ViewIds.case_det_lyt);
        LinearLayout mjr_mnr_lyt = dialog.findViewById(ViewIds.mjr_mnr_lyt);
        TextView act_sec = dialog.findViewById(ViewIds.act_sec);

        TextView t1 = dialog.findViewById(ViewIds.district);
        // Each text field is set straight from the record's getter, with no null handling of its
        // own.
        t1.setText(fir_db.getDistrict());
        TextView t2 = dialog.findViewById(ViewIds.state);
        t2.setText(fir_db.getState());
        TextView fir_contnt = dialog.findViewById(ViewIds.fir_contnt);
        fir_contnt.setText(fir_db.getFircontent());
        TextView fir_sr = dialog.findViewById(ViewIds.fir_sr_num);
        fir_sr.setText(fir_db.getFirserialnumber());
        TextView reg_date = dialog.findViewById(ViewIds.reg_date);
        reg_date.setText(fir_db.getRegistrationdate());
        TextView mjr_hd = dialog.findViewById(ViewIds.mjr_hd);
        mjr_hd.setText(fir_db.getMajorhead());
        TextView mir_hd = dialog.findViewById(ViewIds.mir_hd);
        mir_hd.setText(fir_db.getMinorhead());
        TextView ps = dialog.findViewById(ViewIds.ps);
        ps.setText(fir_db.getPolicestation());

        TextView io_name = dialog.findViewById(ViewIds.io_name);
        act_sec.setText(fir_db.getActsection());
        io_name.setText(fir_db.getIodetail());

        ImageView close = dialog.findViewById(ViewIds.close);
        TextView back = dialog.findViewById(ViewIds.back_btn);
        TextView close_btn = dialog.findViewById(ViewIds.close_bottom);

        // Each header toggles its section between VISIBLE and GONE, showing an up arrow when open
        // and a down arrow when closed. animShow is played on open and animHide on close; both
        // must be initialized before any header is tapped.
        acts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(act_sec.getVisibility() == View.VISIBLE){
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black,0);
                    act_sec.setVisibility(View.GONE);
                    act_sec.startAnimation(animHide);
                }else{
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black,0);
                    act_sec.setVisibility(View.VISIBLE);
                    act_sec.startAnimation(animShow);
                }
            }
        });


        case_det_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(case_det_lyt.getVisibility() == View.VISIBLE){
                    case_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black,0);
                    case_det_lyt.setVisibility(View.GONE);
                    case_det_lyt.startAnimation(animHide);
                }else{
                    case_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black,0);
                    case_det_lyt.setVisibility(View.VISIBLE);
                    case_det_lyt.startAnimation(animShow);
                }
            }
        });


        mjr_mnr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mjr_mnr_lyt.getVisibility() == View.VISIBLE){
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black,0);
                    mjr_mnr_lyt.setVisibility(View.GONE);
                    mjr_mnr_lyt.startAnimation(animHide);
                }else{
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black,0);
                    mjr_mnr_lyt.setVisibility(View.VISIBLE);
                    mjr_mnr_lyt.startAnimation(animShow);
                }
            }
        });
        fir_cntntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fir_contnt.getVisibility() == View.VISIBLE){
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black,0);
                    fir_contnt.setVisibility(View.GONE);
                    fir_contnt.startAnimation(animHide);
                }else{
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black,0);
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
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        dialog.show();
        window.setAttributes(layoutParams);

    }

    /**
     * Shows the state FIR record in a full-screen, non-cancelable dialog. Headers toggle thirteen
     * sections, and one inflated table row is added per act section, complainant, arrest, charge
     * sheet, property, victim, accused and witness.
     */
    public void showFirDialog(final Activity activity, FIRRootObject firRootObject) {
        final Dialog dialog = new Dialog(activity);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.fir_from_state);
        dialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);


        TableLayout actSecTable;

        LinearLayout victim_lyt_hide, chrgeshted_lyt, motv_lyt, mthd_lyt,
                complainant_lyt_hide, accused_lyt_hide, witnesses_lyt, mjr_mnr_lyt,
                arrst_det_lyt, prop_of_int__lyt, fir_detail_lyt, io_detail_lyt, act_sec_lyt;
        TextView fir_contnt, close_bottom, chrgeshted_tv, prop_of_int_tv, arrst_det_tv, mthd_tv,
                mjr_mnr_tv, victim_tv, witnesses_tv, complainant_tv, fir_cntntv, fir_detail_tv, io_detail_tv, act_sec_tv, motv_tv;

        victim_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.victim_lyt_hide);
        chrgeshted_lyt = (LinearLayout) dialog.findViewById(ViewIds.chrgeshted_lyt);
        motv_lyt = (LinearLayout) dialog.findViewById(ViewIds.motv_lyt);
        mthd_lyt = (LinearLayout) dialog.findViewById(ViewIds.mthd_lyt);
        complainant_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.complainant_lyt_hide);
        accused_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.accused_lyt_hide);
        witnesses_lyt = (LinearLayout) dialog.findViewById(ViewIds.witnesses_lyt);
        mjr_mnr_lyt = (LinearLayout) dialog.findViewById(ViewIds.mjr_mnr_lyt);
        arrst_det_lyt = (LinearLayout) dialog.findViewById(ViewIds.arrst_det_lyt);
        prop_of_int__lyt = (LinearLayout) dialog.findViewById(ViewIds.prop_of_int__lyt);
        fir_detail_lyt = (LinearLayout) dialog.findViewById(ViewIds.fir_detail_lyt);
        io_detail_lyt = (LinearLayout) dialog.findViewById(ViewIds.io_detail_lyt);
        act_sec_lyt = (LinearLayout) dialog.findViewById(ViewIds.act_sec_lyt);
        fir_contnt = (TextView) dialog.findViewById(ViewIds.fir_contnt);

        close_bottom = (TextView) dialog.findViewById(ViewIds.close_bottom);

        // The bottom close text is wired before the sections are filled, alongside the close icon
        // and back button wired at the end.
        close_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        chrgeshted_tv = (TextView) dialog.findViewById(ViewIds.chrgeshted_tv);
        prop_of_int_tv = (TextView) dialog.findViewById(ViewIds.prop_of_int_tv);
        arrst_det_tv = (TextView) dialog.findViewById(ViewIds.arrst_det_tv);
        mthd_tv = (TextView) dialog.findViewById(ViewIds.mthd_tv);
        mjr_mnr_tv = (TextView) dialog.findViewById(ViewIds.mjr_mnr_tv);
        victim_tv = (TextView) dialog.findViewById(ViewIds.victim_tv);
        witnesses_tv = (TextView) dialog.findViewById(ViewIds.witnesses_tv);
        complainant_tv = (TextView) dialog.findViewById(ViewIds.complainant_tv);
        TextView accused_tv = (TextView) dialog.findViewById(ViewIds.accused_tv);
        fir_cntntv = (TextView) dialog.findViewById(ViewIds.fir_cntntv);
        fir_detail_tv = (TextView) dialog.findViewById(ViewIds.fir_detail_tv);
        io_detail_tv = (TextView) dialog.findViewById(ViewIds.io_detail_tv);
        act_sec_tv = (TextView) dialog.findViewById(ViewIds.act_sec_tv);
        motv_tv = (TextView) dialog.findViewById(ViewIds.motv_tv);


        // Each header below follows the same pattern: check the section's visibility, swap the end
        // drawable arrow, flip visibility, then run the matching animation.
        accused_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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





        TextView crmeMotvTv, crmeModusMthdTv, crimeMethodSrNoTv, crimeDetail, crimeMthdTypTv, firNumTV,
                plcofOccur, gendDirDteTv, gendirNumTv, firDateTv, ioNametv, assnIoCdTv, mjHdTv, mrHdTv,
                motiv_cd, ioMobTv, prsnCdTv, psStaffCdTv, complainant_name, complainant_gendr, complainant_religion,
                complainant_rel_type, complainant_mob, complainant_age, complainant_add, complainant_sr_num, comlainant_dob;

        TableLayout complaintLyt, arrestDetailsLyt, accusedLayout, witnessTableLayout, chargeshetd_lyt, prop_of_int_lyt, victim_lyt;

        crmeMotvTv = (TextView) dialog.findViewById(ViewIds.crme_motv);
        motiv_cd = (TextView) dialog.findViewById(ViewIds.motiv_cd);
        crimeMethodSrNoTv = (TextView) dialog.findViewById(ViewIds.crime_mthd_srnum);
        crimeDetail = (TextView) dialog.findViewById(ViewIds.crime_dtl_sr_num);
        crmeModusMthdTv = (TextView) dialog.findViewById(ViewIds.crme_mods_mthd);
        crimeMthdTypTv = (TextView) dialog.findViewById(ViewIds.crme_mthd_type);


        firNumTV = (TextView) dialog.findViewById(ViewIds.fir_num);
        plcofOccur = (TextView) dialog.findViewById(ViewIds.place_f_occ);
        gendDirDteTv = (TextView) dialog.findViewById(ViewIds.gen_dir_dte);
        gendirNumTv = (TextView) dialog.findViewById(ViewIds.gen_dir_num);
        firDateTv = (TextView) dialog.findViewById(ViewIds.fir_date);
        ioNametv = (TextView) dialog.findViewById(ViewIds.io_name);
        assnIoCdTv = (TextView) dialog.findViewById(ViewIds.assngd_io_code);
        mjHdTv = (TextView) dialog.findViewById(ViewIds.mjr_hd);
        mrHdTv = (TextView) dialog.findViewById(ViewIds.mir_hd);
        ioMobTv = (TextView) dialog.findViewById(ViewIds.io_mob_num);
        prsnCdTv = (TextView) dialog.findViewById(ViewIds.prsn_cd);
        psStaffCdTv = (TextView) dialog.findViewById(ViewIds.ps_stff_cd);
        actSecTable = (TableLayout) dialog.findViewById(ViewIds.act_sec_lyt_to_add);
        complaintLyt = (TableLayout) dialog.findViewById(ViewIds.complainant_lyt);
        arrestDetailsLyt = (TableLayout) dialog.findViewById(ViewIds.arrest_detls_lyt);
        chargeshetd_lyt = (TableLayout) dialog.findViewById(ViewIds.chragesheeted_lyt);
        prop_of_int_lyt = (TableLayout) dialog.findViewById(ViewIds.prop_f_intr_lyt);
        victim_lyt = (TableLayout) dialog.findViewById(ViewIds.victim_lyt);
        arrestDetailsLyt = (TableLayout) dialog.findViewById(ViewIds.arrest_detls_lyt);
        accusedLayout = (TableLayout) dialog.findViewById(ViewIds.accused_lyt);
        witnessTableLayout = (TableLayout) dialog.findViewById(ViewIds.witness_lyt);

        if (firRootObject != null) {


            if (firRootObject.getActSections() != null) {
                // Rows are numbered from 1 in list order, whatever serial numbers the server
                // sends.
                for (int i = 0; i < firRootObject.getActSections().size(); i++) {

                    View view = View.inflate(this, LayoutRes.act_sec_item_lyt, null);
                    TextView sr_num = view.findViewById(ViewIds.sr_num_act_sec);
                    TextView act_code = view.findViewById(ViewIds.act_code_act_sec);
                    TextView act_sec = view.findViewById(ViewIds.act_sec);
                    TextView sec_code = view.findViewById(ViewIds.sec_code);


                    sr_num.setText(String.valueOf(i + 1));
                    act_code.setText(firRootObject.getActSections().get(i).getActCD());
                    sec_code.setText(firRootObject.getActSections().get(i).getSectionCD());
                    act_sec.setText(firRootObject.getActSections().get(i).getSectionCD());

                    actSecTable.addView(view);

                }
            }

            if (firRootObject.getComplainant() != null) {
                // Each complainant row is inflated fresh and appended to the complainant table.
                for (int i = 0; i < firRootObject.getComplainant().size(); i++) {
                    View complaintLytItem = View.inflate(this, LayoutRes.complainant_list_lyt, null);
                    complainant_add = complaintLytItem.findViewById(ViewIds.complaint_addrss);
                    complainant_sr_num = complaintLytItem.findViewById(ViewIds.sr_num_complaint);
                    complainant_gendr = complaintLytItem.findViewById(ViewIds.complaint_gendr);
                    complainant_religion = complaintLytItem.findViewById(ViewIds.complaint_religion);
                    complainant_rel_type = complaintLytItem.findViewById(ViewIds.complaint_rel_type);
                    complainant_mob = complaintLytItem.findViewById(ViewIds.complaint_mob);
                    complainant_age = complaintLytItem.findViewById(ViewIds.complaint_age);
                    TextView complaint_sr_num = complaintLytItem.findViewById(ViewIds.complaint_sr_num);
                    complainant_name = complaintLytItem.findViewById(ViewIds.complaint_name);
                    comlainant_dob = complaintLytItem.findViewById(ViewIds.complaint_dob);

                    complainant_add.setText(firRootObject.getComplainant().get(i).complAddress);
                    complainant_sr_num.setText(firRootObject.getComplainant().get(i).getComplSrNo());
                    complainant_gendr.setText(firRootObject.getComplainant().get(i).complGender);
                    complainant_religion.setText(firRootObject.getComplainant().get(i).complReligion);
                    complainant_rel_type.setText(firRootObject.getComplainant().get(i).complRelationType);
                    complainant_mob.setText(firRootObject.getComplainant().get(i).complMobile);
                    complainant_age.setText(firRootObject.getComplainant().get(i).complAge);
                    complaint_sr_num.setText(firRootObject.getComplainant().get(i).complSrNo);

                    // The position number i+1 replaces the serial number set a few lines above,
                    // while complaint_sr_num keeps the server's complSrNo.
                    complainant_sr_num.setText(String.valueOf(i + 1));
                    complainant_name.setText(firRootObject.getComplainant().get(i).complName);
                    comlainant_dob.setText(firRootObject.getComplainant().get(i).complDob);
                    complaintLyt.addView(complaintLytItem);
                }
            }

            if (firRootObject.getArrestDetail() != null) {

                // Arrest rows also get a 1-based row number, with every remaining field copied
                // from the matching arrest entry.
                for (int i = 0; i < firRootObject.getArrestDetail().size(); i++) {
                    View arrstDetailLyt = View.inflate(this, LayoutRes.arrest_details_list_lyt, null);


                    TextView srNum = arrstDetailLyt.findViewById(ViewIds.sr_num);
                    TextView arrestByPs = arrstDetailLyt.findViewById(ViewIds.arrest_by_ps);
                    TextView arrestSurrSrNum = arrstDetailLyt.findViewById(ViewIds.arrest_surr_sr_num);
                    TextView full_name = arrstDetailLyt.findViewById(ViewIds.full_name);
                    TextView rel_typ_code = arrstDetailLyt.findViewById(ViewIds.rel_typ_code);
                    TextView rel_typ = arrstDetailLyt.findViewById(ViewIds.rel_typ);
                    TextView rel_name = arrstDetailLyt.findViewById(ViewIds.rel_name);
                    TextView surr_date = arrstDetailLyt.findViewById(ViewIds.arrest_surr_date);
                    TextView arrestYearTv = arrstDetailLyt.findViewById(ViewIds.arrest_yr);
                    TextView arrestByPsCdTv = arrstDetailLyt.findViewById(ViewIds.arrest_by_pis_code);
                    TextView surrPscdTv = arrstDetailLyt.findViewById(ViewIds.arrest_sur_ps_code);
                    TextView arr_actnTakn = arrstDetailLyt.findViewById(ViewIds.arrest_actn);
                    TextView arrstActionCode = arrstDetailLyt.findViewById(ViewIds.arrest_actn_tkn_code);
                    TextView isArrSurrend = arrstDetailLyt.findViewById(ViewIds.is_arrst_surrnd);
                    TextView injuryDet = arrstDetailLyt.findViewById(ViewIds.injury_details);
                    TextView surrnMgstrt = arrstDetailLyt.findViewById(ViewIds.surrnd_magistrate);
                    TextView srndCrtCd = arrstDetailLyt.findViewById(ViewIds.surrnd_in_crt_code);

                    arrestByPs.setText(firRootObject.getArrestDetail().get(i).getArreSurrPs());
                    srNum.setText(String.valueOf(i + 1));
                    arrestSurrSrNum.setText(firRootObject.getArrestDetail().get(i).getArrestSurrSrNo());
                    full_name.setText(firRootObject.getArrestDetail().get(i).getFullName());
                    rel_typ_code.setText(firRootObject.getArrestDetail().get(i).getRelativeTypeCd());
                    rel_typ.setText(firRootObject.getArrestDetail().get(i).getRelativeType());
                    rel_name.setText(firRootObject.getArrestDetail().get(i).getRelativeName());
                    surr_date.setText(firRootObject.getArrestDetail().get(i).getArrestSurrenderDate());
                    arrestYearTv.setText(firRootObject.getArrestDetail().get(i).getArrestYear());
                    arrestByPsCdTv.setText(firRootObject.getArrestDetail().get(i).getArrestByPisCd());
                    surrPscdTv.setText(firRootObject.getArrestDetail().get(i).getArrSurrPsCd());
                    arr_actnTakn.setText(firRootObject.getArrestDetail().get(i).getArrestAction());
                    arrstActionCode.setText(firRootObject.getArrestDetail().get(i).getArrestActionTakenCd());
                    isArrSurrend.setText(firRootObject.getArrestDetail().get(i).getIsarrestSurrender());
                    srndCrtCd.setText(firRootObject.getArrestDetail().get(i).getSurrendInCourtCd());
                    injuryDet.setText(firRootObject.getArrestDetail().get(i).getInjuryDetails());
                    surrnMgstrt.setText(firRootObject.getArrestDetail().get(i).getSurrendMagistrate());


                    arrestDetailsLyt.addView(arrstDetailLyt);
                }
            }

            if (firRootObject.getChargeSheeted() != null) {
                for (int i = 0; i < firRootObject.getChargeSheeted().size(); i++) {
                    final View chargeshetdLytItem = View.inflate(this, LayoutRes.chrgesheeted_list_lyt, null);
                    // sr_num (id chshted_sr_num) shows chargeSheetSrNo and is the tap target for the
                    // download.
                    TextView rowNum = chargeshetdLytItem.findViewById(ViewIds.sr_num_chshted);
                    TextView caseBrfefFacts = chargeshetdLytItem.findViewById(ViewIds.chshted_case_brf_facts);
                    TextView accussdStatus = chargeshetdLytItem.findViewById(ViewIds.chshted_accssd_status);
                    TextView accsdStatusCodeTv = chargeshetdLytItem.findViewById(ViewIds.chshted_accsd_status_code);
                    TextView chshtDate = chargeshetdLytItem.findViewById(ViewIds.chshted_date);
                    TextView chshtNum = chargeshetdLytItem.findViewById(ViewIds.chshted_number);
                    TextView isChargeSheetedTv = chargeshetdLytItem.findViewById(ViewIds.chshted_is_cgshted);
                    TextView sr_num = chargeshetdLytItem.findViewById(ViewIds.chshted_sr_num);
                    TextView fnlRepSrNum = chargeshetdLytItem.findViewById(ViewIds.chshted_finl_rep_sr_num);


                    rowNum.setText(String.valueOf(i + 1));
                    caseBrfefFacts.setText(firRootObject.getChargeSheeted().get(i).caseBriefFacts);
                    accussdStatus.setText(firRootObject.getChargeSheeted().get(i).accusedStatus);
                    accsdStatusCodeTv.setText(firRootObject.getChargeSheeted().get(i).getAccusedStatusCd());
                    chshtDate.setText(firRootObject.getChargeSheeted().get(i).getChargeSheetDate());
                    chshtNum.setText(firRootObject.getChargeSheeted().get(i).getChargeSheetNum());
                    isChargeSheetedTv.setText(firRootObject.getChargeSheeted().get(i).getIsChargeSheeted());
                    fnlRepSrNum.setText(firRootObject.getChargeSheeted().get(i).getFinalRepSrNo());
                    sr_num.setText(firRootObject.getChargeSheeted().get(i).chargeSheetSrNo);
                    // Captured so the click handler fetches the copy for this row's charge sheet.
                    final int finalI = i;
                    // Tapping the serial number downloads the charge sheet copy once storage access is granted
                    sr_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int readPermission = checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (readPermission == PackageManager.PERMISSION_GRANTED) {

                                try {
                                    // The charge sheet serial number is encrypted and sent as the
                                    // body. An exception from encryption or request setup is
                                    // rethrown as a RuntimeException.
                                    downloadAttachment(chargeshetdLytItem.getContext(), ApiEndpoints.GET_Chargesheet_Copy, CryptoUtil.encrypt(firRootObject.getChargeSheeted().get(finalI).chargeSheetSrNo, AController.getInstance().getEkAPI()));
                                } catch (Exception e) {

                                    throw new RuntimeException(e);
                                }
                            } else {
                                try {

                                    // Without read access this only asks for it, so the user taps
                                    // the serial number again after granting.
                                    requestStoragePermission();
                                } catch (Exception e) {

                                }
                            }
                        }
                    });

                    chargeshetd_lyt.addView(chargeshetdLytItem);
                }
            }

            if (firRootObject.getPropertiesOfInterest() != null) {
                // One property row per entry, with its position as the row number and the seizure
                // fields copied in as given.
                for (int i = 0; i < firRootObject.getPropertiesOfInterest().size(); i++) {
                    View prop_of_int_LYT = View.inflate(this, LayoutRes.prop_of_intrst_lyt, null);
                    TextView prop_sr = prop_of_int_LYT.findViewById(ViewIds.sr_num);
                    TextView seizurePropDetailsTv = prop_of_int_LYT.findViewById(ViewIds.seizure_prop_details);
                    TextView seizureNumTv = prop_of_int_LYT.findViewById(ViewIds.seizure_num);
                    TextView seized_date = prop_of_int_LYT.findViewById(ViewIds.seizure_date);
                    TextView seized_state_cde = prop_of_int_LYT.findViewById(ViewIds.seizure_state_cde);
                    TextView seized_dist_cde = prop_of_int_LYT.findViewById(ViewIds.seizure_dist_cde);
                    TextView seized_ps_cde = prop_of_int_LYT.findViewById(ViewIds.seizure_ps_cde);
                    TextView seized_city = prop_of_int_LYT.findViewById(ViewIds.seizure_city);
                    TextView seizure_place = prop_of_int_LYT.findViewById(ViewIds.seizure_place);
                    TextView value = prop_of_int_LYT.findViewById(ViewIds.vlue);
                    TextView seizurePropSrNumTv = prop_of_int_LYT.findViewById(ViewIds.seizure_prop_sr_num);
                    TextView is_seized_from_home = prop_of_int_LYT.findViewById(ViewIds.seizure_is_from_home);
                    TextView seizure_person_sr_num = prop_of_int_LYT.findViewById(ViewIds.seizure_person_sr_num);
                    TextView name = prop_of_int_LYT.findViewById(ViewIds.name);
                    TextView seizure_nature_cde = prop_of_int_LYT.findViewById(ViewIds.seizure_nature_cde);
                    TextView seizure_prop_reg_num = prop_of_int_LYT.findViewById(ViewIds.seizure_prop_reg_num);
                    TextView seizure_type_code = prop_of_int_LYT.findViewById(ViewIds.seizure_type_code);
                    TextView seizure_prop_desc = prop_of_int_LYT.findViewById(ViewIds.seizure_prop_desc);
                    TextView prop_sub_typ_cd = prop_of_int_LYT.findViewById(ViewIds.prop_sub_typ_cd);
                    TextView seizure_property = prop_of_int_LYT.findViewById(ViewIds.seizure_property);
                    TextView prop_nature = prop_of_int_LYT.findViewById(ViewIds.prop_nature);
                    TextView belog_to = prop_of_int_LYT.findViewById(ViewIds.belong_to);
                    TextView prop_belng_to_code = prop_of_int_LYT.findViewById(ViewIds.prop_belng_to_code);

                    prop_sr.setText(String.valueOf(i + 1));
                    seizurePropDetailsTv.setText(firRootObject.getPropertiesOfInterest().get(i).propSeizedDetail);
                    seizureNumTv.setText(firRootObject.getPropertiesOfInterest().get(i).seizureNum);
                    seized_date.setText(firRootObject.getPropertiesOfInterest().get(i).seizureDate);
                    seized_state_cde.setText(firRootObject.getPropertiesOfInterest().get(i).seizureStateCd);
                    seized_dist_cde.setText(firRootObject.getPropertiesOfInterest().get(i).seizureDistrictCd);
                    seized_ps_cde.setText(firRootObject.getPropertiesOfInterest().get(i).seizurePsCd);
                    seized_city.setText(firRootObject.getPropertiesOfInterest().get(i).seizureCity);
                    seizure_place.setText(firRootObject.getPropertiesOfInterest().get(i).seizurePlace);
                    value.setText(firRootObject.getPropertiesOfInterest().get(i).value);
                    seizurePropSrNumTv.setText(firRootObject.getPropertiesOfInterest().get(i).seizedPropSrNo);
                    is_seized_from_home.setText(firRootObject.getPropertiesOfInterest().get(i).isSeizedFromHome);
                    seizure_person_sr_num.setText(firRootObject.getPropertiesOfInterest().get(i).seizedPersonSrNo);
                    name.setText(firRootObject.getPropertiesOfInterest().get(i).name);
                    seizure_nature_cde.setText(firRootObject.getPropertiesOfInterest().get(i).propertyNatureCd);
                    seizure_prop_reg_num.setText(firRootObject.getPropertiesOfInterest().get(i).propRegNum);
                    prop_belng_to_code.setText(firRootObject.getPropertiesOfInterest().get(i).propBelongToCd);
                    belog_to.setText(firRootObject.getPropertiesOfInterest().get(i).belongTo);
                    prop_nature.setText(firRootObject.getPropertiesOfInterest().get(i).propertyNature);
                    seizure_property.setText(firRootObject.getPropertiesOfInterest().get(i).property);
                    prop_sub_typ_cd.setText(firRootObject.getPropertiesOfInterest().get(i).propSubTypeCd);
                    seizure_prop_desc.setText(firRootObject.getPropertiesOfInterest().get(i).propertyDesc);
                    seizure_type_code.setText(firRootObject.getPropertiesOfInterest().get(i).propertyTypeCd);
                    prop_of_int_lyt.addView(prop_of_int_LYT);
                }
            }


            if (firRootObject.getVictim() != null) {
                // Victim rows show a 1-based row number in sr_num and the server's serial number
                // in victim_sr_num.
                for (int i = 0; i < firRootObject.getVictim().size(); i++) {
                    View victim_LYT = View.inflate(this, LayoutRes.victim_list_lyt, null);
                    TextView victim_address = victim_LYT.findViewById(ViewIds.victm_address);
                    TextView victim_sr_num = victim_LYT.findViewById(ViewIds.victm_sr_num);
                    TextView sr_num = victim_LYT.findViewById(ViewIds.sr_num_victm);
                    TextView victim_name = victim_LYT.findViewById(ViewIds.victm_name);
                    TextView victim_dob = victim_LYT.findViewById(ViewIds.victm_dob);
                    TextView victim_age = victim_LYT.findViewById(ViewIds.victm_age);
                    TextView victim_mob = victim_LYT.findViewById(ViewIds.victm_mob);
                    TextView victim_gender = victim_LYT.findViewById(ViewIds.victm_gendr);
                    TextView victim_rel_type = victim_LYT.findViewById(ViewIds.victm_reltype);
                    TextView victim_rel_name = victim_LYT.findViewById(ViewIds.victm_relname);
                    TextView victim_religion = victim_LYT.findViewById(ViewIds.victm_religion);
                    TextView is_victm_complaint = victim_LYT.findViewById(ViewIds.victm_is_complainent);
                    TextView vctm_type_code = victim_LYT.findViewById(ViewIds.victm_type_code);
                    TextView vctim_injuryCode = victim_LYT.findViewById(ViewIds.victm_injurycode);
                    TextView vctm_injryDesc = victim_LYT.findViewById(ViewIds.victm_inj_desc);
                    TextView vctim_isJuv = victim_LYT.findViewById(ViewIds.victm_is_juv);
                    TextView firStatmntVctm = victim_LYT.findViewById(ViewIds.victm_fir_statemnt);

                    sr_num.setText(String.valueOf(i + 1));
                    victim_sr_num.setText(firRootObject.getVictim().get(i).getVictimSrNo());
                    victim_address.setText(firRootObject.getVictim().get(i).getVictimAddress());
                    victim_religion.setText(firRootObject.getVictim().get(i).getVictimReligion());
                    victim_rel_name.setText(firRootObject.getVictim().get(i).getVictimRelativeName());
                    victim_rel_type.setText(firRootObject.getVictim().get(i).getVictimRelativeType());
                    victim_gender.setText(firRootObject.getVictim().get(i).getVictimGender());
                    victim_mob.setText(firRootObject.getVictim().get(i).getVictimMobile());
                    victim_age.setText(firRootObject.getVictim().get(i).getVictimAge());
                    victim_dob.setText(firRootObject.getVictim().get(i).getVictimDob());
                    victim_name.setText(firRootObject.getVictim().get(i).getVictimName());
                    is_victm_complaint.setText(firRootObject.getVictim().get(i).getIsvictimComplainent());
                    vctm_type_code.setText(firRootObject.getVictim().get(i).getVictimTypeCd());
                    vctim_injuryCode.setText(firRootObject.getVictim().get(i).getVictimInjuryTypeCd());
                    vctm_injryDesc.setText(firRootObject.getVictim().get(i).getVictimInjuryDesc());
                    vctim_isJuv.setText(firRootObject.getVictim().get(i).getIsVictimJuvenile());
                    firStatmntVctm.setText(firRootObject.getVictim().get(i).getVictimFirStatm());

                    victim_lyt.addView(victim_LYT);
                }
            }


            if (firRootObject.getAccusedList() != null) {
                // Accused rows show the file name and image fields as text, not as pictures.
                for (int i = 0; i < firRootObject.getAccusedList().size(); i++) {
                    View accusedList = View.inflate(this, LayoutRes.accused_list_item_lyt, null);
                    TextView sr_num = accusedList.findViewById(ViewIds.sr_num_accsed);
                    TextView fileName = accusedList.findViewById(ViewIds.accsd_file_namee);
                    TextView accsdImg = accusedList.findViewById(ViewIds.accsd_image);
                    TextView accsdDesc = accusedList.findViewById(ViewIds.accsd_desc);
                    TextView accsdAddrs = accusedList.findViewById(ViewIds.accsd_addrs);
                    TextView accsdRelName = accusedList.findViewById(ViewIds.accsd_rel_name);
                    TextView accsdAge = accusedList.findViewById(ViewIds.accsd_age);
                    TextView accsdGender = accusedList.findViewById(ViewIds.accsd_gendr);
                    TextView accsdDob = accusedList.findViewById(ViewIds.accsd_dob);
                    TextView accsdSrNum = accusedList.findViewById(ViewIds.accsd_sr_num);
                    TextView accsName = accusedList.findViewById(ViewIds.accsd_name);
                    TextView accsdMob = accusedList.findViewById(ViewIds.accsd_mobile);

                    sr_num.setText(String.valueOf(i + 1));
                    accsdSrNum.setText(firRootObject.getAccusedList().get(i).getAccusedSrNumber());
                    fileName.setText(firRootObject.getAccusedList().get(i).getFileName());
                    accsdMob.setText(firRootObject.getAccusedList().get(i).getAccusedMobile());
                    accsdImg.setText(firRootObject.getAccusedList().get(i).getAccusedImage());
                    accsName.setText(firRootObject.getAccusedList().get(i).getAccusedName());
                    accsdDob.setText(firRootObject.getAccusedList().get(i).getAccusedDOB());
                    accsdGender.setText(firRootObject.getAccusedList().get(i).getAccusedGender());
                    accsdAge.setText(firRootObject.getAccusedList().get(i).getAccusedAge());
                    accsdRelName.setText(firRootObject.getAccusedList().get(i).getAccusedRelativeName());
                    accsdAddrs.setText(firRootObject.getAccusedList().get(i).getAccusedAddress());
                    accsdDesc.setText(firRootObject.getAccusedList().get(i).getFileDesc());

                    accusedLayout.addView(accusedList);
                }
            }


            if (firRootObject.getWitnesses() != null) {
                // Witness rows carry hearing and examination fields from the same entry along with
                // the personal details.
                for (int i = 0; i < firRootObject.getWitnesses().size(); i++) {
                    View witness_list = View.inflate(this, LayoutRes.witness_list_lyt, null);
                    TextView wid_num = witness_list.findViewById(ViewIds.sr_num_wit);
                    TextView witss_sr_num = witness_list.findViewById(ViewIds.witnss_sr_num);
                    TextView witnss_case_num = witness_list.findViewById(ViewIds.witnss_caseNum);
                    TextView witss_dob = witness_list.findViewById(ViewIds.witnss_dob);
                    TextView witnss_case_hearing_srnum = witness_list.findViewById(ViewIds.witnss_Hea_srNum);
                    TextView witss_examin_remark = witness_list.findViewById(ViewIds.witnss_exmine_remark);
                    TextView witss_case_hr_detl = witness_list.findViewById(ViewIds.witnss_case_hr_detl);
                    TextView witnss_exmine_stats = witness_list.findViewById(ViewIds.witnss_exmine_sts);
                    TextView witnss_statmnt = witness_list.findViewById(ViewIds.witnss_statement);
                    TextView witnss_gender = witness_list.findViewById(ViewIds.witnss_gendr);
                    TextView witnss_name = witness_list.findViewById(ViewIds.witnss_name);
                    TextView witnss_age = witness_list.findViewById(ViewIds.witnss_age);
                    TextView witnss_mob = witness_list.findViewById(ViewIds.witnss_mob_num);
                    TextView witnss_relatve = witness_list.findViewById(ViewIds.witnss_relative);
                    TextView witss_addrs = witness_list.findViewById(ViewIds.witnss_addrss);
                    TextView witnss_relion = witness_list.findViewById(ViewIds.witnss_religion);
                    TextView witnss_rel_name = witness_list.findViewById(ViewIds.witnss_relation_name);





                    wid_num.setText(String.valueOf(i + 1));
                    witss_sr_num.setText(firRootObject.getWitnesses().get(i).witnessSrNo);
                    witnss_age.setText(firRootObject.getWitnesses().get(i).witnessAge);
                    witnss_name.setText(firRootObject.getWitnesses().get(i).witnessName);
                    witnss_case_num.setText(firRootObject.getWitnesses().get(i).courtCaseNum);
                    witss_dob.setText(firRootObject.getWitnesses().get(i).witnessDob);
                    witnss_case_hearing_srnum.setText(firRootObject.getWitnesses().get(i).hearingSrno);
                    witss_examin_remark.setText(firRootObject.getWitnesses().get(i).witnExaminRemk);
                    witss_case_hr_detl.setText(firRootObject.getWitnesses().get(i).caseHearDt);
                    witnss_exmine_stats.setText(firRootObject.getWitnesses().get(i).witnessExaminStatus);
                    witnss_gender.setText(firRootObject.getWitnesses().get(i).witnessGender);
                    witnss_relion.setText(firRootObject.getWitnesses().get(i).witnessReligion);
                    witnss_rel_name.setText(firRootObject.getWitnesses().get(i).getWitnessRelName());
                    witnss_statmnt.setText(firRootObject.getWitnesses().get(i).witnessStatment);
                    witss_addrs.setText(firRootObject.getWitnesses().get(i).witnessAddress);
                    witnss_relatve.setText(firRootObject.getWitnesses().get(i).witnessRelative);
                    witnss_mob.setText(firRootObject.getWitnesses().get(i).witnessMobileNum);
                    witnessTableLayout.addView(witness_list);
                }
            }


            // These single-value fields are filled only when the record is non-null. IO, method
            // and motive fields also need their sub-objects.
            firNumTV.setText(firRootObject.getFirRegNum());
            plcofOccur.setText(firRootObject.getPlaceOfOccurence());
            gendDirDteTv.setText(firRootObject.getGeneralDairyEntryDate());
            gendirNumTv.setText(firRootObject.getGeneralDiaryNumber());
            firDateTv.setText(firRootObject.getFirDate());

            if (firRootObject.getIoDetails() != null) {
                ioNametv.setText(firRootObject.getIoDetails().getIoName());
                assnIoCdTv.setText(firRootObject.getIoDetails().getAssignedIoCd());
            }

            mjHdTv.setText(firRootObject.getMajorHead());
            mrHdTv.setText(firRootObject.getMinorHead());
            if (firRootObject.getIoDetails() != null) {
                ioMobTv.setText(firRootObject.getIoDetails().getIoMobileNumber());
                prsnCdTv.setText(firRootObject.getIoDetails().getPersonCode());
                psStaffCdTv.setText(firRootObject.getIoDetails().getPoliceStationStaffCd());
            }
            fir_contnt.setText(firRootObject.getFirContent());

            if (firRootObject.getMethod() != null) {
                crimeMthdTypTv.setText(firRootObject.getMethod().getCrimeMethodType());
                crmeModusMthdTv.setText(firRootObject.getMethod().getCrimeModusMethod());
                crimeDetail.setText(firRootObject.getMethod().getCrimeDetailSrNo());
                crimeMethodSrNoTv.setText(firRootObject.getMethod().getCrimeMethodSrNo());
            }

            if (firRootObject.getMotive() != null) {
                motiv_cd.setText(firRootObject.getMotive().getCrimeMotiveCd());
                crmeMotvTv.setText(firRootObject.getMotive().getCrimeMotive());
            }

        }


        final ImageView closeDialog = (ImageView) dialog.findViewById(ViewIds.close);
        TextView closeBtn = (TextView) dialog.findViewById(ViewIds.back_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        window.setAttributes(lp);

    }

    /**
     * Method to build the custom alert shown when
     * the device is not connected to internet
     */
    public AlertDialog createNoInternetDialog() {
        // The Refresh button calls toggleNetworkDialog. Button clicks close the AlertDialog, so it
        // is shown again when the device is still offline.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toggleNetworkDialog();
            }
        });

        // Create the alert dialog
        AlertDialog dialog = builder.create();
        // Not cancelable, so back or outside taps do not close it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker result goes to one of three layouts: manualCase uses the main layout, a
        // false or absent new_request uses the in-case layout, and anything else uses the police
        // layout.
        if (requestCode == PICK_IMAGE_CAMERA) {
            // reqCode is set before the data check, so a cancelled capture still marks camera as
            // the last source.
            reqCode = PICK_IMAGE_CAMERA;
            if (data == null || data.getExtras() == null) {
                return;
            }
            // Without an output URI, the camera app returns a small thumbnail bitmap under the
            // data extra, and that thumbnail is what gets attached.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("manualCase")) {
                // The limit counts files already attached, not the new ones. With 9 attached a
                // pick is still accepted, and with 10 it is refused.
                if (listOfMultipleFiles.size() <= 9) {
                    List<Bitmap> images = new ArrayList<>();
                    images.add(thumbnail);
                    addFilesToMainLayout(null, null, images);
                } else {
                    Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                }
            } else if (!getIntent().getBooleanExtra("new_request", false)) {
                if (listOfMultipleFiles.size() <= 9) {
                    List<Bitmap> images = new ArrayList<>();
                    images.add(thumbnail);
                    addFilesToInCaseLayout(null, null, images);
                } else {
                    Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                }
            } else {
                if (listOfMultipleFiles.size() <= 9) {
                    List<Bitmap> images = new ArrayList<>();
                    images.add(thumbnail);
                    addFilesToPoliceLayout(null, null, images);
                } else {
                    Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                }
            }


        } else if (requestCode == PICK_IMAGE_GALLERY) {
            reqCode = PICK_IMAGE_GALLERY;

            if (data != null) {
                // Multiple selection returns ClipData. A single pick returns one URI through
                // getData, wrapped here in a one-item list.
                if (data.getClipData() != null) {
                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("manualCase")) {
                        if (listOfMultipleFiles.size() <= 9) {
                            addFilesToMainLayout(data.getClipData(), null, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    } else if (!getIntent().getBooleanExtra("new_request", false)) {
                        if (listOfMultipleFiles.size() <= 9) {
                            addFilesToInCaseLayout(data.getClipData(), null, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (listOfMultipleFiles.size() <= 9) {
                            addFilesToPoliceLayout(data.getClipData(), null, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("manualCase")) {
                        if (listOfMultipleFiles.size() <= 9) {
                            List<Uri> uris = new ArrayList<>();
                            uris.add(data.getData());
                            addFilesToMainLayout(null, uris, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    } else if (!getIntent().getBooleanExtra("new_request", false)) {
                        if (listOfMultipleFiles.size() <= 9) {
                            List<Uri> uris = new ArrayList<>();
                            uris.add(data.getData());
                            addFilesToInCaseLayout(null, uris, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    } else {

                        if (listOfMultipleFiles.size() <= 9) {
                            List<Uri> uris = new ArrayList<>();
                            uris.add(data.getData());
                            addFilesToPoliceLayout(null, uris, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (requestCode == PICK_FILE) {
            reqCode = PICK_FILE;

            if (data != null) {
                // The single-pick URI is kept in contentURI before the multi-select check.
                contentURI = data.getData();
                if (data.getClipData() != null) {
                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("manualCase")) {
                        if (listOfMultipleFiles.size() <= 9) {
                            addFilesToMainLayout(data.getClipData(), null, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    } else if (!getIntent().getBooleanExtra("new_request", false)) {
                        if (listOfMultipleFiles.size() <= 9) {
                            addFilesToInCaseLayout(data.getClipData(), null, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (listOfMultipleFiles.size() <= 9) {
                            addFilesToPoliceLayout(data.getClipData(), null, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {

                    if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("manualCase")) {
                        if (listOfMultipleFiles.size() <= 9) {
                            List<Uri> uris = new ArrayList<>();
                            uris.add(data.getData());
                            addFilesToMainLayout(null, uris, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    } else if (!getIntent().getBooleanExtra("new_request", false)) {
                        if (listOfMultipleFiles.size() <= 9) {
                            List<Uri> uris = new ArrayList<>();
                            uris.add(data.getData());
                            addFilesToInCaseLayout(null, uris, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (listOfMultipleFiles.size() <= 9) {
                            List<Uri> uris = new ArrayList<>();
                            uris.add(data.getData());
                            addFilesToPoliceLayout(null, uris, null);
                        } else {
                            Toast.makeText(getApplicationContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The support action bar is hidden, and the layout's own toolbar shows the case id and
        // handles back navigation.
        setContentView(LayoutRes.activity_view_cases);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().hide();
            getSupportActionBar().setTitle(getIntent().getStringExtra("eprocid"));
        }
        toolbar = findViewById(ViewIds.toolbar);
        toolbar_title = findViewById(ViewIds.toolbar_title);
        toolbar_title.setText(getIntent().getStringExtra("eprocid"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // All stored values, such as user id, role, state code and the token, are read from the
        // preferences file named by AController.
        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
        list_of_cases = (RecyclerView) findViewById(ViewIds.list_of_cases);
        comm_histry_tv = (LinearLayout) findViewById(ViewIds.comm_histry_tv);
        subject = (TextView) findViewById(ViewIds.subject);
        forword_case_btn = (ImageView) findViewById(ViewIds.forword_case_btn);
        complainant_name = (TextView) findViewById(ViewIds.complainant_name);
        io_name = (TextView) findViewById(ViewIds.io_name);
        fir_yr_no_from_icjs = (TextView) findViewById(ViewIds.fir_yr_no_from_icjs);
        act_sec = (TextView) findViewById(ViewIds.act_sec);
        state_dist_ps = (TextView) findViewById(ViewIds.state_dist_ps);
        view_ack = (TextView) findViewById(ViewIds.view_ack);
        fir_num_diary_num = (TextView) findViewById(ViewIds.fir_num_diary_num);
        count = (TextView) findViewById(ViewIds.count);
        count.setOnClickListener(count_lyt_listener);
        view_from_icjs = (Button) findViewById(ViewIds.view_from_icjs);
        view_from_icjs.setOnClickListener(onClick_view_icjs_fir);
        view_from_state = (Button) findViewById(ViewIds.view_from_state);
        multiple_file_reply_lglop = (LinearLayout) findViewById(ViewIds.multiple_file_reply_lglop);
        single_file_name = (TextView) findViewById(ViewIds.file_name);
        single_file_name_in_case_tv = (TextView) findViewById(ViewIds.single_file_name_in_case_tv);
        choose_file_btn = (Button) findViewById(ViewIds.choose_file_btn);
        submit_reply_btn = (Button) findViewById(ViewIds.submit_reply_btn);
        submit_reply_btn.setOnClickListener(submit_case_reply_litnr);
        choose_file_btn.setOnClickListener(only_file_pickup_litnr);
        remarks = (EditText) findViewById(ViewIds.remarks);
        case_reply_lyt_tv = (TextView) findViewById(ViewIds.case_reply_lyt);
        forward_icon_lyt = (FrameLayout) findViewById(ViewIds.forward_icon_lyt);
        icn_reply = (ImageView) findViewById(ViewIds.icn_reply);
        // Hides the forward icon after 500000 ms, which is 500 seconds, if the screen is still up
        // then.
        forward_icon_lyt.postDelayed(new Runnable() {
            @Override
            public void run() {
                forward_icon_lyt.setVisibility(View.GONE);
            }
        }, 500000);
        forward_icon_lyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls to the last entry of the case list
                list_of_cases.smoothScrollToPosition(caseTrackingRecyclerViewAdaptor.getItemCount() - 1);
            }
        });
        case_reply_lyt_card = (CardView) findViewById(ViewIds.case_reply_lyt_card);

        communctn_lyt_card = (CardView) findViewById(ViewIds.communctn_lyt_card);
        case_reply_lyt_tv.setOnClickListener(case_reply_lyt_listener);
        view_from_state.setOnClickListener(onClick_view_state_fir);
        forword_case_btn.setOnClickListener(forward_listener);
        view_ack.setPaintFlags(view_ack.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view_ack.setOnClickListener(view_ack_listener);
        send_reply_btn = (Button) findViewById(ViewIds.send_reply_btn);
        choose_file_btn_in_case = (Button) findViewById(ViewIds.choose_file_btn_in_case);
        // The in-case and police choose buttons use the file-only picker, so the camera and
        // gallery options are not offered there.
        choose_file_btn_in_case.setOnClickListener(only_file_pickup_litnr);
        send_reply_btn.setOnClickListener(send_case_reply_litnr);
        rd_reply_within_dept = (RadioButton) findViewById(ViewIds.rd_reply_within_dept);
        icn_police_case_reply_tv = (ImageView) findViewById(ViewIds.icn_police_case_reply_tv);
        icn_legl_opnion_case_reply_tv = (ImageView) findViewById(ViewIds.icn_legl_opnion_case_reply_tv);
        rd_case_compltd = (RadioButton) findViewById(ViewIds.rd_case_compltd);

        lo_reply_facts_remakrs_ed = (EditText) findViewById(ViewIds.lo_reply_facts_remakrs_ed);
        rd_reply_within_dept.setOnClickListener(radio_btn_listnr_within);
        rd_case_compltd.setOnClickListener(radio_btn_listnr_completd);
        legl_opnion_case_reply_tv = (TextView) findViewById(ViewIds.legl_opnion_case_reply_tv);
        show_lyt = (LinearLayout) findViewById(ViewIds.show_lyt);
        department_spin = (Spinner) findViewById(ViewIds.department_spin);
        // Listeners are attached before any adapter is set. The first adapter a loader sets then
        // fires the listener for position 0.
        department_spin.setOnItemSelectedListener(deptSelectedListener);
        design_spin = (Spinner) findViewById(ViewIds.designation_sp);
        design_spin_in_case = (Spinner) findViewById(ViewIds.design_spin_in_case);

        design_spin.setOnItemSelectedListener(reply_designSelectedListener);
        design_spin_in_case.setOnItemSelectedListener(reply_designSelectedListener_within);
        division_spin = (Spinner) findViewById(ViewIds.division_spin);
        division_spin.setOnItemSelectedListener(divisSelectedListener);
        district_spin = (Spinner) findViewById(ViewIds.district_spin);
        district_spin.setOnItemSelectedListener(districtSelectedListener);
        taluka_spin = (Spinner) findViewById(ViewIds.taluka_spin);
        taluka_spin.setOnItemSelectedListener(talukaSelectedListener);
        office_spin = (Spinner) findViewById(ViewIds.office_spin);
        office_spin.setOnItemSelectedListener(officeSelectedListener);
        officer_spin = (Spinner) findViewById(ViewIds.officer_name_sp);
        officer_spin_in_case = (Spinner) findViewById(ViewIds.officer_spin_in_case);

        // Both officer spinners share one listener and one backing list, OfficerList.
        officer_spin_in_case.setOnItemSelectedListener(officerSelectedListener);
        officer_spin.setOnItemSelectedListener(officerSelectedListener);
        legl_opnion_case_reply_tv.setOnClickListener(legl_opnion_case_reply_tv_listener);
        legl_opnion_case_reply_lyt = (LinearLayout) findViewById(ViewIds.legl_opnion_case_reply_lyt);
        multiple_file_reply_lglop_with_in_case_lyt = (LinearLayout) findViewById(ViewIds.multiple_file_reply_lglop_with_in_case_lyt);
        multiple_file_reply_lglop_police = (LinearLayout) findViewById(ViewIds.multiple_file_reply_lglop_police);


        police_case_reply_tv = (TextView) findViewById(ViewIds.police_case_reply_tv);
        case_police_lyt = (LinearLayout) findViewById(ViewIds.case_police_lyt);
        police_case_reply_lyt_card = (CardView) findViewById(ViewIds.police_case_reply_lyt_card);
        police_facts = (EditText) findViewById(ViewIds.police_facts);
        police_remarks = (EditText) findViewById(ViewIds.police_remarks);
        send_reply_btn_police_cases = (Button) findViewById(ViewIds.send_reply_btn_police_cases);
        facts_remarks_tv = (TextView) findViewById(ViewIds.facts_remarks_tv);
        send_reply_btn_police_cases.setOnClickListener(submit_case_reply_police);

        choose_file_btn_police = (Button) findViewById(ViewIds.choose_file_btn_police);
        choose_file_btn_police.setOnClickListener(only_file_pickup_litnr);


    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity for connectivity changes and checks the network at once, so the
        // offline dialog shows on return if needed.
        Applications.getInstance().setConnectionReceiverListener(this);
        toggleNetworkDialog();

        // Loaded before anything else runs on resume, so every toggle and FIR dialog finds its
        // animations.
        loadAnimations();

        // On return with a department already chosen, the matching department list is reloaded.
        // Designations reload for that department id, or for 1 when the id is 1 or lower.
        if (!reply_with_in){

            if (deptId != null){
                loadDepartments(ApiEndpoints.GET_External_DEPARTMENTS,sharedPreferences.getString("userId",null),department_spin);
                if (designationCode !=null){
                    if (Integer.parseInt(deptId)>1){
                        loadDesignations(design_spin_in_case,deptId);
                    } else {
                        loadDesignations(design_spin_in_case,"1");
                    }

                }
            }

            // The radio buttons are set from reply_with_in, which starts false, so a first visit
            // shows the completed option checked.
            rd_case_compltd.setChecked(true);
            rd_reply_within_dept.setChecked(false);

        } else {
            rd_reply_within_dept.setChecked(true);
            rd_case_compltd.setChecked(false);

            if (deptId != null){
                loadDepartments(ApiEndpoints.GET_DEPARTMENTS,sharedPreferences.getString("userId",null),department_spin);
                if (designationCode !=null){
                    if (Integer.parseInt(deptId)>1){
                        loadDesignations(design_spin_in_case,deptId);
                    } else {
                        loadDesignations(design_spin_in_case,"1");
                    }
                }
            }

        }

        // The history is reloaded on every resume, which also resets the forward icon and history
        // views.
        if(getIntent().getStringExtra("eprocid") !=null)
            loadCaseTracking(getIntent().getStringExtra("eprocid"),"");

        // Write access is requested with code 1 on each resume until it is granted.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            //ask for the permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }


        // The intent picks one section: manualCase shows the main reply, case_reply_status shows
        // the legal opinion form and loads departments and state flags, new_request shows the
        // police reply, and any other intent hides all three.
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("manualCase")){

            loadDesignations(design_spin,"1");
            case_reply_lyt_tv.setVisibility(View.VISIBLE);
            icn_reply.setVisibility(View.VISIBLE);
            case_reply_lyt_card.setVisibility(View.VISIBLE);
            legl_opnion_case_reply_tv.setVisibility(View.GONE);
            icn_legl_opnion_case_reply_tv.setVisibility(View.GONE);
            legl_opnion_case_reply_lyt.setVisibility(View.GONE);
            police_case_reply_tv.setVisibility(View.GONE);
            icn_police_case_reply_tv.setVisibility(View.GONE);
            case_police_lyt.setVisibility(View.GONE);

        } else if (getIntent().getBooleanExtra("case_reply_status",false)){
            if (rd_case_compltd.isChecked()){
                loadDepartments(ApiEndpoints.GET_External_DEPARTMENTS,sharedPreferences.getString("userId",null),department_spin);
            } else {
                loadDepartments(ApiEndpoints.GET_DEPARTMENTS,sharedPreferences.getString("userId",null),department_spin);
            }
            // A null spinner is passed. The state flags then drive the division, district and
            // taluka spinners directly through their fields.
            loadStateOrgFlags(sharedPreferences.getString(getResources().getString(StringRes.stateCode),null), null);

            legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
            icn_legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
            legl_opnion_case_reply_lyt.setVisibility(View.VISIBLE);

            case_reply_lyt_tv.setVisibility(View.GONE);
            icn_reply.setVisibility(View.GONE);
            case_reply_lyt_card.setVisibility(View.GONE);
            police_case_reply_tv.setVisibility(View.GONE);
            icn_police_case_reply_tv.setVisibility(View.GONE);
            case_police_lyt.setVisibility(View.GONE);


        } else if (getIntent().getBooleanExtra("new_request",false)){
            legl_opnion_case_reply_tv.setVisibility(View.GONE);
            icn_legl_opnion_case_reply_tv.setVisibility(View.GONE);
            legl_opnion_case_reply_lyt.setVisibility(View.GONE);
            case_reply_lyt_tv.setVisibility(View.GONE);
            icn_reply.setVisibility(View.GONE);
            case_reply_lyt_card.setVisibility(View.GONE);
            police_case_reply_tv.setVisibility(View.VISIBLE);
            icn_police_case_reply_tv.setVisibility(View.VISIBLE);
            case_police_lyt.setVisibility(View.VISIBLE);
        } else {
            legl_opnion_case_reply_tv.setVisibility(View.GONE);
            icn_legl_opnion_case_reply_tv.setVisibility(View.GONE);
            police_case_reply_tv.setVisibility(View.GONE);
            icn_police_case_reply_tv.setVisibility(View.GONE);
            case_police_lyt.setVisibility(View.GONE);
            legl_opnion_case_reply_lyt.setVisibility(View.GONE);
            case_reply_lyt_tv.setVisibility(View.GONE);
            icn_reply.setVisibility(View.GONE);
            case_reply_lyt_card.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRowSelected(int position) {}

    /**
     * Type of the public afterCaseReply field. It declares no methods.
     */
    public interface OnCaseTrackListener {
    }

    public interface Callback {}

    public interface TrackCasesListener {}
}
