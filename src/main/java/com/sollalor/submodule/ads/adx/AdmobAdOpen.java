package com.sollalor.submodule.ads.adx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sollalor.submodule.activities.DialogRemoveAd;
import com.sollalor.submodule.activities.ReturnAppActivty;

import java.util.Date;

/**
 * Shows an app open ad each time the process comes to the foreground, by starting ReturnAppActivty
 * on the current activity. The constructor registers both observers, so each instance stays
 * registered with the application and with ProcessLifecycleOwner.
 */
public class AdmobAdOpen implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static AdmobAdOpen admobAdOpen;
    public static AppOpenAd appOpenAd;
    private Activity currentActivity;
    private Application myApplication;
    private MyAd myAd;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Stays 0 until the first successful load.
     */
    private long loadTime = 0;

    public AdmobAdOpen(Application application, MyAd myAd) {

        this.myApplication = application;
        this.myAd = myAd;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Whether the ad was loaded less than the given number of hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long hoursTime) {
        // Example: 4 hours is 4 × 3,600,000 = 14,400,000 ms.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hoursTime));
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        // An ad counts as available only within 4 hours of its load.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing is shown when checkIsPay is true for the current activity. With no current
        // activity this check is skipped.
        if (currentActivity != null && DialogRemoveAd.checkIsPay(currentActivity)) {
            return;
        }

        // Nothing is shown while AdManager.IS_ONE_AD_OPENING is set.
        if (!AdManager.IS_ONE_AD_OPENING) {
            showAdIfAvailable();
        }
    }

    public void fetchAd() {

        // Đã tải ads rồi thì không tải lại nữa
        if (isAdAvailable()) {
            return;
        }

        // The loaded ad goes into the static appOpenAd, which all instances share. A failed load
        // leaves the previous ad and loadTime unchanged.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /** Được gọi khi một open ad được tải xong. */
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AdmobAdOpen.appOpenAd = ad;
                AdmobAdOpen.this.loadTime = (new Date()).getTime();
            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AppOpenAd.load(myApplication, myAd.getAd_id(), getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed activities both become the target for starting ReturnAppActivty.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that was not the current activity.
        currentActivity = null;
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // With no fresh ad, or while another ad is opening, a load is started instead. The ad can
        // then show on a later foreground.
        if (!isAdAvailable() || AdManager.IS_ONE_AD_OPENING) {
            fetchAd();
            return;
        }

        // currentActivity must be non-null at this point.
        Intent intent = new Intent(currentActivity, ReturnAppActivty.class);
        currentActivity.startActivity(intent);
        // The static reference is set only after a show has been launched.
        AdmobAdOpen.admobAdOpen = this;
    }
}
