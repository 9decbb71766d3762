package com.torberex.core.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of `unconsumed_item`, as AppDatabase_Impl creates and validates it.
 */
@Entity(tableName = "unconsumed_item")
data class UnconsumedItem(
    @PrimaryKey @ColumnInfo(name = "order_id") val orderId: Long,
    @ColumnInfo(name = "user_id") val userId: Long,
    val billing: String,
    val amount: Double,
    val points: Int,
    @ColumnInfo(name = "currency_code") val currencyCode: String,
    @ColumnInfo(name = "out_trade_no") val outTradeNo: String? = null,
    @ColumnInfo(name = "total_fee") val totalFee: String? = null,
    @ColumnInfo(name = "sign_type") val signType: String? = null,
    val sign: String? = null,
    @ColumnInfo(name = "verify_sign") val verifySign: String? = null,
)
