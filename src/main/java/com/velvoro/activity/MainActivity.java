/*
 * Main screen after login: it hosts a navigation drawer, a bottom navigation bar and one frame
 * whose fragment is swapped as the user navigates. onCreate wires the views, picks the start
 * fragment from the "from" intent extra and silently checks the server for a newer version. Each
 * onResume registers a connectivity receiver and refetches the user's details to fill the drawer
 * header and the home header. Every network call goes through one static Volley queue. Request
 * bodies are encrypted and responses decrypted with CryptoUtil, using the key from AController,
 * and the auth header is rebuilt from the encrypted token kept in shared preferences. Fragments
 * call back through the listener interfaces this activity implements, and those calls are
 * forwarded to the FragmentDataSender registered with setSendValueToAnotherFragmentViewPager.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.MenuRes;
import com.velvoro.StringRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.fragment.CauseListFragment;
import com.velvoro.fragment.HomeDashboardFragment;
import com.velvoro.fragment.InfoFragment;
import com.velvoro.fragment.UpdateDialogFragment;
import com.velvoro.fragment.dutrentrymodule.CnrEntryFragment;
import com.velvoro.fragment.dutrentrymodule.DutrEntryContainerFragment;
import com.velvoro.fragment.dutrentrymodule.DutrEntryFragment;
import com.velvoro.fragment.dutrentrymodule.WitnessEntryFragment;
import com.velvoro.fragment.registrationmodule.CaseRegistrationFragment;
import com.velvoro.model.UserDetails;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import crypto.CryptoUtil;
import network.ClientInfo;
import com.velvoro.activity.LoginStateStore;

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

/**
 * The implemented callback interfaces let the DUTR, CNR and witness entry fragments pass a tag and
 * a Bundle up to this activity. Connectivity and drawer events arrive here too.
 */
public class MainActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, NavigationView.OnNavigationItemSelectedListener,
        DutrEntryFragment.NavigationListener, CnrEntryFragment.DynamicFragmentListener, WitnessEntryFragment.AddFragmentListener {

    /**
     * Drawer holding the navigation view; it is opened from the home header image and after a
     * delay on a fresh launch.
     */
    private DrawerLayout drawer;
    /**
     * Preferences file named by AController.getSp(); it supplies "userId" and the encrypted access
     * token used for request headers.
     */
    private SharedPreferences sharedPreferences;
    private MenuItem menuItem;
    /**
     * user_image sits in the drawer header and home_user_image in the home header;
     * fetchUserDetails sets both to the same decoded bitmap.
     */
    private ImageView user_image, home_user_image;
    private String token, userId;
    private Toolbar toolbar;

    /**
     * Header text views that fetchUserDetails fills from the decrypted UserDetails; until a
     * successful response they keep their layout defaults.
     */
    private TextView textView_PositionName, textView_UserName, textView_User_id, textView_state, toolbar_title,home_user_name,home_desig;
    private View navHeader;
    /**
     * Filled only inside the version-check response handler, just before versionName is read.
     */
    private PackageInfo pInfo;
    /**
     * builder and alert hold the logout progress dialog; the logout response and error handlers
     * dismiss alert when it is still showing.
     */
    private AlertDialog.Builder builder;
    private Dialog notification_dialog;
    private ImageView notification_icon;
    private AlertDialog alert;
    /**
     * Receiver registered in onResume; onPause unregisters it and sets it to null, so each resume
     * registers a fresh one.
     */
    private ConnectivityReceiver recvr;
    /**
     * Static, so all instances of this activity share one queue; it is created lazily on the
     * application context, which outlives any single activity.
     */
    private static RequestQueue sharedRequestQueue;
    /**
     * Request code compared in onActivityResult to spot the result of the flexible update flow.
     */
    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 124;
    private AppUpdateManager appUpdateManager;
    /**
     * Saved by onCreateOptionsMenu and null before that; setInfoMenuIcon checks for null before
     * using it.
     */
    private Menu menu;
    LoginDetailsHolder loginStaticDetails;
    DashboardDataHolder sendDashboardAndGraphData;
    /**
     * Toggle for the graph_view menu item: 0 means the home dashboard is shown, 1 means the info
     * fragment is shown.
     */
    private int visibility;
    private NavigationView navigationView;
    /**
     * Static so selectHomeNavItem can reach it. It holds the bar from the most recent onCreate
     * until that activity is destroyed.
     */
    private static BottomNavigationView navigation;
    /**
     * Target for addFragment, navigate and onAddFragment; a fragment must register itself through
     * the setter before those callbacks fire.
     */
    public FragmentDataSender sendValueToAnotherFragmentViewPager;
    public UserIdHolder sendUserId;
    private SharedPreferences.Editor editor;



    /**
     * UserIdHolder, LoginDetailsHolder and DashboardDataHolder declare no methods, so they serve
     * only as types for the setters.
     */
    public interface UserIdHolder {

    }

    public interface LoginDetailsHolder {
    }

    public interface DashboardDataHolder {
    }

    /**
     * Implemented by whichever component registers as the sender; it receives the tag and Bundle
     * that the entry fragments pass to this activity.
     */
    public interface FragmentDataSender {
        void sendDataToFragment(String tag, Bundle bundle);
    }

    public Fragment sendFragment;


    /**
     * Opens the profile screen and passes on, under "userDetails", the Bundle this activity was
     * launched with as "userLoginDetailsObject".
     */
    private View.OnClickListener open_profile_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getApplicationContext(), ProfileActivity.class).putExtra("userDetails", (Bundle) getIntent().getParcelableExtra("userLoginDetailsObject")));

        }
    };


    /**
     * Same hand-off as the profile listener, but it opens the notification screen.
     */
    private View.OnClickListener notification_icon_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(getApplicationContext(), NotificationActivity.class).putExtra("userDetails", (Bundle) getIntent().getParcelableExtra("userLoginDetailsObject")));
        }
    };

    /**
     * Lets the home header image open the drawer that the toolbar would otherwise open.
     */
    private View.OnClickListener home_user_image_click_listn = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            drawer.openDrawer(GravityCompat.START);
        }
    };

    /**
     * Each bottom item builds a new fragment instance, replaces the frame and sets the toolbar
     * title. Returning true makes the bar mark the tapped item as selected; an unmatched id still
     * returns true and changes nothing.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            if (item.getItemId() == ViewIds.plain_view) {
                CaseRegistrationFragment registrationFragment = new CaseRegistrationFragment();
                replaceFragment(registrationFragment);
                toolbar_title.setText("Registration");

            } else if (item.getItemId() == ViewIds.cause_list) {
                CauseListFragment causeListFragment = new CauseListFragment();
                toolbar_title.setText("Cause List");
                replaceFragment(causeListFragment);

            } else if (item.getItemId() == ViewIds.profile) {
                HomeDashboardFragment homeFragment = new HomeDashboardFragment();
                toolbar_title.setText("Home");
                replaceFragment(homeFragment);
            } else if (item.getItemId() == ViewIds.activities) {
                DutrEntryContainerFragment dutrEntryContainerFragment = new DutrEntryContainerFragment();
                toolbar_title.setText("DUTR");
                LoginStateStore.setState(false,getApplicationContext());
                replaceFragment(dutrEntryContainerFragment);
            }

            return true;
        }

    };
    int version = 0;


    /**
     * Called by the dialog's Refresh button. It rechecks the network and, if it is still down,
     * shows a freshly built dialog, because the one just tapped has already closed.
     */
    private void updateNoInternetDialog() {
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            createNoInternetDialog().show();
        } else {
            createNoInternetDialog().dismiss();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user cannot back out while the logout request runs.
     * It is kept in alert so the response handlers can dismiss it.
     */
    private void showLogoutProgress(){
        builder = new AlertDialog.Builder(this);
        builder.setMessage("Logout In Process...please wait");
        alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }
    /**
     * The replaced fragment is not added to the back stack, so it is discarded; back presses go to
     * onBackPressed instead of restoring it.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(ViewIds.frame, fragment);
        ft.commit();
    }

    /**
     * Lazy creation on first use; later calls from any instance return the same queue.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * The user id is encrypted with the API key. If any of the listed crypto exceptions is thrown,
     * ufinal stays null and the request is still queued.
     */
    private void fetchUserDetails(String userId) {
        String ufinal = null;
        try {
            ufinal = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException e) {
        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (NoSuchPaddingException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeyException e) {
        }

        // All calls share one Volley queue built on the application context.
        RequestQueue requestQueue = getRequestQueue();
        // A final copy is needed because the anonymous request subclass reads it in getBody.
        final String finalRequest = ufinal;
        // POSTs the encrypted user id. The reply is plain JSON whose "status" tells success, and
        // on success its "data" field holds ciphertext that decrypts to the user-details JSON.
        StringRequest request = new StringRequest(Request.Method.POST,ApiEndpoints.GET_USER_DETAILS , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            handleUserDetailsResponse(response);
            }
            public void handleUserDetailsResponse(String response){
                String data = null;
                JSONObject decJsonData = null;
                try {
                    JSONObject jsonData = new JSONObject(response);

                    // The match is case-sensitive and expects "Success" with a capital S. Any
                    // other status shows the server's "msg" as a toast.
                    if (jsonData.getString("status").equals("Success")){
                        try {

                            // If decryption throws, data stays null, decJsonData stays null, and
                            // the headers are left untouched.
                            data =  CryptoUtil.decrypt(jsonData.getString("data"), AController.getInstance().getEkAPI());
                        } catch (Exception e) {
                        }
                        if (data != null){
                            try {
                                decJsonData = new JSONObject(data);
                            } catch (JSONException e) {
                                decJsonData = null;
                            }
                        }
                        Gson gson = new GsonBuilder().create();

                        if (decJsonData != null){
                            // Gson maps the decrypted JSON onto UserDetails; the re-serialisation
                            // through toString only turns the JSONObject back into text for Gson.
                            UserDetails detailsModel = gson.fromJson(decJsonData.toString(), UserDetails.class);

                            textView_UserName.setText(detailsModel.userName);
                            home_user_name.setText(detailsModel.userName);
                            textView_PositionName.setText(detailsModel.approle);
                            home_desig.setText(detailsModel.approle);
                            // The state description is shown with a fixed suffix, for example "X"
                            // is shown as "X-Prosecution".
                            textView_state.setText(detailsModel.stateDesc + "-Prosecution");
                            textView_User_id.setText(detailsModel.userId);

                            // decodeBase64Image returns null for missing or undecodable image
                            // data, and passing null to setImageBitmap clears both image views.
                            Bitmap bitmap =  decodeBase64Image(detailsModel.userimage);
                            user_image.setImageBitmap(bitmap);
                            home_user_image.setImageBitmap(bitmap);
                        }

                    }else{
                        Toast.makeText(getApplicationContext(), jsonData.getString("msg"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            // Only failures that carry an HTTP response go to AuthSessionHandler. Timeouts and
            // no-connection errors have a null networkResponse and are ignored here.
            @Override
            public void onErrorResponse( VolleyError error) {
                AuthSessionHandler session_handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        session_handler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            // The body is the encrypted user id as UTF-8 bytes, sent as it is even though the
            // content type says JSON.
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {

                    body = finalRequest.getBytes("UTF-8");
                } catch (UnsupportedEncodingException error) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            // Each request rebuilds its headers. If the token is missing or fails to decrypt, the
            // exception is swallowed and only Content-Type is sent.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // auth header carries the stored access token, decrypted from its encrypted stored form
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));

                }catch(Exception e){}
                return headers;
            }

        };
        // The retry policy comes from VolleyHelper, which is given the request itself.
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        requestQueue.add(request);

    }


    /**
     * Asks the server for the latest app version for the given OS type. showmsg is true when the
     * user asks from the drawer, so an "up to date" toast appears then, and false for the silent
     * check at startup.
     */
    private void checkForAppUpdate(String ostype, boolean showmsg) {

        String ufinal = null;
        try {
            ufinal = CryptoUtil.encrypt(ostype, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException e) {
        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (NoSuchPaddingException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeyException e) {
        }

        // A final copy lets the anonymous getBody reach the encrypted OS type.
        final String requestBody = ufinal;

        getRequestQueue().add(new StringRequest(Request.Method.POST, ApiEndpoints.VERSION_FROM_DB, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleVersionResponse(response);
            }

            public void handleVersionResponse(String response){
                try {

                    // Here the whole response body is ciphertext, unlike the user-details reply,
                    // where only the "data" field is encrypted.
                    String jsonData =  CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        JSONObject json_obj = new JSONObject(jsonData);

                        try {
                            pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);

                        } catch (PackageManager.NameNotFoundException e) {
                        }

                        // The dialog is built from "features", "message" and "update_type" before
                        // the comparison. A missing key throws JSONException, which is caught, and
                        // nothing is shown.
                        UpdateDialogFragment mydialog = new UpdateDialogFragment(json_obj.getString("features"), json_obj.getString("message"), json_obj.getString("update_type"));

                        // Both versions are parsed as decimals; for example, installed "2.3"
                        // against server "2.4" gives 2.3 < 2.4, so the dialog opens. A version
                        // name that is not a number throws NumberFormatException, which the catch
                        // below swallows.
                        Double version = Double.parseDouble(pInfo.versionName);
                        Double cur_version = Double.parseDouble(json_obj.getString("version"));

                        if (version < cur_version) {

                            // Because it is not cancelable, back presses and outside taps cannot
                            // close the update sheet; only the fragment's own controls can.
                            mydialog.show(getSupportFragmentManager(), "ModalBottomSheet");
                            mydialog.setCancelable(false);

                        } else {
                            if (showmsg)
                                Toast.makeText(getApplicationContext(), "Your app is upto date", Toast.LENGTH_LONG).show();
                        }


                } catch (JSONException e) {

                } catch (GeneralSecurityException e) {

                } catch (IOException | NumberFormatException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler session_handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        session_handler.handleErrorResponse(error.networkResponse, true, getApplicationContext());

                    } catch (Exception e) {
                    }
                }

            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException error) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        });
    }

    /**
     * Marks the first bottom-bar item as checked. Calling setChecked on the menu item does not
     * fire the selection listener, so the frame is not replaced. It relies on the static field set
     * in onCreate.
     */
    public static void selectHomeNavItem(){
        navigation.getMenu().getItem(0).setChecked(true);
    }
    /**
     * Shows the progress dialog, then POSTs the user id and client IP, serialised by
     * CryptoUtil.toJson and encrypted. If that step throws, finaldata stays null and getBody sends
     * no body.
     */
    private void logoutUser(String userId, String clientIpAddress){
        showLogoutProgress();
        Map<String, String> mapdata = new HashMap<>();
        mapdata.put("userId", userId);
        mapdata.put("clientIp", clientIpAddress);

        String finaldata = null;
        try {
            String data = CryptoUtil.toJson(mapdata);
            finaldata = CryptoUtil.encrypt(data, AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }

        final String finalRequest = finaldata;

        getRequestQueue().add(new StringRequest(Request.Method.POST, ApiEndpoints.LOGOUT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleLogoutResponse(response);
            }

            // The progress dialog is dismissed first, so it closes even when decryption or parsing
            // fails below.
            public void handleLogoutResponse(String response){
                if (alert != null){
                    if (alert.isShowing()){
                        alert.dismiss();
                    }
                }

                try {

                    String newData = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    JSONObject jsonData = new JSONObject(newData);

                    // Lowercase "success" is expected here, unlike the capitalised status in the
                    // user-details reply.
                    if (jsonData.getString("status").equals("success")) {
                        // The flags start the login screen as a new task and clear any instance
                        // above it. The login state is then set to true and this activity
                        // finishes, so back does not return to it.
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        LoginStateStore.setState(true,getApplicationContext());

                        finish();
                        Toast.makeText(getApplicationContext(), jsonData.getString("msg"), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), jsonData.getString("msg"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {

                } catch (IOException e) {
                } catch (GeneralSecurityException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A 401 sends the user to login with a "logout" flag instead of going through
                // AuthSessionHandler; other HTTP errors go to the handler.
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.putExtra("logout", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    LoginStateStore.setState(true,getApplicationContext());
                    Toast.makeText(getApplicationContext(), "Authentication Failed, please login again ", Toast.LENGTH_LONG).show();
                } else {
                    AuthSessionHandler session_handler = new AuthSessionHandler();
                    if (error != null)
                        if (error.networkResponse != null) {
                            try {
                                session_handler.handleErrorResponse(error.networkResponse, true, getApplicationContext());

                            } catch (Exception e) {

                            }
                        }
                }

                // The progress dialog closes on every error path, whether or not a response was
                // received.
                if (alert != null){
                    if (alert.isShowing()){
                        alert.dismiss();
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // Returning null makes Volley send the POST without a body.
                    return finalRequest == null ? null : finalRequest.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {

                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // auth header carries the stored access token, decrypted from its encrypted stored form
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));

                }catch(Exception e){}
                return headers;
            }
        });
    }



    /**
     * Called by ConnectivityReceiver. Each call builds a new dialog and shows it when the
     * connection is lost.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            createNoInternetDialog().show();
        } else {
            createNoInternetDialog().dismiss();
        }
    }

    /**
     * Base64.DEFAULT decoding feeds BitmapFactory, which returns null when the bytes are not an
     * image. Invalid Base64 or null input throws, and that also yields null.
     */
    public Bitmap decodeBase64Image(String base64ImageData) {
        try {
            byte[] decodedBytes = Base64.decode(base64ImageData, Base64.DEFAULT);

            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * addFragment, navigate and onAddFragment all forward to the same sender.
     * setSendValueToAnotherFragmentViewPager must be called before any of them, or they throw
     * NullPointerException.
     */
    @Override
    public void addFragment(String tag, Bundle data) {
        sendValueToAnotherFragmentViewPager.sendDataToFragment(tag, data);
    }

    /**
     * Each drawer item either replaces the frame, starts an activity, shows a toast or opens a
     * dialog. In every case the drawer is closed at the end and true is returned.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == ViewIds.nav_Home){
            Fragment fragment = new HomeDashboardFragment();
            replaceFragment(fragment);
        } else if (id == ViewIds.nav_ChangePassword){
            // The userId field passed here is not the preference value that logout reads.
            startActivity(new Intent(MainActivity.this, ChangePasswordActivity.class).putExtra("userId", userId).putExtra("source", "main"));
        } else if (id == ViewIds.manual_case_entry){
            startActivity(new Intent(MainActivity.this, ManualCaseEntry.class).putExtra("userId",userId).putExtra("source","main"));
        } else if (id == ViewIds.nav_UpdateProfile) {
            // Here the launch Bundle's string form is sent as a String extra, whereas
            // open_profile_listener sends the Bundle itself.
            startActivity(new Intent(MainActivity.this, ProfileActivity.class).putExtra("userDetails", String.valueOf(getIntent().getParcelableExtra("userLoginDetailsObject"))));
        } else if (id == ViewIds.nav_Contact){
            // The AndroidX Fragment constructor that takes a layout id just inflates that static
            // layout, so contact and feedback need no fragment class.
            replaceFragment(new Fragment(LayoutRes.fragment__contact));
        } else if (id == ViewIds.case_reg) {
            startActivity(new Intent(MainActivity.this, CaseRegistrationActivity.class));
        }
        else if (id == ViewIds.reports){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_LONG).show();
        }
        else if (id == ViewIds.nav_FeedBack){
            replaceFragment(new Fragment(LayoutRes.fragment_feedback));
        }
        else if (id == ViewIds.user_wise_rep){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_LONG).show();
        }
         else if (id == ViewIds.count_on_states){
            Toast.makeText(getApplicationContext(),"Under Development", Toast.LENGTH_LONG).show();
        }
        else if (id == ViewIds.nav_Share){
            // Standard plain-text share intent; the chooser lets the user pick the target app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Android App");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Eprosecution App");

            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        }
        else if (id == ViewIds.nav_VisitUS){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/contact.jsp")));
        } else if (id == ViewIds.nav_updateapp){
            // Passing true shows the "up to date" toast when no newer version exists.
            checkForAppUpdate(AController.getInstance().getOsTypeText(), true);

        } else if (id == ViewIds.actionLogout){

            // Drawer logout asks for confirmation and then calls the server; the toolbar logout in
            // onOptionsItemSelected skips the server call.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Confirmation!!!");
            alertDialog
                    .setMessage("Do you want to Logout?");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            // A Handler created on the main thread posts the logout to the main
                            // queue, so it runs after the click handler returns and the
                            // confirmation dialog closes.
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    // The user id comes from preferences, not from the userId
                                    // field.
                                    logoutUser(sharedPreferences.getString("userId", null), ClientInfo.getClientIp());
                                }
                            });


                        }
                    });
            alertDialog.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.cancel();

                        }
                    });
            alertDialog.create();
            alertDialog.show();
        }
        // The drawer is looked up again by id rather than through the field; it is the same view.
        DrawerLayout drawer = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * A new, non-cancelable dialog is built on every call, so a dismiss called on the result
     * affects only that new instance.
     */
    public AlertDialog createNoInternetDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("No internet Connection");
        dialog.setMessage("Please turn on internet connection to continue");
        dialog.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                updateNoInternetDialog();
            }
        });

        AlertDialog alert = dialog.create();
        alert.setCancelable(false);
        return alert;
    }


    /**
     * Wrapped in runOnUiThread, so callers on any thread can change the icon. It does nothing if
     * the options menu is not yet created or lacks graph_view.
     */
    public void setInfoMenuIcon(final Drawable drawable) {

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(menu != null) {

                    MenuItem menuItem = menu.findItem(ViewIds.graph_view);
                    if(menuItem !=null ){
                        menuItem.setIcon(drawable);
                    }
                }
            }
        });

    }

    /**
     * Same forwarding as addFragment, for DutrEntryFragment's navigation callback.
     */
    @Override
    public void navigate(String tag, Bundle data) {
        sendValueToAnotherFragmentViewPager.sendDataToFragment(tag, data);
    }

    public void setLoginStaticDetails(LoginDetailsHolder loginStaticDetails) {
        this.loginStaticDetails = loginStaticDetails;
    }

    @Override
    public void onAddFragment(String tag, Bundle data) {
        sendValueToAnotherFragmentViewPager.sendDataToFragment(tag, data);
    }

    public void setSendUserId(UserIdHolder sendUserId){
        this.sendUserId = sendUserId;
    }

    /**
     * Must run before any entry fragment calls addFragment, navigate or onAddFragment.
     */
    public void setSendValueToAnotherFragmentViewPager(FragmentDataSender sendValueToAnotherFragmentViewPager) {
        this.sendValueToAnotherFragmentViewPager = sendValueToAnotherFragmentViewPager;
    }

    /**
     * Only results for the flexible update request code are checked; any result other than
     * RESULT_OK, including a cancel, shows the cancelled toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == FLEXIBLE_APP_UPDATE_REQ_CODE){
            if(resultCode != RESULT_OK){
                Toast.makeText(this, "App Updation Cancelled",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces the default back behaviour entirely. "Yes" moves the whole task to the background
     * instead of finishing, so the activity and its state survive.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Confirmation!!!");
        alertDialog
                .setMessage("Do you want to exit the app? ");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        moveTaskToBack(true);
                    }
                });
        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });

        if (getApplicationContext() != null) {
            alertDialog.show();
        }

    }

    /**
     * Setup order matters: the content view must be set before the findViewById calls, and the
     * static bottom bar must be assigned before the start-screen branches check its items.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_main);

        // Both action bars are hidden because the layout's own toolbar and custom title view are
        // used.
        if(getSupportActionBar()!=null) getSupportActionBar().hide();
        if(getActionBar()!=null) getActionBar().hide();
        // The preferences must be loaded before onResume, which reads "userId" from them.
        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        toolbar_title = (TextView)findViewById(ViewIds.toolbar_title);
        notification_icon = (ImageView)findViewById(ViewIds.notification_icon);
        notification_icon.setOnClickListener(notification_icon_listener);
        setSupportActionBar(toolbar);
        toolbar.showOverflowMenu();
        drawer = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        new ActionBarDrawerToggle(this, drawer, toolbar, StringRes.navigation_drawer_open, StringRes.navigation_drawer_close);
        navigationView = (NavigationView) findViewById(ViewIds.nav_view);

        home_user_name = (TextView)findViewById(ViewIds.home_user_name);
        home_user_image = (ImageView)findViewById(ViewIds.home_user_image);
        home_desig = (TextView) findViewById(ViewIds.home_desig);
        navigationView.setNavigationItemSelectedListener(this);
        navHeader = navigationView.getHeaderView(0);
        // A null tint list lets the drawer icons keep their own colours.
        navigationView.setItemIconTintList(null);
        // The static field now points to this instance's bar; onDestroy clears it only if it still
        // does.
        navigation = (BottomNavigationView) findViewById(ViewIds.btm);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        textView_PositionName = (TextView) navHeader.findViewById(ViewIds.textView_PositionName);
        textView_UserName = (TextView) navHeader.findViewById(ViewIds.textView_UserName);
        textView_User_id = (TextView) navHeader.findViewById(ViewIds.textView_User_id);
        textView_state = (TextView) navHeader.findViewById(ViewIds.textView_state);
        user_image = (ImageView) navHeader.findViewById(ViewIds.user_image);
        user_image.setOnClickListener(open_profile_listener);
        home_user_image.setOnClickListener(home_user_image_click_listn);

        // the "from" extra selects the screen to open on launch
        if(getIntent().getStringExtra("from")!=null && getIntent().getStringExtra("from").equals("entry")){
            // "entry" opens the DUTR container with the same "from" value and checks the
            // activities tab, without firing its listener.
            Fragment fragment = new DutrEntryContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from","entry");
            fragment.setArguments(bundle);
            replaceFragment(fragment);
            if(navigation!=null)
                navigation.getMenu().findItem(ViewIds.activities).setChecked(true);
            toolbar_title.setText("DUTR");
        } else if (getIntent().getStringExtra("from")!=null && getIntent().getStringExtra("from").equals("update")) {

            // "update" copies each edit field from the intent into the fragment's arguments.
            // Missing string extras are stored as null, and missing int extras get the defaults
            // shown.
            Fragment fragment = new DutrEntryContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from","update");

            bundle.putString("courtCode", getIntent().getStringExtra("courtCode"));
            bundle.putString("activityName", getIntent().getStringExtra("activityName"));
            bundle.putString("reg_cnr", getIntent().getStringExtra("reg_cnr"));
            bundle.putString("other_num", getIntent().getStringExtra("other_num"));
            bundle.putString("fir_no", getIntent().getStringExtra("fir_no"));
            bundle.putString("ref_num", getIntent().getStringExtra("ref_num"));
            bundle.putString("numberofAccused", getIntent().getStringExtra("numberofAccused"));
            bundle.putString("noOfAccusedDisCharge", getIntent().getStringExtra("noOfAccusedDisCharge"));
            bundle.putString("noOfaAccusedChargeFrame", getIntent().getStringExtra("noOfaAccusedChargeFrame"));
            bundle.putString("chargeSheetStage", getIntent().getStringExtra("chargeSheetStage"));
            bundle.putString("fir_year", getIntent().getStringExtra("fir_year"));
            bundle.putString("psType", getIntent().getStringExtra("psType"));
            bundle.putString("act_sec", getIntent().getStringExtra("act_sec"));
            bundle.putString("remarks", getIntent().getStringExtra("remarks"));
            bundle.putString("sub_activity_name", getIntent().getStringExtra("sub_activity_name"));
            bundle.putString("eprocid", getIntent().getStringExtra("eprocid"));
            bundle.putString("ps_code", getIntent().getStringExtra("ps_code"));
            bundle.putString("districtCode", getIntent().getStringExtra("districtCode"));
            bundle.putString("case_type_id", getIntent().getStringExtra("case_type_id"));
            bundle.putInt("sub_act_code", getIntent().getIntExtra("sub_act_code",0));
            bundle.putString("adjReqDate",getIntent().getStringExtra("adjReqDate"));
            bundle.putString("adjNextHearDate",getIntent().getStringExtra("adjNextHearDate"));
            bundle.putString("adjRemarks",getIntent().getStringExtra("adjRemarks"));
            bundle.putString("accussedName_lo_mis_other",getIntent().getStringExtra("accussedName_lo_mis_other"));
            bundle.putString("witnessName_lo_mis_other", getIntent().getStringExtra("witnessName_lo_mis_other"));
            bundle.putString("brieffacts_lo_mis_other",getIntent().getStringExtra("brieffacts_lo_mis_other"));
            bundle.putString("grounds_lo_mis_other", getIntent().getStringExtra("grounds_lo_mis_other"));
            bundle.putString("remarks_lo_mis_other", getIntent().getStringExtra("remarks_lo_mis_other"));
            bundle.putInt("distHeadId", getIntent().getIntExtra("distHeadId", 0));
            bundle.putInt("caseStageId", getIntent().getIntExtra("caseStageId", 0));
            // activityType defaults to 1 on this path but to 0 on the single-window path below.
            bundle.putInt("activityType", getIntent().getIntExtra("activityType", 1));
             // srNum is added only when present, so the fragment can tell an absent key from a
             // null value.
             if(getIntent().getStringExtra("srNum")!=null){
                 bundle.putString("srNum", getIntent().getStringExtra("srNum"));
             }
            if(navigation!=null)
                navigation.getMenu().findItem(ViewIds.activities).setChecked(true);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
            toolbar_title.setText("Update DUTR");

        }
        else if(getIntent().getStringExtra("from")!=null && getIntent().getStringExtra("from").equals("singleWindowRegistration")){
            // For single-window registration, rowSeq is parsed only when cnrNum is present. In
            // that case rowSeq must be a numeric string extra, or Integer.parseInt throws and
            // onCreate fails.
            if(navigation!=null)
                navigation.getMenu().findItem(ViewIds.activities).setChecked(true);
            toolbar_title.setText("DUTR");
            Fragment fragment = new DutrEntryContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from","singleWindowRegistration");
            bundle.putInt("activityType",getIntent().getIntExtra("activityType", 0));
            if(getIntent().getStringExtra("cnrNum")!=null) {
                bundle.putString("cnrNum", getIntent().getStringExtra("cnrNum"));
                bundle.putInt("rowSeq", Integer.parseInt(getIntent().getStringExtra("rowSeq")));
            }
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
        else if(getIntent().getStringExtra("from")!=null && getIntent().getStringExtra("from").equals("deleteCase")){
            // "deleteCase" opens the DUTR container with just the "from" marker.
            if(navigation!=null)
                navigation.getMenu().findItem(ViewIds.activities).setChecked(true);
            toolbar_title.setText("DUTR");
            Fragment fragment = new DutrEntryContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("from", "deleteCase");
            toolbar_title.setText("DUTR");
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
        else if(getIntent().getStringExtra("from")!=null && getIntent().getStringExtra("from").equals("lo_dc")){
            // "lo_dc" goes straight to the dashboard, without opening the drawer.
            replaceFragment(new HomeDashboardFragment());
        }
        else {
            // On a fresh launch the drawer opens after one second. When the activity is recreated
            // with saved state it stays closed.
            if (savedInstanceState == null)
                drawer.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        drawer.openDrawer(GravityCompat.START);
                    }
                }, 1000L);
            replaceFragment(new HomeDashboardFragment());
        }
        // Silent startup version check: an update dialog appears only if the server's version is
        // higher.
        checkForAppUpdate(AController.getInstance().getOsTypeText(), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so setInfoMenuIcon can later swap the graph_view icon.
        getMenuInflater().inflate(MenuRes.main, menu);
        this.menu = menu;
        return true;
    }


    @Override
    protected void onDestroy() {
        // The static bar is cleared only if it still belongs to this instance. That way, an older
        // instance destroyed after a newer onCreate does not wipe the newer bar.
        if (navigation == findViewById(ViewIds.btm))
            navigation = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar logout only returns to the login screen and finishes; it sends no logout request
        // and does not change the login state.
        if (item.getItemId() == ViewIds.actionLogout) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Confirmation!!!");
            alertDialog
                    .setMessage("Do you want to Logout? ");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {


                            Intent itent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(itent);
                            Toast.makeText(MainActivity.this, "Logged Out Successfully", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
            alertDialog.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.cancel();

                        }
                    });
            alertDialog.create();
            alertDialog.show();

        }else if(item.getItemId() == ViewIds.graph_view){


            // Toggles between the info fragment and the dashboard. The icon, title and visibility
            // flag change together, so the next tap reverses them.
            if(visibility==0){
                replaceFragment(new InfoFragment());
                setInfoMenuIcon(getResources().getDrawable(DrawableResIds.close));
                toolbar_title.setText("Information");
                visibility = 1;

            }
            else{
                replaceFragment(new HomeDashboardFragment());
                setInfoMenuIcon(getResources().getDrawable(DrawableResIds.info_btn));
                toolbar_title.setText("Home");
                visibility = 0;
            }



        }

        return true;
    }

    /**
     * Unregistering here pairs with the registration in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(recvr!=null){
            unregisterReceiver(recvr);
            recvr = null;
        }
    }

    /**
     * Registers a new connectivity receiver and refetches user details on every resume. onPause
     * unregisters it.
     */
    @Override
    protected void onResume() {
        // A new receiver is registered for the connectivity action on every resume, and onPause
        // removes it.
        super.onResume();
        recvr = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(recvr, filter);
        // The stored user id may be null if preferences lack it; the request is still sent.
        fetchUserDetails( sharedPreferences.getString("userId", null));

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the reference makes the logout handlers' null checks skip dismissing after the
        // activity has stopped.
        if(alert!=null)
            alert = null;
        if(recvr!=null)
            unregisterReceiver(recvr);
    }
}
