/*
 * Gson maps one field's id, nullable name and key, and show_order; being Serializable allows Java
 * serialization of instances.
 */
package com.torberex.core.data.remote.model.util

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FieldResponse(
    @SerializedName("field_id")
    val id: Long,
    @SerializedName("field_name")
    val name: String?,
    @SerializedName("field_key")
    val key: String?,
    @SerializedName("show_order")
    val order: Int
) : Serializable
