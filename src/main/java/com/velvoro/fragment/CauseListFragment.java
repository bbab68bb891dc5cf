/*
 * Drives a cascading court selector that ends in a cause list for one court on one date.
 * loadStates fills the state spinner and chains to loadDistricts. Each spinner's selection
 * listener then hides the controls below it and loads the next level: court complexes, then
 * establishments filtered from the cached complex response, then courts. The civil and criminal
 * buttons call fetchCauseList, which rebuilds the result table. Tapping a case number calls
 * fetchCnrDetails, which opens a full-screen case dialog whose button calls registerCase. Every
 * request body is encrypted and every response decrypted with CryptoUtil and the getEkAPI() value.
 */
package com.velvoro.fragment;

import static android.view.View.GONE;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.R;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.model.Act;
import com.velvoro.model.CNRDetail;
import com.velvoro.model.CaseHearing;
import com.velvoro.model.CauseList;
import com.velvoro.model.CourtComplex;
import com.velvoro.model.Courts;
import com.velvoro.model.District;
import com.velvoro.model.Establishment;
import com.velvoro.model.State;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.velvoro.remote.AController;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import crypto.CryptoUtil;
import network.ClientInfo;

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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selection state lives in fields rather than being read back from the spinners. Each listener
 * writes the codes it owns (stateCode, distCode, estb_code, court_num), and later requests read
 * those fields. A field keeps its last value until its own spinner fires again, even when a
 * higher-level spinner has reset to its placeholder.
 */
public class CauseListFragment extends BackKeyFragment {
    private Spinner state_spinner, district_spinner, court_name_spinner, court_complex_spinner, court_estb_spinner;
    private EditText date_ed_txt;
    private Button civil_btn, criminal_btn;
    private TextView judge_name, desig, date_listed, stat2, down_btn_other, date_static;
    private TableLayout cause_list_table;
    private View view_item_for_cause_list;
    /**
     * cisState holds the states parsed by loadStates and is the exact list behind the state
     * spinner's adapter, so a spinner position indexes it directly.
     */
    private List<State> stateList, cisState;
    private List<District> district_list;
    private List<Courts> courtsList;
    private List<CauseList> causeLists;
    /**
     * court_num and courtCode both receive the selected court's court_no.
     * date_to_send_in_cause_list holds the chosen date in yyyy-MM-dd form for the request, while
     * date_ed_txt shows the same date as dd-MM-yyyy.
     */
    private String court_num, judgeName, designName, date_to_send_in_cause_list, cri_cm, courtCode;
    /**
     * Only the most recent progress dialog is referenced. Each fetch or load replaces it, and
     * onStop and onDestroy dismiss whichever one it points to at that moment.
     */
    private ProgressDialog dialog;
    /**
     * Filled from the CNR response in fetchCnrDetails and read by the register button inside
     * showCnrDetails, so they always describe the case fetched last.
     */
    private String cnr_caseNo, cnr_reg_year, desgname;
    /**
     * Kept as a field so registerCase's Okay handlers and fetchCnrDetails' error listener can
     * close the case dialog after showCnrDetails has returned.
     */
    private Dialog cnrDialog;
    /**
     * Raw case objects from the last cause-list response. It is null until the first response
     * arrives, which is why every listener checks for null before clearing it and hiding the
     * results.
     */
    private ArrayList<Object> listOfCases;
    private LinearLayout response_lyt_for_list, buttons_lyt, values_lyt;
    private HorizontalScrollView horizontl_scrl_vie;
    private ImageView down_btn;
    private ScrollView mScrollViewLayout;
    private Animation animShow, animHide;
    /**
     * The decrypted court-complex response saved by loadCourtComplexes. It lets loadEstablishments
     * filter establishments locally without another request, and it stays null until that response
     * parses.
     */
    private JSONArray jsonArray;
    /**
     * Assigned in onCreateView before any request is queued. Every getHeaders override reads it,
     * so a request built before that assignment could not add its header.
     */
    private SharedPreferences sharedPreferences;
    private String stateCode;
    private String distCode;
    private String estb_code;
    private List<CourtComplex> courtComplexes;
    private List<Establishment> establishments;
    /**
     * Rebuilt on every loadEstablishments call and keyed only by the selected complex name, so it
     * holds at most one entry at a time.
     */
    private Map<String, Establishment> stringEstablishmentMap;

    private AdapterView.OnItemSelectedListener stateSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (stateList != null) {
                // The state list has no placeholder entry, so position 0 is a real state and the
                // position maps one-to-one onto cisState.
                stateCode = String.valueOf(cisState.get(position).getState_code());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    private AdapterView.OnItemSelectedListener districtSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (district_list != null) {
                // Position 0 is the placeholder District built in loadDistricts, whose code is
                // "0". Real entries carry the dist_code string from the response.
                distCode = district_list.get(position).dist_code;
                // Any cause list on screen belongs to the previous district, so it is cleared and
                // hidden before the lower spinners change.
                if (listOfCases != null) {
                    listOfCases.clear();
                    date_listed.setText("");
                    date_listed.setVisibility(GONE);
                    response_lyt_for_list.setVisibility(GONE);
                }

                // Example: the placeholder gives "0", parseInt yields 0, and every control below
                // the district spinner is hidden. A real code such as "12" shows only the complex
                // spinner and leaves the lower spinners to their own listeners.
                if (distCode != null && Integer.parseInt(distCode) > 0) {
                    court_complex_spinner.setVisibility(View.VISIBLE);
                } else {
                    court_complex_spinner.setVisibility(GONE);
                    court_estb_spinner.setVisibility(GONE);
                    court_name_spinner.setVisibility(GONE);
                    buttons_lyt.setVisibility(GONE);
                    date_ed_txt.setVisibility(GONE);
                    date_static.setVisibility(GONE);
                }
                // The placeholder District never has a state code set, so it stops at the null
                // check. Only a district whose state and district codes both parse above zero
                // starts a court-complex request.
                if (district_list.get(position).state_code != null && Integer.parseInt(district_list.get(position).state_code) > 0
                        && distCode != null && Integer.parseInt(distCode) > 0) {
                    loadCourtComplexes(district_list.get(position).state_code, distCode);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    /**
     * Shows values_lyt and hides both down controls together with the result layout. Within this
     * class nothing hides values_lyt again or shows the down controls, so this acts as a one-way
     * reveal.
     */
    private OnClickListener down_listener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            values_lyt.setVisibility(View.VISIBLE);
            down_btn.setVisibility(GONE);
            down_btn_other.setVisibility(GONE);
            response_lyt_for_list.setVisibility(GONE);
        }
    };

    /**
     * Court Complex Selected Listener
     */
    private OnItemSelectedListener courtComplexSelectedListener = new OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // Changing the complex invalidates any shown cause list, so the list is emptied and
            // its header and layout are hidden first.
            if (listOfCases != null) {
                listOfCases.clear();
                date_listed.setText("");
                date_listed.setVisibility(GONE);
                response_lyt_for_list.setVisibility(GONE);
            }
            // Compares the adapter item's toString() with the placeholder text added in
            // loadCourtComplexes, so it relies on CourtComplex printing its name. On the
            // placeholder, every control below is hidden.
            if (court_complex_spinner.getItemAtPosition(position).toString().equals("Select Court Complex")) {
                court_estb_spinner.setVisibility(GONE);
                court_name_spinner.setVisibility(GONE);
                buttons_lyt.setVisibility(GONE);
                date_ed_txt.setVisibility(GONE);
                date_static.setVisibility(GONE);
            } else {
                court_estb_spinner.setVisibility(View.VISIBLE);
            }
            // Establishments are rebuilt even for the placeholder, by filtering the cached
            // jsonArray on the selected name. Reading the name through getItemAtPosition makes the
            // filter follow the adapter's contents.
            if (court_complex_spinner.getItemAtPosition(position) != null) {
                loadEstablishments(court_complex_spinner.getItemAtPosition(position).toString(), jsonArray);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Court Estb Selected Listener
     */
    private OnItemSelectedListener courtEstbSelectedListener = new OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // A new establishment makes the shown cause list stale, so it is cleared before the
            // court spinner changes.
            if (listOfCases != null) {
                listOfCases.clear();
                date_listed.setText("");
                date_listed.setVisibility(GONE);
                response_lyt_for_list.setVisibility(GONE);
            }
            if (court_estb_spinner.getItemAtPosition(position).toString().equals("Select Court Establishments")) {
                court_name_spinner.setVisibility(GONE);
                buttons_lyt.setVisibility(GONE);
                date_ed_txt.setVisibility(GONE);
                date_static.setVisibility(GONE);
            } else {
                court_name_spinner.setVisibility(View.VISIBLE);
            }
            // establishments was built by loadEstablishments in the same order as the adapter, so
            // the position indexes it directly. The placeholder's "0" blocks loadCourts here and
            // also blocks the civil and criminal fetch.
            estb_code = establishments.get(position).getEst_code();
            if(estb_code != null && !estb_code.equals("0")){
                loadCourts(establishments.get(position).getEst_code());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Court Name Selected Listener
     */
    private OnItemSelectedListener courtNameSelectedListener = new OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // A different court makes the shown list stale, so it is cleared before the new
            // court's values are stored.
            if (listOfCases != null) {
                listOfCases.clear();
                date_listed.setText("");
                date_listed.setVisibility(GONE);
                response_lyt_for_list.setVisibility(GONE);
            }
            // Position 0 is the placeholder Courts, whose court_no is a single space. Real entries
            // carry the response's court_no.
            court_num = courtsList.get(position).getCourt_no();
            // judgeName takes the combined "court_no~judge_name~desgname" text built in
            // loadCourts. fetchCauseList later shows it followed by "-" and designName.
            judgeName = courtsList.get(position).getJudge_name();
            designName = courtsList.get(position).getDesgname();
            courtCode = courtsList.get(position).getCourt_no();
            // The date field and the civil and criminal buttons appear only for a real court.
            // While the placeholder is selected, the buttons stay hidden and cannot start a fetch.
            if (court_name_spinner.getItemAtPosition(position).toString().equals("Select Court Name")) {
                date_static.setVisibility(GONE);
                date_ed_txt.setVisibility(GONE);
                buttons_lyt.setVisibility(GONE);
            } else {
                date_static.setVisibility(View.VISIBLE);
                date_ed_txt.setVisibility(View.VISIBLE);
                buttons_lyt.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Date Picker
     */
    private OnClickListener datePickerListenr = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Today's date is the fallback starting point. The try block below moves the picker to
            // the field's current date when that text parses.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // DatePicker months are zero-based, with 0 meaning January, so 1 is added
                    // before padding to get the calendar month.
                    month = month + 1;
                    String date_to_set = "", date_to_send = "", date_day = "", date_month = "", date_year = "";
                    // Example: day 7 becomes "07" and day 12 stays "12". A picker month of 8
                    // becomes 9 and then "09".
                    if (day <= 9) {
                        date_day = "0" + String.valueOf(day);
                    } else {
                        date_day = String.valueOf(day);
                    }
                    if (month < 10) {
                        date_month = "0" + month;
                    } else {
                        date_month = String.valueOf(month);
                    }
                    date_year = String.valueOf(year);
                    // The field shows dd-MM-yyyy, while the request value is built as yyyy-MM-dd
                    // from the same parts. Both must change together because fetchCauseList reads
                    // only date_to_send_in_cause_list, never the field text.
                    date_to_set = date_day + "-" + date_month + "-" + date_year;
                    date_ed_txt.setText(date_to_set);
                    date_to_send = String.valueOf(year) + "-" + date_month + "-" + date_day;
                    date_to_send_in_cause_list = date_to_send;
                }

            }, year, month, day);

            /**
             * Open the picker on the date currently shown in the field
             */
            try {
                String date_selected = date_ed_txt.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                // Field text that does not match dd-MM-yyyy throws ParseException, which is
                // ignored, so the picker opens on today.
                Date d = sdf.parse(date_selected);

                Calendar cal_selected_date = Calendar.getInstance();
                cal_selected_date.setTimeInMillis(d.getTime());

                // init is given a null change listener. The OnDateSetListener above still runs
                // when the user confirms.
                datePickerDialog.getDatePicker().init(cal_selected_date.get(Calendar.YEAR),
                        cal_selected_date.get(Calendar.MONTH), cal_selected_date.get(Calendar.DAY_OF_MONTH), null);
            } catch (ParseException e) {
            }
            datePickerDialog.show();
        }
    };
    /**
     * Get List of Civil Cases
     */

    private OnClickListener getList_civil = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // A fetch needs a real court and a real establishment. "0" is the code of the
            // establishment placeholder.
            if (court_num != null && !court_num.equals("0") && estb_code != null && !estb_code.equals("0")) {
                // A Handler created on the main thread posts to the main looper, so the request
                // starts only after this click callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The civil button sends "2" as ci_cri. fetchCauseList's response handler
                        // labels "2" as civil and every other value as criminal.
                        fetchCauseList(court_num, date_to_send_in_cause_list, "2", estb_code);
                    }
                });
            }
        }
    };
    /**
     * Get List of Criminal Cases
     */
    private OnClickListener getList_criminal = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same guard as the civil button, so neither button can fetch while the establishment
            // placeholder is selected.
            if (court_num != null && !court_num.equals("0") && estb_code != null && !estb_code.equals("0")) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Identical to the civil path except that "3" is sent as ci_cri, which the
                        // response handler labels as criminal.
                        fetchCauseList(court_num, date_to_send_in_cause_list, "3", estb_code);
                    }
                });
            }
        }
    };

    /**
     * Each element is expected to be the LinkedTreeMap that Gson produces for a JSON object when
     * parsing into an untyped HashMap. Rows are appended after whatever is already in the table,
     * so fetchCauseList clears the old rows before calling this.
     */
    private void addCauseListRows(final List cases) {
        for (int i = 0; i < cases.size(); i++) {

            final LinkedTreeMap<String, Object> row = (LinkedTreeMap<String, Object>) cases.get(i);
            // The shared field is overwritten on every pass. Each inflated row is added to the
            // table before the next iteration replaces the reference.
            view_item_for_cause_list = View.inflate(getContext(), R.layout.list_item_for_cause_list, null);
            TableRow tableRow = (TableRow) view_item_for_cause_list.findViewById(R.id.tble_row);
            TextView sr_num = (TextView) view_item_for_cause_list.findViewById(R.id.sr_num);
            TextView case_num = (TextView) view_item_for_cause_list.findViewById(R.id.case_num);
            TextView party_name = (TextView) view_item_for_cause_list.findViewById(R.id.party_name);
            TextView adovcate = (TextView) view_item_for_cause_list.findViewById(R.id.advocate);
            TextView purpose = (TextView) view_item_for_cause_list.findViewById(R.id.purpose);
            // The case number is underlined because it is the clickable part of the row that opens
            // the case details.
            case_num.setPaintFlags(case_num.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // Serial numbers come from the position in the list, starting at 1. The list was
            // filled from HashMap values, so this order follows the map's iteration rather than
            // the order in the response.
            sr_num.setText(String.valueOf(i + 1));
            case_num.setText((row.get("case_number")).toString());
            party_name.setText((row.get("cause_title")).toString());
            adovcate.setText((row.get("main_advocate_names")).toString());
            purpose.setText((row.get("purpose_name")).toString());

            // row is captured separately on each iteration, so each case number fetches the
            // details for its own cino.
            case_num.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchCnrDetails((row.get("cino")).toString());
                }
            });
            cause_list_table.addView(view_item_for_cause_list);
        }

    }

    /**
     * Replaces whatever occupies R.id.frame with the given fragment, which removes this fragment
     * from that container.
     */
    private void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, someFragment);
        transaction.commit();
    }

    /**
     * Builds the establishment spinner from the cached court-complex response by keeping entries
     * whose court_complex_name matches the selection. Nothing happens when jsonArray is still
     * null, and the spinner keeps its previous adapter in that case.
     */
    private void loadEstablishments(String selectedCourtComplex, JSONArray jsonArray) {
        establishments = new ArrayList<>();
        // The placeholder always sits at index 0 with code "0". courtEstbSelectedListener and the
        // fetch buttons treat that code as "nothing chosen".
        Establishment defaultEst = new Establishment();
        defaultEst.setCourt_est_name("Select Court Establishments");
        defaultEst.setEst_code("0");
        establishments.add(defaultEst);

        Establishment establishment = null;
        // The set collects the matching establishments. Whether two entries with the same name
        // collapse depends on Establishment's equals and hashCode.
        Set<Establishment> establishmentSet = new HashSet<Establishment>();
        stringEstablishmentMap = new HashMap<>();
        if (jsonArray != null) {
            for (int j = 0; j < jsonArray.length(); j++) {
                establishment = new Establishment();

                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Names are matched ignoring case, so "City Complex" and "CITY COMPLEX"
                        // select the same entries.
                        if (jsonArray.getJSONObject(j).getString("court_complex_name").equalsIgnoreCase(selectedCourtComplex)) {
                            establishment.setCourt_est_name(jsonArray.getJSONObject(j).getString("court_est_name"));
                            establishment.setEst_code(jsonArray.getJSONObject(j).getString("est_code"));
                            // The map holds a single value per complex name, so after this loop it
                            // holds the establishment built for the latest matching entry.
                            stringEstablishmentMap.put(selectedCourtComplex, establishment);
                        }
                    }
                    // After each entry, the map's current value goes into the set. Entries before
                    // the first match add nothing, and later non-matching entries re-add the same
                    // object, which the set keeps only once.
                    if (stringEstablishmentMap != null && stringEstablishmentMap.get(selectedCourtComplex) != null) {
                        establishmentSet.add(stringEstablishmentMap.get(selectedCourtComplex));
                    }
                } catch (JSONException e) {
                }

            }
            // A HashSet has no defined order, so after the placeholder the establishments appear
            // in hash order rather than response order.
            establishments.addAll(establishmentSet);
            ArrayAdapter<Establishment> establishmentArrayAdapter = new ArrayAdapter<Establishment>(court_complex_spinner.getContext(), R.layout.custome_spinner, establishments);
            establishmentArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            court_estb_spinner.setAdapter(establishmentArrayAdapter);
            // Selecting the placeholder index fires courtEstbSelectedListener, which hides the
            // court spinner and the controls below it.
            court_estb_spinner.setSelection(indexOfEstablishment(establishments, "Select Court Establishments"));
        }


    }

    /**
     * Fetches one case by its CNR and opens showCnrDetails with the result. The progress dialog is
     * cancelable, so the user can dismiss it while the request continues.
     */
    private void fetchCnrDetails(final String cnr) {
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading");
        dialog.setCancelable(true);
        dialog.show();
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        String body = null;
        try {
            // The raw CNR string is encrypted directly, without a JSON wrapper, unlike the
            // cause-list and court-complex requests.
            body = CryptoUtil.encrypt(cnr, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | BadPaddingException | IllegalBlockSizeException |
                 InvalidAlgorithmParameterException | NoSuchPaddingException |
                 NoSuchAlgorithmException | InvalidKeyException e) {

        }
        final String requestBody = body;
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CNR_IN_CASE_REGISTRATION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                String result = null;
                try {
                    // If decryption throws, result stays null and the else branch below shows the
                    // no-data toast.
                    result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {

                }

                try {
                    if (result != null) {
                        JSONObject cnrJson = new JSONObject(result);
                        // Gson fills CNRDetail fields by matching JSON key names, so keys missing
                        // from the response leave those fields null.
                        CNRDetail cnrDetail = new GsonBuilder().create().fromJson(cnrJson.toString(), CNRDetail.class);
                        // These three values are stored for the register button, which reads them
                        // when clicked rather than taking them from cnrDetail.
                        cnr_caseNo = cnrDetail.cino;
                        cnr_reg_year = cnrDetail.reg_year;
                        desgname = cnrDetail.desgname;
                        // The host activity is used as the dialog context, since a Dialog needs an
                        // activity window to attach to.
                        showCnrDetails(getActivity(), cnrDetail);
                    } else {
                        Toast.makeText(getContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getContext(), "No Data Found Against CNR", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // Volley leaves networkResponse null when no HTTP response arrived, such as on a
                // timeout. In that case only the dialogs are closed.
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }

                dialog.dismiss();
                // A case dialog left over from an earlier fetch is closed as well, so no stale
                // case stays on screen after a failure.
                if (cnrDialog != null && cnrDialog.isShowing()) {
                    cnrDialog.dismiss();
                }

            }
        }) {

            @Override
            public byte[] getBody() {
                // The body is the CryptoUtil.encrypt output, not the JSON itself, and it is sent
                // as UTF-8 bytes under a JSON content type.
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            // The header name, its prefix and the token key all come from AController, and the
            // stored token is decrypted for every request. If anything here throws, the request
            // goes out with only Content-Type.
            @Override
            public Map getHeaders() {
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()
                            + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };

        // This request uses VolleyHelper's retry policy. The spinner loaders below keep the
        // request's default policy instead.
        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Loads the cause list for one court, date, case category and establishment, then fills
     * cause_list_table and the header text. Every call clears the previous results before the
     * request is queued.
     */
    private void fetchCauseList(final String court_no, String setDate, final String criminalCases, String estb_code) {
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading...");
        dialog.setCancelable(true);
        dialog.show();
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        // The old list is emptied before the request goes out, so an error response leaves no
        // stale rows showing as current.
        if (listOfCases != null) {
            listOfCases.clear();
            response_lyt_for_list.setVisibility(GONE);
        }

        // The request is a JSON object of these four string fields, serialised by
        // CryptoUtil.toJson and then encrypted.
        HashMap<String, String> params = new HashMap<>();
        params.put("date", setDate);
        params.put("ci_cri", criminalCases);
        params.put("est_code", estb_code);
        params.put("court_no", court_no);

        String body = null;
        try {
            body = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }
        final String requestBody = body;
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CAUSE_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // A fresh list is made on each response, so earlier results never mix into it.
                listOfCases = new ArrayList<>();
                // Child 0 is kept and every later row is removed. Example: with 6 children,
                // removeViews(1, 5) leaves only the first.
                if (cause_list_table.getChildCount() > 1) {
                    cause_list_table.removeViews(1, Math.max(0, cause_list_table.getChildCount() - 1));
                }
                try {
                    String result = null;
                    try {
                        result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {

                    }

                    // A null result becomes "", which JSONObject rejects with a JSONException. The
                    // catch below then shows "No Record Found".
                    JSONObject cases = new JSONObject(result == null ? "" : result);
                    // The cases are expected under a "cases" object whose values are the
                    // individual case objects. The keys are dropped.
                    JSONObject casesJson = cases.getJSONObject("cases");
                    Gson parseReponse = new Gson();
                    // Parsing into an untyped HashMap turns each case object into a LinkedTreeMap,
                    // which addCauseListRows casts back.
                    HashMap lsmap = parseReponse.fromJson(casesJson.toString(), HashMap.class);
                    for ( Object crCaseList : lsmap.values()) {
                        listOfCases.add(crCaseList);
                    }

                    // An empty "cases" object lands in the else branch. The result layout and
                    // header are hidden and the judge line is cleared.
                    if (listOfCases.size() > 0) {
                        if (criminalCases.equals("2")) {
                            date_listed.setText("Civil Cases Listed As On " + date_ed_txt.getText());
                            date_listed.setVisibility(View.VISIBLE);
                        } else {
                            date_listed.setVisibility(View.VISIBLE);
                            date_listed.setText("Criminal Cases Listed As On " + date_ed_txt.getText());
                        }

                        // The 100 ms delay lets the newly shown rows lay out before the scroll
                        // view moves down by 1000 px to bring them into view.
                        mScrollViewLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mScrollViewLayout.smoothScrollTo(0, 1000);
                            }
                        }, 100);
                        response_lyt_for_list.setVisibility(View.VISIBLE);
                        addCauseListRows(listOfCases);
                        // Example: judgeName "4~<judge>~<designation>" and designName
                        // "<designation>" show as "4~<judge>~<designation>-<designation>".
                        judge_name.setText(judgeName + "-" + designName);
                    } else {
                        response_lyt_for_list.setVisibility(GONE);
                        date_listed.setVisibility(GONE);
                        judge_name.setText("");
                    }

                } catch (JSONException e) {
                    // Reached on undecryptable or malformed responses and on a missing "cases"
                    // key, and all of these show the same toast.
                    Toast.makeText(getContext(), "No Record Found", Toast.LENGTH_LONG).show();
                    judge_name.setText("");
                    response_lyt_for_list.setVisibility(GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the progress dialog is closed here. The table was already cleared when the
                // request was made.
                dialog.dismiss();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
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
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()
                            + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };

        request.setRetryPolicy(VolleyHelper.applyRetryPolicy(request));
        queue.add(request);
    }

    /**
     * Asks for the court complexes of one state and district. The response fills the complex
     * spinner and is cached in jsonArray for loadEstablishments.
     */
    private void loadCourtComplexes(String stateCode, String distCode) {
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading");

        // The body is a JSON object with state_code and dist_code, encrypted like the cause-list
        // request.
        HashMap<String, String> params = new HashMap<>();
        params.put("state_code", stateCode);
        params.put("dist_code", distCode);
        String body = null;
        try {
            body = CryptoUtil.encrypt(CryptoUtil.toJson(params), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }
        final String requestBody = body;
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.GET_COURT_COMPLEX_LIST_BHARAT_API, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // The placeholder has code "0" and the text that courtComplexSelectedListener
                    // compares against.
                    courtComplexes = new ArrayList<>();
                    CourtComplex dft = new CourtComplex();
                    dft.setCourt_complex_code("0");
                    dft.setCourt_complex_name("Select Court Complex");
                    courtComplexes.add(dft);

                    String result = null;
                    try {
                        result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {

                    }

                    JSONArray jsonArray = new JSONArray(result == null ? "" : result);
                    // The whole array is cached, not just the names, because each element also
                    // carries the establishment fields that loadEstablishments reads.
                    CauseListFragment.this.jsonArray = jsonArray;
                    // Each CourtComplex gets only its name, so complexes repeated across
                    // establishments collapse here only if CourtComplex's equals and hashCode
                    // compare names.
                    Set<CourtComplex> setListCourtComplex = new HashSet<CourtComplex>();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        CourtComplex courtComplex = new CourtComplex();
                        courtComplex.setCourt_complex_name(jsonObject.getString("court_complex_name"));
                        setListCourtComplex.add(courtComplex);

                    }
                    // The names follow HashSet iteration order after the placeholder, not the
                    // order in the response.
                    courtComplexes.addAll(setListCourtComplex);
                    ArrayAdapter<CourtComplex> complexAdapter = new ArrayAdapter<CourtComplex>(court_complex_spinner.getContext(), R.layout.custome_spinner, courtComplexes);
                    complexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    court_complex_spinner.setAdapter(complexAdapter);
                    // Selecting the placeholder fires courtComplexSelectedListener, which hides
                    // the lower spinners and rebuilds the establishment list from the new
                    // jsonArray.
                    court_complex_spinner.setSelection(indexOfCourtComplex(courtComplexes, "Select Court Complex"));
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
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
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()
                            + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };

        // No retry policy is set on this request, so Volley's default policy applies.
        queue.add(sr);
    }

    /**
     * Asks for the courts of one establishment and fills the court spinner. The establishment code
     * is encrypted on its own, without a JSON wrapper.
     */
    private void loadCourts(String estCode) {
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading");
        dialog.setCancelable(true);
        String body = null;
        try {
            body = CryptoUtil.encrypt(estCode, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException |
                 BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException |
                 NoSuchPaddingException e) {

        }
        final String requestBody = body;
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.GET_COURT_LIST_BHARAT_API, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // The placeholder carries a single-space court number and the "Select Court
                    // Name" text, which both courtNameSelectedListener and indexOfCourt compare
                    // against.
                    courtsList = new ArrayList<>();
                    Courts dft = new Courts();
                    dft.setDesgname(" ");
                    dft.setCourt_no(" ");
                    dft.setEst_code("0");
                    dft.setJudge_name("Select Court Name");
                    courtsList.add(dft);

                    String result = null;
                    try {
                        result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {

                    }

                    JSONArray jsonArray = new JSONArray(result == null ? "" : result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Courts courts = new Courts();
                        courts.setCourt_no(jsonObject.getString("court_no"));
                        courts.setEst_code(jsonObject.getString("est_code"));
                        courts.setDesgname(jsonObject.getString("desgname"));
                        // The displayed text joins court_no, judge_name and desgname with "~".
                        // Example: court_no "4" gives "4~<judge>~<designation>", and this is the
                        // value judgeName later receives.
                        courts.setJudge_name(jsonObject.getString("court_no") + "~" + jsonObject.getString("judge_name") + "~" + jsonObject.getString("desgname"));
                        courtsList.add(courts);
                    }
                    // Any view's context can build the adapter. The complex spinner's context is
                    // the same fragment context as the court spinner's.
                    ArrayAdapter<Courts> courtsArrayAdapter = new ArrayAdapter<Courts>(court_complex_spinner.getContext(), R.layout.custome_spinner, courtsList);
                    courtsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    court_name_spinner.setAdapter(courtsArrayAdapter);
                    // Selecting the placeholder fires courtNameSelectedListener, which keeps the
                    // date field and the buttons hidden until a real court is chosen.
                    court_name_spinner.setSelection(indexOfCourt(courtsList, "Select Court Name"));
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }

            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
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
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()
                            + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };

        queue.add(sr);
    }

    /**
     * Fetches the districts of one state and fills the district spinner. Within this class it is
     * called only from loadStates, with the first state's code.
     */
    private void loadDistricts(String statecode) {
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        String districSpinnerReqBody = null;
        try {
            districSpinnerReqBody = CryptoUtil.encrypt(statecode, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException |
                 NoSuchPaddingException | InvalidAlgorithmParameterException |
                 IllegalBlockSizeException | BadPaddingException e) {

        }
        final String requestBody = districSpinnerReqBody;
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.GET_District_LIST_BHARAT_API, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {


                    // The placeholder has code "0" and no state code. districtSelectedListener
                    // relies on both to hide the lower controls and to skip the complex request.
                    district_list = new ArrayList<>();
                    District dft = new District();
                    dft.setDist_name("Select District");
                    dft.setDist_code("0");
                    district_list.add(dft);

                    String result = null;
                    try {
                        result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {

                    }

                    // A null result becomes "", which throws a JSONException. The empty catch
                    // below then leaves the district spinner as it was.
                    JSONArray js_districts = new JSONArray(result == null ? "" : result);
                    for (int k = 0; k < js_districts.length(); k++) {
                        JSONObject js = js_districts.getJSONObject(k);
                        District dist = new District();
                        dist.setDist_code(js.getString("dist_code"));
                        dist.setDist_name(js.getString("dist_name"));
                        dist.setState_code(js.getString("state_code"));
                        district_list.add(dist);
                    }
                    ArrayAdapter<District> districtArrayAdapter = new ArrayAdapter<District>(district_spinner.getContext(), R.layout.custome_spinner, district_list);
                    districtArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    district_spinner.setAdapter(districtArrayAdapter);
                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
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
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()
                            + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };

        queue.add(sr);
    }

    /**
     * Returns the last index whose complex name matches ignoring case, or 0 when none matches.
     * Since the placeholder sits at 0, the result is 0 unless the response repeats the placeholder
     * text.
     */
    private int indexOfCourtComplex(List<CourtComplex> list, String tofind) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCourt_complex_name().equalsIgnoreCase(tofind)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Same search over establishment names: the last case-insensitive match wins, and 0 is
     * returned when nothing matches.
     */
    private int indexOfEstablishment(List<Establishment> list, String tofind) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCourt_est_name().equalsIgnoreCase(tofind)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Uses equals rather than equalsIgnoreCase. Real entries hold the combined
     * "court_no~judge~designation" text, so normally only the placeholder at 0 matches.
     */
    private int indexOfCourt(List<Courts> list, String tofind) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getJudge_name().equals(tofind)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Fetches the state list using the "stateCode" value from sharedPreferences, which may be null
     * when no value is stored. On success it fills the state spinner and immediately loads that
     * list's first state's districts.
     */
    private void loadStates(String stateCode) {

        String stateSpinnerReqBody = null;
        try {
            stateSpinnerReqBody = CryptoUtil.encrypt(stateCode, AController.getInstance().getEkAPI());
        } catch (UnsupportedEncodingException | BadPaddingException | IllegalBlockSizeException |
                 InvalidAlgorithmParameterException | NoSuchPaddingException |
                 NoSuchAlgorithmException | InvalidKeyException e) {

        }
        final String requestBody = stateSpinnerReqBody;
        RequestQueue queue = VolleyHelper.queueOf(this, getContext());
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.GET_STATE_For_BHARAT_API, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    String result = null;
                    try {
                        result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    } catch (GeneralSecurityException | IOException e) {

                    }

                    // A null result becomes "", which throws a JSONException that is silently
                    // caught. Neither the state spinner nor the districts are filled in that case.
                    JSONArray jsonArray = new JSONArray(result == null ? "" : result);
                    cisState = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        State state = new State();
                        // state_code is read as an int and turned back into a string when
                        // districts are requested and when a state is selected.
                        state.setState_code(jsonObject.getInt("state_code"));
                        state.setState_name(jsonObject.getString("state_name"));
                        cisState.add(state);
                    }
                    ArrayAdapter<State> stateArrayAdapter = new ArrayAdapter<State>(state_spinner.getContext(), R.layout.custome_spinner, cisState);
                    stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    state_spinner.setAdapter(stateArrayAdapter);
                    // Districts always follow index 0 of the new list. This is the only call to
                    // loadDistricts in the class.
                    loadDistricts(String.valueOf(cisState.get(0).getState_code()));
                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, getContext());
                    } catch (Exception e) {

                    }
                }
            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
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
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()
                            + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }
                return params;
            }
        };

        queue.add(sr);
    }

    /**
     * Loads the two animations shared by every section toggle in showCnrDetails. onCreateView
     * calls this before any case dialog can open.
     */
    private void initAnimations() {

        animShow = AnimationUtils.loadAnimation(getContext(), R.anim.show_view);
        animHide = AnimationUtils.loadAnimation(getContext(), R.anim.hide_view);
    }

    /**
     * Posts the registration as encrypted JSON. registerButton is re-enabled on any response or error,
     * which undoes the disable done on click, so a failed attempt can be tried again. A reply of
     * "1" means registered and "0" means already registered. Both close the details dialog and
     * hide regCase. Any other reply leaves the button visible.
     */
    private void registerCase(TextView registerButton, Context context, TextView regCase,
                              String assignedCourtSrno, String judgeName, String cnrNum,
                              String userId, String ofc, String stateCode, String regYear,
                              String clientIp) {
        // The progress alert is not cancelable, so it stays until the success or error listener
        // dismisses it.
        final AlertDialog alert = new AlertDialog.Builder(context).create();
        alert.setMessage("Registering case...");
        alert.setCancelable(false);
        alert.show();

        RequestQueue queue = VolleyHelper.queueOf(this, getContext());

        // The payload mixes the case fields fetched with the CNR and the user and office ids
        // stored in sharedPreferences, serialised to JSON and then encrypted.
        Map map = new HashMap<String, String>();
        map.put("assignedCourtSrno", assignedCourtSrno);
        map.put("cnrNum", cnrNum);
        map.put("userId", userId);
        map.put("officeId", ofc);
        map.put("stateCode", stateCode);
        map.put("regYear", regYear);
        map.put("clientIp", clientIp);
        map.put("judge_name", judgeName);

        String registerCaseReq = null;
        try {
            registerCaseReq = CryptoUtil.encrypt(CryptoUtil.toJson(map), AController.getInstance().getEkAPI());
        } catch (Exception e) {

        }
        final String requestBody = registerCaseReq;
        Request request = new StringRequest(Request.Method.POST, ApiEndpoints.REGISTER_CASE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The button is re-enabled before the reply is parsed, so even an unparsable reply
                // allows another attempt.
                registerButton.setEnabled(true);
                alert.dismiss();

                try {
                    // A decryption or other exception after the progress alert is dismissed
                    // shows the try-later message.
                    String result = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    // Both known replies are compared ignoring case against the decrypted text. A
                    // reply such as " 1" with a space does not match and falls into the generic
                    // branch.
                    if (result.equalsIgnoreCase("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final AlertDialog alertDialog = builder.create();
                        builder.setMessage("Case Registered Successfully");
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                alertDialog.dismiss();
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }
                                regCase.setVisibility(GONE);
                            }
                        });
                        builder.show();
                    } else if (result.equalsIgnoreCase("0")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final AlertDialog alertDialog = builder.create();
                        builder.setMessage("Case Already Registered");
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                alertDialog.dismiss();
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }
                                regCase.setVisibility(GONE);
                            }
                        });
                        builder.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final AlertDialog alertDialog = builder.create();
                        builder.setMessage("CNR couldn't be registered at the moment, kindly try later");
                        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                alertDialog.dismiss();
                                if (cnrDialog != null) {
                                    cnrDialog.dismiss();
                                }
                            }
                        });
                        builder.show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "CNR couldn't be registered at the moment, kindly try later", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                registerButton.setEnabled(true);
                alert.dismiss();
                alert.hide();
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                if (error.networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(error.networkResponse, true, context);
                    } catch (Exception e) {

                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = requestBody.getBytes("UTF-8");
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
                Map params = new HashMap();
                params.put("Content-Type", "application/json; charset=UTF-8");
                try {

                    params.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType()
                            + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return params;
            }
        };

        // Unlike the other requests, this one sets its own policy: an initial timeout of 0 ms, up
        // to three retries, and Volley's default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cause_list, container, false);

        // The preferences file name comes from AController. The same instance serves the header
        // lookups and the user, office and state values used for registration.
        sharedPreferences = getContext().getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);

        state_spinner = (Spinner) view.findViewById(R.id.state_spinner);
        district_spinner = (Spinner) view.findViewById(R.id.district_spinner);
        court_name_spinner = (Spinner) view.findViewById(R.id.court_name_spinner);
        court_complex_spinner = (Spinner) view.findViewById(R.id.court_complex_spinner);
        court_estb_spinner = (Spinner) view.findViewById(R.id.court_estb_spinner);
        date_ed_txt = (EditText) view.findViewById(R.id.date_ed_txt);
        civil_btn = (Button) view.findViewById(R.id.civil_btn);
        criminal_btn = (Button) view.findViewById(R.id.criminal_btn);
        judge_name = (TextView) view.findViewById(R.id.judge_name);
        desig = (TextView) view.findViewById(R.id.desig);
        response_lyt_for_list = (LinearLayout) view.findViewById(R.id.response_lyt_for_list);
        date_listed = (TextView) view.findViewById(R.id.date_listed);
        cause_list_table = (TableLayout) view.findViewById(R.id.cause_list_table);
        stat2 = (TextView) view.findViewById(R.id.stat2);
        buttons_lyt = (LinearLayout) view.findViewById(R.id.buttons_lyt);
        horizontl_scrl_vie = (HorizontalScrollView) view.findViewById(R.id.horizontl_scrl_vie);
        date_static = (TextView) view.findViewById(R.id.date_static);
        mScrollViewLayout = (ScrollView) view.findViewById(R.id.mScrollViewLayout);
        values_lyt = (LinearLayout) view.findViewById(R.id.values_lyt);
        down_btn = (ImageView) view.findViewById(R.id.down_btn);
        down_btn_other = (TextView) view.findViewById(R.id.down_btn_other);

        // Both down controls share one listener, so tapping either reveals the form in the same
        // way.
        down_btn_other.setOnClickListener(down_listener);
        down_btn.setOnClickListener(down_listener);
        civil_btn.setOnClickListener(getList_civil);
        criminal_btn.setOnClickListener(getList_criminal);

        // Both date strings come from the same Date, so the shown field and the request value
        // start on the same day.
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date_ddmmyyyy = simpleDateFormat.format(currentTime);
        date_ed_txt.setText(date_ddmmyyyy);

        Calendar.getInstance().getTime();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        date_to_send_in_cause_list = simpleDateFormat.format(currentTime);

        date_ed_txt.setOnClickListener(datePickerListenr);
        initAnimations();
        // Volley delivers responses on the main thread after this method returns, so the listeners
        // set just below are already in place when the first adapters arrive.
        loadStates(sharedPreferences.getString("stateCode", null));
        state_spinner.setOnItemSelectedListener(stateSelectedListener);
        district_spinner.setOnItemSelectedListener(districtSelectedListener);
        court_complex_spinner.setOnItemSelectedListener(courtComplexSelectedListener);
        court_estb_spinner.setOnItemSelectedListener(courtEstbSelectedListener);
        court_name_spinner.setOnItemSelectedListener(courtNameSelectedListener);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the progress dialog is dismissed here. A case dialog still showing is not touched.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackKeyPressed() {
        // Back always returns to the dashboard by replacing this fragment, rather than popping a
        // back stack.
        replaceFragment(new HomeDashboardFragment());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop keeps a progress dialog from outliving the visible fragment. A late
        // response's own dismiss call then acts on a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a full-screen dialog from one CNRDetail: fields are filled, acts and hearing rows are
     * added, each section header gets a collapse toggle, and registration is wired to
     * registerCase. The dialog is kept in cnrDialog so other callbacks can close it.
     */
    public void showCnrDetails(final Activity ctx, final CNRDetail cnrDetail) {
        this.cnrDialog = new Dialog(ctx);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = this.cnrDialog.getWindow();
        // The window's current attributes are copied so they can be applied again after show.
        // Gravity and the match-parent size are set on the window directly.
        layoutParams.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setLayout(width, height);
        // A window feature must be requested before setContentView, which is why this call comes
        // ahead of the layout being set.
        this.cnrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(layoutParams);
        // The dialog is not cancelable, so back or an outside touch does not close it. Only the
        // three close controls wired at the end, or registerCase, dismiss it.
        this.cnrDialog.setCancelable(false);
        this.cnrDialog.setContentView(R.layout.activity_case_details);
        this.cnrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Text view initialization
        final LinearLayout firDetailsTable = cnrDialog.findViewById(R.id.fir_details_table);
        final TextView firDetailTvStat = cnrDialog.findViewById(R.id.fir_detail_tv_stat);
        TextView firNum = cnrDialog.findViewById(R.id.fir_num);
        TextView firYr = cnrDialog.findViewById(R.id.fir_yr);
        TextView psName = cnrDialog.findViewById(R.id.ps_name);
        final LinearLayout actSecLytToAdd = cnrDialog.findViewById(R.id.act_sec_lyt_to_add);
        TextView noRecHistory = cnrDialog.findViewById(R.id.no_rec_history);
        final HorizontalScrollView horizontalViewHistoryCaseHrng = cnrDialog.findViewById(R.id.horizontalView_history_case_hrng);
        final LinearLayout caseDetLyt = cnrDialog.findViewById(R.id.case_det_lyt);
        TextView caseDecDate = cnrDialog.findViewById(R.id.case_dec_date);
        TextView caseNumYr = cnrDialog.findViewById(R.id.case_num_yr);
        TextView courtNumName = cnrDialog.findViewById(R.id.court_num_name);
        TextView respondnt = cnrDialog.findViewById(R.id.respondnt);
        TextView respondntAdv = cnrDialog.findViewById(R.id.respondnt_adv);
        final TextView caseStatus = cnrDialog.findViewById(R.id.case_status);
        TextView natureFDisposal = cnrDialog.findViewById(R.id.nature_f_disposal);
        TextView decisionDate = cnrDialog.findViewById(R.id.decision_date);
        final LinearLayout courtInfoLyt = cnrDialog.findViewById(R.id.court_info_lyt);
        final LinearLayout caseHearingTable = cnrDialog.findViewById(R.id.case_hearing_table);
        final TextView caseStatusTv = cnrDialog.findViewById(R.id.case_status_tv);
        final LinearLayout petitionrLyt = cnrDialog.findViewById(R.id.petitionr_lyt);
        final LinearLayout actSecLyt = cnrDialog.findViewById(R.id.act_sec_lyt);
        final LinearLayout respondantLyt = cnrDialog.findViewById(R.id.respondant_lyt);
        final TextView historyTv = cnrDialog.findViewById(R.id.history_tv);
        final TextView courtInfoTv = cnrDialog.findViewById(R.id.court_info_tv);
        final TextView actsTv = cnrDialog.findViewById(R.id.acts_tv);
        TextView dateOfFiling = cnrDialog.findViewById(R.id.date_of_filing);
        final LinearLayout caseStatusTable = cnrDialog.findViewById(R.id.case_status_table);
        TextView petinr = cnrDialog.findViewById(R.id.petinr);
        final TextView caseDeTv = cnrDialog.findViewById(R.id.case_de_tv);
        TextView crtNoJudge = cnrDialog.findViewById(R.id.crt_no_judge);
        TextView firstHrngDate = cnrDialog.findViewById(R.id.first_hrng_date);
        TextView nxtHrngDate = cnrDialog.findViewById(R.id.nxt_hrng_date);
        TextView regNo = cnrDialog.findViewById(R.id.reg_no);
        TextView petinrAdv = cnrDialog.findViewById(R.id.petinr_adv);
        TextView regDate = cnrDialog.findViewById(R.id.reg_date);
        TextView cino = cnrDialog.findViewById(R.id.cino);
        final TextView petiTv = cnrDialog.findViewById(R.id.peti_tv);
        final TextView respondiTv = cnrDialog.findViewById(R.id.respondi_tv);
        TextView caseType = cnrDialog.findViewById(R.id.case_type);
        TextView fillingNo = cnrDialog.findViewById(R.id.filling_no);
        final LinearLayout caseDetailsTable = cnrDialog.findViewById(R.id.case_details_table);
        final TextView registerCaseButton = cnrDialog.findViewById(R.id.register_case);
        registerCaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button blocks double submission. registerCase re-enables it in
                // both its success and error listeners.
                registerCaseButton.setEnabled(false);
                // The same view is passed as both button and regCase, so a "1" or "0" reply hides
                // the register button. judgeName is the fragment's selected-court text and
                // cnr_caseNo comes from fetchCnrDetails.
                registerCase(registerCaseButton, cnrDialog.getContext(),
                        registerCaseButton,
                        cnrDetail.court_no, judgeName, cnr_caseNo,
                        sharedPreferences.getString("userId", null),
                        sharedPreferences.getString("officeId", null),
                        sharedPreferences.getString("stateCode", null),
                        cnr_reg_year, ClientInfo.getClientIp());
            }
        });

        cino.setText(cnrDetail.cino);
        dateOfFiling.setText(cnrDetail.date_of_filing);
        regDate.setText(cnrDetail.dt_regis);
        fillingNo.setText(cnrDetail.fil_no);
        regNo.setText(cnrDetail.reg_no);
        firstHrngDate.setText(cnrDetail.date_first_list);
        nxtHrngDate.setText(cnrDetail.date_next_list);
        crtNoJudge.setText(cnrDetail.court_no);
        firNum.setText(cnrDetail.fir_no);
        firYr.setText(cnrDetail.fir_year);
        psName.setText(cnrDetail.police_station);
        petinr.setText(cnrDetail.pet_name);
        petinrAdv.setText(cnrDetail.pet_adv);
        respondnt.setText(cnrDetail.res_name);
        respondntAdv.setText(cnrDetail.res_adv);
        caseType.setText(cnrDetail.type_name);
        caseStatus.setText(cnrDetail.pend_disp);
        natureFDisposal.setText(cnrDetail.disp_name);
        decisionDate.setText(cnrDetail.date_of_decision);
        caseDecDate.setText(cnrDetail.date_of_decision);
        // Registration number and year are joined with "/", for example reg_no "120" and reg_year
        // "2019" shown as "120/2019".
        caseNumYr.setText(cnrDetail.reg_no + "/" + cnrDetail.reg_year);
        courtNumName.setText(cnrDetail.court_est_name);

        // The acts are copied into a HashMap, so their display order follows hash iteration rather
        // than the response. Null entries are skipped without adding a row.
        Map<String, Act> actsMap = new HashMap<>();
        if (cnrDetail.acts != null) {
            actsMap.putAll(cnrDetail.acts);

            for (Object key : actsMap.keySet()) {
                Act act = actsMap.get(key);
                View actSecView = View.inflate(getContext(), R.layout.act_item, null);
                TextView actName = actSecView.findViewById(R.id.act);
                TextView sec = actSecView.findViewById(R.id.section);
                if (act != null) {
                    actName.setText(act.actname);
                    sec.setText(act.section);
                    actSecLytToAdd.addView(actSecView);
                }
            }
        }

        // Each section header flips its panel between visible and gone, swaps its arrow drawable
        // between down and up, and plays animHide or animShow. The six toggles below follow the
        // same pattern for their own panels.
        firDetailTvStat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firDetailsTable.getVisibility() == View.VISIBLE) {
                    firDetailTvStat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    firDetailsTable.setVisibility(GONE);
                    firDetailsTable.startAnimation(animHide);
                } else {
                    firDetailTvStat.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    firDetailsTable.setVisibility(View.VISIBLE);
                    firDetailsTable.startAnimation(animShow);
                }
            }
        });

        caseDeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (caseDetailsTable.getVisibility() == View.VISIBLE) {
                    caseDeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    caseDetailsTable.setVisibility(GONE);
                    caseDetailsTable.startAnimation(animHide);
                } else {
                    caseDeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    caseDetailsTable.setVisibility(View.VISIBLE);
                    caseDetailsTable.startAnimation(animShow);
                }
            }
        });

        caseStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (caseStatusTable.getVisibility() == View.VISIBLE) {
                    caseStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    caseStatusTable.setVisibility(GONE);
                    caseStatusTable.startAnimation(animHide);
                } else {
                    caseStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    caseStatusTable.setVisibility(View.VISIBLE);
                    caseStatusTable.startAnimation(animShow);
                }
            }
        });
        petiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (petitionrLyt.getVisibility() == View.VISIBLE) {
                    petiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    petitionrLyt.setVisibility(GONE);
                    petitionrLyt.startAnimation(animHide);
                } else {
                    petiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    petitionrLyt.setVisibility(View.VISIBLE);
                    petitionrLyt.startAnimation(animShow);
                }
            }
        });
        respondiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (respondantLyt.getVisibility() == View.VISIBLE) {
                    respondiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    respondantLyt.setVisibility(GONE);
                    respondantLyt.startAnimation(animHide);
                } else {
                    respondiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    respondantLyt.setVisibility(View.VISIBLE);
                    respondantLyt.startAnimation(animShow);
                }
            }
        });
        historyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (horizontalViewHistoryCaseHrng.getVisibility() == View.VISIBLE) {
                    historyTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    horizontalViewHistoryCaseHrng.setVisibility(GONE);
                    horizontalViewHistoryCaseHrng.startAnimation(animHide);
                } else {
                    historyTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    horizontalViewHistoryCaseHrng.setVisibility(View.VISIBLE);
                    horizontalViewHistoryCaseHrng.startAnimation(animShow);
                }
            }
        });
        actsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actSecLytToAdd.getVisibility() == View.VISIBLE) {
                    actsTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    actSecLytToAdd.setVisibility(GONE);
                    actSecLytToAdd.startAnimation(animHide);
                } else {
                    actsTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    actSecLytToAdd.setVisibility(View.VISIBLE);
                    actSecLytToAdd.startAnimation(animShow);
                }
            }
        });
        courtInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courtInfoLyt.getVisibility() == View.VISIBLE) {
                    courtInfoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.down_black, 0);
                    courtInfoLyt.setVisibility(GONE);
                    courtInfoLyt.startAnimation(animHide);
                } else {
                    courtInfoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_black, 0);
                    courtInfoLyt.setVisibility(View.VISIBLE);
                    courtInfoLyt.startAnimation(animShow);
                }
            }
        });

        // Hearing rows are added in HashMap iteration order. Each entry decides the visibility of
        // the history panel and of the no-record label.
        Map<String, CaseHearing> hearingMap = new HashMap<>();
        if (cnrDetail.historyofcasehearing != null) {
            hearingMap.putAll(cnrDetail.historyofcasehearing);

            for (Object key : hearingMap.keySet()) {
                CaseHearing history_case_hearing = hearingMap.get(key);

                View caseHearingTableRow = View.inflate(getContext(), R.layout.case_hearing, null);
                TextView judge = caseHearingTableRow.findViewById(R.id.judge);
                TextView businessDate = caseHearingTableRow.findViewById(R.id.business_on_date);
                TextView hearingDate = caseHearingTableRow.findViewById(R.id.hearing_date);
                TextView purposeOfListing = caseHearingTableRow.findViewById(R.id.purpose_f_hrng);

                // A non-null entry shows the history panel and hides the no-record label. A null
                // entry does the reverse, so the final state depends on the last entry iterated.
                if (history_case_hearing != null) {
                    horizontalViewHistoryCaseHrng.setVisibility(View.VISIBLE);
                    noRecHistory.setVisibility(GONE);

                    String hearingDateTxt = history_case_hearing.hearing_date;
                    // Every field falls back to "Not Available" when it is null or empty, so no
                    // cell in the row is left blank.
                    if (hearingDateTxt != null && !hearingDateTxt.equalsIgnoreCase("")) {
                        hearingDate.setText(history_case_hearing.hearing_date);
                    } else {
                        hearingDate.setText("Not Available");
                    }

                    String purposeOfListingTxt = history_case_hearing.purpose_of_listing;
                    if (purposeOfListingTxt != null && !purposeOfListingTxt.equalsIgnoreCase("")) {
                        purposeOfListing.setText(history_case_hearing.purpose_of_listing);
                    } else {
                        purposeOfListing.setText("Not Available");
                    }

                    String desgnameTxt = history_case_hearing.desgname;
                    if (desgnameTxt != null && !desgnameTxt.equalsIgnoreCase("")) {
                        judge.setText(history_case_hearing.desgname);
                    } else {
                        judge.setText("Not Available");
                    }

                    String businessDateTxt = history_case_hearing.business_date;
                    if (businessDateTxt != null && !businessDateTxt.equalsIgnoreCase("")) {
                        businessDate.setText(history_case_hearing.business_date);
                    } else {
                        businessDate.setText("Not Available");
                    }

                    caseHearingTable.addView(caseHearingTableRow);
                } else {
                    horizontalViewHistoryCaseHrng.setVisibility(View.GONE);
                    noRecHistory.setVisibility(View.VISIBLE);
                }
            }
        }

        ImageView close = cnrDialog.findViewById(R.id.close);
        TextView closeBtn = cnrDialog.findViewById(R.id.close_bottom);
        TextView backBtn = cnrDialog.findViewById(R.id.back_btn);
        // All three close controls share one listener that simply dismisses cnrDialog.
        OnClickListener onclick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                cnrDialog.dismiss();
            }
        };

        backBtn.setOnClickListener(onclick);
        closeBtn.setOnClickListener(onclick);
        close.setOnClickListener(onclick);
        cnrDialog.show();
        // The copied attributes are applied again after show, since the window may adjust its
        // layout once the dialog is displayed.
        window.setAttributes(layoutParams);
    }
}
