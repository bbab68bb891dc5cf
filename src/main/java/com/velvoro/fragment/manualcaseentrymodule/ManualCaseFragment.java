/*
 * Saves a police case request as a draft through a chain of server calls, each started inside the
 * previous one's callback. A save tap runs isValid, then checkDuplicateFir, then saveCase, then
 * uploadDocuments one file at a time, then onSaved, which finally tells the host. The draft load
 * and the four lookup lists (districts, stations, case types, designations) answer in any order.
 * Codes from a draft wait in the pending fields until selectPending finds them in a list that has
 * arrived. Every request goes through the static postEncrypted helper and one shared Volley queue,
 * which ManualCaseEntryFragment also uses.
 */
package com.velvoro.fragment.manualcaseentrymodule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velvoro.R;
import com.velvoro.activity.helper.VolleyHelper;
import com.velvoro.model.CaseType;
import com.velvoro.model.Designation;
import com.velvoro.model.District;
import com.velvoro.model.LegalOpinionRequest;
import com.velvoro.model.ManualCaseDocuments;
import com.velvoro.model.PoliceStation;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.CryptoUtil;
import network.ClientInfo;

/**
 * The "Case Entry" page of ManualCaseEntry. It takes a legal-opinion or draft-chargesheet request
 * (entry type, district, police station, case type, FIR number and date, diary number and date,
 * investigating officer and designation, complainant, subject, brief facts, remarks and optional
 * documents) and saves it as a draft. The server refuses a FIR already held for the same police
 * station before anything is saved. With an "eprocId" argument (a draft opened from the draft
 * list inside ManualCaseEntryFragment) the draft is loaded into the form and a save updates it.
 * After a save the entry type is stored as the "casetype" filter and the host's openDraftList is
 * called with the entry type and the eproc id.
 */
public class ManualCaseFragment extends Fragment {

    /**
     * Told about a saved draft: caseType is the entry type ("legal" or "charge"), eprocId its eproc id.
     */
    public interface OpenDraftListListener {
        /**
         * Called from onSaved only after the user taps OK in the saved dialog, so it runs once per
         * successful save, after every new document has been tried. eprocId is the id string the
         * save answer returned, or the edited draft's id when the answer had none.
         */
        void openDraftList(String caseType, Object eprocId);
    }

    /**
     * Marks a screen that hosts this page.
     */
    public interface FragmentHostInterface {
    }

    /**
     * What a request helper hands back: the decrypted answer, or null when the request failed or
     * the answer did not decrypt.
     */
    interface ResultHandler {
        /**
         * postEncrypted calls this at most once per request, and only while the owning fragment is
         * added. Callbacks may therefore touch views without checking for a detached fragment, but
         * a request whose owner has left never calls back at all.
         */
        void onResult(String decrypted);
    }

    /**
     * Lets onActivityResult tell the file chooser's result apart from any other result delivered
     * to this fragment.
     */
    private static final int PICK_FILE = 4;
    /**
     * Used both as the spinner's first item and as the validation toast; entryTypeCode treats this
     * item as no choice because it matches neither real label.
     */
    private static final String SELECT_ENTRY_TYPE = "Select Entry Type";
    /**
     * One Volley queue for the whole process, created on first use by postEncrypted from the
     * application context and shared by every screen that posts through that helper.
     */
    private static RequestQueue requestQueue;

    /**
     * Set by the hosting dialog before the page is added; it can stay null, and then OK in the
     * saved dialog only closes the dialog.
     */
    private OpenDraftListListener host;
    private SharedPreferences sharedPreferences;
    private Spinner entry_type, district_spnr, police_stat_spinner, case_type_spnnr, io_designation;
    /**
     * The two date fields are not typed into: setDatePicker makes them read-only and writes
     * dd-MM-yyyy, and that text is sent to the server unchanged.
     */
    private EditText fir_num, fir_reg_date, diary_no, diary_date, io_name, complainant_name, subject, brief_facts, remarks_ed;
    private LinearLayout upload_files_lyt;
    private View progressBar;
    private Button save_draft_case, choose_file_btn;
    /**
     * Each lookup list keeps a placeholder at index 0, so a spinner position is also a list index
     * and position 0 means nothing chosen. Each stays null until its request answers.
     */
    private List<District> districtList;
    private List<PoliceStation> psList;
    private List<CaseType> caseTypeList;
    private List<Designation> designationList;
    /**
     * Documents shown in upload_files_lyt. Those with a doc_id are already stored on the server.
     */
    private final List<ManualCaseDocuments> documents = new ArrayList<>();
    /**
     * Set while a draft is being edited; a save then updates this draft.
     */
    private String eprocId;
    /**
     * Codes of a loaded draft, selected once the matching list has arrived.
     */
    private String pendingDistCode;
    /**
     * selectPending clears each of these once it finds the value, so a later reload of the same
     * list does not pull the spinner back to the draft's value. A code that never appears in its
     * list stays pending.
     */
    private Integer pendingPsCode, pendingCaseTypeId, pendingDesignation;
    /**
     * The district whose police stations were asked for last.
     */
    private String stationsDistCode;

    /**
     * Public no-argument constructor, as the fragment manager needs to recreate the page; input
     * comes through setArguments and the host through setHost.
     */
    public ManualCaseFragment() {
    }

    /**
     * Not kept across recreation: an instance rebuilt by the fragment manager starts with a null
     * host until this is called again.
     */
    public void setHost(OpenDraftListListener host) {
        this.host = host;
    }

    /**
     * Wires the views, then starts the draft load (when an eprocId argument is present) and the
     * three start-up lookups together. Their answers may arrive in any order, which is why
     * selectPending runs after each of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual_case, container, false);
        // Session preferences give userId and stateCode for every request and receive the casetype
        // filter after a save.
        sharedPreferences = getContext().getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
        entry_type = view.findViewById(R.id.entry_type);
        district_spnr = view.findViewById(R.id.district_spnr);
        police_stat_spinner = view.findViewById(R.id.police_stat_spinner);
        case_type_spnnr = view.findViewById(R.id.case_type_spnnr);
        io_designation = view.findViewById(R.id.io_designation);
        fir_num = view.findViewById(R.id.fir_num);
        fir_reg_date = view.findViewById(R.id.fir_reg_date);
        diary_no = view.findViewById(R.id.diary_no);
        diary_date = view.findViewById(R.id.diary_date);
        io_name = view.findViewById(R.id.io_name);
        complainant_name = view.findViewById(R.id.complainant_name);
        subject = view.findViewById(R.id.subject);
        brief_facts = view.findViewById(R.id.brief_facts);
        remarks_ed = view.findViewById(R.id.remarks_ed);
        upload_files_lyt = view.findViewById(R.id.upload_files_lyt);
        progressBar = view.findViewById(R.id.progressBar);
        save_draft_case = view.findViewById(R.id.save_draft_case);
        choose_file_btn = view.findViewById(R.id.choose_file_btn);

        // Keep positions 1 and 2 in this order: fillForm selects them by index for "legal" and
        // "charge", while entryTypeCode maps back by label.
        List<String> entryTypes = new ArrayList<>();
        entryTypes.add(SELECT_ENTRY_TYPE);
        entryTypes.add("Legal Opinion");
        entryTypes.add("Draft Chargesheet");
        ArrayAdapter<String> entryAdapter = new ArrayAdapter<String>(getContext(), R.layout.custome_spinner, entryTypes);
        entryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        entry_type.setAdapter(entryAdapter);

        // Both date fields get the same picker; isValid requires only the FIR date, so the diary
        // date may be sent empty.
        setDatePicker(fir_reg_date);
        setDatePicker(diary_date);

        district_spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Index 0 is the placeholder; the stations are loaded for a real district only, and
                // once per district, as the spinner may report the same selection again.
                if (districtList != null && position > 0 && position < districtList.size()) {
                    String distCode = districtList.get(position).getDistCode();
                    if (!distCode.equals(stationsDistCode)) {
                        stationsDistCode = distCode;
                        // The answer is matched against stationsDistCode, so when the user
                        // switches districts quickly only the last district's stations are shown.
                        loadPoliceStations(distCode);
                    }
                } else {
                    // Going back to the placeholder empties the station list down to its own
                    // placeholder, so a police station of the previous district cannot stay
                    // selected.
                    stationsDistCode = null;
                    setStations(new ArrayList<PoliceStation>());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        choose_file_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // documents holds both stored and new files, and the chooser opens only with 9 or
                // fewer listed, so at most 10 can be shown. Example: 9 listed opens the chooser
                // for a 10th; 10 listed shows the toast.
                if (documents.size() <= 9) {
                    // CATEGORY_OPENABLE asks only for content that can be opened as a stream,
                    // which readBytes needs; any MIME type is accepted.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult with PICK_FILE.
                    startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE);
                } else {
                    Toast.makeText(getContext(), "Only 10 file(s) are allowed", Toast.LENGTH_LONG).show();
                }
            }
        });

        save_draft_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local checks run first. Only when they pass does the server FIR check start, and
                // that check starts the save, so one tap begins at most one chain while the button
                // is disabled.
                if (isValid()) {
                    checkDuplicateFir();
                }
            }
        });

        Bundle bundle = getArguments();
        // The draft is asked for before the lookup lists, but nothing depends on that order, since
        // fillForm parks its codes in the pending fields.
        if (bundle != null && bundle.getString("eprocId") != null) {
            // A non-null eprocId puts the page in edit mode. The duplicate check and the save send
            // this id, onSaved leaves the form filled, and document deletes name this draft.
            eprocId = bundle.getString("eprocId");
            loadDraft(eprocId, bundle.getString("caseType"));
        }
        loadDistricts();
        loadCaseTypes();
        loadDesignations();
        return view;
    }

    /**
     * "legal" for a legal opinion, "charge" for a draft chargesheet, null while nothing is chosen.
     */
    private String entryTypeCode() {
        // Maps by label, not position, so the placeholder or any other text gives null.
        String selected = entry_type.getSelectedItem().toString();
        if (selected.equals("Legal Opinion")) {
            return "legal";
        } else if (selected.equals("Draft Chargesheet")) {
            return "charge";
        }
        return null;
    }

    /**
     * Checks run in screen order and stop at the first problem, so one message shows per tap.
     * getSelectedItemPosition returns -1 while a spinner has no adapter, so an unloaded list fails
     * the same <= 0 test as the placeholder.
     */
    private boolean isValid() {
        if (entryTypeCode() == null) {
            Toast.makeText(getContext(), SELECT_ENTRY_TYPE, Toast.LENGTH_LONG).show();
            return false;
        }
        if (district_spnr.getSelectedItemPosition() <= 0) {
            Toast.makeText(getContext(), "Select District", Toast.LENGTH_LONG).show();
            return false;
        }
        if (police_stat_spinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(getContext(), "Select Police Station", Toast.LENGTH_LONG).show();
            return false;
        }
        if (case_type_spnnr.getSelectedItemPosition() <= 0) {
            Toast.makeText(getContext(), "Select Case Type", Toast.LENGTH_LONG).show();
            return false;
        }
        if (fir_num.getText().toString().trim().isEmpty()) {
            fir_num.setError("Enter FIR Number");
            fir_num.requestFocus();
            return false;
        }
        // The FIR date field cannot take focus, so a toast goes with the field error to make the
        // problem visible.
        if (fir_reg_date.getText().toString().trim().isEmpty()) {
            fir_reg_date.setError("Select FIR Date");
            Toast.makeText(getContext(), "Select FIR Date", Toast.LENGTH_LONG).show();
            return false;
        }
        // Diary number and date, investigating officer, complainant, brief facts and remarks are
        // optional and are sent even when empty.
        if (subject.getText().toString().trim().isEmpty()) {
            subject.setError("Enter Subject");
            subject.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Asks the server whether the FIR is already held for this police station (the draft being
     * edited is left out by its eprocid). "success" means it is free and the case is saved; any
     * other msg is shown and nothing is saved.
     */
    private void checkDuplicateFir() {
        // Only the user and the keys that identify a FIR are sent. districtCd becomes a number
        // because District keeps codes as strings.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        requestMap.put("districtCd", Integer.valueOf(selectedDistrict().getDistCode()));
        requestMap.put("policeCd", selectedStation().getPsCode());
        requestMap.put("fir_num", fir_num.getText().toString().trim());
        requestMap.put("firregdate", fir_reg_date.getText().toString());
        if (eprocId != null) {
            requestMap.put("eprocid", eprocId);
        }
        // The progress bar and disabled button stay set through the whole chain of check, save and
        // uploads. Each branch that ends the chain turns them back: a refusal here, a failed save,
        // or onSaved.
        progressBar.setVisibility(View.VISIBLE);
        save_draft_case.setEnabled(false);
        postEncrypted(this, ApiEndpoints.GET_DUPLICATE_FIR, CryptoUtil.toJson(requestMap), new ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                // A failed request or an answer that did not decrypt gives null here, which takes
                // the else branch with the generic message.
                String msg = readMsg(decrypted);
                if ("success".equals(msg)) {
                    // Leaves the progress bar on and the button off, as saveCase continues the
                    // same chain.
                    saveCase();
                } else {
                    progressBar.setVisibility(View.GONE);
                    save_draft_case.setEnabled(true);
                    if (msg != null) {
                        // The server's message goes on the FIR number field, the field a duplicate
                        // is about.
                        fir_num.setError(msg);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), "Unable to check the FIR, please try again", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Saves the form as a draft under the request keys of a draft row (LegalOpinionRequest). The
     * answer is {msg, eprocid}; the new documents are then uploaded one by one.
     */
    private void saveCase() {
        // Read once and carried through the uploads to onSaved. clearForm in onSaved resets the
        // spinner before the host is told, so reading it again there would give null.
        final String caseType = entryTypeCode();
        Map<String, Object> requestMap = new LinkedHashMap<>();
        if (eprocId != null) {
            requestMap.put("eprocid", eprocId);
        }
        requestMap.put("legal_opin_mode", caseType);
        // Codes and descriptions both come from the list rows under the current spinner positions;
        // isValid has already ruled out position 0 for district, station and case type.
        requestMap.put("districtCd", Integer.valueOf(selectedDistrict().getDistCode()));
        requestMap.put("districtDesc", selectedDistrict().getDist_name());
        requestMap.put("policeCd", selectedStation().getPsCode());
        requestMap.put("psDesc", selectedStation().getPsDesc());
        CaseType type = caseTypeList.get(case_type_spnnr.getSelectedItemPosition());
        requestMap.put("caseTypeId", type.getCaseTypeId());
        requestMap.put("caseTypeDesc", type.getCaseTypeDesc());
        requestMap.put("fir_num", fir_num.getText().toString().trim());
        requestMap.put("firregdate", fir_reg_date.getText().toString());
        requestMap.put("dairyNo", diary_no.getText().toString().trim());
        requestMap.put("dairyDate", diary_date.getText().toString());
        requestMap.put("ioName", io_name.getText().toString().trim());
        // The IO designation is optional. With no list yet or the placeholder chosen, both
        // designation keys are left out rather than sending the placeholder's empty fields.
        if (designationList != null && io_designation.getSelectedItemPosition() > 0) {
            Designation designation = designationList.get(io_designation.getSelectedItemPosition());
            requestMap.put("designation", designation.getDesignationId());
            requestMap.put("designationDesc", designation.getDesignationDesc());
        }
        requestMap.put("complainantName", complainant_name.getText().toString().trim());
        requestMap.put("subject", subject.getText().toString().trim());
        requestMap.put("briefFacts", brief_facts.getText().toString().trim());
        requestMap.put("remarks", remarks_ed.getText().toString().trim());
        // This request names the state key stateCd while the lookups send stateCode; keep each
        // request's key names as written.
        requestMap.put("stateCd", sharedPreferences.getString("stateCode", null));
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        requestMap.put("createdBy", sharedPreferences.getString("userId", null));
        requestMap.put("client_ip", ClientInfo.getClientIp());
        postEncrypted(this, ApiEndpoints.GET_SAVE_MANUAL_CASE, CryptoUtil.toJson(requestMap), new ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                String savedId = null;
                String msg = null;
                if (decrypted != null) {
                    try {
                        JSONObject jo = new JSONObject(decrypted);
                        // The null fallback keeps msg null when the key is missing, so an answer
                        // without msg is handled like a failure.
                        msg = jo.optString("msg", null);
                        // With no eprocid in the answer, the edited draft's id is used. For a new
                        // case that is null, and the else branch runs. A numeric eprocid comes
                        // back as its string form.
                        savedId = jo.optString("eprocid", eprocId);
                    } catch (JSONException e) {
                    }
                }
                if ("success".equals(msg) && savedId != null) {
                    // Starts the upload chain at index 0; the progress bar and button are left for
                    // onSaved to reset.
                    uploadDocuments(savedId, caseType, 0);
                } else {
                    progressBar.setVisibility(View.GONE);
                    save_draft_case.setEnabled(true);
                    Toast.makeText(getContext(), msg != null ? msg : "Unable to save the case, please try again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Uploads the documents that are not stored yet, from index on, each with UPLOAD_DOC_FILE.
     * The answer {msg, doc_id} gives the stored document its id.
     */
    private void uploadDocuments(final String savedId, final String caseType, final int index) {
        // End of the chain, reached after the last index. An empty list reaches it at once, so a
        // case with no documents goes straight to onSaved.
        if (index >= documents.size()) {
            onSaved(savedId, caseType);
            return;
        }
        final ManualCaseDocuments document = documents.get(index);
        // Documents loaded with the draft or uploaded by an earlier save already have a doc_id and
        // are skipped. Saving an edited draft again therefore uploads only files added since.
        if (document.getDoc_id() != null) {
            uploadDocuments(savedId, caseType, index + 1);
            return;
        }
        // Both id fields are filled so the serialised document carries the saved id under each of
        // them.
        document.setEprocid(savedId);
        document.setEproc_id(savedId);
        // Gson serialises the whole document, including the Base64 content read in
        // onActivityResult, so the request body grows with the file.
        postEncrypted(this, ApiEndpoints.UPLOAD_DOC_FILE, new Gson().toJson(document), new ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                // A null answer shows no toast. The document keeps a null doc_id, so it stays
                // listed and is uploaded again on the next save.
                if (decrypted != null) {
                    try {
                        JSONObject jo = new JSONObject(decrypted);
                        if ("success".equals(jo.optString("msg")) && jo.has("doc_id")) {
                            document.setDoc_id(jo.getInt("doc_id"));
                            // The stored content is not kept in memory any longer.
                            document.setDocContent(null);
                        } else {
                            // A refused file is named in the toast and keeps its content, so the
                            // next save tries it again.
                            Toast.makeText(getContext(), document.getDoc_org_name() + ": " + jo.optString("msg"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getContext(), document.getDoc_org_name() + ": Unable to upload the file", Toast.LENGTH_LONG).show();
                    }
                }
                // Every outcome moves on to the next index, so one failed file stops neither the
                // others nor the final onSaved. Uploads run one at a time because each step starts
                // inside the previous callback.
                uploadDocuments(savedId, caseType, index + 1);
            }
        });
    }

    /**
     * Tells the user the eproc id, stores the entry type as the draft filter and, on OK, hands the
     * draft to the host. A new case clears the form; an edited draft stays on screen.
     */
    private void onSaved(final String savedId, final String caseType) {
        // Ends the busy state that checkDuplicateFir started.
        progressBar.setVisibility(View.GONE);
        save_draft_case.setEnabled(true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The draft list reads its filter from this key, so it next opens on the type just saved.
        // ManualCaseEntryFragment writes the same key before reloading its list.
        editor.putString("casetype", caseType);
        editor.apply();
        // A new case's form is cleared at once. An edited draft keeps its fields so the hosting
        // dialog can go on to forward it.
        if (eprocId == null) {
            clearForm();
        }
        View alertView = LayoutInflater.from(getContext()).inflate(R.layout.alert_manual_case_save, null);
        TextView msg = alertView.findViewById(R.id.msg);
        TextView eprocView = alertView.findViewById(R.id.e_proc_id);
        msg.setText("Case saved as draft successfully");
        eprocView.setText("eProc Id: " + savedId);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(alertView);
        // Not cancelable, so back cannot skip it; the host is told only through OK.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (host != null) {
                    // Hands over the values this save produced, not the form's current state,
                    // which may already be cleared.
                    host.openDraftList(caseType, savedId);
                }
            }
        });
        builder.show();
    }

    /**
     * Setting district to 0 fires its listener, which empties the station list, so the police
     * station spinner needs no reset here. Documents are dropped from the screen only; uploaded
     * ones stay on the server under the saved case.
     */
    private void clearForm() {
        entry_type.setSelection(0);
        district_spnr.setSelection(0);
        case_type_spnnr.setSelection(0);
        io_designation.setSelection(0);
        fir_num.setText("");
        fir_reg_date.setText("");
        diary_no.setText("");
        diary_date.setText("");
        io_name.setText("");
        complainant_name.setText("");
        subject.setText("");
        brief_facts.setText("");
        remarks_ed.setText("");
        documents.clear();
        upload_files_lyt.removeAllViews();
    }

    /**
     * Caller must have a real district selected; both callers run only after isValid has checked
     * position > 0.
     */
    private District selectedDistrict() {
        return districtList.get(district_spnr.getSelectedItemPosition());
    }

    /**
     * Same precondition as selectedDistrict: the position indexes the station list the spinner
     * currently shows.
     */
    private PoliceStation selectedStation() {
        return psList.get(police_stat_spinner.getSelectedItemPosition());
    }

    /**
     * Loads one draft of the user through GET_ALL_MANUAL_DRAFT_CASES, asked by its eprocid, and
     * fills the form from the first row of aaData. Its documents come in the row's "docs" array.
     */
    private void loadDraft(final String eprocid, String caseType) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("eprocid", eprocid);
        // Shaped like a draft-list request, narrowed to one eprocid.
        requestMap.put("casetype", caseType);
        requestMap.put("optradio", "1");
        // A page length of 1, as only one draft is wanted.
        requestMap.put("pagelength", 1);
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        // Hidden again on any answer, including a failed one.
        progressBar.setVisibility(View.VISIBLE);
        postEncrypted(this, ApiEndpoints.GET_ALL_MANUAL_DRAFT_CASES, CryptoUtil.toJson(requestMap), new ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                progressBar.setVisibility(View.GONE);
                if (decrypted == null) {
                    return;
                }
                // A malformed answer ends the loop and leaves whatever part of the form was
                // already filled.
                try {
                    JSONArray rows = new JSONObject(decrypted).getJSONArray("aaData");
                    // Rows are scanned, and only the row whose eprocid equals the one asked for is
                    // used, so no other draft can fill the form.
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        // Each row's own JSON is read into LegalOpinionRequest, so the answer's
                        // field names must match that class.
                        Gson gson = new GsonBuilder().create();
                        LegalOpinionRequest draft = gson.fromJson(row.toString(), LegalOpinionRequest.class);
                        if (eprocid.equals(draft.getEprocid())) {
                            fillForm(draft);
                            // Stored documents arrive with their doc_id, so addDocumentRow treats
                            // them as stored: deleting one goes to the server, and uploadDocuments
                            // skips them.
                            JSONArray docs = row.optJSONArray("docs");
                            if (docs != null) {
                                for (int d = 0; d < docs.length(); d++) {
                                    addDocumentRow(gson.fromJson(docs.getJSONObject(d).toString(), ManualCaseDocuments.class));
                                }
                            }
                            // Stops at the first matching row.
                            break;
                        }
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    private void fillForm(LegalOpinionRequest draft) {
        // The entry type list is fixed, so it is selected now; the other four lists come from the
        // server, so their codes are parked in the pending fields.
        if ("legal".equals(draft.getLegal_opin_mode())) {
            entry_type.setSelection(1);
        } else if ("charge".equals(draft.getLegal_opin_mode())) {
            entry_type.setSelection(2);
        }
        // The draft's district code is turned into its string form to compare with District codes;
        // for example, 12 becomes "12".
        pendingDistCode = draft.getDistrictCd() != null ? String.valueOf(draft.getDistrictCd()) : null;
        pendingPsCode = draft.getPoliceCd();
        pendingCaseTypeId = draft.getCaseTypeId();
        pendingDesignation = draft.getDesignation();
        // TextView shows a null value as empty text, so missing draft fields leave empty fields.
        fir_num.setText(draft.getFir_num());
        fir_reg_date.setText(draft.getFirregdate());
        diary_no.setText(draft.getDairyNo());
        diary_date.setText(draft.getDairyDate());
        io_name.setText(draft.getIoName());
        complainant_name.setText(draft.getComplainantName());
        subject.setText(draft.getSubject());
        brief_facts.setText(draft.getBriefFacts());
        remarks_ed.setText(draft.getRemarks());
        // Lists that arrived before the draft are selected now; later ones select on arrival.
        selectPending();
    }

    /**
     * Tries each pending code against whichever lists are present now. Each loop starts at 1 to
     * skip the placeholder.
     */
    private void selectPending() {
        if (pendingDistCode != null && districtList != null) {
            for (int i = 1; i < districtList.size(); i++) {
                if (pendingDistCode.equals(districtList.get(i).getDistCode())) {
                    // Selecting the district fires the district listener, which loads that
                    // district's stations. When they arrive, loadPoliceStations calls this again
                    // and the pending station is matched. Example: district list arrives, "12" is
                    // selected, stations for 12 load, then station 305 is selected.
                    district_spnr.setSelection(i);
                    pendingDistCode = null;
                    break;
                }
            }
        }
        // Until the selected district's stations have arrived, psList is null or holds only the
        // placeholder, so nothing matches and the code stays pending.
        if (pendingPsCode != null && psList != null) {
            for (int i = 1; i < psList.size(); i++) {
                if (pendingPsCode == psList.get(i).getPsCode()) {
                    police_stat_spinner.setSelection(i);
                    pendingPsCode = null;
                    break;
                }
            }
        }
        if (pendingCaseTypeId != null && caseTypeList != null) {
            for (int i = 1; i < caseTypeList.size(); i++) {
                if (pendingCaseTypeId == caseTypeList.get(i).getCaseTypeId()) {
                    case_type_spnnr.setSelection(i);
                    pendingCaseTypeId = null;
                    break;
                }
            }
        }
        if (pendingDesignation != null && designationList != null) {
            for (int i = 1; i < designationList.size(); i++) {
                if (pendingDesignation.equals(designationList.get(i).getDesignationId())) {
                    io_designation.setSelection(i);
                    pendingDesignation = null;
                    break;
                }
            }
        }
    }

    /**
     * The districts assigned to the user; the body is the bare user id, as in the draft filter.
     */
    private void loadDistricts() {
        postEncrypted(this, ApiEndpoints.GET_ASSIGNED_DISTRICT_MANUAL_CASE, sharedPreferences.getString("userId", null), new ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                districtList = new ArrayList<>();
                District placeholder = new District();
                placeholder.setDist_name("Select District");
                // The placeholder's code keeps getDistCode non-null at index 0; neither the
                // listener nor selectPending reads index 0.
                placeholder.setDistCode("0");
                districtList.add(placeholder);
                // On a failed request or a bad answer the spinner still gets the placeholder-only
                // list, so isValid keeps refusing the district.
                if (decrypted != null) {
                    try {
                        JSONArray jsonarr = new JSONArray(decrypted);
                        for (int i = 0; i < jsonarr.length(); i++) {
                            JSONObject districtObj = jsonarr.getJSONObject(i);
                            District district = new District();
                            // A row missing either key throws, which ends the loop with the rows
                            // read so far.
                            district.setDistCode(districtObj.getString("distCode"));
                            district.setDist_name(districtObj.getString("distDesc"));
                            districtList.add(district);
                        }
                    } catch (JSONException e) {
                    }
                }
                ArrayAdapter<District> adapter = new ArrayAdapter<District>(getContext(), R.layout.custome_spinner, districtList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                district_spnr.setAdapter(adapter);
                selectPending();
            }
        });
    }

    private void loadPoliceStations(final String distCode) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        // The code is parsed to an int. The placeholder's "0" never gets here, since the listener
        // only calls for position > 0.
        requestMap.put("distictcd", Integer.parseInt(distCode));
        postEncrypted(this, ApiEndpoints.GET_ASSIGNED_PS_MANUAL_CASE, CryptoUtil.toJson(requestMap), new ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                // A reply for a district that is no longer selected is dropped, so stations of a
                // previous district cannot replace the current list.
                if (!distCode.equals(stationsDistCode)) {
                    return;
                }
                List<PoliceStation> stations = new ArrayList<>();
                if (decrypted != null) {
                    try {
                        JSONArray jsonarr = new JSONArray(decrypted);
                        for (int i = 0; i < jsonarr.length(); i++) {
                            JSONObject stationObj = jsonarr.getJSONObject(i);
                            PoliceStation station = new PoliceStation();
                            station.setPsCode(stationObj.getInt("psCode"));
                            station.setPsDesc(stationObj.getString("psDesc"));
                            stations.add(station);
                        }
                    } catch (JSONException e) {
                    }
                }
                // Replaces the list and its selection first, then picks a pending station from a
                // draft.
                setStations(stations);
                selectPending();
            }
        });
    }

    /**
     * Called with an empty list to reset the spinner. A new adapter also resets the selection to
     * position 0.
     */
    private void setStations(List<PoliceStation> stations) {
        psList = new ArrayList<>();
        PoliceStation placeholder = new PoliceStation();
        placeholder.setPsDesc("Select Police Station");
        psList.add(placeholder);
        psList.addAll(stations);
        ArrayAdapter<PoliceStation> adapter = new ArrayAdapter<PoliceStation>(getContext(), R.layout.custome_spinner, psList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        police_stat_spinner.setAdapter(adapter);
    }

    /**
     * Case types for a manual case: JSONArray of {caseTypeId, caseTypeDesc}.
     */
    private void loadCaseTypes() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        requestMap.put("stateCode", sharedPreferences.getString("stateCode", null));
        postEncrypted(this, ApiEndpoints.GET_CASE_TYPE_MANUAL_CASE, CryptoUtil.toJson(requestMap), new ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                CaseType placeholder = new CaseType();
                placeholder.setCaseTypeDesc("Select Case Type");
                caseTypeList = rowsAfter(placeholder, decrypted, CaseType.class);
                ArrayAdapter<CaseType> adapter = new ArrayAdapter<CaseType>(getContext(), R.layout.custome_spinner, caseTypeList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                case_type_spnnr.setAdapter(adapter);
                // Runs after the adapter is set, because setSelection needs the new list's
                // positions; the same holds in the other loaders.
                selectPending();
            }
        });
    }

    /**
     * Designations of the investigating officer: JSONArray of {designationId, designationDesc}.
     */
    private void loadDesignations() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userId", sharedPreferences.getString("userId", null));
        requestMap.put("stateCode", sharedPreferences.getString("stateCode", null));
        postEncrypted(this, ApiEndpoints.GET_ALL_IO_DESIGNATION, CryptoUtil.toJson(requestMap), new ResultHandler() {
            @Override
            public void onResult(String decrypted) {
                Designation placeholder = new Designation();
                placeholder.setDesignationDesc("Select Designation");
                designationList = rowsAfter(placeholder, decrypted, Designation.class);
                ArrayAdapter<Designation> adapter = new ArrayAdapter<Designation>(getContext(), R.layout.custome_spinner, designationList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                io_designation.setAdapter(adapter);
                selectPending();
            }
        });
    }

    /**
     * Makes a read-only field open a date picker that writes dd-MM-yyyy. Dates after today cannot
     * be picked.
     */
    private void setDatePicker(final EditText field) {
        // Not focusable, so no keyboard opens and the text comes only from the picker or a loaded
        // draft.
        field.setFocusable(false);
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today, not on the date already in the field.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(field.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Clears an error set by isValid, since the field cannot be typed into to
                        // clear it.
                        field.setError(null);
                        // monthOfYear is 0-based, hence the +1. Example: day 5 with month index 2
                        // is written "05-03-" followed by the four-digit year.
                        field.setText(String.format("%02d-%02d-%04d", dayOfMonth, monthOfYear + 1, year));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // The max date is the current time, so only today and earlier days can be picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled chooser and a result without a URI.
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // The whole file is read into memory and Base64-encoded in one go; NO_WRAP keeps
                // line breaks out of the JSON string.
                byte[] bytes = readBytes(uri);
                ManualCaseDocuments document = new ManualCaseDocuments();
                document.setDocContent(Base64.encodeToString(bytes, Base64.NO_WRAP));
                document.setDoc_org_name(displayName(uri));
                // The content resolver may return null for the MIME type. The size is the byte
                // count actually read.
                document.setDoc_type(getContext().getContentResolver().getType(uri));
                document.setDoc_size((long) bytes.length);
                document.setCreatedBy(sharedPreferences.getString("userId", null));
                document.setClient_ip(ClientInfo.getClientIp());
                // Listed without a doc_id until the next save uploads it.
                addDocumentRow(document);
            } catch (IOException e) {
                // A file that cannot be read is not added, so the count for the 10-file limit does
                // not change.
                Toast.makeText(getContext(), "Unable to read the file", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows one document with a delete button. A stored document (with doc_id) is deleted on the
     * server with DELETE_DOC_FILE first; one not uploaded yet is only dropped from the list.
     */
    private void addDocumentRow(final ManualCaseDocuments document) {
        // The list and the view rows are kept in step: each add here adds one of each, and each
        // removal drops one of each, so documents.size() is the count on screen.
        documents.add(document);
        // Inflated against the container for its layout parameters but not attached; addView at
        // the end attaches it.
        final View row = LayoutInflater.from(getContext()).inflate(R.layout.multiple_file_name_selection, upload_files_lyt, false);
        TextView file_name = row.findViewById(R.id.file_name);
        Button delete_btn = row.findViewById(R.id.delete_btn);
        file_name.setText(document.getDoc_org_name());
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doc_id is read at tap time from the shared document object, so a file uploaded
                // by a save after its row was made is deleted on the server.
                if (document.getDoc_id() == null) {
                    documents.remove(document);
                    upload_files_lyt.removeView(row);
                    return;
                }
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("doc_id", document.getDoc_id());
                // Uses the id stored on the document when no draft is being edited.
                requestMap.put("eprocid", eprocId != null ? eprocId : document.getEprocid());
                requestMap.put("userId", sharedPreferences.getString("userId", null));
                postEncrypted(ManualCaseFragment.this, ApiEndpoints.DELETE_DOC_FILE, CryptoUtil.toJson(requestMap), new ResultHandler() {
                    @Override
                    public void onResult(String decrypted) {
                        // The row stays when the server refuses or the request fails; only a
                        // refusal with a message is shown.
                        String msg = readMsg(decrypted);
                        if ("success".equals(msg)) {
                            documents.remove(document);
                            upload_files_lyt.removeView(row);
                        } else if (msg != null) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        upload_files_lyt.addView(row);
    }

    private byte[] readBytes(Uri uri) throws IOException {
        // openInputStream throws for a missing file and may return null. Null is turned into an
        // IOException so onActivityResult handles both cases the same way.
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1; finally closes the stream even when a
            // read fails.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private String displayName(Uri uri) {
        // Asks the provider for the display name. When the cursor, the column or a row is missing,
        // the URI's last path segment is used instead.
        Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.moveToFirst()) {
                    return cursor.getString(index);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * The "msg" of a decrypted JSON answer, or null.
     */
    static String readMsg(String decrypted) {
        if (decrypted == null) {
            return null;
        }
        try {
            // Gives null for a missing key. An answer that is not a JSON object also gives null,
            // so callers treat it like a failure.
            return new JSONObject(decrypted).optString("msg", null);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The placeholder, then the rows of a decrypted JSONArray read by Gson as the given type; only
     * the placeholder when the answer is missing or not an array.
     */
    static <T> List<T> rowsAfter(T placeholder, String decrypted, Class<T> type) {
        // The placeholder goes in first, so index 0 is the placeholder whatever the answer. An
        // exception partway through keeps the rows already read.
        List<T> rows = new ArrayList<>();
        rows.add(placeholder);
        if (decrypted != null) {
            try {
                JSONArray jsonarr = new JSONArray(decrypted);
                Gson gson = new GsonBuilder().create();
                for (int i = 0; i < jsonarr.length(); i++) {
                    rows.add(gson.fromJson(jsonarr.getJSONObject(i).toString(), type));
                }
            } catch (JSONException e) {
            }
        }
        return rows;
    }

    /**
     * Posts plain text encrypted with the API key as the body, with the JSON content type and the
     * auth header (the stored token, decrypted), and hands the decrypted answer to the handler
     * while the owner is still added. Errors that carry an HTTP response go to
     * AuthSessionHandler; the handler then gets null.
     */
    static void postEncrypted(final Fragment owner, String url, String plain, final ResultHandler handler) {
        // The owner must be attached when this is called, since its context is read at once.
        final Context context = owner.getContext();
        final SharedPreferences prefs = context.getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
        String requestES = null;
        try {
            // If encryption fails, requestES stays null and getBody sends an empty body; the
            // request is still made.
            requestES = CryptoUtil.encrypt(plain, AController.getInstance().getEkAPI());
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
        }
        final String finalRequestES = requestES;
        StringRequest stringReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String decryptedResp = null;
                try {
                    // A reply that fails to decrypt reaches the handler as null, the same as a
                    // network failure.
                    decryptedResp = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                // Checked when the answer is delivered; a fragment removed meanwhile gets no
                // callback.
                if (owner.isAdded()) {
                    handler.onResult(decryptedResp);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The handler runs first, so the screen can reset its busy state before the
                // session handler reacts to the status.
                if (owner.isAdded()) {
                    handler.onResult(null);
                }
                // Only errors carrying an HTTP response go on to AuthSessionHandler; errors with
                // no networkResponse end after the handler call.
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    try {
                        // Any exception from the session handler is caught here, so it does not
                        // leave this callback.
                        new AuthSessionHandler().handleErrorResponse(networkResponse, true, context);
                    } catch (Exception e) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                // Sends the encrypted text as the raw UTF-8 body instead of form parameters.
                byte[] body = new byte[0];
                try {
                    if (finalRequestES != null) {
                        body = finalRequestES.getBytes("UTF-8");
                    }
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                // Declares JSON although the body is the encrypted text; the header map below
                // gives the same type with a charset.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    // Header name and prefix come from AController. The value is the stored token
                    // decrypted with getEk, not getEkAPI, and it is read when the request is sent.
                    // If any step fails, the header is left out and the request goes without it.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(prefs.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        // Retry and timeout settings come from VolleyHelper.
        stringReq.setRetryPolicy(VolleyHelper.applyRetryPolicy(stringReq));
        // Created on the first post and reused afterwards; the application context lets the queue
        // outlive any one screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(stringReq);
    }
}
