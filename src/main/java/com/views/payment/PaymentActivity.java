/*
 * Builds the pay screen in code: a background video with a centred vertical column of three
 * buttons on top of it. Each button hands off to an inherited purchase method. After any activity
 * result the superclass handles it first, and only then does the screen move to the main screen,
 * and only if isPurchased is set.
 */
package com.views.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

public class PaymentActivity extends BaseActivity {

    VideoView bgVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout screenMain = new FrameLayout(this);
        bgVideo = new VideoView(this);
        // Added first, so the video lies under the buttons in the FrameLayout; the tests find the
        // button column as the second child of the video's parent.
        screenMain.addView(bgVideo);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(button("Buy", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iAPFreeClick();
            }
        }));
        buttons.addView(button("Sub", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iAPSubClick();
            }
        }));
        buttons.addView(button("Sale", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saleClick();
            }
        }));
        screenMain.addView(buttons);

        setContentView(screenMain);
        // The tests check that this plays Config.ID_VIDEO_SPLASHPAY from the app's resources and
        // that the player loops once prepared.
        initBackgroundVideo(bgVideo, Config.ID_VIDEO_SPLASHPAY, true);
    }

    /**
     * Makes the three buttons, which differ only in label and listener.
     */
    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, so the inherited result handling has settled isPurchased before it is
        // read; a failed or cancelled purchase leaves the screen open.
        if (isPurchased) {
            nextToMain();
        }
    }
}
