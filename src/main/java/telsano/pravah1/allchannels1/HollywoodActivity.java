/*
 * Shows a text screen from activity_hollywood whose message is picked by an int extra named VALUE,
 * and fills two ad slots on creation. The back image and the back key both lead to onBackPressed.
 * That method shows the progress dialog, loads an app-open ad and closes the screen only from the
 * ad callbacks. onCreate creates the dialogView that onBackPressed and its callbacks share.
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

import telsano.pravah1.allchannels1.adutils.Guide_AppClass;
import telsano.pravah1.allchannels1.adutils.Guide_BannerUtil;
import telsano.pravah1.allchannels1.adutils.Guide_NativeUtil;
import telsano.pravah1.allchannels1.adutils.Guide_ProgressView;

public class HollywoodActivity extends AppCompatActivity {
    private ImageView imgBack;
    private TextView txt;
    /**
     * Holds the VALUE extra. It is read only in onCreate.
     */
    private int VALUE;
    private static int loader_color= Color.parseColor("#D81B60");
    /**
     * Each instance has its own, so the back callbacks act on this screen's dialog.
     */
    public Guide_ProgressView dialogView = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hollywood);
        Guide_NativeUtil.Mopub_NativAds(this, findViewById(R.id.fl_adplaceholder));
        Guide_BannerUtil.MopubloadBanner(this, findViewById(R.id.banner_adview), findViewById(R.id.mopubAdview));
        dialogView = new Guide_ProgressView(this,loader_color);
        imgBack=findViewById(R.id.imgBack);
        txt=findViewById(R.id.txt);
        // Defaults to 1 when the extra is missing, so a launch without it shows holly1.
        // MoviesActivity1 sends either 1 or 2.
        VALUE= getIntent().getIntExtra("VALUE",1);
        // Any other value, such as 3 or 0, matches neither branch and leaves txt with whatever
        // text the layout gives it.
        if(VALUE==1)
        {
            txt.setText(getResources().getString(R.string.holly1));
        }
        else if(VALUE==2)
        {
            txt.setText(getResources().getString(R.string.holly2));
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * There is no super call, so the back key alone never leaves the screen. finish() runs from
     * the load and show callbacks.
     */
    @Override
    public void onBackPressed()
    {
        // The dialog covers the wait for the ad load. Every callback hides it.
        dialogView.show();
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                // Shown right after loading. This callback never finishes the screen itself, so
                // the screen stays under the ad until the ad is dismissed or fails to show.
                appOpenAd.show(HollywoodActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Checked first because onAdShowedFullScreenContent may already have
                        // hidden the dialog.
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
                });
            }
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError)
            {
                // Without finish(), a failed load would leave the user stuck on the screen.
                dialogView.dismiss();
                finish();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(HollywoodActivity.this, Guide_AppClass.preferences.getString(Guide_AppClass.admob_appopen,""),request,AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
