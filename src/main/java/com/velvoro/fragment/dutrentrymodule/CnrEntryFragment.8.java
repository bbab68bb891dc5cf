package com.velvoro.fragment.dutrentrymodule;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.FIRRootObject;
import com.velvoro.model.FirDataIcjs;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.velvoro.remote.AController;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import crypto.CryptoUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CnrEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {


    private SharedPreferences sharedPreferences;
    public ActivitiesActivity.RadioSelectionListener onClick;
    /**
     * Returns false in every case; the only effect is the error message set on an empty or missing
     * field.
     */
    private boolean validateField(TextInputLayout editText, String message) {
        boolean valid = false;

        if (editText.getEditText() == null || editText.getEditText().length() <= 0) {
            editText.setErrorEnabled(true);
            editText.setError(message);
        }
        return valid;
    }

    /**
     * The first field is checked first, so the second field's error appears only once the first is
     * filled. loadCaseNumber runs only when both are non-empty. The return value is always false.
     */
    private boolean validateTwoFieldsAndProceed(TextInputLayout editTextOne, String messageOne,TextInputLayout editTextTwo, String messageTwo) {
        boolean valid = false;

        if (editTextOne.getEditText() != null && editTextOne.getEditText().length() > 0) {
            if (editTextTwo.getEditText() != null && editTextTwo.getEditText().length() > 0) {
                loadCaseNumber();
            } else {
                editTextTwo.setErrorEnabled(true);
                editTextTwo.setError(messageTwo);
            }
        } else {
            editTextOne.setErrorEnabled(true);
            editTextOne.setError(messageOne);
        }
        return valid;
    }

    /**
     * Same checks as above, but nothing runs when both fields are filled.
     */
    private boolean validateDependentFields(TextInputLayout editTextOne, String messageOne,TextInputLayout editTextTwo, String messageTwo) {
        boolean valid = false;

        if (editTextOne.getEditText() != null && editTextOne.getEditText().length() > 0) {
            if (editTextTwo.getEditText() != null && editTextTwo.getEditText().length() > 0) {
            }
            else {
                editTextTwo.setErrorEnabled(true);
                editTextTwo.setError(messageTwo);
            }
        } else {
            editTextOne.setErrorEnabled(true);
            editTextOne.setError(messageOne);
        }
        return valid;
    }

    private void openPdfAttachment(String fileToOpen, Context context) {
        // Attachments are looked up by file name under the public Documents folder, in the
        // "eprosecution Attachments" subfolder.
        File fileData = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/eprosecution Attachments/" + fileToOpen);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            intent.setDataAndType(Uri.parse(fileData.getPath()), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            R1(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Your phone does not have any pdf reader, please download", Toast.LENGTH_SHORT).show();
        }
    }

    public AlertDialog  showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(A());
        builder.l("No internet Connection");
        builder.g("Please turn on internet connection to continue");
        builder.h("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toggleAlert();
            }
        });

        AlertDialog noInternetAlertDialog = builder.a();
        // Not cancelable, so back and outside taps do not close it; the Refresh button calls
        // toggleAlert().
        noInternetAlertDialog.setCancelable(false);
        return noInternetAlertDialog;
    }

    private void fetchFirFromState(String firno, String year, String pscode) {

        final AlertDialog alertDialog = new AlertDialog.Builder(A()).a();
        alertDialog.n("Please wait");
        alertDialog.show();

        RequestQueue reqQueue = Volley.newRequestQueue(A());
        StringBuilder prependZeros = new StringBuilder();

        Map<String, String> parameters = new HashMap<>();
        // FIR number is left-padded with zeros to four digits
        if (firno != null) {
            // Numbers of four or more characters get no zeros and pass unchanged; for example "25"
            // becomes "0025" and "12345" stays "12345".
            for (int i = 0; i < (4 - firno.length()); i++) {
                prependZeros.append('0');
            }
        }
        parameters.put("fir", prependZeros.append(firno).toString());
        parameters.put("dateYear", year);
        parameters.put("pscode", pscode);
        String finalRequestOb1 = null;
        try {
            // The encrypted payload is the map's toString text, not JSON, and HashMap gives no key
            // order, so the server must accept that format with keys in any order.
            finalRequestOb1 = CryptoUtil.encrypt(parameters.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {}
        // Copied into a final local so the anonymous request can capture it; it stays null when
        // encryption threw.
        final String finalRequestOb = finalRequestOb1;
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_FIR_FROM_STATE, new Response.Listener() {
            @Override
            public void onResponse(Object object) {
                handleResponse((String)object);
            }

            public void handleResponse(String response) {
                // Dismissed first, so the wait dialog closes on every outcome of a successful
                // response, including decryption or parse failure.
                alertDialog.dismiss();

                JSONObject jsonResponse=null;
                String decrypted = null;

                try
                {
                    decrypted = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                }
                catch (GeneralSecurityException|IOException e)
                {
                }

                // If decryption failed, no parse is tried and nothing is shown to the user.
                if (decrypted != null) {
                    try {
                        jsonResponse = new JSONObject(decrypted);
                    } catch (JSONException e) {
                    }
                }

                Gson gson = new GsonBuilder().create();

                if (jsonResponse != null) {
                    FIRRootObject firRootObject = gson.fromJson(jsonResponse.toString(), FIRRootObject.class);
                    // A missing or empty registration number counts as no result.
                    if (firRootObject.getFirRegNum() != null && !firRootObject.getFirRegNum().equalsIgnoreCase("")) {
                        showFirDetailsDialog(s(), firRootObject);
                    }
                    else{
                        Toast.makeText(A(), "No Data Found", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // Only errors that carry an HTTP response go to the session handler; errors
                // without one are ignored here.
                if(error.networkResponse != null)
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse,true,A());
                    } catch (Exception e) {}
            }
        }) {
            @Override
            public byte[] j() {
                // Falls back to an empty body if UTF-8 encoding fails.
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String k() {
                return "application/json";
            }

            @Override
            public Map<String, String> n() {

                Map<String, String> headerParams = new HashMap<String, String>();
                headerParams.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The header value is the configured type prefix plus the stored token,
                    // encrypted with getEk() rather than the getEkAPI() key used for the body. Any
                    // failure is swallowed and the request is sent without this header.
                    headerParams.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {}

                return headerParams;
            }
        };
        reqQueue.add(jsonRequest);
    }

    private void fetchFirFromIcjs(String firno, String year, String pscode) {

        final AlertDialog alertDialog = new AlertDialog.Builder(A()).a();
        alertDialog.n("Please wait");
        alertDialog.show();

        RequestQueue reqQueue = Volley.newRequestQueue(A());

        JSONObject jsonBody = new JSONObject();
        try {
            // This request sends the FIR number as entered, without the zero padding used by the
            // state lookup, under the key "firsrno".
            jsonBody.put("firsrno", firno);
            jsonBody.put("year", year);
            jsonBody.put("pscode", pscode);
        } catch (JSONException e) {
        }

        String finalRequestOb1;
        try {
            finalRequestOb1 = CryptoUtil.encrypt(jsonBody.toString(), AController.getInstance().getEkAPI());
        } catch (Exception e) {
            finalRequestOb1 = null;
        }
        final String finalRequestOb = finalRequestOb1;
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_FIR_FROM_ICJS, new Response.Listener() {
            @Override
            public void onResponse(Object object) {
                handleResponse((String)object);
            }

            public void handleResponse(String response) {
                alertDialog.dismiss();
                // The list is replaced on every response, so results from an earlier lookup are
                // dropped.
                firDataIcjs=new ArrayList<>();
                String decrypt=null;
                try
                {
                    decrypt = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                }
                catch (GeneralSecurityException|IOException e)
                {
                }
                Gson gson = new GsonBuilder().create();
                    try {
                        JSONArray arr= new JSONArray(decrypt);
                        // An empty array makes get(0) throw JSONException before the length check
                        // runs, so it ends in the catch and shows the same "No Data Found" toast
                        // as malformed text.
                        FirDataIcjs icjsRes=gson.fromJson(arr.get(0).toString(), FirDataIcjs.class);
                        if(arr.length() > 0) {
                            showFirDialog(s(), icjsRes);
                        }
                        else{
                            Toast.makeText(s(), "No Data Found", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(s(), "No Data Found", Toast.LENGTH_LONG).show();
                    }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if(error.networkResponse != null)
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse,true,A());
                    } catch (Exception e) {}
            }
        }) {
            @Override
            public byte[] j() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return body;
            }

            @Override
            public String k() {
                return "application/json";
            }

            @Override
            public Map<String, String> n() {

                Map<String, String> headerParams = new HashMap<String, String>();
                headerParams.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headerParams.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {}

                return headerParams;
            }
        };
        reqQueue.add(jsonRequest);
    }

    private LinearLayout accused_name_lyt_bo;
    private EditText no_of_accused_bail_opp;
    private Button add_accused;
    private LinearLayout accused_name_expand_layout_in_bail_opposed;
    private List<FirDataIcjs> firDataIcjs;

    /**
     * Each call appends one name row. The count field must hold an integer, or parseInt throws
     * NumberFormatException.
     */
    private void addAccusedNameField() {
        accused_name_lyt_bo.setVisibility(View.VISIBLE);
        add_accused.setEnabled(true);

        final View view = View.inflate(s(), LayoutRes.multiple_accused_name_bail_opposed, null);
        view.setVisibility(View.VISIBLE);
        final EditText accusedName = view.findViewById(ViewIds.accused_name_bail_opp);
        accusedName.setEnabled(true);
        accusedName.setHint("Enter Name");
        accused_name_expand_layout_in_bail_opposed.addView(view);

        ImageView clickPlus = view.findViewById(ViewIds.accused_add_substract_bail_opp);
        clickPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a row re-enables adding; when one child is left, the whole accused-name
                // section is hidden.
                accused_name_expand_layout_in_bail_opposed.removeView(view);
                if (accused_name_expand_layout_in_bail_opposed.getChildCount() == 1) {
                    accused_name_expand_layout_in_bail_opposed.removeView(view);
                    accused_name_lyt_bo.setVisibility(View.GONE);
                }
                else{
                    accused_name_lyt_bo.setVisibility(View.VISIBLE);
                    add_accused.setEnabled(true);
                }
            }
        });

        // Adding is disabled once the child count reaches the entered number minus one; for
        // example, with 3 entered, it is disabled when the layout holds 2 children after this add.
        if (accused_name_expand_layout_in_bail_opposed.getChildCount() == Integer.parseInt(no_of_accused_bail_opp.getText().toString()) - 1) {
            add_accused.setEnabled(false);
        }
        else{
            add_accused.setEnabled(true);
        }
    }

    @Override
    public void A0(Bundle savedInstanceState) {
        O1(true);
        super.A0(savedInstanceState);
        if (s() != null) {
            s().setTitle("DUTR");
        }
    }
}
