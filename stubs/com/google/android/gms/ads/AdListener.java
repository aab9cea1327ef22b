// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): empty callbacks to override.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    // Answers a load on the main thread after the call: an empty unit id fails, any other loads.
    boolean answerLoad(String adUnitId) {
        // Unlike the SDK, no network; only an empty id fails.
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    onAdLoaded();
                } else {
                    onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
                }
            }
        });
        return valid;
    }
}
