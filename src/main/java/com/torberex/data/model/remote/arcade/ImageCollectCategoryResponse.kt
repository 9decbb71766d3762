/*
 * Decodes an image-collection category's id, concept text and locale text from snake_case JSON
 * keys.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys are required, since none has a default.
 */
@Serializable
data class ImageCollectCategoryResponse(
    @SerialName("image_concept_id") val categoryId: Int,
    @SerialName("concept_text") val trText: String,
    @SerialName("locale_text") val localText: String
) : DataModel
