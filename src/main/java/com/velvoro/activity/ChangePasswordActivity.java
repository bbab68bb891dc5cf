/*
 * Changes the account password. The submit handler validates the three fields in a fixed order,
 * then changePassword encrypts the values into a JSON body and posts them with Volley. The request
 * carries an authorization header built from a token decrypted out of shared preferences. The
 * reply is decrypted with the same key as the request, and its status field selects between
 * opening the login screen and showing the server's message. The intent's "source" extra controls
 * the form, and a connectivity receiver registered from onResume to onStop drives a no-internet
 * dialog.
 */
package com.velvoro.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.ColorResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.TextInputWatcher;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.textfield.TextInputLayout;

import crypto.CryptoUtil;
import com.velvoro.activity.LoginStateStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Opened in onCreate under the name AController supplies; it holds the userId and the
     * encrypted access token read during submission.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private TextInputLayout editTextCurrentPassword, editTextNewPassword, editTextReEnterNewPassword;
    private Toolbar toolbar;
    private TextView toolbar_title;
    private Button buttonCreatePassSubmit;
    /**
     * Non-null exactly while the receiver is registered, which lets onResume and onStop pair
     * registration and release.
     */
    private ConnectivityReceiver recvr;

    /**
     * Checks run in a fixed order, and the first failure marks its field and stops, so at most one
     * group of errors shows per tap. Length checks use > 5, so the current and new passwords need
     * at least 6 characters.
     */
    private View.OnClickListener submitChangePassword = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The intent must carry a "source" extra, since equals is called on it directly. For
            // any value other than "main", including "resetPass", a tap does nothing.
            if (getIntent().getStringExtra("source").equals("main")) {
                if (editTextCurrentPassword.getEditText() != null && editTextCurrentPassword.getEditText().getText().length() > 5) {
                    if (editTextNewPassword.getEditText() != null && editTextNewPassword.getEditText().getText().length() > 5) {
                        // The confirmation has no length check of its own; it must equal the new
                        // password, which already passed the 6-character check.
                        if (editTextReEnterNewPassword.getEditText() != null) {
                            // Both entries are checked against the pattern separately before being
                            // compared. The comparison uses the exact text that gets sent.
                            if (isValidPassword(editTextNewPassword.getEditText().getText().toString())) {
                                if (isValidPassword(editTextReEnterNewPassword.getEditText().getText().toString())) {
                                    // Example: "Abc1!x" in both fields passes every check and is
                                    // submitted, while "Abc1!x" and "Abc1!y" both match the
                                    // pattern but fail here.
                                    if (editTextNewPassword.getEditText().getText().toString().equals(editTextReEnterNewPassword.getEditText().getText().toString())) {
                                        // getString returns null when no userId is stored, and
                                        // that null is put into the request map as is.
                                        String userId = sharedPreferences.getString("userId", null);
                                        String currentPassword = editTextCurrentPassword.getEditText().getText().toString();
                                        String newPassword = editTextNewPassword.getEditText().getText().toString();
                                        String confirmPassword = editTextReEnterNewPassword.getEditText().getText().toString();

                                        changePassword(userId, currentPassword, newPassword, confirmPassword);

                                    } else {
                                        // On a mismatch both fields are marked, since either entry
                                        // may be the mistyped one.
                                        editTextNewPassword.setError("Password does not match");
                                        editTextNewPassword.setFocusable(true);
                                        editTextReEnterNewPassword.setError("Password does not match");
                                        editTextReEnterNewPassword.setFocusable(true);
                                    }
                                } else {

                                    // Either entry failing the pattern marks both fields with the
                                    // same message.
                                    editTextNewPassword.setError("Password must contain a digit, a lower case letter, an upper case letter, a special character");
                                    editTextNewPassword.setFocusable(true);
                                    editTextReEnterNewPassword.setError("Password must contain a digit, a lower case letter, an upper case letter, a special character");
                                    editTextReEnterNewPassword.setFocusable(true);
                                }
                            } else {

                                editTextNewPassword.setError("Password must contain a digit, a lower case letter, an upper case letter, a special character");
                                editTextNewPassword.setFocusable(true);
                                editTextReEnterNewPassword.setError("Password must contain a digit, a lower case letter, an upper case letter, a special character");
                                editTextReEnterNewPassword.setFocusable(true);
                            }
                        } else {
                            editTextReEnterNewPassword.setError("Please Re-enter a password");
                        }

                    } else {
                        editTextNewPassword.setError("Please Input a password");
                        editTextNewPassword.setFocusable(true);
                    }
                } else {
                    editTextCurrentPassword.setError("Please Input a password");
                    editTextCurrentPassword.setFocusable(true);
                }
            }
        }
    };

    /**
     * The button text doubles as a busy indicator: it reads "Please wait..." while the request
     * runs and is set back to SUBMIT on the error paths and on every resume.
     */
    private void changePassword(final String userId, final String currentPassword, final String newPassword, final String confirmPassword) {

        buttonCreatePassSubmit.setText("Please wait...");

        Map map = new HashMap();
        map.put("userId", userId);
        map.put("userPwd", currentPassword);
        map.put("newPassword", newPassword);
        map.put("confirmPassword", confirmPassword);
        map.put("randSalt", "abbbbbbbbbbbbbbbbbbb");

        String request = null;
        // The map is turned into JSON and encrypted with the API key from AController; any
        // exception is swallowed and leaves request null.
        try {
            request = CryptoUtil.encrypt(CryptoUtil.toJson(map), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        // A final copy is needed because request is reassigned inside the try, and the anonymous
        // getBody override below can only capture an effectively final local.
        final String finalRequest = request;
        // Volley delivers both listeners on the main thread, so they update the button and show
        // toasts directly.
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.CHANGE_PASS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = null;
                            String resp = null;
                            try {
                                // Decrypted with the same key used for the request. A decrypt or
                                // JSON failure leaves obj null, which resets the button and shows
                                // an error message.
                                resp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException | IOException e) {

                            }
                            if (resp != null) {
                                try {
                                    obj = new JSONObject(resp);
                                } catch (JSONException e) {

                                }
                            }
                            if (obj != null) {
                                // A reply missing "status" or "msg" throws JSONException into the
                                // outer catch, which ends the handler without further action.
                                if (obj.getString("status").equals("success")) {
                                    buttonCreatePassSubmit.setText("Success...");
                                    buttonCreatePassSubmit.setBackgroundColor(getResources().getColor(ColorResIds.green));
                                    Toast.makeText(getApplicationContext(), obj.getString("msg"), Toast.LENGTH_LONG).show();

                                    // On success the login screen opens and this activity
                                    // finishes. The logged-in flag is then written through the
                                    // application context, which is still available after finish
                                    // is requested.
                                    Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                                    startActivity(intent);

                                    finish();
                                    if (getApplicationContext() != null) {
                                        LoginStateStore.setLoggedIn(true, getApplicationContext());
                                    }
                                } else {
                                    buttonCreatePassSubmit.setText("SUBMIT");
                                    Toast.makeText(getApplicationContext(), obj.getString("msg"), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                buttonCreatePassSubmit.setText("SUBMIT");
                                Toast.makeText(getApplicationContext(), "Some error Occured! Please try again later", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the server answered with an HTTP response, AuthSessionHandler gets it
                // first, and any exception it throws is swallowed. Failures without a response,
                // such as timeouts, skip it. Either way the button resets and a generic error
                // toast appears.
                AuthSessionHandler ash = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        ash.handleErrorResponse(response, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
                buttonCreatePassSubmit.setText("SUBMIT");
                Toast.makeText(getApplicationContext(), "Some error Occured! Please try again later", Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt
                            (sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ex) {

                }

                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                // UTF-8 is always supported by Java, so the empty-array fallback only satisfies
                // the checked exception that getBytes declares.
                byte[] body = new byte[0];
                try {
                    body = finalRequest.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                return body;
            }
        };

        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);
        requestQueue.add(jsonObjReq);
    }

    /**
     * Builds a new dialog on every call and shows it when the network is unavailable.
     */
    private void checkConnectionDialog() {
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            createNoInternetDialog().show();
        } else {
            createNoInternetDialog().dismiss();
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Makes the same choice as checkConnectionDialog, using the state passed in instead of a
        // fresh check.
        if (!isConnected) {
            createNoInternetDialog().show();
        } else {
            createNoInternetDialog().dismiss();
        }

    }

    /**
     * Back presses and outside taps do not close this dialog; its Refresh button closes it and
     * reruns the check.
     */
    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkConnectionDialog();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        return dialog;
    }

    public boolean isValidPassword(String password) {

        // Four lookaheads require one upper-case letter, one lower-case letter, one digit and one
        // of # ? ! @ $ % ^ _ & * -, and .{5,} needs at least 5 characters overall; matches() tests
        // the whole string. Example: "Abc1!" matches, but "abc1!" fails for lack of an upper-case
        // letter.
        String pattern1 = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^_&*-]).{5,}$";
        Pattern pattern = Pattern.compile(pattern1);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.fragment_change_password);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        toolbar_title = (TextView) findViewById(ViewIds.toolbar_title);
        toolbar_title.setText("Change Password");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must be opened before any submit, since the click handler and getHeaders both read from
        // it.
        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);

        editTextCurrentPassword = (TextInputLayout) findViewById(ViewIds.editText_CurrentPassword);
        editTextNewPassword = (TextInputLayout) findViewById(ViewIds.editText_NewPassword);
        editTextReEnterNewPassword = (TextInputLayout) findViewById(ViewIds.editText_ReEnterNewPassword);

        buttonCreatePassSubmit = (Button) findViewById(ViewIds.button_CreatePassSubmit);
        buttonCreatePassSubmit.setOnClickListener(submitChangePassword);

        // Reads the same extra as the submit handler: "resetPass" hides the current-password
        // field, and any other value shows it.
        if (getIntent().getStringExtra("source").equals("resetPass")) {
            editTextCurrentPassword.setVisibility(View.GONE);
        } else {
            editTextCurrentPassword.setVisibility(View.VISIBLE);
        }

        // Assumes each TextInputLayout wraps an edit text, since getEditText is dereferenced here
        // without a check.
        editTextCurrentPassword.getEditText().addTextChangedListener(new TextInputWatcher(editTextCurrentPassword));
        editTextNewPassword.getEditText().addTextChangedListener(new TextInputWatcher(editTextNewPassword));
        editTextReEnterNewPassword.getEditText().addTextChangedListener(new TextInputWatcher(editTextReEnterNewPassword));

    }


    //Action bar back press
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home press finishes the activity; the superclass result is still returned.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resets text left as "Please wait..." or "Success..." when the user comes back to this
        // screen.
        buttonCreatePassSubmit.setText("SUBMIT");
        // A receiver is created on resume unless one is still registered, and released in onStop.
        if (recvr == null) {
            recvr = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(recvr, intentFilter);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing recvr lets the next onResume register a new one. The null check avoids
        // unregistering a receiver twice, which Android rejects with an exception.
        if (recvr != null) {
            unregisterReceiver(recvr);
            recvr = null;
        }
    }

}
