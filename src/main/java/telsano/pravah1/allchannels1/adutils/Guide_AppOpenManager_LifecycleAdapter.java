/*
 * Dispatches lifecycle events to a Guide_AppOpenManager: ON_START is forwarded to its onStart,
 * while catch-all calls and every other event return without action.
 */
package telsano.pravah1.allchannels1.adutils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Guide_AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final Guide_AppOpenManager mReceiver;

    Guide_AppOpenManager_LifecycleAdapter(Guide_AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call goes through; with one, approveCall can refuse a repeated
            // onStart for the same dispatch.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
