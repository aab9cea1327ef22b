/*
 * Shows a movies menu from activity_movies with two entries, which open BollyActivity and
 * HollyActivity through Guide_LoaderInterHelper.CreateInterstitial. Each target is started only
 * inside the listener passed to that helper, so navigation waits on the helper's callback. Back,
 * from the image or the key, runs onBackPressed. That method shows the dialogView made in
 * onCreate, loads an app-open ad and leaves the screen only from the ad callbacks.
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

public class MoviesActivity extends AppCompatActivity {
    private ImageView imgBack;
    private static int loader_color= Color.parseColor("#D81B60");
    /**
     * One per instance, so the back callbacks act on this screen's dialog.
     */
    public Guide_ProgressView dialogView = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));
        Guide_BannerUtil.MopubloadBanner(this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));
        dialogView = new Guide_ProgressView(this,loader_color);
        imgBack=findViewById(R.id.imgBack);
        // The result is assigned to a LinearLayout, so the click_bolly view in the layout must be
        // one or the cast fails at runtime.
        LinearLayout clickBolly=findViewById(R.id.click_bolly);
        clickBolly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener is made for each tap. BollyActivity is launched only when the
                // helper calls callback(), and this screen stays open beneath it.
                Guide_LoaderInterHelper.CreateInterstitial(MoviesActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(MoviesActivity.this, BollyActivity.class));
                    }
                });
            }
        });
        LinearLayout clickHolly=findViewById(R.id.click_holly);
        clickHolly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as click_bolly, but the listener launches HollyActivity, whose back
                // press runs the same app-open ad path.
                Guide_LoaderInterHelper.CreateInterstitial(MoviesActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(MoviesActivity.this, HollyActivity.class));
                    }
                });
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /**
     * There is no super call, so the back key never closes this screen directly. Only finish() in
     * the callbacks does.
     */
    @Override
    public void onBackPressed()
    {
        // Shown before the load starts. It stays up until the ad appears, is closed or fails to
        // show, or the load fails.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                // Shown as soon as it loads. The screen is finished when the ad is dismissed or
                // fails to show, never on the show itself.
                appOpenAd.show(MoviesActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The isShowing check covers the case where onAdShowedFullScreenContent
                        // already hid the dialog.
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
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
                // A failed load runs none of the show callbacks, so the dialog is hidden and the
                // screen closed here.
                dialogView.dismiss();
                finish();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // Each back press starts a new load with the ad unit id stored in preferences, which
        // defaults to empty.
        AppOpenAd.load(MoviesActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
