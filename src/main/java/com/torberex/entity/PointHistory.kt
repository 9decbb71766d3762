/*
 * Holds one point record entry read by Gson from JSON: an id, an amount and a gift amount, a date
 * string, a description and a category.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class PointHistory(
    @SerializedName("point_id")
    val id: Long,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("gift_amount")
    val giftAmount: Int,
    @SerializedName("reg_date")
    val date: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("category")
    val category: String
)
