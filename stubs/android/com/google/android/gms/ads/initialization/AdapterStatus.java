// Stand-in for Google Mobile Ads' AdapterStatus: one mediation adapter's state (never produced by the stand-in).
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getInitializationState().
 */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
