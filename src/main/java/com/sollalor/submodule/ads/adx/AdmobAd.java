/*
 * Loads and shows Google Mobile Ads native, banner, interstitial, rewarded and app-open ads for
 * the ad manager, with cacheAd and showAdCachedToView dispatching on myAd's format. Load methods
 * pass the SDK object to myAd.setEvent with Loaded, or null with Error. Show methods read it back
 * through getAd_cache, report Not_Instanceof when it is not the expected SDK type, then attach
 * callbacks and display it. Reports are made by calling setEvent and then the caller's
 * OnAdStateEvent, always passing myAd.isNextAd() unchanged. Views, loads and full-screen shows use
 * the application's current activity, except app-open loading, which uses the application itself.
 */
package com.sollalor.submodule.ads.adx;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sollalor.submodule.ads.callback.OnAdStateEvent;
import com.sollalor.submodule.ads.enums.AdState;
import com.sollalor.submodule.ads.objects.AdNet;
import com.sollalor.submodule.ads.objects.NativeTemplateStyle;
import com.sollalor.submodule.ads.objects.TemplateView;
import com.sollalor.submodule.app.SollalorApplication;

import my.core.R;

public class AdmobAd extends AdNet {
    public AdmobAd(SollalorApplication adApplication, AdManager adManager) {
        super(adApplication, adManager);
    }

    /**
     * Requests one native ad whose video starts muted; viewGroup is not touched here, since
     * display happens later in showNativeAdLoaded. Success passes the NativeAd with Loaded.
     * Failure, click and close are reported with a null ad, while impressions and openings reach
     * only the base listener.
     */
    public void loadNativeAd(MyAd myAd, @Nullable ViewGroup viewGroup, OnAdStateEvent onAdStateEventNative) {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The loaded-ad listener delivers the ad object, while the AdListener added below only
        // reports state changes, so the two paths stay separate.
        AdLoader.Builder builder = new AdLoader.Builder(getAdApplication().getCurrentAcvitiy(), myAd.getAd_id())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        myAd.setEvent(nativeAd, AdState.Loaded, myAd.isNextAd());
                        onAdStateEventNative.onEventAdState(myAd);
                    }
                });

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                onAdStateEventNative.onEventAdState(myAd);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                myAd.setEvent(null, AdState.AdClick, myAd.isNextAd());
                onAdStateEventNative.onEventAdState(myAd);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                myAd.setEvent(null, AdState.Close, myAd.isNextAd());
                onAdStateEventNative.onEventAdState(myAd);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Renders the cached NativeAd in a template and puts it into viewGroup, replacing whatever it
     * held. The medium template is the default, and only an ad tag of exactly "small" swaps in the
     * small layout.
     */
    public void showNativeAdLoaded(MyAd myAd, ViewGroup viewGroup, OnAdStateEvent onAdStateEventNative) {
        Object oAd = myAd.getAd_cache();
        if (!(oAd instanceof com.google.android.gms.ads.nativead.NativeAd)) {
            myAd.setEvent(null, AdState.Not_Instanceof, myAd.isNextAd());
            onAdStateEventNative.onEventAdState(myAd);
            return;
        }
        NativeAd nativeAdLoaded = (NativeAd) oAd;
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        View v = View.inflate(getAdApplication().getCurrentAcvitiy(), R.layout.temp_native_ad_medium, null);
        // The medium view inflated above is simply discarded; equals is case-sensitive, so a tag
        // of "Small" still gets the medium layout.
        if (myAd.getAd_tag().equals("small"))
            v = View.inflate(getAdApplication().getCurrentAcvitiy(), R.layout.temp_native_ad_small, null);
        TemplateView templateView = v.findViewById(R.id.temp_view_native);

        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAdLoaded);
        // Clearing first leaves the ad view as the container's only child.
        viewGroup.removeAllViews();
        viewGroup.addView(v);
        // Show is reported as soon as the view is attached, not when the SDK records an
        // impression.
        myAd.setEvent(null, AdState.Show, myAd.isNextAd());
        onAdStateEventNative.onEventAdState(myAd);
    }

    /**
     * Maps a banner tag to a size: "320x100" to a large banner, "320x250" to a medium rectangle,
     * "320x50" to a standard banner, "inline" to an inline adaptive size measured from viewGroup,
     * and "anchor" or any other tag to the anchored adaptive size. A null tag, or a failure while
     * measuring such as a null viewGroup for "inline", throws inside the try and also falls back
     * to the anchored size.
     */
    private AdSize getAdSizeByTag(String tag, ViewGroup viewGroup) {
        try {
            if (tag.equals("320x100"))
                return AdSize.LARGE_BANNER;
            else if (tag.equals("320x250"))
                return AdSize.MEDIUM_RECTANGLE;
            else if (tag.equals("320x50"))
                return AdSize.BANNER;
            else if (tag.equals("anchor"))
                return this.getAdBannerAdaptiveAnchorSize();
            else if (tag.equals("inline"))
                return this.getAdBannerInlineAdaptiveSize(viewGroup);
            return this.getAdBannerAdaptiveAnchorSize();
        } catch (Exception ex) {
            return this.getAdBannerAdaptiveAnchorSize();
        }
    }

    /**
     * The width in dp comes from the container, or from the full display width when the container
     * has not been laid out and reports 0. A 15 dp margin is then subtracted. Example: a 1080 px
     * width at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392, minus 15 = 377 dp.
     */
    private AdSize getAdBannerInlineAdaptiveSize(ViewGroup viewGroup) {
        Display display = getAdApplication().getCurrentAcvitiy().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = viewGroup.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density) - 15;
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(getAdApplication().getCurrentAcvitiy(), adWidth);
    }

    /**
     * Uses the anchored adaptive size across the full display width in dp: 1440 px at density 3.5
     * gives 411.4, truncated to 411.
     */
    private AdSize getAdBannerAdaptiveAnchorSize() {
        Display display = getAdApplication().getCurrentAcvitiy().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getAdApplication().getCurrentAcvitiy(), adWidth);
    }

    /**
     * Creates a new AdView for myAd's ad unit, sizes it from the ad tag and loads it. The view is
     * not attached here; it is passed to setEvent with Loaded so that showBannerLoaded can place
     * it later. Failures, opens, clicks and closes are reported with a null ad.
     */
    public void loadBanner(final MyAd myAd, @Nullable ViewGroup viewGroup, OnAdStateEvent onAdStateEventNative) {
        AdView adBanner = new AdView(getAdApplication().getCurrentAcvitiy());
        adBanner.setAdUnitId(myAd.getAd_id());
        try {
            AdRequest adRequest = new AdRequest.Builder().build();

            // The size is set before loadAd, as the SDK requires; for "inline" it reads
            // viewGroup's width at this moment.
            adBanner.setAdSize(this.getAdSizeByTag(myAd.getAd_tag(), viewGroup));
            adBanner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    myAd.setEvent(null, AdState.Show, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                }

                @Override
                public void onAdClicked() {

                    myAd.setEvent(null, AdState.AdClick, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    myAd.setEvent(null, AdState.Close, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Loaded carries the AdView itself rather than a separate ad object, because
                    // for banners the view is what gets shown.
                    myAd.setEvent(adBanner, AdState.Loaded, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                }
            });
            adBanner.loadAd(adRequest);

        } catch (Exception ex) {

        }

    }

    /**
     * Shows the cached AppOpenAd full screen over the current activity. The content callback is
     * attached before show, so Show, Error on a failed show, and Close on dismissal all reach the
     * caller.
     */
    public void showOpenAdLoaded(MyAd myAd, OnAdStateEvent onAdStateEvent) {
        Object oAd = myAd.getAd_cache();
        if (!(oAd instanceof com.google.android.gms.ads.appopen.AppOpenAd)) {
            myAd.setEvent(null, AdState.Not_Instanceof, myAd.isNextAd());
            onAdStateEvent.onEventAdState(myAd);
            return;
        }

        AppOpenAd appOpenAd = (AppOpenAd) oAd;
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                myAd.setEvent(null, AdState.Close, myAd.isNextAd());
                onAdStateEvent.onEventAdState(myAd);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                onAdStateEvent.onEventAdState(myAd);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                myAd.setEvent(null, AdState.Show, myAd.isNextAd());
                onAdStateEvent.onEventAdState(myAd);
            }
        });

        appOpenAd.show(getAdApplication().getCurrentAcvitiy());
    }

    /**
     * An AppOpenAd already in the cache is reported as Loaded again before this method returns,
     * without a new request. Otherwise a portrait app-open ad is requested with the application
     * context, and loadCallback reports it as Loaded with the ad or as Error with null.
     */
    public void loadOpenAd(MyAd myAd, OnAdStateEvent onAdStateEventFull) {
        if (myAd.getAd_cache() != null && myAd.getAd_cache() instanceof AppOpenAd) {
            AppOpenAd ad = (AppOpenAd) myAd.getAd_cache();
            if (ad != null) {
                myAd.setEvent(ad, AdState.Loaded, myAd.isNextAd());
                onAdStateEventFull.onEventAdState(myAd);
            }
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                myAd.setEvent(ad, AdState.Loaded, myAd.isNextAd());
                onAdStateEventFull.onEventAdState(myAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                onAdStateEventFull.onEventAdState(myAd);
            }
        };


        AppOpenAd.load(getAdApplication(), myAd.getAd_id(), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Uses the same reuse rule as loadOpenAd: a cached InterstitialAd is reported as Loaded
     * synchronously. A new request goes through the current activity and ends in Loaded with the
     * ad, or Error with a null ad.
     */
    public void loadInterstitial(MyAd myAd, OnAdStateEvent onAdStateEventFull) {

        if (myAd.getAd_cache() != null && myAd.getAd_cache() instanceof InterstitialAd) {
            InterstitialAd ad = (InterstitialAd) myAd.getAd_cache();
            if (ad != null) {
                myAd.setEvent(ad, AdState.Loaded, myAd.isNextAd());
                onAdStateEventFull.onEventAdState(myAd);
            }
            return;
        }

        InterstitialAd.load(getAdApplication().getCurrentAcvitiy(), myAd.getAd_id(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                myAd.setEvent(interstitialAd, AdState.Loaded, myAd.isNextAd());
                onAdStateEventFull.onEventAdState(myAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());


                myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                onAdStateEventFull.onEventAdState(myAd);

            }
        });
    }

    /**
     * Displays the cached InterstitialAd. As with the other full-screen formats, Show, Error and
     * Close come from the content callback attached just before show, not from this method's
     * return.
     */
    public void showInterstitialLoaded(MyAd myAd, OnAdStateEvent onAdStateEvent) {
        Object oAd = myAd.getAd_cache();
        if (!(oAd instanceof com.google.android.gms.ads.interstitial.InterstitialAd)) {
            myAd.setEvent(null, AdState.Not_Instanceof, myAd.isNextAd());
            onAdStateEvent.onEventAdState(myAd);
            return;
        }

        InterstitialAd interstitialAd = (InterstitialAd) oAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                myAd.setEvent(null, AdState.Close, myAd.isNextAd());
                onAdStateEvent.onEventAdState(myAd);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                onAdStateEvent.onEventAdState(myAd);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                myAd.setEvent(null, AdState.Show, myAd.isNextAd());
                onAdStateEvent.onEventAdState(myAd);
            }
        });

        interstitialAd.show(getAdApplication().getCurrentAcvitiy());
    }

    /**
     * Starts loading for myAd's format. Results arrive later through onAdStateEvent, except for
     * cached full-screen ads being reused, which report Loaded before this returns. A format with
     * no case here is reported as Error at once, so an unsupported format still produces a
     * callback.
     */
    @Override
    public void cacheAd(String tagAd, int indexFormat, MyAd myAd, @Nullable ViewGroup viewGroup, OnAdStateEvent onAdStateEvent) {
        switch (myAd.getAdFormat()) {
            case Native:
                loadNativeAd(myAd, viewGroup, onAdStateEvent);
                break;
            case Banner:
                loadBanner(myAd, viewGroup, onAdStateEvent);
                break;

            case Interstitial:
                loadInterstitial(myAd, onAdStateEvent);
                break;
            case Reward:
                loadRewardAd(myAd, onAdStateEvent);
                break;
            case OpenAd:
                loadOpenAd(myAd, onAdStateEvent);
                break;

            default:
                myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                onAdStateEvent.onEventAdState(myAd);
        }
    }

    /**
     * Does for display what cacheAd does for loading: each case expects the SDK type its load
     * method passed on, and the format-specific method reports Not_Instanceof on a mismatch.
     * Interstitial, reward and open ads ignore viewGroup, while native and banner place their view
     * into it.
     */
    @Override
    public void showAdCachedToView(MyAd myAd, @Nullable ViewGroup viewGroup, OnAdStateEvent onAdStateEvent) {
        switch (myAd.getAdFormat()) {
            case Native:
                showNativeAdLoaded(myAd, viewGroup, onAdStateEvent);
                break;

            case Interstitial:
                showInterstitialLoaded(myAd, onAdStateEvent);
                break;

            case Banner:
                showBannerLoaded(myAd, viewGroup, onAdStateEvent);
                break;


            case Reward:
                showRewardLoaded(myAd, onAdStateEvent);
                break;
            case OpenAd:
                showOpenAdLoaded(myAd, onAdStateEvent);
                break;
            default:
                myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                onAdStateEvent.onEventAdState(myAd);
        }
    }

    /**
     * Moves the loaded AdView into viewGroup and reports Show at once. Its listener is replaced
     * with one bound to this call's callback, so later opens, clicks and closes go to the caller
     * that showed it rather than the one that loaded it. Any exception while attaching is reported
     * as Error, for example a null viewGroup or a view that still belongs to another parent.
     */
    public void showBannerLoaded(MyAd myAd, @Nullable ViewGroup viewGroup, OnAdStateEvent onAdStateEventNative) {
        Object oAd = myAd.getAd_cache();
        if (!(oAd instanceof com.google.android.gms.ads.AdView)) {
            myAd.setEvent(null, AdState.Not_Instanceof, myAd.isNextAd());
            onAdStateEventNative.onEventAdState(myAd);
            return;
        }

        AdView finalAdBanner = (AdView) oAd;
        try {
            finalAdBanner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    myAd.setEvent(null, AdState.Show, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                }

                @Override
                public void onAdClicked() {
                    myAd.setEvent(null, AdState.AdClick, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    myAd.setEvent(null, AdState.Close, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // If this view loads again, it is reported as Loaded with the same view.
                    myAd.setEvent(finalAdBanner, AdState.Loaded, myAd.isNextAd());
                    onAdStateEventNative.onEventAdState(myAd);
                }
            });

            viewGroup.removeAllViews();
            viewGroup.addView(finalAdBanner);
            myAd.setEvent(null, AdState.Show, myAd.isNextAd());
            onAdStateEventNative.onEventAdState(myAd);

        } catch (Exception ex) {
            myAd.setEvent(null, AdState.Error, myAd.isNextAd());
            onAdStateEventNative.onEventAdState(myAd);
        }
    }

    /**
     * Requests a rewarded ad through the current activity, and the load callback reports the ad
     * with Loaded or null with Error.
     */
    public void loadRewardAd(MyAd myAd, OnAdStateEvent onAdStateEventNative) {

        // An already loaded ad is reported as loaded right away
        if (myAd.getAd_cache() != null && myAd.getAd_cache() instanceof RewardedAd) {
            myAd.setEvent((RewardedAd) myAd.getAd_cache(), AdState.Loaded, myAd.isNextAd());
            onAdStateEventNative.onEventAdState(myAd);
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(getAdApplication().getCurrentAcvitiy(), myAd.getAd_id(),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                        onAdStateEventNative.onEventAdState(myAd);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        myAd.setEvent(rewardedAd, AdState.Loaded, myAd.isNextAd());
                        onAdStateEventNative.onEventAdState(myAd);
                    }
                });

    }

    /**
     * Shows the cached RewardedAd. Besides Show, Error and Close from the content callback, Done
     * is reported from the reward listener when the user earns the reward, so a dismissal without
     * a reward yields Close only. These SDK callbacks skip the report when onAdStateEventNative is
     * null.
     */
    public void showRewardLoaded(MyAd myAd, OnAdStateEvent onAdStateEventNative) {

        Object oAd = myAd.getAd_cache();
        if (!(oAd instanceof com.google.android.gms.ads.rewarded.RewardedAd)) {
            myAd.setEvent(null, AdState.Not_Instanceof, myAd.isNextAd());
            onAdStateEventNative.onEventAdState(myAd);
            return;
        }

        RewardedAd rewardedAd = (RewardedAd) oAd;

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                myAd.setEvent(null, AdState.Show, myAd.isNextAd());
                if (onAdStateEventNative != null)
                    onAdStateEventNative.onEventAdState(myAd);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                myAd.setEvent(null, AdState.Error, myAd.isNextAd());
                if (onAdStateEventNative != null)
                    onAdStateEventNative.onEventAdState(myAd);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                myAd.setEvent(null, AdState.Close, myAd.isNextAd());
                if (onAdStateEventNative != null)
                    onAdStateEventNative.onEventAdState(myAd);
            }
        });

        // Done carries a null ad, like the other states reported after showing.
        rewardedAd.show(getAdApplication().getCurrentAcvitiy(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                myAd.setEvent(null, AdState.Done, myAd.isNextAd());
                if (onAdStateEventNative != null)
                    onAdStateEventNative.onEventAdState(myAd);

                Log.d("TAG", "The user earned the reward.");
                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();
            }
        });

    }


}
