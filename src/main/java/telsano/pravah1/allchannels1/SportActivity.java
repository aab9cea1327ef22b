/*
 * Shows four tappable entries, each opening CricketActivity with a different int under the "JACK"
 * extra, with native and banner ads in the layout. Every tap first goes through the interstitial
 * helper, and the intent is built only in its callback, so navigation happens after the helper
 * reports back. Leaving goes through onBackPressed, which shows the progress dialog, loads an
 * app-open ad and finishes from the ad callbacks.
 */
package telsano.pravah1.allchannels1;

import android.content.Intent;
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
import telsano.pravah1.allchannels1.adutils.Guide_LoaderInterHelper;
import telsano.pravah1.allchannels1.adutils.Guide_NativeUtil;
import telsano.pravah1.allchannels1.adutils.Guide_ProgressView;

public class SportActivity extends AppCompatActivity {
    private ImageView imgBack;
    /**
     * Parsed once per class load and shared by all instances as the loader color.
     */
    private static int loader_color = Color.parseColor("#D81B60");
    /**
     * Built on every onCreate. onBackPressed expects it to be non-null.
     */
    public Guide_ProgressView dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);

        // Both ad containers must be in activity_sport, or the ad helpers get null views.
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));
        Guide_BannerUtil.MopubloadBanner(this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));


        // Created before any listener is set, so the back image cannot reach onBackPressed while
        // it is still null.
        dialogView = new Guide_ProgressView(this, loader_color);


        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The four channel handlers differ only in the extra value: channel1 through channel4 send
        // 5, 6, 7 and 8.
        findViewById(R.id.channel1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(SportActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        // Starts CricketActivity without finishing this screen, so back from there
                        // returns here.
                        Intent i = new Intent(SportActivity.this, CricketActivity.class);
                        i.putExtra("JACK", 5);

                        startActivity(i);
                    }
                });
            }
        });
        findViewById(R.id.channel2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(SportActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        Intent i = new Intent(SportActivity.this, CricketActivity.class);
                        i.putExtra("JACK", 6);

                        startActivity(i);
                    }
                });
            }
        });
        findViewById(R.id.channel3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(SportActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        Intent i = new Intent(SportActivity.this, CricketActivity.class);
                        i.putExtra("JACK", 7);

                        startActivity(i);
                    }
                });
            }
        });
        findViewById(R.id.channel4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(SportActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        Intent i = new Intent(SportActivity.this, CricketActivity.class);
                        i.putExtra("JACK", 8);

                        startActivity(i);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(final AppOpenAd ad) {
                ad.show(SportActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Usually already hidden by onAdShowedFullScreenContent, so the check
                        // skips a second dismiss.
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                        // A show failure finishes at once, so back still leaves the screen when
                        // the ad cannot be displayed.
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The loader is hidden as soon as the ad covers the screen, while finish()
                        // waits for the dismissal.
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                });
            }
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // Dismisses the loader dialog, then finishes.
                dialogView.dismiss();
                finish();
            }
        };

        // The load is asynchronous; its callback decides whether finish() runs after an ad or
        // right away. The unit id is read from preferences on each press.
        AppOpenAd.load(
                SportActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }
}
