/*
 * Decodes a user's private account details from JSON, with the phone nested as its own
 * PhoneResponse object.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * emailValid is kept as a raw String here and is converted only when mapped to the domain entity.
 */
@Serializable
data class UserPrivateInfoResponse(
    @SerialName("username")
    val username: String,
    @SerialName("email")
    val email: String,
    @SerialName("contact_email")
    val contactEmail: String,
    @SerialName("email_valid")
    val emailValid: String,
    @SerialName("phone")
    val phone: PhoneResponse,
) : DataModel
