/*
 * Wraps the app's default SharedPreferences with typed readers and writers for three session keys:
 * an active flag, a session count and an activation time in epoch milliseconds. Every call fetches
 * the preferences again from the given Context. Writes use apply(), so they show in memory at once
 * and reach disk in the background.
 */
package com.views.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MySharedPreference {

    public static final String ITEM_IS_ACTIVE_SESSION = "ITEM_IS_ACTIVE_SESSION";
    public static final String ITEM_COUNT_SESSION_SESSION = "ITEM_COUNT_SESSION_SESSION";
    public static final String ITEM_TIME_ACTIVE_SESSION = "ITEM_TIME_ACTIVE_SESSION";

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Gives true for any key that was ever written, even one holding false or 0, so callers can
     * tell a value that was never stored from a stored default.
     */
    public static boolean checkKeyValue(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    public static void saveIsActiveSession(Context context, boolean isActive) {
        getPreferences(context).edit().putBoolean(ITEM_IS_ACTIVE_SESSION, isActive).apply();
    }

    public static boolean restoringIsActiveSession(Context context) {
        // Gives false when nothing was stored.
        return getPreferences(context).getBoolean(ITEM_IS_ACTIVE_SESSION, false);
    }

    public static void savingCountSessionShow(Context context, int count) {
        getPreferences(context).edit().putInt(ITEM_COUNT_SESSION_SESSION, count).apply();
    }

    public static void savingTimeActiveSession(Context context, long time) {
        getPreferences(context).edit().putLong(ITEM_TIME_ACTIVE_SESSION, time).apply();
    }

    public static long restoringTimeActiveSession(Context context) {
        // Gives 0 when unset, a time that is always already past.
        return getPreferences(context).getLong(ITEM_TIME_ACTIVE_SESSION, 0);
    }
}
