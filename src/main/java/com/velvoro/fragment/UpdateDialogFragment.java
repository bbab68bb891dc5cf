package com.velvoro.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;

/**
 * Bottom sheet offering an update. The constructor's update_type must not be null, because E0
 * calls equals on it.
 */
public class UpdateDialogFragment extends BottomSheetDialogFragment {

    private static final int FLEXIBLE_APP_UPDATE_REQ_CODE = 124;
    private String update_msg_s, update_features_s, update_type;
    private TextView update_features, update_msg, close;
    private AppUpdateManager appUpdateManager;
    /**
     * Reacts only to states 11 and 4. The restart is skipped when s() returns null, and the
     * current s() is finished after the launch intent is sent.
     */
    u0.b_2 installStateUpdatedListener = new u0.b_2() {
        @Override
        public void a(Object o) {
            InstallState state = (InstallState) o;
            if (state.c() == 11) {
                // Relaunch the app once the update has been downloaded
                if (null != s()) {
                    Context context = s().getBaseContext();
                    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    // CLEAR_TOP lets the relaunch reuse the existing task instead of stacking a
                    // second copy on top.
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    R1(mStartActivity);
                    s().finish();
                }
            } else if (state.c() == 4) {
                if (appUpdateManager != null)
                    appUpdateManager.d(installStateUpdatedListener);
            }
        }
    };

    public UpdateDialogFragment(String update_features, String update_msg, String update_type) {
        this.update_msg_s = update_msg;
        this.update_features_s = update_features;
        this.update_type = update_type;
    }

    private void onUpdateInfoReceived(AppUpdateInfo appUpdateInfo) {
        // Update available and the immediate update type is allowed
        if (appUpdateInfo.c() == 2
                && appUpdateInfo.a(1)) {
            // If either check fails, the click has no visible effect.
            startImmediateUpdate(appUpdateInfo, s());
        }
    }

    /**
     * A SendIntentException is swallowed. A failed start leaves the sheet open and is not retried.
     */
    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo, Activity activity) {
        try {
            appUpdateManager.c(appUpdateInfo, 1,
                    // The current activity making the update request.
                    activity,
                    FLEXIBLE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_bottom_sheet_dialog_list_dialog, container, false);
        // appUpdateManager stays null when s() returns null here. The null checks in the listener,
        // F0 and Y0 rely on this.
        if (s() != null)
            appUpdateManager = AppUpdateManagerFactory.a(s().getApplicationContext());

        Button update = view.findViewById(ViewIds.update);
        update_features = view.findViewById(ViewIds.update_features);
        update_msg = view.findViewById(ViewIds.update_msg);
        close = view.findViewById(ViewIds.close);

        // Only the exact, case-sensitive string "Force" hides the close button. Any other value
        // shows it.
        if (update_type.equals("Force")) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }

        update_features.setText(update_features_s);
        update_msg.setText(update_msg_s);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdateCheck();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Z1();
            }
        });

        return view;
    }

    @Override
    public void F0() {
        super.F0();
        if (appUpdateManager != null)
            appUpdateManager.d(installStateUpdatedListener);
    }

    @Override
    public void H0() {
        super.H0();
    }

    @Override
    public void Y0() {
        super.Y0();
        if (appUpdateManager != null)
            appUpdateManager.d(installStateUpdatedListener);
    }

    public void startUpdateCheck() {
        // Each click passes the same listener to b again, alongside a fresh info request.
        appUpdateManager.a().b(
                appUpdateInfo -> onUpdateInfoReceived((AppUpdateInfo) appUpdateInfo));

        appUpdateManager.b(installStateUpdatedListener);
    }
}
