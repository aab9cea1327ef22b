/*
 * Shows one content screen with a native ad and a banner, and sends every exit through an app-open
 * ad. onCreate fills both ad slots and builds a progress dialog. The back arrow and the system
 * back key both lead to onBackPressed, which shows the dialog, loads the ad and leaves closing the
 * screen to the ad callbacks. The dialog is the state those callbacks share, and each path
 * dismisses it before the activity finishes.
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

public class AltBalajisActivity extends AppCompatActivity {
    private ImageView imgBack;
    /**
     * Built in each onCreate, so each instance of this screen has its own dialog.
     */
    public Guide_ProgressView dialogView;
    /**
     * Parsed once when the class loads and shared by all instances; each progress dialog gets it.
     */
    private static int loader_color = Color.parseColor("#D81B60");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alt_balajis);

        FrameLayout adplaceholder_ad = findViewById(R.id.fl_adplaceholder);

        Guide_NativeUtil.Mopub_NativAds(AltBalajisActivity.this,adplaceholder_ad);

        FrameLayout bannerholder = findViewById(R.id.banner_adview);
        MoPubView mopubadview = findViewById(R.id.mopubAdview);
        Guide_BannerUtil.MopubloadBanner(this,bannerholder,mopubadview);


        dialogView = new Guide_ProgressView(AltBalajisActivity.this, loader_color);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow takes the same ad path as the system back key rather than finishing
                // directly.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen stays open until a callback below
        // calls finish; each press starts a fresh load.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback =  new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.show(AltBalajisActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // After the ad appears only the dialog is removed; the activity closes
                        // later, when the ad is dismissed or fails to show.
                        if(dialogView.isShowing()){
                            dialogView.dismiss();
                        }

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The showed callback may already have removed the dialog, so isShowing
                        // skips a second dismiss.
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
                // If loading fails the dialog is dismissed and the activity simply finishes.
                dialogView.dismiss();
                finish();
            }

        };
        // The ad unit id is read from Guide_AppClass.preferences under the admob_appopen key, with
        // an empty string when nothing is stored, and the ad is requested in portrait.
        AppOpenAd.load(this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""), new AdRequest.Builder().build(),AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);


    }
}
