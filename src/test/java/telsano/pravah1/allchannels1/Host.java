package telsano.pravah1.allchannels1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Does Android's part for the app under Robolectric: creates the manifest's provider, starts the
 * activities that the app asks for from their intents, and destroys those that finish.
 */
public class Host {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents that leave the app, such as the custom tab. */
    public final List<Intent> leftApp = new ArrayList<>();

    public Host() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "telsano.pravah1.allchannels1.lifecycle-process");
    }

    public Host launch() {
        start(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SpleshActivity.class));
        return this;
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for the given time in 100 ms steps, as the app's screens change. */
    public Host settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(2); // lets the database read, on its own thread, post its answer
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(intent);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    stack.remove(i);
                    controller.pause();
                    if (i == stack.size() && i > 0) {
                        stack.get(i - 1).restart().resume();
                    }
                    controller.stop().destroy();
                }
            }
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
        return settle(5000);
    }

    private void start(Intent intent) {
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            leftApp.add(intent);
            return;
        }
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
    }
}
