package util;

import android.app.ProgressDialog;
import android.content.Context;

import com.velvoro.activity.LoginStateStore;

/**
 * The app's one progress indicator and the local part of a logout.
 */
public final class ProgressUtils {

    private static ProgressDialog progressDialog;

    private ProgressUtils() {
    }

    /** Shows a non-cancelable "Please wait..." dialog, or hides the one showing. */
    public static void showProgress(boolean show, Context context) {
        if (show) {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } else if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Hides the progress indicator and, when logout is true, clears the stored session the way
     * MainActivity's logout does, so the next start opens the login screen.
     */
    public static void logout(boolean logout, Context context) {
        showProgress(false, context);
        LoginStateStore.setState(logout, context);
    }
}
