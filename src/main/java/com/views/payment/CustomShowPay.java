/*
 * Loads the purchase config from the app's assets into ConfigInApp, turns an hour count into
 * milliseconds, and sets the stored active-session flag once its stored start time has arrived.
 * The session method touches only MySharedPreference, so it works even if the config was never
 * parsed.
 */
package com.views.payment;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class CustomShowPay {

    private static final String CONFIG_IAP = "cHVyY2hhc2U=/config_inapp.json";

    /**
     * The "\\A" delimiter makes Scanner return the whole stream as one token, and an empty file
     * makes next() throw NoSuchElementException. The finally closes the asset even when parsing
     * fails. A missing key makes getBoolean, getInt or getJSONObject throw JSONException, and
     * because the fields are assigned in order, a failure partway leaves the earlier ones already
     * set.
     */
    public static void initParseJsonIAP(Context context) throws Exception {
        InputStream input = context.getAssets().open(CONFIG_IAP);
        JSONObject json;
        try {
            json = new JSONObject(new Scanner(input, "UTF-8").useDelimiter("\\A").next());
        } finally {
            input.close();
        }
        ConfigInApp config = ConfigInApp.getInstance();
        config.ispayment = json.getBoolean("ispayment");
        config.delaysession = json.getInt("delaysession");
        config.configSplashInApp.isActive = json.getJSONObject("configsplashinapp").getBoolean("isactive");
    }

    public static long convertTimeMili(int hours) {
        // The 60L literal makes the product long, so large hour counts don't overflow int; for
        // example, 24 hours gives 86,400,000.
        return hours * 60L * 60L * 1000L;
    }

    public static void changeStateActiveSession(Context context) {
        // Sets the flag only while it is still false and the clock has reached the saved time;
        // with no saved time the default 0 makes the time check always pass.
        if (!MySharedPreference.restoringIsActiveSession(context)
                && System.currentTimeMillis() >= MySharedPreference.restoringTimeActiveSession(context)) {
            MySharedPreference.saveIsActiveSession(context, true);
        }
    }
}
