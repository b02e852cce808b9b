// Stand-in for one of the ad SDK's interstitials: showAd() writes a log line that names its class
// in place of showing an ad; the lifecycle calls have nothing to do.
package com.coread.adsdkandroid2019;

import android.app.Activity;
import android.util.Log;

public class VAdShow {
    public static final String TAG = "adsdk";

    public VAdShow(Activity activity) {
    }

    public void showAd() {
        Log.i(TAG, getClass().getSimpleName() + " shows an interstitial");
    }

    public void onStartActivity() {
    }

    public void onStopActivity() {
    }

    public void onPauseActivity() {
    }

    public void onDestroyActivity() {
    }
}
