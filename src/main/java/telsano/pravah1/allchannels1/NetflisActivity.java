/*
 * Shows a static screen with a native ad and a banner loaded into its layout containers, and turns
 * leaving it into an app-open ad step. The back key and the on-screen back image both reach
 * onBackPressed, which shows the progress dialog, requests an app-open ad and finishes the
 * activity only from the ad callbacks. The dialog built in onCreate is the state those callbacks
 * share.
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

public class NetflisActivity extends AppCompatActivity {
    private ImageView imgBack;
    /**
     * Parsed once when the class loads and shared by every instance; it is passed to the progress
     * view as its color.
     */
    private static int loader_color = Color.parseColor("#D81B60");
    /**
     * Built in each onCreate, so the back flow uses this instance's dialog.
     */
    public Guide_ProgressView dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netflis);

        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));
        Guide_BannerUtil.MopubloadBanner(this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));
        dialogView = new Guide_ProgressView(this, loader_color);


        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the back image through the same ad flow as the system back key.
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(final AppOpenAd ad) {
                ad.show(NetflisActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The dialog is normally already hidden by onAdShowedFullScreenContent, so
                        // this check skips a second dismiss.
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
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                });
            }
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // The loader is dismissed here before finish() ends the activity.
                dialogView.dismiss();
                finish();
            }
        };

        // The ad unit id is read from shared preferences on every press, so a value stored after
        // launch is used on the next back action.
        AppOpenAd.load(
                NetflisActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }
}
