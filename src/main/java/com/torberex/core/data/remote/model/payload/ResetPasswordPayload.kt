/*
 * Gson request body for a password reset, sending the new password twice alongside a validation
 * key under snake_case JSON names.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

data class ResetPasswordPayload(
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("new_password_again")
    val confirmPassword: String,
    @SerializedName("validation_key")
    val validationKey: String
)
