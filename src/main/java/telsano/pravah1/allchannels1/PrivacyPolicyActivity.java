/*
 * Displays the bundled privacy_policy.txt asset as plain text under a banner ad, and routes
 * leaving the screen through an app-open ad. onCreate builds the progress dialog, reads the whole
 * asset into one string and sets it on the text view. onBackPressed, reached from the back key or
 * the back image, shows that dialog, loads the ad and finishes only from its callbacks.
 */
package telsano.pravah1.allchannels1;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.IOException;
import java.io.InputStream;

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;
import telsano.pravah1.allchannels1.adutils.Guide_BannerUtil;
import telsano.pravah1.allchannels1.adutils.Guide_ProgressView;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private TextView txtName;
    private ImageView imgBack;
    /**
     * Parsed once per class load and shared by all instances as the loader color.
     */
    private static int loader_color = Color.parseColor("#D81B60");
    /**
     * Built on every onCreate. onBackPressed relies on it being set.
     */
    public Guide_ProgressView dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Guide_BannerUtil.MopubloadBanner(this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));

        // Created before the back listener is attached, so a tap on the back image finds it set.
        dialogView = new Guide_ProgressView(this, loader_color);

        txtName=findViewById(R.id.txtName);
        imgBack=findViewById(R.id.imgBack);


        String data = "";
        try (InputStream is = getAssets().open("privacy_policy.txt")) {
            // The stream is closed when the block ends. A failed open leaves data empty, so the
            // view shows blank text.
            // available() is taken as the full file size. For an asset it is the length when
            // uncompressed, but a short read() would leave trailing zero bytes in the text.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            // Decodes with the platform default charset, which on Android is UTF-8.
            data = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        txtName.setText(data);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(final AppOpenAd ad) {
                ad.show(PrivacyPolicyActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The dialog was normally hidden already in onAdShowedFullScreenContent,
                        // so this check avoids a second dismiss.
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                });
            }
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // The loader dialog is dismissed before the activity finishes.
                dialogView.dismiss();
                finish();
            }
        };

        // The callback object is built fresh on each press, so every press gets its own ad
        // handling; the unit id is read from preferences each time.
        AppOpenAd.load(
                PrivacyPolicyActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }
}
