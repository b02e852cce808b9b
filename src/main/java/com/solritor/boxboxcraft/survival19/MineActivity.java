package com.solritor.boxboxcraft.survival19;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.coread.adsdkandroid2019.Constant;
import com.coread.adsdkandroid2019.OnListenerInitData;
import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;
import com.mojang.minecraftpe.MainActivity;
import com.views.payment.Config;

import java.util.Random;

public class MineActivity extends MainActivity {
    VAdShow vadShow;
    PAdShow padShow;

    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBilling();

        Constant.initFistAd(this, new OnListenerInitData() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
                //Init ads
                vadShow = new VAdShow(MineActivity.this);
                padShow = new PAdShow(MineActivity.this);
            }
        });

        scheduleAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scheduleAds();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (vadShow != null) {
            vadShow.onStartActivity();
        }
        if (padShow != null) {
            padShow.onStartActivity();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        if (vadShow != null) {
            vadShow.onStopActivity();
        }
        if (padShow != null) {
            padShow.onStopActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (vadShow != null) {
            vadShow.onPauseActivity();
        }
        if (padShow != null) {
            padShow.onPauseActivity();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vadShow != null) {
            vadShow.onDestroyActivity();
        }
        if (padShow != null) {
            padShow.onDestroyActivity();
        }
    }

    private BillingProcessor bp;

    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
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

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    private void showToastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MineActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }

    private void scheduleAds() {
        int time = 150000 + new Random().nextInt(60000);
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    showAds();
                    scheduleAds();
                }
            }, time);
        } catch (Exception ex) {

        }
    }

    private void showAds() {
        if (!checkPayIAP(Config.PRODUCT_ID_IAP) && !checkPayIAP(Config.PRODUCT_ID_IAP_2) && !checkPayIAP(Config.PRODUCT_ID_IAP_3) && !checkPayIAP(Config.PRODUCT_ID_IAP_4) && !checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
            boolean showFistOrder = new Random().nextBoolean();
            if (showFistOrder) {
                if (vadShow != null) {
                    vadShow.showAd();
                }
            } else {
                if (padShow != null) {
                    padShow.showAd();
                }
            }
        }
    }
}
