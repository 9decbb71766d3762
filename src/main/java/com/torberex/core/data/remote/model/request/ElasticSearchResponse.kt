/*
 * Gson model holding a translation string read from JSON key tr_content.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class ElasticSearchResponse(
    @SerializedName("tr_content")
    val translation: String
)
