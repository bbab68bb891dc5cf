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
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Bottom sheet offering an update. The constructor's update_type must not be null, because
 * onCreateView calls equals on it.
 */
public class UpdateDialogFragment extends BottomSheetDialogFragment {

    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;
    private String update_msg_s, update_features_s, update_type;
    private TextView update_features, update_msg, close;
    private AppUpdateManager appUpdateManager;
    /**
     * Reacts only to InstallStatus.DOWNLOADED and InstallStatus.INSTALLED. The restart is skipped
     * when getActivity() returns null, and the current getActivity() is finished after the launch
     * intent is sent.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Relaunch the app once the update has been downloaded
                if (null != getActivity()) {
                    Context context = getActivity().getBaseContext();
                    Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    // CLEAR_TOP lets the relaunch reuse the existing task instead of stacking a
                    // second copy on top.
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);
                    getActivity().finish();
                }
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null)
                    appUpdateManager.unregisterListener(installStateUpdatedListener);
            }
        }
    };

    /** The system recreates the sheet with this; the texts come back from the arguments. */
    public UpdateDialogFragment() {
    }

    public UpdateDialogFragment(String update_features, String update_msg, String update_type) {
        Bundle args = new Bundle();
        args.putString("update_msg", update_msg);
        args.putString("update_features", update_features);
        args.putString("update_type", update_type);
        setArguments(args);
    }

    private void onUpdateInfoReceived(AppUpdateInfo appUpdateInfo) {
        // Update available and the immediate update type is allowed
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // If either check fails, the click has no visible effect.
            startImmediateUpdate(appUpdateInfo, getActivity());
        }
    }

    /**
     * A SendIntentException is swallowed. A failed start leaves the sheet open and is not retried.
     */
    private void startImmediateUpdate(AppUpdateInfo appUpdateInfo, Activity activity) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    activity,
                    IMMEDIATE_APP_UPDATE_REQ_CODE);
        } catch (IntentSender.SendIntentException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_bottom_sheet_dialog_list_dialog, container, false);
        update_msg_s = getArguments().getString("update_msg");
        update_features_s = getArguments().getString("update_features");
        update_type = getArguments().getString("update_type");
        // appUpdateManager stays null when getActivity() returns null here. The null checks in the
        // listener, onDestroy and onStop rely on this.
        if (getActivity() != null)
            appUpdateManager = AppUpdateManagerFactory.create(getActivity().getApplicationContext());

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
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    public void startUpdateCheck() {
        // Each click passes the same listener to registerListener again, alongside a fresh info request.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> onUpdateInfoReceived(appUpdateInfo));

        appUpdateManager.registerListener(installStateUpdatedListener);
    }
}
