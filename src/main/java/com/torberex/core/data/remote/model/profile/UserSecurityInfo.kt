/*
 * Gson-mapped account security details, with derived flags that turn the raw email flag and the
 * phone record into booleans.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class UserSecurityInfo(
    @SerializedName("username")
    val username: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("contact_email")
    val contactEmail: String,
    @SerializedName("email_valid")
    val emailValid: String,
    @SerializedName("phone")
    val phone: Phone,
    @SerializedName("connect")
    val connect: Connect,
) {
    val hasValidEmail: Boolean
        get() {
            // True for "Y" in either case; any other value, "N" or empty included, counts as
            // unverified.
            return emailValid.equals("Y", true)
        }

    val hasValidPhone: Boolean
        get() {
            return phone.isAuthorized()
        }
}
