/*
 * Implements the point repository over two sources. History, products, orders and both consume
 * calls go to the remote source, while inserting, deleting and listing unconsumed consumables go
 * to local storage. Every method only delegates, with no mapping, caching or error handling, so
 * any exception from a source reaches the caller. Nothing here links the two sources, so any order
 * between recording a consumable locally, consuming it remotely and deleting it is left to
 * callers.
 */
package com.torberex.data.repository.point

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointHistoryEntity
import com.torberex.domain.model.point.PointOrder
import com.torberex.domain.model.point.PointProductEntity
import com.torberex.domain.repository.PointRepository

import javax.inject.Inject

class PointRepositoryImpl @Inject constructor(
    private val pointRemoteDataSource: PointRemoteDataSource,
    private val pointLocalDataSource: PointLocalDataSource
) : PointRepository {

    override suspend fun getPointHistoryList(perPage: Int, pageNumber: Int): List<PointHistoryEntity> {
        return pointRemoteDataSource.getPointHistoryList(perPage, pageNumber)
    }

    override suspend fun getPointProducts(): DomainListModel<PointProductEntity> {
        return pointRemoteDataSource.getPointProducts()
    }

    override suspend fun makeOrder(pointId: Long, billingType: String): PointOrder {
        return pointRemoteDataSource.makeOrder(pointId, billingType)
    }

    override suspend fun consumeForTorberex(consumable: GoogleConsumable) {
        // Returns the Unit result of the remote call, so this acts as a plain call with nothing to
        // check.
        return pointRemoteDataSource.consumeForTorberex(consumable)
    }

    override suspend fun consumeForGoogle(consumable: GoogleConsumable): DomainTypeModel<Boolean> {
        return pointRemoteDataSource.consumeForGoogle(consumable)
    }

    override suspend fun insertConsumable(consumable: GoogleConsumable) {
        pointLocalDataSource.insertConsumable(consumable)
    }

    override suspend fun deleteConsumable(consumable: GoogleConsumable) {
        pointLocalDataSource.deleteConsumable(consumable)
    }

    override suspend fun getUnConsumedItems(): DomainListModel<GoogleConsumable> {
        return pointLocalDataSource.getUnConsumedItems()
    }
}
