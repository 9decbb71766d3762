/*
 * Gson-mapped holder of one string field, read from sa_id into saId.
 */
package com.torberex.entity.auth

import com.google.gson.annotations.SerializedName

data class SendSmsResult(
    @SerializedName("sa_id")
    val saId: String
)
