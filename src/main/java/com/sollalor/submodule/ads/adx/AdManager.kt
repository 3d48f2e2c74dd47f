/*
 * Keeps the app's list of ad entries, loads it from a server, a local cache file or bundled
 * assets, and drives caching and showing of those ads through AdmobAd. initAds must run first: it
 * records the package name that getAds filters entries by, then reports success or failure on the
 * main thread. For each screen, getAdxsFromScreen picks the enabled entries in ad_index order.
 * processAdToCache tries one of them and reports its progress as AdState events, and loadAdToCache
 * steps down that list on Error until an ad loads or none remain. loadAndShowAdToView chains
 * loading into showAdCachedToView, which hands the cached ad to AdmobAd for display.
 */
package com.sollalor.submodule.ads.adx

import android.content.Context
import android.os.CountDownTimer
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollalor.submodule.ads.callback.OnAdRemoteLoader
import com.sollalor.submodule.ads.callback.OnAdStateEvent
import com.sollalor.submodule.ads.enums.AdFormat
import com.sollalor.submodule.ads.enums.AdNet
import com.sollalor.submodule.ads.enums.AdState
import com.sollalor.submodule.ads.objects.AdZone
import com.sollalor.submodule.ads.objects.MyAdZone
import com.sollalor.submodule.app.SollalorApplication
import com.sollalor.submodule.utils.Debug
import com.sollalor.submodule.utils.MyCache
import com.sollalor.submodule.utils.MyConnection
import com.sollalor.submodule.utils.MyFile
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AdManager(adApp: SollalorApplication) {

    var adApp: SollalorApplication = adApp
    /**
     * Package name recorded by initAds; getAds keeps only entries whose app_id equals it, so
     * getAds depends on initAds having set it first.
     */
    private var app: String = ""
    private var mMyAds = mutableListOf<MyAd>()
    /**
     * Optional timer assigned from outside; loadAdToCache cancels it as soon as any ad for the
     * screen reaches Loaded.
     */
    var countDownTimerOutTime: CountDownTimer? = null

    var myAds: List<MyAd>
        set(value) {
            // The setter copies the given list into a fresh mutable list, so later changes to the
            // caller's list don't reach mMyAds; the getter returns the backing list itself.
            mMyAds = mutableListOf()
            mMyAds.addAll(value)

            Debug.elog("------------------------->setads", mMyAds.size)
        }
        get() {
            return mMyAds
        }
    private val admobAd: AdmobAd = AdmobAd(this.adApp, this)

    companion object {
        @JvmField
        var IS_ONE_AD_OPENING: Boolean = false
        // Metadata key used two ways: its value names the boolean cache entry that
        // processAdToCache checks, and getAds stores the remove_ad entry's id under this same
        // name.
        const val META_REMOVE_ADS = "com.module.REMOVE_ADS"
        // Metadata key whose value is the URL that getAds fetches the server ad list from.
        const val AD_KEY = "com.module.AD_KEY"
    }

    /**
     * Returns an ad_max_load value for the screen, or 1 at once when the device is offline.
     */
    fun getTimeLoader(adxScreen: String): Int {
        if (!MyConnection.isOnline(adApp)) {
            return 1
        }

        try {
            val adxs: ArrayList<MyAd> = getAdxsFromScreen(adxScreen, this.adApp)
            // The comparator is reversed, giving -1 when o1 is larger, so Collections.max picks
            // the smallest ad_max_load: loads of 10, 5 and 8 give 5.
            val ad: MyAd = Collections.max(adxs) { o1: MyAd, o2: MyAd ->
                if (o1.ad_max_load > o2.ad_max_load) {
                    return@max -1
                } else if (o1.ad_max_load == o2.ad_max_load) {
                    return@max 0
                }
                return@max 1
            }

            return ad.ad_max_load
        } catch (e: Exception) {
            // Also reached when the screen has no enabled ads, because Collections.max throws on
            // an empty list.
            return 20
        }
    }

    /**
     * Tries the ad at position index in the screen's sorted list and reports each stage to
     * localOnAdStateEvent. isNextAd tells the listener whether a later ad exists to fall back to:
     * with 3 ads, index 1 sets it true and index 2 sets it false.
     */
    fun processAdToCache(
        screen: String,
        index: Int,
        viewContainer: ViewGroup?,
        localOnAdStateEvent: OnAdStateEvent
    ) {
        // Placeholder so that an Error can still be reported when the list lookup throws, for
        // example on an index past the end.
        var ad: MyAd = MyAd(screen)
        try {
            val adxs: ArrayList<MyAd> = getAdxsFromScreen(screen, this.adApp)
            ad = adxs[index]
            if (adxs.size - 1 > index) {
                ad.isNextAd = true
            } else {
                ad.isNextAd = false
            }

            //region REMOVE_ADS PASS
            //Purchased ad
            val removeAds = MyCache.getBooleanValueByName(adApp, MyCache.getStringMetadata(adApp, META_REMOVE_ADS), false)
            // When this flag is set, no network request is made: the listener gets Loaded and then
            // Show directly.
            if (removeAds) {
                ad.setEvent(null, AdState.Loaded, ad.isNextAd)
                localOnAdStateEvent.onEventAdState(ad)

                ad.setEvent(null, AdState.Show, ad.isNextAd)
                localOnAdStateEvent.onEventAdState(ad)
                return
            }
            //endregion

            //region ADS PASS
            //No Ad on screen
            if (adxs.size == 0) {
                ad.setEvent(null, AdState.Error, false)
                localOnAdStateEvent.onEventAdState(ad)
                return
            }

            //No Ad
            if (adxs.size == 0) {
                ad.setEvent(null, AdState.Error, ad.isNextAd)
                localOnAdStateEvent.onEventAdState(ad)
                return
            }

            //Can't show ad configuration
            if (!ad.isCanShow(adApp)) {
                ad.setEvent(null, AdState.Error, ad.isNextAd)
                localOnAdStateEvent.onEventAdState(ad)
                return
            }
            //endregion

            ad.setEvent(null, AdState.Init, ad.isNextAd)
            localOnAdStateEvent.onEventAdState(ad)

            when (ad.adNet) {
                AdNet.Admob -> {
                    // Returning here skips the trailing Error, so any further events for this ad
                    // come from AdmobAd.cacheAd.
                    admobAd.cacheAd(
                        screen,
                        index,
                        ad,
                        viewContainer,
                        localOnAdStateEvent
                    )
                    return
                }

                AdNet.Pangle -> {
                    return
                }

                // Cross and any other network fall through to the Error at the end.
                AdNet.Cross -> {
                }

                else -> {
                }
            }
        } catch (e: Exception) {
            //region CATCH ERROR
            Debug.elog("-----------------------------", e.message)
            e.printStackTrace()
            //endregion
        }
        // Reached after an exception or on an unhandled network; isNextAd is passed along so that
        // loadAdToCache can still fall back.
        ad.setEvent(null, AdState.Error, ad.isNextAd)
        localOnAdStateEvent.onEventAdState(ad)
    }

    /**
     * Starts caching for every listed screen and discards all of their events.
     */
    fun loadAdsToCache(
        viewContainer: ViewGroup?,
        vararg adNames: String
    ) {
        for (adxScreen: String in adNames) {
            loadAdToCache(adxScreen, viewContainer) { ad ->
                //do nothing
            }
        }
    }

    fun showAdCachedToView(
        myAdToShow: MyAd,
        viewContainer: ViewGroup?,
        onAdStateEvent: OnAdStateEvent,
    ) {
        //region EMPTY AD
        if (myAdToShow.ad_cache == null) {
            myAdToShow.setEvent(null, AdState.Error, myAdToShow.isNextAd)
            onAdStateEvent.onEventAdState(myAdToShow)
            return
        }
        //endregion

        val onAdStateEventProxy = OnAdStateEvent() { myAdToShow: MyAd ->
            if (myAdToShow.adState == AdState.Show) {
                myAdToShow.showed(adApp)
            }
            onAdStateEvent.onEventAdState(myAdToShow)
        }
        when (myAdToShow.adNet) {
            AdNet.Admob -> {
                admobAd.showAdCachedToView(myAdToShow, viewContainer, onAdStateEventProxy)
                return
            }

            AdNet.Pangle -> {
            }

            // Only Admob ads are shown; other networks return here without sending any event.
            AdNet.Cross -> {
            }

            else -> {
            }
        }
    }

    fun loadAndShowAdToView(
        adName: String,
        viewContainer: ViewGroup?,
        onAdStateEvent: OnAdStateEvent,
    ) {
        // Uses a default MyAdZone built from the application context.
        loadAndShowAdToView(adName, viewContainer, MyAdZone(adApp.applicationContext), onAdStateEvent)
    }

    fun loadAndShowAdToView(
        adName: String,
        viewContainer: ViewGroup?,
        adZone: AdZone,
        onAdStateEvent: OnAdStateEvent,
    ) {
        loadAdToCache(adName, viewContainer) { myAdToShow: MyAd ->
            //Init shows the ad zone, Loaded passes the ad on to showAdCachedToView()
            when (myAdToShow.adState) {
                AdState.Show -> {
                    myAdToShow.showed(adApp)
                }

                AdState.Init -> {
                    adZone.showAdZone(myAdToShow, viewContainer)
                }

                AdState.Loaded -> {
                    showAdCachedToView(myAdToShow, viewContainer, onAdStateEvent)
                    // Loaded is not forwarded here, because showAdCachedToView reports the later
                    // states to onAdStateEvent through its own proxy.
                    return@loadAdToCache
                }

                else -> {
                    //do nothing
                }
            }
            // All other states, including Init and Show, reach the caller after the handling
            // above.
            onAdStateEvent.onEventAdState(myAdToShow)
        }
    }

    fun loadAdToCache(
        screen: String,
        viewContainer: ViewGroup?,
        onAdStateEvent: OnAdStateEvent,
    ) {
        // Always starts at index 0, the lowest ad_index once getAdxsFromScreen has renumbered the
        // list, so ad_index + 1 below is the next entry in sorted order.
        processAdToCache(screen, 0, viewContainer, object : OnAdStateEvent { override fun onEventAdState(myAdToShow: MyAd) {
            when (myAdToShow.adState) {
                AdState.Loaded -> {
                    // Only banners call showed() as soon as they load.
                    if (myAdToShow.adFormat == AdFormat.Banner) {
                        myAdToShow.showed(adApp)
                    }

                    countDownTimerOutTime?.cancel()
                }

                AdState.Error -> {
                    //Fall back to the next ad of the screen
                    if (myAdToShow.isNextAd!!) {
                        // The retry goes through this same wrapper, so each later ad gets the
                        // same fallback and timer handling.
                        processAdToCache(
                            screen,
                            myAdToShow.ad_index + 1,
                            viewContainer,
                            this
                        )
                        return
                    }
                }

                else -> {
                    //do nothing
                }
            }
            Debug.elog("loadAdToCache", "-------------------------")
            // Only the last outcome of the fallback chain, or a non-Error state, reaches the
            // caller; intermediate errors end at the return above.
            onAdStateEvent.onEventAdState(myAdToShow)
        } })
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun getAds(callback: (Boolean) -> Unit) {
        if (mMyAds.size > 0) {
            Debug.elog("============return")
            callback(true)
            return
        }

        val fileCached: File =
            File(adApp.filesDir.absoluteFile.toString() + "/ad_app_cached.json")
        fileCached.parentFile?.mkdirs()

        val adsResult: ArrayList<MyAd> = arrayListOf()

        // Each async block is awaited before the next one starts, so assets, cache and server are
        // read one after another on a background coroutine, and callback runs there rather than on
        // the main thread.
        GlobalScope.launch {
            Debug.elog("-------------start-----------")
            val adsFromFileAssets: Deferred<List<MyAd>> = async {
                var adsFileSystem: List<MyAd>
                try {
                    val stringAdsFileSystem: String =
                        MyFile.getJSONFromAsset(adApp, "ads.json", "[]")
                    adsFileSystem = Gson().fromJson(
                        stringAdsFileSystem,
                        object : TypeToken<List<MyAd>>() {}.type,
                    )
                } catch (ex: Exception) {
                    // Any read or parse failure counts as an empty list, so that source simply
                    // loses the priority choice below.
                    adsFileSystem = listOf()
                }

                adsFileSystem
            }
            val adsFileSystem: List<MyAd> = adsFromFileAssets.await()


            val adsFromFileCached: Deferred<List<MyAd>> = async {
                var adsFolder: List<MyAd>
                try {
                    val stringAdsFolder: String = MyFile.getStringFromFile(fileCached, "[]")
                    adsFolder = Gson().fromJson(
                        stringAdsFolder, object : TypeToken<ArrayList<MyAd>>() {}.type
                    )
                } catch (ex: Exception) {
                    adsFolder = listOf()
                }

                adsFolder
            }
            val adsCached: List<MyAd> = adsFromFileCached.await()


            val adsFromServer: Deferred<List<MyAd>> = async {
                var adsServer: List<MyAd>
                try {
                    val endPoint = MyCache.getStringMetadata(adApp, AD_KEY)
                    Debug.elog(endPoint)
                    val stringAdsServer: String = MyConnection.getBodyByUrl(endPoint)
                    adsServer = Gson().fromJson(
                        stringAdsServer, object : TypeToken<ArrayList<MyAd>>() {}.type
                    )
                } catch (ex: Exception) {
                    // A failed request or an unparsable body also yields an empty list, which
                    // leaves the choice to the cache or the assets.
                    adsServer = listOf()
                }

                adsServer
            }
            val adsServer: List<MyAd> = adsFromServer.await()



            Debug.elog("Assets: ${adsFileSystem.size} Server: ${adsServer.size} Cached: ${adsCached.size}")

            // Prefer server, then cached, then assets
            if (adsServer.size > 0) {
                adsResult.clear()
                adsResult.addAll(adsServer)
                Debug.elog("------------Server")
            } else {
                if (adsCached.size > 0) {
                    adsResult.clear()
                    adsResult.addAll(adsCached)
                    Debug.elog("------------Cached")
                } else {
                    if (adsFileSystem.size > 0) {
                        adsResult.clear()
                        adsResult.addAll(adsFileSystem)
                        Debug.elog("------------Assets")
                    } else {
                        //do nothing
                    }
                }
            }

            //Filter list from current package name application
            adsResult.removeAll(adsResult.filter { ad: MyAd ->
                ad.ad_id.isNullOrEmpty() || ad.app_id.isNullOrEmpty() || ad.app_id != this@AdManager.app
            })

            // Filtering happens after the source is chosen, so a server list with no entries for
            // this package gives an empty result instead of falling back to the cache;
            // callback(false) then runs and mMyAds keeps its old contents.
            if (adsResult.size > 0) {
                //FINAL ADS
                for (ad in adsResult) {
                    ad.adNet
                    ad.adFormat
                    // Every load assigns fresh random ids, so ids differ between runs even when
                    // the list comes from the cache.
                    ad.id = UUID.randomUUID().toString()
                }


                //Write to json file
                val json = Gson().toJson(adsResult)
                // The filtered list overwrites the cache file, even when it was read from the
                // cache or from the assets.
                MyFile.writeToFile(json, fileCached)

                // mMyAds is cleared and refilled in place, so the list object handed out by myAds
                // stays the same.
                mMyAds.clear()
                mMyAds.addAll(adsResult)

                //Set purchased data
                try {
                    // first() throws when there is no remove_ad entry, and the catch leaves the
                    // stored value unchanged; a null ad_id keeps the current metadata value.
                    val removeAds = mMyAds.filter { it.ad_name == "remove_ad" }
                    val removeAdId: String = removeAds.first().ad_id
                        ?: MyCache.getStringMetadata(adApp, META_REMOVE_ADS)
                    MyCache.putStringValueByName(adApp, META_REMOVE_ADS, removeAdId)
                } catch (ex: Exception) {
                    //do nothing
                }

                Debug.elog("Final----------->" + adsResult.size)
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun initAds(
        onAdRemoteLoader: OnAdRemoteLoader,
    ) {
        // Must be set before getAds filters the entries by it.
        this.app = adApp.packageName

        getAds() { success: Boolean ->
            MainScope().launch {
                if (success) {
                    onAdRemoteLoader.onAdxLoaded(adApp)
                } else {
                    onAdRemoteLoader.onAdxLoadFailed(adApp)
                }
            }
        }
    }

    private fun updateListAd() {

        //FINAL ADS
        for (ad in myAds) {
            ad.adNet
            ad.adFormat
            ad.id = UUID.randomUUID().toString()
            Debug.elog(ad.toString())
        }
    }

    /**
     * Returns the first entry for the screen that already holds a cached ad, whatever its ad_index
     * or enabled flag; returns null when there is none or when iteration throws.
     */
    fun getAdCaceheFromScreen(
        screen: String,
    ): MyAd? {
        try {
            if (myAds.size > 0) {
                for (ad in myAds) {
                    if (ad.ad_name == screen && ad.ad_cache != null) {
                        return ad
                    }
                }
            }
        } catch (e: Exception) {
            //do nothing
        }
        return null
    }

    /**
     * Collects the screen's enabled entries for the context's package and sorts them by ad_index
     * in ascending order.
     */
    fun getAdxsFromScreen(
        screen: String,
        context: Context,
    ): ArrayList<MyAd> {
        val adxs: ArrayList<MyAd> = ArrayList()

        try {
            for (ad in myAds) {
                if (ad.ad_name == screen && ad.isAd_enable && ad.app_id == context.packageName) {
                    adxs.add(ad)
                }
            }

            //SORTING ASC
            Collections.sort(adxs) { p1: MyAd, p2: MyAd ->
                if (p1.ad_index > p2.ad_index) {
                    return@sort 1
                } else if (p1.ad_index < p2.ad_index) {
                    return@sort -1
                } else {
                    return@sort 0
                }
            }

            //Re-referencing the ad_index
            for (ad in adxs) {
                // Rewrites ad_index on the shared MyAd objects in myAds: indices 3, 7 and 5 sort
                // to 3, 5, 7 and become 0, 1, 2, which is what lets loadAdToCache step by one.
                ad.ad_index = adxs.indexOf(ad)
            }
        } catch (e: Exception) {
            //do nothing
        }
        // An exception while filtering or sorting returns whatever was gathered up to that point.
        return adxs
    }

    /**
     * Callback that receives a list of results of any element type.
     */
    interface OnSheetResults {
        fun onResults(listResults: List<*>)
    }
}
