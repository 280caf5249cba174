/*
 * Static helpers that read and write string and boolean values in the app's default
 * SharedPreferences.
 */
package com.pelsator.ljschool.activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Common {

    public static void setPreferenceString(Context context, String key, String data) {
        SharedPreferences.Editor editModel = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editModel.putString(key, data);
        // commit() writes at once on the calling thread, and its success result is ignored.
        editModel.commit();
    }

    public static void setPreferenceBoolean(Context context, String key, boolean data) {
        SharedPreferences.Editor editModel = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editModel.putBoolean(key, data);
        editModel.commit();
    }

    /**
     * Returns default_value when the key has never been set.
     */
    public static String getPreferenceString(Context context, String key, String default_value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, default_value);
    }

    public static Boolean getPreferenceBoolean(Context context, String key, boolean default_value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, default_value);
    }
}
