/*
 * Runs store purchases for point products through one billing client that is created lazily and
 * tied to a lifecycle. init connects with the given product ids, and cancelConnection disconnects.
 * launchBillingFlow first creates an order through the use case on the IO dispatcher, then hands
 * that order to the client. Results come back through callbacks that forward to whichever
 * listeners are set at that moment.
 */
package com.torberex.presentation.billing.client

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torberex.domain.Result
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointProductEntity
import com.torberex.domain.usecase.point.MakePointOrderUseCase
import com.torberex.presentation.billing.client.google.GoogleBillingClient
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingClientManager @Inject constructor(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val makePointOrderUseCase: MakePointOrderUseCase,
) {
    /**
     * Read only when the client calls back, so a listener set after launchBillingFlow still gets
     * that flow's result; while it is null, results are dropped.
     */
    private var onPurchaseResult: ((PurchaseResult) -> Unit)? = null
    private var onConsumeUnConsumedPurchase: ((List<GoogleConsumable>) -> Unit)? = null

    /**
     * Built on first use by any public method, so init, launchBillingFlow and cancelConnection all
     * act on the same instance.
     */
    private val client: FltBillingClient by lazy {
        GoogleBillingClient(activity)
    }

    fun init(productIds: List<String>) {
        client.startConnection(productIds)
    }

    fun cancelConnection() {
        client.endConnection()
    }

    fun launchBillingFlow(pointProductEntity: PointProductEntity) {
        launchBillingFlowInternal(client, pointProductEntity)
    }

    fun setOnPurchaseResult(listener: (PurchaseResult) -> Unit) {
        onPurchaseResult = listener
    }

    fun setOnConsumeUnConsumedPurchases(listener: (List<GoogleConsumable>) -> Unit) {
        onConsumeUnConsumedPurchase = listener
    }

    private fun launchBillingFlowInternal(client: FltBillingClient, pointProductEntity: PointProductEntity) {
        // The coroutine is cancelled with lifecycleOwner's lifecycle, which can stop it between
        // creating the order and launching the flow.
        lifecycleOwner.lifecycleScope.launch {
            // Creates the order on the IO dispatcher; a failed order is rethrown.
            val order = withContext(Dispatchers.IO) {
                // The order records this client's billing type alongside the product id.
                val params = MakePointOrderUseCase.Params(pointProductEntity.id, client.getBillingType())
                when (val result = makePointOrderUseCase(params)) {
                    is Result.Success -> result.data
                    is Result.Failure -> throw result.exception
                }
            }

            // Reached only after an order was created, because a failure throws and ends the
            // coroutine first.
            client.launchBillingFlow(
                order = order,
                onPurchaseResult = { onPurchaseResult?.invoke(it) },
                onConsumeUnConsumedPurchases = { onConsumeUnConsumedPurchase?.invoke(it) },
            )
        }
    }
}
