/*
 * Room access to the consumables table: an insert replaces any row with the same primary key, rows
 * are removed by order id, and all rows are read unfiltered.
 */
package com.torberex.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.local.ConsumableEntity

@Dao
interface ConsumableDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConsumable(consumable: ConsumableEntity)

    /**
     * Matches every row with that orderId, so one call clears all consumables of an order.
     */
    @Query("DELETE FROM consumables WHERE orderId = :orderId")
    suspend fun deleteConsumableByOrderId(orderId: Long)

    @Query("SELECT * FROM consumables")
    suspend fun getConsumables(): List<ConsumableEntity>
}
