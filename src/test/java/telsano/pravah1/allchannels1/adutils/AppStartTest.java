/*
 * Checks application start-up against the settings Host serves. After waiting for them, the
 * data-complete flag must be set and every key in Host.KEYS must be stored in the myPref
 * preferences with its served value. An app-open manager must also exist, MoPub must finish
 * initializing and Audience Network must have logged.
 */
package telsano.pravah1.allchannels1.adutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import telsano.pravah1.allchannels1.Host;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static Map<String, String> settings;

    @BeforeClass
    public static void serveSettings() throws Exception {
        settings = Host.serveSettings();
    }

    @Test
    public void storesTheSixteenSettingsThenStartsTheAdSdks() {
        Guide_AppClass app = (Guide_AppClass) RuntimeEnvironment.getApplication();
        Host host = new Host().awaitSettings();

        assertTrue(Guide_AppClass.isDataComplete);
        SharedPreferences preferences = app.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // Passing the key as the assertion message names the setting that differs when a value
        // does not match.
        for (String key : Host.KEYS) {
            assertEquals(key, settings.get(key), preferences.getString(key, null));
        }
        assertNotNull(app.appOpenManager);
        // MoPub initializes asynchronously, so the test waits for isSdkInitialized before
        // asserting it.
        host.await(MoPub::isSdkInitialized);
        assertTrue(MoPub.isSdkInitialized());
        assertFalse(ShadowLog.getLogsForTag(AudienceNetworkAds.TAG).isEmpty());
    }
}
