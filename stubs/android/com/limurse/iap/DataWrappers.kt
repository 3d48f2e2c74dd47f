// Stand-in for the billing library's DataWrappers (com.limurse.iap, not served here): what a product
// and a purchase carry, as far as the program reads them.
package com.limurse.iap

class DataWrappers {
    data class ProductDetails(
        val title: String?,
        val price: String?,
        val priceAmount: Double?,
        val priceCurrencyCode: String?,
    )

    data class PurchaseInfo(
        val sku: String,
        val orderId: String?,
        val purchaseToken: String,
        val signature: String,
    )
}
