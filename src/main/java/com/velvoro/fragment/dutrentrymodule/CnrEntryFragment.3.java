package com.velvoro.fragment.dutrentrymodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.CaseDetailsActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.DistrictsCCTNS;
import com.velvoro.model.PoliceStation;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import crypto.CryptoUtil;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CnrEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {
    private Activity mActivity;
    private AlertDialog alert;
    private Integer assignedCourtSrNo;
    private SharedPreferences sharedPreferences;
    private AlertDialog.Builder builder;
    private LinearLayout search_registrd_cnr_view__lyt,
            reg_cnr_lyt, date_lyt, fir_info_court_layot, new_cnr_lyt, verify_cnr_lyt, other_num_lyt;
    private RadioButton reg_cnr_rd, new_cnr_rd, rd_other_n, other_rd, assigned_rd;
    private String psType, radio_btn_assigned_other, radio_btn_number_top;
    private EditText from_date, to_date;
    private TextView date_range_tv_check;
    private int rd_btn_clicks;
    private Button search_crn_btn;
    private TextInputLayout cnr;
    private String cnr_caseNo;
    private Spinner assigned_ps_spnr;
    private Spinner district_spinner;
    private Spinner other_ps_spnr;
    private ArrayList<DistrictsCCTNS> districtArrayList;
    private ArrayList<PoliceStation> psList;
    private ArrayList<PoliceStation> otherPsList;
    private String districtDesc;
    private int districtCode;

    public ActivitiesActivity.RadioSelectionListener onClick;

    /**
     * event listener for the FIR search button
     **/
    private View.OnClickListener search_fir_btn_listrn = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            validateSearchInputs("Please enter FIR Number", "Select FIR year");
        }
    };

    /**
     * opens the case details screen
     **/
    private View.OnClickListener fir_no_cnr_to_verify_listenr = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(A(), CaseDetailsActivity.class);
            startActivity(intent);

        }
    };

    /**
     * opens the case details screen
     **/
    private View.OnClickListener search_after_case_no_listenr = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(A(), CaseDetailsActivity.class);
            startActivity(intent);

        }
    };

    /**
     * This listener listens to events on search button of getting cnr data to be verified
     **/
    private View.OnClickListener search_cnr_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            searchCnr(cnr.getEditText().getText().toString(), true);
        }
    };

    /**
     * This listener listens to events on search button of getting cnr data to be verified after case no. fetched manually
     **/
    private View.OnClickListener verifyCrnthengotonextView = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            searchCnr(cnr_caseNo, false);
        }
    };
    private TextWatcher textWatcher_cnr_number_et = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any edit clears the error on the CNR field.
            cnr.getEditText().setError(null);
            // The search button shows only from two characters on. Zero or one character hides it,
            // and also hides the verify layout.
            if (cnr.getEditText().getText().length() > 1) {
                search_crn_btn.setVisibility(View.VISIBLE);
            } else {

                search_crn_btn.setVisibility(View.GONE);
                verify_cnr_lyt.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private CompoundButton.OnCheckedChangeListener assigned_check_rd_listnr = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean state) {

        }
    };

    /**
     * switches between the assigned ps spinner and the district / other ps spinners
     **/
    private RadioGroup.OnCheckedChangeListener assigned_other_radio_grp_check_rd_listnr = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {

            RadioButton radioButton_assigned_court = (RadioButton) radioGroup.findViewById(ViewIds.assigned_rd);
            RadioButton radioButton_other_ps = (RadioButton) radioGroup.findViewById(ViewIds.other_rd);

            boolean isCheck_radio_button_assigned = radioButton_assigned_court.isChecked();
            boolean isCheck_radio_button_other = radioButton_other_ps.isChecked();

            // psType and radio_btn_assigned_other change together: "mps" with "1" for the assigned
            // PS, "ops" with "2" for another PS.
            if (isCheck_radio_button_assigned) {
                psType = "mps";
                radio_btn_assigned_other = "1";
                assigned_rd.setChecked(true);
                other_rd.setChecked(false);
                other_ps_spnr.setVisibility(View.GONE);
                district_spinner.setVisibility(View.GONE);
                assigned_ps_spnr.setVisibility(View.VISIBLE);
                // The saved saveStatus flag, false when absent, decides whether
                // loadCourtAndPoliceStations gets true or false.
                if (sharedPreferences.getBoolean("saveStatus", false)) {
                    loadCourtAndPoliceStations(sharedPreferences.getString("userId", null), true);
                } else {
                    loadCourtAndPoliceStations(sharedPreferences.getString("userId", null), false);
                }

            } else if (isCheck_radio_button_other) {
                psType = "ops";
                radio_btn_assigned_other = "2";
                assigned_rd.setChecked(false);
                other_rd.setChecked(true);
                district_spinner.setVisibility(View.VISIBLE);
                assigned_ps_spnr.setVisibility(View.GONE);
                other_ps_spnr.setVisibility(View.VISIBLE);
                // psList is cleared only when otherPsList is non-null. If otherPsList is null,
                // psList keeps its items.
                if (otherPsList != null) {
                    otherPsList.clear();
                    if (psList != null) {
                        psList.clear();
                    }
                }
                // A saved districtCode above 0 makes fetchDistricts get true; a missing key reads
                // as 0 and gives false.
                if (sharedPreferences != null && sharedPreferences.getInt("districtCode", 0) > 0) {
                    fetchDistricts(sharedPreferences.getString("stateCode", null), true);
                } else {
                    fetchDistricts(sharedPreferences.getString("stateCode", null), false);
                }
            }
        }
    };

    /**
     * setting up event listner for radio button group events of View cnr details switching with register crn date range, other number and new crn view
     **/
    private RadioGroup.OnCheckedChangeListener radio_grp_top_listnr = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Switches the CNR views: "1" is the registered CNR date range, "2" the new CNR view
            // and "3" the other number view. radio_btn_number_top records the choice.
            RadioButton radioButton = (RadioButton) radioGroup.findViewById(ViewIds.reg_cnr_rd);
            RadioButton radioButton_send_old = (RadioButton) radioGroup.findViewById(ViewIds.new_cnr_rd);
            RadioButton other_rd_button = (RadioButton) radioGroup.findViewById(ViewIds.rd_other_n);

            boolean isChecked = radioButton.isChecked();
            boolean isChecked_send_old = radioButton_send_old.isChecked();
            boolean isChecked_other = other_rd_button.isChecked();


            if (isChecked) {
                radio_btn_number_top = "1";
                // rd_btn_clicks becomes 1 or 2 for the first two options only. Choosing the third
                // option keeps whatever value it had before.
                rd_btn_clicks = 1;
                reg_cnr_rd.setChecked(true);
                new_cnr_rd.setChecked(false);
                rd_other_n.setChecked(false);
                reg_cnr_lyt.setVisibility(View.GONE);
                other_num_lyt.setVisibility(View.GONE);
                new_cnr_lyt.setVisibility(View.GONE);
                // A null assignedCourtSrNo hides the date layout. Zero counts as an assigned court
                // and shows it.
                if (assignedCourtSrNo != null && assignedCourtSrNo >= 0) {
                    date_lyt.setVisibility(View.VISIBLE);
                    search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                } else {
                    date_lyt.setVisibility(View.GONE);
                    search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                }

            } else if (isChecked_send_old) {
                rd_btn_clicks = 2;
                radio_btn_number_top = "2";
                reg_cnr_rd.setChecked(false);

                new_cnr_rd.setChecked(true);
                rd_other_n.setChecked(false);

                // The new CNR layout shows only for an assigned court, using the same null or
                // below-zero test as the first option.
                if (assignedCourtSrNo != null && assignedCourtSrNo >= 0) {
                    new_cnr_lyt.setVisibility(View.VISIBLE);
                    search_registrd_cnr_view__lyt.setVisibility(View.GONE);
                } else {
                    new_cnr_lyt.setVisibility(View.GONE);
                }
                fir_info_court_layot.setVisibility(View.GONE);
                date_lyt.setVisibility(View.GONE);
                reg_cnr_lyt.setVisibility(View.GONE);
                other_num_lyt.setVisibility(View.GONE);
            } else if (isChecked_other) {
                radio_btn_number_top = "3";
                reg_cnr_rd.setChecked(false);

                new_cnr_rd.setChecked(false);
                rd_other_n.setChecked(true);
                other_num_lyt.setVisibility(View.VISIBLE);
                populateRefTypeSpinner(false, null);
                date_lyt.setVisibility(View.GONE);
                new_cnr_lyt.setVisibility(View.GONE);
                reg_cnr_lyt.setVisibility(View.GONE);

            }

        }

    };

    /**
     * selects the other ps option and shows the district / other ps spinners
     **/
    private CompoundButton.OnCheckedChangeListener rd_btn_other_listnr = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Same switch to the other PS as the radio group listener, but it always passes false
            // to fetchDistricts, so no saved district is restored.
            psType = "ops";
            radio_btn_assigned_other = "2";
            assigned_rd.setChecked(false);
            other_rd.setChecked(true);
            district_spinner.setVisibility(View.VISIBLE);
            assigned_ps_spnr.setVisibility(View.GONE);
            other_ps_spnr.setVisibility(View.VISIBLE);

            if (otherPsList != null) {
                otherPsList.clear();
                if (psList != null) {
                    psList.clear();
                }
            }
            fetchDistricts(sharedPreferences.getString("stateCode", null), false);
        }
    };


    /**
     * selects the other ps option and shows the district / other ps spinners
     **/

    private View.OnClickListener rd_btn_other = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Same as the checked-change listener above, fired on click. It also always passes
            // false to fetchDistricts.
            psType = "ops";
            radio_btn_assigned_other = "2";
            assigned_rd.setChecked(false);
            other_rd.setChecked(true);
            district_spinner.setVisibility(View.VISIBLE);
            assigned_ps_spnr.setVisibility(View.GONE);
            other_ps_spnr.setVisibility(View.VISIBLE);

            if (otherPsList != null) {
                otherPsList.clear();
                if (psList != null) {
                    psList.clear();
                }
            }
            fetchDistricts(sharedPreferences.getString("stateCode", null), false);
        }
    };

    /**
     * item selected listner for Districts
     */
    private AdapterView.OnItemSelectedListener onItemClickListenerDistricts = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (districtArrayList != null) {
                // The spinner position is used directly as an index into districtArrayList, so the
                // district adapter must be built from this same list in the same order.
                districtCode = districtArrayList.get(i).getDistCode();
                districtDesc = String.valueOf(districtArrayList.get(i).getDistDesc());

                // A saved other_ps_code above 0 asks fetchPoliceStations to restore that station.
                // A missing key reads as 0 and loads the list with nothing restored. With no
                // preferences, no fetch happens.
                if (sharedPreferences != null && sharedPreferences.getInt("other_ps_code", 0) > 0) {
                    fetchPoliceStations(sharedPreferences.getString("stateCode", null), String.valueOf(districtArrayList.get(i).distCode), true);
                } else if (sharedPreferences != null) {
                    fetchPoliceStations(sharedPreferences.getString("stateCode", null), String.valueOf(districtArrayList.get(i).distCode), false);
                }
            }
        }


        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    private View.OnKeyListener myKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return false;
        }
    };

    /**
     * Posts the district and state codes, encrypted with the getEkAPI key, and fills the other PS
     * spinner from the decrypted JSON array.
     */
    private void fetchPoliceStations(final String stateCde, final String distCde, final boolean prevChoiceStateSaved) {

        Map<String, String> jsonValues = new HashMap<String, String>();
        jsonValues.put("distCode", distCde);
        jsonValues.put("stateCd", stateCde);
        String reqDecrypt = null;
        try {

            reqDecrypt = CryptoUtil.encryptRequest(CryptoUtil.toJson(jsonValues), AController.getInstance().getEkAPI());

        } catch (Exception e) {
        }


        // Copied to a final local so the anonymous request below can send it from getBody.
        final String finalRequestBody = reqDecrypt;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_PS_BY_DISTRICT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Each response replaces otherPsList with a new list, so the adapter built
                        // below never shares a list with an earlier adapter, and clearing the old
                        // reference elsewhere does not touch this one.
                        otherPsList = new ArrayList<>();
                        String reqDecrypt = null;
                        try {
                            reqDecrypt = CryptoUtil.decryptResponse(response, AController.getInstance().getEkAPI());
                        } catch (GeneralSecurityException | IOException e) {
                        }

                        try {
                            JSONArray jsonArray = new JSONArray(reqDecrypt);
                            // The "Select PS" placeholder is always at index 0, so real stations
                            // start at index 1 and a selection of 0 means no station has been
                            // chosen.
                            PoliceStation policeStation = new PoliceStation();
                            policeStation.setPsDesc("Select PS");
                            otherPsList.add(0, policeStation);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array element is turned into a PoliceStation on its own. An
                                // element that throws JSONException is skipped and the rest are
                                // still added.
                                GsonBuilder builder1 = new GsonBuilder();
                                Gson gson = builder1.create();
                                try {
                                    PoliceStation policeStation1 = gson.fromJson(jsonArray.get(i).toString(), PoliceStation.class);
                                    otherPsList.add(policeStation1);
                                } catch (JSONException ignored) {
                                }
                            }


                            // Only this branch restores the saved station. The other branch sets
                            // the adapter with nothing selected, so the placeholder shows.
                            if (prevChoiceStateSaved) {
                                if (s() != null) {
                                    ArrayAdapter<PoliceStation> final_district_types =
                                            new ArrayAdapter<>(s(), LayoutRes.custome_spinner, otherPsList);

                                    final_district_types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    other_ps_spnr.setAdapter(final_district_types);
                                    // The saved other_ps_code is looked up in the fresh list,
                                    // which still holds the placeholder at index 0, and that index
                                    // is selected. A missing code reads as 0.
                                    other_ps_spnr.setSelection(indexOfPoliceStationCode(otherPsList, sharedPreferences.getInt("other_ps_code", 0)));
                                }

                            } else {
                                ArrayAdapter<PoliceStation> final_district_types =
                                        new ArrayAdapter<>(s(), LayoutRes.custome_spinner, otherPsList);

                                final_district_types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                other_ps_spnr.setAdapter(final_district_types);
                            }

                        } catch (JSONException ignored) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();

                // Only errors that carry a NetworkResponse are passed to the session handler. When
                // networkResponse is null, nothing is done, and exceptions from the handler are
                // dropped.
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, A());
                    } catch (Exception ignored) {
                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] uft8RequestBody = new byte[0];
                try {
                    // The body is the UTF-8 bytes of the encrypted request string. The content
                    // type below declares it as JSON.
                    uft8RequestBody = finalRequestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return uft8RequestBody;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    // The header name and value prefix come from AController. The value is the
                    // token stored under the getAT() key, encrypted with the getEk key. If this
                    // throws, the request is still sent with only the Content-Type header.
                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;

            }
        };

        // A new request queue is created for every call.
        Volley.newRequestQueue(A().getApplicationContext()).add(stringRequest);
    }

    /**
     * toggle alert according to internet availability
     */
    private void toggleAlert() {
        // Shows the no-internet dialog when no network is available, and calls dismiss on it
        // otherwise.
        if (!ConnectivityReceiver.isNetworkAvailable())
            showNoInternetDialog().show();
        else
            showNoInternetDialog().dismiss();
    }


    /**
     * requests the record audio permission
     */
    private void requestAudioPermission() {
        // Request code 1 identifies this request when the permission result comes back.
        ActivityCompat.requestPermissions(mActivity,
                new String[]{"android.permission.RECORD_AUDIO"},
                1);

    }

    private void validateDateRange() {
        // The long result is cast to int. Both fields must hold dates in dd-MM-yyyy form.
        int dateDifference = (int) daysBetween(new SimpleDateFormat("dd-MM-yyyy"), from_date.getText().toString(), to_date.getText().toString());
        System.out.println("dateDifference: " + dateDifference);

        System.out.println("dateDifference: " + dateDifference);
        // A negative difference (to date before from date) is caught by its minus sign. Zero,
        // meaning both dates are the same day, passes.
        if (!String.valueOf(dateDifference).contains("-")) { // making sure that the to date is not before the from date.
            if (from_date.getText() != null && to_date.getText() != null) {
                // Only spans of up to 30 days are fetched. For example, a difference of 30 passes,
                // while 31 shows the range message and hides the registered CNR layout.
                if (dateDifference <= 30) {

                    if (sharedPreferences.getBoolean("saveStatus", false)) {
                        // A saved reg_cnr value is only considered when saveStatus is true;
                        // otherwise the fetch always gets false.
                        if (sharedPreferences.getString("reg_cnr", null) != null) {
                            fetchRegisteredCnr(true, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null), sharedPreferences.getString("userId", null));
                        } else {
                            fetchRegisteredCnr(false, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null), sharedPreferences.getString("userId", null));
                        }

                    } else {
                        fetchRegisteredCnr(false, String.valueOf(assignedCourtSrNo), from_date.getText().toString(), to_date.getText().toString(), sharedPreferences.getString("stateCode", null), sharedPreferences.getString("userId", null));
                    }
                    date_range_tv_check.setVisibility(View.GONE);
                } else {
                    date_range_tv_check.setVisibility(View.VISIBLE);
                    reg_cnr_lyt.setVisibility(View.GONE);
                    date_range_tv_check.setText("Date Range must be in range of 30 days");
                }

            }
        } else {
            date_range_tv_check.setVisibility(View.VISIBLE);
            reg_cnr_lyt.setVisibility(View.GONE);
            date_range_tv_check.setText("Please correct the above date");
        }

    }

    private void showAlert(String e, Context context) {
        // Each call replaces builder and alert, so only the latest dialog is kept in the fields.
        builder = new AlertDialog.Builder(context);
        builder.setMessage(e);
        alert = builder.create();
        alert.show();
    }
}
