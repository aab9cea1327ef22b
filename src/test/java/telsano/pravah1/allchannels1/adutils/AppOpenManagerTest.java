/*
 * Counts AppOpenManager log lines while MainActivity goes through stop and restart, to tell
 * whether the app-open manager's foreground handler ran. One line is expected after the first
 * start, none added while in the background, and one more on return.
 */
package telsano.pravah1.allchannels1.adutils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import telsano.pravah1.allchannels1.Host;
import telsano.pravah1.allchannels1.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @BeforeClass
    public static void serveSettings() throws Exception {
        // No app-open unit: every load the manager tries fails and logs, which makes it visible.
        Host.serveSettings("admob_appopen", "");
    }

    @Test
    public void comingToTheForegroundReachesOnStartThroughTheLifecycleAdapter() {
        Host host = new Host().awaitSettings();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).settle(1000);
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").size());

        // Pausing and stopping alone must add no line; only the restart and resume, seen as a
        // return to the foreground, should trigger a second load attempt.
        host.stack.get(0).pause().stop();
        host.settle(2000);
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").size());
        host.stack.get(0).restart().resume();
        host.settle(1000);
        assertEquals(2, ShadowLog.getLogsForTag("AppOpenManager").size());
    }
}
