package com.views.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.InputStream;

public class SplashActivity extends BaseActivity {

	LinearLayout screenMain;
	Context mContext;
	ImageView bgSplash;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestPermission();

		mContext = this;
		initView(mContext);
		try {
			CustomShowPay.initParseJsonIAP(this);
			saveDataIsFistRun();
		} catch (Exception e) {
		}
	}

	private void initView(final Context context) {
		try {
			screenMain = new LinearLayout(context);
			final FrameLayout.LayoutParams params_root = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			screenMain.setLayoutParams(params_root);

			bgSplash = new ImageView(context);
			LinearLayout.LayoutParams params_bgSplash = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			bgSplash.setLayoutParams(params_bgSplash);
			InputStream input_bgSplash = getAssets().open("cHVyY2hhc2U=/splash.png");
			Drawable draw_bgSplash = Drawable.createFromStream(input_bgSplash, null);
			input_bgSplash.close();
			bgSplash.setBackground(draw_bgSplash);
			bgSplash.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					taptoPlay();
				}
			});
			screenMain.addView(bgSplash);
			
			
			setContentView(screenMain);

		} catch (Exception e) {
		}
	}

	private void requestPermission() {
		requestPermison("android.permission.WRITE_EXTERNAL_STORAGE");
		requestPermison("android.permission.ACCESS_FINE_LOCATION");
		requestPermison("android.permission.ACCESS_COARSE_LOCATION");
	}

	private void taptoPlay() {
		try {
			if (ConfigInApp.getInstance().getIspayment()) {
				CustomShowPay.changeStateActiveSession(mContext);
				if (MySharedPreference.restoringIsActiveSession(mContext)) {
					if (ConfigInApp.getInstance().getConfigSplashInApp()
							.getisActive()) {
						nextToPaySplash();
					} else {
						nextToMain();
					}
				} else {
					nextToMain();
				}
			} else {
				nextToMain();
			}
		} catch (Exception e) {
		}
	}

	private void nextToPaySplash() {
		if (!checkPayIAP(Config.PRODUCT_ID_IAP) && !checkPayIAP(Config.PRODUCT_ID_IAP_2) && !checkPayIAP(Config.PRODUCT_ID_IAP_3) && !checkPayIAP(Config.PRODUCT_ID_IAP_4) && !checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
			finish();
			Intent intent = new Intent(this, PaymentActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("type", 0);
			startActivity(intent);
		} else {
			nextToMain();
		}

	}

	private void saveDataIsFistRun() {
		if (!MySharedPreference.checkKeyValue(mContext,
				MySharedPreference.ITEM_IS_ACTIVE_SESSION)) {
			MySharedPreference.saveIsActiveSession(mContext, false);
		}

		if (!MySharedPreference.checkKeyValue(mContext,
				MySharedPreference.ITEM_COUNT_SESSION_SESSION)) {
			MySharedPreference.savingCountSessionShow(mContext, 0);
		}

		if (!MySharedPreference.checkKeyValue(mContext,
				MySharedPreference.ITEM_TIME_ACTIVE_SESSION)) {
			MySharedPreference
					.savingTimeActiveSession(mContext, CustomShowPay
							.convertTimeMili(ConfigInApp.getInstance()
									.getDelaysession())
							+ System.currentTimeMillis());
		}
	}

	

	@SuppressWarnings("unused")
	private void showErrorNetwork() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(
						SplashActivity.this,
						"Download Data Error. You are off the Network. Please turn on the network again.",
						Toast.LENGTH_SHORT).show();
			}
		});
	}
}
