/*
 * Decodes a short user record from JSON; no field has a default, so each key must be present.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * When decoding with Json, photo_cn_url reads either the key "photo_cn" or its own property name.
 */
@Serializable
data class SimpleUserResponse(
    @SerialName("user_id") val id: Long,
    @SerialName("username") val name: String,
    @SerialName("photo_url") val globalPhotoUrl: String,
    @JsonNames("photo_cn") val photo_cn_url: String,
) : DataModel {
    val localizedPhotoUrl: String
        get() = globalPhotoUrl
}
