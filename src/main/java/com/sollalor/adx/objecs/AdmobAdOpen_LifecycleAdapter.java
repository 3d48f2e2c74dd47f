/*
 * Forwards process lifecycle events to the AdmobAdOpen it wraps: only ON_START reaches it, as a
 * call to onStart. When a MethodCallsLogger is supplied, onStart runs only if the logger's
 * approveCall permits it.
 */
package com.sollalor.adx.objecs;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for AdmobAdOpen.
 *
 * @see AdmobAdOpen
 */
public class AdmobAdOpen_LifecycleAdapter implements GeneratedAdapter {

    final AdmobAdOpen mReceiver;

    AdmobAdOpen_LifecycleAdapter(AdmobAdOpen receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass has nothing for this receiver to run, because onStart is bound to
        // ON_START alone.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
