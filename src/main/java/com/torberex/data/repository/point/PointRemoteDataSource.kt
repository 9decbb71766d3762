/*
 * Declares the server calls for points: paged history, the product list, creating an order for a
 * point with a billing type, and two calls that consume a purchase.
 */
package com.torberex.data.repository.point

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointHistoryEntity
import com.torberex.domain.model.point.PointOrder
import com.torberex.domain.model.point.PointProductEntity

interface PointRemoteDataSource {

    /**
     * perPage and pageNumber select one page of history; the result is a plain list with no next
     * key.
     */
    suspend fun getPointHistoryList(perPage: Int, pageNumber: Int): List<PointHistoryEntity>

    suspend fun getPointProducts(): DomainListModel<PointProductEntity>

    suspend fun makeOrder(pointId: Long, billingType: String): PointOrder

    suspend fun consumeForTorberex(consumable: GoogleConsumable)

    /**
     * Unlike consumeForTorberex, this returns a Boolean result for the caller to check.
     */
    suspend fun consumeForGoogle(consumable: GoogleConsumable): DomainTypeModel<Boolean>

}
