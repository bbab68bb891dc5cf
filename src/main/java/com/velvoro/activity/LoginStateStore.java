package com.velvoro.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvoro.remote.AController;

/**
 * Keeps the stored login state in the app's preference file. The state is set to true whenever the
 * user is sent back to the login screen (a logout, a forced logout or a password change): the stored
 * session (user id, tokens, salt and the other user fields) is then cleared, so the next start opens
 * the login screen. false is only recorded.
 */
public final class LoginStateStore {

    private static final String LOGIN_STATE_KEY = "loginState";

    private LoginStateStore() {
    }

    public static void setState(boolean loggedOut, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE).edit();
        if (loggedOut) {
            editor.clear();
        }
        editor.putBoolean(LOGIN_STATE_KEY, loggedOut);
        editor.apply();
    }

    /** Same stored state as {@link #setState(boolean, Context)}; true after a password change sends the user to login. */
    public static void setLoggedIn(boolean loggedOut, Context context) {
        setState(loggedOut, context);
    }
}
