/*
 * Request fields for an SMS send, keyed for JSON by Gson's SerializedName.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * Only tel and countryCallingCode are required; captchaStr and authType default to null.
 */
data class SendSmsPayload(
        @SerializedName("tel")
        val tel: String,
        @SerializedName("country_calling_code")
        val countryCallingCode: String,
        @SerializedName("captcha_str")
        val captchaStr: String? = null,
        @SerializedName("auth_type")
        val authType: String? = null
)
