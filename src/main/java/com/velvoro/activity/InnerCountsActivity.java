/*
 * Shows six case-stage counts taken from the launching intent, plus a blocking dialog while the
 * device is offline. onCreate binds the views and click listeners. onResume then fills the counts,
 * registers this activity for connectivity callbacks with Applications, and checks the network
 * once. onPause clears that registration. The polling path in updateConnectionDialog and the
 * callback path in onConnectivityChanged share one lazily built dialog, showing it when offline
 * and dismissing it when online. The count TextViews must be bound in onCreate before onResume
 * writes to them.
 */
package com.velvoro.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.application.Applications;
import com.velvoro.model.DashboardDetails;

public class InnerCountsActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, MainActivity.DashboardDataHolder{

    /**
     * Clickable tiles, one per case stage; each gets its own listener at the end of onCreate.
     */
    private LinearLayout finl_arg_lyt, witness_exm_lyt, charged_frm_lyt,bailOpposed_lyt, app_for_adjrnment_lyt, judgement_delivrd_lyt;

    /**
     * The heading views are bound in onCreate but never changed afterwards; only the six count
     * views receive data.
     */
    private TextView name_user, bail_op_heading, chrged_frmd_heading, witness_heading, finl_rgs_heading,
            judgemnt_heading, app_fromadj_heading, charged_frame_count, witness_count, final_argu_count, judgement_deliv_count, adjrnmet_count, bail_count;
    private ImageView imageViewDailyActivty;
    private Toolbar toolbar;
    private TextView textViewMarqueeText;
    // Dialog currently shown while offline, reused so it can be dismissed again
    private AlertDialog noInternetDialog;

    private View.OnClickListener bailOpposed_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getApplicationContext(), "Under Development", android.widget.Toast.LENGTH_LONG).show();
        }
    };

    private View.OnClickListener charged_frame_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getApplicationContext(), "Under Development", android.widget.Toast.LENGTH_LONG).show();
        }
    };

    private View.OnClickListener witness_examination_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getApplicationContext(), "Under Development", android.widget.Toast.LENGTH_LONG).show();
        }
    };

    private View.OnClickListener final_arguments_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getApplicationContext(), "Under Development", android.widget.Toast.LENGTH_LONG).show();
        }
    };

    private View.OnClickListener judgement_delivered_lyt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getApplicationContext(), "Under Development", android.widget.Toast.LENGTH_LONG).show();
        }
    };

    private View.OnClickListener app_for_adjrnmt_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getApplicationContext(), "Under Development", android.widget.Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Polls the current network state rather than waiting for a callback. It runs on every resume
     * and from the dialog's Refresh button. The dialog is created at most once and then reused, so
     * repeated offline checks re-show the same instance instead of stacking new ones.
     */
    private void updateConnectionDialog(){
        if(!ConnectivityReceiver.isNetworkAvailable()) {
            if (noInternetDialog == null) {
                noInternetDialog = buildNoInternetDialog();
            }
            noInternetDialog.show();
        }else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    /**
     * Reads the parcelable stored under "dashboardCount". If the extra is absent, every count view
     * keeps its layout text. The intent does not change between resumes, so calling this on each
     * resume rewrites the same values.
     */
    private void loadDashboardCounts() {
        DashboardDetails dashboardDetails = getIntent().getParcelableExtra("dashboardCount");
        if(dashboardDetails != null) {
            bail_count.setText(dashboardDetails.bailoppCount);
            charged_frame_count.setText(dashboardDetails.chframedCount);
            witness_count.setText(dashboardDetails.witexamCount);
            final_argu_count.setText(dashboardDetails.finalargueCount);
            judgement_deliv_count.setText(dashboardDetails.judgementCount);
            adjrnmet_count.setText(dashboardDetails.adjourCount);
        }
    }

    /**
     * Same show/dismiss logic as updateConnectionDialog, but it trusts the pushed flag instead of
     * querying ConnectivityReceiver. Any change to one path should be made to the other as well.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if(!isConnected) {
            if (noInternetDialog == null) {
                noInternetDialog = buildNoInternetDialog();
            }
            noInternetDialog.show();
        }else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    /**
     * Because the dialog is not cancelable, back presses and outside taps cannot close it.
     * Clicking an AlertDialog button dismisses the dialog by default, so Refresh closes it first
     * and then re-checks. If the device is still offline, updateConnectionDialog shows it again at
     * once; if online, it stays closed.
     */
    public AlertDialog buildNoInternetDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // title, message and a "Refresh" button that re-checks the connection
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateConnectionDialog();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity reuses the fragment_home layout, so every view id below must exist in that
        // layout or findViewById returns null and the casts or setters fail.
        setContentView(R.layout.fragment_home);
        // The built-in action bar is hidden and the layout's Toolbar is used instead. The up flag
        // is therefore set on a bar that is not visible.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("My DUTR");
        // The toolbar navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageViewDailyActivty = (ImageView) findViewById(R.id.imageView_DailyActivty);
        textViewMarqueeText = (TextView) findViewById(R.id.mywidget);
        // The bail-opposed tile is found under the generic id linearLayout11, unlike the other
        // tiles, which use descriptive ids.
        bailOpposed_lyt = (LinearLayout) findViewById(R.id.linearLayout11);
        app_for_adjrnment_lyt = (LinearLayout) findViewById(R.id.app_for_adjrnment_lyt);
        judgement_delivrd_lyt = (LinearLayout) findViewById(R.id.judgement_delivrd_lyt);
        finl_arg_lyt = (LinearLayout) findViewById(R.id.finl_arg_lyt);
        witness_exm_lyt = (LinearLayout) findViewById(R.id.witness_exm_lyt);
        charged_frm_lyt = (LinearLayout) findViewById(R.id.charged_frm_lyt);
        bail_count = (TextView) findViewById(R.id.bail_count);
        bail_op_heading = (TextView) findViewById(R.id.bail_op_heading);
        chrged_frmd_heading = (TextView) findViewById(R.id.chrged_frmd_heading);
        witness_heading = (TextView) findViewById(R.id.witness_heading);
        finl_rgs_heading = (TextView) findViewById(R.id.finl_rgs_heading);
        judgemnt_heading = (TextView) findViewById(R.id.judgemnt_heading);
        app_fromadj_heading = (TextView) findViewById(R.id.app_fromadj_heading);
        charged_frame_count = (TextView) findViewById(R.id.charged_frame_count);
        witness_count = (TextView) findViewById(R.id.witness_count);
        final_argu_count = (TextView) findViewById(R.id.final_argu_count);
        judgement_deliv_count = (TextView) findViewById(R.id.judgement_deliv_count);
        adjrnmet_count = (TextView) findViewById(R.id.adjrnmet_count);

        // A marquee TextView only scrolls while it is selected, so this starts the scrolling text.
        textViewMarqueeText.setSelected(true);

        bailOpposed_lyt.setOnClickListener(bailOpposed_lyt_listener);
        app_for_adjrnment_lyt.setOnClickListener(app_for_adjrnmt_listener);
        judgement_delivrd_lyt.setOnClickListener(judgement_delivered_lyt_listener);
        finl_arg_lyt.setOnClickListener(final_arguments_lyt_listener);
        witness_exm_lyt.setOnClickListener(witness_examination_lyt_listener);
        charged_frm_lyt.setOnClickListener(charged_frame_lyt_listener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up/home item finishes the activity, but the event still goes to super, so the
        // method's return value comes from the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDashboardCounts();
        // The listener is registered before the one-off check, so a connectivity change that
        // happens right after updateConnectionDialog still reaches onConnectivityChanged.
        Applications.getInstance().setConnectionReceiverListener(this);
        updateConnectionDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so the two calls always come in pairs over the
        // activity's visible lifetime.
        Applications.getInstance().setConnectionReceiverListener(null);
    }
}
