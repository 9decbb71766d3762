/*
 * Serializable store item option read from the option_id, option and valid keys, with valid kept
 * as a string and no defaults.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreItemOptionResponse(
    @SerialName("option_id")
    val id: Int,
    @SerialName("option")
    val name: String,
    @SerialName("valid")
    val valid: String
) : DataModel
