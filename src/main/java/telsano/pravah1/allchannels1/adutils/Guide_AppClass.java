package telsano.pravah1.allchannels1.adutils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;

/**
 * Application class that holds the shared preferences and the preference keys all ad helpers read.
 */
public class Guide_AppClass extends Application {

    /**
     * Assigned in onCreate; every helper that reads ad ids depends on this being set first.
     */
    public static SharedPreferences preferences;
    public static String prefName = "myPref";
    public static String admobInterstial = "admob_inter";
    public static String admobInterstial1 = "admob_inter1";
    public static String admobNative = "admob_native";
    public static String admobBanner = "admob_banner";
    public static String admobbannerNative = "admob_banner_native";
    public static String admob_appopen = "admob_appopen";
    public static String fbInterstial = "facebook_inter";
    public static String fbInterstial1 = "facebook_inter1";
    public static String fbNative = "facebook_native";
    public static String fbBanner = "facebook_banner";
    public static String fbbannerNative = "facebook_banner_native";
    public static String mopubInterstial = "mopub_inter";
    public static String mopubNative = "mopub_native";
    public static String mopubBanner = "mopub_banner";
    public static String qurekalink = "qurekalink";
    public static String isSplash = "isSplash";
    public static Context Mcontext;
    /**
     * Set to true only after every ad id has been written to preferences.
     */
    public static boolean isDataComplete = false;
    private static Guide_AppClass instance;
    private DatabaseReference reference;
    private SharedPreferences.Editor editor;
    int success = 0;
    Guide_AppOpenManager appOpenManager;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the extra dex files are available before onCreate
        // runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Mcontext = this;
        // Preferences and the editor must exist before the Firebase callback writes to them.
        preferences = getSharedPreferences(prefName, MODE_PRIVATE);
        editor = preferences.edit();
        loadDatafromFirebase();
    }

    // Fetches the ad unit ids from Firebase, stores them in preferences, then starts the ad SDKs
    private void loadDatafromFirebase() {
        // Reads the node once, with no ongoing listener, so values changed later on the server are
        // picked up only on the next app start.
        reference = FirebaseDatabase.getInstance().getReference("starpravah_f3_01");
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each child must exist: getValue() returns null for a missing key, and toString()
                // then throws, which stops the rest of the callback.
                Log.e("ADS : fbi", snapshot.child(fbInterstial).getValue().toString());
                Log.e("ADS : fbn", snapshot.child(fbNative).getValue().toString());
                Log.e("ADS : fbbn", snapshot.child(fbbannerNative).getValue().toString());
                Log.e("ADS : fb", snapshot.child(fbBanner).getValue().toString());
                Log.e("ADS : adi", snapshot.child(admobInterstial).getValue().toString());
                Log.e("ADS : adn", snapshot.child(admobNative).getValue().toString());
                Log.e("ADS : adbn", snapshot.child(admobbannerNative).getValue().toString());
                Log.e("ADS : adb", snapshot.child(admobBanner).getValue().toString());

                editor.putString(fbInterstial, snapshot.child(fbInterstial).getValue().toString());
                editor.putString(fbInterstial1, snapshot.child(fbInterstial1).getValue().toString());
                editor.putString(fbNative, snapshot.child(fbNative).getValue().toString());
                editor.putString(fbBanner, snapshot.child(fbBanner).getValue().toString());
                editor.putString(fbbannerNative, snapshot.child(fbbannerNative).getValue().toString());
                editor.putString(admobInterstial, snapshot.child(admobInterstial).getValue().toString());
                editor.putString(admobInterstial1, snapshot.child(admobInterstial1).getValue().toString());
                editor.putString(admobNative, snapshot.child(admobNative).getValue().toString());
                editor.putString(admobBanner, snapshot.child(admobBanner).getValue().toString());
                editor.putString(admobbannerNative, snapshot.child(admobbannerNative).getValue().toString());
                editor.putString(mopubInterstial, snapshot.child(mopubInterstial).getValue().toString());
                editor.putString(mopubNative, snapshot.child(mopubNative).getValue().toString());
                editor.putString(mopubBanner, snapshot.child(mopubBanner).getValue().toString());
                editor.putString(qurekalink, snapshot.child(qurekalink).getValue().toString());
                editor.putString(admob_appopen, snapshot.child(admob_appopen).getValue().toString());
                editor.putString(isSplash, snapshot.child(isSplash).getValue().toString());
                // apply() writes asynchronously, but the in-memory preferences already return the
                // new values, so the SDK setup below sees them.
                editor.apply();
                isDataComplete = true;
                // Created only after the ids are stored, so the app-open manager can read a real
                // unit id.
                appOpenManager = new Guide_AppOpenManager(((Guide_AppClass) (Mcontext)));
                initializeSDk();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    private void initializeSDk() {
        AudienceNetworkInitializeHelper.initialize(this);

        // MoPub is initialised with the banner unit id from preferences.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(preferences.getString(mopubBanner, ""))
                .withLegitimateInterestAllowed(false)
                .build();

        MoPub.initializeSdk(Guide_AppClass.this, sdkConfiguration, InitSdkListener());
    }

    private SdkInitializationListener InitSdkListener() {
        return null;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
