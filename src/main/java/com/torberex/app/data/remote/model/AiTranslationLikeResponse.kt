/*
 * Gson model holding the liked flag returned after a like toggle.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class AiTranslationLikeResponse(
    @SerializedName("liked") val liked: Boolean
)
