package com.torberex.presentation.billing.client.google

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.torberex.domain.enums.BillingType
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.GoogleOrder
import com.torberex.domain.model.point.PointOrder
import com.torberex.presentation.billing.client.FltBillingClient
import com.torberex.presentation.billing.client.PurchaseResult

/**
 * Google Play billing through the Play Billing Library. The product ids are the point product
 * names; a GoogleOrder's name picks the product to buy, and the purchase carries the order id as
 * its obfuscated profile id so the consumable is tied to the order.
 */
class GoogleBillingClient(private val activity: FragmentActivity) : FltBillingClient {

    /**
     * The callbacks and the order are those of the latest launchBillingFlow call. The listener and
     * the unconsumed query read them later, from Play's callbacks.
     */
    private var onPurchaseResult: ((PurchaseResult) -> Unit)? = null
    private var onConsumeUnConsumedPurchases: ((List<GoogleConsumable>) -> Unit)? = null
    private var currentOrder: PointOrder? = null
    /**
     * Keyed by product id. A GoogleOrder's name must equal one of the ids passed to
     * startConnection, or its launch reports Error.
     */
    private val productDetails = mutableMapOf<String, ProductDetails>()

    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        when (result.responseCode) {
            // Only the first purchase in the update is used. A purchase in a pending state reports
            // nothing here.
            BillingClient.BillingResponseCode.OK -> {
                val order = currentOrder
                val purchase = purchases?.firstOrNull()
                if (order == null || purchase == null) {
                    onPurchaseResult?.invoke(PurchaseResult.Error)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    onPurchaseResult?.invoke(PurchaseResult.Success(purchase.asConsumable(order.id, order.userId, order.currencyCode)))
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> onPurchaseResult?.invoke(PurchaseResult.UserCancelled)
            // An owned item has been paid for but not consumed, so this hands the unconsumed
            // purchases on instead of reporting a result.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryUnConsumedPurchases()
            else -> onPurchaseResult?.invoke(PurchaseResult.Error)
        }
    }

    /**
     * Pending purchases are enabled for one-time products, which current Play Billing versions
     * require when building the client.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    override fun getBillingType(): BillingType = BillingType.Google

    override fun startConnection(productIds: List<String>) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Details are fetched only after a successful setup. A failed setup leaves the
                // cache empty, so every later launch reports Error.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails(productIds)
                }
            }

            override fun onBillingServiceDisconnected() = Unit
        })
    }

    override fun launchBillingFlow(
        order: PointOrder,
        onPurchaseResult: (PurchaseResult) -> Unit,
        onConsumeUnConsumedPurchases: (List<GoogleConsumable>) -> Unit,
    ) {
        this.onPurchaseResult = onPurchaseResult
        this.onConsumeUnConsumedPurchases = onConsumeUnConsumedPurchases
        // The order is stored before the checks, so an early Error still leaves it as the current
        // order.
        this.currentOrder = order

        // Without a connection to Play or the product's details there is no purchase to make.
        val details = (order as? GoogleOrder)?.let { productDetails[it.name] }
        if (!billingClient.isReady || details == null) {
            onPurchaseResult(PurchaseResult.Error)
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .setObfuscatedAccountId(order.userId.toString())
            .setObfuscatedProfileId(order.id.toString())
            .build()
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            // A flow that fails to start goes through the same listener with no purchases. It maps
            // to cancel, already-owned or Error just like Play's own answers.
            purchasesUpdatedListener.onPurchasesUpdated(result, null)
        }
    }

    override fun endConnection() {
        billingClient.endConnection()
    }

    private fun queryProductDetails(productIds: List<String>) {
        // An empty id list queries nothing, and the cache stays empty.
        if (productIds.isEmpty()) return
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { _, list ->
            list.forEach { productDetails[it.productId] = it }
        }
    }

    /**
     * Purchases paid but not yet consumed go to onConsumeUnConsumedPurchases, each tied to the
     * order id it was bought under.
     */
    private fun queryUnConsumedPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                onPurchaseResult?.invoke(PurchaseResult.Error)
                return@queryPurchasesAsync
            }
            val consumables = purchases
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .mapNotNull { purchase ->
                    val ids = purchase.accountIdentifiers
                    // Purchases with no numeric profile id are dropped, because no order can be
                    // tied to them. A missing account id becomes user 0.
                    val orderId = ids?.obfuscatedProfileId?.toLongOrNull() ?: return@mapNotNull null
                    val userId = ids.obfuscatedAccountId?.toLongOrNull() ?: 0L
                    // The currency comes from the current order, or is empty if there is none,
                    // since a purchase does not carry one here.
                    purchase.asConsumable(orderId, userId, currentOrder?.currencyCode.orEmpty())
                }
            onConsumeUnConsumedPurchases?.invoke(consumables)
        }
    }

    /**
     * The product is the purchase's first product id, or empty. A null Play order id becomes
     * empty, and the raw JSON and signature go along unchanged.
     */
    private fun Purchase.asConsumable(orderId: Long, userId: Long, currencyCode: String) = GoogleConsumable(
        orderId = orderId,
        token = purchaseToken,
        signature = signature,
        userId = userId,
        googleOrderId = this.orderId.orEmpty(),
        currencyCode = currencyCode,
        product = products.firstOrNull().orEmpty(),
        purchaseTime = purchaseTime,
        purchaseState = purchaseState,
        packageName = packageName,
        developerPayload = developerPayload,
        originJson = originalJson
    )
}
