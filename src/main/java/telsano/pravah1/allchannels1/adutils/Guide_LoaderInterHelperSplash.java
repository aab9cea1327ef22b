package telsano.pravah1.allchannels1.adutils;

import android.app.Activity;

/**
 * The splash screen's interstitial gate, with the admob_inter1 unit id. The splash already shows,
 * so no loader dialog covers it.
 */
public class Guide_LoaderInterHelperSplash {

    /**
     * This has the same contract as the base listener, so loadInterstitial takes it as it is.
     */
    public interface MyListener extends Guide_LoaderInterHelper.MyListener {
    }

    public static void CreateInterstitial(Activity activity, MyListener listener) {
        // Passing a null dialog means next() skips the dismiss and goes straight to callback().
        Guide_LoaderInterHelper.loadInterstitial(activity, Guide_AppClass.admobInterstial1, null, listener);
    }
}
