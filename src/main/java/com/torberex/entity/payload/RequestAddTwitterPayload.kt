/*
 * Carries an SNS type and the account name on it, serialized as type and name_on_sns.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

data class RequestAddTwitterPayload(
    @SerializedName("type")
    val type: String,
    @SerializedName("name_on_sns")
    val snsName: String
)
