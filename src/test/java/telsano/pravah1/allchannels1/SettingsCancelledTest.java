/*
 * Launches the app with no database address set. After waiting for the settings and settling 10 s
 * more, the data flag is still false, no interstitial unit is stored, and the splash is still in
 * front.
 */
package telsano.pravah1.allchannels1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;

@RunWith(RobolectricTestRunner.class)
public class SettingsCancelledTest {

    @Test
    public void aCancelledReadLeavesTheSettingsUnsetAndTheSplashWaiting() {
        // No database address is set, so the read is cancelled.
        Host host = new Host().launch().awaitSettings().settle(10000);

        // Since the flag never turns true, awaitSettings returns only at its 5 s limit.
        assertFalse(Guide_AppClass.isDataComplete);
        assertFalse(Guide_AppClass.preferences.contains(Guide_AppClass.admobInterstial));
        assertTrue(host.front() instanceof SpleshActivity);
    }
}
