/*
 * Holds a serialized phone record and derives two values from it: whether a number is present and
 * the number joined to its calling code.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneResponse(
    @SerialName("tel")
    val phoneNumber: String,
    @SerialName("country_calling_code")
    val countryCode: Int,
    @SerialName("sms_direct_tr")
    val smsDirectTrString: String
) : DataModel {

    val isAuthorized: Boolean
        get() = phoneNumber.isNotBlank()

    /**
     * Concatenates with no separator, so code 44 and number 7700 give "447700"; a blank number
     * gives "".
     */
    fun numberWithCountryCode(): String
        = if (phoneNumber.isBlank()) ""
        else "$countryCode$phoneNumber"
}
