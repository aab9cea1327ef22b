/*
 * Requests one MoPub native ad with the unit id from stored settings. It is rendered through a
 * static renderer bound to the native_ad_layout views, and the result becomes the frame's only
 * child. A failed request only logs its error code.
 */
package telsano.pravah1.allchannels1.adutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import telsano.pravah1.allchannels1.R;

/**
 * Fills a native ad slot with a MoPub native ad.
 */
public class Guide_NativeUtil {

    // Requests a MoPub native ad and puts the rendered view into the frame; on failure the frame
    // stays empty.
    public static void Mopub_NativAds(final Activity activity, final FrameLayout frameLayout) {
        // The listener keeps the activity and the frame, and it uses them later, when the request
        // answers.
        MoPubNative moPubNative = new MoPubNative(activity,
                Guide_AppClass.preferences.getString(Guide_AppClass.mopubNative, ""),
                new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(NativeAd nativeAd) {
                        // The view is created, prepared and rendered, in that order, before it is
                        // attached. removeAllViews drops any earlier ad, so repeated calls leave
                        // one child.
                        View adView = nativeAd.createAdView(activity, frameLayout);
                        nativeAd.prepare(adView);
                        nativeAd.renderAdView(adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        Log.e("AAA", "MoPub native: " + errorCode);
                    }
                });
        // The renderer is registered before makeRequest. Its binder maps the ad's title, text,
        // icon and call-to-action to ids in native_ad_layout.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_layout)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .build()));
        moPubNative.makeRequest();
    }
}
