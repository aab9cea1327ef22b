/*
 * Robolectric tests of the ad helpers. Each test opens an activity through Host and starts an
 * interstitial gate, a banner or a native request. It then lets queued work settle and checks the
 * outcome by counting listener calls, dialogs, child views or log lines tagged AAA. The calls
 * counter starts at zero in every test because JUnit builds a new instance for each test method.
 */
package telsano.pravah1.allchannels1.adutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import telsano.pravah1.allchannels1.HomeActivity;
import telsano.pravah1.allchannels1.Host;
import telsano.pravah1.allchannels1.MainActivity;
import telsano.pravah1.allchannels1.R;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private final Host host = new Host();
    private int calls = 0;

    /**
     * Listener shared by the plain-gate tests; each callback adds one, so a count of exactly 1
     * proves the gate released only once.
     */
    private final Guide_LoaderInterHelper.MyListener count = new Guide_LoaderInterHelper.MyListener() {
        @Override
        public void callback() {
            calls++;
        }
    };

    @Test
    public void interstitialGateCallsBackOnceAfterTheAdIsClosed() {
        // Storing a non-empty unit under admobInterstial is what separates this success case from
        // the failure case below, which stores none.
        Guide_AppClass.preferences.edit().putString(Guide_AppClass.admobInterstial, "unit").commit();
        Guide_LoaderInterHelper.CreateInterstitial(host.open(MainActivity.class), count);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing has called back yet while the loader dialog is showing; the callback is expected
        // only after the ad's close has run during settling.
        assertEquals(0, calls);

        host.settle(1000);
        assertEquals(1, calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialGateCallsBackOnceWhenTheAdFailsToLoad() {
        // No unit is stored here, so the load is expected to fail, yet the gate must still call
        // back exactly once and close its dialog.
        Guide_LoaderInterHelper.CreateInterstitial(host.open(MainActivity.class), count);
        host.settle(1000);
        assertEquals(1, calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashGateUsesItsOwnUnitAndNoLoader() {
        Guide_AppClass.preferences.edit().putString(Guide_AppClass.admobInterstial1, "unit").commit();
        Guide_LoaderInterHelperSplash.CreateInterstitial(host.open(MainActivity.class), new Guide_LoaderInterHelperSplash.MyListener() {
            @Override
            public void callback() {
                calls++;
            }
        });
        host.settle(1000);
        assertEquals(1, calls);
        // The splash gate is expected to show no loader dialog at all and to log nothing under
        // AAA, unlike the plain gate.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowLog.getLogsForTag("AAA").isEmpty());
    }

    @Test
    public void audienceNetworkBannerErrorFallsBackToAdMob() {
        // The banner slot starts empty; loadBanner is expected to add one view at once, then
        // append an AdView after the first network reports its error.
        FrameLayout layout = new FrameLayout(host.open(MainActivity.class));
        Guide_BannerUtil.loadBanner(host.front(), layout);
        assertEquals(1, layout.getChildCount());

        host.settle(10000);
        assertEquals(2, layout.getChildCount());
        assertTrue(layout.getChildAt(1) instanceof AdView);
    }

    @Test
    public void homeRequestsANativeAdForEachOfItsTwoSlots() {
        Activity home = host.open(HomeActivity.class);
        int failures = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AAA")) {
            // Counts AAA log lines that start with "MoPub native"; two such failures mean one
            // request per slot, and both placeholders stay empty.
            failures += item.msg.startsWith("MoPub native") ? 1 : 0;
        }
        assertEquals(2, failures);
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.fl_adplaceholder1)).getChildCount());
    }
}
