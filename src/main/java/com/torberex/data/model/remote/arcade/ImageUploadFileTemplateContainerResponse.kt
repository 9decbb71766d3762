/*
 * Decodes a JSON object whose "list" array becomes uploadFileTemplates, typed as a DataModel.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.common.ImageUploadFileTemplate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property has no default, so a response without a "list" key fails to decode.
 */
@Serializable
data class ImageUploadFileTemplateContainerResponse(
    @SerialName("list")
    val uploadFileTemplates: List<ImageUploadFileTemplate>
) : DataModel
