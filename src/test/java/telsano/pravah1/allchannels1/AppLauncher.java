/*
 * Drives the app under Robolectric as a walk-through. It launches the splash through Host, waits
 * for the settings, then applies each tap from the taps property in turn. After each step it
 * prints the class of the front screen, every visible text under its window, and each intent that
 * left the app.
 */
package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would (see README): -Dtaps=btnStart,click_cricket,...,back applies
 * taps in order and prints the screen in front after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() {
        Host host = new Host().launch();
        print(host, "launch");
        print(host.awaitSettings().settle(5000), "settings read");
        // An unset property gives an empty string, which splits into one empty entry that the
        // blank check skips. Entries are trimmed, so "btnStart, back" works.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                print(host.tap(tap.trim()), tap.trim());
            }
        }
    }

    private static void print(Host host, String step) {
        StringBuilder texts = new StringBuilder();
        if (host.front() != null) {
            collect(host.front().getWindow().getDecorView(), texts);
        }
        System.out.println("[" + step + "] " + (host.front() == null ? "(app closed)"
                : host.front().getClass().getSimpleName()) + texts);
        for (Intent intent : host.leftApp) {
            System.out.println("    leaves the app: " + intent.getAction() + " " + intent.getDataString()
                    + " (" + intent.getPackage() + ")");
        }
        // Clearing makes each step print only the intents it caused.
        host.leftApp.clear();
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible view hides its whole subtree, so the walk stops there. Visible texts,
        // buttons included, are appended depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append("\n    | ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
