package telsano.pravah1.allchannels1;

import android.content.Intent;
import android.os.Bundle;

/**
 * Immutable holder pairing an Intent with a Bundle; both fields are stored as given.
 */
public final class BGGuide_WebA {
    public final Intent intent;
    public final Bundle bundle;

    public BGGuide_WebA(Intent i, Bundle b) {intent = i;bundle = b;}
}
