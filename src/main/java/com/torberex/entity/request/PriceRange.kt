/*
 * Gson-mapped min/max pair; -1 is the default for either bound.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class PriceRange(
    @SerializedName("min") val min: Int = -1,
    @SerializedName("max") val max: Int = -1
)
