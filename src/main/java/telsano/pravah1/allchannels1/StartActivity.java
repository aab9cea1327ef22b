/*
 * Acts as a menu. Six layout entries each open a content screen, and two image buttons open a link
 * read from shared preferences through a custom-tab browser intent. Each of these actions first
 * runs the interstitial helper and navigates in the helper's callback. Native and banner ads load
 * into the layout on create, and back presses go through onBackPressed, which shows the progress
 * dialog, loads an app-open ad and finishes from its callbacks.
 */
package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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

public class StartActivity extends AppCompatActivity {
    /**
     * imgBack plus the two link buttons, which share one handler.
     */
    private ImageView imgBack, btn_qureka1, btn_qureka2;
    /**
     * Six menu entries whose names do not always match the screen they open: click_news opens
     * SportActivity and click_cricket opens Channel_list.
     */
    private LinearLayout click_movie, click_webseries, click_cricket, click_news, click_wwe, click_holly;
    /**
     * Parsed once per class load and shared by all instances as the loader color.
     */
    private static int loader_color = Color.parseColor("#D81B60");
    /**
     * Built per onCreate. It must be created before onBackPressed can run.
     */
    public Guide_ProgressView dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));
        Guide_BannerUtil.MopubloadBanner(this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));
        // Built before any click listener is attached, so onBackPressed from the back image finds
        // it set.
        dialogView = new Guide_ProgressView(this, loader_color);


        btn_qureka1 = findViewById(R.id.btn_qureka1);
        btn_qureka2 = findViewById(R.id.btn_qureka2);

        btn_qureka1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both link buttons call the same method, so they open the same stored link.
                fun_fb_qureka();
            }
        });

        btn_qureka2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_fb_qureka();
            }
        });

        imgBack = findViewById(R.id.imgBack);


        click_movie = findViewById(R.id.click_movie);
        click_webseries = findViewById(R.id.click_webseries);
        click_cricket = findViewById(R.id.click_cricket);
        click_news = findViewById(R.id.click_news);
        click_wwe = findViewById(R.id.click_wwe);
        click_holly = findViewById(R.id.click_holly);

        click_movie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper decides when callback runs; startActivity happens only there, and the
                // menu stays underneath the opened screen.
                Guide_LoaderInterHelper.CreateInterstitial(StartActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(StartActivity.this, MoviesActivity.class));
                    }
                });

            }
        });

        click_webseries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(StartActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(StartActivity.this, WebseriesActivity.class));
                    }
                });

            }
        });

        click_cricket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(StartActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(StartActivity.this, Channel_list.class));
                    }
                });
            }
        });

        click_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(StartActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(StartActivity.this, SportActivity.class));
                    }
                });
            }
        });
        click_wwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(StartActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(StartActivity.this, WWeActivity.class));
                    }
                });
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        click_holly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Guide_LoaderInterHelper.CreateInterstitial(StartActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        // Opens MoviesActivity1, a different screen from the one click_movie
                        // opens.
                        startActivity(new Intent(StartActivity.this, MoviesActivity1.class));
                    }
                });

            }
        });
    }

    // Opens the configured link in a Chrome custom tab after the interstitial.
    public void fun_fb_qureka() {
        Guide_LoaderInterHelper.CreateInterstitial(StartActivity.this, new Guide_LoaderInterHelper.MyListener() {
            @Override
            public void callback() {
                try {
                // ACTION_VIEW with the custom tabs extras; under the Custom Tabs protocol the
                // SESSION key must be present, even holding null, for a browser to open the link
                // as a custom tab.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                // The toolbar color comes from the app's colorPrimary resource, resolved against
                // this activity's theme.
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(StartActivity.this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                BGGuide_CustomTabIntent customTab = new BGGuide_CustomTabIntent(intent, null);
                // Pinning the package limits the intent to that one browser; if it is not
                // installed, startActivity throws ActivityNotFoundException, which the catch below
                // prints, and nothing opens.
                customTab.intent.setPackage("com.android.chrome");
                    // The link is read at tap time, so a value updated in preferences is used on
                    // the next tap.
                    customTab.intent.setData(Uri.parse(Guide_AppClass.preferences.getString(Guide_AppClass.qurekalink, "")));
                // Passes the wrapper's bundle as start options; because the whole block is inside
                // the try, any failure leaves the user on the menu.
                ContextCompat.startActivity(StartActivity.this, customTab.intent, customTab.bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        });

    }

    @Override
    public void onBackPressed() {
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(final AppOpenAd ad) {
                ad.show(StartActivity.this, new FullScreenContentCallback() {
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
                // The loader dialog is dismissed before finishing.
                dialogView.dismiss();
                finish();
            }
        };

        // The unit id is read from shared preferences on every press, and a fresh callback is
        // passed each time, so repeated presses each run their own load and callbacks.
        AppOpenAd.load(
                StartActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }
}
