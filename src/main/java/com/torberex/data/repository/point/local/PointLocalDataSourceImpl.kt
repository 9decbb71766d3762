/*
 * Keeps Google purchase consumables in the local database through ConsumableDao. Each
 * GoogleConsumable is converted to its stored form on insert and back to the domain form on read,
 * and the full stored set comes back wrapped in a DomainListModel.
 */
package com.torberex.data.repository.point.local

import com.torberex.data.database.dao.ConsumableDao
import com.torberex.data.model.local.toDomain
import com.torberex.data.model.local.toExternalModel
import com.torberex.data.repository.point.PointLocalDataSource
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.point.GoogleConsumable

import javax.inject.Inject

class PointLocalDataSourceImpl @Inject constructor(
    private val consumableDao: ConsumableDao
) : PointLocalDataSource {

    override suspend fun insertConsumable(consumable: GoogleConsumable) {
        consumableDao.insertConsumable(consumable.toExternalModel())
    }

    override suspend fun deleteConsumable(consumable: GoogleConsumable) {
        // Only orderId is matched, so the other fields of the argument play no part in which row
        // is removed.
        consumableDao.deleteConsumableByOrderId(consumable.orderId)
    }

    override suspend fun getUnConsumedItems(): DomainListModel<GoogleConsumable> {
        val consumableList = consumableDao.getConsumables().map { it.toDomain() }
        return DomainListModel(list = consumableList)
    }

}
