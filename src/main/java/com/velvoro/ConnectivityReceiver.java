/*
 * Keeps one blocking no-internet dialog in step with connectivity broadcasts and passes each
 * result to one optional listener. onReceive reads the active network, hands the offline flag to
 * showNoInternetDialog, then calls connectionReceiverListener if set. The dialog's Refresh button
 * goes through updateDialog, which rechecks via isNetworkAvailable and reopens the dialog while
 * still offline.
 */
package com.velvoro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.velvoro.application.Applications;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Reads the state through isNetworkAvailable, which uses the application context; if still
     * offline a fresh dialog is built and shown, otherwise nothing opens.
     */
    private void updateDialog(Context context) {

        // The tapped dialog closes itself after this click, so it no longer counts as shown.
        noInternetDialog = null;
        showNoInternetDialog(context, !isNetworkAvailable());
    }

    // The dialog currently on screen, kept so a later broadcast can dismiss it or avoid stacking another.
    private static AlertDialog noInternetDialog;

    /**
     * Offline with a dialog already showing does nothing, so two offline broadcasts in a row leave
     * one dialog; online dismisses any held dialog and clears the reference.
     */
    private void showNoInternetDialog(Context context, boolean offline) {
        if (offline) {
            if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                noInternetDialog = buildNoInternetDialog(context);
                noInternetDialog.show();
            }
        } else if (noInternetDialog != null) {
            noInternetDialog.dismiss();
            noInternetDialog = null;
        }
    }

    /**
     * A network that is still connecting counts as available; a missing ConnectivityManager or no
     * active network gives false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Applications.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        return isConnected;
    }

    // Non-cancelable dialog asking the user to turn on the internet, with a refresh button
    public AlertDialog buildNoInternetDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                updateDialog(context);
            }
        });

        final AlertDialog d = builder.create();
        d.setCancelable(false);
        return d;
    }

    public interface ConnectivityListener {

        void onConnectivityChanged(boolean isConnected);
    }

    /**
     * A single static slot, so setting a new listener replaces the old one; null means nobody is
     * told.
     */
    public static ConnectivityListener connectionReceiverListener;

    /**
     * The dialog is updated before the listener runs, and both act on the same isConnected value
     * from this one read.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

        boolean isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());

        showNoInternetDialog(context, !isConnected);

        if (connectionReceiverListener != null) {
            connectionReceiverListener.onConnectivityChanged(isConnected);
        }
    }
}
