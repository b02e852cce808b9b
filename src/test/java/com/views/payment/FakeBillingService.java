/*
 * Fakes the billing service for Robolectric tests. A dynamic proxy implements
 * IInAppBillingService, is attached to a Binder, and is registered as the service that answers the
 * billing bind intent. getPurchases reports the given product ids as owned, getBuyIntent records
 * each request and returns a pending intent with action "buy", and every other call returns 0 or
 * null. Tests must call bind before creating the activity under test.
 */
package com.views.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Tests only: a stand-in of Google Play's billing service that owns the given products. */
public class FakeBillingService {

    /** Binds it for BillingProcessors made after; returns the purchases asked of it, "type:product". */
    public static List<String> bind(String... owned) {
        List<String> purchases = new ArrayList<>();
        Object service = Proxy.newProxyInstance(IInAppBillingService.class.getClassLoader(),
                new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> {
                    Bundle bundle = new Bundle();
                    if (method.getName().equals("getPurchases")) {
                        ArrayList<String> data = new ArrayList<>();
                        for (String productId : owned) {
                            // Each owned product becomes a minimal JSON purchase record holding
                            // only productId, with no matching signature entries.
                            data.add("{\"productId\":\"" + productId + "\"}");
                        }
                        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                        return bundle;
                    } else if (method.getName().equals("getBuyIntent")) {
                        // In getBuyIntent, args[2] is the product id and args[3] the type, so a
                        // request is recorded as, for example, "inapp:x" or "subs:x".
                        purchases.add(args[3] + ":" + args[2]);
                        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(
                                RuntimeEnvironment.getApplication(), 0, new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
                        return bundle;
                    }
                    // Other methods, such as isBillingSupported, get 0 for an int return, which is
                    // the billing OK code, and null for anything else.
                    return method.getReturnType() == int.class ? 0 : null;
                });
        Binder binder = new Binder();
        // The descriptor must match the AIDL interface name, so that
        // IInAppBillingService.Stub.asInterface finds the proxy through queryLocalInterface and
        // uses it directly.
        binder.attachInterface((IInAppBillingService) service, "com.android.vending.billing.IInAppBillingService");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the purchase history loads at once
        // Robolectric hands this binder to bindService only for an intent equal to this one in
        // both action and package.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), binder);
        // The list stays live: the proxy keeps appending to it after bind returns, so tests read
        // it after their clicks.
        return purchases;
    }
}
