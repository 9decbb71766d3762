/*
 * Declares the point purchase contract, all through suspend calls. It lists point products and
 * creates an order for a chosen point id and billing type. A GoogleConsumable can be consumed on
 * both the Torberex and Google sides, and unconsumed items are kept through the insert, delete and
 * list calls. Point history is read page by page.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointHistoryEntity
import com.torberex.domain.model.point.PointOrder
import com.torberex.domain.model.point.PointProductEntity

interface PointRepository {

    suspend fun getPointProducts(): DomainListModel<PointProductEntity>

    suspend fun makeOrder(
        pointId: Long, billingType: String,
    ): PointOrder

    suspend fun consumeForTorberex(consumable: GoogleConsumable)

    /**
     * Only the Google consume reports a Boolean result; the Torberex consume above returns nothing.
     */
    suspend fun consumeForGoogle(consumable: GoogleConsumable): DomainTypeModel<Boolean>

    suspend fun getUnConsumedItems(): DomainListModel<GoogleConsumable>

    suspend fun deleteConsumable(consumable: GoogleConsumable)

    suspend fun insertConsumable(consumable: GoogleConsumable)

    /**
     * Neither perPage nor pageNumber has a range set here, and the result is a plain List with no
     * next key, so the caller tracks which page comes next.
     */
    suspend fun getPointHistoryList(perPage: Int, pageNumber: Int): List<PointHistoryEntity>

}
