// Stand-in for Google Mobile Ads' InitializationStatus: the mediation adapters' states (none in a stand-in).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
