package com.sollalor.adx.objecs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sollalor.adx.activities.ReturnAppActivty;
import com.sollalor.adx.utils.ConstantsKt;

import java.util.Date;

import kotlin.Unit;

/**
 * Shows the return-to-app ad (an open ad of the ad core, through OpenAd) each time the process
 * comes to the foreground, by starting ReturnAppActivty on the current activity. The constructor registers both observers, so each instance stays
 * registered with the application and with ProcessLifecycleOwner.
 */
public class AdmobAdOpen implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static AdmobAdOpen admobAdOpen;
    private Activity currentActivity;
    private Application myApplication;
    public MyAd myAd;

    /**
     * Stays 0 until the first successful load.
     */
    private long loadTime = 0;

    public AdmobAdOpen(Context context, MyAd myAd) {

        this.myApplication = (Application) context.getApplicationContext();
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

    public boolean isAdAvailable() {
        // An ad counts as available only within 4 hours of its load.
        return myAd.getAd_cache() != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing is shown to a premium user, during the splash or while return ads are switched
        // off. With no current activity the premium check is skipped.
        if (currentActivity != null && ContextHelperKt.isPayRemoveAd(currentActivity)) {
            return;
        }
        if (ContextHelperKt.getIsSplash(myApplication) || !ContextHelperKt.isCanShowReturnAd(myApplication)) {
            return;
        }

        // Nothing is shown while another full-screen ad is open.
        if (!ConstantsKt.getIS_ONE_AD_OPENING()) {
            showAdIfAvailable();
        }
    }

    public void fetchAd() {

        // Đã tải ads rồi thì không tải lại nữa
        if (isAdAvailable()) {
            return;
        }

        // The loaded ad goes into myAd's cache. A failed load leaves loadTime unchanged.
        AdCoreKt.loadAd(myApplication, myAd.getAd_name(), new LinearLayout(myApplication), (isLoaded, ad) -> {
            if (isLoaded) {
                AdmobAdOpen.this.loadTime = (new Date()).getTime();
            }
            return Unit.INSTANCE;
        });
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
        if (!isAdAvailable() || ConstantsKt.getIS_ONE_AD_OPENING()) {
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
