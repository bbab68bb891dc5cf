/*
 * Runs the OTP step of sign-in: it collects a six-digit code across six single-character boxes,
 * asks the server for an OTP on creation and on each resend tap, and runs a 60-second countdown
 * before resend is offered again. Submitting hashes the code with a salt from the launching
 * intent, encrypts it with the user id, and posts it for verification. On success, when the
 * intent's "source" extra is "main", it fetches the user's details with the stored session token,
 * writes them to shared preferences and starts MainActivity. All three requests share one static
 * Volley queue and the `alert` progress dialog. A connectivity receiver is registered in onResume
 * and unregistered in onStop.
 */
package com.velvoro.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.AnimationResIds;
import com.velvoro.ColorResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.StringRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.activity.helper.WidgetBaseHelper;
import com.velvoro.model.UserDetails;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.velvoro.remote.AController;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import crypto.CryptoUtil;

import java.io.UnsupportedEncodingException;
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

/**
 * Implements the connectivity listener interface so that onConnectivityChanged can show or hide
 * the no-internet dialog.
 */
public class OTPVerifyActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {
    private WidgetBaseHelper et_otp;
    private Button submit, cancel_request_otp;
    /**
     * Set to false in onStop and onDestroy.
     */
    private boolean activityTracker = true;
    private String randSalt_otp;
    /**
     * countDownTimers holds the resend countdown started by startResendCountdown and is cancelled
     * in onDestroy; countDownTimer is cancelled in onStop when it is non-null.
     */
    private CountDownTimer countDownTimer, countDownTimers;
    private TextView resend_otp, otp_nt_rcvd, timer, timer_stat, otp_message, inputName;
    private ImageView back;
    private String token_auth, mobNumlast, token_ref;
    /**
     * builder and alert are replaced on every showProgressDialog call, and the response, error and
     * lifecycle paths dismiss whichever alert is current.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alert;
    private EditText otp;
    private ConnectivityReceiver recvr;
    /**
     * Static, so one queue built from the application context is shared by every instance of this
     * activity and outlives any single one.
     */
    private static RequestQueue requestQueue;
    /**
     * Opened in onCreate under the file name returned by AController.getSp(); it holds the
     * encrypted session token read by the requests and receives the user details written by
     * fetchUserDetails.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private CheckBox checkBox_ShowOTP;
    /**
     * The six digit boxes in entry order; setupOtpBoxes moves focus by index and the submit
     * listener concatenates them from 0 to 5, so the order matters.
     */
    private EditText[] otpEt = new EditText[6];

    /**
     * Rechecks connectivity through ConnectivityReceiver.isNetworkAvailable; the dialog's Refresh
     * button calls this, so tapping Refresh while still offline builds and shows a fresh dialog.
     */
    private void toggleNoInternetDialog() {
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            createNoInternetDialog().show();
        } else {
            createNoInternetDialog().dismiss();
        }
    }
    /**
     * Builds a new cancelable "Please wait" dialog and keeps it in `alert`, so the back key can
     * close it; verifyOtp calls this before posting.
     */
    private void showProgressDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setMessage("Please wait...");

        alert = builder.create();

        alert.setCancelable(true);
        alert.show();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            createNoInternetDialog().show();
        } else {
            createNoInternetDialog().dismiss();
        }
    }

    /**
     * Each call returns a new dialog instance. It is not cancelable, so the user can leave it only
     * through Refresh, which runs the connectivity check again.
     */
    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toggleNoInternetDialog();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Lazily creates the shared queue on first use; later calls, including calls from other
     * instances of the activity, reuse it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * The timer runs one second longer than requested because integer division truncates: a first
     * tick near 60999 ms gives 60 seconds, shown as "01:00" for seconds = 60, where 59999 ms would
     * give "00:59". Each tick turns the value into minutes and seconds, for example 75000 ms
     * becomes 75 s, then 1 minute and 15 seconds, shown as "01:15".
     */
    private void startResendCountdown(int seconds, final TextView textView) {
        countDownTimers = new CountDownTimer((seconds * 1000L) + 1000L, 1000L) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished / 1000);
                int minutes = secondsLeft / 60;
                secondsLeft %= 60;
                textView.setText(String.format("%02d:%02d", minutes, secondsLeft));
                // Applied on every tick, so the countdown views stay visible and the resend link
                // stays hidden for the whole count.
                otp_nt_rcvd.setText("Resend OTP in ");
                otp_nt_rcvd.setVisibility(View.VISIBLE);
                timer.setVisibility(View.VISIBLE);
                resend_otp.setVisibility(View.GONE);
            }
            @Override
            public void onFinish() {
                // When the count ends, the waiting text and timer are hidden and the resend link
                // is enabled and shown in green.
                resend_otp.setEnabled(true);//Enable resend textview
                otp_nt_rcvd.setVisibility(View.GONE);//Dont Display normal textview
                resend_otp.setVisibility(View.VISIBLE);//Display resend textview
                resend_otp.setTextColor(getResources().getColor(ColorResIds.green));
                timer.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_otpverify);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();// hide the action bar
        }
        // The preference file name comes from AController, and MODE_PRIVATE limits the file to
        // this app.
        sharedPreferences = this.getSharedPreferences(AController.getInstance().getSp(),Context.MODE_PRIVATE);
        back = (ImageView) findViewById(ViewIds.back);
        cancel_request_otp = (Button) findViewById(ViewIds.cancel_request_otp);
        otp_message = (TextView) findViewById(ViewIds.otp_message);
        back.setOnClickListener(back_listner);
        cancel_request_otp.setOnClickListener(back_listner);
        submit = (Button) findViewById(ViewIds.btn_request_sms);
        inputName = (TextView) findViewById(ViewIds.inputName);
        resend_otp = (TextView) findViewById(ViewIds.resend_otp);
        timer = (TextView) findViewById(ViewIds.timer);
        timer_stat = (TextView) findViewById(ViewIds.timer_stat);
        otp_nt_rcvd = (TextView) findViewById(ViewIds.otp_nt_rcvd);
        checkBox_ShowOTP = (CheckBox)findViewById(ViewIds.checkBox_ShowOTP);
        // Initialize EditTexts for OTP
        otpEt[0] = findViewById(ViewIds.otp_edit_box1);
        otpEt[1] = findViewById(ViewIds.otp_edit_box2);
        otpEt[2] = findViewById(ViewIds.otp_edit_box3);
        otpEt[3] = findViewById(ViewIds.otp_edit_box4);
        otpEt[4] = findViewById(ViewIds.otp_edit_box5);
        otpEt[5] = findViewById(ViewIds.otp_edit_box6);
        // Unchecked masks every box with password dots; checked shows the digits in plain text.
        checkBox_ShowOTP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    otpEt[0].setTransformationMethod(PasswordTransformationMethod.getInstance());
                    otpEt[1].setTransformationMethod(PasswordTransformationMethod.getInstance());
                    otpEt[2].setTransformationMethod(PasswordTransformationMethod.getInstance());
                    otpEt[3].setTransformationMethod(PasswordTransformationMethod.getInstance());
                    otpEt[4].setTransformationMethod(PasswordTransformationMethod.getInstance());
                    otpEt[5].setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    otpEt[0].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    otpEt[1].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    otpEt[2].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    otpEt[3].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    otpEt[4].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    otpEt[5].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        blink_anim = AnimationUtils.loadAnimation(getApplicationContext(), AnimationResIds.blink);
        resend_otp.setOnClickListener(resend_otp_listener);
        otp = (EditText) findViewById(ViewIds.otp);
        // The welcome line and OTP message are set only when the intent carries a user id under
        // the key from StringRes.userId; otherwise the layout's default text stays.
        if (getIntent().getStringExtra(getResources().getString(StringRes.userId)) != null) {
            inputName.setText(getResources().getString(StringRes.welcome) + " " + getIntent().getStringExtra(getResources().getString(StringRes.userId)));
            otp_message.setText(getResources().getString(StringRes.otp_msg));
        }
        submit.setOnClickListener(submit_listner);
        setupOtpBoxes();
        // Reads the user id from the literal "userId" extra key, while the display above and
        // verifyOtp read it through the StringRes.userId resource key.
        requestOtpSalt(getIntent().getStringExtra("userId"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alert != null && alert.isShowing()) {
            alert.dismiss();// dismiss the AlertDialog
        }
        if (createNoInternetDialog() != null) {
            createNoInternetDialog().dismiss();
        }
        activityTracker = false;
        if (countDownTimers != null) {
            countDownTimers.cancel();// cancel the CountDownTimer
            countDownTimers = null;// nullify the CountDownTimer
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recvr == null) {
            recvr = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Listens for the system CONNECTIVITY_ACTION broadcast.
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on resume unless already registered, and unregistered in onStop.
            registerReceiver(recvr, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        activityTracker = false;
        if (recvr != null) {
            unregisterReceiver(recvr);// unregister the receiver
            recvr = null;
        }
        if (createNoInternetDialog() != null && createNoInternetDialog().isShowing()) {
            createNoInternetDialog().dismiss();
        }
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
    Animation blink_anim;
    /**
     * Clears all six boxes, then asks for a new OTP. The work is posted to the Handler of the
     * current (UI) thread, so it runs after the click dispatch has finished.
     */
    private View.OnClickListener resend_otp_listener = new View.OnClickListener() {
        public void onClick(View v) {
            new Handler().post(new Runnable() {
                public void run() {
                    for (EditText editText : otpEt) {
                        // Setting an empty text fires each box's afterTextChanged with an empty
                        // value, which moves no focus.
                        editText.setText("");
                    }
                    requestOtpSalt(getIntent().getStringExtra("userId"));
                }
            });
        }
    };

    /**
     * Styles the submit button by length: exactly 6 characters gives the bg_close_btn background,
     * and any other length gives bg_button. The text stays white in both cases.
     */
    private TextWatcher textWatcher_otp = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 6){
                submit.setBackground(getResources().getDrawable(DrawableResIds.bg_close_btn));
                submit.setTextColor(getResources().getColor(ColorResIds.white));
            }else{
                submit.setBackground(getResources().getDrawable(DrawableResIds.bg_button));
                submit.setTextColor(getResources().getColor(ColorResIds.white));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Joins the six boxes in index order and sends the code only when the result is exactly 6
     * characters. For example, boxes "1","2","3","","5","6" give "12356", which has length 5, so
     * the toast is shown instead.
     */
    private Button.OnClickListener submit_listner = new Button.OnClickListener() {
        public void onClick(View v) {
            if (otpEt[0] != null && otpEt[1] != null && otpEt[2] != null && otpEt[3] != null && otpEt[4] != null && otpEt[5] != null) {
                String OTP = otpEt[0].getText().toString() + otpEt[1].getText().toString() + otpEt[2].getText().toString() + otpEt[3].getText().toString() + otpEt[4].getText().toString() + otpEt[5].getText().toString();
                if (OTP.length() == 6) {
                    // Verification is posted to the UI thread's Handler, so it starts after this
                    // click returns.
                    new Handler().post(new Runnable() {
                        public void run() {
                            verifyOtp(getIntent().getStringExtra(getResources().getString(StringRes.userId)), OTP);
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Please Input 6 digits OTP", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Please Input 6 digits OTP", Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener back_listner = new View.OnClickListener() {
        public void onClick(View v) {
            OTPVerifyActivity.this.finish();
        }
    };


    /**
     * Encrypts the user id with the API key from getEkAPI and posts it with the already decrypted
     * token passed in by verifyOtp. A "Success" status causes the "data" field to be decrypted and
     * mapped through Gson onto UserDetails. Its fields are saved to preferences under
     * string-resource keys, and then MainActivity is started. Parse, decrypt and mapping failures
     * are caught and produce no message or navigation.
     */
    private void fetchUserDetails(final String userId, final String token) {
        RequestQueue queue = getRequestQueue();
        String jsonString = null;
        try {
            jsonString = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException |
                 NoSuchAlgorithmException | NoSuchPaddingException |
                 InvalidAlgorithmParameterException | IllegalBlockSizeException |
                 BadPaddingException e) {

        }
        final String requestBody = jsonString;
        StringRequest stringRequest = new StringRequest(Method.POST, ApiEndpoints.GET_USER_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                }
                if (jsonObject != null) {
                    try {
                        String status = jsonObject.getString("status");
                        // Compared exactly, so only the capitalised "Success" continues; any other
                        // status ends the handler with no feedback.
                        if (status.equals("Success")) {
                            String user_encrypted_data = jsonObject.getString("data");
                            String jsonUserDetail = null;
                            try {
                               jsonUserDetail = CryptoUtil.decrypt(user_encrypted_data, AController.getInstance().getEkAPI());
                            } catch (Exception e) {
                            }
                            JSONObject jsonObjectUD = null;
                            if (jsonUserDetail != null) {
                                try {
                                    jsonObjectUD = new JSONObject(jsonUserDetail);
                                } catch (JSONException e) {
                                }
                            }
                            try {
                                Gson gson = new GsonBuilder().create();
                                if (jsonObjectUD != null) {
                                    UserDetails userDetails = gson.fromJson(jsonObjectUD.toString(), UserDetails.class);
                                    editor = sharedPreferences.edit();
                                    editor.putString(getResources().getString(StringRes.userId), userDetails.userId);
                                    editor.putString(getResources().getString(StringRes.officeId), userDetails.officeId);
                                    editor.putString(getResources().getString(StringRes.UserName), userDetails.userName);
                                    editor.putString(getResources().getString(StringRes.officeAdd), userDetails.officeAdd);
                                    editor.putString(getResources().getString(StringRes.talukaDesc), userDetails.talukaDesc);
                                    editor.putString(getResources().getString(StringRes.districtDesc), userDetails.districtDesc);
                                    editor.putString(getResources().getString(StringRes.divisionDesc), userDetails.divisionDesc);
                                    editor.putString(getResources().getString(StringRes.designationDesc), userDetails.designationDesc);
                                    editor.putString(getResources().getString(StringRes.stateDesc), userDetails.stateDesc);
                                    editor.putString(getResources().getString(StringRes.approle), userDetails.approle);
                                    editor.putString(getResources().getString(StringRes.stateCode), userDetails.stateCd);
                                    editor.putString(getResources().getString(StringRes.roleId), userDetails.roleId);
                                    editor.putString(getResources().getString(StringRes.internal_forwarding), userDetails.getInternal_forwarding());
                                    editor.putString(getResources().getString(StringRes.external_forwarding), userDetails.getExternal_forwarding());
                                    // apply writes asynchronously, so the values are in the
                                    // in-memory preferences before MainActivity starts, even if
                                    // the disk write is still pending.
                                    editor.apply();
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    // MainActivity receives the mobile number and user id directly
                                    // as extras, in addition to the preference copies.
                                    intent.putExtra(getResources().getString(StringRes.phoneMobileNum), userDetails.userMobileNo);
                                    intent.putExtra(getResources().getString(StringRes.userId), userDetails.userId);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only HTTP error responses reach the session handler; errors without a network
                // response, such as timeouts, are ignored here.
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(networkResponse, false, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // Sends the UTF-8 bytes of the encrypted body, and falls back to an empty array if
                // encoding throws.
                byte[] requestBytes = new byte[0];
                try {
                    requestBytes = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBytes;
            }
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put(AController.getInstance().getContentTypeKeyName(), "application/json; charset=UTF-8");
                // The authorisation header is the prefix from getHdrType followed by the plain
                // token given to this method.
                headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + token);
                return headers;
            }
        };
        // The retry policy is built by VolleyHelper for this request before it is queued.
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        queue.add(stringRequest);
    }

    /**
     * Posts the encrypted user id to the OTP salt endpoint, authenticated with the stored token.
     * The progress dialog is dismissed on both outcomes. A non-null response is shown as a toast
     * and starts a 60-second resend countdown; otherwise the resend link is shown at once.
     */
    private void requestOtpSalt(final String userId) {
        RequestQueue queue = getRequestQueue();
        String jsonString = null;
        try {
            jsonString = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        final String requestBody = jsonString;
        StringRequest stringRequest = new StringRequest(Method.POST, ApiEndpoints.GET_SALT_FOR_OTP_V3, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (alert != null) {
                    alert.dismiss();
                }
                if (response != null) {
                    Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    // Each call starts a new countdown object and stores it in countDownTimers.
                    startResendCountdown(60, timer);
                } else {
                    Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    timer.setVisibility(View.GONE);// dont't display textview
                    otp_nt_rcvd.setVisibility(View.GONE);//Dont Display normal textview
                    resend_otp.setVisibility(View.VISIBLE);//Display resend textview
                    resend_otp.setTextColor(getResources().getColor(ColorResIds.green));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        // Passes true as the second argument, where the other two requests pass
                        // false.
                        sessionHandler.handleErrorResponse(networkResponse, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
                if (alert != null) {
                    alert.dismiss();
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] requestBytes = new byte[0];
                try {
                    requestBytes = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBytes;
            }
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put(AController.getInstance().getContentTypeKeyName(), "application/json; charset=UTF-8");
                try {
                    // The session token is stored encrypted under the key from getAT() and is
                    // decrypted with getEk, which is a different key from the getEkAPI key used
                    // for bodies. If decryption throws, the header is left out and the request
                    // still goes out.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        queue.add(stringRequest);
    }

    /**
     * Wires every box for auto-advance and backspace-back. index is copied into a final local for
     * each iteration, so each listener refers to its own box.
     */
    private void setupOtpBoxes() {
        for (int i = 0; i < otpEt.length; i++) {
            final int index = i;
            otpEt[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // When the last box gets a character it gives up focus and the submit button
                    // takes its ready style. Any other box that becomes non-empty passes focus to
                    // index + 1, which stays within 0 to 5 because index 5 is handled first.
                    if (index == 5 && !otpEt[index].getText().toString().isEmpty()) { // If it's the last element
                        otpEt[index].clearFocus();
                        submit.setBackground(getResources().getDrawable(DrawableResIds.bg_close_btn));
                        submit.setTextColor(getResources().getColor(ColorResIds.white));
                    } else if (!otpEt[index].getText().toString().isEmpty()) { // Move focus to next element
                        otpEt[index + 1].requestFocus();
                    }
                }
            });
            otpEt[i].setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key-down events are handled, so one key press acts once and not again
                    // on release.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // Backspace in an empty box clears the previous box and moves focus to it,
                        // then resets the submit style. For example, with focus in empty box 3,
                        // pressing delete clears box 2 and focuses it. Box 0 has no previous box,
                        // so nothing happens there.
                        if (otpEt[index].getText().toString().isEmpty() && index != 0) {
                            otpEt[index - 1].setText("");
                            otpEt[index - 1].requestFocus();
                            submit.setBackground(getResources().getDrawable(DrawableResIds.bg_button));
                            submit.setTextColor(getResources().getColor(ColorResIds.white));
                        }
                    }
                    // Returns false so the EditText still performs its own delete handling.
                    return false;
                }
            });
        }
    }

    /**
     * The OTP is hashed, the salt passed by the launching intent under the getRandSaltKeyName key
     * is appended, and the result is hashed again. That value and the user id go into a map under
     * AController key names, which is converted to JSON and encrypted with the API key. The reply
     * is decrypted with the same key before it is parsed.
     */
    private void verifyOtp(final String userId, String otp) {
        showProgressDialog();
        String sign_up_enc = null;
        Map<String, String> params = new HashMap<>();
        params.put(AController.getInstance().getUid(), userId);
        String encrypted_otp = CryptoUtil.hash(CryptoUtil.hash(otp) + getIntent().getStringExtra(AController.getInstance().getRandSaltKeyName()));
        params.put(AController.getInstance().getOTPKeyName(),encrypted_otp);
        try {
            sign_up_enc = CryptoUtil.encrypt(CryptoUtil.toJson(params),AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        RequestQueue queue = getRequestQueue();
        final String requestBody = sign_up_enc;
        StringRequest stringRequest = new StringRequest(Method.POST, ApiEndpoints.OTP_VERIFICATIONV2, new Response.Listener<String>() {
            public void onResponse(String response) {
                if (alert != null && alert.isShowing()) {
                    alert.dismiss();
                }
                try {
                    // The whole response body is encrypted with the API key and must be decrypted
                    // before it can be parsed as JSON. Any decrypt or parse failure is reported
                    // to the user with a toast.
                    String otpVerification = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    JSONObject jsonObject = new JSONObject(otpVerification);
                    String status = jsonObject.getString("status");
                    // Compared exactly with lowercase "success". On failure, the server's "msg" is
                    // shown. The user-details fetch runs only when the intent's "source" extra is
                    // "main".
                    if (status.equals("success")) {
                        if (getIntent().getStringExtra("source").equals("main")) {
                            String token_encrypted = sharedPreferences.getString(AController.getInstance().getAT(), null);
                            // The stored token is decrypted here and given in plain form to
                            // fetchUserDetails, which puts it straight into its header.
                            fetchUserDetails(userId, CryptoUtil.decrypt(token_encrypted, AController.getInstance().getEk()));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(),jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception jex) {
                    // Any decrypt, JSON or missing-field exception on this path ends in this one
                    // generic toast.
                    Toast.makeText(getApplicationContext(), "Unable to verify OTP, please try again", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        sessionHandler.handleErrorResponse(networkResponse, false, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
                if (alert != null && alert.isShowing()) {
                    alert.dismiss();
                }
                // After an error the submit button gets a solid dark orange background color,
                // replacing its drawable background.
                submit.setBackgroundColor(getResources().getColor(ColorResIds.dark_orng));
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] requestBytes = new byte[0];
                try {
                    requestBytes = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {

                }
                return requestBytes;
            }
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put(AController.getInstance().getContentTypeKeyName(), "application/json; charset=UTF-8");
                try {
                    // Same token lookup as requestOtpSalt: the value is read from preferences and
                    // decrypted with getEk. If anything throws, the header is left out.
                    String token_encrypted = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(token_encrypted, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }
        };
        stringRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringRequest));
        queue.add(stringRequest);
    }
}
