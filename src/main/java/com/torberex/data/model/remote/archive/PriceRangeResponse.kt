/*
 * Decoded minimum and maximum integers; an absent key leaves that field at -1.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class PriceRangeResponse(
    val min: Int = -1,
    val max: Int = -1
) : DataModel
