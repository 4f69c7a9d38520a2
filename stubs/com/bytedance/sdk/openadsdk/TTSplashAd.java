// Stand-in for the ad SDK's splash ad (the ad service is not here): its view is a placeholder of
// one solid colour that fills its container; the countdown ends 5 s after the listener is set,
// and a click on the view stands for the user's skip.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    private static final long COUNTDOWN = 5000;
    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.BLUE);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        final Runnable timeOver = listener::onAdTimeOver;
        TTAdNative.MAIN.postDelayed(timeOver, COUNTDOWN);
        view.setOnClickListener(v -> {
            TTAdNative.MAIN.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
    }
}
