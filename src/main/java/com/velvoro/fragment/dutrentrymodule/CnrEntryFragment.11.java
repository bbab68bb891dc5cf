package com.velvoro.fragment.dutrentrymodule;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velvoro.ConnectivityReceiver;
import com.velvoro.DrawableResIds;
import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.velvoro.activity.ActivitiesActivity;
import com.velvoro.activity.helper.BackKeyFragment;
import com.velvoro.model.FirDataIcjs;

public class CnrEntryFragment extends BackKeyFragment implements ConnectivityReceiver.ConnectivityListener, ActivitiesActivity.RadioSelectionListener, Animation.AnimationListener {

    public ActivitiesActivity.RadioSelectionListener onClick;


    private Animation animHide;
    private Button back_btn;

    // Shows a full-screen dialog with the FIR details; each header toggles its section.
    public void showFirDialog(final Activity activity, FirDataIcjs firData) {

        final Dialog dialog = new Dialog(activity);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Must run before setContentView, because a window feature cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setAttributes(lp);
        // Back key and outside taps do not close the dialog; only the close icon, back_btn and
        // close_bottom dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(LayoutRes.fir_from_icjs);
        // The window background is made transparent so only the layout's own background shows
        // around the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The fir_from_icjs layout must hold every id looked up here with the cast type, or the
        // cast or the later setter fails.
        final TextView acts_tv = (TextView) dialog.findViewById(ViewIds.acts_tv);
        final TextView mjr_mnr_tv = (TextView) dialog.findViewById(ViewIds.mjr_mnr_tv);
        final TextView fir_cntntv = (TextView) dialog.findViewById(ViewIds.fir_cntntv);
        final TextView case_det_tv = (TextView) dialog.findViewById(ViewIds.case_det_tv);

        final LinearLayout  case_det_lyt = (LinearLayout) dialog.findViewById(ViewIds.case_det_lyt);
        final LinearLayout  mjr_mnr_lyt = (LinearLayout) dialog.findViewById(ViewIds.mjr_mnr_lyt);

        final TextView district = (TextView) dialog.findViewById(ViewIds.district);
        // firData must be non-null, since its getters are called directly with no check.
        district.setText(firData.getDistrict());
        final TextView state = (TextView) dialog.findViewById(ViewIds.state);
        final TextView close_bot = (TextView) dialog.findViewById(ViewIds.close_bottom);
        state.setText(firData.getState());
        final TextView fir_contnt = (TextView) dialog.findViewById(ViewIds.fir_contnt);
        fir_contnt.setText(firData.getFircontent());
        final TextView firsrnum = (TextView) dialog.findViewById(ViewIds.fir_sr_num);
        firsrnum.setText(firData.getFirserialnumber());
        final TextView firreg_date = (TextView) dialog.findViewById(ViewIds.reg_date);
        firreg_date.setText(firData.getRegistrationdate());
        final TextView mjr_hd = (TextView) dialog.findViewById(ViewIds.mjr_hd);
        mjr_hd.setText(firData.getMajorhead());
        final TextView mir_hd = (TextView) dialog.findViewById(ViewIds.mir_hd);
        mir_hd.setText(firData.getMinorhead());
        final TextView pl_stn = (TextView) dialog.findViewById(ViewIds.ps);
        pl_stn.setText(firData.getPolicestation());
        final TextView act_sec = (TextView) dialog.findViewById(ViewIds.act_sec);
        final TextView io_name = (TextView) dialog.findViewById(ViewIds.io_name);
        act_sec.setText(firData.getActsection());
        io_name.setText(firData.getIodetail());
        final ImageView close = (ImageView) dialog.findViewById(ViewIds.close);
        // This local TextView shadows the Button field back_btn, so the field is never touched
        // here.
        final TextView back_btn = (TextView) dialog.findViewById(ViewIds.back_btn);

        // acts_tv toggles the act_sec text view itself, while the case and major/minor headers
        // toggle whole layouts.
        acts_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header toggles only its own section and reads that section's current
                // visibility. animHide must already be set by the time a header is tapped, because
                // both branches start it.
                if (act_sec.getVisibility() == View.VISIBLE) {
                    // Arrow sits in the end slot (RTL aware): down means collapsed, up means
                    // expanded.
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    act_sec.setVisibility(View.GONE);
                    act_sec.startAnimation(animHide);

                } else {
                    acts_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    act_sec.setVisibility(View.VISIBLE);
                    act_sec.startAnimation(animHide);
                }
            }
        });

        case_det_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (case_det_lyt.getVisibility() == View.VISIBLE) {
                    case_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.down_black, 0);

                    case_det_lyt.setVisibility(View.GONE);
                    case_det_lyt.startAnimation(animHide);

                } else {
                    case_det_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResIds.up_black, 0);
                    case_det_lyt.setVisibility(View.VISIBLE);
                    case_det_lyt.startAnimation(animHide);
                }
            }
        });

        mjr_mnr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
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

        // fir_cntntv is the header and fir_contnt is the body it expands.
        fir_cntntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        // All three close controls only dismiss the dialog and pass nothing back.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        close_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        window.setAttributes(lp);
    }



}
