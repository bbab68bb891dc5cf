package com.velvoro.fragment.manualcaseentrymodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvoro.R;
import com.velvoro.fragment.dutrcountsmodule.activity.ListOfReceivedSentActivity;
import com.velvoro.model.Designation;
import com.velvoro.model.ManCaseParams;
import com.velvoro.model.OfficerName;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.CryptoUtil;
import network.ClientInfo;

/**
 * Dialog that forwards a case to an officer. Arguments: "eprocId", "from" and either "caseType"
 * (from "manual": a draft opened from the draft list, shown above the forwarding part in a
 * ManualCaseFragment that loads it and can save edits) or "caseRowSeq" (from "home": a request
 * received in the inbox/outbox). The officer is picked by designation (department "1", Public
 * Prosecution, as TrackCasesActivity does for a manual case) and officer. A draft is forwarded with
 * SAVE_Forwarding_off, a received request with ASSIGN_PP_OFFICER_FORWARDING. Afterwards the draft
 * list (CaseEntryDialogListener) or the inbox screen the callback belongs to is refreshed.
 */
public class ManualCaseEntryFragment extends DialogFragment implements ManualCaseFragment.OpenDraftListListener {

    /**
     * Marks a screen that opens this dialog.
     */
    public interface ForwardCaseDialogListener {
    }

    /**
     * Marks the inbox list that opened this dialog; after a forward it is reloaded through
     * ListOfReceivedSentActivity.selectTabAndRefresh.
     */
    public interface CaseEntryCallback {
    }

    /**
     * The draft list that opened this dialog; told to reload after a save or a forward.
     */
    public interface CaseEntryDialogListener {
        void onListRefresh();
    }

    private static final String DEPT_PUBLIC_PROSECUTION = "1";

    private CaseEntryCallback caseEntryCallback;
    private CaseEntryDialogListener caseEntryDialogListener;
    private SharedPreferences sharedPreferences;
    private Spinner designation_spinner, officer_name_spinner;
    private EditText off_remarks;
    private Button assign_forward_btn;
    private View prog_1;
    private List<Designation> designationList;
    private List<OfficerName> officerList;
    /**
     * The designation whose officers were asked for last.
     */
    private Integer officersDesignation;
    private String eprocId, from, caseType;
    private int caseRowSeq;

    public ManualCaseEntryFragment() {
    }

    public void setCaseEntryCallback(CaseEntryCallback caseEntryCallback) {
        this.caseEntryCallback = caseEntryCallback;
    }

    public void setCaseEntryDialogListener(CaseEntryDialogListener caseEntryDialogListener) {
        this.caseEntryDialogListener = caseEntryDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_forwarding, container, false);
        sharedPreferences = getContext().getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            eprocId = bundle.getString("eprocId");
            from = bundle.getString("from");
            caseType = bundle.getString("caseType");
            caseRowSeq = bundle.getInt("caseRowSeq", 0);
        }
        TextView e_proc_id = view.findViewById(R.id.e_proc_id);
        ImageView close_up_btn = view.findViewById(R.id.close_up_btn);
        designation_spinner = view.findViewById(R.id.designation_spinner);
        officer_name_spinner = view.findViewById(R.id.officer_name_spinner);
        off_remarks = view.findViewById(R.id.off_remarks);
        assign_forward_btn = view.findViewById(R.id.assign_forward_btn);
        prog_1 = view.findViewById(R.id.prog_1);
        View child_fragment_container = view.findViewById(R.id.child_fragment_container);

        e_proc_id.setText("eProc Id: " + eprocId);
        if (!"manual".equals(from)) {
            child_fragment_container.setVisibility(View.GONE);
        }
        setOfficers(new ArrayList<OfficerName>());

        close_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        designation_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Officers are loaded once per designation, as the spinner may report the same
                // selection again.
                if (designationList != null && position > 0 && position < designationList.size()) {
                    Integer designationId = designationList.get(position).getDesignationId();
                    if (designationId != null && !designationId.equals(officersDesignation)) {
                        officersDesignation = designationId;
                        loadOfficers(designationId);
                    }
                } else {
                    officersDesignation = null;
                    setOfficers(new ArrayList<OfficerName>());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        assign_forward_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardCase();
            }
        });
        loadDesignations();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A draft is shown in the case entry page, which loads it by its eproc id.
        if ("manual".equals(from) && savedInstanceState == null) {
            ManualCaseFragment manualCaseFragment = new ManualCaseFragment();
            Bundle args = new Bundle();
            args.putString("eprocId", eprocId);
            args.putString("caseType", caseType);
            manualCaseFragment.setArguments(args);
            manualCaseFragment.setHost(this);
            getChildFragmentManager().beginTransaction().replace(R.id.child_fragment_container, manualCaseFragment).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Called by the embedded case entry page once the draft was saved: the draft list reloads and
     * the dialog stays open for forwarding.
     */
    @Override
    public void openDraftList(String caseType, Object eprocId) {
        if (caseType != null) {
            this.caseType = caseType;
        }
        refreshDraftList();
    }

    private void refreshDraftList() {
        if (caseEntryDialogListener != null) {
            // The list reloads by the stored "casetype" filter, which then names this draft's type.
            if (caseType != null) {
                sharedPreferences.edit().putString("casetype", caseType).apply();
            }
            caseEntryDialogListener.onListRefresh();
        }
    }

    /**
     * Designations of department 1 (Public Prosecution): JSONArray of Designation
     * {designationId, designationDesc}.
     */
    private void loadDesignations() {
        Map<String, String> requestPayload = new HashMap<>();
        requestPayload.put("deptId", DEPT_PUBLIC_PROSECUTION);
        requestPayload.put("stateCode", sharedPreferences.getString("stateCode", null));
        requestPayload.put("roleId", sharedPreferences.getString("roleId", null));
        ManualCaseFragment.postEncrypted(this, ApiEndpoints.GET_DESIGNATION, CryptoUtil.toJson(requestPayload), new ManualCaseFragment.ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                Designation placeholder = new Designation();
                placeholder.setDesignationDesc("Select Designation");
                designationList = ManualCaseFragment.rowsAfter(placeholder, decrypted, Designation.class);
                ArrayAdapter<Designation> adapter = new ArrayAdapter<Designation>(getContext(), R.layout.custome_spinner, designationList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                designation_spinner.setAdapter(adapter);
            }
        });
    }

    /**
     * Officers of one designation; the body is ManCaseParams {userId, stateCode, designation_code,
     * dept_id, frdtype}. Answer: JSONArray of {userId, userName}.
     */
    private void loadOfficers(Integer designationCode) {
        ManCaseParams params = new ManCaseParams();
        params.setUserId(sharedPreferences.getString("userId", null));
        params.setStateCode(sharedPreferences.getString("stateCode", null));
        params.setDesignation_code(designationCode);
        params.setDept_id(DEPT_PUBLIC_PROSECUTION);
        params.setFrdtype("manual".equals(from) ? "manual" : "home");
        ManualCaseFragment.postEncrypted(this, ApiEndpoints.GET_OFFICER_LIST, new Gson().toJson(params), new ManualCaseFragment.ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                // Only the answer for the designation asked for last fills the list.
                if (!designationCode.equals(officersDesignation)) {
                    return;
                }
                List<OfficerName> officers = new ArrayList<>();
                if (decrypted != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(decrypted);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            OfficerName officer = new OfficerName();
                            officer.setUser_name(jsonObject.getString("userName"));
                            officer.setUser_id(jsonObject.getString("userId"));
                            officers.add(officer);
                        }
                    } catch (JSONException e) {
                    }
                }
                setOfficers(officers);
            }
        });
    }

    private void setOfficers(List<OfficerName> officers) {
        officerList = new ArrayList<>();
        OfficerName placeholder = new OfficerName();
        placeholder.setUser_name("Select Officer");
        officerList.add(placeholder);
        officerList.addAll(officers);
        ArrayAdapter<OfficerName> adapter = new ArrayAdapter<OfficerName>(getContext(), R.layout.custome_spinner, officerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        officer_name_spinner.setAdapter(adapter);
    }

    /**
     * Sends the case to the chosen officer. The answer is {msg}; only "success" closes the dialog
     * and refreshes the list that opened it, any other msg is shown.
     */
    private void forwardCase() {
        if (officer_name_spinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(getContext(), "Select Officer", Toast.LENGTH_LONG).show();
            return;
        }
        if (off_remarks.getText().toString().trim().isEmpty()) {
            off_remarks.setError("Enter Remarks");
            off_remarks.requestFocus();
            return;
        }
        OfficerName officer = officerList.get(officer_name_spinner.getSelectedItemPosition());
        Designation designation = designationList.get(designation_spinner.getSelectedItemPosition());
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("eprocid", eprocId);
        requestMap.put("markedTo", officer.getUser_id());
        requestMap.put("toOfficer", officer.getUser_name());
        requestMap.put("designation", designation.getDesignationId());
        requestMap.put("remarks", off_remarks.getText().toString().trim());
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        requestMap.put("createdBy", sharedPreferences.getString("userId", null));
        requestMap.put("roleId", sharedPreferences.getString("roleId", null));
        requestMap.put("stateCode", sharedPreferences.getString("stateCode", null));
        requestMap.put("client_ip", ClientInfo.getClientIp());
        final boolean draft = "manual".equals(from);
        String url;
        if (draft) {
            requestMap.put("legal_opin_mode", caseType);
            url = ApiEndpoints.SAVE_Forwarding_off;
        } else {
            requestMap.put("row_seq", caseRowSeq);
            url = ApiEndpoints.ASSIGN_PP_OFFICER_FORWARDING;
        }
        prog_1.setVisibility(View.VISIBLE);
        assign_forward_btn.setEnabled(false);
        ManualCaseFragment.postEncrypted(this, url, CryptoUtil.toJson(requestMap), new ManualCaseFragment.ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                prog_1.setVisibility(View.GONE);
                assign_forward_btn.setEnabled(true);
                String msg = ManualCaseFragment.readMsg(decrypted);
                if ("success".equals(msg)) {
                    Toast.makeText(getContext(), "Case forwarded Successfully", Toast.LENGTH_LONG).show();
                    if (draft) {
                        refreshDraftList();
                    } else if (caseEntryCallback != null && ListOfReceivedSentActivity.weakActivity != null
                            && ListOfReceivedSentActivity.getCurrentActivity() != null) {
                        ListOfReceivedSentActivity.getCurrentActivity().selectTabAndRefresh(caseEntryCallback, "sent");
                    }
                    dismiss();
                } else {
                    Toast.makeText(getContext(), msg != null ? msg : "Unable to forward the case, please try again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
