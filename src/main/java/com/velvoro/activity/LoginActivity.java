/*
 * Runs a two-step sign-in screen. Typing an eight-character user id posts it, encrypted, to a salt
 * endpoint, and any non-error reply is kept in randSalt and reveals the password row. Pressing
 * login then posts the encrypted id and a salted double hash of the password. On success the
 * returned tokens are encrypted into shared preferences and the OTP screen starts with the id,
 * salt and user type. Each resume also asks a version endpoint whether a newer release exists and
 * registers a connectivity receiver that onStop removes; the alert field is shared by the
 * validation and password-recovery dialogs.
 */
package com.velvoro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.StringRes;
import com.velvoro.activity.helper.TextInputWatcher;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.fragment.UpdateDialogFragment;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.velvoro.remote.AController;
import com.google.android.material.textfield.TextInputLayout;

import crypto.CryptoUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, View.OnClickListener {

    /**
     * Registered in onResume and set back to null in onStop, so it is non-null only while it is
     * registered.
     */
    private ConnectivityReceiver recvr;
    private EditText user_id;
    private Button buttonLogin;
    private Button button_for_password_lyt_visibility;
    private RelativeLayout pass_lyt;
    private Button button_otp;
    private LinearLayout buttn_lyt;
    private TextView forgot_password;
    private TextView pvcy_pol;
    private LinearLayout buttons_selection_login_lyt;
    private LinearLayout forgot_password_lyt;
    private EditText editTextPassword;
    private CheckBox checkBoxShowPassword;
    private Spinner spinner;
    private TextInputLayout txtInLayoutEmail;
    private TextInputLayout txtInLayoutPassword;
    private FrameLayout progress_bar_layout;
    private AlertDialog.Builder builder;
    /**
     * Holds the dialog last built by showValidatingDialog or showPasswordRecoveryDialog. The
     * validation callbacks and the recovery Cancel button both dismiss through this field, so they
     * act on whichever dialog was built last.
     */
    private AlertDialog alert;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private TelephonyManager tm;
    /**
     * Tokens read from the login reply, held here before being encrypted into shared preferences.
     */
    private String token_auth;
    private String token_ref;
    /**
     * Text of the id field as it was just before its latest edit, written by the watcher's
     * beforeTextChanged.
     */
    private String u_id = null;
    /**
     * Set by the spinner listener and forwarded to the OTP screen. With the single spinner item,
     * it can only take the pp string resource.
     */
    private String userType;
    /**
     * Salt returned by the latest successful id validation. It is mixed into the password hash and
     * the auth header, stored in preferences and passed to the OTP screen.
     */
    private String randSalt;
    /**
     * Installed package info, read again on each version reply to get versionName.
     */
    private PackageInfo pInfo;


    /**
     * Opens the recovery dialog when the forgot password link is tapped.
     */
    private View.OnClickListener forgot_passwd_click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPasswordRecoveryDialog();
        }
    };
    /**
     * Only the resulting length of the id field matters. Reaching exactly eight characters starts
     * validation, and any other length hides the login choices and clears the password, so an old
     * password is not sent with a new id. Example: typing the eighth character fires
     * validateUserId once, and deleting back to seven hides buttn_lyt again.
     */
    private TextWatcher ed_new_user_id_txtwtchr_listnr = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            u_id = charSequence.toString();

        }

        @Override
        public void onTextChanged(final CharSequence charSequence, int i, int before, int count) {
            // A paste that jumps straight from five to eight characters also triggers validation.
            // Each further edit that leaves eight characters sends another request.
            if (charSequence.length() == 8) {
                validateUserId(user_id.getText().toString(), ApiEndpoints.GET_SALT_v2);
            } else {
                button_for_password_lyt_visibility.setVisibility(View.GONE);
                button_otp.setVisibility(View.GONE);
                buttn_lyt.setVisibility(View.GONE);
                editTextPassword.setText("");
                editTextPassword.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Disables both inputs and shows the progress overlay, then queues a form POST whose body and
     * headers come from getParams and getHeaders. Both use the randSalt argument, so it has to
     * come from a prior validateUserId. Only the reply listeners enable the inputs again.
     */
    private void performLogin(String userId, String password, String type, String randSalt) {
        // Enable progress bar

        progress_bar_layout.setVisibility(View.VISIBLE);
        user_id.setEnabled(false);
        editTextPassword.setEnabled(false);

        RequestQueue requestQueue;
        requestQueue = VolleyHelper.queueOf(this, this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.before_lo, new Response.Listener<String>() {
            // Runs on the main thread. The overlay is hidden first, so the visibility check below
            // always takes the else branch and enables both inputs.
            @Override
            public void onResponse(String response) {
                // Handle  response
                progress_bar_layout.setVisibility(View.GONE);


                // Enable or disable the UI elements based on the progress bar visibility
                if (progress_bar_layout.getVisibility() == View.VISIBLE) {
                    user_id.setEnabled(false);
                    editTextPassword.setEnabled(false);
                } else {
                    user_id.setEnabled(true);
                    editTextPassword.setEnabled(true);
                }

                // A failure in parsing, key lookup or encryption lands in the catch, shows a toast
                // and stays on this screen. Because apply comes after every put, a failure before
                // it applies none of the values.
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Token field names come from AController. A reply without either key throws
                    // JSONException and goes to the catch.
                    token_auth = jsonObject.getString(AController.getInstance().getAccesstokenKeyName());
                    token_ref = jsonObject.getString(AController.getInstance().getRefreshtokenKeyName());

                    // Stored tokens are encrypted with getEk, while request fields use getEkAPI,
                    // so the two keys are not interchangeable.
                    editor = sharedPreferences.edit();
                    editor.putString(AController.getInstance().getAT(),
                            CryptoUtil.encrypt(token_auth, AController.getInstance().getEk()));
                    editor.putString(AController.getInstance().getRT(),
                            CryptoUtil.encrypt(token_ref, AController.getInstance().getEk()));

                    // The salt is persisted alongside the tokens and also passed below as an extra
                    // under the same key name.
                    editor.putString(AController.getInstance().getRandSaltKeyName(), randSalt);
                    editor.apply();

                    // Move to the OTPVerifyActivity
                    Intent intent = new Intent(getApplicationContext(), OTPVerifyActivity.class);
                    // The extra name for the id is a string resource. Source is set to main,
                    // together with userType, for the OTP screen to read.
                    intent.putExtra((getResources().getString(StringRes.userId)), user_id.getText().toString());
                    intent.putExtra(AController.getInstance().getRandSaltKeyName(), randSalt);
                    intent.putExtra("userType", userType);
                    intent.putExtra("source", "main");
                    startActivity(intent);

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to process request! Please try again later", Toast.LENGTH_LONG).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                AuthSessionHandler handler=new AuthSessionHandler();
                NetworkResponse networkResponse =volleyError.networkResponse;
                // Errors that carry an HTTP response reset the whole form here; others only unlock it.
                if (networkResponse != null) {
                    // Passes false here for login errors, whereas the version check passes true
                    // for its errors.
                    try {
                        //Error Handling
                        handler.handleErrorResponse(networkResponse,false,getApplicationContext());
                        progress_bar_layout.setVisibility(View.GONE);
                        user_id.setEnabled(true);
                        buttn_lyt.setVisibility(View.GONE);
                        forgot_password_lyt.setVisibility(View.GONE);
                        // Clearing the id re-enters the text watcher with length zero, which also
                        // hides the choice buttons and clears the password.
                        user_id.setText(null);
                        editTextPassword.setText(null);
                        editTextPassword.setEnabled(true);

                    } catch (Exception e) {
                    }
                } else {
                    // Without an HTTP response, as with a timeout or no connection, the entered id
                    // and password are kept and only unlocked.
                    progress_bar_layout.setVisibility(View.GONE);
                    user_id.setEnabled(true);
                    editTextPassword.setEnabled(true);
                }
            }
        })
        {
            // The form carries the grant type, the id encrypted with the API key, the salted
            // password hash and a content-type pair. Example: with password p and salt s, the sent
            // value is hash(hash(p) + s). If encryption throws, the fields after it are not added.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(AController.getInstance().getgranttypeKeyName(), AController.getInstance().getpasswordKeyName());
                try{

                    params.put(AController.getInstance().getUsernameKey(), CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI()));
                    params.put(AController.getInstance().getpasswordKeyName(), CryptoUtil.hash(CryptoUtil.hash(password) + randSalt));
                    params.put(AController.getInstance().getContentTypeKeyName(), AController.getInstance().getContentTypeValueKeyName());

                } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
                         | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException
                         | BadPaddingException  e) {
                }

                return params;
            }
            // Joins the AController user name and hash(auth password + salt) with a colon, then
            // Base64-encodes it. NO_WRAP keeps line breaks out of the header value. The result is
            // prefixed with getBtokkey, and because the salt changes with each validation, the
            // header does too.
            @Override
            public Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<String, String>();
                String credentials =String.format("%s:%s",AController.getInstance().getUserNameAuth(),CryptoUtil.hash(AController.getInstance().getPasswordAuth()+ randSalt));

                String auth= AController.getInstance().getBtokkey() + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                try {
                    headers.put(AController.getInstance().getAuthorizationKeyName(), auth);
                }
                catch (Exception e) {
                }
                return headers;
            }
        };
        // Retry settings come from VolleyHelper. Volley delivers both listeners on the main
        // thread, so they can touch views directly.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        requestQueue.add(stringRequest);
    }



    /**
     * Called from the Refresh button. Each call builds a fresh dialog and shows it while
     * isNetworkAvailable reports no network, so the prompt returns until connectivity is back.
     */
    private void updateConnectionDialog() {
        final AlertDialog alertDialog = createNoInternetDialog();

        if (!ConnectivityReceiver.isNetworkAvailable()) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }

    }

    /**
     * A non-cancellable message that blocks input until the validation reply dismisses it through
     * alert.
     */
    private void showValidatingDialog() {
        builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setMessage("Validating User Id...");
        alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Posts the encrypted user id to the URL given in url. On success it stores the returned salt
     * and shows the password row.
     */
    private void validateUserId(String userId, String url) {

        // The dialog goes into alert before the request is queued, and both callbacks dismiss it
        // when the reply arrives.
        showValidatingDialog();
        RequestQueue requestQueue;
        requestQueue = VolleyHelper.queueOf(this, this);
        String encryptedData = null;
        try {
            encryptedData = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (Exception e) {
            // Handle any encryption errors
        }
        // Copied into an effectively final local so the anonymous getBody override can read it.
        String finalEncryptedData = encryptedData;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Handle  response

                if (alert != null) {
                    alert.dismiss();
                }
                // Two exact strings mark a rejected id, and any other non-null body is taken as
                // the salt. Example: a reply of user not valid hides every choice and toasts that
                // text, while any other text becomes randSalt and shows the password row.
                if (response != null) {
                    if (response.equals("user not valid") || response.equals("Bad Input!!!")) {
                        // Show toast for invalid user ID or Bad Input
                        buttons_selection_login_lyt.setVisibility(View.GONE);
                        button_for_password_lyt_visibility.setVisibility(View.GONE);
                        button_otp.setVisibility(View.GONE);
                        buttn_lyt.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    } else {

                        randSalt = response;
                        buttons_selection_login_lyt.setVisibility(View.GONE);
                        button_for_password_lyt_visibility.setVisibility(View.GONE);
                        button_otp.setVisibility(View.GONE);
                        // Showing buttn_lyt, the forgot link and the show-password box is what
                        // makes login possible here. The password and OTP choice buttons stay
                        // hidden.
                        buttn_lyt.setVisibility(View.VISIBLE);
                        forgot_password_lyt.setVisibility(View.VISIBLE);
                        checkBoxShowPassword.setVisibility(View.VISIBLE);


                    }
                }
            }
        }, new Response.ErrorListener() {
            // Any failure, with or without an HTTP status, hides the choices and the forgot link
            // and shows a generic toast. randSalt keeps whatever value it had before.
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse =error.networkResponse;
                if (alert != null) {
                    alert.dismiss();
                }

                buttons_selection_login_lyt.setVisibility(View.GONE);
                forgot_password_lyt.setVisibility(View.GONE);
                button_otp.setVisibility(View.GONE);
                buttn_lyt.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Unable to process request! Please try again later", Toast.LENGTH_LONG).show();
            }

        })
        {
            // The body is the encrypted id string itself in UTF-8 bytes, labelled as JSON, with no
            // JSON wrapping added here.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {

                byte[] data = new byte[0];
                try {
                    data = finalEncryptedData.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Handle encoding exception
                }

                return data;
            }
        };

        // Set the retry policy for the request
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));

        // Add the request to the request queue
        requestQueue.add(request);

    }

    /**
     * Sends the OS type text, encrypted with the API key, to the version endpoint. It expects an
     * encrypted JSON reply carrying version, features, message and update_type. Errors with an
     * HTTP status go to AuthSessionHandler with the true flag, and other failures are ignored.
     */
    private void checkAppVersion() {
        // Encrypt os type text
        String encryptedData = null;

        try {
            encryptedData = CryptoUtil.encrypt(AController.getInstance().getOsTypeText(), AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | BadPaddingException | IllegalBlockSizeException |
                 InvalidAlgorithmParameterException | NoSuchPaddingException | NoSuchAlgorithmException |
                 InvalidKeyException e) {
            // Handle any encryption errors
        }

        String finalEncryptedData = encryptedData;

        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);
        StringRequest request = new StringRequest(
                Request.Method.POST, ApiEndpoints.VERSION_FROM_DB,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Handle  response
                        if (response != null) {
                            try {
                                // The reply is decrypted with the same API key used to encrypt the
                                // request. Crypto, IO, JSON and number errors all end in the empty
                                // catch below, so no sheet appears.
                                String aesResultDe = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                                JSONObject res = new JSONObject(aesResultDe);

                                try {
                                    pInfo = getApplicationContext()
                                            .getPackageManager().getPackageInfo(getPackageName(), 0);
                                    // Build the update dialog from the features, message and update type
                                    DialogFragment modalBottomSheet =
                                            new UpdateDialogFragment(res.getString("features")
                                                    , res.getString("message")
                                                    , res.getString("update_type"));
                                    // Compare the installed version name with the latest version
                                    if (Double.parseDouble(pInfo.versionName) < Double.parseDouble(res.getString("version"))) {
                                        // The sheet is shown only when the installed version is
                                        // lower as a decimal: installed 2.3 against 2.4 shows it,
                                        // while 2.4 against 2.4 does not. Making it
                                        // non-cancellable stops back presses and outside taps from
                                        // closing it.
                                        modalBottomSheet.show(getSupportFragmentManager(), "ModalBottomSheet");
                                        modalBottomSheet.setCancelable(false);
                                    }
                                } catch (PackageManager.NameNotFoundException ignored) {
                                }
                            } catch (GeneralSecurityException | IOException | JSONException | NumberFormatException ignored) {

                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AuthSessionHandler handler=new AuthSessionHandler();
                NetworkResponse networkResponse =volleyError.networkResponse;
                if (networkResponse != null ) {
                    try {
                        handler.handleErrorResponse(networkResponse,true,getApplicationContext());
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

                byte[] data = new byte[0];
                try {
                    data = finalEncryptedData.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Handle encoding exception
                }

                return data;
            }

        };

        // No retry policy is set here, so Volley's default one applies, unlike the other two
        // requests.
        requestQueue.add(request);
    }

    /**
     * Show Privacy policy in a Dialog
     **/
    private void showPrivacyPolicy() {
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT in both dimensions makes the dialog fill the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Has to come before setContentView on the next lines, since the framework rejects window
        // features requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.privacy_policy);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final TextView close_btn = (TextView) dialog.findViewById(R.id.close_btn);
        final ImageView close_img = (ImageView) dialog.findViewById(R.id.close_img);
        close_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
            }

        });
        close_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
            }

        });

        dialog.show();
        // lp was copied from the window before showing, so reapplying it restores those attributes
        // once the dialog is visible.
        window.setAttributes(lp);
    }

    /**
     * Checks the id first, then the password, and flags only the first empty one. Both values are
     * trimmed, so surrounding spaces in the password are not sent. The login call is posted to a
     * Handler on the current looper, so it runs after the current click handling returns.
     */
    private void attemptLogin() {
        if (user_id.getText() != null && user_id.getText().length() > 0) {
            if (editTextPassword.getText() != null && editTextPassword.getText().length() > 0) {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        performLogin(user_id.getText().toString().trim()
                                , editTextPassword.getText().toString().trim(), userType, randSalt);
                    }
                });
            } else {
                // Password edit text empty, show error
                editTextPassword.setError("Please Input Password");
            }
        } else {
            // User ID  edit text empty, show error
            user_id.setError("Please Input UserId");
        }
    }

    /**
     * Called by ConnectivityReceiver on each change. A fresh dialog is built every time and shown
     * only when offline.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {

        final AlertDialog alertDialog = createNoInternetDialog();
        if (!isConnected) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    /**
     * Non-cancellable, so back cannot hide it. Refresh rechecks the network through
     * updateConnectionDialog.
     */
    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                updateConnectionDialog();
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    /**
     * Generate Forget password dialog
     * Configure forget password AlertDialog Content
     */
    public AlertDialog showPasswordRecoveryDialog()
    {
        // The builder produces two dialogs. The first create runs before the buttons are set and
        // is only returned. The one assigned to alert after the buttons are added is the one
        // shown. Okay opens the recovery address through ACTION_VIEW, and Cancel dismisses alert.
        AlertDialog.Builder builder;
        builder=new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle("Alert!!");
        builder.setMessage(getResources().getString(StringRes.link_pass_recov));
        final AlertDialog alertDialog;
        alertDialog=builder.create();
        alertDialog.setCancelable(false);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alert.dismiss();
            }
        });
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiEndpoints.Get_Pass_Recovery));
                startActivity(intent);

            }
        });
        alert = builder.create();
        alert.setCancelable(false);
        alert.show();
        return alertDialog;
    }

    /**
     * Shared by the password-option and login buttons, which are told apart by reference
     * comparison.
     */
    @Override
    public void onClick(View view) {

        // Check if the button_for_password_lyt_visibility is clicked
        if (view == button_for_password_lyt_visibility) {

            // Reveals the button row, clears any old password and error, and swaps drawables
            // between the password and OTP buttons.
            buttn_lyt.setVisibility(View.VISIBLE);
            editTextPassword.setText("");
            button_for_password_lyt_visibility.setBackground(getResources().getDrawable(R.drawable.otp_bakgrond));
            button_otp.setBackground(getResources().getDrawable(R.drawable.bg_button));
            editTextPassword.setError(null);

        }
        if (view == buttonLogin) {
            attemptLogin();
        }

    }

    /**
     * Only binds views and listeners. The version check, the field reset and the connectivity
     * receiver start in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        overridePendingTransition(R.anim.slide_to_left, R.anim.slide_from_right);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The same private preference file that performLogin writes the encrypted tokens and salt
        // into.
        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), MODE_PRIVATE);
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        builder = new AlertDialog.Builder(LoginActivity.this);

        user_id = (EditText) findViewById(R.id.user_id);
        forgot_password = (TextView) findViewById(R.id.forgot_password);
        forgot_password_lyt = (LinearLayout) findViewById(R.id.forgot_password_lyt);

        pvcy_pol = (TextView) findViewById(R.id.pvcy_pol);
        pvcy_pol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrivacyPolicy();
            }
        });

        forgot_password.setOnClickListener(forgot_passwd_click);
        buttons_selection_login_lyt = (LinearLayout) findViewById(R.id.buttons_selection_login_lyt);
        button_for_password_lyt_visibility = (Button) findViewById(R.id.button_for_password_lyt_visibility);
        button_for_password_lyt_visibility.setOnClickListener(this);

        // Returning false from onCreateActionMode cancels the selection menu. Together with the
        // long-click and selection flags below, this blocks copy and paste on the id field.
        user_id.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        user_id.setLongClickable(false);
        user_id.setTextIsSelectable(false);
        user_id.addTextChangedListener(ed_new_user_id_txtwtchr_listnr);



        editTextPassword = (EditText) findViewById(R.id.editText_Password);
        checkBoxShowPassword = (CheckBox) findViewById(R.id.checkBox_ShowPassword);
        txtInLayoutEmail = (TextInputLayout) findViewById(R.id.txtInLayoutEmail);
        txtInLayoutPassword = (TextInputLayout) findViewById(R.id.txtInLayoutPassword);
        // Both text input layouts get their own TextInputWatcher, attached to their inner edit
        // texts.
        txtInLayoutPassword.getEditText().addTextChangedListener(new TextInputWatcher(txtInLayoutPassword));
        txtInLayoutEmail.getEditText().addTextChangedListener(new TextInputWatcher(txtInLayoutEmail));
        progress_bar_layout = (FrameLayout) findViewById(R.id.progress_bar_layout);
        buttonLogin = (Button) findViewById(R.id.button_Login);
        button_otp = (Button) findViewById(R.id.button_otp);
        spinner = (Spinner) findViewById(R.id.spinner);
        pass_lyt = (RelativeLayout) findViewById(R.id.pass_lyt);
        buttn_lyt = (LinearLayout) findViewById(R.id.buttn_lyt);



        // Maps the selected label to a user type string. A label matching neither resource leaves
        // userType unchanged.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                if(parent.getSelectedItem().equals(getResources().getString(StringRes.eProsecutionuser))){
                    userType = getResources().getString(StringRes.pp);
                }else if (parent.getSelectedItem().equals(getResources().getString(StringRes.police_user))){
                    userType = getResources().getString(StringRes.pu);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Only one item is offered and the spinner is disabled, so the user cannot change the user
        // type.
        String[] items = new String[]{(getResources().getString(StringRes.eProsecutionuser))};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        spinner.setAdapter(adapter);
        spinner.setEnabled(false);

        buttonLogin.setOnClickListener(this);

        // Unchecked applies PasswordTransformationMethod to mask the characters. Checked applies
        // HideReturnsTransformationMethod to show them as typed.
        checkBoxShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Runs every time the screen comes back, including returning from the OTP screen, so the
     * version request is sent on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        checkAppVersion();
        user_id.setEnabled(true);
        editTextPassword.setEnabled(true);
        // getBooleanExtra defaults to true, so an intent without the logout extra also hides the
        // choices. Only an explicit false keeps them visible.
        if (getIntent() != null && getIntent().getBooleanExtra("logout",true)) {
            buttons_selection_login_lyt.setVisibility(View.GONE);
            button_for_password_lyt_visibility.setVisibility(View.GONE);
            button_otp.setVisibility(View.GONE);
            buttn_lyt.setVisibility(View.GONE);

        }

        // An id left at exactly eight characters is cleared through the text watcher, which hides
        // the rows. Returning here therefore needs the id typed again and a fresh validation for a
        // new salt.
        if(user_id.getText().length() == 8) {
            user_id.setText("");
        }


        // A new receiver is created on resume unless one is still registered, and onStop unregisters it.
        if (recvr == null) {
            recvr = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            if (recvr != null)
                registerReceiver(recvr, intentFilter);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unregistering and nulling the field lets the next onResume register a new receiver. The
        // null check stops a second unregister, which would throw for a receiver that is not
        // registered.
        if (recvr != null) {
            unregisterReceiver(recvr);
            recvr = null;
        }
    }

}
