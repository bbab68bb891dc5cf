package com.velvoro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.model.Department;
import com.velvoro.model.Designation;
import com.velvoro.model.District;
import com.velvoro.model.Division;
import com.velvoro.model.FirDataIcjs;
import com.velvoro.model.OfficeName;
import com.velvoro.model.OfficerName;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.velvoro.activity.CryptoHelper;

public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {

    private SharedPreferences sharedPreferences;
    private String divisionCode;
    private Spinner division_spin;
    private Animation animHide;
    private int READ_STORAGE_PERMISSION_REQUEST_CODE;
    private List<Division> divisionList;
    private TextView act_sec,io_name;

    public interface Callback {}

    // Posts the encrypted request and fills the division spinner from the decrypted response.
    private void loadDivisions(String id, Spinner spinner) {
        String requestES = null;
        try {
            // The request body is the division id encrypted with the API key from AController. If
            // encryption throws, requestES stays null.
            requestES = CryptoHelper.encrypt(id, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException exception) {
        }
        // Copied into a second local because the anonymous request class can only capture
        // effectively final locals.
        String finalRequestES = requestES;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_DIVISION_BY_STATE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // The list is rebuilt on every response with a "Select Division" placeholder at
                // index 0, so real divisions start at index 1 and the spinner opens on the prompt.
                divisionList = new ArrayList<>();
                Division division1 = new Division();
                division1.setDivisionDesc("Select Division");
                divisionList.add(division1);

                String decrypted_response = null;
                try {
                    // If decryption throws, decrypted_response stays null and the spinner keeps
                    // its previous adapter.
                    decrypted_response = CryptoHelper.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException ignore) {
                }

                Gson gson = new GsonBuilder().create();
                if (decrypted_response != null) {
                    try {
                        // Expects a JSON array of objects with "divisionCd" (read as a string and
                        // parsed to int) and "divisionDesc". The catch sits outside the loop, so a
                        // bad element ends parsing but keeps the divisions added before it.
                        JSONArray jsonArray = new JSONArray(decrypted_response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jobj = jsonArray.getJSONObject(i);
                            Division division = new Division();
                            division.setDivisionCd(Integer.parseInt(jobj.getString("divisionCd")));
                            division.setDivisionDesc(jobj.getString("divisionDesc"));
                            divisionList.add(division);
                        }
                    } catch (JSONException exception) {
                    }


                    // When divisionCode is set, the matching division is preselected. With no
                    // match, indexOfDivisionCd returns 0, which is the placeholder.
                    if (divisionCode != null) {
                        ArrayAdapter arrayAdapter = new ArrayAdapter<>(division_spin.getContext(), R.layout.custome_spinner, divisionList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        division_spin.setAdapter(arrayAdapter);
                        division_spin.setSelection(indexOfDivisionCd(divisionList, divisionCode));
                    } else {
                        ArrayAdapter arrayAdapter = new ArrayAdapter<>(division_spin.getContext(), R.layout.custome_spinner, divisionList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        division_spin.setAdapter(arrayAdapter);
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors that carry an HTTP response reach AuthSessionHandler. Timeouts and
                // connection failures have a null networkResponse and end here with no feedback.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, spinner.getContext());
                    } catch (Exception ignore) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // If UTF-8 encoding throws, the request is sent with this empty body.
                byte[] bytes = new byte[0];
                try {
                    bytes = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException ignore) {
                }
                return bytes;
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
                    // The header name comes from getHdrKey. The value is the getHdrType prefix
                    // followed by a token built from the stored access token and key. If any step
                    // throws, the header is left out and the request still goes.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoHelper.buildAuthToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignore) {
                }
                return params;
            }
        };
        // A new queue is created on each call, bound to the spinner's context.
        RequestQueue requestQueue = Volley.newRequestQueue(spinner.getContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Reads DISPLAY_NAME from the first row of the query result and closes the cursor before
     * returning.
     */
    private String getDisplayName(ContentResolver contentResolver, Uri uri) {
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        int i = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        String name = cursor.getString(i);
        cursor.close();
        return name;
    }

    /**
     * Inserts the bitmap into MediaStore under the title "Title" and returns the Uri parsed from
     * the path that insertImage gives back.
     */
    private Uri insertBitmapToMediaStore(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * All indexOf helpers return the index of the last matching entry, or 0 when nothing matches
     * or the list is empty. Ids are compared as String.valueOf(id), so "12" matches id 12 but
     * "012" does not.
     */
    private int indexOfDepartmentDesc(List<Department> myDepartmentList, String s) {
        int index = 0;
        for (int i = 0; i < myDepartmentList.size(); i++) {
            if (myDepartmentList.get(i).getDeprtmentDesc().equals(s))
                index = i;
        }
        return index;
    }

    private int indexOfDepartmentId(List<Department> myDepartmentList, String s) {
        int index = 0;
        for (int i = 0; i < myDepartmentList.size(); i++) {
            if ((String.valueOf(myDepartmentList.get(i).getDeprtmentId()).equals(s)))
                index = i;
        }
        return index;
    }

    private int indexOfDesignationId(List<Designation> designationList, String s) {
        int index = 0;
        // Unlike the department, division, office and officer helpers, this one and
        // indexOfDistrictCode also accept a null list and return 0.
        if (designationList != null) {
            for (int i = 0; i < designationList.size(); i++) {
                if ((String.valueOf(designationList.get(i).getDesignationId()).equals(s)))
                    index = i;
            }
        }
        return index;
    }

    private int indexOfDistrictCode(List<District> districtList, String s) {
        int index = 0;
        if (districtList != null) {
            for (int i = 0; i < districtList.size(); i++) {
                if ((String.valueOf(districtList.get(i).getDistCode()).equals(s)))
                    index = i;
            }
        }
        return index;
    }

    private int indexOfDivisionCd(List<Division> divisionList, String s) {
        int index = 0;
        for (int i = 0; i < divisionList.size(); i++) {
            if ((String.valueOf(divisionList.get(i).getDivisionCd()).equals(s)))
                index = i;
        }
        return index;
    }

    private int indexOfOfficeId(List<OfficeName> officeNameList, String s) {
        int index = 0;
        for (int i = 0; i < officeNameList.size(); i++) {
            if ((String.valueOf(officeNameList.get(i).getOfficeId()).equals(s)))
                index = i;
        }
        return index;
    }

    private int indexOfUserId(List<OfficerName> officerNameList, String s) {
        int index = 0;
        for (int i = 0; i < officerNameList.size(); i++) {
            if ((String.valueOf(officerNameList.get(i).getUser_id())).equals(s))
                index = i;
        }
        return index;
    }

    /**
     * Reads the whole content into memory in 1024-byte chunks. A null uri shows a toast and
     * encodes no bytes. After an IOException, only the bytes read before it are encoded. DEFAULT
     * flags insert line breaks in the Base64 output.
     */
    public String readUriAsBase64(Uri uri) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream inputStream = null;
        try {
            if (uri != null)
                inputStream = getContentResolver().openInputStream(uri);
            else
                Toast.makeText(this,"Some error encountered! Please upload your file again", Toast.LENGTH_LONG).show();
            byte[] buf = new byte[1024];
            bos = new ByteArrayOutputStream();
            if (inputStream != null) {
                for (int readNum; (readNum = inputStream.read(buf)) != -1; ) {
                    bos.write(buf, 0, readNum);
                }
            }
        } catch (IOException ioException) {
        } finally {
            // The stream is closed in finally so it is released whether reading succeeds or fails.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
        return android.util.Base64.encodeToString(bos.toByteArray(), android.util.Base64.DEFAULT);
    }



    /**
     * The permission result handler must compare against the same
     * READ_STORAGE_PERMISSION_REQUEST_CODE value.
     */
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);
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
     * Writes the bitmap as JPEG at quality 90. The path is appended directly to the external
     * storage root, so it must begin with a separator, as in "/Pictures/App".
     */
    public String saveImageToStorage(Bitmap bitmap, String path) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + path);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            // The file name is the current time in milliseconds plus ".jpg".
            File f = new File(wallpaperDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            // The media scan lets gallery apps see the new file. It runs asynchronously with no
            // completion callback.
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();

            // Returns only the file name, not the full path, and "" when any IOException occurs.
            return f.getName();
        } catch (IOException e1) {
        }
        return "";
    }


    /**
     * Shows the FIR details full screen. setCancelable(false) blocks back-press and outside-touch
     * dismissal, so only the close icon, back button and bottom close button dismiss it.
     */
    public void showFirDialog(Activity activity, FirDataIcjs fir_db){


        final Dialog dialog = new Dialog(activity);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // These attributes are captured before the layout and gravity calls and are applied again
        // after show().
        layoutParams.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        window.setAttributes(layoutParams);

        //Set cancelable false below
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.fir_from_icjs);
        // A transparent window background means only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView acts_tv = dialog.findViewById(R.id.acts_tv);
        TextView mjr_mnr_tv = dialog.findViewById(R.id.mjr_mnr_tv);
        TextView fir_cntntv = dialog.findViewById(R.id.fir_cntntv);
        TextView case_det_tv = dialog.findViewById(R.id.case_det_tv);

        LinearLayout case_det_lyt = dialog.findViewById(R.id.case_det_lyt);
        LinearLayout mjr_mnr_lyt = dialog.findViewById(R.id.mjr_mnr_lyt);
        act_sec = dialog.findViewById(R.id.act_sec);

        TextView t1 = dialog.findViewById(R.id.district);
        t1.setText(fir_db.getDistrict());
        TextView t2 = dialog.findViewById(R.id.state);
        t2.setText(fir_db.getState());
        TextView fir_contnt = dialog.findViewById(R.id.fir_contnt);
        fir_contnt.setText(fir_db.getFircontent());
        TextView fir_sr = dialog.findViewById(R.id.fir_sr_num);
        fir_sr.setText(fir_db.getFirserialnumber());
        TextView reg_date = dialog.findViewById(R.id.reg_date);
        reg_date.setText(fir_db.getRegistrationdate());
        TextView mjr_hd = dialog.findViewById(R.id.mjr_hd);
        mjr_hd.setText(fir_db.getMajorhead());
        TextView mir_hd = dialog.findViewById(R.id.mir_hd);
        mir_hd.setText(fir_db.getMinorhead());
        TextView ps = dialog.findViewById(R.id.ps);
        ps.setText(fir_db.getPolicestation());

        TextView act_sec = dialog.findViewById(R.id.act_sec);
        TextView io_name = dialog.findViewById(R.id.io_name);
        act_sec.setText(fir_db.getActsection());
        io_name.setText(fir_db.getIodetail());

        ImageView close = dialog.findViewById(R.id.close);
        TextView back = dialog.findViewById(R.id.back_btn);
        TextView close_btn = dialog.findViewById(R.id.close_bottom);

        // Each header toggles its section between VISIBLE and GONE, showing an up arrow when open
        // and a down arrow when closed. animHide is played in both directions and must be
        // initialized before any header is tapped.
        acts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(act_sec.getVisibility() == View.VISIBLE){
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black,0);
                    act_sec.setVisibility(View.GONE);
                    act_sec.startAnimation(animHide);
                }else{
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black,0);
                    act_sec.setVisibility(View.VISIBLE);
                    act_sec.startAnimation(animHide);
                }
            }
        });


        case_det_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(case_det_lyt.getVisibility() == View.VISIBLE){
                    case_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black,0);
                    case_det_lyt.setVisibility(View.GONE);
                    case_det_lyt.startAnimation(animHide);
                }else{
                    case_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black,0);
                    case_det_lyt.setVisibility(View.VISIBLE);
                    case_det_lyt.startAnimation(animHide);
                }
            }
        });


        mjr_mnr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mjr_mnr_lyt.getVisibility() == View.VISIBLE){
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black,0);
                    mjr_mnr_lyt.setVisibility(View.GONE);
                    mjr_mnr_lyt.startAnimation(animHide);
                }else{
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black,0);
                    mjr_mnr_lyt.setVisibility(View.VISIBLE);
                    mjr_mnr_lyt.startAnimation(animHide);
                }
            }
        });
        fir_cntntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fir_contnt.getVisibility() == View.VISIBLE){
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black,0);
                    fir_contnt.setVisibility(View.GONE);
                    fir_contnt.startAnimation(animHide);
                }else{
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black,0);
                    fir_contnt.setVisibility(View.VISIBLE);
                    fir_contnt.startAnimation(animHide);
                }
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        // Attributes are set again after show() so the captured layoutParams apply to the shown
        // window.
        dialog.show();
        window.setAttributes(layoutParams);

    }



}
