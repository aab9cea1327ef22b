/*
 * Opens each of the sixteen screens in turn on one Host and checks two ways back. First, the
 * imgBack view must finish the screen when no app-open unit is stored. Second, with a unit stored,
 * a back press must first show a loader dialog without finishing. After 100 ms of looper time the
 * loader must be hidden and the screen finishing.
 */
package telsano.pravah1.allchannels1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;

/** Back on every screen but the splash and thanks: loader, app-open ad, then finish. */
@RunWith(RobolectricTestRunner.class)
public class BackFlowTest {
    private static final Class<?>[] SCREENS = {HomeActivity.class, StartActivity.class, MoviesActivity.class,
            MoviesActivity1.class, WebseriesActivity.class, Channel_list.class, SportActivity.class,
            CricketActivity.class, WWeActivity.class, BollyActivity.class, HollyActivity.class,
            HollywoodActivity.class, NetflisActivity.class, AltBalajisActivity.class, MxsActivity.class,
            PrivacyPolicyActivity.class};
    /**
     * One Host serves every screen in a test, and each open pushes onto the same stack.
     */
    private final Host host = new Host();

    @Test
    public void backArrowFinishesEvenWhenNoAdLoads() {
        for (Class<?> screen : SCREENS) {
            Activity activity = host.open(screen);
            // tap runs the looper for 5000 ms after the click, giving whatever the screen
            // schedules time to complete before the check.
            host.tap("imgBack");
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void backShowsTheAdBehindTheLoaderThenFinishes() {
        // Storing the unit before the loop sends every screen down the ad branch. commit writes
        // synchronously, so the first screen already sees it.
        Guide_AppClass.preferences.edit().putString(Guide_AppClass.admob_appopen, "unit").commit();
        for (Class<?> screen : SCREENS) {
            Activity activity = host.open(screen);
            activity.onBackPressed();
            Dialog loader = ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), loader.isShowing());
            assertFalse(activity.isFinishing());

            // The loader must already be gone and the screen finishing within this 100 ms of
            // looper time.
            host.settle(100);
            assertFalse(screen.getSimpleName(), loader.isShowing());
            assertTrue(activity.isFinishing());
        }
    }
}
