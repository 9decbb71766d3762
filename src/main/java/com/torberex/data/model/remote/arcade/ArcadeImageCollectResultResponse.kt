package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param imageUrl image url
 * @param duplicatedValue value of the `exists` field
 * @param caption image caption(optional)
 * @param isTermsAgree value of the `includes_user_face` field (optional)
 */
@Serializable
data class ArcadeImageCollectResultResponse(
    @SerialName("image_url") val imageUrl: String,
    @SerialName("exists") val duplicatedValue: String,
    val caption: String? = null,
    @SerialName("includes_user_face") val isTermsAgree: String? = null,
) : DataModel
