/*
 * Serializable request body holding a new password, its repeat, and a validation key; all three
 * are required and use snake_case JSON names.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordPayload(
    @SerialName("new_password")
    val newPassword: String,
    @SerialName("new_password_again")
    val confirmPassword: String,
    @SerialName("validation_key")
    val verifyToken: String
)
