/*
 * Carries one related-field entry decoded from JSON, with field_id, field_name and show_order
 * mapped to shorter property names.
 */
package com.torberex.data.model.remote.request

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelatedFieldResponse(
    @SerialName("field_id")
    val id: Int,
    @SerialName("field_name")
    val name: String,
    @SerialName("show_order")
    val order: Int,
) : DataModel
