/*
 * Gson request body for sending an SMS to a phone number with its country calling code.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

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
