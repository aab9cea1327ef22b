/*
 * Holds at most one loaded app-open ad and tracks the activity last started or resumed, so a
 * foreground start can show the held ad over it. The constructor registers the instance for both
 * activity callbacks and the process lifecycle. onStart either shows and drops the held ad, or,
 * with no ad or no activity, starts a load whose success callback fills the field. Closing a shown
 * ad starts the next load, so the cycle runs load, show, load.
 */
package telsano.pravah1.allchannels1.adutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground. ON_START of the process reaches
 * onStart through Guide_AppOpenManager_LifecycleAdapter.
 */
public class Guide_AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Guide_AppClass myApplication;
    private AppOpenAd appOpenAd = null;
    /**
     * Set on start and resume, and cleared only when that same activity is destroyed, so it can
     * point at a stopped activity.
     */
    private Activity currentActivity;

    public Guide_AppOpenManager(Guide_AppClass myApplication) {
        this.myApplication = myApplication;
        // Each instance registers its own callbacks here, so every instance created reacts to
        // every activity and foreground start.
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // Shows the ad it holds over the activity in front; with none, loads one for the next time.
    public void onStart() {
        if (appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        AppOpenAd ad = appOpenAd;
        // An ad shows once; the next one is loaded after this one is closed.
        appOpenAd = null;
        ad.show(currentActivity, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fetchAd();
            }
        });
    }

    private void fetchAd() {
        // The unit id is read from stored settings at each load; if the key is not stored yet, the
        // empty default is what gets passed.
        AppOpenAd.load(myApplication, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen, ""),
                new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        // Loading is asynchronous: an ad fetched from onStart is never shown in
                        // that same call, only on a later foreground start.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load only logs, leaving appOpenAd null, so the next onStart
                        // tries another load.
                        Log.e("AppOpenManager", loadAdError.toString());
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field; destroying any other activity leaves it set.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
