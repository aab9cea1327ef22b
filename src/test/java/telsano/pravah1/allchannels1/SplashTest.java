/*
 * Checks the splash screen's three routes to MainActivity: offline after three seconds, through
 * the app-open branch when isSplash is "true", and through the splash interstitial for any other
 * value. Each route must leave MainActivity alone on the stack, with the splash gone. One settings
 * file, served before the class runs, feeds every test.
 */
package telsano.pravah1.allchannels1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * This runs once, before the app is created, so the app's database read finds this file.
     */
    @BeforeClass
    public static void serveSettings() throws Exception {
        // The app-open unit is absent, so the splash's app-open branch logs its load failure.
        Host.serveSettings("isSplash", "true", "admob_appopen", "");
    }

    @Before
    public void forgetTheLastTestsSettings() {
        // The flag is static and outlives each test, so it is reset to make every test start with
        // the settings unread.
        Guide_AppClass.isDataComplete = false;
    }

    @Test
    public void offlineOpensMainActivityAfterThreeSeconds() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash.
        shadowOf(cm).setActiveNetworkInfo(null);
        // At 2900 ms the splash must still be in front, and by 3100 ms MainActivity must be.
        // Together these bracket a three-second delay.
        Host host = new Host().launch().settle(2900);
        assertTrue(host.front() instanceof SpleshActivity);

        host.settle(200);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(1, host.stack.size());
    }

    @Test
    public void isSplashTrueGoesThroughTheAppOpenAd() {
        // The settings are awaited before launch, so the splash finds isSplash already stored.
        Host host = new Host().awaitSettings().launch().settle(1000);

        // A log under AdmobBeta shows the app-open branch ran, here ending in its load failure.
        assertFalse(ShadowLog.getLogsForTag("AdmobBeta").isEmpty());
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(1, host.stack.size());
    }

    @Test
    public void anyOtherIsSplashGoesThroughTheSplashInterstitial() {
        Host host = new Host().awaitSettings();
        // Overwriting the served value after the read but before launch sends the splash down its
        // other branch, which must log nothing under AdmobBeta.
        Guide_AppClass.preferences.edit().putString(Guide_AppClass.isSplash, "no").commit();
        host.launch().settle(1000);

        assertTrue(ShadowLog.getLogsForTag("AdmobBeta").isEmpty());
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(1, host.stack.size());
    }
}
