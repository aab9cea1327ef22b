/*
 * Runs the start screen, with two native ad slots, a start button and a back path that goes
 * through an app-open ad. The start button hands a listener to
 * Guide_LoaderInterHelper.CreateInterstitial. StartActivity is launched only when that helper
 * calls the listener back. Back, from the image or the key, reaches onBackPressed, which uses the
 * dialogView made in onCreate and closes the screen from the ad callbacks.
 */
package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;
import telsano.pravah1.allchannels1.adutils.Guide_LoaderInterHelper;
import telsano.pravah1.allchannels1.adutils.Guide_NativeUtil;
import telsano.pravah1.allchannels1.adutils.Guide_ProgressView;

public class HomeActivity extends AppCompatActivity {
    private Button btnStart;
    private ImageView imgBack;
    /**
     * Static and parsed once. Its only use is as the progress dialog's color.
     */
    private static int loader_color= Color.parseColor("#D81B60");
    public Guide_ProgressView dialogView = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));
        // This screen loads no banner and fills two native placeholders instead.
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder1));
        dialogView = new Guide_ProgressView(this,loader_color);
        imgBack=findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnStart=findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whether and when StartActivity opens depends on the helper calling callback().
                // This screen is not finished, so it stays beneath the new one.
                Guide_LoaderInterHelper.CreateInterstitial(HomeActivity.this, new Guide_LoaderInterHelper.MyListener() {
                        @Override
                        public void callback() {
                            startActivity(new Intent(HomeActivity.this, StartActivity.class));
                        }
                    });
            }
        });
    }
    /**
     * Overrides without super, so pressing back never closes the screen by itself.
     */
    @Override
    public void onBackPressed()
    {
        // The dialog shows while the app-open ad loads. It is hidden when the ad shows, is
        // dismissed, fails to show or fails to load.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                // The ad shows as soon as it loads. finish() waits for the ad to be dismissed or
                // fail to show, not for onAdShowedFullScreenContent.
                appOpenAd.show(HomeActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Checked because onAdShowedFullScreenContent may have hidden the dialog
                        // already.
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
                // The load failed, so none of the show callbacks will run. For this press, this is
                // where the dialog is hidden and the screen closed.
                dialogView.dismiss();
                finish();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id comes from preferences and defaults to an empty string.
        AppOpenAd.load(HomeActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
