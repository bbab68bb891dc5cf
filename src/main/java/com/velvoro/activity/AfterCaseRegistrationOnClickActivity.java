/*
 * Shows a registered case's CNR and selected court. It refills both fields from the intent extras
 * cnr and selected_court every time the activity resumes. Both the connectivity callback and the
 * dialog's Refresh button go through showNoInternetDialog, which creates one non-cancelable dialog
 * on first need and shows or dismisses it. The next button only shows a toast, and the spinner is
 * looked up but not filled.
 */
package com.velvoro.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.application.Applications;
import com.google.android.material.textfield.TextInputLayout;

public class AfterCaseRegistrationOnClickActivity extends androidx.appcompat.app.AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {

    private Toolbar toolbar;
    private Spinner your_court_spinner;
    private TextInputLayout cnr;
    private Button next_btn;
    private EditText courts_selected;
    private AlertDialog noInternetDialog;

    private void updateNoInternetDialog() {
        // The flag is inverted, so being offline means the dialog is shown.
        showNoInternetDialog(!ConnectivityReceiver.isNetworkAvailable());
    }

    private void showNoInternetDialog(boolean show) {
        if (show) {
            if (noInternetDialog == null)
                noInternetDialog = createNoInternetDialog();
            noInternetDialog.show();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    private void fillFromIntent() {
        // Assumes the TextInputLayout wraps an EditText; a missing extra leaves that field empty.
        cnr.getEditText().setText(getIntent().getStringExtra("cnr"));
        courts_selected.setText(getIntent().getStringExtra("selected_court"));
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        showNoInternetDialog(!isConnected);
    }

    public androidx.appcompat.app.AlertDialog createNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateNoInternetDialog();
            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_after_case_registration_on_click);

        // The action bar's title and home settings only take effect if it is shown again, because
        // the next block hides it and the layout's toolbar supplies the visible title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setTitle("Registered Case");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        toolbar.setTitle("Case Fill Up");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        your_court_spinner = (Spinner) findViewById(ViewIds.your_court_spinner);

        cnr = (TextInputLayout) findViewById(ViewIds.cnr);
        next_btn = (Button) findViewById(ViewIds.next_btn);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Under Development", Toast.LENGTH_LONG).show();
            }
        });

        courts_selected = (EditText) findViewById(ViewIds.courts_selected);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After finishing on the home item, the call still falls through to super, and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilling on every resume means any edits the user made to the two fields are replaced
        // by the intent values whenever the activity comes back to the foreground.
        fillFromIntent();
        Applications.getInstance().setConnectionReceiverListener(this);
        updateNoInternetDialog();
    }
}
