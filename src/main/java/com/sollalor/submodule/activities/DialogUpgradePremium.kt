/*
 * Shows a dialog that offers a one-time premium purchase and sets the premium flag in MyCache when
 * a purchase is made or an earlier one is found. showDialogAskUpgradeToPremium must run first. It
 * fills every lateinit field, shows the dialog with its loading panel, and creates TeamIAP, whose
 * connection callback drives the rest. When the connection succeeds, the price and pay button are
 * set up and ownership is checked. When it fails, the pay button only shows a toast and closes the
 * dialog. The product id and the cache key are both the string that MyCache.getStringMetadata
 * returns for "com.module.REMOVE_ADS".
 */
package com.sollalor.submodule.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.github.ybq.android.spinkit.SpinKitView
import com.sollalor.submodule.app.SollalorApplication
import com.sollalor.submodule.iap.TeamIAP
import com.sollalor.submodule.utils.MyCache
import com.sollalor.submodule.utils.MyConnection
import my.core.R

/**
 * Holds the views and billing helper for one shown dialog. The private helpers read the lateinit
 * fields, so they are reached only from callbacks created in showDialogAskUpgradeToPremium.
 */
class DialogUpgradePremium {
    lateinit var mDialogLoadAd: AlertDialog
    private lateinit var sollalorApplication: SollalorApplication
    private lateinit var tvDialogPremiumPay: AppCompatTextView
    lateinit var tvCostPremium: AppCompatTextView
    private lateinit var tvContentPremium: AppCompatTextView
    private lateinit var txtLoading2: AppCompatTextView
    lateinit var mTeamIAP: TeamIAP

    lateinit var spinKit: SpinKitView
    private lateinit var llDialogIapPremium: LinearLayout
    private lateinit var llDialogIapLoading: LinearLayout
    private lateinit var activity: Activity

    /**
     * features becomes the dialog's body text. restartApp is started only after a fresh purchase
     * succeeds, not when an earlier purchase is found.
     */
    fun showDialogAskUpgradeToPremium(activity: Activity, features: String?, restartApp: Intent) {
        this.activity = activity
        sollalorApplication = activity.application as SollalorApplication

        val dialogBuilder =
            AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert)
        val inflater = View.inflate(activity, R.layout.dialog_upgrade_app_to_premium, null)
        llDialogIapPremium = inflater.findViewById(R.id.ll_dialog_iap_premium)
        llDialogIapLoading = inflater.findViewById(R.id.ll_dialog_iap_loading)
        tvCostPremium = inflater.findViewById(R.id.tv_cost_premium)
        tvContentPremium = inflater.findViewById(R.id.tv_content_premium)
        tvDialogPremiumPay = inflater.findViewById(R.id.tv_dialog_premium_pay)
        txtLoading2 = inflater.findViewById(R.id.txt_loading2)
        dialogBuilder.setCancelable(true)
        dialogBuilder.setView(inflater)
        tvContentPremium.text = features
        mDialogLoadAd = dialogBuilder.create()
        mDialogLoadAd.setOnDismissListener {
        }
        inflater.findViewById<View>(R.id.ic_using_with_ad).setOnClickListener {
            if (mDialogLoadAd.isShowing) {
                mDialogLoadAd.dismiss()
            }
        }
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        mDialogLoadAd.window?.setBackgroundDrawable(ColorDrawable(0))
        mDialogLoadAd.show()
        // The loading panel stays visible until TeamIAP reports success or failure of the
        // connection. Both callbacks call hideLoad.
        showLoad()
        // The first callback object handles the billing connection. The second handles the
        // purchase flow started from the pay button in initContentIAP.
        mTeamIAP =
            TeamIAP(activity, object : TeamIAP.CallbackConnectToBilling {
                override fun onSussceConnectToBilling() {
                    hideLoad()
                    initContentIAP()
                    checkPurchased()
                }

                override fun onFailConnectToBilling() {
                    hideLoad()
                    setFail()
                }

            }, object : TeamIAP.OnCallPurchase {
                override fun onSussceCallPurchase(purchase: Purchase) {
                    if (mDialogLoadAd.isShowing) {
                        mDialogLoadAd.dismiss()
                    }
                    // Writes true under the same key that checkPurchased reads, so later dialogs
                    // take the cached path.
                    MyCache.putBooleanValueByName(
                        activity,
                        MyCache.getStringMetadata(activity, "com.module.REMOVE_ADS"),
                        true
                    )
                    Toast.makeText(
                        activity,
                        "You have upgraded to the Premium version!",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Relaunch the app so the premium state takes effect
                    restartApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(restartApp)
                }

                override fun onFailCallPurchase() {
                    Toast.makeText(activity, "Let try Later!", Toast.LENGTH_SHORT)
                        .show()
                    if (mDialogLoadAd.isShowing) {
                        mDialogLoadAd.dismiss()
                    }
                }
            })
    }

    /**
     * Replaces any earlier click action on the pay button. After a failure, tapping it only shows
     * a toast and dismisses the dialog; it never starts a purchase.
     */
    private fun setFail() {
        tvDialogPremiumPay.setOnClickListener {
            Toast.makeText(activity, "Let try Later!", Toast.LENGTH_SHORT)
                .show()
            if (mDialogLoadAd.isShowing) {
                mDialogLoadAd.dismiss()
            }
        }
    }

    /**
     * Runs when ownership is found in the cache or in the purchase history. It writes the flag
     * again even if it is already true, and it does not restart the app.
     */
    private fun purchased() {
        MyCache.putBooleanValueByName(
            activity,
            MyCache.getStringMetadata(activity, "com.module.REMOVE_ADS"),
            true
        )
        Toast.makeText(activity, "You have upgraded to the version without ads!", Toast.LENGTH_SHORT)
            .show()
        if (mDialogLoadAd.isShowing) {
            mDialogLoadAd.dismiss()
        }
    }

    /**
     * The cache is checked first. If the flag is true, a CountDownTimer of 1000 ms with a 1000 ms
     * interval calls purchased() once after about a second, so the dialog stays open that long.
     * Otherwise TeamIAP's purchase history is queried for the same product.
     */
    private fun checkPurchased() {
        if (MyCache.getBooleanValueByName(
                activity,
                MyCache.getStringMetadata(activity, "com.module.REMOVE_ADS"),
                false
            )
        ) {
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    purchased()
                }
            }.start()
        } else {
            mTeamIAP!!.getSkuPayHistory(MyCache.getStringMetadata(activity, "com.module.REMOVE_ADS"), object :
                TeamIAP.OnPurchaseHistory {
                override fun onPurchased() {
                    purchased()
                }

                // Not owned: nothing changes, and the dialog keeps the price and pay button set up
                // by initContentIAP.
                override fun onNotPerchased() {
                }
            })
        }
    }

    /**
     * Requests details for a list holding just the one product id.
     */
    private fun initContentIAP() {
        val skuList: MutableList<String> = ArrayList<String>()
        skuList.add(MyCache.getStringMetadata(activity, "com.module.REMOVE_ADS"))
        mTeamIAP!!.getSkuDetails(skuList, object :
            TeamIAP.OnResponseSkuDetails {
            override fun onSussceResponseSkuDetails(skuDetails: List<SkuDetails>) {
                // Each entry overwrites the text, so the last entry's price stays, for example
                // "$2.99 / Lifetime". With one requested id, that is this product.
                for (skuDetailsObj in skuDetails) {
                    tvCostPremium.text = skuDetailsObj.price + " / Lifetime"
                }

                // Connectivity is checked once, when the details arrive. If the device is offline
                // then, the button stays in the failure mode for this dialog.
                if (MyConnection.isOnline(activity)) {
                    tvDialogPremiumPay.setOnClickListener {
                        mTeamIAP.callPurchase(
                            activity,
                            skuDetails[0]
                        )
                    }
                } else {
                    setFail()
                }
                mDialogLoadAd.setCancelable(true)
            }

            override fun onFailResponseSkuDetails() {
                setFail()
            }
        })
    }

    /**
     * showLoad and hideLoad swap the two panels, so exactly one of loading or premium content is
     * visible.
     */
    private fun showLoad() {
        llDialogIapLoading.visibility = View.VISIBLE
        llDialogIapPremium.visibility = View.GONE
    }

    private fun hideLoad() {
        llDialogIapLoading.visibility = View.GONE
        llDialogIapPremium.visibility = View.VISIBLE
    }
}
