package com.velvoro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.adaptor.DocsAdapter;
import com.velvoro.model.FIRRootObject;
import com.velvoro.remote.AController;
import com.velvoro.remote.ApiEndpoints;

/**
 * Activity that builds the FIR detail dialog in showFirDialog. It also registers as
 * ConnectivityReceiver's listener type and as DocsAdapter's row-select listener.
 */
public class TrackCasesActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener, DocsAdapter.OnRowSelectListener {
    /**
     * One Animation instance is shared by every section toggle and started on both expand and
     * collapse. The toggles read this field when a header is tapped, not when the dialog is built.
     */
    private Animation animHide;
    private String fir_num;
    /**
     * act_sec is shadowed inside the act-section loop by a local row view of the same name.
     */
    private TextView io_name, act_sec;

    /**
     * Builds and shows a non-cancelable, full-screen dialog for one FIR record. With a null
     * firRootObject the dialog still opens, showing only layout defaults, and its close controls
     * still work. Each call creates a new Dialog and inflates fresh rows, so repeated calls never
     * add rows to an earlier dialog. Rows are inflated with this activity as context, while the
     * dialog itself uses the activity argument.
     */
    public void showFirDialog(final Activity activity, FIRRootObject firRootObject) {
        final Dialog dialog = new Dialog(activity);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = dialog.getWindow();
        // lp is a snapshot of the window attributes taken at this point. The gravity and size set
        // directly on the window afterwards are not in it, and each later setAttributes(lp) writes
        // the snapshot back. Attributes meant to last must therefore be set on lp.
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // This has to come before setContentView; Android refuses a window feature request once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        // Back presses and outside touches do not dismiss the dialog. The close controls wired in
        // this method are the only way out.
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.fir_from_state);
        // A transparent window background means only the layout's own background shows, with no
        // default dialog frame behind it.
        dialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);


        TableLayout actSecTable;

        // These locals are read inside the click listeners below, so they must stay effectively
        // final; assign each one exactly once.
        LinearLayout victim_lyt_hide, chrgeshted_lyt, motv_lyt, mthd_lyt,
                complainant_lyt_hide, accused_lyt_hide, witnesses_lyt, mjr_mnr_lyt,
                arrst_det_lyt, prop_of_int__lyt, fir_detail_lyt, io_detail_lyt, act_sec_lyt;
        TextView fir_contnt, close_bottom, chrgeshted_tv, prop_of_int_tv, arrst_det_tv, mthd_tv,
                mjr_mnr_tv, victim_tv, witnesses_tv, complainant_tv, fir_cntntv, fir_detail_tv, io_detail_tv, act_sec_tv, motv_tv;

        victim_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.victim_lyt_hide);
        chrgeshted_lyt = (LinearLayout) dialog.findViewById(ViewIds.chrgeshted_lyt);
        motv_lyt = (LinearLayout) dialog.findViewById(ViewIds.motv_lyt);
        mthd_lyt = (LinearLayout) dialog.findViewById(ViewIds.mthd_lyt);
        complainant_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.complainant_lyt_hide);
        accused_lyt_hide = (LinearLayout) dialog.findViewById(ViewIds.accused_lyt_hide);
        witnesses_lyt = (LinearLayout) dialog.findViewById(ViewIds.witnesses_lyt);
        mjr_mnr_lyt = (LinearLayout) dialog.findViewById(ViewIds.mjr_mnr_lyt);
        arrst_det_lyt = (LinearLayout) dialog.findViewById(ViewIds.arrst_det_lyt);
        prop_of_int__lyt = (LinearLayout) dialog.findViewById(ViewIds.prop_of_int__lyt);
        fir_detail_lyt = (LinearLayout) dialog.findViewById(ViewIds.fir_detail_lyt);
        io_detail_lyt = (LinearLayout) dialog.findViewById(ViewIds.io_detail_lyt);
        act_sec_lyt = (LinearLayout) dialog.findViewById(ViewIds.act_sec_lyt);
        fir_contnt = (TextView) dialog.findViewById(ViewIds.fir_contnt);

        // close_bottom is one of three controls that dismiss the dialog, along with the close
        // image and back_btn.
        close_bottom = (TextView) dialog.findViewById(ViewIds.close_bottom);

        close_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        chrgeshted_tv = (TextView) dialog.findViewById(ViewIds.chrgeshted_tv);
        prop_of_int_tv = (TextView) dialog.findViewById(ViewIds.prop_of_int_tv);
        arrst_det_tv = (TextView) dialog.findViewById(ViewIds.arrst_det_tv);
        mthd_tv = (TextView) dialog.findViewById(ViewIds.mthd_tv);
        mjr_mnr_tv = (TextView) dialog.findViewById(ViewIds.mjr_mnr_tv);
        victim_tv = (TextView) dialog.findViewById(ViewIds.victim_tv);
        witnesses_tv = (TextView) dialog.findViewById(ViewIds.witnesses_tv);
        complainant_tv = (TextView) dialog.findViewById(ViewIds.complainant_tv);
        // accused_tv is declared here rather than with the others, but it is still captured by its
        // listener, so it must not be reassigned.
        TextView accused_tv = (TextView) dialog.findViewById(ViewIds.accused_tv);
        fir_cntntv = (TextView) dialog.findViewById(ViewIds.fir_cntntv);
        fir_detail_tv = (TextView) dialog.findViewById(ViewIds.fir_detail_tv);
        io_detail_tv = (TextView) dialog.findViewById(ViewIds.io_detail_tv);
        act_sec_tv = (TextView) dialog.findViewById(ViewIds.act_sec_tv);
        motv_tv = (TextView) dialog.findViewById(ViewIds.motv_tv);


        // Every section header follows the same toggle. If the body is VISIBLE, it collapses to
        // GONE and the header shows the down arrow. Otherwise, whether GONE or INVISIBLE, the body
        // expands to VISIBLE and the header shows the up arrow. The arrow sits in the end slot,
        // which is the right in left-to-right layouts, at its intrinsic size. The start, top and
        // bottom drawables are cleared on every tap.
        accused_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The header arrow is never set here before the first tap, so its initial look
                // comes from the layout. The layout's initial visibility decides which branch the
                // first tap takes.
                if (accused_lyt_hide.getVisibility() == View.VISIBLE) {
                    accused_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);
                    accused_lyt_hide.setVisibility(View.GONE);
                    accused_lyt_hide.startAnimation(animHide);
                } else {
                    accused_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    accused_lyt_hide.setVisibility(View.VISIBLE);
                    accused_lyt_hide.startAnimation(animHide);
                }
            }
        });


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
                    motv_lyt.startAnimation(animHide);
                }
            }
        });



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
                    act_sec_lyt.startAnimation(animHide);
                }
            }
        });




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
                    io_detail_lyt.startAnimation(animHide);
                }
            }
        });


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
                    fir_detail_lyt.startAnimation(animHide);
                }
            }
        });

        // This header toggles fir_contnt, the content TextView itself, rather than a wrapping
        // layout.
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
                    fir_contnt.startAnimation(animHide);
                }
            }
        });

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
                    complainant_lyt_hide.startAnimation(animHide);
                }
            }
        });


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
                    witnesses_lyt.startAnimation(animHide);
                }
            }
        });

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
                    victim_lyt_hide.startAnimation(animHide);
                }
            }
        });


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
                    mjr_mnr_lyt.startAnimation(animHide);
                }
            }
        });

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
                    chrgeshted_lyt.startAnimation(animHide);
                }
            }
        });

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
                    prop_of_int__lyt.startAnimation(animHide);
                }
            }
        });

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
                    arrst_det_lyt.startAnimation(animHide);
                }
            }
        });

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
                    mthd_lyt.startAnimation(animHide);
                }
            }
        });





        TextView crmeMotvTv, crmeSrnumTv, crimeMethodSrNoTv, crimeDetail, crimeMthdTypTv, firNumTV,
                plcofOccur, gendDirDteTv, gendirNumTv, firDateTv, ioNametv, assnIoCdTv, mjHdTv, mrHdTv,
                motiv_cd, ioMobTv, prsnCdTv, psStaffCdTv, complainant_name, complainant_gendr, complainant_religion,
                complainant_rel_type, complainant_mob, complainant_age, complainant_add, complainant_sr_num, comlainant_dob;

        // Each TableLayout receives one inflated row per list entry, appended in list order.
        TableLayout complaintLyt, arrestDetailsLyt, accusedLayout, witnessTableLayout, chargeshetd_lyt, prop_of_int_lyt, victim_lyt;

        crmeMotvTv = (TextView) dialog.findViewById(ViewIds.crme_motv);
        motiv_cd = (TextView) dialog.findViewById(ViewIds.motiv_cd);
        crimeMethodSrNoTv = (TextView) dialog.findViewById(ViewIds.crime_mthd_srnum);
        crimeDetail = (TextView) dialog.findViewById(ViewIds.crime_dtl_sr_num);
        crmeSrnumTv = (TextView) dialog.findViewById(ViewIds.crme_mods_mthd);
        crimeMthdTypTv = (TextView) dialog.findViewById(ViewIds.crme_mthd_type);


        firNumTV = (TextView) dialog.findViewById(ViewIds.fir_num);
        plcofOccur = (TextView) dialog.findViewById(ViewIds.place_f_occ);
        gendDirDteTv = (TextView) dialog.findViewById(ViewIds.gen_dir_dte);
        gendirNumTv = (TextView) dialog.findViewById(ViewIds.gen_dir_num);
        firDateTv = (TextView) dialog.findViewById(ViewIds.fir_date);
        ioNametv = (TextView) dialog.findViewById(ViewIds.io_name);
        assnIoCdTv = (TextView) dialog.findViewById(ViewIds.assngd_io_code);
        mjHdTv = (TextView) dialog.findViewById(ViewIds.mjr_hd);
        mrHdTv = (TextView) dialog.findViewById(ViewIds.mir_hd);
        ioMobTv = (TextView) dialog.findViewById(ViewIds.io_mob_num);
        prsnCdTv = (TextView) dialog.findViewById(ViewIds.prsn_cd);
        psStaffCdTv = (TextView) dialog.findViewById(ViewIds.ps_stff_cd);
        // actSecTable is the container that act-section rows are added to. act_sec_lyt, found
        // earlier, is the collapsible wrapper its header toggles.
        actSecTable = (TableLayout) dialog.findViewById(ViewIds.act_sec_lyt_to_add);
        complaintLyt = (TableLayout) dialog.findViewById(ViewIds.complainant_lyt);
        arrestDetailsLyt = (TableLayout) dialog.findViewById(ViewIds.arrest_detls_lyt);
        chargeshetd_lyt = (TableLayout) dialog.findViewById(ViewIds.chragesheeted_lyt);
        prop_of_int_lyt = (TableLayout) dialog.findViewById(ViewIds.prop_f_intr_lyt);
        victim_lyt = (TableLayout) dialog.findViewById(ViewIds.victim_lyt);
        arrestDetailsLyt = (TableLayout) dialog.findViewById(ViewIds.arrest_detls_lyt);
        accusedLayout = (TableLayout) dialog.findViewById(ViewIds.accused_lyt);
        witnessTableLayout = (TableLayout) dialog.findViewById(ViewIds.witness_lyt);

        // When firRootObject is null, nothing below runs and every view keeps its layout text.
        // Each list is skipped when null, and an empty list adds no rows.
        if (firRootObject != null) {


            if (firRootObject.getActSections() != null) {
                // size() is re-read on every pass, so the loop covers the list as it stands while
                // rows are being built.
                for (int i = 0; i < firRootObject.getActSections().size(); i++) {

                    // The row is inflated with a null parent, so layout_* attributes on its root
                    // are ignored and addView applies the TableLayout's default params.
                    View view = View.inflate(this, LayoutRes.act_sec_item_lyt, null);
                    // Row ids are looked up on the inflated row, not the dialog, so ids repeated
                    // across row layouts (sr_num, for example) never resolve to another row's
                    // view.
                    TextView sr_num = view.findViewById(ViewIds.sr_num_act_sec);
                    TextView act_code = view.findViewById(ViewIds.act_code_act_sec);
                    TextView act_sec = view.findViewById(ViewIds.act_sec);
                    TextView sec_code = view.findViewById(ViewIds.sec_code);


                    // The display number is the 1-based position: the first entry shows "1", the
                    // third shows "3". It is unrelated to any serial number in the data.
                    sr_num.setText(String.valueOf(i + 1));
                    act_code.setText(firRootObject.getActSections().get(i).getActCD());
                    sec_code.setText(firRootObject.getActSections().get(i).getSectionCD());
                    act_sec.setText(firRootObject.getActSections().get(i).getSectionCD());

                    actSecTable.addView(view);

                }
            }

            if (firRootObject.getComplainant() != null) {
                for (int i = 0; i < firRootObject.getComplainant().size(); i++) {
                    // A new row is inflated per complainant. The complainant_* locals are
                    // reassigned on each pass, which is allowed because no listener captures them.
                    View complaintLytItem = View.inflate(this, LayoutRes.complainant_list_lyt, null);
                    complainant_add = complaintLytItem.findViewById(ViewIds.complaint_addrss);
                    complainant_sr_num = complaintLytItem.findViewById(ViewIds.sr_num_complaint);
                    complainant_gendr = complaintLytItem.findViewById(ViewIds.complaint_gendr);
                    complainant_religion = complaintLytItem.findViewById(ViewIds.complaint_religion);
                    complainant_rel_type = complaintLytItem.findViewById(ViewIds.complaint_rel_type);
                    complainant_mob = complaintLytItem.findViewById(ViewIds.complaint_mob);
                    complainant_age = complaintLytItem.findViewById(ViewIds.complaint_age);
                    TextView complaint_sr_num = complaintLytItem.findViewById(ViewIds.complaint_sr_num);
                    complainant_name = complaintLytItem.findViewById(ViewIds.complaint_name);
                    comlainant_dob = complaintLytItem.findViewById(ViewIds.complaint_dob);

                    complainant_add.setText(firRootObject.getComplainant().get(i).complAddress);
                    // This value does not last: the same view is set again below with the
                    // position.
                    complainant_sr_num.setText(firRootObject.getComplainant().get(i).getComplSrNo());
                    complainant_gendr.setText(firRootObject.getComplainant().get(i).complGender);
                    complainant_religion.setText(firRootObject.getComplainant().get(i).complReligion);
                    complainant_rel_type.setText(firRootObject.getComplainant().get(i).complRelationType);
                    complainant_mob.setText(firRootObject.getComplainant().get(i).complMobile);
                    complainant_age.setText(firRootObject.getComplainant().get(i).complAge);
                    // complaint_sr_num keeps the record's complSrNo. complainant_sr_num ends up
                    // with the 1-based position once its later setText has run.
                    complaint_sr_num.setText(firRootObject.getComplainant().get(i).complSrNo);

                    // This overwrites the text set from getComplSrNo, so the final text is the
                    // position. For example, the second complainant shows "2" whatever its stored
                    // serial.
                    complainant_sr_num.setText(String.valueOf(i + 1));
                    complainant_name.setText(firRootObject.getComplainant().get(i).complName);
                    comlainant_dob.setText(firRootObject.getComplainant().get(i).complDob);
                    complaintLyt.addView(complaintLytItem);
                }
            }

            if (firRootObject.getArrestDetail() != null) {

                for (int i = 0; i < firRootObject.getArrestDetail().size(); i++) {
                    View arrstDetailLyt = View.inflate(this, LayoutRes.arrest_details_list_lyt, null);


                    // Names here do not match the ids, and the id decides where the text lands.
                    // arrestBy (id sr_num) gets the position. arrest_surr_sr_num (id arrest_by_ps)
                    // gets getArreSurrPs. arrest_sur_sr_num_id (id arrest_surr_sr_num) gets
                    // getArrestSurrSrNo.
                    TextView arrestBy = arrstDetailLyt.findViewById(ViewIds.sr_num);
                    TextView arrest_surr_sr_num = arrstDetailLyt.findViewById(ViewIds.arrest_by_ps);
                    TextView arrest_sur_sr_num_id = arrstDetailLyt.findViewById(ViewIds.arrest_surr_sr_num);
                    TextView full_name = arrstDetailLyt.findViewById(ViewIds.full_name);
                    TextView rel_typ_code = arrstDetailLyt.findViewById(ViewIds.rel_typ_code);
                    TextView rel_typ = arrstDetailLyt.findViewById(ViewIds.rel_typ);
                    TextView rel_name = arrstDetailLyt.findViewById(ViewIds.rel_name);
                    TextView surr_date = arrstDetailLyt.findViewById(ViewIds.arrest_surr_date);
                    TextView arrestYearTv = arrstDetailLyt.findViewById(ViewIds.arrest_yr);
                    TextView arrestByPsCdTv = arrstDetailLyt.findViewById(ViewIds.arrest_by_pis_code);
                    TextView surrPscdTv = arrstDetailLyt.findViewById(ViewIds.arrest_sur_ps_code);
                    TextView arr_actnTakn = arrstDetailLyt.findViewById(ViewIds.arrest_actn);
                    TextView arrstActionCode = arrstDetailLyt.findViewById(ViewIds.arrest_actn_tkn_code);
                    TextView isArrSurrend = arrstDetailLyt.findViewById(ViewIds.is_arrst_surrnd);
                    TextView injuryDet = arrstDetailLyt.findViewById(ViewIds.injury_details);
                    TextView surrnMgstrt = arrstDetailLyt.findViewById(ViewIds.surrnd_magistrate);
                    TextView srndCrtCd = arrstDetailLyt.findViewById(ViewIds.surrnd_in_crt_code);

                    arrest_surr_sr_num.setText(firRootObject.getArrestDetail().get(i).getArreSurrPs());
                    arrestBy.setText(String.valueOf(i + 1));
                    arrest_sur_sr_num_id.setText(firRootObject.getArrestDetail().get(i).getArrestSurrSrNo());
                    full_name.setText(firRootObject.getArrestDetail().get(i).getFullName());
                    rel_typ_code.setText(firRootObject.getArrestDetail().get(i).getRelativeTypeCd());
                    rel_typ.setText(firRootObject.getArrestDetail().get(i).getRelativeType());
                    rel_name.setText(firRootObject.getArrestDetail().get(i).getRelativeName());
                    surr_date.setText(firRootObject.getArrestDetail().get(i).getArrestSurrenderDate());
                    arrestYearTv.setText(firRootObject.getArrestDetail().get(i).getArrestYear());
                    arrestByPsCdTv.setText(firRootObject.getArrestDetail().get(i).getArrestByPisCd());
                    surrPscdTv.setText(firRootObject.getArrestDetail().get(i).getArrSurrPsCd());
                    arr_actnTakn.setText(firRootObject.getArrestDetail().get(i).getArrestAction());
                    arrstActionCode.setText(firRootObject.getArrestDetail().get(i).getArrestActionTakenCd());
                    isArrSurrend.setText(firRootObject.getArrestDetail().get(i).getIsarrestSurrender());
                    srndCrtCd.setText(firRootObject.getArrestDetail().get(i).getSurrendInCourtCd());
                    injuryDet.setText(firRootObject.getArrestDetail().get(i).getInjuryDetails());
                    surrnMgstrt.setText(firRootObject.getArrestDetail().get(i).getSurrendMagistrate());


                    arrestDetailsLyt.addView(arrstDetailLyt);
                }
            }

            if (firRootObject.getChargeSheeted() != null) {
                for (int i = 0; i < firRootObject.getChargeSheeted().size(); i++) {
                    final View chargeshetdLytItem = View.inflate(this, LayoutRes.chrgesheeted_list_lyt, null);
                    // caseNum (id sr_num_chshted) shows the 1-based position. sr_num (id
                    // chshted_sr_num) shows chargeSheetSrNo and is the tap target for the
                    // download.
                    TextView caseNum = chargeshetdLytItem.findViewById(ViewIds.sr_num_chshted);
                    TextView caseBrfefFacts = chargeshetdLytItem.findViewById(ViewIds.chshted_case_brf_facts);
                    TextView accussdStatus = chargeshetdLytItem.findViewById(ViewIds.chshted_accssd_status);
                    TextView accsdCasteCodeTv = chargeshetdLytItem.findViewById(ViewIds.chshted_accsd_status_code);
                    TextView chshtDate = chargeshetdLytItem.findViewById(ViewIds.chshted_date);
                    TextView chshtNum = chargeshetdLytItem.findViewById(ViewIds.chshted_number);
                    TextView cghetd = chargeshetdLytItem.findViewById(ViewIds.chshted_is_cgshted);
                    TextView sr_num = chargeshetdLytItem.findViewById(ViewIds.chshted_sr_num);
                    TextView fnlRepSrNum = chargeshetdLytItem.findViewById(ViewIds.chshted_finl_rep_sr_num);


                    caseNum.setText(String.valueOf(i + 1));
                    caseBrfefFacts.setText(firRootObject.getChargeSheeted().get(i).caseBriefFacts);
                    accussdStatus.setText(firRootObject.getChargeSheeted().get(i).accusedStatus);
                    accsdCasteCodeTv.setText(firRootObject.getChargeSheeted().get(i).getAccusedStatusCd());
                    chshtDate.setText(firRootObject.getChargeSheeted().get(i).getChargeSheetDate());
                    chshtNum.setText(firRootObject.getChargeSheeted().get(i).getChargeSheetNum());
                    cghetd.setText(firRootObject.getChargeSheeted().get(i).getIsChargeSheeted());
                    fnlRepSrNum.setText(firRootObject.getChargeSheeted().get(i).getFinalRepSrNo());
                    sr_num.setText(firRootObject.getChargeSheeted().get(i).chargeSheetSrNo);
                    // This copies the loop index so the anonymous listener can capture it. The
                    // list entry is looked up again when tapped, so it reflects the list at that
                    // moment rather than when the row was built.
                    final int finalI = i;
                    // Tapping the serial number downloads the charge sheet copy once storage access is granted
                    sr_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Context.checkSelfPermission exists from API level 23.
                            int READ_EXTERNAL_STORAGE = checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED) {

                                try {
                                    // The row's chargeSheetSrNo is encrypted with the key from
                                    // AController.getEkAPI before being sent with the charge-sheet
                                    // endpoint. The download is given the row's own context.
                                    downloadAttachment(chargeshetdLytItem.getContext(), ApiEndpoints.GET_Chargesheet_Copy, CryptoUtils.CryptoHelper.encrypt(firRootObject.getChargeSheeted().get(finalI).chargeSheetSrNo, AController.getInstance().getEkAPI()));
                                } catch (Exception e) {

                                    // Any failure from encryption or the download call leaves
                                    // onClick as an unchecked exception.
                                    throw new RuntimeException(e);
                                }
                            } else {
                                // Exceptions from the permission request are ignored. This handler
                                // does not start the download afterwards, so another tap is needed
                                // once access is granted.
                                try {

                                    requestStoragePermission();
                                } catch (Exception e) {

                                }
                            }
                        }
                    });

                    chargeshetd_lyt.addView(chargeshetdLytItem);
                }
            }

            if (firRootObject.getPropertiesOfInterest() != null) {
                for (int i = 0; i < firRootObject.getPropertiesOfInterest().size(); i++) {
                    View prop_of_int_LYT = View.inflate(this, LayoutRes.prop_of_intrst_lyt, null);
                    // prop_sr (id sr_num) shows the position. prop_of_int_sr_num (id
                    // seizure_prop_details) gets propSeizedDetail. seizure_prop_sr_num (id
                    // seizure_num) gets seizureNum; the serial itself goes to
                    // seizure_prop_sr_num_id.
                    TextView prop_sr = prop_of_int_LYT.findViewById(ViewIds.sr_num);
                    TextView prop_of_int_sr_num = prop_of_int_LYT.findViewById(ViewIds.seizure_prop_details);
                    TextView seizure_prop_sr_num = prop_of_int_LYT.findViewById(ViewIds.seizure_num);
                    TextView seized_date = prop_of_int_LYT.findViewById(ViewIds.seizure_date);
                    TextView seized_state_cde = prop_of_int_LYT.findViewById(ViewIds.seizure_state_cde);
                    TextView seized_dist_cde = prop_of_int_LYT.findViewById(ViewIds.seizure_dist_cde);
                    TextView seized_ps_cde = prop_of_int_LYT.findViewById(ViewIds.seizure_ps_cde);
                    TextView seized_city = prop_of_int_LYT.findViewById(ViewIds.seizure_city);
                    TextView seizure_place = prop_of_int_LYT.findViewById(ViewIds.seizure_place);
                    TextView value = prop_of_int_LYT.findViewById(ViewIds.vlue);
                    TextView seizure_prop_sr_num_id = prop_of_int_LYT.findViewById(ViewIds.seizure_prop_sr_num);
                    TextView is_seized_from_home = prop_of_int_LYT.findViewById(ViewIds.seizure_is_from_home);
                    TextView seizure_person_sr_num = prop_of_int_LYT.findViewById(ViewIds.seizure_person_sr_num);
                    TextView name = prop_of_int_LYT.findViewById(ViewIds.name);
                    TextView seizure_nature_cde = prop_of_int_LYT.findViewById(ViewIds.seizure_nature_cde);
                    TextView seizure_prop_reg_num = prop_of_int_LYT.findViewById(ViewIds.seizure_prop_reg_num);
                    TextView seizure_type_code = prop_of_int_LYT.findViewById(ViewIds.seizure_type_code);
                    TextView seizure_prop_desc = prop_of_int_LYT.findViewById(ViewIds.seizure_prop_desc);
                    TextView prop_sub_typ_cd = prop_of_int_LYT.findViewById(ViewIds.prop_sub_typ_cd);
                    TextView seizure_property = prop_of_int_LYT.findViewById(ViewIds.seizure_property);
                    TextView prop_nature = prop_of_int_LYT.findViewById(ViewIds.prop_nature);
                    TextView belog_to = prop_of_int_LYT.findViewById(ViewIds.belong_to);
                    TextView prop_belng_to_code = prop_of_int_LYT.findViewById(ViewIds.prop_belng_to_code);

                    prop_sr.setText(String.valueOf(i + 1));
                    prop_of_int_sr_num.setText(firRootObject.getPropertiesOfInterest().get(i).propSeizedDetail);
                    seizure_prop_sr_num.setText(firRootObject.getPropertiesOfInterest().get(i).seizureNum);
                    seized_date.setText(firRootObject.getPropertiesOfInterest().get(i).seizureDate);
                    seized_state_cde.setText(firRootObject.getPropertiesOfInterest().get(i).seizureStateCd);
                    seized_dist_cde.setText(firRootObject.getPropertiesOfInterest().get(i).seizureDistrictCd);
                    seized_ps_cde.setText(firRootObject.getPropertiesOfInterest().get(i).seizurePsCd);
                    seized_city.setText(firRootObject.getPropertiesOfInterest().get(i).seizureCity);
                    seizure_place.setText(firRootObject.getPropertiesOfInterest().get(i).seizurePlace);
                    value.setText(firRootObject.getPropertiesOfInterest().get(i).value);
                    seizure_prop_sr_num_id.setText(firRootObject.getPropertiesOfInterest().get(i).seizedPropSrNo);
                    is_seized_from_home.setText(firRootObject.getPropertiesOfInterest().get(i).isSeizedFromHome);
                    seizure_person_sr_num.setText(firRootObject.getPropertiesOfInterest().get(i).seizedPersonSrNo);
                    name.setText(firRootObject.getPropertiesOfInterest().get(i).name);
                    seizure_nature_cde.setText(firRootObject.getPropertiesOfInterest().get(i).propertyNatureCd);
                    seizure_prop_reg_num.setText(firRootObject.getPropertiesOfInterest().get(i).propRegNum);
                    prop_belng_to_code.setText(firRootObject.getPropertiesOfInterest().get(i).propBelongToCd);
                    belog_to.setText(firRootObject.getPropertiesOfInterest().get(i).belongTo);
                    prop_nature.setText(firRootObject.getPropertiesOfInterest().get(i).propertyNature);
                    seizure_property.setText(firRootObject.getPropertiesOfInterest().get(i).property);
                    prop_sub_typ_cd.setText(firRootObject.getPropertiesOfInterest().get(i).propSubTypeCd);
                    seizure_prop_desc.setText(firRootObject.getPropertiesOfInterest().get(i).propertyDesc);
                    seizure_type_code.setText(firRootObject.getPropertiesOfInterest().get(i).propertyTypeCd);
                    prop_of_int_lyt.addView(prop_of_int_LYT);
                }
            }


            if (firRootObject.getVictim() != null) {
                for (int i = 0; i < firRootObject.getVictim().size(); i++) {
                    View victim_LYT = View.inflate(this, LayoutRes.victim_list_lyt, null);
                    TextView victim_address = victim_LYT.findViewById(ViewIds.victm_address);
                    TextView victim_sr_num = victim_LYT.findViewById(ViewIds.victm_sr_num);
                    TextView sr_num = victim_LYT.findViewById(ViewIds.sr_num_victm);
                    TextView victim_name = victim_LYT.findViewById(ViewIds.victm_name);
                    TextView victim_dob = victim_LYT.findViewById(ViewIds.victm_dob);
                    TextView victim_age = victim_LYT.findViewById(ViewIds.victm_age);
                    TextView victim_mob = victim_LYT.findViewById(ViewIds.victm_mob);
                    TextView victim_gender = victim_LYT.findViewById(ViewIds.victm_gendr);
                    TextView victim_rel_type = victim_LYT.findViewById(ViewIds.victm_reltype);
                    TextView victim_rel_name = victim_LYT.findViewById(ViewIds.victm_relname);
                    TextView victim_religion = victim_LYT.findViewById(ViewIds.victm_religion);
                    TextView is_victm_complaint = victim_LYT.findViewById(ViewIds.victm_is_complainent);
                    TextView vctm_type_code = victim_LYT.findViewById(ViewIds.victm_type_code);
                    TextView vctim_injuryCode = victim_LYT.findViewById(ViewIds.victm_injurycode);
                    TextView vctm_injryDesc = victim_LYT.findViewById(ViewIds.victm_inj_desc);
                    TextView vctim_isJuv = victim_LYT.findViewById(ViewIds.victm_is_juv);
                    TextView firStatmntVctm = victim_LYT.findViewById(ViewIds.victm_fir_statemnt);

                    // sr_num (id sr_num_victm) is the 1-based position. victim_sr_num holds the
                    // record's own serial.
                    sr_num.setText(String.valueOf(i + 1));
                    victim_sr_num.setText(firRootObject.getVictim().get(i).getVictimSrNo());
                    victim_address.setText(firRootObject.getVictim().get(i).getVictimAddress());
                    victim_religion.setText(firRootObject.getVictim().get(i).getVictimReligion());
                    victim_rel_name.setText(firRootObject.getVictim().get(i).getVictimRelativeName());
                    victim_rel_type.setText(firRootObject.getVictim().get(i).getVictimRelativeType());
                    victim_gender.setText(firRootObject.getVictim().get(i).getVictimGender());
                    victim_mob.setText(firRootObject.getVictim().get(i).getVictimMobile());
                    victim_age.setText(firRootObject.getVictim().get(i).getVictimAge());
                    victim_dob.setText(firRootObject.getVictim().get(i).getVictimDob());
                    victim_name.setText(firRootObject.getVictim().get(i).getVictimName());
                    is_victm_complaint.setText(firRootObject.getVictim().get(i).getIsvictimComplainent());
                    vctm_type_code.setText(firRootObject.getVictim().get(i).getVictimTypeCd());
                    vctim_injuryCode.setText(firRootObject.getVictim().get(i).getVictimInjuryTypeCd());
                    vctm_injryDesc.setText(firRootObject.getVictim().get(i).getVictimInjuryDesc());
                    vctim_isJuv.setText(firRootObject.getVictim().get(i).getIsVictimJuvenile());
                    firStatmntVctm.setText(firRootObject.getVictim().get(i).getVictimFirStatm());

                    victim_lyt.addView(victim_LYT);
                }
            }


            if (firRootObject.getAccusedList() != null) {
                for (int i = 0; i < firRootObject.getAccusedList().size(); i++) {
                    View accusedList = View.inflate(this, LayoutRes.accused_list_item_lyt, null);
                    TextView sr_num = accusedList.findViewById(ViewIds.sr_num_accsed);
                    TextView fileName = accusedList.findViewById(ViewIds.accsd_file_namee);
                    TextView accsdImg = accusedList.findViewById(ViewIds.accsd_image);
                    TextView accsdDesc = accusedList.findViewById(ViewIds.accsd_desc);
                    TextView accsdAddrs = accusedList.findViewById(ViewIds.accsd_addrs);
                    TextView accsdRelName = accusedList.findViewById(ViewIds.accsd_rel_name);
                    TextView accsdAge = accusedList.findViewById(ViewIds.accsd_age);
                    TextView accsdGender = accusedList.findViewById(ViewIds.accsd_gendr);
                    TextView accsdDob = accusedList.findViewById(ViewIds.accsd_dob);
                    TextView accsdSrNum = accusedList.findViewById(ViewIds.accsd_sr_num);
                    TextView accsName = accusedList.findViewById(ViewIds.accsd_name);
                    TextView accsdMob = accusedList.findViewById(ViewIds.accsd_mobile);

                    // The position goes to sr_num_accsed, while accsd_sr_num holds
                    // getAccusedSrNumber. The image field is shown as text, not loaded into an
                    // image view.
                    sr_num.setText(String.valueOf(i + 1));
                    accsdSrNum.setText(firRootObject.getAccusedList().get(i).getAccusedSrNumber());
                    fileName.setText(firRootObject.getAccusedList().get(i).getFileName());
                    accsdMob.setText(firRootObject.getAccusedList().get(i).getAccusedMobile());
                    accsdImg.setText(firRootObject.getAccusedList().get(i).getAccusedImage());
                    accsName.setText(firRootObject.getAccusedList().get(i).getAccusedName());
                    accsdDob.setText(firRootObject.getAccusedList().get(i).getAccusedDOB());
                    accsdGender.setText(firRootObject.getAccusedList().get(i).getAccusedGender());
                    accsdAge.setText(firRootObject.getAccusedList().get(i).getAccusedAge());
                    accsdRelName.setText(firRootObject.getAccusedList().get(i).getAccusedRelativeName());
                    accsdAddrs.setText(firRootObject.getAccusedList().get(i).getAccusedAddress());
                    accsdDesc.setText(firRootObject.getAccusedList().get(i).getFileDesc());

                    accusedLayout.addView(accusedList);
                }
            }


            if (firRootObject.getWitnesses() != null) {
                for (int i = 0; i < firRootObject.getWitnesses().size(); i++) {
                    View witness_list = View.inflate(this, LayoutRes.witness_list_lyt, null);
                    TextView wid_num = witness_list.findViewById(ViewIds.sr_num_wit);
                    TextView witss_sr_num = witness_list.findViewById(ViewIds.witnss_sr_num);
                    TextView witnss_case_num = witness_list.findViewById(ViewIds.witnss_caseNum);
                    TextView witss_dob = witness_list.findViewById(ViewIds.witnss_dob);
                    TextView witnss_case_hearing_srnum = witness_list.findViewById(ViewIds.witnss_Hea_srNum);
                    TextView witss_examin_remark = witness_list.findViewById(ViewIds.witnss_exmine_remark);
                    TextView witss_case_hr_detl = witness_list.findViewById(ViewIds.witnss_case_hr_detl);
                    TextView witnss_exmine_stats = witness_list.findViewById(ViewIds.witnss_exmine_sts);
                    TextView witnss_statmnt = witness_list.findViewById(ViewIds.witnss_statement);
                    TextView witnss_gender = witness_list.findViewById(ViewIds.witnss_gendr);
                    TextView witnss_name = witness_list.findViewById(ViewIds.witnss_name);
                    TextView witnss_age = witness_list.findViewById(ViewIds.witnss_age);
                    TextView witnss_mob = witness_list.findViewById(ViewIds.witnss_mob_num);
                    TextView witnss_relatve = witness_list.findViewById(ViewIds.witnss_relative);
                    TextView witss_addrs = witness_list.findViewById(ViewIds.witnss_addrss);
                    TextView witnss_relion = witness_list.findViewById(ViewIds.witnss_religion);
                    TextView witnss_rel_name = witness_list.findViewById(ViewIds.witnss_relation_name);





                    // wid_num (id sr_num_wit) is the 1-based position. witss_sr_num holds the
                    // record's witnessSrNo.
                    wid_num.setText(String.valueOf(i + 1));
                    witss_sr_num.setText(firRootObject.getWitnesses().get(i).witnessSrNo);
                    witnss_age.setText(firRootObject.getWitnesses().get(i).witnessAge);
                    witnss_name.setText(firRootObject.getWitnesses().get(i).witnessName);
                    witnss_case_num.setText(firRootObject.getWitnesses().get(i).courtCaseNum);
                    witss_dob.setText(firRootObject.getWitnesses().get(i).witnessDob);
                    witnss_case_hearing_srnum.setText(firRootObject.getWitnesses().get(i).hearingSrno);
                    witss_examin_remark.setText(firRootObject.getWitnesses().get(i).witnExaminRemk);
                    witss_case_hr_detl.setText(firRootObject.getWitnesses().get(i).caseHearDt);
                    witnss_exmine_stats.setText(firRootObject.getWitnesses().get(i).witnessExaminStatus);
                    witnss_gender.setText(firRootObject.getWitnesses().get(i).witnessGender);
                    witnss_relion.setText(firRootObject.getWitnesses().get(i).witnessReligion);
                    witnss_rel_name.setText(firRootObject.getWitnesses().get(i).getWitnessRelName());
                    witnss_statmnt.setText(firRootObject.getWitnesses().get(i).witnessStatment);
                    witss_addrs.setText(firRootObject.getWitnesses().get(i).witnessAddress);
                    witnss_relatve.setText(firRootObject.getWitnesses().get(i).witnessRelative);
                    witnss_mob.setText(firRootObject.getWitnesses().get(i).witnessMobileNum);
                    witnessTableLayout.addView(witness_list);
                }
            }


            // These scalar fields are set without per-field guards. IoDetails, Method and Motive
            // are checked first because their getters are called on the returned object.
            firNumTV.setText(firRootObject.getFirRegNum());
            plcofOccur.setText(firRootObject.getPlaceOfOccurence());
            gendDirDteTv.setText(firRootObject.getGeneralDairyEntryDate());
            gendirNumTv.setText(firRootObject.getGeneralDiaryNumber());
            firDateTv.setText(firRootObject.getFirDate());

            // With no IoDetails, the IO name, code, mobile, person and staff views keep their
            // layout text. The same check appears twice around the head fields, and the two must
            // change together.
            if (firRootObject.getIoDetails() != null) {
                ioNametv.setText(firRootObject.getIoDetails().getIoName());
                assnIoCdTv.setText(firRootObject.getIoDetails().getAssignedIoCd());
            }

            mjHdTv.setText(firRootObject.getMinorHead());
            mrHdTv.setText(firRootObject.getMajorHead());
            if (firRootObject.getIoDetails() != null) {
                ioMobTv.setText(firRootObject.getIoDetails().getIoMobileNumber());
                prsnCdTv.setText(firRootObject.getIoDetails().getPersonCode());
                psStaffCdTv.setText(firRootObject.getIoDetails().getPoliceStationStaffCd());
            }
            fir_contnt.setText(firRootObject.getFirContent());

            // With no Method, all four crime-method views keep their layout text.
            if (firRootObject.getMethod() != null) {
                crimeMthdTypTv.setText(firRootObject.getMethod().getCrimeMethodType());
                crmeSrnumTv.setText(firRootObject.getMethod().getCrimeModusMethod());
                crimeDetail.setText(firRootObject.getMethod().getCrimeDetailSrNo());
                crimeMethodSrNoTv.setText(firRootObject.getMethod().getCrimeMethodSrNo());
            }

            // With no Motive, both motive views keep their layout text.
            if (firRootObject.getMotive() != null) {
                motiv_cd.setText(firRootObject.getMotive().getCrimeMotiveCd());
                crmeMotvTv.setText(firRootObject.getMotive().getCrimeMotive());
            }

        }


        // The close image and back_btn both dismiss the dialog, just as close_bottom does.
        final ImageView closeDialog = (ImageView) dialog.findViewById(ViewIds.close);
        TextView closeBtn = (TextView) dialog.findViewById(ViewIds.back_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // show() attaches the window to the screen. lp is applied again afterwards, once the
        // window is live.
        dialog.show();
        window.setAttributes(lp);

    }

}
