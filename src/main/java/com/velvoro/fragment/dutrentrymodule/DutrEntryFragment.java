/*
 * Drives the first screen of a multi-step entry. It fills the activity-type, case-type and
 * sub-activity spinners from the server. When an existing record or a registered case is opened,
 * it pre-fills the shared "eprosecution.prefs" store. On Proceed it either saves a miscellaneous
 * record (activity type 8) directly, or stores the selections and asks the host to open "Verify
 * Case-Info". Every request goes through one static Volley queue, sends a body made by
 * CryptoUtil.encrypt and passes its reply through CryptoUtil.decrypt before parsing. onCreate
 * keeps the arguments and onCreateView binds the views and the preferences; onResume or
 * setMenuVisibility then picks a loading path from the arguments' "from" value, and record loaders
 * write the store and call loadActivityTypes, whose reply calls loadCaseTypes.
 */
package com.velvoro.fragment.dutrentrymodule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.StyleRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.MainActivity;
import com.velvoro.model.ActivityDetails;
import com.velvoro.model.ActivityType;
import com.velvoro.model.CaseType;
import com.velvoro.model.Court;
import com.velvoro.model.PoliceStation;
import com.velvoro.model.RegCaseForDUTREntry;
import com.velvoro.model.SubActivityType;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.tabs.TabLayout;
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

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.CryptoUtil;
import network.ClientInfo;
import util.ProgressUtils;

/**
 * The host activity must be MainActivity, and MainActivity must implement NavigationListener for
 * the assignment in onAttach to compile; proceedToNext calls it to move on. As a
 * ConnectivityListener the fragment shows a blocking dialog while offline and dismisses it when
 * the connection returns.
 */
public class DutrEntryFragment extends Fragment implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Spinners for activity type, court, case type and sub-activity. The loaders replace their
     * adapters on every reply, and the item-selected listeners set in onCreateView copy the chosen
     * ids into the int fields below.
     */
    private Spinner spinner_activityType, your_court_spinner, case_type_spnnr, sub_act_type_spinnr;
    /**
     * activity_date holds text in dd-MM-yyyy form, the pattern both the picker and currentDateText
     * use. The other four fields are read only when the activity type is 8 and the form is saved
     * directly from this screen.
     */
    private EditText activity_date, remarks, brief_facts_ed_txt, activity_name, sub_activity_name;
    private Button proceed;
    private DatePickerDialog datePickerDialog;
    private Calendar dateSelected = Calendar.getInstance();
    /**
     * Each list is rebuilt by its loader with a placeholder item at index 0, so a spinner position
     * equals the list index and position 0 means nothing has been chosen yet.
     */
    private List<CaseType> caseTypeList;
    private List<Court> courtList;
    private List<ActivityType> activityTypeList;
    private List<SubActivityType> sub_act_list;
    /**
     * Bound in onCreateView to "eprosecution.prefs" and shared with the later steps of the entry.
     * Most methods use it without a null check, so they must run after onCreateView has set it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Reassigned with edit() by each loader and by proceedToNext. Values put into it reach the
     * store only when apply() is called on that same editor.
     */
    private SharedPreferences.Editor editor;
    /**
     * Saving dialog created by showSavingDialog; the save reply dismisses it through this
     * reference before showing the result.
     */
    private AlertDialog alert;
    /**
     * Kept so onConnectivityChanged can tell whether a no-internet dialog is already up, and can
     * dismiss that same instance later.
     */
    private androidx.appcompat.app.AlertDialog noInternetDialog;
    /**
     * Static, so every instance of this fragment in the process shares one Volley queue;
     * requestQueue creates it on first use.
     */
    private static RequestQueue sharedRequestQueue;
    /**
     * Set in onAttach to the host MainActivity; proceedToNext calls navigate on it to open the
     * next step.
     */
    public NavigationListener addFragmentDynamicallyInterface;
    /**
     * The fragment arguments, or null when none were given. Their "from" value chooses the loading
     * path, and keys such as "srNum", "activityType", "cnrNum", "rowSeq" and "sub_act_code" feed
     * the loaders.
     */
    private Bundle bundleWithDataFromBack;
    private TextView stage_tv, rsn_head_tv, subact_type_stat;
    private LinearLayout container, state_lyt, miscl_lyt_addition;
    private RadioButton rd_chrgesheet_type_pre, rd_chrgesheet_type_post;
    private boolean rd_chrgesheet_type_post_status, rd_chrgesheet_type_pre_status;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * case_type and courtName hold the descriptions last picked in the case-type and court
     * spinners.
     */
    private String case_type, courtName, token;
    /**
     * activityTypeCode, case_type_id and sub_act_code are set by the spinner listeners. They are
     * read by proceedToNext, by the save path and by several loader replies and posted Runnables.
     */
    private int activityTypeCode, case_type_id, sub_act_code, courtCode, subActivityTypeCode;
    // variable declaration

    private ArrayList<PoliceStation> psList;

    // constructor
    public DutrEntryFragment() {
        // Requires empty public constructor
    }

    /**
     * Opens a date picker that starts on today, moves to the date already in activity_date when
     * that text parses, and refuses dates after today.
     */
    private final View.OnClickListener datePickerListenr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Today's year, month and day are the starting position, used when activity_date is
            // empty or not in dd-MM-yyyy form.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), StyleRes.datepicker,
                    new DatePickerDialog.OnDateSetListener() {


                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // The picker's month is zero-based, so one is added before formatting.
                            int m = monthOfYear + 1;
                            String dbd = "";
                            String mmb = "";
                            // Day and month are zero-padded to two digits so the text matches
                            // dd-MM-yyyy. dayOfMonth 5 with monthOfYear 2 gives dbd "05" and mmb
                            // "03", while dayOfMonth 12 stays "12".
                            if (dayOfMonth <= 9) {
                                dbd = "0" + String.valueOf(dayOfMonth);
                            } else {
                                dbd = String.valueOf(dayOfMonth);
                            }
                            if (m < 10) {
                                mmb = "0" + m;
                            } else {
                                mmb = String.valueOf(m);
                            }
                            // Joined day-month-year with hyphens, the pattern the parser below and
                            // currentDateText use, so a chosen date can be read back when the
                            // picker opens again.
                            String chosen_date = dbd + "-" + mmb + "-" + String.valueOf(year);
                            activity_date.setText(chosen_date);
                        }
                    }, year, month, day);
            // Caps the picker at the current moment, so future dates cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            try {
                String selectedDate = activity_date.getText().toString();
                // Parses the current field text with the same dd-MM-yyyy pattern. Empty or
                // differently shaped text throws ParseException, and the picker stays on today.
                final Date calSelectedDate = new SimpleDateFormat("dd-MM-yyyy").parse(selectedDate);
//create calendar object and set selected date

                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTimeInMillis(calSelectedDate.getTime());
                // Moves the picker to the parsed year, month and day; Calendar.MONTH is
                // zero-based, which is the form init expects.
                datePickerDialog.getDatePicker().init(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException ex) {

            }
            // Shown only after the maximum date and the starting date have been set.
            datePickerDialog.show();


        }
    };
    private AlertDialog.Builder builder;

    private String status;
    private EditText date_ed;
    /**
     * The two radio buttons are not grouped, so each click listener checks one and unchecks the
     * other by hand, keeping at most one stage checked.
     */
    private View.OnClickListener rd_chrgesheet_type_post_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_chrgesheet_type_post.setChecked(true);
            rd_chrgesheet_type_pre.setChecked(false);
        }
    };

    /**
     * Mirror of the listener above, for the Pre button.
     */
    private View.OnClickListener rd_chrgesheet_type_pre_listnr = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rd_chrgesheet_type_post.setChecked(false);
            rd_chrgesheet_type_pre.setChecked(true);
        }
    };

    /**
     * To find index --  of case Type item in the list of case  Type array
     *
     * @param caseTypeList
     * @param case_type_id
     */
    private int findCaseTypeIndex(List caseTypeList, int case_type_id) {
        // Returns the position of the last entry whose id equals case_type_id, or 0, the
        // placeholder, when none does. For example, with real ids 3 and 7 at positions 1 and 2, id
        // 7 returns 2 and id 9 returns 0, which selects "Select Case Type".
        int index = 0;
        for (int i = 0; i < caseTypeList.size(); i++) {
            // The raw List is cast item by item, so it must hold only CaseType objects.
            if (((CaseType) caseTypeList.get(i)).getCaseTypeId() == case_type_id) {
                index = i;
            }
        }
        return index;
    }

    // to find and update Activity index value in the list of activity type
    private int findActivityTypeIndex(List activityIdList, int activityTypeCode) {
        // Same scan as findCaseTypeIndex, for activity types: the last match wins and 0 is
        // returned when nothing matches.
        int index = 0;
        for (int i = 0; i < activityIdList.size(); i++) {
            // getActivityId() is compared through equals with activityTypeCode boxed as an
            // Integer.
            if (((ActivityType) activityIdList.get(i)).getActivityId().equals(activityTypeCode)) {
                index = i;
            }
        }

        return index;
    }

    /**
     * To find and update  SUb Activity index value in the list of sub activity type
     *
     * @param subActTypeList
     * @param sub_act_code
     */
    private int findSubActivityTypeIndex(List subActTypeList, int sub_act_code) {
        // Same scan for sub-activity types. An id of 0, or one not in the list, yields the
        // placeholder position 0.
        int index = 0;
        for (int i = 0; i < subActTypeList.size(); i++) {
            if (((SubActivityType) subActTypeList.get(i)).getSubActivityId() == sub_act_code) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Rechecks the network and shows or dismisses the kept dialog, as onConnectivityChanged does.
     */
    private void updateInternetDialog() {
        onConnectivityChanged(ConnectivityReceiver.isNetworkAvailable());
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the stored activityType is 8, nothing is reloaded on resume. Otherwise the
        // arguments pick the path: an update with a serial number reloads that record, a
        // registered case is fetched by its cnrNum argument, and anything else restores or starts
        // a fresh form. setMenuVisibility runs the same choice without the 8 check.
        if (sharedPreferences.getInt("activityType", 0) != 8) {
            // Any arguments bundle must carry a non-null "from" string, since equals is called on
            // it directly.
            if (bundleWithDataFromBack != null && bundleWithDataFromBack.getString("from").equals("update") && bundleWithDataFromBack.getString("srNum") != null) {
                loadUpdateActivity();
            } else if (bundleWithDataFromBack != null && bundleWithDataFromBack.getString("from").equals("singleWindowRegistration")) {
                loadSingleWindowRegistration();
            } else {
                restoreSavedState();
            }
        }
    }

    // show success result after saving data
    private void showResultDialog(String serverResponse) {
        // Titles the dialog with the decrypted server text. A null reply, or one containing
        // "Error", gets an Edit button that only closes the dialog and leaves the form as it was.
        // Any other text gets Okay, which ends the entry.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setTitle(serverResponse);
        dialog.setCancelable(false);
        // Example: "Error while saving" takes the Edit branch, while any text without that
        // substring takes Okay.
        if (serverResponse != null && !serverResponse.contains("Error")) {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Cleared before MainActivity starts. apply updates the in-memory preferences
                    // at once, so the new screen already sees the keys as removed.
                    endEntry(sharedPreferences);
                    startActivity(new Intent(getContext(), MainActivity.class).putExtra("from", "entry"));
                    // MainActivity is restarted with "from" set to "entry" and the current host is
                    // then finished, guarded because the fragment may already be detached.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                    // Calls showProgress with false once the entry has ended, if a context is
                    // still available.
                    if (getContext() != null)
                        ProgressUtils.showProgress(false, getContext());


                }
            });

        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Edit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        }
        dialog.show();

    }

    /**
     * Ends a saved entry's stored state, so New starts a new entry as after sign-in: not an update, and with
     * none of that entry's case (reference, FIR, police station) stored.
     */
    static void endEntry(SharedPreferences sharedPreferences) {
        // Removes only the listed keys, in one editor. Keys outside the list, such as userId,
        // stateCode, activityType, case_type_id, sub_act_code and actDate, stay stored. With
        // saveStatus and updateStatus gone, restoreSavedState next takes its fresh-form branch.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : new String[]{"saveStatus", "updateStatus", "srno", "from", "radio_btn_number_top", "reg_cnr", "reg_no",
                "caseType", "fir_no", "fir_year", "court_fir_no", "court_fir_year", "psType", "court_policestationname"}) {
            editor.remove(key);
        }
        // apply writes to disk in the background but updates the in-memory values before
        // returning.
        editor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Dialog to update save status

    private void showSavingDialog() {
        // Built fresh on each save and made non-cancelable so it cannot be dismissed while the
        // request is in flight; the reference in alert lets the reply close it.
        builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Saving DUTR... please wait");
        alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }
    // load activity types from the back end server and update the retrived info into ACTIVITY TYPE LIST   -  activity type list method

    private void loadActivityTypes(final boolean retainValue, final int typeCode, final int case_type_id) {
        // Requests go to the shared request queue.
        RequestQueue mRequestQueue = requestQueue(spinner_activityType.getContext());
        // A GET request, the Volley default for this constructor, with no body. retainValue says
        // whether to preselect, typeCode is the activity id to select, and case_type_id is passed
        // on to loadCaseTypes.
        StringRequest stringRequest = new StringRequest(ApiEndpoints.ACTIVITY_TYPE_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String respn = null;
                        // convert json string to list of ActivityType objects
                        if (activityTypeCode != 8) {
                            // The enclosing check reads the field activityTypeCode, the spinner's
                            // current id, not typeCode, so no case-type request is sent while
                            // activity 8 is selected. With retainValue and a positive id, the id
                            // is stored and case types load with it preselected; otherwise they
                            // load with nothing chosen.
                            if (case_type_id > 0 && retainValue) {

                                // The editor is applied only after loadCaseTypes returns. That
                                // call just queues a request, so the stored case_type_id is in
                                // place before its reply arrives.
                                editor = sharedPreferences.edit();
                                editor.putInt("case_type_id", case_type_id);
                                loadCaseTypes(sharedPreferences.getString("userId", null), true, case_type_id);
                                editor.apply();
                            } else {

                                loadCaseTypes(sharedPreferences.getString("userId", null), false, 0);
                            }
                        }
                        // Rebuilt on every reply, with the "Select Activity" placeholder at index
                        // 0.
                        activityTypeList = new ArrayList<>();
                        ActivityType act_typ = new ActivityType();
                        act_typ.setActivityDesc("Select Activity");
                        activityTypeList.add(act_typ);
                        try {
                            try {
                                // Decrypt failures are swallowed and leave respn null.
                                respn = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            // A null respn parses as an empty array, so the list keeps only the
                            // placeholder. Each element needs activityDesc and activityId; a
                            // JSONException stops the loop and keeps the entries already added.
                            JSONArray jsonArray = new JSONArray(respn != null ? respn : "[]");
                            JSONObject js;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                js = jsonArray.getJSONObject(i);
                                ActivityType activityType = new ActivityType();
                                activityType.setActivityDesc(js.getString("activityDesc"));
                                activityType.setActivityId(js.getInt("activityId"));
                                activityTypeList.add(activityType);

                            }
                        } catch (JSONException e) {

                        }

                        // With retainValue the spinner is filled and moved to typeCode; otherwise
                        // it is filled with nothing chosen. Both branches need an attached
                        // activity for the adapter, so a reply that arrives after detach only
                        // rebuilds the list.
                        if (retainValue == true) {
                            if (getActivity() != null) {
                                ArrayAdapter<ActivityType> arrayAdapter = new ArrayAdapter<ActivityType>(getActivity(), LayoutRes.custome_spinner, activityTypeList);
                                spinner_activityType.setAdapter(arrayAdapter);
                                // Updating  activity type list based on the Activity Type Code and list current selected value
                                if (activityTypeList != null && activityTypeList.size() > 0) {
                                    // Selecting a new position fires the item-selected listener
                                    // set in onCreateView. That listener updates activityTypeCode
                                    // and requests the sub-activity types for it.
                                    spinner_activityType.setSelection(findActivityTypeIndex(activityTypeList, typeCode));
                                    // The activity type is locked while a stored record is being
                                    // updated. updateStatus defaults to false, so new entries keep
                                    // the spinner usable.
                                    if (sharedPreferences != null && sharedPreferences.getBoolean("updateStatus", false)) {
                                        spinner_activityType.setEnabled(false);
                                    } else {
                                        spinner_activityType.setEnabled(true);
                                    }
                                }
                            }
                        } else {
                            if (getActivity() != null) {
                                ArrayAdapter<ActivityType> arrayAdapter = new ArrayAdapter<ActivityType>(getActivity(), LayoutRes.custome_spinner, activityTypeList);

                                // Only this branch sets a separate drop-down layout; the
                                // preselecting branch uses the adapter's item layout for both.
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_activityType.setAdapter(arrayAdapter);
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only replies that reached the server, with a non-null networkResponse,
                        // are passed to AuthSessionHandler. Timeouts and no-connection errors end
                        // here silently, and anything the handler throws is swallowed.
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        NetworkResponse response = volleyError.networkResponse;
                        if (response != null) {
                            try {
                                authSessionHandler.handleErrorResponse(response, true, getContext());

                            } catch (Exception e) {
                            }
                        }

                    }
                }) {
            /**
             * Passing some request headers
             * */

            @Override
            public Map getHeaders() {
                // Sends a JSON Content-Type plus one header named by getHdrKey(). Its value is
                // getHdrType() followed by the decrypted preference stored under the name getAT()
                // returns. If any step throws, only Content-Type is sent.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };
        // Volley delivers the reply on the main thread, so the listener can touch views directly.
        mRequestQueue.add(stringRequest);


    }

    /**
     * Loader for activity type 1. It sends srNum through CryptoUtil.encrypt as the POST body and
     * copies the reply into the store as an entry being updated.
     */
    private void loadBailOpposedDetails(final String srNum) {
        RequestQueue mRequestQueue = requestQueue(getContext());
        // Stays null when encryption throws, since every checked exception is caught and dropped.
        String finalRequestES = null;
        try {
            finalRequestES = CryptoUtil.encrypt(srNum, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException ignored) {


        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        // Copied to a final local so the anonymous request can read it in getBody.
        final String finalRequestES1 = finalRequestES;
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, ApiEndpoints.GET_BAILOPPOSEDBY_SRNUM,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String jsonString = null;
                        try {

                            try {
                                jsonString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            JSONObject obj = null;

                            // A failed decrypt yields "{}", so the first getInt throws
                            // JSONException before apply and nothing is stored.
                            obj = new JSONObject(jsonString != null ? jsonString : "{}");
                            // Everything below is buffered and applied at the end only if every
                            // required key is present. A missing key skips apply, although any
                            // radio-button change and the loadActivityTypes request made before it
                            // stay in effect.
                            editor = sharedPreferences.edit();
                            editor.putInt("courtCode", obj.getInt("courtCode"));
                            editor.putBoolean("saveStatus", true);
                            editor.putBoolean("updateStatus", true);
                            editor.putString("reg_cnr", obj.getString("cnrNum"));
                            editor.putString("fir_no", obj.getString("firNo"));
                            // refNo is mapped regardless of case: "str" to "STR No", "gr" to "GR
                            // No", "cc" to "CC No" and "ot" to "Other". Any other value leaves the
                            // previously stored ref_num untouched.
                            if (obj.getString("refNo").equalsIgnoreCase("str")) {
                                editor.putString("ref_num", "STR No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("gr")) {
                                editor.putString("ref_num", "GR No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("cc")) {
                                editor.putString("ref_num", "CC No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("ot")) {
                                editor.putString("ref_num", "Other");
                            }
                            // other_num receives the same cnrNum as reg_cnr.
                            editor.putString("other_num", obj.getString("cnrNum"));
                            // accusedNameStatus "Y" in any case stores true; any other text stores
                            // false.
                            if (obj.getString("accusedNameStatus").equalsIgnoreCase("Y")) {
                                editor.putBoolean("accusedNameStatus", true);
                            } else {
                                editor.putBoolean("accusedNameStatus", false);
                            }
                            editor.putString("numberofAccused", obj.getString("numberofAccused"));
                            editor.putString("chargeSheetStage", obj.getString("stage"));
                            editor.putString("srno", String.valueOf(obj.getInt("srNo")));
                            // The stage text checks the matching radio button at once. Values
                            // other than Pre and Post leave both buttons as they were.
                            if (obj.getString("stage").equalsIgnoreCase("Pre")) {
                                rd_chrgesheet_type_pre.setChecked(true);
                                rd_chrgesheet_type_post.setChecked(false);
                            } else if (obj.getString("stage").equalsIgnoreCase("Post")) {
                                rd_chrgesheet_type_post.setChecked(true);
                                rd_chrgesheet_type_pre.setChecked(false);
                            }
                            // personList first takes the raw personList text; a non-empty
                            // personreturnlist below replaces it with a JSON array of names.
                            editor.putString("personList", obj.getString("personList"));
                            editor.putString("fir_year", obj.getString("firyear1"));
                            editor.putString("psType", obj.getString("psType"));
                            editor.putString("act_sec", obj.getString("actSection"));
                            editor.putString("remarks", obj.getString("remarks"));
                            // Both eprocId and eprocid must be present. The second write wins, so
                            // the stored eprocid comes from the lower-case key.
                            editor.putString("eprocid", obj.getString("eprocId"));
                            editor.putString("eprocid", obj.getString("eprocid"));
                            editor.putString("act_sec", obj.getString("actSection"));
                            // For "mps" the psCode becomes assigned_ps_code. For "ops", distCode
                            // and psCode become districtCode and other_ps_code. Any other psType
                            // stores no station codes.
                            if (obj.getString("psType").equalsIgnoreCase("mps")) {
                                editor.putInt("assigned_ps_code", obj.getInt("psCode"));

                            } else if (obj.getString("psType").equalsIgnoreCase("ops")) {
                                editor.putInt("districtCode", obj.getInt("distCode"));
                                editor.putInt("other_ps_code", obj.getInt("psCode"));

                            }

                            // Bail records are fixed to activity type 1, whatever the reply holds.
                            editor.putInt("activityType", 1);
                            // Called directly, not posted, so the request is queued before apply.
                            // Its reply preselects activity 1 and, through loadCaseTypes, the
                            // record's caseTypeId.
                            loadActivityTypes(true, 1, obj.getInt("caseTypeId"));
                            // subActivityType is optional. The posted Runnable runs after this
                            // handler has returned and apply has run, so it reads activityType 1
                            // from the store. stateCode must hold integer text for parseInt.
                            if (obj.has("subActivityType")) {
                                if (obj.getInt("subActivityType") > 0) {
                                    editor.putInt("sub_act_code", obj.getInt("subActivityType"));
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadSubActivityTypes(sharedPreferences.getInt("activityType", 0), Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                                        }
                                    });
                                }
                            }
                            editor.putString("districtDesc", obj.getString("distDesc"));
                            // Collects each accused_name into a new JSON array of strings. For
                            // example, two entries named "A" and "B" store ["A","B"] as
                            // personList. An empty list keeps the earlier raw value.
                            if (obj.getJSONArray("personreturnlist").length() > 0) {
                                if (obj.getJSONArray("personreturnlist").length() > 0) {
                                    JSONArray jsonArray1 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlist").length(); i++) {
                                        JSONObject js4 = (JSONObject) obj.getJSONArray("personreturnlist").get(i);
                                        jsonArray1.put(js4.getString("accused_name"));
                                    }
                                    editor.putString("personList", jsonArray1.toString());
                                }
                            }


                            // A single apply for all the buffered values.
                            editor.apply();


                        } catch (JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same error handling as in loadActivityTypes.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getContext());

                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // Sends the encrypted text as UTF-8 bytes; an encoding error returns an empty
                // body.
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

            // Same header set as in loadActivityTypes.
            @Override
            public Map getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };
        mRequestQueue.add(stringRequest1);
    }
    // load case type using dynamically calculated user ID from back end server  - case type method

    private void loadCaseTypes(final String userId, final boolean retainValue, final int case_type_id) {
        // POSTs the userId, passed through CryptoUtil.encrypt, to GET_ACTIVITY_CASE_TYPE and fills
        // case_type_spnnr from the reply. It is called only from the loadActivityTypes reply.
        RequestQueue mRequestQueue = requestQueue(case_type_spnnr.getContext());

        // Null when encryption throws.
        String finalRequestES = null;
        try {
            finalRequestES = CryptoUtil.encrypt(userId, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException ignored) {

        }

        final String finalRequestES1 = finalRequestES;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_ACTIVITY_CASE_TYPE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // convert json string to list of CaseType objects
                        caseTypeList = new ArrayList<>();
                        // Placeholder "Select Case Type" at index 0; its id is never set here, and
                        // findCaseTypeIndex returns its position when no real id matches.
                        CaseType icmisCase = new CaseType();
                        icmisCase.setCaseTypeDesc("Select Case Type");
                        caseTypeList.add(icmisCase);
                        String respn = null;
                        try {
                            try {
                                respn = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            // A null respn parses as an empty array, leaving only the placeholder.
                            JSONArray jsonArray = new JSONArray(respn != null ? respn : "[]");
                            JSONObject js;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                js = jsonArray.getJSONObject(i);
                                CaseType caseType = new CaseType();
                                caseType.setCaseTypeDesc(js.getString("caseTypeDesc"));
                                // caseTypeId is read with getString and converted with parseInt,
                                // so it must be integer text; a JSON number also works because
                                // getString returns its text form.
                                caseType.setCaseTypeId(Integer.parseInt(js.getString("caseTypeId")));
                                caseTypeList.add(caseType);

                            }
                        } catch (JSONException e) {

                        }
                        // With retainValue the spinner is filled and set only when case_type_id is
                        // positive; a zero id leaves the spinner's old adapter in place. Without
                        // retainValue the list is shown with nothing chosen.
                        if (retainValue == true) {
                            if (getActivity() != null && caseTypeList != null && caseTypeList.size() > 0) {
                                if (case_type_id > 0) {
                                    ArrayAdapter<CaseType> arrayAdapter = new ArrayAdapter<CaseType>(getActivity(), LayoutRes.custome_spinner, caseTypeList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    case_type_spnnr.setAdapter(arrayAdapter);
                                    // Selecting the id fires the case-type listener, which copies
                                    // its description and id into case_type and case_type_id.
                                    case_type_spnnr.setSelection(findCaseTypeIndex(caseTypeList, case_type_id));
                                    boolean updateStatus = sharedPreferences.getBoolean("updateStatus", true);

                                }

                            }
                        } else {
                            if (getActivity() != null && caseTypeList != null && caseTypeList.size() > 0) {
                                if (getActivity() != null) {
                                    ArrayAdapter<CaseType> arrayAdapter = new ArrayAdapter<CaseType>(getActivity(), LayoutRes.custome_spinner, caseTypeList);

                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    case_type_spnnr.setAdapter(arrayAdapter);
                                }
                            }

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Same error handling as the other requests.
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        NetworkResponse response = volleyError.networkResponse;
                        if (response != null) {
                            try {
                                authSessionHandler.handleErrorResponse(response, true, getContext());

                            } catch (Exception e) {
                            }


                        }

                    }
                }) {
            /**
             * Passing some request headers
             * */
            @Override
            public byte[] getBody() {
                // UTF-8 bytes of the encrypted userId.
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };

        mRequestQueue.add(stringRequest);
    }

    // load final argument details for the given serial number from back end server
    private void loadFinalArgumentsBySrNum(final String srNum) {
        // Loader for activity type 4. It posts the encrypted srNum and stores the final-arguments
        // record as an entry being updated, with the same case, station and reference keys as the
        // bail loader, plus witness counts and name lists.
        RequestQueue mRequestQueue = requestQueue(getContext());
        String finalRequestES = null;
        try {
            finalRequestES = CryptoUtil.encrypt(srNum, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException ignored) {


        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        final String finalRequestES1 = finalRequestES;
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, ApiEndpoints.FINAL_ARGUMENT_by_sr_num,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String jsonString = null;
                        try {

                            try {
                                jsonString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            // A failed decrypt yields "{}", so getInt("courtCode") throws and
                            // nothing is applied.
                            final JSONObject obj = new JSONObject(jsonString != null ? jsonString : "{}");
                            editor = sharedPreferences.edit();
                            editor.putInt("courtCode", obj.getInt("courtCode"));
                            editor.putBoolean("saveStatus", true);
                            editor.putBoolean("updateStatus", true);
                            editor.putString("reg_cnr", obj.getString("cnrNum"));
                            editor.putString("fir_no", obj.getString("firNo"));
                            // Same refNo mapping as the bail loader; unknown values keep the old
                            // ref_num.
                            if (obj.getString("refNo").equalsIgnoreCase("str")) {
                                editor.putString("ref_num", "STR No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("gr")) {
                                editor.putString("ref_num", "GR No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("cc")) {
                                editor.putString("ref_num", "CC No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("ot")) {
                                editor.putString("ref_num", "Other");
                            }
                            editor.putString("other_num", obj.getString("cnrNum"));
                            editor.putString("chargeSheetStage", obj.getString("stage"));
                            editor.putString("srno", String.valueOf(obj.getInt("srNo")));

                            // The stage sets the radio buttons immediately, as in the other
                            // loaders.
                            if (obj.getString("stage").equalsIgnoreCase("Pre")) {
                                rd_chrgesheet_type_pre.setChecked(true);
                                rd_chrgesheet_type_post.setChecked(false);
                            } else if (obj.getString("stage").equalsIgnoreCase("Post")) {
                                rd_chrgesheet_type_post.setChecked(true);
                                rd_chrgesheet_type_pre.setChecked(false);
                            }
                            editor.putString("fir_year", obj.getString("firyear1"));
                            editor.putString("psType", obj.getString("psType"));
                            editor.putString("act_sec", obj.getString("actSection"));
                            editor.putString("remarks", obj.getString("remarks"));
                            editor.putString("eprocid", obj.getString("eprocId"));
                            editor.putString("act_sec", obj.getString("actSection"));
                            // Same station-code rule as the bail loader: mps stores
                            // assigned_ps_code, ops stores districtCode and other_ps_code.
                            if (obj.getString("psType").equalsIgnoreCase("mps")) {
                                editor.putInt("assigned_ps_code", obj.getInt("psCode"));

                            } else if (obj.getString("psType").equalsIgnoreCase("ops")) {
                                editor.putInt("districtCode", obj.getInt("distCode"));
                                editor.putInt("other_ps_code", obj.getInt("psCode"));

                            }

                            // activityType comes from the reply and is stored only when positive.
                            // The activity and case-type reload is posted, so it runs after this
                            // handler's apply.
                            if (obj.getInt("activityType") > 0) {
                                editor.putInt("activityType", obj.getInt("activityType"));
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            loadActivityTypes(true, obj.getInt("activityType"), obj.getInt("caseTypeId"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                            editor.putString("districtDesc", obj.getString("distDesc"));


                            // numberofWitnessExaminedFinalArgs is filled from the reply's
                            // numberofAccused, and numberofDefenceWitnessExaminedFinalArgs from
                            // defwitnessExamined. Both are read as ints and stored as decimal
                            // text, so 3 becomes "3".
                            editor.putString("numberofWitnessExaminedFinalArgs", String.valueOf(obj.getInt("numberofAccused")));
                            editor.putString("numberofDefenceWitnessExaminedFinalArgs", String.valueOf(obj.getInt("defwitnessExamined")));
                            editor.putString("remarks", obj.getString("remarks"));


                            // Here "Y" is compared case-sensitively with equals, so "y" stores
                            // false.
                            if (obj.getString("accusedAdd").equals("Y")) {
                                editor.putBoolean("witnessNameStatus", true);
                            } else {
                                editor.putBoolean("witnessNameStatus", false);
                            }

                            // A non-empty personreturnlist becomes a JSON array of accused_name
                            // strings under witnessExaminedPersonListFinalArgs; an empty one
                            // leaves the previous value.
                            if (obj.getJSONArray("personreturnlist").length() > 0) {

                                if (obj.getJSONArray("personreturnlist").length() > 0) {
                                    JSONArray jsonArray = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlist").length(); i++) {
                                        JSONObject js = (JSONObject) obj.getJSONArray("personreturnlist").get(i);

                                        jsonArray.put(js.getString("accused_name"));
                                    }
                                    editor.putString("witnessExaminedPersonListFinalArgs", jsonArray.toString());
                                }


                            }


                            // defNameStatus "Y", compared case-sensitively, sets
                            // witnessDefenceExaminedNameStatus.
                            if (obj.getString("defNameStatus").equals("Y")) {
                                editor.putBoolean("witnessDefenceExaminedNameStatus", true);
                            } else {
                                editor.putBoolean("witnessDefenceExaminedNameStatus", false);
                            }

                            // personreturnlistadd is handled the same way, into
                            // witnessDefenceExaminedPersonListFinalArgs.
                            if (obj.getJSONArray("personreturnlistadd").length() > 0) {

                                if (obj.getJSONArray("personreturnlistadd").length() > 0) {
                                    JSONArray jsonArray1 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlistadd").length(); i++) {
                                        JSONObject js4 = (JSONObject) obj.getJSONArray("personreturnlistadd").get(i);
                                        jsonArray1.put(js4.getString("accused_name"));
                                    }
                                    editor.putString("witnessDefenceExaminedPersonListFinalArgs", jsonArray1.toString());

                                }

                            }


                            // Applied only when every key read above was present.
                            editor.apply();


                        } catch (JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getContext());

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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };
        mRequestQueue.add(stringRequest1);
    }

    // load sub activity types for the activity type and state from back end server  - sub activity method

    private void loadSubActivityTypes(final int activityType, int stateCode, final boolean retainValue) {
        // Sends activityType and stateCd as decimal strings, so 3 becomes "3". The map is
        // serialised by CryptoUtil.toJson and then passed through CryptoUtil.encrypt.
        final Map<String, String> paramsObject = new HashMap<>();
        paramsObject.put("activityType", String.valueOf(activityType));
        paramsObject.put("stateCd", String.valueOf(stateCode));

        // Failures in either step are swallowed and leave the value null.
        String requestOb = null;
        try {
            requestOb = CryptoUtil.toJson(paramsObject);
        } catch (Exception ignored) {


        }
        String finalRequestOb = null;
        try {
            finalRequestOb = CryptoUtil.encrypt(requestOb, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {


        }
        final String finalRequestOb1 = finalRequestOb;
        // getContext() is dereferenced here, so the fragment must be attached when this runs,
        // including when it runs from a posted Runnable.
        RequestQueue mRequestQueue = requestQueue(getContext().getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_SUB_ACTIVITY,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // convert json string to list of SubActivityType objects
                        sub_act_list = new ArrayList<>();
                        // Placeholder "Select Sub Activity" at index 0, as in the other lists.
                        SubActivityType subActType = new SubActivityType();
                        subActType.setSubActivityDesc("Select Sub Activity");
                        sub_act_list.add(subActType);
                        String respn = null;
                        try {

                            try {
                                respn = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            // Unlike the other loaders, a null respn skips parsing instead of
                            // using an empty array. The list then holds only the placeholder, and
                            // the spinner's visibility is left unchanged.
                            if (respn != null) {
                                JSONArray jsonArray = new JSONArray(respn);
                                JSONObject js;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    js = jsonArray.getJSONObject(i);
                                    SubActivityType subActivityType = new SubActivityType();
                                    subActivityType.setSubActivityDesc(js.getString("subActivityDesc"));
                                    subActivityType.setSubActivityId(js.getInt("subActivityId"));
                                    sub_act_list.add(subActivityType);
                                    // The spinner is made visible once at least one real item has
                                    // been parsed.
                                    sub_act_type_spinnr.setVisibility(View.VISIBLE);
                                }
                            }


                        } catch (JSONException e) {
                            // A malformed reply hides subact_type_stat; items parsed before the
                            // error stay in the list.
                            subact_type_stat.setVisibility(View.GONE);
                        }
                        if (retainValue == true) {
                            if (getActivity() != null) {
                                ArrayAdapter<SubActivityType> arrayAdapter = new ArrayAdapter<SubActivityType>(getActivity(), LayoutRes.custome_spinner, sub_act_list);

                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                sub_act_type_spinnr.setAdapter(arrayAdapter);
                                // For code 8 the id to preselect comes from the fragment
                                // arguments when there are any (edit), and otherwise, as for other
                                // codes, from the stored sub_act_code. An id of 0, or one not in
                                // the list, selects the placeholder.
                                if (activityType == 8 && bundleWithDataFromBack != null) {

                                    if (sub_act_list != null) {
                                        sub_act_type_spinnr.setSelection(findSubActivityTypeIndex(sub_act_list, bundleWithDataFromBack.getInt("sub_act_code", 0)));
                                    }
                                } else {
                                    if (sub_act_list != null) {
                                        sub_act_type_spinnr.setSelection(findSubActivityTypeIndex(sub_act_list, sharedPreferences.getInt("sub_act_code", 0)));
                                    }
                                }
                                // Locked while a stored record is being updated, as the activity
                                // spinner is.
                                if (sharedPreferences != null && sharedPreferences.getBoolean("updateStatus", false)) {
                                    sub_act_type_spinnr.setEnabled(false);
                                } else {
                                    sub_act_type_spinnr.setEnabled(true);
                                }
                            }
                        } else {
                            // Without retainValue the spinner shows the new list with the
                            // placeholder selected.
                            if (getActivity() != null) {
                                ArrayAdapter<SubActivityType> arrayAdapter = new ArrayAdapter<SubActivityType>(getActivity(), LayoutRes.custome_spinner, sub_act_list);

                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                sub_act_type_spinnr.setAdapter(arrayAdapter);
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                authSessionHandler.handleErrorResponse(response, true, getContext());

                            } catch (Exception e) {
                            }
                        }
                    }
                }
        ) {

            @Override
            public byte[] getBody() {
                // UTF-8 bytes of the encrypted parameter text; empty if the encoding is
                // unsupported.
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };
        mRequestQueue.add(stringRequest);
    }

    // to format current date for activity selected date
    private String currentDateText() {
        // Today's date as dd-MM-yyyy in the default locale, the same pattern the picker writes and
        // parses.
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return dateFormat.format(date);

    }

    /**
     * Loader for activity type 3. It posts the encrypted srNum and stores the witness-examination
     * record as an entry being updated: the common case keys, witness counts, name-status flags
     * and eight name lists.
     */
    private void loadWitnessExaminationBySrNum(final String srNum) {
        RequestQueue mRequestQueue = requestQueue(getContext());
        String finalRequestES = null;
        try {
            finalRequestES = CryptoUtil.encrypt(srNum, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException ignored) {


        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        final String finalRequestES1 = finalRequestES;
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, ApiEndpoints.WITNESS_EXAMINATION_by_sr_num,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String jsonString = null;
                        try {

                            try {
                                jsonString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            // A failed decrypt yields "{}", so the first getInt throws and nothing
                            // is applied.
                            final JSONObject obj = new JSONObject(jsonString != null ? jsonString : "{}");
                            editor = sharedPreferences.edit();
                            editor.putInt("courtCode", obj.getInt("courtCode"));
                            editor.putBoolean("saveStatus", true);
                            editor.putBoolean("updateStatus", true);
                            editor.putString("reg_cnr", obj.getString("cnrNum"));
                            editor.putString("fir_no", obj.getString("firNo"));
                            // Same refNo mapping as the other loaders.
                            if (obj.getString("refNo").equalsIgnoreCase("str")) {
                                editor.putString("ref_num", "STR No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("gr")) {
                                editor.putString("ref_num", "GR No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("cc")) {
                                editor.putString("ref_num", "CC No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("ot")) {
                                editor.putString("ref_num", "Other");
                            }
                            editor.putString("other_num", obj.getString("cnrNum"));
                            editor.putString("chargeSheetStage", obj.getString("stage"));
                            editor.putString("srno", String.valueOf(obj.getInt("srNo")));

                            if (obj.getString("stage").equalsIgnoreCase("Pre")) {
                                rd_chrgesheet_type_pre.setChecked(true);
                                rd_chrgesheet_type_post.setChecked(false);
                            } else if (obj.getString("stage").equalsIgnoreCase("Post")) {
                                rd_chrgesheet_type_post.setChecked(true);
                                rd_chrgesheet_type_pre.setChecked(false);
                            }
                            editor.putString("fir_year", obj.getString("firyear1"));
                            editor.putString("psType", obj.getString("psType"));
                            editor.putString("act_sec", obj.getString("actSection"));
                            editor.putString("remarks", obj.getString("remarks"));
                            editor.putString("eprocid", obj.getString("eprocId"));
                            // eprocId and eprocid must both be present; the later write, from
                            // eprocid, is the one kept.
                            editor.putString("eprocid", obj.getString("eprocid"));
                            editor.putString("act_sec", obj.getString("actSection"));
                            if (obj.getString("psType").equalsIgnoreCase("mps")) {
                                editor.putInt("assigned_ps_code", obj.getInt("psCode"));

                            } else if (obj.getString("psType").equalsIgnoreCase("ops")) {
                                editor.putInt("districtCode", obj.getInt("distCode"));
                                editor.putInt("other_ps_code", obj.getInt("psCode"));

                            }
                            // A positive activityType is stored, and the activity list reload is
                            // posted so it runs after apply.
                            if (obj.getInt("activityType") > 0) {
                                editor.putInt("activityType", obj.getInt("activityType"));
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            loadActivityTypes(true, obj.getInt("activityType"), obj.getInt("caseTypeId"));
                                        } catch (JSONException e) {
                                        }
                                    }
                                });

                            }
                            // The optional subActivityType, when positive, is stored, and the
                            // sub-activity list is reloaded after apply using the activityType
                            // stored above.
                            if (obj.has("subActivityType")) {
                                if (obj.getInt("subActivityType") > 0) {
                                    editor.putInt("sub_act_code", obj.getInt("subActivityType"));
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadSubActivityTypes(sharedPreferences.getInt("activityType", 0), Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                                        }
                                    });
                                }
                            }
                            editor.putString("districtDesc", obj.getString("distDesc"));

                            // Only the flag for the given examinationType is written true: 1 sets
                            // chief_exm, 2 crosss_exm and 3 re_exm. Flags written for an earlier
                            // record are not cleared, so examinationType 2 leaves chief_exm and
                            // re_exm at their stored values. The raw number is stored as well.
                            if (obj.getInt("examinationType") == 1) {
                                editor.putBoolean("chief_exm", true);
                            } else if (obj.getInt("examinationType") == 2) {
                                editor.putBoolean("crosss_exm", true);
                            } else if (obj.getInt("examinationType") == 3) {
                                editor.putBoolean("re_exm", true);
                            }
                            editor.putInt("examinationType", obj.getInt("examinationType"));

                            // Counts are stored as decimal text.
                            // numberofChargesheetWitnessNotExamined takes witnessAppearedNotExam,
                            // and numberofChargesheetWitnessNotAppeared takes witnessNotExamined.
                            editor.putString("numberofChargesheetWitness", String.valueOf(obj.getInt("witnessExamined")));
                            editor.putString("numberofChargesheetExaminedWitness", String.valueOf((obj.getInt("additionalWitnessExamined"))));
                            editor.putString("numberofChargesheetWitnessNotExamined", String.valueOf(obj.getInt("witnessAppearedNotExam")));
                            editor.putString("numberofChargesheetWitnessNotAppeared", String.valueOf(obj.getInt("witnessNotExamined")));
                            editor.putString("remarks", obj.getString("remarks"));


                            // The three status texts are compared case-sensitively with "Y";
                            // anything else stores false.
                            if (obj.getString("accusedAdd").equals("Y")) {
                                editor.putBoolean("witnessNameStatus", true);
                            } else {
                                editor.putBoolean("witnessNameStatus", false);
                            }
                            if (obj.getString("addAccusedAdd").equals("Y")) {
                                editor.putBoolean("witnessExaminedNameStatus", true);
                            } else {
                                editor.putBoolean("witnessExaminedNameStatus", false);
                            }
                            if (obj.getString("appearedNotExamNameStatus").equals("Y")) {

                                editor.putBoolean("witnessNotExaminedNameStatus", true);
                            } else {
                                editor.putBoolean("witnessNotExaminedNameStatus", false);
                            }
                            // Each of the eight name lists maps its accused_name values into a
                            // JSON array under its own key. A list is written only when non-empty,
                            // so an empty list keeps the previous value.
                            if (obj.getJSONArray("personreturnlist").length() > 0) {
                                if (obj.getJSONArray("personreturnlist").length() > 0) {

                                    JSONArray jsonArray = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlist").length(); i++) {
                                        JSONObject js = (JSONObject) obj.getJSONArray("personreturnlist").get(i);

                                        jsonArray.put(js.getString("accused_name"));
                                    }
                                    editor.putString("personList", jsonArray.toString());
                                }
                            }

                            if (obj.getJSONArray("personreturnlistadd").length() > 0) {
                                if (obj.getJSONArray("personreturnlistadd").length() > 0) {
                                    JSONArray jsonArray1 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlistadd").length(); i++) {
                                        JSONObject js4 = (JSONObject) obj.getJSONArray("personreturnlistadd").get(i);
                                        jsonArray1.put(js4.getString("accused_name"));
                                    }
                                    editor.putString("witnessExaminedPersonList", jsonArray1.toString());
                                }
                            }

                            if (obj.getJSONArray("personreturnlistaben").length() > 0) {
                                if (obj.getJSONArray("personreturnlistaben").length() > 0) {
                                    JSONArray jsonArray2 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlistaben").length(); i++) {
                                        JSONObject js5 = (JSONObject) obj.getJSONArray("personreturnlistaben").get(i);
                                        jsonArray2.put(js5.getString("accused_name"));
                                    }
                                    editor.putString("witnessNotExaminedPersonList", jsonArray2.toString());
                                }
                            }

                            // personreturnlistdef is stored under personLists, and the lists that
                            // follow under personListEx, byCourtPersonList, givenUpPersonList and
                            // hostilePersonList.
                            if (obj.getJSONArray("personreturnlistdef").length() > 0) {

                                if (obj.getJSONArray("personreturnlistdef").length() > 0) {
                                    JSONArray jsonArray3 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlistdef").length(); i++) {
                                        JSONObject js6 = (JSONObject) obj.getJSONArray("personreturnlistdef").get(i);
                                        jsonArray3.put(js6.getString("accused_name"));

                                    }
                                    editor.putString("personLists", jsonArray3.toString());
                                }
                            }


                            if (obj.getJSONArray("personreturnlistdefex").length() > 0) {
                                if (obj.getJSONArray("personreturnlistdefex").length() > 0) {
                                    JSONArray jsonArray4 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlistdefex").length(); i++) {
                                        JSONObject js6 = (JSONObject) obj.getJSONArray("personreturnlistdefex").get(i);
                                        jsonArray4.put(js6.getString("accused_name"));

                                    }
                                    editor.putString("personListEx", jsonArray4.toString());
                                }
                            }

                            if (obj.getJSONArray("personreturnlistcourt").length() > 0) {
                                if (obj.getJSONArray("personreturnlistcourt").length() > 0) {
                                    JSONArray jsonArray6 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlistcourt").length(); i++) {
                                        JSONObject js6 = (JSONObject) obj.getJSONArray("personreturnlistcourt").get(i);
                                        jsonArray6.put(js6.getString("accused_name"));

                                    }
                                    editor.putString("byCourtPersonList", jsonArray6.toString());
                                }
                            }


                            if (obj.getJSONArray("personreturnlistup").length() > 0) {

                                if (obj.getJSONArray("personreturnlistup").length() > 0) {
                                    JSONArray jsonArray5 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlistup").length(); i++) {
                                        JSONObject js6 = (JSONObject) obj.getJSONArray("personreturnlistup").get(i);
                                        jsonArray5.put(js6.getString("accused_name"));

                                    }
                                    editor.putString("givenUpPersonList", jsonArray5.toString());
                                }
                            }

                            if (obj.getJSONArray("personreturnlisthostile").length() > 0) {

                                if (obj.getJSONArray("personreturnlisthostile").length() > 0) {
                                    JSONArray jsonArray6 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlisthostile").length(); i++) {
                                        JSONObject js6 = (JSONObject) obj.getJSONArray("personreturnlisthostile").get(i);
                                        jsonArray6.put(js6.getString("accused_name"));

                                    }
                                    editor.putString("hostilePersonList", jsonArray6.toString());
                                }
                            }


                            // Five more Y/N texts become booleans under the same key names, again
                            // compared case-sensitively.
                            if (obj.getString("nameStatusNew").equals("Y")) {

                                editor.putBoolean("nameStatusNew", true);
                            } else {
                                editor.putBoolean("nameStatusNew", false);
                            }

                            if (obj.getString("examinedNameStatus").equals("Y")) {
                                editor.putBoolean("examinedNameStatus", true);
                            } else {
                                editor.putBoolean("examinedNameStatus", false);
                            }


                            if (obj.getString("witnessAddedByCourtNameStatus").equals("Y")) {
                                editor.putBoolean("witnessAddedByCourtNameStatus", true);
                            } else {
                                editor.putBoolean("witnessAddedByCourtNameStatus", false);
                            }


                            if (obj.getString("hostileNameStatus").equals("Y")) {
                                editor.putBoolean("hostileNameStatus", true);
                            } else {
                                editor.putBoolean("hostileNameStatus", false);
                            }


                            if (obj.getString("givenUpNameStatus").equals("Y")) {
                                editor.putBoolean("givenUpNameStatus", true);
                            } else {
                                editor.putBoolean("givenUpNameStatus", false);
                            }

                            // Defence, court-added, given-up and hostile counts, each read as an
                            // int and stored as its decimal text.
                            editor.putString("numberofDefenceWitness", String.valueOf(obj.getInt("defenceWit")));
                            editor.putString("numberofDefenceWitnessExamined", String.valueOf(obj.getInt("defenceWitExam")));
                            editor.putString("numberofWitnsByCourt", String.valueOf(obj.getInt("witnessAddedByCourt")));
                            editor.putString("numberofWitnsGivenUp", String.valueOf(obj.getInt("witnessGivenUp")));
                            editor.putString("numberofWitnsHostile", String.valueOf(obj.getInt("hostileWitness")));

                            editor.apply();


                        } catch (JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getContext());

                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // UTF-8 bytes of the encrypted srNum.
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };
        mRequestQueue.add(stringRequest1);
    }


    /**
     * Loader for activity type 5. It posts the encrypted srNum and stores the judgement record as
     * an entry being updated, with activityType fixed at 5.
     */
    private void loadJudgementBySrNum(final String srNum) {
        RequestQueue mRequestQueue = requestQueue(getContext());
        String finalRequestES = null;
        try {
            finalRequestES = CryptoUtil.encrypt(srNum, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException ignored) {


        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (InvalidAlgorithmParameterException e) {
        } catch (NoSuchPaddingException e) {
        } catch (InvalidKeyException e) {
        } catch (NoSuchAlgorithmException e) {
        }

        final String finalRequestES1 = finalRequestES;
        StringRequest stringRequest1 = new StringRequest(Request.Method.POST, ApiEndpoints.Judgement_deliver_by_sr_num,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String jsonString = null;
                        try {

                            try {
                                jsonString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            // A failed decrypt yields "{}", so getInt("courtCode") throws and
                            // nothing is stored.
                            final JSONObject obj = new JSONObject(jsonString != null ? jsonString : "{}");
                            editor = sharedPreferences.edit();

                            editor.putInt("courtCode", obj.getInt("courtCode"));
                            editor.putBoolean("saveStatus", true);
                            editor.putBoolean("updateStatus", true);
                            editor.putString("reg_cnr", obj.getString("cnrNum"));
                            editor.putString("fir_no", obj.getString("firNo"));
                            if (obj.getString("refNo").equalsIgnoreCase("str")) {
                                editor.putString("ref_num", "STR No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("gr")) {
                                editor.putString("ref_num", "GR No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("cc")) {
                                editor.putString("ref_num", "CC No");
                            }
                            if (obj.getString("refNo").equalsIgnoreCase("ot")) {
                                editor.putString("ref_num", "Other");
                            }
                            editor.putString("other_num", obj.getString("cnrNum"));
                            // Unlike the bail loader, the accusedNameStatus flag is stored under
                            // nameStatus.
                            if (obj.getString("accusedNameStatus").equalsIgnoreCase("Y")) {
                                editor.putBoolean("nameStatus", true);
                            } else {
                                editor.putBoolean("nameStatus", false);
                            }

                            editor.putString("numberofAccused", obj.getString("numberofAccused"));
                            editor.putString("chargeSheetStage", obj.getString("stage"));
                            editor.putString("srno", String.valueOf(obj.getInt("srNo")));
                            if (obj.getString("stage").equalsIgnoreCase("Pre")) {
                                rd_chrgesheet_type_pre.setChecked(true);
                                rd_chrgesheet_type_post.setChecked(false);
                            } else if (obj.getString("stage").equalsIgnoreCase("Post")) {
                                rd_chrgesheet_type_post.setChecked(true);
                                rd_chrgesheet_type_pre.setChecked(false);
                            }
                            editor.putString("fir_year", obj.getString("firyear1"));
                            editor.putString("psType", obj.getString("psType"));
                            editor.putString("act_sec", obj.getString("actSection"));
                            editor.putString("remarks", obj.getString("remarks"));
                            editor.putString("eprocid", obj.getString("eprocId"));
                            editor.putString("act_sec", obj.getString("actSection"));
                            // judgementFlag is stored as acqConFlag without conversion.
                            editor.putInt("acqConFlag", obj.getInt("judgementFlag"));
                            if (obj.getString("psType").equalsIgnoreCase("mps")) {
                                editor.putInt("assigned_ps_code", obj.getInt("psCode"));

                            } else if (obj.getString("psType").equalsIgnoreCase("ops")) {
                                editor.putInt("districtCode", obj.getInt("distCode"));
                                editor.putInt("other_ps_code", obj.getInt("psCode"));

                            }
                            // Fixed at 5. The activity and case-type reload is posted, so it runs
                            // after apply.
                            editor.putInt("activityType", 5);
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadActivityTypes(true, 5, obj.getInt("caseTypeId"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            if (obj.has("subActivityType")) {
                                if (obj.getInt("subActivityType") > 0) {
                                    editor.putInt("sub_act_code", obj.getInt("subActivityType"));
                                    // Unlike the other loaders, this runs inline before
                                    // editor.apply() further down, so the activity type 5 is
                                    // passed directly. The sub_act_code written just above is
                                    // read when the response arrives, after apply.
                                    loadSubActivityTypes(5, Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                                }
                            }
                            // districtDesc is written after the sub-activity request is queued,
                            // but before apply.
                            editor.putString("districtDesc", obj.getString("distDesc"));

                            if (obj.getJSONArray("personreturnlist").length() > 0) {

                                if (obj.getJSONArray("personreturnlist").length() > 0) {
                                    JSONArray jsonArray1 = new JSONArray();
                                    for (int i = 0; i < obj.getJSONArray("personreturnlist").length(); i++) {
                                        JSONObject js4 = (JSONObject) obj.getJSONArray("personreturnlist").get(i);
                                        jsonArray1.put(js4.getString("accused_name"));
                                    }
                                    editor.putString("personList", jsonArray1.toString());
                                }
                            }


                            editor.apply();

                        } catch (JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    try {
                        authSessionHandler.handleErrorResponse(response, true, getContext());

                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // UTF-8 bytes of the encrypted srNum.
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };
        mRequestQueue.add(stringRequest1);
    }

    /**
     * Fetches a registered case by userId, cnr and rowSeq. It stores the case as an entry being
     * updated for the activity type given in the arguments, with the station type fixed to mps and
     * today's date.
     */
    private void loadRegisteredCaseForDutr(final String userId, final String cnr, final int rowSeq) {

        Map<String, String> paramsObject = new HashMap<>();
        paramsObject.put("userId", userId);
        paramsObject.put("cnr", cnr);
        // rowSeq is sent as decimal text beside the two strings. The map is serialised by
        // CryptoUtil.toJson and then encrypted; a failure in either step leaves null.
        paramsObject.put("rowSeq", String.valueOf(rowSeq));
        String requestOb = null;
        try {
            requestOb = CryptoUtil.toJson(paramsObject);
        } catch (Exception ignored) {


        }

        String finalRequestOb = null;
        try {
            finalRequestOb = CryptoUtil.encrypt(requestOb, AController.getInstance().getEkAPI());
        } catch (Exception ignored) {


        }
        final String finalRequestOb1 = finalRequestOb;
        // Needs an attached fragment, since getContext() is dereferenced.
        RequestQueue mRequestQueue = requestQueue(getContext().getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_REGISTEREDCASE_FOR_DUTR,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject obj = null;
                        String jsonString = null;
                        try {
                            jsonString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (IOException | GeneralSecurityException e) {
                            e.printStackTrace();
                        }
                        try {
                            // If decrypting fails, obj stays null and the reply changes nothing.
                            if (jsonString != null) {
                                obj = new JSONObject(jsonString);
                            }
                            Gson gson = new GsonBuilder().create();
                            if (obj != null) {
                                // Gson maps the reply's fields onto RegCaseForDUTREntry by name.
                                RegCaseForDUTREntry regCaseForDUTREntry = gson.fromJson(obj.toString(), RegCaseForDUTREntry.class);
                                editor = sharedPreferences.edit();
                                // bundleWithDataFromBack is non-null here because this path is
                                // taken only when arguments exist. A missing activityType stores
                                // 0.
                                editor.putInt("activityType", bundleWithDataFromBack.getInt("activityType", 0));
                                // assignedSrno is copied into courtCode. It must be null, empty
                                // or a numeric string: any other text reaches parseInt and throws
                                // NumberFormatException, which the JSONException catch does not
                                // cover. Null or empty stores 0.
                                if ((regCaseForDUTREntry.getAssignedSrno() != null && !regCaseForDUTREntry.getAssignedSrno().isEmpty()) || (regCaseForDUTREntry.getAssignedSrno() != null && !regCaseForDUTREntry.getAssignedSrno().isEmpty() && Integer.parseInt(regCaseForDUTREntry.getAssignedSrno()) > 0)) {
                                    editor.putInt("courtCode", Integer.parseInt(regCaseForDUTREntry.getAssignedSrno()));
                                } else {
                                    editor.putInt("courtCode", 0);
                                }
                                editor.putString("reg_cnr", regCaseForDUTREntry.getCasenumber());
                                editor.putString("eprocid", regCaseForDUTREntry.getEprocid());
                                // endEntry later removes this "from" value along with the case
                                // keys.
                                editor.putString("from", "singleWindowRegistration");

                                // act_sec joins the act name and the section with one space; a
                                // null part appears as the text null.
                                editor.putString("act_sec", regCaseForDUTREntry.getActName() + " " + regCaseForDUTREntry.getSection());
                                editor.putBoolean("saveStatus", true);
                                editor.putBoolean("updateStatus", true);
                                // Station type is forced to mps, matching the assigned_ps_code
                                // written below.
                                editor.putString("psType", "mps");
                                editor.putString("caseType", regCaseForDUTREntry.getCaseType());
                                editor.putString("reg_no", regCaseForDUTREntry.getReg_no());
                                // fromDate and toDate both take the case's created date.
                                editor.putString("fromDate", regCaseForDUTREntry.getCreatedDate());
                                editor.putString("toDate", regCaseForDUTREntry.getCreatedDate());
                                editor.putString("radio_btn_assigned_other", "1");
                                // A non-empty pscode must be integer text; it fills both court_ps
                                // and assigned_ps_code. A null or empty pscode stores 0 in both.
                                if (regCaseForDUTREntry.getPscode() != null && !regCaseForDUTREntry.getPscode().isEmpty()) {
                                    editor.putInt("court_ps", Integer.parseInt(regCaseForDUTREntry.getPscode()));
                                    editor.putInt("assigned_ps_code", Integer.parseInt(regCaseForDUTREntry.getPscode()));
                                } else {
                                    editor.putInt("court_ps", 0);
                                    editor.putInt("assigned_ps_code", 0);
                                }
                                editor.putString("fir_no", regCaseForDUTREntry.getFirnumber());
                                editor.putString("fir_year", regCaseForDUTREntry.getFiryear());
                                editor.putString("court_policestationname", regCaseForDUTREntry.getPolicestationname());
                                editor.putString("court_fir_no", regCaseForDUTREntry.getFirnumber());
                                editor.putString("court_fir_year", regCaseForDUTREntry.getFiryear());
                                // The activity reload is posted with case type 0, so
                                // loadActivityTypes loads the case types with nothing chosen.
                                if (bundleWithDataFromBack.getInt("activityType", 0) > 0) {
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadActivityTypes(true, bundleWithDataFromBack.getInt("activityType", 0), 0);

                                        }
                                    });

                                }
                                // For a registered case, the activity date starts as today.
                                activity_date.setText(currentDateText());
                                editor.apply();

                            }
                        } catch (JSONException e) {
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                authSessionHandler.handleErrorResponse(response, true, getContext());

                            } catch (Exception e) {
                            }
                        }
                    }
                }) {
            @Override
            public byte[] getBody() {
                // UTF-8 bytes of the encrypted parameters.
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };
        mRequestQueue.add(stringRequest);
    }


    private void loadSingleWindowRegistration() {
        // Calls showProgress with false, then requests the case named by the arguments' cnrNum and
        // rowSeq; rowSeq defaults to 0.
        if (getContext() != null)
            ProgressUtils.showProgress(false, getContext().getApplicationContext());
        loadRegisteredCaseForDutr(sharedPreferences.getString("userId", null), bundleWithDataFromBack.getString("cnrNum", null), bundleWithDataFromBack.getInt("rowSeq", 0));
    }

    // load activity update from activity details bundle when called the fragment
    private void loadUpdateActivity() {
        // An update without activityType is treated as type 1.
        loadByActivityType(bundleWithDataFromBack.getInt("activityType", 1));
    }

    // saving data to miscellaneous dutr
    private void saveMiscellaneousDutr(int activityType, int sub_act_code, String activityDate, String brief_facts,
                                       String remarks, String activityName, String sub_activity_name) throws JSONException {
        // Shown before the request is built, and dismissed by the success listener.
        showSavingDialog();
        // Body fields: userId from the store, the activity and sub-activity ids, the two names,
        // the date text, the client IP from ClientInfo, the brief facts and the remarks.
        JSONObject params = new JSONObject();
        params.put("userId", sharedPreferences.getString("userId", null));
        params.put("activityType", activityType);
        params.put("subActivityType", sub_act_code);
        params.put("activityName", activityName);
        params.put("sub_activity_name", sub_activity_name);
        params.put("activityDate", activityDate);
        params.put("clientIp", ClientInfo.getClientIp());
        params.put("brieffacts", brief_facts);
        params.put("remarks", remarks);
        // srno is added only while updating and only when one is stored, so a new record is sent
        // without it.
        if (sharedPreferences.getBoolean("updateStatus", false)) {
            if (sharedPreferences.getString("srno", null) != null) {
                params.put("srno", sharedPreferences.getString("srno", null));
            }
        }
        String finalRequestOb = null;
        try {
            // The whole JSON text passes through CryptoUtil.encrypt; a failure leaves null.
            finalRequestOb = CryptoUtil.encrypt(params.toString(), AController.getInstance().getEkAPI());
        } catch (Exception ignored) {

        }

        final String finalRequestOb1 = finalRequestOb;
        RequestQueue mRequestQueue = requestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.SAVE_Miscelleneous_DUTR,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The saving dialog is closed before the result is shown.
                        if (alert != null) {
                            alert.dismiss();

                        }
                        String jsonString = null;
                        try {

                            // A failed decrypt leaves null, which showResultDialog treats like an
                            // error by offering Edit.
                            jsonString = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException ignored) {
                        }

                        showResultDialog(jsonString);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // As in the other requests, only a reply from the server reaches
                        // AuthSessionHandler.
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        NetworkResponse response = error.networkResponse;
                        if (response != null) {
                            try {
                                authSessionHandler.handleErrorResponse(response, true, getContext());

                            } catch (Exception e) {
                            }
                        }
                    }
                }) {
            @Override
            public byte[] getBody() {
                // UTF-8 bytes of the encrypted record.
                byte[] body = new byte[0];
                try {
                    body = finalRequestOb1.getBytes("UTF-8");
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    String headerKey = AController.getInstance().getHdrKey();
                    String headerValue = AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk());
                    headers.put(headerKey, headerValue);
                } catch (Exception ignored) {
                }
                return headers;
            }
        };
        mRequestQueue.add(stringRequest);


    }

    // load data from activity details bundle when called the fragment
    private void loadByActivityType(int activityType) {
        // Calls showProgress with false before dispatching.
        if (getContext() != null)
            ProgressUtils.showProgress(false, getContext());
        // Every case first fills the date with today. Types 1, 3, 4 and 5 fetch the record by
        // srNum from the server, 8 fills the miscellaneous fields from the arguments, and 2, 6, 7
        // and 9 copy the arguments into the store. Any other value does nothing further.
        switch (activityType) {
            case 1:
                activity_date.setText(currentDateText());
                loadBailOpposedDetails(bundleWithDataFromBack.getString("srNum"));
                break;
            case 2:
                activity_date.setText(currentDateText());
                populateFromActivityDetails();
                break;
            case 3:
                activity_date.setText(currentDateText());
                loadWitnessExaminationBySrNum(bundleWithDataFromBack.getString("srNum"));
                break;
            case 4:
                activity_date.setText(currentDateText());
                loadFinalArgumentsBySrNum(bundleWithDataFromBack.getString("srNum"));
                break;
            case 5:
                activity_date.setText(currentDateText());
                loadJudgementBySrNum(bundleWithDataFromBack.getString("srNum"));
                break;
            case 6:
                activity_date.setText(currentDateText());
                populateFromActivityDetails();
                break;
            case 7:
                activity_date.setText(currentDateText());
                populateFromActivityDetails();
                break;
            case 8:
                activity_date.setText(currentDateText());
                loadMiscellaneousFromBundle();
                break;
            case 9:
                activity_date.setText(currentDateText());
                populateFromActivityDetails();
                break;
        }
    }

    // update Miscellaneous from bundle on Activity details
    private void loadMiscellaneousFromBundle() {
        // ActivityDetails only carries the activity type and the serial number into the posted
        // Runnable.
        final ActivityDetails activityDetails = new ActivityDetails();
        // The four text fields take the argument values; a missing key sets empty text.
        remarks.setText(bundleWithDataFromBack.getString("remarks_lo_mis_other"));
        brief_facts_ed_txt.setText(bundleWithDataFromBack.getString("brieffacts_lo_mis_other"));
        activity_name.setText(bundleWithDataFromBack.getString("activityName"));
        sub_activity_name.setText(bundleWithDataFromBack.getString("sub_activity_name"));
        activityDetails.setActivityType(String.valueOf(bundleWithDataFromBack.getInt("activityType")));
        activityDetails.setSrNo(bundleWithDataFromBack.getString("srNum"));
        // Marks the entry as an update of the stored srno.
        editor = sharedPreferences.edit();
        editor.putBoolean("saveStatus", true);
        editor.putBoolean("updateStatus", true);
        editor.putString("srno", activityDetails.getSrNo());

        // Posted, so apply below runs first. Only case 8 of loadByActivityType reaches this
        // method, and both read the same activityType key, so the branch for 8 runs. Activities
        // then load with 8 preselected and no case type, and the sub-activity list preselects the
        // arguments' sub_act_code.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (Integer.parseInt(activityDetails.getActivityType()) != 8) {
                    loadActivityTypes(true, Integer.parseInt(activityDetails.getActivityType()), Integer.parseInt(activityDetails.getCaseTypeId()));
                } else {
                    loadActivityTypes(true, Integer.parseInt(activityDetails.getActivityType()), 0);
                    loadSubActivityTypes(8, Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                }
            }
        });


        editor.apply();
    }

    /**
     * Copies the record passed in the arguments into ActivityDetails, and from there into the
     * store, for activity types 2, 6, 7 and 9.
     */
    private void populateFromActivityDetails() {
        final ActivityDetails activityDetails = new ActivityDetails();
        activityDetails.setRefNo(bundleWithDataFromBack.getString("ref_num"));
        activityDetails.setCnrNum(bundleWithDataFromBack.getString("reg_cnr"));
        activityDetails.setOther(bundleWithDataFromBack.getString("other_num"));
        activityDetails.setFirNo(bundleWithDataFromBack.getString("fir_no"));
        activityDetails.setFiryear1(bundleWithDataFromBack.getString("fir_year"));
        activityDetails.setNumberofAccused(bundleWithDataFromBack.getString("numberofAccused"));
        activityDetails.setNoOfAccusedDisCharge(bundleWithDataFromBack.getString("noOfAccusedDisCharge"));
        activityDetails.setNoOfaAccusedChargeFrame(bundleWithDataFromBack.getString("noOfaAccusedChargeFrame"));
        activityDetails.setStage(bundleWithDataFromBack.getString("chargeSheetStage"));
        activityDetails.setPsType(bundleWithDataFromBack.getString("psType"));
        activityDetails.setActSection(bundleWithDataFromBack.getString("act_sec"));
        // remarks is set here and again from remarks_lo_mis_other below; the second value is the
        // one stored under both remarks keys.
        activityDetails.setRemarks(bundleWithDataFromBack.getString("remarks"));
        activityDetails.setEprocid(bundleWithDataFromBack.getString("eprocid"));
        activityDetails.setPsCode(bundleWithDataFromBack.getString("ps_code"));
        activityDetails.setDistCode(bundleWithDataFromBack.getString("districtCode"));
        activityDetails.setCaseTypeId(bundleWithDataFromBack.getString("case_type_id"));
        activityDetails.setCourtCode(bundleWithDataFromBack.getString("courtCode"));
        activityDetails.setAdjournmentReqDate(bundleWithDataFromBack.getString("adjReqDate"));
        activityDetails.setNextHearingDate(bundleWithDataFromBack.getString("adjNextHearDate"));
        activityDetails.setReason(bundleWithDataFromBack.getString("adjRemarks"));
        activityDetails.setAccussedName(bundleWithDataFromBack.getString("accussedName_lo_mis_other"));
        activityDetails.setWitnessName(bundleWithDataFromBack.getString("witnessName_lo_mis_other"));
        activityDetails.setBrieffacts(bundleWithDataFromBack.getString("brieffacts_lo_mis_other"));
        activityDetails.setGrounds(bundleWithDataFromBack.getString("grounds_lo_mis_other"));
        activityDetails.setRemarks(bundleWithDataFromBack.getString("remarks_lo_mis_other"));
        activityDetails.setDistHead(bundleWithDataFromBack.getInt("distHeadId", 0));
        activityDetails.setCaseStage(bundleWithDataFromBack.getInt("caseStageId", 0));
        activityDetails.setActivityType(String.valueOf(bundleWithDataFromBack.getInt("activityType")));
        activityDetails.setSrNo(bundleWithDataFromBack.getString("srNum"));
        editor = sharedPreferences.edit();

        // courtCode, case_type_id and activityType arrive as strings and must be integer text for
        // parseInt.
        editor.putInt("courtCode", Integer.parseInt(activityDetails.getCourtCode()));
        editor.putBoolean("saveStatus", true);
        editor.putBoolean("updateStatus", true);
        editor.putString("reg_cnr", activityDetails.getCnrNum());
        editor.putString("fir_no", activityDetails.getFirNo());
        // refNo must be non-null. It is trimmed and then mapped as in the server loaders.
        if (activityDetails.getRefNo().trim().equalsIgnoreCase("str")) {
            editor.putString("ref_num", "STR No");
        }
        if (activityDetails.getRefNo().trim().equalsIgnoreCase("gr")) {
            editor.putString("ref_num", "GR No");
        }
        if (activityDetails.getRefNo().trim().equalsIgnoreCase("cc")) {
            editor.putString("ref_num", "CC No");
        }
        if (activityDetails.getRefNo().trim().equalsIgnoreCase("ot")) {
            editor.putString("ref_num", "Other");
        }
        editor.putString("other_num", activityDetails.getCnrNum());
        editor.putString("numberofAccused", activityDetails.getNumberofAccused());
        editor.putString("noOfAccusedDisCharge", activityDetails.getNoOfAccusedDisCharge());
        editor.putString("noOfaAccusedChargeFrame", activityDetails.getNoOfaAccusedChargeFrame());
        editor.putString("chargeSheetStage", activityDetails.getStage());
        editor.putString("srno", activityDetails.getSrNo());
        // The stage may be null here, in which case both radio buttons keep their state.
        if (activityDetails.getStage() != null && activityDetails.getStage().equalsIgnoreCase("Pre")) {
            rd_chrgesheet_type_pre.setChecked(true);
            rd_chrgesheet_type_post.setChecked(false);
        } else if (activityDetails.getStage() != null && activityDetails.getStage().equalsIgnoreCase("Post")) {
            rd_chrgesheet_type_post.setChecked(true);
            rd_chrgesheet_type_pre.setChecked(false);
        }
        editor.putString("fir_year", activityDetails.getFiryear1());
        editor.putString("psType", activityDetails.getPsType());
        editor.putString("act_sec", activityDetails.getActSection());
        editor.putString("remarks", activityDetails.getRemarks());
        editor.putString("eprocid", activityDetails.getEprocid());
        // Posted before activityType is put, but it runs after the apply at the end, so the store
        // is complete when the activity list reloads with the record's case type.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadActivityTypes(true, Integer.parseInt(activityDetails.getActivityType()), Integer.parseInt(activityDetails.getCaseTypeId()));
            }
        });
        editor.putInt("activityType", Integer.parseInt(activityDetails.getActivityType()));

        // Station codes must be integer text: psCode for mps, and districtCode as well as psCode
        // for ops.
        if (activityDetails.getPsType() != null && activityDetails.getPsType().equalsIgnoreCase("mps")) {
            editor.putInt("assigned_ps_code", Integer.parseInt(activityDetails.getPsCode()));
        } else if (activityDetails.getPsType() != null && activityDetails.getPsType().equalsIgnoreCase("ops")) {
            editor.putInt("districtCode", Integer.parseInt(activityDetails.getDistCode()));
            editor.putInt("other_ps_code", Integer.parseInt(activityDetails.getPsCode()));

        }

        // The adjournment and free-text fields are copied unchanged. A missing key stores null,
        // and putString with null removes that key.
        editor.putString("adjReqDate", activityDetails.getAdjournmentReqDate());
        editor.putString("adjNextHearDate", activityDetails.getNextHearingDate());
        editor.putString("adjRemarks", activityDetails.getReason());
        editor.putString("accussedName_lo_mis_other", activityDetails.getAccussedName());
        editor.putString("witnessName_lo_mis_other", activityDetails.getWitnessName());
        editor.putString("brieffacts_lo_mis_other", activityDetails.getBrieffacts());
        editor.putString("grounds_lo_mis_other", activityDetails.getGrounds());
        editor.putString("remarks_lo_mis_other", activityDetails.getRemarks());
        // distHeadId and caseStageId default to 0 when absent.
        editor.putInt("distHeadId", activityDetails.getDistHead());
        editor.putInt("caseStageId", activityDetails.getCaseStage());

        editor.apply();
    }

    /**
     * update and restore all state from shared preferences when fragment called
     */
    private void restoreSavedState() {
        // Without preferences there is nothing to restore.
        if (sharedPreferences != null) {
            // When neither flag is set the form is fresh: today's date and an activity list with
            // nothing chosen. endEntry clears both flags, so after a successful save the form
            // returns here.
            if (!sharedPreferences.getBoolean("saveStatus", false) && !sharedPreferences.getBoolean("updateStatus", false)) {
                activity_date.setText(currentDateText());
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        loadActivityTypes(false, 0, 0);
                    }
                });

            } else {
                // Otherwise the stored actDate is shown; a missing one gives empty text.
                activity_date.setText(sharedPreferences.getString("actDate", null));
                // Activities reload with preselection only when activityType and case_type_id are
                // both stored as positive.
                if (sharedPreferences.getInt("activityType", 0) > 0 && sharedPreferences.getInt("case_type_id", 0) > 0) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadActivityTypes(true, sharedPreferences.getInt("activityType", 0), sharedPreferences.getInt("case_type_id", 0));
                        }
                    });

                }
                // The sub-activity reload uses the field activityTypeCode, the spinner's value at
                // the moment the Runnable runs, rather than the stored activityType.
                if (sharedPreferences.getInt("sub_act_code", 0) > 0) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadSubActivityTypes(activityTypeCode, Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                        }
                    });

                }
                // Restores the stage radio buttons from chargeSheetStage.
                if (sharedPreferences.getString("chargeSheetStage", null) != null && sharedPreferences.getString("chargeSheetStage", null).equalsIgnoreCase("Pre")) {
                    rd_chrgesheet_type_pre.setChecked(true);
                    rd_chrgesheet_type_post.setChecked(false);
                } else if (sharedPreferences.getString("chargeSheetStage", null) != null && sharedPreferences.getString("chargeSheetStage", null).equalsIgnoreCase("Post")) {
                    rd_chrgesheet_type_post.setChecked(true);
                    rd_chrgesheet_type_pre.setChecked(false);

                }
            }
        }
    }

    /*********
     * onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are kept for onResume and setMenuVisibility. Without any, the field stays
        // null and the fresh or restored path is taken.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bundleWithDataFromBack = getArguments();


        }
    }

    // OVERRIDDEN FUNCTIONS OF FRAGMENT

    /**
     * @param inflater           the layout inflater
     * @param container          container group
     * @param savedInstanceState bundle for data saving from fragment
     * @return view after inflating from inflater instance
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutRes.fragment_daily_activity, container, false);
        if (getContext() != null) {
            // Private preferences file shared with the rest of the entry flow; left null when
            // there is no context.
            sharedPreferences = getContext().getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        }
        spinner_activityType = (Spinner) view.findViewById(ViewIds.spinner_DailyActivityType);
        your_court_spinner = (Spinner) view.findViewById(ViewIds.your_court_spinner);
        // for date picker and date restricting textboxes

        activity_date = (EditText) view.findViewById(ViewIds.activity_date);
        // A click on the date field opens the date picker.
        activity_date.setOnClickListener(datePickerListenr);
        container = view.findViewById(ViewIds.container);
        proceed = (Button) view.findViewById(ViewIds.proceed);
        miscl_lyt_addition = view.findViewById(ViewIds.miscl_lyt_addition);
        subact_type_stat = view.findViewById(ViewIds.subact_type_stat);
        stage_tv = view.findViewById(ViewIds.stage_tv);
        rsn_head_tv = view.findViewById(ViewIds.rsn_head_tv);
        // Colours one character, from index 11 to 12, of the label red. The label text must be at
        // least 12 characters long, or setSpan throws.
        SpannableString spantitle = new SpannableString(rsn_head_tv.getText().toString());
        spantitle.setSpan(new ForegroundColorSpan(Color.RED), 11, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rsn_head_tv.setText(spantitle);
        activity_name = view.findViewById(ViewIds.activity_name);
        sub_activity_name = view.findViewById(ViewIds.sub_activity_name);
        brief_facts_ed_txt = view.findViewById(ViewIds.brief_facts_ed_txt);

        remarks = view.findViewById(ViewIds.remarks);
        state_lyt = view.findViewById(ViewIds.state_lyt);
        case_type_spnnr = view.findViewById(ViewIds.case_type_spnnr);
        sub_act_type_spinnr = view.findViewById(ViewIds.sub_act_type_spinnr);
        rd_chrgesheet_type_pre = view.findViewById(ViewIds.rd_chrgesheet_type_pre);
        rd_chrgesheet_type_post = view.findViewById(ViewIds.rd_chrgesheet_type_post);
        rd_chrgesheet_type_post.setOnClickListener(rd_chrgesheet_type_post_listnr);
        rd_chrgesheet_type_pre.setOnClickListener(rd_chrgesheet_type_pre_listnr);

// manual Click of proceed button
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activity 8 is saved straight from this screen, and only when activity_name is
                // non-empty. Other types store the selections and move on.
                if (activityTypeCode == 8) {
                    try {
                        if (activity_name.getText() != null && !activity_name.getText().toString().isEmpty()) {
                            // Sends the trimmed date text and the current field values.
                            saveMiscellaneousDutr(activityTypeCode, sub_act_code, activity_date.getText().toString().trim(), brief_facts_ed_txt.getText().toString(), remarks.getText().toString(), activity_name.getText().toString(), sub_activity_name.getText().toString());
                        } else {
                            // An empty name shows the error on the field instead of sending.
                            activity_name.setError("Enter Reason head");
                            activity_name.setFocusable(true);
                        }
                    } catch (JSONException e) {
                        // A JSONException from building the body is rethrown unchecked.
                        throw new RuntimeException(e);
                    }

                } else {
                    proceedToNext();
                }

            }
        });

        // setting listener for spinner of court
        your_court_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // courtName is updated only once courtList is set, and the adapter's items must be
                // Strings for the cast.
                if (courtList != null) {
                    courtName = (String) parent.getSelectedItem();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // setting listener for spinner of sub activity type

        sub_act_type_spinnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position indexes sub_act_list directly, so picking the placeholder
                // copies its unset id.
                if (sub_act_list != null && sub_act_list.size() > 0) {
                    sub_act_code = sub_act_list.get(position).getSubActivityId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // setting listener for spinner of case type
        case_type_spnnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The description is copied whenever it is non-null, including the placeholder
                // text "Select Case Type", but the id only when positive. Choosing the placeholder
                // after case type 7 therefore leaves case_type_id at 7.
                if (caseTypeList != null && caseTypeList.size() > 0) {
                    if (caseTypeList.get(position).getCaseTypeDesc() != null) {
                        case_type = caseTypeList.get(position).getCaseTypeDesc();
                    }
                    if (caseTypeList.get(position).getCaseTypeId() > 0) {
                        case_type_id = caseTypeList.get(position).getCaseTypeId();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

// setting listener for spinner of activity

        spinner_activityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copies the selected item's id; position 0 is the placeholder.
                activityTypeCode = activityTypeList.get(position).getActivityId();
                Log.d("sub_Act_Code", "" + sharedPreferences.getInt("sub_act_code", 0));


                if (activityTypeList != null && activityTypeList.size() > 0) {
                    // Any type other than 8 shows the case-type and stage parts, hides the
                    // miscellaneous fields and labels the button Next.
                    if (activityTypeCode != 8) {
                        state_lyt.setVisibility(View.VISIBLE);
                        stage_tv.setVisibility(View.VISIBLE);
                        case_type_spnnr.setVisibility(View.VISIBLE);
                        miscl_lyt_addition.setVisibility(View.GONE);
                        proceed.setText("Next");
                        // For a real activity the sub-activity list reloads, preselecting the
                        // stored sub_act_code when one is stored. The Runnable reads
                        // activityTypeCode when it runs.
                        if (activityTypeCode > 0) {

                            if (sharedPreferences != null && sharedPreferences.getInt("sub_act_code", 0) > 0) {
                                sub_act_type_spinnr.setVisibility(View.VISIBLE);

                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadSubActivityTypes(activityTypeCode, Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                                    }
                                });

                            } else {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadSubActivityTypes(activityTypeCode, Integer.parseInt(sharedPreferences.getString("stateCode", null)), false);
                                    }
                                });
                            }
                        }
                    } else {
                        // Type 8 hides the case parts, shows the miscellaneous fields and labels
                        // the button Save.
                        proceed.setText("Save");
                        state_lyt.setVisibility(View.GONE);
                        stage_tv.setVisibility(View.GONE);
                        case_type_spnnr.setVisibility(View.GONE);
                        miscl_lyt_addition.setVisibility(View.VISIBLE);


                        // Preselection source for type 8: the stored sub_act_code first, then the
                        // arguments' sub_act_code; otherwise the list loads with nothing chosen.
                        if (sharedPreferences != null && sharedPreferences.getInt("sub_act_code", 0) > 0) {
                            sub_act_type_spinnr.setVisibility(View.VISIBLE);

                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    loadSubActivityTypes(activityTypeCode, Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);
                                }
                            });
                        } else {
                            if (bundleWithDataFromBack != null && bundleWithDataFromBack.getInt("sub_act_code", 0) > 0) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadSubActivityTypes(8, Integer.parseInt(sharedPreferences.getString("stateCode", null)), true);

                                    }
                                });
                            } else {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadSubActivityTypes(activityTypeCode, Integer.parseInt(sharedPreferences.getString("stateCode", null)), false);

                                    }
                                });
                            }
                        }
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        return view;
    }


    private void proceedToNext() {

        // All writes go into one editor, which is applied only on the path that navigates.
        editor = sharedPreferences.edit();
        // The stage is stored only when a radio button is checked.
        if (rd_chrgesheet_type_pre.isChecked()) {
            editor.putString("chargeSheetStage", "Pre");
        } else if (rd_chrgesheet_type_post.isChecked()) {
            editor.putString("chargeSheetStage", "Post");
        }
        // A positive activity code is required. sub_act_code is stored only when positive;
        // otherwise an earlier stored value is kept.
        if (activityTypeCode > 0) {

            editor.putInt("activityTypeCode", activityTypeCode);
            editor.putInt("activityType", activityTypeCode);
            if (sub_act_code > 0) {
                editor.putInt("sub_act_code", sub_act_code);
            }
            // A case type must be loaded and chosen. For example, activity 3 with case type 7
            // stores both, sets saveStatus, keeps the date and opens the next step, while case
            // type 0 opens the case spinner instead.
            if (caseTypeList != null && caseTypeList.size() > 0) {
                if (case_type_id > 0) {
                    editor.putInt("case_type_id", case_type_id);

                    editor.putString("case_type_desc", case_type);
                    editor.putBoolean("saveStatus", true);
                    editor.putString("actDate", activity_date.getText().toString().trim());
                    // Applied before navigate, so the next step finds the values in the store.
                    editor.apply();


                    // No bundle is passed; the values travel through the store.
                    addFragmentDynamicallyInterface.navigate("Verify Case-Info",null);
                } else {
                    // In both spinner-opening branches apply is never called, so the stage and
                    // activity values put above are not stored.
                    openSpinner(case_type_spnnr);

                }
            } else {
                openSpinner(case_type_spnnr);

            }


        } else {
            // A code of 0 or less means the placeholder is selected, so the activity spinner is
            // opened.
            if (activityTypeCode != 8) {
                openSpinner(spinner_activityType);

            }

        }
    }

// RELATED FUNCTIONS   FOR THIS ACTIVITY

    private RequestQueue requestQueue(Context context) {
        // Created once, from the application context, so the static queue holds no activity.
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    private void openSpinner(Spinner spinner) {
        // performClick opens the drop-down, and the focus calls move to the spinner.
        spinner.performClick();
        spinner.setFocusable(true);
        spinner.setFocusableInTouchMode(true);
        spinner.requestFocus();
    }


// ONLINE RESPONSE HANDLER

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // The shown dialog is kept, so dismiss acts on that same instance.
        if (!isConnected) {

            // A new dialog is created only when none is showing, so repeated offline events do not
            // stack dialogs.
            if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                noInternetDialog = createNoInternetDialog();
                noInternetDialog.show();
            }
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // When the fragment becomes visible, runs the same three-way loading as onResume, without
        // onResume's activity-8 check.
        if (menuVisible) {


            // Same "from" requirement as in onResume.
            if (bundleWithDataFromBack != null && bundleWithDataFromBack.getString("from").equals("update") && bundleWithDataFromBack.getString("srNum") != null) {
                loadUpdateActivity();
            } else if (bundleWithDataFromBack != null && bundleWithDataFromBack.getString("from").equals("singleWindowRegistration")) {
                loadSingleWindowRegistration();
            } else {

                restoreSavedState();

            }
        }
    }

    public androidx.appcompat.app.AlertDialog createNoInternetDialog() {
        // Non-cancelable, so Refresh is the only way out. The button click closes the dialog
        // first, so updateInternetDialog then finds it not showing and, if still offline, builds
        // and shows a new one.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                updateInternetDialog();
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // Any host other than MainActivity causes a ClassCastException whose message names the
            // context.
            addFragmentDynamicallyInterface = (MainActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TextClicked");
        }
    }

    /**
     * Callback that opens the next step by name; proceedToNext passes "Verify Case-Info" with no
     * bundle.
     */
    public interface NavigationListener {
        void navigate(String name, Bundle bundle);
    }

}
