/*
 * Gets point history, point products and orders from the points server through PointsApi, mapping
 * each response to a domain model. Consuming a purchase has two paths. consumeForTorberex reports
 * it to the server and ignores one server error code. consumeForGoogle opens a Google Play
 * BillingClient connection, consumes the purchase token and suspends until a BillingResult
 * arrives, then reduces that result to a Boolean.
 */
package com.torberex.data.repository.point.remote

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.torberex.data.TorberexException
import com.torberex.data.model.remote.point.PointProductResponse
import com.torberex.data.model.remote.point.toDomain
import com.torberex.data.repository.point.PointRemoteDataSource
import com.torberex.data.service.PointsApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointHistoryEntity
import com.torberex.domain.model.point.PointOrder
import com.torberex.domain.model.point.PointProductEntity
import com.torberex.domain.model.point.asParams

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.suspendCancellableCoroutine

class PointRemoteDataSourceImpl @Inject constructor(
    private val pointsAPI: PointsApi,
    @ApplicationContext private val context: Context,
) : PointRemoteDataSource {

    override suspend fun getPointHistoryList(perPage: Int, pageNumber: Int): List<PointHistoryEntity> {
        return pointsAPI.getPointsHistory(perPage, pageNumber).map { it.toDomain() }
    }

    override suspend fun getPointProducts(): DomainListModel<PointProductEntity> {
        // Every element returned by getPointProducts is cast to PointProductResponse, and an
        // element of any other type throws ClassCastException.
        val products = pointsAPI.getPointProducts().map { (it as PointProductResponse).toDomain() }
        return DomainListModel(list = products)
    }

    override suspend fun makeOrder(pointId: Long, billingType: String): PointOrder {
        val response = pointsAPI.makeOrder(pointId, billingType)
        // billingType goes both to the server and into the mapping, so the returned PointOrder
        // carries the same value.
        return response.toDomain(billingType)
    }

    override suspend fun consumeForTorberex(consumable: GoogleConsumable) {
        try {
            pointsAPI.consume(consumable.asParams())
        } catch (t: Throwable) {
            // Wrapping exposes the server error code. The original throwable t, not the wrapper,
            // is rethrown, so callers see the unwrapped error.
            val exception = TorberexException(t)
            // Server error code 3202 is tolerated; any other failure is rethrown
            if (exception.code != 3202) {
                throw t
            }
        }
    }

    /**
     * Fallback result with code ERROR, used when setup fails or the service disconnects, so that
     * case maps to false below.
     */
    private val googleBillingError = BillingResult.newBuilder()
        .setResponseCode(BillingClient.BillingResponseCode.ERROR).build()

    override suspend fun consumeForGoogle(consumable: GoogleConsumable): DomainTypeModel<Boolean> {
        // A new BillingClient is built on every call, with a purchase listener that ignores
        // updates. The coroutine stays suspended until one of the callbacks below resumes it.
        val response = suspendCancellableCoroutine { cont ->
            val billingClient = BillingClient.newBuilder(context)
                .setListener { _, _ -> }
                .enablePendingPurchases().build()
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    cont.resume(googleBillingError, null)
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val consumeParams =
                            ConsumeParams.newBuilder()
                                .setPurchaseToken(consumable.token)
                                .build()

                        // The consume callback's result is passed on unchanged, so its response
                        // code alone decides the Boolean.
                        billingClient.consumeAsync(consumeParams) { result, _ ->
                            cont.resume(result, null)
                        }
                    } else {
                        cont.resume(googleBillingError, null)
                    }
                }
            })
        }

        // For example, OK gives true and ITEM_NOT_OWNED also gives true, so a token that is no
        // longer owned counts as consumed. The fallback ERROR gives false.
        val isGoogleConsumed = when (response.responseCode) {
            BillingClient.BillingResponseCode.OK,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> true
            else -> false
        }

        return DomainTypeModel(value = isGoogleConsumed)
    }

}
