package com.velvoro.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.adaptor.CaseTrackAdapter;
import com.velvoro.adaptor.DocsAdapter;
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
import com.velvoro.model.FirDataIcjs;
import com.velvoro.model.OfficeName;
import com.velvoro.model.OfficerName;
import com.velvoro.model.State;
import com.velvoro.model.Taluka;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * As an activity it needs a manifest entry before it can be started. It implements both listener
 * interfaces, so it can be passed directly wherever either is expected.
 */
public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {
    private TextView toolbar_title, case_reply_lyt_tv, police_case_reply_tv, legl_opnion_case_reply_tv;
    private LinearLayout show_lyt, case_police_lyt, legl_opnion_case_reply_lyt, comm_histry_tv;
    private CardView case_reply_lyt_card, communctn_lyt_card, police_case_reply_lyt_card;
    private ImageView icn_reply, forword_case_btn, icn_police_case_reply_tv, icn_legl_opnion_case_reply_tv;
    private Animation animShow, animHide;
    private TextView view_ack;
    private RadioButton rd_reply_within_dept, rd_case_compltd;
    private Spinner department_spin, office_spin, division_spin,
            district_spin, taluka_spin, officer_spin, officer_spin_in_case, design_spin, design_spin_in_case, designation_sp, forwarding_type_spinnr, officer_name_sp;
    private RecyclerView list_of_cases;
    private TextView facts_remarks_tv, count, fir_yr_no_from_icjs, fir_num_diary_num,
            subject, state_dist_ps, act_sec, io_name, complainant_name;
    private List<District> district_list;
    private SharedPreferences sharedPreferences;
    private Toolbar toolbar;
    private List<State> cisState;
    private List<District> districtList;
    private List<Taluka> talukaList;
    private List<Department> deptList;
    private List<Division> divisionList;
    private List<CourtComplex> courtComplexes;
    private List<Courts> courtsList;
    private List<OfficeName> officeList;
    private List<OfficerName> OfficerList;
    private List<CauseList> causeLists;
    private Map<String, Establishment> stringEstablishmentMap;
    private List<Establishment> establishments;
    private String court_num, openTab;
    private List<Designation> designationList;
    private String deptId, divisionCode, designationCode, caseTypeToShow, markedName, caseForwardingFrom;
    private CaseTrackAdapter caseTrackingRecyclerViewAdaptor;
    /**
     * Has no access modifier, so the list can be reached from any class in this package.
     */
    ArrayList<CaseTrack> lists_tc;
    private Button send_reply_btn, send_reply_btn_police_cases;
    private Button view_from_state, view_from_icjs;
    private List<FirDataIcjs> firDataIcjs;
    private String fir_num, fir_yr, pscode, cri_cm, stateCode, distCode, talukaCode;
    private JSONArray jsonArray;
    /**
     * A static compile-time constant, unlike the instance finals below, so it can be used as a
     * case label.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Public and non-final, so any holder of this activity can replace or clear it. It stays null
     * until set.
     */
    public OnCaseTrackListener afterCaseReply;
    private List<String> filterList;
    /**
     * Same package-level visibility as lists_tc. docsList and list_doc are separate references.
     */
    ArrayList<Docs> docsList, list_doc;
    private String eproc_id;
    private String forwardingOfficerName;
    private FrameLayout forward_icon_lyt;
    private Button submit_reply_btn;
    /**
     * Blank finals: Java requires each to be assigned exactly once on every constructor path, and
     * they cannot change afterwards. They are not compile-time constants, so they cannot serve as
     * switch case labels.
     */
    private final int PICK_IMAGE_CAMERA, PICK_IMAGE_GALLERY, PICK_FILE;
    private int reqCode;
    /**
     * All three start as false until assigned.
     */
    private boolean divisionFlag, talukaFlag, reply_with_in;
    private LinearLayout multiple_file_reply_lglop, multiple_file_reply_lglop_police, multiple_file_reply_lglop_with_in_case_lyt;
    private Button choose_file_btn, choose_file_btn_police, choose_file_btn_in_case;
    private TextView single_file_name, single_file_name_in_case_tv;
    private Bitmap bitmap;
    private Uri contentURI;
    private String estb_code, officeId;
    private List<Uri> listOfMultipleFiles;
    /**
     * Both are plain ints that start at 0 until assigned. Until then they hold the same value, and
     * one cannot be told from the other.
     */
    private int READ_STORAGE_PERMISSION_REQUEST_CODE, WRITE_STORAGE_PERMISSION_REQUEST_CODE;
    private AlertDialog.Builder builder;
    private AlertDialog alert;
    private EditText lo_reply_facts_remakrs_ed, police_facts, police_remarks, remarks;
    private AdapterView.OnItemSelectedListener reply_designSelectedListener, reply_designSelectedListener_within;
    private View.OnClickListener file_pickup_litnr, submit_case_reply_litnr, only_file_pickup_litnr, submit_case_reply_police,
            send_case_reply_litnr, view_ack_listener, case_reply_lyt_listener, legl_opnion_case_reply_tv_listener,
            count_lyt_listener, forward_listener, onClick_view_state_fir, onClick_view_icjs_fir;
    private AdapterView.OnItemSelectedListener deptSelectedListener, divisSelectedListener, districtSelectedListener,
            talukaSelectedListener, officeSelectedListener, officerSelectedListener;
    private View.OnClickListener radio_btn_listnr_within, radio_btn_listnr_completd;

    /**
     * Declares no methods, so implementing it adds no obligations. It acts only as the type of
     * afterCaseReply.
     */
    public interface OnCaseTrackListener {
    }
}
