/*
 * Shows a paged list of draft manual case entries from the server and lets the user filter it by
 * entry type, district, police station and a date range of at most 30 days, delete a draft, or
 * open one for editing. Each server call builds a map or string, encrypts it with CryptoUtil,
 * posts it in a Volley StringRequest with an auth header, and decrypts the reply before parsing
 * JSON. loadDraftCases is the single loading path. The filter dialog, the 'more data' button, a
 * delete and onListRefresh all call it, and it records the filters it was given in fields so later
 * pages reuse them. Applied filters are also saved to SharedPreferences, which seed the next
 * filter dialog and the reloads after a delete or refresh. No load starts in onCreateView, so the
 * list stays empty until one of those paths runs.
 */
package com.velvoro.fragment.manualcaseentrymodule;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.R;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.adaptor.LegalOpinionAdapter;
import com.velvoro.model.District;
import com.velvoro.model.LegalOpinionRequest;
import com.velvoro.model.PoliceStation;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.CryptoUtil;

/**
 * Registered with each new adapter as its delete and row-action listener, and with the case-entry
 * dialog as its listener, so clicks in the rows and results from that dialog call back into this
 * fragment.
 */
public class DraftCaseListFragment extends Fragment  implements LegalOpinionAdapter.OnCaseActionListener, LegalOpinionAdapter.OnDeleteListener, ManualCaseEntryFragment.CaseEntryDialogListener {
    /**
     * Replaced by a new list on each successful load response, so a later page replaces the rows
     * shown instead of adding to them; this same list is handed to the adapter as its data.
     */
    public List<LegalOpinionRequest> legalOpinionRequestList;
    private LegalOpinionAdapter activityListViewAdaptor;
    private ListView list_view;
    private FrameLayout progressBar;
    private LinearLayout list_lyt;
    private LinearLayout btn_lyt;
    private TextView no_recrds_fnd;
    /**
     * Page number of the last load. loadDraftCases overwrites it with the page it was given, and
     * the 'more data' listener adds one to it before asking for the next page.
     */
    private int currentPage = PAGE_START;
    /**
     * from_d and to_d hold the dd-MM-yyyy range of the last load, but the filter dialog's date
     * pickers also write them as soon as a date is picked, so a 'more data' click after picking
     * dates without pressing Done pages with the picked range.
     */
    private String eproc_id, from_d, to_d;
    private SharedPreferences sharedPreferences;
    private Spinner case_type_spinnr;
    private Dialog filterDialog;
    private ImageView filter_btn;
    private TextInputLayout from_date;
    private TextInputLayout to_date;
    private TextView record_view_tv;
    private LinearLayout record_view_lyt;
    private SharedPreferences.Editor editor;
    /**
     * Sent as optradio on every paged load; nothing in this class changes it from "1".
     */
    private String optradiofilter = "1";
    /**
     * Filters reused for paging. loadDraftCases sets them, and the filter dialog's spinner
     * listeners also overwrite the type, district code and station code as soon as the user
     * changes a selection, before Done is pressed.
     */
    private String typeOfCaseFilter;
    private String distCodeFilter, pscodeFilter;
    private String fromDateFilter, toDateFilter;
    /**
     * Filled by loadDistricts and loadPoliceStations with a placeholder at index 0 followed by the
     * server entries; the same list backs the spinner's adapter, so a spinner position indexes
     * straight into it.
     */
    private List<District> districtList;
    private List<PoliceStation> psList;
    private Button view_more_data;
    /**
     * Asks for the next page with the last load's filters; loadPage ignores the click when no
     * adapter exists yet, and loadDraftCases then keeps currentPage at the page it sent.
     */
    private View.OnClickListener view_more_data_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentPage += 1;
            loadPage(currentPage);
        }
    };
    /**
     * Progress dialog for a delete in flight; showDeletingDialog creates it and both delete
     * callbacks dismiss it when it is set.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alert;
    private static final int PAGE_START = 1;


    public DraftCaseListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Asks the user to confirm deleting one draft, naming its eproc id in the message; back
     * presses and outside taps do not close it because setCancelable is false.
     */
    public androidx.appcompat.app.AlertDialog showDeleteConfirmation(String eproc_id) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        builder.setTitle("Case Deletion");
        builder.setMessage("Would you like to delete this case with eproc Id as " + eproc_id);
        // "Yes" sits on the negative button; it posts deleteDraftCase to a Handler on the current,
        // main, thread so the delete starts after this click has been handled.
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        deleteDraftCase(eproc_id);
                    }
                });
            }
        });
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
        return alertDialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Binds the views and opens the preferences file whose name comes from AController.
        // sharedPreferences must be set here before any load, delete or filter dialog, because all
        // of them read userId and saved filters from it.
        View view = inflater.inflate(R.layout.fragment_draft_list, container, false);
        sharedPreferences = getContext().getSharedPreferences(AController.getInstance().getSp(), getContext().MODE_PRIVATE);
        case_type_spinnr = (Spinner) view.findViewById(R.id.case_type_spinnr);
        no_recrds_fnd = (TextView) view.findViewById(R.id.no_recrds_fnd);
        view_more_data = (Button) view.findViewById(R.id.view_more_data);
        view_more_data.setOnClickListener(view_more_data_listener);
        list_view = (ListView) view.findViewById(R.id.list_view);
        progressBar = (FrameLayout) view.findViewById(R.id.progressBar);
        list_lyt = (LinearLayout) view.findViewById(R.id.list_lyt);
        btn_lyt = (LinearLayout) view.findViewById(R.id.btn_lyt);
        from_date = (TextInputLayout) view.findViewById(R.id.from_date);
        to_date = (TextInputLayout) view.findViewById(R.id.to_date);
        filter_btn = (ImageView) view.findViewById(R.id.filter_btn);
        record_view_tv = (TextView) view.findViewById(R.id.record_view_tv);
        record_view_lyt = (LinearLayout) view.findViewById(R.id.record_view_lyt);
        filter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        return view;

    }

    /**
     * Deletes one draft on the server and then reloads page 1. The body is the encrypted JSON of
     * eprocid and userId, and the reply decrypts to an object whose msg field is shown as a long
     * toast.
     */
    private void deleteDraftCase(final String eprocId) {


        // Shown before the request is queued; the response and error listeners both dismiss it.
        showDeletingDialog();
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        String finalRequestES = null;
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("eprocid", eprocId);
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        String requestPayload = CryptoUtil.toJson(requestMap);
        try {
            finalRequestES = CryptoUtil.encrypt(requestPayload, AController.getInstance().getEkAPI());
        } catch (Exception e1) {
        }

        // Copied into a final local because finalRequestES is reassigned, and only effectively
        // final locals can be captured by the anonymous request's getBody.
        final String finalRequestES1 = finalRequestES;
        StringRequest stringReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.Delete_Draft, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                parseResponse(response);
            }

            public void parseResponse(String response) {

                if (alert != null) {
                    alert.dismiss();

                }
                try {
                    String decryptedResp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    try {
                        JSONObject jsonobj_response = new JSONObject(decryptedResp);
                        final String msg = jsonobj_response.getString("msg");
                        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                        // The case type for the reload is read back from the header text:
                        // loadDraftCases writes "Draft List Of Legal Opinion (n)" for legal and a
                        // Chargesheeted title otherwise, so any text without "Legal" reloads as
                        // charge.
                        String s = record_view_tv.getText().toString();
                        String case_type = "charge";
                        if (s.contains("Legal")) {
                            case_type = "legal";
                        }
                        String from, to;
                        // The saved range is reused only when both dates are stored; if either is
                        // missing the reload covers the last 30 days, from dateWithOffset(-30) up
                        // to today, both in dd-MM-yyyy.
                        if (sharedPreferences.getString("from_date_list", null) != null && sharedPreferences.getString("to_date_list", null) != null) {
                            from=sharedPreferences.getString("from_date_list", null);
                            to=sharedPreferences.getString("to_date_list", null);
                        }else{
                            from = DraftCaseListFragment.dateWithOffset("dd-MM-yyyy", -30);
                            to = todayDate();

                        }
                        // Always reloads page 1 with the saved district and station codes;
                        // loadDraftCases drops a code that is null or "0", so an unset filter is
                        // simply left out.
                        loadDraftCases(case_type,"1", sharedPreferences.getString("district_code",null), sharedPreferences.getString("ps_code",null), from, to, 1);
                        // The reload is asynchronous, so this notifies the adapter still showing
                        // the old rows; the fresh rows arrive with a new adapter when the reload's
                        // response is parsed.
                        activityListViewAdaptor.notifyDataSetChanged();

                    } catch (JSONException e) {
                    }



                } catch (GeneralSecurityException | IOException e) {
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (alert != null) {
                    alert.dismiss();
                }
                // Errors carrying a server response go to AuthSessionHandler with the context;
                // errors without a networkResponse, such as no connection, only close the progress
                // dialog.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // Sends the encrypted string as the raw body; the empty array is returned only if
                // UTF-8 is reported unsupported.
                byte[] body = new byte[0];
                try {
                    body = finalRequestES1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // Matches the Content-Type that getHeaders sets, without the charset part.
                return "application/json";
            }

            // Adds the JSON content type and an auth header whose name and prefix come from
            // AController. The stored token is decrypted for each request. If that step
            // throws, the header is left out and the request still goes out.
            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return headers;
            }
        };
        // Retry and timeout settings come from VolleyHelper instead of Volley's defaults.
        stringReq.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringReq));
        requestQueue.add(stringReq);


    }

    /**
     * Builds a fresh message dialog on each delete and keeps it in alert so the asynchronous
     * delete callbacks can reach and dismiss it.
     */
    private void showDeletingDialog() {
        builder = new AlertDialog.Builder(getContext());
        String msg = "Deleting Case, please wait";
        builder.setMessage(msg);
        alert = builder.create();
        alert.show();

    }

    /**
     * Formats today shifted by daysToOffset days with the default locale; Calendar rolls months
     * and years as needed. For example -30 gives the date 30 days ago, which seeds the filter's
     * from-date and the fallback range after a delete.
     */
    public static String dateWithOffset(String format, int daysToOffset) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat(format);
        cal.add(Calendar.DAY_OF_YEAR, daysToOffset);
        String prevDate = s.format(new Date(cal.getTimeInMillis()));
        return prevDate;}
    /**
     * Fills the district spinner. The request body is the encrypted userId string itself, not a
     * JSON map, and the reply decrypts to a JSON array of objects with distCode and distDesc.
     */
    private void loadDistricts(final String userId, final Spinner spinner) {



        String finalRequestES = null;
        try {
            finalRequestES = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e) {

        }
        RequestQueue requestQueue = VolleyHelper.queueOf(this, spinner.getContext());
        final String finalRequestES1 = finalRequestES;
        try {
            // Building and queuing sit in one try, so any exception here is swallowed and the
            // spinner keeps whatever adapter it had.
            StringRequest stringReq = new StringRequest(Request.Method.POST,
                    ApiEndpoints.GET_ASSIGNED_DISTRICT_MANUAL_CASE, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    parseResponse(response);
                }

                public void parseResponse(String response) {
                    // districtList is replaced, not cleared, and starts with the "Select District"
                    // placeholder whose code "0" loadDraftCases treats as no district filter.
                    districtList = new ArrayList<>();
                    District dist=new District();
                    dist.setDist_name("Select District");
                    dist.setDistCode("0");
                    districtList.add(dist);
                    String decryptedResp = null;
                    try {
                        decryptedResp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {
                    }
                    // If decryption failed, the spinner gets no new adapter even though
                    // districtList already holds the new placeholder.
                    if (decryptedResp != null) {

                        // A JSONException stops parsing at the bad entry; districts added before
                        // it stay in the list and are shown.
                        try {
                            JSONArray jsonarr = new JSONArray(decryptedResp);
                            for (int i = 0; i < jsonarr.length(); i++) {

                                JSONObject districtObj = jsonarr.getJSONObject(i);
                                District district = new District();

                                district.setDistCode(districtObj
                                        .getString("distCode"));

                                district.setDist_name(districtObj
                                        .getString("distDesc"));


                                districtList.add(district);

                            }

                        } catch (JSONException e) {
                        }
                        // With a saved district label, indexOfDistrict selects the entry whose
                        // name equals it, or the placeholder at 0 when none does.
                        if (sharedPreferences.getString("district", null) != null) {



                            ArrayAdapter<District> adapter = new ArrayAdapter<District>(spinner.getContext(), R.layout.custome_spinner, districtList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(adapter);
                            spinner.setSelection(indexOfDistrict(districtList,sharedPreferences.getString("district", null)));
                        } else {

                            ArrayAdapter<District> adapter = new ArrayAdapter<District>(spinner.getContext(), R.layout.custome_spinner, districtList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(adapter);


                        }
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    if (networkResponse != null) {
                        try {
                            authSessionHandler.handleErrorResponse(networkResponse, true, spinner.getContext());
                        } catch (Exception e) {
                        }
                    }
                }
            }) {
                @Override
                public byte[] getBody() {
                    byte[] body = new byte[0];
                    try {
                        body = finalRequestES1.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                    }
                    return body;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

                @Override
                public Map getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=UTF-8");
                    try {
                        headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                    } catch (Exception e) {
                    }
                    return headers;
                }
            };

            requestQueue.add(stringReq);

        } catch (Exception e) {
        }

    }

    /**
     * Fills the police station spinner for one district. The encrypted JSON body has userId and,
     * when a code is given, distictcd; the reply decrypts to an array of objects with psCode and
     * psDesc.
     */
    private void loadPoliceStations(final String userId, Integer distictCode, final Spinner spinner) {

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", userId);
        // Any non-null code is sent, including 0 parsed from the district placeholder.
        if (distictCode != null && !distictCode.toString().equalsIgnoreCase("null"))
            requestMap.put("distictcd", distictCode);
        String finalRequestES = null;
        try {
            String requestPayload = CryptoUtil.toJson(requestMap);
            finalRequestES = CryptoUtil.encrypt(requestPayload, AController.getInstance().getEkAPI());
            // Encryption runs inside this try, so a failure there or while building the request is
            // caught below: no request is sent and the spinner keeps its previous adapter.
            RequestQueue requestQueue = VolleyHelper.queueOf(this, spinner.getContext());
            final String finalRequestES1 = finalRequestES;
            StringRequest stringReq = new StringRequest(Request.Method.POST,
                    ApiEndpoints.GET_ASSIGNED_PS_MANUAL_CASE, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    parseResponse(response);
                }

                public void parseResponse(String response) {
                    // The "Select Police Station" placeholder gets no code set. The ps listener
                    // reads codes by position, so the placeholder has to stay at index 0 to line
                    // up with the adapter.
                    psList = new ArrayList<>();
                    PoliceStation ps=new PoliceStation();
                    ps.setPsDesc("Select Police Station");
                    psList.add(ps);
                    String decryptedResp = null;
                    try {
                        decryptedResp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {
                    }
                    if (decryptedResp != null) {

                        try {
                            JSONArray jsonarr = new JSONArray(decryptedResp);
                            for (int i = 0; i < jsonarr.length(); i++) {

                                JSONObject stationObj = jsonarr.getJSONObject(i);
                                PoliceStation station = new PoliceStation();


                                station.setPsCode(stationObj
                                        .getInt("psCode"));

                                station.setPsDesc(stationObj
                                        .getString("psDesc"));

                                psList.add(station);

                            }

                        } catch (JSONException e) {
                        }
                        // With a saved station label, indexOfPoliceStation selects the match or
                        // falls back to the placeholder at 0.
                        if (sharedPreferences.getString("ps", null) != null) {

                            ArrayAdapter<PoliceStation> adapter = new ArrayAdapter<PoliceStation>(spinner.getContext(), R.layout.custome_spinner, psList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(adapter);
                            spinner.setSelection(indexOfPoliceStation(psList, sharedPreferences.getString("ps", null)));
                        } else {
                            ArrayAdapter<PoliceStation> adapter = new ArrayAdapter<PoliceStation>(spinner.getContext(), R.layout.custome_spinner, psList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(adapter);


                        }
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    if (networkResponse != null) {
                        try {
                            authSessionHandler.handleErrorResponse(networkResponse, true, spinner.getContext());
                        } catch (Exception e) {
                        }
                    }
                }
            }) {
                @Override
                public byte[] getBody() {
                    byte[] body = new byte[0];
                    try {
                        body = finalRequestES1.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException uee) {
                    }
                    return body;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

                @Override
                public Map getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=UTF-8");
                    try {
                        headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                    } catch (Exception e) {
                    }
                    return headers;
                }
            };

            requestQueue.add(stringReq);


        } catch (Exception e) {
        }

    }

    /**
     * Returns the days from dateString1 to dateString2 (the second is parsed first), dropping any
     * part day. The 1st to the 31st of the same month gives 30 and the reverse gives -30; any date
     * that fails to parse gives 0.
     */
    public static long daysBetween(SimpleDateFormat sdf, String dateString1, String dateString2) {

        Date date1, date2;
        long days;
        try {
            date1 = sdf.parse(dateString2);
            date2 = sdf.parse(dateString1);
            long diff = date1.getTime() - date2.getTime();
            days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            days = 0;
        }
        return days;
    }

    /**
     * Returns the last index whose text equals label, or 0, the placeholder, when nothing matches.
     */
    private int indexOfCaseType(List<String> list, String label) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(label)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Matches label against each district's name, not its code; no match returns 0, the
     * placeholder.
     */
    private int indexOfDistrict(List<District> list, String label) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDist_name().equals(label)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Matches label against each station's description; a null or empty list, or no match, returns
     * 0.
     */
    private int indexOfPoliceStation(List<PoliceStation> list, String label) {
        int index = 0;
        if(list!=null && list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPsDesc().equals(label)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Today in dd-MM-yyyy, the same pattern the pickers and dateWithOffset produce, so these
     * strings can be compared with equals and parsed by daysBetween.
     */
    private String todayDate() {
        String todaysDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        return todaysDate;
    }

    /**
     * Adds 30 days to the given date and formats it dd-MM-yyyy; the 1st of a 31-day month gives
     * the 31st. The from-date picker uses it to cap the to-date 30 days ahead.
     */
    public static String dateAfterThirtyDays(Date firmendDate) {
        //Set the date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firmendDate);

        //add 30 days
        calendar.add(Calendar.DAY_OF_MONTH,30);

        Date dateAfterAddingDays = calendar.getTime();

        return new SimpleDateFormat("dd-MM-yyyy").format(dateAfterAddingDays);
    }

    /**
     * Single loading path for the list. It hides the list and controls behind the progress bar,
     * records the filters for paging, posts the encrypted filter JSON, and on success rebuilds the
     * adapter from the reply's aaData array. pagelength carries the page number: fresh loads pass
     * 1 and the 'more data' button passes the next page.
     */
    public void loadDraftCases(final String typeOfCase, String optradio, final String distCode, String pscode, final String fromDate, final String toDate, final int pagelength) {

        progressBar.setVisibility(View.VISIBLE);
        list_lyt.setVisibility(View.GONE);
        filter_btn.setVisibility(View.GONE);
        record_view_tv.setVisibility(View.GONE);
        record_view_lyt.setVisibility(View.GONE);
        no_recrds_fnd.setVisibility(View.GONE);
        // "More data" asks for the page after this one, with the same filters.
        typeOfCaseFilter = typeOfCase;
        distCodeFilter = distCode;
        pscodeFilter = pscode;
        from_d = fromDate;
        to_d = toDate;
        currentPage = pagelength;
        RequestQueue requestQueue = VolleyHelper.queueOf(this, getContext());
        String finalRequestES = null;
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("casetype", typeOfCase);
        requestMap.put("optradio", optradio);
        // A null code or "0", as the district placeholder yields, leaves the key out of the
        // request.
        if (distCode != null && !distCode.equals("0")) {
            requestMap.put("distcode", distCode);
        }
        if (pscode != null && !pscode.equals("0")) {
            requestMap.put("pscode", pscode);
        }
        requestMap.put("from", fromDate);
        requestMap.put("to", toDate);
        // The page number goes out under the key pagelength.
        requestMap.put("pagelength", pagelength);
        requestMap.put("userId", sharedPreferences.getString("userId",null));
        String requestPayload = CryptoUtil.toJson(requestMap);
        try {
            finalRequestES = CryptoUtil.encrypt(requestPayload, AController.getInstance().getEkAPI());
        } catch (Exception e1) {
        }

        final String finalRequestES1 = finalRequestES;

        StringRequest stringReq = new StringRequest(Request.Method.POST,
                ApiEndpoints.GET_ALL_MANUAL_DRAFT_CASES, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                parseResponse(response);
            }

            public void parseResponse(String response) {

                // The progress bar is hidden before decryption, so a reply that fails to decrypt
                // or parse leaves the list layout hidden, with only the filter button and header
                // showing.
                progressBar.setVisibility(View.GONE);
                filter_btn.setVisibility(View.VISIBLE);
                record_view_lyt.setVisibility(View.VISIBLE);
                record_view_tv.setVisibility(View.VISIBLE);
                // A new list for each reply, so every page replaces the previous rows.
                legalOpinionRequestList = new ArrayList<>();
                try {
                    String decryptedResp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    try {
                        JSONObject jsonobj_response = new JSONObject(decryptedResp);

                        if (response != null) {

                            JSONArray legal_opinion_array = jsonobj_response.getJSONArray("aaData");
                            for (int i = 0; i < legal_opinion_array.length(); i++) {
                                // Each aaData element is mapped onto LegalOpinionRequest by Gson
                                // from its JSON text.
                                Gson gson = new GsonBuilder().create();
                                LegalOpinionRequest legalOpinionRequest = gson.fromJson(legal_opinion_array.get(i).toString(), LegalOpinionRequest.class);
                                legalOpinionRequestList.add(legalOpinionRequest);
                            }
                            if (legalOpinionRequestList != null && legalOpinionRequestList.size() > 0) {
                                no_recrds_fnd.setVisibility(View.GONE);
                                list_lyt.setVisibility(View.VISIBLE);
                                // deleteDraftCase later reads this header text to pick the case
                                // type of its reload, so the word "Legal" must stay in the legal
                                // title and out of the other.
                                if (typeOfCase.equals("legal")) {
                                    record_view_tv.setText("Draft List Of Legal Opinion (" + legalOpinionRequestList.size() + ")");
                                } else {
                                    record_view_tv.setText("Draft List Of Chargesheeted (" + legalOpinionRequestList.size() + ")");
                                }
                                // A new adapter per load, given this fragment as delete and
                                // row-action listener so onDelete and onCaseAction receive its
                                // clicks.
                                activityListViewAdaptor = new LegalOpinionAdapter(legalOpinionRequestList, getActivity());
                                list_view.setAdapter(activityListViewAdaptor);
                                activityListViewAdaptor.setDeleteCase(DraftCaseListFragment.this);
                                activityListViewAdaptor.setOnClickListener(DraftCaseListFragment.this);
                                // Ten or more rows shows btn_lyt with the 'more data' button; nine
                                // or fewer hides it, so paging stops after a short page.
                                if (legalOpinionRequestList.size() >= 10) {
                                    btn_lyt.setVisibility(View.VISIBLE);
                                    list_lyt.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                } else {
                                    btn_lyt.setVisibility(View.GONE);
                                }

                            } else {
                                // Empty result: the header still shows with a count of 0 and the
                                // no-records text takes the place of the list.
                                no_recrds_fnd.setVisibility(View.VISIBLE);
                                list_lyt.setVisibility(View.GONE);
                                btn_lyt.setVisibility(View.GONE);
                                record_view_lyt.setVisibility(View.VISIBLE);
                                record_view_tv.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                if (typeOfCase.equals("legal")) {
                                    record_view_tv.setText("Draft List Of Legal Opinion (0)");
                                } else {
                                    record_view_tv.setText("Draft List Of Chargesheeted (0)");
                                }

                            }
                        }

                    } catch (JSONException e) {
                    }
                } catch (GeneralSecurityException | IOException e) {
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The progress bar gives way to the filter button and the list layout so the user
                // can retry.
                progressBar.setVisibility(View.GONE);
                filter_btn.setVisibility(View.VISIBLE);
                list_lyt.setVisibility(View.VISIBLE);
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getContext());
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequestES1.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        // Uses the same VolleyHelper retry policy as the delete request.
        stringReq.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringReq));
        requestQueue.add(stringReq);
    }

    /**
     * Reloads with the filter fields, which hold the filters of the last load.
     */
    private void loadPage(int currentPage) {
        if (activityListViewAdaptor != null) {
            loadDraftCases(typeOfCaseFilter, optradiofilter, distCodeFilter, pscodeFilter, from_d, to_d, currentPage);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stores the applied filters under fixed keys that showFilterDialog reads back to prefill the
     * dialog and that deleteDraftCase and onListRefresh use to reload. casetype holds "legal" or
     * "charge" from the spinner label and casetype_api the value from the spinner listener.
     * district and ps hold spinner labels, matched later by name, while district_code and ps_code
     * hold the codes sent to the server.
     */
    private void saveFilters(String caseTypeApi, String typeOfCase, String from_d, String to_d, String district, String ps, String distCode, String pscode) {
        editor = sharedPreferences.edit();
        editor.putString("casetype", typeOfCase);
        editor.putString("casetype_api", caseTypeApi);
        editor.putString("from_date_list", from_d);
        editor.putString("to_date_list", to_d);
        editor.putString("district", district);
        editor.putString("ps", ps);
        editor.putString("ps_code", pscode);
        editor.putString("district_code", distCode);
        editor.apply();
    }

    /**
     * Opens the full-screen, non-cancelable filter dialog. Its dates start at the last 30 days and
     * are replaced by any saved range, and saved selections are restored in the spinners. Done
     * validates the range and type, saves the filters and reloads page 1.
     */
    public void showFilterDialog() {


        filterDialog = new Dialog(getContext());
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        Window window = filterDialog.getWindow();
        lWindowParams.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lWindowParams);
        filterDialog.setCancelable(false);
        // One-element arrays carry the picked codes and type out of the spinner listeners into the
        // Done handler, since captured locals must be final.
        final String[] distCode = new String[1];
        final String[] psCode = new String[1];
        final String[] type = new String[1];

        //display dialog
        filterDialog.setContentView(R.layout.dialog_for_draft_filter);
        filterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final ImageView close = (ImageView) filterDialog.findViewById(R.id.close);
        final Button close_btn = (Button) filterDialog.findViewById(R.id.close_btn);
        final Button done_btn = (Button) filterDialog.findViewById(R.id.done_btn);
        final TextInputLayout from_date = (TextInputLayout) filterDialog.findViewById(R.id.from_date);
        final TextView errorDateTopView=(TextView)filterDialog.findViewById(R.id.error_date_top);
        // Default range of the last 30 days; overwritten just below when a saved range exists.
        from_date.getEditText().setText(dateWithOffset("dd-MM-yyyy",-30));
        final TextInputLayout to_date = (TextInputLayout) filterDialog.findViewById(R.id.to_date);
        to_date.getEditText().setText(todayDate());

        final Spinner case_type_spinnr = (Spinner) filterDialog.findViewById(R.id.case_type_spinnr);
        final Spinner district = (Spinner) filterDialog.findViewById(R.id.district);
        final Spinner ps = (Spinner) filterDialog.findViewById(R.id.ps);
        if (sharedPreferences.getString("from_date_list", null) != null) {
            from_date.getEditText().setText(sharedPreferences.getString("from_date_list", null));
        }
        if (sharedPreferences.getString("to_date_list", null) != null) {
            to_date.getEditText().setText(sharedPreferences.getString("to_date_list", null));
        }
        // Both branches build the same three entries; with a saved type, "legal" selects "Legal
        // Opinion" and any other value "Draft Chargesheet".
        if (sharedPreferences.getString("casetype", null) != null) {
            List<String> caseTypeList = new ArrayList<>();

            caseTypeList.add("Select Entry Type");
            caseTypeList.add("Legal Opinion");
            caseTypeList.add("Draft Chargesheet");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(case_type_spinnr.getContext(), R.layout.custome_spinner, caseTypeList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            case_type_spinnr.setAdapter(adapter);
            case_type_spinnr.setSelection(indexOfCaseType(caseTypeList, "legal".equals(sharedPreferences.getString("casetype", null)) ? "Legal Opinion" : "Draft Chargesheet"));
        } else {
            List<String> caseTypeList = new ArrayList<>();

            caseTypeList.add("Select Entry Type");
            caseTypeList.add("Legal Opinion");
            caseTypeList.add("Draft Chargesheet");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(case_type_spinnr.getContext(), R.layout.custome_spinner, caseTypeList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            case_type_spinnr.setAdapter(adapter);
        }
        case_type_spinnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // First Spinner Item Selected
                String selectedItem = case_type_spinnr.getSelectedItem().toString();
                // Keeps type[0], which Done sends and saves, in step with the selection; the
                // placeholder leaves both values unchanged.
                switch (selectedItem) {
                    case "Select Entry Type":
                        break;
                    case "Legal Opinion":

                        typeOfCaseFilter = "legal";
                        type[0] = "legal";
                        break;
                    case "Draft Chargesheet":
                        type[0] = "charge";
                        typeOfCaseFilter = "charge";
                        break;


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing here
            }
        });

        // Loads asynchronously; until the reply arrives the district spinner has no entries and
        // districtList may still hold an older list.
        loadDistricts(sharedPreferences.getString("userId", null), district);
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position indexes districtList directly because the adapter was built from that
                // list. Every selection, the placeholder included, reloads the station spinner;
                // parseInt throws if a code is not numeric, while the placeholder's "0" parses to
                // 0.
                if (districtList != null && districtList.size() > 0) {
                    distCode[0] = districtList.get(position).getDistCode();
                    distCodeFilter= districtList.get(position).getDistCode();
                    loadPoliceStations(sharedPreferences.getString("userId",null), Integer.parseInt(districtList.get(position).getDistCode()), ps);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing here
            }
        });

        ps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Records the chosen station code for Done and for paging; String.valueOf turns it
                // into the text that loadDraftCases compares with "0".
                if (psList != null && psList.size() > 0) {
                    psCode[0] = String.valueOf(psList.get(position).getPsCode());
                    pscodeFilter= String.valueOf(psList.get(position).getPsCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing here
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses without saving filters or reloading.
                if (filterDialog != null && filterDialog.isShowing()) {

                    filterDialog.dismiss();
                }
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterDialog != null && filterDialog.isShowing()) {

                    filterDialog.dismiss();
                }
            }
        });

        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (filterDialog != null && filterDialog.isShowing()) {
                    // Range in days from the from-date to the to-date; a reversed range or one
                    // over 30 days makes Done return and the dialog stays open. An unparsable date
                    // gives 0 and passes this check.
                    int rangeDays = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());
                    if (rangeDays < 0 || rangeDays > 30) {
                        return;
                    }
                    // An entry type is required; otherwise showCaseTypeError marks the spinner and
                    // the dialog stays open.
                    if (!case_type_spinnr.getSelectedItem().toString().equals("Select Entry Type")) {


                        //filter on basis of selection
                        String typeOfCase = "charge";
                        if (case_type_spinnr.getSelectedItem().toString().equals("Legal Opinion")) {
                            typeOfCase = "legal";
                        }




                        // Saved before loading so later reloads and the next dialog see these
                        // values; a spinner with nothing selected saves a null label.
                        saveFilters(type[0], typeOfCase, from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString(), district.getSelectedItem() != null ? district.getSelectedItem().toString() : null, ps.getSelectedItem() != null ? ps.getSelectedItem().toString() : null, distCode[0], psCode[0]);

                        // Posted to run after this click returns; the load is started before the
                        // dialog is dismissed.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {

                                loadDraftCases(type[0],"1", distCode[0], psCode[0],from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString(), 1);
                                filterDialog.dismiss();
                            }
                        });
                    } else {
                        showCaseTypeError(case_type_spinnr);
                    }
                }
            }
        });

        from_date.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Today's fields are only the picker's starting point; init below moves it to the
                // field's date when that parses.
                final Calendar c = Calendar.getInstance();
                final int year = c.get(Calendar.YEAR);
                final int month = c.get(Calendar.MONTH);
                final int day = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog dialog = new DatePickerDialog(from_date.getContext(), R.style.datepicker,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months are 0-based, so 1 is added, then day and month
                                // are zero-padded: day 5 of month index 2 becomes 05-03 followed
                                // by the year, matching dd-MM-yyyy.
                                monthOfYear = monthOfYear + 1;
                                String day = "";
                                if (dayOfMonth <= 9) {
                                    day = "0" + String.valueOf(dayOfMonth);
                                } else {
                                    day = String.valueOf(dayOfMonth);
                                }

                                String month = "";
                                if (monthOfYear < 10) {
                                    month = "0" + monthOfYear;
                                } else {
                                    month = String.valueOf(monthOfYear);
                                }
                                String pickedDate = day + "-" + month + "-" + String.valueOf(year);
                                from_date.getEditText().setText(pickedDate);
                                // Writes the paging field at once, before Done is pressed.
                                from_d=pickedDate;
                                try {
                                    String firmEndDate = DraftCaseListFragment.dateAfterThirtyDays(new SimpleDateFormat("dd-MM-yyyy").parse(from_date.getEditText().getText().toString()));
                                    boolean equals = firmEndDate.equals(todayDate());
                                    // diff is the days from the picked from-date to today. Within
                                    // 30 days, the to-date becomes today; further back, it becomes
                                    // the from-date plus 30 days, so picking a from-date never
                                    // leaves a range over 30 days.
                                    int diff=(int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), todayDate());
                                    if(diff<=30){
                                        to_date.getEditText().setText(todayDate());
                                        to_d=todayDate();
                                    }else{
                                        to_d=DraftCaseListFragment.dateAfterThirtyDays(new SimpleDateFormat("dd-MM-yyyy").parse(from_date.getEditText().getText().toString()));
                                        to_date.getEditText().setText(DraftCaseListFragment.dateAfterThirtyDays(new SimpleDateFormat("dd-MM-yyyy").parse(from_date.getEditText().getText().toString())));
                                    }
                                    // Recomputes the range and sets the error text under the
                                    // dates; a "-" in the number means the range is reversed, and
                                    // over 30 days gets the range message.
                                    int from_to_diff=(int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                    if (!String.valueOf(from_to_diff).contains("-")) {
                                        if (from_to_diff <= 30) {
                                            errorDateTopView.setText("");
                                            errorDateTopView.setVisibility(View.GONE);


                                        } else {
                                            errorDateTopView.setText("Date must be in range of 30 days");
                                            errorDateTopView.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        errorDateTopView.setText("Please correct the above date");
                                        errorDateTopView.setVisibility(View.VISIBLE);

                                    }
                                } catch (ParseException e) {
                                }
                            }
                        }, year, month, day);
                // Future dates cannot be picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                // Opens the picker on the field's current date; if that text does not parse, the
                // picker stays on today.
                String dateToSet = from_date.getEditText().getText().toString();
                try {
                    Date setDate = new SimpleDateFormat("dd-MM-yyyy").parse(dateToSet);
                    Calendar mCal = Calendar.getInstance();
                    mCal.setTimeInMillis(setDate.getTime());
                    dialog.getDatePicker().init(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH), mCal.get(Calendar.DAY_OF_MONTH), null);

                } catch (ParseException e) {
                }
                dialog.show();


            }
        });
        // Unlike the from-date picker, this one never adjusts the other field; it only validates
        // the range and shows or clears the error text.
        to_date.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                final int year = c.get(Calendar.YEAR);
                final int month = c.get(Calendar.MONTH);
                final int day = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog dialog = new DatePickerDialog(to_date.getContext(), R.style.datepicker,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                monthOfYear = monthOfYear + 1;
                                String day = "";
                                if (dayOfMonth <= 9) {
                                    day = "0" + String.valueOf(dayOfMonth);
                                } else {
                                    day = String.valueOf(dayOfMonth);
                                }


                                String month = "";
                                if (monthOfYear < 10) {
                                    month = "0" + monthOfYear;
                                } else {
                                    month = String.valueOf(monthOfYear);
                                }
                                String pickedDate = day + "-" + month + "-" + String.valueOf(year);
                                to_date.getEditText().setText(pickedDate);
                                // Writes the paging field at once, before Done is pressed.
                                to_d=pickedDate;
                                int from_to_diff=(int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getEditText().getText().toString(), to_date.getEditText().getText().toString());

                                if (!String.valueOf(from_to_diff).contains("-")) {
                                    if (from_to_diff <= 30) {
                                        errorDateTopView.setText("");
                                        errorDateTopView.setVisibility(View.GONE);


                                    } else {
                                        errorDateTopView.setText("Date must be in range of 30 days");
                                        errorDateTopView.setVisibility(View.VISIBLE);

                                    }
                                } else {
                                    errorDateTopView.setText("Please correct the above date");
                                    errorDateTopView.setVisibility(View.VISIBLE);

                                }
                            }
                        }, year, month, day);
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                String dateToSet = to_date.getEditText().getText().toString();
                try {
                    Date setDate = new SimpleDateFormat("dd-MM-yyyy").parse(dateToSet);
                    Calendar mCal = Calendar.getInstance();
                    mCal.setTimeInMillis(setDate.getTime());
                    dialog.getDatePicker().init(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH), mCal.get(Calendar.DAY_OF_MONTH), null);

                } catch (ParseException e) {
                }

                dialog.show();


            }
        });
        // lWindowParams were copied from the window earlier and are applied again once the dialog
        // is shown.
        if (filterDialog != null) {
            filterDialog.show();
        }
        window.setAttributes(lWindowParams);

    }
    /**
     * Casts the selected row's view to TextView, so the spinner item layout's root must be a
     * TextView; making the spinner focusable lets requestFocus move to it so the error is seen.
     */
    private void showCaseTypeError(Spinner case_type_spinnr) {

        TextView errorText = (TextView) case_type_spinnr.getSelectedView();
        errorText.setError("Select Entry Type");
        case_type_spinnr.setFocusable(true);
        case_type_spinnr.setFocusableInTouchMode(true);
        case_type_spinnr.requestFocus();

    }

    @Override
    public void onResume() {
        super.onResume();
    }




    /**
     * Adapter delete callback; nothing is deleted until the user confirms in the dialog.
     */
    @Override
    public void onDelete(String eprocId) {
        showDeleteConfirmation(eprocId);
    }

    /**
     * Opens the case-entry dialog fragment for one draft with its id, its case type and from set
     * to manual; the listener is set after show, and through it this fragment receives callbacks
     * such as onListRefresh.
     */
    @Override
    public void onCaseAction(String erpocId, String caseType) {
        ManualCaseEntryFragment fragment = new ManualCaseEntryFragment();
        Bundle bundle=new Bundle();
        bundle.putString("eprocId", erpocId);
        bundle.putString("from", "manual");
        bundle.putString("caseType",caseType);
        fragment.setArguments(bundle);
        fragment.show(getActivity().getSupportFragmentManager(), "dialog");
        fragment.setCaseEntryDialogListener(this);


    }

    /**
     * Reloads page 1 from the stored filters, passing the stored district and station codes as
     * deleteDraftCase does.
     */
    @Override
    public void onListRefresh() {
        // Unlike deleteDraftCase there is no fallback range here: with no saved filters, null
        // type, codes and dates are passed.
        loadDraftCases(sharedPreferences.getString("casetype",null),
                "1",
                sharedPreferences.getString("district_code",null),
                sharedPreferences.getString("ps_code",null),
               sharedPreferences.getString("from_date_list",null),
                sharedPreferences.getString("to_date_list",null),
                1);

    }

}
