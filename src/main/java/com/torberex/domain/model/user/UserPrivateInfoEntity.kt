/*
 * Immutable account details: username, two email addresses, a PhoneEntity, and separate validity
 * flags for email and phone.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class UserPrivateInfoEntity(
    val username: String,
    val email: String,
    val contactEmail: String,
    val emailValid: Boolean,
    val phoneEntity: PhoneEntity,
    val phoneValid: Boolean,
) : DomainModel
