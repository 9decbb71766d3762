/*
 * Gson model of request options with a remaining resend count.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class RequestOptions(
    @SerializedName("resend_remain_cnt")
    val resendRemainCount: Int,
    @SerializedName("secret")
    val secret: String?
) {
    /**
     * True only for "Y" in any case; null or any other text gives false.
     */
    val isSecret: Boolean
        get() = secret?.equals("Y", ignoreCase = true) ?: false
}
