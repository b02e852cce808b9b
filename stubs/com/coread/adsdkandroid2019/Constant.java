// Stand-in for the ad SDK's start-up: there is no ad server here, so it reports that it is ready at once.
package com.coread.adsdkandroid2019;

import android.app.Activity;

public class Constant {
    public static void initFistAd(Activity activity, OnListenerInitData listener) {
        listener.onComplete();
    }
}
