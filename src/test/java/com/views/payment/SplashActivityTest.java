/*
 * Tests the launcher splash screen: its image, the permission requests it makes, the session state
 * it writes on first run, and where a tap on it leads. Every test launches through the package
 * manager's launch intent, so SplashActivity must stay the manifest's MAIN/LAUNCHER activity.
 * Session state is read from the same default SharedPreferences that MySharedPreference writes.
 */
package com.views.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;

import com.solritor.boxboxcraft.survival19.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One day in milliseconds.
     */
    private static final long DAY = 86400000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Starts the app as Android does: the manifest's MAIN/LAUNCHER activity. */
    private SplashActivity launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name so the test follows the manifest; if a different activity is
        // the launcher, the cast below throws ClassCastException.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (SplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private Intent tap(SplashActivity splash) {
        // The whole background view is the tap target, and the splash must finish itself on the
        // tap.
        splash.bgSplash.performClick();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherShowsSplashAndAsksForEachMissingPermission() throws Exception {
        // The splash background must be a 90 by 160 pixel bitmap.
        Bitmap image = ((BitmapDrawable) launch().bgSplash.getBackground()).getBitmap();
        assertEquals(90, image.getWidth());
        assertEquals(160, image.getHeight());

        // one request a permission: the last one made names the last that is still missing
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // Permissions are granted from the last one back. With all three missing, the launch asks
        // for ACCESS_COARSE_LOCATION; after that is granted it asks for ACCESS_FINE_LOCATION, then
        // WRITE_EXTERNAL_STORAGE. Once all three are granted, no request is made.
        for (int i = permissions.length - 1; i >= 0; i--) {
            assertEquals(permissions[i], shadowOf(launch()).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(app).grantPermissions(permissions[i]);
        }
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void firstRunStoresSessionStateOnce() throws Exception {
        long before = System.currentTimeMillis();
        launch();
        long after = System.currentTimeMillis();
        // The defaults here are the opposite of the expected values, so a key that was never
        // written fails the check.
        assertFalse(prefs.getBoolean(MySharedPreference.ITEM_IS_ACTIVE_SESSION, true));
        assertEquals(0, prefs.getInt(MySharedPreference.ITEM_COUNT_SESSION_SESSION, -1));
        long activation = prefs.getLong(MySharedPreference.ITEM_TIME_ACTIVE_SESSION, 0);
        // Timestamps taken around the launch bound the activation time, which must be one day
        // after launch.
        assertTrue(activation >= before + DAY && activation <= after + DAY);

        // commit() writes at once, so the next launch sees 1; the value staying 1 shows the
        // first-run state is written only when it is missing.
        prefs.edit().putLong(MySharedPreference.ITEM_TIME_ACTIVE_SESSION, 1).commit();
        launch();
        assertEquals(1, prefs.getLong(MySharedPreference.ITEM_TIME_ACTIVE_SESSION, 0));
    }

    @Test
    public void tapRoutesByDelay() throws Exception {
        // On a fresh install the activation is a day away, so a tap goes straight to the game.
        assertEquals(MineActivity.class.getName(), tap(launch()).getComponent().getClassName());

        // 1 ms after the epoch is long past, so a tap must now open the pay screen with type 0.
        prefs.edit().putLong(MySharedPreference.ITEM_TIME_ACTIVE_SESSION, 1).commit(); // the delay has passed
        Intent pay = tap(launch());
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getIntExtra("type", -1));
    }

    @Test
    public void tapOpensGameAfterDelayWhenAProductIsOwned() throws Exception {
        FakeBillingService.bind(Config.PRODUCT_ID_IAP_5);
        prefs.edit().putLong(MySharedPreference.ITEM_TIME_ACTIVE_SESSION, 1).commit();
        // Even with the delay past, owning PRODUCT_ID_IAP_5 must skip the pay screen.
        assertEquals(MineActivity.class.getName(), tap(launch()).getComponent().getClassName());
    }
}
