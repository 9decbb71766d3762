/*
 * Holds the remaining resend count and the secret flag parsed from JSON.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class RequestOptions(
    @SerializedName("resend_remain_cnt")
    val resendRemainCount: Int,
    @SerializedName("secret")
    val secret: String
) {
    /**
     * Only Y or y counts as secret.
     */
    val isSecret get() = secret.equals("Y", true)
}
