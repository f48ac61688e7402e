/*
 * Wraps one private SharedPreferences file, named by Constant.APP_PREF_NAME, as static string
 * storage: setSharedPreference writes, getSharedPreferences reads, and clearPrefData wipes every
 * key.
 */
package com.prilavia.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    public static void clearPrefData(Context context) {
        SharedPreferences settings = context.getSharedPreferences(Constant.APP_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear().commit(); // commit changes
    }

    public static void setSharedPreference(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(Constant.APP_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value); // Storing string
        // commit writes synchronously, so a read straight after returns the new value.
        editor.commit(); // commit changes
    }


    public static String getSharedPreferences(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(Constant.APP_PREF_NAME, Context.MODE_PRIVATE);
        // A missing key returns an empty string, not null, so an unset key looks the same as a
        // stored empty value.
        return settings.getString(key, "");
    }
}
