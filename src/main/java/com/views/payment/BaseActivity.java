package com.views.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;
import android.widget.VideoView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.googles.android.gms.ads.DeviceHelper;

public class BaseActivity extends Activity {
    protected boolean isPurchased = false;
    protected Activity mActivity;
    private BillingProcessor bp;
    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                isPurchased = true;
            } catch (Exception e) {
            }
        }

        @Override
        public void onPurchaseHistoryRestored() {
        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            showToastMsg("Buy Error");
        }

        @Override
        public void onBillingInitialized() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        isPurchased = false;
        initBilling();

    }

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }

    public boolean checkPaySUB(String idSUB) {
        return bp.isSubscribed(idSUB);
    }

    public void paymentIAP(String idIAP) {
        bp.purchase(mActivity, idIAP);
    }

    public void paymentSUB(String idSUB) {
        bp.subscribe(mActivity, idSUB);
    }

    public Class<?> getClass(String classS) {
        Class<?> classType = null;
        try {
            classType = Class.forName(classS);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return classType;
    }

    protected void nextToMain() {
        finish();
        Intent intent = new Intent(this, getClass(Config.MAIN_GAME_CLASS));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void initBackgroundVideo(final VideoView videoView, final int idVideo, final boolean isRepeat) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String urlPatch = "android.resource://" + getPackageName() + "/" + idVideo;
                Uri uri = Uri.parse(urlPatch);
                videoView.setVideoURI(uri);
                videoView.requestFocus();
                videoView.start();
                if (isRepeat) {
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {
                            mp.setLooping(true);
                        }
                    });
                }
            }
        });
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    public void requestPermison(String permision) {
        try {
            if (Build.VERSION.SDK_INT >= 23 && !DeviceHelper.isExistPermission(this, permision)) {
                DeviceHelper.requestPermission(this, new String[]{permision}, 123);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iAPFreeClick(){
        paymentIAP(Config.PRODUCT_ID_IAP);
    }
    public void iAPSubClick(){
        paymentIAP(Config.PRODUCT_ID_IAP_2);
    }

    public void saleClick(){
        paymentIAP(Config.PRODUCT_ID_IAP_2);
    }
}
