package com.velvoro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.adaptor.CaseTrackAdapter;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.model.CaseTrack;
import com.velvoro.model.Docs;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvoro.activity.CryptoHelper;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that loads the movement history of a case from the server and shows it with its
 * documents. It can also open acknowledgement and forwarding dialogs.
 */
public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {

    /**
     * Value of the "requesttype" intent extra that enables the legal opinion reply controls in
     * loadCaseTracking.
     */
    private static final int REQ_FOR_LEGAL_OFFICE = 5;

    private SharedPreferences sharedPreferences;
    private List<String> filterList;
    private RecyclerView list_of_cases;
    private FrameLayout forward_icon_lyt;
    private TextView count, complainant_name, io_name, state_dist_ps, fir_num_diary_num, subject, fir_yr_no_from_icjs, act_sec, police_case_reply_tv, legl_opnion_case_reply_tv, case_reply_lyt_tv;
    private CardView case_reply_lyt_card;
    private CaseTrackAdapter caseTrackingRecyclerViewAdaptor;
    private Button view_from_icjs, view_from_state;
    private String fir_yr, fir_num, pscode;
    private LinearLayout comm_histry_tv, legl_opnion_case_reply_lyt, case_police_lyt;
    ArrayList<Docs> docsList, list_doc;
    ArrayList<CaseTrack> lists_tc;
    private String markedName;
    private JSONArray jsonArray;
    private ImageView icn_police_case_reply_tv, icn_legl_opnion_case_reply_tv, icn_reply;

    /**
     * Function to show the acknowledgement dialog for the case track entries.
     *
     * @param trackList - list of case track entries
     */
    private void showAcknowledgeDialog(Activity activity, final List trackList) {
        // Builds a full-screen receipt for the case from the track list, the intent extras and the
        // stored user details.
        final Dialog dialog = new Dialog(activity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();

        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(lp);
        // Back presses and outside touches do not close this dialog. Only the two close controls
        // below do.
        dialog.setCancelable(false);
        dialog.setContentView(com.velvoro.LayoutRes.acknowledge_dialog);
        TextView district = dialog.findViewById(com.velvoro.ViewIds.district);
        // A missing preference value is printed as the text "null" after the label.
        district.setText("District:-" + sharedPreferences.getString("districtDesc", null));
        TextView office_add = dialog.findViewById(com.velvoro.ViewIds.office_add);
        TextView close_bottom_btn = dialog.findViewById(com.velvoro.ViewIds.close_bottom_btn);
        office_add.setText("Office:-" + sharedPreferences.getString("officeAdd", null));
        TextView state = dialog.findViewById(com.velvoro.ViewIds.state);
        state.setText("State:- " + sharedPreferences.getString("stateDesc", null));

        TextView printed_by = dialog.findViewById(com.velvoro.ViewIds.printed_by);
        printed_by.setText("Printed by:- " + sharedPreferences.getString("UserName", null));


        TextView req_for = dialog.findViewById(com.velvoro.ViewIds.req_for);

        TextView eproc_id = dialog.findViewById(com.velvoro.ViewIds.eproc_id);
        eproc_id.setText(getIntent().getStringExtra("eprocid"));

        // Any eprocid containing "LO" is labelled Legal. Every other eprocid is labelled Draft.
        if (getIntent().getStringExtra("eprocid").contains("LO")) {
            req_for.setText("Legal");

        } else {
            req_for.setText("Draft");

        }

        // The dialog reads the first two entries of the list
        if (trackList.size() > 1) {
            TextView sub_by = dialog.findViewById(com.velvoro.ViewIds.sub_by);
            // Entry 1 supplies the submitted by/to names, while entry 0 supplies the FIR details
            // below. With fewer than two entries, only a toast is shown.
            sub_by.setText(((CaseTrack) trackList.get(1)).markedBy);

            TextView sub_to = dialog.findViewById(com.velvoro.ViewIds.sub_to);
            sub_to.setText(((CaseTrack) trackList.get(1)).markedTo);

            TextView ps = dialog.findViewById(com.velvoro.ViewIds.ps);
            ps.setText(((CaseTrack) trackList.get(0)).ps);

            TextView fir_yr = dialog.findViewById(com.velvoro.ViewIds.fir_yr);
            fir_yr.setText(((CaseTrack) trackList.get(0)).firYear);


            TextView fir_num = dialog.findViewById(com.velvoro.ViewIds.fir_num);
            fir_num.setText(((CaseTrack) trackList.get(0)).firNum);

            TextView act_sec = dialog.findViewById(com.velvoro.ViewIds.act_sec);
            TextView fir_state = dialog.findViewById(com.velvoro.ViewIds.fir_status);


            fir_state.setText(((CaseTrack) trackList.get(0)).status);

            act_sec.setText(((CaseTrack) trackList.get(0)).actSection);

            TextView subject = dialog.findViewById(com.velvoro.ViewIds.subject);
            subject.setText(((CaseTrack) trackList.get(0)).subject);

            TextView case_type = dialog.findViewById(com.velvoro.ViewIds.case_type);
            case_type.setText(getIntent().getStringExtra("caseType"));

            ImageView close = dialog.findViewById(com.velvoro.ViewIds.close);
            TextView dated = dialog.findViewById(com.velvoro.ViewIds.dated);
            TextView time = dialog.findViewById(com.velvoro.ViewIds.time);

            // The date pattern gives a two-digit day, a month abbreviation in the device locale
            // and a four-digit year. The time pattern "H:mm" gives a 24-hour hour without a
            // leading zero, e.g. 9:05 or 21:05.
            String currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
            dated.setText("Dated:- " + currentDate);

            String currentTime = new SimpleDateFormat("H:mm", Locale.getDefault()).format(new Date());
            time.setText("Time:- " + currentTime);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            close_bottom_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            window.setAttributes(lp);
        } else {
            Toast.makeText(getApplicationContext(), "Some Error Occured, try later", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Function to show the case forwarding dialog
     *
     * @param context - context
     */
    private void showCaseForwardingDialog(Context context) {
        // Builds the dialog for forwarding the case by designation, assigned court or police
        // station.
        final Dialog dialog = new Dialog(context);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A window feature must be requested before setContentView, otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.case_forwarding_dialog);

        ImageView imgCloseBtn = dialog.findViewById(ViewIds.close_up_btn);
        imgCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView submit_case = dialog.findViewById(ViewIds.submit_case);

        Spinner spinner_filter = dialog.findViewById(ViewIds.spinner_filter);


        Spinner officename_spinner = dialog.findViewById(ViewIds.officename_spinner);

        Spinner spinner_design_filter = dialog.findViewById(ViewIds.designation_spinner);

        LinearLayout desig_lyt = dialog.findViewById(ViewIds.desig_lyt);

        LinearLayout district_lyt = dialog.findViewById(ViewIds.district_lyt);

        LinearLayout office_name_lyt = dialog.findViewById(ViewIds.office_name_lyt);

        LinearLayout by_assigned_crt_lyt = dialog.findViewById(ViewIds.by_assigned_crt_lyt);

        LinearLayout court_spinner_lyt = dialog.findViewById(ViewIds.court_spinner_lyt);

        Spinner district_spinner = dialog.findViewById(ViewIds.district_spinner);

        Spinner complex_spinner = dialog.findViewById(ViewIds.complex_spinner);


        Spinner estb_spinner = dialog.findViewById(ViewIds.estb_spinner);

        Spinner court_spinner = dialog.findViewById(ViewIds.court_spinner);


        Spinner ps_spinner = dialog.findViewById(ViewIds.ps_spinner);

        Spinner officer_name_spinner = dialog.findViewById(ViewIds.officer_name_spinner);

        TextView close_bottom = dialog.findViewById(ViewIds.close_bottom);

        EditText remarks_ed = dialog.findViewById(ViewIds.remarks_ed);


        // Initialize filter list
        filterList = new ArrayList<>();

        // Add data to the list
        filterList.add("By Designation");
        // The selection listener compares these exact labels. Renaming one here without changing
        // it there leaves that option with no layout change.
        filterList.add("By Assigned Court");
        filterList.add("By Police Station");


        ArrayAdapter courtNamesAdapterh = new ArrayAdapter<String>(spinner_filter.getContext(),
                LayoutRes.custome_spinner, filterList);
        courtNamesAdapterh.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_filter.setAdapter(courtNamesAdapterh);


        //setting filter Spinner
        spinner_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner reports the initial selection once it is laid out, so the "By Designation"
            // fields are shown when the dialog opens. The district row stays visible for every
            // option.
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                if (filterList.get(position).equals("By Designation")) {
                    desig_lyt.setVisibility(View.VISIBLE);
                    district_lyt.setVisibility(View.VISIBLE);
                    office_name_lyt.setVisibility(View.VISIBLE);
                    by_assigned_crt_lyt.setVisibility(View.GONE);
                    ps_spinner.setVisibility(View.GONE);
                } else if (filterList.get(position).equals("By Assigned Court")) {
                    desig_lyt.setVisibility(View.GONE);
                    office_name_lyt.setVisibility(View.GONE);
                    by_assigned_crt_lyt.setVisibility(View.VISIBLE);
                    district_lyt.setVisibility(View.VISIBLE);
                    ps_spinner.setVisibility(View.GONE);
                } else if (filterList.get(position).equals("By Police Station")) {
                    desig_lyt.setVisibility(View.GONE);
                    office_name_lyt.setVisibility(View.GONE);
                    by_assigned_crt_lyt.setVisibility(View.GONE);
                    district_lyt.setVisibility(View.VISIBLE);
                    ps_spinner.setVisibility(View.VISIBLE);

                }

            }

            public void onNothingSelected(AdapterView parent) {

            }
        });


        //setting District Spinner
        district_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView parent) {

            }
        });


        //setting Complex Spinner
        complex_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView parent) {

            }
        });


        //setting Establishment Spinner
        estb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView parent) {

            }
        });

        close_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        submit_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        dialog.show();
        window.setAttributes(lp);
    }
    /**
     * Function to load the case tracking list
     *
     * @param mEproc_id - case tracking id.
     * @param caseTypeDesc - case type description.
     */
    private void loadCaseTracking(final String mEproc_id, final String caseTypeDesc) {
        // Both views stay hidden until a response is handled. On an error they remain hidden.
        forward_icon_lyt.setVisibility(View.GONE);
        comm_histry_tv.setVisibility(View.GONE);


        RequestQueue requestQueue;
        // Instantiate the request queue
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        Map params = new HashMap();
        params.put("eprocid", mEproc_id);
        params.put("caseTypeDesc", caseTypeDesc);

        String requestES = null;

        try {
            String requestbody = CryptoHelper.toJson(params);
            requestES = CryptoHelper.encrypt(requestbody, AController.getInstance().getEkAPI());
        } catch (Exception x) {

        }
        // The request is copied into a final local so the anonymous request class can read it in
        // getBody.
        final String finalRequestES = requestES;



        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_CASE_TRACKING,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        parseCaseTracking(response);
                    }


                    private void parseCaseTracking(String response) {
                        // The lists are recreated on each response, so a reload replaces the
                        // previous entries instead of appending to them.
                        docsList = new ArrayList<>();
                        list_doc = new ArrayList<>();
                        lists_tc = new ArrayList<>();
                        try {
                            String demessage = null;
                            try {
                                // The response is decrypted with the same key used to encrypt the
                                // request. If decryption or JSON parsing fails, jsonObj stays null
                                // and nothing is parsed.
                                demessage = CryptoHelper.decrypt(response, AController.getInstance().getEkAPI());
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                            JSONObject jsonObj = null;
                            if (demessage != null) {

                                try {
                                    jsonObj = new JSONObject(demessage);
                                } catch (final JSONException e) {
                                }
                            }

                            if (jsonObj != null) {
                                JSONArray jsonArray = jsonObj.getJSONArray("legalopioniomovement");


                                // The last movement entry decides who currently holds the case. An
                                // empty array makes getJSONObject(-1) throw, which jumps to the
                                // outer catch, so the adapter is built from empty lists.
                                markedName = jsonArray.getJSONObject(jsonArray.length() - 1).getString("markedName");
                                // The reply controls are only touched for requesttype 5. For any
                                // other request type, their visibility is left as it was.
                                if (getIntent().getIntExtra("requesttype",0)== REQ_FOR_LEGAL_OFFICE) {
                                    // Only the user the case was last marked to gets the legal
                                    // opinion reply section. For everyone else, all three reply
                                    // sections are hidden.
                                    if (sharedPreferences.getString("userId",null).equals(markedName)){
                                        legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
                                        icn_legl_opnion_case_reply_tv.setVisibility(View.VISIBLE);
                                        legl_opnion_case_reply_lyt.setVisibility(View.VISIBLE);

                                        police_case_reply_tv.setVisibility(View.GONE);
                                        icn_police_case_reply_tv.setVisibility(View.GONE);
                                        case_police_lyt.setVisibility(View.GONE);

                                        case_reply_lyt_tv.setVisibility(View.GONE);
                                        icn_reply.setVisibility(View.GONE);
                                        case_reply_lyt_card.setVisibility(View.GONE);
                                    }else{
                                        legl_opnion_case_reply_tv.setVisibility(View.GONE);
                                        icn_legl_opnion_case_reply_tv.setVisibility(View.GONE);

                                        police_case_reply_tv.setVisibility(View.GONE);
                                        icn_police_case_reply_tv.setVisibility(View.GONE);
                                        case_police_lyt.setVisibility(View.GONE);

                                        legl_opnion_case_reply_lyt.setVisibility(View.GONE);

                                        case_reply_lyt_tv.setVisibility(View.GONE);
                                        icn_reply.setVisibility(View.GONE);
                                        case_reply_lyt_card.setVisibility(View.GONE);
                                    }
                                }


                                Gson gson = new GsonBuilder().create();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is read twice: Gson fills the CaseTrack for the
                                    // list, and the raw JSONObject feeds the header fields.
                                    CaseTrack caseTrack = gson.fromJson(jsonArray.get(i).toString(), CaseTrack.class);
                                    JSONObject jsonObject_track = jsonArray.getJSONObject(i);

                                    // A "docs" key missing from any entry throws and ends the
                                    // loop. Entries added before that point are still shown.
                                    JSONArray jsonArray_docs = jsonObject_track.getJSONArray("docs");

                                    if (jsonArray_docs.length() > 0) {


                                        for (int j = 0; j < jsonArray_docs.length(); j++) {
                                            Docs docs = gson.fromJson(jsonArray_docs.get(j).toString(), Docs.class);
                                            docsList.add(docs);
                                        }
                                    }

                                    // Header fields are overwritten on every pass, so the last
                                    // entry in the array is what stays on screen.
                                    state_dist_ps.setText(jsonObject_track.getString("state") + "/ " + jsonObject_track.getString("district") + "/ " + jsonObject_track.getString("ps"));
                                    io_name.setText(jsonObject_track.getString("ioName"));
                                    complainant_name.setText(jsonObject_track.getString("complainantName"));


                                    // Gson leaves actSection null when the key is absent or null,
                                    // so that case shows "Not Available".
                                    if (caseTrack.getActSection() != null) {
                                        act_sec.setText(jsonObject_track.getString("actSection"));
                                    } else {
                                        act_sec.setText("Not Available");

                                    }


                                    // Android's org.json returns the text "null" from getString
                                    // for a JSON null, so this test also treats a null firNum as
                                    // missing. In that case the diary number and year are shown
                                    // instead, and the ICJS and state buttons are hidden.
                                    if (!jsonObject_track.getString("firNum").equalsIgnoreCase("null")) {
                                        fir_num = jsonObject_track.getString("firNum");
                                        fir_yr = jsonObject_track.getString("firYear");

                                        pscode = jsonObject_track.getString("pscode");
                                        fir_yr_no_from_icjs.setText(jsonObject_track.getString("firNum") + " / " + jsonObject_track.getString("firYear"));

                                        fir_num_diary_num.setText("Fir No/Year");

                                        view_from_icjs.setVisibility(View.VISIBLE);
                                        view_from_state.setVisibility(View.VISIBLE);
                                    } else {
                                        fir_yr_no_from_icjs.setTextColor(getResources().getColor(com.velvoro.ColorResIds.black));
                                        fir_num_diary_num.setText("Diary No/Year");
                                        fir_yr_no_from_icjs.setText(jsonObject_track.getString("diaryno") + " / " + jsonObject_track.getString("diaryyear"));
                                        view_from_icjs.setVisibility(View.GONE);
                                        view_from_state.setVisibility(View.GONE);
                                    }
                                    // This is computed before the current entry is added, so the
                                    // label counts the entries processed so far. After the loop it
                                    // equals the array length, e.g. 3 entries show "Communication
                                    // History: 3".
                                    int no_of_tracotoing = lists_tc.size() + 1;
                                    count.setText("Communication History: " + no_of_tracotoing);


                                    if (!jsonObject_track.getString("subject").equals("")) {
                                        subject.setText(jsonObject_track.getString("subject"));
                                    } else {
                                        subject.setText("Not Available");
                                    }


                                    lists_tc.add(caseTrack);

                                }


                                // Documents from all entries are flattened into one list, in entry
                                // order, and passed to the adapter next to the entries.
                                if (!docsList.isEmpty()) {
                                    for (int k = 0; k < docsList.size(); k++) {

                                        list_doc.add(docsList.get(k));
                                    }

                                }
                            }


                        } catch (final JSONException e1) {

                        }

                        // This runs after the catch, so a failed or partial parse still replaces
                        // the list with whatever was collected.
                        caseTrackingRecyclerViewAdaptor = new CaseTrackAdapter(lists_tc, list_doc, getApplicationContext(), false);
                        // Movement entries scroll sideways, one after another.
                        list_of_cases.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        list_of_cases.setAdapter(caseTrackingRecyclerViewAdaptor);
                        comm_histry_tv.setVisibility(View.VISIBLE);


                        // The forward icon only appears when there is more than one movement
                        // entry.
                        if (lists_tc.size() > 1) {
                            forward_icon_lyt.setVisibility(View.VISIBLE);
                        } else {
                            forward_icon_lyt.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Only errors that carry an HTTP response go to the session handler. Timeouts and
                // connection failures end here without any message.
                AuthSessionHandler ash = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        ash.handleErrorResponse(networkResponse, true, getApplicationContext());
                    } catch (Exception e) {

                    }
                }

            }
        }) {

            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];


                try {

                    body = finalRequestES.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {

                }

                return body;


            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                // adding token to request header
                try {
                    // The header name and prefix come from AController. The value is the prefix
                    // followed by the stored token, encrypted with getEk rather than the body key
                    // getEkAPI.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoHelper.encryptToken(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {

                }

                return headers;
            }
        };

        // Adding request to request queue
        requestQueue.add(stringRequest);

    }


}
