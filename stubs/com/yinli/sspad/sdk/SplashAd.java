package com.yinli.sspad.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yinli.sspad.sdk.bean.AdInfo;
import com.yinli.sspad.sdk.listener.YLAdLoadAdapter;

/**
 * Stand-in for the ad SDK's splash ad (an ad service no registry serves). An empty ad id reports
 * onError; otherwise a plain placeholder covers the activity, reporting onAdClick when tapped and
 * onAdClose after CLOSE_MILLIS. Listener calls arrive on the main thread.
 */
public class SplashAd {
    public static final long CLOSE_MILLIS = 3000;

    public static void show(Activity activity, String adId, YLAdLoadAdapter listener) {
        activity.runOnUiThread(() -> {
            if (adId == null || adId.isEmpty()) {
                listener.onError(-1, "empty ad id");
                return;
            }
            AdInfo adInfo = new AdInfo();
            Handler handler = new Handler(Looper.getMainLooper());
            TextView placeholder = new TextView(activity);
            placeholder.setText("广告");
            placeholder.setTextSize(32);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(0x1E, 0x50, 0x96));
            placeholder.setGravity(Gravity.CENTER);
            Runnable close = () -> {
                ((ViewGroup) placeholder.getParent()).removeView(placeholder);
                listener.onAdClose(adInfo);
            };
            placeholder.setOnClickListener(v -> {
                handler.removeCallbacks(close);
                ((ViewGroup) placeholder.getParent()).removeView(placeholder);
                listener.onAdClick(adInfo);
            });
            activity.addContentView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            handler.postDelayed(close, CLOSE_MILLIS);
        });
    }
}
