/*
 * Holds one popup entry decoded with kotlinx.serialization, mapping snake_case JSON keys onto the
 * properties.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PopupItemResponse(
    @SerialName("popup_id")
    val id: Long = 0,
    @SerialName("target_type")
    val typeCode: String = "",
    @SerialName("target_id")
    val targetId: Long = 0,
    @SerialName("target_url")
    val targetUrl: String? = "",
    @SerialName("title")
    val title: String? = "",
    @SerialName("description")
    val description: String? = "",
    @SerialName("image_url")
    val imageUrl: String? = ""
) : DataModel
