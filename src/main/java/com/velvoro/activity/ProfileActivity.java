/*
 * Shows the signed-in user's profile, lets them edit name, email, mobile number and photo, and
 * posts changes to the server. onCreate reads the stored userId and calls fetchUserDetails, and
 * every response to that request also starts fetchCourtsAndPoliceStations, whose result fills the
 * court and police-station tables. The photo comes from the camera or gallery through
 * showImagePickerDialog and onActivityResult; a camera shot is then sent to an external crop
 * activity, and each result replaces the bitmap field. The update button checks the three text
 * fields and then calls sendUpdateProfile with the bitmap as Base64 JPEG or with no picture. All
 * three requests share one static Volley queue, the same header logic and the sharedPreferences
 * field, which onCreate sets before the first request.
 */
package com.velvoro.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.model.Court;
import com.velvoro.model.PoliceStation;
import com.velvoro.model.UserDetails;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.velvoro.remote.AController;
import com.velvoro.activity.helper.VolleyHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import crypto.CryptoUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener{
	
    /**
     * Last photo taken from the camera, gallery or crop result; null until the user picks one, and
     * while null the update sends no profilePic.
     */
    private Bitmap bitmap;
    /**
     * roundImage displays the current photo; tapping edit_image opens the picker dialog.
     */
    private ImageView roundImage,edit_image;
    private File destination = null;
    /**
     * Holds the gallery stream only while it is decoded; onActivityResult resets it to null on
     * every result.
     */
    private InputStream inputStreamImg;
    private String imgPath = null;
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult, so the three
     * values must stay distinct.
     */
    private final int PICK_IMAGE_CAMERA = 1, PICK_IMAGE_GALLERY = 2, RESULT_CROP = 3;
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    private Button update_profile;
    /**
     * Read only by the update listener: when false, it shows a toast instead of sending the
     * update.
     */
    private boolean uploadImageStatus=true;
    private Toolbar toolbar;
    private TextView toolbar_title;

    private TextView taluka, district, ed_email, ed_mob;
    private TextView designation, division, office, app_role;
    private TextView officer_name, email, state, error_image_size, error_image_type, ed_office_add, ed_state, editText_username;
    /**
     * Both lists are null until the first courts-and-police-stations response, which replaces them
     * with new lists.
     */
    private List<Court> courtList;
    private List<PoliceStation> psList;
    /**
     * Rows are added to these tables by the two populate methods; neither method removes existing
     * rows first.
     */
    private TableLayout court_table;
    private TableLayout ps_table;
    /**
     * Non-null exactly while the receiver is registered, which lets onResume and onStop pair their
     * register and unregister calls.
     */
    private ConnectivityReceiver recvr;
    /**
     * Set in onCreate before any request; the requests read the stored userId and the stored token
     * from it.
     */
    private SharedPreferences sharedPreferences;
    private AlertDialog.Builder builder;
    /**
     * Most recent "updating" dialog; both callbacks of sendUpdateProfile dismiss it when not null.
     */
    private AlertDialog alert;
    /**
     * Static, so every instance of this activity reuses one queue; getRequestQueue builds it from
     * the application context.
     */
    private static RequestQueue requestQueue;


    /**
     * Inflates one row per court and fills only the serial number and court name; the district,
     * establishment and complex views are looked up but left as inflated. An empty or null list
     * adds nothing.
     */
    private void populateCourtTable() {
        if(this.courtList != null && this.courtList.size() > 0) {
            int i = 0;
            while(i < this.courtList.size()) {
                View v =  View.inflate(this, LayoutRes.court_mapped_item_profile, null);
                TextView courtname = (TextView) v.findViewById(ViewIds.courtname);
                TextView sr = (TextView) v.findViewById(ViewIds.sr_num);
                TextView district = (TextView) v.findViewById(ViewIds.district);
                TextView court_estb_name = (TextView) v.findViewById(ViewIds.court_estb_name);
                TextView court_complex_name = (TextView) v.findViewById(ViewIds.court_complex_name);

                // The pre-increment gives a 1-based label while get(i - 1) reads the 0-based item:
                // on the first pass i goes from 0 to 1, the row shows "1" and holds court 0.
                sr.setText(String.valueOf(((++i))));
                sr.setVisibility(View.VISIBLE);
                courtname.setText(this.courtList.get(i - 1).courtName);
                courtname.setVisibility(View.VISIBLE);

                this.court_table.addView(v);
            }
        }
    }

    /**
     * Expects psList to be non-null; its only caller assigns a new list just before.
     */
    private void populatePoliceStationTable() {
        // The loop has no update clause; i advances through the ++i in the serial label below.
        for(int i=0 ;i<psList.size();){
            View v =  View.inflate(this, LayoutRes.police_station_mapped,null);
            TextView ps = (TextView)v.findViewById(ViewIds.ps);
            TextView sr = (TextView)v.findViewById(ViewIds.sr_num);

            sr.setText(String.valueOf(((++i))));
            ps.setText(psList.get(i-1).psDesc);

            sr.setVisibility(View.VISIBLE);
            ps.setVisibility(View.VISIBLE);
            ps_table.addView(v);
        }
    }


    /**
     * Run from the dialog's Refresh button: it checks the network again and shows a new dialog if
     * the device is still offline.
     */
    private void refreshConnectionDialog() {
        boolean isConnected = ConnectivityReceiver.isNetworkAvailable();
        if(!isConnected){
            buildNoInternetDialog().show();
        }else{
            buildNoInternetDialog().dismiss();
        }
    }

    /**
     * Each call builds a new non-cancelable dialog and stores it in alert, so the request
     * callbacks dismiss the one most recently shown.
     */
    private void showUpdatingDialog() {
        builder = new AlertDialog.Builder(this);
        builder.setMessage("Profile being updated...please wait");
        alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Creates the shared queue lazily on first use and returns the same queue afterwards.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Posts to GET_USER_DETAILS, decrypts the "data" field of a successful reply, maps it to
     * UserDetails with Gson and copies it into the editable fields and the read-only labels.
     */
    private void fetchUserDetails(final String userId) {
        RequestQueue queue = getRequestQueue();
        // the user id is sent encrypted as the request body
        String ek = null;
        try {
            // Any encryption exception is swallowed, so ek stays null and becomes the request
            // body.
            ek = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException ignored) {}
        final String requestBody = ek;
        StringRequest postData = new StringRequest(StringRequest.Method.POST,
                ApiEndpoints.GET_USER_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Runs on every reply before the status is read, so courts and stations are
                // requested even when the status is not "Success"; it uses the stored userId, not
                // the userId parameter.
                fetchCourtsAndPoliceStations(sharedPreferences.getString("userId",null));
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String data = null;
                    // Case-sensitive check for "Success" with a capital S; the other two endpoints
                    // are checked for lowercase "success".
                    if (status.equals("Success")) {
                        try {
                            // A decryption failure leaves data null, so no field changes and no
                            // error is shown.
                            data = CryptoUtil.decrypt(jsonObject.getString("data"),AController.getInstance().getEkAPI());
                        }catch (Exception ignored){}
                        JSONObject jsonObj = null;
                        if(data!=null){
                            try {
                                jsonObj = new JSONObject(data);
                            } catch (JSONException e) {
                            }
                        }


                        Gson gson = new GsonBuilder().create();
                        if (jsonObj != null) {
                            // Gson fills UserDetails fields whose names match the JSON keys; a
                            // missing key leaves its field null.
                            UserDetails userDetails = gson.fromJson(jsonObj.toString(), UserDetails.class);
                            // The editable fields get the server values first, so the update form
                            // starts from the stored profile.
                            editText_username.setText(userDetails.userName);
                            ed_mob.setText(userDetails.userMobileNo);
                            ed_email.setText(userDetails.emailID);

                            ed_state.setText(userDetails.stateDesc);
                            ed_office_add.setText(userDetails.fullofficeadd);
                            // The same values are repeated in the read-only summary labels.
                            officer_name.setText(userDetails.userName);
                            email.setText(userDetails.emailID);
                            app_role.setText(userDetails.approle);

                            office.setText(userDetails.fullofficeadd);
                            designation.setText(userDetails.designationDesc);
                            state.setText(userDetails.stateDesc);
                            division.setText(userDetails.divisionDesc);
                            district.setText(userDetails.districtDesc);
                            taluka.setText(userDetails.talukaDesc);

                            // A null image leaves the current picture; a string that cannot be
                            // decoded gives a null bitmap, which clears the ImageView.
                            String userImageBase64Str = userDetails.userimage;
                            if(userImageBase64Str != null){
                                Bitmap userImageBitmap = decodeBase64ToBitmap(userImageBase64Str);
                                roundImage.setImageBitmap(userImageBitmap);
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors that carry an HTTP response go to AuthSessionHandler; timeouts and
                // connection failures end silently here.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse,true, getApplicationContext());
                    } catch (Exception ex) {
                    }
                }

            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                    return new byte[0];
                }
            }
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                // auth header carries the stored access token, decrypted
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()+ CryptoUtil.decrypt
                            (sharedPreferences.getString(AController.getInstance().getAT(),null),
                                    AController.getInstance().getEk()));
                }catch (Exception ignored){}
                return params;
            }
        };
        // Replaces Volley's default retry policy with the one from VolleyHelper.
        postData.setRetryPolicy(
                VolleyHelper.applyRetryPolicy(postData)
        );
        queue.add(postData);
    }

    /**
     * Sends the picked image to an external activity that handles the CROP action, asking for a
     * square 128 by 128 crop returned as the "data" extra; the result comes back to
     * onActivityResult under RESULT_CROP, and a device without such an activity gets a toast.
     */
    private void cropImage(Uri picUri) {
        try {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*");
            // set crop properties here
            cropIntent.putExtra("crop", true);
            // indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            //indicate output X and Y
            cropIntent.putExtra("outputX", 128);
            cropIntent.putExtra("outputY", 128);
            // retrieve data on return
            cropIntent.putExtra("return-data", true);
            // start the activity
            startActivityForResult(cropIntent, RESULT_CROP);

        } catch (ActivityNotFoundException anfe) {
            // display an error message
            String errorMessage = "Whoops - your device doesn't support the crop action!";
            Toast toast = Toast
                    .makeText(this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private boolean isValidEmail(String email) {
        boolean isValid = false;

        String EMAIL_REGEX = "^(.+)@(.+)$";

        Pattern pattern = Pattern.compile(EMAIL_REGEX);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Checks the CAMERA permission; when granted it shows the three options, otherwise it requests
     * the permission with request code 1, and onRequestPermissionsResult reopens this dialog when
     * the user grants it. Both camera and gallery therefore need the camera permission here, and
     * any exception closes the flow without a message.
     */
    private void showImagePickerDialog() {
        try {
            PackageManager pm = getPackageManager();
            int hasPerm = pm.checkPermission(
                    Manifest.permission.CAMERA,
                    getPackageName());
            if (hasPerm == PackageManager.PERMISSION_GRANTED) {

                final CharSequence[] options = {"Capture photo from camera", "Select photo from gallery","Cancel"};
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle("Select Option");
                builder2.setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Options are matched by their label text, so a changed label must be
                        // changed both in the array and in these comparisons.
                        if (options[item].equals("Capture photo from camera")) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(intent, PICK_IMAGE_CAMERA);
                        } else if (options[item].equals("Select photo from gallery")) {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(intent, PICK_IMAGE_GALLERY);
                        } else if (options[item].equals("Cancel")) {
                        }
                    }
                });
                builder2.show();
            } else {
                // Request code 1 must match the case in onRequestPermissionsResult for the dialog
                // to reopen after the user answers.
                ActivityCompat.requestPermissions(ProfileActivity.this,
                        new String[]{Manifest.permission.CAMERA}, 1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the updating dialog, then builds a JSON body with the email, contact number, name and
     * userId each encrypted with the getEkAPI() key, plus the optional Base64 picture. Encryption
     * exceptions from the four puts propagate to the caller.
     */
    private void sendUpdateProfile(String username, String userId, String email,
                                   String mobile, String profileImage) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        showUpdatingDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", CryptoUtil.encrypt(email, AController.getInstance().getEkAPI()));
            jsonObject.put("contactNo", CryptoUtil.encrypt(mobile, AController.getInstance().getEkAPI()));
            jsonObject.put("name", CryptoUtil.encrypt(username, AController.getInstance().getEkAPI()));
            jsonObject.put("userId", CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI()));
            // With no picture the key is left out entirely, so the server receives only the text
            // fields.
            if (profileImage != null) {
                jsonObject.put("profilePic", profileImage);
            }
        } catch (JSONException ex) {
        }
        // The body is fixed here, so later edits in the form do not change a request already
        // queued or retried.
        final String requestBody = jsonObject.toString();

        RequestQueue queue = getRequestQueue();
        StringRequest postData = new StringRequest(StringRequest.Method.POST,
                ApiEndpoints.UPDATING_PROFILE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String data = null;
                    try {
                        // The whole response body is encrypted here. Any decryption failure leaves
                        // data null, and then only the updating dialog is dismissed below.
                        data = CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException ignored) {
                    }catch (IOException ex){
                    }
                    JSONObject jsonObject = null;
                    if(data!=null){
                        try {
                            jsonObject = new JSONObject(data);
                        } catch (JSONException e) {
                        }
                    }

                    // Dismissed before the status is read, so the dialog closes even when the
                    // reply cannot be decrypted or parsed.
                    if (alert != null)
                        alert.dismiss();
                    if(jsonObject!=null){
                        String status = jsonObject.getString("status");
                        // On "success" the profile is fetched again, the server message is shown
                        // and the screen closes; any other status shows the message and keeps the
                        // form open for another try.
                        if (status.equals("success")) {
                            fetchUserDetails(sharedPreferences.getString("userId", null));
                            Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        }

                    }
                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // HTTP errors go to AuthSessionHandler; with no response at all the user gets a
                // retry toast, and in both cases the updating dialog is dismissed.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse,true, getApplicationContext());
                    } catch (Exception ex) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Profile could not be updated, please try again", Toast.LENGTH_LONG).show();
                }
                if (alert != null)
                    alert.dismiss();

            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                    return new byte[0];
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()+ CryptoUtil.decrypt
                            (sharedPreferences.getString(AController.getInstance().getAT(),null),
                                    AController.getInstance().getEk()));
                }catch (Exception ignored){}
                return params;
            }
        };
        postData.setRetryPolicy(
                VolleyHelper.applyRetryPolicy(postData)
        );
        queue.add(postData);
    }


    /**
     * Posts the encrypted userId to MY_COURTS_AND_POLICE_STATION, decrypts the whole reply and, on
     * "success", turns the "datacourt" and "datapolice" arrays into Court and PoliceStation lists
     * and renders both tables; any other status shows the server message.
     */
    private void fetchCourtsAndPoliceStations(final String userId) {
        RequestQueue queue = getRequestQueue();
        String ek = null;
        try {
            ek = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException ignored) {}
        final String requestBody = ek;
        StringRequest postData = new StringRequest(StringRequest.Method.POST,
                ApiEndpoints.MY_COURTS_AND_POLICE_STATION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both lists are replaced before parsing, so a reply that fails to decrypt or
                // parse leaves them empty.
                psList = new ArrayList<>();
                courtList = new ArrayList<>();
                try {
                    String data =  CryptoUtil.decrypt(response,AController.getInstance().getEkAPI());
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(data);
                        String status = jsonObject.getString("status");
                        if (status.equals("success")) {
                            // Both arrays are read before either loop, so if either key is missing
                            // the JSONException skips both tables.
                            JSONArray courtData = jsonObject.getJSONArray("datacourt");
                            JSONArray psData = jsonObject.getJSONArray("datapolice");

                            for (int i = 0; i < courtData.length(); i++) {
                                Court court = new GsonBuilder().create().fromJson(courtData.get(i).toString(), Court.class);
                                ProfileActivity.this.courtList.add(court);
                            }
                            // The court table is drawn before police stations are parsed, so an
                            // error in the police data still leaves the court rows on screen.
                            populateCourtTable();

                            for (int i = 0; i < psData.length(); i++) {
                                PoliceStation ps = new GsonBuilder().create().fromJson(psData.get(i).toString(), PoliceStation.class);
                                ProfileActivity.this.psList.add(ps);
                            }
                            populatePoliceStationTable();


                        } else {
                            Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {

                    }

                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse,true, getApplicationContext());
                    } catch (Exception ex) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                    return new byte[0];
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()+ CryptoUtil.decrypt
                            (sharedPreferences.getString(AController.getInstance().getAT(),null),
                                    AController.getInstance().getEk()));
                }catch (Exception ignored){}
                return params;
            }
        };
        postData.setRetryPolicy(
                VolleyHelper.applyRetryPolicy(postData)
        );
        queue.add(postData);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            buildNoInternetDialog().show();
        } else {
            buildNoInternetDialog().dismiss();
        }
    }

    /**
     * Compresses at JPEG quality 100 and encodes with NO_WRAP, giving a single-line string with no
     * line breaks that fits in the JSON body.
     */
    public  String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Malformed Base64 makes Base64.decode throw IllegalArgumentException, caught here as null;
     * bytes that are not an image make BitmapFactory return null as well.
     */
    public  Bitmap decodeBase64ToBitmap(String base64String) {
        try {
            byte[] decodedBytes = Base64.decode(base64String, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so a stream from an earlier result is never reused.
        inputStreamImg = null;
        // A camera result is shown at once from the "data" extra and then sent to the crop step,
        // whose result later replaces it; resultCode is not checked in this branch.
        if (requestCode == PICK_IMAGE_CAMERA) {
            if (data != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
                Uri selectedImageUri = data.getData();
                roundImage.setImageBitmap(bitmap);
                cropImage(selectedImageUri);
            }
        } else if (requestCode == PICK_IMAGE_GALLERY && data != null && data.getData() != null) {
            // The picked photo is read through the content resolver; it becomes the image sent.
            try {
                inputStreamImg = getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for data that is not an image, leaving bitmap null so
                // the next update sends no picture.
                bitmap = BitmapFactory.decodeStream(inputStreamImg);
                if (inputStreamImg != null)
                    inputStreamImg.close();
                roundImage.setImageBitmap(bitmap);
            } catch (IOException e) {
            }
        } else if (requestCode == RESULT_CROP && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The crop returns the square image as its "data" bitmap; it replaces the photo.
            bitmap = (Bitmap) data.getExtras().get("data");
            roundImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Order matters: sharedPreferences must be set before fetchUserDetails, and every view the
     * response callbacks write to is looked up before that request is queued at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_profile);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        toolbar = findViewById(ViewIds.toolbar);
        toolbar_title = findViewById(ViewIds.toolbar_title);

        toolbar_title.setText("Update Profile");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The preferences file name comes from AController.getSp(); private mode limits it to this
        // app.
        this.sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), MODE_PRIVATE);

        ed_office_add = findViewById(ViewIds.ed_office_add);
        editText_username = findViewById(ViewIds.editText_username);
        // disable copy/paste on the editable fields
        editText_username.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        });
        // Long-press and text selection are turned off as well, so the selection menu cannot be
        // reached another way.
        editText_username.setLongClickable(false);
        editText_username.setTextIsSelectable(false);

        ed_state = findViewById(ViewIds.ed_state);
        ed_email = findViewById(ViewIds.ed_email);
        ed_mob = findViewById(ViewIds.ed_mob);

        ed_mob.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        ed_mob.setLongClickable(false);
        ed_mob.setTextIsSelectable(false);

        ed_email.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        ed_email.setLongClickable(false);
        ed_email.setTextIsSelectable(false);
        roundImage = findViewById(ViewIds.roundImage);
        edit_image = findViewById(ViewIds.edit_image);
        edit_image.setOnClickListener(edit_image_LISTENER);
        update_profile = findViewById(ViewIds.update_profile);
        error_image_size = findViewById(ViewIds.error_image_size);
        error_image_type = findViewById(ViewIds.error_image_type);
        update_profile.setOnClickListener(update_profile_listener);
        taluka = findViewById(ViewIds.taluka);
        district = findViewById(ViewIds.district);
        office = findViewById(ViewIds.office);
        division = findViewById(ViewIds.division);
        designation = findViewById(ViewIds.designation);
        app_role = findViewById(ViewIds.app_role);
        officer_name = findViewById(ViewIds.officer_name);
        email = findViewById(ViewIds.email);
        state = findViewById(ViewIds.state);

        court_table = findViewById(ViewIds.court_table);
        ps_table = findViewById(ViewIds.ps_table);


        // Started last so the reply cannot arrive before the fields and tables it fills are bound.
        fetchUserDetails(sharedPreferences.getString("userId", null));


    }

    /**
     * The home/up item closes the screen; every item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private View.OnClickListener edit_image_LISTENER = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showImagePickerDialog();
        }
    };

    /**
     * Checks fields in order and stops at the first failure with an error on that field: the
     * trimmed name needs more than 3 characters ("abcd" passes, "abc" fails), the email must match
     * isValidEmail, and the trimmed mobile number needs at least 9 characters. It then sends with
     * the current bitmap, or with no picture while bitmap is null.
     */
    private View.OnClickListener update_profile_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (editText_username.getText() != null && editText_username.getText().toString().trim().length() > 3) {
                if (ed_email.getText() != null && isValidEmail(ed_email.getText().toString().toString().trim())) {
                    if (ed_mob.getText() != null && ed_mob.getText().toString().trim().length() >= 9) {
                        if (bitmap != null) {
                            if (uploadImageStatus) {
                                // The new thread only posts back to the UI thread, so
                                // sendUpdateProfile and its view reads run on the main thread;
                                // Volley does the network work off it.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Validation trimmed the text, but the untrimmed
                                                    // field values are what gets encrypted and sent.
                                                    sendUpdateProfile(editText_username.getText().toString(), sharedPreferences.getString("userId", null), ed_email.getText().toString(), ed_mob.getText().toString()
                                                            , encodeBitmapToBase64(bitmap));
                                                }catch (NoSuchPaddingException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException | InvalidKeyException ignored){}
                                            }
                                        });
                                    }
                                }.start();
                            } else {
                                Toast.makeText(getApplicationContext(), "Please check the error above and try again...", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            if (uploadImageStatus) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    sendUpdateProfile(editText_username.getText().toString(), sharedPreferences.getString("userId", null), ed_email.getText().toString(), ed_mob.getText().toString(), null);
                                                }catch (NoSuchPaddingException | InvalidAlgorithmParameterException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException | InvalidKeyException ignored){}
                                            }
                                        });
                                    }
                                }.start();
                            } else {
                                Toast.makeText(getApplicationContext(), "Please check the error above and try again...", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        ed_mob.setError("Please enter a valid mobile number");
                        ed_mob.setFocusable(true);
                    }
                } else {
                    ed_email.setError("Please enter a valid email");
                    ed_email.setFocusable(true);
                }
            } else {
                editText_username.setError("Username must be greater than 3 characters");
                editText_username.setFocusable(true);
            }
        }
    };

    /**
     * Case 1 answers the camera request from showImagePickerDialog; a grant reopens the picker,
     * while a denial or an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showImagePickerDialog();
                    // permission was granted.
                } else {
                }
                return;
            }
        }
    }

    /**
     * A receiver is registered when the activity resumes without one, and onStop unregisters it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check stops a second registration when onResume runs again after onPause
        // without onStop.
        if (recvr == null) {
            recvr = new ConnectivityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Listens for the platform connectivity-change broadcast through ConnectivityReceiver.
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(recvr, intentFilter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (recvr != null) {
            unregisterReceiver(recvr);
            // Clearing the field lets the next onResume register a new receiver.
            recvr = null;
        }

    }

    /**
     * Builds a new non-cancelable dialog on each call, so it cannot be closed by tapping outside
     * or pressing back. A button click closes it, and refreshConnectionDialog then shows a new one
     * if the device is still offline.
     */
    public AlertDialog buildNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                refreshConnectionDialog();
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        return alert;
    }


}
