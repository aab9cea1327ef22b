/*
 * Initialises the Audience Network SDK only while it reports itself uninitialised. A fresh
 * instance of this class is the init listener, and it logs the result message.
 */
package telsano.pravah1.allchannels1.adutils;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts Audience Network once and logs how its initialisation ended.
 */
public class AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {

    public static void initialize(Context context) {
        // Once the SDK reports itself initialised, later calls do nothing.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new AudienceNetworkInitializeHelper())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d(AudienceNetworkAds.TAG, result.getMessage());
    }
}
