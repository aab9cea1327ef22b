package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.os.Bundle;

/**
 * A custom-tabs VIEW intent and the bundle of options to start it with; both are stored as given.
 */
public final class BGGuide_CustomTabIntent {
    public final Intent intent;
    public final Bundle bundle;

    /**
     * Both are kept as given, with no copy and no check, so a null argument stays null.
     */
    public BGGuide_CustomTabIntent(Intent i, Bundle b) {intent = i;bundle = b;}
}
