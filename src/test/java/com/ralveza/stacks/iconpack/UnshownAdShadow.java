package com.ralveza.stacks.iconpack;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * An interstitial that loads, then fails to show: it reports the failure on the main thread to
 * the callback that the screen sets once show() was called.
 */
@Implements(InterstitialAd.class)
public class UnshownAdShadow {
    @Implementation
    protected static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Loading succeeds at once, with no network.
        callback.onAdLoaded(new InterstitialAd() {
            private FullScreenContentCallback contentCallback;

            @Override
            public void show(Activity activity) {
                // Posting defers the failure until the looper runs, so the callback is read then,
                // not during show().
                new Handler(Looper.getMainLooper()).post(() -> contentCallback.onAdFailedToShowFullScreenContent(new AdError("Not shown")));
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                contentCallback = callback;
            }
        });
    }
}
