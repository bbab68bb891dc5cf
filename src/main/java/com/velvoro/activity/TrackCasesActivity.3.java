package com.velvoro.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.AnimationResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.StringRes;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.model.ManualCaseDocuments;
import com.velvoro.model.OfficeName;
import com.velvoro.model.OfficerName;
import com.velvoro.model.RereplyParams;
import com.velvoro.model.Taluka;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.velvoro.activity.CryptoHelper;
import com.velvoro.activity.IpAddressProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that loads office, officer and location choices and sends case replies. Every request
 * body and response here is encrypted JSON, with an encrypted auth header.
 */
public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {

    private SharedPreferences sharedPreferences;

    /**
     * Visibility of these spinners is set from the flags returned by loadStateOrgFlags.
     */
    private Spinner district_spin, division_spin, taluka_spin;

    private String stateCode;
    /**
     * When non-null, the officer spinner is preselected from this value after loading.
     */
    private String forwardingOfficerName;

    private List<OfficeName> officeList;

    /**
     * When non-null, the office spinner is preselected from this value after loading.
     */
    private String officeId;

    private androidx.appcompat.app.c_2 alert;


    private List<OfficerName> OfficerList;

    // Returns the position of the last taluka whose code matches, or 0
    private int indexOfTalukaCode(List list, String talukaCode) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            // String.valueOf lets the code be compared as text whatever type getTalukaCd returns.
            // If nothing matches, the result stays 0, the first row.
            if (String.valueOf(((Taluka) list.get(i)).getTalukaCd()).equals(talukaCode)) {
                index = i;
            }
        }
        return index;
    }

    // Content URIs are resolved through their MIME type, others through the file path
    public static String getFileExtension(Context context, Uri uri) {
        // A content URI has no usable extension in its path, so the resolver's MIME type is mapped
        // instead, e.g. "image/jpeg" gives "jpg". A file path goes through Uri.fromFile so that
        // getFileExtensionFromUrl sees an encoded URL, e.g. "/sdcard/a.pdf" gives "pdf".
        return uri.getScheme().equals("content")
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri))
                : MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
    }

    /**
     * Fills the spinner with offices matching the given location and designation. An office is
     * preselected when the field officeId is set.
     */
    private void loadOfficeSpinner(Spinner spinner, String division, String talukaCode,
                                   String district, String departmentCode) {

        Map<String, String> params;
        try {
            params = new HashMap<>();
            params.put("stateCode", sharedPreferences.getString("stateCode", null));

            // A value equal to the text "null" (any case, surrounding spaces ignored) is treated
            // like a Java null, and its key is left out of the request rather than sent.
            if (division != null && !division.trim().equalsIgnoreCase("null")) {
                params.put("division", division);
            }
            if (talukaCode != null && !talukaCode.trim().equalsIgnoreCase("null")) {
                params.put("taluka", talukaCode);
            }
            if (district != null && !district.trim().equalsIgnoreCase("null")) {
                // The key is sent exactly as spelled here; renaming it changes what the server
                // receives.
                params.put("distictcd", district);
            }
            if (departmentCode != null && !departmentCode.trim().equalsIgnoreCase("null")) {
                params.put("designation_code", departmentCode);
            }
        } catch (Exception e) {
            return;
        }

        try {
            String requestES = null;
            try {
                // The parameter map is serialised to JSON and encrypted with the getEkAPI key. If
                // encryption throws, requestES stays null.
                requestES = CryptoHelper.encrypt(CryptoHelper.toJson(params), AController.getInstance().getEkAPI());

            } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
                    | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException
                    | IllegalBlockSizeException e) {

            }

            // The anonymous request class can only capture an effectively final variable, hence
            // this copy of requestES.
            String finalRequestES = requestES;

            Volley.newRequestQueue(getApplicationContext()).add(new StringRequest(Request.Method.POST, ApiEndpoints.GET_OFFICE_LIST,
                    //JSON result received from server
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The list is rebuilt on every response, with a "Select Office"
                                // placeholder at index 0, so real offices occupy positions 1 and
                                // up.
                                officeList = new ArrayList<>();
                                OfficeName ofcName = new OfficeName();
                                ofcName.setOfficeTitle("Select Office");
                                officeList.add(ofcName);
                                String jsonArrayString = null;
                                try {
                                    jsonArrayString = CryptoHelper.decrypt(response, AController.getInstance().getEkAPI());
                                } catch (GeneralSecurityException e) {

                                } catch (IOException e) {
                                }
                                new com.google.gson.e_2().b();

                                // When decryption fails, no adapter is set and the spinner keeps
                                // whatever it showed before.
                                if (jsonArrayString != null) {
                                    JSONArray jsonArray = new JSONArray(jsonArrayString);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        OfficeName ofc = new OfficeName();
                                        ofc.setOfficeTitle(jsonObject.getString("officeTitle"));
                                        // The server sends officeId as a string; it is stored as
                                        // an int.
                                        ofc.setOfficeId(Integer.parseInt(jsonObject.getString("officeId")));
                                        officeList.add(ofc);

                                    }
                                    // The field officeId, not a parameter, decides whether the
                                    // spinner is moved to the position indexOfOfficeId returns.
                                    if (officeId != null) {

                                        ArrayAdapter<OfficeName> adapter = new ArrayAdapter<OfficeName>
                                                (spinner.getContext(), LayoutRes.custome_spinner, officeList);

                                        adapter.setDropDownViewResource
                                                (android.R.layout.simple_spinner_dropdown_item);

                                        spinner.setAdapter(adapter);

                                        spinner.setSelection(indexOfOfficeId(officeList, officeId));

                                    } else {
                                        ArrayAdapter<OfficeName> adapter = new ArrayAdapter<OfficeName>
                                                (spinner.getContext(), LayoutRes.custome_spinner, officeList);

                                        adapter.setDropDownViewResource
                                                (android.R.layout.simple_spinner_dropdown_item);

                                        spinner.setAdapter(adapter);
                                    }
                                }

                            } catch (JSONException e) {

                            }
                        }
                    },
                    //Error listener
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Only errors that carry an HTTP response reach AuthSessionHandler.
                            // Timeouts and connection failures have no networkResponse and get no
                            // handling here.
                            AuthSessionHandler sessionHandler = new AuthSessionHandler();
                            NetworkResponse response = error.networkResponse;
                            if (response != null) {
                                try {
                                    sessionHandler.handleErrorResponse(response, true, getApplicationContext());
                                } catch (Exception e) {
                                }
                            }
                        }
                    })

            {
                @Override
                public byte[] getBody() {
                    // The body is the encrypted request text as UTF-8 bytes, not plain JSON, even
                    // though the content type says JSON.
                    byte[] body = new byte[0];
                    try {
                        body = finalRequestES.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                    }
                    return body;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<String, String>();

                    headers.put("Content-Type", "application/json; charset=UTF-8");
                    try {

                        String authToken = sharedPreferences.getString(AController.getInstance().getAT(), null);
                        // The auth header is getHdrType followed by the stored token encrypted
                        // with getEk, a different key from the getEkAPI key used for the body. If
                        // anything throws, only Content-Type is sent.
                        headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoHelper.encryptAuthToken(authToken, AController.getInstance().getEk()));
                    } catch (Exception e) {

                    }

                    return headers;
                }
            });
        } catch (Exception e) {
        }

    }


    /**
     * Fills the spinner with officers for the designation, and for location and office unless
     * opened from a manual case.
     */
    private void loadOfficerSpinner(Spinner spinner, String division, String taluka, String district,
                                    String departmemntCode, String officeId, String deptid) {

        Map<String, String> params = new HashMap<>();
        params.put("stateCode", sharedPreferences.getString("stateCode", null));
        params.put("designation_code", departmemntCode);
        if (deptid != null) {
            params.put("dept_id", deptid);
        }
        params.put("userId", sharedPreferences.getString(getResources().getString(StringRes.userId), null));
        // Division, taluka, district and office filters are sent only when the intent has a "from"
        // extra other than "manualCase". If "from" is absent, they are left out too, so the server
        // gets only state, designation, dept_id and userId.
        if(getIntent().getStringExtra("from")!=null&&!getIntent().getStringExtra("from").equals("manualCase")) {
            if (division != null && !division.trim().equalsIgnoreCase("null")) {
                params.put("division", division);
            }
            if (taluka != null && !taluka.trim().equalsIgnoreCase("null")) {
                params.put("taluka", taluka);
            }
            if (district != null && !district.trim().equalsIgnoreCase("null")) {
                params.put("distictcd", district);
            }
            if (deptid != null) {
                params.put("dept_id", deptid);
            }
            // Here officeId is the method parameter, which shadows the field of the same name that
            // loadOfficeSpinner uses for preselection.
            if (officeId != null && !officeId.trim().equalsIgnoreCase("null")) {
                params.put("officeid", officeId);
            }
        }
        String requestES = null;
        try {
            requestES = CryptoHelper.encrypt(CryptoHelper.toJson(params), AController.getInstance().getEkAPI());

        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
                | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException
                | IllegalBlockSizeException e) {

        }

        String finalRequestES = requestES;

        // This queue is created from the spinner's context, and error handling also uses that
        // context.
        Volley.newRequestQueue(spinner.getContext()).add(new StringRequest(Request.Method.POST, ApiEndpoints.GET_OFFICER_LIST,
                //JSON result received from server
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // As with offices, the "Select Officer" placeholder always sits at
                            // index 0.
                            OfficerList = new ArrayList<>();

                            OfficerName officerName = new OfficerName();
                            officerName.setUser_name("Select Officer");
                            OfficerList.add(officerName);

                            String jsonArrayString = null;
                            try {
                                jsonArrayString = CryptoHelper.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {

                            } catch (IOException e) {
                            }

                            if (jsonArrayString != null) {
                                JSONArray jsonArray = new JSONArray(jsonArrayString);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    OfficerName officer = new OfficerName();
                                    officer.setUser_name(jsonObject.getString("userName"));
                                    officer.setUser_id(jsonObject.getString("userId"));
                                    OfficerList.add(officer);
                                }
                                // When forwardingOfficerName is set, the spinner is positioned
                                // with indexOfUserId on that value after the adapter is attached.
                                if (forwardingOfficerName != null) {

                                    ArrayAdapter<OfficerName> adapter = new ArrayAdapter<OfficerName>
                                            (spinner.getContext(), LayoutRes.custome_spinner, OfficerList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(adapter);
                                    spinner.setSelection(indexOfUserId(OfficerList, forwardingOfficerName));
                                } else {
                                    ArrayAdapter<OfficerName> adapter = new ArrayAdapter<OfficerName>(spinner.getContext(), LayoutRes.custome_spinner, OfficerList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(adapter);
                                }

                            }

                        } catch (JSONException e) {

                        }
                    }
                },
                //Error listener
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler sessionHandler = new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                sessionHandler.handleErrorResponse(response, true, spinner.getContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    String authToken = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoHelper.encryptAuthToken(authToken, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }
        });
    }

    // Flags used for talkula/division enabled or disabled
    private boolean talukaFlag, divisionFlag;

    /**
     * requestParams is already a JSON string and is encrypted as it is. The response flags
     * "Y"/other decide which location spinners show.
     */
    private void loadStateOrgFlags(String requestParams, final Spinner sp71) {

        String requestES = null;
        try {
            requestES = CryptoHelper.encrypt(requestParams, AController.getInstance().getEkAPI());

        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
                | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException
                | IllegalBlockSizeException e) {

        }

        String finalRequestES = requestES;

        Volley.newRequestQueue(getApplicationContext()).add(new StringRequest(Request.Method.POST, ApiEndpoints.GET_STATE_ORG,
                //JSON result received from server
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // If decryption or parsing fails, no visibility or flag changes are
                            // made.
                            String jsonObjString = CryptoHelper.decrypt(response, AController.getInstance().getEkAPI());

                            JSONObject jsonObject = new JSONObject(jsonObjString);
                            // getString throws JSONException when a flag key is missing. Flags
                            // handled before the missing key stay applied and the later ones keep
                            // their previous state.
                            if (jsonObject.getString("districtFlag").equals("Y")) {
                                district_spin.setVisibility(View.VISIBLE);
                            } else {
                                district_spin.setVisibility(View.GONE);

                            }
                            // The division flag chooses the loader: "Y" loads divisions, anything
                            // else loads districts for the state. Both loaders are given
                            // district_spin.
                            if (jsonObject.getString("divisionFlag").equals("Y")) {
                                division_spin.setVisibility(View.VISIBLE);
                                divisionFlag = true;
                                // The state code is read through the StringRes.stateCode resource
                                // key here, while loadOfficeSpinner reads the literal key
                                // "stateCode".
                                loadDivisions(sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), district_spin);
                            } else {
                                loadDistrictsByState(sharedPreferences.getString(getResources().getString(StringRes.stateCode), null), district_spin);
                                divisionFlag = false;
                                division_spin.setVisibility(View.GONE);
                            }
                            if (jsonObject.getString("talukaFlag").equals("Y")) {
                                talukaFlag = true;
                                taluka_spin.setVisibility(View.VISIBLE);
                            } else {
                                talukaFlag = false;
                                taluka_spin.setVisibility(View.GONE);
                            }

                        } catch (GeneralSecurityException | IOException | JSONException e) {
                        }
                    }
                },
                //Error listener
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        AuthSessionHandler sessionHandler = new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                sessionHandler.handleErrorResponse(response, true, sp71.getContext());
                            } catch (Exception e) {
                            }
                        }

                    }

                })

        {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    String authToken = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoHelper.encryptAuthToken(authToken, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return headers;
            }
        });
    }


    private Animation animShow, animHide;

    /**
     * Loads the show and hide animations from AnimationResIds into animShow and animHide.
     */
    private void loadAnimations() {
        animShow = AnimationUtils.loadAnimation(this, AnimationResIds.show_view);
        animHide = AnimationUtils.loadAnimation(this, AnimationResIds.hide_view);
    }


    /**
     * Shows a wait dialog, then posts the encrypted reply with any attached files to the given
     * url.
     */
    private void submitCaseReply(String url, List<Uri> filePathList, String comments, Integer docId, String eprocId) {
        showWaitDialog("Please wait...");

        RequestQueue mRequestQueue = Volley.newRequestQueue(this);

        RereplyParams rereplyParams = new RereplyParams();
        rereplyParams.setRemarks(comments);
        // The same comment text is sent as both remarks and facts.
        rereplyParams.setFacts(comments);
        rereplyParams.setUserName(sharedPreferences.getString("userName", null));
        rereplyParams.setEprocid(eprocId);
        // roleId is kept as text in preferences and sent as an int.
        rereplyParams.setRoleId(Integer.parseInt(sharedPreferences.getString("roleId", null)));
        rereplyParams.setStateDesc(sharedPreferences.getString("stateDesc", null));

        rereplyParams.setUserId(sharedPreferences.getString("userId", null));
        rereplyParams.setCreatedBy(sharedPreferences.getString("userId", null));

        // row_seq is set only when the intent carries a positive value. An absent extra or 0
        // leaves it unset, both on the reply and on each document.
        if (getIntent().getIntExtra("row_seq", 0) > 0) {
            rereplyParams.setRow_seq(getIntent().getIntExtra("row_seq", 0));
        }
        List<ManualCaseDocuments> docs = new ArrayList<>();
        try {
            if (!(filePathList == null) && filePathList.size() > 0) {
                for (int i = 0; i < filePathList.size(); i++) {
                    ManualCaseDocuments docObj = new ManualCaseDocuments();
                    // If any IOException is thrown inside this loop, the remaining files are
                    // skipped and setCaseDocsList is never called. The reply is then still sent,
                    // but with no documents attached.
                    MediaStore.Images.Media.getBitmap(getContentResolver(),
                            filePathList.get(i));

                    docObj.setDocContent(readUriAsBase64(filePathList.get(i)));
                    docObj.setCreatedBy(sharedPreferences.getString("userId", null));
                    docObj.setDoc_org_name(getDisplayName(getContentResolver(), (filePathList.get(i))));
                    docObj.setDoc_type(getFileExtension(getApplicationContext(), filePathList.get(i)));
                    docObj.setEproc_id(eprocId);
                    docObj.setDoc_id(docId);
                    if (getIntent().getIntExtra("row_seq", 0) > 0) {
                        docObj.setRow_seq(getIntent().getIntExtra("row_seq", 0));
                    }
                    // Each document records the client IP from IpAddressProvider at the time it is
                    // built.
                    docObj.setClient_ip(IpAddressProvider.getIpAddress());
                    docObj.setEprocid(eprocId);
                    docs.add(docObj);
                }
            }


            // With no files, caseDocsList is left unset instead of being set to an empty list.
            if (docs.size() > 0) {
                rereplyParams.setCaseDocsList(docs);
            }
        } catch (
                IOException e) {

        }


        String requestParams = CryptoHelper.toJson(rereplyParams);
        String requestES = null;
        try {
            requestES = CryptoHelper.encrypt(requestParams, AController.getInstance().getEkAPI());

        } catch (Exception e) {

        }

        String finalRequestES = requestES;

        StringRequest caseTrkRetPolReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    String jsonObjString = CryptoHelper.decrypt(response, AController.getInstance().getEkAPI());


                    JSONObject jsonObject = new JSONObject(jsonObjString);
                    // Only a "msg" of exactly "success" closes the screen. Any other message is
                    // shown to the user, and the screen stays open.
                    if (jsonObject.getString("msg").equals("success")) {

                        Toast.makeText(getApplicationContext(), "Case replied Successfully", Toast.LENGTH_LONG).show();
                        // alert is dismissed only when it has been set.
                        if (alert != null)
                            alert.dismiss();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }


                } catch (GeneralSecurityException e) {
                } catch (IOException e) {
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                AuthSessionHandler sessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        sessionHandler.handleErrorResponse(response, true, getApplicationContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    String authToken = sharedPreferences.getString(AController.getInstance().getAT(), null);
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoHelper.encryptAuthToken(authToken, AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };
        // The retry policy from VolleyHelper is attached before queuing so that the first dispatch
        // already uses it.
        caseTrkRetPolReq.setRetryPolicy(VolleyHelper.applyRetryPolicy(caseTrkRetPolReq));
        mRequestQueue.add(caseTrkRetPolReq);

    }


}
