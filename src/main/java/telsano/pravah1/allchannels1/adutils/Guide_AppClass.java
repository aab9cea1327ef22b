/*
 * Acts as the Application object: on start it opens the shared preferences and reads one Firebase
 * node a single time. It copies each ad id and flag into preferences under the same names that the
 * static strings below hold. Only after that write does it set isDataComplete, build the app-open
 * manager and start the ad SDKs. Activities and ad helpers read the ids through the static
 * preferences field, so that field must be set before they run. A cancelled read leaves all of
 * those later steps undone.
 */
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

import java.util.Objects;

public class Guide_AppClass extends Application {

    /**
     * Set in onCreate and read statically by the activities and ad helpers, so it is null until
     * the Application has been created.
     */
    public static SharedPreferences preferences;
    public static String prefName = "myPref";
    /**
     * Each static string from here down is both a child name in the Firebase node and a preference
     * key, so changing one changes both sides.
     */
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
    /**
     * Holds this Application; onDataChange casts it back to Guide_AppClass to build the app-open
     * manager.
     */
    public static Context Mcontext;
    /**
     * Set to true only after the ad ids of the node have been written to preferences.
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
        // Runs before onCreate so that classes from secondary dex files can be loaded by the
        // Firebase and ad code that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Mcontext = this;
        // Must come before loadDatafromFirebase, because onDataChange writes through the editor
        // created from these preferences.
        preferences = getSharedPreferences(prefName, MODE_PRIVATE);
        editor = preferences.edit();
        loadDatafromFirebase();
    }

    // Fetches the ad unit ids from Firebase, stores them in preferences, then starts the ad SDKs
    private void loadDatafromFirebase() {
        // A single-value listener reads the node once, so later changes in the database do not
        // reach preferences while the process lives.
        reference = FirebaseDatabase.getInstance().getReference("starpravah_f3_01");
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // getValue() returns null for a missing key: it is logged as "null", and putting
                // null removes the key, so its readers fall back to their defaults.
                Log.e("ADS : fbi", String.valueOf(snapshot.child(fbInterstial).getValue()));
                Log.e("ADS : fbn", String.valueOf(snapshot.child(fbNative).getValue()));
                Log.e("ADS : fbbn", String.valueOf(snapshot.child(fbbannerNative).getValue()));
                Log.e("ADS : fb", String.valueOf(snapshot.child(fbBanner).getValue()));
                Log.e("ADS : adi", String.valueOf(snapshot.child(admobInterstial).getValue()));
                Log.e("ADS : adn", String.valueOf(snapshot.child(admobNative).getValue()));
                Log.e("ADS : adbn", String.valueOf(snapshot.child(admobbannerNative).getValue()));
                Log.e("ADS : adb", String.valueOf(snapshot.child(admobBanner).getValue()));

                // Objects.toString turns numbers or booleans stored in the database into text, and
                // keeps a missing child as null.
                editor.putString(fbInterstial, Objects.toString(snapshot.child(fbInterstial).getValue(), null));
                editor.putString(fbInterstial1, Objects.toString(snapshot.child(fbInterstial1).getValue(), null));
                editor.putString(fbNative, Objects.toString(snapshot.child(fbNative).getValue(), null));
                editor.putString(fbBanner, Objects.toString(snapshot.child(fbBanner).getValue(), null));
                editor.putString(fbbannerNative, Objects.toString(snapshot.child(fbbannerNative).getValue(), null));
                editor.putString(admobInterstial, Objects.toString(snapshot.child(admobInterstial).getValue(), null));
                editor.putString(admobInterstial1, Objects.toString(snapshot.child(admobInterstial1).getValue(), null));
                editor.putString(admobNative, Objects.toString(snapshot.child(admobNative).getValue(), null));
                editor.putString(admobBanner, Objects.toString(snapshot.child(admobBanner).getValue(), null));
                editor.putString(admobbannerNative, Objects.toString(snapshot.child(admobbannerNative).getValue(), null));
                editor.putString(mopubInterstial, Objects.toString(snapshot.child(mopubInterstial).getValue(), null));
                editor.putString(mopubNative, Objects.toString(snapshot.child(mopubNative).getValue(), null));
                editor.putString(mopubBanner, Objects.toString(snapshot.child(mopubBanner).getValue(), null));
                editor.putString(qurekalink, Objects.toString(snapshot.child(qurekalink).getValue(), null));
                editor.putString(admob_appopen, Objects.toString(snapshot.child(admob_appopen).getValue(), null));
                editor.putString(isSplash, Objects.toString(snapshot.child(isSplash).getValue(), null));
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // initializeSDk below already reads the new ids.
                editor.apply();
                isDataComplete = true;
                // Built only after the ids are stored, so the manager starts with the app-open id
                // in preferences.
                appOpenManager = new Guide_AppOpenManager((Guide_AppClass) Mcontext);
                initializeSDk();
            }

            // On cancellation nothing above runs: isDataComplete stays false, no app-open manager
            // exists and the ad SDKs are not initialized by this class.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    private void initializeSDk() {
        AudienceNetworkInitializeHelper.initialize(this);

        // The MoPub configuration is keyed by the banner unit id just stored, falling back to an
        // empty string when it was absent.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(preferences.getString(mopubBanner, ""))
                .withLegitimateInterestAllowed(false)
                .build();

        // InitSdkListener returns null, so no callback is passed for the end of MoPub
        // initialization.
        MoPub.initializeSdk(Guide_AppClass.this, sdkConfiguration, InitSdkListener());
    }

    private SdkInitializationListener InitSdkListener() {
        return null;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected; with no active
        // network the first check stops before isConnected is called.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static Context getAppContext() {
        // Returns the instance stored in onCreate, or null if called before it.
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
