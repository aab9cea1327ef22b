/*
 * Displays a single content page with a native ad and a banner, and turns leaving into an app-open
 * ad step. onCreate fills the ad slots and creates the progress dialog. Both the back arrow and
 * the system back key call onBackPressed, which raises the dialog, loads an app-open ad and lets
 * the load and show callbacks dismiss the dialog and finish the activity.
 */
package telsano.pravah1.allchannels1;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mopub.mobileads.MoPubView;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;
import telsano.pravah1.allchannels1.adutils.Guide_BannerUtil;
import telsano.pravah1.allchannels1.adutils.Guide_NativeUtil;
import telsano.pravah1.allchannels1.adutils.Guide_ProgressView;

public class BollyActivity extends AppCompatActivity {
    private ImageView imgBack;
    /**
     * Built on every onCreate, so each instance of this screen has its own dialog.
     */
    public Guide_ProgressView dialogView;
    /**
     * Static, so it is parsed once for the class; passed into each new progress dialog.
     */
    private static int loader_color = Color.parseColor("#D81B60");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolly);

        FrameLayout adplaceholder_ad = findViewById(R.id.fl_adplaceholder);

        Guide_NativeUtil.Mopub_NativAds(BollyActivity.this,adplaceholder_ad);

        FrameLayout bannerholder = findViewById(R.id.banner_adview);
        MoPubView mopubadview = findViewById(R.id.mopubAdview);
        Guide_BannerUtil.MopubloadBanner(this,bannerholder,mopubadview);


        dialogView = new Guide_ProgressView(BollyActivity.this, loader_color);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the arrow into the ad-driven exit instead of closing the page at once.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not invoked; the activity stays until one of the callbacks
        // below calls finish, and every press issues a new load.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback =  new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.show(BollyActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Showing the ad only clears the dialog; the page is left open behind the
                        // ad.
                        if(dialogView.isShowing()){
                            dialogView.dismiss();
                        }

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // isShowing guards against a second dismiss when the showed callback
                        // already removed the dialog.
                        if(dialogView.isShowing()){
                            dialogView.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if(dialogView.isShowing()){
                            dialogView.dismiss();
                        }
                        finish();
                    }
                });
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // On load failure the dialog is dismissed and the activity finishes.
                dialogView.dismiss();
                finish();
            }

        };
        // Uses the ad unit id stored in Guide_AppClass.preferences under admob_appopen, or an
        // empty string if the key is absent, for a portrait app-open ad.
        AppOpenAd.load(this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""), new AdRequest.Builder().build(),AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
