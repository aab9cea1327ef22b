/*
 * Decides how the launch screen moves on to MainActivity. Without a network it waits three seconds
 * and continues. With one it polls a shared flag until the ad settings are ready, then either
 * loads and shows an app-open ad or runs the interstitial helper, chosen by a stored flag. The
 * delay, the ad callbacks and the helper's callback hand off to nextactivity.
 */
package telsano.pravah1.allchannels1;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;
import telsano.pravah1.allchannels1.adutils.Guide_LoaderInterHelperSplash;

public class SpleshActivity extends AppCompatActivity {
    /**
     * Kept as a field only to hold the callback between building it and passing it to
     * AppOpenAd.load.
     */
    AppOpenAd.AppOpenAdLoadCallback loadCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);
        if (!isNetworkConnected()) {
            // The no-argument Handler binds to the current looper, which in onCreate is the main
            // one, so nextactivity runs on the UI thread after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextactivity();
                }
            },3000);
        }else {
            try
            {
                // The catch covers only what Check throws while posting its first poll; the posted
                // code runs later, outside this try.
                Check();
            }
            catch (ExceptionInInitializerError e)
            {
                e.fillInStackTrace();
            }
        }

    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports connected, so a network that is
        // still connecting counts as offline.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public void nextactivity() {
        startActivity(new Intent(SpleshActivity.this, MainActivity.class));
        // finish() drops the splash screen, so back from MainActivity does not return to it.
        finish();
    }

    // Polls every 100 ms until the ad settings are loaded, then shows the splash ad.
    private void Check() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // While the flag is false, the else branch calls Check again, which posts a new
                // 100 ms delayed run rather than nesting calls on the stack.
                if (Guide_AppClass.isDataComplete) {
                    Log.e("sdfsdfsdfsdf", "run: sdfcsdfsf");
                    // Only a stored value of "true", in any letter case, selects the app-open ad;
                    // any other value, including the empty default for a missing key, goes to the
                    // interstitial helper.
                    if (Guide_AppClass.preferences.getString(Guide_AppClass.isSplash, "").equalsIgnoreCase("true")) {
                        try {
                            loadCallback =
                                    new AppOpenAd.AppOpenAdLoadCallback() {
                                        @Override
                                        public void onAppOpenAdLoaded(final AppOpenAd ad) {
                                            ad.show(SpleshActivity.this, new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    nextactivity();
                                                }
                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    nextactivity();
                                                }
                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                }
                                            });
                                        }
                                        @Override
                                        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                                            Log.e("AdmobBeta", "Error- " + loadAdError.toString());
                                            nextactivity();
                                        }
                                    };
                            AppOpenAd.load(
                                    SpleshActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),
                                    new AdRequest.Builder().build(),
                                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                    loadCallback);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        Guide_LoaderInterHelperSplash.CreateInterstitial(SpleshActivity.this, new Guide_LoaderInterHelperSplash.MyListener() {
                            @Override
                            public void callback() {
                                nextactivity();
                            }
                        });
                    }
                }else {
                    Check();
                }
            }
        },100);
    }

}
