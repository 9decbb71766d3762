/*
 * Gson builds this qualification record from one JSON object by mapping snake_case keys onto
 * properties. Most entries are lists, while works is one nested object and skill a single string.
 * Unlike the language info classes, it is not Serializable.
 */
package com.torberex.core.data.remote.model.profile

import com.torberex.core.data.remote.model.util.FieldResponse
import com.google.gson.annotations.SerializedName

data class Qualification(
    @SerializedName("ones_fields")
    val relatedFields: List<FieldResponse>,
    @SerializedName("works")
    val works : Works,
    @SerializedName("certificates")
    val certificates: List<Certificate>,
    @SerializedName("abroad")
    val abroads: List<Abroad>,
    @SerializedName("education")
    val educations: List<Education>,
    @SerializedName("skill")
    val skill: String
)
