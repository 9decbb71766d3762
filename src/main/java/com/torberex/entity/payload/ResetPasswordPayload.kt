/*
 * Carries a new password, its repeated entry and a validation key, serialized as new_password,
 * new_password_again and validation_key.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

data class ResetPasswordPayload(
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("new_password_again")
    val confirmPassword: String,
    @SerializedName("validation_key")
    val validationKey: String
)
