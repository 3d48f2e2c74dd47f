/*
 * Extension functions on Context that connect an app to consent, ads, in-app purchases, analytics,
 * notifications and a set of helper screens. Start-up runs through setupAdx: setupUMP settles
 * consent and calls back, then initAds starts MobileAds and the purchase connector, and readyToUse
 * fires once getAdsRemote finishes. Ads are loaded and shown through loadAndShowAdWaitFor, which
 * loads inline, behind a dialog or in AdLoadingActivity, and reports the result through a feedback
 * lambda; onAdClose builds such a lambda that tears down the dialog or activity. State is shared
 * through top-level flags, the MyCache IS_PREMIUM flag that purchases write and isPayRemoveAd
 * reads, and static fields on the helper activities, which must be set before each activity is
 * started.
 */
package com.sollalor.adx.objecs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.limurse.iap.DataWrappers
import com.limurse.iap.IapConnector
import com.limurse.iap.PurchaseServiceListener
import com.sollalor.adx.R
import com.sollalor.adx.activities.AdLoadingActivity
import com.sollalor.adx.activities.ExitActivity
import com.sollalor.adx.activities.IntroActivity
import com.sollalor.adx.activities.IntroPager
import com.sollalor.adx.activities.LanguageActivity
import com.sollalor.adx.activities.MoreAppActivity
import com.sollalor.adx.activities.PageFrom
import com.sollalor.adx.activities.PolicyActivity
import com.sollalor.adx.activities.ShowType
import com.sollalor.adx.activities.SollalorActivity
import com.sollalor.adx.activities.TutorialSetUp
import com.sollalor.adx.databinding.DiglogLoadAdBinding
import com.sollalor.adx.dialog.DialogRateAndReview
import com.sollalor.adx.dialog.DialogRemoveAd
import com.sollalor.adx.enums.AdMediation
import com.sollalor.adx.enums.AdState
import com.sollalor.adx.enums.LoadingType
import com.sollalor.adx.lang.getData
import com.sollalor.adx.utils.AD_NAME
import com.sollalor.adx.utils.HASH_UMP_TEST
import com.sollalor.adx.utils.IS_PREMIUM
import com.sollalor.adx.utils.IS_TESTING
import com.sollalor.adx.utils.MyCache
import com.sollalor.adx.utils.MyConnection
import com.sollalor.adx.utils.OPEN_AD_INITED
import com.sollalor.adx.utils.PRODUCTS
import com.sollalor.adx.utils._IS_CAN_SHOW_ADS_OVER_ALL
import com.sollalor.adx.utils._IS_CAN_SHOW_RETURN_AD
import com.sollalor.adx.utils._IS_SPLASH
import com.sollalor.adx.utils.elog
import com.sollalor.adx.utils.getAppVersionName
import com.sollalor.adx.utils.isMobileAdsInitializeCalled
import com.sollalor.adx.utils.toMap
import com.sollalor.fcm.checkAndRequestNotificationPermission
import com.sollalor.fcm.setupFCM
import com.sollalor.fcm.subscribeToTopic

import java.io.File
import java.io.Serializable
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.apache.commons.io.FileUtils

import sollalor.frameworks.utils.sessionEventTracking

/**
 * Returns true when the cached IS_PREMIUM flag is set or when isCanRequestAds() reports false, so
 * lacking permission to request ads counts the same as having paid. If that check throws, only the
 * cached flag decides.
 */
fun Context.isPayRemoveAd(): Boolean {
    return try {
        MyCache.getBooleanValueByName(this, IS_PREMIUM) || !isCanRequestAds()
    } catch (e: Exception) {
        MyCache.getBooleanValueByName(this, IS_PREMIUM)
    }
}

/**
 * The value lives in a top-level variable and does not depend on the receiver, so every context
 * reads and writes the same flag.
 */
fun Context.isCanShowReturnAd(): Boolean {
    return _IS_CAN_SHOW_RETURN_AD
}

fun Context.setCanShowReturnAd(value: Boolean) {
    _IS_CAN_SHOW_RETURN_AD = value
}

/**
 * When offline, reports failure at once with a fresh MyAd and a null dialog, and no dialog is
 * shown. Otherwise it shows a loading dialog and passes that dialog to loadingFeedback, so the
 * callback is responsible for dismissing it (onAdClose does this).
 */
fun Context.showDialogLoadAdWithCallback(
    adName: String,
    loadingFeedback: (isLoaded: Boolean, adResult: MyAd, dialog: AlertDialog?) -> Unit
) {
    if (!MyConnection.isOnline(this)) {
        loadingFeedback(false, MyAd(adName), null)
        return
    }

    val builder =
        AlertDialog.Builder(this)
    val binding = DiglogLoadAdBinding.inflate(LayoutInflater.from(this))
    builder.setView(binding.root)
    // The user cannot dismiss the dialog with back while loading, so only the feedback handler
    // closes it.
    builder.setCancelable(false)
    val dialog = builder.create()
    // Showing can throw when the context has no usable window; the load still goes ahead and the
    // dialog is still passed to the callback.
    try {
        dialog.show()
    } catch (ignored: Exception) {
    }

    elog("loadAd", adName)
    // The new LinearLayout is never attached to the screen, so this call only loads the ad;
    // showing happens later through showAd with the caller's container.
    loadAd(adName, LinearLayout(this), { isLoaded, adResult ->
        loadingFeedback(isLoaded, adResult, dialog)
    })
}

/**
 * The Boolean is true exactly when this context is a SollalorActivity, and only then is the second
 * argument non-null.
 */
fun Context.getSollalorActivity(onCasted: (isSollalorActivity: Boolean, context: SollalorActivity?) -> Unit) {
    if (this is SollalorActivity) {
        onCasted(true, this)
    } else {
        onCasted(false, null)
    }
}

fun Context.loadAndShowAdWait(
    adName: String,
    adLoadAndShowConfig: AdLoadAndShowConfig
) {
    // The config builds the loading type, container and feedback for this context, and they are
    // forwarded unchanged.
    val adLoadAndShow = adLoadAndShowConfig.instance(this)
    loadAndShowAdWaitFor(
        adName,
        adLoadAndShow.loadingType,
        adLoadAndShow.adLayoutContainer,
        adLoadAndShow.processFeedback
    )
}

fun Context.loadAndShowAdWaitFor(
    adName: String,
    loadingType: LoadingType,
    adLayoutContainer: LinearLayout,
    processFeedback: (myAd: MyAd, dialog: AlertDialog?, activity: AdLoadingActivity?) -> Unit
) {
    // All three checks must pass; if any fails, control falls through to the final line and the
    // caller gets a fresh MyAd(adName) with no dialog and no activity.
    if (isCanShowOrLoadNow(adName) && MyConnection.isOnline(this) && isHasAd(adName)) {
        // Every branch returns, so the fallback below runs only when the gate above fails.
        when (loadingType) {
            LoadingType.None -> {
                // Loads into the caller's container. If the load succeeds, showAd's result is
                // reported; otherwise the load result is reported. There is no dialog or activity
                // in this path.
                loadAd(adName, adLayoutContainer) { isLoaded, adResult ->
                    if (isLoaded) {
                        showAd(adName, adLayoutContainer) { adResult2 ->
                            processFeedback(adResult2, null, null)
                        }
                    } else {
                        processFeedback(adResult, null, null)
                    }
                }
                return
            }

            LoadingType.Dialog -> {
                elog("showDialogLoadAd", adName)
                // Same flow as None, but the loading dialog is forwarded with each result so the
                // callback can dismiss it.
                showDialogLoadAdWithCallback(adName) { isLoaded, adResult, dialog ->
                    if (isLoaded) {
                        showAd(adName, adLayoutContainer) { adResult2 ->
                            processFeedback(adResult2, dialog, null)
                        }
                    } else {
                        processFeedback(adResult, dialog, null)
                    }
                }
                return
            }

            LoadingType.Activity -> {
                // A lambda cannot go into an Intent extra, so the callback and wait time are
                // passed through static fields that must be set before startActivity. A second
                // call made before the first finishes overwrites them. The container is not used
                // in this branch.
                AdLoadingActivity.processFeedback = processFeedback
                AdLoadingActivity.timeWait = 0
                val intent =
                    Intent(this, AdLoadingActivity::class.java)
                intent.putExtra(AD_NAME, adName)
                startActivity(intent)
                return
            }
        }
    }

    processFeedback(MyAd(adName), null, null)
}

/**
 * Requests notification permission, and both outcomes end by calling callback, so the caller
 * continues whether or not permission is granted. The first lambda sets up FCM, logs each new
 * token, and joins the "test" topic when IS_TESTING is set.
 */
fun AppCompatActivity.initNotify(appCompatActivity: AppCompatActivity, callback: () -> Unit) {
    this.checkAndRequestNotificationPermission(appCompatActivity, {
        setupFCM(null, {
            eventTracking("new_fcm_token", mapOf("value" to it))
        }, {
            if (IS_TESTING) {
                subscribeToTopic("test")
            }
        })

        val onPermissionGranted = MyCache.getBooleanValueByName(
            this@initNotify,
            "onPermissionGranted",
            false,
        )

        // The MyCache flag makes this event log only the first time this branch runs, for as long
        // as the cache persists.
        if (!onPermissionGranted) {
            MyCache.putBooleanValueByName(this@initNotify, "onPermissionGranted", true)
            eventTracking("ask_notify_permission", mapOf("value" to true))
        }

        callback()
    }, { isShouldShowRequestPermissionRationale ->
        val onPermissionDenied = MyCache.getBooleanValueByName(
            this@initNotify,
            "onPermissionDenied",
            false,
        )
        // Same once-only rule for the other branch, which also records whether a rationale should
        // be shown.
        if (!onPermissionDenied) {
            MyCache.putBooleanValueByName(this@initNotify, "onPermissionDenied", true)
            eventTracking(
                "ask_notify_permission",
                mapOf(
                    "value" to false,
                    "isShouldShowRequestPermissionRationale" to isShouldShowRequestPermissionRationale
                )
            )
        }
        callback()
    })
}

fun Context.setupAdx(readyToUse: () -> Unit) {
    // setupUMP may try to report more than once; compareAndSet lets only the first report start
    // initialisation for this setupAdx call.
    val onReadyToUse = AtomicBoolean(false)
    this.setupUMP { canRequestAds, consentInformation ->
        if (onReadyToUse.compareAndSet(false, true)) {
            // initAds runs before the remote fetches. readyToUse waits only for getAdsRemote; the
            // other two fetches have empty callbacks and are not awaited. The consent values
            // passed in are not used.
            this@setupAdx.initAds()
            setupDataRemote({
            })

            setupCountriesRemoteData(this@setupAdx) {

            }
            getAdsRemote {
                readyToUse()
            }
        }
    }
}

/**
 * The receiver must be an Activity, or the cast throws. After the form closes, callback runs only
 * on error (code and message), and then clHome is always started in a fresh task, replacing the
 * current stack.
 */
fun Context.showPrivacyOptionsForm(clHome: Class<*>, callback: (Int, String) -> Unit) {
    UserMessagingPlatform.showPrivacyOptionsForm(this as Activity) { formError ->
        elog("showPrivacyOptionsForm")
        if (formError != null) {
            callback(formError.errorCode, formError.message)
        }
        val intent = Intent(this, clHome)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        this.startActivity(intent)
    }
}

/**
 * Null values are skipped. Primitive and String cases are checked before the Serializable case
 * because those types are also Serializable, so they get typed puts. For example, {"a":1,
 * "b":null, "c":arrayOf("x")} gives putInt a and putSerializable c. Any value that is not
 * Serializable, such as a View, throws IllegalArgumentException.
 */
fun Map<String, Any?>.toBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in this) {
        when (value) {
            null -> continue
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is String -> bundle.putString(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Array<*> -> bundle.putSerializable(key, value as Serializable)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported type for key '$key': ${value::class.java}")
        }
    }
    return bundle
}

fun Context.screenTracking(screen_name: String, screen_class: String) {
    FirebaseAnalytics.getInstance(this).logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screen_name,
            FirebaseAnalytics.Param.SCREEN_CLASS to screen_class
        )
    )
}

/**
 * Each path logs "open_splash" once and calls onActionData once: with {"source":"user"} when there
 * are no extras or no "from" key, or with the extras data otherwise.
 */
fun Context.actionSourceTracking(intent: Intent, onActionData: (Map<String, Any>) -> Unit) {
    val defaultData = mutableMapOf<String, Any>(
        "source" to "user",
    )
    val extras = intent.extras
    if (extras != null) {
        val eventData = extras.bToJson().toMap().toMutableMap()
        elog("extras", eventData.toString())
        var isPushSource: String? = null
        // This only tests whether a "from" key exists. isPushSource holds the key itself and acts
        // as a found flag.
        for (key in extras.keySet()) {
            if (key == "from") {
                isPushSource = key
                break
            }
        }
        if (isPushSource != null) {
            // Keep only the extras that carry a value
            val pushData = mutableMapOf<String, Any>()
            // Copies only non-null values, which matches the non-null value type that
            // eventTracking takes.
            for ((key, value) in eventData.toMutableMap()) {
                if (value != null) {
                    pushData[key] = value
                }
            }
            // A "source" value already in the extras is kept. For example, extras {from, id=5}
            // become {from, id=5, source=notify}.
            if (pushData["source"] == null) {
                pushData["source"] = "notify"
            }
            for (item in pushData) {
                elog("Extra", "${item.key}: ${item.value}")
            }
            eventTracking("open_splash", pushData)
            onActionData(pushData)
        } else {
            eventTracking("open_splash", defaultData)
            onActionData(defaultData)
        }
    } else {
        eventTracking("open_splash", defaultData)
        onActionData(defaultData)
    }
}

/**
 * The two sinks are in separate try blocks, so a failure in one does not stop the other. That
 * includes toBundle throwing on an unsupported value type. Errors are logged only when they carry
 * a message.
 */
fun Context.eventTracking(event: String, params: Map<String, Any> = mapOf()) {
    try {
        sessionEventTracking(event, params)
    } catch (e: Exception) {
        e.message?.let { elog("sessionEventTracking error", it) }
    }
    try {
        FirebaseAnalytics.getInstance(this).logEvent(event, params.toBundle())
    } catch (e: Exception) {
        e.message?.let { elog("logEvent error", it) }
    }
}

/**
 * The receiver must be an Activity. onInited can be reached four ways: after the form closes, on a
 * request error, when offline, or when ads can already be requested. The shared
 * isMobileAdsInitializeCalled flag with getAndSet makes sure only the first of these reports.
 */
fun Context.setupUMP(onInited: (canRequestAds: Boolean, consentInformation: ConsentInformation) -> Unit) {
    val onInitialized = isMobileAdsInitializeCalled
    // Resetting the shared flag re-arms it, so each setupUMP call can report once.
    onInitialized.set(false)
    val consentInformation = this.getConsentInformation()
    // In testing, the EEA debug geography is forced and HASH_UMP_TEST is registered as a test
    // device, so the consent form shows up on that device.
    val consentRequestParameters = if (IS_TESTING) {
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId(HASH_UMP_TEST)
            .build()
        ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
    } else {
        ConsentRequestParameters.Builder().build()
    }
    // The consent request runs asynchronously, so the two checks after it run right away rather
    // than waiting for its callbacks.
    consentInformation.requestConsentInfoUpdate(
        this as Activity,
        consentRequestParameters,
        {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this as Activity) { formError: FormError? ->
                if (formError != null) {
                    elog(String.format("%s: %s", formError.errorCode, formError.message))
                }
                if (!onInitialized.getAndSet(true)) {
                    onInited(isCanRequestAds(), consentInformation)
                }
            }
        },
        { requestConsentError: FormError ->
            elog(
                String.format(
                    "%s: %s",
                    requestConsentError.errorCode,
                    requestConsentError.message
                )
            )
            if (!onInitialized.getAndSet(true)) {
                elog("requestConsentError", isCanRequestAds())
                onInited(isCanRequestAds(), consentInformation)
            }
        }
    )
    // When offline, it reports at once with the current isCanRequestAds value instead of waiting
    // on the network.
    if (MyConnection.isOnline(this).not() && !onInitialized.getAndSet(true)) {
        elog("!sollalorIsOnline", isCanRequestAds())
        onInited(isCanRequestAds(), consentInformation)
    }
    // If consent stored earlier already allows ad requests, it reports at once. A later form
    // callback then finds the flag set and does nothing.
    if (isCanRequestAds() && !onInitialized.getAndSet(true)) {
        elog("sollalorIsCanRequestAds", isCanRequestAds())
        onInited(isCanRequestAds(), consentInformation)
    }
}

/**
 * Like the return-ad flag, this writes a top-level variable that all contexts share.
 */
fun Context.setCanShowAdOverAll(value: Boolean) {
    elog("hihoaySetCanShowAd", value)
    _IS_CAN_SHOW_ADS_OVER_ALL = value
}

fun Context.getCanShowAdOverAll(): Boolean {
    return _IS_CAN_SHOW_ADS_OVER_ALL
}

fun Context.setIsSplash(value: Boolean) {
    _IS_SPLASH = value
}

fun Context.getIsSplash(): Boolean {
    return _IS_SPLASH
}

/**
 * timeout is used for both the connect and the read timeout, so the default 12 * 1000 means 12 s
 * each. callback runs on the main thread.
 */
fun Context.downloadFileFromUrl(
    urlStr: String,
    file: String,
    timeout: Int = 12 * 1000,
    callback: (Boolean) -> Unit
) {
    // The blocking download runs on GlobalScope's default dispatcher, off the main thread. Both
    // outcomes post the callback through MainScope, so it runs on the main thread.
    GlobalScope.launch {
        try {
            val url = URL(urlStr)
            // commons-io creates any missing parent directories and overwrites an existing file.
            // Any exception, including a malformed URL, leads to callback(false).
            FileUtils.copyURLToFile(url, File(file), timeout, timeout)
            MainScope().launch {
                callback(true)
            }
        } catch (e: Exception) {
            elog(e.message)
            MainScope().launch {
                callback(false)
            }
        }
    }
}

/**
 * Product ids come from remote config key "iap" (default PRODUCTS), split on commas and trimmed,
 * so "a, b" becomes ["a","b"]. The consumable and subscription lists are empty, so only
 * non-consumables are registered.
 */
private fun Context.initAds() {
    val iapKeysNonConsumable =
        getDataConfigString("iap", PRODUCTS).split(',').map { it.trim() }
    val iapKeysConsumable = listOf<String>()
    val iapKeysSubscription = listOf<String>()

    // The init callback only logs each adapter's description and latency; it does not control
    // anything else here.
    MobileAds.initialize(this) {
        val statusMap = it.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val status = statusMap[adapterClass]
            elog(
                "MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status!!.description, status.latency
                )
            )
        }
    }
    IapConnector(
        context = this,
        nonConsumableKeys = iapKeysNonConsumable,
        consumableKeys = iapKeysConsumable,
        subscriptionKeys = iapKeysSubscription,
    ).addPurchaseListener(object : PurchaseServiceListener {
        override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {

        }

        // Any purchased product sets IS_PREMIUM, whatever its sku. A tracking failure is swallowed
        // so the flag is still written.
        override fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
            try {
                this@initAds.sessionEventTracking(
                    eventName = "purchased_" + purchaseInfo.sku,
                    mapOf(
                        "orderId" to "${purchaseInfo.orderId}",
                        "purchaseToken" to "${purchaseInfo.purchaseToken}",
                        "signature" to "${purchaseInfo.signature}",
                        "sku" to "${purchaseInfo.sku}",
                    )
                )
            } catch (e: Exception) {
            }
            MyCache.putBooleanValueByName(this@initAds, IS_PREMIUM, true)
        }

        override fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
            try {
                this@initAds.sessionEventTracking(
                    eventName = "restored_" + purchaseInfo.sku,
                    mapOf(
                        "orderId" to "${purchaseInfo.orderId}",
                        "purchaseToken" to "${purchaseInfo.purchaseToken}",
                        "signature" to "${purchaseInfo.signature}",
                        "sku" to "${purchaseInfo.sku}",
                    )
                )
            } catch (e: Exception) {
            }
            // Unlike a purchase, a restore sets IS_PREMIUM only when the sku is in the
            // non-consumable list.
            if (iapKeysNonConsumable.contains(purchaseInfo.sku)) {
                MyCache.putBooleanValueByName(this@initAds, IS_PREMIUM, true)
            }
        }

        override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
        }
    })
}

fun Context.openSetLanguageActivity(
    adTopLanguageName: String,
    adBottomLanguageName: String,
) {
    // The static fields must be set before the activity starts. Setting false here separates
    // opening from settings from first-run setup, which sets true in setupAppLanguage.
    LanguageActivity.IS_FIRST_SETUP_LANGUAGE = false
    LanguageActivity.adTopLanguageName = adTopLanguageName
    LanguageActivity.adBottomLanguageName = adBottomLanguageName
    this.startActivity(
        Intent(
            this,
            LanguageActivity::class.java
        )
    )
}


fun Context.isWillShowLanguageSetup(): Boolean {
    // Returns true only when getData returns an empty string for LANGUAGE_PREF.
    if (getData(
            this,
            LanguageActivity.LANGUAGE_PREF
        ) == ""
    ) {
        return true
    }
    return false
}

fun Context.clearStackAndGoActivity(calActivity: Class<*>) {
    val intent = Intent(this, calActivity)
    // NEW_TASK with CLEAR_TASK leaves calActivity as the only activity in a new task. It also
    // works from a non-Activity context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

/**
 * Starts the launcher, then finishes every activity in this task's affinity. The cast throws if
 * the receiver is not an Activity, and by then the launcher intent has already been sent.
 */
fun Context.goHomeScreen() {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    (this as Activity).finishAffinity()
}

fun Context.setupAppLanguage(
    adTopLanguageName: String,
    adBottomLanguageName: String,
) {
    LanguageActivity.adTopLanguageName = adTopLanguageName
    LanguageActivity.adBottomLanguageName = adBottomLanguageName
    LanguageActivity.IS_FIRST_SETUP_LANGUAGE = true
    LanguageActivity.check(this)
}

fun Context.askExitApp(
    idAd: String,
    ic_exit_app: Int,
    waitToExit: Long,
    runExitApp: (ExitActivity) -> Unit,
) {
    // The static fields are set before askExitApp runs, and the receiver must be an Activity.
    ExitActivity.runExitApp = runExitApp
    ExitActivity.waitToExit = waitToExit
    ExitActivity.ICON_EXIT_APP = ic_exit_app
    ExitActivity.askExitApp(
        idAd,
        this as Activity
    )
}

fun Context.openMoreAppActivity() {
    MoreAppActivity.Open(this)
}

fun Context.askRateAndFeedbackNextSession(onDone: () -> Unit) {
    DialogRateAndReview().askRateAndFeedbackNextSession(this, onDone)
}

fun Context.showDialogCheckAppOnStore() {
    val builder = AlertDialog.Builder(this)
    // The positive button opens this app's Play Store page, built from packageName. The negative
    // button only dismisses the dialog.
    val dialog = builder.setMessage(this.getString(R.string.check))
        .setPositiveButton("Okay") { dialog, which ->
            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
        .setNegativeButton(this.getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
        .create()
    dialog.show()
}

fun Context.showDialogRateAndFeedback(onDone: () -> Unit) {
    DialogRateAndReview().showDialogRateAndFeedback(this, onDone)
}

fun Context.openPolicyActivity(pathPolicyAssetFile: String, calHome: Class<*>) {
    PolicyActivity.Open_Policy(this, pathPolicyAssetFile, calHome)
}

fun Context.showDialogFeedback(onDone: () -> Unit) {
    DialogRateAndReview().showDialogFeedback(this, onDone)
}

fun Context.showDialogRemoveAd(idProducts: String, clasHome: Class<*>) {
    DialogRemoveAd(this).showDialogRemoveAd(idProducts, clasHome)
}

/**
 * Same check as the Context extension above, but it takes an Activity argument.
 */
fun getSollalorActivity(
    activity: Activity,
    onCasted: (isSollalorActivity: Boolean, context: SollalorActivity?) -> Unit,
) {
    if (activity is SollalorActivity) {
        onCasted(true, activity)
    } else {
        onCasted(false, null)
    }
}

/**
 * Builds a processFeedback-shaped callback. A null myAd and any non-terminal state are ignored. On
 * Close, Error, Timeout or Done it dismisses a showing dialog, finishes a live activity, and then
 * calls onClose. Each teardown step has its own try, so a failure in one does not skip the next
 * step or onClose.
 */
fun onAdClose(onClose: () -> Unit): (myAd: MyAd?, dialog: AlertDialog?, activity: AdLoadingActivity?) -> Unit {
    return { myAd, dialog, activity ->
        if (myAd != null) {
            when (myAd.adState) {
                AdState.Close, AdState.Error, AdState.Timeout, AdState.Done -> {
                    try {
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (ignored: Exception) {
                    }
                    try {
                        if (activity != null && !activity.isDestroyed) {
                            activity.finish()
                        }
                    } catch (ignored: Exception) {
                    }
                    onClose()
                }

                else -> {}
            }
        }
    }
}

fun Context.showIntroFromPages(
    showType: ShowType,
    ad_top_name: String,
    ad_bottom_name: String,
    backgroundDrawable: Int,
    vararg introPager: IntroPager,
) {
    // The intro is skipped when there are no pages, or when showType is Once and the MyCache flag
    // keyed by the current version name is true. Because the key is the version name, a flag
    // stored under "1.2" does not apply once the version becomes "1.3".
    if (introPager.isEmpty() || (MyCache.getBooleanValueByName(
            this,
            this.getAppVersionName(),
            false
        ) && showType == ShowType.Once)
    ) {
        // Even when skipped, listeners receive the same finished signal (isNext false, isDone
        // true), so the flow continues as if the intro had run.
        SollalorInAppMessage.send(
            this, InAppMessage(
                key = "hihoay:intro_screen", mutableMapOf(
                    "isNext" to false, "isDone" to true
                )
            )
        )
        return
    }
    // The setup is handed to IntroActivity through a static field and must be set before the
    // activity starts.
    IntroActivity.tutorialSetUp = TutorialSetUp(
        PageFrom.Page,
        ad_top_name,
        ad_bottom_name,
        showType,
        backgroundDrawable,
        introPages = introPager.toMutableList(),
        introView = mutableListOf(),
    )
    this.startActivity(
        Intent(
            this,
            IntroActivity::class.java
        )
    )
}

fun Context.showIntroFromViews(
    showType: ShowType,
    ad_top_name: String,
    ad_bottom_name: String,
    backgroundDrawable: Int,
    vararg view: View,
) {
    // Same skip rule as showIntroFromPages, except the Views list is the one checked for
    // emptiness.
    if (view.isEmpty() || (MyCache.getBooleanValueByName(
            this,
            this.getAppVersionName(),
            false
        ) && showType == ShowType.Once)
    ) {
        SollalorInAppMessage.send(
            this, InAppMessage(
                key = "hihoay:intro_screen", mutableMapOf(
                    "isNext" to false, "isDone" to true
                )
            )
        )
        return
    }
    // View mode fills introView and leaves introPages empty, the reverse of the Pages variant.
    IntroActivity.tutorialSetUp = TutorialSetUp(
        PageFrom.View,
        ad_top_name,
        ad_bottom_name,
        showType,
        backgroundDrawable,
        introPages = mutableListOf(),
        introView = view.toMutableList()
    )
    this.startActivity(
        Intent(
            this,
            IntroActivity::class.java
        )
    )
}

fun Context.getAdsToCache(vararg adNames: String) {
    loadAdsInBackgroud(*adNames)
}

fun Context.sollalorIsAdLoaded(adName: String): Boolean {
    return isAdLoaded(adName)
}

fun Context.setupReturnAppAd(nameOpenAd: String) {
    // The top-level flag is set before the lookup, so only the first call per process does
    // anything, even when the ad is missing or cannot be shown.
    if (!OPEN_AD_INITED) {
        OPEN_AD_INITED = true
        getAdByAdName(nameOpenAd)?.let {
            if (it.isCanShow(this)) {
                // Only the Admob mediation creates an open ad; every other mediation is skipped.
                when (it.adMediation()) {
                    AdMediation.Admob -> {
                        AdmobAdOpen(this, it)
                    }

                    else -> {}
                }
            }
        }
    }
}
