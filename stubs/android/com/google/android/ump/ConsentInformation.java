// Stand-in for UMP's ConsentInformation: consent is not required here, so ads may always be
// requested and an update succeeds (on the main looper).
package com.google.android.ump;

import android.app.Activity;

/**
 * No getConsentStatus, reset or privacy-options status here, unlike the SDK.
 */
public class ConsentInformation {
    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        UserMessagingPlatform.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() { return true; }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
