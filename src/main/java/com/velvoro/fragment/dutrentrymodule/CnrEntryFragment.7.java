package com.velvoro.fragment.dutrentrymodule;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.StringRes;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.Court;
import com.velvoro.model.PoliceStation;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.GsonBuilder;
import crypto.CryptoUtil;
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
 * Fragment for entering a CNR-based activity. The "activityTypeCode" argument chooses which of six
 * info sections and tables is shown. Courts and police stations come from an encrypted request
 * whose response is also encrypted.
 */
public class CnrEntryFragment extends BackKeyFragment implements
        ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {

    private Spinner your_court_spinner;
    private Spinner assigned_ps_spnr;
    private Spinner other_ps_spnr;
    /**
     * Replaced with a new list on every court/police-station response, so a spinner adapter built
     * earlier keeps the old list.
     */
    private ArrayList<PoliceStation> psList;
    /**
     * Index 0 is always the "Select Assigned Court" placeholder (srno -1) and index 1 is "Direct
     * CNR(Other Court)" (srno 0). Courts from the server start at index 2.
     */
    private List<Court> courtList;
    private TextView fir_info_tv;
    private LinearLayout fir_info_lyt;
    private RadioButton assigned_rd;
    private RadioButton yes_rd_btn;
    private RadioButton no_rd_btn;

    private TextView ac_sections_tv;
    private LinearLayout ac_sections_lyt;
    private TextView activity_info_tv;
    private TextView tv_list_of_Activites;
    private LinearLayout activity_info_lyt;
    /**
     * Stays 0 until applyActivityTypeLayout reads the arguments. While it is 0 or outside 1..6,
     * the activity-list header toggles nothing.
     */
    private int act_type_code;
    private LinearLayout activity_info_lyt_bail_opposed;
    private LinearLayout activity_info_lyt_application_for_adjournment;
    private LinearLayout activity_info_lyt_charged_framed;
    private LinearLayout activity_info_lyt_judgement_delivered;
    private LinearLayout activity_info_lyt_witness_exam;
    private LinearLayout activity_info_lyt_final_arguments;
    private TableLayout bailopposed_table;
    private TableLayout table_application_for_adjournment;
    private TableLayout table_charged_frame;
    private TableLayout table_judgement_delivered;
    private TableLayout table_witness_examined;
    private TableLayout table_final_arguments;
    /**
     * Display label for the chosen activity. It stays null when the code matches no case.
     */
    private String activityType;
    /**
     * Used only when toggling the tables for codes 4, 5 and 6, so they must be set before those
     * headers are tapped.
     */
    private Animation animShow, animHide;
    /**
     * Supplies the saved court and police-station codes and the stored access token for the
     * request header.
     */
    private SharedPreferences sharedPreferences;

    public ActivitiesActivity.RadioSelectionListener onClick;

    /**
     * Codes 1..6 each show exactly one info section and its matching table and hide the other ten
     * views. Every case writes all twelve visibilities, so the result does not depend on what was
     * visible before. If there are no arguments, nothing changes. A missing key reads as 0, which
     * matches no case and leaves the views and activityType untouched.
     */
    private void applyActivityTypeLayout() {
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // The mapping is 1 bail opposed, 2 charged/discharged/framed, 3 witness examination, 4
            // final arguments, 5 judgement delivered and 6 adjournment. The same codes select the
            // table in setupExpandableSections.
            act_type_code = bundle.getInt("activityTypeCode");
            switch (act_type_code) {
                case 1: //Bail opposed
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoBailOpposed));
                    activityType = "Bail Opposed";
                    activity_info_lyt_bail_opposed.setVisibility(View.VISIBLE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.VISIBLE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.GONE);

                }
                break;
                case 2: //Charged/Discharged/Framed
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoChrgedFr));
                    activityType = "Charged Frame/Discharged";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.VISIBLE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.VISIBLE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.GONE);
                }
                break;
                case 3://Witness examination
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoWE));
                    activityType = "Witness Examination";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.VISIBLE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.VISIBLE);
                    table_final_arguments.setVisibility(View.GONE);

                }
                break;
                case 4://Final arguments
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoFA));
                    activityType = "Final Arguments";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.VISIBLE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.VISIBLE);
                }
                break;
                case 5://Judgement delivered
                {
                    activity_info_tv.setText(getResources().getString(StringRes.InfoJD));
                    activityType = "Judgement Delivered";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.GONE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.VISIBLE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.GONE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.VISIBLE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.GONE);

                }
                break;
                case 6: { //Application for adjournment
                    activity_info_tv.setText(getResources().getString(StringRes.InfoADJ));
                    activityType = "Application for Adjournment";
                    activity_info_lyt_bail_opposed.setVisibility(View.GONE);
                    activity_info_lyt_application_for_adjournment.setVisibility(View.VISIBLE);
                    activity_info_lyt_charged_framed.setVisibility(View.GONE);
                    activity_info_lyt_final_arguments.setVisibility(View.GONE);
                    activity_info_lyt_judgement_delivered.setVisibility(View.GONE);
                    activity_info_lyt_witness_exam.setVisibility(View.GONE);
                    bailopposed_table.setVisibility(View.GONE);
                    table_application_for_adjournment.setVisibility(View.VISIBLE);
                    table_charged_frame.setVisibility(View.GONE);
                    table_judgement_delivered.setVisibility(View.GONE);
                    table_witness_examined.setVisibility(View.GONE);
                    table_final_arguments.setVisibility(View.GONE);


                }
                break;
            }
        }
    }

    /**
     * The two buttons are made mutually exclusive by hand. A click checks its own button first,
     * and the listener then clears the other one. At most one stays checked, and neither is
     * checked until one is clicked.
     */
    private void linkYesNoRadios() {
        yes_rd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (no_rd_btn.isChecked()) no_rd_btn.setChecked(false);
            }
        });
        no_rd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yes_rd_btn.isChecked()) yes_rd_btn.setChecked(false);
            }
        });
    }

    /**
     * Each header tap flips its section between VISIBLE and GONE. It also swaps the end drawable:
     * an up arrow while expanded and a down arrow while collapsed. The drawable sits in the
     * relative end slot, so it follows layout direction.
     */
    private void setupExpandableSections() {
        fir_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fir_info_lyt.getVisibility() == View.VISIBLE) {
                    fir_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    fir_info_lyt.setVisibility(View.GONE);
                } else {
                    fir_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    fir_info_lyt.setVisibility(View.VISIBLE);
                }

            }
        });
        ac_sections_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ac_sections_lyt.getVisibility() == View.VISIBLE) {
                    ac_sections_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    ac_sections_lyt.setVisibility(View.GONE);
                } else {
                    ac_sections_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    ac_sections_lyt.setVisibility(View.VISIBLE);
                }

            }
        });
        // Toggles only the table belonging to the current act_type_code, which is the same table
        // applyActivityTypeLayout made visible. The arrow therefore starts out of step until the
        // first tap, because that table is already visible. Codes 4 to 6 also start animShow or
        // animHide, and codes 1 to 3 switch instantly.
        tv_list_of_Activites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (act_type_code == 1) {
                    if (bailopposed_table.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        bailopposed_table.setVisibility(View.GONE);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        bailopposed_table.setVisibility(View.VISIBLE);
                    }
                }
                if (act_type_code == 2) {
                    if (table_charged_frame.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_charged_frame.setVisibility(View.GONE);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_charged_frame.setVisibility(View.VISIBLE);
                    }
                }
                if (act_type_code == 3) {
                    if (table_witness_examined.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_witness_examined.setVisibility(View.GONE);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_witness_examined.setVisibility(View.VISIBLE);
                    }

                }

                if (act_type_code == 4) {
                    if (table_final_arguments.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_final_arguments.setVisibility(View.GONE);
                        table_final_arguments.startAnimation(animHide);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_final_arguments.setVisibility(View.VISIBLE);
                        table_final_arguments.startAnimation(animShow);
                    }

                }
                if (act_type_code == 5) {
                    if (table_judgement_delivered.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_judgement_delivered.setVisibility(View.GONE);
                        table_judgement_delivered.startAnimation(animHide);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_judgement_delivered.setVisibility(View.VISIBLE);
                        table_judgement_delivered.startAnimation(animShow);
                    }

                }
                if (act_type_code == 6) {
                    if (table_application_for_adjournment.getVisibility() == View.VISIBLE) {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                        table_application_for_adjournment.setVisibility(View.GONE);
                        table_application_for_adjournment.startAnimation(animHide);
                    } else {
                        tv_list_of_Activites.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                        table_application_for_adjournment.setVisibility(View.VISIBLE);
                        table_application_for_adjournment.startAnimation(animShow);
                    }

                }
            }
        });
        activity_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity_info_lyt.getVisibility() == View.VISIBLE) {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    activity_info_lyt.setVisibility(View.GONE);
                } else {
                    activity_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    activity_info_lyt.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Posts the encrypted mobile number and fills the court spinner and the assigned
     * police-station spinner from the reply. When retainValues is true, the saved "courtCode" and
     * "assigned_ps_code" are reselected. Otherwise the court spinner is set to the placeholder.
     */
    private void loadCourtAndPoliceStations(final String mobileNo, final boolean retainValues) {
        String encJON = null;
        try {
            // The same getEkAPI key encrypts this body and decrypts the response below.
            encJON = CryptoUtil.encrypt(mobileNo, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {

        }
        // The anonymous request class needs an effectively final copy for getBody.
        final String finalEncJON = encJON;
        // A new queue is created on each call. Building it from the application context keeps the
        // queue from holding the hosting activity.
        RequestQueue requestQueue = Volley.newRequestQueue(requireContext().getApplicationContext());
        StringRequest loginStringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.MY_COURTS_AND_POLICE_STATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        populateCourtsAndStations(response);
                    }

                    private void populateCourtsAndStations(String response) {
                        // The lists are rebuilt from scratch on each response, so repeated loads
                        // do not accumulate entries. The placeholders are added before server data
                        // to keep them at fixed positions.
                        courtList = new ArrayList<>();
                        Court drctCnrCourt = new Court();
                        drctCnrCourt.setCourtName("Select Assigned Court");
                        drctCnrCourt.setSrno(-1);

                        Court directCNR = new Court();
                        directCNR.setCourtName("Direct CNR(Other Court)");
                        directCNR.setSrno(0);

                        courtList.add(drctCnrCourt);
                        courtList.add(directCNR);

                        psList = new ArrayList<>();
                        PoliceStation drctCnrPolice = new PoliceStation();
                        // The police placeholder sits at index 0 and has no code set. Server
                        // stations start at index 1.
                        drctCnrPolice.setPsDesc("Select PS");

                        psList.add(drctCnrPolice);


                        try {
                            // The response body is an encrypted string. Only after decryption does
                            // it parse as a JSON object with "status", "datacourt", "datapolice"
                            // and "msg".
                            String decStr = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                            JSONObject decryptedObj = null;
                            try {
                                decryptedObj = new JSONObject(decStr);
                            } catch (JSONException e) {

                            }
                            try {
                                // Only a "status" of exactly "success" fills the spinners. Any
                                // other status shows the server's "msg" instead.
                                if (decryptedObj != null && decryptedObj.getString("status").equals("success")) {
                                    JSONArray courtListArr = decryptedObj.getJSONArray("datacourt");
                                    JSONArray policeListArr = decryptedObj.getJSONArray("datapolice");
                                    for (int i = 0; i < courtListArr.length(); i++) {
                                        // Each array element is turned back into JSON text and
                                        // mapped onto Court by Gson field names.
                                        Court court = new GsonBuilder().create().fromJson(courtListArr.get(i).toString(), Court.class);
                                        courtList.add(court);
                                    }
                                    for (int i = 0; i < policeListArr.length(); i++) {
                                        PoliceStation policeStation =
                                                new GsonBuilder().create().fromJson(policeListArr.get(i).toString(),
                                                        PoliceStation.class);
                                        psList.add(policeStation);
                                    }
                                    if (retainValues) {
                                        // Restore the saved court and police station selections
                                        if (getActivity() != null) {
                                            ArrayAdapter<Court> adapter = new ArrayAdapter<>(getActivity(),
                                                    LayoutRes.custome_spinner,
                                                    courtList);
                                            adapter.setDropDownViewResource
                                                    (android.R.layout.simple_spinner_dropdown_item);
                                            your_court_spinner.setAdapter(adapter);
                                            // The saved court code defaults to 0 when none was
                                            // stored, which is the srno of the "Direct CNR(Other
                                            // Court)" entry.
                                            your_court_spinner.setSelection(indexOfCourt(courtList,
                                                    sharedPreferences.getInt("courtCode",
                                                            0)));
                                            // The assigned radio decides which police-station
                                            // spinner is shown. Only the assigned spinner gets the
                                            // loaded list here.
                                            if (assigned_rd.isChecked()) {
                                                ArrayAdapter<PoliceStation> policeStationArrayAdapter = new ArrayAdapter<>(assigned_ps_spnr.getContext(),
                                                        LayoutRes.custome_spinner,
                                                        psList);
                                                policeStationArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                assigned_ps_spnr.setAdapter(policeStationArrayAdapter);
                                                // A stored code of 0 means nothing was saved. The
                                                // spinner is then left at position 0, the "Select
                                                // PS" placeholder.
                                                if (sharedPreferences.getInt("assigned_ps_code", 0) > 0) {
                                                    assigned_ps_spnr.setSelection(indexOfPoliceStation(psList,
                                                            sharedPreferences.getInt("assigned_ps_code", 0)));
                                                }
                                                assigned_ps_spnr.setVisibility(View.VISIBLE);
                                                other_ps_spnr.setVisibility(View.GONE);
                                            } else {
                                                assigned_ps_spnr.setVisibility(View.GONE);
                                                other_ps_spnr.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (getActivity() != null) {
                                            ArrayAdapter<Court> adapter = new ArrayAdapter<>(getActivity(), LayoutRes.custome_spinner,
                                                    courtList);
                                            adapter.setDropDownViewResource
                                                    (android.R.layout.simple_spinner_dropdown_item);
                                            your_court_spinner.setAdapter(adapter);
                                            // -1 is the srno of the "Select Assigned Court"
                                            // placeholder.
                                            your_court_spinner.setSelection(indexOfCourt(courtList, -1));
                                            if (assigned_rd.isChecked()) {
                                                ArrayAdapter<PoliceStation> policeStationArrayAdapter = new ArrayAdapter<>(assigned_ps_spnr.getContext(),
                                                        LayoutRes.custome_spinner,
                                                        psList);
                                                policeStationArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                assigned_ps_spnr.setAdapter(policeStationArrayAdapter);
                                                assigned_ps_spnr.setVisibility(View.VISIBLE);
                                                other_ps_spnr.setVisibility(View.GONE);
                                            } else {
                                                assigned_ps_spnr.setVisibility(View.GONE);
                                                other_ps_spnr.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                } else {
                                    // A null decryptedObj means the decrypted text was not JSON,
                                    // so there is no message to show.
                                    if (getActivity() != null && decryptedObj != null) {
                                        Toast.makeText(getActivity(), decryptedObj.getString("msg"), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (JSONException e) {

                            }
                        } catch (GeneralSecurityException | IOException e) {

                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only failures that carry an HTTP response are handed to
                        // AuthSessionHandler. Timeouts and lost connections have no
                        // networkResponse and show nothing.
                        AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                        if (error.networkResponse != null) {
                            try {
                                // requireContext throws IllegalStateException when the fragment is
                                // detached. It is called inside the try, so a late error after
                                // leaving the screen is absorbed there.
                                authSessionHandler.handleErrorResponse(error.networkResponse, true, requireContext());
                            } catch (Exception e) {

                            }
                        }
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                // Starts as an empty array so a body is always returned. "UTF-8" is a charset
                // every Java runtime must support, so the catch does not run in practice.
                byte[] body = new byte[0];
                try {
                    body = finalEncJON.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {

                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // Declares JSON as the body type. The header map below also sets Content-Type with
                // an explicit UTF-8 charset.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // The header name comes from getHdrKey. The value is the getHdrType prefix
                    // followed by the access token, which is read from preferences under the getAT
                    // key and encrypted with getEk. If any step throws, the request is sent with
                    // only the Content-Type header.
                    headers.put(AController.getInstance().getHdrKey(),
                            AController.getInstance().getHdrType() +
                                    CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null),
                                            AController.getInstance().getEk()));
                } catch (Exception ex) {

                }
                return headers;
            }

        };
        // Add the request to the RequestQueue.
        requestQueue.add(loginStringRequest);
    }
}
