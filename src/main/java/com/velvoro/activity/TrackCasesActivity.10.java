package com.velvoro.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.adaptor.CaseTrackAdapter;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.remote.AController;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one tracked case. The title comes from the "eprocid" intent extra. Attachments picked
 * here go into one of three file layouts, chosen by the intent that opened the screen.
 */
public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {
    private Toolbar toolbar;
    private TextView toolbar_title;
    private LinearLayout comm_histry_tv;
    private TextView subject;
    private TextView complainant_name;
    private TextView io_name;
    private TextView fir_yr_no_from_icjs;
    private TextView act_sec;
    private TextView state_dist_ps;
    private TextView fir_num_diary_num;
    private TextView count;
    private Button view_from_icjs;
    private Button view_from_state;
    private RecyclerView list_of_cases;
    private CaseTrackAdapter caseTrackingRecyclerViewAdaptor;
    private CardView case_reply_lyt_card;
    private CardView communctn_lyt_card;
    private TextView view_ack, legl_opnion_case_reply_tv;
    private Bitmap bitmap;
    private Button send_reply_btn_police_cases;
    private Uri contentURI;
    private List<Uri> listOfMultipleFiles;
    private LinearLayout multiple_file_reply_lglop, multiple_file_reply_lglop_police, multiple_file_reply_lglop_with_in_case_lyt, show_lyt;
    private TextView single_file_name;
    private TextView single_file_name_in_case_tv;
    private Button choose_file_btn;
    private Button choose_file_btn_in_case;
    private Button submit_reply_btn;
    private Button send_reply_btn;
    private EditText remarks;
    private EditText police_facts, police_remarks;
    private TextView case_reply_lyt_tv;
    private ImageView icn_reply;
    private ImageView icn_police_case_reply_tv;
    private RadioButton rd_reply_within_dept, rd_case_compltd;
    private ImageView icn_legl_opnion_case_reply_tv;
    private EditText lo_reply_facts_remakrs_ed;
    private ImageView forword_case_btn;
    private LinearLayout legl_opnion_case_reply_lyt;
    private LinearLayout case_police_lyt;
    private CardView police_case_reply_lyt_card;
    private TextView police_case_reply_tv;
    private TextView facts_remarks_tv;
    private FrameLayout forward_icon_lyt;
    private int reqCode;
    private Spinner department_spin;
    private Spinner office_spin;
    private Spinner district_spin;
    private Spinner designation_sp;
    private Spinner division_spin;
    private Spinner design_spin;
    private Spinner officer_name_sp;
    private Spinner design_spin_in_case;
    private Spinner officer_spin_in_case;
    private Spinner taluka_spin;
    private Spinner officer_spin;
    private Button choose_file_btn_police;
    private SharedPreferences sharedPreferences;
    private AdapterView.OnItemSelectedListener reply_designSelectedListener;
    private AdapterView.OnItemSelectedListener reply_designSelectedListener_within;
    private View.OnClickListener submit_case_reply_litnr;
    private View.OnClickListener only_file_pickup_litnr;
    private View.OnClickListener submit_case_reply_police;
    private View.OnClickListener send_case_reply_litnr;
    private View.OnClickListener view_ack_listener;
    private View.OnClickListener case_reply_lyt_listener;
    private View.OnClickListener legl_opnion_case_reply_tv_listener;
    private View.OnClickListener count_lyt_listener;
    private View.OnClickListener forward_listener;
    private View.OnClickListener onClick_view_state_fir;
    private View.OnClickListener onClick_view_icjs_fir;
    private AdapterView.OnItemSelectedListener deptSelectedListener;
    private AdapterView.OnItemSelectedListener divisSelectedListener;
    private AdapterView.OnItemSelectedListener districtSelectedListener;
    private AdapterView.OnItemSelectedListener talukaSelectedListener;
    private AdapterView.OnItemSelectedListener officeSelectedListener;
    private AdapterView.OnItemSelectedListener officerSelectedListener;
    private View.OnClickListener radio_btn_listnr_within;
    private View.OnClickListener radio_btn_listnr_completd;

    /**
     * Method to build the custom alert shown when
     * the device is not connected to internet
     */
    public AlertDialog createNoInternetDialog() {
        // Builds the blocking dialog shown when there is no connection. The "Refresh" button calls
        // toggleNetworkDialog, so that method decides whether the dialog stays up.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.l("No internet Connection");
        builder.g("Please turn on internet connection to continue");
        builder.h("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toggleNetworkDialog();
            }
        });

        // Create the alert dialog
        AlertDialog dialog = builder.a();
        // Back press and touches outside cannot dismiss this dialog. The "Refresh" button is the
        // only way to leave it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns an image as a Bitmap in the "data" extra, not as a Uri. It is wrapped in
        // a one-item list for the add methods.
        if (requestCode == 1) {
            // reqCode is recorded before the empty-result check. It keeps this code even when the
            // result has no data, such as after a cancel.
            reqCode = 1;
            if (data == null || data.getExtras() == null) {
                return;
            }
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

            // The null check comes first because getStringExtra returns null when "from" was never
            // put on the intent. In that case the screen falls through to the "new_request" test.
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("manualCase")) {
                // The limit is 10 files. Adding is allowed while at most 9 are held: with 9 held,
                // one more reaches 10, and with 10 held the toast is shown instead. The same rule
                // repeats in every branch below.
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


        } else if (requestCode == 2) {
            reqCode = 2;

            if (data != null) {
                // A multi-select pick returns its items in getClipData, and a single pick returns
                // only getData. Clip data is passed as-is; a single Uri is wrapped in a list so
                // the same add methods take both.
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
        } else if (requestCode == 4) {
            reqCode = 4;

            if (data != null) {
                // Code 4 also keeps the returned Uri in contentURI before the batch is routed.
                // Code 2 does not do this.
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
        // The screen uses the activity_view_cases layout. Every findViewById below depends on that
        // layout holding these ids.
        setContentView(LayoutRes.activity_view_cases);
        if (v0() != null) {
            v0().t(true);
            v0().l();
            v0().x(getIntent().getStringExtra("eprocid"));
        }
        toolbar = findViewById(ViewIds.toolbar);
        toolbar_title = findViewById(ViewIds.toolbar_title);
        // If "eprocid" is missing, setText(null) leaves the toolbar title empty.
        toolbar_title.setText(getIntent().getStringExtra("eprocid"));
        // The toolbar arrow and the home menu item in onOptionsItemSelected both close the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The preference file name is taken from AController at runtime and opened in private
        // mode.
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
        // setOnClickListener receives the field's current value. Assigning a listener field after
        // this line does not change what the view already holds. The same applies to every
        // listener and spinner binding below.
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
        // 500000 ms is 500 s, about 8 min 20 s. After that the forward icon is hidden for the rest
        // of the screen's life, since nothing here shows it again.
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
                list_of_cases.p1(caseTrackingRecyclerViewAdaptor.d() - 1);
            }
        });
        case_reply_lyt_card = (CardView) findViewById(ViewIds.case_reply_lyt_card);

        communctn_lyt_card = (CardView) findViewById(ViewIds.communctn_lyt_card);
        case_reply_lyt_tv.setOnClickListener(case_reply_lyt_listener);
        view_from_state.setOnClickListener(onClick_view_state_fir);
        forword_case_btn.setOnClickListener(forward_listener);
        // The flags are OR'ed so the underline is added without clearing the text's existing paint
        // flags.
        view_ack.setPaintFlags(view_ack.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view_ack.setOnClickListener(view_ack_listener);
        send_reply_btn = (Button) findViewById(ViewIds.send_reply_btn);
        choose_file_btn_in_case = (Button) findViewById(ViewIds.choose_file_btn_in_case);
        // The same pick listener serves choose_file_btn, this button and choose_file_btn_police.
        // onActivityResult picks the target layout from the intent extras, not from which button
        // was pressed.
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
        department_spin.setOnItemSelectedListener(deptSelectedListener);
        // design_spin holds the view with id designation_sp. The field named designation_sp is not
        // assigned here.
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
        // officer_spin holds the view with id officer_name_sp. The field officer_name_sp is not
        // assigned here.
        officer_spin = (Spinner) findViewById(ViewIds.officer_name_sp);
        officer_spin_in_case = (Spinner) findViewById(ViewIds.officer_spin_in_case);

        // One listener serves both officer spinners. To tell them apart, it has to check the
        // AdapterView passed to it.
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
        // Returning the super result keeps normal handling for other items. For home, finish is
        // called first.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission request is interrupted, so the length is
        // checked before the first entry is read. Only the first result is looked at.
        if (grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }
}
