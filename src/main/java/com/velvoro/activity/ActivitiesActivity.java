/*
 * Copies selected extras from the launching intent into an argument bundle, creates a
 * CnrEntryFragment from it, and shows it in the frame container. The fragment is also kept as
 * radioSelectionListener, so each of the four radio buttons sends it a numeric type code from 1 to
 * 4. The radio buttons keep themselves mutually exclusive by hand: each click checks its own
 * button and clears the other three. On every resume the activity registers itself with the
 * application's connectivity receiver and brings the no-internet dialog in line with the current
 * network state.
 */
package com.velvoro.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.velvoro.AnimationResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.application.Applications;
import com.velvoro.fragment.dutrentrymodule.CnrEntryFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

/**
 * Hosts a CnrEntryFragment built from the launching intent's extras, and reports radio type
 * choices to radioSelectionListener. A no-internet dialog follows the connectivity state.
 */
public class ActivitiesActivity extends androidx.appcompat.app.AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {

    private Toolbar toolbar;

    private RadioButton rd_case_n;
    private RadioButton rd_fr_n;
    private RadioButton rd_cnr_n;
    private RadioButton rd_other_n;

    /**
     * Assigned in onCreate to the newly created fragment, so the radio click handlers depend on
     * onCreate having run. Each onCreate, including one after recreation, points it at a fresh
     * fragment instance.
     */
    public RadioSelectionListener radioSelectionListener;

    /**
     * Built lazily on the first disconnect and then reused, so the activity creates at most one
     * no-internet dialog.
     */
    private androidx.appcompat.app.AlertDialog noInternetDialog;

    /**
     * Polls the network state directly instead of waiting for a broadcast, so both onResume and
     * the Refresh button get an up-to-date answer.
     */
    private void updateNoInternetDialog() {
        onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
    }

    /**
     * replace removes whatever fragment is already in the frame, leaving only this one; commit is
     * asynchronous, so the fragment attaches after this method returns.
     */
    private void showFragment(CnrEntryFragment cnrEntryFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(ViewIds.frame, cnrEntryFragment);
        ft.commit();
    }

    private String getActDate() {
        return getIntent().getStringExtra("actDate");
    }

    /**
     * Returns null when the intent has no psList extra; the list is passed on to the fragment
     * unchanged under the key assignedPsList.
     */
    private ArrayList getAssignedPsList() {
        return getIntent().getParcelableArrayListExtra("psList");
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            if (noInternetDialog == null)
                noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null)
            noInternetDialog.dismiss();
    }

    public androidx.appcompat.app.AlertDialog createNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        // An AlertDialog button closes the dialog when clicked; if the device is still offline,
        // the recheck shows the same dialog again straight away.
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateNoInternetDialog();
            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Back presses and outside taps cannot close the dialog, so it only goes away through a
        // connected recheck or a connectivity callback.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the slide-out animation for the finishing activity; the toolbar navigation click
        // does the same.
        overridePendingTransition(AnimationResIds.slide_from_left, AnimationResIds.slide_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar is hidden, so the layout's toolbar supplies the visible title and the
            // back navigation.
            getSupportActionBar().hide();
        }

        setContentView(LayoutRes.activity_activities);
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        toolbar.setTitle("Case Register");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(AnimationResIds.slide_from_left, AnimationResIds.slide_to_right);
            }
        });

        //radio buttons
        rd_case_n = (RadioButton) findViewById(ViewIds.rd_case_n);
        rd_case_n.setOnClickListener(onCheckedChangeListener_case_no);
        rd_cnr_n = (RadioButton) findViewById(ViewIds.rd_cnr_n);
        rd_cnr_n.setOnClickListener(onCheckedChangeListener_cnr_no);
        rd_fr_n = (RadioButton) findViewById(ViewIds.rd_fr_n);
        rd_fr_n.setOnClickListener(onCheckedChangeListener_fr_no);
        rd_other_n = (RadioButton) findViewById(ViewIds.rd_other_n);
        rd_other_n.setOnClickListener(onCheckedChangeListener_other_no);

        // Most extras keep their names, but psList is renamed to assignedPsList. Missing ints get
        // defaults, so an intent without activityTypeCode hands the fragment 1 and one without
        // case_type_id hands it 0.
        Bundle params = new Bundle();
        params.putString("actDate", getActDate());
        params.putString("sub_act_type", getIntent().getStringExtra("sub_act_type"));
        params.putString("case_type", getIntent().getStringExtra("case_type"));
        params.putString("stage", getIntent().getStringExtra("stage"));
        params.putInt("case_type_id", getIntent().getIntExtra("case_type_id", 0));
        params.putString("activityType", getIntent().getStringExtra("activityType"));
        params.putInt("activityTypeCode", getIntent().getIntExtra("activityTypeCode", 1));
        params.putParcelableArrayList("assignedPsList", getAssignedPsList());
        CnrEntryFragment cnrEntryFragment = new CnrEntryFragment();
        cnrEntryFragment.setArguments(params);
        // Set before the transaction is committed, so the listener is in place once the radio
        // views can be clicked.
        radioSelectionListener = cnrEntryFragment;
        showFragment(cnrEntryFragment);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            item.getItemId();
            return false;
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume makes this activity the receiver's current listener. The
        // check that follows syncs the dialog even if no broadcast arrives.
        Applications.getInstance().setConnectionReceiverListener(this);
        updateNoInternetDialog();
    }

    /**
     * Type codes sent to the listener are case 1, CNR 2, FR 3 and other 4, whatever order the
     * handlers appear in.
     */
    private View.OnClickListener onCheckedChangeListener_case_no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(true);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(false);
            radioSelectionListener.onTypeSelected(1);

        }
    };

    private View.OnClickListener onCheckedChangeListener_fr_no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(true);
            rd_other_n.setChecked(false);
            radioSelectionListener.onTypeSelected(3);
        }
    };


    private View.OnClickListener onCheckedChangeListener_cnr_no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(true);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(false);
            radioSelectionListener.onTypeSelected(2);
        }
    };


    private View.OnClickListener onCheckedChangeListener_other_no = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_case_n.setChecked(false);
            rd_cnr_n.setChecked(false);
            rd_fr_n.setChecked(false);
            rd_other_n.setChecked(true);
            radioSelectionListener.onTypeSelected(4);
        }
    };

    /**
     * CnrEntryFragment implements this interface, since onCreate assigns an instance of it to
     * radioSelectionListener; type is one of the codes 1 to 4.
     */
    public interface RadioSelectionListener {
        void onTypeSelected(int type);
    }


}
