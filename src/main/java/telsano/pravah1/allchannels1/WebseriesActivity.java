/*
 * Builds a hub screen that shows a native ad and a banner and links to four series screens. Each
 * tile tap first goes through Guide_LoaderInterHelper.CreateInterstitial. The target activity
 * starts only when the helper calls back, and this screen stays underneath it. Leaving goes
 * through onBackPressed, which shows the loader and loads an app-open ad. The activity finishes
 * after that ad is dismissed, fails to show, or fails to load.
 */
package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;
import telsano.pravah1.allchannels1.adutils.Guide_BannerUtil;
import telsano.pravah1.allchannels1.adutils.Guide_LoaderInterHelper;
import telsano.pravah1.allchannels1.adutils.Guide_NativeUtil;
import telsano.pravah1.allchannels1.adutils.Guide_ProgressView;

public class WebseriesActivity extends AppCompatActivity {

    /**
     * Built in onCreate, so each instance has its own dialog.
     */
    public Guide_ProgressView dialogView;
    /**
     * Parsed once for the class and passed to the loader dialog built in onCreate.
     */
    private static int loader_color = Color.parseColor("#D81B60");
    private ImageView imgBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webseries);

        // The ad placeholders are looked up in activity_webseries, which must already be set as
        // the content view.
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));

        Guide_BannerUtil.MopubloadBanner(WebseriesActivity.this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));
        // Assigned before any listener that can reach onBackPressed is attached, so the back flow
        // finds a dialog to show.
        dialogView = new Guide_ProgressView(this, loader_color);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow reuses the app-open ad flow instead of calling finish() directly.
                onBackPressed();
            }
        });

        // Each tile hands its navigation to the interstitial helper as a callback. A tap therefore
        // does not open the next screen until the helper invokes callback().
        LinearLayout click_allseries = findViewById(R.id.click_allseries);
        click_allseries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guide_LoaderInterHelper.CreateInterstitial(WebseriesActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        // This activity is not finished, so returning from the opened screen lands
                        // back here.
                        startActivity(new Intent(WebseriesActivity.this, NetflisActivity.class));
                    }
                });
            }
        });

        // Opens AltBalajisActivity through the same interstitial gate.
        LinearLayout click_alt = findViewById(R.id.click_alt);
        click_alt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guide_LoaderInterHelper.CreateInterstitial(WebseriesActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(WebseriesActivity.this, AltBalajisActivity.class));
                    }
                });
            }
        });

        // Opens MxsActivity through the same interstitial gate.
        LinearLayout click_mx = findViewById(R.id.click_mx);
        click_mx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guide_LoaderInterHelper.CreateInterstitial(WebseriesActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(WebseriesActivity.this, MxsActivity.class));
                    }
                });
            }
        });

        // Opens NetflisActivity through the same interstitial gate.
        LinearLayout click_netflixx = findViewById(R.id.click_netflixx);
        click_netflixx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guide_LoaderInterHelper.CreateInterstitial(WebseriesActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(WebseriesActivity.this, NetflisActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Show an app-open ad before closing; finish once it is done or unavailable
        dialogView.show();
        // The screen closes only from inside this callback object, either when the load fails or
        // when the ad's full-screen callbacks report an end state.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.show(WebseriesActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Showing the ad replaces the loader; finishing waits for the dismissal.
                        if (dialogView.isShowing()) dialogView.dismiss();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The user has closed the ad, so the pending back action completes here.
                        if (dialogView.isShowing()) dialogView.dismiss();
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A loaded ad that cannot be shown still ends with the activity finishing,
                        // so back is never left hanging.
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

        // Reads the app-open unit id stored by Guide_AppClass; the empty string is used if no id
        // was saved.
        AppOpenAd.load(this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen, ""),
                new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
