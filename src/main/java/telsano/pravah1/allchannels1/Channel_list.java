/*
 * Lists four entries that each open CricketActivity, with a native ad and a banner on screen and
 * an app-open ad on exit. A tap first goes through Guide_LoaderInterHelper.CreateInterstitial, and
 * only that helper's listener callback starts the next screen, passing the entry's number, 1 to 4,
 * under the extra key JACK. Leaving follows the same path as the other content screens:
 * onBackPressed shows the progress dialog, loads an app-open ad and lets the ad callbacks dismiss
 * the dialog and finish.
 */
package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import telsano.pravah1.allchannels1.adutils.Guide_LoaderInterHelper;
import telsano.pravah1.allchannels1.adutils.Guide_NativeUtil;
import telsano.pravah1.allchannels1.adutils.Guide_ProgressView;

public class Channel_list extends AppCompatActivity {
    private ImageView imgBack;
    /**
     * Built in each onCreate, so each list screen has its own dialog.
     */
    public Guide_ProgressView dialogView;
    private static int loader_color = Color.parseColor("#D81B60");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);

        FrameLayout adplaceholder_ad = findViewById(R.id.fl_adplaceholder);

        Guide_NativeUtil.Mopub_NativAds(Channel_list.this,adplaceholder_ad);

        FrameLayout bannerholder = findViewById(R.id.banner_adview);
        MoPubView mopubadview = findViewById(R.id.mopubAdview);
        Guide_BannerUtil.MopubloadBanner(this,bannerholder,mopubadview);

        dialogView = new Guide_ProgressView(Channel_list.this, loader_color);


        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrow and system back share one exit path through the ad.
                onBackPressed();
            }
        });


        // Each row is a LinearLayout from activity_channel_list; the four listeners differ only in
        // the number they put under JACK.
        LinearLayout s1, s2, s3, s4;

        s1 =findViewById(R.id.channel1);
        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Guide_LoaderInterHelper.CreateInterstitial(Channel_list.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {

                        // The intent is built inside callback, so nothing opens unless the helper
                        // invokes the listener; this list is not finished, so finishing the detail
                        // screen brings the user back here.
                        final Intent c1 = new Intent(Channel_list.this, CricketActivity.class);
                        // CricketActivity reads this with getIntExtra and a default of 0 and picks
                        // its title and text from it; the first row sends 1.
                        c1.putExtra("JACK",1);
                        startActivity(c1);
                    }

                });
            }

        });

        s2 = findViewById(R.id.channel2);
        s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Guide_LoaderInterHelper.CreateInterstitial(Channel_list.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {

                        final Intent c1 = new Intent(Channel_list.this, CricketActivity.class);
                        // Sends 2, which CricketActivity maps to its second title and text.
                        c1.putExtra("JACK",2);
                        startActivity(c1);
                    }

                });
            }
        });
        s3 = findViewById(R.id.channel3);

        s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Guide_LoaderInterHelper.CreateInterstitial(Channel_list.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {

                        final Intent c1 = new Intent(Channel_list.this, CricketActivity.class);
                        // Sends 3, the third entry's title and text in CricketActivity.
                        c1.putExtra("JACK",3);
                        startActivity(c1);
                    }

                });
            }
        });


        s4 =findViewById(R.id.channel4);
        s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Guide_LoaderInterHelper.CreateInterstitial(Channel_list.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {

                        final Intent c1 = new Intent(Channel_list.this, CricketActivity.class);
                        // Sends 4, the highest value this list produces; CricketActivity also has
                        // branches for 5 to 8, which no row here sends.
                        c1.putExtra("JACK",4);
                        startActivity(c1);
                    }

                });
            }
        });



    }


    @Override
    public void onBackPressed() {
        // No call to super.onBackPressed: the list stays open under the dialog until a callback
        // below calls finish, and each press starts a new load.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback =  new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.show(Channel_list.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Once the ad is visible only the dialog goes; the list closes after the
                        // ad is dismissed or fails to show.
                        if(dialogView.isShowing()){
                            dialogView.dismiss();
                        }

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if(dialogView.isShowing()){
                            // The check avoids dismissing a dialog the showed callback already
                            // removed.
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
        // Loads with the ad unit id kept in Guide_AppClass.preferences under admob_appopen, or an
        // empty string if none is stored, in portrait orientation.
        AppOpenAd.load(this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""), new AdRequest.Builder().build(),AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
