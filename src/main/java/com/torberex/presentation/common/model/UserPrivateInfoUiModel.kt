/*
 * Holds a user name, two email addresses, phone data and validity flags for email and phone.
 */
package com.torberex.presentation.common.model

import com.torberex.domain.model.user.PhoneEntity

data class UserPrivateInfoUiModel(
    val userName: String,
    val email: String,
    val contactEmail: String,
    val emailValid: Boolean,
    val phoneEntity: PhoneEntity,
    val phoneValid: Boolean
)
