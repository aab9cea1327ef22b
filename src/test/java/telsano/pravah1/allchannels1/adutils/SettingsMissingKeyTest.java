/*
 * Serves the settings without qurekalink and checks that start-up still completes. That key must
 * stay absent from preferences, while the others, such as admob_appopen, keep their values and
 * MoPub still initializes.
 */
package telsano.pravah1.allchannels1.adutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mopub.common.MoPub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telsano.pravah1.allchannels1.Host;

@RunWith(RobolectricTestRunner.class)
public class SettingsMissingKeyTest {

    @BeforeClass
    public static void serveSettingsWithoutTheQuizLink() throws Exception {
        // A null value is expected to leave this key out of the served settings, which the
        // contains check below relies on.
        Host.serveSettings(Guide_AppClass.qurekalink, null);
    }

    @Test
    public void aMissingKeyIsLeftUnsetAndTheRestAreStoredAndUsed() {
        Host host = new Host().awaitSettings();

        // The flag is still set with a key missing, so completeness does not depend on every key
        // being present.
        assertTrue(Guide_AppClass.isDataComplete);
        assertFalse(Guide_AppClass.preferences.contains(Guide_AppClass.qurekalink));
        assertEquals("test_admob_appopen", Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen, null));
        host.await(MoPub::isSdkInitialized);
        assertTrue(MoPub.isSdkInitialized());
    }
}
