/*
 * Serializable request body for validating a captcha, mapping each property to a snake_case JSON
 * key.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * authType defaults to null, so callers can leave it out.
 */
@Serializable
data class CaptchaValidatePayload(
    val tel: String,
    @SerialName("country_calling_code")
    val countryCallingCode: String,
    @SerialName("captcha_str")
    val captchaStr: String,
    @SerialName("auth_type")
    val authType: String? = null
)
