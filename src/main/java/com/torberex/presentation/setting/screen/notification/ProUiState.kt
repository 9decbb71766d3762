/*
 * Holds SMS settings and a phone number; a blank number makes visiblePro false.
 */
package com.torberex.presentation.setting.screen.notification

data class ProUiState(
    val enableSms: Boolean = false,
    val phoneNumber: String = "",
    val callingCode: Int = 82
) {
    val visiblePro: Boolean
        get() = phoneNumber.isNotBlank()
    /**
     * Example: callingCode 82 and phoneNumber "123" give "+82-123".
     */
    val phoneNumberWithCallingCode: String
        get() = "+$callingCode-$phoneNumber"
}
