package telsano.pravah1.allchannels1.adutils;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Interstitial gate in front of every next screen: loader, AdMob interstitial, then callback().
 */
public class Guide_LoaderInterHelper {

    public interface MyListener {
        void callback();
    }

    public static void CreateInterstitial(Activity activity, MyListener listener) {
        // The loader shows before the request, so the screen is covered for the whole load.
        Guide_ProgressView dialogView = new Guide_ProgressView(activity, Color.parseColor("#D81B60"));
        dialogView.show();
        loadInterstitial(activity, Guide_AppClass.admobInterstial, dialogView, listener);
    }

    // Loads the interstitial whose unit id is stored under key and shows it once loaded. When it
    // is closed or fails to load, the loader (if any) goes and callback() runs, exactly once.
    static void loadInterstitial(Activity activity, String key, final Guide_ProgressView dialogView,
            final MyListener listener) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Guide_AppClass.preferences.getString(key, ""));
        interstitialAd.setAdListener(new AdListener() {
            // Closed and failed can both arrive. The flag keeps callback() and the dismiss to the
            // first of them.
            private boolean done = false;

            @Override
            public void onAdLoaded() {
                // The loader stays up under the ad and is dismissed only in next().
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("AAA", error.getMessage());
                next();
            }

            @Override
            public void onAdClosed() {
                next();
            }

            private void next() {
                if (done) {
                    return;
                }
                done = true;
                // dialogView is null for the splash gate. The isShowing check skips a dialog that
                // is already gone.
                if (dialogView != null && dialogView.isShowing()) {
                    dialogView.dismiss();
                }
                listener.callback();
            }
        });
        // The listener is set before the load, so no load event is missed.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
