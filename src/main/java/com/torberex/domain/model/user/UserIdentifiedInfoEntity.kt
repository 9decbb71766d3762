/*
 * Immutable domain value holding a user's name and phone number.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class UserIdentifiedInfoEntity(
    val name: String,
    val phoneNumber: String,
) : DomainModel
