/*
 * Declares the file name for a shared-preferences store and fields to hold that store and its
 * editor.
 */
package com.velvoro.preferences;

import android.content.SharedPreferences;

public class AppPreferences {
	
	private static final String APP_SHARED_PREFS = "eprosecution.prefs";
	
	SharedPreferences settings;
	SharedPreferences.Editor editor;
}
