/*
 * Gson model holding the sa_id string from an SMS-sending response.
 */
package com.torberex.core.data.remote.model.auth

import com.google.gson.annotations.SerializedName

data class SendSmsResult(
    @SerializedName("sa_id")
    val saId: String
)
