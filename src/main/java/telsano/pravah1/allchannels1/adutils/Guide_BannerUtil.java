/*
 * Fills ad containers with banners through static helpers that read unit ids from
 * Guide_AppClass.preferences at each call. MopubloadBanner loads into a given MoPubView, and
 * loadBanner adds a Facebook Audience Network view to a FrameLayout. When either one fails, it
 * falls back to admobBanner, which adds an AdMob banner to the FrameLayout passed in. The static
 * view fields hold only the most recently created banner of each kind.
 */
package telsano.pravah1.allchannels1.adutils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class Guide_BannerUtil {

    /**
     * Replaced on each fallback, so it refers only to the latest AdMob view, not to every view
     * added so far.
     */
    private static com.google.android.gms.ads.AdView admobAdView;
    private static AdView adView;

    // Loads a MoPub banner and falls back to an AdMob banner on failure
    public static void MopubloadBanner(Activity activity, FrameLayout linearLayout, MoPubView mopubView) {

        // Read at call time, so ids stored later by Guide_AppClass apply to later calls.
        mopubView.setAdUnitId(Guide_AppClass.preferences.getString(Guide_AppClass.mopubBanner, ""));
        MoPubView.BannerAdListener bannerAdListener = new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(@NonNull MoPubView banner) {
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                // The fallback goes into the FrameLayout passed alongside the MoPub view, not into
                // the MoPub view itself.
                admobBanner(activity, linearLayout);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }
        };

        mopubView.setBannerAdListener(bannerAdListener);
        mopubView.loadAd();
    }

    // Loads a Facebook banner and falls back to an AdMob banner on error
    public static void loadBanner(Activity activity, FrameLayout layout) {

        adView = new AdView(activity, Guide_AppClass.preferences.getString(Guide_AppClass.fbBanner, ""), AdSize.BANNER_HEIGHT_50);
        // Added before loading; on error the AdMob banner is added to the same layout next to this
        // view.
        layout.addView(adView);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("AAA", adError.getErrorMessage());
                admobBanner(activity, layout);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        AdView.AdViewLoadConfig adViewLoadConfig = adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();

        adView.loadAd(adViewLoadConfig);
    }

    private static void admobBanner(Activity activity, FrameLayout layout) {

        admobAdView = new com.google.android.gms.ads.AdView(activity);
        // The AdMob unit id is read when the fallback runs, not when the first banner was
        // requested.
        admobAdView.setAdUnitId(Guide_AppClass.preferences.getString(Guide_AppClass.admobBanner, ""));
        layout.addView(admobAdView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // The fixed BANNER size is set before loadAd, because an AdMob view needs a size before it
        // can load.
        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                // Failures are only logged; no further fallback follows the AdMob banner.
                Log.e("AAA", error.getMessage());
            }
        });
        admobAdView.loadAd(adRequest);
    }

    /**
     * Computes an anchored adaptive AdMob size that spans the full screen width in the current
     * orientation.
     */
    private static com.google.android.gms.ads.AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units: a 1080-pixel-wide screen at density 2.75
        // gives 1080 / 2.75 = 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
