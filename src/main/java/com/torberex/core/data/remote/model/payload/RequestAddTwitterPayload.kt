/*
 * Carries a type string and a name on a social network, which Gson writes under the keys type and
 * name_on_sns.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

data class RequestAddTwitterPayload(
    @SerializedName("type")
    val type: String,
    @SerializedName("name_on_sns")
    val snsName: String
)
