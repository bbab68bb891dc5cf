/*
 * Shows one FIRRootObject in a full-screen dialog built from fir_from_state, with fourteen
 * collapsible sections, and handles the fragment's attach and animation callbacks.
 * showFirDetailsDialog first finds the section bodies and their header TextViews and gives each
 * header a tap handler that opens or closes its body. It then fills each repeating section by
 * inflating one row layout per list item into a TableLayout, and fills the single-value fields
 * from the FIR, IO, method and motive objects. All fourteen section handlers share the animShow
 * and animHide fields. onAttach stores the host activity, cast to MainActivity, in two fields.
 */
package com.velvoro.fragment.dutrentrymodule;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import com.velvoro.ColorResIds;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.MainActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.FIRRootObject;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;
import crypto.CryptoUtil;

// Builds and shows the FIR details dialog with its expandable sections, and handles the
// fragment's attach and animation callbacks.
public class CnrEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {
    /**
     * Set in onAttach. The assignment compiles only because MainActivity implements
     * DynamicFragmentListener. When the host is some other Activity, the cast throws before
     * anything is written, so the field keeps its previous value.
     */
    public DynamicFragmentListener addFragmentDynamicallyInterface;
    /**
     * Public slot typed as the RadioSelectionListener interface, which this fragment also
     * implements itself.
     */
    public ActivitiesActivity.RadioSelectionListener onClick;

    /**
     * Host activity saved by onAttach. showFirDetailsDialog does not read it, because its
     * parameter of the same name shadows it inside that method.
     */
    private Activity mActivity;
    /**
     * onAnimationEnd restyles these fields. Inside showFirDetailsDialog the name fir_num means a
     * local TextView from the dialog, so that method never touches this EditText.
     */
    private EditText fir_yr;
    private EditText fir_num;
    private TextView court_ps_api;
    /**
     * Inside showFirDetailsDialog a local TextView with the same name shadows this Button, so the
     * dialog's back control is wired through the local, not this field.
     */
    private Button back_btn;

    /**
     * One show and one hide Animation, shared by all fourteen section toggles in the dialog. Each
     * expand starts animShow and each collapse starts animHide, on whichever body view was tapped,
     * so both instances are reused across sections.
     */
    private Animation animShow, animHide;

    /**
     * Builds a new dialog, fills it from firResponseBody and shows it. A null firResponseBody
     * still shows the dialog, with working toggles and close controls, but adds no rows and fills
     * no text. Each list section is skipped when its list is null or empty. The IO, method and
     * motive fields are filled only when their object is non-null, so a partial response leaves
     * the other views as the layout defines them.
     */
    public void showFirDetailsDialog(Activity mActivity, FIRRootObject firResponseBody) {
        // The dialog is built on the mActivity parameter, not on the field of the same name.
        final Dialog dialog = new Dialog(mActivity);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // lp takes a snapshot of the window attributes as they are now, before the gravity and
        // size calls below. lp is not edited afterwards, and this same snapshot is passed to
        // setAttributes twice later.
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        // Asks for the dialog window to match its parent in both width and height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The platform throws if a window feature is requested after content has been added, so
        // this must come before setContentView. Removing the title leaves fir_from_state as the
        // whole window content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        // With cancel disabled, the back key and taps outside the dialog do not close it. dismiss
        // is called only from the three close handlers at the end of this method.
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.fir_from_state);
        // Done after setContentView. It replaces the default dialog window background with a
        // transparent colour, so only what fir_from_state draws is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Body views of the collapsible sections. Each pairs with a header TextView found below. A
        // body's current visibility is the only record of whether its section is open; no flag is
        // kept anywhere else.
        final LinearLayout victim_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.victim_lyt_hide);
        final LinearLayout complainant_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.complainant_lyt_hide);
        final LinearLayout accused_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.accused_lyt_hide);
        final LinearLayout witnesses_lyt = (LinearLayout) dialog.findViewById(ViewIds.witnesses_lyt);
        final LinearLayout motv_lyt = (LinearLayout) dialog.findViewById(ViewIds.motv_lyt);
        final LinearLayout mthd_lyt = (LinearLayout) dialog.findViewById(ViewIds.mthd_lyt);
        final LinearLayout mjr_mnr_lyt = (LinearLayout) dialog.findViewById(ViewIds.mjr_mnr_lyt);
        final LinearLayout arrst_det_lyt = (LinearLayout) dialog.findViewById(ViewIds.arrst_det_lyt);
        final LinearLayout prop_of_int__lyt = (LinearLayout) dialog.findViewById(ViewIds.prop_of_int__lyt);
        final LinearLayout fir_detail_lyt = (LinearLayout) dialog.findViewById(ViewIds.fir_detail_lyt);
        final LinearLayout io_detail_lyt = (LinearLayout) dialog.findViewById(ViewIds.io_detail_lyt);
        final LinearLayout act_sec_lyt = (LinearLayout) dialog.findViewById(ViewIds.act_sec_lyt);
        // The FIR content section toggles this TextView directly, with no wrapping layout.
        final TextView fir_contnt = (TextView) dialog.findViewById(ViewIds.fir_contnt);
        final LinearLayout chrgeshted_lyt = dialog.findViewById(ViewIds.chrgeshted_lyt);

        // Header TextViews. Each carries an end-side arrow drawable, and its handler swaps that
        // arrow between down_black and up_black as the paired body closes or opens.
        final TextView chrgeshted_tv = dialog.findViewById(ViewIds.chrgeshted_tv);
        final TextView prop_of_int_tv = dialog.findViewById(ViewIds.prop_of_int_tv);
        final TextView arrst_det_tv = dialog.findViewById(ViewIds.arrst_det_tv);
        final TextView mthd_tv = dialog.findViewById(ViewIds.mthd_tv);
        final TextView mjr_mnr_tv = dialog.findViewById(ViewIds.mjr_mnr_tv);
        final TextView victim_tv = dialog.findViewById(ViewIds.victim_tv);
        final TextView witnesses_tv = dialog.findViewById(ViewIds.witnesses_tv);
        final TextView complainant_tv = dialog.findViewById(ViewIds.complainant_tv);
        final TextView fir_cntntv = dialog.findViewById(ViewIds.fir_cntntv);

        final TextView fir_detail_tv = dialog.findViewById(ViewIds.fir_detail_tv);
        final TextView io_detail_tv = dialog.findViewById(ViewIds.io_detail_tv);
        final TextView act_sec_tv = dialog.findViewById(ViewIds.act_sec_tv);
        final TextView motv_tv = dialog.findViewById(ViewIds.motv_tv);
        final TextView accused_tv = dialog.findViewById(ViewIds.accused_tv);

        // Each header below toggles its own section. A down arrow means the section is collapsed
        // and an up arrow means it is expanded. animShow runs on expand and animHide on
        // collapse.
        accused_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State is read fresh on every tap. Because the arrow is only rewritten on a tap,
                // it matches the body only if the layout starts the two in agreement.
                if (accused_lyt_hide.getVisibility() == View.VISIBLE) {
                    accused_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    accused_lyt_hide.setVisibility(View.GONE);
                    // Visibility is changed before the animation starts, so animHide runs on a
                    // view that is already marked GONE.
                    accused_lyt_hide.startAnimation(animHide);
                } else {
                    accused_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    accused_lyt_hide.setVisibility(View.VISIBLE);
                    accused_lyt_hide.startAnimation(animShow);
                }
            }
        });
        // Same pattern for motv_lyt. If it is GONE, one tap shows it with up_black and animShow,
        // and a second tap returns it to GONE with down_black and animHide.
        motv_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (motv_lyt.getVisibility() == View.VISIBLE) {
                    motv_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    motv_lyt.setVisibility(View.GONE);
                    motv_lyt.startAnimation(animHide);
                } else {
                    motv_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    motv_lyt.setVisibility(View.VISIBLE);
                    motv_lyt.startAnimation(animShow);
                }
            }
        });
        // Toggles act_sec_lyt. Opening or closing it leaves the rows added to act_sec_lyt_to_add
        // unchanged.
        act_sec_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (act_sec_lyt.getVisibility() == View.VISIBLE) {
                    act_sec_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    act_sec_lyt.setVisibility(View.GONE);
                    act_sec_lyt.startAnimation(animHide);
                } else {
                    act_sec_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    act_sec_lyt.setVisibility(View.VISIBLE);
                    act_sec_lyt.startAnimation(animShow);
                }
            }
        });

        // Toggles io_detail_lyt. The IO text fields are written later in this method whether or
        // not the section is open.
        io_detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (io_detail_lyt.getVisibility() == View.VISIBLE) {
                    io_detail_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    io_detail_lyt.setVisibility(View.GONE);
                    io_detail_lyt.startAnimation(animHide);
                } else {
                    io_detail_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    io_detail_lyt.setVisibility(View.VISIBLE);
                    io_detail_lyt.startAnimation(animShow);
                }
            }
        });
        // Toggles fir_detail_lyt with the same arrow and animation swap as the other headers.
        fir_detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fir_detail_lyt.getVisibility() == View.VISIBLE) {
                    fir_detail_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    fir_detail_lyt.setVisibility(View.GONE);
                    fir_detail_lyt.startAnimation(animHide);
                } else {
                    fir_detail_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    fir_detail_lyt.setVisibility(View.VISIBLE);
                    fir_detail_lyt.startAnimation(animShow);
                }
            }
        });
        // The only toggle whose header, fir_cntntv, controls a plain TextView body, fir_contnt,
        // rather than a LinearLayout.
        fir_cntntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fir_contnt.getVisibility() == View.VISIBLE) {
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    fir_contnt.setVisibility(View.GONE);
                    fir_contnt.startAnimation(animHide);
                } else {
                    fir_cntntv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    fir_contnt.setVisibility(View.VISIBLE);
                    fir_contnt.startAnimation(animShow);
                }
            }
        });
        // Toggles complainant_lyt_hide. Its visibility alone decides which branch runs on each
        // tap.
        complainant_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (complainant_lyt_hide.getVisibility() == View.VISIBLE) {
                    complainant_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    complainant_lyt_hide.setVisibility(View.GONE);
                    complainant_lyt_hide.startAnimation(animHide);
                } else {
                    complainant_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    complainant_lyt_hide.setVisibility(View.VISIBLE);
                    complainant_lyt_hide.startAnimation(animShow);
                }
            }
        });
        // Toggles witnesses_lyt with the shared animShow and animHide instances.
        witnesses_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (witnesses_lyt.getVisibility() == View.VISIBLE) {
                    witnesses_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    witnesses_lyt.setVisibility(View.GONE);
                    witnesses_lyt.startAnimation(animHide);
                } else {
                    witnesses_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    witnesses_lyt.setVisibility(View.VISIBLE);
                    witnesses_lyt.startAnimation(animShow);
                }
            }
        });
        // Toggles victim_lyt_hide. Like the accused and complainant bodies, it is a separate view
        // from the TableLayout that receives the rows.
        victim_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (victim_lyt_hide.getVisibility() == View.VISIBLE) {
                    victim_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    victim_lyt_hide.setVisibility(View.GONE);
                    victim_lyt_hide.startAnimation(animHide);
                } else {
                    victim_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    victim_lyt_hide.setVisibility(View.VISIBLE);
                    victim_lyt_hide.startAnimation(animShow);
                }
            }
        });
        // Toggles mjr_mnr_lyt. The major and minor head texts are written independently of its
        // state.
        mjr_mnr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mjr_mnr_lyt.getVisibility() == View.VISIBLE) {
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    mjr_mnr_lyt.setVisibility(View.GONE);
                    mjr_mnr_lyt.startAnimation(animHide);
                } else {
                    mjr_mnr_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    mjr_mnr_lyt.setVisibility(View.VISIBLE);
                    mjr_mnr_lyt.startAnimation(animShow);
                }
            }
        });
        // Toggles chrgeshted_lyt. Charge sheet rows, including their tap-to-download serial
        // numbers, are added elsewhere in this method.
        chrgeshted_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chrgeshted_lyt.getVisibility() == View.VISIBLE) {
                    chrgeshted_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    chrgeshted_lyt.setVisibility(View.GONE);
                    chrgeshted_lyt.startAnimation(animHide);
                } else {
                    chrgeshted_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    chrgeshted_lyt.setVisibility(View.VISIBLE);
                    chrgeshted_lyt.startAnimation(animShow);
                }
            }
        });
        // Toggles prop_of_int__lyt, whose id carries a double underscore.
        prop_of_int_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prop_of_int__lyt.getVisibility() == View.VISIBLE) {
                    prop_of_int_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    prop_of_int__lyt.setVisibility(View.GONE);
                    prop_of_int__lyt.startAnimation(animHide);
                } else {
                    prop_of_int_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    prop_of_int__lyt.setVisibility(View.VISIBLE);
                    prop_of_int__lyt.startAnimation(animShow);
                }
            }
        });
        // Toggles arrst_det_lyt. Arrest rows go into a separate TableLayout found below.
        arrst_det_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrst_det_lyt.getVisibility() == View.VISIBLE) {
                    arrst_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    arrst_det_lyt.setVisibility(View.GONE);
                    arrst_det_lyt.startAnimation(animHide);
                } else {
                    arrst_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    arrst_det_lyt.setVisibility(View.VISIBLE);
                    arrst_det_lyt.startAnimation(animShow);
                }
            }
        });
        // Toggles mthd_lyt, the last of the fourteen sections wired in this method.
        mthd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mthd_lyt.getVisibility() == View.VISIBLE) {
                    mthd_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    mthd_lyt.setVisibility(View.GONE);
                    mthd_lyt.startAnimation(animHide);
                } else {
                    mthd_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    mthd_lyt.setVisibility(View.VISIBLE);
                    mthd_lyt.startAnimation(animShow);
                }
            }
        });

        // Single-value fields for motive, method, FIR header, heads and IO details. They are
        // written only near the end of the population code, and only from parent objects that are
        // non-null.
        final TextView crme_motv = dialog.findViewById(ViewIds.crme_motv);
        final TextView motiv_cd = dialog.findViewById(ViewIds.motiv_cd);
        final TextView crme_mthd_srnum = dialog.findViewById(ViewIds.crime_mthd_srnum);
        final TextView crime_dtl_sr_num = dialog.findViewById(ViewIds.crime_dtl_sr_num);
        final TextView crme_mods_mthd = dialog.findViewById(ViewIds.crme_mods_mthd);
        final TextView crme_mthd_type = dialog.findViewById(ViewIds.crme_mthd_type);

        // From here on, fir_num is this dialog TextView, shadowing the EditText field for the rest
        // of the method.
        final TextView fir_num = dialog.findViewById(ViewIds.fir_num);
        final TextView place_f_occu = dialog.findViewById(ViewIds.place_f_occ);
        final TextView gen_gir_date = dialog.findViewById(ViewIds.gen_dir_dte);
        final TextView gen_dir_num = dialog.findViewById(ViewIds.gen_dir_num);
        final TextView fir_date = dialog.findViewById(ViewIds.fir_date);
        final TextView io_name = dialog.findViewById(ViewIds.io_name);
        final TextView assngd_io_code = dialog.findViewById(ViewIds.assngd_io_code);
        final TextView mjr_hd = dialog.findViewById(ViewIds.mjr_hd);
        final TextView mir_hd = dialog.findViewById(ViewIds.mir_hd);
        final TextView io_mob_num = dialog.findViewById(ViewIds.io_mob_num);
        final TextView prsn_cd = dialog.findViewById(ViewIds.prsn_cd);
        final TextView ps_stff_cd = dialog.findViewById(ViewIds.ps_stff_cd);

        // Row containers. Each repeating section appends one inflated row per list item to its
        // TableLayout, in list order.
        final TableLayout act_sec_lyt_to_add = dialog.findViewById(ViewIds.act_sec_lyt_to_add);
        final TableLayout complainant_lyt = dialog.findViewById(ViewIds.complainant_lyt);
        final TableLayout arrest_detls_lyt = dialog.findViewById(ViewIds.arrest_detls_lyt);
        final TableLayout chragesheeted_lyt = dialog.findViewById(ViewIds.chragesheeted_lyt);
        final TableLayout prop_f_intr_lyt = dialog.findViewById(ViewIds.prop_f_intr_lyt);
        final TableLayout victim_lyt = dialog.findViewById(ViewIds.victim_lyt);
        // Looked up by the same id as arrest_detls_lyt, so both variables point to the same
        // TableLayout. The arrest rows are added through this one.
        final TableLayout arrest_detls_lyt_ = dialog.findViewById(ViewIds.arrest_detls_lyt);
        // Found by the same id as fir_contnt, so it is the same TextView. The FIR content text is
        // written through this variable, and the toggle uses the other one.
        final TextView firContn = dialog.findViewById(ViewIds.fir_contnt);
        final TableLayout accused_lyt = dialog.findViewById(ViewIds.accused_lyt);
        final TableLayout witness_lyt = dialog.findViewById(ViewIds.witness_lyt);

        // This first null-guarded block fills act sections and complainants. The second block
        // below fills the remaining lists and the scalar fields.
        if (firResponseBody != null) {

            // A null or empty list adds no rows, so that TableLayout keeps only what the layout
            // already holds.
            if (firResponseBody.getActSections() != null && firResponseBody.getActSections().size() > 0) {

                for (int i = 0; i < firResponseBody.getActSections().size(); i++) {
                    // View.inflate with a null parent returns the row unattached, so the row
                    // root's layout_ attributes are not applied. addView below then gives the row
                    // the TableLayout's default layout params.
                    View v = View.inflate(A(), LayoutRes.act_sec_item_lyt, null);
                    TextView sr_num_act_sec = v.findViewById(ViewIds.sr_num_act_sec);
                    TextView act_code_act_sec = v.findViewById(ViewIds.act_code_act_sec);
                    TextView act_sec = v.findViewById(ViewIds.act_sec);
                    TextView sec_code = v.findViewById(ViewIds.sec_code);

                    act_sec.setText(firResponseBody.getActSections().get(i).getSectionCD());
                    act_code_act_sec.setText(firResponseBody.getActSections().get(i).getActCD());
                    // The serial column is the 1-based list position. For three act sections the
                    // rows read 1, 2 and 3, whatever numbers the server sent.
                    sr_num_act_sec.setText(String.valueOf(i + 1));
                    sec_code.setText(firResponseBody.getActSections().get(i).getSectionCD());
                    // Rows are appended, never cleared. This is safe only because every call
                    // inflates a fresh dialog.
                    act_sec_lyt_to_add.addView(v);
                }
            }
            // Complainant rows, one per list entry. Values are read partly as public fields and
            // partly through getters, all on getComplainant().get(i).
            if (firResponseBody.getComplainant() != null && firResponseBody.getComplainant().size() > 0) {

                for (int i = 0; i < firResponseBody.getComplainant().size(); i++) {
                    View v = View.inflate(A(), LayoutRes.complainant_list_lyt, null);
                    TextView complaint_addrss = v.findViewById(ViewIds.complaint_addrss);
                    TextView sr_num_complaint = v.findViewById(ViewIds.sr_num_complaint);
                    TextView complaint_gendr = v.findViewById(ViewIds.complaint_gendr);
                    TextView complaint_religion = v.findViewById(ViewIds.complaint_religion);
                    TextView complaint_rel_type = v.findViewById(ViewIds.complaint_rel_type);
                    TextView complaint_mob = v.findViewById(ViewIds.complaint_mob);
                    TextView complaint_age = v.findViewById(ViewIds.complaint_age);
                    TextView complaint_sr_num = v.findViewById(ViewIds.complaint_sr_num);
                    TextView complaint_name = v.findViewById(ViewIds.complaint_name);
                    TextView complaint_dob = v.findViewById(ViewIds.complaint_dob);

                    complaint_addrss.setText(firResponseBody.getComplainant().get(i).complAddress);
                    // sr_num_complaint is written twice. The later setText below replaces this
                    // value, so the row shows i + 1 (for example 2 for the second complainant),
                    // while complaint_sr_num keeps the server's complSrNo.
                    sr_num_complaint.setText(firResponseBody.getComplainant().get(i).getComplSrNo());
                    complaint_gendr.setText(firResponseBody.getComplainant().get(i).complGender);
                    complaint_religion.setText(firResponseBody.getComplainant().get(i).complReligion);
                    complaint_rel_type.setText(firResponseBody.getComplainant().get(i).complRelationType);
                    complaint_mob.setText(firResponseBody.getComplainant().get(i).complMobile);
                    complaint_age.setText(firResponseBody.getComplainant().get(i).complAge);
                    complaint_sr_num.setText(firResponseBody.getComplainant().get(i).complSrNo);
                    sr_num_complaint.setText(String.valueOf(i + 1));
                    complaint_name.setText(firResponseBody.getComplainant().get(i).complName);
                    complaint_dob.setText(firResponseBody.getComplainant().get(i).complDob);

                    // Appended in list order, so the first complainant appears at the top.
                    complainant_lyt.addView(v);
                }
            }
        }
        // Second guarded block: arrests, charge sheets, properties, victims, accused, witnesses,
        // then the scalar FIR fields.
        if (firResponseBody != null) {
            if (firResponseBody.getArrestDetail() != null && firResponseBody.getArrestDetail().size() > 0) {
                // One arrest_details_list_lyt row per arrest entry. The order of the setText calls
                // does not matter, because each call targets a different view.
                for (int i = 0; i < firResponseBody.getArrestDetail().size(); i++) {
                    View v = View.inflate(A(), LayoutRes.arrest_details_list_lyt, null);
                    TextView sr_num = v.findViewById(ViewIds.sr_num);
                    TextView arrest_by_ps = v.findViewById(ViewIds.arrest_by_ps);
                    TextView arrest_surr_sr_num = v.findViewById(ViewIds.arrest_surr_sr_num);
                    TextView full_name = v.findViewById(ViewIds.full_name);
                    TextView rel_typ_code = v.findViewById(ViewIds.rel_typ_code);
                    TextView rel_typ = v.findViewById(ViewIds.rel_typ);
                    TextView rel_name = v.findViewById(ViewIds.rel_name);
                    TextView arrest_surr_date = v.findViewById(ViewIds.arrest_surr_date);
                    TextView arrest_yr = v.findViewById(ViewIds.arrest_yr);
                    TextView arrest_by_pis_code = v.findViewById(ViewIds.arrest_by_pis_code);
                    TextView arrest_sur_ps_code = v.findViewById(ViewIds.arrest_sur_ps_code);
                    TextView arrest_actn = v.findViewById(ViewIds.arrest_actn);
                    TextView arrest_actn_tkn_code = v.findViewById(ViewIds.arrest_actn_tkn_code);
                    TextView is_arrst_surrnd = v.findViewById(ViewIds.is_arrst_surrnd);
                    TextView injury_details = v.findViewById(ViewIds.injury_details);
                    TextView surrnd_magistrate = v.findViewById(ViewIds.surrnd_magistrate);
                    TextView surrnd_in_crt_code = v.findViewById(ViewIds.surrnd_in_crt_code);

                    arrest_by_ps.setText(firResponseBody.getArrestDetail().get(i).getArreSurrPs());
                    // The first column is the position i + 1. arrest_surr_sr_num, set next, holds
                    // the serial the server supplied.
                    sr_num.setText(String.valueOf(i + 1));
                    arrest_surr_sr_num.setText(firResponseBody.getArrestDetail().get(i).getArrestSurrSrNo());
                    full_name.setText(firResponseBody.getArrestDetail().get(i).getFullName());
                    rel_typ_code.setText(firResponseBody.getArrestDetail().get(i).getRelativeTypeCd());
                    rel_typ.setText(firResponseBody.getArrestDetail().get(i).getRelativeType());
                    rel_name.setText(firResponseBody.getArrestDetail().get(i).getRelativeName());
                    arrest_surr_date.setText(firResponseBody.getArrestDetail().get(i).getArrestSurrenderDate());
                    arrest_yr.setText(firResponseBody.getArrestDetail().get(i).getArrestYear());
                    arrest_by_pis_code.setText(firResponseBody.getArrestDetail().get(i).getArrestByPisCd());
                    arrest_sur_ps_code.setText(firResponseBody.getArrestDetail().get(i).getArrSurrPsCd());
                    arrest_actn.setText(firResponseBody.getArrestDetail().get(i).getArrestAction());
                    arrest_actn_tkn_code.setText(firResponseBody.getArrestDetail().get(i).getArrestActionTakenCd());
                    is_arrst_surrnd.setText(firResponseBody.getArrestDetail().get(i).getIsarrestSurrender());
                    surrnd_in_crt_code.setText(firResponseBody.getArrestDetail().get(i).getSurrendInCourtCd());
                    injury_details.setText(firResponseBody.getArrestDetail().get(i).getInjuryDetails());
                    surrnd_magistrate.setText(firResponseBody.getArrestDetail().get(i).getSurrendMagistrate());

                    // Added through arrest_detls_lyt_, which is the same container as
                    // arrest_detls_lyt.
                    arrest_detls_lyt_.addView(v);
                }
            }
            // Charge sheet rows. Unlike the other sections, each row also gets a click handler on
            // its serial number view.
            if (firResponseBody != null && firResponseBody.getChargeSheeted() != null && firResponseBody.getChargeSheeted().size() > 0) {

                for (int i = 0; i < firResponseBody.getChargeSheeted().size(); i++) {
                    View v = View.inflate(A(), LayoutRes.chrgesheeted_list_lyt, null);
                    TextView sr_num_chshted = v.findViewById(ViewIds.sr_num_chshted);
                    TextView chshted_case_brf_facts = v.findViewById(ViewIds.chshted_case_brf_facts);
                    TextView chshted_accssd_status = v.findViewById(ViewIds.chshted_accssd_status);

                    final TextView chshted_accsd_status_code = v.findViewById(ViewIds.chshted_accsd_status_code);
                    TextView chshted_date = v.findViewById(ViewIds.chshted_date);
                    TextView chshted_number = v.findViewById(ViewIds.chshted_number);

                    // Declared final because the anonymous click listener below is attached to
                    // this view.
                    final TextView chshted_sr_num = v.findViewById(ViewIds.chshted_sr_num);
                    TextView chshted_is_cgshted = v.findViewById(ViewIds.chshted_is_cgshted);
                    TextView chshted_finl_rep_sr_num = v.findViewById(ViewIds.chshted_finl_rep_sr_num);

                    sr_num_chshted.setText(String.valueOf(i + 1));
                    chshted_case_brf_facts.setText(firResponseBody.getChargeSheeted().get(i).caseBriefFacts);
                    chshted_accssd_status.setText(firResponseBody.getChargeSheeted().get(i).accusedStatus);
                    chshted_accsd_status_code.setText(firResponseBody.getChargeSheeted().get(i).getAccusedStatusCd());
                    chshted_date.setText(firResponseBody.getChargeSheeted().get(i).getChargeSheetDate());
                    chshted_number.setText(firResponseBody.getChargeSheeted().get(i).getChargeSheetNum());
                    chshted_is_cgshted.setText(firResponseBody.getChargeSheeted().get(i).getIsChargeSheeted());
                    chshted_finl_rep_sr_num.setText(firResponseBody.getChargeSheeted().get(i).getFinalRepSrNo());
                    // Shows the server's chargeSheetSrNo. The same value is re-read and encrypted
                    // when this view is tapped.
                    chshted_sr_num.setText(firResponseBody.getChargeSheeted().get(i).chargeSheetSrNo);

                    // Anonymous classes can capture only effectively final locals, so the loop
                    // index is copied. The listener re-reads the item at tap time through
                    // firResponseBody and this index; for example, the row built at i = 1 always
                    // fetches getChargeSheeted().get(1).
                    final int finalI = i;
                    // Tapping the charge sheet number downloads its copy, asking for storage access first if needed
                    chshted_sr_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The permission is checked on every tap rather than once when the row
                            // is built, so a permission granted later takes effect on the next
                            // tap.
                            if (A().checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    // chargeSheetSrNo is passed to CryptoUtil.encrypt together
                                    // with the value from AController.getInstance().getEkAPI().
                                    // The encrypted result and the GET_Chargesheet_Copy endpoint
                                    // then go to downloadAttachment.
                                    downloadAttachment(A(), ApiEndpoints.GET_Chargesheet_Copy, CryptoUtil.encrypt(firResponseBody.getChargeSheeted().get(finalI).chargeSheetSrNo, AController.getInstance().getEkAPI()));
                                } catch (Exception exception) {
                                    // Any failure from encryption or from the download call is
                                    // rethrown as an unchecked exception, so it leaves onClick
                                    // instead of being handled here.
                                    throw new RuntimeException(exception);
                                }
                            } else {
                                try {
                                    // When the permission is missing, this branch only requests it
                                    // and makes no download call itself. Any exception from the
                                    // request is printed and then dropped.
                                    requestStoragePermission();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });

                    chragesheeted_lyt.addView(v);
                }
            }
            // Properties of interest: one prop_of_intrst_lyt row per entry, with fields read
            // directly off each list item.
            if (firResponseBody != null && firResponseBody.getPropertiesOfInterest() != null && firResponseBody.getPropertiesOfInterest().size() > 0) {

                for (int i = 0; i < firResponseBody.getPropertiesOfInterest().size(); i++) {
                    View v = View.inflate(A(), LayoutRes.prop_of_intrst_lyt, null);
                    TextView sr_num = v.findViewById(ViewIds.sr_num);
                    TextView seizure_prop_details = v.findViewById(ViewIds.seizure_prop_details);
                    TextView seizure_num = v.findViewById(ViewIds.seizure_num);
                    TextView seizure_date = v.findViewById(ViewIds.seizure_date);
                    TextView seizure_state_cde = v.findViewById(ViewIds.seizure_state_cde);
                    TextView seizure_dist_cde = v.findViewById(ViewIds.seizure_dist_cde);
                    TextView seizure_ps_cde = v.findViewById(ViewIds.seizure_ps_cde);
                    TextView seizure_city = v.findViewById(ViewIds.seizure_city);
                    TextView seizure_place = v.findViewById(ViewIds.seizure_place);
                    TextView vlue = v.findViewById(ViewIds.vlue);
                    TextView seizure_prop_sr_num = v.findViewById(ViewIds.seizure_prop_sr_num);
                    TextView seizure_is_from_home = v.findViewById(ViewIds.seizure_is_from_home);
                    TextView seizure_person_sr_num = v.findViewById(ViewIds.seizure_person_sr_num);
                    TextView name = v.findViewById(ViewIds.name);
                    TextView seizure_nature_cde = v.findViewById(ViewIds.seizure_nature_cde);
                    TextView seizure_prop_reg_num = v.findViewById(ViewIds.seizure_prop_reg_num);
                    TextView seizure_type_code = v.findViewById(ViewIds.seizure_type_code);
                    TextView seizure_prop_desc = v.findViewById(ViewIds.seizure_prop_desc);
                    TextView prop_sub_typ_cd = v.findViewById(ViewIds.prop_sub_typ_cd);
                    TextView seizure_property = v.findViewById(ViewIds.seizure_property);
                    TextView prop_nature = v.findViewById(ViewIds.prop_nature);
                    TextView belong_to = v.findViewById(ViewIds.belong_to);
                    TextView prop_belng_to_code = v.findViewById(ViewIds.prop_belng_to_code);

                    // The serial column is i + 1. seizure_prop_sr_num, set further down, shows the
                    // server's seizedPropSrNo.
                    sr_num.setText(String.valueOf(i + 1));
                    seizure_prop_details.setText(firResponseBody.getPropertiesOfInterest().get(i).propSeizedDetail);
                    seizure_num.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureNum);
                    seizure_date.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureDate);
                    seizure_state_cde.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureStateCd);
                    seizure_dist_cde.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureDistrictCd);
                    seizure_ps_cde.setText(firResponseBody.getPropertiesOfInterest().get(i).seizurePsCd);
                    seizure_city.setText(firResponseBody.getPropertiesOfInterest().get(i).seizureCity);
                    seizure_place.setText(firResponseBody.getPropertiesOfInterest().get(i).seizurePlace);
                    // The view named vlue shows the item's value field.
                    vlue.setText(firResponseBody.getPropertiesOfInterest().get(i).value);
                    seizure_prop_sr_num.setText(firResponseBody.getPropertiesOfInterest().get(i).seizedPropSrNo);
                    seizure_is_from_home.setText(firResponseBody.getPropertiesOfInterest().get(i).isSeizedFromHome);
                    seizure_person_sr_num.setText(firResponseBody.getPropertiesOfInterest().get(i).seizedPersonSrNo);
                    name.setText(firResponseBody.getPropertiesOfInterest().get(i).name);
                    seizure_nature_cde.setText(firResponseBody.getPropertiesOfInterest().get(i).propertyNatureCd);
                    seizure_prop_reg_num.setText(firResponseBody.getPropertiesOfInterest().get(i).propRegNum);
                    prop_belng_to_code.setText(firResponseBody.getPropertiesOfInterest().get(i).propBelongToCd);
                    belong_to.setText(firResponseBody.getPropertiesOfInterest().get(i).belongTo);
                    prop_nature.setText(firResponseBody.getPropertiesOfInterest().get(i).propertyNature);
                    seizure_property.setText(firResponseBody.getPropertiesOfInterest().get(i).property);
                    prop_sub_typ_cd.setText(firResponseBody.getPropertiesOfInterest().get(i).propSubTypeCd);
                    seizure_prop_desc.setText(firResponseBody.getPropertiesOfInterest().get(i).propertyDesc);
                    seizure_type_code.setText(firResponseBody.getPropertiesOfInterest().get(i).propertyTypeCd);

                    // Appended after all 23 views in the row are filled, so the row is complete
                    // when it is attached.
                    prop_f_intr_lyt.addView(v);
                }
            }

            // Victim rows, one victim_list_lyt per entry, all filled through getters.
            if (firResponseBody != null && firResponseBody.getVictim() != null && firResponseBody.getVictim().size() > 0) {
                for (int i = 0; i < firResponseBody.getVictim().size(); i++) {
                    View v = View.inflate(A(), LayoutRes.victim_list_lyt, null);
                    TextView victm_address = v.findViewById(ViewIds.victm_address);
                    TextView victm_sr_num = v.findViewById(ViewIds.victm_sr_num);
                    TextView sr_num_victm = v.findViewById(ViewIds.sr_num_victm);
                    TextView victm_name = v.findViewById(ViewIds.victm_name);
                    TextView victm_dob = v.findViewById(ViewIds.victm_dob);
                    TextView victm_age = v.findViewById(ViewIds.victm_age);
                    TextView victm_mob = v.findViewById(ViewIds.victm_mob);
                    TextView victm_gendr = v.findViewById(ViewIds.victm_gendr);
                    TextView victm_reltype = v.findViewById(ViewIds.victm_reltype);
                    TextView victm_relname = v.findViewById(ViewIds.victm_relname);
                    TextView victm_religion = v.findViewById(ViewIds.victm_religion);
                    TextView victm_is_complainent = v.findViewById(ViewIds.victm_is_complainent);
                    TextView victm_type_code = v.findViewById(ViewIds.victm_type_code);
                    TextView victm_injurycode = v.findViewById(ViewIds.victm_injurycode);
                    TextView victm_inj_desc = v.findViewById(ViewIds.victm_inj_desc);
                    TextView victm_is_juv = v.findViewById(ViewIds.victm_is_juv);
                    TextView victm_fir_statemnt = v.findViewById(ViewIds.victm_fir_statemnt);

                    // Position number, for example 4 for the fourth victim. victm_sr_num, set
                    // next, shows the server serial instead.
                    sr_num_victm.setText(String.valueOf(i + 1));
                    victm_sr_num.setText(firResponseBody.getVictim().get(i).getVictimSrNo());
                    victm_address.setText(firResponseBody.getVictim().get(i).getVictimAddress());
                    victm_religion.setText(firResponseBody.getVictim().get(i).getVictimReligion());
                    victm_relname.setText(firResponseBody.getVictim().get(i).getVictimRelativeName());
                    victm_reltype.setText(firResponseBody.getVictim().get(i).getVictimRelativeType());
                    victm_gendr.setText(firResponseBody.getVictim().get(i).getVictimGender());
                    victm_mob.setText(firResponseBody.getVictim().get(i).getVictimMobile());
                    victm_age.setText(firResponseBody.getVictim().get(i).getVictimAge());
                    victm_dob.setText(firResponseBody.getVictim().get(i).getVictimDob());
                    victm_name.setText(firResponseBody.getVictim().get(i).getVictimName());
                    victm_is_complainent.setText(firResponseBody.getVictim().get(i).getIsvictimComplainent());
                    victm_type_code.setText(firResponseBody.getVictim().get(i).getVictimTypeCd());
                    victm_injurycode.setText(firResponseBody.getVictim().get(i).getVictimInjuryTypeCd());
                    victm_inj_desc.setText(firResponseBody.getVictim().get(i).getVictimInjuryDesc());
                    victm_is_juv.setText(firResponseBody.getVictim().get(i).getIsVictimJuvenile());
                    victm_fir_statemnt.setText(firResponseBody.getVictim().get(i).getVictimFirStatm());

                    // Victim rows go into victim_lyt, a TableLayout separate from the
                    // victim_lyt_hide body that the header toggles.
                    victim_lyt.addView(v);
                }
            }
            // Accused rows, one accused_list_item_lyt per entry.
            if (firResponseBody != null && firResponseBody.getAccusedList() != null && firResponseBody.getAccusedList().size() > 0) {

                for (int i = 0; i < firResponseBody.getAccusedList().size(); i++) {
                    View v = View.inflate(A(), LayoutRes.accused_list_item_lyt, null);
                    TextView sr_num_accsed = v.findViewById(ViewIds.sr_num_accsed);
                    TextView accsd_file_namee = v.findViewById(ViewIds.accsd_file_namee);
                    // accsd_image is a TextView, so the accused image value is set as text, not
                    // loaded as a picture.
                    TextView accsd_image = v.findViewById(ViewIds.accsd_image);
                    TextView accsd_desc = v.findViewById(ViewIds.accsd_desc);
                    TextView accsd_addrs = v.findViewById(ViewIds.accsd_addrs);
                    TextView accsd_rel_name = v.findViewById(ViewIds.accsd_rel_name);
                    TextView accsd_age = v.findViewById(ViewIds.accsd_age);
                    TextView accsd_gendr = v.findViewById(ViewIds.accsd_gendr);
                    TextView accsd_dob = v.findViewById(ViewIds.accsd_dob);
                    TextView accsd_sr_num = v.findViewById(ViewIds.accsd_sr_num);
                    TextView accsd_name = v.findViewById(ViewIds.accsd_name);
                    TextView accsd_mobile = v.findViewById(ViewIds.accsd_mobile);

                    // The position number goes into sr_num_accsed, and accsd_sr_num shows the
                    // server's serial number.
                    sr_num_accsed.setText(String.valueOf(i + 1));
                    accsd_sr_num.setText(firResponseBody.getAccusedList().get(i).getAccusedSrNumber());
                    accsd_file_namee.setText(firResponseBody.getAccusedList().get(i).getFileName());
                    accsd_mobile.setText(firResponseBody.getAccusedList().get(i).getAccusedMobile());
                    accsd_image.setText(firResponseBody.getAccusedList().get(i).getAccusedImage());
                    accsd_name.setText(firResponseBody.getAccusedList().get(i).getAccusedName());
                    accsd_dob.setText(firResponseBody.getAccusedList().get(i).getAccusedDOB());
                    accsd_gendr.setText(firResponseBody.getAccusedList().get(i).getAccusedGender());
                    accsd_age.setText(firResponseBody.getAccusedList().get(i).getAccusedAge());
                    accsd_rel_name.setText(firResponseBody.getAccusedList().get(i).getAccusedRelativeName());
                    accsd_addrs.setText(firResponseBody.getAccusedList().get(i).getAccusedAddress());
                    accsd_desc.setText(firResponseBody.getAccusedList().get(i).getFileDesc());

                    // Appended to accused_lyt in list order.
                    accused_lyt.addView(v);
                }
            }
            // Witness rows, one witness_list_lyt per entry. All fields except the relation name
            // are read as public fields.
            if (firResponseBody != null && firResponseBody.getWitnesses() != null && firResponseBody.getWitnesses().size() > 0) {
                for (int i = 0; i < firResponseBody.getWitnesses().size(); i++) {
                    View v = View.inflate(A(), LayoutRes.witness_list_lyt, null);
                    TextView sr_num_wit = v.findViewById(ViewIds.sr_num_wit);
                    TextView witnss_sr_num = v.findViewById(ViewIds.witnss_sr_num);
                    TextView witnss_caseNum = v.findViewById(ViewIds.witnss_caseNum);
                    TextView witnss_dob = v.findViewById(ViewIds.witnss_dob);
                    TextView witnss_Hea_srNum = v.findViewById(ViewIds.witnss_Hea_srNum);
                    TextView witnss_exmine_remark = v.findViewById(ViewIds.witnss_exmine_remark);
                    TextView witnss_case_hr_detl = v.findViewById(ViewIds.witnss_case_hr_detl);
                    TextView witnss_exmine_sts = v.findViewById(ViewIds.witnss_exmine_sts);
                    TextView witnss_statement = v.findViewById(ViewIds.witnss_statement);
                    TextView witnss_gendr = v.findViewById(ViewIds.witnss_gendr);
                    TextView witnss_name = v.findViewById(ViewIds.witnss_name);
                    TextView witnss_age = v.findViewById(ViewIds.witnss_age);
                    TextView witnss_mob_num = v.findViewById(ViewIds.witnss_mob_num);
                    TextView witnss_relative = v.findViewById(ViewIds.witnss_relative);
                    TextView witnss_addrss = v.findViewById(ViewIds.witnss_addrss);
                    TextView witnss_religion = v.findViewById(ViewIds.witnss_religion);
                    TextView witnss_relation_name = v.findViewById(ViewIds.witnss_relation_name);

                    // 1-based position, independent of witnessSrNo, which goes into witnss_sr_num.
                    sr_num_wit.setText(String.valueOf(i + 1));
                    witnss_sr_num.setText(firResponseBody.getWitnesses().get(i).witnessSrNo);
                    witnss_age.setText(firResponseBody.getWitnesses().get(i).witnessAge);
                    witnss_name.setText(firResponseBody.getWitnesses().get(i).witnessName);
                    witnss_caseNum.setText(firResponseBody.getWitnesses().get(i).courtCaseNum);
                    witnss_dob.setText(firResponseBody.getWitnesses().get(i).witnessDob);
                    witnss_Hea_srNum.setText(firResponseBody.getWitnesses().get(i).hearingSrno);
                    witnss_exmine_remark.setText(firResponseBody.getWitnesses().get(i).witnExaminRemk);
                    witnss_case_hr_detl.setText(firResponseBody.getWitnesses().get(i).caseHearDt);
                    witnss_exmine_sts.setText(firResponseBody.getWitnesses().get(i).witnessExaminStatus);
                    witnss_gendr.setText(firResponseBody.getWitnesses().get(i).witnessGender);
                    witnss_religion.setText(firResponseBody.getWitnesses().get(i).witnessReligion);
                    witnss_relation_name.setText(firResponseBody.getWitnesses().get(i).getWitnessRelName());
                    witnss_statement.setText(firResponseBody.getWitnesses().get(i).witnessStatment);
                    witnss_addrss.setText(firResponseBody.getWitnesses().get(i).witnessAddress);
                    witnss_relative.setText(firResponseBody.getWitnesses().get(i).witnessRelative);
                    witnss_mob_num.setText(firResponseBody.getWitnesses().get(i).witnessMobileNum);
                    // Appended to witness_lyt in list order.
                    witness_lyt.addView(v);
                }
            }


            // The scalar FIR fields. The three nested objects below are each guarded, so one
            // missing object does not stop the others from being filled.
            if (firResponseBody != null) {

                fir_num.setText(firResponseBody.getFirRegNum());
                place_f_occu.setText(firResponseBody.getPlaceOfOccurence());
                gen_gir_date.setText(firResponseBody.getGeneralDairyEntryDate());
                gen_dir_num.setText(firResponseBody.getGeneralDiaryNumber());
                fir_date.setText(firResponseBody.getFirDate());
                mjr_hd.setText(firResponseBody.getMajorHead());
                mir_hd.setText(firResponseBody.getMinorHead());

                // Written through firContn, which is the same TextView that the FIR content header
                // toggles as fir_contnt.
                firContn.setText(firResponseBody.getFirContent());

                // When getIoDetails() is null, all five IO views keep their layout text.
                if (firResponseBody.getIoDetails() != null) {
                    io_name.setText(firResponseBody.getIoDetails().getIoName());
                    assngd_io_code.setText(firResponseBody.getIoDetails().getAssignedIoCd());
                    io_mob_num.setText(firResponseBody.getIoDetails().getIoMobileNumber());
                    ps_stff_cd.setText(firResponseBody.getIoDetails().getPoliceStationStaffCd());
                    prsn_cd.setText(firResponseBody.getIoDetails().getPersonCode());

                }

                // When getMethod() is null, the four method views keep their layout text.
                if (firResponseBody.getMethod() != null) {
                    crme_mthd_type.setText(firResponseBody.getMethod().getCrimeMethodType());
                    crme_mods_mthd.setText(firResponseBody.getMethod().getCrimeModusMethod());
                    crime_dtl_sr_num.setText(firResponseBody.getMethod().getCrimeDetailSrNo());
                    crme_mthd_srnum.setText(firResponseBody.getMethod().getCrimeMethodSrNo());
                }

                // When getMotive() is null, motiv_cd and crme_motv keep their layout text.
                if (firResponseBody.getMotive() != null) {
                    motiv_cd.setText(firResponseBody.getMotive().getCrimeMotiveCd());
                    crme_motv.setText(firResponseBody.getMotive().getCrimeMotive());
                }
            }
        }


        // Three separate controls close the dialog: this image, the bottom text and the back
        // TextView.
        final ImageView close = (ImageView) dialog.findViewById(ViewIds.close);
        final TextView close_bottom = (TextView) dialog.findViewById(ViewIds.close_bottom);

        // Local TextView that shadows the Button field back_btn. The field is not used here.
        TextView back_btn = (TextView) dialog.findViewById(ViewIds.back_btn);

        // Dismissing discards this dialog and its inflated rows. Showing a FIR again goes through
        // a new call that builds a new Dialog from scratch.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        close_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // show() runs after every row and text is set, so the dialog first appears fully
        // populated.
        dialog.show();
        // The lp snapshot taken at the start is applied once more, now that the window is showing.
        window.setAttributes(lp);

    }


    /**
     * Required by Animation.AnimationListener. Nothing is done when an animation starts.
     */
    @Override
    public void onAnimationStart(Animation f) {

    }

    /**
     * Runs when an Animation that has this fragment as its listener finishes. It puts the fir_yr
     * and fir_num fields back on the rectngle_white drawable and sets court_ps_api's text to
     * black. These are the fragment's fields, not the dialog's local views of the same names.
     */
    @Override
    public void onAnimationEnd(Animation f) {
        fir_yr.setBackground(a0().getDrawable(DrawableResIds.rectngle_white));
        fir_num.setBackground(a0().getDrawable(DrawableResIds.rectngle_white));
        court_ps_api.setTextColor(a0().getColor(ColorResIds.black));
    }

    /**
     * Required by the listener interface. Nothing is done on repeat.
     */
    @Override
    public void onAnimationRepeat(Animation f) {

    }


    /**
     * Saves the host both as the fragment-adding listener and as the activity field.
     * super.onAttach runs first so the base fragment is attached before the casts.
     */
    @Override
    public void onAttach(Activity c) {
        super.onAttach(c);

        try {
            // The cast throws ClassCastException before either assignment, so a non-MainActivity
            // host leaves both fields unchanged.
            addFragmentDynamicallyInterface = (MainActivity) c;
            mActivity = (MainActivity) c;

        } catch (ClassCastException e) {
            // The cast failure is only logged under the tag exce, so attaching continues with the
            // fields unchanged.
            Log.e("exce", e.toString());
        }
    }

    /**
     * Callback the host activity implements so that a fragment can ask it to add another fragment
     * by tag. The bundle carries that fragment's arguments.
     */
    public interface DynamicFragmentListener {
        void addFragment(String fragmentTag, Bundle bundle);
    }

}
