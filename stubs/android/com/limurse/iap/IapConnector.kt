// Stand-in for the billing library's IapConnector (com.limurse.iap, not served here): there is no
// store, so it answers unpaid. A listener gets (on the main looper) an empty price map, since nothing
// can be priced; no product is owned, so nothing is restored; purchase() fails with
// BILLING_UNAVAILABLE (3). Only a test's own call to recordPurchaseForTest reports a purchase.
package com.limurse.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

/**
 * No key or enableLogging parameters here, and no remove-listener, subscribe or destroy methods,
 * unlike the library.
 */
class IapConnector(
    context: Context,
    nonConsumableKeys: List<String> = emptyList(),
    consumableKeys: List<String> = emptyList(),
    subscriptionKeys: List<String> = emptyList(),
) {
    private val listeners = mutableListOf<PurchaseServiceListener>()

    init {
        synchronized(connectors) { connectors.add(this) }
    }

    fun addPurchaseListener(listener: PurchaseServiceListener) {
        synchronized(listeners) { listeners.add(listener) }
        post { listener.onPricesUpdated(emptyMap()) }
    }

    /**
     * The activity and sku are ignored here, while the library launches the store's purchase flow.
     */
    fun purchase(activity: Activity, sku: String) {
        forEachListener { it.onPurchaseFailed(null, BILLING_UNAVAILABLE) }
    }

    private fun forEachListener(call: (PurchaseServiceListener) -> Unit) {
        val current = synchronized(listeners) { listeners.toList() }
        post { current.forEach(call) }
    }

    companion object {
        private const val BILLING_UNAVAILABLE = 3
        private val connectors = mutableListOf<IapConnector>()

        private fun post(run: () -> Unit) {
            Handler(Looper.getMainLooper()).post(run)
        }

        /**
         * Test hook, the only way a purchase is recorded: every listener of every connector made so far
         * gets onProductPurchased for [sku] (on the main looper), with a fresh order id and token and an
         * empty signature (no store signs it).
         */
        @JvmStatic
        fun recordPurchaseForTest(sku: String) {
            val info = DataWrappers.PurchaseInfo(sku, "TEST." + UUID.randomUUID(), UUID.randomUUID().toString(), "")
            synchronized(connectors) { connectors.toList() }.forEach { c -> c.forEachListener { it.onProductPurchased(info) } }
        }
    }
}
