/*
 * Shows one type of case activity, chosen by the "activityType" extra (1 to 9), as a list built
 * from the JSON string in the "list" extra. Picking a name opens a full-screen details dialog. The
 * dialog fills its fields from the chosen ActivityDetails, shows the section for the current type,
 * and posts an encrypted request whose reply adds name rows to that dialog. The dialog's delete
 * button leads through a confirmation dialog to deleteEntry, which posts an encrypted delete to an
 * endpoint that depends on the type and then opens MainActivity. An edit click instead copies the
 * record's fields into intent extras for MainActivity. A connectivity receiver, registered in
 * onResume and removed in onStop, shows or dismisses a dialog that asks the user to turn on the
 * internet.
 */
package com.velvoro.fragment.dutrentrymodule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.R;
import com.velvoro.activity.MainActivity;
import com.velvoro.adaptor.ActivityDetailsAdapter;
import com.velvoro.model.ActivityDetails;
import com.velvoro.model.DUTRNameList;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.Gson;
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
 * One activity instance serves a single activity type for its whole life, since activityType is
 * read once in onCreate and is never reassigned. It acts as the adapter's name and edit click
 * target and as the connectivity listener. The fields updateDialog and progressDialogWhenDeleting
 * are shared between the dialog builder, the network callbacks and onDestroy.
 */
public class TodaysActivityList extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, ActivityDetailsAdapter.ActivityClickListener, ActivityDetailsAdapter.NameClickListener, ActivityDetailsAdapter.RemarksClickListener {
    private SharedPreferences sharedPreferences;
    private Toolbar toolbar;
    /**
     * Rebuilt from scratch on each parseActivityList call; it is the backing list handed to every
     * ActivityDetailsAdapter created there.
     */
    private List<ActivityDetails> activityDetailsListCommon;
    private TextView toolbar_title;
    private ConnectivityReceiver recvr;
    /**
     * Defaults to 1 when the extra is absent. It selects the toolbar title, the JSON array key,
     * the visible dialog section, the delete endpoint and parameters, and the name-list branch.
     * Values outside 1 to 9 match no case in any of these switches.
     */
    private int activityType;
    /**
     * Holds only the most recently built details dialog. Each showActivityDetailsDialog call
     * overwrites it, and the close listener and onDestroy act on whatever it holds at that moment.
     */
    private Dialog updateDialog;
    /**
     * Replaced by a freshly built dialog each time showNoInternetDialog finds it missing or
     * hidden.
     */
    private AlertDialog noInternetDialog;
    /**
     * Created at the end of onCreate by initProgressDialog. deleteEntry shows it before sending,
     * and the success path dismisses it.
     */
    private ProgressDialog progressDialogWhenDeleting;
    private Animation animShow, animHide;


    /**
     * Shown, and the two progress views below are hidden, only once parseActivityList has
     * processed at least one array element. With an empty or missing array all three keep the
     * visibility set by the layout.
     */
    private ListView list_view;
    private ProgressBar progressBar;
    private ImageView text_progress;


    /**
     * The name argument is not used. The whole record is opened in the details dialog.
     */
    @Override
    public void onNameClick(ActivityDetails activityDetails, String name) {
        showActivityDetailsDialog(this, activityDetails, false);

    }

    /**
     * Called by ConnectivityReceiver. A lost connection shows the dialog, and showNoInternetDialog
     * prevents stacking. A restored connection dismisses the dialog if one was ever built.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {

        if (!isConnected) {
            showNoInternetDialog();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside touches do not close it. Its only
     * button, "Refresh", re-checks the network through toggleNoInternetDialog.
     */
    public AlertDialog buildNoInternetDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("No internet Connection");
        b.setMessage("Please turn on internet connection to continue");
        b.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                toggleNoInternetDialog();

            }
        });
        AlertDialog alertDialog = b.create();
        alertDialog.setCancelable(false);
        return alertDialog;

    }

    /**
     * Asks ConnectivityReceiver.isNetworkAvailable() directly instead of waiting for the next
     * broadcast, so a manual refresh reflects the current state.
     */
    private void toggleNoInternetDialog() {
        if (!ConnectivityReceiver.isNetworkAvailable()) {
            showNoInternetDialog();
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
        }


    }

    /**
     * A new dialog is built only when none exists or the held one is no longer showing. Repeated
     * offline broadcasts therefore do not open several dialogs on top of each other.
     */
    private void showNoInternetDialog() {
        if (noInternetDialog == null || !noInternetDialog.isShowing()) {
            noInternetDialog = buildNoInternetDialog();
            noInternetDialog.show();
        }
    }

    /**
     * Builds a new dialog on every call, fills it synchronously from activityDetails, and starts
     * loadWitnessDetails. That request adds name rows to this dialog's containers later, possibly
     * after the dialog is already visible. The activity parameter is the dialog's context, and all
     * views are looked up in dialog_dutr_update. getSrNo() must hold a decimal integer string,
     * because Integer.parseInt below throws NumberFormatException for null or non-numeric text
     * before the dialog is shown.
     */
    public void showActivityDetailsDialog(Activity activity, ActivityDetails activityDetails, boolean fromSearch) {
        updateDialog = new Dialog(activity);
        // lp is a snapshot of the window attributes taken before the gravity and size changes
        // below, and it is written back to the window at two points.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = updateDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        //This makes the dialog take up the full width
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // requestWindowFeature has to run before setContentView. The platform rejects feature
        // requests once content has been added.
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);

        // Non-cancelable: the dialog closes only through the two close controls or when the delete
        // flow dismisses it.
        updateDialog.setCancelable(false);

        updateDialog.setContentView(R.layout.dialog_dutr_update);
        // The transparent window background lets the layout's own background define the dialog's
        // visible shape.
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // These views are fetched here mainly so that case 8 of the switch below can hide them or
        // relabel them.
        TextView no_of_accused_bail_opp = updateDialog.findViewById(R.id.no_of_accused_bail_opp);
        TextView eproc_id = updateDialog.findViewById(R.id.eproc_id);
        TextView accusation_tv = updateDialog.findViewById(R.id.accused_name_tv);
        TextView witness_name_tv = updateDialog.findViewById(R.id.witness_name_tv);
        TextView facts_tv = updateDialog.findViewById(R.id.facts_tv);
        TextView grounds_tv = updateDialog.findViewById(R.id.grounds_tv);
        LinearLayout ps_lyt = updateDialog.findViewById(R.id.ps_lyt_tv);
        CardView cnr_lyt = updateDialog.findViewById(R.id.cnr_lyt);
        LinearLayout fir_lyt = updateDialog.findViewById(R.id.ps_lyt);
        LinearLayout act_sec_lyt_tv = updateDialog.findViewById(R.id.act_sec_lyt_tv);
        LinearLayout act_sec_lyt = updateDialog.findViewById(R.id.act_sec_lyt);

        eproc_id.setText(activityDetails.getEprocid());
        TextView court_fir_no_yr = updateDialog.findViewById(R.id.court_fir_num_yr);
        court_fir_no_yr.setText(activityDetails.getCourtfirno());
        TextView court_police_station = updateDialog.findViewById(R.id.court_police_station);
        court_police_station.setText(activityDetails.getCourtps());
        LinearLayout bailopposed_lyt_display = updateDialog.findViewById(R.id.bailopposed_lyt_display);
        LinearLayout charged_framed_lyt_display = updateDialog.findViewById(R.id.charged_framed_lyt_display);
        LinearLayout chargesheet_witness_lyt_display = updateDialog.findViewById(R.id.chargesheet_witness_lyt_display);
        LinearLayout final_args_lyt_display = updateDialog.findViewById(R.id.final_args_lyt_display);
        LinearLayout judgement_delivr_lyt_display = updateDialog.findViewById(R.id.judgement_delivr_lyt_display);
        LinearLayout adjournment_lyt_display = updateDialog.findViewById(R.id.adjournment_lyt_display);
        LinearLayout legl_opp_lyt_display = updateDialog.findViewById(R.id.legl_opp_lyt_display);

        LinearLayout dynamic_accused_list_bailopp = updateDialog.findViewById(R.id.dynamic_accused_list_bailopp);

        LinearLayout dynamic_lyt_list_witness = updateDialog.findViewById(R.id.dynamic_lyt_list_witness);
        LinearLayout parent_list_lyt_bailopp = updateDialog.findViewById(R.id.parent_list_lyt_bailopp);
        LinearLayout parent_list_lyt_witness = updateDialog.findViewById(R.id.parent_list_lyt_witness);
        LinearLayout dynamic_lyt_list_witness_examined = updateDialog.findViewById(R.id.dynamic_lyt_list_witness_examined);
        LinearLayout dynamic_lyt_list_witness_not_examined = updateDialog.findViewById(R.id.dynamic_lyt_list_witness_not_examined);
        LinearLayout parent_list_lyt_fnlargs = updateDialog.findViewById(R.id.parent_list_lyt_fnlargs);
        LinearLayout dynamic_lyt_list_witness_examined_fa = updateDialog.findViewById(R.id.dynamic_lyt_list_witness_examined_fa);
        LinearLayout dynamic_lyt_list_def_witness_fa = updateDialog.findViewById(R.id.dynamic_lyt_list_def_witness_fa);

        LinearLayout dynamic_lyt_list_defence_witness = updateDialog.findViewById(R.id.dynamic_lyt_list_defence_witness);
        LinearLayout dynamic_lyt_list_defence_witness_examined = updateDialog.findViewById(R.id.dynamic_lyt_list_defence_witness_examined);
        LinearLayout dynamic_lyt_list_by_court = updateDialog.findViewById(R.id.dynamic_lyt_list_by_court);
        LinearLayout dynamic_lyt_list_given_up = updateDialog.findViewById(R.id.dynamic_lyt_list_given_up);
        LinearLayout dynamic_lyt_list_hostile = updateDialog.findViewById(R.id.dynamic_lyt_list_hostile);

        TextView defence_witness_examin = updateDialog.findViewById(R.id.witness_exam_defence_witness_examin);
        // Each count goes through String.valueOf before setText. Passing a bare int to setText
        // would make TextView look it up as a string resource id.
        defence_witness_examin.setText(String.valueOf(activityDetails.getDefenceWitExam()));
        TextView defence_witness = updateDialog.findViewById(R.id.witness_exam_defence_witness);
        defence_witness.setText(String.valueOf(activityDetails.getDefenceWit()));
        TextView witness_added_by_court = updateDialog.findViewById(R.id.witness_exam_added_by_court);
        witness_added_by_court.setText(String.valueOf(activityDetails.getWitnessAddedByCourt()));
        TextView witness_given_up = updateDialog.findViewById(R.id.witness_exam_given_up);
        witness_given_up.setText(String.valueOf(activityDetails.getWitnessGivenUp()));
        TextView hostile_witness = updateDialog.findViewById(R.id.witness_exam_hostile_witness);
        hostile_witness.setText(String.valueOf(activityDetails.getHostileWitness()));

        Button closeBottom = updateDialog.findViewById(R.id.close_bottom);
        ImageView close = updateDialog.findViewById(R.id.close);
        ImageView editCase = updateDialog.findViewById(R.id.edit_case);
        Button deleteCase = updateDialog.findViewById(R.id.delete_case);
        TextView court_name = updateDialog.findViewById(R.id.court_name);
        TextView noOfActusedChargedFramed = updateDialog.findViewById(R.id.no_of_accused_ch_frmd);
        // getNumberofAccused() fills four fields in different sections: charge framed, bail
        // opposed, final arguments and judgement. Only the section for the current type is
        // visible.
        noOfActusedChargedFramed.setText(activityDetails.getNumberofAccused());
        court_name.setText(activityDetails.getCourtName());

        no_of_accused_bail_opp.setText(activityDetails.getNumberofAccused());

        TextView witness_exm_chrgesheet_wtness = updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness);
        witness_exm_chrgesheet_wtness.setText(activityDetails.getWitnessExamined());
        TextView witness_exm_chrgesheet_wtness_examined = updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_examined);
        witness_exm_chrgesheet_wtness_examined.setText(activityDetails.getAdditionalWitnessExamined());
        TextView witness_exm_chrgesheet_wtness_not_apprd = updateDialog.findViewById(R.id.witness_exam_chrgesheeet_wtness_not_apprd);
        witness_exm_chrgesheet_wtness_not_apprd.setText(activityDetails.getWitnessNotExamined());
        TextView chsheet_witness_exammnd = updateDialog.findViewById(R.id.chsheet_witness_exammnd);
        chsheet_witness_exammnd.setText(activityDetails.getWitnessAppearedNotExam());
        TextView final_args_witness_exammnd = updateDialog.findViewById(R.id.final_args_witness_exammnd);
        final_args_witness_exammnd.setText(activityDetails.getNumberofAccused());
        TextView final_args_def_witness_exammnd = updateDialog.findViewById(R.id.final_args_def_witness_exammnd);
        final_args_def_witness_exammnd.setText(activityDetails.getDefwitnessExamined());
        TextView judgement_delivrd_type_of_judgement = updateDialog.findViewById(R.id.judgement_delivrd_type_of_judgement);
        judgement_delivrd_type_of_judgement.setText(activityDetails.getAddAccusedAdd());
        TextView judgement_delivrd_accused = updateDialog.findViewById(R.id.judgement_delivrd_accused);
        judgement_delivrd_accused.setText(activityDetails.getNumberofAccused());
        TextView adj_req_date = updateDialog.findViewById(R.id.app_for_adjmnt_adj_req_date);
        adj_req_date.setText(activityDetails.getAdjournmentReqDate());
        TextView next_hrng_date = updateDialog.findViewById(R.id.app_for_adjmnt_next_hrng_date);
        next_hrng_date.setText(activityDetails.getNextHearingDate());
        // Filled further down only when getReason() is non-null. Otherwise the text from the
        // layout remains.
        TextView adjournment_reason_tv = updateDialog.findViewById(R.id.app_for_adjmnt_reason_for_adj);



        // Hidden only for type 6, in the switch below.
        TextView remarks_static = updateDialog.findViewById(R.id.remarks_static);

        TextView legal_opp_grounds = updateDialog.findViewById(R.id.legal_opp_grounds);
        TextView legal_opp_facts = updateDialog.findViewById(R.id.legal_opp_facts);
        TextView legal_opp_accused_name = updateDialog.findViewById(R.id.legal_opp_accused_name);
        TextView legal_opp_witness_name = updateDialog.findViewById(R.id.legal_opp_witness_name);
        legal_opp_witness_name.setText(activityDetails.getWitnessName());

        TextView cnr_case_ref = updateDialog.findViewById(R.id.cnr_case_ref);
        cnr_case_ref.setText(activityDetails.getCnrNum());
        TextView fir_no_yr = updateDialog.findViewById(R.id.fir_no_yr);
        // Joins FIR number and year with a slash. For example, "45" and "19" display as "45/19".
        // Java string concatenation renders a null part as the text "null".
        fir_no_yr.setText(activityDetails.getFirNo() + "/" + activityDetails.getFiryear1());

        TextView act_def = updateDialog.findViewById(R.id.act_date);
        act_def.setText(activityDetails.getActivityDate());
        TextView act_sec = updateDialog.findViewById(R.id.act_sec);
        act_sec.setText(activityDetails.getActSection());
        // Throws for a null or non-numeric serial number, which aborts the dialog before it is
        // shown.
        int IntSrNo = Integer.parseInt(activityDetails.getSrNo());
        // The arguments are matched to parameters by position only, and all containers are
        // LinearLayouts. Reordering them would therefore compile but fill the wrong sections. The
        // five containers dynamic_lyt_list_defence_witness, _defence_witness_examined, _by_court,
        // _given_up and _hostile arrive as the parameters named parent_list_lyt_defence_witness,
        // _defence_witness_examin, _by_court_added, _given_up and _hostile.
        loadWitnessDetails(parent_list_lyt_fnlargs, dynamic_lyt_list_witness_examined_fa, dynamic_lyt_list_def_witness_fa, IntSrNo, activityType, dynamic_accused_list_bailopp, parent_list_lyt_bailopp, dynamic_lyt_list_witness, parent_list_lyt_witness, dynamic_lyt_list_witness_examined, dynamic_lyt_list_witness_not_examined, dynamic_lyt_list_defence_witness, dynamic_lyt_list_defence_witness_examined, dynamic_lyt_list_by_court, dynamic_lyt_list_given_up, dynamic_lyt_list_hostile);

        TextView remarks = updateDialog.findViewById(R.id.remarks);
        remarks.setText(activityDetails.getRemarks());
        legal_opp_accused_name.setText(activityDetails.getAccussedName());
        legal_opp_grounds.setText(activityDetails.getGrounds());
        legal_opp_facts.setText(activityDetails.getBrieffacts());
        // A non-null reason means the adjournment text is used and the remarks text is hidden. A
        // null reason leaves remarks visible and the reason view unchanged.
        if (activityDetails.getReason() != null) {
            adjournment_reason_tv.setText(activityDetails.getReason());
            remarks.setVisibility(View.GONE);
        }
        // getPsName() fills both court_ps and police_station, in different sections of the layout.
        TextView court_ps = updateDialog.findViewById(R.id.court_ps);
        court_ps.setText(activityDetails.getPsName());
        TextView court_fir = updateDialog.findViewById(R.id.court_fir);
        court_fir.setText(activityDetails.getCourtCaseNo());
        TextView police_station = updateDialog.findViewById(R.id.police_station);
        police_station.setText(activityDetails.getPsName());

        TextView chrged_framed_accused_charged_framed = updateDialog.findViewById(R.id.chrged_framed_accused_charged_framed);
        chrged_framed_accused_charged_framed.setText(activityDetails.getNoOfaAccusedChargeFrame());
        TextView chrged_framed_accused_discharged = updateDialog.findViewById(R.id.chrged_framed_accused_discharged);
        chrged_framed_accused_discharged.setText(activityDetails.getNoOfAccusedDisCharge());

        // For each type from 1 to 6, exactly one of the six section layouts becomes visible and
        // the others are hidden. Types 7, 8 and 9 all use the legal opinion section. Type 6 also
        // hides the static remarks label. Type 8 reuses the legal opinion section as a free-text
        // view: it hides the case reference, FIR, act and section, accused, witness and grounds
        // rows, and it relabels the facts header "Additional Info". Any other value leaves every
        // section as the layout defines it.
        switch (activityType) {
            case 1:
                bailopposed_lyt_display.setVisibility(View.VISIBLE);
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);

                remarks_static.setVisibility(View.VISIBLE);
                break;
            case 2:
                charged_framed_lyt_display.setVisibility(View.VISIBLE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);

                remarks_static.setVisibility(View.VISIBLE);
                break;
            case 3:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.VISIBLE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                remarks_static.setVisibility(View.VISIBLE);

                break;
            case 4:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.VISIBLE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);

                remarks_static.setVisibility(View.VISIBLE);
                break;
            case 5:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.VISIBLE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);

                remarks_static.setVisibility(View.VISIBLE);
                break;
            case 6:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.VISIBLE);
                remarks_static.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.GONE);
                bailopposed_lyt_display.setVisibility(View.GONE);
                break;
            case 7:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bailopposed_lyt_display.setVisibility(View.GONE);

                legl_opp_lyt_display.setVisibility(View.VISIBLE);

                remarks_static.setVisibility(View.VISIBLE);
                break;
            case 8:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bailopposed_lyt_display.setVisibility(View.GONE);

                remarks_static.setVisibility(View.VISIBLE);
                // From here on, case 8 strips the legal opinion layout down to the facts text and
                // remarks.
                grounds_tv.setVisibility(View.GONE);
                ps_lyt.setVisibility(View.GONE);
                cnr_lyt.setVisibility(View.GONE);
                fir_lyt.setVisibility(View.GONE);
                act_sec_lyt.setVisibility(View.GONE);
                act_sec_lyt_tv.setVisibility(View.GONE);
                witness_name_tv.setVisibility(View.GONE);
                accusation_tv.setVisibility(View.GONE);
                legal_opp_accused_name.setVisibility(View.GONE);
                legal_opp_witness_name.setVisibility(View.GONE);
                legal_opp_grounds.setVisibility(View.GONE);
                facts_tv.setText("Additional Info");

                break;
            case 9:
                charged_framed_lyt_display.setVisibility(View.GONE);
                chargesheet_witness_lyt_display.setVisibility(View.GONE);
                final_args_lyt_display.setVisibility(View.GONE);
                judgement_delivr_lyt_display.setVisibility(View.GONE);
                adjournment_lyt_display.setVisibility(View.GONE);
                legl_opp_lyt_display.setVisibility(View.VISIBLE);
                bailopposed_lyt_display.setVisibility(View.GONE);

                remarks_static.setVisibility(View.VISIBLE);
                break;
        }


        // The listener reads the updateDialog field when it is clicked, rather than a captured
        // local. It closes the most recently built dialog, and the isShowing check makes a second
        // click harmless.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        };
        close.setOnClickListener(dismissListener);
        closeBottom.setOnClickListener(dismissListener);
        // The delete button is shown for every type.
        deleteCase.setVisibility(View.VISIBLE);
        // Chooses which status strings go to the confirmation for the current type. The three
        // status slots are passed to deleteEntry as nameStatus, nameStatusAdd and
        // appearedNotExamNameStatus. Types 2 and 6 to 9 send only the serial number, leaving all
        // three slots null.
        deleteCase.setOnClickListener(view -> {
            switch (activityType) {
                case 1:
                    showDeleteConfirmation(activityDetails.getSrNo(), activityDetails.getAccusedNameStatus(), null, null, activityType);
                    break;
                case 2:
                    showDeleteConfirmation(activityDetails.getSrNo(), null, null, null, activityType);

                    break;
                case 3:
                    showDeleteConfirmation(activityDetails.getSrNo(), activityDetails.getNameStatus(), activityDetails.getNameStatusAdd(), activityDetails.getAppearedNotExamNameStatus(), activityType);
                    break;
                case 4:
                    // For final arguments, the defence-witness status goes in the second status
                    // slot, so deleteEntry sends it under the key "nameStatusAdd".
                    showDeleteConfirmation(activityDetails.getSrNo(), activityDetails.getNameStatus(), activityDetails.getDefNameStatus(), null, activityType);
                    break;
                case 5:
                    // Normalises the judgement status to exactly "Y" or "N". For example, "Y"
                    // stays "Y", while null, "y" or any other text becomes "N".
                    if (activityDetails.getNameStatus() != null && activityDetails.getNameStatus().equals("Y")) {
                        showDeleteConfirmation(activityDetails.getSrNo(), "Y", null, null, activityType);
                    } else {
                        showDeleteConfirmation(activityDetails.getSrNo(), "N", null, null, activityType);
                    }
                    break;
                case 6:
                    showDeleteConfirmation(activityDetails.getSrNo(), null, null, null, activityType);
                    break;
                case 7:
                    showDeleteConfirmation(activityDetails.getSrNo(), null, null, null, activityType);
                    break;
                case 8:

                    showDeleteConfirmation(activityDetails.getSrNo(), null, null, null, activityType);
                    break;
                case 9:

                    showDeleteConfirmation(activityDetails.getSrNo(), null, null, null, activityType);
                    break;

            }
        });

        court_name.setText(activityDetails.getCourtName());

        // Always true here because the field was just assigned. Showing happens after every view
        // has been filled, while the name rows may arrive later.
        if (updateDialog != null) {
            updateDialog.show();
        }
        window.setAttributes(lp);
    }

    /**
     * Sets up views first, then the title and the list. The delete progress dialog is created
     * last, so it exists before any delete can be started from a dialog. The title and the list
     * are filled only when the "userId" preference is present. Without it the screen keeps its
     * layout defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_list);
        sharedPreferences = getSharedPreferences("eprosecution.prefs", MODE_PRIVATE);
        list_view = findViewById(R.id.list_view);
        toolbar_title = findViewById(R.id.toolbar_title);
        // The theme's action bar is hidden. Navigation is through the layout's own toolbar, whose
        // navigation click finishes the activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        text_progress = findViewById(R.id.text_progress);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Defaults to 1, the bail opposed list, when the launching intent carries no type.
        activityType = getIntent().getIntExtra("activityType", 1);
        if (sharedPreferences.getString("userId", null) != null) {

            // Interim title that every case from 1 to 9 overwrites. It remains only for other type
            // values.
            toolbar_title.setText("Bail Opposed");
            switch (activityType) {
                case 1:
                    toolbar_title.setText("Bail Opposed List");
                    break;
                case 2:
                    toolbar_title.setText("Charge Framed List");
                    break;
                case 3:
                    toolbar_title.setText("Witness Examination List");
                    break;
                case 4:
                    toolbar_title.setText("Final Argument List");
                    break;
                case 5:
                    toolbar_title.setText("Judgement Deliver List");
                    break;
                case 6:
                    toolbar_title.setText("Adjournment List");
                    break;
                case 7:
                    toolbar_title.setText("Legal Opinion List");
                    break;
                case 8:
                    toolbar_title.setText("Miscellaneous List");
                    break;
                case 9:
                    toolbar_title.setText("Other(s) List");
                    break;
            }
            // A JSON error from parseActivityList is printed and otherwise ignored. Items parsed
            // before the error stay in the list, and if the adapter was never set the progress
            // views stay up.
            if (getIntent() != null && getIntent().getStringExtra("list") != null) {
                try {
                    parseActivityList(getIntent().getStringExtra("list").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // deleteEntry calls show() on this dialog without a null check, so it must exist before
        // any delete runs.
        initProgressDialog();
    }

    /**
     * Dismisses any dialog still on screen while the activity is torn down. Android reports a
     * leaked window when an activity is destroyed with one of its dialogs showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (progressDialogWhenDeleting != null && progressDialogWhenDeleting.isShowing()) {
            progressDialogWhenDeleting.cancel();
            progressDialogWhenDeleting.dismiss();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A receiver is created and registered only when none is held. onStop unregisters it
        // and clears the field.
        if (recvr == null) {
            recvr = new ConnectivityReceiver();
            IntentFilter intf1 = new IntentFilter();
            // This action string is the value of ConnectivityManager.CONNECTIVITY_ACTION, the
            // broadcast sent on network changes.
            intf1.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(recvr, intf1);
        }
    }


    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. The null
     * check and the reset to null keep onStop and onResume paired.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (recvr != null) {
            unregisterReceiver(recvr);
            recvr = null;
        }
    }

    /**
     * Shows the progress dialog, chooses the endpoint and parameters for the type, serialises and
     * encrypts the request, and posts it. On success it closes the given confirmation dialog and
     * opens MainActivity. Types 1 to 5 each have their own endpoint. Types 6 to 9 share
     * DELETE_COMMON_DUTR and are told apart by an "activityType" parameter. Type 2 sends a body
     * that is only the encrypted serial number rather than encrypted JSON.
     */
    private void deleteEntry(Dialog dialog, String srNum, String nameStatus, String nameStatusAdd, String appearedNotExamNameStatus, int activityType) {
        progressDialogWhenDeleting.show();
        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);

        String endPoint = "";
        String activityTypeString = String.valueOf(activityType);
        Map<String, String> params = new HashMap<String, String>();
        // Stays null if serialising or encrypting below throws. The request is still built and
        // queued with it.
        String finalRequest1 = null;
        // only some activity types send the name status
        String nameStatusToSend = null;
        String encryptedSrNum = null;
        switch (activityType) {
            case 1:
                endPoint = ApiEndpoints.DELETE_BAILOPPOSED;
                nameStatusToSend = nameStatus;
                break;
            case 2:
                endPoint = ApiEndpoints.DELETE_CHARGED_FRAMED;
                try {
                    // Only type 2 encrypts the serial number on its own. If encryption throws,
                    // encryptedSrNum stays null and the switch is left.
                    encryptedSrNum = CryptoUtil.encrypt(srNum, AController.getInstance().getEkAPI());
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
                    break;
                }
                break;
            case 3:
                endPoint = ApiEndpoints.DELETE_WITNESS_EXAMINATION;
                params.put("nameStatusAdd", nameStatusAdd);
                params.put("appearedNotExamNameStatus", appearedNotExamNameStatus);
                nameStatusToSend = nameStatus;
                break;
            case 4:
                endPoint = ApiEndpoints.DELETE_FINAL_ARGUMENT;
                params.put("nameStatusAdd", nameStatusAdd);
                nameStatusToSend = nameStatus;
                break;
            case 5:
                endPoint = ApiEndpoints.DELETE_JUDGEMENT_DELIVER;
                nameStatusToSend = nameStatus;
                break;
            case 6:
                endPoint = ApiEndpoints.DELETE_COMMON_DUTR;
                params.put("activityType", activityTypeString);
                break;
            case 7:
                endPoint = ApiEndpoints.DELETE_COMMON_DUTR;
                params.put("activityType", activityTypeString);
                break;
            case 8:
                endPoint = ApiEndpoints.DELETE_COMMON_DUTR;
                params.put("activityType", activityTypeString);
                break;
            case 9:
                endPoint = ApiEndpoints.DELETE_COMMON_DUTR;
                params.put("activityType", activityTypeString);
                break;
        }
        // Added for every type after the switch. For types 2 and 6 to 9, nameStatus is put with a
        // null value. For example, type 4 with srNum "17", status "Y" and second status "N" yields
        // the keys nameStatusAdd=N, srnum=17 and nameStatus=Y before encryption.
        params.put("srnum", srNum);
        params.put("nameStatus", nameStatusToSend);
        try {
            String request = CryptoUtil.toJson(params);
            String encryptedRequest = CryptoUtil.encrypt(request, AController.getInstance().getEkAPI());
            // charge framed deletions send only the encrypted serial number
            finalRequest1 = !activityTypeString.equals("2") ? encryptedRequest : encryptedSrNum;

        } catch (Exception e) {
        }
        // A final copy so that the anonymous request subclass can capture the prepared body.
        final String finalRequest11 = finalRequest1;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A separate thread dismisses the progress dialog and the confirmation dialog,
                // then starts MainActivity with "from" set to "deleteCase". Any exception raised
                // there is caught and dropped.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            progressDialogWhenDeleting.dismiss();
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.putExtra("from", "deleteCase");
                            startActivity(intent);

                        } catch (Exception ex) {
                        }
                    }
                });
                thread.start();
                String message = null;

                try {
                    // The server reply is decrypted with the same key used for the request. If
                    // decryption fails, message stays null and is still passed to the toast.
                    message = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only failures that carry an HTTP response reach AuthSessionHandler. Timeouts and
                // connection errors produce no message, and the progress dialog stays up. That
                // dialog is cancelable, so the user can close it.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getApplicationContext());
                    } catch (Exception ex) {
                    }
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                byte[] body = new byte[0];
                try {
                    body = finalRequest11.getBytes("UTF-8");
                } catch (UnsupportedEncodingException uee) {
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
                /** Passing some request headers* */
            public Map getHeaders() {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");

                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }

                return headers;
            }
        };
        requestQueue.add(stringRequest);

    }

    /**
     * The confirmation is non-cancelable. "Yes" sits in the negative-button slot and "No" in the
     * positive slot. The labels carry the meaning, and the slots only affect where the buttons
     * appear. The created dialog is passed to deleteEntry so that the success path can close it.
     */
    private void showDeleteConfirmation(String srNum, String statusName, String nameStatusAddWitness, String appearedNotExamNameStatus, int activityType) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        AlertDialog ad = adb.create();
        ad.setTitle("Would you like to delete this entry?");
        ad.setCancelable(false);
        ad.setButton(Dialog.BUTTON_NEGATIVE, "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteEntry(ad, srNum, statusName, nameStatusAddWitness, appearedNotExamNameStatus, activityType);
            }
        });
        ad.setButton(Dialog.BUTTON_POSITIVE, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ad.show();
    }

    /**
     * Cancelable, so the user can close the spinner while a delete request is still pending.
     */
    private void initProgressDialog() {
        progressDialogWhenDeleting = new ProgressDialog(this);
        progressDialogWhenDeleting.setMessage("Deleting DUTR Record...Please wait");
        progressDialogWhenDeleting.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialogWhenDeleting.setCancelable(true);
    }

    /**
     * Reads the array whose key matches the type, for example "bail" for 1 or "misc" for 8.
     * getJSONArray throws JSONException when that key is missing or is not an array, and onCreate
     * catches it. A type outside 1 to 9 leaves jsonArray null, and nothing is shown. For example,
     * {"bail":[{…},{…}]} with type 1 yields two ActivityDetails entries.
     */
    private void parseActivityList(String response) throws JSONException {
        activityDetailsListCommon = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(response);
        JSONArray jsonArray = null;
        if (activityType == 1) {
            jsonArray = jsonObject.getJSONArray("bail");
        }
        if (activityType == 2) {
            jsonArray = jsonObject.getJSONArray("charge");
        }
        if (activityType == 3) {
            jsonArray = jsonObject.getJSONArray("witness");
        }
        if (activityType == 4) {
            jsonArray = jsonObject.getJSONArray("argument");
        }
        if (activityType == 5) {
            jsonArray = jsonObject.getJSONArray("judgement");
        }
        if (activityType == 6) {
            jsonArray = jsonObject.getJSONArray("adjournment");
        }
        if (activityType == 7) {
            jsonArray = jsonObject.getJSONArray("legal");
        }
        if (activityType == 8) {
            jsonArray = jsonObject.getJSONArray("misc");
        }
        if (activityType == 9) {
            jsonArray = jsonObject.getJSONArray("other");
        }
        if (jsonArray != null) {


            // Each element is converted to text and mapped onto ActivityDetails by Gson. A new
            // adapter over the same growing list is created and set on every pass. After the last
            // pass, the list view's adapter therefore holds all items, and an empty array leaves
            // no adapter and the progress views visible.
            for (int i = 0; i < jsonArray.length(); i++) {
                ActivityDetails activityDetails = null;
                try {
                    Gson gson = new GsonBuilder().create();
                    activityDetails = gson.fromJson(jsonArray.get(i).toString(), ActivityDetails.class);
                    activityDetailsListCommon.add(activityDetails);
                } catch (JSONException e) {
                }

                ActivityDetailsAdapter activityDetailsAdapter = new ActivityDetailsAdapter(activityDetailsListCommon, getApplicationContext(), true, activityType);
                activityDetailsAdapter.setOnClickListener2(this);
                activityDetailsAdapter.setClickForName(this);
                activityDetailsAdapter.setClickForRemarks(this);
                list_view.setAdapter(activityDetailsAdapter);
                progressBar.setVisibility(View.GONE);
                text_progress.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);

            }
        }

    }

    /**
     * Posts the serial number and type, encrypted as JSON, to LIST_OF_NAMES_DUTR. It then decrypts
     * the reply and appends one inflated row per name to the containers of the dialog that called
     * it. Rows are only added, never cleared, and each call works on a fresh dialog. A failed
     * decryption returns without changes. A JSON error stops the filling, and rows already added
     * stay.
     */
    private void loadWitnessDetails(LinearLayout parent_list_lyt_fnlargs, LinearLayout dynamic_lyt_list_witness_examined_fa, LinearLayout dynamic_lyt_list_def_witness_fa, int srNum, int activityType, LinearLayout linearLayoutDynamicbo, LinearLayout parent_list_lyt_bailopp, LinearLayout dynamic_lyt_list_witness, LinearLayout parent_list_lyt_witness, LinearLayout dynamic_lyt_list_witness_examined, LinearLayout dynamic_lyt_list_witness_not_examined, LinearLayout parent_list_lyt_defence_witness, LinearLayout parent_list_lyt_defence_witness_examin, LinearLayout parent_list_lyt_by_court_added, LinearLayout parent_list_lyt_given_up, LinearLayout parent_list_lyt_hostile) {
        Map<String, String> params = new HashMap<String, String>();
        String request = null;
        params.put("srnum", String.valueOf(srNum));
        params.put("activityType", String.valueOf(activityType));
        String finalRequestOb = null;
        try {
            request = CryptoUtil.toJson(params);
            finalRequestOb = CryptoUtil.encrypt(request, AController.getInstance().getEkAPI());
        } catch (Exception e) {
        }
        final String finalRequestOb1 = finalRequestOb;
        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.LIST_OF_NAMES_DUTR, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                String message = null;

                try {
                    message = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                } catch (GeneralSecurityException | IOException e) {
                }

                if (message == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(message);

                    // Type 2 has no case here, so its name containers keep the visibility set by
                    // the layout.
                    switch (activityType) {
                        case 1:
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            List<DUTRNameList> listOfAccusedList = new ArrayList<>();
                            // "AN" is required for type 1. If it is missing, the JSONException
                            // skips the whole branch. Rows are numbered from 1, so the third
                            // accused shows "3". The parent becomes visible once the first row is
                            // added.
                            JSONArray accusedNames = jsonObject.getJSONArray("AN");

                            for (int i = 0; i < accusedNames.length(); i++) {
                                DUTRNameList listOfAccused = null;
                                Gson gson = new GsonBuilder().create();
                                listOfAccused = gson.fromJson(accusedNames.get(i).toString(), DUTRNameList.class);
                                listOfAccusedList.add(listOfAccused);
                                View view = View.inflate(linearLayoutDynamicbo.getContext(), R.layout.name_item_dutr_list, null);
                                TextView sr_num = (TextView) view.findViewById(R.id.sr_num);
                                TextView name = (TextView) view.findViewById(R.id.name);
                                sr_num.setText(String.valueOf((i + 1)));
                                name.setText(listOfAccusedList.get(i).getName());
                                linearLayoutDynamicbo.addView(view);
                                if (listOfAccusedList.size() > 0)
                                    parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);
                            }
                            break;
                        // Each key is optional. Each key's array holds objects with a "name"
                        // field. wen, wn and wnen fill the witness list, examined and not-examined
                        // containers. GWN, EWN, CWN, DW and HW fill the given up, defence witness
                        // examined, added by court, defence witness and hostile containers. A key
                        // present with an empty array hides its container. An absent key leaves
                        // that container untouched.
                        case 3:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.VISIBLE);
                            List<DUTRNameList> listOfNameList = new ArrayList<>();
                            if (jsonObject.has("wen")) {
                                JSONArray wen = jsonObject.getJSONArray("wen");
                                for (int i = 0; i < wen.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = wen.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfNameList.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = view.findViewById(R.id.witness_name);
                                    witness_name.setText(listOfNameList.get(i).getName());
                                    dynamic_lyt_list_witness.addView(view);

                                }
                                if (listOfNameList.size() > 0)
                                    dynamic_lyt_list_witness.setVisibility(View.VISIBLE);
                                else
                                    dynamic_lyt_list_witness.setVisibility(View.GONE);
                            }
                            if (jsonObject.has("wn")) {
                                List<DUTRNameList> listOfWitness = new ArrayList<>();
                                JSONArray wn = jsonObject.getJSONArray("wn");
                                for (int i = 0; i < wn.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = wn.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfWitness.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = view.findViewById(R.id.witness_name);
                                    witness_name.setText(listOfWitness.get(i).getName());
                                    dynamic_lyt_list_witness_examined.addView(view);

                                }
                                if (listOfWitness.size() > 0)
                                    dynamic_lyt_list_witness_examined.setVisibility(View.VISIBLE);
                                else
                                    dynamic_lyt_list_witness_examined.setVisibility(View.GONE);
                            }
                            if (jsonObject.has("wnen")) {
                                List<DUTRNameList> listOfNameNotExamined = new ArrayList<>();
                                JSONArray wnen = jsonObject.getJSONArray("wnen");
                                for (int i = 0; i < wnen.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = wnen.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfNameNotExamined.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = view.findViewById(R.id.witness_name);
                                    witness_name.setText(listOfNameNotExamined.get(i).getName());
                                    dynamic_lyt_list_witness_not_examined.addView(view);

                                }
                                if (listOfNameNotExamined.size() > 0)
                                    dynamic_lyt_list_witness_not_examined.setVisibility(View.VISIBLE);
                                else
                                    dynamic_lyt_list_witness_not_examined.setVisibility(View.GONE);
                            }
                            if (jsonObject.has("GWN")) {
                                List<DUTRNameList> listOfNamesGUP = new ArrayList<>();
                                JSONArray wnen = jsonObject.getJSONArray("GWN");
                                for (int i = 0; i < wnen.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = wnen.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfNamesGUP.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = view.findViewById(R.id.witness_name);
                                    witness_name.setText(listOfNamesGUP.get(i).getName());
                                    parent_list_lyt_given_up.addView(view);

                                }
                                if (listOfNamesGUP.size() > 0)
                                    parent_list_lyt_given_up.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_given_up.setVisibility(View.GONE);
                            }

                            if (jsonObject.has("EWN")) {
                                JSONArray EWP = jsonObject.getJSONArray("EWN");
                                List<DUTRNameList> listOfNamesEWN = new ArrayList<>();
                                for (int i = 0; i < EWP.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = EWP.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfNamesEWN.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = view.findViewById(R.id.witness_name);
                                    witness_name.setText(listOfNamesEWN.get(i).getName());
                                    parent_list_lyt_defence_witness_examin.addView(view);

                                }
                                if (listOfNamesEWN.size() > 0)
                                    parent_list_lyt_defence_witness_examin.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_defence_witness_examin.setVisibility(View.GONE);
                            }

                            if (jsonObject.has("CWN")) {
                                JSONArray CWN = jsonObject.getJSONArray("CWN");
                                List<DUTRNameList> listOfNamesCWN = new ArrayList<>();
                                for (int i = 0; i < CWN.length(); i++) {
                                    DUTRNameList listOfName = null;
                                    JSONObject names = CWN.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfNamesCWN.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = view.findViewById(R.id.witness_name);
                                    witness_name.setText(listOfNamesCWN.get(i).getName());
                                    parent_list_lyt_by_court_added.addView(view);

                                }
                                if (listOfNamesCWN.size() > 0)
                                    parent_list_lyt_by_court_added.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_by_court_added.setVisibility(View.GONE);
                            }
                            if (jsonObject.has("DW")) {
                                JSONArray DW = jsonObject.getJSONArray("DW");
                                List<DUTRNameList> listOfNamesDW = new ArrayList<>();
                                for (int i = 0; i < DW.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = DW.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfNamesDW.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = view.findViewById(R.id.witness_name);
                                    witness_name.setText(listOfNamesDW.get(i).getName());
                                    parent_list_lyt_defence_witness.addView(view);

                                }
                                if (listOfNamesDW.size() > 0)
                                    parent_list_lyt_defence_witness.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_defence_witness.setVisibility(View.GONE);
                            }
                            if (jsonObject.has("HW")) {
                                JSONArray HW = jsonObject.getJSONArray("HW");
                                List<DUTRNameList> listOfNamesHW = new ArrayList<>();
                                for (int i = 0; i < HW.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = HW.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfNamesHW.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name = view.findViewById(R.id.witness_name);
                                    witness_name.setText(listOfNamesHW.get(i).getName());
                                    parent_list_lyt_hostile.addView(view);

                                }
                                if (listOfNamesHW.size() > 0)
                                    parent_list_lyt_hostile.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_hostile.setVisibility(View.GONE);
                            }
                            break;
                        // Hides the bail and witness sections. parent_list_lyt_fnlargs changes
                        // only when WNE or DWN is present, and stays as laid out when both are
                        // absent.
                        case 4:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            List<DUTRNameList> listOfNamesWEN = new ArrayList<>();
                            if (jsonObject.has("WNE")) {
                                JSONArray WNE = jsonObject.getJSONArray("WNE");

                                for (int i = 0; i < WNE.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = WNE.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    listOfNamesWEN.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name_examined_fa = view.findViewById(R.id.witness_name);
                                    witness_name_examined_fa.setText(listOfNamesWEN.get(i).getName());
                                    dynamic_lyt_list_witness_examined_fa.addView(view);
                                }
                                // WNE and DWN both decide the visibility of the same
                                // parent_list_lyt_fnlargs, and DWN is checked second. Its check
                                // also counts the WNE names, so an empty DWN array does not hide
                                // the WNE rows.
                                if (listOfNamesWEN.size() > 0)
                                    parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);

                            }
                            if (jsonObject.has("DWN")) {

                                List<DUTRNameList> DEFENCE_WITNESS_EXAMINED_FOR_FINAL_ARGUMENTS = new ArrayList<>();
                                JSONArray DWN = jsonObject.getJSONArray("DWN");

                                for (int i = 0; i < DWN.length(); i++) {
                                    DUTRNameList listOfName;
                                    JSONObject names = DWN.getJSONObject(i);
                                    listOfName = new DUTRNameList();
                                    listOfName.setName(names.getString("name"));
                                    DEFENCE_WITNESS_EXAMINED_FOR_FINAL_ARGUMENTS.add(listOfName);
                                    View view = View.inflate(TodaysActivityList.this.getApplicationContext(), R.layout.witness_name_dutr_list_item, null);
                                    TextView witness_name_DWN = view.findViewById(R.id.witness_name);
                                    witness_name_DWN.setText(DEFENCE_WITNESS_EXAMINED_FOR_FINAL_ARGUMENTS.get(i).getName());
                                    dynamic_lyt_list_def_witness_fa.addView(view);
                                }
                                if (DEFENCE_WITNESS_EXAMINED_FOR_FINAL_ARGUMENTS.size() > 0 || listOfNamesWEN.size() > 0)
                                    parent_list_lyt_fnlargs.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_fnlargs.setVisibility(View.GONE);


                            }
                            break;
                        // Judgements reuse the bail opposed containers. They read the required
                        // "AN" array the same way as type 1, with numbered rows, and they hide the
                        // final argument and witness sections.
                        case 5:
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            List<DUTRNameList> listOfJudgmentList = new ArrayList<>();
                            JSONArray name = jsonObject.getJSONArray("AN");

                            for (int i = 0; i < name.length(); i++) {
                                DUTRNameList listOfJudgment = null;
                                Gson gson = new GsonBuilder().create();
                                listOfJudgment = gson.fromJson(name.get(i).toString(), DUTRNameList.class);
                                listOfJudgmentList.add(listOfJudgment);
                                View view = View.inflate(linearLayoutDynamicbo.getContext(), R.layout.name_item_dutr_list, null);
                                TextView sr_num = (TextView) view.findViewById(R.id.sr_num);
                                TextView nameJodgement = (TextView) view.findViewById(R.id.name);
                                sr_num.setText(String.valueOf((i + 1)));
                                nameJodgement.setText(listOfJudgmentList.get(i).getName());
                                linearLayoutDynamicbo.addView(view);
                                if (listOfJudgmentList.size() > 0)
                                    parent_list_lyt_bailopp.setVisibility(View.VISIBLE);
                                else
                                    parent_list_lyt_bailopp.setVisibility(View.GONE);

                            }
                            break;
                        // Types 6 to 9 carry no name lists. All three name sections are hidden and
                        // the reply's content is not read.
                        case 6:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                        case 7:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                        case 8:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                        case 9:
                            parent_list_lyt_bailopp.setVisibility(View.GONE);
                            parent_list_lyt_fnlargs.setVisibility(View.GONE);
                            parent_list_lyt_witness.setVisibility(View.GONE);
                            break;
                    }
                } catch (JSONException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As in deleteEntry, only errors that carry an HTTP response are passed to
                // AuthSessionHandler. Other failures leave the dialog without name rows and show
                // nothing.
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    try {
                        authSessionHandler.handleErrorResponse(networkResponse, true, getApplicationContext());
                    } catch (Exception ex) {
                    }
                }
            }
        }) {
            // The body, content type and header scheme are the same as in deleteEntry's request,
            // built from the ciphertext prepared before the request was created.
            @Override
            public byte[] getBody() {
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
                /** Passing some request headers* */
            public Map getHeaders() {
                HashMap headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                try {
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception e) {
                }
                return headers;
            }
        };
        requestQueue.add(stringRequest);

    }

    /**
     * Copies the record's fields into extras and reopens MainActivity with "from" set to "update"
     * and the current activityType. "reg_cnr" and "other_num" both carry getCnrNum(). "remarks"
     * and "remarks_lo_mis_other" both carry getRemarks(). "sub_act_code" is put twice with the
     * same value, and the later put replaces the earlier one. The whole record also travels as
     * "activityDetailsObject", which compiles only because ActivityDetails is Serializable or
     * Parcelable.
     */
    @Override
    public void onEditClick(ActivityDetails activityDetails) {
        String CNRNum = activityDetails.getCnrNum();
        String otherNUmber = activityDetails.getCnrNum();
        String firnumber = activityDetails.getFirNo();
        String refNumber = activityDetails.getRefNo();
        String accusedNumber = activityDetails.getNumberofAccused();
        String dischargeNumber = activityDetails.getNoOfAccusedDisCharge();
        String frameChargenumber = activityDetails.getNoOfaAccusedChargeFrame();
        String chargesheet_stage = activityDetails.getStage();
        String firyear1 = activityDetails.getFiryear1();
        String psType = activityDetails.getPsType();
        String actSec = activityDetails.getActSection();
        String remarks = activityDetails.getRemarks();
        String eProcID = activityDetails.getEprocid();
        String psCode = activityDetails.getPsCode();
        String districtCode = activityDetails.getDistCode();
        String caseType = activityDetails.getCaseTypeId();
        String activityName = activityDetails.getActivityName();
        String subActivityName = activityDetails.getSub_Activity_name();
        int subActivityCode = activityDetails.getSubActivityType();
        String adjReqDate = activityDetails.getAdjournmentReqDate();
        String adjNextHearDate = activityDetails.getNextHearingDate();
        String adjRemarks = activityDetails.getReason();
        String accusedName = activityDetails.getAccussedName();
        String witnessName = activityDetails.getWitnessName();
        String brieffacts = activityDetails.getBrieffacts();
        String grounds = activityDetails.getGrounds();
        String remarkLoMisOther = activityDetails.getRemarks();
        int districtHeadId = activityDetails.getDistHead();
        int caseStageId = activityDetails.getCaseStage();

        startActivity(new Intent(TodaysActivityList.this, MainActivity.class)
                .putExtra("accussedName_lo_mis_other", accusedName)
                .putExtra("witnessName_lo_mis_other", witnessName)
                .putExtra("brieffacts_lo_mis_other", brieffacts)
                .putExtra("grounds_lo_mis_other", grounds)
                .putExtra("remarks_lo_mis_other", remarkLoMisOther)
                .putExtra("distHeadId", districtHeadId)
                .putExtra("caseStageId", caseStageId)
                .putExtra("activityName", activityName)
                .putExtra("sub_activity_name", subActivityName)
                .putExtra("sub_act_code", subActivityCode)
                .putExtra("adjReqDate", adjReqDate)
                .putExtra("adjNextHearDate", adjNextHearDate)
                .putExtra("adjRemarks", adjRemarks)
                .putExtra("reg_cnr", CNRNum)
                .putExtra("other_num", otherNUmber)
                .putExtra("fir_no", firnumber)
                .putExtra("ref_num", refNumber)
                .putExtra("numberofAccused", accusedNumber)
                .putExtra("noOfAccusedDisCharge", dischargeNumber)
                .putExtra("noOfaAccusedChargeFrame", frameChargenumber)
                .putExtra("chargeSheetStage", chargesheet_stage)
                .putExtra("fir_year", firyear1)
                .putExtra("psType", psType)
                .putExtra("act_sec", actSec)
                .putExtra("remarks", remarks)
                .putExtra("eprocid", eProcID)
                .putExtra("ps_code", psCode)
                .putExtra("districtCode", districtCode)
                .putExtra("case_type_id", caseType)
                .putExtra("courtCode", activityDetails.getCourtCode())
                .putExtra("activityDetailsObject", activityDetails)
                .putExtra("from", "update")
                .putExtra("srNum", activityDetails.getSrNo())
                .putExtra("activityType", activityType)
                .putExtra("sub_act_code", activityDetails.getSubActivityType())
        );

    }
}
