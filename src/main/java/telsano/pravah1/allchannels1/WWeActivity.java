/*
 * Builds a screen that shows a native ad and a banner when it is created and closes through an
 * app-open ad. onCreate sets the layout, asks the ad helpers to fill the placeholders, and builds
 * the loader dialog. The on-screen back arrow and the system back key both go to onBackPressed.
 * That method shows the loader, loads an app-open ad, and finishes the activity from whichever
 * callback ends the flow.
 */
package telsano.pravah1.allchannels1;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;
import telsano.pravah1.allchannels1.adutils.Guide_BannerUtil;
import telsano.pravah1.allchannels1.adutils.Guide_NativeUtil;
import telsano.pravah1.allchannels1.adutils.Guide_ProgressView;

public class WWeActivity extends AppCompatActivity {

    /**
     * Built in onCreate, so each instance has its own dialog.
     */
    public Guide_ProgressView dialogView;
    /**
     * Parsed once for the class from a hex string and handed to the Guide_ProgressView built in
     * onCreate.
     */
    private static int loader_color = Color.parseColor("#D81B60");
    private ImageView imgBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_we);

        // The placeholder views are looked up in the layout set just above, so setContentView has
        // to run before these ad calls.
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));

        Guide_BannerUtil.MopubloadBanner(WWeActivity.this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));
        dialogView = new Guide_ProgressView(this, loader_color);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen arrow through the same ad-then-finish flow as the system
                // back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Show an app-open ad before closing; finish once it is done or unavailable
        dialogView.show();
        // finish() is reached only from these callbacks, so the screen stays open until the load
        // fails or the shown ad is dismissed or cannot be shown.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.show(WWeActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The ad now covers the screen, so the loader can go; the activity is
                        // finished later, in the dismiss callback.
                        if (dialogView.isShowing()) dialogView.dismiss();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (dialogView.isShowing()) dialogView.dismiss();
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (dialogView.isShowing()) dialogView.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // The loader is dismissed on this path too, before the activity finishes.
                dialogView.dismiss();
                finish();
            }
        };

        // The ad unit id comes from the preferences that Guide_AppClass fills from Firebase, and
        // the empty string is the fallback when the key is absent.
        AppOpenAd.load(this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen, ""),
                new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
