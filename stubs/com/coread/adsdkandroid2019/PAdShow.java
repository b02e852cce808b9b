// Stand-in for the ad SDK's other interstitial: it acts as VAdShow does, and its log line names PAdShow.
package com.coread.adsdkandroid2019;

import android.app.Activity;

public class PAdShow extends VAdShow {
    public PAdShow(Activity activity) {
        super(activity);
    }
}
