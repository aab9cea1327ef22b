/*
 * Opens screens one at a time on a shared Host and checks where each tap leads. after() opens a
 * screen, taps the named view, and returns the class in front once the looper has settled, so each
 * assertion passes through the interstitial gate too. Other tests cover the custom-tab intents
 * left by the quiz buttons, the title and text chosen by channel number, the banner slot, the
 * bundled privacy text, and the thanks screen's exit.
 */
package telsano.pravah1.allchannels1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;

/** The screens' ways out, each through the interstitial gate where the app puts one. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private final Host host = new Host();

    private Class<?> after(Class<?> screen, String tap) {
        // Each call pushes a fresh instance, so screens opened by earlier calls stay below it and
        // do not change what this tap reaches.
        host.open(screen);
        // tap settles 5000 ms, so a screen started from a gate callback is in front when front()
        // is read, provided the gate has called back by then.
        return host.tap(tap).front().getClass();
    }

    /**
     * A view missing from the screen makes getText throw NullPointerException. A view of another
     * type makes the cast throw ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainMenuOpensHomePrivacyPolicyAndThanks() {
        assertEquals(HomeActivity.class, after(MainActivity.class, "btnStart"));
        assertEquals(PrivacyPolicyActivity.class, after(MainActivity.class, "btnPrivacy"));
        // Back on MainActivity pushes the thanks screen instead of finishing, so ActivityThanks is
        // in front.
        assertEquals(ActivityThanks.class, after(MainActivity.class, "back"));
    }

    @Test
    public void homeStartOpensTheHub() {
        assertEquals(StartActivity.class, after(HomeActivity.class, "btnStart"));
    }

    @Test
    public void hubTilesOpenTheirSections() {
        assertEquals(MoviesActivity.class, after(StartActivity.class, "click_movie"));
        assertEquals(WebseriesActivity.class, after(StartActivity.class, "click_webseries"));
        // Tile ids and target screens differ by name: click_cricket opens Channel_list, click_news
        // opens SportActivity, and click_holly opens MoviesActivity1.
        assertEquals(Channel_list.class, after(StartActivity.class, "click_cricket"));
        assertEquals(SportActivity.class, after(StartActivity.class, "click_news"));
        assertEquals(WWeActivity.class, after(StartActivity.class, "click_wwe"));
        assertEquals(MoviesActivity1.class, after(StartActivity.class, "click_holly"));
    }

    @Test
    public void quizButtonsOpenTheStoredLinkInAChromeCustomTab() {
        // The link is stored before the screen opens; commit makes it readable at once.
        Guide_AppClass.preferences.edit().putString(Guide_AppClass.qurekalink, "https://example.com/q").commit();
        Activity start = host.open(StartActivity.class);
        // Both quiz buttons are tapped on the same StartActivity. Their intents name another
        // package, so Host records them in leftApp instead of starting them.
        host.tap("btn_qureka1").tap("btn_qureka2");

        // Exactly two intents, one per button.
        assertEquals(2, host.leftApp.size());
        for (Intent intent : host.leftApp) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://example.com/q", intent.getDataString());
            // Chrome is pinned as the package and the session extra marks a custom tab. The
            // toolbar colour must equal colorPrimary; getIntExtra falls back to 0 when the extra
            // is missing.
            assertEquals("com.android.chrome", intent.getPackage());
            assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"));
            assertEquals(ContextCompat.getColor(start, R.color.colorPrimary),
                    intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        }
    }

    @Test
    public void moviesMenusOpenTheirScreens() {
        assertEquals(BollyActivity.class, after(MoviesActivity.class, "click_bolly"));
        assertEquals(HollyActivity.class, after(MoviesActivity.class, "click_holly"));
        // Both MoviesActivity1 tiles open HollywoodActivity, and its text tells them apart: holly1
        // for click_bolly, holly2 for click_holly.
        assertEquals(HollywoodActivity.class, after(MoviesActivity1.class, "click_bolly"));
        assertEquals(text(host.front(), R.id.txt), host.front().getString(R.string.holly1));
        assertEquals(HollywoodActivity.class, after(MoviesActivity1.class, "click_holly"));
        assertEquals(text(host.front(), R.id.txt), host.front().getString(R.string.holly2));
        // Without a VALUE the Hollywood screen shows the first text.
        assertEquals(text(host.open(HollywoodActivity.class), R.id.txt), host.front().getString(R.string.holly1));
    }

    @Test
    public void webSeriesMenuOpensItsScreens() {
        assertEquals(NetflisActivity.class, after(WebseriesActivity.class, "click_allseries"));
        assertEquals(NetflisActivity.class, after(WebseriesActivity.class, "click_netflixx"));
        assertEquals(AltBalajisActivity.class, after(WebseriesActivity.class, "click_alt"));
        assertEquals(MxsActivity.class, after(WebseriesActivity.class, "click_mx"));
    }

    @Test
    public void channelListsOpenTheGuideOfEachChannel() {
        // Index jack - 1 pairs each channel's title with its text. Channels 5 to 8 all expect
        // R.string.nick.
        String[] titles = {"POGO Guide", "cartoon Network Guide", "Sony Yay Guide", "Nick Guide",
                "Star Sports Guide", "Sony TEN Guide", "Sony SIX Guide", "DD Sports Guide"};
        int[] texts = {R.string.pogo, R.string.cartoon, R.string.sonyyay, R.string.nick,
                R.string.nick, R.string.nick, R.string.nick, R.string.nick};
        for (int jack = 1; jack <= 8; jack++) {
            // Channels 1 to 4 are tapped on Channel_list and 5 to 8 on SportActivity, both through
            // ids channel1 to channel4. For jack = 6, (6 - 1) % 4 + 1 = 2, so channel2 is tapped
            // on SportActivity and "Sony TEN Guide" is expected.
            Class<?> list = jack <= 4 ? Channel_list.class : SportActivity.class;
            assertEquals(CricketActivity.class, after(list, "channel" + ((jack - 1) % 4 + 1)));
            assertEquals(titles[jack - 1], text(host.front(), R.id.txtTitle));
            assertEquals(host.front().getString(texts[jack - 1]), text(host.front(), R.id.tt));
        }
        // An unknown channel keeps the layout's own title and text.
        Activity cricket = host.open(CricketActivity.class);
        // A fresh inflation of the layout gives its own texts, which must be what an intent
        // without a channel leaves on screen.
        View layout = LayoutInflater.from(cricket).inflate(R.layout.activity_cricket, null);
        assertEquals(text(cricket, R.id.txtTitle), ((TextView) layout.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(text(cricket, R.id.tt), ((TextView) layout.findViewById(R.id.tt)).getText().toString());
    }

    @Test
    public void contentScreensFillTheirBannerSlotWithTheAdMobFallback() {
        Class<?>[] screens = {BollyActivity.class, HollyActivity.class, NetflisActivity.class,
                AltBalajisActivity.class, MxsActivity.class, WWeActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = host.open(screen);
            FrameLayout banner = activity.findViewById(R.id.banner_adview);
            // The banner frame must hold exactly one child, an AdMob AdView, and the native slot
            // must be a FrameLayout.
            assertEquals(screen.getSimpleName(), 1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof AdView);
            assertTrue(activity.findViewById(R.id.fl_adplaceholder) instanceof FrameLayout);
        }
    }

    @Test
    public void privacyPolicyShowsTheBundledText() throws Exception {
        InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("privacy_policy.txt");
        // With the \A delimiter, next() returns the whole stream as one token; an empty asset
        // would throw NoSuchElementException here.
        String policy = new Scanner(asset, "UTF-8").useDelimiter("\\A").next();
        assertEquals(policy, text(host.open(PrivacyPolicyActivity.class), R.id.txtName));
    }

    @Test
    public void thanksIgnoresBackAndYesClosesTheApp() {
        // MainActivity is opened first so a screen sits below thanks when the app is closed.
        host.open(MainActivity.class);
        Activity thanks = host.open(ActivityThanks.class);
        // Back on thanks neither finishes it nor starts another screen, so the same instance stays
        // in front.
        host.tap("back");
        assertEquals(thanks, host.front());

        host.tap("btn_yes");
        // An empty stack means both screens were finished. Host finishes every activity in its
        // next settle step once any of them has called finishAffinity.
        assertTrue(host.stack.isEmpty());
    }
}
