package telsano.pravah1.allchannels1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;

/**
 * Does Android's part for the app under Robolectric: creates the manifest's provider, starts the
 * activities that the app asks for from their intents, and destroys those that finish.
 */
public class Host {
    /**
     * The last entry is the screen in front. Controllers are kept so the host can drive pause,
     * stop and destroy itself.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents that leave the app, such as the custom tab. */
    public final List<Intent> leftApp = new ArrayList<>();

    /** Robolectric's finishAffinity finishes only its caller; Android's, the activities below it too. */
    @Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        /**
         * Static, because the shadow that finishes is not the one settle reads. settle clears it
         * after each step.
         */
        static boolean affinityFinished = false;

        @Implementation
        @Override
        protected void finishAffinity() {
            // super keeps Robolectric finishing the caller. The flag lets settle finish the rest.
            super.finishAffinity();
            affinityFinished = true;
        }
    }

    public Host() {
        // ProcessLifecycleOwner.get(), which the app-open manager uses, depends on this provider
        // having run under the manifest's authority.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "telsano.pravah1.allchannels1.lifecycle-process");
    }

    /** The 16 keys of the settings node, as Guide_AppClass stores them. */
    public static final String[] KEYS = {"facebook_inter", "facebook_inter1", "facebook_native", "facebook_banner",
            "facebook_banner_native", "admob_inter", "admob_inter1", "admob_native", "admob_banner",
            "admob_banner_native", "mopub_inter", "mopub_native", "mopub_banner", "qurekalink", "admob_appopen",
            "isSplash"};

    /**
     * Writes the settings node, each key valued "test_" + key but for the key-value pairs given
     * (a null value leaves the key out), and points the database stand-in at it. Call before the
     * app is created (@BeforeClass).
     */
    public static Map<String, String> serveSettings(String... overrides) throws IOException {
        // LinkedHashMap keeps KEYS order in the file. An override of a known key keeps that key's
        // place.
        Map<String, String> values = new LinkedHashMap<>();
        for (String key : KEYS) {
            values.put(key, "test_" + key);
        }
        // Overrides are key, value pairs. An odd count throws on the last key.
        for (int i = 0; i < overrides.length; i += 2) {
            values.put(overrides[i], overrides[i + 1]);
        }
        StringBuilder json = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // Values are written unescaped, so they must hold no quote or backslash. For
            // ("isSplash","true","admob_appopen","") the file ends
            // ..."admob_appopen":"","isSplash":"true"}.
            json.append(json.length() == 0 ? "{" : ",").append('"').append(entry.getKey()).append("\":\"")
                    .append(entry.getValue()).append('"');
        }
        File dir = Files.createTempDirectory("database").toFile();
        Files.write(new File(dir, "starpravah_f3_01.json").toPath(), (json + "}").getBytes(StandardCharsets.UTF_8));
        // A system property, so it holds for every later test in the same JVM.
        System.setProperty("firebase.database.url", dir.toURI().toString());
        return values;
    }

    /** Runs the app, in real time too, until done or for 5 s at most: for work on other threads. */
    public Host await(BooleanSupplier done) {
        // 250 rounds of 20 ms sleep make 5 s of real time at most. Each round also runs 100 ms of
        // looper time.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            settle(100);
        }
        return this;
    }

    /** Waits until this app has stored its settings, read on the database's own thread. */
    public Host awaitSettings() {
        // isSplash is one of the stored keys, so its presence marks the settings as written, not
        // just the flag set.
        return await(() -> Guide_AppClass.isDataComplete && Guide_AppClass.preferences.contains(Guide_AppClass.isSplash));
    }

    public Host launch() {
        return start(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SpleshActivity.class));
    }

    /** Starts this screen as the app would and returns it. */
    public Activity open(Class<?> screen) {
        // The 100 ms lets the new screen's posted work run before it is returned.
        return start(new Intent(RuntimeEnvironment.getApplication(), screen)).settle(100).front();
    }

    public Activity front() {
        // Null once every activity has finished, for example after the app closes.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for the given time in 100 ms steps, as the app's screens change. */
    public Host settle(long millis) {
        // Rounds up to whole steps: settle(150) runs two 100 ms steps and settle(0) runs none.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent;
            // Started intents are drained every step, so a chain of starts within 100 ms is
            // followed to its end.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(intent);
            }
            // Walks top down, so removing an entry leaves the lower indexes valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                // After finishAffinity every activity still on the stack finishes, as on Android.
                if (TaskShadow.affinityFinished) {
                    controller.get().finish();
                }
                if (controller.get().isFinishing()) {
                    stack.remove(i);
                    // Android's order: pause the finishing screen, resume the one below, then stop
                    // and destroy the finished one.
                    controller.pause();
                    // Only when the removed screen was on top and one remains below does that one
                    // come back to the front.
                    if (i == stack.size() && i > 0) {
                        stack.get(i - 1).restart().resume();
                    }
                    controller.stop().destroy();
                }
            }
            TaskShadow.affinityFinished = false;
        }
        return this;
    }

    /** Taps the view with this id name on the screen in front; "back" presses back. */
    public Host tap(String name) {
        Activity activity = front();
        if (name.equals("back")) {
            activity.onBackPressed();
        } else {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
        }
        // Every tap is followed by 5 s of looper time, so gated screens have opened by the time it
        // returns.
        return settle(5000);
    }

    public Host start(Intent intent) {
        // An intent with no component, or aimed at another package such as the custom tab to
        // Chrome, is recorded and not started.
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            leftApp.add(intent);
            return this;
        }
        // Android's order: pause the current screen, take the new one to resumed with setup(),
        // then stop the old one.
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.pause();
        }
        try {
            stack.add(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        if (previous != null) {
            previous.stop();
        }
        return this;
    }
}
