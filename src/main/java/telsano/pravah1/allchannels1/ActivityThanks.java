/*
 * Shows a closing screen with a native ad slot and one button that ends the app's screens, while
 * the back key is swallowed.
 */
package telsano.pravah1.allchannels1;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import telsano.pravah1.allchannels1.adutils.Guide_NativeUtil;

public class ActivityThanks extends AppCompatActivity {
    private Button btn_yes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        FrameLayout adplaceholder = findViewById(R.id.fl_adplaceholder);
        Guide_NativeUtil.Mopub_NativAds (ActivityThanks.this,adplaceholder);
        btn_yes = findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity, so earlier screens do not reappear.
                finishAffinity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is disabled on this screen; the user leaves via the button
    }
}
