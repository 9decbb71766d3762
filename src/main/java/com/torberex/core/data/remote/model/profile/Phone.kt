/*
 * Gson-mapped phone entry with helpers for a presence check and a display string.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("tel") val phoneNumber: String?,
    @SerializedName("country_calling_code") val countryCode: String,
    @SerializedName("sms_direct_tr") val smsDirectTrString: String = ""
) {

    /**
     * Returns true only for a non-null number with non-whitespace content; a null or blank number
     * returns false.
     */
    fun isAuthorized(): Boolean {
        phoneNumber?.takeIf { it.isNotBlank() }?.let {
            return it.trim().isNotEmpty()
        }
        return false
    }

    /**
     * For example, code 82 and number 1012345678 give "+ 82 - 1012345678"; a null or blank number
     * gives an empty string.
     */
    fun formattedNumber(): String {
        return phoneNumber.takeIf { !it.isNullOrBlank() }?.let {
            "+ $countryCode - $it"
        } ?: ""
    }
}
