/*
 * Deserializes an upload target: the JSON url key becomes uploadUrl, and fields becomes an
 * ImageUploadFile.
 */
package com.torberex.data.model.remote.common

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageUploadFileTemplate(
    @SerialName("url") val uploadUrl: String,
    @SerialName("fields") val imageUploadFileField: ImageUploadFile
): DataModel
