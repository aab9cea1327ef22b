/*
 * Shows a single content screen from activity_mxs and fills two ad slots on creation. Its only
 * navigation is going back. Back, from the image or the key, runs onBackPressed, which shows the
 * dialogView made in onCreate, loads an app-open ad and closes the screen from the ad callbacks.
 * dialogView is null until onCreate sets it.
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

public class MxsActivity extends AppCompatActivity {
    private ImageView imgBack;
    /**
     * Static and parsed once for the class. Its only use is as the dialog color.
     */
    private static int loader_color= Color.parseColor("#D81B60");
    /**
     * One per instance, so the back callbacks dismiss this screen's dialog.
     */
    public Guide_ProgressView dialogView = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mxs);
        // Native content goes to fl_adplaceholder. The banner helper gets both banner_adview and
        // mopubAdview.
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));
        Guide_BannerUtil.MopubloadBanner(this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));
        dialogView = new Guide_ProgressView(this,loader_color);
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the back-key path so the image and the key behave alike.
                onBackPressed();
            }
        });
    }
    /**
     * There is no super call, so the key never finishes the screen by itself.
     */
    @Override
    public void onBackPressed()
    {
        // The dialog shows while the ad loads. It is dismissed on show, on close or on show
        // failure, and when the load fails.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                // Shown as soon as it loads. The screen closes when the ad is dismissed or fails
                // to show, not when it is shown.
                appOpenAd.show(MxsActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Guarded since onAdShowedFullScreenContent may already have hidden the
                        // dialog.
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
                });
            }
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError)
            {
                // A failed load fires no show callbacks, so this is the only place where this
                // press hides the dialog and closes the screen.
                dialogView.dismiss();
                finish();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id is read from preferences with an empty default, and finish runs only
        // from the callbacks.
        AppOpenAd.load(MxsActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
