// Stand-in for Google Mobile Ads' AdLoadCallback: base of the load callbacks; both answers are no-ops here.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
