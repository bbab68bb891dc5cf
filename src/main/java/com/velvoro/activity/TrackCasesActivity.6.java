package com.velvoro.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.fragment.dutrcountsmodule.activity.ListOfReceivedSentActivity;
import com.velvoro.model.CaseTrack;
import com.velvoro.model.Docs;
import com.velvoro.model.FIRRootObject;
import com.velvoro.model.FirDataIcjs;
import com.velvoro.model.ManualCaseDocuments;
import com.velvoro.model.RereplyParams;
import com.velvoro.model.Taluka;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.velvoro.LayoutRes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import util.ClientInfo;
import crypto.CryptoUtil;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for looking up FIR records and replying to cases. Every request body is encrypted with
 * CryptoUtil under AController's API key, and every response is decrypted with the same key before
 * parsing.
 */
public class TrackCasesActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {



    private boolean reply_with_in;
    private List<FirDataIcjs> firDataIcjs;
    private SharedPreferences sharedPreferences;
    private AlertDialog.Builder builder;
    private AlertDialog alert;
    private String openTab;


    private Spinner taluka_spin;
    private List<Taluka> talukaList;
    private String talukaCode;

    ArrayList<Docs> docsList , list_doc;
    ArrayList<CaseTrack> lists_tc;

    /**
     * Opens a PDF that is expected to already be saved in the app's attachment folder under the
     * public Documents directory.
     */
    private void openPdfAttachment(String filename, Context context) {
        // For example, "a.pdf" resolves to <public Documents>/eprosecution Attachments/a.pdf.
        String filePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/eprosecution Attachments/" + filename;
        File file= new File(filePath);
        try {
            Intent target= new Intent(Intent.ACTION_VIEW);
            target.setDataAndType(Uri.parse(file.getPath()), "application/pdf");
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(target);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles ACTION_VIEW for the application/pdf type.
            Toast.makeText(context,"Your phone does not have any pdf reader, please download",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Looks up one FIR through GET_FIR_FROM_STATE and shows it in a dialog. A blank registration
     * number in the reply shows "No Data Found" instead.
     */
    private void fetchFirByState(String fir, String year, String distCode) {
        final AlertDialog alertDialog = new AlertDialog.Builder(TrackCasesActivity.this).create();
        alertDialog.setMessage("Please wait");

        alertDialog.show();

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        Map<String, String> map = new HashMap<>();
        // Left-pad the FIR number with zeros to four digits
        StringBuilder firNo = new StringBuilder();
        if (fir != null) {
            // The loop runs 4 - length times, so "7" becomes "0007" and "123" becomes "0123". At
            // four or more digits nothing is added, and "12345" is sent unchanged.
            for (int i = 0; i < 4 - fir.length(); i++) {
                firNo.append('0');
            }
        }
        // A null fir skips the padding, and StringBuilder then appends the four characters "null".
        firNo.append(fir);
        map.put("fir", firNo.toString());
        map.put("dateYear", year);
        map.put("pscode", distCode);

        String finalRequestOb1=null;

        try {
            // What gets encrypted is HashMap.toString() text, e.g. {fir=0012, dateYear=...,
            // pscode=...}, not JSON. Its key order is not fixed.
            finalRequestOb1 = CryptoUtil.encrypt(map.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            // If encryption fails, the request is still built, with a null body.
            finalRequestOb1 = null;
        }
        final String finalRequestBody = finalRequestOb1;
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_FIR_FROM_STATE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String jsonObjStr = response;

                        // The wait dialog is dismissed before decryption and parsing, so it closes
                        // even when the reply cannot be read.
                        alertDialog.dismiss();
                        // These lists are replaced with empty ones on every successful reply.
                        docsList = new ArrayList<Docs>();
                        list_doc = new ArrayList<Docs>();
                        lists_tc = new ArrayList<CaseTrack>();

                        String decryptedText = null;

                        try {
                            // If decryption fails, decryptedText stays null, no dialog or toast
                            // appears, and the reply is dropped.
                            decryptedText = CryptoUtil.decrypt(jsonObjStr, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }

                        JSONObject jsonObject = null;

                        try {

                            if(decryptedText!=null) {
                                jsonObject = new JSONObject(decryptedText);
                            }
                            GsonBuilder builder = new GsonBuilder();
                            Gson mGson = builder.create();


                            FIRRootObject firRootObject=null;
                            if(jsonObject!=null) {
                                firRootObject = mGson.fromJson(jsonObject.toString(), FIRRootObject.class);
                                if(firRootObject.getFirRegNum()==null || firRootObject.getFirRegNum().equalsIgnoreCase("")){
                                    Toast.makeText(TrackCasesActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                                } else {
                                    showFirDialog(TrackCasesActivity.this, firRootObject);
                                }
                            }

                        } catch (JSONException err) {
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        // Errors that carry no HTTP response, such as no connection or a timeout,
                        // reach no handler here.
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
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
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The auth header value is the header type prefix followed by the stored
                    // access token, encrypted with getEk(). If any step throws, the header is left
                    // out and the request goes with only Content-Type.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return params;
            }

        };
        queue.add(postRequest);

    }

    /**
     * Looks up one FIR through GET_FIR_FROM_ICJS. Unlike the state lookup, the FIR number is sent
     * unpadded, as JSON, under the key "firsrno".
     */
    private void fetchFirFromIcjs(String fir, String year, String distCode) {
        final AlertDialog alertDialog = new AlertDialog.Builder(TrackCasesActivity.this).create();
        alertDialog.setMessage("Please wait");
        alertDialog.show();

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firsrno", fir);
            jsonObject.put("year", year);
            jsonObject.put("pscode", distCode);

        } catch (JSONException err) {
        }

        String finalRequestOb1;
        try {
            finalRequestOb1 = CryptoUtil.encrypt(jsonObject.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            finalRequestOb1 = null;
        }
        final String finalRequestBody = finalRequestOb1;

        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_FIR_FROM_ICJS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String jsonObjStr = response;

                        alertDialog.dismiss();
                        // The local firDataIcjs declared below shadows this field, so the field is
                        // left as an empty list.
                        firDataIcjs = new ArrayList<FirDataIcjs>();

                        String decryptedText = null;
                        try {
                            decryptedText = CryptoUtil.decrypt(jsonObjStr, AController.getInstance().getEkAPI());

                            JSONArray jsonArray = null;


                            GsonBuilder builder = new GsonBuilder();
                            Gson mGson = builder.create();

                            try {
                                // Only the first array element is shown. Decrypted text that is
                                // not a JSON array shows "No Data Found".
                                jsonArray = new JSONArray(decryptedText);
                                FirDataIcjs firDataIcjs = mGson.fromJson(jsonArray.get(0).toString(), FirDataIcjs.class);

                                if (jsonArray.length() > 0) {
                                    showIcjsFirDialog(TrackCasesActivity.this, firDataIcjs);
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException err) {
                                Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                            }


                        } catch (GeneralSecurityException | IOException e) {
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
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
                    byte[] body = new byte[0];
                    try {
                        body = finalRequestBody.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                    }
                    return body;
                }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }

        };
        queue.add(postRequest);
    }



    /**
     * Sends a case reply, with optional attachments, to apiUrl. On a "success" message it closes
     * this screen and refreshes the received/sent list.
     */
    private void submitReply(String apiUrl, List<Uri> imageUrls, String facts, String markedTo, String toOfficer, String cc, String roleId, Integer docId, Long caseId, int crimeBranch, String eProcid, String decision) {

        // This dialog is stored in alert, which the response handler dismisses.
        showWaitDialog("Please wait...");
        RequestQueue queue = Volley.newRequestQueue(this);
        String finalRequestOb1 = null;

        final RereplyParams[] reCaseStatusParamsObject = {new RereplyParams()};

        // Remarks and facts both carry the same text.
        reCaseStatusParamsObject[0].setRemarks(facts);
        reCaseStatusParamsObject[0].setFacts(facts);
        reCaseStatusParamsObject[0].setUserName(sharedPreferences.getString("userName", null));
        reCaseStatusParamsObject[0].setMarkedTo(markedTo);
        reCaseStatusParamsObject[0].setToOfficer(toOfficer);
        reCaseStatusParamsObject[0].setEprocid(eProcid);
        // Requires roleId to be stored as decimal integer text. Otherwise parseInt throws here,
        // after the wait dialog is already showing.
        reCaseStatusParamsObject[0].setRoleId(Integer.parseInt(sharedPreferences.getString("roleId", null)));
        reCaseStatusParamsObject[0].setStateDesc(sharedPreferences.getString("stateDesc", null));
        reCaseStatusParamsObject[0].setUserId(sharedPreferences.getString("userId", null));
        reCaseStatusParamsObject[0].setCreatedBy(sharedPreferences.getString("userId", null));

        // row_seq is sent only to endpoints other than REREPLY. An intent extra of 0, or no extra
        // at all, is sent as null.
        if (!apiUrl.equals(ApiEndpoints.REREPLY)){
            if (getIntent().getIntExtra("row_seq", 0) != 0) {
                reCaseStatusParamsObject[0].setRow_seq(getIntent().getIntExtra("row_seq", 0));
            } else
                reCaseStatusParamsObject[0].setRow_seq(null);
        }



        try {

            final List<ManualCaseDocuments> list = new ArrayList<>();

            // Each Uri becomes one ManualCaseDocuments entry, carrying its base64 content, display
            // name and file extension.
            if (imageUrls != null && imageUrls.size() > 0) {
                for (int i = 0; i < imageUrls.size(); i++) {
                    ManualCaseDocuments documents = new ManualCaseDocuments();

                    // The returned bitmap is not kept. An IOException from this or any later read
                    // in the loop abandons all attachments, and the reply is still sent without
                    // them.
                    MediaStore.Images.Media.getBitmap(getContentResolver(), imageUrls.get(i));
                    String byteArrstp = readUriAsBase64(imageUrls.get(i));
                    documents.setDocContent(byteArrstp);
                    documents.setCreatedBy(sharedPreferences.getString("userId", null));
                    documents.setDoc_org_name(getDisplayName(getContentResolver(), imageUrls.get(i)));

                    String extn = getFileExtension(getApplicationContext(), imageUrls.get(i));

                    documents.setDoc_type(extn);
                    documents.setEproc_id(eProcid);
                    documents.setDoc_id(docId);
                    documents.setClient_ip(ClientInfo.getClientIp());
                    documents.setEprocid(eProcid);
                    list.add(documents);
                }
            }
            // With no readable attachments, the document list is never set on the request object.
            if (list.size() > 0) {
                reCaseStatusParamsObject[0].setCaseDocsList(list);
            }
        } catch (IOException e) {
        }


        String requestBody = CryptoUtil.toJsonString(reCaseStatusParamsObject[0]);

        try {
            finalRequestOb1 = CryptoUtil.encrypt(requestBody, AController.getInstance().getEkAPI());
        } catch (Exception e) {
            finalRequestOb1 = null;
        }
        final String finalRequestBody = finalRequestOb1;
        StringRequest postRequest = new StringRequest(Request.Method.POST, apiUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String jsonObjStr = response;
                        String decryptedText = null;

                        try {

                            decryptedText = CryptoUtil.decrypt(jsonObjStr, AController.getInstance().getEkAPI());

                            JSONObject jo = null;
                            try {
                                jo = new JSONObject(decryptedText);
                                // The tab to open is chosen before the result is checked: "sent"
                                // when reply_with_in is true, otherwise "completed".
                                if (reply_with_in) openTab="sent"; else openTab = "completed";

                                // Only the exact text "success" counts as success. Any other msg
                                // value is shown to the user as it is.
                                if (jo.getString("msg").equals("success")) {
                                    Toast.makeText(getApplicationContext(), "Case replied Successfully", Toast.LENGTH_LONG).show();
                                    if (alert != null) alert.dismiss();
                                    finish();


                                    // The list screen is reached through its static
                                    // current-activity getter and is skipped when that returns
                                    // null. Here, this is the response listener, not the activity.
                                    if (ListOfReceivedSentActivity.getCurrentActivity() != null)
                                        ListOfReceivedSentActivity.getCurrentActivity().selectTabAndRefresh(this,openTab);
                                } else {
                                    if (alert != null) alert.dismiss();
                                    Toast.makeText(getApplicationContext(), jo.getString("msg"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException err) {
                            }


                        } catch (GeneralSecurityException | IOException e) {
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        if (error.networkResponse != null) {
                            try {
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, getApplicationContext());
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
                byte[] body = new byte[0];
                try {
                    body = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return params;
            }

        };
        // Only the reply request gets VolleyHelper's retry policy. The lookup requests use
        // Volley's defaults.
        postRequest.setRetryPolicy(VolleyHelper.applyRetryPolicy(postRequest));
        queue.add(postRequest);


    }

    /**
     * Shows the no-internet dialog when ConnectivityReceiver reports no network.
     */
    private void toggleNetworkDialog() {
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            createNoInternetDialog().show();
        } else {
            createNoInternetDialog().dismiss();
        }
    }

    /**
     * Replaces the builder and alert fields, so alert always refers to the most recently created
     * dialog.
     */
    private void showMessageDialog(String message, Context context) {
        builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        alert = builder.create();
        alert.show();
    }

    private void showWaitDialog(String message) {
        builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        alert = builder.create();
        alert.show();
    }

    /**
     * Fills taluka_spin with the talukas of a state, narrowed to a district when distcd is given.
     * The spinner argument supplies only the context for the queue and the error handler.
     */
    private void loadTalukaSpinner(String stateCode, String distcd, Spinner spinner) {


        Map<String, String> finalRequestOb = new HashMap<>();
        finalRequestOb.put("stateCode", stateCode);
        // A district code of null or the text "null" (any case) is left out, and the request then
        // covers the whole state.
        if (distcd!=null && !distcd.equalsIgnoreCase("null")) finalRequestOb.put("distictcd", distcd);
        // If encryption throws one of the exceptions caught at the end, no request is queued and
        // the spinner is left unchanged.
        try {

            String requestBody = CryptoUtil.toJsonString(finalRequestOb);
            String s = CryptoUtil.encrypt(requestBody, AController.getInstance().getEkAPI());
            final String finalRequestBody = s;
            RequestQueue queue = Volley.newRequestQueue(spinner.getContext());
            StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_ALL_TALUKA_BY_DIST_CODE,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // Index 0 is always the "Select Taluka" placeholder with no code, so
                            // real talukas start at index 1.
                            talukaList = new ArrayList<Taluka>();

                            Taluka taluka = new Taluka();
                            taluka.setTalukaDesc("Select Taluka");
                            talukaList.add(taluka);

                            String jsonObjStr = response;
                            String decryptedText = null;

                            try {
                                decryptedText = CryptoUtil.decrypt(jsonObjStr, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException | IOException e) {
                            }


                            JSONObject jsonObject = null;
                            JSONArray jsonArray = null;
                            if (decryptedText!=null) {
                                try {

                                    jsonArray = new JSONArray(decryptedText);
                                    // Parsing stops at the first malformed entry, and the entries
                                    // already added stay in the list.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        Taluka taluka_new = new Taluka();
                                        taluka_new.setTalukaCd(Integer.parseInt(jsonObject.getString("talukaCd")));
                                        taluka_new.setTalukaDesc(jsonObject.getString("talukaDesc"));
                                        talukaList.add(taluka_new);
                                    }

                                } catch (JSONException err) {
                                }

                                // When a talukaCode is already known, it is preselected through
                                // findTalukaIndex. Otherwise the spinner opens on the placeholder.
                                if (talukaCode!=null) {
                                    // Creating adapter for taluka_spin
                                    ArrayAdapter<Taluka> dataAdapter = new ArrayAdapter<Taluka>(taluka_spin.getContext(), LayoutRes.custome_spinner, talukaList);
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    taluka_spin.setAdapter(dataAdapter);
                                    taluka_spin.setSelection(findTalukaIndex(talukaList, talukaCode));

                                } else {
                                    // Creating adapter for taluka_spin
                                    ArrayAdapter<Taluka> dataAdapter = new ArrayAdapter<Taluka>(taluka_spin.getContext(), LayoutRes.custome_spinner, talukaList);
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    taluka_spin.setAdapter(dataAdapter);

                                }
                            }

                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                            if (error.networkResponse != null) {
                                try {
                                    authSessionHandler.handleErrorResponse(error.networkResponse, true, spinner.getContext());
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
                    byte[] body = new byte[0];
                    try {
                        body = finalRequestBody.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                    }
                    return body;
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json; charset=UTF-8");
                    try {
                        params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                    } catch (Exception e) {
                    }
                    return params;
                }

            };
            queue.add(postRequest);
        } catch (InvalidAlgorithmParameterException | UnsupportedEncodingException | NoSuchPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | BadPaddingException | InvalidKeyException ignored) {
        }
    }

}
