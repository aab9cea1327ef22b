/*
 * Shows a titled text page for one entry, chosen by the integer extra JACK that Channel_list sets,
 * next to a native ad and a banner. onCreate fills the ad slots, builds the progress dialog, then
 * maps the id to a title string and a string resource. Back, from the arrow or the system key,
 * runs the same app-open ad flow as the other content screens, and the activity finishes from the
 * ad callbacks.
 */
package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class CricketActivity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView txtTitle;
    public TextView ttView;
    /**
     * Set once from the launching intent in onCreate; holds 0 when the extra is absent.
     */
    public int channelId;

    /**
     * Built per onCreate, so each instance holds its own dialog.
     */
    public Guide_ProgressView dialogView;
    /**
     * Class-wide colour passed to the progress dialog.
     */
    private static int loader_color = Color.parseColor("#D81B60");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket);

        FrameLayout adplaceholder_ad = findViewById(R.id.fl_adplaceholder);
        Guide_NativeUtil.Mopub_NativAds(CricketActivity.this,adplaceholder_ad);

        FrameLayout bannerholder = findViewById(R.id.banner_adview);
        MoPubView mopubadview = findViewById(R.id.mopubAdview);
        Guide_BannerUtil.MopubloadBanner(this,bannerholder,mopubadview);

        dialogView = new Guide_ProgressView(CricketActivity.this, loader_color);


        imgBack = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final Intent i = getIntent();
        // getIntExtra returns 0 when JACK is missing, and 0 matches none of the branches below, so
        // the layout's own title and text stay as they are.
        channelId = i.getIntExtra("JACK", 0);
        ttView= findViewById(R.id.tt);

        // The checks are separate ifs, but their ids are distinct, so at most one runs; for
        // example JACK = 3 from the third row of Channel_list sets the third title and the sonyyay
        // text.
        if(channelId==1) {
            txtTitle.setText("POGO Guide");
            ttView.setText(getString(R.string.pogo));
        }
        if(channelId==2) {
            txtTitle.setText("cartoon Network Guide");
            ttView.setText(getString(R.string.cartoon));
        }
        if(channelId==3) {
            txtTitle.setText("Sony Yay Guide");
            ttView.setText(getString(R.string.sonyyay));
        }
        if(channelId==4) {
            txtTitle.setText("Nick Guide");
            ttView.setText(getString(R.string.nick));
        }
        // Ids 5 to 8 each set their own title; Channel_list sends only 1 to 4.
        if(channelId==5) {
            txtTitle.setText("Star Sports Guide");
            ttView.setText(getString(R.string.nick));
        }
        if(channelId==6) {
            txtTitle.setText("Sony TEN Guide");
            ttView.setText(getString(R.string.nick));
        }
        if(channelId==7) {
            txtTitle.setText("Sony SIX Guide");
            ttView.setText(getString(R.string.nick));
        }
        if(channelId==8) {
            txtTitle.setText("DD Sports Guide");
            ttView.setText(getString(R.string.nick));
        }

    }

    @Override
    public void onBackPressed() {
        // The dialog stays up while the ad loads; the default back handling is never called, so
        // only the callbacks below close the page.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback =  new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.show(CricketActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // With the ad on screen only the dialog is removed; the page stays open
                        // behind it.
                        if(dialogView.isShowing()){
                            dialogView.dismiss();
                        }

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if(dialogView.isShowing()){
                            // isShowing skips a second dismiss when the showed callback already
                            // removed the dialog.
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
                // A failed load dismisses the dialog and finishes at once.
                dialogView.dismiss();
                finish();
            }

        };
        // The ad unit id comes from Guide_AppClass.preferences under admob_appopen, defaulting to
        // an empty string, and the ad is requested for portrait.
        AppOpenAd.load(this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""), new AdRequest.Builder().build(),AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }
}
