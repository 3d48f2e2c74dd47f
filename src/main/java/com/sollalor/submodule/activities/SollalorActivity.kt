/*
 * Base activity that shows a splash screen while two startup tasks finish: ad setup through the
 * application's AdManager and, on the first pass, the billing price query through IapConnector.
 * The ad callbacks and the first price update each set their flag and call checkLoadDone. When
 * both flags are set, initContentPurchase either offers a lifetime remove-ads purchase or calls
 * doneIAP at once. doneIAP detaches the billing listener and hands the AdManager to the subclass
 * through onAdRemoteLoaded. A four-second timer, started by the ad callbacks, ends the wait if
 * billing never answers, and companion flags carry state across instances in the process.
 */
package com.sollalor.submodule.activities

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.limurse.iap.DataWrappers
import com.limurse.iap.IapConnector
import com.limurse.iap.PurchaseServiceListener
import com.sollalor.submodule.ads.adx.AdManager
import com.sollalor.submodule.ads.callback.OnAdRemoteLoader
import com.sollalor.submodule.app.SollalorApplication
import com.sollalor.submodule.utils.Debug
import com.sollalor.submodule.utils.MyCache
import com.sollalor.submodule.utils.MyConnection

import my.core.R
import my.core.databinding.LayoutRemoveAdsBinding
import my.core.databinding.LayoutSplashLoadingBinding

abstract class SollalorActivity : AppCompatActivity() {
    lateinit var sollalorApplication: SollalorApplication
    lateinit var layoutSplashLoadingBinding: LayoutSplashLoadingBinding
    /**
     * Set only in onPricesUpdated; it stays uninitialized when billing reports no price for the
     * product, and initContentPurchase checks for that.
     */
    lateinit var iapPrice: String
    lateinit var iapConnector: IapConnector
    lateinit var layoutRemoveAdsBinding: LayoutRemoveAdsBinding

    /**
     * Set by the first price update, or at once when isAskIAP is false; checkLoadDone needs both
     * this and isLoadedRemoteAds to be true.
     */
    private var isLoadedBillingSerice = false
    private var isLoadedRemoteAds = false

    /**
     * Returns the remove-ads screen to its idle state, with the pay button and the
     * continue-with-ads icon shown and both progress bars hidden, undoing what its click handlers
     * changed.
     */
    override fun onResume() {
        super.onResume()
        layoutRemoveAdsBinding.tvPay.visibility = View.VISIBLE
        layoutRemoveAdsBinding.pgbPay.visibility = View.GONE

        layoutRemoveAdsBinding.tvLoadAd.visibility = View.GONE
        layoutRemoveAdsBinding.pgbLoadAd.visibility = View.GONE
        layoutRemoveAdsBinding.icUsingWithAd.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application class must be SollalorApplication, or this cast throws ClassCastException.
        sollalorApplication = this@SollalorActivity.application as SollalorApplication

        // Both layouts are inflated up front with no parent; the remove-ads one must exist before
        // the first onResume, which changes its views even while the splash is showing.
        layoutSplashLoadingBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_splash_loading, null, false)
        layoutRemoveAdsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_remove_ads, null, false)

        initLoadingSplash()

        // The only product is the id from getProductID, registered as a non-consumable; the
        // consumable and subscription lists are empty.
        iapConnector = IapConnector(this, getListNonCons(), getListCons(), getListSubs())

        // Success and failure are handled alike: either way the ad side counts as done and the
        // billing timeout starts, so the four seconds run from the ad result, not from onCreate.
        sollalorApplication.getAdManager(this).initAds(object : OnAdRemoteLoader {
            override fun onAdxLoaded(sollalorApplication: SollalorApplication) {
                isLoadedRemoteAds = true
                mCountDownTimerExitLoadIAP.start()
                Debug.elog("checkLoadDone", "onAdxLoaded")
                checkLoadDone()
            }

            override fun onAdxLoadFailed(sollalorApplication: SollalorApplication) {
                isLoadedRemoteAds = true
                mCountDownTimerExitLoadIAP.start()
                Debug.elog("checkLoadDone", "onAdxLoadFailed")
                checkLoadDone()
            }
        })

        // isAskIAP is already false once an earlier instance has run initContentPurchase, so later
        // activities skip billing and wait only for ads.
        if (isAskIAP) {
            iapConnector.addPurchaseListener(purchaseServiceListener)
        } else {
            isLoadedBillingSerice = true
            Debug.elog("checkLoadDone", "isLoadedBillingSerice")
            checkLoadDone()
        }
    }

    /**
     * Called from up to three callbacks; only a call that finds both flags set goes on, and it
     * cancels the timeout first.
     */
    private fun checkLoadDone() {
        if (isLoadedBillingSerice && isLoadedRemoteAds) {
            mCountDownTimerExitLoadIAP?.cancel()
            initContentPurchase()
        }
    }

    private fun initLoadingSplash() {
        try {
            supportActionBar?.hide()
        } catch (e: Exception) {
        }

        try {
            // isSplash lives in the companion, so only the first activity created in the process
            // shows the app name and build; later ones show the spinner instead.
            if (isSplash) {
                isSplash = false
                val buildVer = packageManager.getPackageInfo(packageName, 0).versionName
                layoutSplashLoadingBinding.tvInfor.text = "${sollalorApplication.resources.getString(R.string.app_name)} - Build $buildVer"
                layoutSplashLoadingBinding.tvCopyRight.text = ""
                layoutSplashLoadingBinding.layoutAppInfor.visibility = View.VISIBLE
                layoutSplashLoadingBinding.spinLoadNextScreen.visibility = View.GONE
            } else {
                layoutSplashLoadingBinding.layoutAppInfor.visibility = View.GONE
                layoutSplashLoadingBinding.spinLoadNextScreen.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        layoutSplashLoadingBinding.tvTipLoad.text = textLoading
        setContentView(layoutSplashLoadingBinding.root)
    }

    /**
     * Subclasses may override the tip shown on the splash.
     */
    open val textLoading: String
        get() = getString(R.string.this_action_may_contains_ads_n_remove_ads_if_you_find_it_annoying)

    /**
     * The checks run in order and the first match wins; every branch except the offer calls
     * doneIAP at once, and every branch clears isAskIAP. Example: being online, with no purchase
     * cached, "dontaskagain" stored as false, a price received and isAskIAP true, shows the offer
     * screen, while being offline skips it at the first check.
     */
    private fun initContentPurchase() {
        when {
            !MyConnection.isOnline(this) -> {
                doneIAP()
                isAskIAP = false
            }
            // A true cached flag under the product id means the purchase is already recorded.
            MyCache.getBooleanValueByName(this, getProductID(), false) -> {
                doneIAP()
                isAskIAP = false
            }
            // With nothing stored, the default of true makes this branch match, so the offer shows
            // only once the key holds false.
            MyCache.getBooleanValueByName(this, "dontaskagain", true) -> {
                doneIAP()
                isAskIAP = false
            }
            // No price was received for the product
            !::iapPrice.isInitialized -> {
                doneIAP()
                isAskIAP = false
            }
            isAskIAP -> {
                layoutRemoveAdsBinding.tvPay.text = "$iapPrice / Lifetime"

                // The checkbox writes its state straight to the key read above.
                layoutRemoveAdsBinding.cbDontAskMeAgain.setOnCheckedChangeListener { _, isChecked -> MyCache.putBooleanValueByName(this, "dontaskagain", isChecked) }
                layoutRemoveAdsBinding.tvPay.setOnClickListener {
                    layoutRemoveAdsBinding.tvPay.visibility = View.GONE
                    layoutRemoveAdsBinding.pgbPay.visibility = View.VISIBLE

                    layoutRemoveAdsBinding.tvLoadAd.visibility = View.GONE
                    layoutRemoveAdsBinding.pgbLoadAd.visibility = View.GONE
                    layoutRemoveAdsBinding.icUsingWithAd.visibility = View.GONE
                    // The result arrives in onProductPurchased; the listener is still attached
                    // because doneIAP has not run on this path.
                    iapConnector.purchase(this, getProductID())
                }

                // Declining shows the ad-loading progress and continues with ads through doneIAP.
                layoutRemoveAdsBinding.icUsingWithAd.setOnClickListener {
                    layoutRemoveAdsBinding.tvLoadAd.visibility = View.VISIBLE
                    layoutRemoveAdsBinding.pgbLoadAd.visibility = View.VISIBLE

                    layoutRemoveAdsBinding.icUsingWithAd.visibility = View.GONE
                    layoutRemoveAdsBinding.tvPay.visibility = View.GONE
                    layoutRemoveAdsBinding.pgbPay.visibility = View.GONE

                    doneIAP()
                }
                setContentView(layoutRemoveAdsBinding.root)
                isAskIAP = false
            }
            else -> {
                doneIAP()
                isAskIAP = false
            }
        }
    }

    /**
     * Common exit of the startup flow, reached from initContentPurchase, the decline button and
     * the timeout; it stops billing callbacks and the timer before handing over to the subclass.
     */
    private fun doneIAP() {
        iapConnector.removePurchaseListener(purchaseServiceListener)
        mCountDownTimerExitLoadIAP?.cancel()
        onAdRemoteLoaded(sollalorApplication.getAdManager(this))
    }

    var purchaseServiceListener = object : PurchaseServiceListener {
        override fun onPricesUpdated(map: Map<String, String>) {
            // A price for any other product is ignored; the lookup is non-null here, so toString
            // gives the price text.
            if (map.containsKey(getProductID())) {
                iapPrice = map[getProductID()].toString()
            }
            // Later price updates only refresh iapPrice and do not run the load check again.
            if (!isLoadedBillingSerice) {
                isLoadedBillingSerice = true
                checkLoadDone()
                Debug.elog("checkLoadDone", "onPricesUpdated")
            }
        }

        override fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
            // Caches ownership under the bought sku, which initContentPurchase reads on later
            // starts, then shows the upgrade dialog aimed at getClassHome.
            MyCache.putBooleanValueByName(this@SollalorActivity, purchaseInfo.sku, true)
            DialogRemoveAd(this@SollalorActivity).showDialogUpgrade(getClassHome())
        }

        override fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
            // Clears the flag of every listed non-consumable before marking the restored one, so
            // only the restored sku stays true.
            for (p in getListNonCons()) {
                MyCache.putBooleanValueByName(this@SollalorActivity, p, false)
            }
            MyCache.putBooleanValueByName(this@SollalorActivity, purchaseInfo.sku, true)
        }
    }

    protected fun getListNonCons(): List<String> {
        return listOf(getProductID())
    }

    protected fun getListCons(): List<String> {
        return listOf()
    }

    protected fun getListSubs(): List<String> {
        return listOf()
    }

    /**
     * The id is the string stored under the key com.module.REMOVE_ADS, read through
     * MyCache.getStringMetadata; the billing lists and the cached purchase flag all use it.
     */
    protected fun getProductID(): String {
        return MyCache.getStringMetadata(this, "com.module.REMOVE_ADS")
    }

    protected abstract fun onAdRemoteLoaded(adManager: AdManager)

    /**
     * Target passed to the upgrade dialog; subclasses override it to change where the dialog
     * leads.
     */
    protected open fun getClassHome(): Class<*> {
        return SollalorActivity::class.java
    }

    // Stops waiting for billing after 4 seconds
    var mCountDownTimerExitLoadIAP: CountDownTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(l: Long) {}

        // On expiry the offer is skipped and the flow continues with ads, even when the billing
        // flag was never set.
        override fun onFinish() {
            doneIAP()
        }
    }

    companion object {
        /**
         * Both flags start true and are cleared by the first instance that reaches the relevant
         * step; nothing here sets them back to true.
         */
        var isSplash = true
        var isAskIAP = true

        fun getAdApplication(context: Context): SollalorApplication {
            // This cast throws unless the context is a SollalorActivity.
            return (context as SollalorActivity).sollalorApplication
        }

        fun eventLog(context: Context?, eventLog: String?) {
        }
    }
}
