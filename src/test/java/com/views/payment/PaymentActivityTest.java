/*
 * Tests the pay screen against FakeBillingService: that its three buttons start the expected
 * purchases, and that a purchase result failing verification keeps the user on the screen. It also
 * tests the inherited helpers for subscriptions, network state and class lookup. Each test binds
 * the fake before building the activity so billing connects to it.
 */
package com.views.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.Button;

import com.solritor.boxboxcraft.survival19.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /** Opens the pay screen and clicks its three buttons. */
    private static PaymentActivity openAndClickAll() {
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("type", 0))
                .setup().get();
        // The button column is the second child of the FrameLayout that also holds the video,
        // matching the order PaymentActivity adds them in.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) pay.bgVideo.getParent()).getChildAt(1);
        assertEquals(3, buttons.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertFalse(((Button) buttons.getChildAt(i)).getText().toString().isEmpty());
            // Clicking the three buttons in order gives three getBuyIntent calls, recorded in that
            // same order.
            buttons.getChildAt(i).performClick();
        }
        return pay;
    }

    @Test
    public void screenLoopsVideoAndEachButtonBuysItsProduct() {
        List<String> purchases = FakeBillingService.bind();
        PaymentActivity pay = openAndClickAll();

        assertEquals("android.resource://" + pay.getPackageName() + "/" + Config.ID_VIDEO_SPLASHPAY,
                shadowOf(pay.bgVideo).getVideoURIString());
        MediaPlayer player = new MediaPlayer();
        shadowOf(pay.bgVideo).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        // Buy asks for PRODUCT_ID_IAP, while Sub and Sale both ask for PRODUCT_ID_IAP_2, all as
        // one-time "inapp" products.
        assertEquals(Arrays.asList("inapp:" + Config.PRODUCT_ID_IAP, "inapp:" + Config.PRODUCT_ID_IAP_2,
                "inapp:" + Config.PRODUCT_ID_IAP_2), purchases);
        // Only starting a purchase must not close the screen.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void purchaseResultThatFailsVerificationShowsBuyErrorAndStays() {
        FakeBillingService.bind();
        PaymentActivity pay = openAndClickAll();
        // RESPONSE_CODE 0 is the success code, so the result passes that check; the signature is
        // not a valid one for this data, which leaves verification as the step that fails.
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + Config.PRODUCT_ID_IAP + "\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        // The request code comes from the last launched intent sender, so the result reaches the
        // billing handler that started that flow.
        shadowOf(pay).callOnActivityResult(shadowOf(pay).getLastIntentSenderRequest().requestCode,
                Activity.RESULT_OK, result);

        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Loops until getNextStartedActivity returns null, so every activity started during the
        // sequence is checked.
        for (Intent started; (started = shadowOf(pay).getNextStartedActivity()) != null; ) {
            assertEquals("buy", started.getAction()); // the purchase flows, not the game
        }
    }

    @Test
    public void subscriptionsNetworkAndClassLookup() {
        // Owning "sub.monthly" must make checkPaySUB true for that id only, and paymentSUB must
        // record a "subs" request.
        List<String> purchases = FakeBillingService.bind("sub.monthly");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();

        assertTrue(pay.checkPaySUB("sub.monthly"));
        assertFalse(pay.checkPaySUB("sub.yearly"));
        pay.paymentSUB("sub.yearly");
        assertEquals(Collections.singletonList("subs:sub.yearly"), purchases);

        // Robolectric starts with a connected active network, so clearing the network must turn
        // the check false.
        assertTrue(pay.isNetworkConnected());
        shadowOf((ConnectivityManager) pay.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(pay.isNetworkConnected());

        // getClass resolves a name to its class and gives null instead of throwing when no such
        // class exists.
        assertEquals(MineActivity.class, pay.getClass(Config.MAIN_GAME_CLASS));
        assertNull(pay.getClass("com.views.payment.NoSuchActivity"));
    }
}
