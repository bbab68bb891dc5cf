package com.velvoro.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.model.Department;
import com.velvoro.model.Designation;
import com.velvoro.model.District;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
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
 * Each loader sends an encrypted body with the getEkAPI key and decrypts the reply with the same
 * key. Each one replaces its list field and then fills a spinner. Every list starts with a "Select
 * ..." placeholder at index 0, so real entries begin at index 1.
 */
public class TrackCasesActivity extends AppCompatActivity  implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {
    private SharedPreferences sharedPreferences;
    private AlertDialog alert;
    private String deptId, designationCode, distCode;
    private List<Department> deptList;
    private List<District> districtList;
    private List<Designation> designationList;
    private Spinner district_spin, design_spin_in_case;
    public interface OnCaseTrackListener {
    }

    // Downloads an attachment, saves it under Documents and opens it.
    private void downloadAttachment(final Context ctx, String apiUrl, final String params) {
        // The dialog is dismissed only in the success listener. The error listener does not
        // dismiss it.
        showMessageDialog("Please wait...", ctx);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, apiUrl,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        JSONObject json;
                        String msg;
                        if(alert != null){
                            alert.dismiss();
                        }
                        try {
                            String decrypted  =  CryptoUtils.CryptoHelper.decrypt(response, AController.getInstance().getEkAPI());
                            json = new JSONObject(decrypted);
                            // Status is compared as a string, so only the exact text "true"
                            // triggers the save. A boolean true read through getString would also
                            // compare equal.
                            if(json.getString("status").equals("true")){
                                try {
                                    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)+"/eprosecution Attachments");
                                    if (!folder.exists()) {
                                        // mkdir creates only the last path segment, so this
                                        // succeeds only when the public Documents directory
                                        // already exists. Its result is not checked; a failed
                                        // mkdir shows up later as a write failure.
                                        folder.mkdir();
                                    }
                                    // The basic decoder does not accept line breaks inside the
                                    // payload. Invalid Base64 throws IllegalArgumentException,
                                    // which the surrounding catch absorbs, so nothing is written
                                    // or opened.
                                    byte[] decodedString = Base64.getDecoder().decode(json.getString("file"));
                                    File target = new File(folder, json.getString("fileName"));
                                    // The file name comes from the response, so the resolved path
                                    // must sit strictly inside the folder. For example, "../x.pdf"
                                    // resolves to the Documents directory itself and is rejected.
                                    // The separator suffix also rejects the folder's own path and
                                    // sibling folders whose names merely start with "eprosecution
                                    // Attachments".
                                    if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                                        throw new IOException("Invalid file name");
                                    }
                                    FileOutputStream stream = new FileOutputStream(target);
                                    stream.write(decodedString);
                                    stream.close();
                                    // Only the bare file name is passed on, not the full path
                                    // under the folder.
                                    openPdfAttachment(json.getString("fileName"), ctx);
                                } catch (Exception e) {
                                }
                            }
                            // The message is shown whether or not the status was "true" and
                            // whether or not the file was written. The toast is skipped only when
                            // decryption fails or "status" or "msg" is missing from the JSON.
                            msg = json.getString("msg");
                            Toast.makeText(ctx,msg,Toast.LENGTH_LONG).show();
                        } catch (JSONException | GeneralSecurityException | IOException e) {
                        }
                   }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler obj= new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        // Errors without an HTTP response, such as timeouts or no connection, give
                        // no toast and no session handling. The toast follows handleErrorResponse
                        // even if that call throws.
                        if (response != null){
                            try {
                                obj.handleErrorResponse(response, true, ctx);
                            } catch (Exception e) {
                            }
                            Toast.makeText(ctx,"Some error Occured! Please try again later",Toast.LENGTH_LONG).show();
                        }
                    }
                }
        )
        {

            // Returns the fixed JSON content type, with no charset, for this request.
            @Override
            public String k() {
                return "application/json";
            }

            @Override
            public byte[] j() {
                // An empty array is returned if encoding fails. UTF-8 is always available, so in
                // practice the result is the bytes of params.
                byte[] requestBody = new byte[0];
                try {
                    requestBody = params.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBody;
            }

            @Override
            public Map n() {
                // A fresh map is built on every call. If token encryption throws, the map is
                // returned with only Content-Type and the request goes out without the auth
                // header.
                Map<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                String at = "";
                try {
                    // Auth header carries the encrypted access token
                    at = CryptoUtils.CryptoHelper.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                    // The header value is the header type string directly followed by the
                    // encrypted token, with no separator added here.
                    mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                } catch (Exception e) {
                }
                return mHeaders;
            }

        };
        // A new stack and a new request queue are created for every download, so requests from
        // separate calls do not share a queue.
        HurlStack policy = new HurlStack();
        Volley.newRequestQueue(ctx, policy).add(stringRequest);    }


    private void loadDepartments(final String url, String stateCode, final Spinner spin_department) {
        String requestES =  null;
        try {
            // The state code string itself is encrypted as the body. If encryption throws, the
            // body string stays null.
            requestES = CryptoUtils.CryptoHelper.encrypt(stateCode, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e1) {
        }
        // An effectively final copy is needed so the anonymous request subclass can read the body.
        final String finalRequestES = requestES;
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        Department deprtObj;
                        // The field is replaced before the response is decoded. If decryption
                        // fails, deptList holds only the placeholder while the spinner keeps its
                        // old adapter.
                        deptList = new ArrayList<Department>();

                        deprtObj = new Department();
                        deprtObj.setDeprtmentDesc("Select Department");
                        deptList.add(deprtObj);
                        String decrypted = null;
                        try {
                            decrypted = CryptoUtils.CryptoHelper.decrypt(response,AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }
                        // The spinner is updated only when the reply decrypts. Otherwise the
                        // previous adapter and selection stay in place.
                        if(decrypted != null) {
                            try {
                                JSONArray jsonarray = new JSONArray(decrypted);

                                // For this endpoint the list is always the placeholder plus one
                                // fixed entry with id 1, which is then preselected. The reply must
                                // still parse as a JSON array, or a JSONException skips filling
                                // the spinner.
                                if(url.equals(ApiEndpoints.GET_DEPARTMENTS)){
                                    deprtObj = new Department();
                                    deprtObj.setDeprtmentDesc("Public Prosecution");
                                    deprtObj.setDeprtmentId(1);
                                    deptList.add(deprtObj);
                                    ArrayAdapter<Department> adapter = new ArrayAdapter<Department>(spin_department.getContext(), LayoutRes.custome_spinner, deptList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spin_department.setAdapter(adapter);
                                    spin_department.setSelection(indexOfDepartmentDesc(deptList,"Public Prosecution"));
                                }else{
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject jsonObj = jsonarray.getJSONObject(i);
                                        deprtObj = new Department();
                                        deprtObj.setDeprtmentDesc(jsonObj.getString("deprtmentDesc"));
                                        // The id is read as a string and must hold a decimal
                                        // integer.
                                        deprtObj.setDeprtmentId(Integer.parseInt(jsonObj.getString("deprtmentId")));
                                        deptList.add(deprtObj);
                                    }
                                    // The two branches differ only in preselection by the deptId
                                    // field. Without a deptId the spinner stays on the
                                    // placeholder.
                                    if(deptId != null) {
                                        ArrayAdapter<Department> adapter = new ArrayAdapter<Department>(spin_department.getContext(), LayoutRes.custome_spinner, deptList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spin_department.setAdapter(adapter);
                                        spin_department.setSelection(indexOfDepartmentId(deptList,deptId));
                                    }else {
                                        ArrayAdapter<Department> adapter = new ArrayAdapter<Department>(spin_department.getContext(), LayoutRes.custome_spinner, deptList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spin_department.setAdapter(adapter);
                                    }
                                }

                            } catch (JSONException e) {
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler obj= new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                obj.handleErrorResponse(response,true, spin_department.getContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
        )
        {

            // Returns the same fixed JSON content type as the download request.
            @Override
            public String k() {
                return "application/json";
            }

            @Override
            public byte[] j() {
                // The body is the UTF-8 bytes of the encrypted state code prepared before the
                // request was built.
                byte[] requestBody = new byte[0];
                try {
                    requestBody = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBody;
            }

            @Override
            public Map n() {
                HashMap<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                String at = "";
                try {
                    // This header logic is identical to the download request, including the silent
                    // omission when token encryption fails.
                    at = CryptoUtils.CryptoHelper.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                    mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                } catch (Exception e) {
                }
                return mHeaders;
            }

        };
        // Each call builds its own queue from the spinner's context.
        RequestQueue rqueue = Volley.newRequestQueue(spin_department.getContext());
        rqueue.add(stringRequest);
    }
    /**
     * The deptId parameter hides the field of the same name, so this call never reads or changes
     * the field.
     */
    private void loadDesignations(final Spinner spin_design_name, String deptId) {
        Map<String, String> requestPayload = new HashMap<>();
        requestPayload.put("deptId",deptId);
        // stateCode and roleId come from preferences and are null when not stored.
        requestPayload.put("stateCode",sharedPreferences.getString("stateCode",null));
        requestPayload.put("roleId",sharedPreferences.getString("roleId",null));
        String requestES = null;
        try {
            // The map is serialised to JSON first and the whole JSON text is encrypted as the
            // body.
            requestES = CryptoUtils.CryptoHelper.encrypt(CryptoUtils.CryptoHelper.toJson(requestPayload), AController.getInstance().getEkAPI());
        } catch (Exception ex) {
        }
        final String finalRequestES = requestES;

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, ApiEndpoints.GET_DESIGNATION,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        Designation desigObj;
                        // This logs the list left by the previous response, before it is replaced.
                        Log.d("designationList----", designationList+"");
                        designationList = new ArrayList<Designation>();
                        desigObj = new Designation();
                        desigObj.setDesignationDesc("Select Designation");
                        designationList.add(desigObj);
                        String decrypted = null;
                        try {
                            decrypted = CryptoUtils.CryptoHelper.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }

                        Gson gson = new GsonBuilder().create();
                        // A reply that does not decrypt leaves both designation spinners
                        // untouched, although designationList has already been reset to the
                        // placeholder alone.
                        if(decrypted != null) {
                            try {
                                JSONArray jsonarray = new JSONArray(decrypted);
                                for (int i = 0; i < jsonarray.length(); i++){

                                    // Each element is mapped onto Designation by field name. Keys
                                    // that match no field are ignored.
                                    Designation desigobj = gson.fromJson(jsonarray.getJSONObject(i).toString(), Designation.class);
                                    designationList.add(desigobj);
                                }
                                // Only when the activity was started with "from" set to
                                // "manualCase" is the spin_design_name argument filled. Otherwise
                                // the design_spin_in_case field is filled and the argument serves
                                // only as the error handler's context.
                                if(getIntent().getStringExtra("from")!=null && getIntent().getStringExtra("from").equals("manualCase")) {
                                    // designationList was assigned just above, so preselection
                                    // depends only on designationCode being set.
                                    if (designationList != null && designationCode != null) {
                                        ArrayAdapter<Designation> adapter = new ArrayAdapter<Designation>(spin_design_name.getContext(), LayoutRes.custome_spinner, designationList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spin_design_name.setAdapter(adapter);
                                        spin_design_name.setSelection(indexOfDesignationId(designationList, designationCode));
                                    } else {
                                        ArrayAdapter<Designation> adapter = new ArrayAdapter<Designation>(spin_design_name.getContext(), LayoutRes.custome_spinner, designationList);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spin_design_name.setAdapter(adapter);
                                    }
                                }else {
                                    if (designationList != null && designationCode != null) {
                                        ArrayAdapter<Designation> adapter_case = new ArrayAdapter<Designation>(design_spin_in_case.getContext(), LayoutRes.custome_spinner, designationList);
                                        adapter_case.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        design_spin_in_case.setAdapter(adapter_case);
                                        design_spin_in_case.setSelection(indexOfDesignationId(designationList, designationCode));
                                    } else {
                                        ArrayAdapter<Designation> adapter_case = new ArrayAdapter<Designation>(design_spin_in_case.getContext(), LayoutRes.custome_spinner, designationList);
                                        adapter_case.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        design_spin_in_case.setAdapter(adapter_case);
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler obj= new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                obj.handleErrorResponse(response,true, spin_design_name.getContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
        )
        {

            @Override
            public String k() {
                return "application/json";
            }

            @Override
            public byte[] j() {

                byte[] requestBody = new byte[0];
                try {
                    // The body is the UTF-8 bytes of the encrypted JSON payload.
                    requestBody = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBody;
            }

            @Override
            public Map n() {
                Map<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                String at = "";
                try {
                    at = CryptoUtils.CryptoHelper.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                    mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                } catch (Exception e) {
                }
                return mHeaders;
            }

        };
        // The queue is built on the application context, so it does not depend on this activity's
        // context.
        RequestQueue rqueue = Volley.newRequestQueue(this.getApplicationContext());
        rqueue.add(stringRequest);
    }

    private void loadDistrictsByDivision(Integer divId, String distType, final Spinner spinner) {
        Map<String, Object> requestPayload = new HashMap<>();
        // distType is sent under the "stateCode" key, alongside the division id.
        requestPayload.put("stateCode", distType);
        requestPayload.put("divisionCd", divId);
        // The request is only sent when its body could be encrypted
        try {
            final String finalRequestES = CryptoUtils.CryptoHelper.encrypt(CryptoUtils.CryptoHelper.toJson(requestPayload), AController.getInstance().getEkAPI());

            StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, ApiEndpoints.GET_DISTRICT_BY_DIVISION,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            District distObj;
                            districtList = new ArrayList<District>();

                            distObj = new District();
                            // Here the label goes through setDistDesc, while the by-state loader
                            // uses setDist_name for the same text.
                            distObj.setDistDesc("Select District");
                            districtList.add(distObj);
                            String decrypted = null;
                            try {
                                decrypted = CryptoUtils.CryptoHelper.decrypt(response,AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException | IOException e) {
                            }

                            // A reply that does not decrypt leaves the spinner untouched while
                            // districtList holds only the placeholder.
                            if(decrypted != null) {
                                try {
                                    JSONArray jsonarray = new JSONArray(decrypted);
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject jsonObj = jsonarray.getJSONObject(i);
                                        distObj = new District();
                                        distObj.setDistCode(jsonObj.getString("distCode"));
                                        distObj.setDistDesc(jsonObj.getString("distDesc"));
                                        districtList.add(distObj);
                                    }

                                } catch (JSONException e) {
                                }
                                // The adapter is set even when parsing stops partway. In that case
                                // the spinner shows the placeholder plus the districts read before
                                // the bad element. The result goes to the district_spin field, not
                                // the spinner argument, which is used only for the error handler's
                                // context.
                                ArrayAdapter<District> dist_adapter = new ArrayAdapter<District>(district_spin.getContext(), LayoutRes.custome_spinner, districtList);
                                dist_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                district_spin.setAdapter(dist_adapter);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AuthSessionHandler obj= new AuthSessionHandler();
                            NetworkResponse response = error.networkResponse;
                            if (response != null) {
                                try {
                                    obj.handleErrorResponse(response,true, spinner.getContext());
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
            )
            {

                @Override
                public String k() {
                    return "application/json";
                }

                @Override
                public byte[] j() {

                    byte[] requestBody = new byte[0];
                    try {
                        // The body is always non-null here, since the request is built only after
                        // encryption succeeded.
                        requestBody = finalRequestES.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    }
                    return requestBody;
                }

                @Override
                public Map n() {
                    Map<String, String> mHeaders = new HashMap<String, String>();
                    mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                    String at = "";
                    try {
                        at = CryptoUtils.CryptoHelper.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                        mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                    } catch (Exception e) {
                    }
                    return mHeaders;
                }

            };
            RequestQueue rqueue = Volley.newRequestQueue(spinner.getContext());
            rqueue.add(stringRequest);
        } catch (InvalidAlgorithmParameterException | UnsupportedEncodingException | NoSuchPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | BadPaddingException | InvalidKeyException e) {
        }
    }

    /**
     * This parameter hides the district_spin field, so here the passed spinner is filled and the
     * field is left alone.
     */
    private void loadDistrictsByState(String distType, final Spinner district_spin) {
        String finalRequestES = null;
        try {
            // The district type string itself is the encrypted body, not a JSON object.
            finalRequestES = CryptoUtils.CryptoHelper.encrypt(distType, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e1) {
        }
        final String finalRequestESFin = finalRequestES;
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, ApiEndpoints.GET_DISTRICT_LIST_BY_STATE_CODE,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        District distObj;
                        districtList = new ArrayList<District>();

                        distObj = new District();
                        distObj.setDist_name("Select District");
                        districtList.add(distObj);
                        String decrypted = null;
                        try {
                            decrypted = CryptoUtils.CryptoHelper.decrypt(response,AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }
                        Gson gson = new GsonBuilder().create();
                        // A reply that does not decrypt leaves the spinner untouched while
                        // districtList holds only the placeholder.
                        if(decrypted != null) {
                            try {
                                JSONArray jsonarray = new JSONArray(decrypted);
                                for (int i = 0; i < jsonarray.length(); i++){
                                    JSONObject jsonObj = jsonarray.getJSONObject(i);
                                    distObj = new District();
                                    distObj.setDistCode(jsonObj.getString("distCode"));
                                    distObj.setDist_name(jsonObj.getString("distDesc"));
                                    districtList.add(distObj);
                                }
                            } catch (JSONException e) {
                            }
                            // The list is preselected by the distCode field when set. As with the
                            // division loader, a parse failure still leaves the entries read so
                            // far, after the placeholder.
                            if(distCode != null) {
                                ArrayAdapter<District> dist_adapter = new ArrayAdapter<District>(district_spin.getContext(), LayoutRes.custome_spinner, districtList);
                                dist_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                district_spin.setAdapter(dist_adapter);
                                district_spin.setSelection(indexOfDistrictCode(districtList,distCode));
                            }else {
                                ArrayAdapter<District> dist_adapter = new ArrayAdapter<District>(district_spin.getContext(), LayoutRes.custome_spinner, districtList);
                                dist_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                district_spin.setAdapter(dist_adapter);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler obj= new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                obj.handleErrorResponse(response,true, district_spin.getContext());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
        )
        {

            @Override
            public String k() {
                return "application/json";
            }

            @Override
            public byte[] j() {

                byte[] requestBody = new byte[0];
                try {
                    requestBody = finalRequestESFin.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                return requestBody;
            }

            @Override
            public Map n() {
                Map<String, String> mHeaders = new HashMap<String, String>();
                mHeaders.put("Content-Type", "application/json; charset=UTF-8");
                String at = "";
                try {
                    at = CryptoUtils.CryptoHelper.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(),null), AController.getInstance().getEk());
                    mHeaders.put(AController.getInstance().getHdrKey(),AController.getInstance().getHdrType() +at );
                } catch (Exception e) {
                }
                return mHeaders;
            }

        };
        // Like the designation loader, this queue uses the application context rather than the
        // spinner's.
        RequestQueue rqueue = Volley.newRequestQueue(this.getApplicationContext());
        rqueue.add(stringRequest);
    }

}
