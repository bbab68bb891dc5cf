/*
 * Keeps the running Application in a static field set by onCreate, and passes a connectivity
 * listener into a static field on ConnectivityReceiver.
 */
package com.velvoro.application;

import android.app.Application;

import com.velvoro.ConnectivityReceiver;

public class Applications extends Application {

    private static Applications mInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized Applications getInstance() {
        return mInstance;
    }

    public void setConnectionReceiverListener(ConnectivityReceiver.ConnectivityListener listener) {
        ConnectivityReceiver.connectionReceiverListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
}
