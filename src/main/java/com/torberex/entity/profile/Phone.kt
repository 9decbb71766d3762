/*
 * Gson phone model with display formatting and a check that a number is present.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("tel") val phoneNumber: String?,
    @SerializedName("country_calling_code") val countryCode: String,
    @SerializedName("sms_direct_tr") val smsDirectTrString: String = ""
) {
    /**
     * A null number gives empty text; code 82 with number 1012 gives "+ 82 - 1012".
     */
    fun formattedNumber(): String = if (phoneNumber != null) {
        "+ $countryCode - $phoneNumber"
    } else {
        ""
    }

    /**
     * Null, empty or whitespace-only numbers count as unauthorized.
     */
    fun isAuthorized(): Boolean = !phoneNumber?.trim().isNullOrEmpty()
}
