/*
 * Presents the main menu with three exits. The start button opens the home screen only from the
 * interstitial gate's callback. The privacy button opens the policy screen directly. Back pushes
 * the thanks screen rather than leaving.
 */
package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import telsano.pravah1.allchannels1.adutils.Guide_LoaderInterHelper;

/**
 * Main menu after the splash: Start (behind the interstitial), the privacy policy, and back to the
 * exit screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home screen is started inside the gate's callback. That callback runs once,
                // after the ad closes or fails to load, so a tap still leads on when no ad loads.
                Guide_LoaderInterHelper.CreateInterstitial(MainActivity.this, new Guide_LoaderInterHelper.MyListener() {
                    @Override
                    public void callback() {
                        startActivity(new Intent(MainActivity.this, HomeActivity.class));
                    }
                });
            }
        });
        findViewById(R.id.btnPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen: the thanks screen is pushed on top, and the menu stays
        // in the stack below it.
        startActivity(new Intent(MainActivity.this, ActivityThanks.class));
    }
}
