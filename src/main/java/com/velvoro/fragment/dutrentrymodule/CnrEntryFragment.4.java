package com.velvoro.fragment.dutrentrymodule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.android.volley.n_2;
import com.android.volley.o_2;
import com.android.volley.t_2;
import com.android.volley.toolbox.h_2;
import com.android.volley.toolbox.k_2;
import com.android.volley.toolbox.l_2;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.DistrictsCCTNS;
import com.velvoro.model.OriginalCNR;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import crypto.CryptoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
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
 * Fragment that loads districts, registered CNRs and CNR details, and downloads attachments.
 * Request bodies are encrypted with the getEkAPI() key and responses are decrypted with the same
 * key before parsing. Every request also carries an auth header built from the stored token.
 */
public class CnrEntryFragment extends BackKeyFragment
        implements ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {

    private TextInputLayout cnr;
    private Spinner district_spinner, registered_cnr_spinnr;
    private String cnr_caseNo, cnr_reg_year;
    private ArrayList<DistrictsCCTNS> districtArrayList;
    private List<OriginalCNR> registeredCNR;
    private LinearLayout reg_cnr_lyt;
    private RadioButton rd_other_n;
    private androidx.appcompat.app.AlertDialog alert;
    private TextView court_ps_api;
    private TextView date_range_tv_check;
    private EditText fir_yr;
    private ProgressDialog dialog;
    private SharedPreferences sharedPreferences;

    /**
     * params is the plain request text and is encrypted here. When isFrom is true, the district
     * saved under "districtCode" is selected again after loading, or 0 if none was saved.
     */
    private void fetchDistricts(String params, boolean isFrom) {


        n_2 queue = l_2.a(A().getApplicationContext());
        String randomKeyReq = null;

        try {
            randomKeyReq = CryptoUtil.encrypt(params, AController.getInstance().getEkAPI());

        } catch (UnsupportedEncodingException | InvalidKeyException |
                 NoSuchAlgorithmException | NoSuchPaddingException |
                 InvalidAlgorithmParameterException | IllegalBlockSizeException |
                 BadPaddingException ignored) {
        }
        // The anonymous request class below can only capture effectively final locals.
        // randomKeyReq is reassigned in the try block, so a final copy is taken.
        final String finalRandomKeyReq1 = randomKeyReq;
        k_2 jsObjRequest = new k_2(1,
                ApiEndpoints.GET_DISTRICT_BY_STATES, new com.android.volley.o_2.b_2<String>() {


            public void a(String response) {
                b(response);
            }

            public void b(String response) {
                String randomKeyRes = null;

                try {
                    randomKeyRes = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                } catch (GeneralSecurityException | IOException ignored) {
                }

                // The list is rebuilt on every response, so entries from an earlier call never
                // carry over.
                districtArrayList = new ArrayList<>();

                // placeholder entry shown first in the spinner
                DistrictsCCTNS districtsCCTNS = new DistrictsCCTNS();
                districtsCCTNS.setDistDesc("Select District");
                // Server districts start at index 1, so any spinner position counts the
                // placeholder.
                districtArrayList.add(0, districtsCCTNS);
                JSONArray responseJ = null;
                try {
                    responseJ = new JSONArray(randomKeyRes);
                    for (int i = 0; i < responseJ.length(); i++) {
                        DistrictsCCTNS districtsCCTNS1 = new GsonBuilder().create()
                                .fromJson(responseJ.get(i).toString(), DistrictsCCTNS.class);
                        districtArrayList.add(districtsCCTNS1);

                    }
                    if (isFrom) {
                        if (CnrEntryFragment.this.s() != null) {
                            ArrayAdapter<DistrictsCCTNS> districtsAdapter = new ArrayAdapter<>(CnrEntryFragment.this.s(),
                                    LayoutRes.custome_spinner, districtArrayList);
                            districtsAdapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            district_spinner.setAdapter(districtsAdapter);
                            // indexOfDistrict maps the saved district code to a spinner position.
                            district_spinner.setSelection(indexOfDistrict(districtArrayList, sharedPreferences.getInt("districtCode", 0)));
                        }
                    } else {
                        // Setting a new adapter without a selection leaves the placeholder at
                        // position 0 selected.
                        if (CnrEntryFragment.this.s() != null) {
                            ArrayAdapter<DistrictsCCTNS> districtsAdapter = new ArrayAdapter<>(CnrEntryFragment.this.s(), LayoutRes.custome_spinner, districtArrayList);
                            districtsAdapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            district_spinner.setAdapter(districtsAdapter);
                        }
                    }


                } catch (JSONException ignored) {
                }

            }
        }, new com.android.volley.o_2.a_2() {


            public void a(t_2 error) {

                AuthSessionHandler handler = new AuthSessionHandler();
                // Only errors that carry a server response reach the session handler. Errors
                // without one, such as no connection, end here with no feedback.
                if (error.networkResponse != null) {
                    try {
                        handler.handleErrorResponse(error.networkResponse, true, A());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            // Sends the encrypted request as UTF-8 bytes, or an empty body if encoding fails.
            public byte[] j() {
                byte[] data = new byte[0];

                try {
                    data = finalRandomKeyReq1.getBytes("UTF-8");

                } catch (UnsupportedEncodingException ignored) {

                }

                return data;
            }

            public String k() {
                return "application/json";
            }

            @Override
            public Map n() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name and value prefix come from AController. The token is read
                    // from preferences under getAT() and encrypted with getEk(). Any failure here
                    // leaves only the Content-Type header.
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };

        queue.a(jsObjRequest);
    }

    /**
     * All filter values go to the server as strings. JSONObject.put with a null value removes the
     * key, so null arguments are left out of the request rather than sent as null.
     */
    private void fetchRegisteredCnr(boolean isFrom, String court_code, String fromDate, String toDate, String stateCode, String userId) {
        n_2 queue = l_2.a(A());

        JSONObject params = new JSONObject();

        try {

            params.put("courtCode", court_code);

            params.put("fromDate", fromDate);

            params.put("toDate", toDate);


            params.put("stateCode", stateCode);


            params.put("userId", userId);

        } catch (JSONException ignored) {
        }

        String randomKeyReq = null;

        try {
            randomKeyReq = CryptoUtil.encrypt(params.toString(), AController.getInstance().getEkAPI());

        } catch (Exception ignored) {
        }
        final String finalRandomKeyReq = randomKeyReq;
        k_2 jsObjRequest = new k_2(1,
                ApiEndpoints.GET_REGISTERED_CNR, new com.android.volley.o_2.b_2<String>() {

            public void a(String response) {
                b(response);
            }

            public void b(String response) {
                // The date-range message is hidden as soon as any successful response arrives,
                // before the body is parsed.
                date_range_tv_check
                        .setVisibility(
                                View.GONE
                        );

                registeredCNR = new ArrayList<>();
                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                String randomKeyRes = null;

                try {
                    try {
                        randomKeyRes = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());

                    } catch (GeneralSecurityException | IOException ignored) {
                    }

                    JSONArray responseJ = new JSONArray(randomKeyRes);
                    // The placeholder is added only after the decrypted text parses as a JSON
                    // array. If parsing fails, the spinner keeps its previous adapter.
                    OriginalCNR originalCNR_1 = new OriginalCNR();
                    originalCNR_1.setCasenumber("Select CNR");
                    registeredCNR.add(originalCNR_1);
                    for (int i = 0; i < responseJ.length(); i++) {
                        OriginalCNR originalCNR = gson
                                .fromJson(responseJ.get(i).toString(), OriginalCNR.class);

                        registeredCNR.add(originalCNR);

                    }
                    // On restore, the case number saved under "reg_cnr" is selected again.
                    if (isFrom) {

                        ArrayAdapter<OriginalCNR> cnrAdapter = new ArrayAdapter<>(CnrEntryFragment.this.s(),
                                LayoutRes.custome_spinner, registeredCNR
                        );
                        cnrAdapter
                                .setDropDownViewResource(
                                        android.R.layout.simple_spinner_dropdown_item
                                );
                        registered_cnr_spinnr.setAdapter(cnrAdapter);
                        if (registeredCNR != null) {
                            registered_cnr_spinnr.setSelection(indexOfCaseNumber(registeredCNR, sharedPreferences.getString("reg_cnr", null)));
                        }
                    } else {
                        ArrayAdapter<OriginalCNR> cnrAdapter = new ArrayAdapter<>(CnrEntryFragment.this.s(),
                                LayoutRes.custome_spinner, registeredCNR);
                        cnrAdapter
                                .setDropDownViewResource(
                                        android.R.layout.simple_spinner_dropdown_item
                                );
                        registered_cnr_spinnr.setAdapter(cnrAdapter);

                    }
                    if (registeredCNR != null &&
                            registeredCNR
                                    .size() >
                                    0) {
                        // The registered-CNR layout is shown only while rd_other_n is unchecked.
                        if (!rd_other_n
                                .isChecked())
                            reg_cnr_lyt
                                    .setVisibility(
                                            View.VISIBLE
                                    );
                        else
                            reg_cnr_lyt
                                    .setVisibility(
                                            View.GONE
                                    );


                    } else {
                        reg_cnr_lyt.setVisibility(
                                View.GONE
                        );
                        court_ps_api.setVisibility(
                                View.GONE
                        );
                        // Resets the FIR year field's background when no CNRs come back.
                        fir_yr.setBackground(
                                a0()
                                        .getDrawable(
                                                DrawableResIds.rectngle_white
                                        )
                        );
                        Toast
                                .makeText(
                                        s(),
                                        "No Registered CNR Found",
                                        Toast.LENGTH_LONG
                                )
                                .show();

                    }
                } catch (JSONException ignored) {
                }
            }
        }, new com.android.volley.o_2.a_2() {
            public void a(t_2 error) {

                AuthSessionHandler handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        handler.handleErrorResponse(error.networkResponse, true, A());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            public byte[] j() {
                byte[] data = new byte[0];

                try {
                    data = finalRandomKeyReq.getBytes("UTF-8");

                } catch (UnsupportedEncodingException ignored) {

                }

                return data;
            }

            public String k() {
                return "application/json";
            }

            @Override
            public Map n() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }
        };

        queue.a(jsObjRequest);
    }

    // Rejects the listed special characters as well as surrogate, non-spacing mark and other-symbol characters (emoji)
    public static InputFilter createInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // The whole inserted text is matched as one substring of the list. Typing "#" is
                // rejected, but pasting "a#" is not matched here and falls through to the type
                // check below. A deletion passes an empty source, which every string contains, and
                // returning "" keeps the deletion as it was.
                if (source != null && "^%•√π÷×¶∆£¢€¥^°=\\%©®™✓|~`#$_\"'!?%*".contains("" + source)) {
                    return "";
                }

                // One offending character rejects the whole insertion, not just that character.
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    // Surrogate halves cover emoji outside the Basic Multilingual Plane.
                    // Non-spacing marks include emoji variation selectors, and OTHER_SYMBOL covers
                    // symbols such as ☺.
                    if (type == Character.SURROGATE || type == Character.NON_SPACING_MARK || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }

                // Returning null accepts the inserted text unchanged.
                return null;
            }
        };
    }

    /**
     * Shows a cancellable progress dialog that is dismissed on both success and error. On success,
     * cino and reg_year are kept in fields before the details are shown.
     */
    private void fetchCnrDetails(String params, boolean isFromRegister) {
        dialog = new ProgressDialog(A());
        dialog.setMessage("Loading");
        dialog.setCancelable(true);
        dialog.show();

        n_2 queue = l_2.a(A());
        final String finalRandomKeyReq;
        String randomKeyReq = null;

        try {
            randomKeyReq = CryptoUtil.encrypt(params, AController.getInstance().getEkAPI());

        } catch (Exception ignored) {
        }
        finalRandomKeyReq = randomKeyReq;
        k_2 jsObjRequest = new k_2(1,
                ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION, new com.android.volley.o_2.b_2<String>() {


            public void a(String response_) {
                b(response_);
            }

            public void b(String response_) {
                dialog.dismiss();

                String randomKeyRes_wrok = null;

                try {
                    randomKeyRes_wrok = CryptoUtil.decrypt(response_, AController.getInstance().getEkAPI());

                } catch (GeneralSecurityException | IOException ignored) {
                }

                try {
                    // A null here means decryption failed, and it is reported to the user as no
                    // data found.
                    if (randomKeyRes_wrok != null) {
                        JSONObject responseJ = new JSONObject(randomKeyRes_wrok);

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();

                        CNRDetail cnrDetail = gson.fromJson(responseJ.toString(), CNRDetail.class);
                        // These fields hold the case number and year from the last successful
                        // lookup and are overwritten on each one.
                        cnr_caseNo = cnrDetail.cino;
                        cnr_reg_year = cnrDetail.reg_year;
                        showCnrDetails(s(), cnrDetail, isFromRegister);
                    } else {
                        Toast.makeText(s(), "No Data Found Against CNR", Toast.LENGTH_LONG)
                                .show();
                    }
                } catch (JSONException ignored) {
                }
            }
        }, new com.android.volley.o_2.a_2() {

            public void a(t_2 error) {

                AuthSessionHandler handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        handler.handleErrorResponse(error.networkResponse, true, A());
                    } catch (Exception e) {
                    }
                }
                dialog.dismiss();
            }
        }) {
            public byte[] j() {
                byte[] data = new byte[0];
                try {
                    data = finalRandomKeyReq.getBytes("UTF-8");

                } catch (UnsupportedEncodingException ignored) {

                }
                return data;
            }

            public String k() {
                return "application/json";
            }

            @Override
            public Map n() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;

            }

        };
        // Replaces the request's retry policy with the one from VolleyHelper before it is queued.
        jsObjRequest.L(
                VolleyHelper.createRetryPolicy(jsObjRequest)
        );
        queue.a(jsObjRequest);
    }

    /**
     * Returns today's date shifted by delta days in the given pattern. For example, delta -30
     * gives the date 30 days ago, and Calendar rolls across month and year boundaries. The
     * device's default locale and time zone are used. An invalid pattern throws
     * IllegalArgumentException.
     */
    public static String formatDateOffset(String format, int delta) {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat(format);
        calendar.add(Calendar.DAY_OF_YEAR, delta);
        Date date = new Date(calendar.getTimeInMillis());
        return dateFormat.format(date);
    }

    /**
     * Unlike the other requests, params is sent as given without encryption here, but the response
     * is still decrypted. The file is written only when the response's "status" is the string
     * "true".
     */
    private void downloadAttachment(Context context, String urlApi, String params) {
        showAlert("Please wait...", context);


        final String finalReqUrl1 = params;
        k_2 jsObjRequest = new k_2(1,
                urlApi,
                new o_2.b_2<String>() {


                    public void a(String response_) {
                        b(response_);
                    }

                    public void b(String response_) {
                        if (alert != null) {
                            alert.dismiss();
                        }
                        JSONObject fileJson = null;
                        // Logs the raw response before decryption.
                        Log.d("response_csheet", response_ + "");
                        try {
                            String decryptedData = CryptoUtil.decrypt(response_,
                                    AController.getInstance().getEkAPI()
                            );
                            fileJson = new JSONObject(decryptedData);

                            if (fileJson.getString("status").equals("true")) {
                                try {
                                    // Files go into a folder under the public Documents directory.
                                    // mkdir creates only that last folder level.
                                    File newFolder = new File(
                                            Environment.getExternalStoragePublicDirectory
                                                    (Environment.DIRECTORY_DOCUMENTS) + "/eprosecution Attachments");
                                    if (!newFolder.exists()) {
                                        newFolder.mkdir();
                                    }
                                    // java.util.Base64's basic decoder throws
                                    // IllegalArgumentException on line breaks or other non-Base64
                                    // characters. The catch below swallows it, so nothing is
                                    // written.
                                    byte[] decodedString = Base64
                                            .getDecoder()
                                            .decode(fileJson.getString("file"));

                                    File outFile = new File(newFolder, fileJson.getString("fileName"));
                                    // Rejects server file names that resolve outside the folder.
                                    // For example, "../x.pdf" resolves to the parent folder and
                                    // throws, so nothing is written or opened. The comparison
                                    // appends the separator, so a sibling folder whose name merely
                                    // starts with the same text is also rejected.
                                    if (!outFile.getCanonicalPath().startsWith(
                                            newFolder.getCanonicalPath() + File.separator)) {
                                        throw new IOException("Invalid file name");
                                    }

                                    FileOutputStream fos;
                                    // An existing file with the same name is overwritten.
                                    fos = new FileOutputStream(outFile);
                                    fos.write(decodedString);
                                    fos.close();
                                    // The file is opened by the name the server sent, which the
                                    // check above has confined to the attachments folder.
                                    openPdfAttachment(fileJson.getString("fileName"), context);
                                } catch (Exception ignored) {
                                }
                            }
                            // The server message is shown whether or not a file was saved. If the
                            // file step threw, the user sees only this message.
                            Toast.makeText(context, fileJson.getString("msg"), Toast.LENGTH_LONG)
                                    .show();
                        } catch (JSONException | GeneralSecurityException | IOException e) {
                            e.printStackTrace();

                        }

                    }
                }, new o_2.a_2() {


            public void a(t_2 error) {

                AuthSessionHandler handler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        handler.handleErrorResponse(error.networkResponse, true, context);
                    } catch (Exception e) {
                    }
                    // The generic error toast is shown only when the server replied. Errors with
                    // no response close nothing and show nothing.
                    Toast.makeText(context,
                            "Some error Occured! Please try again later",
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        }) {
            // Sends params as UTF-8 bytes, or an empty body if encoding fails.
            public byte[] j() {
                byte[] data = new byte[0];

                try {
                    data = finalReqUrl1.getBytes("UTF-8");

                } catch (UnsupportedEncodingException ignored) {

                }

                return data;
            }

            public String k() {
                return "application/json";
            }

            @Override
            public Map n() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType()
                                    + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ex) {
                }
                return headers;
            }
        };
        l_2.c(context, new h_2()).a(jsObjRequest);
        jsObjRequest.L(
                VolleyHelper.createRetryPolicy(jsObjRequest)
        );
    }
}
