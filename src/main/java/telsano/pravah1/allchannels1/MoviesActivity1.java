/*
 * Shows a second movies menu from activity_movies1 whose two entries both open HollywoodActivity.
 * click_bolly passes VALUE 1 and click_holly passes 2, so that screen picks its text from the
 * number. Each tap goes through Guide_LoaderInterHelper.CreateInterstitial and launches only when
 * the helper calls the listener back. Back, from the image or the key, runs onBackPressed, which
 * shows the dialogView created in onCreate, loads an app-open ad and finishes the screen only from
 * the ad callbacks.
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

public class MoviesActivity1 extends AppCompatActivity {
    private ImageView imgBack;
    /**
     * Static, so it is parsed once for the class. It is only passed to the progress dialog.
     */
    private static int loader_color= Color.parseColor("#D81B60");
    /**
     * One per instance, so the back callbacks dismiss this screen's dialog.
     */
    public Guide_ProgressView dialogView = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies1);
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));
        Guide_BannerUtil.MopubloadBanner(this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));
        dialogView = new Guide_ProgressView(this,loader_color);
        imgBack=findViewById(R.id.imgBack);
        // Must be a LinearLayout in activity_movies1, since the result of findViewById is assigned
        // to that type.
        LinearLayout clickBolly=findViewById(R.id.click_bolly);
        clickBolly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guide_LoaderInterHelper.CreateInterstitial(MoviesActivity1.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        // HollywoodActivity reads VALUE with a default of 1, so 1 here shows
                        // holly1. This screen stays open beneath it.
                        Intent intent = new Intent(MoviesActivity1.this, HollywoodActivity.class);
                        intent.putExtra("VALUE",1);
                        startActivity(intent);
                    }
                });
            }
        });
        LinearLayout clickHolly=findViewById(R.id.click_holly);
        clickHolly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Guide_LoaderInterHelper.CreateInterstitial(MoviesActivity1.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        // VALUE 2 makes HollywoodActivity show holly2. Any other number would
                        // leave its text as the layout sets it.
                        Intent intent = new Intent(MoviesActivity1.this, HollywoodActivity.class);
                        intent.putExtra("VALUE",2);
                        startActivity(intent);
                    }
                });
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image tap takes the same ad path as the back key.
                onBackPressed();
            }
        });
    }

    /**
     * Back never calls super, so the key alone does not close the screen.
     */
    @Override
    public void onBackPressed()
    {
        // The dialog covers the ad load. It is hidden when the ad shows, is closed, fails to show
        // or fails to load.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                // Shown at once over this activity. Finishing waits until the ad is dismissed or
                // fails to show.
                appOpenAd.show(MoviesActivity1.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Guarded because the dialog may already be hidden when this runs.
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
                // With the load failed, none of the show callbacks run, so this is where this
                // press hides the dialog and closes the screen.
                dialogView.dismiss();
                finish();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id comes from preferences, defaulting to empty. Closing the screen is left
        // to the callbacks.
        AppOpenAd.load(MoviesActivity1.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
