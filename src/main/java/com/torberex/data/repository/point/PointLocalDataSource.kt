/*
 * Declares local storage of purchase consumables: insert, delete, and read back the ones not yet
 * consumed.
 */
package com.torberex.data.repository.point

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.point.GoogleConsumable

interface PointLocalDataSource {

    suspend fun insertConsumable(consumable: GoogleConsumable)

    suspend fun deleteConsumable(consumable: GoogleConsumable)

    suspend fun getUnConsumedItems(): DomainListModel<GoogleConsumable>

}
