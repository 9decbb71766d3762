/*
 * Wraps a single translated text returned under the JSON key tr_content.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class ElasticSearchResponse(
    @SerializedName("tr_content") val translation: String
)
