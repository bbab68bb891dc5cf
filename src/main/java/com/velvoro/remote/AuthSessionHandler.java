/*
 * Reacts to a failed authenticated call by reading the server's JSON error body and showing its
 * error_description. It then turns the body's statusCode field into an action: a token refresh, a
 * forced logout that opens LoginActivity, a password change through OTPVerifyActivity, or only a
 * message. handleErrorResponse is the entry point; it loads the preferences store named by
 * AController.getSp and hands it to refreshToken in the 401 case. refreshToken posts a
 * refresh_token grant through a static Volley queue, and on success writes the new access and
 * refresh tokens, encrypted, back into that same store.
 */
package com.velvoro.remote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.StringRes;
import com.velvoro.activity.LoginActivity;
import com.velvoro.activity.OTPVerifyActivity;
import util.ProgressUtils;
import crypto.CryptoUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthSessionHandler {
    /**
     * Tag attached to each refresh request, so that cancelAll(TAG) removes only those requests
     * from the queue.
     */
    public static final String TAG = "MyTag";
    /**
     * Static, so every handler instance adds its refresh requests to the same queue.
     */
    private static RequestQueue mRequestQueue;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Does nothing when error is null. refreshTokenFlag decides whether a 401 triggers a refresh
     * and whether a 406 logs out; with the flag false, a 406 is ignored and a 401 only shows a
     * message.
     */
    public void handleErrorResponse(NetworkResponse error,boolean refreshTokenFlag,Context context) {
        int errorCode = -1;
        // Loaded on every call, because refreshToken and the password-expired branch both read
        // from this store.
        sharedPreferences = context.getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
        if(error!=null) {
            String statusCode = null;

            try {
                String errResp = new String(error.data, "utf-8");
                JSONObject object = new JSONObject(errResp);
                String status = object.optString("status");
                // The code comes from a statusCode field in the JSON body, not from the HTTP
                // status of the response. If the field is missing, optString returns an empty
                // string, which falls to the default case.
                statusCode = object.optString("statusCode");

                // getString throws JSONException when error_description is absent. statusCode has
                // already been read by then, so the switch below still acts on it; for example, a
                // body holding only statusCode "422" still forces a logout, just without the
                // toast.
                if(object.getString("error_description").equals("Bad credentials")){
                    Toast.makeText(context, "Invalid password, please try again", Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(context, object.getString("error_description"), Toast.LENGTH_LONG).show();
                    // An expired password sends the user into the OTP flow with source
                    // "changePass", carrying the stored userId; a null is passed when none is
                    // stored.
                    if (object.getString("error_description").contains("Password has been expired")) {
                        Intent intent = new Intent(context, OTPVerifyActivity.class);
                        intent.putExtra(context.getResources().getString(StringRes.userId), sharedPreferences.getString("userId", null));
                        intent.putExtra("source", "changePass");
                        context.startActivity(intent);
                    }
                }
            } catch (UnsupportedEncodingException | JSONException e) {
            }
            // An unreadable body leaves no status code; it is treated as an unknown one
            switch (statusCode != null ? statusCode : "") {
                // Maps the server code to an internal action code: "401" to 1, "406" to 2, "422"
                // to 3, "500" to 4 and "400" to 0. Any other value, including an empty string,
                // maps to -1, which takes no action.
                case "401":
                    errorCode = 1;
                    break;
                case "422":
                    errorCode = 3;
                    break;
                case "406":
                    errorCode = 2;
                    break;
                case "500"://Server error
                    errorCode = 4;
                    break;
                case "400":
                    errorCode = 0;
                    break;
                default:
                    errorCode = -1;
                    break;
            }
            switch (errorCode) {
                case 1:
                    // A 401 is the only case that tries to recover the session, and only when the
                    // caller allows it.
                    if (refreshTokenFlag) {
                        refreshToken(context,sharedPreferences);
                    } else {
                        Toast.makeText(context, "Unable to process request at the moment ", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 2:
                    if (refreshTokenFlag) {
                        ProgressUtils.logout(true, context);
                        Toast.makeText(context, "Authentication failed, please login again ", Toast.LENGTH_LONG).show();
                        Intent i1 = new Intent(context, LoginActivity.class);
                        i1.putExtra("logout", true);
                        i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i1);
                    }
                    break;
                case 3:
                    // A 422 logs the user out whatever refreshTokenFlag is, and the message tells
                    // them another device signed in with the account.
                    ProgressUtils.logout(true, context);
                    Toast.makeText(context, "Authentication failed, someone has logged In on other device with the same account", Toast.LENGTH_LONG).show();
                    Intent i1 = new Intent(context, LoginActivity.class);
                    i1.putExtra("logout", true);
                    i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i1);
                    break;
                case 4:
                    Toast.makeText(context, "Internal Server Error, please try later", Toast.LENGTH_LONG).show();
                    break;
                case 0:
                    // A 400 is also treated as a lost session: the user is logged out and
                    // LoginActivity opens as a new task with the logout extra set.
                    ProgressUtils.logout(true, context);
                    Toast.makeText(context, "Authentication failed, please login again ", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(context, LoginActivity.class);
                    i.putExtra("logout", true);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    break;
                default:
            }
        }
    }

    // Requests a new token pair and stores it encrypted; logs out on failure
    private void refreshToken(final Context context,final SharedPreferences sp) {
        // One queue, made from the application context on the first refresh, serves every refresh
        // (a handler is made per error). The cancelAll after success drops the refreshes still queued.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        // Posts a form-encoded refresh_token grant to ApiEndpoints.REFRESH_TOKEN; the body's
        // fields come from getParams below.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                ApiEndpoints.REFRESH_TOKEN, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                parseResponse(response);
            }

            public void parseResponse(String res) {
                try {
                    // Any exception is swallowed. If refresh_token is missing from the response,
                    // getString throws before apply runs, so neither of the two new tokens is
                    // saved.
                    JSONObject json = new JSONObject(res.toString());
                    editor = sp.edit();
                    // Each token is encrypted with the getEk key and stored under the getAT or
                    // getRT key. These are the same keys getParams uses to read the refresh token
                    // back.
                    editor.putString(AController.getInstance().getAT(), CryptoUtil.encrypt(json.getString("access_token"), AController.getInstance().getEk()));
                    editor.putString(AController.getInstance().getRT(), CryptoUtil.encrypt(json.getString("refresh_token"), AController.getInstance().getEk()));
                    // apply writes the changes asynchronously, so the stored values update in
                    // memory at once while the disk write finishes later.
                    editor.apply();
                    mRequestQueue.cancelAll(TAG);
                } catch (Exception e) {
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any network or server error on the refresh ends the session. The user is
                        // logged out and sent to LoginActivity as a new task.
                        ProgressUtils.logout(true, context);
                        Toast.makeText(context, "Authentication failed, someone has logged In on other device with the same account", Toast.LENGTH_LONG).show();
                        Intent i1 = new Intent(context.getApplicationContext(), LoginActivity.class);
                        i1.putExtra("logout", true);
                        i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i1);
                    }
                }) {
            @Override
            public String getBodyContentType() {
                // getParamsEncoding is UTF-8 by default in Volley, which gives
                // "application/x-www-form-urlencoded; charset=UTF-8".
                return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // The credentials are the native user name and the hash of the native password
                // joined with the stored randSalt, formatted as "user:hash" and Base64 encoded.
                // NO_WRAP keeps the encoded value free of line breaks, which a header value cannot
                // contain.
                headers.put("Authorization", "Basic " + Base64.encodeToString(String.format("%s:%s", AController.getInstance().getUserNameAuth(), CryptoUtil.hash(AController.getInstance().getPasswordAuth()+sp.getString("randSalt",null))).getBytes(), Base64.NO_WRAP));
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // username is the stored userId encrypted with the API key, and refresh_token is
                // the stored token decrypted with the storage key. If either step throws, the
                // request goes out with only the parameters that were put before the failure.
                params.put("grant_type", "refresh_token");
                try {
                    params.put("username",CryptoUtil.encrypt(sp.getString("userId",null), AController.getInstance().getEkAPI()));
                    params.put("refresh_token",CryptoUtil.decrypt(sp.getString(AController.getInstance().getRT(),null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }
        };
        // The tag and policy are set before add, so the dispatcher always sees them.
        stringRequest.setTag(TAG);
        // The request has a 100000 ms timeout and zero retries, so it is sent once; a timeout
        // reaches the error listener above and logs the user out.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(stringRequest);
    }
}
