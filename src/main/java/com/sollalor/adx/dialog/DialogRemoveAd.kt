/*
 * Runs a one-product purchase dialog. It shows a loading panel and asks IapConnector for prices,
 * then swaps to the offer panel with the price and a pay button. A purchased or restored product
 * sets IS_PREMIUM in MyCache and restarts at clasHome with a cleared stack. A failed purchase
 * closes the dialog with a toast.
 */
package com.sollalor.adx.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.limurse.iap.DataWrappers
import com.limurse.iap.IapConnector
import com.limurse.iap.PurchaseServiceListener
import com.sollalor.adx.R
import com.sollalor.adx.databinding.DialogRemoveAdsBinding
import com.sollalor.adx.objecs.clearStackAndGoActivity
import com.sollalor.adx.utils.IS_PREMIUM
import com.sollalor.adx.utils.MyCache

/** Offers the first of idProducts (comma-separated) to remove ads: its price and pay, or the billing failure. */
class DialogRemoveAd(val context: Context) {
    fun showDialogRemoveAd(idProducts: String, clasHome: Class<*>) {
        // Every id is registered with the connector, but only the first is offered, so "a, b"
        // gives skus [a, b] and sku a. An empty string gives one empty id, whose price is never
        // found.
        val skus = idProducts.split(',').map { it.trim() }
        val sku = skus.first()
        val binding = DialogRemoveAdsBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.llLoading.visibility = View.VISIBLE
        binding.llDialogRemoveAd.visibility = View.GONE
        binding.icClose.setOnClickListener { dialog.dismiss() }
        val iapConnector = IapConnector(context, skus, listOf(), listOf())
        iapConnector.addPurchaseListener(object : PurchaseServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.ProductDetails>) {
                val price = iapKeyPrices[sku]?.price
                // Without a price, the loading panel stays with its spinner hidden and an error
                // text, so the user can only close.
                if (price == null) {
                    binding.spinKit.visibility = View.GONE
                    binding.txtLoading2.setText(R.string.oops_check_your_internet_connection_and_try_again)
                    return
                }
                binding.llLoading.visibility = View.GONE
                binding.llDialogRemoveAd.visibility = View.VISIBLE
                binding.tvCostPremium.text = "$price / Lifetime"
                // The pay listener is attached only once a price has arrived, so paying is not
                // possible before then.
                binding.tvPay.setOnClickListener { iapConnector.purchase(context as Activity, sku) }
            }

            override fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // Purchases of the other registered ids are ignored here.
                if (purchaseInfo.sku != sku) return
                MyCache.putBooleanValueByName(context, IS_PREMIUM, true)
                Toast.makeText(context, R.string.all_is_free_for_you, Toast.LENGTH_SHORT).show()
                dialog.dismiss()
                context.clearStackAndGoActivity(clasHome)
            }

            override fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                // A restored purchase unlocks exactly as a new one does.
                onProductPurchased(purchaseInfo)
            }

            override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
                Toast.makeText(context, R.string.oops_check_your_internet_connection_and_try_again, Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
