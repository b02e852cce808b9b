/*
 * Runs MineActivity under Robolectric and counts interstitials by the log lines the stub VAdShow
 * writes under its tag. The main looper's clock moves only when play() advances it, so timed ad
 * posts fire only when the test idles past them.
 */
package com.solritor.boxboxcraft.survival19;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.coread.adsdkandroid2019.VAdShow;
import com.views.payment.Config;
import com.views.payment.FakeBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    private static int adsShown() {
        // Counts every line logged under the shared tag, so a show from VAdShow or PAdShow adds
        // one either way.
        return ShadowLog.getLogsForTag(VAdShow.TAG).size();
    }

    private static void play(int seconds) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // within the span, so delayed ad posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void oneAdEachIntervalInFrontAndNoneWhilePaused() {
        ActivityController<MineActivity> game = Robolectric.buildActivity(MineActivity.class).setup();
        assertNotNull(game.get().vadShow);
        assertNotNull(game.get().padShow);

        // 210 seconds in the foreground must give exactly one ad; the 600 seconds while paused
        // must add none, and 210 more after resume must add exactly one.
        play(210);
        assertEquals(1, adsShown());
        game.pause();
        play(600);
        assertEquals(1, adsShown());
        game.resume();
        play(210);
        assertEquals(2, adsShown());
    }

    @Test
    public void noAdsWhenAProductIsOwned() {
        // Bound before the activity is built, because only billing processors made afterwards
        // connect to the fake; owning one product must keep ads away for 600 seconds.
        FakeBillingService.bind(Config.PRODUCT_ID_IAP_4);
        Robolectric.buildActivity(MineActivity.class).setup();
        play(600);
        assertEquals(0, adsShown());
    }
}
