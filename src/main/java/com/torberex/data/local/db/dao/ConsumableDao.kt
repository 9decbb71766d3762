/*
 * Persists consumable records and removes them by order id. REPLACE inserts overwrite a row with
 * the same primary key, and deleting an unknown order id changes nothing.
 */
package com.torberex.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.entity.ConsumableEntity

@Dao
interface ConsumableDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConsumable(consumable: ConsumableEntity)

    @Query("SELECT * FROM consumable")
    suspend fun getConsumables(): List<ConsumableEntity>

    @Query("DELETE FROM consumable WHERE order_id = :orderId")
    suspend fun deleteConsumableByOrderId(orderId: Long)
}
