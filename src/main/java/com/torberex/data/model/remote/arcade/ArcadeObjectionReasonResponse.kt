/*
 * Holds one objection reason decoded from JSON, mapping the snake_case keys "lang_set_key" and
 * "order_num" onto Kotlin properties.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeObjectionReasonResponse(
    val id: Long,
    @SerialName("lang_set_key")
    val langSetKey: String,
    @SerialName("order_num")
    val orderNum: Int,
) : DataModel
